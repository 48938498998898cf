package udk.android.reader.view.pdf;

/** Told by ZoomService when a zoom starts and ends. */
public interface ZoomListener {

    void onZoomActivated(ZoomEvent e);

    void onBeforeZoomEnd(ZoomEvent e);

    void onZoomEnd(ZoomEvent e);
}
