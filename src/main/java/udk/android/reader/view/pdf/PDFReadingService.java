package udk.android.reader.view.pdf;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

import udk.android.reader.env.LibConfiguration;
import udk.android.reader.pdf.selection.QuadrangleSelection;

/** The text ranges being read aloud (voice or audio reading), highlighted by the renderer. */
public class PDFReadingService {

    private final List<QuadrangleSelection> currentTextRanges = new ArrayList<QuadrangleSelection>();
    private final Paint paint = new Paint();

    public PDFReadingService() {
        paint.setColor(LibConfiguration.COLOR_32_FOR_VOICEREADING);
    }

    public synchronized List<QuadrangleSelection> getCurrentTextRanges() {
        return new ArrayList<QuadrangleSelection>(currentTextRanges);
    }

    /** Draws the ranges of page being read, at zoom. */
    public void draw(Canvas c, int page, float zoom) {
        for (QuadrangleSelection sel : getCurrentTextRanges()) {
            if (sel.getPage() == page) c.drawPath(sel.getPath(zoom), paint);
        }
    }
}
