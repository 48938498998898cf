package udk.android.reader.pdf.annotation;

import udk.android.reader.pdf.PDF;
import udk.android.reader.pdf.form.FormField;
import udk.android.reader.pdf.form.FormFieldWidget;

/**
 * Stands in for the ezPDF engine's annotation model; the native engine is not rebuilt here.
 * The stand-in engine reads no annotations from documents, so these objects only exist when code creates them.
 */
public class WidgetAnnotation extends Annotation implements FormFieldWidget {

    private final FormField field;

    public WidgetAnnotation(PDF pdf, int pageIndex, double[] rect, FormField field) {
        super(pdf, pageIndex, rect);
        this.field = field;
    }

    public FormField getField() {
        return field;
    }
}
