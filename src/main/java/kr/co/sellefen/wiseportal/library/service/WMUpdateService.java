/*
 * Runs a background update session against the server's update port. onStartCommand records the
 * site and connection extras from the first start and launches run() on a worker thread, which
 * connects, reads length-prefixed packets and passes each one to getDataAnalysis. That method
 * reads the backtick-separated fields and does one of three things: it sends the version request
 * through ivrUpdateProgress, it streams files to storage through receiveUpdateFile with
 * downLoadOpen, downloadwrite and downloadclose, or, on an END marker, it hands over to the
 * .WMSERVICE service or the IvrForAppViewWarningActivity screen. Per-site versions live in the
 * wisemobile_preference store as three '#'-joined values, keyed by site code. A delayed handler
 * message covers the case where the server sends nothing after connecting, and a failed connect
 * makes onDestroy relaunch this service up to five times.
 */
package kr.co.sellefen.wiseportal.library.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Calendar;

import kr.co.sellefen.wisemobile.common.WMCommonUtil;
import kr.co.sellefen.wisemobile.common.WiseMobileSocket;
import kr.co.sellefen.wiseportal.library.ConnectErrorActivity;
import kr.co.sellefen.wiseportal.library.IvrForAppViewWarningActivity;
import kr.co.sellefen.wiseportal.library.common.WMPCommon;
import kr.co.sellefen.wiseportal.library.common.WiseLog;
import kr.co.sellefen.wiseportal.library.common.WiseSingleton;
import kr.co.sellefen.wiseportal.library.link.WMSocketInterface;

/**
 * Download update files from the server and store them on storage.
 */
public class WMUpdateService extends BaseService implements Runnable {

	private static final String TAG = WMUpdateService.class.getSimpleName();

	// Service Flag
	private int wm_nstartid = 0;
	/**
	 * Keeps the outer loop of run() alive; it is cleared on a failed connect and in onDestroy, so
	 * the worker thread ends after its current receive.
	 */
	private boolean wm_bservice = false;
	/**
	 * True while a socket is open; any receive error resets it, and the outer loop of run() then
	 * tries a fresh TCP_Connect.
	 */
	private boolean wm_bconnect = false;

	// File
	private FileOutputStream m_fos = null;        			// 파일 FileOutputStream 변수 선언

	private String site_ip = null;            // SITE IP
	private String site_port = null;        // SITE PORT
	private String site_update_port = null;
	private String site_code = null;        // SITE CODE         
	private String site_dir = null;            // 저장할 SITE 폴더 

	private boolean aps_mode = false;
	private String service_code;
	private String phoneNumber;

	private String app_state;
	private String aps_template;

	/**
	 * Set only when TCP_Connect fails; onDestroy reads it to decide whether to relaunch the
	 * service through reStart.
	 */
	private boolean socketConnectFlg = false;

	private String m_downloadfilename;
	private String site_ssl_port;
	private String sso_data;
	
	public StringBuffer str = new StringBuffer();
	public String dataFileName;
	public String packetStr = "";
	public boolean returnFlg = false;
	public boolean callActionFlg = false;
	public boolean dataFileFlg;
	public String requestFileName = "";
	public String requestTemplateId = "";
	public String finishActivityFileName = "";

	byte[] btBuff = new byte[2048];
	int mValue = 0;

	SharedPreferences prefs;
	protected WiseSingleton wiseInstance;

	/**
	 * Sum of the per-type counts in an update announcement; it is only passed on to
	 * ivrUpdateProgress, which logs it.
	 */
	private int totalUpdateCount = 0;

	/**
	 * Three version slots for the 4A, 4I and 4S file types. They are loaded from preferences when
	 * the first file finishes, then updated in place so each later file keeps the other slots'
	 * versions.
	 */
	private String[] downLoadVersion;

	/**
	 * Number of relaunches so far. It is carried between service instances in the RETRY_COUNT
	 * extra, so the cap of five in onDestroy holds across restarts.
	 */
	private int mRetryCnt = 0;

	private boolean mLoadDexError = false;

	// wise mobile Socket
	private WMSocketInterface wvSocket;

	/**
	 * Release a connection handler.
	 */
	private void clearHandler() {
		// Message code 0 is the only one this service posts, scheduled three seconds after a
		// successful connect; removing it stops the fallback once the server has answered.
		if(mConnectHandler.hasMessages(0)) {
			WiseLog.d(TAG, "===== Connect Handler clear =====");
			mConnectHandler.removeMessages(0);
		}
	}
	
