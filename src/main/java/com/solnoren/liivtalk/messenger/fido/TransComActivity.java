/*
 * Runs one group service request, chosen by a service code, and returns its outcome to the caller.
 * launch starts this activity with the code and optional JSON text as extras. onCreate stores the
 * JSON in jsonData and calls dispatchService. That method builds a query string from customer and
 * device values in buildRequestBundle and hands it to the matching MessengerNavigator method. The
 * reply arrives in onPostLogin, which reads the application's last JSON response, checks its
 * status, and sets a result keyed by the same service code before finishing.
 */
package com.solnoren.liivtalk.messenger.fido;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.base.activity.CommonActivity;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppPaths;
import unnamed.BaseFragment;
import unnamed.DebugLog;
import unnamed.DeviceInfo;
import unnamed.MessengerNavigator;
import unnamed.PreferenceStore;
import unnamed.UrlParamUtil;

public class TransComActivity extends CommonActivity {

    /**
     * Static state read as is in buildRequestBundle, so it must hold the customer value before a
     * launch; a null value goes into the bundle unchanged.
     */
    public static String customerNumber;
    /**
     * These are the intent extra keys: EXTRA_MODE carries the service code and EXTRA_JSON_DATA
     * carries the optional JSON text added to the request.
     */
    public static final String EXTRA_MODE = "BK_mode_FIDO";
    public static final String EXTRA_JSON_DATA = "BK_JsonData";

    public static final int REQUEST_CODE_999 = 999;
    public static final int REQUEST_CODE_1000 = 1000;
    public static final int REQUEST_CODE_1001 = 1001;
    public static final int REQUEST_CODE_1002 = 1002;
    public static final int REQUEST_CODE_1003 = 1003;
    public static final int REQUEST_CODE_1004 = 1004;
    public static final int REQUEST_CODE_1005 = 1005;
    public static final int REQUEST_CODE_1006 = 1006;
    /**
     * Custom result code sent with the extracted data on success. It differs from RESULT_OK (-1)
     * and RESULT_CANCELED (0), so callers must compare against this constant.
     */
    public static final int RESULT_SUCCESS_CODE = 123456;

    /**
     * Set from EXTRA_JSON_DATA in onCreate before dispatchService runs. It may be null, and
     * buildRequestBundle adds it only when it is non-null.
     */
    String jsonData;

    // Starts the server transaction identified by the given service code
    private void dispatchService(String serviceCode) {
        // The query is built before the switch. For an unknown code, a query from an empty bundle
        // is built, no navigator call is made, and the screen stays open until Back. A null code
        // throws NullPointerException in the String switch inside buildRequestBundle.
        String requestBundle = buildRequestBundle(serviceCode);

        // Each case passes the code and query to one navigator call, and onPostLogin later uses
        // this same code as the extra key for the reply data.
        switch (serviceCode) {
            case "797059": {
                MessengerNavigator.openGroupPage(this, serviceCode, requestBundle);
                break;
            }
            case "754359": {
                MessengerNavigator.openGroupInvite(this, serviceCode, requestBundle);
                break;
            }
            case "794976": {
                MessengerNavigator.openGroupMembers(this, serviceCode, requestBundle);
                break;
            }
            case "794978": {
                MessengerNavigator.openGroupNotice(this, serviceCode, requestBundle);
                break;
            }
            case "795259": {
                MessengerNavigator.openGroupChat(this, serviceCode, requestBundle);
                break;
            }
            case "795265": {
                MessengerNavigator.openGroupFiles(this, serviceCode, requestBundle);
                break;
            }
            case "795266": {
                MessengerNavigator.openGroupAlbum(this, serviceCode, requestBundle);
                break;
            }
            case "795267": {
                MessengerNavigator.openGroupCalendar(this, serviceCode, requestBundle);
                break;
            }
        }
    }

