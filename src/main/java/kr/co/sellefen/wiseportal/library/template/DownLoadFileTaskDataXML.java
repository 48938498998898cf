/*
 * Downloads a list of files from an update server over TCP on a background thread and stores them
 * under the site's folder. onPreExecute turns the service flag on. doInBackground connects,
 * requests the first file, then reads length-prefixed packets and hands each to getDataAnalysis.
 * That method opens, fills or closes the current file through receiveUpdateFile and requests the
 * next one, or skips a file after an ERROR reply. requestCnt indexes the next file to request, and
 * clearing wm_bservice ends the loops. onPostExecute reports mIsError to the optional listener,
 * then notifies the static change listener.
 */
package kr.co.sellefen.wiseportal.library.template;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import kr.co.sellefen.wisemobile.common.WMCommonUtil;
import kr.co.sellefen.wisemobile.common.WiseMobileSocket;
import kr.co.sellefen.wiseportal.library.common.WiseLog;
import kr.co.sellefen.wiseportal.library.common.WiseSingleton;
import kr.co.sellefen.wiseportal.library.link.OnDownLoadListener;

public class DownLoadFileTaskDataXML extends AsyncTask<String, String, String> {
	public final static String TAG = "DownLoadFileTaskDataXML";

	/**
	 * Callback shared by all instances through a static field; the last listener set is told of
	 * every finished run, successful or not.
	 */
	public static interface ChangeDataListener {
		void onChangeData();
	}

	private WiseSingleton wiseInstance;
	private static ChangeDataListener mChangeDataListener;

	/** 네트워크 서비스가 running 상태 확인 */
	private boolean wm_bservice = false;
	/** 네트워크 소켓 연결 확인 */
	private boolean wm_bconnect = false;
	/** 생성자 호출하는 부모객체의 context */
	private Context mContext;
	/** 파일 Output Stream */
	private FileOutputStream m_fos = null;
	/** 다운로드 중인 파일 이름 */
	private String m_downloadfilename;
	/** 접속할 사이트 IP  */
	private String site_ip = null;
	/** 접속할 Update 서비스 PORT */
	private String site_update_port = null;
	/** site코드  */
	private String site_code = null;
	/** 파일을 저장할 디렉토리이름 */
	private String site_dir;
	/** 서버와 Data통신에 사용되는 패킷을 저장한다.  */
	public String packetStr = "";
	/** 서버로 보낼 패킷의 byte array */
	private byte[] btBuff = new byte[2048];
	/** 전화번호 */
	private String phoneNumber;
	/** WiseMobileSocket 지정 */
	private WiseMobileSocket wvSocket;
	/** 업데이트 요청할 파일의 리스트 저장 */
	private ArrayList<String> requestFileList;

	/**
	 * Index of the next file to request; it starts at 1 because doInBackground requests entry 0
	 * right after connecting.
	 */
	private int requestCnt = 1;
	private OnDownLoadListener mListener;
	/**
	 * Set by any connect, reply, parse or file error and never cleared, so one failed file makes
	 * the whole run report onFail.
	 */
	private boolean mIsError = false;
	/**
	 *
	 * @param context
	 *            생성자 호출하는 부모객체의 context
	 * @param phoneNumber
	 *            전화번호를 가지고 있는 String
	 */
	public DownLoadFileTaskDataXML(Context context, String phoneNumber,String site_ip ,String site_update_port,String site_code, ArrayList<String> requestFileList) {
		wiseInstance = WiseSingleton.getInstance(context);

		this.mContext = context;
		// Same setup as the other constructor, but with no result listener, so only the static
		// change listener hears about completion.
		mListener =null;
		WiseLog.i(TAG, "WiseMobie update service onCreate(): socket create!!");
		wvSocket = new WiseMobileSocket();
		this.site_ip = site_ip;
		this.site_update_port = site_update_port;
		this.site_code =  site_code;
		this.requestFileList = requestFileList;
		this.phoneNumber = phoneNumber;
		// Files are stored in a folder named by the site code.
		this.site_dir = this.site_code ;
	}
	/**
	 *
	 * @param context
	 *            생성자 호출하는 부모객체의 context
	 * @param listener
	 *            다운로드 결과를 받을 listener
	 * @param phoneNumber
	 *            전화번호를 가지고 있는 String
	 */
	public DownLoadFileTaskDataXML(Context context, OnDownLoadListener listener, String phoneNumber,String site_ip ,String site_update_port,String site_code, ArrayList<String> requestFileList) {
		wiseInstance = WiseSingleton.getInstance(context);

		this.mContext = context;
		mListener = listener;
		WiseLog.i(TAG, "WiseMobie update service onCreate(): socket create!!");
		wvSocket = new WiseMobileSocket();
		this.site_ip = site_ip;
		this.site_update_port = site_update_port;
		this.site_code =  site_code;
		this.requestFileList = requestFileList;
		this.phoneNumber = phoneNumber;
		this.site_dir = this.site_code ;
	}


