/*
 * Holds one TCP socket and the stream wrappers layered on it, for sending and receiving messages.
 * TCP_Connect or WVsock must run first: each sets sock and builds the wrappers that every send and
 * receive method uses, and TCP_Close tears them down. String messages are AES-encoded with
 * WMPCommon.AES_KEY and framed by WMCommonUtil.dataLength before they are written through
 * m_sockout. The TCP_Send overloads write on a new daemon thread per call, while
 * TCP_SendNotInThread and TCP_Send_File write on the caller's thread. Byte reads use the raw input
 * stream, and XML text is read line by line through br, which reads ahead from that same stream.
 */
package kr.co.sellefen.wisemobile.common;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.Date;

import kr.co.sellefen.wiseportal.library.common.WMPCommon;
import kr.co.sellefen.wiseportal.library.common.WiseLog;
import kr.co.sellefen.wiseportal.library.link.WMSocketInterface;

public class WiseMobileSocket implements WMSocketInterface{

	private Socket sock;

	private BufferedReader br = null;
	private BufferedWriter bw = null;
	private InputStream in;
	private OutputStream outStr;
	private BufferedOutputStream m_bos;

	public static boolean isSendPacket;
	private DataOutputStream m_sockout;
	private DataInputStream m_sockin;

	public WiseMobileSocket() {

	}
	private static final String TAG = WiseMobileSocket.class.getSimpleName();

	/**
	 * Closes the wrappers and then the socket. Returns true only when sock was non-null and no
	 * exception occurred; a socket that never connected is left untouched but still yields true,
	 * and a null sock yields false.
	 */
	@Override
	public boolean TCP_Close(){
		try {
			if(br != null) br.close();
			if(bw != null) bw.close();
			if(in != null) in.close();
			if(outStr != null) outStr.close();
			if(m_bos != null) m_bos.close();
			if (m_sockout != null) {
				m_sockout.close();

			}
			if (m_sockin!=null) {
				m_sockin.close();

			}

			if(sock != null) {
				// Shutting down both directions first only happens while the socket is still open,
				// since shutdown on a closed socket throws.
				if(sock.isConnected()){
					if(!sock.isClosed()){
						sock.shutdownInput();
						sock.shutdownOutput();
					}
					sock.close();
					sock = null;
				}
				return true;
			}
		} catch (SocketException e) {
			if( sock != null ){
				WiseLog.i(TAG, "TCP_Close [" + sock.hashCode() + "] {"  + e.getMessage() + "}");
			} else {
				WiseLog.i(TAG, "TCP_Close {"  + e.getMessage() + "}");
			}

			return false;
		} catch (Exception e) {
			if( sock != null ){
				WiseLog.i(TAG, "TCP_Close [" + sock.hashCode() + "] {"  + e.getMessage() + "}");
			} else {
				WiseLog.i(TAG, "TCP_Close {"  + e.getMessage() + "}");
			}

			return false;
		}

		return false;
	}

	@Override
	public boolean TCP_Connect(String svrcontent, String svrport){
		InetSocketAddress adr;
		try
		{
			if( WMCommonUtil.isEmpty(svrcontent) || WMCommonUtil.isEmpty(svrport) )
				return false;

			sock = new Socket();

			// SO_LINGER with 0 makes close reset the connection and drop unsent data instead of a
			// graceful FIN exchange; reuse lets a local address in TIME_WAIT be bound again.
			sock.setReuseAddress(true);
			sock.setSoLinger(true, 0);

			// A non-numeric port throws NumberFormatException here, which the last catch turns
			// into false.
			adr = new InetSocketAddress(svrcontent, Integer.valueOf(svrport));
			// A connect that exceeds 3000 ms throws SocketTimeoutException, an IOException, so the
			// method returns false.
			sock.connect(adr, 3000); //TIME OUT 3 SEC.

			WiseLog.d(TAG, svrcontent+"  @@@@3  "+svrport+" @@@@ "+sock.hashCode());

			in = sock.getInputStream();
			outStr = sock.getOutputStream();

			bw = new BufferedWriter(new OutputStreamWriter(outStr));
			br = new BufferedReader(new InputStreamReader(in));

			// m_sockout writes into this buffer, so data stays in memory until flush; every send
			// path therefore flushes after writing.
			m_bos = new BufferedOutputStream(outStr);
			m_sockout = new DataOutputStream( m_bos); //DataReceiveMessage Send
			m_sockin = new DataInputStream(new BufferedInputStream(in));
			WiseLog.i(TAG, "CONNECT SUCCESS!!!!");
			WiseLog.i(TAG, ""+sock.getInetAddress());

			return true;

		}catch (UnknownHostException e){
			WiseLog.d(TAG, "UnknownHostException : " + e.getMessage());
			return false;

		} catch (IOException e) {
			WiseLog.d(TAG, "IOException : " + e.getMessage());
			WiseLog.d(TAG, "%%%% 추가된 로그%%%%%%%%%%%");
			return false;

		}catch(NumberFormatException e)
		{
			WiseLog.d(TAG, "NumberFormatException : " + e.getMessage());
			return false;
		}
	}

