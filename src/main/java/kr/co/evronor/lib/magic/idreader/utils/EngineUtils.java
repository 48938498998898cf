package kr.co.evronor.lib.magic.idreader.utils;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * Converts between bitmaps and the engine's raw images: 3 bytes (R, G, B) a pixel, row by row.
 */
public class EngineUtils {

	public static byte[] bitmapToByteRawData(Bitmap bitmap) {
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		int[] pixels = new int[width * height];
		bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
		byte[] raw = new byte[pixels.length * 3];
		for (int i = 0; i < pixels.length; i++) {
			raw[i * 3] = (byte) Color.red(pixels[i]);
			raw[i * 3 + 1] = (byte) Color.green(pixels[i]);
			raw[i * 3 + 2] = (byte) Color.blue(pixels[i]);
		}
		return raw;
	}

	/** null when the data holds fewer than width x height pixels. */
	public static Bitmap byteRawDataToBitmap(byte[] raw, int width, int height) {
		if (raw == null || width <= 0 || height <= 0 || raw.length < width * height * 3) {
			return null;
		}
		int[] pixels = new int[width * height];
		for (int i = 0; i < pixels.length; i++) {
			pixels[i] = Color.rgb(raw[i * 3] & 0xff, raw[i * 3 + 1] & 0xff, raw[i * 3 + 2] & 0xff);
		}
		return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
	}
}
