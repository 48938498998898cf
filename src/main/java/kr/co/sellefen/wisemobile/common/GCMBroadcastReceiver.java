/*
 * Receives push messages during a call and starts the visible ARS flow for them. Both onReceive
 * variants check the device phone number, the stored consent flag and (for intents) the call
 * state, then copy the payload into static and instance fields. They then check V3MobilePlusCtl
 * and require the payload number to match the device before calling startSmartArs or
 * startWiseMobile. startSmartArs may wait for overlay permission or network through a notification
 * or SmartARSReadyActivity plus the mResumeReceiver local broadcast, and then reaches
 * startWiseMobile. startWiseMobile reuses the WiseSingleton socket or restarts the service, and in
 * APS mode it posts a notification whose tap comes back as an APS_SEND intent. WebServerTask
 * downloads report back through onSuccess: request code 1 for m_site_info.xml and 0 for
 * version.xml handling.
 */
package kr.co.sellefen.wisemobile.common;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ahnlab.v3mobileplus.interfaces.V3MobilePlusCtl;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.util.Map;

import kr.co.sellefen.wisemobile.activity.SmartARSReadyActivity;
import kr.co.sellefen.wiseportal.library.ConnectErrorActivity;
import kr.co.sellefen.wiseportal.library.WebServerTask;
import kr.co.sellefen.wiseportal.library.common.DisplayUtil;
import kr.co.sellefen.wiseportal.library.common.WMCommon;
import kr.co.sellefen.wiseportal.library.common.WMConst;
import kr.co.sellefen.wiseportal.library.common.WMPCommon;
import kr.co.sellefen.wiseportal.library.common.WiseLog;
import kr.co.sellefen.wiseportal.library.common.WiseSingleton;
import kr.co.sellefen.wiseportal.library.link.OnDownLoadListener;
import kr.co.sellefen.wiseportal.library.parser.SiteInfoXMLModel;

public class GCMBroadcastReceiver implements OnDownLoadListener {
    private static final String TAG = "GCMBroadcastReceiver";

    /**
     * Set at the start of every onReceive; every helper and mResumeReceiver read it, so none of
     * them may run before an onReceive call has stored a context.
     */
    Context mContext;
    private WiseSingleton wiseInstance;
    /**
     * Assigned only in setInitV3; the onReceive variants use their own local V3MobilePlusCtl
     * references instead.
     */
    private V3MobilePlusCtl mV3MPlusCtl = null;
    private String phoneNumber;
    /**
     * These payload values are static, so they outlive the receiver instance. The APS_SEND branch
     * of onReceive builds its packet from service_code, which holds the value from the last push.
     */
    static String app_mode = "";
    static String c2dm_msg = "";
    static String service_code = "", template_id = "";
    /**
     * Opened in onReceive; startWiseMobile opens it again if it is still null.
     */
    private SharedPreferences prefs;


    /**
     * No setup here; all state is filled per call by onReceive.
     */
    public GCMBroadcastReceiver() {
    }

    /**
     * Notification system 설정
     */
    @SuppressLint("NewApi")
    private void pushNoti(Context context) {
        // Opens SmartARSReadyActivity in a new task that stays out of the back stack and recents,
        // the same way onReadyNetworkActivity launches it.
        Intent notiIntent = new Intent(context, SmartARSReadyActivity.class);
        notiIntent.setPackage(mContext.getPackageName());
        notiIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        notiIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        notiIntent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);

        // Request code 0 with FLAG_UPDATE_CURRENT means later pushes reuse and update one
        // PendingIntent rather than creating new ones.
        PendingIntent pi = PendingIntent.getActivity(context, 0, notiIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        String packageName = context.getPackageName();
        NotificationCompat.Builder builder = null;

        PackageManager pm = context.getPackageManager();
        ApplicationInfo app;
        int notificationIcon = -1;
        try {
            app  = pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            app = null;
            e.printStackTrace();
        }
        // If the package lookup failed, app is null and no notification is posted at all.
        if (app != null) {
            if (app.metaData != null) {
                // Bundle.getInt returns 0 when the key is absent, and the next check treats 0 as
                // "fall back to the application icon".
                notificationIcon = app.metaData.getInt("kr.co.sellefen.smartars.notification_icon");
            }

            if (notificationIcon == 0) {
                notificationIcon = app.icon;
            }
            String id = "smart_ars2";
            String name = "보이는 ARS 화면전환";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            // NotificationChannel needs API 26; the method is only called from the startSmartArs
            // branch taken when SDK_INT is above P, which satisfies this.
            NotificationChannel mChannel = new NotificationChannel(id, name, importance);

            String description = "보이는 ARS 화면을 보여 줍니다.";
            mChannel.setDescription(description);
            mChannel.setShowBadge(false);
            // A missing "msg" field is replaced with a default prompt. The replacement is written
            // to the static field, so a later APS notification shows the same text.
            if(TextUtils.isEmpty(c2dm_msg)) {
                c2dm_msg = "보이는 ARS를 사용하시겠습니까?";
            }
            // The full-screen intent together with high priority and the call category lets the
            // system open the ready screen directly instead of only showing a banner.
            builder = new NotificationCompat.Builder(context, mChannel.getId())
                    .setSmallIcon(notificationIcon)
                    .setContentTitle("보이는 ARS")
                    .setContentText(c2dm_msg)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setAutoCancel(true)
                    .setDefaults(Notification.DEFAULT_VIBRATE)
                    .setCategory(Notification.CATEGORY_CALL)
                    .setFullScreenIntent(pi, true);
            NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            // The channel must exist before notify on API 26 and above; creating it again with the
            // same id is allowed on every push.
            mNotificationManager.createNotificationChannel(mChannel);

            // The fixed id 1082 makes each new push replace the previous notification instead of
            // stacking them.
            mNotificationManager.notify(1082, builder.build());
        }
    }

