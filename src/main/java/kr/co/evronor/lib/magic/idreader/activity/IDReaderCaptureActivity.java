/*
 * Shows a full-screen landscape camera preview, captures an ID card image, crops it to the
 * on-screen guide box, runs recognition off the UI thread and returns to the caller. onCreate
 * reads the intent extras and builds the views; initCameraPreview then hooks the preview's picture
 * callback, which starts an IDReaderTask. The task reads the guide rectangle and screen size in
 * onPreExecute, crops and recognises in doInBackground, and in onPostExecute either finishes with
 * RESULT_OK or restarts detection and reports the error code. The two listener fields are static,
 * so every instance shares them.
 */
package kr.co.evronor.lib.magic.idreader.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import kr.co.evronor.lib.magic.idreader.IDReaderConfig;
import kr.co.evronor.lib.magic.idreader.R;
import kr.co.evronor.lib.magic.idreader.graphics.ABBitmapFactory;
import kr.co.evronor.lib.magic.idreader.helper.AutoShotHelper;
import kr.co.evronor.lib.magic.idreader.helper.IDReaderHelper;
import kr.co.evronor.lib.magic.idreader.helper.ScaleHelper;
import kr.co.evronor.lib.magic.idreader.ui.ABProgressDialog;
import kr.co.evronor.lib.magic.idreader.utils.ABFileUtils;
import kr.co.evronor.lib.magic.idreader.utils.log.DLog;
import kr.co.evronor.lib.magic.idreader.view.DetectGuideView;
import kr.co.evronor.lib.magic.idreader.view.MagicCameraPreview;

@SuppressLint("NewApi")
public class IDReaderCaptureActivity extends Activity {

	// 신분증 인식 종료값 성공 0 , 라이브러리 초기화 실패 -1, 신분증 인식 실패 -2, 신분증이 아닌 경우 -3
	public final static int LIBRARY_INIT_FAILED = -1;
	public final static int RECOGNITION_FAILED = -2;
	public final static int UNSUPPORTED_CARD = -3;
	/**
	 * Returned by the task when the activity is already finishing before any image work starts; it
	 * only produces a log line.
	 */
	public final static int ACTIVITY_DISAPPEARED = -4;
	public final static int SUCCESS = 0;
	

	/**
	 * Intent extra keys read in onCreate; a missing boolean extra reads as false and a missing
	 * string extra as null.
	 */
	public final static String SHOW_TUTORIAL = "show_tutorial";
	public final static String IS_MASKING_REGISNUM = "isMaskingRegisNum";
	public final static String IS_MASKING_LICENSENUM = "isMaskingLicenseNum";

	public final static String GUIDE_MESSAGE = "guideMessage";
	public final static String ERROR_MESSAGE = "errorMessage";
	
	/**
	 * Colour strings are passed as they are to DetectGuideView and ABProgressDialog; a null or
	 * empty guide colour leaves the view's own colour.
	 */
	public final static String GUIDE_COLOR= "guideColor";
	public final static String DIALOG_COLOR= "dialogColor";

	/**
	 * Replaced by each new IDReaderTask, so it always refers to the latest capture's dialog;
	 * onDestroy dismisses it if it is still showing.
	 */
	private ABProgressDialog dialog;

	private boolean showTutorial;
	private boolean maskingRegisNum;
	private boolean maskingLicenseNum;
	private String guideMessage;
	private String errorMessage;
	private String guideColor;
	private String dialogColor;

	private MagicCameraPreview preview;
	/**
	 * Holds only the most recent task, which onDestroy cancels.
	 */
	private IDReaderTask idReaderTask = null;

	/**
	 * Static, so it is shared by all instances; onCreate sets it back to true on every launch.
	 */
	public static boolean resume = true;

	private boolean isTutorialChecked;

	/**
	 * Set by the calling code before launch; while null, no failure callback is made.
	 */
	public static OnRecognizeFailedListener onRecognizeFailedListener;
	public interface OnRecognizeFailedListener {
		public void onRecognizeFailed(Context context, Activity activity, int errorCode);
	}

	public static OnCheckedTutorialListener onCheckedTutorialListener;
	public interface OnCheckedTutorialListener {
		public void onCheckedTutorial(Context context, boolean is_checked);
	}

	/**
	 * Worked out once in onCreate and applied again each time the window regains focus, so the
	 * hide flags come back after the system clears them.
	 */
	private int uiVisibility;