	/**
	 * Data 분석작업
	 * 
	 * @param msg
	 *            받은 데이터의 String
	 * @param buff
	 *            받은데이터의 byte array
	 * @param len
	 *            받은 데이터의 길이
	 * @throws ArrayIndexOutOfBoundsException
	 */
	private void getDataAnalysis(String msg, byte[] buff, int len) throws ArrayIndexOutOfBoundsException {

		// Fields are separated by backticks; the -1 limit keeps trailing empty fields so indexes
		// stay fixed. Field 0 still starts with the 4-byte length prefix. A reply too short for an
		// index used below throws ArrayIndexOutOfBoundsException, which doInBackground catches.
		String[] strArray = msg.split("`", -1);

		String category = strArray[2];
		String mode = strArray[3];
		String command = strArray[4];
		
		// Only category 2, mode U packets are acted on; any other packet is read and ignored.
		if (mode.equals("U") && category.equals("2")) {
			if (command.equals("3")) {
				// ERROR in field 6 for command 3 or 5 skips the failed file: the next entry is
				// requested with the same command, or wm_bservice is cleared when requestCnt has
				// reached the list size.
				if (strArray[6].equals("ERROR")) {
					
					
					WiseLog.e(TAG,"ERROR requestFileList.size = " + requestFileList.size()+ " || reqestCnt = " + requestCnt);

					// For example, with 3 files and requestCnt 1, entry 1 is requested and
					// requestCnt becomes 2; once requestCnt is 3 the loops are told to stop.
					if (requestFileList.size() > requestCnt) {
						
						packetStr = String.valueOf(WMCommonUtil.makePacket(phoneNumber, "1" , "U", "3",site_code ,  requestFileList.get(requestCnt)));

						btBuff = WMCommonUtil.dataLengthupdate(packetStr.toString());
						wvSocket.TCP_Send(mContext, btBuff,btBuff.length);
						requestCnt++;
					} else {
						wm_bservice = false;
					}
					mIsError = true;

				}
			} else if (command.equals("4U")) {
				// Command 4U carries file transfer stages, named in field 5.
				receiveUpdateFile(strArray, buff, len);
			} else if (command.equals("5")) {
				if (strArray[6].equals("ERROR")) {
					WiseLog.e(TAG, "ERROR requestFileList.size = " + requestFileList.size() + " || reqestCnt = " + requestCnt);

					if (requestFileList.size() > requestCnt) {

						packetStr = String.valueOf(WMCommonUtil.makePacket(phoneNumber, "1", "U", "5", site_code, requestFileList.get(requestCnt)));
						btBuff = WMCommonUtil.dataLengthupdate(packetStr.toString());
						wvSocket.TCP_Send(mContext, btBuff, btBuff.length);
						requestCnt++;
					} else {
						wm_bservice = false;
					}
					mIsError = true;
				}
			}
		}
	}


