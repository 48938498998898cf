package kr.co.evronor.lib.magic.idreader.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ProgressBar;

/**
 * The spinner shown while a captured card is being read; its colour comes from the caller's
 * dialogColor extra.
 */
public class ABProgressDialog extends Dialog {

	private String dialogColor;

	public ABProgressDialog(Context context) {
		super(context);
	}

	/** A colour string such as "#3366FF"; null, empty or unparsable keeps the default. */
	public void setDialogColor(String color) {
		dialogColor = color;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ProgressBar progressBar = new ProgressBar(getContext());
		if (dialogColor != null && !dialogColor.equals("")) {
			try {
				progressBar.setIndeterminateTintList(ColorStateList.valueOf(Color.parseColor(dialogColor)));
			} catch (IllegalArgumentException e) {
				// keeps the default colour
			}
		}
		setContentView(progressBar);
	}
}