	/**
	 * Fallback when no packet arrives within three seconds of connecting. On a non-Wi-Fi network
	 * with no SSO data it either stops (when the main service already runs) or opens the warning
	 * screen with all connection extras; otherwise it starts the main service. Every path ends in
	 * stopSelf.
	 */
	private Handler mConnectHandler = new Handler() {
		public void handleMessage(Message msg) {
			Context context = getApplicationContext();

			if(!WMPCommon.isWifeNetwork(WMUpdateService.this) && 
				!WMPCommon.isNotEmpty(sso_data)) {
				if(Boolean.parseBoolean(String.valueOf(WMCommonUtil.getService(context)))) {
					stopSelf();
				} else {
					boolean ivrActivityRun = 
					Boolean.parseBoolean(String.valueOf(WMCommonUtil.checkRunningActivity(context, "IvrForAppViewWarningActivity")));
					
					WiseLog.d(TAG, "=========== > IvrForAppViewWarningActivity show? : " + ivrActivityRun);
					
					Intent intent = new Intent(WMUpdateService.this, IvrForAppViewWarningActivity.class);
					intent.putExtra("PHONE_NUMBER", phoneNumber);						// 전화번호
					intent.putExtra("APS_MODE", aps_mode);
					intent.putExtra("SERVICE_CODE", service_code);
					intent.putExtra("APS_TEMPLATE", aps_template);
					intent.putExtra("SITE_CODE", site_code);								// 사이트코드
					intent.putExtra("SITE_SSL_PORT", site_ssl_port);							
					intent.putExtra("SITE_IP", site_ip);									// IP 주소
					intent.putExtra("SITE_PORT", site_port);								// 포트 정보
					intent.putExtra("SITE_UPDATE_PORT", site_update_port); 		// UPDATE 포트 정보 
					intent.putExtra("SSO_DATA", sso_data);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			        intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
					// An already running warning screen is brought forward instead of being
					// recreated; otherwise activities above an existing instance are cleared.
					if(ivrActivityRun) {
				    	intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
				    } else {
				    	intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				    }
					context.startActivity(intent);
					stopSelf();
				}
			} else {
				startWisemobileService();
			}
		}
	};

