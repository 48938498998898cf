/*
 * Gives template screens a FragmentActivity base that forwards lifecycle, key, menu, touch, click
 * and activity-result events, plus packet and data helpers, to one WMBaseTemplateInterface object
 * that getBaseInstance creates lazily from BaseTemplateExecute. onCreate records this activity and
 * the application context in static fields shared by all templates. It sets window flags, then
 * hands the delegate this activity and a listener that routes server messages to
 * receiveForServiceMessage. Subclasses supply templateInit and displayTempalte and override the
 * hooks. Permission results for request codes 1 to 3 either start camera, barcode or map in the
 * delegate, or open a warning screen.
 */
package kr.co.sellefen.wiseportal.library.template;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import androidx.fragment.app.FragmentActivity;

import kr.co.sellefen.wisemobile.common.BaseTemplateExecute;
import kr.co.sellefen.wiseportal.library.IvrForAppViewWarningBannerActivity;
import kr.co.sellefen.wiseportal.library.common.WiseLog;
import kr.co.sellefen.wiseportal.library.common.WiseSingleton;
import kr.co.sellefen.wiseportal.library.link.OnApplyDataListener;
import kr.co.sellefen.wiseportal.library.link.WMBaseTemplateInterface;
import kr.co.sellefen.wiseportal.library.parser.SiteInfoXMLModel;

@SuppressLint("NewApi") @TargetApi(23)
public abstract class BaseTemplate extends FragmentActivity implements View.OnClickListener, View.OnTouchListener {
    private final static String TAG = "BaseTemplate";
    /** 부모 Activity */
    protected static Activity macActivity;

    /** 부모 Activity의 context */
    protected static Context baseContext;

    /** progress dialog */
    private ProgressDialog dialog = null;
    /**
     * Dialog id handled by onCreateDialog; any other id yields no dialog.
     */
    private final int DIALOG_CONNECT = 0;
    
    protected WiseSingleton wiseInstance;

    public Intent intent;

    /** template의 실제 기능을 구현하는 interface*/
    private WMBaseTemplateInterface mBaseTemplateInterface;

    /**
     * WiseMobile Template Initialize
     */
    public abstract void templateInit();

    /**
     * WiseMobile Template Display
     */
    public abstract void displayTempalte() throws Exception;

    /**
     * set data value to packet.
     */
    public void setSendDataValue(){}
    
    public String getSendDataValue(){
    	return getBaseInstance().getSendDataValue();
    }
    
