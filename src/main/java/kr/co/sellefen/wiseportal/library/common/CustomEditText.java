package kr.co.sellefen.wiseportal.library.common;

import android.content.Context;
import android.view.KeyEvent;
import android.widget.EditText;

/**
 * The input field of the form template (Template11). The back key first closes the soft keyboard
 * and clears the focus, instead of leaving the screen.
 */
public class CustomEditText extends EditText {

	public CustomEditText(Context context) {
		super(context);
	}

	@Override
	public boolean onKeyPreIme(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && hasFocus()) {
			clearFocus();
		}
		return super.onKeyPreIme(keyCode, event);
	}
}