	/**
	 * Socket.isConnected reports whether a connection was ever made, not whether it is still open,
	 * so a closed socket may still be returned.
	 */
	@Override
	public Socket TCP_GetSock(){
		//비정상 종료 case
		if(sock.isConnected())
			return sock;
		else
			return null;

	}


	/**
	 * Performs a single read: returns the bytes read, 0 when not connected, -1 at end of stream or
	 * on error, and -99 on a read timeout.
	 */
	@Override
	public int TCP_Receive(final byte []btRecv){
		WiseLog.w(TAG, "==============>TCP_Receive(byte[] btRecv)");
		try {
			int nBytesRead = 0;

			if(sock.isConnected()){
				nBytesRead = in.read(btRecv);
			}

			return nBytesRead;

		}catch(SocketTimeoutException e){
			if( sock != null ){
				WiseLog.i(TAG, "TCP_Receive [" + sock.hashCode() + "] {"  + e.getMessage() + "}");
			} else {
				WiseLog.i(TAG, "TCP_Receive {"  + e.getMessage() + "}");
			}
			return -99;

		} catch (IOException e) {
			if( sock != null ){
				WiseLog.i(TAG, "TCP_Receive [" + sock.hashCode() + "] {"  + e.getMessage() + "}");
			} else {
				WiseLog.i(TAG, "TCP_Receive {"  + e.getMessage() + "}");
			}
			return -1;
			
		} catch (Exception e) {
			if( sock != null ){
				WiseLog.i(TAG, "TCP_Receive [" + sock.hashCode() + "] {"  + e.getMessage() + "}");
			} else {
				WiseLog.i(TAG, "TCP_Receive {"  + e.getMessage() + "}");
			}
			return -1;
		}
	}

	/**
	 * Reads at most len bytes into btRecv starting at offset, and may return fewer. Unlike the
	 * one-argument form it returns -1 both when not connected and on any error, with no separate
	 * timeout code.
	 */
	@Override
	public int TCP_Receive(final byte []btRecv,final int offset ,final int len){
		try {
			int nBytesRead = -1;

			if(sock.isConnected()){
				nBytesRead = in.read(btRecv,offset,len);
				WiseLog.i(TAG, "TCP_Receive 길이["+sock.hashCode()+"] : "+nBytesRead);
			}

			return nBytesRead;
		} catch (IOException e) {
			if( sock != null ){
				WiseLog.i(TAG, "TCP_Receive [" + sock.hashCode() + "] {"  + e.getMessage() + "}");
			} else {
				WiseLog.i(TAG, "TCP_Receive {"  + e.getMessage() + "}");
			}
			return -1;
		} catch (Exception e) {
			if( sock != null ){
				WiseLog.i(TAG, "TCP_Receive [" + sock.hashCode() + "] {"  + e.getMessage() + "}");
			} else {
				WiseLog.i(TAG, "TCP_Receive {"  + e.getMessage() + "}");
			}
			return -1;
		}
	}
	//Length만큼 데이터를 수신하고, 전문을 String으로 반환한다.
	@Override
	public String TCP_XML_Receive(final long length){
		// Reads whole lines until the accumulated character count reaches length or the stream
		// ends. readLine drops line terminators, so length counts characters without newlines;
		// with length 10 and lines "abcd", "efgh", "ij", the loop stops after the third line at
		// 10. End of stream returns what was read so far, while an error returns "".
		WiseLog.w(TAG, "==============>TCP_XML_Receive(long fileSize)");
		StringBuffer temp = new StringBuffer(20480); //20*1024 20K
		int nCount = 0;
		String strRecv = "";
		long curLength = 0L;
		try {
			do{
				strRecv = br.readLine();
				if (strRecv == null) {
					break;
				}
				temp.append(strRecv);
				curLength = temp.length();//현재 읽은 데이터 길이
				++nCount;

			}while(curLength < length);//지정된 길이만큼 읽으면 lOOPEXIT
			WiseLog.i(TAG, "readSize : "+curLength+" // fileSize : "+length+" // lineCount : "+nCount);
		} catch (IOException e) {
			if( sock != null ){
				WiseLog.i(TAG, "TCP_Receive [" + sock.hashCode() + "] {"  + e.getMessage() + "}");
			} else {
				WiseLog.i(TAG, "TCP_Receive {"  + e.getMessage() + "}");
			}
			return "";

		} catch (Exception e) {
			if( sock != null ){
				WiseLog.i(TAG, "TCP_Receive [" + sock.hashCode() + "] {"  + e.getMessage() + "}");
			} else {
				WiseLog.i(TAG, "TCP_Receive {"  + e.getMessage() + "}");
			}
			return "";
		}
		return temp.toString();
	}

