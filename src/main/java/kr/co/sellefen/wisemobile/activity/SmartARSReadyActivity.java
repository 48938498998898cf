package kr.co.sellefen.wisemobile.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import kr.co.sellefen.wiseportal.library.common.WMPCommon;

/**
 * Shown when a session push arrives without a data connection: the user turns data on and
 * starts again, or gives up. The answer goes to the push receiver as the local broadcast
 * "kr.co.sellefen.smartars.resume_start" with result "success" or "cancel".
 */
public class SmartARSReadyActivity extends Activity {

	public static final String ACTION_RESUME = "kr.co.sellefen.smartars.resume_start";

	private TextView message;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setGravity(Gravity.CENTER);
		int pad = (int) (24 * getResources().getDisplayMetrics().density);
		layout.setPadding(pad, pad, pad, pad);

		message = new TextView(this);
		message.setText("보이는 ARS를 시작하려면 데이터 네트워크를 켜 주세요.");
		layout.addView(message);

		Button start = new Button(this);
		start.setText("시작");
		start.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (WMPCommon.isConnectNetwork(SmartARSReadyActivity.this)) {
					finishWith("success");
				} else {
					message.setText("네트워크에 연결되어 있지 않습니다. 연결 후 다시 시도해 주세요.");
				}
			}
		});
		layout.addView(start);

		Button cancel = new Button(this);
		cancel.setText("취소");
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finishWith("cancel");
			}
		});
		layout.addView(cancel);
		setContentView(layout);
	}

	private void finishWith(String result) {
		Intent intent = new Intent(ACTION_RESUME);
		intent.putExtra("result", result);
		intent.putExtra("errortype", WMPCommon.isConnectNetwork(this) ? "cancel" : "network");
		LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
		finish();
	}

	@Override
	public void onBackPressed() {
		finishWith("cancel");
	}
}
