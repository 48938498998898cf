package kr.co.sellefen.wiseportal.library.link;

/**
 * Result of a file download or request task: the two numbers are the callers' own (count and
 * total, result and request code, and so on).
 */
public interface OnDownLoadListener {

	void onSuccess(int arg0, int arg1);

	void onFail(int arg0, int arg1);
}
