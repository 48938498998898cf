package kr.co.sellefen.wiseportal.library.link;

import android.content.Context;

import java.net.InetAddress;
import java.net.Socket;

/**
 * The TCP session with the site server (implemented by WiseMobileSocket).
 */
public interface WMSocketInterface {

	boolean TCP_Connect(String svrcontent, String svrport);

	boolean TCP_Close();

	Socket TCP_GetSock();

	int TCP_Receive(byte[] btRecv);

	int TCP_Receive(byte[] btRecv, int offset, int len);

	String TCP_XML_Receive(long length);

	void TCP_Send(Context cx, String s) throws Exception;

	boolean TCP_Send(Context cx, byte[] btSend, int nSendLen);

	boolean TCP_Send(Context cx, byte[] btSend, int nSendLen, String dummy);

	boolean TCP_Send_File(byte[] btSend, int nSendLen);

	boolean WVsock(Socket v);

	InetAddress getInetAddress();
}
