package kr.co.sellefen.wiseportal.library.link;

/** Result of sending the library information report. */
public interface OnSendListener {

	void onSend(boolean isSend);
}
