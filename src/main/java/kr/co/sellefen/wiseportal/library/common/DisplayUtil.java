package kr.co.sellefen.wiseportal.library.common;

import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.Gravity;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** Screen size and unit conversions, and the colour/alignment values of the template XML. */
public class DisplayUtil {

	/** Width of the screen in pixels, set by initDisplayMode. */
	public static int DEVICE_WIDTH = 0;

	/** Height of the screen in pixels, set by initDisplayMode. */
	public static int DEVICE_HEIGHT = 0;

	public static void initDisplayMode(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		DEVICE_WIDTH = dm.widthPixels;
		DEVICE_HEIGHT = dm.heightPixels;
	}

	public static int dipToPixel(Context context, int dip) {
		return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	public static int dipToPx(Context context, int dip) {
		return dipToPixel(context, dip);
	}

	public static float dipToPx(Context context, float dip) {
		return dip * context.getResources().getDisplayMetrics().density;
	}

	public static int pixelToDip(Context context, int pixel) {
		return (int) (pixel / context.getResources().getDisplayMetrics().density + 0.5f);
	}

	public static int displayHeight(Context context) {
		return context.getResources().getDisplayMetrics().heightPixels;
	}

	public static int getDeviceWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	/** The given share (1/parts) of the screen height, in pixels. */
	public static int getDevicePerHeight(Context context, float parts) {
		return (int) (displayHeight(context) / parts);
	}

	/** True on a 768 x 1024 (XGA) screen, where the address screens fix their height. */
	public static boolean isXGAResolution(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		int w = Math.min(dm.widthPixels, dm.heightPixels);
		int h = Math.max(dm.widthPixels, dm.heightPixels);
		return w == 768 && h == 1024;
	}

	/** Rounds value to the given decimal places with the given BigDecimal rounding mode. */
	public static int decimalScale(float value, int scale, int roundingMode) {
		return new BigDecimal(value).setScale(scale, RoundingMode.valueOf(roundingMode)).intValue();
	}

	/** A template colour ("#rrggbb", "#aarrggbb" or "rrggbb"); black when empty or malformed. */
	public static int convertColorResource(String color) {
		if (color == null || color.trim().length() == 0) {
			return Color.BLACK;
		}
		String c = color.trim();
		if (!c.startsWith("#")) {
			c = "#" + c;
		}
		try {
			return Color.parseColor(c);
		} catch (IllegalArgumentException e) {
			return Color.BLACK;
		}
	}

	/** A template alignment ("left", "right", "center") as a Gravity value. */
	public static int convertAlignResource(String align) {
		if (align == null) {
			return Gravity.LEFT | Gravity.CENTER_VERTICAL;
		}
		String a = align.trim().toLowerCase();
		if (a.equals("center")) {
			return Gravity.CENTER;
		} else if (a.equals("right")) {
			return Gravity.RIGHT | Gravity.CENTER_VERTICAL;
		}
		return Gravity.LEFT | Gravity.CENTER_VERTICAL;
	}
}
