/*
 * Implements WMInterface in two ways: it forwards template calls to Template14/24/25/27/28
 * executors, and it starts a download task or a multi-file socket upload. Most executors are
 * created once by their init method and reused; template 28 is rebuilt on every init.
 * startUploadFileTask stores the upload settings in fields and runs UploadFileAsync with a
 * '#'-separated path list. The background thread reads those fields and sends each file as a
 * header, data chunks and a trailer through WiseMobileSocket. The dialog widgets are touched only
 * on the UI side, through the two handlers and the task's progress and finish callbacks.
 */
package kr.co.sellefen.wisemobile.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Map;

import kr.co.sellefen.wiseportal.library.ConnectErrorActivity;
import kr.co.sellefen.wiseportal.library.common.WMConst;
import kr.co.sellefen.wiseportal.library.common.WMPCommon;
import kr.co.sellefen.wiseportal.library.common.WiseLog;
import kr.co.sellefen.wiseportal.library.layout.MultiProgressLayout;
import kr.co.sellefen.wiseportal.library.link.OnApplyDataListener;
import kr.co.sellefen.wiseportal.library.link.OnDownLoadListener;
import kr.co.sellefen.wiseportal.library.link.OnFlagListener;
import kr.co.sellefen.wiseportal.library.link.OnUploadListener;
import kr.co.sellefen.wiseportal.library.link.OnWebEventListener;
import kr.co.sellefen.wiseportal.library.link.WMInterface;
import kr.co.sellefen.wiseportal.library.parser.DataXMLModel;
import kr.co.sellefen.wiseportal.library.parser.TemplateXMLModel;

public class WMExecuteObject implements WMInterface 
{
	final private static String TAG = WMExecuteObject.class.getSimpleName();
	
    private final static  int SOCKET_NULL = 0;    //오류시
    private final static  int TOAST_CALL = 1;     //Toast 메세지 출력시
	/**
	 * DIALOG_INIT shares the value 0 with SOCKET_NULL, which is harmless because each goes to its
	 * own handler.
	 */
	private final static  int DIALOG_INIT = 0;    //프로그래스다이얼로그 초기화
	
	
	/**
	 * Created in showDialog and dismissed by the back key, by onPostExecute, or cancelled on a
	 * failed chunk send.
	 */
	private AlertDialog multiDialog = null;
	private TextView totalCountText, nowCountTextView, fileProgressText ;
	private ProgressBar fileCountProgress; //멀티플 파일 전송 처리 프로그래스바 
	private ProgressBar fileSendProgress;
	private Context mContext;
	
	//멀티 파일 전송 처리 
	private int totalFileCount = 0; //파일 전체 갯수
	/**
	 * Length of the file being sent now, reset per file; it is the denominator of the percent in
	 * doInBackground.
	 */
	private long totalFileSize = 0;
	
	/**
	 * Overwritten for each existing file in doInBackground, so the value passed to
	 * startUploadFileTask only survives if the first file is missing.
	 */
	private String photoImgName; /** 실제 보낼 파일 명 */
	private String videoThumbnail; /** 비디오 썸네일 파일 명 */
	private String appState = "";/** 어플리케이션 상태*/
	private String phoneNumber = ""; /** 전화번호*/
	private OnUploadListener listener;
	
	private Template28Execute mTemplate28 = null;
    private Template14Execute mTemplate14 = null;
    private GCMBroadcastReceiver mGCMreceiver ; 
    private Template24Execute mTemplate24 = null;
    private Template25Execute mTemplate25 = null;
    private Template27Execute mTemplate27 = null;
    
    //파일 전송하는 비동기 task
    private AsyncTask<String, String, String> uploadTask = null; 
	
    /**
     * 파일 전송 시 소켓 에러 발생 처리 핸들러
     */
	Handler errorHandler = new Handler() {
        
        // 메세지 받는 부분
        @Override
        public void handleMessage(Message msg) {
            
            // The Handler was built without a Looper, so this runs on the thread that created this
            // object, letting a background task start an activity.
            switch (msg.what) {
                case SOCKET_NULL:
                    WiseLog.e(TAG,"ERROR Handler => case SOCKET_NULL || Reuslt = ConnectErrorActivity show");
                    Intent intent = new Intent(mContext.getApplicationContext(), ConnectErrorActivity.class);
                    // NEW_TASK is required because the intent is started from a context that may
                    // not be an Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    mContext.startActivity(intent);
                break;
            }
        }
    };
    
