package kr.co.sellefen.wisemobile.common;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import kr.co.sellefen.wiseportal.library.ConnectErrorActivity;
import kr.co.sellefen.wiseportal.library.common.WMConst;
import kr.co.sellefen.wiseportal.library.common.WiseLog;
import kr.co.sellefen.wiseportal.library.common.WiseSingleton;
import kr.co.sellefen.wiseportal.library.link.OnDownLoadListener;

public class DownLoadFileTask extends AsyncTask<String, String, String> {
	public final static String TAG = "DownLoadFileTask";

	private WiseSingleton wiseInstance;
	private WiseMobileSocket wvSocket;

	/**
	 * wm_bservice keeps the outer loop in doInBackground alive, and wm_bconnect marks an open
	 * socket whose request has been sent; getDataAnalysis, receiveUpdateFile and unzip clear
	 * wm_bservice to end the task.
	 */
	private boolean wm_bservice = false;
	private boolean wm_bconnect = false;

	private ArrayList<String> requestFileList;

	private Context mContext;
	private FileOutputStream m_fos = null;
	private String m_downloadfilename;
	private String site_ip = null;
	private String site_update_port = null;
	private String site_code = null;

	/**
	 * packetStr is the last request text sent, and btBuff holds the bytes built from it by
	 * dataLengthupdate.
	 */
	public String packetStr = "";
	private String phoneNumber;
	private byte[] btBuff = new byte[2048];
	/**
	 * mIsError chooses onFail over onSuccess in onPostExecute, and mIsErrorDownload picks the
	 * first argument passed to onFail.
	 */
	private boolean mIsError = false;
	private boolean mIsErrorDownload = false;
	/**
	 * _zipFile and _location are set just before unzip runs and are read by unzip and _dirChecker;
	 * site_dir is reset to site_code on every S packet.
	 */
	private String _zipFile, _location, site_dir;
	/**
	 * One-based position of the file currently requested: the first request uses index 0, and
	 * requestFileList.get(requestCnt) is always the next file to ask for.
	 */
	private int requestCnt = 1;
	/**
	 * "2" selects request code "6" and a 4096-byte receive buffer for non-xml/txt names; any other
	 * value, including the empty default, uses code "3".
	 */
	private String type="";

	private OnDownLoadListener mListener;
	/**
	 * Without a listener, onPostExecute reports nothing, and type stays empty, so non-xml/txt
	 * files are requested with code "3".
	 */
	public DownLoadFileTask(Context context, String mdn, String site_ip,
			String site_update_port, String siteCode, ArrayList<String> requestFileList) {
		wiseInstance = WiseSingleton.getInstance(context);
		mContext = context;
		mListener = null;

		WiseLog.i(TAG, "WiseMobie update service onCreate(): socket create!!");

		wvSocket = new WiseMobileSocket();

		this.site_ip = site_ip;
		this.site_update_port = site_update_port;
		this.site_code = siteCode;

		this.requestFileList = requestFileList;

		phoneNumber = mdn;
		site_dir = this.site_code;

	}

	public DownLoadFileTask(Context context, OnDownLoadListener onDownLoadListener, String mdn, String site_ip,
			String site_update_port, String siteCode, ArrayList<String> requestFileList, String type) {
		this.type = type;
		
		wiseInstance = WiseSingleton.getInstance(context);
		mContext = context;
		mListener = onDownLoadListener;

		WiseLog.i(TAG, "======================= DownLoadFileTask Construct=========================");
		WiseLog.i(TAG, "update service onCreate(): socket create");

		wvSocket = new WiseMobileSocket();

		this.site_ip = site_ip;
		this.site_update_port = site_update_port;
		this.site_code = siteCode;

		this.requestFileList = requestFileList;

		phoneNumber = mdn;
		site_dir = this.site_code;

	}

