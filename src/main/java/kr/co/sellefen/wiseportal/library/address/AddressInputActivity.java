/*
 * Shows a zip code and base address passed in as a '#'-separated string, lets the user type a
 * detail address, and on button press appends it and stores the combined string in the shared
 * singleton under a key taken from the singleton's backtick-separated address data. A mode field
 * in that same string then decides the next step: "server" sends the stored data over the
 * singleton's socket in a packet whose layout depends on the app state, and "local" starts the
 * template service with a request file name and site details. The back key reopens
 * AddressMainActivity with the same context values. onStop dismisses any progress dialog and
 * finishes the activity, so it never stays in the back stack.
 */
package kr.co.sellefen.wiseportal.library.address;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import kr.co.sellefen.wisemobile.common.WMCommonUtil;
import kr.co.sellefen.wisemobile.common.WiseMobileSocket;
import kr.co.sellefen.wiseportal.library.ConnectErrorActivity;
import kr.co.sellefen.wiseportal.library.common.DisplayUtil;
import kr.co.sellefen.wiseportal.library.common.TransparentProgressDialog;
import kr.co.sellefen.wiseportal.library.common.WMCommon;
import kr.co.sellefen.wiseportal.library.common.WMPCommon;
import kr.co.sellefen.wiseportal.library.common.WiseLog;
import kr.co.sellefen.wiseportal.library.common.WiseSingleton;
import kr.co.sellefen.wiseportal.library.link.WMSocketInterface;
import kr.co.sellefen.wiseportal.library.parser.SiteInfoXMLModel;

/**
 * 주소 입력 Activity
 */
public class AddressInputActivity extends Activity {
    private static final String TAG = "wisemobile [ AddressInputActivity ] class";

    final int HOME = 0, HIDE = 1, CLOSE = 2, SET = 3;

    private WiseSingleton wiseInstance;
    private TransparentProgressDialog progress;

    // 주소 저장
    private Button addrDetailBtn;
    TextView addrZip;
    TextView addrContent;
    EditText addrDetail;
    SharedPreferences prefs;

    // 다음 Activity를 위한 변수
    String addressData = "";
    String phoneNumber = "";
    String appState = "";
    String siteDir = "";
    String selectAddr = "";
    String selectIndex = "";
    String addrDetailStr = "";
    String viewAddress = "";
    
