package udk.android.reader.env;

import android.content.res.Resources;

/** The viewer's settings: host apps set these before opening a document (see Pdfviewer.initConfiguration). */
public class LibConfiguration {

    public static final int ZOOM_MIN_DEFAULT_FITWIDTH = 0;
    public static final int ZOOM_MIN_DEFAULT_FITLONGER = 1;
    public static final int ZOOM_MIN_DEFAULT_FITBOTH = 2;
    public static final int CONTINUOUS_SCROLL_VERTICAL = 1;
    public static final int CONTINUOUS_SCROLL_HORIZONTAL = 2;

    public static int SCREEN_WIDTH = Resources.getSystem().getDisplayMetrics().widthPixels;
    public static int SCREEN_HEIGHT = Resources.getSystem().getDisplayMetrics().heightPixels;

    public static int TILE_DATA_CACHING_MAX_PAGE_COUNT = 5;
    public static boolean DOUBLE_PAGE_VIEWING = false;
    public static boolean DOUBLE_PAGE_COVER_EXISTS = false;
    public static int ZOOM_MIN_DEFAULT_METHOD = ZOOM_MIN_DEFAULT_FITLONGER;
    public static int CONTINUOUS_SCROLL_TYPE = -1;
    public static boolean CONTINUOUS_SCROLL_SEAMLESS = false;
    public static boolean CONTINUOUS_SCROLL_PAGE_TERM_AUTO = false;
    public static boolean LQ_PRERENDER = false;
    public static boolean USE_EBOOK_MODE = false;
    public static boolean OTHERPAGE_TILEWORK = false;
    public static boolean USE_TOOLBAR = false;
    public static boolean USE_VIEW_MODE = false;
    public static boolean USE_SMART_NAVIGATION = false;
    public static boolean USE_QUIZ = false;
    public static boolean USE_FORM = false;
    public static boolean USE_ANNOTATION = false;
    public static boolean USE_TEXTSELECTION = false;
    public static boolean PINCH_TO_ZOOM = true;
    public static boolean USE_FONT_RESOURCE = false;
    public static boolean CACHING_CURRENT_BASIC_ONLY = false;

    public static float ZOOM_MIN = 0.3f;
    public static float ZOOM_MAX = 5f;
    public static float ZOOM_EASING = 0.3f;
    public static float ZOOM_SENSITIVITY = 1f;
    public static float ZOOM_INCREASE_RATIO_WITH_DOUBLETAB = 2f;
    public static boolean ZOOM_FOCUS_TO_VIEW_CENTER = false;

