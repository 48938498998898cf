package kr.co.evronor.lib.magic.idreader.helper;

import android.graphics.Rect;

/**
 * Scores how much printed pattern (text, edges) a region of a camera frame holds. The frame is the
 * preview's NV21 data: its first width x height bytes are the luminance plane.
 */
public class PatternObserver {

	/** Luminance step between neighbours that counts as an edge. */
	private static final int EDGE_THRESHOLD = 40;

	/**
	 * Percentage (0 to 100) of the region's pixels that sit on a horizontal edge; 0 for a blank
	 * region or one outside the frame.
	 */
	public int patternMatchingScore(byte[] image, int width, int height, Rect rect) {
		if (image == null || rect == null) {
			return 0;
		}
		int left = Math.max(0, rect.left);
		int top = Math.max(0, rect.top);
		int right = Math.min(width - 1, rect.right);
		int bottom = Math.min(height, rect.bottom);
		if (right <= left || bottom <= top || image.length < width * height) {
			return 0;
		}
		int edges = 0;
		for (int y = top; y < bottom; y++) {
			int row = y * width;
			for (int x = left; x < right; x++) {
				int a = image[row + x] & 0xff;
				int b = image[row + x + 1] & 0xff;
				if (Math.abs(a - b) >= EDGE_THRESHOLD) {
					edges++;
				}
			}
		}
		return edges * 100 / ((right - left) * (bottom - top));
	}
}
