package kr.co.sellefen.wiseportal.library;

/** Result of Wisemobile.initAsync: true once the library is set up. */
public interface WiseMobileInitListener {

	void onInitResult(boolean bResult);
}