    public static String ANNOTATION_AUTHOR = "";
    public static int ANNOTATION_APPEARENCE_UPDATE_REQ_POOLING_TERM = 0;
    public static boolean ANNOTATION_SELECTION_HIGHLIGHT = true;
    public static boolean ANNOTATION_SELECTION_HIGHLIGHT_DASH = false;
    public static boolean AUDIO_PLAY_WITH_TEXT_HIGHLIGHT = false;
    public static boolean BACKGROUND_TRANSPARENT = false;
    public static int COLOR_32_FOR_SEARCH = 0x5500aaff;
    public static int COLOR_32_FOR_SELECTED_BOUNDS = 0xff0080ff;
    public static int COLOR_32_FOR_TEXTSELECTION = 0x550060ff;
    public static int COLOR_32_FOR_VOICEREADING = 0x55ffa000;
    public static float COLUMN_FITTING_PADDING = 20f;
    public static boolean DEBUGDRAW = false;
    public static int DEFAULT_SCROLLBAR_WIDTH_DIP = 4;
    public static float DIP_ACCEPT_DISTANCE_HIT_ANNOTATION = 10f;
    public static boolean DONT_MEMORY_CACHE_BAGIC_IN_ZOOM = false;
    public static boolean EBOOK_MODE_FULLPAGE_INTERACTION = false;
    public static boolean EBOOK_MODE_MAGAZINE_LAYOUT = false;
    public static boolean EBOOK_MODE_PAGE_FOLDING_WITH_USER_INTERACTION = false;
    public static boolean EBOOK_MODE_PAGING_WITH_FLING = true;
    public static boolean ENABLE_USERACTION_DOUBLETAP = true;
    public static boolean LONGPRESSABLE_FROM_SELECTED_ANNOTATION = false;
    public static boolean LONGPRESS_WITH_RAW_EVENT = false;
    public static boolean MOVE_WHILE_TWO_FINGER_ZOOM = true;
    public static int NATIVE_FILE_CACHING_FOR_TILE_COUNTLIMIT_PER_PAGE = 16;
    public static boolean NATIVE_FILE_CACHING_FOR_TILE_EXTRA = false;
    public static int NATIVE_FILE_CACHING_FOR_TILE_SIZE_FAULT_IGNORE_ADJ = 2;
    public static boolean NOSCROLL_MODE_PAGING_WITH_FLING = true;
    public static float PAGE_FOLDING_ACTIVATE_AREA_PERCENT = 0.2f;
    public static float PAGE_FOLDING_ACTIVATE_TOLERANCE = 500f;
    public static float PAGE_FOLDING_DP_STEP1_EASING = 0.3f;
    public static float PAGE_FOLDING_DP_STEP2_EASING = 0.3f;
    public static boolean PAGE_FOLDING_FADE = false;
    public static boolean PAGE_FOLDING_REFLECTION = false;
    public static int PAGE_FOLDING_REFLECTION_ALPHA = 100;
    public static float PAGE_FOLDING_SP_STEP1_EASING = 0.3f;
    public static float PAGE_FOLDING_SP_STEP2_EASING = 0.3f;
    public static float PAGE_FOLDING_STEP1_EASING_BOOST = 1f;
    public static boolean PREPARE_LAST_ZOOMED_SCREENSHOT = false;
    public static boolean PRERENDER_CURRENTPAGE_TILE = true;
    public static boolean PRERENDER_NEXTPAGE_TILE = false;
    public static boolean PRIDICTION_LAST_ZOOMING_STATE = false;
    public static long PROHIBIT_USER_INTERACTION_TIMEOUT = 500L;
    public static boolean QUIZ_DRAGGABLE = false;
    public static boolean QUIZ_SAVE_TOGGLELAYER_STATE = false;
    public static boolean QUIZ_SHOW_ANSWER_FOR_ONLY_INCORRECT = false;
    public static boolean QUIZ_SHOW_PROCESSING_DIALOG = false;
    public static boolean RENDERDATA_MAANGE_JOIN_FINALIZE = false;
    public static int RENDER_DEFINITION_R = 0;
    public static int RENDER_DEFINITION_G = 0;
    public static int RENDER_DEFINITION_B = 0;
    public static boolean RENDER_PAGEBOX = false;
    public static float SIZE_PX_CURSOR = 40f;
    public static float SIZE_DIP_MAGNIFIER_WIDTH = 120f;
    public static float SMART_INTERACTION_RATIO = 0.2f;
    public static boolean TRY_FIND_CACHED_TILE = true;
    public static boolean USE_ANNOTATION_HANDLE = false;
    public static boolean USE_ANNOTATION_PAGE_ACTION_BY_OBJECT = false;
    public static boolean USE_ANNOTATION_ROTATION_EDIT_POLYGON = false;
    public static boolean USE_ANNOTATION_TAPPED_EFFECT_ADVANCED = false;
    public static boolean USE_COLUMNFIT = false;
    public static boolean USE_EBOOK_DEFAULT_FRAMEWORK = false;
    public static boolean USE_IMAGESELECTION = false;
    public static boolean USE_IN_PDF_LEFT_TOP_ALIGN = false;
    public static boolean USE_LINK = false;
    public static boolean USE_NRDS = false;
    public static boolean USE_ONE_LAYER_ANNOTATION_EXCEPT_MARKUP = false;
    public static boolean USE_SCRAP = false;
    public static boolean USE_TEXTSELECTION_MAGNIFIER = false;
    public static boolean USE_TILE_RENDERING_SMALL = false;
    public static boolean USE_TILE_RENDERING_VERTICAL = false;
    public static boolean USE_TOP_LAYER_ANNOTATION = false;
    public static boolean USE_TTS = false;

    public static int DEFAULT_BACKGROUND_COLOR_R = 0;
    public static int DEFAULT_BACKGROUND_COLOR_G = 0;
    public static int DEFAULT_BACKGROUND_COLOR_B = 0;
    public static boolean CONTINUOUS_SCROLL_SEAMLESS_BLOCK_PAGE_OVERSCROL_WITH_CASE_VERTICAL = false;
    /** Colour of a page not rendered yet. */
    public static int PRE_RENDER_STATE_PAGE_BACKGROUND_WHITE = 0xFFFFFFFF;

    public static float dip2pixel(float dip) {
        return dip * Resources.getSystem().getDisplayMetrics().density;
    }
}
