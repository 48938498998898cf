/*
 * Prepares a site's template screen before it opens. On its first start, the service reads the
 * site information from the intent extras and parses the template XML in the site directory. It
 * then checks that every resource file the template lists exists, and starts DownLoadFileTask
 * batches for any that are missing. mDownLoadCnt counts the open batches: onSuccess lowers it and
 * launches the template activity once it reaches zero, while onFail in scene 1 reruns the check.
 * Start requests that arrive while the service is busy wait on a stack, and onDestroy restarts the
 * service with the top one.
 */
package kr.co.sellefen.wiseportal.library.service;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Stack;

import kr.co.sellefen.wisemobile.common.DownLoadFileTask;
import kr.co.sellefen.wisemobile.common.WMCommonUtil;
import kr.co.sellefen.wisemobile.common.WMExecuteObject;
import kr.co.sellefen.wiseportal.library.ConnectErrorActivity;
import kr.co.sellefen.wiseportal.library.common.WMPCommon;
import kr.co.sellefen.wiseportal.library.common.WiseLog;
import kr.co.sellefen.wiseportal.library.common.WiseSingleton;
import kr.co.sellefen.wiseportal.library.link.OnDownLoadListener;
import kr.co.sellefen.wiseportal.library.link.WMInterface;
import kr.co.sellefen.wiseportal.library.parser.TemplateXMLModel;
import kr.co.sellefen.wiseportal.library.parser.TemplateXmlParsing;

/**
 * Extends BaseService and acts as the listener for the download tasks it creates, so those tasks
 * report back through onSuccess and onFail.
 */
public class WMResourceCheckService extends BaseService implements OnDownLoadListener {
    /** TAG */
    private static final String TAG = WMResourceCheckService.class.getSimpleName();
    /** template xml모델 */
    private TemplateXMLModel mXmlModel;
    /**
     * These five site values come from the start intent, and all five must be non-empty before any
     * check runs.
     */
    private String siteIp;
    private String siteUpdatePort;
    private String requestFileName;
    private String siteDir;
    private String phoneNumber;

    /** 데이터 file 존재 유무 */
    private boolean dataFileFlg;
    /** 데이터 file명 */
    private String dataFileName;
    /** 앱상태 */
    private String appState;
    /** 앱내부 결과 이미지 */
    private Bundle resultBundle;
    /** 앱내부 결과 이미지 URL */
    private String imagePath;
    /** 앱내부 결과 text */
    private String resultString;
    /** 앱내부 결과 video id 값. */
    private long videoId;
    /** 앱내부 결과 video path. */
    private String videoPath;
    /** 현재 서비스가 실행되고 있는지 체크. */
    private boolean mIsServerRunning = false;
    /** 다운로드 파일 카운트 */
    private int mDownLoadCnt = 0;
    /** 실행 중에 들어온 요청 intent 대기열. */
    private Stack<Intent> mActivityStack = new Stack<Intent>();
    /**
     * Counts failed scene 1 rounds; it chooses the batching mode in checkResource and ends the
     * work when it reaches 3.
     */
    private int nRetry = 0;

    /** 싱글톤 */
    private WiseSingleton wiseInstance;

    /**
     * Time the current download round began, used by onSuccess to log the elapsed seconds.
     */
    long start ;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        WiseLog.i(TAG,"==== Start Id = "+startId+" | Queue size = "+mActivityStack.size());
        // Only the first start of an idle instance does work; mIsServerRunning stays true until
        // onDestroy.
        if(!mIsServerRunning && startId == 1){
            mIsServerRunning = true;

            if(intent != null){
                // This local value is only logged; the field of the same name is set again below.
                String appState = intent.getStringExtra("APP_STATE");
                WiseLog.d(TAG, TAG + appState);
                this.phoneNumber = intent.getStringExtra("PHONE_NUMBER");
                this.siteIp = intent.getStringExtra("SITE_IP");
                this.siteUpdatePort = intent.getStringExtra("SITE_UPDATE_PORT");
                this.requestFileName = intent.getStringExtra("REQUEST_FILE_NAME");
                this.siteDir = intent.getStringExtra("SITE_DIR");
                this.dataFileFlg = intent.getBooleanExtra("DATA_FLG", false);
                this.dataFileName = intent.getStringExtra("DATA_FILE_NAME");
                this.appState = intent.getStringExtra("APP_STATE");
                this.resultBundle = intent.getBundleExtra("RESULT_IMG");
                this.imagePath = intent.getStringExtra("RESULT_IMG_URL");
                this.resultString = intent.getStringExtra("RESULT_TEXT");
                this.videoId = intent.getLongExtra("RESULT_VIDEO", 0);
                this.videoPath = intent.getStringExtra("RESULT_VIDEO_URL");

                WiseLog.e(TAG, "====== Site info ===== // phoneNumber = "+phoneNumber+" // siteIp = "+siteIp+" // siteUpdatePort = "
                        +siteUpdatePort+" // requestFileName = "+requestFileName+" // siteDir = "+siteDir);

                // If any of the five site values is empty, the service stops without parsing or
                // downloading anything.
                if(!WMPCommon.isEmpty(phoneNumber) && !WMPCommon.isEmpty(siteIp) && !WMPCommon.isEmpty(siteUpdatePort)
                        && !WMPCommon.isEmpty(requestFileName) && !WMPCommon.isEmpty(siteDir)){

                    checkResource(siteDir, requestFileName, nRetry);

                }else{
                    stopSelf();
                }

            }else{
                WiseLog.e(TAG, "======= intent null. serivce stop ======");
                stopSelf();
            }
        }else if(startId != 1 && intent != null){
            // Later requests are held here rather than run at once, and onDestroy picks them up.
            mActivityStack.push(intent);
        }