	/**
	 * 업데이트 파일 받는 작업 (S: 파일 열기, I: 파일 쓰기, E: 파일 닫고 다음 파일 요청)
	 *
	 * @param strArray
	 *            일반적인 패킷 String
	 * @param buff
	 *            파일 byte들
	 * @param len
	 *            파일 길이
	 */
	private void receiveUpdateFile(String[] strArray, byte[] buff, int len) {
		if (strArray[5].equals("S")) {
			// S starts a file: field 7 is its name, saved under the site folder.
			m_downloadfilename = strArray[7];
			site_dir = site_code;
			downLoadOpen(m_downloadfilename, site_dir);

		} else if (strArray[5].equals("I")) {
			// File bytes start after the sixth backtick, so the header length is the sum of fields
			// 0 to 5 plus one delimiter each. Because field 0 includes the length prefix, this is
			// an offset from the start of buff. For example, fields of 9, 1, 1, 2, 2 and 1
			// characters give 16 + 6 = 22, so len - 22 bytes are written from offset 22.
			int msgheaderlength = 0;
			for (int i=0; i<=5;i++) {
				msgheaderlength+= strArray[i].length()+1;
			}
			downloadwrite(buff, msgheaderlength, len-msgheaderlength);
		} else if (strArray[5].equals("E")) {
			WiseLog.e(TAG,"requestFileList.size = " + requestFileList.size() + " || reqestCnt = " + requestCnt);

			// E closes the current file, then requests the next entry, using command 5 for names
			// ending in xml and 3 otherwise, as on connect.
			downloadclose();
			if (requestFileList.size() > requestCnt) {
				if (requestFileList.get(requestCnt) != null && requestFileList.get(requestCnt).endsWith("xml")) {
					packetStr = String.valueOf(WMCommonUtil.makePacket(phoneNumber, "1" , "U", "5",site_code , requestFileList.get(requestCnt)));
				} else {
					packetStr = String.valueOf(WMCommonUtil.makePacket(phoneNumber, "1" , "U", "3",site_code ,  requestFileList.get(requestCnt)));
				}

				btBuff = WMCommonUtil.dataLengthupdate(packetStr.toString());

				wvSocket.TCP_Send(mContext, btBuff,btBuff.length);
				requestCnt++;
			} else {
				wm_bservice = false;
			}

		}
	}

	/**
	 * Static, so one listener serves every instance and a new call replaces the previous one.
	 */
	public static void setOnChangeDataListener(ChangeDataListener listener) {
		mChangeDataListener = listener;
	}

	private void update() {
		if (mChangeDataListener != null)
			mChangeDataListener.onChangeData();
	}