    /**
     * 파일 개수 전송 정보 처리 핸들러 
     */
    Handler uploadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                // Sent from doInBackground once totalFileCount is known; the views exist by then
                // because onPreExecute already ran showDialog.
                case DIALOG_INIT:
                    fileSendProgress.setMax(100);
                    fileCountProgress.setMax(totalFileCount);
                    totalCountText.setText(String.format(" / %d 개", totalFileCount));
                    nowCountTextView.setText("0");
                    break;
                    
                // msg.obj carries the text, so a background thread can show a Toast without
                // touching the UI itself.
                case TOAST_CALL:
                    String message = String.valueOf(msg.obj);
                    Toast.makeText(mContext.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };
	
	/**
	 * Views are looked up by the numeric ids 0, 1, 2, 3 and 5 inside MultiProgressLayout; the
	 * fields they fill are later used by uploadHandler and onProgressUpdate.
	 */
	private void showDialog(){
		MultiProgressLayout layoutView = new MultiProgressLayout(mContext);
		
		fileCountProgress = (ProgressBar) layoutView.findViewById(0);
		fileSendProgress = (ProgressBar)layoutView.findViewById(3);
		totalCountText = (TextView) layoutView.findViewById(1);
		totalCountText.setTypeface(Typeface.MONOSPACE);
		nowCountTextView = (TextView) layoutView.findViewById(2);
		nowCountTextView.setTypeface(Typeface.MONOSPACE);
		fileProgressText = (TextView) layoutView.findViewById(5);
		fileProgressText.setTypeface(Typeface.MONOSPACE);
		
		AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
		builder.setTitle("파일 전송중...");
		builder.setView(layoutView);
		builder.setCancelable(true);
		// Back is consumed here before setCancelable can close the dialog, so the upload task is
		// cancelled together with it; other keys pass through unhandled.
		builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
			
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				if(keyCode == KeyEvent.KEYCODE_BACK){
					if(uploadTask != null){
						//파일 전송 쓰레드 강제 종료
						WiseLog.d(TAG,"onKey() => Upload Thread Cancel Call");
						uploadTask.cancel(true);
						// Clearing the field stops a second back press from cancelling the same
						// task again.
						uploadTask = null;
					}
					if(multiDialog != null){
						multiDialog.dismiss();
					}
					return true;
				}else {
					return false;
				}
			}
		});
		multiDialog = builder.create();
		multiDialog.show();
	}
	
	/**
	 * Lifecycle: onPreExecute builds the socket wrapper and dialog, doInBackground sends the
	 * files, and exactly one of onPostExecute or onCancelled reports to the outer listener.
	 */
	class UploadFileAsync extends AsyncTask<String, String, String >{
		
		final int DIALOG_SEND_MULTI_FILE = 2;
		Context mContext;
		Socket socket;
		WiseMobileSocket wvSocket;
		String packetStr = "";
		
		/**
		 * The socket is only checked and used in doInBackground; wvSocket stays null until
		 * onPreExecute runs.
		 */
		public UploadFileAsync(Context context, Socket Sock) {
			this.mContext = context;
			this.socket = Sock;
		}

		@SuppressWarnings("deprecation")
		@Override
		protected String doInBackground(String... params) {

			// If the socket check fails, ConnectErrorActivity is shown and null is returned, so
			// onPostExecute passes null to the listener.
			if (!wvSocket.WVsock(socket)) {
				errorHandler.sendEmptyMessage(SOCKET_NULL);
				return null;
			}
			
			// A limit of -1 keeps trailing empty entries, so "a#b#" gives three paths, the last
			// one empty; an empty input gives a single empty path.
			String[] photoName_arr = params[0].split("#", -1);
			totalFileCount = photoName_arr.length;
			
			WiseLog.w(TAG, "전송할 파일 개수 / 경로 : "+ totalFileCount + " / " + params[0]);
			
			// Asks the UI thread to size the two progress bars once the file count is known.
			uploadHandler.sendEmptyMessage(DIALOG_INIT);
			
			File f = null;

			int fileCount = 0;
			int sendCount = 0; //전송한 패킷 개수
			// isCancelled is checked before each file, so a chunk failure or back press stops the
			// outer loop after the current file.
			for (; fileCount < totalFileCount && !isCancelled(); fileCount++) {

				f = new File(photoName_arr[fileCount]);

				// A missing file only triggers a toast; the rest of the iteration still runs.
				if (!f.exists()) {
					uploadHandler.sendMessage(uploadHandler.obtainMessage(TOAST_CALL,"전송할 파일이 없습니다. 다시 실행해 주세요."));
					WiseLog.e(TAG,"doInBackground() => file not found");
				} else {
					// A non-empty videoThumbnail replaces every file's own name in the header.
					photoImgName = WMPCommon.isNotEmpty(videoThumbnail) ? videoThumbnail : f.getName();
					WiseLog.d(TAG,"doInBackground() => File index : "+ fileCount + " || Send File Path : " + photoImgName);
				}
				
				// The app state picks the code passed to makeSendPacket: STANDALONE → C, IVR → B,
				// AGENT → D, anything else → empty.
				if(appState.equals("STANDALONE")) {
					packetStr = WMCommonUtil.makeSendPacket(phoneNumber, "C");
				} else if(appState.equals("IVR")) {
					packetStr = WMCommonUtil.makeSendPacket(phoneNumber, "B");
				} else if(appState.equals("AGENT")) {
					packetStr = WMCommonUtil.makeSendPacket(phoneNumber, "D");
				} else {
					packetStr = WMCommonUtil.makeSendPacket(phoneNumber, "");
				}

				// Header packet: the common prefix, the S marker and the file name, sent before
				// any data of that file.
				String tcpStr = String.format("%s`S`%s", packetStr, photoImgName);
				
				try{
                    wvSocket.TCP_SendNotInThread(mContext.getApplicationContext(), tcpStr);
                }catch(Exception e){
                    e.printStackTrace();
                }

				// Global flag raised for the span of one file's transfer; it is lowered after the
				// trailer and again in finally, so an exception cannot leave it set.
				WMConst.isDownload = true;
				
				WiseLog.i(TAG, "doInBackground() => file send Start");

				// Each chunk reads at most 994 bytes of file data before the prefix is added.
				int bufferSize = 998 - 4;
				int lastReaderSize = 0;
				int bPercent = 0;

				byte[] buffer = new byte[bufferSize];

				BufferedInputStream bis = null;
				
				String percent = "",fileCountStr ="";

				try {

					totalFileSize = f.length();
					bis = new BufferedInputStream(new FileInputStream(f));

					// An empty file returns -1 on the first read, so no chunk is sent and the zero
					// length is never used as a divisor.
					while ((lastReaderSize = bis.read(buffer)) > 0) {

						if (isCancelled()) {
							WiseLog.d(TAG,"doInBackground() => Upload Thread Cancel");
							break;
						}

						byte[] data = WMCommonUtil.dataLength(packetStr + "`I`",buffer, lastReaderSize, (byte) 1);

						if (wvSocket.TCP_Send_File(data, data.length)) {

							// For a 1988-byte file, the first chunk gives 994*100/1988 = 50
							// percent and the second gives 1988*100/1988 = 100.
							bPercent += buffer.length;

							sendCount++;
							//파일 전송 %, 파일 개수 count  
							percent = String.valueOf((int) (bPercent * 100 / totalFileSize));
							fileCountStr = String.valueOf(fileCount+1);
							
							WiseLog.e(TAG,"doInBackground() => send file Size = "+ bPercent);
							WiseLog.e(TAG,"doInBackground() => Progressbar Info = "+ percent + " || " + fileCountStr);
							
							// The single-argument form updates only the per-file bar; the file
							// counter is updated later by the two-argument call.
							publishProgress(percent);
							
							WiseLog.i(TAG,"doInBackground() => file sending("+ sendCount +") = "+ data.length+ " || total_length =" + totalFileSize);

							
						} else {
							// cancel(true) makes the task end in onCancelled instead of
							// onPostExecute. The break only leaves the chunk loop, so the trailer
							// below is still sent; the outer loop then stops.
							cancel(true);
							// Cancelling the dialog here closes it from the background thread
							// right after the task cancels itself.
							multiDialog.cancel();

							uploadHandler.sendMessage(uploadHandler.obtainMessage(TOAST_CALL,"파일 전송에 실패하였습니다. 다시 시도해주세요."));
							break;

						}
					}//end while--------

					// sendCount only numbers chunks in the log, so it restarts for each file.
					sendCount = 0;

					// Trailer: E marker, total file count and this file's 1-based index; for the
					// second of three files it reads "`E`3`2".
					String str = String.format("%s`E`%d`%d", packetStr, totalFileCount,fileCount+1);

					wvSocket.TCP_SendNotInThread(mContext.getApplicationContext(), str);

					WiseLog.i(TAG, "file send End");

					WMConst.isDownload = false;

				} catch (FileNotFoundException e1) {
					e1.printStackTrace();

				} catch (IOException e) {
					e.printStackTrace();

				} catch (InterruptedException e) {
					e.printStackTrace();

				} catch (Exception e) {
					e.printStackTrace();
				} finally {

					WMConst.isDownload = false;

					if (bis != null) {
						try {
							bis.close();
						} catch (IOException e) {
						}
					}
				}//end finally----------
				
				// Runs after every file, even a failed one; if no chunk was sent, percent is still
				// empty and onProgressUpdate ignores the call.
				publishProgress(percent,fileCountStr);
				
			}//end for문-----------------

			
			// An empty string marks normal completion, as opposed to the null returned when the
			// socket check fails.
			return "";
		}

		/**
		 * Runs on the UI thread before doInBackground, so the dialog fields and wvSocket are ready
		 * for the background loop.
		 */
		protected void onPreExecute() {

			super.onPreExecute();

			showDialog();
			
			wvSocket = new WiseMobileSocket();
			// The static flag stays true until onPostExecute or onCancelled clears it.
			WiseMobileSocket.isSendPacket = true;

		}
		
		protected void onProgressUpdate(String... message){		
			
			//업로드 퍼센트 처리
			if(WMPCommon.isNotEmpty(message[0])){
				
				// message[0] is always a number string produced in doInBackground from integer
				// division.
				int percent = Integer.parseInt(message[0]);
				
				// A second value means a file has just finished: the count bar and label move to
				// that 1-based index, and the per-file bar resets before the last percent is set.
				if(message.length >1){
					String fileCount = message[1];
					
					WiseLog.e(TAG,"onProgressUpdate() => currnt Upload File Count = "+fileCount);
					
					fileCountProgress.setProgress(Integer.parseInt(fileCount));
					nowCountTextView.setText(fileCount);
					fileSendProgress.setProgress(0);
				}

				// 프로그래스 바 업데이트를 시킨다.
				fileSendProgress.setProgress(percent);
				fileProgressText.setText(String.valueOf(percent));
			}
			
			// Progress sent after cancellation clears both bars, so a cancelled run does not leave
			// partial progress shown.
			if (isCancelled()) {
				fileSendProgress.setProgress(0);
				fileCountProgress.setProgress(0);
			}
		}

		/**
		 * Only reached when the task was not cancelled; result is "" or null, as set by
		 * doInBackground.
		 */
		@Override
		protected void onPostExecute(String result) {
			if(multiDialog != null){
				multiDialog.dismiss();
			}
			
			listener.onResult(result);
			WiseMobileSocket.isSendPacket = false;
		}
		
		/**
		 * Sends a bare E trailer with no counts so the receiver can close the interrupted
		 * transfer, then tells the listener through onCancel instead of onResult.
		 */
		protected void onCancelled(){
			WiseLog.d(TAG,"onCancelled()");
			
			String endStr = String.format("%s`E", packetStr);
			try{
				wvSocket.TCP_Send(mContext, endStr);
			}catch (Exception e) {
				e.printStackTrace();
			}
			WiseLog.i(TAG, "onCancelled() => file send End");

			listener.onCancel();	
			WiseMobileSocket.isSendPacket = false;
			super.onCancelled();
		}   

	}

	@Override
	public void setSendDataValue() {
	}

	@Override
	public void GCMReceiver(Context context, Intent intent) {
		// The receiver is created on first use and reused for later messages.
		if(mGCMreceiver == null){
			mGCMreceiver = new GCMBroadcastReceiver();
		}
		mGCMreceiver.onReceive(context, intent);
	}

	@Override
	public void GCMReceiver(Context context, Map msgTcp) {

	}

	@Override
	public void receiveForServiceMessage() {
		if(mTemplate24==null) return;
		mTemplate24.receiveForServiceMessage();
	}

	@Override
	public void tempalte28Init(OnApplyDataListener apply,OnFlagListener flag,OnWebEventListener event, String url) {
		// A new executor replaces any earlier one on each call, unlike the other template init
		// methods.
		mTemplate28 = new Template28Execute(apply,flag,event,url);
	}

	@Override
	public void template14Init(Activity activity, OnFlagListener flag, TemplateXMLModel templateData, boolean isFlag) {
		// The executor is created only once, but init runs on every call; isFlag is not used.
		if(mTemplate14 == null){
			mTemplate14 = new Template14Execute(activity, flag, templateData);
		}
		mTemplate14.init();
	}

	@Override
	public void template24Init(Activity activity, TemplateXMLModel templateData, boolean isFlag, String phoneNumber, String siteDir, String appState, Socket socket) {
		if(mTemplate24 == null){
			mTemplate24 = new Template24Execute(activity, templateData);
		}
		mTemplate24.init(phoneNumber, siteDir, appState, socket);
	}

	@Override
	public void displayTemplate24(Context context, LinearLayout conLayout, String vrsCount, View.OnClickListener listener, boolean isFrist, ArrayList<String> imageList, DataXMLModel dataMode) {
		if(mTemplate24 != null){
			mTemplate24.displayTempalte(context, conLayout, vrsCount, listener, isFrist, imageList, dataMode);
		}
	}
	
	@Override
	public void displayTemplate14(Context context, LinearLayout conLayout, String vrsCount, View.OnClickListener listener, boolean isFrist, boolean isHeader, ArrayList<String> imageList, DataXMLModel dataMode) {
		mTemplate14.displayTemplate(context, conLayout, vrsCount, listener, isFrist, isHeader, imageList, dataMode);
	}


	@Override
	public void displayTemplate25(final Context context,
			LinearLayout conLayout, String vrsCount, String createType, View.OnClickListener listener,
			TemplateXMLModel templateData) {
		mTemplate25.displayTempate(context, conLayout, vrsCount, createType,listener, templateData);
	}

	@Override
	public void onActivityResult28(int requestCode, int resultCode, Intent data) {
		if(mTemplate28 == null) return;
		mTemplate28.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public WebView displayTemplate28(Context context,LinearLayout conLayout,String vrsCount,TemplateXMLModel templateData,DataXMLModel dataModel,View.OnClickListener listener, View.OnTouchListener touchListener,boolean isFrist) {
		// Without a template 28 executor, an empty WebView is returned so the caller still
		// receives a view.
		if(mTemplate28 == null){
			return new WebView(context);
		}
		return mTemplate28.displayTemplate(context, conLayout, vrsCount, templateData, dataModel,listener,touchListener,isFrist);
	}

	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		// Returning false tells the caller the key was not handled when no template 28 executor
		// exists.
		if(mTemplate28 == null){
			return false;
		}
		
		return mTemplate28.onKeyDown(keyCode, event);
	}

	@Override
	public String findAddressTemplate14() {
		// The executor's findAddress runs, but this method always returns null.
		mTemplate14.findAddress();
		return null;
	}


	@Override
	public void template25Init(OnApplyDataListener apply) {
		if(mTemplate25 == null ){
			mTemplate25 = new Template25Execute(apply);
		}
	}

	@Override
	public void template27Init(OnApplyDataListener apply) {
		if(mTemplate27 == null ){
			mTemplate27 = new Template27Execute(apply);
		}
	}

	@Override
	public ImageView displayTemplate27(Context context, LinearLayout conLayout,
			String vrsCount, View.OnClickListener listener,
			TemplateXMLModel templateData, DataXMLModel dataModel,
			boolean isFrist) {
		return mTemplate27.displayTemplate(context, conLayout, vrsCount, listener, templateData, dataModel, isFrist);
	}

	@Override
	public void onActivityResult25(int requestCode, int resultCode, Intent data,Uri mSendUri) {
		mTemplate25.onActivityResult(requestCode, resultCode, data,mSendUri);
	}

	@Override
	public void setDataXmlFlg24(boolean xmlFlg) {
		if(mTemplate24 != null){
			mTemplate24.setDataXmlFlg(xmlFlg);
		}
	}

	@Override
	public void onDestroyTemplate14() {
		mTemplate14.onDestroy();
	}

	@Override
	public void onStopTemplate14() {
		mTemplate14.onStop();
	}
	
	@Override
	public void onStopTemplate24() {
		if(mTemplate24 != null){
			mTemplate24.onStop();
		}
	}
	
	@Override
	public void setDataModel24(DataXMLModel dataModel) {
		if(mTemplate24 != null){
			mTemplate24.setDataModel(dataModel);
		}
	}

	@Override
	public void setDataList24(ArrayList<String> dataList) {
		if(mTemplate24 != null){
			mTemplate24.setDataList(dataList);
		}
	}

	@Override
	public String findAddressTemplate24() {
		if(mTemplate24 != null){
			return mTemplate24.findAddress();
		} else{
			return null;
		}
	}

	@Override
	public void clearOverlayHere() {
		/**
		 * Template24Execute 점 모두 삭제
		 */
		if(mTemplate24 == null) return;
		mTemplate24.clearOverlayHere();
	}

	@Override
	public void CallReceiver(final Context callContext, final Intent callIntent) {
		
	}

	/**
     * 파일 다운로드 시작 부분
     * @param context : Activity
     * @param listener : Activity에서 implements한 리스너 오브젝트
     * @param ip : 서버 IP
     * @param port : 포트번호
     * @param downLoadURL : 다운로드 받을 URL 경로
     * @param fileName : 저장될 파일명
     */
    @Override
    public void startDownLoadFileTask(Context context, OnDownLoadListener listener, String ip, String port, String downLoadURL, String fileName, ArrayList<String> infoList) {
        // The listener and arguments are passed to the task unchanged, together with the fixed
        // value "1"; executor() starts it.
        DownLoadFileTask fileTask = new DownLoadFileTask(context, listener , ip ,port,  downLoadURL,  fileName,  infoList ,"1");
        
        fileTask.executor();
	}

    /**
     * 파일 업로드 시작하는 부분 
     */
    @Override
	public AsyncTask<String, String, String> startUploadFileTask(Context mContext, Socket socket, OnUploadListener listener, String photoImgName,String videoThumbnail,String appState,String phoneNumber,String filePath) {
		// The settings are stored before the null check, so they are kept even when the task is
		// not started.
		this.mContext = mContext;
		this.photoImgName = photoImgName;
		this.videoThumbnail = videoThumbnail;
		this.appState = appState;
		this.phoneNumber = phoneNumber;
		this.listener = listener;
		
		if(mContext == null){
			WiseLog.e(TAG, "startUploadFileTask() => context == null");
			return null;
		}
		
		// filePath becomes params[0] in doInBackground; the task is kept in uploadTask so the
		// dialog's back key can cancel it, and it is returned so the caller can cancel it too.
		uploadTask = new UploadFileAsync(mContext, socket).execute(filePath);
		return uploadTask;
	}
	
}
