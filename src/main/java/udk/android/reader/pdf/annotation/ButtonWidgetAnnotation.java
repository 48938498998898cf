package udk.android.reader.pdf.annotation;

import udk.android.reader.pdf.PDF;
import udk.android.reader.pdf.form.FormField;

/**
 * Stands in for the ezPDF engine's annotation model; the native engine is not rebuilt here.
 * The stand-in engine reads no annotations from documents, so these objects only exist when code creates them.
 */
public class ButtonWidgetAnnotation extends WidgetAnnotation {

    private final String exportValue;

    public ButtonWidgetAnnotation(PDF pdf, int pageIndex, double[] rect, FormField field, String exportValue) {
        super(pdf, pageIndex, rect, field);
        this.exportValue = exportValue;
    }

    public String getExportValue() {
        return exportValue;
    }
}
