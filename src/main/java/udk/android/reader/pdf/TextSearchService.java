package udk.android.reader.pdf;

import java.util.Collections;
import java.util.List;

import udk.android.reader.pdf.selection.QuadrangleSelection;

/**
 * Stands in for the ezPDF engine (text search; it extracts no text, so nothing is ever found); the native engine is not rebuilt here.
 */
public class TextSearchService {

    public List<QuadrangleSelection> getSearchedForPage(int page) {
        return Collections.emptyList();
    }
}
