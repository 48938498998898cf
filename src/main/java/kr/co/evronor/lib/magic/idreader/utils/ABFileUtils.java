package kr.co.evronor.lib.magic.idreader.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import kr.co.evronor.lib.magic.idreader.utils.log.DLog;

/**
 * File helpers of the ID-card reader: saving debug images and telling the media scanner.
 */
public class ABFileUtils {

	/** Saves the bitmap as a JPEG (PNG for a .png path); false when it cannot be written. */
	public static boolean saveImageFile(Bitmap bitmap, String path) {
		File file = new File(path);
		File dir = file.getParentFile();
		if (dir != null && !dir.exists() && !dir.mkdirs()) {
			DLog.d("cannot create " + dir);
			return false;
		}
		Bitmap.CompressFormat format = "png".equals(getExtension(path)) ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
		try (FileOutputStream out = new FileOutputStream(file)) {
			return bitmap.compress(format, 100, out);
		} catch (IOException e) {
			DLog.d("save failed: " + e.getMessage());
			return false;
		}
	}

	public static boolean saveImageFile(Bitmap bitmap, String dir, String name) {
		return saveImageFile(bitmap, new File(dir, name).getPath());
	}

	public static void mediaScan(Context context, String path) {
		MediaScannerConnection.scanFile(context, new String[] {path}, null, null);
	}

	/** The lower-case extension of the path without the dot, or "" when it has none. */
	public static String getExtension(String path) {
		String name = new File(path).getName();
		int dot = name.lastIndexOf('.');
		return dot < 0 ? "" : name.substring(dot + 1).toLowerCase();
	}
}