	/**
	 * The _url arguments are not used and the result is always null; the outcome travels through
	 * mIsError to onPostExecute.
	 */
	protected String doInBackground(String... _url) {

		int wm_nresult = 0;
		byte[] m_btBuff = new byte[2048];
		// When the receive loop ends on a disconnect while wm_bservice is still true, the socket
		// is closed at the bottom of this loop and the next pass reconnects and resends the
		// request for requestFileList.get(requestCnt-1).
		while (wm_bservice) {

			// socket 연결시도 서버 접속 대기.
			if (wm_bservice && !wm_bconnect) {
				if (wvSocket.TCP_Connect(site_ip, site_update_port)) {
					WiseLog.i(TAG, "doInBackground() => Socket Connect Success");
					// TCP 접속 여부 Flag값 변경해줌..
					wm_bconnect = true;

					// 업데이트 파일 요청패킷 전송
					if (requestFileList.get(requestCnt-1) != null && requestFileList.get(requestCnt-1).endsWith("xml") || requestFileList.get(requestCnt-1).endsWith("txt")) {
						packetStr = String.valueOf(WMCommonUtil.makePacket(phoneNumber, "1", "U", "5", site_code, requestFileList.get(requestCnt-1)));
					}else{
						if(type.equals("1")){
							packetStr = String.valueOf(WMCommonUtil.makePacket(phoneNumber, "1", "U", "3", site_code, requestFileList.get(requestCnt-1)));
						}else if(type.equals("2")){
							m_btBuff = new byte[4096];
							packetStr = String.valueOf(WMCommonUtil.makePacket(phoneNumber, "1", "U", "6", site_code, requestFileList.get(requestCnt-1)));
						}else{
							packetStr = String.valueOf(WMCommonUtil.makePacket(phoneNumber, "1", "U", "3", site_code, requestFileList.get(requestCnt-1)));
						}
					}

					WiseLog.d(TAG, "doInBackground() => send Packet : " + packetStr);
					btBuff = WMCommonUtil.dataLengthupdate(packetStr);
					wvSocket.TCP_Send(mContext, btBuff, btBuff.length);
				} else {
					// A failed connect ends the task at once with mIsError set.
					WiseLog.d(TAG, "donInbackGround() => socket connect fail || not reaction Server");
					wm_bconnect = false;
					wm_bservice = false;
					mIsError = true;
				}
			}

			// 서버와 연결이 됬을때 데이터 수신대기
			while (wm_bservice && wm_bconnect) {

				// 데이터 Size Field 정보 수신
				Arrays.fill(m_btBuff, (byte) 0x00);
				// Reads only the 4-byte length field first; -1 means the socket was closed and -99
				// means the read timed out.
				wm_nresult = wvSocket.TCP_Receive(m_btBuff, 0, 4);

				if (wm_nresult != -1) {
					// socket 상태 확인.
					if (wm_nresult == -99) {
						// On a time-out the task waits 500 ms and tries the header again on the
						// same socket.
						WiseLog.d(TAG, "doInBackground() => TCP_Receive time out");
						try {
							WiseLog.d(TAG, "Thread Sleep 500");
							Thread.sleep(500);
						} catch (Exception e) {
						}
						continue;
					}

					// Tops up the header until 4 bytes are in; nRecLen counts the bytes taken
					// before the latest read. Example: reads of 3 then 1 give nRecLen 3 and nLen
					// 1, and the second read equals nLen and breaks.
					int nLen = 4;
					int nRecLen = 0;
					while (wm_bservice && wm_bconnect) {

						if (wm_nresult == -1) {
							WiseLog.d(TAG, "doInbackground() => Socket Disconnected  " + nRecLen + " : " + nLen + " : " + wm_nresult);
							wm_bconnect = false;
							break;
						}

						if (wm_nresult == nLen)
							break;

						nRecLen += wm_nresult;
						nLen -= wm_nresult;

						WiseLog.i(TAG, "doInbackground() => update receive length = " + nLen + " || " + wm_nresult);
						// 수신된만큼 시작위치에서 데이터 충전
						wm_nresult = wvSocket.TCP_Receive(m_btBuff, nRecLen, nLen);
					}

					String temp_data = null;
					try {
						temp_data = new String(m_btBuff, 0, 4);
						WiseLog.i(TAG, "doInbackground() => update receive data Length =  " + temp_data);
					} catch (Exception e) {
						WiseLog.e(TAG, "doInbackground() => error msg =  " + e.getMessage());
						break;
					}

					// Adds the final read so nRecLen is 4 once the header is complete (0+4 or
					// 3+1), which makes the body start right after it.
					nRecLen += wm_nresult;
					// A header that is not numeric leaves the receive loop, and the socket is then
					// closed below.
					if (Boolean.parseBoolean(String.valueOf(WMCommonUtil.isNumber(temp_data.trim())))) {
						nLen = Integer.parseInt(temp_data.trim());
						// Reads the body into the buffer after the header. Example: header "0100"
						// gives nLen 100; a read of 60 makes nRecLen 64 and nLen 40, and a read of
						// 40 equals nLen and breaks.
						while (wm_bservice && wm_bconnect) {
							// 데이터 수신
							wm_nresult = wvSocket.TCP_Receive(m_btBuff, nRecLen, nLen);
							if (wm_nresult == -1) {
								WiseLog.d(TAG, "doInbackground() => Socket Disconnected ||" + nRecLen + " : " + nLen + " : " + wm_nresult);
								wm_bconnect = false;
								break;
							}

							if (wm_nresult == nLen)
								break;

							WiseLog.i(TAG, "update receive 데이터 길이는 " + nLen + " : " + wm_nresult);
							nRecLen += wm_nresult;
							// 수신된만큼 시작위치에서 데이터 충전
							nLen -= wm_nresult;

						}

						if (wm_bservice && wm_bconnect) {
							// nRecLen + wm_nresult is the whole packet with its 4 header digits
							// (64 + 40 = 104 in the example), so the length digits open element[0]
							// of the split.
							String inMessage = new String(m_btBuff, 0, nRecLen + wm_nresult);
							try {
								// A packet with too few backtick-separated fields throws here;
								// that sets mIsError and leaves the receive loop.
								getDataAnalysis(inMessage, m_btBuff, nRecLen + wm_nresult);
							} catch (ArrayIndexOutOfBoundsException e) {
								WiseLog.e(TAG, "WMUpdateService error msg = " + e.getMessage());
								WiseLog.makeStackTrace(TAG, e);
								mIsError = true;
								break;
							}

						} else {
							break;
						}
					} else {
						break;
					}
				} else {
					WiseLog.d(TAG, "doInBackground() => Socket Disconnected [ TCP_Receive Error ] 0:4:" + wm_nresult);
					wm_bconnect = false;
					break;
				}
			}

			// Closing after every pass means a reconnect always starts from a fresh socket.
			wvSocket.TCP_Close();
			WiseLog.i(TAG, "Update TCP Close()");
		}

		wvSocket.TCP_Close();
		WiseLog.i(TAG, "update run () - while end >>>>> Thread EXIT exit while...");

		return null;
	}

