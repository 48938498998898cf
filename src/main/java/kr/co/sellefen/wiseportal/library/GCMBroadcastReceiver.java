/*
 * Receives push broadcasts. A registration result is trimmed, saved in private preferences and
 * re-announced as an app-package broadcast. Any other action is forwarded to a WMInterface object
 * created by reflection, but only once the personal_infomation_flag preference is true.
 * handleRegistration reports through receiveBroadcast whether a non-empty ID was obtained, and it
 * keeps that ID in a static field shared by all instances.
 */
package kr.co.sellefen.wiseportal.library;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import kr.co.sellefen.wisemobile.common.WMExecuteObject;
import kr.co.sellefen.wiseportal.library.common.WMPCommon;
import kr.co.sellefen.wiseportal.library.common.WiseLog;
import kr.co.sellefen.wiseportal.library.common.WiseSingleton;
import kr.co.sellefen.wiseportal.library.link.WMInterface;

/**
 * 푸시 Receiver 
 */

public class GCMBroadcastReceiver extends BroadcastReceiver {
    /** Log Tag*/
    private final static String TAG = GCMBroadcastReceiver.class.getSimpleName();
    /** Singleton*/
    private WiseSingleton wiseInstance;
    /** 푸시 등록 ID */
    static String registration_id;
    /** Link Interface Object */
    private WMInterface wmObject = null;
    
    @Override 
    public void onReceive(Context context, Intent intent) { 
    	// Every action other than the registration action, message deliveries included, goes to
    	// the else branch.
    	if (intent.getAction().equals("com.google.android.c2dm.intent.REGISTRATION")) { 
    		WiseLog.d(TAG, "======================================================================");
    		handleRegistration(context, intent); 
    	} else {
    		// 기기에 설정되어있는 Key값을 가져온다.
    		SharedPreferences settings = context.getSharedPreferences("wisemobile_preference", Context.MODE_PRIVATE);    	
    		// The flag defaults to false, so nothing is forwarded until it has been stored as
    		// true.
    		boolean initFlag = settings.getBoolean("personal_infomation_flag", false);
    		if (!initFlag) {
    			return;
    		}
    		
    		// The singleton and the reflective object are created lazily and reused for later
    		// broadcasts handled by this same receiver instance.
    		if (wiseInstance == null) {
    			wiseInstance = WiseSingleton.getInstance(context);
    		}
    		if (wmObject == null) {
    			try {
    				// Builds WMExecuteObject through its no-argument constructor and casts it; if
    				// construction fails, the exception is printed, the field stays null and the
    				// check below returns.
    				wmObject = (WMInterface) WMExecuteObject.class.newInstance();
    			} catch (InstantiationException e) {					
    				e.printStackTrace();
    			} catch (IllegalAccessException e) {					
    				e.printStackTrace();
    			}
    		}
    		
    		if (wmObject == null) {
    			WiseLog.e(TAG, "=====> WMInterface Object null <====");
    			return;
    		}
    		WiseLog.e(TAG, "=====> WMInterface Link success <====");
    		wmObject.GCMReceiver(context, intent);
    	}
    } 
    
    /**
     * 푸시 등록에 필요한 값 저장
     */
    private void handleRegistration(Context context, Intent intent) { 
    	// Stored in the static field, so the final log branch below sees the trimmed value.
    	registration_id = intent.getStringExtra("registration_id");
    	WiseLog.v(TAG, "registration_id====>"+registration_id);
    	try{
	    	if (registration_id != null) {
	    		// Keeps only the second colon-separated segment: "abc:xyz" becomes "xyz" and
	    		// "a:b:c" becomes "b"; "abc:" splits into one element, so index 1 throws, the
	    		// catch prints it, and nothing is saved or broadcast.
	    		if (registration_id.contains(":")) {
	    			String[] arrStr = registration_id.split(":");
	    			registration_id = arrStr[1];
	        		WiseLog.e(TAG, "str_spData " + arrStr[1]);
		    	}
	    		WiseLog.v(TAG, "registration_id Edit ====>"+registration_id);
	    		SharedPreferences settings = context.getSharedPreferences("wisemobile_preference", Context.MODE_PRIVATE);
	      		SharedPreferences.Editor ed = settings.edit();
				ed.putString("REGISTRATION_ID", registration_id);
				// commit writes synchronously, so the saved ID is in preferences before the
				// broadcast goes out.
				ed.commit();
				receiveBroadcast(context, WMPCommon.isNotEmpty(registration_id));
		    }
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
    	
    	// These checks run even when no ID arrived and only log; an error extra takes precedence
    	// over unregistered, which takes precedence over success.
    	if (intent.getStringExtra("error") != null) {
            // Registration failed, should try again later.
    		WiseLog.v(TAG, "C2DM_REGISTRATION >>>>>Registration failed, should try again later.<<<<<");
        } else if (intent.getStringExtra("unregistered") != null) {
            // unregistration done, new messages from the authorized sender will be rejected
        	WiseLog.v(TAG, "C2DM_REGISTRATION>>>>>unregistration done, new messages from the authorized sender will be rejected<<<<<");
        } else if(registration_id != null) {
        	WiseLog.v(TAG, "registration_id complete!!");
        }
    	
    }
    
 
    private void receiveBroadcast(Context context, boolean _b){
		Intent intent = new Intent(context.getPackageName() + ".REGISTRATION_RECEIVE");
		intent.putExtra("RECEIVE_SUCCESS", _b);
		// Request code 0 with FLAG_CANCEL_CURRENT cancels any earlier pending broadcast for the
		// same intent and builds a new one carrying the current success flag.
		PendingIntent pi = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
		try {
			pi.send();
		} catch (PendingIntent.CanceledException e) {

		    e.printStackTrace();
		}
		if(!_b){
			WiseLog.e(TAG, "registration null l!!!!!!!!!!!!!!!");
		}
    }
    
    
}