	/**
	 * The encoded and framed bytes go to the threaded TCP_Send, so this returns before they are
	 * written, and write failures are never thrown to the caller.
	 */
	@Override
	public void TCP_Send(Context cx, String s) throws Exception {

		byte[] _key = WMPCommon.AES_KEY;

		WiseLog.i(TAG, "[" +WMCommonUtil.currentSimpleDateFormat("yy/MM/dd HH:mm:ss") + "] TCP_SEND Socket Message : " + s + " byteLen=> "+s.getBytes().length);

		byte[] sndByte = WMCommonUtil.dataLength(WMCommonUtil.AES_Encode(s,_key), (byte)25); //AES
		TCP_Send(cx, sndByte, sndByte.length);

	}

	/**
	 * @param btSend
	 * @param nSendLen
	 * @return boolean
	 */
	@Override
	public boolean TCP_Send(final Context cx,final byte []btSend,final int nSendLen){

		try {
			TCP_Send_Thread thread = new TCP_Send_Thread(btSend, nSendLen);
			thread.setDaemon(true);
			thread.start();
		} catch (Exception e) {
			WiseLog.w(TAG, "error ==============>TCP_Send(Context context, byte[] btSend, int nSendLen) ");
			e.printStackTrace();
		}

		return true;
	}

	/**
	 * Writes without checking the connection and logs the bytes decoded with the platform default
	 * charset.
	 */
	class TCP_Send_Thread3 extends Thread {
		byte[] btSend;
		int nSendLen;
		public TCP_Send_Thread3(final byte[] btSend, final int nSendLen) {
			this.btSend = btSend;
			this.nSendLen = nSendLen;
		}
		@Override
		public void run() {
			try {
				m_sockout.write(btSend, 0, nSendLen);
				m_sockout.flush();

				SimpleDateFormat sdf = new SimpleDateFormat("yy/MM/dd HH:mm:ss");
				WiseLog.i(TAG, "[" +sdf.format(new Date()) + "] TCP_SEND Message : " + new String(btSend) + " byteLen=> "+ nSendLen);
			} catch (IOException e) {
				if (sock != null) {
					WiseLog.i(TAG, "TCP_Send(byte) [" + sock.hashCode() + "] {"  + e.getMessage() + "}");
				} else {
					WiseLog.i(TAG, "TCP_Send(byte) {"  + e.getMessage() + "}");
				}

			} catch (Exception e) {
				if (sock != null) {
					WiseLog.i(TAG, "TCP_Send(byte) [" + sock.hashCode() + "] {"  + e.getMessage() + "}");
				} else {
					WiseLog.i(TAG, "TCP_Send(byte) {"  + e.getMessage() + "}");
				}
			}
		}
	}
	
	class TCP_Send_Thread extends Thread {
		byte[] btSend;
		int nSendLen;
		