	/**
	 * Opens m_fos for a file announced by an S packet. xml and txt files go straight into the site
	 * folder and all others into its resource subfolder, so "main.js" ends as rootDir + site +
	 * "/resource/main.js" and "config.xml" as rootDir + site + "/config.xml".
	 */
	public void downLoadOpen(String file_name, String defaultPath) {
		String rootDir = WMCommonUtil.rootPath()+"";
		File design = new File(rootDir + defaultPath);

		// 해당 dir( 파일명 제외한 패쓰로 일치된 dir)가 없을경우 dir 생성
		if (!design.isDirectory())
			design.mkdir();

		// If external storage is not mounted the file path is built from "/" instead of rootDir,
		// while the directory created above is still under rootDir.
		String path = "/";
		// 외부저장소가 있는지의 유무를 확인
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
			path = rootDir;

		StringBuffer AllPath = new StringBuffer();

		AllPath.append(path);
		AllPath.append(defaultPath);
		AllPath.append("/");


		// The -1 limit keeps trailing empty strings, so "name." has "" as its last part and "name"
		// with no dot has itself; both go under resource.
		String[] strArray = file_name.split("[.]", -1); 


		// xml,txt파일이 아닐경우만  resource 페스 추가
		if (!("xml".equals(strArray[strArray.length-1]))) {
			if (!("txt".equals(strArray[strArray.length-1]))) {
				AllPath.append("resource");
				AllPath.append("/");
			}
		}

		// baseDir is the folder the file must stay inside; names such as "../x" resolve outside it
		// and are rejected below before anything is opened.
		String baseDir = AllPath.toString();
		AllPath.append(file_name);

		String fullPath = AllPath.toString();

		WiseLog.i(TAG, "downLoadOpen() => Update File Path: " + fullPath);
		// 받아서 저장할 경로와 파일명 넣어주면 된다.
		File f = new File(fullPath);
		if (!isInsideDir(baseDir, fullPath)) {
			WiseLog.e(TAG, "downLoadOpen() => invalid file name : " + file_name);
			return;
		}

		// 해당 페스에 파일명이 없고, 패쓰만 존해할 경우 해당파일명 생성해줌.
		// 만약 해당 페스에 파일이 있을경우 파일 덮어씌우기가 가능함.
		// 해당 패쓰에 파일만 존재 하지 않는다면 ....상위 패스가 없다면 에러가 발생함....
		File design2 = new File(f.getParent());
		design2.mkdir();
		// 파일타입 생성
		try {
			// FileOutputStream truncates an existing file, so a new download replaces the old
			// content.
			m_fos = new FileOutputStream(f);
		} catch (Exception e) {
			WiseLog.e(TAG, "downLoadOpen() => error msg = " + e.getMessage());
			mIsError = true;
		}
	}
	/**
	 * Compares canonical paths; the trailing separator stops "/data/site" from accepting
	 * "/data/site2/x". Any IOException counts as outside.
	 */
	private boolean isInsideDir(String baseDir, String target) {
		try {
			String basePath = new File(baseDir).getCanonicalPath();
			if (!basePath.endsWith(File.separator))
				basePath = basePath + File.separator;
			return new File(target).getCanonicalPath().startsWith(basePath);
		} catch (IOException e) {
			return false;
		}
	}

