package kr.co.sellefen.wisemobile.common;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

import java.io.FileInputStream;
import java.io.InputStream;

/**
 * Parses a site's version.xml:
 * <pre>
 * &lt;version&gt;
 *   &lt;template name="02-main.xml" version="3"/&gt;
 *   &lt;resource name="btn_on.png" version="1"/&gt;
 * &lt;/version&gt;
 * </pre>
 */
public class VersionXMLParsing {

	private VersionXMLModel xmlModel;

	public void xmlPullParsingResponseBody(String path) throws Exception {
		InputStream in = new FileInputStream(path);
		try {
			XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
			parser.setInput(in, "UTF-8");
			VersionXMLModel model = new VersionXMLModel();
			for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
				if (event != XmlPullParser.START_TAG) {
					continue;
				}
				String tag = parser.getName().toLowerCase();
				String name = parser.getAttributeValue(null, "name");
				String version = parser.getAttributeValue(null, "version");
				if (name == null) {
					continue;
				}
				if (tag.equals("template")) {
					model.addTemplate(name, version == null ? "" : version);
				} else if (tag.equals("resource")) {
					model.addResource(name, version == null ? "" : version);
				}
			}
			xmlModel = model;
		} finally {
			in.close();
		}
	}

	public VersionXMLModel getXmlModel() {
		return xmlModel;
	}
}
