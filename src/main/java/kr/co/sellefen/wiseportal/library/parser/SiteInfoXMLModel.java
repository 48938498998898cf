package kr.co.sellefen.wiseportal.library.parser;

/** One site of the site-info XML: its code, address and ports (see SiteInfoParsing). */
public class SiteInfoXMLModel {

	String siteCode = "";
	String siteIp = "";
	String sitePort = "";
	String siteSSLPort = "";
	String siteUpdatePort = "";
	String siteAddressState = "0";
	String sitePackage = "";

	public String getSiteCode() { return siteCode; }
	public String getSiteIp() { return siteIp; }
	public String getSitePort() { return sitePort; }
	public String getSiteSSLPort() { return siteSSLPort; }
	public String getSiteUpdatePort() { return siteUpdatePort; }
	/** Which address search the site offers (a number, "0" when not given). */
	public String getSiteAddressState() { return siteAddressState; }
	public String getSitePackage() { return sitePackage; }
}
