package udk.android.reader.pdf.annotation;

import android.content.Context;
import android.view.MotionEvent;

import java.io.StringWriter;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stands in for the ezPDF engine's annotation service; the native engine is not rebuilt here.
 * The stand-in engine reads no annotations, so every page has none; it keeps the current selection.
 */
public class AnnotationService {

    private final Map<Integer, List<Annotation>> cache = new HashMap<>();
    private final Set<Integer> lookedUp = new HashSet<>();
    private Annotation selected;

    public synchronized void lookupAnnotations(int page) {
        if (!cache.containsKey(page)) cache.put(page, new ArrayList<Annotation>());
        lookedUp.add(page);
    }

    public synchronized boolean isAnnotationsLookupProcessed(int page) {
        return lookedUp.contains(page);
    }

    public void lookupAnnotationDetail(Annotation annotation) {
    }

    /** The page's annotations already looked up; an empty list before the lookup. */
    public synchronized List<Annotation> getAnnotationsFromCached(int page) {
        List<Annotation> list = cache.get(page);
        return list == null ? Collections.<Annotation>emptyList() : new ArrayList<>(list);
    }

    /** The cached annotations of the page whose type is one of types (all when types is null) and, when name is given, whose type name is name. */
    public List<Annotation> getAnnotationsFromCached(int page, String name, List<Class<? extends Annotation>> types) {
        List<Annotation> result = new ArrayList<>();
        for (Annotation a : getAnnotationsFromCached(page)) {
            if (name != null && !name.equals(a.getTypeName())) continue;
            if (types == null) { result.add(a); continue; }
            for (Class<? extends Annotation> type : types) {
                if (type.isInstance(a)) { result.add(a); break; }
            }
        }
        return result;
    }

    public List<SquareAnnotation> getQuizDropBoxesFromCached(int page) {
        return new ArrayList<>();
    }

    public void updateFinalizeAnnotationTransformAdj(Annotation annotation) {
        AnnotationEvent e = new AnnotationEvent();
        e.current = annotation;
        fireAnnotationAppearenceChanged(e);
    }

    public boolean isOffscreenMarkupAnnotation(Annotation annotation) {
        return false;
    }

    /** Image data of the stamp for XFDF; the stand-in engine keeps no image streams. */
    public String getImageAnnotationToXFDF(ImageAnnotation annotation) {
        return null;
    }

    public synchronized void select(Annotation annotation) {
        this.selected = annotation;
    }

    public synchronized void deselect() {
        this.selected = null;
    }

    public synchronized boolean isSelected() {
        return selected != null;
    }

    public synchronized Annotation getSelected() {
        return selected;
    }

    /** Tells the host app's annotation listeners; none is registered in this app. */
    public void fireAnnotationAppearenceChanged(AnnotationEvent e) {
    }

    public void fireAnnotationTapped(AnnotationEvent e, MotionEvent motionEvent) {
    }

    /** Drops every page's annotations (and, with clearLookup, the record of which pages were looked up). */
    public synchronized void removeAllAnnotations(boolean clearLookup, boolean notify) {
        cache.clear();
        if (clearLookup) lookedUp.clear();
        selected = null;
    }

    public void updateAnnotationTransparency(Context context, Annotation annotation, int alpha) {
        annotation.setAlpha(alpha);
        AnnotationEvent e = new AnnotationEvent();
        e.current = annotation;
        fireAnnotationAppearenceChanged(e);
    }

    /** The annotations as an XFDF document, each one an element named after its type. */
    public String exportToXFDF(List<Annotation> annotations) {
        try {
            Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
            Element xfdf = doc.createElement("xfdf");
            xfdf.setAttribute("xmlns", "http://ns.adobe.com/xfdf/");
            doc.appendChild(xfdf);
            Element annots = doc.createElement("annots");
            xfdf.appendChild(annots);
            for (Annotation a : annotations) {
                String type = a.getTypeName();
                Element el = doc.createElement(Character.toLowerCase(type.charAt(0)) + type.substring(1));
                annots.appendChild(el);
                a.exportToXFDF(this, el);
            }
            StringWriter out = new StringWriter();
            TransformerFactory.newInstance().newTransformer().transform(new DOMSource(doc), new StreamResult(out));
            return out.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