    private String buildRequestBundle(String serviceCode) {
        Bundle bundle = new Bundle();

        // All four values are fetched for every code, even where the chosen case does not use
        // them. The device id is Settings.Secure.ANDROID_ID and the token comes from
        // PreferenceStore.
        String customerId = customerNumber;
        String associatedTerminalId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        String line1Number = DeviceInfo.getLine1Number(this);
        String voiceKey = PreferenceStore.getInstance(this).getString(PreferenceStore.VoiceKeyType.PUSH_TOKEN);

        switch (serviceCode) {
            // Code 797059 sends only the app user id from the application.
            case "797059": {
                bundle.putString("userid", getCommonApplication().getAppUserId());
                break;
            }
            // The other cases add the customer value, fixed flag strings and device values under
            // the Korean key names, and they are sent exactly as written. Keep both keys and
            // values unchanged byte for byte.
            case "754359": {
                bundle.putString("고객정보번호", customerId);
                bundle.putString("KFIDO여부", "0");
                bundle.putString("인증수단코드", "3");
                bundle.putString("기기고유번호", associatedTerminalId);
                bundle.putString("고객전화번호", line1Number);
                bundle.putString("스마트폰기기구분", "2");
                break;
            }
            // jsonData goes under REQUEST for 794976 and 795267 and under RESPONSE for 794978 and
            // 795265. When it is null, the key is left out rather than sent empty.
            case "794976": {
                if (jsonData != null)  {
                    bundle.putString("REQUEST", jsonData);
                }
                break;
            }
            case "794978": {
                if (jsonData != null)  {
                    bundle.putString("RESPONSE", jsonData);
                }
                bundle.putString("고객정보번호", customerId);
                bundle.putString("KFIDO여부", "0");
                bundle.putString("인증수단코드", "3");
                bundle.putString("기기고유번호", associatedTerminalId);
                bundle.putString("단말푸쉬토큰내용", voiceKey);
                bundle.putString("패키지명", "liivtk");
                bundle.putString("고객전화번호", line1Number);
                break;
            }
            case "795259": {
                bundle.putString("고객정보번호", customerId);
                bundle.putString("KFIDO여부", "0");
                bundle.putString("인증수단코드", "3");
                break;
            }
            case "795265": {
                if (jsonData != null)  {
                    bundle.putString("RESPONSE", jsonData);
                }
                bundle.putString("고객정보번호", customerId);
                bundle.putString("KFIDO여부", "0");
                bundle.putString("인증수단코드", "3");
                bundle.putString("기기고유번호", associatedTerminalId);
                bundle.putString("패키지명", "liivtk");
                bundle.putString("고객전화번호", line1Number);
                break;
            }
            case "795266": {
                // Code 795266 puts the customer value under a different key from the other cases.
                bundle.putString("고객식별자", customerId);
                bundle.putString("KFIDO여부", "0");
                bundle.putString("인증수단코드", "3");
                break;
            }
            case "795267": {
                if (jsonData != null)  {
                    bundle.putString("REQUEST", jsonData);
                }
                bundle.putString("KFIDO여부", "0");
                bundle.putString("인증수단코드", "3");
                bundle.putString("고객정보번호", customerId);
                bundle.putString("패키지명", "liivtk");
                break;
            }
        }

        // UrlParamUtil turns the bundle into the query string that dispatchService hands to
        // MessengerNavigator.
        return UrlParamUtil.bundleToQuery(bundle);
    }

