package udk.android.reader.pdf.action;

import android.graphics.RectF;

/**
 * Stands in for the ezPDF engine's page-action service; the native engine is not rebuilt here.
 * Documents here carry no page actions, so a view change triggers nothing.
 */
public class ActionService {

    public void onViewChanged(int page, RectF shownArea, RectF surfaceBounds, float zoom) {
    }
}
