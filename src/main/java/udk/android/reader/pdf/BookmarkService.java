package udk.android.reader.pdf;

import java.util.HashSet;
import java.util.Set;

/**
 * Stands in for the ezPDF engine (bookmarks); the native engine is not rebuilt here.
 */
public class BookmarkService {

    private final Set<Integer> pages = new HashSet<>();

    /** Bookmarks show only where the host turns them on; this app never does. */
    public boolean isActivated() {
        return false;
    }

    public boolean isBookmarked(int page) {
        return pages.contains(page);
    }
}
