package com.melvivio.nfilter.util;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The keypad's stored setting whether to warn about Wi-Fi, a one-byte file in the app's files
 * folder.
 */
public class NFilterDataBase {

	private static final String FILE_NAME = "nfilter_wifi_alert";

	private final File file;

	public NFilterDataBase(Context context) {
		file = new File(context.getFilesDir(), FILE_NAME);
	}

	/** The stored value; throws when nothing has been stored yet or it cannot be read. */
	public boolean getFileValue() throws IOException {
		try (FileInputStream in = new FileInputStream(file)) {
			int value = in.read();
			if (value < 0) {
				throw new IOException("empty " + FILE_NAME);
			}
			return value == 1;
		}
	}

	public void setFileValue(boolean value) {
		try (FileOutputStream out = new FileOutputStream(file)) {
			out.write(value ? 1 : 0);
		} catch (IOException e) {
			NFilterLOG.i("NFilterDataBase", "write failed: " + e);
		}
	}
}
