/*
 * Forwards this app's CALL_GCM broadcast to a WMExecuteObject, used through WMInterface, but only
 * after the user has set the personal-information flag in preferences. The WiseSingleton and the
 * WMExecuteObject are created lazily on the first matching broadcast and reused by later calls on
 * the same receiver instance.
 */
package kr.co.sellefen.wisemobile.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import kr.co.sellefen.wiseportal.library.common.WiseLog;
import kr.co.sellefen.wiseportal.library.common.WiseSingleton;
import kr.co.sellefen.wiseportal.library.link.WMInterface;

public class FCMDataReceiver extends BroadcastReceiver {

	private WMInterface wmObject;
	private WiseSingleton wiseInstance;
	private static final String TAG = "FCMDataReceiver";
	static String registration_id;
	@Override
	public void onReceive(Context context, Intent intent) {
		WiseLog.d(TAG, intent.getAction());
		// Only the action made of this package name plus ".CALL_GCM" is handled; other actions are
		// logged and ignored.
		if(intent.getAction().equals(context.getPackageName()+".CALL_GCM")){
			WiseLog.d(TAG, "CALL_GCM RECEIVE");
			SharedPreferences sharedPreference = context.getSharedPreferences("wisemobile_preference", Context.MODE_PRIVATE);
			// The flag defaults to false, so nothing is forwarded until it has been stored as
			// true.
			if(!sharedPreference.getBoolean("personal_infomation_flag",false)){
				return;
			}
			/*
	         * wisePortal 통신연동 싱글톤 객체 생성
	         */
	        if(wiseInstance==null)
	        	wiseInstance = WiseSingleton.getInstance(context);
			
			/*
			 * WMInterface java reflection 객체 생성
			 */
			if(wmObject==null)
				try {
					// newInstance needs an accessible no-argument constructor; if creation fails,
					// wmObject stays null and the null check below returns.
					wmObject = (WMInterface) WMExecuteObject.class.newInstance();
				} catch (InstantiationException e) {
					e.printStackTrace();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				}
			
			
			/*
			 * WiseMobile 연동 객체 참조 실패..
			 */
			if(wmObject==null){
				WiseLog.e("WMP", "=====> WMInterface Object null <====");
				return;
			}else{
				WiseLog.e("WMP", "=====> WMInterface Link success <====");
			}
			
			wmObject.GCMReceiver(context, intent);
		}
	}
}
