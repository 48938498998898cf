package kr.co.sellefen.wiseportal.library.parser;

import android.content.Context;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Parses a data XML file that the site server sends for a template:
 * <pre>
 * &lt;datas&gt;
 *   &lt;data code="01"&gt;value;value&lt;/data&gt;
 *   &lt;line&gt;&lt;cell&gt;…&lt;/cell&gt;&lt;cell&gt;…&lt;/cell&gt;&lt;/line&gt;
 * &lt;/datas&gt;
 * </pre>
 */
public class DataXmlParsing {

	private DataXMLModel xmlModel;

	public DataXmlParsing(Context context) {
	}

	public void xmlPullParsingResponseBody(Context context, String path) throws Exception {
		InputStream in = new FileInputStream(path);
		try {
			XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
			parser.setInput(in, "UTF-8");
			DataXMLModel model = new DataXMLModel();
			ArrayList<String> line = null;
			for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
				if (event == XmlPullParser.START_TAG) {
					String tag = parser.getName().toLowerCase();
					if (tag.equals("data")) {
						String code = parser.getAttributeValue(null, "code");
						String text = parser.nextText();
						model.addData(code, text == null ? "" : text.trim());
					} else if (tag.equals("line")) {
						line = new ArrayList<String>();
					} else if (tag.equals("cell") && line != null) {
						String text = parser.nextText();
						line.add(text == null ? "" : text.trim());
					}
				} else if (event == XmlPullParser.END_TAG && parser.getName().equalsIgnoreCase("line") && line != null) {
					model.addLine(line);
					line = null;
				}
			}
			xmlModel = model;
		} finally {
			in.close();
		}
	}

	public DataXMLModel getXmlModel() {
		return xmlModel;
	}
}
