package udk.android.reader.view.pdf;

import java.util.Collections;
import java.util.List;

import udk.android.reader.pdf.selection.QuadrangleSelection;

/** Highlights of a page's text and paragraphs; the stand-in engine extracts no text, so pages have none. */
public class PageHighlightService {

    public boolean isHighlightEnabled(int page) {
        return false;
    }

    public boolean isHighlightParagraphsEnabled(int page) {
        return false;
    }

    public List<QuadrangleSelection> getHighlights(int page) {
        return Collections.emptyList();
    }

    public List<QuadrangleSelection> getHighlightParagraphs(int page) {
        return Collections.emptyList();
    }
}
