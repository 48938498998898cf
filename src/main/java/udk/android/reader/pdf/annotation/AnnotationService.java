package udk.android.reader.pdf.annotation;

import android.view.MotionEvent;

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
}