    /**
     * These adapters let views register listeners while the behaviour stays in this activity's
     * onClick and onTouch, which in turn forward to the delegate.
     */
    protected View.OnClickListener mClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			BaseTemplate.this.onClick(v);
		}
	};

	protected View.OnTouchListener mTouchListener = new View.OnTouchListener() {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			return BaseTemplate.this.onTouch(v,  event);
		}
	};
	
	/**
	 * Only the message text reaches receiveForServiceMessage; the what code is dropped.
	 */
	private OnApplyDataListener mApplyListener = new OnApplyDataListener() {

		@Override
		public void onApplyData(String msg, int what) {
			receiveForServiceMessage(msg);
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		intent = getIntent();
		baseContext = getApplicationContext();
		macActivity = this;
		
		// The combined flags turn the screen on, show this template above the keyguard and keep
		// the display lit while it is in front.
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED  
				| WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON   
				| WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD  
				| WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		// Runs after the static fields are set, so macActivity already points at this instance
		// when the delegate starts.
		getBaseInstance().onCreate(this, mApplyListener);
	}

	/** 
	 * 자신(Activity) Destroy. 
	 * Activity를 더이상 사용하지 않게 되었을 때 처리한다. 
	 * */
	@Override
	protected void onDestroy() {
		getBaseInstance().onDestroy();
		super.onDestroy();
	}


	/** 기기에서 physical button이 눌렸을 때 호출 (ex, back, call, camera, menu, power, home) */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The delegate's return value alone decides whether the key is consumed; the superclass
		// handler is never called, so keys such as back do only what the delegate does.
		return getBaseInstance().onKeyDown(keyCode, event);
	}

	/** 메뉴를 눌렀을 때 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return getBaseInstance().onOptionsItemSelected(item);
	}

	/**
	 * 선행 Activity에서 넘어오는 Data의 처리를 위한 method
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		getBaseInstance().onActivityResult(requestCode, resultCode, data);
	}

	/** 화면 터치 이벤트가 발생했을 때 호출 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return getBaseInstance().onTouch(v, event);
	}

	/** 컴퍼넌트의 클릭 이벤트가 발생햇을 때 호출 */
	@Override
	public void onClick(View v) {
		getBaseInstance().onClick(v);
	}

	/**
	 * 서버에서 보내준 data를 받을 때 호출된다.
	 * 분기 task는 templateActivity에서 구현한다.
	 */
	protected void receiveForServiceMessage(String msg) {
	}

	/**
	 * reset 해야 하는 View가 있을 때, 해당 reset view를 넣어준다.
	 */
	protected View resetInputDataView(String compId, View v) {
		return v;
	}

	@Override
	protected void onPause() {
		// As in the other lifecycle methods here, the delegate is called before the superclass.
		getBaseInstance().onPause();
		super.onPause();
	}

	@Override
	protected void onResume() {
		getBaseInstance().onResume();
		super.onResume();
	}
	@Override
	protected void onStop() {
		getBaseInstance().onStop();
		super.onStop();
	}

    @Override
    protected Dialog onCreateDialog(int id) {
    	switch (id) {
		case DIALOG_CONNECT:
			// The dialog is shown here as well as returned; setCancelable(false) means back does
			// not close it, so it stays until dismissed in code.
			dialog = new ProgressDialog(this);
			dialog.setMessage("서버와 접속 중입니다...잠시만 기다려 주세요");
			dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			dialog.setCancelable(false);
			dialog.show();
			return dialog;
		}
		return null;
    }
    
	/**
	 * 특정 packet을 서버로 전송해야 할 때,
	 * WMCommonUtil.makePacket 함수를 사용해서 packet을 만들고 이를 전송한다.
	 */
	public void sendPacketMsg(String packet) {
		getBaseInstance().sendPacketMsg(packet);
	}
	
	/** Template Button을 반환한다. */
	public Button getTemplateButton() {
		return getBaseInstance().getTemplateButton() ;
	}

	
    protected SiteInfoXMLModel getSiteInfoXmlModel(String siteInfoDir) {
    	return getBaseInstance().getSiteInfoXmlModel(siteInfoDir);
    }
    
    /** DataValue을 append한다. */
	public void appendData(String value, String id) {
		getBaseInstance().appendData(value, id);
	}
	
    /** GPS ON /OFF 체크한다. */
	public boolean checkGpsService() {
		return getBaseInstance().checkGpsService();
	}


	/**
	 * Opens the warning banner activity with TYPE set to PermissionFinish; REORDER_TO_FRONT brings
	 * an existing instance forward instead of stacking a new one.
	 */
	private void showDialogPermission(){
		Intent intent = new Intent(this, IvrForAppViewWarningBannerActivity.class);
		intent.putExtra("TYPE", "PermissionFinish");
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		startActivity(intent);
	}
	
	
    /**
     * Creates the singleton and delegate on first use, so forwarding methods can be called even
     * before onCreate. If reflective creation throws, the field stays null and the next call tries
     * again. The delegate belongs to this activity instance, while WiseSingleton is shared.
     */
    protected WMBaseTemplateInterface getBaseInstance() {
    	if (wiseInstance == null) {
        	wiseInstance = WiseSingleton.getInstance(getApplicationContext());
    	}
    	
    	if (mBaseTemplateInterface == null) {
    		try {
    			mBaseTemplateInterface = BaseTemplateExecute.class.newInstance();
			} catch (InstantiationException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
    		
    	}
    	
    	return mBaseTemplateInterface; 
    }


	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		WiseLog.e(TAG, "requestCode " + requestCode);
		boolean isPermission = false;
		// Codes 1, 2 and 3 map to camera, barcode and map; other codes are ignored.
		if (requestCode == 1 || requestCode == 2 || requestCode == 3) {
			if (grantResults.length != 0) {
				// Every result must be granted; the loop stops at the first denial. For example,
				// grants {GRANTED, DENIED} leave isPermission false and open the warning screen,
				// while {GRANTED, GRANTED} with code 2 starts the barcode flow.
				for (int i = 0; i < grantResults.length; i++) {
					WiseLog.e(TAG, "permissions " + permissions[i]);
					if (grantResults[i] == PackageManager.PERMISSION_GRANTED){
						isPermission = true;
					}else {
						isPermission = false;
						break;
					}

				}
				if (!isPermission){
					showDialogPermission();
				}else {
					if (requestCode == 1) {
						getBaseInstance().goCamera();
					} else if (requestCode == 2) {
						getBaseInstance().goBarcode();
					} else if (requestCode == 3) {
						getBaseInstance().goMap();
					}
				}
			} else {
				// An empty result array is treated like a denial.
				WiseLog.e(TAG, "222333");
				showDialogPermission();
			}
		}
	}
}