	@Override
	protected String doInBackground(String... sUrl) {
		// readncount is the write offset in recvBuff, remain the bytes still expected, and
		// anotherN the last receive result; -1 means a closed socket and -99 a timeout.
		int readncount = 0;
		int remain = 0;
		int anotherN = 0;
		
		/** 수신 데이터 버퍼 */
		byte[] recvBuff = new byte[2048];
		
		/** update Network service running */
		while(wm_bservice == true) {

		// Connects only when wm_bconnect is false; after each receive session the socket is closed
		// and the outer loop repeats while wm_bservice stays true.
		if (wm_bservice == true && wm_bconnect == false) { 	// run이 true 이고 , connect false일 때가 있음
			
			// A failed connect ends the task with mIsError set, so the listener gets onFail.
			if(wvSocket.TCP_Connect(site_ip, site_update_port)) {
				WiseLog.i(TAG, "###### Socket Connect Success ######");
				wm_bconnect = true;
				//Socket Connect 가 된후 Data Send 해야함.
				//Connection 후 첫번째 파일 요청하는 패킷
								 							
				if (requestFileList.get(0)!= null && requestFileList.get(0).endsWith("xml")) { // 업데이트할 파일List 첫 번째 xml파일 존재했을경우
					// The first request uses command 5 for an xml name and 3 otherwise, the same
					// rule receiveUpdateFile applies to later files.
					packetStr = String.valueOf(WMCommonUtil.makePacket(phoneNumber, "1" , "U", "5",site_code , requestFileList.get(0)));
				} else {                                                                // 업데이트할 파일List 첫 번째 xml파일 존재하지 않을경우
					packetStr = String.valueOf(WMCommonUtil.makePacket(phoneNumber, "1" , "U", "3",site_code , requestFileList.get(0)));

				}
								
				btBuff = WMCommonUtil.dataLengthupdate(packetStr.toString()); //Data 보내기위해 만든 String(Packet)을 byte로 전환해 리턴하는 메서드 
				wvSocket.TCP_Send(mContext, btBuff,btBuff.length);

			}else{                      //Connect fail
				WiseLog.d(TAG, "소켓 연결 실패 - 서버 반응 없음");
				wm_bconnect = false;
				wm_bservice = false;
	  			mIsError = true;
			}
		}
		
	        	
		//Connection이 된 상태라면 계속해서 receive대기 및 데이터 send
		// ## 1.Receive
		// ## 2.Analysis
		// ## 3.Send
		//wm_bconnect 가 connect 되고 , 계속 receive 를 받아야 하기 때문에.
		while (wm_bservice == true && wm_bconnect == true) {
			Arrays.fill(recvBuff, (byte)0x00);
						
			//---- 1. 가장 앞단에 Data 길이에 해당하는 4바이트 데이터를 받는다.			
			anotherN = wvSocket.TCP_Receive(recvBuff, 0, 4);
			if(anotherN == -1) {
				WiseLog.d(TAG, "[ TCP_Receive Error...1 ] 0:4:" + anotherN);
				//에러 처리
				wm_bconnect = false;
				break;
			}
			// On a timeout the header read is retried after a half-second pause without dropping
			// the connection.
			if(anotherN == -99) {					
				WiseLog.d(TAG, "TCP_Receive time out...");
				try {
					WiseLog.d(TAG, "Thread Sleep 500");
					Thread.sleep(500);
				} catch(Exception e) {}
				continue;
			}

			readncount = 0;
			remain = 4;
			// 4바이트를 모두 받을 때까지 나머지를 receive
			while (wm_bservice == true && wm_bconnect == true) { 
				if(anotherN == -1) {
					// Closed socket
					WiseLog.d(TAG, "update TCP_Receive Error...1.5  " + readncount + " : " + remain + " : " + anotherN);
					wm_bconnect = false;
					break;
				}
				
				if(anotherN == remain) {
					break;
				}
				readncount += anotherN;
				remain = remain - anotherN;
				WiseLog.i(TAG,"update receive 데이터 길이는 " + remain + " : " + anotherN );
				anotherN = wvSocket.TCP_Receive(recvBuff, readncount, remain);
			}

			String dataLength;
			try {
				dataLength = new String(recvBuff, 0, 4);
				WiseLog.i(TAG, " update receive 데이터 길이는  " + dataLength);
			} catch (Exception e) {
				WiseLog.e(TAG, "error msg =  " + e.getMessage());
				break;
			}

			//---- 2. 전단계에서 받은 Data 길이에 해당하는 패킷의 데이터길이만큼 받아 실제 데이터를 처리한다.
			readncount += anotherN;
			// The last read was added just above, so readncount is now 4 and body bytes land right
			// after the header. A header that is not numeric after trimming skips to the break
			// below and ends this session.
			if(Boolean.parseBoolean(String.valueOf(WMCommonUtil.isNumber(dataLength.trim())))) {
				remain = Integer.parseInt(dataLength.trim());
						
				//remain 만큼 receive		
				while (wm_bservice == true && wm_bconnect == true) {
					// For example, header 0100 gives remain 100; reads of 60 then 40 move
					// readncount from 4 to 64 and remain to 40, and the 40-byte read equals remain
					// and stops the loop.
					anotherN = wvSocket.TCP_Receive(recvBuff, readncount, remain);						
					if (anotherN == -1) {
						WiseLog.d(TAG, "update TCP_Receive Error...2  " + readncount + " : " + remain + " : " + anotherN);
						wm_bconnect = false;
						break;
					}
					
					if(anotherN == remain) {
						break;
					} else {
						WiseLog.i(TAG,"update receive 데이터 길이는 " + remain + " : " + anotherN );
						readncount += anotherN;
						remain = remain - anotherN;			
					}
				}
			
				if (wm_bservice == true && wm_bconnect == true) {
					
					// datalen adds the final read, which the loop did not add, so 64 + 40 = 104
					// covers the 4-byte header plus the 100-byte body.
					int datalen = readncount + anotherN;							 
					String msg = new String(recvBuff, 0, datalen); //recvBuff = 0~3까지가 datalength, 4~데이터 Length까지 실제값
					
					WiseLog.i(TAG,"[" + WMCommonUtil.currentSimpleDateFormat("yy/MM/dd HH:mm:ss") + "] Update Receive data value : " + msg);
					try{
						getDataAnalysis(msg, recvBuff, datalen);
						// On success the next packet is read; a parse error falls through to the
						// break below with mIsError set.
						continue;
					}catch(ArrayIndexOutOfBoundsException e){
						WiseLog.e(TAG,"WMUpdateService error msg = " + e.getMessage());
						mIsError = true;
					}
					
				}
			}
			// Reached on a closed socket, a non-numeric length or a parse error.
			break;
		}
								
		wvSocket.TCP_Close();
		
		WiseLog.i(TAG,"Update TCP Close() : 소켓을 닫았습니다!!!!");		
		}
		wvSocket.TCP_Close();
		WiseLog.i(TAG, "update run () - while end >>>>> Thread EXIT exit while...");
		return null; 
	}
	  