	/**
	 * Creates _location plus the given relative path with all missing parents; an empty string
	 * creates _location itself.
	 */
	private void _dirChecker(String dir) {
        File f = new File(_location + dir);
        if(!f.isDirectory()) {
            f.mkdirs();
        }
    }
	/**
	 * Splits a whole packet on backticks and acts on element[4]: "3" and "5" errors move on to the
	 * next file and may show ConnectErrorActivity, "4U" and "6U" carry file data, and "7" can stop
	 * the task.
	 */
	private void getDataAnalysis(String inMessage, byte[] readedMessage, int readByByte) throws ArrayIndexOutOfBoundsException {
		// The -1 limit keeps empty fields, so an empty element[6] in state "7" can still be told
		// apart from a missing field.
		String element[] = inMessage.split("`", -1);
		String version = element[2];
		String serviceType = element[3];
		String updateState = element[4];
		
		 WiseLog.d(TAG, "getDataAnalysis :"+version+"'"+serviceType+"'"+updateState+"'");
		// Only packets whose element[3] is "U" and element[2] is "2" are handled; all others are
		// ignored.
		if (serviceType.equals("U") && version.equals("2")) {
			if (updateState.equals("3")) {
				String updateErrorCode = element[6];

				if (updateErrorCode.equals("ERROR")) {
				    
					WiseLog.e(TAG, "getDataAnalysis() => updateState= ERROR || requestFileList.size = " + requestFileList.size() + " || reqestCnt = " + requestCnt);
					// 남은 요청 파일이 있으면 다음 파일을 요청함.
					if (requestFileList.size() > requestCnt) {
						packetStr = String.valueOf(WMCommonUtil.makePacket(phoneNumber, "1",
								"U", "3", site_code, requestFileList.get(requestCnt)));
						btBuff = WMCommonUtil.dataLengthupdate(packetStr);
						wvSocket.TCP_Send(mContext, btBuff, btBuff.length);
						requestCnt++;
					} else {
						wm_bservice = false;
					}
					// The error screen opens in both branches, even while the next file is still
					// being fetched.
					mIsError = true;
					Intent errorIntent = new Intent(mContext, ConnectErrorActivity.class);
					errorIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					errorIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					errorIntent.putExtra("type", 1);
					mContext.startActivity(errorIntent);
				}
			} else if (updateState.equals("4U")) {
				
				// "4U" transfers end after the last file, while "6U" transfers (mode "2") unzip
				// the last file as an archive.
				receiveUpdateFile(element, readedMessage, readByByte, "1");
			} else if (updateState.equals("6U")) {
				
				receiveUpdateFile(element, readedMessage, readByByte, "2");
			} else if (updateState.equals("5")) {
				String result = element[6];
			 
			 
				if (result.equals("ERROR")) {

					WiseLog.setLogArrayList(requestFileList);

					if (requestFileList.size() > requestCnt) {
						WiseLog.e(TAG, "getDataAnalysis() => updateState = ERROR || requestFileList.size = " + requestFileList.size() + " || reqestCnt = " + requestCnt + " || requestFileList.get( = " + requestFileList.get(requestCnt));

						// Names containing ";" are asked for again with code "6", and all others
						// with "5".
						if (requestFileList.get(requestCnt).contains(";")) {
							packetStr = String.valueOf(WMCommonUtil.makePacket(phoneNumber, "1",
									"U", "6", site_code,
									requestFileList.get(requestCnt)));

						} else {
							packetStr = String.valueOf(WMCommonUtil.makePacket(phoneNumber, "1",
									"U", "5", site_code,
									requestFileList.get(requestCnt))); // 받으려는 파일명을 넣음
						}
						WiseLog.d(TAG, "ERROR : retry SendData : "
								+ packetStr);
						btBuff = WMCommonUtil.dataLengthupdate(packetStr);
						wvSocket.TCP_Send(mContext, btBuff, btBuff.length);
						requestCnt++;
					} else {
						wm_bservice = false;
					}

					if (requestFileList.size() != 0) {
						// When the first requested name ends with txt, this branch neither sets
						// mIsError nor shows the error screen, so the task can still report
						// success.
						if (!requestFileList.get(0).endsWith("txt")) {
							WiseLog.e(TAG, "getDataAnalysis() => endsWith not txt || result : ConnectErrorActivity show");
							mIsError = true;

							Intent errorIntent = new Intent(mContext, ConnectErrorActivity.class);
							errorIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							errorIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							errorIntent.putExtra("type", 1);
							mContext.startActivity(errorIntent);
						}
					} else {
						WiseLog.e(TAG, "getDataAnalysis() => requestFileList==0 || result : ConnectErrorActivity show");
						mIsError = true;

						Intent errorIntent = new Intent(mContext, ConnectErrorActivity.class);
						errorIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						errorIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						errorIntent.putExtra("type", 1);
						mContext.startActivity(errorIntent);
					}

				}

			} else if (updateState.equals("7")) {
				String result = element[6];

				// An ERROR or empty result in state "7" stops the task without setting mIsError.
				if (result.equals("ERROR") || result.equals("")) {

					wm_bservice = false;

				}

			} else {
				// Any other state with ERROR opens the error screen and sets mIsError but leaves
				// the loop running.
				String updateErrorCode = element[6];
				if (updateErrorCode.equals("ERROR")) {

					mIsError = true;
					Intent errorIntent = new Intent(mContext, ConnectErrorActivity.class);
					errorIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					errorIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					errorIntent.putExtra("type", 1);
					mContext.startActivity(errorIntent);
				}
			}
		}

	}