	/**
	 * Receive update data analysis file and version information.
	 */
	private void getDataAnalysis(String str, byte[] btRcvByte, int mValue)
	throws ArrayIndexOutOfBoundsException {

		// Any packet from the server cancels the pending three-second fallback, so from here on
		// only this method decides what happens next.
		clearHandler();
		
		// Limit -1 keeps trailing empty fields so indexes stay fixed. The string still begins with
		// the 4-byte length header, which makes the header part of field 0. Too few fields throws
		// ArrayIndexOutOfBoundsException, which run() turns into the connection error screen.
		String[] devideData = str.split("`", -1);
		String mode = devideData[2];
		String mongodbStep = devideData[3];
		String oracleStep = devideData[4];

		// TYPE U - Update, MODE 2
		if(mongodbStep.equals("U") && mode.equals("2")) {

			// Field 6 holds either END or, for step 1, per-type counts joined by '#'. For the
			// 4A/4I/4S steps it is read again by receiveUpdateFile.
			String updateVersionCode = devideData[6];

			// Step 1 is the answer to the first contact: either END, meaning nothing to update, or
			// a list of counts that triggers the update request.
			if(oracleStep.equals("1")) {

				int updateFileCount = 0;
				
				// END일 경우
				if(updateVersionCode.equals("END")) {
					prefs = getSharedPreferences("wisemobile_preference", Context.MODE_PRIVATE);
					String Preferencedata = prefs.getString(site_code, "0.0#0.0#0.0");
					WiseLog.e(TAG, "Preference version = " + Preferencedata);
					
					// The default string means no version was stored yet, so a version derived by
					// checkDownloadVersion is saved. If that throws, the default stays in place.
					if(Preferencedata.equals("0.0#0.0#0.0")) {
						try {
							Preferencedata = WMPCommon.checkDownloadVersion(WMUpdateService.this, site_code, Preferencedata);
							
							SharedPreferences.Editor editor = prefs.edit();
							editor.putString(site_code, Preferencedata);
							editor.commit();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

					Context context = getApplicationContext();
					
					try {
						// Pauses the worker thread for one second before the hand-over decision;
						// the socket is not read meanwhile.
						Thread.sleep(1000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					
					String smartIvrStartInfo = 
					prefs.getString("smart_ivr_start_info", "");
					// The stored value is read as start-millis|flag. With fewer than two parts the
					// IVR check is skipped and ivrDisplayFlag stays false.
					String[] t_smartIvrStartInfo = smartIvrStartInfo.split("\\|");
					boolean ivrDisplayFlag = false;

					if (t_smartIvrStartInfo.length > 1) {
						
						// A non-numeric start time makes this whole block a no-op, leaving
						// ivrDisplayFlag false.
						try {
							long start = Long.parseLong(t_smartIvrStartInfo[0]);

							long end = Calendar.getInstance().getTimeInMillis();
							// Whole days since the stored start. For a start 31 days ago, duration
							// is 2,678,400 seconds and day is 31, so the info is cleared and the
							// network check below follows.
							long duration = (end - start) / 1000;
							long day = duration / (24 * 60 * 60);

							WiseLog.v(TAG, "day = " + duration + " | result = " + day);

							// Clear a smart IVR start information if after 30 days.
							if(day >= 30) {
								SharedPreferences.Editor editor = prefs.edit();
								editor.putString("smart_ivr_start_info", "");
								editor.commit();
							} else if(Boolean.parseBoolean(t_smartIvrStartInfo[1])) {
								ivrDisplayFlag = true;
							} else {
								// Within 30 days and with the flag false, the update ends here
								// without starting the main service or the warning screen.
								stopSelf();
								return;
							}
						} catch(NumberFormatException nfe) {}
					}

					// Same decision as mConnectHandler, except that a recent IVR start with a true
					// flag skips the non-Wi-Fi warning and goes straight to the main service.
					if(!WMPCommon.isWifeNetwork(WMUpdateService.this) && !ivrDisplayFlag && 
						!WMPCommon.isNotEmpty(sso_data)) {
						if(Boolean.parseBoolean(String.valueOf(WMCommonUtil.getService(WMUpdateService.this)))) {
							stopSelf();
						} else {
							boolean ivrActivityRun = 
							Boolean.parseBoolean(String.valueOf(WMCommonUtil.checkRunningActivity(context, "IvrForAppViewWarningActivity")));
							
							WiseLog.d(TAG, "=========== > IvrForAppViewWarningActivity show? : " + ivrActivityRun);
							
							Intent intent = new Intent(WMUpdateService.this, IvrForAppViewWarningActivity.class);
							intent.putExtra("PHONE_NUMBER", phoneNumber); 	// 전화번호 
							intent.putExtra("APS_MODE", aps_mode);
							intent.putExtra("SERVICE_CODE", service_code);
							intent.putExtra("APS_TEMPLATE", aps_template);
							intent.putExtra("SITE_CODE", site_code);       	// 사이트코드
							intent.putExtra("SITE_SSL_PORT", site_ssl_port);
							intent.putExtra("SITE_IP", site_ip);          	// IP 주소
							intent.putExtra("SITE_PORT", site_port);		// 포트 정보
							intent.putExtra("SITE_UPDATE_PORT", site_update_port); // UPDATE 포트 정보
							intent.putExtra("SSO_DATA", sso_data);
							intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					        intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
							if(ivrActivityRun) {
						    	intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
						    } else {
						    	intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						    }
							context.startActivity(intent);
							stopSelf();
						}
					} else {
						startWisemobileService();
					}
				}
				else {				 
					// A non-empty count list is only acted on outside APS mode; in APS mode the
					// service stops instead of requesting files.
					if(WMPCommon.isNotEmpty(updateVersionCode)) {
						if(aps_mode) {
							stopSelf();
						} else {
							// Counts such as "3#2#1" add up to 6. A non-numeric part aborts the
							// sum and the request is not sent, so the socket simply waits for the
							// next packet.
							String[] cntVer = updateVersionCode.split("#");
							totalUpdateCount = 0;

							try {
								for(updateFileCount = 0; updateFileCount < cntVer.length; updateFileCount++)
									totalUpdateCount += Integer.parseInt(cntVer[updateFileCount]);

								ivrUpdateProgress(totalUpdateCount);
							}
							catch (NumberFormatException nfe) {
								WiseLog.e(TAG, "Integer Parsing Error : updateString = " + updateVersionCode);
							}
						}
					}
				}
			}
			else if(oracleStep.equals("2")) {

				// END일 경우
				if(updateVersionCode.equals("END")) {
					// Step 2 with END closes the session: the result of checkDownloadVersion is
					// discarded here, and the main service is started regardless of network type.
					prefs = getSharedPreferences("wisemobile_preference", Context.MODE_PRIVATE);
					String Preferencedata = prefs.getString(site_code, "0.0#0.0#0.0");
					WiseLog.e(TAG, "Preference version = " + Preferencedata);
					
					try {
						WMPCommon.checkDownloadVersion(WMUpdateService.this,site_code, Preferencedata);
					} catch(Exception e) {
						WiseLog.e(TAG, "error = " + e.getMessage());
					}

					startWisemobileService();
				}
			}
			else if(oracleStep.equals("4A") || oracleStep.equals("4I") || oracleStep.equals("4S")) {
				receiveUpdateFile(devideData, btRcvByte, mValue);
			}
		}
	}

	/**
	 * Get mobile information.
	 */
	private void getPhoneInfo() {
		Context context = getApplicationContext();
		phoneNumber = WMPCommon.getPhoneInfo(context);

		// stopSelf only requests the stop; onCreate still goes on to create the socket after this
		// returns.
		if(WMPCommon.isEmpty(phoneNumber)) {
			WiseLog.e(TAG,"====== phoneNumber is null =====");
			stopSelf();
		}
	}

	/**
	 * XML update processing for an update request to a server.
	 * @param fileCount	- Number of files to update.
	 */
	private void ivrUpdateProgress(int fileCount) {
		// 시작시 사이트 정보 조회
		String Preferencedata = prefs.getString(site_code, "0.0#0.0#0.0");
		// A stored empty string is treated like the default, so the request always carries three
		// versions.
		if(WMPCommon.isEmpty(Preferencedata)) Preferencedata = "0.0#0.0#0.0";
		
		try {
			if(Preferencedata.equals("0.0#0.0#0.0")) {
				Preferencedata = WMPCommon.checkDownloadVersion(WMUpdateService.this, site_code, Preferencedata);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		WiseLog.i(TAG,"기존 버전 " + site_code + " : " + Preferencedata);
		// When the site folder is missing, the request reports 0.0 for all three types; the stored
		// preference itself is left unchanged here.
		boolean bSiteDir = Boolean.parseBoolean(String.valueOf(WMCommonUtil.isSiteFileExists(site_code)));

		// xml 폴더가 비어있을 경우 preference data 0.0으로 수정함
		if(!Preferencedata.equals("0.0#0.0#0.0") && !bSiteDir) {
			Preferencedata = "0.0#0.0#0.0";
		}

		// Builds the update request (fields "1", "U", "2") from the site code and version string,
		// length-prefixes it and sends it on the socket the worker thread reads from. This local
		// packetStr hides the public field of the same name, and the prefixed bytes replace
		// btBuff.
		String packetStr = String.valueOf(WMCommonUtil.makePacket(phoneNumber, "1", "U", "2", site_code, Preferencedata));
		btBuff = WMCommonUtil.dataLengthupdate(packetStr);
		wvSocket.TCP_Send(this, btBuff, btBuff.length);

		WiseLog.e(TAG,"업데이트 파일수: " + fileCount);
	}

	/**
	 * CallBack for a new connection attempt.
	 */
	private void reStart() {
		// Incremented first so the relaunched instance receives the new count in RETRY_COUNT.
		mRetryCnt += 1;

		// When the main service is already running no relaunch is made; clearing socketConnectFlg
		// keeps a later onDestroy from calling reStart again.
		if(Boolean.parseBoolean(String.valueOf(WMCommonUtil.getService(WMUpdateService.this)))) {
			socketConnectFlg = false;
			stopSelf();
		} else {
			if(socketConnectFlg && wiseInstance != null) {
				WiseLog.e(TAG,"$$$$$$$$$$$$$$ 현재 접속 IP : " + site_ip);
			}

			WiseLog.e(TAG,"################ 재 접속 IP : " + site_ip);

			// Relaunches this service by its own package-scoped action, with the same site extras
			// and a fresh contact packet (or the APS packet), so the new instance's onStartCommand
			// repeats the whole sequence.
			Intent reconnectService = new Intent(getPackageName() + ".WMUPDATESERVICE");
			reconnectService.setPackage(getPackageName());
			reconnectService.putExtra("SITE_CODE", site_code);
			reconnectService.putExtra("SITE_IP", site_ip);
			reconnectService.putExtra("SITE_PORT", site_port);
			reconnectService.putExtra("SITE_UPDATE_PORT", site_update_port);
			reconnectService.putExtra("APP_STATE", app_state);
			reconnectService.putExtra("SITE_SSL_PORT", site_ssl_port);
			String packetStr = String.valueOf(WMCommonUtil.makePacket(phoneNumber, "1", "A", "3", ""));

			// APS 모드일 경우, APS 패킷 생성
			if(aps_mode) {
				packetStr = String.valueOf(WMCommonUtil.makeAPSPacket(phoneNumber, service_code));
			}

			reconnectService.putExtra("PACKET", packetStr);
			reconnectService.putExtra("RETURN_FLG", true);
			reconnectService.putExtra("APS_MODE", aps_mode);
			reconnectService.putExtra("RETRY_COUNT", mRetryCnt);
			reconnectService.putExtra("SSO_DATA", sso_data);
			
			WMCommonUtil.startService(getApplicationContext(), reconnectService);
			// A worker thread on this instance is started only when it was launched with startId
			// 1.
			Thread thread = new Thread(this);
			if(wm_nstartid == 1) {
				WiseLog.i(TAG, "update 소켓 스레드 start()");
				thread.start();
			}
		}
	}

	/**
	 * Receive update files from the server and write them to storage.
	 */
	private void receiveUpdateFile(String[] devideData, byte[] recvByte, int dataLength) {

		String mongodbStep = devideData[4];
		int versionEndIdx = 0;

		// Field 7 is the file name. downLoadOpen resolves it under the site folder and refuses
		// names that escape it.
		if(devideData[5].equals("S")) {
			m_downloadfilename = devideData[7];
			site_dir = site_code; 
			// xml 파일 다운로드
			downLoadOpen(m_downloadfilename, site_dir);
		}
		else if(devideData[5].equals("I")) {

			// The payload offset is the length of fields 0 to 5 plus one separator each. For field
			// lengths 6,1,1,1,2,1 that is 12 + 6 = 18, so bytes from 18 up to dataLength are
			// written.
			for(int i = 0; i <= 5; i++)
				versionEndIdx += devideData[i].length() + 1;

			// 파일 전송 데이터 쓰기
			downloadwrite(recvByte, versionEndIdx, dataLength - versionEndIdx);
		}
		else if(devideData[5].equals("E")) {
			downloadclose();		 // 전송 마지막에 파일 close 처리
			String lastVersion = devideData[6];

			// Split with limit -1 so empty version parts keep their slot positions.
			if(downLoadVersion == null)
				downLoadVersion = prefs.getString(site_code, "0.0#0.0#0.0").split("#", -1);

			// 4A, 4I and 4S update slots 0, 1 and 2. For example, stored "1.0#2.0#3.0" plus a
			// finished 4I file with version 2.1 becomes "1.0#2.1#3.0".
			if(mongodbStep.equals("4A"))
				downLoadVersion[0] = lastVersion;
			else if(mongodbStep.equals("4I"))
				downLoadVersion[1] = lastVersion;
			else if(mongodbStep.equals("4S"))
				downLoadVersion[2] = lastVersion;

			String updateData = String.format("%s#%s#%s", downLoadVersion[0], downLoadVersion[1], downLoadVersion[2]);
			WiseLog.d(TAG, "======= Update Version : " + updateData);

			// Saved after every file, so an interrupted session keeps the versions of the files
			// already completed.
			SharedPreferences.Editor editor = prefs.edit();
			editor.putString(site_code, updateData);
			editor.commit();

			WiseLog.w(TAG,"====================> 프로그래스바 업데이트 : " + app_state);
		}
	}

	/**
	 * Request socket service.
	 */
	private void startWisemobileService() {
		// Starts the main service only when it is not already running, passing the site extras and
		// the contact packet. In every case this service then stops, and onDestroy ends run() by
		// clearing its flags.
		boolean bWiseMobileService = 
		Boolean.parseBoolean(String.valueOf(WMCommonUtil.getService(WMUpdateService.this)));
		WiseLog.d(TAG, "service run : " + bWiseMobileService);

		if(!bWiseMobileService) {
			Intent serviceIntent = new Intent(getPackageName() + ".WMSERVICE");
			serviceIntent.setPackage(getPackageName());
			serviceIntent.putExtra("SITE_CODE", site_code);
			serviceIntent.putExtra("SITE_IP", site_ip);
			serviceIntent.putExtra("SITE_PORT", site_port);
			serviceIntent.putExtra("SITE_UPDATE_PORT", site_update_port);
			serviceIntent.putExtra("APP_STATE", app_state);
			serviceIntent.putExtra("SITE_SSL_PORT", site_ssl_port);
			String packetStr	= String.valueOf(WMCommonUtil.makePacket(phoneNumber, "1", "A", "3", ""));

			// APS 모드일 경우 APS 패킷 생성
			if(aps_mode) {
				packetStr = String.valueOf(WMCommonUtil.makeAPSPacket(phoneNumber, service_code));
			}

			serviceIntent.putExtra("APS_TEMPLATE", aps_template);
			serviceIntent.putExtra("APS_MODE", aps_mode);
			serviceIntent.putExtra("PACKET", packetStr);
			serviceIntent.putExtra("SSO_DATA", sso_data);
			serviceIntent.putExtra("RETURN_FLG", true);
			
			WMCommonUtil.startService(getApplicationContext(), serviceIntent);
		}
		
		stopSelf();
	}

	//File 연다.
	public void downLoadOpen(String fileName, String fileDir) {		
		// xml 파일 폴더 생성 확인
		String site_dir2 = String.valueOf(WMCommonUtil.rootPath());
		// rootPath() is joined directly to fileDir, so the site folder lands inside the root only
		// when that path ends with a separator.
		File file = new File(site_dir2 + fileDir);

		if(!file.isDirectory())
			file.mkdir();

		// 다운로드 파일 경로 
		String sdPath;
		StringBuffer sb;
		String filePath = "";

		// Without mounted external storage the file path is built from "/" instead of the root
		// path, while the folder above was still made under the root path.
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			sdPath = site_dir2;
		} else {
			sdPath ="/";
		}

		sb = new StringBuffer(sdPath);
		sb.append(fileDir);
		sb.append("/");
		File siteDir = new File(sb.toString());

		// 리소스인 파일 구분
		String[] ex = fileName.split("[.]", -1); 
		// The part after the last dot decides placement: "main.xml" goes straight into the site
		// folder, while "logo.png" or a name with no dot goes into its resource subfolder.
		if(!"xml".equals(ex[ex.length-1])) {
			// 리소스의 경우 resource 아래에 다운로드 위함
			sb.append("resource");
			sb.append("/");
		}

		sb.append(fileName);
		filePath = sb.toString();

		WiseLog.i(TAG,"#### Update File Down Path: "+ filePath);

		File writeFile = new File(filePath);
		if(!isInsideDirectory(siteDir, writeFile)) {
			WiseLog.e(TAG,"#### Update File Path is outside site folder: "+ filePath);
			downloadclose();
			return;
		}
		File parentDir = new File(writeFile.getParent());
		// mkdir creates one level only, which is enough for the resource subfolder under an
		// existing site folder; its result is not checked.
		parentDir.mkdir();

		try {
			// An open failure is only logged, leaving m_fos null so writes for this file are
			// skipped.
			m_fos = new FileOutputStream(writeFile);
		} catch(Exception e) {
			WiseLog.i(TAG,e.getMessage());
		}
	}

	/**
	 * Appending the separator means a sibling such as "/root/site2/a" does not count as inside
	 * "/root/site", nor does the folder itself. Any resolution error also counts as outside.
	 */
	private static boolean isInsideDirectory(File baseDir, File file) {
		try {
			String basePath = baseDir.getCanonicalPath();
			String targetPath = file.getCanonicalPath();
			return targetPath.startsWith(basePath + File.separator);
		} catch (IOException e) {
			return false;
		}
	}

	//File 닫는다.
	public void downloadclose() {

		// Clearing the field in finally, even when close fails, makes later downloadwrite calls
		// no-ops until the next downLoadOpen.
		try {
			if(m_fos != null)
				m_fos.close();			
		}
		catch (Exception e) {
			WiseLog.i(TAG,e.getMessage());
		}
		finally {
			m_fos = null;
		}
	}

	//File Write(데이터 파일 작성)
	public void downloadwrite(byte[] recvData, int leng, int datalen)
	{
		// Writes datalen bytes starting at offset leng of the received buffer. With no open file
		// the data is dropped, and a write error is printed without stopping the transfer.
		try {
			if(m_fos != null)
				m_fos.write(recvData, leng, datalen);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		WiseLog.e(TAG, "onBind =>");
		// Returning null means the service can only be started, not bound.
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();

		if(WMPCommon.mediaMount()) {
			WMCommonUtil.createRootDirectory();
		}
		
		wiseInstance = WiseSingleton.getInstance(getApplicationContext());

		// Stops the main service while the update runs; startWisemobileService starts it again
		// when the update ends.
		if(Boolean.parseBoolean(String.valueOf(WMCommonUtil.getService(WMUpdateService.this)))) {
			WiseLog.w(TAG,">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>서비스 종료");
			Intent serviceIntent = new Intent(getPackageName() + ".WMSERVICE");
			serviceIntent.setPackage(getPackageName());
			stopService(serviceIntent);
		}

		getPhoneInfo();

		WiseLog.i(TAG, "WiseMobie update service onCreate(): socket create!!");

		try {
			// Creates the socket by reflection. On failure the exception is only printed and
			// wvSocket stays null.
			wvSocket = (WMSocketInterface) WiseMobileSocket.class.newInstance();
		} catch(InstantiationException ie) {
			ie.printStackTrace();
		} catch(IllegalAccessException iae) {
			iae.printStackTrace();
		}
		
	}

	@Override
	public void onDestroy() {
		WiseLog.i(TAG, "########### wisemobile WiseMobile Update Service END ########### onDestroy() app_state : " + app_state);

		// Clearing both flags makes every loop in run() exit once its current receive returns.
		wm_bservice = false;
		wm_bconnect = false;
		wvSocket.TCP_Close();
		WiseLog.i(TAG, "update 소캣 연결 끊음");

		// Only a failed connect sets socketConnectFlg. Below five retries the service is
		// relaunched: an instance started with RETRY_COUNT 4 relaunches once more with 5, and the
		// instance started with 5 gives up.
		if (socketConnectFlg) {
			// Reconnect To Server.
			if (mRetryCnt < 5) {
				reStart();
			}
		}
		
		super.onDestroy();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		WiseLog.i(TAG, "update service onStartCommand() - startId : " + startId + " || flags : " + flags);

		// A null intent comes from the system restarting this sticky service; with no extras to
		// use, the service stops.
		if(intent == null) {
			stopSelf();
			return Service.START_NOT_STICKY;
		}

		// Any later start request asks the service to stop. APP_STATE is still read below, but the
		// site settings and the worker thread come only from the first start.
		if(startId != 1) {
			WiseLog.d(TAG, "update service reStart");
			stopSelf();
		}

		Bundle extras = intent.getExtras();
		app_state = extras.getString("APP_STATE");
		WiseLog.i(TAG, "서비스 실행 지점 : " + app_state);

		wm_nstartid = startId;

		if(wm_nstartid == 1) {
			site_code = extras.getString("SITE_CODE");
			site_dir = site_code;
			site_ip = extras.getString("SITE_IP");
			site_port = extras.getString("SITE_PORT");
			site_update_port = extras.getString("SITE_UPDATE_PORT");
			service_code = extras.getString("SERVICE_CODE");
			site_ssl_port = extras.getString("SITE_SSL_PORT");
			aps_mode = extras.getBoolean("APS_MODE", false);
			aps_template = extras.getString("APS_TEMPLATE");
			// getInt returns 0 when RETRY_COUNT is missing, so a normal start begins with a fresh
			// retry budget.
			mRetryCnt = extras.getInt("RETRY_COUNT");
			sso_data = extras.getString("SSO_DATA");
			WiseLog.i(TAG, "SITE_CODE : " + site_code + " || IP : " + site_ip + " || PORT : " + site_port
			+ " || UPDATE PORT : " + site_update_port + " || APS_MODE : " + aps_mode + " || aps_template : " + aps_template
			+ " || SITE_SSL_PORT : " + site_ssl_port);
		}

		wm_bservice = true;
		Thread wm_th = new Thread(this);

		if(wm_nstartid == 1) {
			if(!mLoadDexError) {
				WiseLog.i(TAG, "update 소켓 스레드 start()");
				wm_th.start();
			}
		}

		// START_STICKY lets the system restart the service after it is killed; that restart
		// arrives with a null intent.
		return Service.START_STICKY;
	}

	@Override
	public void run() {
		// mValue counts the bytes still missing for the current read and mGetLen the bytes already
		// in btRcvData, so each partial TCP_Receive continues at the right offset.
		int mData = 0;
		int mGetLen = 0;
		int mValue = 0;
		// Shared buffer: 4-byte length header followed by the packet body
		byte[] btRcvData = new byte[2048];

		// Each outer pass connects if needed, then reads packets until an error. After a receive
		// error the socket is closed and, while wm_bservice stays true, the next pass reconnects.
		while(wm_bservice) {

			if(wm_bservice) {
				if(!wm_bconnect) {
					// Connects to the update port, not site_port.
					if(wvSocket.TCP_Connect(site_ip, site_update_port)) {
						WiseLog.i(TAG, "###### Socket Connect Success ######");

						clearHandler();

						wm_bconnect = true;

						prefs = getSharedPreferences("wisemobile_preference", Context.MODE_PRIVATE);
						String Preferencedata = prefs.getString(site_code, "0.0#0.0#0.0");
						Preferencedata = setVersionUp(Preferencedata);
						if(wiseInstance == null) {
							wiseInstance = WiseSingleton.getInstance(getApplicationContext());
						}

						try {
							if(Preferencedata.equals("0.0#0.0#0.0")) {
								Preferencedata = WMPCommon.checkDownloadVersion(
								WMUpdateService.this, site_code, Preferencedata);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}

						WiseLog.i(TAG, "기존 버전 " + site_code + " : " + Preferencedata);
				
						// xml 폴더가 비어있을 경우 preference data 0.0으로 수정함
						boolean bSiteDir = 
						Boolean.parseBoolean(String.valueOf(WMCommonUtil.isSiteFileExists(site_code)));
						
						// Unlike ivrUpdateProgress, this resets the stored preference itself when
						// the site folder is missing, so later reads see the default.
						if(!Preferencedata.equals("0.0#0.0#0.0") && !bSiteDir) {
							SharedPreferences.Editor editor = prefs.edit();
							editor.putString(site_code, "0.0#0.0#0.0");
							editor.commit();
						}
							
						// Arms the three-second fallback in mConnectHandler; getDataAnalysis
						// cancels it when the server answers in time.
						mConnectHandler.sendEmptyMessageDelayed(0, 3000);
					} else {
						WiseLog.d(TAG, "소켓 연결 실패 - 서버 반응 없음");
						wm_bconnect = false;
						// A failed connect ends the loop and marks the service for relaunch in
						// onDestroy.
						socketConnectFlg = true;
						wm_bservice = false;
						stopSelf();
					}
				}
			}

			while(wm_bservice && wm_bconnect) {
				Arrays.fill(btRcvData, (byte) 0);

				// Every packet starts with a 4-byte decimal length header, read into the start of
				// the buffer.
				mValue = 4;
				mData = wvSocket.TCP_Receive(btRcvData, 0, mValue);

				// -1 drops the connection; -99 is a receive timeout, after which the header read
				// is retried after 500 ms.
				if(mData == -1) {
					WiseLog.d(TAG, "[ TCP_Receive Error...1 ] 0:" + mValue + ":" + mData);
					wm_bconnect = false;
					break;
				}
				else if(mData == -99) {
					WiseLog.d(TAG, "TCP_Receive time out...");
					try {
						WiseLog.d(TAG, "Thread Sleep 500");
						Thread.sleep(500);
					} catch(Exception e) {}
				}
				else {
					mGetLen = 0;

					// Gathers the rest of the header across partial reads. For example, 2 bytes
					// then 2 bytes leaves mGetLen 2 and mValue 2 before the final read returns 2.
					while(wm_bservice && wm_bconnect) {
						if(mData == -1) {
							WiseLog.d(TAG, "[" + wm_nstartid + "]" + " update TCP_Receive Error...1.5 " + " " + mGetLen + " : " + mValue + " : " + mData);
							wm_bconnect = false;
							break;
						}
						else if(mData == mValue) {
							break;
						}
						else {
							mGetLen += mData;
							mValue -= mData;
							WiseLog.i(TAG, "[" + wm_nstartid + "] update receive 데이터 길이는 " + mValue + " : " + mData);
							mData = wvSocket.TCP_Receive(btRcvData, mGetLen, mValue);
						}
					}

					String szDataLen = null;
					try {
						szDataLen = new String(btRcvData, 0, 4);
						WiseLog.i(TAG, "[" + wm_nstartid + "] update receive 데이터 길이는  " + szDataLen);
					}
					catch (Exception e) {
						WiseLog.e(TAG, "[" + wm_nstartid + "] " + e.getMessage());
						break;
					}

					// Adds the last read, so mGetLen is 4 here and the body is received right
					// after the header.
					mGetLen += mData;

					// A header that is not a number stops the service rather than reading a
					// guessed length.
					if(Boolean.parseBoolean(String.valueOf(WMCommonUtil.isNumber(szDataLen.trim())))) {
						mValue = Integer.parseInt(szDataLen.trim());

						// PORTAL 서비스 실행 중
						while(wm_bservice && wm_bconnect) {
							// Reads the body into the same buffer; the loop ends when a read
							// returns exactly the count still missing.
							mData = wvSocket.TCP_Receive(btRcvData, mGetLen, mValue);

							if(mData == -1) {
								WiseLog.d(TAG, "[" + wm_nstartid + "] update TCP_Receive Error...2 " + " " + mGetLen + " : " + mValue + " : " + mData);
								wm_bconnect = false;
								break;
							}
							else if(mData == mValue) {
								break;
							}
							else {
								WiseLog.i(TAG, "[" + wm_nstartid + "] update receive 데이터 길이는 " + mValue + " : " + mData);
								mGetLen += mData;
								mValue -= mData;
							}
						}

						if(wm_bservice && wm_bconnect) {
							// The decoded text spans header and body, e.g. 4 + 120 = 124 bytes for
							// a header of "0120". The same count bounds the file payload in
							// receiveUpdateFile.
							String szData = new String(btRcvData, 0, (mGetLen+mData));

							WiseLog.i(TAG, "[" + WMCommonUtil.currentSimpleDateFormat("yy/MM/dd HH:mm:ss") + 
							"] Update Receive data value : " + szData);

							try {
								getDataAnalysis(szData, btRcvData, (mGetLen + mData));
							} catch(ArrayIndexOutOfBoundsException aioobe) {
								// A packet with fewer fields than expected is treated as a broken
								// session: the error screen is shown and the service stops.
								WiseLog.e(TAG, "WMUpdateService error msg = " + aioobe.getMessage());
								
								Context ct = getApplicationContext();
								Intent intent = new Intent(ct, ConnectErrorActivity.class);
								intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
								startActivity(intent);
								stopSelf();
								break;
							}
						}
						else {
							break;
						}
					}
					else {
						stopSelf();
						break;
					}
				}
			}

			// PORTAL 서버와의 접속이 끊어짐을 알림
			wvSocket.TCP_Close();
			WiseLog.i(TAG, "Update TCP Close() : 소켓을 닫았습니다!!!!");
		}
		
		wvSocket.TCP_Close();
		WiseLog.i(TAG, "update run () - while end >>>>> Thread EXIT [" + wm_nstartid + "] exit while...");
		
	}

	// preference 버전 정보 세팅
	public String setVersionUp(String version) {
		// Returns the default three-zero version for empty input and the input unchanged
		// otherwise; value is only a temporary.
		String value = "";

		WiseLog.d(TAG, "====> version setting <====");

		// 버전이 비어있을 경우에는 0.0#0.0#0.0 처리
		if(WMPCommon.isEmpty(version)) {
			value = "0.0#0.0#0.0";
			version = value;
		}

		return version;
	}
}