    /**
     * APS Notification
     */
    @SuppressLint("NewApi")
    private void setAPSNotification(PendingIntent pendingIntent){
        WiseLog.d(TAG, "----- APS Notification -----");
        // Posts the APS prompt. Tapping it fires the given PendingIntent, which is either the
        // APS_SEND broadcast or the WMSERVICE start prepared in startWiseMobile.
        NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder notiAPSBuilder;
        // Unlike pushNoti, this path can run below API 26, so channel creation is guarded by the
        // version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel("smart_ars_aps", "SMART ARS", NotificationManager.IMPORTANCE_DEFAULT));
        }
        notiAPSBuilder = new NotificationCompat.Builder(mContext, "smart_ars_aps");
        notiAPSBuilder.setContentTitle("SMART ARS")
                .setContentText(c2dm_msg)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setSmallIcon(android.R.color.transparent)
                .setVibrate(new long[]{0, 500})
                .setOngoing(false);

        // The fixed id 5555 keeps at most one APS notification; a new one replaces the old.
        notificationManager.notify(5555, notiAPSBuilder.build());
    }

    /**
     * m_site_info.xml 파일 있는지 체크 후 remote 파일 다운로드
     * @param model siteInfo_xml parsing한 데이터
     */
    private void setInitMsiteInfo(SiteInfoXMLModel model){
        // Acts only when WMPCommon.getSiteInfo found no parsed site info; with a model present
        // nothing is downloaded.
        if(model == null) {
            String siteInfoPath = WMConst.STORAGE_PAHT + File.separator + "/wisemobile";
            siteInfoPath += (File.separator + "siteinfo" + File.separator + wiseInstance.getSiteCode());

            String mSiteInfoFile = WMConst.STORAGE_PAHT + "/wisemobile";
            mSiteInfoFile += (File.separator + "siteinfo" + File.separator + wiseInstance.getSiteCode() + File.separator + "m_site_info.xml");
            WiseLog.d(TAG, "==========siteInfoDir ==========>> " +mSiteInfoFile);
            File piFile = new File(mSiteInfoFile);

            // Both branches request the same file; when a copy already exists it is deleted first
            // so the download fully replaces it.
            if (piFile.exists()) {
                WiseLog.d(TAG, "========== GCM 팝업 생성 ==========>> mSiteInfoFile Delete" +mSiteInfoFile);
                piFile.delete();
                String url = "https://" + wiseInstance.getSiteIp() + ":" + wiseInstance.getSiteSSLPort() + File.separator + wiseInstance.getSiteCode() + File.separator + "m_site_info.xml";
                new WebServerTask(this).executor(url, String.valueOf(1), siteInfoPath);

            } else {
                String url = "https://" + wiseInstance.getSiteIp() + ":" + wiseInstance.getSiteSSLPort() + File.separator + wiseInstance.getSiteCode() + File.separator + "m_site_info.xml";
                new WebServerTask(this).executor(url, String.valueOf(1), siteInfoPath);
            }
        }
    }

    /**
     * V3 초기화
     */
    private void setInitV3(){

        // Uses the application context so the controller is not tied to the receiver's short-lived
        // context.
        mV3MPlusCtl = V3MobilePlusCtl.getInstance(mContext.getApplicationContext());

        // When V3 is not yet running it is configured and started through RmCtlV3MobilePlus.
        // WiseSingleton records whether it was already running so other code can tell whether it
        // was started here.
        if(!mV3MPlusCtl.isV3MobileRunning("YOUR_V3_LICENSE_KEY")) {
            mV3MPlusCtl.setIntroType(0x2);
            mV3MPlusCtl.checkV3MPatchVersion();


            mV3MPlusCtl.RmCtlV3MobilePlus(1, "YOUR_V3_LICENSE_KEY");

            wiseInstance.setV3AlreadyRunning(false);

        }else{
            wiseInstance.setV3AlreadyRunning(true);
            WiseLog.d(TAG, wiseInstance.isV3AlreadyRunning+"wiseInstance");
        }

    }

    /**
     * 음성서비스 시작
     */
    private void startSmartArs() {

        // Only SDK levels above P need the overlay check; older levels go straight to the network
        // check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            if(Build.VERSION.SDK_INT > Build.VERSION_CODES.P){

                if (Settings.canDrawOverlays(mContext)) {

                    // 오버레이 권한 있음
                    WiseLog.d(TAG, "isGrantOverlayPermission");
                    startSmartArsCheckNetwork();
                } else{

                    // 오버레이 권한 없음 => 알림 표시 후 재개 대기
                    WiseLog.d(TAG, "Build.VERSION.SDK_INT:"+Build.VERSION.SDK_INT);
                    WiseLog.d(TAG, "isGrantOverlayPermission:false");
                    // Without overlay permission the flow stops here. It resumes only when the
                    // resume_start local broadcast reaches mResumeReceiver, which then calls
                    // startWiseMobile.
                    pushNoti(mContext);

                    IntentFilter filter = new IntentFilter();
                    filter.addAction("kr.co.sellefen.smartars.resume_start");

                    LocalBroadcastManager.getInstance(mContext).registerReceiver(mResumeReceiver, filter);    // resume receiver 등록
                }

            }else{
                // 안드 < 10 일때
                WiseLog.d(TAG, "Build.VERSION.SDK_INT <=  Build.VERSION_CODES.P");
                startSmartArsCheckNetwork();
            }
        } else{
            // 안드 < 6 일때
            WiseLog.d(TAG, "Build.VERSION.SDK_INT < Build.VERSION_CODES.M");
            startSmartArsCheckNetwork();
        }
    }

    /**
     * 네트워크 연결 확인 후 시작, 연결 안됐으면 준비 화면 표시
     */
    private void startSmartArsCheckNetwork() {
        WiseLog.d(TAG, "startSmartArsCheckNetwork");
        // With a network the service starts at once; without one the ready screen is shown and the
        // result comes back through mResumeReceiver.
        if(WMCommonUtil.isConnectNetwork(mContext)) {
            startWiseMobile();
        } else {
            onReadyNetworkActivity();
        }
    }

    /**
     * onReadyNetworkActivity() -> SmartARSReadyActivity 마쳐질때 호출
     */
    BroadcastReceiver mResumeReceiver = new BroadcastReceiver() {
        // Handles the result broadcast on resume_start. On "success" it checks the network and
        // call state again, because either may have changed while the screen was open, and only
        // then starts the service.
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("success".equals(intent.getStringExtra("result"))) {
                // Uses the stored mContext rather than the context argument, so it depends on the
                // context kept from the last onReceive.
                ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo info = cm.getActiveNetworkInfo();
                if (info == null) {
                    WiseLog.d(TAG, "network null");
                } else if (info.getState() == NetworkInfo.State.CONNECTED) {
                    WiseLog.d(TAG, "network connect");

                    if (!WMCommonUtil.isCallState(mContext)) {
                        WiseLog.e(TAG, "notCall");
                        return;
                    }
                    startWiseMobile();

                } else if (info.getDetailedState() == NetworkInfo.DetailedState.BLOCKED) {
                    WiseLog.d(TAG, "network block");
                } else {
                    WiseLog.d(TAG, "network other");
                }
            } else {
                // Any result other than "success" is treated as an error. Only the "network" error
                // type opens ConnectErrorActivity, passing type 500; other types are only
                // unregistered.
                String errorType = intent.getExtras().getString("errortype");
                if (errorType.equals("network")) {
                    Intent intent_connect_error = new Intent(mContext, ConnectErrorActivity.class);
                    intent_connect_error.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent_connect_error.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent_connect_error.putExtra("type", 500);
                    mContext.startActivity(intent_connect_error);
                }
            }
            // Unregister
            LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mResumeReceiver);
        }
    };

    /**
     * 네트워크 연결 안됐을때 준비 화면 표시
     */
    public void onReadyNetworkActivity() {

        // The ready screen opens 1500 ms later on the main looper. The receiver below is
        // registered at once, so the screen's result cannot arrive before a receiver is listening.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent3 = new Intent(mContext, SmartARSReadyActivity.class);
                intent3.setPackage(mContext.getPackageName());
                intent3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent3.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent3.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                mContext.startActivity(intent3);
            }
        }, 1500);

        IntentFilter filter = new IntentFilter();
        filter.addAction("kr.co.sellefen.smartars.resume_start");

        LocalBroadcastManager.getInstance(mContext).registerReceiver(mResumeReceiver, filter);    // resume receiver 등록
    }

    /**
     * 단말 전화번호 조회
     */
    private String myPhoneNumber;

    /**
     * Stores the device number in myPhoneNumber for later packet building. It returns false on an
     * exception or an empty number, and both onReceive variants stop when it does.
     */
    private boolean getPhoneInfo() {
        try{
            myPhoneNumber = WMCommonUtil.getPhoneInfo(mContext);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        WiseLog.e(TAG, "=================> myPhoneNumber : " + myPhoneNumber);
        return WMCommonUtil.isNotEmpty(myPhoneNumber);
    }

    /**
     * 소켓 끊어 졌을때 처리
     */
    private void closeService() {
        // The WMCommonUtil getService, getResourceCheckService and getUpdateService return values
        // are ignored here. Each stop intent uses an action built from the package name and is
        // pinned to this package with setPackage.
        WMCommonUtil.getService(mContext);

        WiseLog.i(TAG, "통화 종료 .. 서비스 종료호출!");
        Intent stopIntent = new Intent(mContext.getPackageName()+".WMSERVICE");
        stopIntent.setPackage(mContext.getPackageName());
        mContext.stopService(stopIntent);

        WMCommonUtil.getResourceCheckService(mContext);
        Intent stopTempleteIntent = new Intent(mContext.getPackageName()+".TEMPLATE_SERVICE");
        stopTempleteIntent.setPackage(mContext.getPackageName());
        mContext.stopService(stopTempleteIntent);

        WMCommonUtil.getUpdateService(mContext);
        WiseLog.i(TAG, "통화 종료 .. 업데이트서비스 종료호출!");

        Intent stopUpdateIntent = new Intent(mContext.getPackageName()+".WMUPDATESERVICE");
        stopUpdateIntent.setPackage(mContext.getPackageName());
        mContext.stopService(stopUpdateIntent);

    }



    /**
     * 파일 복사
     * @param src 원본 파일
     * @param dst 대상 경로
     */
    private boolean copyFile(File src, String dst)
    {
        // Copies in 1024-byte chunks until read returns -1. The result is false only when src is
        // null or missing, and the one caller ignores it.
        boolean result = false;
        if(src != null && src.exists()) {
            FileInputStream inputStream;
            try {
                inputStream = new FileInputStream(src);
                FileOutputStream out = new FileOutputStream(dst);
                int c;
                byte[] buffer = new byte[1024];
                while ((c = inputStream.read(buffer, 0, 1024)) != -1) {
                    out.write(buffer, 0, c);
                }
                out.close();
                inputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            result = true;
        }
        return result;
    }

    /**
     * 디렉토리 생성
     * @param path 생성 위치
     * @return 디렉토리 파일
     */
    private File makeDirectory(String path){
        // mkdirs also creates any missing parent directories; the File is returned whether or not
        // creation succeeded.
        String dir_path = path;
        File file = new File(dir_path);
        if(!file.exists())
        {
            WiseLog.i(TAG, "dir_path "+dir_path);
            WiseLog.i(TAG, "!dir.exists");
            file.mkdirs();
        }
        else
        {
            WiseLog.i(TAG, "dir.exists");
        }
        return file;
    }
    /**
     * Site connection values copied from the push payload by onReceive. startWiseMobile puts them
     * into the service intents, and onSuccess uses them for version.xml paths and URLs.
     */
    private String siteIp;
    private String sitePort;
    private String siteUpdatePort;
    private String siteCode;
    private String siteSSLPort;

    /**
     * 보이는 ARS 서비스 시작
     */
    private void startWiseMobile(){

        // Nothing happens unless WMCommonUtil.mediaMount returns true, because site info and
        // version files live under WMConst.STORAGE_PAHT.
        if (WMCommonUtil.mediaMount()) {
            wiseInstance.setIvrFlg(true);
            // A true result sends the flow to the "already running" branch below; false leads to a
            // fresh WMCSERVICE start.
            boolean smsService = WMCommonUtil.getService(mContext);

            SiteInfoXMLModel model = WMPCommon.getSiteInfo(mContext.getApplicationContext());

            if (model != null) {

                WiseLog.e(TAG, "xmlModel is not null");
                // The version.xml download uses request code 0, so its completion runs the version
                // comparison in onSuccess.
                String url = WMPCommon.getVersionXmlUrl(siteIp, siteSSLPort, siteCode);

                WiseLog.e(TAG, "isConnectNetwork " + WMPCommon.isConnectNetwork(mContext));
                if (WMPCommon.isConnectNetwork(mContext)) {
                    new WebServerTask(this).executor(url, String.valueOf(0));
                } else {
                    // Without a network it blocks the calling thread for 1 s and then sends the
                    // same request anyway, without checking again.
                    try {
                        Thread.sleep(1000);

                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    WiseLog.e(TAG, "isConnectNetwork " + WMPCommon.isConnectNetwork(mContext) + " reTry ");

                    new WebServerTask(this).executor(url, String.valueOf(0));

                }

            } else {
                WiseLog.e(TAG, "xmlModel null");
                // Without a parsed model the directory and URL use the code returned by
                // WMPCommon.getSiteServerInfo instead of WiseSingleton's site code. The file is
                // fetched only if it is not already on disk.
                String mServiceCode = WMPCommon.getSiteServerInfo(mContext, 4);
                String mSiteInfoDir = WMConst.STORAGE_PAHT + File.separator + "/wisemobile"+ File.separator + "siteinfo" +File.separator+mServiceCode;
                File mSiteDir = new File(mSiteInfoDir, "m_site_info.xml");
                boolean mSiteDirResult = mSiteDir.exists();
                if(!mSiteDirResult){
                    String url = "https://" + wiseInstance.getSiteIp() + ":" + wiseInstance.getSiteSSLPort() + File.separator + mServiceCode + File.separator + "m_site_info.xml";
                    new WebServerTask(this).executor(url, String.valueOf(1), mSiteInfoDir);
                }
            }

            if (smsService) {
                WiseLog.i(TAG, "  이미 실행중...");
                if (prefs == null) {
                    prefs = mContext.getSharedPreferences("wisemobile_preference", Context.MODE_PRIVATE);
                }

                // A non-empty sso_data preference ends the flow before any packet is sent or
                // service restarted.
                String sso_data = prefs.getString("sso_data", "");

                if(WMCommonUtil.isNotEmpty(sso_data)) {
                    WiseLog.d(TAG, "====== SSO DATA is not empty");
                    return;
                }

                String headerbitmap;
                String packet;
                String phoneNumber2 = myPhoneNumber;
                headerbitmap = "A";
                // Builds the default packet with header bitmap "A"; in APS mode it is replaced by
                // the APS packet for the static service_code.
                packet = WMCommonUtil.makePacket(phoneNumber2, "1", headerbitmap, "3", "");

                if (WMCommonUtil.toUpperCase(app_mode).equals("APS")) {
                    packet = WMCommonUtil.makeAPSPacket(phoneNumber2, service_code);
                }

                Socket wvSocket = wiseInstance.getWiseSocket();
                WiseMobileSocket wmSocket = new WiseMobileSocket();
                // Socket All Right
                if (wvSocket != null && wvSocket.isConnected()) {
                    wmSocket.WVsock(wvSocket);
                    try {
                        if (WMCommonUtil.toUpperCase(app_mode).equals("APS")) {
                            Intent intent = new Intent();
                            intent.setAction(mContext.getPackageName()+".APS_SEND");
                            intent.putExtra("APS_TEMPLATE", template_id);

                            PendingIntent pendingIntent = PendingIntent.getBroadcast(mContext, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
                            setAPSNotification(pendingIntent);
                        } else {
                            wmSocket.TCP_Send(mContext, packet);
                        }

                    } catch(Exception e) {
                        e.printStackTrace();
                    }

                } else { // Socket null

                    WiseLog.d(TAG, "========== socket reconnect");
                    // The socket is gone, so all three services are stopped before WMSERVICE is
                    // started again with the site values.
                    closeService();
                    Intent callIntent = null;

                    // GCM 호출시 불필요한 소켓통신 방지
                    if((!wiseInstance.getIvrFlg() && WMCommonUtil.toUpperCase(app_mode).equals("IVR"))
                            || wiseInstance.getivrGcmClose()){
                        wiseInstance.setivrGcmClose(false);
                        return;
                    }

                    setInitMsiteInfo(model);
                    setInitV3();

                    callIntent = new Intent(mContext.getPackageName()+".WMSERVICE");
                    callIntent.setPackage(mContext.getPackageName());
                    callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    callIntent.putExtra("SITE_CODE", siteCode);
                    callIntent.putExtra("SITE_IP", siteIp);
                    callIntent.putExtra("SITE_PORT", sitePort);
                    callIntent.putExtra("SITE_UPDATE_PORT", siteUpdatePort);
                    callIntent.putExtra("SITE_SSL_PORT", siteSSLPort);

                    callIntent.putExtra("APS_TEMPLATE", template_id);

                    // The mode is compared in upper case, so "aps" and "APS" both count as APS.
                    // Any value other than IVR or APS, including null turned into whatever
                    // toUpperCase returns, is sent as AGENT.
                    if (WMCommonUtil.toUpperCase(app_mode).equals("IVR")) {
                        callIntent.putExtra("APP_STATE", "IVR");
                    } else if (WMCommonUtil.toUpperCase(app_mode).equals("APS")) {
                        callIntent.putExtra("APS_MODE", true);
                        callIntent.putExtra("APP_STATE", "AGENT");
                    } else {
                        callIntent.putExtra("APP_STATE", "AGENT");
                    }

                    // RETURN_FLG and PACKET go only with this restart, handing the prepared packet
                    // to the restarted service.
                    callIntent.putExtra("RETURN_FLG", true);
                    callIntent.putExtra("PACKET", packet);
                    // The PendingIntent is used only in APS mode, where the service starts when
                    // the notification is tapped; other modes start the service immediately.
                    PendingIntent pendingIntent = PendingIntent.getService(mContext, 0, callIntent, PendingIntent.FLAG_CANCEL_CURRENT);
                    try {
                        if (WMCommonUtil.toUpperCase(app_mode).equals("APS")) {
                            setAPSNotification(pendingIntent);
                        } else {
                            WMCommonUtil.startService(mContext, callIntent);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }


                }

            } else { // 서비스가 구동중이지 않다면.
                // While the update service runs, nothing is started; the push is dropped rather
                // than queued.
                boolean updateProgressing = WMCommonUtil.getUpdateService(mContext);
                if(updateProgressing) {
                    WiseLog.e(TAG, "업데이트 서비스 실행중....");
                    return;
                }

                setInitMsiteInfo(model);

                // The start needs both server_ip and mobile_port in the payload; without them only
                // the site info download above has happened.
                if(siteIp!=null&&sitePort!=null) {
                    WiseLog.i(TAG, "======= service start ======");
                    //init V3
                    setInitV3();
                    // The fresh start uses the WMCSERVICE action, not WMSERVICE, and it is the
                    // only intent that carries SERVICE_CODE.
                    Intent callIntent = new Intent(mContext.getPackageName()+".WMCSERVICE");
                    callIntent.setPackage(mContext.getPackageName());
                    callIntent.putExtra("SITE_CODE", siteCode);
                    callIntent.putExtra("SITE_IP", siteIp);
                    callIntent.putExtra("SITE_PORT", sitePort);
                    callIntent.putExtra("SITE_UPDATE_PORT", siteUpdatePort);
                    callIntent.putExtra("APS_TEMPLATE", template_id);
                    callIntent.putExtra("SITE_SSL_PORT", siteSSLPort);
                    if (WMCommonUtil.toUpperCase(app_mode).equals("IVR")) {
                        callIntent.putExtra("APP_STATE", "IVR");
                    } else if (WMCommonUtil.toUpperCase(app_mode).equals("APS")) {
                        callIntent.putExtra("APS_MODE", true);
                        callIntent.putExtra("APP_STATE", "AGENT");
                    } else {
                        callIntent.putExtra("APP_STATE", "AGENT");
                    }
                    callIntent.putExtra("SERVICE_CODE", service_code);
                    PendingIntent pendingIntent = PendingIntent.getService(mContext, 0, callIntent, PendingIntent.FLAG_CANCEL_CURRENT);
                    try {
                        if (WMCommonUtil.toUpperCase(app_mode).equals("APS")) {
                            setAPSNotification(pendingIntent);
                        } else {
                            WMCommonUtil.startService(mContext, callIntent);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                else{
                    WiseLog.e(TAG, "===== SITE INFO null");
                }
            }
        }

    }

    public void onReceive(Context context, Intent intent) {
        // mContext must be stored first because every helper reads it.
        mContext = context;

        String action = mContext.getPackageName()+".CALL_GCM";

        WiseLog.e(TAG, "===== GCMBroadcastReceiver ===== onReceive ");

        WMCommon.setContext(context);

        // Accepts the C2DM receive action or the app's own CALL_GCM action; the APS_SEND action
        // from the APS notification is handled further down.
        if(intent.getAction().equals("com.google.android.c2dm.intent.RECEIVE") || intent.getAction().equals(action)){
            wiseInstance = WiseSingleton.getInstance(context);
            if(!getPhoneInfo()) return;

            prefs = mContext.getSharedPreferences("wisemobile_preference", Context.MODE_PRIVATE);

            // Without the stored consent flag set to true, the push is ignored completely.
            boolean PersonalInfoAgree = prefs.getBoolean("personal_infomation_flag", false);
            // 개인정보 수집 동의시
            if(!PersonalInfoAgree){
                WiseLog.e(TAG, "===== PersonalInfoAgree empty =====");
                return;
            }

            // 통화 중이 아니면 처리하지 않는다.
            if (!WMCommonUtil.isCallState(mContext)) {
                WiseLog.d(TAG, "not call");
                return;
            }

            // getExtras is read for each key; fields missing from the payload become null and
            // overwrite values from the earlier push.
            c2dm_msg = intent.getExtras().getString("msg");
            app_mode = intent.getExtras().getString("mode");
            template_id = intent.getExtras().getString("template_id");

            service_code = intent.getExtras().getString("service_code");
            siteIp = intent.getExtras().getString("server_ip");
            sitePort = intent.getExtras().getString("mobile_port");
            siteUpdatePort = intent.getExtras().getString("update_port");
            siteCode = intent.getExtras().getString("site");
            siteSSLPort = intent.getExtras().getString("ssl_port");
            phoneNumber = intent.getExtras().getString("phoneNumber");

            String info_update = intent.getExtras().getString("info_update");
            WiseLog.i(TAG, "사이트 정보 : "+siteCode+" // "+siteIp+" // "+sitePort+" // "+siteUpdatePort+" // "+siteSSLPort);

            WiseLog.d(TAG, "pushProcess------------------------------------");
            WiseLog.d(TAG, "smartars: ");
            WiseLog.d(TAG, "c2dm_msg: "+c2dm_msg);
            WiseLog.d(TAG, "app_mode: "+app_mode);
            WiseLog.d(TAG, "template_id: "+template_id);
            WiseLog.d(TAG, "service_code: "+service_code);
            WiseLog.d(TAG, "siteIp: "+siteIp);
            WiseLog.d(TAG, "sitePort: "+sitePort);
            WiseLog.d(TAG, "siteUpdatePort: "+siteUpdatePort);
            WiseLog.d(TAG, "siteCode: "+siteCode);
            WiseLog.d(TAG, "siteSSLPort: "+siteSSLPort);
            WiseLog.d(TAG, "phoneNumber: "+phoneNumber);
            WiseLog.d(TAG, "info_update: "+info_update);
            WiseLog.d(TAG, "pushProcess------------------------------------");

            V3MobilePlusCtl v3MPlusCtl = V3MobilePlusCtl.getInstance(mContext.getApplicationContext());
            boolean isV3Run = v3MPlusCtl.isV3MobileRunning("YOUR_V3_LICENSE_KEY");

            // Both branches work the same way. When V3 is installed, the flow continues only if
            // the payload phoneNumber exactly equals the device number; when it is not installed,
            // WiseSingleton is marked as not running and nothing starts.
            if(isV3Run) {
                boolean isV3Install = v3MPlusCtl .isV3MobileInstalled();
                if(isV3Install) {
                    WiseLog.e(TAG, "GCM V3 Phone Number isNotEmpty : " + WMCommonUtil.isNotEmpty(phoneNumber));
                    if(WMCommonUtil.isNotEmpty(phoneNumber)) {
                        WiseLog.e(TAG, "GCM V3 Phone Number equals :" + phoneNumber.equals(WMCommonUtil.getPhoneInfo(mContext)));
                        if(phoneNumber.equals(WMCommonUtil.getPhoneInfo(mContext))) {
                            startSmartArs();
                        } else {
                            WiseLog.e(TAG, "xxxxxxxx폰번호 다름 xxxxx");
                        }
                    }
                } else {
                    wiseInstance.setV3AlreadyRunning(false);
                    WiseLog.d(TAG, "V3 not installed????");
                }
            } else {
                boolean isV3Install = v3MPlusCtl .isV3MobileInstalled();
                if(isV3Install) {
                    WiseLog.e(TAG, "GCM V3 Phone Number isNotEmpty : " + WMCommonUtil.isNotEmpty(phoneNumber));
                    if(WMCommonUtil.isNotEmpty(phoneNumber)) {
                        WiseLog.e(TAG, "GCM V3 Phone Number equals :" + phoneNumber.equals(WMCommonUtil.getPhoneInfo(mContext)));
                        if(phoneNumber.equals(WMCommonUtil.getPhoneInfo(mContext))) {
                            startSmartArs();
                        } else {
                            WiseLog.e(TAG, "xxxxxxxx폰번호 다름 xxxxx");
                        }
                    }
                } else {
                    wiseInstance.setV3AlreadyRunning(false);
                    WiseLog.d(TAG, "V3 not installed!!!!");
                }
            }

        } else if(intent.getAction().equals(context.getPackageName()+".APS_SEND")){
            // Fired by tapping the APS notification. It sends the APS packet over the existing
            // socket and then broadcasts CALL_ACTIVITY with the template from the notification
            // intent; without a connected socket nothing is sent.
            if(!getPhoneInfo()) return;
            String apsPacket = WMCommonUtil.makeAPSPacket(myPhoneNumber, service_code);
            wiseInstance = WiseSingleton.getInstance(context);
            Socket wvSocket = wiseInstance.getWiseSocket();
            WiseMobileSocket wmSocket = new WiseMobileSocket();
            if (wvSocket != null && wvSocket.isConnected()) {
                wmSocket.WVsock(wvSocket);
                try {
                    wmSocket.TCP_Send(context, apsPacket);
                    Intent pendIntent = new Intent();
                    pendIntent.setAction(context.getPackageName()+".CALL_ACTIVITY");
                    pendIntent.putExtra("START_ACTIVITY", intent.getStringExtra("APS_TEMPLATE"));
                    PendingIntent.getBroadcast(context, 0, pendIntent, 0).send();
                }catch(Exception e){
                    e.printStackTrace();
                }
            }
        }
        // Runs after any branch that did not return early, including actions that matched nothing.
        DisplayUtil.initDisplayMode(mContext);
    }

    /**
     * Variant for payloads that arrive as a string map. It skips the call-state check and the
     * overlay and network steps of startSmartArs and calls startWiseMobile directly.
     */
    public void onReceive(Context context, Map<String, String> data) {
        mContext = context;

        String action = mContext.getPackageName()+".CALL_GCM";

        WiseLog.e(TAG, "===== GCMBroadcastReceiver ===== onReceive ");

        WMCommon.setContext(context);

        if(action.equals(mContext.getPackageName()+".CALL_GCM")) {
            wiseInstance = WiseSingleton.getInstance(context);
            if(!getPhoneInfo()) return;

            prefs = mContext.getSharedPreferences("wisemobile_preference", Context.MODE_PRIVATE);

            boolean PersonalInfoAgree = prefs.getBoolean("personal_infomation_flag", false);
            // 개인정보 수집 동의시
            if(!PersonalInfoAgree){
                WiseLog.e(TAG, "===== PersonalInfoAgree empty =====");
                return;
            }

            // Map.get returns null for absent keys, so missing fields clear the values from the
            // previous push.
            c2dm_msg = data.get("msg");
            app_mode = data.get("mode");
            template_id = data.get("template_id");
            service_code = data.get("service_code");
            siteIp = data.get("server_ip");
            sitePort = data.get("mobile_port");
            siteUpdatePort = data.get("update_port");
            siteCode = data.get("site");
            siteSSLPort = data.get("ssl_port");
            phoneNumber = data.get("phoneNumber");
            String info_update = data.get("info_update");

            WiseLog.e(TAG, "c2dm_msg======>" + c2dm_msg + " || app_mode ======>" + app_mode
                    + " || template_id ======>" + template_id
                    + " || service_code ======>" + service_code
                    + " || info_update = " + info_update
                    + "phoneNumber " + phoneNumber);
            WiseLog.i(TAG, "사이트 정보 : "+siteCode+" // "+siteIp+" // "+sitePort+" // "+siteUpdatePort+" // "+siteSSLPort);

            V3MobilePlusCtl mV3MPlusCtl = V3MobilePlusCtl.getInstance(mContext.getApplicationContext());
            // Unlike the intent variant, this calls RmCtlV3MobilePlus directly and continues only
            // when it returns 101; the payload number must still equal the device number.
            int v3Result = mV3MPlusCtl.RmCtlV3MobilePlus(1, "YOUR_V3_LICENSE_KEY");
            if(v3Result == 101) {
                WiseLog.e(TAG, "GCM V3 설치 됨" + WMCommonUtil.isNotEmpty(phoneNumber));
                if(WMCommonUtil.isNotEmpty(phoneNumber)) {
                    WiseLog.e(TAG, "GCM V3 설치 됨" + phoneNumber.equals(WMCommonUtil.getPhoneInfo(mContext)));
                    if(phoneNumber.equals(WMCommonUtil.getPhoneInfo(mContext))) {
                        startWiseMobile();
                    } else {
                        WiseLog.e(TAG, "xxxxxxxx폰번호 다름 xxxxx");
                    }
                }
            } else {
                WiseLog.e(TAG, "GCM V3 설치 안됨");
            }

        } else if(action.equals(context.getPackageName()+".APS_SEND")){
            if(!getPhoneInfo()) return;
            String apsPacket = WMCommonUtil.makeAPSPacket(myPhoneNumber, service_code);
            wiseInstance = WiseSingleton.getInstance(context);
            Socket wvSocket = wiseInstance.getWiseSocket();
            WiseMobileSocket wmSocket = new WiseMobileSocket();
            if (wvSocket != null && wvSocket.isConnected()) {
                wmSocket.WVsock(wvSocket);
                try {
                    wmSocket.TCP_Send(context, apsPacket);
                    Intent pendIntent = new Intent();
                    pendIntent.setAction(context.getPackageName()+".CALL_ACTIVITY");
                    pendIntent.putExtra("START_ACTIVITY", data.get("APS_TEMPLATE"));

                    PendingIntent.getBroadcast(context, 0, pendIntent, 0).send();
                }catch(Exception e){
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onSuccess(int resultCode, int requestCode) {
        // Request codes come from the WebServerTask calls above: 1 for m_site_info.xml, which is
        // only logged, and 0 for version.xml, which triggers the comparison.
        switch (requestCode) {
            case 1:
                WiseLog.d(TAG, "======== mSiteinfo Xml download Success");
                break;
            case 0:
                WiseLog.d(TAG, "======== Version compare ======= "+siteCode);
                String wiseMobilePath = String.format("%s%s", WMConst.STORAGE_PAHT, "/wisemobile");
                String siteCodePath = String.format("%s%s/%s", WMConst.STORAGE_PAHT, "/wisemobile", siteCode);
                // siteCode comes from the push payload, so the path is confirmed to stay under the
                // wisemobile directory before any file is deleted or copied. For example, "A01"
                // resolves inside and continues, while "../x" resolves outside and stops here.
                if (!isInsideDir(wiseMobilePath, siteCodePath)) {
                    WiseLog.e(TAG, "invalid siteCode path " + siteCodePath);
                    break;
                }
                // versionFilePath is the site's stored copy and versionFilePath2 is the newly
                // downloaded shared file. When both exist, ResourceCompare compares them; when
                // only the old one exists, the download is requested again with request code 12.
                String versionFilePath = String.format("%s%s/%s/%s", WMConst.STORAGE_PAHT, "/wisemobile", siteCode, "version.xml");
                String versionFilePath2 = String.format("%s%s/%s", WMConst.STORAGE_PAHT, "/wisemobile", "version.xml");
                File versionFile = new File(versionFilePath);
                File versionFile2 = new File(versionFilePath2);
                if (versionFile.exists()) { // 비교 대상 파일이 존재하므로 새로 받은 파일과 비교한다.
                    WiseLog.d(TAG, "oldVersionXmlFile exists");
                    if (versionFile2.exists()) {
                        WiseLog.d(TAG, "newVersionXmlFile exists");
                        new ResourceCompare().startCompare(siteCode);
                    } else {
                        String url = WMPCommon.getVersionXmlUrl(siteIp, siteSSLPort, siteCode);
                        new WebServerTask(this).executor(url, String.valueOf(12));
                        WiseLog.e(TAG, "newVersionXmlFile non exists");
                    }

                } else {
                    WiseLog.e(TAG, "oldVersionXmlFile non exists");
                    // Without a stored copy, the site directory is deleted recursively so no stale
                    // resources remain. It is then recreated and the new version.xml is copied in
                    // as the baseline for the next comparison.
                    String newVersionXmlPath =  String.format("%s%s/%s", WMConst.STORAGE_PAHT, "/wisemobile", siteCode);
                    WiseLog.e(TAG, "siteCodePath " + newVersionXmlPath );
                    File file = new File(newVersionXmlPath);
                    if (file.exists()) {
                        WiseLog.e(TAG, "Version 이미지 삭제 DeleteRecursive ");
                        WMPCommon.DeleteRecursive(file);
                    }
                    if (versionFile2.exists()) {
                        WiseLog.e(TAG, "Version.xml 파일 복사 시작");
                        makeDirectory(newVersionXmlPath);
                        copyFile(versionFile2, versionFilePath);
                        WiseLog.e(TAG, "Version.xml 파일 복사 끝");
                    }
                }
                break;
        }
    }

    @Override
    public void onFail(int errorCode, int requestCode) {

    }

    /**
     * Both paths are made canonical so "." and ".." segments are resolved before comparing.
     * Appending the separator stops a sibling such as "wisemobileX" from matching "wisemobile",
     * and a path equal to the base itself returns false.
     */
    private boolean isInsideDir(String baseDir, String path) {
        try {
            String base = new File(baseDir).getCanonicalPath();
            String target = new File(path).getCanonicalPath();
            return target.startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }


}
