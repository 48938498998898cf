/*
 * Runs an Android service that holds a TCP link to a site server, decrypts the backtick-separated
 * packets it receives and turns them into screen launches, file downloads and reply packets.
 * onStartCommand stores the site settings from the first start and starts run() on a worker
 * thread, plus a keep-alive thread that sends a filler frame every two seconds while connected.
 * run() connects, fetches an AES key over HTTPS, does a length-prefixed opening exchange, then
 * reads frames and hands each to getDataAnalysis. getDataAnalysis sets shared flags
 * (callActionFlg, returnFlg, receiveFileEnd, xmlLostFlg, packetStr) that run(), wmConnect,
 * onSuccess and callActivity read afterwards. onDestroy sends an end packet, deletes working files
 * and unregisters the receivers.
 */
package kr.co.sellefen.wiseportal.library.service;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteCallbackList;
import android.os.RemoteException;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.widget.Toast;
import androidx.core.content.ContextCompat;

import com.ahnlab.v3mobileplus.interfaces.V3MobilePlusCtl;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Timer;

import kr.co.sellefen.wisemobile.common.WMCommonUtil;
import kr.co.sellefen.wisemobile.common.WMExecuteObject;
import kr.co.sellefen.wisemobile.common.WiseMobileSocket;
import kr.co.sellefen.wiseportal.library.ConnectErrorActivity;
import kr.co.sellefen.wiseportal.library.IvrForAppViewWarningActivity;
import kr.co.sellefen.wiseportal.library.IvrForAppViewWarningBannerActivity;
import kr.co.sellefen.wiseportal.library.LibraryInfomationSendTask;
import kr.co.sellefen.wiseportal.library.WebServerTask;
import kr.co.sellefen.wiseportal.library.common.DisplayUtil;
import kr.co.sellefen.wiseportal.library.common.SharedPreferenceUtil;
import kr.co.sellefen.wiseportal.library.common.WMConst;
import kr.co.sellefen.wiseportal.library.common.WMPCommon;
import kr.co.sellefen.wiseportal.library.common.WiseLog;
import kr.co.sellefen.wiseportal.library.common.WiseSingleton;
import kr.co.sellefen.wiseportal.library.link.OnDownLoadListener;
import kr.co.sellefen.wiseportal.library.link.WMInterface;
import kr.co.sellefen.wiseportal.library.link.WMSocketInterface;
import kr.co.sellefen.wiseportal.library.template.Template11;

/**
 * <PRE>
 * wisemobile service Class
 * </PRE>
 */
public class WMService extends BaseService implements Runnable, OnDownLoadListener {

    private static final String TAG = WMService.class.getSimpleName();
    /**
     * Message codes for mHandler; handleMessage switches on these values, and CHANAGE_NETWORK
     * falls through to the default branch.
     */
    private static final int SEND_MSG = 1;
    private static final int SERVICE_DESTROY = 2;
    private static final int CALL_ACTIVITY = 4;
    private static final int CHANAGE_NETWORK = 5;

    /**
     * Shared singleton that holds the socket, the list of downloaded files, the current and next
     * template names, and the remote and IVR flags; several methods fetch it again when it is
     * null.
     */
    protected WiseSingleton wiseInstance;

    /**
     * Created by reflection in onCreate. It is used from the socket thread, the keep-alive thread
     * and mHandler on the main thread; if creation throws, the exception is printed and this stays
     * null.
     */
    private WMSocketInterface wvSocket;

    /**
     * Loaded in run() once a connection is made. wmConnect reads it without a null check, so
     * wmConnect relies on run() having set it first.
     */
    SharedPreferences prefs;

    /**
     * Holds the startId of the latest onStartCommand. reStart starts a new socket thread only
     * while this is 1.
     */
    private int wm_nstartid = 0; /** Service Start 의 startId */
    /**
     * Loop condition of run(). It is cleared on connect failure, on a failed opening exchange and
     * in onDestroy, and any of these ends the socket thread.
     */
    private boolean wm_bservice = false;
    /**
     * Becomes true only after the opening exchange succeeds. The keep-alive thread sends frames
     * and the receive loop runs only while it is true.
     */
    private boolean wm_bconnect = false;
    /**
     * During the opening exchange, true means no usable reply has arrived yet, so run() sends the
     * id packet again (at most twice).
     */
    private boolean wm_btimeout = true;
    /**
     * Open only between a file's "S" chunk and its "E" chunk, as handled in receiveFile;
     * downloadwrite is skipped while it is null.
     */
    private FileOutputStream m_fos = null;

    // 사이트 정보
    private String site_ip = null;
    /**
     * The site fields are read from the intent only when startId is 1; later starts keep the first
     * values.
     */
    private String site_port = null;
    private String site_update_port = null;
    private String site_code = null;
    private String site_dir;

    /**
     * 휴대폰 번호
     */
    private String phoneNumber;

    // APS 모드 여부
    private boolean aps_mode = false;

    // 소켓 연결 여부
    private boolean socketConnectFlg = false;

    // 전달받은 PACKET
    public StringBuffer str = new StringBuffer();

    /**
     * Packet waiting to be sent. run() and wmConnect send it whenever returnFlg is true and then
     * clear returnFlg.
     */
    public String packetStr = "";

    // 돌려줄 데이터가 있는지 여부
    public boolean returnFlg = false;

    // 파일 수신 완료 여부
    public boolean receiveFileEnd = false;

    // 파일 종류 (템플릿 or 데이터)
    private String fileType = "";

    // Activity 호출 여부
    public boolean callActionFlg = false;

    // 템플릿, DATA XML 파일명 (템플릿 명-TID-TRACKING ID)
    public String requestFileName = "";

    // 요청 템플릿 명
    public String requestTemplateId = "";

    // 소켓 데이터 변수
    byte[] btBuff = new byte[2048];

    public String dataFileName; // 설문 내역 전송할때 사용하는 데이터 파일명
    /**
     * Set by getDataAnalysis when a screen needs a data XML; while true, a finished template
     * download is followed by a data request instead of opening the screen.
     */
    public boolean dataFileFlg; // true : dataFileName 에 값이 있음.

    /**
     * When true, callActivity resets the singleton's total send data before opening a screen.
     * Requests whose id starts with "address" set it false, and it stays false until a packet
     * handler sets it back to true.
     */
    boolean totalSendDataInitFlg = true;

    // 재접속 타이머
    Timer mTimer = null;

    private NetworkInfo netInfo = null;
    /**
     * Comes from the intent, then is overwritten by each packet's category: A with class 2, and B,
     * set IVR; C sets STANDALONE; D sets AGENT.
     */
    private String app_state;

    /**
     * SSO payload from the start intent. It is also stored in preferences, where wmConnect and the
     * J packet handler read it.
     */
    private String sso_data; // SSO 데이터

    /*********************************************
     * AIDL용 부분
     *********************************************/

    final RemoteCallbackList<RemoteServiceCallback> mCallbacks = new RemoteCallbackList<RemoteServiceCallback>();

    /**
     * Incremented by reStart and passed on as RETRY_COUNT. It is reset to 0 once an AES key has
     * been obtained.
     */
    private int mRetryCnt = 0; // 현재 재접속 반복 횟수
    /**
     * Number of file downloads started by requestFile that have not reported back yet. onSuccess
     * and onFail act only when it drops to 0.
     */
    private int mDownLoadCnt = 0; // DownLoad call Cnt
    /**
     * Keeps registerReceiver and unregisterReceiver paired, so receivers are never registered
     * twice or unregistered while not registered.
     */
    private boolean mRecevierFlag = false;
    /**
     * Loop condition of the keep-alive thread; cleared in onDestroy and when a keep-alive send
     * fails.
     */
    private boolean runService = false;
    /**
     * Set when a read fails on a live connection. The next wmConnect then sends a fresh A3 packet
     * and clears the flag.
     */
    private boolean restartService = false;
    /**
     * While true, run() waits in a 1 ms sleep loop after handling a packet. onSuccess, onFail or
     * mRequestHandler clear it once the missing template download has finished.
     */
    private boolean xmlLostFlg = false; // XML 파일 수신 여부
    /**
     * Set when an A/2/3 template request goes past the consent check.
     */
    private boolean isStartFlg = false; // 패킷 A흐름중 3:템플릿 요청 패킷 처리 여부

    /**
     * Static flag that onCreate resets to false. getDataAnalysis shows the consent popup while it
     * is false, and goOnPacketProcess continues only once it is true.
     */
    public static boolean IS_NETWROK_USAGE_USER_ACCEPT;
    private static boolean OPTION_IS_NETWORK_USAGE_POPUP = true;

    private V3MobilePlusCtl mV3MPlusCtl = null;
    private String V3AuthKey = "V3_AUTH_KEY_PLACEHOLDER";
    /**
     * 1000 * 4 milliseconds, i.e. 4 seconds.
     */
    private int mRetrySecond = 1000 * 4; // 재 접속 시간 S
    /**
     * Copy of the last packet that reached analysis, in text and in decrypted byte form.
     * goOnPacketProcess replays it after the consent popup answers.
     */
    private String mLastReceiveData = null;
    private byte[] mLastReceiveAesKeyBuffer = null;
    /**
     * Records which packet kind started the pending template download, so that onSuccess knows
     * which follow-up to run.
     */
    private PacketType mPacketType = PacketType.NONE;
    /**
     * Template file opened most recently. callActivity compares against it to avoid reopening
     * template 11 while its secure keyboard is up.
     */
    private String lastTemplateFileName = null;
    /**
     * File name from the latest "S" chunk; SEND_MSG passes it to the registered AIDL callbacks.
     */
    private String m_downloadfilename;
    private String site_ssl_port;
    private String aps_template;

    String sdata = null;
    String sdataTemp = "";
    /**
     * b_endE1 lets a class 2 "E" packet trigger activityFinish. It is cleared by "agent"/"pass"
     * packets and by an "agent" file request, and nothing in this class sets it back to true.
     */
    boolean b_endE1 = true;
    /**
     * Recomputed for every received packet in run(); false means the packet is skipped without
     * analysis.
     */
    boolean b_start = true;

    /**
     * Packet kinds that can start a template download; NONE means no download has been started
     * yet.
     */
    private enum PacketType {
        PACKET_A3, PACKET_B1, PACKET_D1, PACKET_D2, NONE
    }

    /**
     * Returns the binder only for the action packageName + ".service.RemoteService". Any other
     * action gets null, so no binding is made.
     */
    @Override
    public IBinder onBind(Intent intent) {
        WiseLog.e(TAG, "onBind =>" + intent.getAction());
        if (intent.getAction().equals(getPackageName() + ".service.RemoteService")) {
            return mBinder;
        }
        return null;
    }

