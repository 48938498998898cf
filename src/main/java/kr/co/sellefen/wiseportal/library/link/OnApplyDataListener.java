package kr.co.sellefen.wiseportal.library.link;

/** Hands data that the service received (or a page produced) to the template screen. */
public interface OnApplyDataListener {

	void onApplyData(String data, int what);
}