	class IDReaderTask extends AsyncTask<Void, Void, java.lang.Integer> {
		private Activity activity;

		private byte[] data;

		private Rect cardRect;
		private int screenViewWidth;
		private int screenViewHeight;

		/**
		 * Runs on the UI thread from takePicture, so the dialog is built there, ready for
		 * onPreExecute to show it.
		 */
		public IDReaderTask(Activity activity, byte[] data) {

			this.activity = activity;
			this.data = data;
			dialog = new ABProgressDialog(IDReaderCaptureActivity.this);
			dialog.setDialogColor(dialogColor);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			if (dialog.getWindow() != null) {
				dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
						WindowManager.LayoutParams.FLAG_FULLSCREEN);
			}
			/*
			 * 사용자가 다이얼로그 화면 밖을 클릭하여 취소 할 수 없도록 함
			 */
			dialog.setCancelable(false);

		}

		@Override
		protected java.lang.Integer doInBackground(Void... params) {

			if (this.activity.isFinishing()) {
				return ACTIVITY_DISAPPEARED;
			}

			Bitmap temp = ABBitmapFactory.create(this.data);
			// The margin is 4% of the longer side; for a 1920x1080 image that is 76.8 px on every
			// side of the crop.
			float padding = 0;
			if (temp.getWidth() > temp.getHeight()) {
				padding = temp.getWidth() * 0.04f;
			} else {
				padding = temp.getHeight() * 0.04f;
			}

			// 화면 기준 가이드 영역을 이미지 좌표로 변환하고 여백을 더함
			Rect rect = new Rect((int) ((float) this.cardRect.left / this.screenViewWidth * temp.getWidth() - padding),
					(int) ((float) this.cardRect.top / this.screenViewHeight * temp.getHeight() - padding),
					(int) ((float) this.cardRect.right / this.screenViewWidth * temp.getWidth() + padding),
					(int) ((float) this.cardRect.bottom / this.screenViewHeight * temp.getHeight() + padding));

			Bitmap resultCropBitmap = ABBitmapFactory.crop(temp, rect.left, rect.top, rect.width(), rect.height());
			// The full-frame bitmap is not used after the crop, so it is recycled here rather than
			// left for the collector.
			temp.recycle();

			if (IDReaderConfig.DEBUG_MODE)
				 ABFileUtils.saveImageFile(resultCropBitmap, IDReaderConfig.ROOT_PATH, "result.jpg");

			/*
			 * 신분증 인식 엔진 실행
			 */
			return IDReaderHelper.getInstance().readIDCard(IDReaderCaptureActivity.this, resultCropBitmap,
					maskingRegisNum, maskingLicenseNum);

		}

		@Override
		protected void onCancelled() {
			super.onCancelled();
			DLog.d("AsyncTask Cancelled!");
		}

		@Override
		protected void onPostExecute(java.lang.Integer result) {
			// The dialog is dismissed and the buttons are enabled again for every result, before
			// the success or failure branch.
			dialog.dismiss();

			setEnabledButtons(true);

			/**
			 * 인식 성공
			 */
			if (result == SUCCESS) {
				// RESULT_OK carries no data; the caller gets only the result code.
				setResult(RESULT_OK);
				finish();
			} else {
				/**
				 * 인식 실패 시 카메라 감지 재시작
				 */
				preview.detectRestart();
				
				if (onRecognizeFailedListener != null) {
					// The same activity is passed as both the context and the activity argument.
					onRecognizeFailedListener.onRecognizeFailed(IDReaderCaptureActivity.this, IDReaderCaptureActivity.this, result);
				}

				if (result == LIBRARY_INIT_FAILED) {

					/**
					 * 툴킷 불러오기 실패
					 */
					Toast.makeText(IDReaderCaptureActivity.this, "Library init error!", Toast.LENGTH_SHORT).show();

				} else if (result == RECOGNITION_FAILED) {

					/**
					 * 신분증 인식 실패
					 */
					Toast.makeText(IDReaderCaptureActivity.this, errorMessage, Toast.LENGTH_SHORT).show();

				} else if (result == UNSUPPORTED_CARD) {

					/**
					 * 지원하지 않는 신분증
					 */
					Toast.makeText(IDReaderCaptureActivity.this, "지원하지 않는 신분증입니다.\n다시 촬영해 주세요.", Toast.LENGTH_SHORT)
							.show();
				} else if (result == ACTIVITY_DISAPPEARED) {
					DLog.d("Activity 가 종료되었습니다. 신분증 인식이 실행되지 않았습니다.");
				}

			}

		}