	private void receiveUpdateFile(String[] element, byte[] readedMessage, int readByByte, String mode) {
		String packetCode = element[5];
		if (packetCode.equals("S")) {

			// element[7] carries the file name, which is kept in m_downloadfilename for the unzip
			// step.
			m_downloadfilename = element[7];
			site_dir = site_code;
			downLoadOpen(m_downloadfilename, site_dir);

		} else if (packetCode.equals("I")) {

			// byte 단위 수신후 write
			int len = 0;
			int i = 0;
			int size = 0;

			// The data starts after the first six fields and their separators. Example: fields
			// "0104","a","2","U","4U","I" give 4+1+1+1+2+1 plus 6 separators = 16, so size =
			// readByByte - 16.
			while (i <= 5) {
				len += element[i].length() + 1;
				i++;
			}
			size = readByByte - len;
			downloadwrite(readedMessage, len, size);

		} else if (packetCode.equals("E")) {

			WiseLog.e(TAG, "receiveUpdateFile () => requestFileList.size = " + requestFileList.size() + " || reqestCnt = " + requestCnt);
			downloadclose();

			// xml names are requested with code "5"; every other name, including html, js and css,
			// uses code "3".
			if (requestFileList.size() > requestCnt) {
				if (requestFileList.get(requestCnt) != null && requestFileList.get(requestCnt).endsWith("xml")) {
					packetStr = String.valueOf(WMCommonUtil.makePacket(phoneNumber, "1", "U", "5", site_code, requestFileList.get(requestCnt)));
				} else if ((requestFileList.get(requestCnt) != null && requestFileList.get(requestCnt).endsWith("html")) || (requestFileList.get(requestCnt) != null && requestFileList.get(requestCnt).endsWith("js") || (requestFileList.get(requestCnt) != null && requestFileList.get(requestCnt).endsWith("css")))) {
					packetStr = String.valueOf(WMCommonUtil.makePacket(phoneNumber, "1", "U", "3", site_code, requestFileList.get(requestCnt)));

				} else {
					packetStr = String.valueOf(WMCommonUtil.makePacket(phoneNumber, "1", "U", "3", site_code, requestFileList.get(requestCnt)));

				}

				btBuff = WMCommonUtil.dataLengthupdate(packetStr);
				wvSocket.TCP_Send(mContext, btBuff, btBuff.length);
				requestCnt++;
			} else {
				// For an archive name (neither xml nor txt) this rebuilds the same path
				// downLoadOpen wrote to, then extracts into the site's resource folder under
				// WMConst.STORAGE_PAHT.
				if (mode.equals("2")) {

					String rootDir = WMCommonUtil.rootPath()+"";


					String path = "/";

					if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
						path = rootDir;
					StringBuffer AllPath = new StringBuffer();

				
					AllPath.append(path);
	
					AllPath.append(site_dir);

					AllPath.append("/");

					String[] strArray = m_downloadfilename.split("[.]", -1); 


					// xml 파일이 아닐경우만  resource 페스 추가
					if (!("xml".equals(strArray[strArray.length-1]))) {
						
							
						
							AllPath.append("resource");
							AllPath.append("/");
						
					}

					String baseDir = AllPath.toString();
					AllPath.append(m_downloadfilename);

					String fullPath = AllPath.toString();

				 
				    _zipFile = fullPath;
					_location = WMConst.STORAGE_PAHT +"/wisemobile/"+site_dir+"/resource/";
					
					_dirChecker("");
					// The archive path must stay inside its base folder before anything is
					// extracted; otherwise the task fails.
					if (!isInsideDir(baseDir, fullPath)) {
						WiseLog.e(TAG, "receiveUpdateFile() => invalid file name : " + m_downloadfilename);
						mIsError = true;
					} else if (unzip()) {
						mIsError = false;
					} else {
						mIsError = true;
						mIsErrorDownload = false;
					}
					// The task ends after the last file whether or not the unzip worked.
					wm_bservice = false;
				} else {
					wm_bservice = false;
				}
			}
		}
	}
	