    /**
     * Reads the phone number first; getPhoneInfo may call stopSelf, but the rest of onCreate still
     * runs. The socket object is created here, before onStartCommand can start any thread that
     * uses it.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        IS_NETWROK_USAGE_USER_ACCEPT = false;
        wiseInstance = WiseSingleton.getInstance(getApplicationContext());
        getPhoneInfo();
        WiseLog.i(TAG, "WiseMobie service onCreate(): 소켓을 생성합니다요~");
        try {
            // Creates the socket by reflection through a no-argument constructor; either caught
            // exception leaves wvSocket null.
            wvSocket = (WMSocketInterface) WiseMobileSocket.class.newInstance();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        //Display 최적화
        DisplayUtil.initDisplayMode(this);
    }

    /**
     * Tears the session down in a fixed order: end packet, flags, delayed socket close, file
     * cleanup, singleton reset, callbacks, screens, receivers, and finally a refresh of the
     * site-info file.
     */
    @Override
    public void onDestroy() {
        WMPCommon.n_startType = 0;
        WiseLog.w(TAG, "######################### service onDestroy() app_state : " + app_state + " ######################### ");
        // The end packet is sent while the socket is still open; the close is queued only
        // afterwards.
        String packet = String.valueOf(WMCommonUtil.makeEndPacket(phoneNumber));

        try {
            wvSocket.TCP_Send(this, packet);
        } catch (Exception e) {
            e.printStackTrace();
        }

        wm_bservice = false;
        wm_bconnect = false;
		/* 타임아웃 */
        wm_btimeout = false;
        // The close runs on mHandler about 100 ms later, after the end packet above has been
        // handed to the socket.
        mHandler.sendEmptyMessageDelayed(SERVICE_DESTROY, 100);

        // 다운 로드 파일을 삭제한다.
        int nCount = wiseInstance.getDownloadFileList().size();
        // Deletes the files that D/10 packets downloaded for viewing. This must run before init()
        // below, because the list lives in the singleton.
        if (nCount != 0) {
            for (int i = 0; i < nCount; i++) {
                String fileName = wiseInstance.getDownloadFileList().get(i);
                WMCommonUtil.deleteFile(fileName);
            }
        }

        // Resets the singleton's shared state after its download list has been used.
        wiseInstance.init();

        WiseLog.i(TAG, "========> DATA XML 삭제 <========");
        WMCommonUtil.deleteFile(String.valueOf(WMCommonUtil.workPath("dataxml")));
        WiseLog.i(TAG, "========> temp 폴더삭제 <========");
        WMCommonUtil.deleteFile(String.valueOf(WMCommonUtil.workPath("temp")));

        // Drops every AIDL callback. Any SEND_MSG still queued is removed right below, so no
        // broadcast runs on the killed list.
        mCallbacks.kill();

        // 파일 다운받을때 호출되는 Handler 제거.
        mHandler.removeMessages(SEND_MSG);
        wiseInstance.setRemoteFlg(false);

        /** SharedPreferenceUtil */
        SharedPreferenceUtil.getStringPreference(this, "app_start1.0.0");

        // socketConnectFlg is set only when connecting or the opening exchange failed. In that
        // case activityFinish also checks the network and may show ConnectErrorActivity; otherwise
        // only the finish broadcast is sent.
        if (socketConnectFlg) {
            activityFinish();
        } else {
            Intent finishIntent = new Intent("wisemobile.wiseMobile.ACTIVITY_FINISH");
            finishIntent.setPackage(getPackageName());
            sendBroadcast(finishIntent);
        }
        // V3 정리
        closeV3();

        // Safe even when startId 1 never arrived, because the helper unregisters only when
        // mRecevierFlag is set.
        unregisterReceiver();

        runService = false;

        // closeV3 reassigns wiseInstance, so this check normally finds it set.
        if (wiseInstance == null) {
            wiseInstance = WiseSingleton.getInstance(getApplicationContext());
        }

        // 사이트 정보 XML 파일 다운로드
        String i_fileName = "m_site_info.xml";
		String i_site_ip = wiseInstance.getSiteIp();
        String site_ssl_port = String.valueOf(wiseInstance.getSiteSSLPort());
		String i_site_code = wiseInstance.getSiteCode();

        String m_SiteUrl = "https://" + i_site_ip + ":" + site_ssl_port + File.separator
                + i_site_code + File.separator + i_fileName;
        String m_downloadfile = WMConst.STORAGE_PAHT + File.separator + "/wisemobile"
                + File.separator + "siteinfo" + File.separator + i_site_code;
        int e_code = 1;

        // Starts the download with the URL, the code 1 as a string, and the site-info folder for
        // this site code as the target.
        WebServerTask webServerTask = new WebServerTask(null);
        webServerTask.executor(m_SiteUrl, String.valueOf(e_code), m_downloadfile);

        wiseInstance.setIvrFlg(false);

        super.onDestroy();
    }

    /**
     * LifeCycle 관련
     **/
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        WiseLog.w(TAG, "########### service onStartCommand() - startId : " + startId + " || flags : " + flags + " ###########" + intent);

        // service 재시작인 경우 감지.
        if (intent == null) {

            // Without an intent there are no extras to read, so the service stops itself and asks
            // not to be restarted.
            stopSelf();
            return START_NOT_STICKY;
        }

        // startId 1 marks the first start since creation. Only then are site settings read,
        // receivers registered and threads started; later starts only refresh the mode, state,
        // return flag and packet.
        wm_nstartid = startId;
        WiseLog.e(TAG, "startId   " + startId);
        Bundle b = intent.getExtras();
        // getExtras is used without a null check, so every start intent must carry extras.
        if (startId == 1) {
            site_code = b.getString("SITE_CODE");
            site_dir = site_code;
            site_ip = b.getString("SITE_IP");
            site_port = b.getString("SITE_PORT");
            site_update_port = b.getString("SITE_UPDATE_PORT");
            site_ssl_port = b.getString("SITE_SSL_PORT");
            aps_template = b.getString("APS_TEMPLATE");
            mRetryCnt = b.getInt("RETRY_COUNT");
            sso_data = b.getString("SSO_DATA");

            // The SSO payload is persisted so that wmConnect can send it as a J/1 packet after
            // connecting, until a J packet clears it.
            SharedPreferences pref = getSharedPreferences("wisemobile_preference", 0);
            if (WMPCommon.isNotEmpty(sso_data)) {
                SharedPreferences.Editor edit = pref.edit();
                edit.putString("sso_data", sso_data);
                edit.commit();
            }

            // 리시버 등록
            registerReceiver();

            WiseLog.i(TAG, "SITE_CODE : " + site_code + " || IP : " + site_ip + " || PORT : " + site_port + " || UPDATE_PORT : " + site_update_port + " || APS_TEMP : " + aps_template + " || SITE_SSL_PORT : " + site_ssl_port);
        }
        // These values are read on every start. Because returnFlg and packetStr are shared fields,
        // a later start makes the running socket thread send PACKET on its next loop pass.
        aps_mode = b.getBoolean("APS_MODE", false);
        app_state = b.getString("APP_STATE");
        returnFlg = b.getBoolean("RETURN_FLG");
        WiseLog.i(TAG, "앱 실행 지점 : " + app_state);

        packetStr = b.getString("PACKET");

        wm_bservice = true;

        // A new Thread object is made on every start, but it is started only in the startId 1
        // branch below.
        Thread thread = new Thread(this);