		public TCP_Send_Thread(final byte[] btSend, final int nSendLen) {
			this.btSend = btSend;
			this.nSendLen = nSendLen;
		}
		@Override
		public void run() {
			WiseLog.w(TAG, "==============>TCP_Send(byte[] btSend, int nSendLen)");
			try {
				// The text is built before writing only for logging; the write itself is skipped
				// when the socket never connected.
				String temp = WMCommonUtil.BytesToString(btSend);
				//비정상 종료 case
				if(sock.isConnected()){
					m_sockout.write(btSend, 0, nSendLen);
					m_sockout.flush();
					WiseLog.i(TAG, "[" + WMCommonUtil.currentSimpleDateFormat("yy/MM/dd HH:mm:ss") + "] TCP_SEND Socket Message : " + temp + " byteLen=> "+nSendLen);
					WiseLog.e(TAG, "sendData " + temp); 
				}
			} catch (IOException e) {
				if (sock != null) {
					WiseLog.i(TAG, "IOException TCP_Send(byte) [" + sock.hashCode() + "] {"  + e.getMessage() + "}");
				} else {
					WiseLog.i(TAG, "TCP_Send(byte) {"  + e.getMessage() + "}");
				}
				
			} catch (Exception e) {
				if (sock != null) {
					WiseLog.i(TAG, "Exception TCP_Send(byte) [" + sock.hashCode() + "] {"  + e.getMessage() + "}");
					// Flattens the stack trace into "method line" pairs so a single log line
					// carries it.
					StackTraceElement[] stack = e.getStackTrace();
					String stackData = "";
					for( int i=0; i<stack.length; i++ ) {
						stackData += stack[i].getMethodName() + " ";
						stackData += stack[i].getLineNumber() + " ";
					}
					WiseLog.e(TAG, e.getMessage() + stackData);
				} else {
					WiseLog.i(TAG, "TCP_Send(byte) {"  + e.getMessage() + "}");
				}
			}
		}
	}

	/**
	 * Uses the same encoding and framing as TCP_Send(Context, String) but writes on the caller's
	 * thread, blocking until flushed. Encoding sits outside the try, so its exceptions reach the
	 * caller, while write errors are only logged.
	 */
	public void TCP_SendNotInThread(final Context cx, final String s) throws Exception {
		byte[] _key = WMPCommon.AES_KEY;
		byte[] btSend = WMCommonUtil.dataLength(WMCommonUtil.AES_Encode(s,_key), (byte)25); //AES
		WiseLog.w(TAG, "TCP_SendNotInThread()");
		try {
			int nSendLen = btSend.length;
			String temp = WMCommonUtil.BytesToString(btSend);
			if(sock.isConnected()){
				m_sockout.write(btSend, 0, nSendLen);
				m_sockout.flush();
				WiseLog.i(TAG, "[" + WMCommonUtil.currentSimpleDateFormat("yy/MM/dd HH:mm:ss") + "] TCP_SendNotInThread Socket Message : " + temp + " byteLen=> "+nSendLen);
				WiseLog.e(TAG, "sendData " + temp);
			}
		} catch (IOException e) {
			if (sock != null) {
				WiseLog.i(TAG, "IOException TCP_SendNotInThread [" + sock.hashCode() + "] {"  + e.getMessage() + "}");
			} else {
				WiseLog.i(TAG, "TCP_Send(byte) {"  + e.getMessage() + "}");
			}
		} catch (Exception e) {
			if (sock != null) {
				WiseLog.i(TAG, "Exception TCP_SendNotInThread [" + sock.hashCode() + "] {"  + e.getMessage() + "}");
				StackTraceElement[] stack = e.getStackTrace();
				String stackData = "";
				for( int i=0; i<stack.length; i++ ) {
					stackData += stack[i].getMethodName() + " ";
					stackData += stack[i].getLineNumber() + " ";
				}
				WiseLog.e(TAG, e.getMessage() + stackData);
			} else {
				WiseLog.i(TAG, "TCP_SendNotInThread {"  + e.getMessage() + "}");
			}
		}
	}

	/**
	 * Writes like TCP_Send_Thread but without logging the payload.
	 */
	class TCP_Send_Thread2 extends Thread {
		byte[] btSend;
		int nSendLen;
		String dummy;
		Context context;