	/**
	 * Extracts every entry of _zipFile into _location and returns false if any exception occurs.
	 */
	private boolean unzip() {
        boolean result = true;
        try  {
            FileInputStream fis = new FileInputStream(_zipFile);
            ZipInputStream zis = new ZipInputStream(fis);
            ZipEntry ze = null;
            // The trailing separator keeps a sibling folder that shares the prefix from counting
            // as inside _location.
            String locationPath = new File(_location).getCanonicalPath() + File.separator;

            while((ze= zis.getNextEntry()) != null) {
                WiseLog.d(TAG, "unzip() =>ZipEntry Name = " + ze.getName());
                File file = new File(_location + ze.getName());
                // 압축 해제 위치 밖을 가리키는 항목은 건너뜀
                if (!file.getCanonicalPath().startsWith(locationPath)) {
                    zis.closeEntry();
                    continue;
                }
                if(ze.isDirectory()) {
                    _dirChecker(ze.getName());
                }else {
                	// Copies each file entry in 1 KB chunks, overwriting any existing file at the
                	// same path.
                	byte[] buf = new byte[1024];
                	FileOutputStream fos = new FileOutputStream(_location + ze.getName());
                	BufferedOutputStream dest = new BufferedOutputStream(fos, 1024);
                	int count;
                	while ( (count = zis.read(buf, 0, 1024) ) != -1) {
                	  dest.write(buf, 0, count);
                	}
                	dest.flush();
                	dest.close();
                	zis.closeEntry();
                	
                }
            }
            zis.close();

            // The archive is deleted only when every entry was extracted without an exception;
            // otherwise it stays on disk.
            File f = new File(_zipFile);
            if(f.exists()){
            	f.delete();
            	WiseLog.d(TAG, "unzip() => upZip Complete|| result : "+_zipFile+ " delete");
            }


        } catch(Exception e) {
            e.printStackTrace();
            WiseLog.makeStackTrace(TAG, e);
            result = false;

        }


        // Stops the download loop whatever the result, so no further packets are read after
        // extraction.
        wm_bservice = false;

        return result;
    }

