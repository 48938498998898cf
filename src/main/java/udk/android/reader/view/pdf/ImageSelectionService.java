package udk.android.reader.view.pdf;

/** Selection of an image on the page; the stand-in engine lists no images, so getImage finds none. */
public class ImageSelectionService {

    private Image selected;

    /** The image under the page point (x, y) at zoom, or null. */
    public Image getImage(int page, float zoom, float x, float y) {
        return null;
    }

    public synchronized void select(Image image) {
        selected = image;
    }

    public synchronized void deselect() {
        selected = null;
    }

    public synchronized boolean isSelected() {
        return selected != null;
    }

    public synchronized Image getSelected() {
        return selected;
    }
}
