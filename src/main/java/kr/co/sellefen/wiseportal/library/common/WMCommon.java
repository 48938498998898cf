package kr.co.sellefen.wiseportal.library.common;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;

import kr.co.sellefen.wiseportal.library.parser.SiteInfoParsing;
import kr.co.sellefen.wiseportal.library.parser.SiteInfoXMLModel;

/**
 * Holds the application context for the library's static helpers (resources by name, the HTTP
 * key setting), and reads a site's downloaded site info.
 */
public class WMCommon {

	private static Context sContext;

	public static void setContext(Context context) {
		sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
		int id = sContext.getResources().getIdentifier("wisemobile_http_aes_key", "string", sContext.getPackageName());
		if (id != 0 && WMPCommon.HTTP_AES_KEY == null) {
			WMPCommon.HTTP_AES_KEY = sContext.getString(id).getBytes();
		}
	}

	public static Context getContext() {
		return sContext;
	}

	/** The entry for siteCode of the cached or downloaded site list, or null. */
	public static SiteInfoXMLModel getSiteInfoXmlModel(Context context, String siteCode) {
		if (siteCode == null || siteCode.length() == 0) {
			return null;
		}
		WiseSingleton instance = WiseSingleton.getInstance(context);
		ArrayList<SiteInfoXMLModel> list = instance.getSiteInfoXMLModel();
		try {
			if (list == null || list.isEmpty()) {
				SiteInfoParsing parser = new SiteInfoParsing();
				parser.xmlPullParsingResponseBody(WMConst.STORAGE_PAHT + File.separator + "/wisemobile" + File.separator
						+ "siteinfo" + File.separator + siteCode + File.separator + "m_site_info.xml");
				list = parser.getSiteList();
				instance.setSiteInfoXMLModel(list);
			}
			for (SiteInfoXMLModel m : list) {
				if (siteCode.equals(m.getSiteCode())) {
					return m;
				}
			}
		} catch (Exception e) {
			WiseLog.e("WMCommon", "site info parsing error " + e.getMessage());
		}
		return null;
	}
}