        if (startId == 1) {
            runService = true;
            WiseLog.i(TAG, "소켓 스레드 start()");
            WiseLog.e(TAG, "aps_mode = " + aps_mode);
            // APS 모드일 때
            if (app_state.equals("AGENT") && aps_mode) {
                // In APS mode under AGENT, the template id is the part of aps_template before the
                // first "-" (e.g. "21-1-3-x" gives "21"). callActionFlg then makes wmConnect open
                // that screen once connected.
                requestTemplateId = aps_template.split("-", -1)[0];
                callActionFlg = true;
            }
            thread.start();

            // 연결 중 2초마다 빈 패킷을 전송하는 Thread
            Thread thread_dummy = new Thread(new Runnable() {
                @Override
                public void run() {
                    // Keep-alive loop: while runService is true and the link is up, it sends a
                    // four-byte frame every two seconds. A failed send shuts both loops down
                    // unless WMConst.isDownload is set.
                    WiseLog.w(TAG, "==============> DummyThread start");
                    while (runService) {
                        if (wm_bconnect) {
                            try {
                                Thread.sleep(2 * 1000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            // 빈 패킷 전송
                            byte[] byteData = new byte[4];
                            // The frame is four ASCII '0' characters, i.e. "0000".
                            Arrays.fill(byteData, (byte) '0');
                            // A false return from TCP_Send is treated as a dead link.
                            if (!wvSocket.TCP_Send(getApplicationContext(), byteData, byteData.length, "")) {
                                // While WMConst.isDownload is true, a failed keep-alive is ignored
                                // and the loop keeps trying.
                                if (!WMConst.isDownload) {
                                    WiseLog.w(TAG, "************* service onDestroy() Call Catch");
                                    String packet = String.valueOf(WMCommonUtil.makeEndPacket(phoneNumber));

                                    try {
                                        wvSocket.TCP_Send(getApplicationContext(), packet);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    wm_bservice = false;
                                    wm_bconnect = false;
                                    /* 타임아웃 */
                                    wm_btimeout = false;
                                    wvSocket.TCP_Close();
                                    WiseLog.i(TAG, "소캣 연결 끊음");

                                    runService = false;
                                    wm_bconnect = false;
                                }
                            }
                        }
                    }
                    WiseLog.w(TAG, "==============> DummyThread end");
                }
            });
            // Only one keep-alive thread is started per service instance, because this branch runs
            // only for startId 1.
            thread_dummy.start();
        }

        // If the process is killed, the system restarts the service and delivers the last intent
        // again, so the site extras are available on that restart.
        return START_REDELIVER_INTENT;
    }

    /**
     * Opens m_fos for the file named in an "S" chunk. The target depends on fileType: TEMPLATE
     * goes under the site folder in a subfolder named by the first three dash parts of the name,
     * anything else goes under "dataxml".
     */
    public void downLoadOpen(String filename, String site_dir) {
        String state = Environment.getExternalStorageState();
        String root;
        // Falls back to "/" as root when external storage is not mounted.
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            root = String.valueOf(WMCommonUtil.rootPath());
        } else {
            root = "/";
        }
        StringBuffer path = new StringBuffer(root);
        // baseDir is the folder the final path must stay inside; the check below compares against
        // it.
        String baseDir = fileType.equals("TEMPLATE") ? root + site_dir : root + "dataxml";

        if (fileType.equals("TEMPLATE")) {
            // Template names need at least three dash-separated parts. For "11-2-3-7.xml" under
            // site ABC the path is root + "ABC/11-2-3/11-2-3-7.xml".
            String temp[] = filename.split("-");
            path.append(site_dir).append("/");

            int templateId_Length = 3;
            for (int i = 0; i < templateId_Length; i++) {
                path.append(temp[i]);

                if (i != templateId_Length - 1) {
                    path.append("-");
                }
            }
            path.append("/").append(filename);
        } else { // DATA XML
            path.append("dataxml").append("/").append(filename);
        }

        String path2 = path.toString();

        WiseLog.i(TAG, "#### XMLFile Down Path : " + path2);

        File file2 = new File(path2);

        // Rejects names such as ones containing "../" that resolve outside baseDir. m_fos is then
        // left unopened, so the following "I" chunks write nothing.
        if (!isInsideDir(file2, new File(baseDir))) {
            WiseLog.i(TAG, "#### XMLFile Down Path is not under : " + baseDir);
            return;
        }

        // mkdir creates only the last folder level. If it cannot be made, opening the stream below
        // fails and is logged, leaving m_fos null.
        File dfile2 = new File(file2.getParent());
        dfile2.mkdir();

        try {
            // Opening the stream truncates any existing file, so a file that is downloaded again
            // replaces the old copy.
            m_fos = new FileOutputStream(file2);
        } catch (Exception e) {
            WiseLog.i(TAG, e.getMessage());
        }
    } // end of downLoadOpen();

    /**
     * Compares canonical paths, which resolves "." and "..". A separator is appended to the folder
     * so that "/x/dataxml2/a" does not count as inside "/x/dataxml". Any IOException counts as
     * outside.
     */
    private static boolean isInsideDir(File file, File dir) {
        try {
            String dirPath = dir.getCanonicalPath();
            String filePath = file.getCanonicalPath();
            return filePath.startsWith(dirPath.endsWith(File.separator) ? dirPath : dirPath + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * m_fos is always nulled, even if close throws, so later writes without a new open do nothing.
     */
    public void downloadclose() {
        try {
            if (m_fos != null)
                m_fos.close();
        } catch (Exception e) {
            WiseLog.i(TAG, e.getMessage());
        } finally {
            m_fos = null;
        }
    }

    /**
     * Writes size bytes from tmp starting at pos; write errors are printed and the download
     * continues.
     */
    public void downloadwrite(byte[] tmp, int pos, int size) {
        try {
            if (m_fos == null)
                return;
            m_fos.write(tmp, pos, size);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the screen for the current requestFileName; the parameter is the template id (callers
     * pass requestTemplateId). The command names close, keypad and smartarsoff are handled here,
     * anything else goes to TEMPLATE_SERVICE. Afterwards the request flags are always reset.
     */
    @SuppressLint("NewApi")
    public void callActivity(final String requestFile) {

        WiseLog.i(TAG, " Activity 호출!!!!!!!!!!!!!!");

        Context context = getApplicationContext();

        // totalSendData 를 초기화한다.
        if (requestFile.matches("address.*")) {
            // Ids starting with "address" keep the accumulated send data; all others clear it
            // first.
            totalSendDataInitFlg = false;
        }

        if (totalSendDataInitFlg) {
            wiseInstance.initTotalSendData();
            totalSendDataInitFlg = true;
        }

        WiseLog.w(TAG, "서버에서 넘기는 데이터 - requestFileName:" + requestFileName + " // DATA_FLG : " + dataFileFlg + " // dataFileName : " + dataFileName);

        // With an empty file name nothing is opened, but the flag reset below still runs.
        if (WMPCommon.isNotEmpty(requestFileName)) {
            // "close" brings up the call screen and asks all library screens to finish.
            if (requestFileName.toLowerCase().equals("close")) {
                TelephonyManager telMgr = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
                WMCommonUtil.showCallScreen(context);

                WiseLog.d(TAG, "close packet");
                Intent finishIntent = new Intent("wisemobile.wiseMobile.ACTIVITY_FINISH");
                finishIntent.setPackage(getPackageName());
                context.sendBroadcast(finishIntent);
            } else if (requestFileName.toLowerCase().equals("keypad")) {
                TelephonyManager telMgr = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
                WMCommonUtil.showCallScreen(this);
            } else if (requestFileName.toLowerCase().equals("smartarsoff")) {
                TelephonyManager telMgr = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
                WMCommonUtil.showCallScreen(this);
                try {
                    Thread.sleep(100);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                WiseLog.d(TAG, "smartArssOff STart");

                Intent finishIntent = new Intent("wisemobile.wiseMobile.ACTIVITY_FINISH");
                context.sendBroadcast(finishIntent);

                // Stopping this service here triggers onDestroy, so the rest of the session
                // teardown happens there.
                Intent bunnerIntent = new Intent(this.getPackageName() + ".WMSERVICE");
                bunnerIntent.setPackage(this.getPackageName());
                this.stopService(bunnerIntent);

                String activityName = String.valueOf(WMCommonUtil.checkRunningActivity(context, "IvrForAppViewWarningBannerActivity"));
                boolean isRunResult = Boolean.parseBoolean(activityName);

                Intent moveIntent = new Intent(context, IvrForAppViewWarningBannerActivity.class);
                moveIntent.putExtra("URL", "post_data");
                moveIntent.putExtra("TYPE", "MenuFinishSmartArsOff");
                moveIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                moveIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                moveIntent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);

                context.startActivity(moveIntent);

            } else {
                // For template 11, the request is skipped when the same file is asked for again
                // while Template11.isSecureKeyboard is set. A different file clears that flag and
                // is opened.
                boolean isTemplate11 = true;
                if (requestTemplateId != null && requestTemplateId.equals("11")) {
                    if (lastTemplateFileName != null) {
                        if (lastTemplateFileName.equals(requestFileName)) {
                            if (Template11.isSecureKeyboard) {
                                isTemplate11 = false;
                            }
                        } else {
                            Template11.isSecureKeyboard = false;
                        }
                    }
                }
                lastTemplateFileName = requestFileName;
                if (isTemplate11) { // 동일 11템플릿에서 보안키패드 열려있는지 체크
                    // service로 보낸다
                    Intent intent = new Intent(context.getPackageName() + ".TEMPLATE_SERVICE");
                    // The screen itself is drawn by the template service; these extras carry
                    // everything it needs, including the data file name when dataFileFlg is set.
                    intent.setPackage(getPackageName());
                    intent.putExtra("PHONE_NUMBER", phoneNumber);
                    intent.putExtra("REQUEST_FILE_NAME", requestFileName);
                    intent.putExtra("APP_STATE", app_state);
                    intent.putExtra("SITE_DIR", site_dir);
                    intent.putExtra("DATA_FLG", dataFileFlg);
                    intent.putExtra("DATA_FILE_NAME", dataFileName);
                    intent.putExtra("SITE_IP", site_ip);
                    intent.putExtra("SITE_UPDATE_PORT", site_update_port);

                    // After the start, the file name is stored as the next template; C and D
                    // packets that name "empty" fall back to it.
                    WMCommonUtil.startService(context, intent);

                    // 현재 템플릿 XML 파일명 setting(전송 데이터를 처리하기 위함)
                    wiseInstance.setNextTemplateXml(requestFileName);
                }
            }
        }
        // flag setting
        callActionFlg = false;
        // Clears the request state so the same packet cannot open the screen twice; the next
        // packet has to set these flags again.
        returnFlg = false;
        receiveFileEnd = false;
        dataFileFlg = false;
        dataFileName = "";
        requestFileName = "";
        wiseInstance.setActivityHold(false);
        // In STANDALONE mode, every request except "submit_warning" also sends the finish
        // broadcast when checkRunningActivity reports a running screen.
        if (app_state.equals("STANDALONE") && (!requestFile.equals("submit_warning"))) {
            String activityName = String.valueOf(WMCommonUtil.checkRunningActivity(this, "*"));
            boolean isRunResult = Boolean.parseBoolean(activityName);

            if (isRunResult) {
                Intent finishIntent = new Intent("wisemobile.wiseMobile.ACTIVITY_FINISH");
                finishIntent.setPackage(getPackageName());
                context.sendBroadcast(finishIntent);
            }
        }
    }

    /**
     * Runs on the looper of the thread that created the service. Work posted here from the socket
     * thread, such as closing the socket and calling AIDL clients, is therefore done on that
     * thread.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Posted with a 100 ms delay by onDestroy.
                case SERVICE_DESTROY: {
                    wvSocket.TCP_Close();
                    WiseLog.i(TAG, "소캣 연결 끊음");
                    break;
                }
                case SEND_MSG: {
                    // Broadcast to all clients the new value.
                    final int N = mCallbacks.beginBroadcast();

                    // beginBroadcast and finishBroadcast must be paired; each live callback
                    // receives the name of the last downloaded file.
                    WiseLog.e(TAG, "mCallbacks.beginBroadcast() ========> " + N);
                    for (int i = 0; i < N; i++) {
                        try {
                            mCallbacks.getBroadcastItem(i).sendData(m_downloadfilename);
                        } catch (RemoteException e) {
                            // The RemoteCallbackList will take care of removing
                            // the dead object for us.
                        }
                    }
                    mCallbacks.finishBroadcast();
                    break;
                }
                // Sent by mReceiver. The id is the first dash part of the file name, so
                // "11-2-3-7.xml" opens template "11".
                case CALL_ACTIVITY: {
                    if (msg.obj != null) {
                        String rfName = (String) msg.obj;
                        WiseLog.e(TAG, "================= callActivity : " + rfName);

                        // Overwrites any file name the socket thread set, because callActivity
                        // reads the field.
                        requestFileName = rfName;
                        String[] temp = requestFileName.split("-", -1);
                        requestTemplateId = temp[0];
                        callActivity(requestTemplateId);
                    }
                    break;
                }
                // Network-change messages reach only the base Handler, which does nothing with
                // them.
                case CHANAGE_NETWORK:
                default:
                    super.handleMessage(msg);
                    break;
            }
        }
    };

    /**
     * Moves CALL_ACTIVITY broadcasts onto mHandler, carrying the START_ACTIVITY extra as the file
     * name.
     */
    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            WiseLog.d(TAG, "======= Receiver intent : " + intent.getAction());

            if (intent.getAction().equals(getPackageName() + ".CALL_ACTIVITY")) {

                // Handler로 메시지 보냄
                mHandler.sendMessage(mHandler.obtainMessage(CALL_ACTIVITY, intent.getStringExtra("START_ACTIVITY")));
            }

        }
    };

    /**
     * Registered for packageName + ".CHANGE_NETWORK". Wi-Fi is checked before mobile, and the
     * message it posts is ignored by mHandler.
     */
    BroadcastReceiver netReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager conn = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

            final NetworkInfo wimax = conn.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            final NetworkInfo mobile = conn.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            if (wimax.isConnected()) {
                mHandler.sendMessage(mHandler.obtainMessage(CHANAGE_NETWORK, intent.getStringExtra("CHANGE_WIFI")));
            } else if (mobile.isConnected()) {
                mHandler.sendMessage(mHandler.obtainMessage(CHANAGE_NETWORK, intent.getStringExtra("CHANGE_MOBILE")));
            }
        }
    };

    /**
     * Fires when the consent popup reports back, then replays the held packet.
     */
    BroadcastReceiver mPopupResultReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            WMService.this.goOnPacketProcess();
        }
    };

    /**
     * Listens to phone-state changes. When the state becomes IDLE it clears the IVR flag and stops
     * both services.
     */
    BroadcastReceiver callReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            WiseLog.d(TAG, "WMRECEIVER : " + intent.getAction());
            String state = intent.getExtras().getString(TelephonyManager.EXTRA_STATE);