		public TCP_Send_Thread2(final Context cx, final byte[] btSend, final int nSendLen, final String dummy) {
			this.context = cx;
			this.btSend = btSend;
			this.nSendLen = nSendLen;
			this.dummy = dummy;
		}
		@Override
		public void run() {


			context.getSharedPreferences("wisemobile_preference",0);

			WiseLog.w(TAG, "------------->TCP_Send(byte[] btSend, int nSendLen)");
			try {
				if(sock.isConnected()){
					m_sockout.write(btSend, 0, nSendLen);
					m_sockout.flush();

				}

			} catch (IOException e) {
				if (sock != null) {
					WiseLog.i(TAG, "IOException TCP_Send(byte) [" + sock.hashCode() + "] {"  + e.getMessage() + "}");
				} else {
					WiseLog.i(TAG, "TCP_Send(byte) {"  + e.getMessage() + "}");
				}

			} catch (Exception e) {
				if (sock != null) {
					WiseLog.i(TAG, "Exception TCP_Send(byte) [" + sock.hashCode() + "] {"  + e.getMessage() + "}");
					StackTraceElement[] stack = e.getStackTrace();
					String stackData = "";
					for( int i=0; i<stack.length; i++ ) {
						stackData += stack[i].getMethodName() + " ";
						stackData += stack[i].getLineNumber() + " ";
					}
					WiseLog.e(TAG, e.getMessage() + stackData);
				} else {
					WiseLog.i(TAG, "TCP_Send(byte) {"  + e.getMessage() + "}");
				}
			}
		}
	}
	/**
	 * The lock covers only creating and starting the thread, not the write, so concurrent callers
	 * can still interleave on the socket.
	 */
	@Override
	public synchronized boolean TCP_Send(final Context cx,final byte []btSend,final int nSendLen, final String dummy){

		try {
			TCP_Send_Thread2 thread = new TCP_Send_Thread2(cx,btSend, nSendLen, dummy);
			thread.setDaemon(true);
			thread.start();
		} catch (Exception e) {
			WiseLog.w(TAG, "error ==============>TCP_Send(Context context, byte[] btSend, int nSendLen, String dummy) ");
			e.printStackTrace();
		}

		return true;
	}

	//xml바이너리 데이터 전송
	@Override
	public boolean TCP_Send_File(byte []btSend,int nSendLen){
		try {
			m_sockout.write( btSend, 0, nSendLen); //DataReceiveMessage Send
			m_sockout.flush();
			SimpleDateFormat sdf = new SimpleDateFormat("yy/MM/dd HH:mm:ss");
			// new String(btSend) decodes with the platform default charset, so the logged text may
			// not match the bytes sent.
			WiseLog.i(TAG, "[" +sdf.format(new Date()) + "] TCP_SEND Message : " + new String(btSend) + " byteLen=> "+ nSendLen);
			return true;
		}catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}
	
	/**
	 * Adopts a socket created elsewhere and rebuilds every wrapper around its streams. A null v
	 * makes getInputStream throw NullPointerException, reported as false.
	 */
	@Override
	public boolean WVsock(Socket v){
		sock = v;
		
		try {
			in = sock.getInputStream();
			outStr = sock.getOutputStream();
			
		} catch (IOException e) {
			WiseLog.d(TAG, e.getMessage());
		} catch (NullPointerException e) {
			return false;
		}

		try {
			bw = new BufferedWriter(new OutputStreamWriter(outStr));
			br = new BufferedReader(new InputStreamReader(in));
			m_bos = new BufferedOutputStream(outStr);
			m_sockout = new DataOutputStream( m_bos); //DataReceiveMessage Send
			m_sockin = new DataInputStream(new BufferedInputStream(in));
			return true;
			
		} catch (NullPointerException e) {
			return false;
		}
	}
	/**
	 * @return InetAddress 소켓에 접속된Server의 주소를 반환한다.
	 */
	@Override
	public InetAddress getInetAddress(){
		// Returns the remote address the socket connected to, or null when no socket is held.
		if(sock != null)
			return sock.getInetAddress();
		else
			return null;
	}
}
