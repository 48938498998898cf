/*
 * Mutable option set for a wheel picker, held in public fields that callers may overwrite after
 * construction. Defaults come from field initializers. The constructor only chooses the layout: it
 * sets it for TYPE_OPTIONS and leaves layoutResId at 0 for TYPE_TIME or any other value.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.ViewGroup;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.pickerview.view.WheelView;

public class PickerConfig {
    public static final int TYPE_OPTIONS = 1;
    public static final int TYPE_TIME = 2;

    /**
     * Colors are ARGB ints with alpha FF, so they are fully opaque.
     */
    private static final int COLOR_BLACK = 0xFF000000;
    private static final int COLOR_BLUE = 0xFF057DFF;
    private static final int COLOR_WHITE = 0xFFFFFFFF;
    private static final int COLOR_LIGHT_GRAY = 0xfff5f5f5;

    public int gravity = Gravity.CENTER;

    public boolean isLinkage = false;

    public boolean isCenterLabel = false;

    public boolean isDialog = false;

    public boolean isTextGradient = false;

    /**
     * Colors without an initializer start at 0, which as ARGB is fully transparent black, until a
     * caller assigns them.
     */
    public int backgroundColor;
    public int cancelColor;
    public int submitColor;
    public int titleColor;
    public int textColorCenter;
    public int textColorOut;
    public int textColorInner = COLOR_BLUE;
    public int dividerColor = COLOR_BLUE;
    public int bgColorOut = COLOR_BLACK;
    public int bgColorCenter = COLOR_WHITE;

    public int dividerColorAlt = COLOR_LIGHT_GRAY;

    public int textSizeSmall = 15;
    public int textSizeMedium = 16;
    public int textSizeLarge = 18;
    public int textColorSecond = 0xFFA8A8A8;

    public int textColorThird = 0XFF2A2A2A;

    public int textColorFourth = 0XFFD5D5D5;

    public int textColorFifth = 0XFFFFFFFF;

    public int layoutResId;
    public ViewGroup decorView;
    public String cancelText;
    public String submitText;
    public String titleText;
    public float lineSpacing = 2.0f;
    public boolean isCyclic = true;
    public boolean isVisible = false;
    public boolean isBold = false;

    /**
     * The three callback fields and context start null and are not checked here.
     */
    public ViewReadyListener formatter;

    public OnSelectionListener selectedListener;

    public OnViewEventListener dataAdapter;

    public Context context;

    public Typeface typeface = Typeface.MONOSPACE;

    public WheelView.DividerType cycleMode = WheelView.DividerType.FILL;


    public String labelYear;
    public String labelMonth;
    public String labelDay;

    public PickerConfig(int type) {
        if (type == TYPE_OPTIONS) {
            layoutResId = R.layout.pickerview_options;
        }
    }
}
