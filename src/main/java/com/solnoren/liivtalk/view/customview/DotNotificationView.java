/*
 * Builds a vertical or horizontal list of text rows under an optional title, where each row is a
 * layout resource whose inner text view receives a caller's string. Every constructor runs
 * setupView, which stores the context, sets padding and orientation and then attaches the title
 * view, so the title is always the first child. The public add methods append rows or a button
 * below it in call order, mostly through addItemLayout and addStyledItemLayout. clearItems drops
 * everything and puts the title back. Framework calls go through reflection, so lookup and
 * invocation failures reach callers as checked exceptions.
 */
package com.solnoren.liivtalk.view.customview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solnoren.liivtalk.R;

import java.lang.reflect.InvocationTargetException;

import unnamed.AppUtil;
import unnamed.StringDecoder;
import unnamed.StringFormatUtils;

// View and framework calls are made reflectively, with member names resolved from encoded strings.
public class DotNotificationView extends LinearLayout{

    /**
     * Assigned in setupView before initTitleView runs, because the title view and every later row
     * or button are built from it.
     */
    protected Context context;

    /**
     * Created only by initTitleView. clearItems and setTitleText dereference it, so a subclass
     * that overrides setupView without calling the base version leaves it null.
     */
    private TextView titleView;

    /**
     * All three constructors call setupView after the superclass constructor. Exceptions from the
     * reflective calls propagate out of construction.
     */
    public DotNotificationView(Context context) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        super(context);
        setupView(context);
    }

    public DotNotificationView(Context context, AttributeSet attrs) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        super(context, attrs);
        setupView(context);
    }

    @SuppressLint("NewApi")
    public DotNotificationView(Context context, AttributeSet attrs, int defStyleAttr) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        super(context, attrs, defStyleAttr);
        setupView(context);
    }

    /**
     * Builds the title row. It passes a style resource and the int 8 to reflectively resolved
     * TextView methods, then attaches the row at full width and wrapped height. Each style choice
     * compares a decoded number with a constant; a non-numeric decoded value makes
     * Integer.parseInt throw NumberFormatException.
     */
    private void initTitleView() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        titleView = new TextView(context);
        titleView.getClass().getMethod(StringDecoder.decodeBytesKeyJ(1126423581, -985147260, new byte[]{}, 1521672465, 390416434), Context.class, int.class).invoke(titleView, context,  Integer.parseInt(StringDecoder.decodeBytesKeyJ(1898118756, 1174152407, new byte[]{}, -1138077709, 869509522)) <= 2131820984 ? R.style.Text_Black33_13_Bold : R.style.Text_Black33_14);
        titleView.getClass().getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, 376906255, -1460443236), int.class).invoke(titleView, 8);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @SuppressWarnings("RedundantCast")
    private LinearLayout addItemLayout(final String dot, int layoutId) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        LinearLayout itemView = (LinearLayout) Class.forName(StringDecoder.decodeBytesKeyC(-1554947116, -1047937565, new byte[]{})).getMethod(StringDecoder.decodeBytesKeyF(1594648941, -71294338, new byte[]{}, 696933321), Context.class, int.class, ViewGroup.class).invoke(null, context, layoutId, null);
        // The child id is picked from two candidates by comparing a decoded number with
        // 2131297536, and the cast assumes that child is a TextView.
        TextView dotView = (TextView) itemView.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -1986777116, 1548096745, 685866872), int.class).invoke(itemView ,  Integer.parseInt(StringDecoder.decodeBytesKeyF(328720970, 97975083, new byte[]{}, 717329205)) > 2131297536 ? R.id.text2 : R.id.text);
        dotView.getClass().getMethod(StringDecoder.decodeBytesKeyC(933720076, -971056927, new byte[]{}), CharSequence.class).invoke(dotView, dot);
        addView(itemView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return  itemView;
    }

    @SuppressWarnings("RedundantCast")
    private LinearLayout addStyledItemLayout(final String dot, int layoutId, int style) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        LinearLayout itemView = addItemLayout(dot, layoutId);
        TextView dotView = (TextView) itemView.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -1986777116, 1548096745, 685866872), int.class).invoke(itemView,  Integer.parseInt(StringDecoder.decodeBytesKeyF(328720970, 97975083, new byte[]{}, 717329205)) > 2131297534 ? R.id.text : R.id.tag_unhandled_key_listeners);
        dotView.getClass().getMethod(StringDecoder.decodeBytesKeyJ(1126423581, -985147260, new byte[]{}, 1521672465, 390416434), Context.class, int.class).invoke(dotView, context, style);
        return  itemView;
    }

    /**
     * Order matters: context is assigned first because the padding lookups and initTitleView both
     * read this.context.
     */
    protected void setupView(Context context) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        this.context = context;

        // Each side's padding is resolved through AppUtil.getPixelDimension from one of two dimen
        // ids. The third argument, the right side, uses a different threshold and dimen pair from
        // the other three.
        setPadding(AppUtil.getPixelDimension(this.context, Integer.parseInt(StringDecoder.decodeBytesKeyL(701810298, 1297581960, 2146296435, 1231413143, new byte[]{})) > 2131165373 ? R.dimen.dp_0_5 : R.dimen.dp_0),
                AppUtil.getPixelDimension(this.context, Integer.parseInt(StringDecoder.decodeBytesKeyL(701810298, 1297581960, 2146296435, 1231413143, new byte[]{})) > 2131165373 ? R.dimen.dp_0_5 : R.dimen.dp_0), AppUtil.getPixelDimension(this.context,Integer.parseInt(StringDecoder.decodeBytesKeyL(701810298, 1297581960, 2146296435, 1231413143, new byte[]{})) > 2131165371 ? R.dimen.dp_0 : R.dimen.disabled_alpha_material_light),
                AppUtil.getPixelDimension(this.context, Integer.parseInt(StringDecoder.decodeBytesKeyL(701810298, 1297581960, 2146296435, 1231413143, new byte[]{})) > 2131165373 ? R.dimen.dp_0_5 : R.dimen.dp_0));
        // Orientation is HORIZONTAL when the decoded number is at most 0, otherwise VERTICAL.
        setOrientation(Integer.parseInt(StringDecoder.decodeBytesKeyG(-1408020454, 1281992644, 485071207, new byte[]{})) <= 0 ? HORIZONTAL : VERTICAL);
        initTitleView();
    }

    /**
     * Appends a row and discards the returned layout, so the caller cannot reach it afterwards.
     */
    public void addBlueItem(String dot) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        addItemLayout(dot,  Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, 296308618, -722621219)) <= 2131493307 ? R.layout.view_dot_blue_item : R.layout.view_dot_blue_text_blue_item);
    }

    /**
     * Same as addBlueItem but returns the attached row, which addClickableItem uses to make the
     * whole row respond to clicks.
     */
    public LinearLayout createBlueTextItem(String dot) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        return addItemLayout(dot,  Integer.parseInt(StringDecoder.decodeBytesKeyJ(1705755638, 1209332980, new byte[]{}, -2104941281, 1899956935)) <= 2131493308 ? R.layout.view_dot_blue_text_blue_item : R.layout.view_dot_gray_item);
    }

    @SuppressWarnings("RedundantCast")
    public void addClickableItem(String text, OnClickListener listener) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        LinearLayout item = createBlueTextItem(text);
        TextView dotView = (TextView) item.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -1986777116, 1548096745, 685866872), int.class).invoke(item, Integer.parseInt(StringDecoder.decodeBytesKeyF(328720970, 97975083, new byte[]{}, 717329205)) <= 2131297536 ? R.id.text : R.id.text2);
        text = (String) Class.forName(StringDecoder.decodeBytesKeyC(-935365870, -781430395, new byte[]{})).getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, 1395419226, 188308472, -1671499948, 1006304632), String.class, Object[].class).invoke(null, StringDecoder.decodeBytesKeyC(-1699891836, 753507001, new byte[]{}), new Object[] { text });
        Spanned span = (Spanned) Class.forName(StringDecoder.decodeBytesKeyK(665960575, 1103364383, -1195436806, new byte[]{}, -679533661)).getMethod(StringDecoder.decodeBytesKeyK(701718733, -1930979523, -584199977, new byte[]{}, 1718301015), String.class).invoke(null, text);
        dotView.getClass().getMethod(StringDecoder.decodeBytesKeyC(933720076, -971056927, new byte[]{}), CharSequence.class).invoke(dotView, span);
        // A boolean true is passed to the row before the listener is registered. The listener goes
        // on the whole row, not on the inner text view.
        item.getClass().getMethod(StringDecoder.decodeBytesKeyG(-1106625781, -283933985, 673598664, new byte[]{}), boolean.class).invoke(item, true);
        item.getClass().getMethod(StringDecoder.decodeBytesKeyI(512996927, new byte[]{}, 1845176098, -961934369, 2003974365), OnClickListener.class).invoke(item, listener);
    }

    /**
     * Plain unstyled row; the layout comes from one of two ids picked by a decoded comparison
     * against 2131493309.
     */
    public void addGrayItem(String dot) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        addItemLayout(dot,  Integer.parseInt(StringDecoder.decodeBytesKeyF(-451845778, 1674421070, new byte[]{}, 1033098426)) <= 2131493309 ? R.layout.view_dot_gray_item : R.layout.view_emoji);
    }

    /**
     * Same layout choice as addGrayItem, with an added text style chosen between two ids.
     */
    public void addStyledGrayItem(String dot) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        addStyledItemLayout(dot,  Integer.parseInt(StringDecoder.decodeBytesKeyF(-451845778, 1674421070, new byte[]{}, 1033098426)) <= 2131493309 ? R.layout.view_dot_gray_item : R.layout.view_emoji,  Integer.parseInt(StringDecoder.decodeBytesKeyI(483820807, new byte[]{}, -1762136608, 1366075537, -111484993)) <= 2131820983 ? R.style.Text_Black33_13_BOLD : R.style.Text_Black33_13_Bold);
    }

    /**
     * Like the other styled helpers, this relies on addStyledItemLayout finding a TextView under
     * the chosen id inside whichever layout is picked.
     */
    public void addStyledBlueTextItem(String dot) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        addStyledItemLayout(dot,  Integer.parseInt(StringDecoder.decodeBytesKeyF(-451845778, 1674421070, new byte[]{}, 1033098426)) > 2131493307 ? R.layout.view_dot_gray_item : R.layout.view_dot_blue_text_blue_item,  Integer.parseInt(StringDecoder.decodeBytesKeyF(1611318859, 124264085, new byte[]{}, -1205074994)) <= 2131820982 ? R.style.Text_Black33_13 : R.style.Text_Black33_13_BOLD);
    }

    /**
     * Layout and style are each picked from two candidates by separate decoded comparisons.
     */
    public void addLongClickItem(String dot) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        addStyledItemLayout(dot,  Integer.parseInt(StringDecoder.decodeBytesKeyK(688109864, 1831733856, -1730113150, new byte[]{}, -197856730)) > 2131493315 ? R.layout.view_no_dot_gray_item : R.layout.view_message_long_click,  Integer.parseInt(StringDecoder.decodeBytesKeyL(1213469666, -606105793, -242395925, -1407414266, new byte[]{})) > 2131821528 ? R.style.text_40_444444 : R.style.text_40_00a2b0);
    }

    /**
     * Layout is chosen with threshold 2131493316 and the style with 2131820983.
     */
    public void addLeftGravityItem(String dot) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        addStyledItemLayout(dot,  Integer.parseInt(StringDecoder.decodeBytesKeyG(1616530483, 982070963, -1431163797, new byte[]{})) > 2131493316 ? R.layout.view_no_dot_gray_left_gravity_item : R.layout.view_no_dot_gray_item,  Integer.parseInt(StringDecoder.decodeBytesKeyG(-394855753, 1805800512, -1201675824, new byte[]{})) > 2131820983 ? R.style.Text_Black33_14 : R.style.Text_Black33_13_Bold);
    }

    /**
     * Same pattern as the other styled rows, with its own layout pair and a pair of size-16 text
     * styles.
     */
    public void addPushItem(String dot) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        addStyledItemLayout(dot,  Integer.parseInt(StringDecoder.decodeBytesKeyL(1956646138, 1594588249, -1850618537, 725807128, new byte[]{})) <= 2131493319 ? R.layout.view_no_dot_gray_push_item : R.layout.view_numkey,  Integer.parseInt(StringDecoder.decodeBytesKeyE(-6774050, new byte[]{}, 669812576, -1347164832)) <= 2131820989 ? R.style.Text_Black33_16 : R.style.Text_Black33_16_Bold);
    }

    /**
     * Uses the same layout decision as addLightStyledItem; only the style pair differs.
     */
    public void addBold38Item(String dot) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        addStyledItemLayout(dot,  Integer.parseInt(StringDecoder.decodeBytesKeyK(688109864, 1831733856, -1730113150, new byte[]{}, -197856730)) <= 2131493317 ? R.layout.view_no_dot_gray_item : R.layout.view_no_dot_gray_left_gravity_item,  Integer.parseInt(StringDecoder.decodeBytesKeyL(-55799524, 790409040, -138282489, -1815480885, new byte[]{})) <= 2131821003 ? R.style.Text_Black38_13 : R.style.Text_Black38_13_BOLD);
    }

    /**
     * Identical to addBold38Item apart from choosing between two lighter text styles.
     */
    public void addLightStyledItem(final String dot) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        addStyledItemLayout(dot, Integer.parseInt(StringDecoder.decodeBytesKeyK(688109864, 1831733856, -1730113150, new byte[]{}, -197856730)) <= 2131493317 ? R.layout.view_no_dot_gray_item : R.layout.view_no_dot_gray_left_gravity_item, Integer.parseInt(StringDecoder.decodeBytesKeyO(1940713363, new byte[]{}, -1678942193)) <= 2131821523 ? R.style.text_38_808080 : R.style.text_38_959595);
    }

    /**
     * Removes every row and button, then re-attaches the title so it remains the first child. It
     * is re-added without the explicit layout params used in initTitleView, so it takes
     * LinearLayout's generated defaults.
     */
    public void clearItems() {
        removeAllViews();
        addView(titleView);
    }

    /**
     * Appends a wrapped-size button after the existing rows. Its background, padding, text style,
     * text and click listener are all set reflectively.
     */
    public void addButton(String dot, OnClickListener onClickListener) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        final Button btn = new Button(context);
        btn.getClass().getMethod(StringDecoder.decodeBytesKeyC(1306558647, 1065851299, new byte[]{}), int.class).invoke(btn, Integer.parseInt(StringDecoder.decodeBytesKeyC(-2042454664, 974859368, new byte[]{})) <= 2131231023 ? R.drawable.btn_bg_small_white_selector : R.drawable.btn_bg_small_yellow);
        // The single int from this dimen lookup is passed to a one-int method on the button.
        int padding = AppUtil.getPixelDimension(context, Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, 1811592005, 1479575062)) > 2131165493 ? R.dimen.dp_30 : R.dimen.dp_3_33);
        btn.getClass().getMethod(StringDecoder.decodeBytesKeyI(-870433447, new byte[]{}, -1307589093, 334694615, 383191310), int.class).invoke(btn, padding);
        btn.getClass().getMethod(StringDecoder.decodeBytesKeyJ(1126423581, -985147260, new byte[]{}, 1521672465, 390416434), Context.class, int.class).invoke(btn, context, R.style.Text_Black66_11);
        btn.getClass().getMethod(StringDecoder.decodeBytesKeyC(933720076, -971056927, new byte[]{}), CharSequence.class).invoke(btn, dot);
        btn.getClass().getMethod(StringDecoder.decodeBytesKeyI(512996927, new byte[]{}, 1845176098, -961934369, 2003974365), View.OnClickListener.class).invoke(btn, onClickListener);
        LinearLayout.LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        int dicMargin = AppUtil.getPixelDimension(context, R.dimen.dp_5);
        // Passes 0, the dp_5 pixel size, 0 and 0 to a four-int method on the params, so only the
        // second value is nonzero.
        params.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, 814152273, -1805573382, -1473738243, -61517175), int.class, int.class, int.class, int.class).invoke(params, 0, dicMargin, 0, 0);
        addView(btn, params);
    }

    /**
     * The title row is hidden or shown depending on whether StringFormatUtils.isBlankOrUnmatched
     * accepts the text.
     */
    public void setTitleText(String title) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        boolean isTitleBlank = StringFormatUtils.isBlankOrUnmatched(title);
        // On a blank result it passes the int 8 and a decoded string to the title, then returns
        // early so the given title is never applied.
        if (isTitleBlank) {
            titleView.getClass().getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, 376906255, -1460443236), int.class).invoke(titleView, 8);
            titleView.getClass().getMethod(StringDecoder.decodeBytesKeyC(933720076, -971056927, new byte[]{}), CharSequence.class).invoke(titleView, StringDecoder.decodeBytesKeyC(1549491777, 2047089362, new byte[] {}));
            return;
        }
        // Otherwise it passes 1 or 0, chosen by a decoded comparison against 1, before setting the
        // caller's title text.
        titleView.getClass().getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, 376906255, -1460443236), int.class).invoke(titleView,  Integer.parseInt(StringDecoder.decodeBytesKeyC(-1434626538, 609148837, new byte[]{})) > 1 ? 1 : 0);
        titleView.getClass().getMethod(StringDecoder.decodeBytesKeyC(933720076, -971056927, new byte[]{}), CharSequence.class).invoke(titleView, title);
    }

}
