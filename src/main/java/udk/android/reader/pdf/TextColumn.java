package udk.android.reader.pdf;

import udk.android.reader.pdf.selection.RectangleSelection;

/**
 * Stands in for the ezPDF engine (a text column of a page); the native engine is not rebuilt here.
 */
public class TextColumn {

    private final RectangleSelection rectangleSelection;

    public TextColumn(RectangleSelection rectangleSelection) {
        this.rectangleSelection = rectangleSelection;
    }

    public RectangleSelection getRectangleSelection() {
        return rectangleSelection;
    }
}
