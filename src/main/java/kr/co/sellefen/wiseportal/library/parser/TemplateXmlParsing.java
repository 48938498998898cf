package kr.co.sellefen.wiseportal.library.parser;

import android.content.Context;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Parses a template XML file of the site server:
 * <pre>
 * &lt;template id="2" servicecode="…" addons="…" backimg="…" backdtmf="…" banner="…" weburl="…"&gt;
 *   &lt;button text="…" code="1" action="…" submit="…" onimg="…" offimg="…" cleardtmf="true"/&gt;
 *   &lt;edittext hint="…" maxlength="6" keyboardtype="number" password="true"/&gt;
 *   &lt;textview content="…" color="#000000" size="15"/&gt;
 *   &lt;imageview src="…"/&gt;  &lt;infoview …/&gt;  &lt;table …/&gt;
 *   &lt;listitem&gt;a;b;c&lt;/listitem&gt;
 * &lt;/template&gt;
 * </pre>
 * Attribute names are read without regard to case.
 */
public class TemplateXmlParsing {

	private TemplateXMLModel xmlModel;

	public TemplateXmlParsing(Context context) {
	}

	public void xmlPullParsingResponseBody(String path) throws Exception {
		InputStream in = new FileInputStream(path);
		try {
			xmlModel = parse(in);
		} finally {
			in.close();
		}
	}

	public TemplateXMLModel getXmlModel() {
		return xmlModel;
	}

	static TemplateXMLModel parse(InputStream in) throws Exception {
		XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
		parser.setInput(in, "UTF-8");
		TemplateXMLModel model = new TemplateXMLModel();
		boolean inTemplate = false;
		for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
			if (event != XmlPullParser.START_TAG) {
				continue;
			}
			String tag = parser.getName().toLowerCase();
			if (!inTemplate) {
				if (!tag.equals("template")) {
					throw new IllegalArgumentException("not a template: " + tag);
				}
				inTemplate = true;
				for (int i = 0; i < parser.getAttributeCount(); i++) {
					model.setTemplateAttr(parser.getAttributeName(i), parser.getAttributeValue(i));
				}
			} else if (tag.equals("listitem")) {
				String text = parser.nextText();
				model.addListItemContents(text == null ? new String[0] : text.trim().split(";", -1));
			} else {
				Map<String, String> attrs = new HashMap<String, String>();
				for (int i = 0; i < parser.getAttributeCount(); i++) {
					attrs.put(parser.getAttributeName(i).toLowerCase(), parser.getAttributeValue(i));
				}
				model.addItem(tag, attrs);
			}
		}
		if (!inTemplate) {
			throw new IllegalArgumentException("empty template");
		}
		return model;
	}
}
