package kr.co.sellefen.wiseportal.library.link;

/** Result of a file upload over the session socket. */
public interface OnUploadListener {

	void onCancel();

	void onResult(String result);
}
