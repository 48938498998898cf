package kr.co.sellefen.wiseportal.library.parser;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Parses the site-info XML (m_site_info.xml) that the site server publishes:
 * <pre>
 * &lt;siteinfo logic_version="1.0.0"&gt;
 *   &lt;site code="…" ip="…" port="…" ssl_port="…" update_port="…" address="1" package="…"/&gt;
 * &lt;/siteinfo&gt;
 * </pre>
 */
public class SiteInfoParsing {

	private ArrayList<SiteInfoXMLModel> siteList;
	private String logicVersion = "";

	public void xmlPullParsingResponseBody(String path) throws Exception {
		InputStream in = new FileInputStream(path);
		try {
			XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
			parser.setInput(in, "UTF-8");
			ArrayList<SiteInfoXMLModel> list = new ArrayList<SiteInfoXMLModel>();
			for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
				if (event != XmlPullParser.START_TAG) {
					continue;
				}
				String tag = parser.getName().toLowerCase();
				if (tag.equals("siteinfo")) {
					logicVersion = value(parser, "logic_version");
				} else if (tag.equals("site")) {
					SiteInfoXMLModel m = new SiteInfoXMLModel();
					m.siteCode = value(parser, "code");
					m.siteIp = value(parser, "ip");
					m.sitePort = value(parser, "port");
					m.siteSSLPort = value(parser, "ssl_port");
					m.siteUpdatePort = value(parser, "update_port");
					String address = value(parser, "address");
					if (address.length() > 0) {
						m.siteAddressState = address;
					}
					m.sitePackage = value(parser, "package");
					list.add(m);
				}
			}
			siteList = list;
		} finally {
			in.close();
		}
	}

	private static String value(XmlPullParser parser, String name) {
		String v = parser.getAttributeValue(null, name);
		return v == null ? "" : v;
	}

	public ArrayList<SiteInfoXMLModel> getSiteList() {
		return siteList;
	}

	public String getLogicVersion() {
		return logicVersion;
	}
}
