package kr.co.sellefen.wiseportal.library;

import android.app.Activity;
import android.os.Bundle;

/**
 * 투명 테마로 생성된 뒤 바로 종료되는 액티비티.
 */
public class TransparentActivity extends Activity{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The theme must be set before super.onCreate to apply to the window.
		setTheme(android.R.style.Theme_Translucent_NoTitleBar);
		super.onCreate(savedInstanceState);
		
		finish();
	}
}
