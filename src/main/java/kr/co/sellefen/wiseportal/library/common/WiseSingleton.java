package kr.co.sellefen.wiseportal.library.common;

import android.content.Context;

import java.net.Socket;
import java.util.ArrayList;

import kr.co.sellefen.wiseportal.library.parser.SiteInfoXMLModel;

/**
 * State the library's screens, receivers and services share during one session: the site
 * server (from the configured site-server setting, see WMPCommon.getSiteServerInfo), the
 * socket, the template being shown and the next one, the data a form collected, and flags.
 */
public class WiseSingleton {

	private static WiseSingleton instance;

	/** What the camera/gallery screen was opened for ("camera", "gallery"). */
	public static String g_str_ActionKind = "";

	private final Context context;

	private ArrayList<SiteInfoXMLModel> siteInfoXMLModel;
	private Socket wiseSocket;
	private String nowTemplateXml = "";
	private String nextTemplateXml = "";
	private String dataXml = "";
	private final StringBuilder totalSendTitles = new StringBuilder();
	private final StringBuilder totalSendValues = new StringBuilder();
	private String addressData = "";
	private final ArrayList<String> downloadFileList = new ArrayList<String>();
	private boolean ivrFlg;
	private boolean ivrGcmClose;
	private boolean remoteFlg;
	private boolean restartServiceFlg;
	private boolean activityHold;
	private boolean homeFinishActivity;
	private boolean pwKeyboardFlg;
	public boolean isV3AlreadyRunning;

	private WiseSingleton(Context context) {
		this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
	}

	/** The session state of this application (a new application object starts a new one). */
	public static synchronized WiseSingleton getInstance(Context context) {
		Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
		if (instance == null || instance.context != app) {
			instance = new WiseSingleton(app);
		}
		return instance;
	}

	/** Resets the session state (a new session starts). */
	public void init() {
		nowTemplateXml = "";
		nextTemplateXml = "";
		dataXml = "";
		initTotalSendData();
		addressData = "";
		downloadFileList.clear();
		remoteFlg = false;
		activityHold = false;
		homeFinishActivity = false;
	}

	/** Forgets the cached site list, so the next look-up reads m_site_info.xml again. */
	public void clearSiteData() {
		siteInfoXMLModel = null;
	}

	// site server
	public String getSiteIp() {
		return WMPCommon.getSiteServerInfo(context, 0);
	}

	public int getSiteSSLPort() {
		try {
			return Integer.parseInt(WMPCommon.getSiteServerInfo(context, 3).trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	public String getSiteCode() {
		return WMPCommon.getSiteServerInfo(context, 4);
	}

	public ArrayList<SiteInfoXMLModel> getSiteInfoXMLModel() { return siteInfoXMLModel; }
	public void setSiteInfoXMLModel(ArrayList<SiteInfoXMLModel> list) { siteInfoXMLModel = list; }

	public Socket getWiseSocket() { return wiseSocket; }
	public void setWiseSocket(Socket socket) { wiseSocket = socket; }

	// templates
	public String getNowTemplateXml() { return nowTemplateXml; }
	public void setNowTemplateXml(String xml) { nowTemplateXml = xml; }
	public String getNextTemplateXml() { return nextTemplateXml; }
	public void setNextTemplateXml(String xml) { nextTemplateXml = xml; }
	public void setDataXml(String xml) { dataXml = xml; }

	/** "IVR" while the session runs during a call, else "STANDALONE". */
	public String getAppState() {
		return ivrFlg ? "IVR" : "STANDALONE";
	}

	public boolean getSpeakerFlg() {
		android.media.AudioManager am = (android.media.AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		return am != null && am.isSpeakerphoneOn();
	}

	public String getDexVersion() {
		return WMPCommon.getLibraryVersion();
	}

	// collected input: the values (what is sent) and their keys (row titles of the result tables),
	// each '`'-separated in input order
	public void initTotalSendData() {
		totalSendTitles.setLength(0);
		totalSendValues.setLength(0);
	}

	public void setTotalSendData(String key, String value) {
		if (totalSendTitles.length() > 0 || totalSendValues.length() > 0) {
			totalSendTitles.append('`');
			totalSendValues.append('`');
		}
		totalSendTitles.append(key == null ? "" : key);
		totalSendValues.append(value == null ? "" : value);
	}

	/** The collected values, '`'-separated: the data a screen sends. */
	public String getTotalSendData() { return totalSendValues.toString(); }

	/** The keys of the collected values, '`'-separated. */
	public String getTableResultData() { return totalSendTitles.toString(); }

	public String getAddressData() { return addressData; }
	public void setAddressData(String data) { addressData = data; }

	public ArrayList<String> getDownloadFileList() { return downloadFileList; }
	public void addDownloadFileList(String name) { downloadFileList.add(name); }
	public void clearDownloadFileList() { downloadFileList.clear(); }

	// flags
	public boolean getIvrFlg() { return ivrFlg; }
	public void setIvrFlg(boolean flg) { ivrFlg = flg; }
	public boolean getivrGcmClose() { return ivrGcmClose; }
	public void setivrGcmClose(boolean flg) { ivrGcmClose = flg; }
	public boolean getRemoteFlg() { return remoteFlg; }
	public void setRemoteFlg(boolean flg) { remoteFlg = flg; }
	public boolean getRestartServiceFlg() { return restartServiceFlg; }
	public void setRestartServiceFlg(boolean flg) { restartServiceFlg = flg; }
	public boolean getActivityHold() { return activityHold; }
	public void setActivityHold(boolean flg) { activityHold = flg; }
	public boolean isHomeFinishActivity() { return homeFinishActivity; }
	public void setHomeFinishActivity(boolean flg) { homeFinishActivity = flg; }
	public void setPwKeyboardFlg(boolean flg) { pwKeyboardFlg = flg; }
	public boolean isV3AlreadyRunning() { return isV3AlreadyRunning; }
	public void setV3AlreadyRunning(boolean flg) { isV3AlreadyRunning = flg; }
}
