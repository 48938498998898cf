package udk.android.util.xml;

import java.io.ByteArrayInputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/** A parsed XML document (XFDF from the web viewer server). */
public class XMLManager {

    private final Document document;

    public XMLManager(byte[] data) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(false);
        document = factory.newDocumentBuilder().parse(new ByteArrayInputStream(data));
    }

    /** The first child element of the root element named tag (the root itself when it has that name), or null. */
    public Element getFirstElementByTagNameFromRootElement(String tag) {
        Element root = document.getDocumentElement();
        if (root == null) return null;
        if (tag.equals(root.getNodeName())) return root;
        NodeList children = root.getChildNodes();
        for (int i = 0; i < children.getLength(); i++) {
            Node node = children.item(i);
            if (node instanceof Element && tag.equals(node.getNodeName())) return (Element) node;
        }
        return null;
    }
}