	/**
	 * 받아온 파일을 저장할 디렉토리 생성 후 파일을 연다.
	 */
	public void downLoadOpen(String downfile, String subdir) {   

		String path = String.valueOf(WMCommonUtil.rootPath());  
    	// The site folder is created under rootPath before the storage check below may change
    	// path.
    	File dirpath = new File(path + subdir); 
    	
    	if(dirpath.isDirectory() == false) {
    		dirpath.mkdir(); 
    	}
    	
    	// Without mounted external storage, the target path is built from the filesystem root
    	// instead of rootPath.
    	if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            path = "/";
        }
    	
    	StringBuffer buff = new StringBuffer(path);
    	buff.append(subdir).append("/");
    	File baseDir = new File(buff.toString());
    	String[] args = downfile.split("[.]", -1);
    	String downPath = null;
    	
    	
    	// The last dot-separated part decides placement: report.xml goes straight into the site
    	// folder, logo.png into its resource subfolder.
    	if ("xml".equals(args[args.length-1])) {
    		downPath = buff.append(downfile).toString();
    	} else {
    		downPath = buff.append("resource").append("/").append(downfile).toString();
    	}
    	
    	WiseLog.i(TAG, "#### Update File Down Path: " + downPath);
    	
    	File downFile = new File(downPath);
    	
    	if (!isInsideDirectory(downFile, baseDir)) {
    		WiseLog.e(TAG, "#### Update File Down Path is outside of site directory: " + downPath);
    		return;
    	}
    	
    	// Only the immediate parent is created, which covers the resource subfolder.
    	File parentFile = new File(downFile.getParent());
    	parentFile.mkdir();

    	try {
    		m_fos = new FileOutputStream(downFile);
    	} catch( Exception e) {
    		WiseLog.i(TAG, e.getMessage());
    		mIsError = true;
    	}   
	}

	/**
	 * Compares canonical paths, which resolve .. and symbolic links. A separator is appended to
	 * the directory so that a sibling such as /data/site2 does not match /data/site. An
	 * IOException counts as outside.
	 */
	private static boolean isInsideDirectory(File file, File dir) {
		try {
			String dirPath = dir.getCanonicalPath();
			String filePath = file.getCanonicalPath();
			String prefix = dirPath.endsWith(File.separator) ? dirPath : dirPath + File.separator;
			return filePath.startsWith(prefix);
		} catch (IOException e) {
			return false;
		}
	}

	/**
	 * 파일 다운로드 종료(닫는다)
	 */
	public void downloadclose() {
		try {
			if (m_fos != null) {
				m_fos.close();
			}

		} catch (Exception e) {
			WiseLog.i(TAG, e.getMessage());
		} finally {
			// Nulling in finally makes later writes skip even if close failed.
			m_fos = null;
		}
	}

	/**
	 * 파일 다운로드 저장(쓴다)
	 */
	public void downloadwrite(byte[] filecontent, int offset, int len) {
		// With no open file, as after a refused path, the bytes are discarded without raising an
		// error.
		if (m_fos == null) {
			return;
		}
		try
		{
			m_fos.write(filecontent, offset, len);
		} catch ( IOException e) {
			e.printStackTrace();
			mIsError = true;
		}
	}


	/**
	 * 실행 메소드 : SDK 11 이상에서는 THREAD_POOL_EXECUTOR로 실행한다.
	 * */
    public void executor() {
        // From API 11 the default execute runs tasks one at a time, so the thread pool lets this
        // download run beside other tasks.
        if( Build.VERSION.SDK_INT >= 11 ) {
            executeOnExecutor( AsyncTask.THREAD_POOL_EXECUTOR );
        }
        else {
            this.execute();
        }
    }

	@Override
	protected void onCancelled() {
		WiseLog.d(TAG, "## onCancelled()");
		super.onCancelled();
	}

	@Override
	protected void onPostExecute(String result) {
		WiseLog.d(TAG, "## onPostExecute()");
		// mIsError keeps any error from the run, even when later files succeeded; both callbacks
		// get 0, 0.
		if (mIsError) {
			if (mListener != null) {
				mListener.onFail(0, 0);
			}
		} else {
			if (mListener != null) {
				mListener.onSuccess(0,  0);
			}	
		}
		
		WiseLog.e(TAG, "updateupdate");


		// The change listener is notified after either outcome.
		update();
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// The flag is set on the calling thread before doInBackground starts, which lets the
		// receive loops run; clearing it anywhere ends them.
		wm_bservice = true;
	}
}