	public void downloadclose() {
		try {
			if (m_fos != null)
				m_fos.close();
		} catch (Exception e) {
			WiseLog.i(TAG, e.getStackTrace().toString());
		} finally {
			m_fos = null;
		}
	}

	/**
	 * Writes size bytes of buff starting at offset len; it does nothing while no file is open, and
	 * a write error sets mIsError but keeps the transfer going.
	 */
	public void downloadwrite(byte[] buff, int len, int size) {

		if (m_fos == null)
			return;
		try {
			m_fos.write(buff, len, size);
		} catch (IOException e) {
			e.printStackTrace();
			mIsError = true;
		}

	}

	/**
	 * From HONEYCOMB on, uses the thread pool so this task can run alongside other AsyncTasks
	 * instead of waiting behind them.
	 */
	public void executor() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
			executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		}else{
			execute();
		}
	}

	/**
	 * Success means mIsError stayed false to the end; onFail gets 1 only when mIsErrorDownload is
	 * set, and 0 otherwise.
	 */
	@Override
	protected void onPostExecute(String result) {
		WiseLog.d( TAG, "## onPostExecute()" );

		if( mIsError ) {
			if( null != mListener ) {
				if( mIsErrorDownload ){
					mListener.onFail(1, 0);
				}else{
					mListener.onFail(0, 0);	
				}
				
			}
		} else {
			if( null != mListener ) {

				mListener.onSuccess( 0, 0 );
			}
		}

		WiseLog.i( TAG, "======================= DownLoadFileTask end=========================" );
	}

	/**
	 * wm_bservice must be true before doInBackground starts, or its loop exits at once without
	 * connecting.
	 */
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		wm_bservice = true;
	}

	@Override
	protected void onCancelled() {
		WiseLog.d( TAG, "## onCancelled()" );
		super.onCancelled();
	}
}
