package kr.co.sellefen.wisemobile.common;

/**
 * Callback that receives a VersionXMLModel on completion
 *
 */
public interface OnCompleteListener {
	/**
	 * Implementations receive the finished VersionXMLModel as the only argument.
	 */
	public void onComplete(VersionXMLModel xmlModel);

}
