package com.melvivio.nfilter.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Alerts of the keypad screens: the Wi-Fi warning (defaultCreate) and the Wi-Fi help popup
 * (wifiCreate), which shows the image resources and texts the screen passes.
 */
public class NFilterAlert {

	public static final String TITLE = "title";
	public static final String MESSAGE = "message";

	private final Activity activity;
	private final String packageName;

	public NFilterAlert(Activity activity, String packageName) {
		this.activity = activity;
		this.packageName = packageName;
	}

	public AlertDialog defaultCreate(Map<String, String> option) {
		return new AlertDialog.Builder(activity)
				.setTitle(option.get(TITLE))
				.setMessage(option.get(MESSAGE))
				.setPositiveButton(android.R.string.ok, null)
				.show();
	}

	/**
	 * Values that are resource ids (decimal numbers) are shown as images, the first one; the other
	 * values make up the message.
	 */
	public AlertDialog wifiCreate(Map<String, String> option) {
		List<String> texts = new ArrayList<>();
		int imageId = 0;
		for (String value : option.values()) {
			if (value == null) {
				continue;
			}
			if (value.matches("\\d+")) {
				if (imageId == 0) {
					imageId = Integer.parseInt(value);
				}
			} else {
				texts.add(value);
			}
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(activity)
				.setMessage(android.text.TextUtils.join("\n", texts))
				.setPositiveButton(android.R.string.ok, null);
		if (imageId != 0) {
			ImageView image = new ImageView(activity);
			image.setImageResource(imageId);
			builder.setView(image);
		}
		return builder.show();
	}
}