		@Override
		protected void onPreExecute() {

			// Runs on the UI thread before doInBackground, which is why the view and ScaleHelper
			// values are read here; doInBackground divides by screenViewWidth and screenViewHeight
			// and needs cardRect set.
			if (this.activity.isFinishing()) {
				DLog.d("activity is gone");

			} else {
				dialog.show();
			}
			this.cardRect = ((DetectGuideView) findViewById(R.id.detect_guide_view)).getCardGuideRect();
			this.screenViewWidth = ScaleHelper.getInstance().getScreenView().width();
			this.screenViewHeight = ScaleHelper.getInstance().getScreenView().height();
		}

	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);

		if (hasFocus) {

			// Immersive flags are cleared by the system when bars appear, so they are reapplied on
			// focus gain.
			getWindow().getDecorView().setSystemUiVisibility(this.uiVisibility);

		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

		setContentView(R.layout.activity_idreader_capture);

		DLog.setTag(IDReaderConfig.APP_NAME);
		DLog.setEnabled(IDReaderConfig.DEBUG_MODE);

		// Starts from the current flags and adds bits by API level: 14 hides navigation, 16 hides
		// the status bar, 19 makes the mode sticky.
		uiVisibility = getWindow().getDecorView().getSystemUiVisibility();

		if (Build.VERSION.SDK_INT >= 14) {
			uiVisibility |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION; // hide navigation bar
		}

		if (Build.VERSION.SDK_INT >= 16) {
			uiVisibility |= View.SYSTEM_UI_FLAG_FULLSCREEN; // hide status
															// bar
		}

		if (Build.VERSION.SDK_INT >= 19) {
			uiVisibility |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
		}

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

		Intent intent = getIntent();
		showTutorial = intent.getBooleanExtra(SHOW_TUTORIAL, false);
		maskingRegisNum = intent.getBooleanExtra(IS_MASKING_REGISNUM, false);
		maskingLicenseNum = intent.getBooleanExtra(IS_MASKING_LICENSENUM, false);
		guideMessage = intent.getStringExtra(GUIDE_MESSAGE);
		errorMessage = intent.getStringExtra(ERROR_MESSAGE);

		guideColor = intent.getStringExtra(GUIDE_COLOR);
		guideColor = intent.getStringExtra(GUIDE_COLOR);
		dialogColor = intent.getStringExtra(DIALOG_COLOR);

		// Only null gets the default text; an empty string extra is kept as it is.
		if (guideMessage == null) {
			guideMessage = "밝은 배경 X, 빛 반사 X, 가이드 영역에 꽉 차게 촬영해주세요.";
		}

		if (errorMessage == null) {
			errorMessage = "촬영 환경 조건이 미흡합니다.\n다시 촬영해 주세요.";
		}

		resume = true;

		/**
		 * "다음부터 다시 보지 않기" checkBox 디폴트 값
		 */

		isTutorialChecked = false;

		// Called before initViews, so the helper is initialised before the camera preview is
		// created.
		AutoShotHelper.getInstance().init();

		initViews();
	}
	
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (idReaderTask != null) {
            idReaderTask.cancel(true);
        }
    }

	@Override
	protected void onPause() {
		super.onPause();

		// Detection stops while paused and restarts in onResume, so no capture fires in the
		// background.
		if (preview != null)
			preview.detectStop();

	}

	@Override
	protected void onResume() {
		super.onResume();

		if (preview != null)
			preview.detectRestart();

	}

	private void initViews() {
		// The tutorial is hidden when debugging or not asked for; otherwise its visibility is left
		// as the layout defines it.
		if (IDReaderConfig.DEBUG_MODE || !showTutorial) {
			showTutorialView(false);
		}

		findViewById(R.id.tutorial_view).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				showTutorialView(false);
			}
		});

		((LinearLayout) findViewById(R.id.tutorial_checkbox)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Each click flips the state, swaps the icon and passes the new state to the
				// listener.
				isTutorialChecked = !isTutorialChecked;

				ImageView iv = ((ImageView) findViewById(R.id.iv_checkbox));

				if (isTutorialChecked) {

					iv.setImageDrawable(getResources().getDrawable(R.drawable.magic_check_on));

				} else {
					iv.setImageDrawable(getResources().getDrawable(R.drawable.magic_check_off));

				}

				if (onCheckedTutorialListener != null) {
					onCheckedTutorialListener.onCheckedTutorial(IDReaderCaptureActivity.this, isTutorialChecked);
				}
			}
		});

		findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Finishes without setResult, so the caller receives RESULT_CANCELED.
				finish();
			}
		});

		((TextView) findViewById(R.id.tv_guide_message)).setText(guideMessage);

		if (guideColor != null && !guideColor.equals("")) {
			((DetectGuideView) findViewById(R.id.detect_guide_view)).setGuideColor(guideColor);
		}

		// In debug mode a toggle swaps between the debug detection view and the guide view; it
		// starts unchecked, showing the guide.
		if (IDReaderConfig.DEBUG_MODE) {
			ToggleButton debugModeToggle = (ToggleButton) findViewById(R.id.btn_debug_mode);
			debugModeToggle.setVisibility(View.VISIBLE);
			debugModeToggle.setTextOn(getResources().getText(R.string.debug_on));
			debugModeToggle.setTextOff(getResources().getText(R.string.debug_off));
			debugModeToggle.setChecked(false);
			debugModeToggle.setOnCheckedChangeListener(new ToggleButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

					if (isChecked) {
						findViewById(R.id.detect_debug_view).setVisibility(View.VISIBLE);
						findViewById(R.id.detect_guide_view).setVisibility(View.GONE);
					} else {
						findViewById(R.id.detect_debug_view).setVisibility(View.GONE);
						findViewById(R.id.detect_guide_view).setVisibility(View.VISIBLE);						
					}
				}
			});
		}

		initCameraPreview();
	}

	private void initCameraPreview() {

		preview = new MagicCameraPreview(getApplicationContext(), this);
		preview.setShouldScaleToFill(true);

		// If the camera can't be opened, the dialog's button finishes the activity, and the return
		// skips the listener and leaves the preview out of the layout.
		if (!preview.isAvailableCamera()) {

			new AlertDialog.Builder(this).setTitle("알림").setMessage("카메라 연결을 실패했습니다.")
					.setPositiveButton("알림", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							finish();
						}
					}).show();
			return;
		}

		preview.setOnPictureListener(new MagicCameraPreview.OnPictureListener() {
			@Override
			public void disabledButtons() {

				// Called by the preview before it delivers a picture, so the close button can't be
				// pressed during capture; onPostExecute enables it again.
				setEnabledButtons(false);

			}

			@Override
			public void takePicture(byte[] data) {

				// Each picture starts a new task and overwrites the field, so only the latest one
				// can be cancelled in onDestroy.
				idReaderTask = (IDReaderTask) new IDReaderTask(IDReaderCaptureActivity.this, data).execute();

			}
		});
		((FrameLayout) findViewById(R.id.camera_preview)).addView(preview);
	}

	/**
	 * 모든 버튼 활성화 / 비활성화 설정
	 */
	public void setEnabledButtons(boolean isEnabled) {

		// Only the close button is listed; add IDs here for other buttons that must be locked
		// during recognition.
		int[] buttonIDs = { R.id.btn_close };

		for (int i = 0; i < buttonIDs.length; i++) {

			findViewById(buttonIDs[i]).setEnabled(isEnabled);

		}

	}

	/**
	 * 가이드(튜토리얼) 화면 visible / gone 설정
	 */
	private void showTutorialView(boolean isVisible) {

		// true shows only the tutorial (made clickable) and hides the guide box and guide view;
		// false does the reverse. The debug view is hidden in either case.
		int[] visiableIDs = { R.id.tutorial_view, R.id.guide_box, R.id.detect_guide_view };

		for (int i = 0; i < visiableIDs.length; i++) {

			findViewById(R.id.detect_debug_view).setVisibility(View.GONE);
			View view = findViewById(visiableIDs[i]);

			if (isVisible) {

				if (view.getId() == R.id.tutorial_view) {
					view.setVisibility(View.VISIBLE);
					view.setClickable(true);
				} else {
					view.setVisibility(View.GONE);
				}

			} else {

				if (view.getId() == R.id.tutorial_view) {
					view.setVisibility(View.GONE);
				} else {
					view.setVisibility(View.VISIBLE);
				}

			}
		}
	}
}