            // The state is compared to EXTRA_STATE_IDLE; ringing and off-hook changes are ignored.
            if (WMCommonUtil.isNotEmpty(state) && state.equals(TelephonyManager.EXTRA_STATE_IDLE)) {
                wiseInstance.setIvrFlg(false);
                closeService();
            }
        }
    };

    /**
     * Stops this service through its ".WMSERVICE" action and the template service through
     * ".TEMPLATE_SERVICE".
     */
    private void closeService() {
        Intent intent = new Intent(getApplicationContext().getPackageName() + ".WMSERVICE");
        intent.setPackage(getApplicationContext().getPackageName());
        getApplicationContext().stopService(intent);

        Intent intent2 = new Intent(getApplicationContext().getPackageName() + ".TEMPLATE_SERVICE");
        intent2.setPackage(getApplicationContext().getPackageName());
        getApplicationContext().stopService(intent2);
    }

    /**
     * Restarts the session with a fresh start intent that carries an A/3 packet and RETURN_FLG
     * true, so that packet is sent as soon as wmConnect runs.
     */
    private void reStart() {
        mRetryCnt++;
        WiseLog.d(TAG, "restart START!!!");

        // Returns early only when a connect failure has been recorded and there is no site IP to
        // reconnect to.
        if (socketConnectFlg) {
            WiseLog.e(TAG, "$$$$$$$$$$$$$$ 현재 접속 IP : " + site_ip);
            if (WMPCommon.isEmpty(site_ip)) {
                return;
            }
        }

        WiseLog.e(TAG, "$$$$$$$$$$$$$$ 재 접속 IP : " + site_ip);

        Intent intent = new Intent(getPackageName() + ".WMSERVICE");
        intent.setPackage(getPackageName());
        intent.putExtra("SITE_CODE", site_code);
        intent.putExtra("SITE_IP", site_ip);
        intent.putExtra("SITE_PORT", site_port);
        intent.putExtra("SITE_UPDATE_PORT", site_update_port);
        intent.putExtra("SITE_SSL_PORT", site_ssl_port);
        intent.putExtra("APP_STATE", app_state);
        // Same first packet that wmConnect sends after an error restart.
        String packet = String.valueOf(WMCommonUtil.makePacket(phoneNumber, "1", "A", "3", ""));
        intent.putExtra("PACKET", packet);
        intent.putExtra("SSO_DATA", sso_data);
        intent.putExtra("RETURN_FLG", true);
        intent.putExtra("RETRY_COUNT", mRetryCnt);

        WMCommonUtil.startService(this.getApplicationContext(), intent);

        // A thread is started here only while wm_nstartid is still 1, because for later start ids
        // onStartCommand starts no threads.
        Thread restart_Thread = new Thread(this);
        if (wm_nstartid == 1) {
            WiseLog.i(TAG, "소켓 스레드 start()");

            restart_Thread.start();
        }
    }

    /**
     * 단말 정보 Setting
     */
    private void getPhoneInfo() {

        // Without a phone number the service stops itself; every packet this class builds includes
        // it.
        phoneNumber = WMPCommon.getPhoneInfo(this.getApplicationContext());

        WiseLog.d(TAG, "phoneNumber = " + phoneNumber);
        /* 전화번호를 넣어주지 않으면 서비스 스톱 */
        if (WMPCommon.isEmpty(phoneNumber)) {
            this.stopSelf();
        }
    }

    // 파일 수신 리스너
    @Override
    public void onFail(int step, int retry) {
        // Counts down like onSuccess. When the last download fails, the screens are finished and
        // run() is released from its wait.
        mDownLoadCnt--;
        if (mDownLoadCnt == 0) {
            activityFinish();
            xmlLostFlg = false;
        }
    }

    // 파일 수신 리스너
    @Override
    public void onSuccess(int step, int retry) {
        // When the last pending download succeeds, mPacketType picks the follow-up. A3 opens the
        // screen. B1 and D1/D2 either queue a data request in packetStr or open the screen.
        mDownLoadCnt--;
        WiseLog.d(TAG, "====== downLoad count = " + mDownLoadCnt);
        if (mDownLoadCnt == 0) {
            WiseLog.i(TAG, "==== Donwload Success TemplateId : " + requestFileName);
            // Recomputes the id from the file name the download was for.
            requestTemplateId = requestFileName.split("-", -1)[0];

            // 데이터가 필요한 화면은 리턴한다.
            switch (mPacketType) {
                // An A3 request needs no data file, so the screen opens directly.
                case PACKET_A3:
                    // flag setting
                    returnFlg = false;
                    receiveFileEnd = true;
                    break;
                // For B1 with data file "d.xml", packetStr becomes makePacket(phone, "1", "B",
                // "5", "d.xml") and returnFlg is set; the screen then opens after that data file's
                // "E" chunk.
                case PACKET_B1:
                    if (dataFileFlg) {
                        WiseLog.i(TAG, "dataFileName : " + dataFileName);
                        packetStr = String.valueOf(WMCommonUtil.makePacket(phoneNumber, "1", "B", "5", dataFileName));
                        // flag setting
                        receiveFileEnd = false;
                        returnFlg = true;
                    } else {
                        returnFlg = false;
                    }
                    break;
                // Same as B1, but the data request packet uses category D.
                case PACKET_D2:
                case PACKET_D1:
                    if (dataFileFlg) {
                        packetStr = String.valueOf(WMCommonUtil.makePacket(phoneNumber, "1", "D", "5", dataFileName));
                        // flag setting
                        receiveFileEnd = false;
                        returnFlg = true;
                    } else {
                        returnFlg = false;
                    }
                    break;
            }

            // With mPacketType NONE the switch changes nothing, so the screen opens unless
            // returnFlg was already set.
            if (!returnFlg) {
                callActivity(requestTemplateId);
            }
            // Cleared last, so that run() leaves its wait only after the flags above are set.
            xmlLostFlg = false;
        }
    }

    /**
     * 소켓 스레드
     */
    public void run() {

        // Frame buffer. It grows when a frame does not fit and keeps its larger size for later
        // frames.
        byte[] receiveBuffer = new byte[1024 * 2];

        // One pass per connection: connect, get the key, do the opening exchange, read frames
        // until the link drops, close, and start again while wm_bservice is true.
        while (wm_bservice) {

            // A plain break here ends only this loop. When the key download fails, wm_bconnect
            // stays false, the receive loop is skipped and the outer loop reconnects.
            connectLoop:
            while (wm_bservice && !wm_bconnect) {
                // A connect failure ends the whole service, not just this pass.
                if (!wvSocket.TCP_Connect(site_ip, site_port)) { // 연결 실패
                    WiseLog.d(TAG, "소켓 연결 실패 - 서버 반응 없음");
                    wm_bconnect = false;
                    wm_btimeout = false;
                    socketConnectFlg = true;
                    wm_bservice = false;
                    restartService = false;
                    WMPCommon.AES_KEY = null;
                    stopSelf();
                    break;
                }

                // Tells listeners the network link is back.
                Intent i = new Intent("wisemobile.wiseMobile.NETWORK_RESTART");
                i.setPackage(getPackageName());
                sendBroadcast(i);

                WiseLog.i(TAG, "wvSocket.getInetAddress() : " + wvSocket.getInetAddress().toString());

                // Cancels any pending five-minute stop from a previous connection.
                clearHandler();
                prefs = getSharedPreferences("wisemobile_preference", 0);

                if (wiseInstance == null) {
                    wiseInstance = WiseSingleton.getInstance(this.getApplicationContext());
                }

                String registration_id = prefs.getString("REGISTRATION_ID", "");

                WiseLog.i(TAG, "======= SITE IP = " + site_ip + " | SSL PORT = " + site_ssl_port);

                String versionName = String.valueOf(WMCommonUtil.getAppVersionName(this));

                String ssl_url = String.valueOf(WMCommonUtil.getSSLUrl(site_ip, site_ssl_port));

                // AES KEY 발급
                byte[] b = WMCommonUtil.downloadKey(ssl_url, registration_id, phoneNumber, versionName);

                // Without a key nothing can be decrypted, so this pass is abandoned.
                if (b == null) {
                    break;
                }
                WMPCommon.AES_KEY = b;

                // The raw socket is shared through the singleton and used below for read timeouts.
                Socket socket = wvSocket.TCP_GetSock();
                wiseInstance.setWiseSocket(socket);

                /* 타임아웃 체크 */
                wm_btimeout = true;
                // A key has been obtained, so the retry count starts over.
                mRetryCnt = 0;
                /* 접속 후 최초 송신 패킷 */
                byte[] uniqid = WMCommonUtil.dataLength(phoneNumber, (byte) 10);
                // Number of id packets sent. After two attempts without a valid reply, the third
                // pass goes to the failure branch.
                int m_connect_connt = 0;

                // Runs the opening exchange inside a labeled block. "break handshake" jumps to the
                // success check, while "continue" repeats the exchange from the top.
                while (true) {
                    handshake:
                    {
                        // Once a valid reply clears wm_btimeout, the block is skipped and the code
                        // goes straight to the success check.
                        if (wm_btimeout) {
                            if (m_connect_connt < 2) {
                                m_connect_connt++;

                                try {
                                    // A two-second read timeout makes TCP_Receive return -99
                                    // instead of blocking forever.
                                    wvSocket.TCP_Send(this, uniqid, uniqid.length);
                                    // 타임 아웃 설정
                                    socket.setSoTimeout(1000 * 2);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    break handshake;
                                }

                                Arrays.fill(receiveBuffer, (byte) 0);
                                // The reply buffer is zeroed first, so stale bytes from an earlier
                                // read do not mix into it.
                                int n = wvSocket.TCP_Receive(receiveBuffer);

                                if (n != -1) {
                                    // After a timeout, the loop sends the id again. For example,
                                    // two timeouts bring the count to 2, and the next pass gives
                                    // up.
                                    if (n == -99) { // 타임 아웃 발생
                                        wm_btimeout = true;
                                        continue;
                                    }
                                    wm_btimeout = false;
                                    String receiveData;
                                    try {
                                        receiveData = new String(receiveBuffer, 0, n);
                                        WiseLog.i(TAG, "[" + wm_nstartid + "] receive 데이터 길이는  " + receiveData);
                                    } catch (Exception e) {
                                        WiseLog.e(TAG, "[" + wm_nstartid + "] " + e.getMessage());
                                        break handshake;
                                    }
                                    int total_len;
                                    try {
                                        // The first four characters are the decimal length, e.g.
                                        // "0012..." gives 12. A reply shorter than four characters
                                        // or not numeric loops again.
                                        total_len = Integer.parseInt(receiveData.substring(0, 4).trim());
                                        WiseLog.d(TAG, "SSL receive data = " + receiveData + " || receiveLength = " + total_len);
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                        continue;
                                    } catch (IndexOutOfBoundsException e) {
                                        e.printStackTrace();
                                        continue;
                                    }
                                    // A zero or negative length counts like a timeout.
                                    if (total_len <= 0) {
                                        wm_btimeout = true;
                                        continue;
                                    }
                                    wm_btimeout = false;
                                } else {
                                    // -1 means the link closed. wm_btimeout stays true, so control
                                    // falls to "continue connectLoop", which connects again with a
                                    // new key.
                                    WiseLog.i(TAG, "[1 TCP_Receive Error...0 ] 0:4:" + n);
                                    wm_bconnect = false;
                                }
                            } else { // 접속 실패
                                // After two unanswered attempts the service gives up completely
                                // and stops itself.
                                WiseLog.e(TAG, "======= Handshake fail =======");
                                wm_bconnect = false;
                                /* 타임아웃 */
                                wm_btimeout = true;
                                wm_bservice = false;
                                restartService = false;
                                WMPCommon.AES_KEY = null;
                                socketConnectFlg = true;
                                stopSelf();
                            }
                        }
                    }

                    if (!wm_btimeout) {
                        // Timeout 0 makes later reads block until data arrives.
                        try {
                            // 소켓 타임아웃 제거
                            socket.setSoTimeout(0);
                            wiseInstance.setWiseSocket(socket);
                        } catch (SocketException e) {
                            WiseLog.i(TAG, "Socket Exception" + e.getMessage());
                        }
                        wm_bconnect = true;

                        wmConnect();
                        break;
                    }
                    // Reached only while still waiting. connectLoop then either reconnects or
                    // ends, because the failure branch cleared wm_bservice.
                    continue connectLoop;
                }
                // Leaves the connect loop after wmConnect has run.
                break;
            }

            // Each pass first sends any queued packet, then reads one frame: a four-digit length
            // header followed by the body.
            while (wm_bservice && wm_bconnect) {
                // Activity에서 돌려줄 데이터가 있을 때 전송한다 - ex) Template 페이지 DATA XML 받아올때
                if (returnFlg) {
                    // Data requests queued by getDataAnalysis, onSuccess or a later start intent
                    // are sent here.
                    try {
                        wvSocket.TCP_Send(this, packetStr);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // flag setting
                    returnFlg = false;
                }
                Arrays.fill(receiveBuffer, (byte) 0);
                // Asks for up to four header bytes; fewer may arrive, and the loop below fills in
                // the rest.
                int receiveRtn = wvSocket.TCP_Receive(receiveBuffer, 0, 4);

                if (receiveRtn != -1) { // 접속
                    // A -99 return means the read timed out; the loop waits 500 ms and tries
                    // again.
                    if (receiveRtn == -99) {
                        WiseLog.i(TAG, "TCP_Receive time out...");
                        try {
                            WiseLog.i(TAG, "Thread Sleep 500");
                            Thread.sleep(500);
                        } catch (Exception e) {
                        }
                        continue;
                    }
                } else {
                    // A closed link marks the session for a restart, so the next wmConnect sends a
                    // fresh A/3 packet.
                    WiseLog.i(TAG, "[2 TCP_Receive Error...1 ] 0:4:" + receiveRtn);
                    wm_bconnect = false;

                    restartService = true;
                    break;
                }
                WiseLog.i(TAG, "receiveRtn: " + receiveRtn + ", receiveLength: " + 4);
                // Keeps reading until all four header bytes are in. For example, after 2 bytes the
                // next call asks for 2 more at offset 2.
                while (receiveRtn < 4 && wm_bservice && wm_bconnect) {
                    WiseLog.i(TAG, "receiveRtn < receiveLength, " + receiveRtn + " < " + 4);
                    int receiveRtn0 = wvSocket.TCP_Receive(receiveBuffer, receiveRtn, 4 - receiveRtn);
                    if (receiveRtn0 == -1) {
                        wm_bconnect = false;
                        restartService = true;
                        WiseLog.i(TAG, "TCP_Receive disconnect...");
                        break;
                    }
                    if (receiveRtn0 == -99) {
                        WiseLog.i(TAG, "TCP_Receive time out...");
                        try {
                            WiseLog.i(TAG, "Thread Sleep 500");
                            Thread.sleep(500);
                        } catch (Exception e) {
                        }
                        continue;
                    }
                    receiveRtn += receiveRtn0;
                }

                // Any disconnect in the header loop is caught after this by the state check below
                // the body loop.
                String lenStr;
                try {
                    lenStr = new String(receiveBuffer, 0, 4);
                    WiseLog.i(TAG, "[" + wm_nstartid + "] receive 데이터 길이는  " + lenStr);
                } catch (Exception e) {
                    WiseLog.e(TAG, "[" + wm_nstartid + "] " + e.getMessage());
                    break;
                }

                // Header "0040" gives a 40-byte body read from offset 4.
                int total_len = 0 + receiveRtn;
                int receiveLength = Integer.parseInt(lenStr.trim());
                int receiveIndex = total_len;

                // The new size is (need / 1024 + 1) * 1024, which is always larger than need. For
                // 4 + 3000 = 3004 bytes, k = 2 + 1 - 2 = 1, giving 3072.
                if (receiveBuffer.length < receiveIndex + receiveLength) {
                    int k = (receiveIndex + receiveLength) / 1024 + 1 - 2;
                    receiveBuffer = new byte[2048 + (k * 1024)];
                }
                // Reads until the whole body has arrived, moving the offset after each partial
                // read.
                while (wm_bservice && wm_bconnect) {
                    // For a 40-byte body that arrives as 25 then 15 bytes, receiveIndex goes from
                    // 4 to 29 and receiveLength from 40 to 15.
                    int result0 = wvSocket.TCP_Receive(receiveBuffer, receiveIndex, receiveLength);
                    if (result0 != -1) { // 접속
                        total_len = receiveIndex + result0;
                        if (result0 == receiveLength) {
                            break;
                        }
                        WiseLog.i(TAG, "[" + wm_nstartid + "] receive 데이터 길이는 " + receiveLength + " : " + result0);
                        receiveIndex += result0;
                        receiveLength -= result0;
                    } else {
                        // A drop mid-frame shows ConnectErrorActivity with type 1 and ends the
                        // pass.
                        WiseLog.i(TAG, "[3" + wm_nstartid + "] TCP_Receive Error...2  " + receiveIndex + " : " + receiveLength + " : " + result0);
                        wm_bconnect = false;

                        restartService = true;

                        Intent intent = new Intent(this.getApplicationContext(), ConnectErrorActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("type", 1);
                        startActivity(intent);

                        break;
                    }
                }

                // Leaves the receive loop if the link dropped or the service was stopped during
                // the reads.
                if (!(wm_bservice && wm_bconnect)) {
                    break;
                }

                // 암호화 풀기
                String plain = String.valueOf(WMCommonUtil.AES_Decode(new String(receiveBuffer, 5, total_len - 5), WMPCommon.AES_KEY));
                // The text form was decrypted from offset 5, after the four length digits and the
                // byte that follows them. The byte form copies total_len - 5 + 1 bytes from the
                // same offset; any exception leaves it null, and the packet is then skipped.
                byte[] AES_push = null;
                try {
                    // Worked case: total_len 44 gives a 40-byte array copied from offset 5.
                    int pushPacketLength = total_len - 5 + 1;
                    AES_push = new byte[pushPacketLength];
                    System.arraycopy(receiveBuffer, 5, AES_push, 0, AES_push.length);
                    AES_push = WMCommonUtil.AES_Decode(AES_push, WMPCommon.AES_KEY);
                } catch (Exception e) {
                    e.printStackTrace();
                    AES_push = null;
                }

                String currentTime = WMCommonUtil.currentSimpleDateFormat("yy/MM/dd HH:mm:ss");
                WiseLog.i(TAG, "[" + currentTime + "] Receive Socket Message : " + plain);

                // receive 한 데이터에 따라 분기처리 한다
                String[] temp = plain.split("`");
                // A class 2, category "E" packet (fields 2 and 3) finishes the screens while
                // b_endE1 is set. A packet with fewer than four fields throws here and also
                // finishes them.
                if (temp.length != 0) {
                    try { // ex) Z7426962`1`E
                        if (temp[2].equals("2") && temp[3].equals("E") && b_endE1) {
                            activityFinish();
                        }
                    } catch (Exception e) {
                        activityFinish();
                    }
                }
                // When field 5 is "agent" or "pass", the packet is skipped and end packets stop
                // finishing screens from then on.
                if (temp.length != 0) {
                    if (temp.length > 5) {
                        if (temp[5].equals("agent") || temp[5].equals("pass")) {
                            WiseLog.e(TAG, "agent 처럼 무시");
                            b_start = false;
                            b_endE1 = false;
                        } else {
                            b_start = true;
                        }
                    } else {
                        b_start = true;
                    }
                } else {
                    b_start = true;
                }
                // Skipped packets are neither saved for replay nor analysed.
                if (!b_start) {
                    continue;
                }
                // Saved before analysis, so a packet held back by the consent popup can be
                // replayed by goOnPacketProcess.
                mLastReceiveData = plain;
                mLastReceiveAesKeyBuffer = AES_push;

                // A null byte form means decryption of the byte copy failed; the text is still
                // saved for replay.
                if (AES_push == null) {
                    continue;
                }
                // The analysis only sets flags and files; the screen is opened on the next line,
                // from this thread.
                getDataAnalysis(plain, AES_push, AES_push.length);
                WiseLog.i(TAG, "receiveFileEnd : " + receiveFileEnd + " // callActionFlg : " + callActionFlg + " // xmlLostFlg : " + xmlLostFlg);

                // 액티비티 호출 flag 가 true 이면 호출한다.
                if (callActionFlg) {
                    // Opens the screen requested by the packet just analysed.
                    WiseLog.i(TAG, "requestTemplateId : " + requestTemplateId);
                    callActivity(requestTemplateId);
                }

                // 누락된 XML 파일 수신이 끝날 때까지 대기
                while (xmlLostFlg) {
                    // Waits, without reading the socket, until the missing-template download
                    // reports back.
                    try {
                        Thread.sleep(1);
                    } catch (Exception e) {
                    }
                }
            } // end of while loop
            // The socket is closed after each connection; the outer loop then reconnects while
            // wm_bservice is true.
            wvSocket.TCP_Close();
            WiseLog.i(TAG, "TCP Close() : 소켓을 닫았습니다!!!!");
        }// end of while loop

        // Closes the socket once more on thread exit, covering exits straight from connectLoop.
        wvSocket.TCP_Close();

        WiseLog.i(TAG, "run () - while end >>>>> Thread EXIT [" + wm_nstartid + "] exit while...");
    }

    /**
     * 수신 패킷 분석
     */
    private void getDataAnalysis(String plain, byte[] buffer, int length) {
        // Dispatches on field 3 (category A, B, C, D or J), field 2 (class) and field 4 (call
        // state). Each branch sets the shared request flags that run() acts on afterwards. It also
        // cancels the five-minute idle stop.
        clearHandler();
        // With limit -1, empty fields are kept, so field positions stay fixed; e.g. "a`b``c" gives
        // four fields.
        String[] temp = plain.split("`", -1);
        // A packet with no backtick stops the service.
        if (temp.length == 1) {
            WiseLog.e(TAG, "======= PACKET ERROR ======");
            stopSelf();
            return;
        }
        String pClass = temp[2];
        String pCategory = temp[3];
        String pCallStat = temp[4];
        WiseLog.d(TAG, "packet ; " + pClass + pCategory + pCallStat);
        if (temp[2].equals("3") && temp[3].equals("A")) {
            temp[4].equals("4");
        }
        // Category A handles class 2 requests, which set IVR mode, and class 3 replies that carry
        // settings.
        if (pCategory.equals("A")) {
            if (!pClass.equals("1")) {
                if (pClass.equals("2")) {
                    app_state = "IVR";
                    if (!pCallStat.equals("1")) {
                        if (pCallStat.equals("3")) {
                            // A/2/3 names a template to show.
                            WiseLog.d(TAG, "WMPacketConst.P_SERVICE_A_REQ_TEMPLATE_NAME");
                            WiseLog.d(TAG, "OPTION_IS_NETWORK_USAGE_POPUP : " + OPTION_IS_NETWORK_USAGE_POPUP);
                            WiseLog.d(TAG, "IS_NETWROK_USAGE_USER_ACCEPT : " + IS_NETWROK_USAGE_USER_ACCEPT);
                            // 데이터 네트워크 사용 동의 팝업
                            if (OPTION_IS_NETWORK_USAGE_POPUP && !IS_NETWROK_USAGE_USER_ACCEPT
                                    && !WMPCommon.isWifeNetwork(getApplicationContext())) {
                                // The consent popup blocks the request when the option is on,
                                // consent has not been given and the device is not on Wi-Fi. No
                                // flags are set, so goOnPacketProcess can replay the packet after
                                // consent.
                                boolean isRunResult = Boolean.parseBoolean(String.valueOf(WMCommonUtil.checkRunningActivity(this, "IvrForAppViewWarningActivity")));
                                WiseLog.d(TAG, "getDataAnalysis() IvrForAppViewWarningActivity show? : " + isRunResult);
                                Intent popupIntent = new Intent(this, IvrForAppViewWarningActivity.class);
                                popupIntent.putExtra("POPUP_FROM", "SERVICE");
                                popupIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                popupIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                popupIntent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                                // An already open popup is brought to the front; otherwise the
                                // screens above it are cleared.
                                if (isRunResult) {
                                    popupIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                                } else {
                                    popupIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                }
                                startActivity(popupIntent);
                                return;
                            }
                            // Past the consent check, field 5 is the file to show.
                            isStartFlg = true;
                            requestFileName = temp[5];
                            String path = String.valueOf(WMCommonUtil.workPath(site_code));
                            boolean isExist = Boolean.parseBoolean(String.valueOf(WMCommonUtil.isExistFile(requestFileName, path)));
                            totalSendDataInitFlg = true;
                            // "agent" opens nothing and stops end packets from finishing screens.
                            if (requestFileName.equals("agent")) {
                                b_endE1 = false;
                            } else if (!isExist && !requestFileName.toLowerCase().equals("close")
                                    && !requestFileName.toLowerCase().equals("keypad")
                                    && !requestFileName.toLowerCase().equals("smartarsoff")) {
                                // A template that is not stored locally, and is not one of the
                                // three command names, is downloaded first. run() waits on
                                // xmlLostFlg, and onSuccess then opens it as an A3 case.
                                WiseLog.i(TAG, "[" + requestFileName + "] 파일 없음 파일 요청");
                                callActionFlg = false;
                                xmlLostFlg = true;
                                mPacketType = PacketType.PACKET_A3;
                                boolean requestCk = mRequestHandler.sendMessage(Message.obtain(mRequestHandler, 0, requestFileName));
                                WiseLog.i(TAG, "==== requestCk : " + requestCk);
                            } else {
                                // The file exists or is a command name, so the screen opens right
                                // after this packet.
                                requestTemplateId = requestFileName.split("-", -1)[0];
                                callActionFlg = true;
                                returnFlg = false;
                                receiveFileEnd = true;
                            }
                        } else {
                            pCallStat.equals("4");
                        }
                    }
                } else if (pClass.equals("3")) {
                    // Class 3 state 4 carries the nfilter public key in field 5.
                    if (pCallStat.equals("4")) {
                        WiseLog.d(TAG, "server get packet : " + pClass + "`A" + pCallStat);
                        getNfilterPublicKey(temp);
                    } else if (pCallStat.equals("5")) {
                        WiseSingleton instance = WiseSingleton.getInstance(getApplicationContext());
                        String siteCode = instance.getSiteCode();
                        String path = WMConst.STORAGE_PAHT + File.separator + "/wisemobile" + File.separator + "siteinfo"
                                + File.separator + siteCode + File.separator + "m_site_info.xml";
                        new File(path);
                        String conUrl = "https://" + instance.getSiteIp() + ":" + instance.getSiteSSLPort() + File.separator
                                + "center" + File.separator + "insert";
                        WiseLog.e(TAG, "url " + conUrl);
                        new LibraryInfomationSendTask(getApplicationContext(), null).executor(conUrl);
                    }
                } else if (pCallStat.equals("4")) {
                    WiseLog.d(TAG, "public key setting : " + pClass + "A" + pCallStat);
                }
            }
        } else if (pCategory.equals("B")) {
            // Category B requests a template together with an optional data XML.
            app_state = "IVR";
            if (pClass.equals("2")) {
                if (pCallStat.equals("1")) {
                    requestFileName = temp[5];
                    // The data file name is read only when the packet has exactly seven fields; an
                    // empty name means no data file.
                    if (temp.length == 7) {
                        dataFileFlg = true;
                        dataFileName = temp[6];
                        if (WMPCommon.isEmpty(dataFileName)) {
                            dataFileFlg = false;
                        }
                        WiseLog.i(TAG, "받을 DATA XML 명 : " + dataFileName);
                    }
                    String path = String.valueOf(WMCommonUtil.workPath(site_code));
                    // Missing templates are downloaded first, and onSuccess then follows the B1
                    // path.
                    if (!Boolean.parseBoolean(String.valueOf(WMCommonUtil.isExistFile(requestFileName, path)))
                            && !requestFileName.toLowerCase().equals("close")
                            && !requestFileName.toLowerCase().equals("keypad")
                            && !requestFileName.toLowerCase().equals("smartarsoff")) {
                        WiseLog.i(TAG, "[" + requestFileName + "] 파일 없음 파일 요청");
                        callActionFlg = false;
                        xmlLostFlg = true;
                        mPacketType = PacketType.PACKET_B1;
                        boolean requestCk = mRequestHandler.sendMessage(Message.obtain(mRequestHandler, 0, requestFileName));
                        WiseLog.i(TAG, "==== requestCk : " + requestCk);
                    } else {
                        // When the template exists, a data file is requested with B/5 before the
                        // screen opens; otherwise the screen opens at once.
                        requestTemplateId = requestFileName.split("-", -1)[0];
                        // 데이터 화면으로 시작할 때 DATA XML 요청 패킷 전송
                        if (dataFileFlg) {
                            WiseLog.i(TAG, "dataFileName : " + dataFileName);
                            packetStr = String.valueOf(WMCommonUtil.makePacket(phoneNumber, "1", "B", "5", dataFileName));
                            receiveFileEnd = false;
                            callActionFlg = false;
                            returnFlg = true;
                        } else {
                            callActionFlg = true;
                            returnFlg = false;
                        }
                    }
                } else if (pCallStat.equals("4")) {
                    // B/4 delivers template chunks. After the "E" chunk of a screen that needs
                    // data, the B/5 data request is queued.
                    fileType = "TEMPLATE";
                    receiveFile(temp, pCallStat, buffer, length);
                    if (receiveFileEnd && dataFileFlg) {
                        WiseLog.i(TAG, "dataFileName : " + dataFileName);
                        packetStr = String.valueOf(WMCommonUtil.makePacket(phoneNumber, "1", "B", "5", dataFileName));
                        callActionFlg = false;
                        returnFlg = true;
                        receiveFileEnd = false;
                    } else {
                        returnFlg = false;
                    }
                } else if (pCallStat.equals("5")) {
                    // B/5 delivers data chunks. After the "E" chunk, the screen opens unless the
                    // remote flag is set, in which case receiveFile has already notified AIDL
                    // clients.
                    fileType = "DATA";
                    receiveFile(temp, pCallStat, buffer, length);
                    if (receiveFileEnd) {
                        callActionFlg = !wiseInstance.getRemoteFlg();
                        totalSendDataInitFlg = true;
                    }
                    returnFlg = false;
                } else if (pCallStat.equals("3")) {
                    WiseLog.d(TAG, "nFilterDecodeError : " + temp.toString());
                }
            }
        } else if (pCategory.equals("C")) {
            // Category C answers a submitted form in STANDALONE mode.
            app_state = "STANDALONE";
            if (pClass.equals("2")) {
                if (pCallStat.equals("1")) {
                    // Field 7 holds the result code: "0", "1" and "9" are handled, any other value
                    // changes nothing.
                    String result = temp[7];
                    // Result "0" reopens the current template under the "submit_warning" id.
                    if (result.equals("0")) {
                        callActionFlg = true;
                        requestFileName = wiseInstance.getNowTemplateXml();
                        WiseLog.i(TAG, "서버 통신 결과 실패 - 호출할 템플릿 : " + requestFileName);
                        requestTemplateId = "submit_warning";
                        totalSendDataInitFlg = true;
                    } else if (result.equals("1")) {
                        // Result "1" moves to the file in field 8. "empty" means the stored next
                        // template, e.g. "12-1-1-3.xml" gives id "12".
                        String nextFile = temp[8];
                        requestFileName = nextFile.equals("empty") ? wiseInstance.getNextTemplateXml() : nextFile;
                        if (!WMPCommon.isEmpty(requestFileName) && !requestFileName.equals("null")) {
                            requestTemplateId = requestFileName.split("-", -1)[0];
                            dataFileName = temp[6];
                            WiseLog.i(TAG, "받을 DATA XML 명 : " + dataFileName);
                            // Field 6 names the data XML, "empty" meaning none; a data file is
                            // requested with C/4 before the screen opens.
                            dataFileFlg = !dataFileName.equals("empty");
                            if (dataFileFlg) {
                                WiseLog.i(TAG, "dataFileName : " + dataFileName);
                                packetStr = String.valueOf(WMCommonUtil.makePacket(phoneNumber, "1", "C", "4", dataFileName));
                                receiveFileEnd = false;
                                callActionFlg = false;
                                returnFlg = true;
                            } else {
                                callActionFlg = true;
                                returnFlg = false;
                            }
                        } else {
                            // Without a usable next file, the "connect_error" screen opens.
                            requestTemplateId = "connect_error";
                            callActionFlg = true;
                        }
                    } else if (result.equals("9")) {
                        // Result "9" opens the file in field 8, or "connect_error" when it is
                        // "empty" or "null".
                        String nextFile = temp[8];
                        callActionFlg = true;
                        requestFileName = nextFile;
                        if (!nextFile.equals("empty") && !requestFileName.equals("null")) {
                            requestTemplateId = requestFileName.split("-", -1)[0];
                        } else {
                            requestTemplateId = "connect_error";
                        }
                        WiseLog.i(TAG, "서버 통신 결과 게이트웨이 접속 오류 - 호출할 템플릿 ID : " + requestTemplateId);
                    }
                } else if (pCallStat.equals("4")) {
                    // C/4 delivers data chunks; the screen opens after "E" unless the remote flag
                    // is set.
                    fileType = "DATA";
                    receiveFile(temp, pCallStat, buffer, length);
                    if (receiveFileEnd) {
                        callActionFlg = !wiseInstance.getRemoteFlg();
                    }
                    returnFlg = false;
                }
            }
        } else if (pCategory.equals("D")) {
            // Category D is the AGENT flow: same request, file and data steps as B, plus a
            // file-viewing state.
            app_state = "AGENT";
            WiseLog.d(TAG, "콜 상태 체크 - ivrFlg : " + wiseInstance.getIvrFlg());
            if (pClass.equals("2")) {
                if (pCallStat.equals("1")) {
                    // D/2/1 has no exception for command names; any file not stored locally is
                    // downloaded.
                    requestFileName = temp[5];
                    WiseLog.i(TAG, "requestFileName : " + requestFileName);
                    // The data file counts only when it is non-empty and not "empty".
                    if (temp.length == 7) {
                        dataFileName = temp[6];
                        dataFileFlg = !WMPCommon.isEmpty(dataFileName) && !dataFileName.equals("empty");
                        WiseLog.i(TAG, "받을 DATA XML 명 : " + dataFileName);
                    }
                    String path = String.valueOf(WMCommonUtil.workPath(site_code));
                    // Missing templates are downloaded, and onSuccess then follows the D1 path.
                    if (!Boolean.parseBoolean(String.valueOf(WMCommonUtil.isExistFile(requestFileName, path)))) {
                        WiseLog.i(TAG, "[" + requestFileName + "] 파일 없음 파일 요청");
                        callActionFlg = false;
                        xmlLostFlg = true;
                        mPacketType = PacketType.PACKET_D1;
                        boolean requestCk = mRequestHandler.sendMessage(Message.obtain(mRequestHandler, 0, requestFileName));
                        WiseLog.i(TAG, "==== requestCk : " + requestCk);
                    } else {
                        requestTemplateId = requestFileName.split("-", -1)[0];
                        if (dataFileFlg) {
                            // The data request uses category D, taken from the packet itself.
                            packetStr = String.valueOf(WMCommonUtil.makePacket(phoneNumber, "1", pCategory, "5", dataFileName));
                            receiveFileEnd = false;
                            callActionFlg = false;
                            returnFlg = true;
                        } else {
                            callActionFlg = true;
                            returnFlg = false;
                        }
                    }
                } else if (pCallStat.equals("2")) {
                    // D/2/2 reports a result in field 7, like C/2/1; here the next file comes from
                    // field 5.
                    String result = temp[7];
                    if (result.equals("0")) {
                        callActionFlg = true;
                        requestFileName = wiseInstance.getNowTemplateXml();
                        WiseLog.i(TAG, "서버 통신 결과 실패 - 호출할 템플릿 : " + requestFileName);
                        requestTemplateId = "submit_warning";
                        totalSendDataInitFlg = true;
                    } else if (result.equals("1")) {
                        // Field 6 is read when there are seven or more fields.
                        if (temp.length >= 7) {
                            dataFileName = temp[6];
                            dataFileFlg = !WMPCommon.isEmpty(dataFileName) && !dataFileName.equals("empty");
                            WiseLog.i(TAG, "받을 DATA XML 명 : " + dataFileName);
                        }
                        requestFileName = temp[5];
                        // "empty" in field 5 falls back to the stored next template.
                        if (WMPCommon.isNotEmpty(requestFileName) && requestFileName.equals("empty")) {
                            requestFileName = wiseInstance.getNextTemplateXml();
                        }
                        WiseLog.i(TAG, "requestFileName : " + requestFileName);
                        String path = String.valueOf(WMCommonUtil.workPath(site_code));
                        if (!Boolean.parseBoolean(String.valueOf(WMCommonUtil.isExistFile(requestFileName, path)))) {
                            WiseLog.i(TAG, "[" + requestFileName + "] 파일 없음 파일 요청");
                            callActionFlg = false;
                            xmlLostFlg = true;
                            mPacketType = PacketType.PACKET_D2;
                            boolean requestCk = mRequestHandler.sendMessage(Message.obtain(mRequestHandler, 0, requestFileName));
                            WiseLog.i(TAG, "==== requestCk : " + requestCk);
                        } else {
                            requestTemplateId = requestFileName.split("-", -1)[0];
                            if (dataFileFlg) {
                                packetStr = String.valueOf(WMCommonUtil.makePacket(phoneNumber, "1", pCategory, "5", dataFileName));
                                receiveFileEnd = false;
                                callActionFlg = false;
                                returnFlg = true;
                            } else {
                                callActionFlg = true;
                                returnFlg = false;
                            }
                        }
                    }
                } else if (pCallStat.equals("4")) {
                    // D/4 delivers template chunks; the D/5 data request is queued after "E" when
                    // a data file is expected.
                    fileType = "TEMPLATE";
                    receiveFile(temp, pCallStat, buffer, length);
                    if (receiveFileEnd && dataFileFlg) {
                        packetStr = String.valueOf(WMCommonUtil.makePacket(phoneNumber, "1", pCategory, "5", dataFileName));
                        callActionFlg = false;
                        returnFlg = true;
                        receiveFileEnd = false;
                    } else {
                        returnFlg = false;
                    }
                } else if (pCallStat.equals("5")) {
                    // D/5 delivers data chunks; the screen opens after "E" unless the remote flag
                    // is set.
                    fileType = "DATA";
                    receiveFile(temp, pCallStat, buffer, length);
                    if (receiveFileEnd) {
                        callActionFlg = !wiseInstance.getRemoteFlg();
                    }
                    returnFlg = false;
                } else if (pCallStat.equals("10")) {
                    // 파일 다운로드 후 뷰어 호출
                    callActionFlg = false;
                    // D/10 downloads the file named in field 5 and opens it in a viewer.
                    File file = WMCommonUtil.downloadFile(temp[5]);
                    if (file != null) {
                        try {
                            // Files ending in ".pdf" are opened as application/pdf, all others
                            // with the type "image/".
                            if (file.getAbsolutePath().endsWith(".pdf")) {
                                Uri uri = Uri.fromFile(file);
                                Intent viewIntent = new Intent(Intent.ACTION_VIEW);
                                viewIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                viewIntent.setDataAndType(uri, "application/pdf");
                                startActivity(viewIntent);
                            } else {
                                Uri uri = Uri.fromFile(file);
                                Intent viewIntent = new Intent(Intent.ACTION_VIEW);
                                viewIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                viewIntent.setDataAndType(uri, "image/");
                                startActivity(viewIntent);
                            }
                            // Only files that a viewer actually opened are recorded for deletion
                            // in onDestroy. ActivityNotFoundException skips this line.
                            wiseInstance.addDownloadFileList(file.getAbsolutePath());
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        } else if (pCategory.equals("J")) {
            // SSO callback
            if (prefs == null) {
                // prefs may not be loaded yet if no connection has been made.
                prefs = getSharedPreferences("wisemobile_preference", 0);
            }
            // Sends the stored SSO data to the app, then clears it, so that wmConnect stops
            // sending it after later reconnects.
            sendSSOCallback(this, prefs.getString("sso_data", ""));
            SharedPreferences.Editor edit = prefs.edit();
            edit.putString("sso_data", "");
            edit.commit();
        }
    }

    private void getNfilterPublicKey(String[] temp) {
        // Field 5 of the form "nfilterPKey;<value>" stores <value> as the static public key; any
        // parts after the second are ignored.
        if (temp.length >= 6) {
            // The field is split on ";", so "nfilterPKey;X" gives the two parts "nfilterPKey" and
            // "X".
            String[] nfilterType = temp[5].split(";");
            if (nfilterType.length >= 2 && nfilterType != null) {
                if (nfilterType[0].equals("nfilterPKey")) {
                    WMPCommon.NFILTER_PUBLIC_KEY = nfilterType[1];
                    WiseLog.d(TAG, "getNfilterPublicKey NFILTER_PUBLIC_KEY:" + WMPCommon.NFILTER_PUBLIC_KEY);
                }
            } else {
                WiseLog.d(TAG, "nfilterType.length<2 || nfilterType == null");
            }
        }
    }

    /**
     * 네트워크 사용 동의 후 보류된 패킷 처리
     */
    private void goOnPacketProcess() {
        // Replays the held packet only when the popup option is on, consent is given, and both a
        // text and a byte form were saved.
        if (OPTION_IS_NETWORK_USAGE_POPUP) {
            if (!IS_NETWROK_USAGE_USER_ACCEPT) {
                WiseLog.d(TAG, "goOnPacketProcess() IS_NETWROK_USAGE_USER_ACCEPT is :" + IS_NETWROK_USAGE_USER_ACCEPT);
                return;
            }
            // Nothing was held back, so there is nothing to replay.
            if (TextUtils.isEmpty(mLastReceiveData)) {
                WiseLog.d(TAG, "goOnPacketProcess() mLastReceiveData is empty");
                return;
            }
            if (mLastReceiveAesKeyBuffer != null && mLastReceiveAesKeyBuffer.length != 0) {
                WiseLog.d(TAG, "goOnPacketProcess() mLastReceiveData: " + mLastReceiveData);
                WiseLog.d(TAG, "goOnPacketProcess() mLastReceiveAesKeyBuffer: " + mLastReceiveAesKeyBuffer.length);
                // Runs on the receiver's thread. If the replay opens a download, xmlLostFlg is set
                // as usual.
                getDataAnalysis(mLastReceiveData, mLastReceiveAesKeyBuffer, mLastReceiveAesKeyBuffer.length);
                WiseLog.d(TAG, "goOnPacketProcess() receiveFileEnd : " + receiveFileEnd + " || callActionFlg : " + callActionFlg + " || xmlLostFlg : " + xmlLostFlg);
                if (callActionFlg) {
                    WiseLog.i(TAG, "goOnPacketProcess() => requestTemplateId : " + requestTemplateId);
                    callActivity(requestTemplateId);
                }
            } else {
                WiseLog.d(TAG, "goOnPacketProcess() mLastReceiveAesKeyBuffer is empty");
            }
        }
    }

    /**
     * 파일 수신 (S:시작, I:데이터, E:종료)
     */
    private void receiveFile(String[] temp, String pCallStat, byte[] buffer, int length) {
        // Field 5 is the chunk kind. "S" opens the file named in field 6, "I" appends the bytes
        // after the header, "E" closes the file and sets the follow-up flags. Any other kind
        // clears the three request flags.
        if (temp[5].equals("S")) {
            receiveFileEnd = false;
            m_downloadfilename = temp[6];
            site_dir = site_code;
            downLoadOpen(m_downloadfilename, site_dir);
            // The last dot part is the extension. "11-2-3-7.xml" gives "xml" and the name is
            // recorded as the request; "pack.zip" or a data file is not recorded.
            String[] nameParts = temp[6].split("[.]", -1);
            // Only template files that are not zip archives become the requested screen.
            if (!"zip".equals(nameParts[nameParts.length - 1]) && !pCallStat.equals("5") && fileType.equals("TEMPLATE")) {
                requestFileName = temp[6];
                requestTemplateId = requestFileName.split("-", -1)[0];
            }
        } else if (temp[5].equals("I")) {
            // 헤더 길이를 제외한 부분을 파일에 쓴다
            int headerLength = 0;
            // Header length is the sum of the first six field lengths plus one backtick each;
            // fields of lengths 8, 1, 1, 1, 1, 1 give 13 + 6 = 19. It counts characters of the
            // decoded text, so it matches byte offsets only when those fields are single-byte
            // characters.
            for (int i = 0; i <= 5; i++) {
                headerLength += temp[i].length() + 1;
            }
            // Writes from the end of the header to the end of the decrypted bytes.
            downloadwrite(buffer, headerLength, length - headerLength);
        } else if (temp[5].equals("E")) {
            // The file is complete; the caller decides whether to open it or request data next.
            downloadclose();
            WiseLog.i(TAG, "데이터 받기 플래그 : " + dataFileFlg);
            // A pending data file means the data request is sent next; otherwise the screen opens.
            if (dataFileFlg) {
                returnFlg = true;
                callActionFlg = false;
            } else {
                returnFlg = false;
                callActionFlg = true;
            }
            receiveFileEnd = true;
            // When remote mode is on, AIDL clients are told the file name through mHandler.
            if (wiseInstance.getRemoteFlg()) {
                WiseLog.d(TAG, "################ 파일다운완료 --> AIDL 호출");
                mHandler.sendEmptyMessage(SEND_MSG);
            }
        } else {
            // An unknown chunk kind cancels the pending request.
            callActionFlg = false;
            returnFlg = false;
            receiveFileEnd = false;
        }
    }

    private void sendSSOCallback(Context context, String data) {
        // Broadcasts the SSO data within this package under the action the app listens for.
        Intent intent = new Intent("kr.co.sellefen.wiseportal.library.START_SERVICE");
        intent.setPackage(getPackageName());
        intent.putExtra("data", data);
        context.sendBroadcast(intent);
    }

    /**
     * Broadcast 등록
     */
    private void registerReceiver() {

        // Registers the three app-internal receivers as not exported, and the phone-state receiver
        // for the system broadcast. The flag prevents a second registration.
        if (!mRecevierFlag) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(getPackageName() + ".CALL_ACTIVITY");
            ContextCompat.registerReceiver(this, mReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);

            IntentFilter netFilter = new IntentFilter();
            netFilter.addAction(getPackageName() + ".CHANGE_NETWORK");
            ContextCompat.registerReceiver(this, netReceiver, netFilter, ContextCompat.RECEIVER_NOT_EXPORTED);

            IntentFilter popupFilter = new IntentFilter();
            popupFilter.addAction("kr.co.sellefen.wisemobile.POPUP_RESULT");
            ContextCompat.registerReceiver(this, mPopupResultReceiver, popupFilter, ContextCompat.RECEIVER_NOT_EXPORTED);

            IntentFilter callFilter = new IntentFilter(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
            // This is the Context overload with a receiver and a filter, not the no-argument
            // helper it is called from.
            registerReceiver(callReceiver, callFilter);

            mRecevierFlag = true;
        }
    }

    /**
     * Broadcast 해제
     */
    private void unregisterReceiver() {

        // Unregisters only what registerReceiver added, because unregistering an unknown receiver
        // throws.
        if (mRecevierFlag) {
            unregisterReceiver(mReceiver);
            unregisterReceiver(netReceiver);
            unregisterReceiver(mPopupResultReceiver);
            unregisterReceiver(callReceiver);

            mRecevierFlag = false;
        }
    }

    /*********************************************
     * AIDL용 함수
     *********************************************/
    private final RemoteService.Stub mBinder = new RemoteService.Stub() {

        // Registers and unregisters AIDL callbacks; null arguments are ignored.
        public void registerCallback(RemoteServiceCallback cb) {
            if (cb != null)
                mCallbacks.register(cb);
        }

        public void unregisterCallback(RemoteServiceCallback cb) {
            if (cb != null)
                mCallbacks.unregister(cb);
        }
    };

    /**
     * Activity finish 후 NetworkCheck
     */
    private void activityFinish() {
        // Broadcasts NETWORK_RESTART. When the device is offline and ConnectErrorActivity is not
        // on top, it waits 2 seconds and shows that screen with an error type. It always ends with
        // the finish broadcast.
        WiseLog.d(TAG, "activityFinish");
        Intent intent = new Intent("wisemobile.wiseMobile.NETWORK_RESTART");
        intent.setPackage(getPackageName());
        sendBroadcast(intent);

        WiseLog.d(TAG, "activityFinish " + " isConnectNetwork : " + !WMPCommon.isConnectNetwork(this.getApplicationContext()));

        // The network is checked once; the 2-second wait and the type lookup happen only when the
        // device is offline.
        if (!WMPCommon.isConnectNetwork(this.getApplicationContext())) {
            boolean isShow = WMCommonUtil.checkRunningTopActivity(this.getApplicationContext(), "ConnectErrorActivity");
            if (!isShow) {
                try {
                    // Blocks the calling thread, which may be the socket thread or the main
                    // thread.
                    Thread.sleep(2000);
                } catch (Exception e) {
                }

                // Type 500 is set when there is no active network, 501 when the active network is
                // BLOCKED, 502 when it is in any other not-connected state, and 0 otherwise.
                int errorType = 0;
                NetworkInfo networkInfo = ((ConnectivityManager) this.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                if (networkInfo == null) {
                    errorType = 500;
                } else {
                    if (networkInfo.getState() != NetworkInfo.State.CONNECTED) {
                        if (networkInfo.getDetailedState() == NetworkInfo.DetailedState.BLOCKED) {
                            errorType = 501;
                        } else {
                            errorType = 502;
                        }
                    }
                }

                Intent errorIntent = new Intent(this.getApplicationContext(), ConnectErrorActivity.class);
                errorIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                errorIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                errorIntent.putExtra("type", errorType);
                startActivity(errorIntent);
            } else {
                // Posted to mHandler because a Toast needs a thread with a looper, and this method
                // can run on the socket thread.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(WMService.this.getApplicationContext(), "ConnectErrorActivity is already Shown", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }

        Intent finishIntent = new Intent("wisemobile.wiseMobile.ACTIVITY_FINISH");
        finishIntent.setPackage(getPackageName());
        sendBroadcast(finishIntent);
    }

    private void setInitV3() {
    }

    private void closeV3() {
        // Runs only when the singleton's V3 flag is false. It then calls RmCtlV3MobilePlus with
        // argument 2 and leaves the flag false.
        wiseInstance = WiseSingleton.getInstance(getApplicationContext());
        if (wiseInstance != null && !wiseInstance.isV3AlreadyRunning()) {
            mV3MPlusCtl = V3MobilePlusCtl.getInstance(getApplicationContext());
            if (mV3MPlusCtl != null) {
                WiseLog.e(TAG, "11111 onDestroy mV3MPlusCtl WMService");
                // Called from onDestroy only.
                mV3MPlusCtl.RmCtlV3MobilePlus(2, "V3_LICENSE_KEY_PLACEHOLDER");
            }
            wiseInstance.setV3AlreadyRunning(false);
        }
    }

    // 누락된 파일 요청 Handler
    private Handler mRequestHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // msg.obj is a file name posted by getDataAnalysis; requestFile starts the download
            // from this handler's thread.
            String fileName = String.valueOf(msg.obj);
            WiseLog.d(TAG, "==== Request file name = " + fileName);
            if (WMPCommon.isNotEmpty(fileName)) {
                requestFile(fileName);
            } else {
                // With no name there is nothing to fetch, so run() is released and the screens are
                // finished.
                xmlLostFlg = false;
                activityFinish();
            }
        }
    };

    private void requestFile(String fileName) {
        WMInterface wmi = null;
        try {
            // Creates the downloader by reflection; this service is passed as both context and
            // listener.
            wmi = (WMInterface) WMExecuteObject.class.newInstance();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        ArrayList<String> xmlFiles = new ArrayList<String>();
        xmlFiles.add(fileName);
        // The count goes up once per request, matching one onSuccess or onFail call per request.
        wmi.startDownLoadFileTask(this, this, phoneNumber, site_ip, site_update_port, site_code, xmlFiles);
        mDownLoadCnt++;
    }

    private void clearHandler() {
        // Message 0 is the five-minute stop armed in wmConnect.
        if (mConnectHandler.hasMessages(0)) {
            WiseLog.d(TAG, "===== Connect Handler clear =====");
            mConnectHandler.removeMessages(0);
        }
    }

    /**
     * 경고 배너 Activity 호출
     */
    public void showRooting(String type) {
        // Opens the warning banner with the given type. If the banner is already running it is
        // brought to the front; otherwise the screens above it are cleared.
        String activityName = String.valueOf(WMCommonUtil.checkRunningActivity(this.getApplicationContext(), "IvrForAppViewWarningBannerActivity"));
        boolean isRunResult = Boolean.parseBoolean(activityName);

        Intent moveIntent = new Intent(this.getApplicationContext(), IvrForAppViewWarningBannerActivity.class);
        moveIntent.putExtra("URL", "post_data");
        moveIntent.putExtra("TYPE", type);
        moveIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        moveIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

        if (isRunResult) {
            moveIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        } else {
            moveIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }

        startActivity(moveIntent);
    }

    /**
     * Runs once per successful opening exchange, on the socket thread. It shares the socket, sends
     * any queued packets and opens the pending screen; in IVR mode it also arms the five-minute
     * stop.
     */
    public void wmConnect() {
        // wiseinstance 에 socket 저장
        wiseInstance.setWiseSocket(wvSocket.TCP_GetSock());

        // When the singleton's restart flag is set, the app is told the service is running again.
        if (wiseInstance.getRestartServiceFlg()) {
            Intent restartIntent = new Intent("wisemobile.wiseMobile.SERVICE_RESTART");
            restartIntent.setPackage(getPackageName());
            getApplicationContext().sendBroadcast(restartIntent);
        }

        WiseLog.d(TAG, "returnflg = " + returnFlg + " || packetStr = " + packetStr);

        // Sends a packet that was queued before the link came up, e.g. the A/3 packet carried by
        // reStart's intent.
        if (returnFlg) {
            try {
                wvSocket.TCP_Send(this, packetStr);
            } catch (Exception e) {
                e.printStackTrace();
            }
            returnFlg = false;
        }

        // 오류 후 서비스 재시작 한 경우에 작동. 첫접속 패킷(A,3)을 보내줌.
        if (restartService) {
            // After a dropped link, the session is announced again with A/3.
            String packet = String.valueOf(WMCommonUtil.makePacket(phoneNumber, "1", "A", "3", ""));
            try {
                wvSocket.TCP_Send(this, packet);
            } catch (Exception e) {
                e.printStackTrace();
            }
            restartService = false;
        }

        // SSO callback
        String sso_data = prefs.getString("sso_data", "");
        // Stored SSO data is sent on every connect until a J packet clears it.
        if (WMPCommon.isNotEmpty(sso_data)) {
            String packet = String.valueOf(WMCommonUtil.makePacket(phoneNumber, "1", "J", "1", sso_data));
            try {
                wvSocket.TCP_Send(this, packet);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

			/*액티비티 호출 부분*/
        if (callActionFlg) {
            // 소켓 접속 완료 - Update 서비스가 동작중일때는 액티비티 호출하지 않음.
            boolean isRunUpdateService = Boolean.parseBoolean(String.valueOf(WMCommonUtil.getUpdateService(getApplicationContext())));

            // No screen is opened while the update service is running. In APS mode the file name
            // is taken from aps_template.
            WiseLog.v(TAG, "updateService = " + isRunUpdateService);
            // Both branches require the update service to be stopped; they differ only in where
            // the file name comes from.
            if (!isRunUpdateService && !aps_mode) {
                callActivity(requestTemplateId);
            } else if (!isRunUpdateService && aps_mode) {
                // In APS mode the whole aps_template is the file name, and the id was taken from
                // its first part in onStartCommand.
                requestFileName = aps_template;
                callActivity(requestTemplateId);
            }
        }

        if ("IVR".equals(app_state)) {
            WiseLog.d(TAG, "===== Connect Handler Register =====");
            // 1000 * 60 * 5 = 300000 ms. Any packet analysed by getDataAnalysis cancels this stop,
            // and only wmConnect arms it again.
            mConnectHandler.sendEmptyMessageDelayed(0, 1000 * 60 * 5);
        }

    }

    /**
     * Any message it receives stops the service.
     */
    private Handler mConnectHandler = new Handler() {
        public void handleMessage(Message msg) {
            stopSelf();
        }
    };

}
