package kr.co.evronor.lib.magic.idreader;

import android.os.Environment;

/**
 * Settings of the ID-card reader: the log tag, the debug switch (debug images and the debug
 * overlay) and the folder debug images are written to, and the card types the engine reports.
 */
public class IDReaderConfig {

	public static final String APP_NAME = "IDReader";

	public static final boolean DEBUG_MODE = false;

	public static final String ROOT_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + APP_NAME + "/";

	/** Card type codes that the recognition engine writes to its result slot 8. */
	public enum IdType {
		IDENTITY_CARD(1),
		DRIVERS_LICENSE(2);

		private final int value;

		IdType(int value) {
			this.value = value;
		}

		public int getValue() {
			return value;
		}
	}
}