    /**
     * Builds the packet from the current app state. IVR uses "B"/"2" with data only, STANDALONE
     * uses "C"/"1" and also carries the name and the literal "empty", and AGENT uses "D"/"1". Any
     * other state leaves sendData as an empty string, which still goes on to the socket step.
     */
    private void sendPacket(String name, String data) {
        String sendData;
        // The dialog shown here is dismissed only in onStop.
        progress = TransparentProgressDialog.show(this, "", "", true, true, null);
        String wiseState = wiseInstance.getAppState();
        WiseLog.i(TAG, "sendPacket() => Application AppState = " + wiseState);
        if (wiseState.equals("IVR")) {
            sendData = String.valueOf(WMCommonUtil.makePacket(phoneNumber, "1", "B", "2", data));
        } else if (wiseState.equals("STANDALONE")) {
            sendData = String.valueOf(WMCommonUtil.makePacket(phoneNumber, "1", "C", "1", name, "empty", data));
        } else if (wiseState.equals("AGENT")) {
            sendData = String.valueOf(WMCommonUtil.makePacket(phoneNumber, "1", "D", "1", data));
        } else {
            sendData = "";
        }

        WiseLog.i(TAG, "sendPacket() => sendData = "+sendData);

        WMSocketInterface WMSI = null;
        try {
            // Creates the socket handler through reflection on WiseMobileSocket's no-argument
            // constructor.
            WMSI = (WMSocketInterface) WiseMobileSocket.class.newInstance();
        } catch (InstantiationException e) {
            WiseLog.makeStackTrace(TAG, e);
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            WiseLog.makeStackTrace(TAG, e);
            e.printStackTrace();
        }

        // When WVsock reports false for the singleton's socket, this opens ConnectErrorActivity in
        // a new task with clear-top and returns without sending.
        if (!WMSI.WVsock(wiseInstance.getWiseSocket())) {
            Intent intent = new Intent(this.getApplicationContext(), ConnectErrorActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            return;
        }

        try {
            // A failure while sending is only printed; the caller is not told.
            WMSI.TCP_Send(this, sendData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(DisplayUtil.isXGAResolution(this)) {
            int height = DisplayUtil.displayHeight(this);
            // Integer division truncates before the multiply, so a height of 1004 gives 1004/5 =
            // 200, then a width of 600.
            int width = (height / 5) * 3;
            getWindow().setLayout(width, height);
        }

        /**********
         화면 UI 초기화
         *********/
        setContentView(WMPCommon.getResourseIdByName(this.getPackageName(), "layout", "address_input"));

        wiseInstance = WiseSingleton.getInstance(getApplicationContext());

        // 선택된 주소를 전달 받는다.
        Intent intent = getIntent();
        // selectAddr must be non-null because it is split below without a check.
        phoneNumber = intent.getStringExtra("PHONE_NUMBER");
        appState = intent.getStringExtra("APP_STATE");
        siteDir = intent.getStringExtra("SITE_DIR");
        selectAddr = intent.getStringExtra("SELECT_ADDRESS");
        selectIndex = intent.getStringExtra("SELECT_INDEX");
        // Unlike the other values, addressData comes from the singleton rather than from the
        // intent.
        addressData  = wiseInstance.getAddressData();
        final String requestFileName = intent.getStringExtra("REQUEST_FILE_NAME");

        WiseLog.d(TAG, "=========================AddressInputActivity onCreate() start=======================");
        WiseLog.d(TAG, "phoneNumber = " + phoneNumber);
        WiseLog.d(TAG, "appState = " + appState);
        WiseLog.d(TAG, "siteDir = " + siteDir);
        WiseLog.d(TAG, "selectAddr = " + selectAddr);
        WiseLog.d(TAG, "selectIndex = " + selectIndex);
        WiseLog.d(TAG, "addressData = " + addressData);
        WiseLog.d(TAG, "requestFileName = " + requestFileName);
        WiseLog.d(TAG, "========================AddressInputActivity onCreate() end  =========================");

        addrDetailBtn = (Button) findViewById(WMPCommon.getResourseIdByName(this.getPackageName(), "id", "addr_detail_btn"));

        addrZip = (TextView)findViewById(WMPCommon.getResourseIdByName(this.getPackageName(), "id", "addr_zip"));
        addrZip.setTypeface(Typeface.MONOSPACE);
        addrContent = (TextView)findViewById(WMPCommon.getResourseIdByName(this.getPackageName(), "id", "addr_content"));
        addrContent.setTypeface(Typeface.MONOSPACE);

        // The limit of -1 keeps trailing empty fields. "12345#Seoul" sets the zip to "12345" and
        // the content to "Seoul", while "12345" alone sets only the zip and leaves the content
        // view as the layout defines it.
        final String [] selectedData = selectAddr.split("#",-1);

        // DataLength가 1보다 클때만 Content를 붙여준다.
        int dataLength = selectedData.length;
        addrZip.setText(selectedData[0]);
        if(dataLength > 1) {
            addrContent.setText(selectedData[1]);
        }

        addrDetail = (EditText)findViewById(WMPCommon.getResourseIdByName(this.getPackageName(), "id", "addr_detail"));

        /********
         buttonListener
         ********/
        addrDetailBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addrDetailStr = addrDetail.getText().toString();
                // Backtick fields are read by position: 1 is the storage key, 2 the request data,
                // 3 the mode. "a`key`req`server" yields key, req and server. A single field
                // becomes the key itself, and missing fields stay empty. An empty mode matches
                // neither branch below, so the data is only stored.
                String[] splitAddr = addressData.split("`", -1);
                String dataToDbTail = "";
                String mode = "";
                String requestData = "";
                int addrLength = splitAddr.length;
                if (addrLength > 3) {
                    dataToDbTail = splitAddr[1];
                    requestData = splitAddr[2];
                    mode = splitAddr[3];
                } else if (addrLength > 2) {
                    dataToDbTail = splitAddr[1];
                    requestData = splitAddr[2];
                } else if (addrLength > 1) {
                    dataToDbTail = splitAddr[1];
                } else {
                    dataToDbTail = splitAddr[0];
                }

                // 상세주소 값이 있을때만 정상 동작하도록
                Boolean isNotSpaceEmpty = WMCommonUtil.isNotSpaceEmpty(addrDetailStr);
                if (isNotSpaceEmpty) {
                    // 우편번호#기본주소#상세주소
                    String totalSendData = String.format("%s#%s", selectAddr, addrDetailStr);
                    wiseInstance.setTotalSendData(dataToDbTail, totalSendData);

                    // 사용자에게 보여질 주소만 세팅해준다.
                    String[] viewSplitAddr = totalSendData.split("#", -1);
                    // The shown address drops the zip: the example above gives "Seoul101". If
                    // selectAddr had no '#', the split yields two parts and only the detail is
                    // shown.
                    viewAddress = viewSplitAddr.length > 2 ? String.format("%s%s", viewSplitAddr[1], viewSplitAddr[2]) : addrDetailStr;

                    // The value sent is read back from the singleton rather than taken from the
                    // local string.
                    String setTotalData = wiseInstance.getTotalSendData();
                    WiseLog.i(TAG, "최종 편집 데이터 ====> " + setTotalData);
                    if (mode.equals("server")) {
                        // The storage key doubles as the packet name, which is used only in the
                        // STANDALONE layout.
                        sendPacket(dataToDbTail, setTotalData);
                    } else if (mode.equals("local")) {
                        if (WMPCommon.isNotEmpty(requestData)) {
                            // Service 호출을 위한 데이터 검사
                            if (!requestData.startsWith("empty")) {
                                SiteInfoXMLModel siteInfoXMLModel = WMCommon.getSiteInfoXmlModel(AddressInputActivity.this, siteDir);

                                // If the site info cannot be loaded, the click ends here with the
                                // data already stored.
                                if(siteInfoXMLModel == null) {
                                    return;
                                }

                                // TEMPLATE_SERVICE를 호출한다.
                                Intent service = null;
                                WiseLog.d(TAG, "onClick() => TEMPLATE_SERVICE START");
                                // The action name is derived from the package name, and setPackage
                                // limits resolution to this app.
                                service = new Intent(getPackageName()+".TEMPLATE_SERVICE");
                                service.setPackage(getPackageName());
                                service.putExtra("PHONE_NUMBER", phoneNumber);
                                service.putExtra("REQUEST_FILE_NAME", requestData);
                                service.putExtra("APP_STATE", appState);
                                service.putExtra("SITE_DIR", siteDir);
                                service.putExtra("SITE_IP", siteInfoXMLModel.getSiteIp());
                                service.putExtra("SITE_UPDATE_PORT", siteInfoXMLModel.getSiteUpdatePort());
                                WMCommonUtil.startService(AddressInputActivity.this.getApplicationContext(), service);
                                wiseInstance.setActivityHold(false);
                            }
                        }
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "검색 데이터를 입력해 주세요.", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public boolean onKeyDown (int keyCode, KeyEvent event) {
        switch(keyCode) {
            case KeyEvent.KEYCODE_BACK :
                // Back reopens the address main screen with the same phone number, state, site
                // directory and address data, then consumes the key by returning true.
                Intent intent = new Intent(this, AddressMainActivity.class);
                intent.putExtra("APP_STATE", appState);
                intent.putExtra("PHONE_NUMBER", phoneNumber);
                intent.putExtra("SITE_DIR", siteDir);
                intent.putExtra("DATA_FILE_NAME", "emtpy");
                intent.putExtra("ADDRESS_DATA", addressData);

                startActivity(intent);

                // 현재 템플릿 XML 설정
                wiseInstance.setNowTemplateXml("address");
                break;

            default:
                // Other keys return false without calling the superclass.
                return false;
        }
        return true;
    }

    @Override
    protected void onStop() {
        // progress exists only after sendPacket has run, hence the null check.
        if (progress != null) progress.dismiss();

        // Finishing here ends the activity whenever it leaves the screen, for example after back
        // opens the main screen or the connection-error screen appears.
        finish();
        super.onStop();
    }
}