        // With START_STICKY the system may restart the service with a null intent, which leads to
        // the stop at the branch above.
        return START_STICKY;
    }



    @Override
    public void onCreate() {
        super.onCreate();
        WiseLog.d(TAG, "======== WMResourceCheckService Create =======");
        // The singleton is fetched with the application context rather than the service.
        wiseInstance = WiseSingleton.getInstance(this.getApplicationContext());

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        WiseLog.d(TAG, "======== WMResourceCheckService Destroy =======");
        mIsServerRunning = false;
        // The stack is last-in-first-out, so the most recent waiting request is restarted; only
        // one is popped.
        if(!mActivityStack.isEmpty()){
            WiseLog.i(TAG,"==== stack = "+mActivityStack);
            // The queued intent's extras are copied onto a fresh intent aimed at this app's
            // TEMPLATE_SERVICE action.
            Intent intent = new Intent(this.getPackageName() + ".TEMPLATE_SERVICE");
            intent.setPackage(this.getPackageName());
            intent.putExtras(mActivityStack.pop());
            WMCommonUtil.startService(this.getApplicationContext(), intent);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // No binding is offered; the service works only through start intents.
        return null;
    }



    /**
     * 리소스 체크.
     * @param siteDir 사이트 경로
     * @param responseBody 파싱할 템플릿 파일명.
     */
    private void checkResource(String siteDir, String responseBody, int nRetry){

        // A failed parse or a null model stops the service at the else branch below.
        if(templateParsing(siteDir, responseBody)){
            // 리소스 체크를 실시한다. 만일 존재하지 않으면 다운로드 한다.
            ArrayList<String> fileNameList = mXmlModel.getResFileName();
            ArrayList<String> existNotList = new ArrayList<String>();

            // 1. 파일 존재유무 체크.(사이트 디렉토리 기준으로)
            for (String string : fileNameList) {
                File file = null;
                // Names ending in .txt are looked up under the parsing path, and all other names
                // under the resource path of the same site directory.
                if (string.endsWith(".txt")) {
                    String parsingFile = String.valueOf(WMCommonUtil.parsingPath(siteDir,
                            string));
                    file = new File(parsingFile);
                } else {
                    String resource = String.valueOf(WMCommonUtil.resourcePath(siteDir,
                            string));
                    file = new File(resource);
                }

                if (!file.exists()) {
                    WiseLog.e(TAG, "chekcResource() : " + file);
                    existNotList.add(string);
                }

            }

            // 일단 중복제거 하고.
            HashSet<String> hSetList = new HashSet<String>(existNotList);
            // ArrayList에 다시 삽입.
            ArrayList<String> tempArrList = new ArrayList<String>(hSetList);

            for(int i = 0 ; i < tempArrList.size(); i++){
                WiseLog.e(TAG, "chekcResource() :  "+tempArrList.get(i));
            }

            WiseLog.d(TAG, "===== 없는 이미지 개수 : " + tempArrList.size());

            WMInterface wmInterface = null;
            try {
                wmInterface = (WMInterface) WMExecuteObject.class.newInstance();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }

            // Reset on every call, so a retry round is timed from its own start.
            start = (System.currentTimeMillis());

            if(tempArrList.size() > 0){
                // 2. 첫 시도에 10개를 넘으면 txt 파일과 나머지 파일을 각각 묶어서 요청.
                if(tempArrList.size() > 10 && nRetry<1){
                    ArrayList<String> fileName = new ArrayList<String>();
                    ArrayList<String> binaryList = new ArrayList<String>();

                    StringBuffer sb = new StringBuffer();
                    StringBuffer sb_temp = new StringBuffer();
                    for(int i=0; i<tempArrList.size(); i++){
                        if(!tempArrList.get(i).toString().endsWith(".txt")){
                            if(sb.toString().equals("")){
                                sb.append(tempArrList.get(i));
                            }else{
                                sb.append(";"+tempArrList.get(i));
                            }
                        }
                        if(tempArrList.get(i).toString().endsWith(".txt")){
                            if(sb_temp.length() > 0){
                                sb_temp.append(";");
                            }
                            sb_temp.append(tempArrList.get(i));
                        }
                    }



                    String fName = sb.toString();
                    String bName = sb_temp.toString();
                    // True whenever at least one .txt name was collected.
                    if(bName.contains(".txt")){
                        binaryList.addAll(Arrays.asList(bName.split(";")));
                        DownLoadFileTask task = new DownLoadFileTask(this, this, phoneNumber, siteIp,
                                siteUpdatePort, siteDir, binaryList, "1");
                        task.executor();
                        sb_temp.delete(0, sb_temp.length());
                        mDownLoadCnt++;
                    }

                    // The non-txt names travel as one ';'-joined list element, not as separate
                    // entries.
                    if(!fName.equals("")){
                        fileName.add(fName);
                        DownLoadFileTask task = new DownLoadFileTask(this, this, phoneNumber, siteIp,
                                siteUpdatePort, siteDir, fileName, "2");
                        task.executor();

                        mDownLoadCnt++;
                    }


                }else{
                    // 3. 10개의 작업으로 나누어 다운로드.
                    int otherCnt = tempArrList.size()%10;
                    int nCnt = 0;
                    // 10개 이상이면..
                    if(tempArrList.size()/10 > 0){
                        for(int i=0; i<10; i++){
                            ArrayList<String> fileName = new ArrayList<String>();
                            // Repeats the outer test, so it is always true here.
                            if(tempArrList.size()/10 > 0){

                                for(int j=0; j<tempArrList.size()/10; j++){
                                    WiseLog.e(TAG, "dd2 "+tempArrList.get(tempArrList.size()/10*10+otherCnt-1));
                                    fileName.add(tempArrList.get(nCnt));
                                    nCnt++;

                                    // 나머지 파일이 있으면 하나씩 함께 추가.
                                    if(otherCnt != 0){
                                        WiseLog.d(TAG, "otherCnt = "+(tempArrList.size()/10*10+otherCnt));
                                        WiseLog.e(TAG, "dd "+tempArrList.get(tempArrList.size()/10*10+otherCnt-1));
                                        // With 23 names, each task takes 2 in order and otherCnt
                                        // starts at 3. Task 0 gets 0,22,1,21, task 1 gets 2,20,3,
                                        // and tasks 2 to 9 get two each. That covers all 23 names
                                        // across 10 tasks.
                                        fileName.add(tempArrList.get((tempArrList.size()/10)*10+otherCnt-1));
                                        otherCnt--;
                                    }
                                }
                            }
                            DownLoadFileTask task = new DownLoadFileTask(this, this, phoneNumber, siteIp, siteUpdatePort, siteDir, fileName, "1");
                            task.executor();

                            mDownLoadCnt++;
                        }
                    }else{
                        // With fewer than 10 missing files, each file gets its own task, so
                        // mDownLoadCnt equals the file count.
                        for(int k=0; k < tempArrList.size(); k++){
                            ArrayList<String> fileName = new ArrayList<String>();
                            fileName.add(tempArrList.get(k));
                            WiseLog.e(TAG, "ss "+tempArrList.get(k));
                            DownLoadFileTask task = new DownLoadFileTask(this, this, phoneNumber, siteIp, siteUpdatePort, siteDir, fileName, "1");
                            task.executor();

                            mDownLoadCnt++;
                        }

                    }


                }

            }else{
                // 죄다 있을 경우.
                // 4. activity call
                String aId[] = requestFileName.split("-", -1);
                callActivity(aId[0]);
                // Stopping triggers onDestroy, which may restart the service for a queued request.
                stopSelf();
            }


        }else{
            stopSelf();
        }

    }


    /**
     * 템플릿 XML 파싱.
     * @param siteDir 사이트 폴더.
     * @param responseBody 파싱할 템플릿 파일명.
     * @return Boolean 성공: true , 실패: false.
     */
    private boolean templateParsing(String siteDir, String responseBody) {
        try {
            TemplateXmlParsing mXmlParsing = new TemplateXmlParsing(this.getApplicationContext());
            // The template file is read from the parsing path under the site directory.
            String tempPath = String.valueOf(WMCommonUtil.parsingPath(siteDir, responseBody));
            mXmlParsing.xmlPullParsingResponseBody(tempPath);
            mXmlModel = mXmlParsing.getXmlModel();

            if (mXmlModel != null) {
                return true;
            } else {
                return false;
            }

        } catch (Exception e) {
            // Any exception during parsing is logged and reported as false, so checkResource stops
            // the service.
            WiseLog.e(TAG, "Template XML 파싱 에러 - " + e.getMessage());
        }   return false;
    }


    public void callActivity(String templateId){
        WiseLog.i(TAG," Activity 호출!!!!!!!!!!!!!!");
        // Turns the template id into an activity intent; a null result opens ConnectErrorActivity
        // with type 1 instead.
        Intent intent = WMCommonUtil.templateId(this, templateId);

        if(intent == null){
            Intent intent2 = new Intent(this.getApplicationContext(), ConnectErrorActivity.class);
            // NEW_TASK is needed because a service has no task of its own to start an activity in.
            intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent2.putExtra("type", 1);
            startActivity(intent2);
        }else{
            WiseLog.w(TAG, "서버에서 넘기는 데이터 - requestFileName:"+this.requestFileName+"  aId "+templateId);
            // Passes on the extras received at start, though the site IP and port are not
            // included.
            intent.putExtra("PHONE_NUMBER", this.phoneNumber);
            intent.putExtra("REQUEST_FILE_NAME", this.requestFileName);
            intent.putExtra("APP_STATE", this.appState);
            intent.putExtra("SITE_DIR", this.siteDir);
            intent.putExtra("DATA_FLG", this.dataFileFlg);
            intent.putExtra("DATA_FILE_NAME", this.dataFileName);
            intent.putExtra("RESULT_IMG", this.resultBundle);
            intent.putExtra("RESULT_IMG_URL", this.imagePath);
            intent.putExtra("RESULT_TEXT", this.resultString);
            intent.putExtra("RESULT_VIDEO", this.videoId);
            intent.putExtra("RESULT_VIDEO_URL", this.videoPath);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // String.valueOf then parseBoolean gives true only when getService's value prints as
            // "true", ignoring case.
            boolean runService = Boolean.parseBoolean(String.valueOf(WMCommonUtil.getService(this)));
            // Even with a valid intent, the activity opens only when requestFileName is non-empty
            // and runService is true.
            if(WMPCommon.isNotEmpty(requestFileName) && runService){
                startActivity(intent);
            }else{
                WiseLog.e(TAG, "======= Do not StartActivity : "+requestFileName+" | runService : "+runService);
            }
        }

    }

    @Override
    public void onSuccess(int sceneNo, int linkId) {

        // Each finished batch lowers the count; sceneNo and linkId are not used here.
        mDownLoadCnt--;
        WiseLog.d(TAG, "====== downLoad count = "+mDownLoadCnt);
        // Reaching zero means every batch started in this round has reported success.
        if(mDownLoadCnt == 0){
            double time = (double) (System.currentTimeMillis() - start);
            // Elapsed time is logged in seconds under the IntroActivity tag.
            WiseLog.w("IntroActivity", "reload end"+(time/1000));
            String aId[] = requestFileName.split("-", -1);
            callActivity(aId[0]);
            stopSelf();
        }

    }

    @Override
    public void onFail(int sceneNo, int linkId) {
        switch (sceneNo) {
            // Scene 1 failures retry. The count is reset and checkResource recounts only files
            // that are still missing. Because nRetry is now at least 1, the txt/other split path
            // is not taken again.
            case 1:
                mDownLoadCnt=0;
                this.nRetry++;
                WiseLog.e(TAG,"서비스 재실행 "+nRetry);
                // The first and second failures retry, and the third broadcasts ACTIVITY_FINISH
                // and stops the service.
                if(nRetry==3){
                    WiseLog.e(TAG,"서비스 재실행 횟수 초과");
                    Intent intent = new Intent("wisemobile.wiseMobile.ACTIVITY_FINISH");
                    sendBroadcast(intent);
                    stopSelf();
                }else {
                    checkResource(siteDir,requestFileName,nRetry);
                }
                break;
            // Any other scene number ends the work at once with the same finish broadcast and no
            // retry.
            default:
                Intent intent = new Intent("wisemobile.wiseMobile.ACTIVITY_FINISH");
                sendBroadcast(intent);
                stopSelf();
                break;
        }
    }

}
