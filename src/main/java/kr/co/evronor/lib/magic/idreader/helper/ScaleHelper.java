package kr.co.evronor.lib.magic.idreader.helper;

import android.graphics.Rect;

/**
 * Maps between the on-screen preview (screen view) and the camera image it shows.
 */
public class ScaleHelper {

	private static final ScaleHelper instance = new ScaleHelper();

	private final Rect screenView = new Rect();
	private int imageWidth;
	private int imageHeight;

	private ScaleHelper() {
	}

	public static ScaleHelper getInstance() {
		return instance;
	}

	public Rect getScreenView() {
		return screenView;
	}

	public void setScreenView(int width, int height) {
		screenView.set(0, 0, width, height);
	}

	public void setImageSize(int width, int height) {
		imageWidth = width;
		imageHeight = height;
	}

	/** The rect in image coordinates; unchanged while either size is unknown. */
	public Rect screenToImage(Rect rect) {
		if (rect == null || screenView.isEmpty() || imageWidth <= 0 || imageHeight <= 0) {
			return rect;
		}
		float sx = (float) imageWidth / screenView.width();
		float sy = (float) imageHeight / screenView.height();
		return new Rect((int) (rect.left * sx), (int) (rect.top * sy), (int) (rect.right * sx), (int) (rect.bottom * sy));
	}
}
