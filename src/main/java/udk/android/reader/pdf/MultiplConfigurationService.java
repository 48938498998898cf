package udk.android.reader.pdf;

import udk.android.reader.env.LibConfiguration;

/**
 * Stands in for the ezPDF engine's per-document settings; the native engine is not rebuilt here.
 * A document has no settings of its own here, so each value is the viewer's LibConfiguration value.
 */
public class MultiplConfigurationService {

    public boolean get_DOUBLE_PAGE_VIEWING() { return LibConfiguration.DOUBLE_PAGE_VIEWING; }
    public boolean get_DOUBLE_PAGE_COVER_EXISTS() { return LibConfiguration.DOUBLE_PAGE_COVER_EXISTS; }
    public int get_CONTINUOUS_SCROLL_TYPE() { return LibConfiguration.CONTINUOUS_SCROLL_TYPE; }
    public boolean get_CONTINUOUS_SCROLL_SEAMLESS() { return LibConfiguration.CONTINUOUS_SCROLL_SEAMLESS; }
    public boolean get_CONTINUOUS_SCROLL_SEAMLESS_BLOCK_PAGE_OVERSCROL_WITH_CASE_VERTICAL() {
        return LibConfiguration.CONTINUOUS_SCROLL_SEAMLESS_BLOCK_PAGE_OVERSCROL_WITH_CASE_VERTICAL;
    }
    public int get_DEFAULT_BACKGROUND_COLOR_R() { return LibConfiguration.DEFAULT_BACKGROUND_COLOR_R; }
    public int get_DEFAULT_BACKGROUND_COLOR_G() { return LibConfiguration.DEFAULT_BACKGROUND_COLOR_G; }
    public int get_DEFAULT_BACKGROUND_COLOR_B() { return LibConfiguration.DEFAULT_BACKGROUND_COLOR_B; }
    public boolean get_PINCH_TO_ZOOM() { return LibConfiguration.PINCH_TO_ZOOM; }
    public int get_PRE_RENDER_STATE_PAGE_BACKGROUND_WHITE() { return LibConfiguration.PRE_RENDER_STATE_PAGE_BACKGROUND_WHITE; }
    public int get_ZOOM_MIN_DEFAULT_METHOD() { return LibConfiguration.ZOOM_MIN_DEFAULT_METHOD; }
}
