package udk.android.reader.pdf.annotation;

import java.util.List;

/**
 * Stands in for the ezPDF engine's annotation model; the native engine is not rebuilt here.
 * The stand-in engine reads no annotations from documents, so these objects only exist when code creates them.
 */
public class AnnotationEvent {

    public Annotation current;
    public List<Annotation> currents;

}
