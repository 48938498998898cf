package udk.android.reader.pdf.annotation;

import udk.android.reader.pdf.PDF;
import udk.android.reader.pdf.form.FormField;

/**
 * Stands in for the ezPDF engine's annotation model; the native engine is not rebuilt here.
 * The stand-in engine reads no annotations from documents, so these objects only exist when code creates them.
 */
public class TextEditableWidgetAnnotation extends WidgetAnnotation {

    public static final int OPTION_MULTILINE = 1;

    private final int options;

    public TextEditableWidgetAnnotation(PDF pdf, int pageIndex, double[] rect, FormField field, int options) {
        super(pdf, pageIndex, rect, field);
        this.options = options;
    }

    public boolean isMultiline() {
        return (options & OPTION_MULTILINE) != 0;
    }
}
