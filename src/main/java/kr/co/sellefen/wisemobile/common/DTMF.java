package kr.co.sellefen.wisemobile.common;

/** One entry of the shortcut list: a menu name, its DTMF code, and both joined for search. */
public class DTMF {

	private final String dtmfName;
	private final String dtmfCode;
	private final String dtmfMix;

	public DTMF(String dtmfName, String dtmfCode, String dtmfMix) {
		this.dtmfName = dtmfName;
		this.dtmfCode = dtmfCode;
		this.dtmfMix = dtmfMix;
	}

	public String getDtmfNmae() { return dtmfName; }
	public String getDtmfCode() { return dtmfCode; }
	public String getDtmfMix() { return dtmfMix; }
}
