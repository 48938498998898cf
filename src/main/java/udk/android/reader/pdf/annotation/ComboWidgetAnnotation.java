/*
 * A single-line form widget annotation built on TextEditableWidgetAnnotation. It also exposes a
 * list of rectangle selections through getLineDests and a drag point that callers store and read
 * back.
 */
package udk.android.reader.pdf.annotation;

import android.graphics.Canvas;
import android.graphics.PointF;

import java.util.List;

import udk.android.reader.pdf.PDF;
import udk.android.reader.pdf.form.FormField;
import udk.android.reader.pdf.selection.RectangleSelection;

public class ComboWidgetAnnotation extends TextEditableWidgetAnnotation {

    private List<RectangleSelection> lineDests;
    /**
     * Holds whatever PointF reference setLineDragging was last given, and is null until then.
     */
    private PointF lineDragging;

    public ComboWidgetAnnotation(PDF pdf, int pageIndex, double[] rect, FormField field, int options) {
        super(pdf, pageIndex, rect, field, options);
    }

    @Override
    public boolean isMultiline() {
        // Always reports single-line, whatever the field's options say.
        return false;
    }

    public List<RectangleSelection> getLineDests() {
        return lineDests;
    }

    public void setLineDests(List<RectangleSelection> lineDests) {
        
    }

    public PointF getLineDragging() {
        return lineDragging;
    }

    public void setLineDragging(PointF dragging) {
        this.lineDragging = dragging;
    }

    @Override
    public void draw(Canvas canvas, float scale) {
        
    }

}
