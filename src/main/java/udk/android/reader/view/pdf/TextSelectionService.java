package udk.android.reader.view.pdf;

import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

import udk.android.reader.pdf.TextColumn;
import udk.android.reader.pdf.selection.QuadrangleSelection;

/**
 * Text selection and column fitting. Both rest on the engine's text layout: the stand-in engine
 * extracts no text, so no text is found to select and no column to fit.
 */
public class TextSelectionService {

    private final List<QuadrangleSelection> selections = new ArrayList<QuadrangleSelection>();
    private final List<TextColumn> columns = new ArrayList<TextColumn>();
    private TextColumn currentColumn;
    private PointF startCursor;
    private PointF endCursor;

    /** Selects the word at the page point (x, y) of the rendered page; false when there is no text there. */
    public synchronized boolean selectTextAt(float x, float y) {
        return false;
    }

    public synchronized boolean hasSelection() {
        return !selections.isEmpty();
    }

    public synchronized void clearSelection() {
        selections.clear();
        startCursor = null;
        endCursor = null;
    }

    /** The selected text ranges. */
    public synchronized List<QuadrangleSelection> getSelections() {
        return new ArrayList<QuadrangleSelection>(selections);
    }

    public synchronized void moveStartCursor(float x, float y) {
        if (hasSelection()) startCursor = new PointF(x, y);
    }

    public synchronized void moveEndCursor(float x, float y) {
        if (hasSelection()) endCursor = new PointF(x, y);
    }

    /** The start cursor at zoom, or null without a selection. */
    public synchronized PointF getStartCursorPoint(float zoom) {
        return startCursor == null ? null : new PointF(startCursor.x * zoom, startCursor.y * zoom);
    }

    /** The end cursor at zoom, or null without a selection. */
    public synchronized PointF getEndCursorPoint(float zoom) {
        return endCursor == null ? null : new PointF(endCursor.x * zoom, endCursor.y * zoom);
    }

    /** The fitted column's area at zoom grown by padding, or null when no column is fitted. */
    public synchronized RectF getCurrentColumnArea(float zoom, float padding) {
        if (currentColumn == null) return null;
        RectF area = currentColumn.getRectangleSelection().area(zoom);
        area.inset(-padding, -padding);
        return area;
    }

    public synchronized TextColumn findColumnAt(float pdfX, float pdfY) {
        for (TextColumn column : columns) {
            if (column.getRectangleSelection().hitTest(1f, pdfX, pdfY)) return column;
        }
        return null;
    }

    public synchronized TextColumn getCurrentColumn() {
        return currentColumn;
    }

    public synchronized boolean isColumnFitActivated() {
        return currentColumn != null;
    }

    /** Fits the column at the page point; afterFit runs once a column is fitted. */
    public void activateColumnFitAt(float pdfX, float pdfY, Runnable afterFit) {
        TextColumn column = findColumnAt(pdfX, pdfY);
        synchronized (this) {
            currentColumn = column;
        }
        if (column != null && afterFit != null) afterFit.run();
    }

    public void activateColumnFitOnPage(int page, float pdfX, float pdfY, Runnable afterFit) {
        activateColumnFitAt(pdfX, pdfY, afterFit);
    }

    public synchronized void deactivateColumnFit() {
        currentColumn = null;
    }

    public synchronized void nextColumn() {
        int i = columns.indexOf(currentColumn);
        if (i >= 0 && i + 1 < columns.size()) currentColumn = columns.get(i + 1);
    }

    public synchronized void previousColumn() {
        int i = columns.indexOf(currentColumn);
        if (i > 0) currentColumn = columns.get(i - 1);
    }
}