    private boolean isStatusSuccess(JSONObject responseObj) {
        // Precondition: responseObj must hold a msg object containing common, because each lookup
        // result is called on directly. Returns true only for a status of exactly S. Any other
        // value, or a missing status key (the JSONException is printed), gives false. Example: a
        // common object with status S returns true, and one with status F returns false.
        JSONObject common = responseObj.optJSONObject("msg").optJSONObject("common");
        try {
            String status = "";
            status = common.getString("status");
            if (status.equals("S")) {
                return true;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return false;

    }

    private static void startTransCom(Activity caller, String serviceCode, Integer requestCode, String jsonData) {
        Intent intent = new Intent(caller, TransComActivity.class);
        intent.putExtra(EXTRA_MODE, serviceCode);
        intent.putExtra(EXTRA_JSON_DATA, jsonData);

        // CLEAR_TOP removes activities above an existing instance of this screen in the task. With
        // SINGLE_TOP, that instance is kept and receives onNewIntent instead of being recreated.
        // Extras are read and dispatched only in onCreate.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // With a null requestCode the screen starts with no result delivered to the caller;
        // otherwise the Integer is unboxed for startActivityForResult.
        if (requestCode == null) {
            caller.startActivity(intent);
        } else {
            caller.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Public entry point; startTransCom builds and sends the intent.
     */
    public static void launch(Activity caller, String serviceCode, Integer requestCode, String jsonData) {
        startTransCom(caller, serviceCode, requestCode, jsonData);
    }

    @Override
    public void showBundleErrorDialog(Bundle resultBundle, String title, DialogInterface.OnClickListener callback) {
        // The callback argument is replaced, so dismissing the error dialog always reports
        // RESULT_CANCELED and closes this screen.
        super.showBundleErrorDialog(resultBundle, title, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                setResult(RESULT_CANCELED);
                TransComActivity.this.finish();
            }
        });
    }

    /**
     * Navigation, menu, home and service-result callbacks do nothing on this screen. The outcome
     * is set in onPostLogin, in the error dialog, or by Back.
     */
    @Override
    protected void handleNavigation(String target, Bundle bundle) {

    }

    @Override
    protected void onMenuAction(String menuAction, boolean isCurrentTabAction, View anchor) {

    }

    @Override
    public void navigateToHome() {

    }

    @Override
    public void handleServiceResult(BaseFragment source, String parameters, String result) {

    }

    @Override
    public void onBackPressed() {
        // Finishes directly instead of calling super, so Back always hands RESULT_CANCELED to the
        // caller.
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trans_com);

        Intent mIntent = getIntent();
        // The mode extra must be present; see dispatchService for what happens with null and
        // unknown codes.
        String mode = mIntent.getStringExtra(EXTRA_MODE);
        jsonData = mIntent.getStringExtra(EXTRA_JSON_DATA);

        dispatchService(mode);
    }

    @Override
    public void onPostLogin(Bundle loginResult) {
        // Receives a result bundle, and the MessengerNavigator checks pick the branch for the
        // service that replied. Every branch has the same shape. A result is set only when
        // showErrorDialog returns true. Then status S sets RESULT_SUCCESS_CODE with the extracted
        // value, and any other status sets RESULT_CANCELED.
        if (MessengerNavigator.isGroupPageResult(loginResult)) {
            if (MessengerNavigator.showErrorDialog(TransComActivity.this, loginResult, null)) {
                JSONObject responseObj = getCommonApplication().getLastResponse();
                if (isStatusSuccess(responseObj)) {
                    // Example: a response whose msg has common status S and servicedata mberID G1
                    // returns G1 under extra key 797059. If mberID is missing, the JSONException
                    // is logged and the success result still goes out with a null value.
                    String groupId = null;
                    try {
                        JSONObject msg = responseObj.optJSONObject("msg");
                        JSONObject servicedata = msg.optJSONObject("servicedata");
                        groupId = servicedata.getString("mberID");
                    } catch (JSONException e) {
                        DebugLog.logException(e);
                    }
                    Intent intent = new Intent();
                    intent.putExtra("797059", groupId);
                    setResult(RESULT_SUCCESS_CODE, intent);
                } else {
                    setResult(RESULT_CANCELED);
                }
            }
        } else if (MessengerNavigator.isGroupInviteResult(loginResult)) {
            // Replies to invite (754359) and notice (794978) are read from msg.common.RESPONSE
            // rather than servicedata.
            if (MessengerNavigator.showErrorDialog(TransComActivity.this, loginResult, null)) {
                JSONObject responseObj = getCommonApplication().getLastResponse();
                if (isStatusSuccess(responseObj)) {
                    String data = null;
                    try {
                        JSONObject msg = responseObj.optJSONObject("msg");
                        JSONObject common = msg.optJSONObject("common");
                        data = common.getString("RESPONSE");
                    } catch (JSONException e) {
                        DebugLog.logException(e);
                    }
                    Intent intent = new Intent();
                    intent.putExtra("754359", data);
                    setResult(RESULT_SUCCESS_CODE, intent);
                } else {
                    setResult(RESULT_CANCELED);
                }
            }
        } else if (MessengerNavigator.isGroupMembersResult(loginResult)) {
            // Replies to members, chat, files, album and calendar are read from
            // msg.servicedata.reqRequest.
            if (MessengerNavigator.showErrorDialog(TransComActivity.this, loginResult, null)) {
                JSONObject responseObj = getCommonApplication().getLastResponse();
                if (isStatusSuccess(responseObj)) {
                    String data = null;
                    try {
                        JSONObject msg = responseObj.optJSONObject("msg");
                        JSONObject servicedata = msg.optJSONObject("servicedata");
                        data = servicedata.getString("reqRequest");
                    } catch (JSONException e) {
                        DebugLog.logException(e);
                    }
                    Intent intent = new Intent();
                    intent.putExtra("794976", data);
                    setResult(RESULT_SUCCESS_CODE, intent);
                } else {
                    setResult(RESULT_CANCELED);
                }
            }
        } else if (MessengerNavigator.isGroupNoticeResult(loginResult)) {
            // The notice reply takes the same common.RESPONSE path as the invite branch, under
            // extra key 794978.
            if (MessengerNavigator.showErrorDialog(TransComActivity.this, loginResult, null)) {
                JSONObject responseObj = getCommonApplication().getLastResponse();
                if (isStatusSuccess(responseObj)) {
                    String data = null;
                    try {
                        JSONObject msg = responseObj.optJSONObject("msg");
                        JSONObject common = msg.optJSONObject("common");
                        data = common.getString("RESPONSE");
                    } catch (JSONException e) {
                        DebugLog.logException(e);
                    }
                    Intent intent = new Intent();
                    intent.putExtra("794978", data);
                    setResult(RESULT_SUCCESS_CODE, intent);
                } else {
                    setResult(RESULT_CANCELED);
                }
            }

        } else if (MessengerNavigator.isGroupChatResult(loginResult)) {
            // This chat branch and the files, album and calendar branches below differ only in the
            // extra key, which is their own dispatched code.
            if (MessengerNavigator.showErrorDialog(TransComActivity.this, loginResult, null)) {
                JSONObject responseObj = getCommonApplication().getLastResponse();
                if (isStatusSuccess(responseObj)) {
                    String data = null;
                    try {
                        JSONObject msg = responseObj.optJSONObject("msg");
                        JSONObject servicedata = msg.optJSONObject("servicedata");
                        data = servicedata.getString("reqRequest");
                    } catch (JSONException e) {
                        DebugLog.logException(e);
                    }
                    Intent intent = new Intent();
                    intent.putExtra("795259", data);
                    setResult(RESULT_SUCCESS_CODE, intent);
                } else {
                    setResult(RESULT_CANCELED);
                }
            }
        } else if (MessengerNavigator.isGroupFilesResult(loginResult)) {
            if (MessengerNavigator.showErrorDialog(TransComActivity.this, loginResult, null)) {
                JSONObject responseObj = getCommonApplication().getLastResponse();
                if (isStatusSuccess(responseObj)) {
                    String data = null;
                    try {
                        JSONObject msg = responseObj.optJSONObject("msg");
                        JSONObject servicedata = msg.optJSONObject("servicedata");
                        data = servicedata.getString("reqRequest");
                    } catch (JSONException e) {
                        DebugLog.logException(e);
                    }
                    Intent intent = new Intent();
                    intent.putExtra("795265", data);
                    setResult(RESULT_SUCCESS_CODE, intent);
                } else {
                    setResult(RESULT_CANCELED);
                }
            }

        } else if (MessengerNavigator.isGroupAlbumResult(loginResult)) {
            if (MessengerNavigator.showErrorDialog(TransComActivity.this, loginResult, null)) {
                JSONObject responseObj = getCommonApplication().getLastResponse();
                if (isStatusSuccess(responseObj)) {
                    String data = null;
                    try {
                        JSONObject msg = responseObj.optJSONObject("msg");
                        JSONObject servicedata = msg.optJSONObject("servicedata");
                        data = servicedata.getString("reqRequest");
                    } catch (JSONException e) {
                        DebugLog.logException(e);
                    }
                    Intent intent = new Intent();
                    intent.putExtra("795266", data);
                    setResult(RESULT_SUCCESS_CODE, intent);
                } else {
                    setResult(RESULT_CANCELED);
                }
            }

        } else if (MessengerNavigator.isGroupCalendarResult(loginResult)) {
            // This is the last type recognised. A bundle matching none of the checks sets no
            // result here and falls through to finish.
            if (MessengerNavigator.showErrorDialog(TransComActivity.this, loginResult, null)) {
                JSONObject responseObj = getCommonApplication().getLastResponse();
                if (isStatusSuccess(responseObj)) {
                    String data = null;
                    try {
                        JSONObject msg = responseObj.optJSONObject("msg");
                        JSONObject servicedata = msg.optJSONObject("servicedata");
                        data = servicedata.getString("reqRequest");
                    } catch (JSONException e) {
                        DebugLog.logException(e);
                    }
                    Intent intent = new Intent();
                    intent.putExtra("795267", data);
                    setResult(RESULT_SUCCESS_CODE, intent);
                } else {
                    setResult(RESULT_CANCELED);
                }
            }
        }

        // Runs for every bundle, matched or not, so the screen closes after one reply. If
        // setResult was never called, the caller receives the platform default, RESULT_CANCELED.
        finish();
    }
}
