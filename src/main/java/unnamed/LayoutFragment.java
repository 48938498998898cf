/*
 * Builds a header bar for a page from a JSON description in the fragment's arguments and binds
 * each entry's view to actions on the host activity. onCreateView restores the page ids, sets the
 * context and the type-to-class map, then buildLayout parses the JSON: the root background, the
 * font settings and an array of entries that Gson turns into LayoutItem objects. Each entry's view
 * is created reflectively, styled by bindItemView and placed into a left, centre or right column,
 * and the columns that end up with items are attached to a RelativeLayout root. Clicks run one of
 * several host actions after a 100 ms delay, chosen by the entry's function string. The tooltip
 * accessors read the first entry that carries a tooltip, and the host activity uses them to show
 * and hide it.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.base.activity.CommonActivity;
import com.solnoren.liivtalk.base.navigation.NavigationController;
import com.solnoren.liivtalk.base.util.caching.CachingUtil;
import com.solnoren.liivtalk.view.HandMainActivity;
import com.sendbird.android.shadow.com.google.gson.Gson;
import com.stealien.const_;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Callers should call setCallback, setPageIds and any orientation or hiding setters before the
 * view is created, because onCreateView builds everything at once from those fields.
 */
public class LayoutFragment extends Fragment {
    /**
     * The string stored under this argument key is passed unchanged to Callback.onRootReady once
     * the layout is built.
     */
    public static final String LAYOUT_ROOT_DATA_KEY = "generate_layout_root_data";

    // 헤더 색상
    public static final String HEADER_COLOR_KEY = "field_lage_header_color";

    private static final String TAG = "dzt";
    /**
     * Appended to a constant prefix when an entry is clicked, and passed to dispatchAction; the
     * value read is the one set at click time, not at bind time.
     */
    public String clickTarget = "";
    protected Context context;
    /**
     * 0 means no press feedback. buildLayout sets it from the background image or colour split,
     * and bindItemView installs a touch listener only when it is above 0.
     */
    protected int touchState = 0;
    /**
     * The normal and pressed parts of the root background image string; the touch listener swaps
     * between them.
     */
    protected String normalImage = "", pressedImage = "";
    /**
     * Both colours start with the same constant value, because pressedColor is initialised with
     * the assignment to normalColor; buildLayout overwrites them when the root colour string
     * splits into enough parts.
     */
    protected String normalColor, pressedColor = normalColor = const_.S1(1145);
    /**
     * Created in onCreateView; the touch listener reads one of its children by index and looks up
     * tagged item views through it.
     */
    protected RelativeLayout layoutRoot;
    /**
     * Cleared at the start of each build and filled in array order, including entries that get no
     * view, so the tooltip lookups and refreshBadges see every parsed entry.
     */
    protected ArrayList<LayoutItem> layoutItems = new ArrayList<>();
    protected Callback callback;
    /**
     * Filled by createViewTypeMap in onCreateView; createItemView throws for any type name that is
     * not a key here.
     */
    protected HashMap<String, Class<? extends View>> viewTypes;
    protected String pageType;

    public final String nameKey = const_.S1(1146);
    public final String typeKey = const_.S1(1147);
    public final String titleKey = const_.S1(1148);
    public final String imageKey = const_.S1(1149);
    public final String functionKey = const_.S1(1150);
    public final String argsKey = const_.S1(1151);
    public final String alignKey = const_.S1(1152);
    public final String versionKey = const_.S1(1153);
    public final String badgeKey = const_.S1(1154);
    public final String positionKey = const_.S1(1155);
    public final String disableKey = const_.S1(1156);
    public final String colorKey = const_.S1(1157);
    /**
     * Read by createColumnLayout, so a change through setVertical affects only columns created
     * after it.
     */
    private int orientation = LinearLayout.HORIZONTAL;
    private String pageId;
    /**
     * These three flags are read only by shouldHideItem, and each can make a named entry hidden.
     */
    private boolean skipNameMatchA = false;
    private boolean skipNameMatchB = false;
    private boolean checkArgsMatch = false;

    /**
     * Builds the Bundle key for saved state by formatting a constant pattern with the class's
     * simple name and the given name. Parsed constants choose the argument count and slots, so
     * subclasses get keys of their own.
     */
    private String buildStateKey(String name) {
        Object[] formatArgs = new Object[Integer.parseInt(const_.S1(1158)) > 1 ? 2 : 1];
        formatArgs[Integer.parseInt(const_.S1(1159)) > 1 ? 1 : 0] = getClass().getSimpleName();
        formatArgs[Integer.parseInt(const_.S1(1160)) <= 0 ? 0 : 1] = name;
        return String.format(const_.S1(1161), formatArgs);
    }

    // 이미 추가된 뷰를 태그로 찾아 다시 바인딩한다
    private void bindExistingItem(LayoutItem layoutItem) throws IllegalArgumentException, NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        String name = layoutItem.name;
        String type = layoutItem.type;
        // Only named entries can be found again, because bindItemView tags each view with the
        // entry name; if findViewWithTag returns null, bindItemView returns early and changes
        // nothing.
        if (name != null && name.trim().length() != 0) {
            bindItemView(type, layoutRoot.findViewWithTag(name), layoutItem);
        }
    }

    public void setSkipNameMatchA(boolean skip) {
        skipNameMatchA = skip;
    }

    public void setSkipNameMatchB(boolean skip) {
        skipNameMatchB = skip;
    }

    /**
     * Despite the parameter name, true turns the args check on: shouldHideItem then reads the
     * target-named entry's function and args.
     */
    public void setCheckArgsMatch(boolean skip) {
        checkArgsMatch = skip;
    }

    /**
     * pageType drives several comparisons in bindItemView, including the disable list, which
     * dereferences it; both values are saved in onSaveInstanceState.
     */
    public void setPageIds(String pageId, String pageType) {
        this.pageId = pageId;
        this.pageType = pageType;
    }

    public void setVertical() {
        // Sets 1 (LinearLayout.VERTICAL) or 0 (LinearLayout.HORIZONTAL), depending on the parsed
        // constant.
        orientation = Integer.parseInt(const_.S1(1169)) > 0 ? 1 : 0;
    }

    protected void restoreState(Bundle savedInstanceState) {
        // On a first creation there is no bundle, so values given through setPageIds are kept.
        if (savedInstanceState == null) {
            return;
        }

        // When a bundle exists, these reads replace what setPageIds set, and a key that is absent
        // yields null.
        pageId = savedInstanceState.getString(buildStateKey(const_.S1(1170)));
        pageType = savedInstanceState.getString(buildStateKey(const_.S1(1171)));
    }

    /**
     * Each class must have a constructor taking only a Context, because createItemView looks one
     * up reflectively. Two of the keys map to TextView, and subclasses can override this to add
     * types.
     */
    protected HashMap<String, Class<? extends View>> createViewTypeMap() {
        HashMap<String, Class<? extends View>> result = new HashMap<>();
        result.put(const_.S1(1172), TextView.class);
        result.put(const_.S1(1173), TextView.class);
        result.put(const_.S1(1174), ImageButton.class);
        result.put(const_.S1(1175), Switch.class);
        result.put(const_.S1(1176), ImageView.class);
        result.put(const_.S1(1177), LinearLayout.class);

        return result;
    }

    /**
     * getItemLayoutParams and onRootReady skip a null callback, but the switch listener calls it
     * without a check, so it must be set before any switch can toggle.
     */
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * 페이지 ID를 반환한다.
     *
     * @return 페이지 ID
     */
    public String getPageId() {
        return pageId;
    }

    // The bar's tooltip is that of its first item carrying one; HandMainActivity shows and hides it.
    private boolean tooltipShown = false;

    /**
     * Returns the tooltip of the first entry whose tooltip_v2 field Gson filled; later entries'
     * tooltips are never reached.
     */
    private TootipItem tooltip() {
        for (LayoutItem item : layoutItems) {
            if (item.getTooltip() != null) return item.getTooltip();
        }
        return null;
    }

    /**
     * Stops at the first entry carrying a tooltip and returns null for it when the root is not
     * built or the entry has no name, without looking at later entries.
     */
    private View tooltipItemView() {
        for (LayoutItem item : layoutItems) {
            if (item.getTooltip() != null)
                return layoutRoot == null || TextUtils.isEmpty(item.name) ? null : layoutRoot.findViewWithTag(item.name);
        }
        return null;
    }

    /** -1 when no item has a tooltip, else 1 while it is shown and 0 while it is not. */
    public int getState() {
        return tooltip() == null ? -1 : tooltipShown ? 1 : 0;
    }

    public String getType() {
        // Each call to tooltip() scans layoutItems again; a missing tooltip or type gives ""
        // rather than null.
        return tooltip() == null || tooltip().getType() == null ? "" : tooltip().getType();
    }

    /** Hide hours of 0 or -2 never keep the tooltip hidden (HandMainActivity stores "0" for them). */
    public boolean isAlwaysShow() {
        return getHideHours() == 0 || getHideHours() == -2;
    }

    public String getTrackingKey() {
        // The tracking key is the tooltip id itself.
        return getTooltipId();
    }

    public String getTooltipId() {
        // With no tooltip this is ""; TootipItem.getTooltipId also turns a null or empty id into
        // "".
        return tooltip() == null ? "" : tooltip().getTooltipId();
    }

    public String getText() {
        // Can return null when the tooltip exists but its title was absent in the JSON.
        return tooltip() == null ? "" : tooltip().getTitle();
    }

    public String getImagePath() {
        return tooltip() == null || tooltip().getImage() == null ? "" : tooltip().getImage();
    }

    public int getTextWidth() {
        // A width of 0 or below gives WRAP_CONTENT (-2), which getTextX then uses as a number.
        return tooltip() == null || tooltip().getWidth() <= 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : tooltip().getWidth();
    }

    /** The text is centred over the item that carries the tooltip. */
    public float getTextX() {
        View view = tooltipItemView();
        // Example: a badge x of 540 with a width of 300 gives 540 - 150 = 390; with WRAP_CONTENT
        // it gives 540 - (-2)/2 = 541.
        return view == null ? 0 : getBadgeX() - getTextWidth() / 2f;
    }

    /** The x of the item's centre on screen, where the badge points. */
    public float getBadgeX() {
        View view = tooltipItemView();
        if (view == null) return 0;
        int[] location = new int[2];
        // Screen coordinates; before the view is laid out its width is 0, so the result is its
        // left edge.
        view.getLocationOnScreen(location);
        // Example: a left edge of 500 and a width of 80 give 500 + 40 = 540.
        return location[0] + view.getWidth() / 2f;
    }

    public long getDelayMillis() {
        // A negative duration is reported as 0 ms.
        return tooltip() == null || tooltip().getDuration() < 0 ? 0L : tooltip().getDuration();
    }

    public int getHideHours() {
        // With no tooltip this is 0, which isAlwaysShow treats as always shown.
        return tooltip() == null ? 0 : tooltip().getInterval();
    }

    public void setShown(boolean shown) {
        tooltipShown = shown;
    }

    /**
     * Writes the same flag as setShown, so the two are interchangeable.
     */
    public void setActive(boolean active) {
        tooltipShown = active;
    }

    public void setAnimation(Animation anim) {
        // Runs the animation on the tooltip entry's view, or does nothing when that view cannot be
        // found.
        View view = tooltipItemView();
        if (view != null) view.startAnimation(anim);
    }

    /** Rebinds every item to its view, so changed badges show. */
    public void refreshBadges() {
        // Each entry is rebound on its own; an exception is logged and the loop goes on to the
        // next one.
        for (LayoutItem item : layoutItems) {
            try {
                bindExistingItem(item);
            } catch (Exception e) {
                LogHelper.logError(TAG, "refreshBadges", e);
            }
        }
    }

    /**
     * Tooltip 정보 정의
     */
    public class TootipItem {
        /**
         * Gson fills these fields by matching JSON keys to the field names, such as width_android
         * and animation_info.
         */
        private String id = null;
        private String type = null;
        private String image = null;
        private String title = null;
        private int interval = -1;
        private long duration = -1;
        private int width_android = -1;
        private TootipAnimationItem animation_info = null;

        TootipItem() {
        }

        public String getTooltipId() {
            // Maps a null or empty id to "" so callers never get null.
            return TextUtils.isEmpty(id) ? "" : id;
        }

        public String getType() {
            return type;
        }

        public String getImage() {
            return image;
        }

        public String getTitle() {
            return title;
        }

        public int getInterval() {
            return interval;
        }

        public long getDuration() {
            return duration;
        }

        public int getWidth() {
            return width_android;
        }

        public TootipAnimationItem getAnimationInfo() {
            return animation_info;
        }
    }

    /**
     * A plain holder that Gson fills from a tooltip's nested animation object.
     */
    public class TootipAnimationItem {
        private String type = null;
        private ArrayList<String> images = null;
        private int duration = -1;
        private int frame_cnt = -1;

        TootipAnimationItem() {
        }

        public String getType() {
            return type;
        }

        public ArrayList<String> getImages() {
            return images;
        }

        public int getDuration() {
            return duration;
        }

        public int getFrameCnt() {
            return frame_cnt;
        }
    }

    /**
     * One entry of the layout array, filled by Gson by field name; buildLayout then overwrites
     * fontSize and fontColor with the root-level values.
     */
    public class LayoutItem {
        public String name;
        public String type;
        public String title;
        public String image;
        public String function;
        public String args;
        public String align;
        /**
         * When non-empty, the entry is built and bound only if AppUtil.isAppInstalled returns true
         * for this value.
         */
        public String version;
        public String badge;
        /**
         * Chooses the column: two constant values select left and right, a constant prefix means
         * no column, and anything else, null included, means centre.
         */
        public String position;
        /**
         * Page types on which the bound view is made non-clickable, compared without case.
         */
        public ArrayList<String> disable;
        public String color;
        public String fontSize;
        public String fontColor;
        private TootipItem tooltip_v2;

        LayoutItem() {
        }

        public TootipItem getTooltip() {
            return tooltip_v2;
        }
    }

    /**
     * Any JSON or reflection exception is thrown up to onCreateView, which prints it; the columns
     * are attached only after the entry loop, so an exception inside the loop leaves the root
     * without columns.
     */
    protected void buildLayout(RelativeLayout layoutRoot, Bundle arguments) throws Exception {
        // Clearing first keeps a second build from keeping entries of the first.
        layoutItems.clear();

        String generateLayoutData = arguments.getString(const_.S1(1178));

        // A blank or unmatched data string leaves both the root and layoutItems empty.
        if (StringFormatUtils.isBlankOrUnmatched(generateLayoutData)) {
            return;
        }

        JSONObject generateLayoutJson = new JSONObject(generateLayoutData);

        // 루트 배경 설정
        String background = generateLayoutJson.optString(const_.S1(1179));
        String separator = const_.S1(1180);
        String indexFlag = const_.S1(1181);
        String lengthFlag = const_.S1(1182);
        if (!StringFormatUtils.isBlankOrUnmatched(background)) {

            // The whole string is applied as the background first; it is then split so the touch
            // listener can swap between the normal and pressed parts.
            DrawableUtil.setBackgroundFromString(context, layoutRoot, background);

            String[] splitImageInfo = background.split(separator);
            // The minimum part count and the indexes come from parsed constants; with too few
            // parts the images and touchState keep their previous values.
            if (splitImageInfo != null && splitImageInfo.length >= (Integer.parseInt(lengthFlag) > 1 ? 2 : 1)) {
                normalImage = splitImageInfo[Integer.parseInt(const_.S1(1183)) > 1 ? 1 : 0];
                pressedImage = splitImageInfo[Integer.parseInt(indexFlag) > 0 ? 1 : 0];
                touchState = Integer.parseInt(indexFlag) > 0 ? 1 : 0;
            }
        }
        String bgColor = generateLayoutJson.optString(const_.S1(1184));
        if (!StringFormatUtils.isBlankOrUnmatched(bgColor)) {
            // This block runs after the image block, so when both are present the colour block's
            // touchState (2 or 3) wins.
            DrawableUtil.setBackgroundColorSpec(context, layoutRoot, bgColor);
            String[] splitColorInfo = bgColor.split(separator);
            if (splitColorInfo != null && splitColorInfo.length >= (Integer.parseInt(lengthFlag) > 1 ? 2 : 1)) {
                normalColor = splitColorInfo[Integer.parseInt(const_.S1(1185)) > 1 ? 1 : 0];
                pressedColor = splitColorInfo[Integer.parseInt(indexFlag) > 0 ? 1 : 0];
                touchState = Integer.parseInt(lengthFlag) > 3 ? 3 : 2;
            }
        }

        String fontSizeKey = const_.S1(1186);
        // The default font size and colour are constants, replaced only when the root object has
        // the key.
        String fontSize = const_.S1(1187);
        if (generateLayoutJson.has(fontSizeKey)) {
            fontSize = generateLayoutJson.getString(fontSizeKey);
        }

        String fontColorKey = const_.S1(1188);
        String fontColor = const_.S1(1189);
        if (generateLayoutJson.has(fontColorKey)) {
            fontColor = generateLayoutJson.getString(fontColorKey);
        }

        String layoutKey = const_.S1(1190);
        JSONArray buttonArray = null;
        if (generateLayoutJson.has(layoutKey)) {
            // The array goes through AppUtil.removeDuplicateEntries; a null result ends the build
            // after the background is already set.
            buttonArray = AppUtil.removeDuplicateEntries(context, generateLayoutJson.optJSONArray(layoutKey));

        } else {
            return;
        }
        if (buttonArray == null) {
            return;
        }

        // The left column's gravity (3, which is Gravity.LEFT, or 4) and its id are chosen by
        // parsed constants.
        LinearLayout layout1 = createColumnLayout(Integer.parseInt(const_.S1(1191)) > 4 ? 4 : 3,
                Integer.parseInt(const_.S1(1192)) > 2131296259 ? R.id.Layout_Left : R.id.Layout_Center);
        LinearLayout layout2 = createColumnLayout(Gravity.CENTER, R.id.Layout_Center);
        LinearLayout layout3 = createColumnLayout(Gravity.RIGHT, R.id.Layout_Right);

        int length = buttonArray.length();
        for (int i = 0; i < length; i++) {
            JSONObject jsonObject = buttonArray.getJSONObject(i);
            if (jsonObject != null) {
                Gson gson = new Gson();
                // Each entry is serialised back to a string and parsed by Gson into a LayoutItem.
                LayoutItem item = gson.fromJson(jsonObject.toString(), LayoutItem.class);

                // Root-level font values replace any that the entry carried.
                item.fontSize = fontSize;
                item.fontColor = fontColor;
                // Added before placement, so entries that get no column or view still count for
                // tooltips and refreshBadges.
                layoutItems.add(item);

                LinearLayout layout = null;

                // 레이아웃 참조
                String alignPosition = item.position;
                if (const_.S1(1193).equals(alignPosition)) {
                    layout = layout1;
                } else if (const_.S1(1194).equals(alignPosition)) {
                    layout = layout3;
                } else if (alignPosition != null && alignPosition.startsWith(const_.S1(1195))) {
                    // 이 위치의 항목은 컬럼에 추가하지 않음
                } else {
                    layout = layout2;
                }

                if (layout != null) {

                    View itemView = null;

                    // Entries whose version check fails get no view; bindItemView repeats the same
                    // check for rebinds.
                    if (TextUtils.isEmpty(item.version) || AppUtil.isAppInstalled(getActivity(), item.version)) {
                        itemView = createItemView(item);
                    }

                    if (itemView != null) {
                        // The position passed is the entry's index in the whole array, not in its
                        // column; the third of five entries gives position 2, length 5.
                        layout.addView(itemView, getItemLayoutParams(i, length));
                    }
                }
            }
        }

        // Left child
        RelativeLayout.LayoutParams leftLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        leftLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        // Empty columns are not attached, so the centre column's rules never point at an absent
        // sibling.
        addColumnIfNotEmpty(layoutRoot, layout1, leftLayoutParams);

        // Right child
        RelativeLayout.LayoutParams rightLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        rightLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        addColumnIfNotEmpty(layoutRoot, layout3, rightLayoutParams);

        // Center child
        RelativeLayout.LayoutParams centerLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // The centre column sits between the side columns only when they were attached; otherwise
        // it spans that side to the edge.
        if (layout1.getChildCount() > 0) {
            centerLayoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.Layout_Left);
        }
        if (layout3.getChildCount() > 0) {
            centerLayoutParams.addRule(RelativeLayout.LEFT_OF, R.id.Layout_Right);
        }
        // Columns are added left, right, centre, then complete, and the touch listener picks the
        // background view by this child order.
        addColumnIfNotEmpty(layoutRoot, layout2, centerLayoutParams);

        // 숨겨진 완료 버튼 레이아웃
        if (layout3.getChildCount() > 0) {
            RelativeLayout.LayoutParams completeLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            completeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

            LinearLayout completeLayout = createColumnLayout(Gravity.RIGHT, R.id.Layout_Right);
            completeLayout.setTag(const_.S1(1196));
            completeLayout.setVisibility(View.GONE);
            completeLayout.setPadding(0, 0, getResources().getDimensionPixelSize(R.dimen.dp_24), 0);
            TextView rightButton = new TextView(getActivity());
            rightButton.setText(R.string.complete);
            rightButton.setGravity(Gravity.CENTER_VERTICAL);
            rightButton.setTextColor(rightButton.getResources().getColor(R.color.color_2c2c2c));

            // The pixel size is applied with COMPLEX_UNIT_PX, so it is not scaled again.
            rightButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.pt_58));
            rightButton.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(final View v) {
                    // The event fires 100 ms later on the main thread, and the host must be a
                    // CommonActivity for the cast to work.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            ((CommonActivity) LayoutFragment.this.context).onScriptEvent(const_.S1(1130), null);

                        }
                    }, 100);

                }
            });
            completeLayout.addView(rightButton, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            // This column always holds the button, so it is always attached.
            addColumnIfNotEmpty(layoutRoot, completeLayout, completeLayoutParams);
        }
    }

    /**
     * The callback can return null to fall back to WRAP_CONTENT width and a height of MATCH_PARENT
     * or WRAP_CONTENT, chosen by a parsed constant.
     */
    protected LinearLayout.LayoutParams getItemLayoutParams(int position, int length) {
        LinearLayout.LayoutParams result = null;
        if (callback != null)
            result = callback.getItemLayoutParams(position, length);

        return result != null ? result : new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, Integer.parseInt(const_.S1(1197)) > -2 ? LinearLayout.LayoutParams.MATCH_PARENT : LinearLayout.LayoutParams.WRAP_CONTENT);
    }

    protected LinearLayout createColumnLayout(int gravity, int id) {
        String sizeFlag = const_.S1(1198);
        // These params are replaced when addColumnIfNotEmpty adds the column with RelativeLayout
        // params.
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(Integer.parseInt(sizeFlag) > 0 ? 0 : -1, Integer.parseInt(sizeFlag) <= -2 ? -2 : -1);
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setId(id);
        // The horizontal gravity given is always combined with vertical centring.
        linearLayout.setGravity(gravity | Gravity.CENTER_VERTICAL);
        linearLayout.setOrientation(orientation);
        linearLayout.setLayoutParams(linearParams);
        // The background is colour 0 (fully transparent) or 1, depending on the parsed constant.
        linearLayout.setBackgroundColor(Integer.parseInt(const_.S1(1199)) <= 1 ? 0 : 1);
        return linearLayout;
    }


    protected void addColumnIfNotEmpty(ViewGroup rootViewGroup, LinearLayout column, ViewGroup.LayoutParams layoutParams) {
        if (column.getChildCount() > 0) {
            rootViewGroup.addView(column, layoutParams);
        }
    }

    /**
     * Constructs the view class mapped to the entry's type through its Context constructor, then
     * returns the view only when bindItemView reports that it should be shown.
     */
    protected View createItemView(LayoutItem layoutItem) throws java.lang.InstantiationException, IllegalAccessException, IllegalArgumentException, NoSuchMethodException, InvocationTargetException {
        String type = layoutItem.type;
        // One type with an empty image is rewritten to another type and stored in the entry, so
        // later rebinds use the new type too.
        if (const_.S1(1200).equalsIgnoreCase(type) && TextUtils.isEmpty(layoutItem.image)) {
            layoutItem.type = const_.S1(1201);
        }

        boolean mapped = viewTypes.containsKey(layoutItem.type);
        String indexFlag = const_.S1(1202);
        String sizeFlag = const_.S1(1203);

        // An unmapped type throws IllegalArgumentException, which stops buildLayout for all
        // remaining entries.
        if (!mapped) {
            Object[] formatArgs = new Object[Integer.parseInt(sizeFlag) > 0 ? 1 : 0];
            formatArgs[Integer.parseInt(indexFlag) > 1 ? 1 : 0] = layoutItem.type;
            throw new IllegalArgumentException(String.format(const_.S1(1204), formatArgs));
        }

        Class<? extends View> viewClass = viewTypes.get(layoutItem.type);
        // The parameter and argument arrays are sized and indexed by the same parsed constants, so
        // they stay in step.
        Class<?>[] parameterTypes = new Class<?>[Integer.parseInt(sizeFlag) > 0 ? 1 : 0];
        parameterTypes[Integer.parseInt(indexFlag) > 1 ? 1 : 0] = Context.class;
        Constructor<? extends View> constructor = viewClass.getDeclaredConstructor(parameterTypes);

        Object[] constructorArgs = new Object[Integer.parseInt(sizeFlag) > 0 ? 1 : 0];
        constructorArgs[Integer.parseInt(indexFlag) > 1 ? 1 : 0] = context;
        View newBtn = constructor.newInstance(constructorArgs);
        // A null return keeps hidden or unavailable entries out of the column.
        return bindItemView(layoutItem.type, newBtn, layoutItem) ? newBtn : null;
    }

    /**
     * Returns the constant-derived early result for a null view or entry, a failed version check
     * or a hidden entry, and true on every other path; createItemView drops the view when the
     * result is false.
     */
    @SuppressLint("NewApi")
    protected boolean bindItemView(String type, final View view, LayoutItem layoutItem) throws NoSuchMethodException, IllegalArgumentException, IllegalAccessException, InvocationTargetException {

        String resultFlag = const_.S1(1205);

        if (view == null || layoutItem == null)
            return Integer.parseInt(resultFlag) > 1;

        if (!TextUtils.isEmpty(layoutItem.version) && !AppUtil.isAppInstalled(getActivity(), layoutItem.version)) {
            return Integer.parseInt(resultFlag) > 1;
        }

        if (shouldHideItem(layoutItem)) {
            return Integer.parseInt(resultFlag) > 1;
        }

        final String image = layoutItem.image;
        final String title = layoutItem.title;
        final String name = layoutItem.name;

        LogHelper.logDebugWithTag(TAG, const_.S1(1206) + title + const_.S1(1207));

        // Each branch compares the type with a constant and styles the view for it; after the
        // branches come the tag, content description, colour, listeners and the disable list,
        // shared by all types.
        if (TextUtils.equals(const_.S1(1208), type)) {
            if (title != null && view instanceof TextView) {
                TextView textView = (TextView) view;
                textView.setText(title);

                // The default alignment is 3 or 2, chosen by a constant; an align value equal to
                // one of two constants replaces it.
                int textAlign = Integer.parseInt(const_.S1(1209)) > 2 ? 3 : 2;
                String textFlag = const_.S1(1210);

                if (!TextUtils.isEmpty(layoutItem.align)) {
                    String align = layoutItem.align;
                    if (const_.S1(1211).equals(align)) {
                        textAlign = Integer.parseInt(textFlag) > 0 ? 1 : 0;
                    } else if (const_.S1(1212).equals(align)) {
                        textAlign = Integer.parseInt(const_.S1(1213)) > 4 ? 5 : 4;
                    }
                }

                textView.setGravity(textAlign | Gravity.CENTER_VERTICAL);

                int fontColor = view.getResources().getColor(Integer.parseInt(const_.S1(1214)) <= 2131099740 ? R.color.color_2c2c2c : R.color.color_2f2f2f);

                textView.setTextColor(fontColor);

                // The maximum line count is 1 or 0, chosen by the constant, and overflowing text
                // ends with an ellipsis.
                textView.setMaxLines(Integer.parseInt(textFlag) > 0 ? 1 : 0);
                textView.setEllipsize(TextUtils.TruncateAt.END);

                int fontSizePx = context.getResources().getDimensionPixelSize(Integer.parseInt(const_.S1(1215)) > 2131165759 ? R.dimen.pt_61 : R.dimen.pt_60);

                textView.setTextSize(Integer.parseInt(resultFlag) > 1 ? 1 : 0, fontSizePx);

            }

        } else if (TextUtils.equals(const_.S1(1216), type)) {
            // This branch calls name.contains, so entries of this type with an image must have a
            // name.
            if (!TextUtils.isEmpty(image)) {
                int imagePadding = (int) context.getResources().getDimension(R.dimen.dp_10);
                int padding = (int) context.getResources().getDimension(R.dimen.dp_20);

                // Names containing a constant get 20 dp on the left and 10 dp on the right; the
                // rest get only 20 dp on the right.
                if (name.contains(const_.S1(1217))) {
                    view.setPadding(padding, 0, imagePadding, 0);
                } else {
                    view.setPadding(0, 0, padding, 0);
                }

                String[] imageInfo;

                // On one page type, for one name and title, only the first part of the split image
                // string is applied, and only when there are at least two parts.
                if (const_.S1(1218).equals(pageType) && const_.S1(1219).equals(name) && TextUtils.equals(title, const_.S1(1220)) && ((imageInfo = image.split(const_.S1(1221))).length > 1)) {
                    DrawableUtil.applyDrawableSpec(context, view, imageInfo[0]);
                } else {
                    DrawableUtil.applyDrawableSpec(context, view, image);
                }
                ((ImageButton) view).setScaleType(ImageView.ScaleType.CENTER);
                view.setBackgroundColor(Color.TRANSPARENT);
            }

        } else if (TextUtils.equals(const_.S1(1222), type)) {
            if (title != null) {
                // The cast is not checked, so this type must map to a TextView or a subclass of
                // it.
                TextView textView = (TextView) view;
                textView.setText(title);
                int padding = (int) context.getResources().getDimension(R.dimen.px_30);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.pt_47));
                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(view.getResources().getColor(R.color.color_444444));
                view.setPadding(padding, 0, padding, 0);
            }

        } else if (TextUtils.equals(const_.S1(1223), type)) {
            if (!TextUtils.isEmpty(image)) {
                LogHelper.logDebugWithTag(TAG, const_.S1(1224) + image);
                DrawableUtil.applyDrawableSpec(context, view, image);
            }

        } else if (const_.S1(1225).equalsIgnoreCase(type)) {
            // 별도 처리 없음

        } else if (!TextUtils.isEmpty(image)) {
            // The fallback for any other type with an image: an ImageView gets it as a centred
            // drawable, and any other view gets it as its background.
            if (view instanceof ImageView) {
                DrawableUtil.applyDrawableSpec(context, view, image);

                // ImageView
                ((ImageView) view).setScaleType(ImageView.ScaleType.CENTER);
                view.setBackgroundColor(Color.TRANSPARENT);
            } else {
                // Another view
                DrawableUtil.setBackgroundFromString(context, view, image);
            }
        }

        if (!TextUtils.isEmpty(layoutItem.name)) {
            // The tag lets bindExistingItem and tooltipItemView find this view again.
            view.setTag(layoutItem.name);
        }

        if (!TextUtils.isEmpty(title)) {
            // The accessibility text is the title followed by a constant suffix.
            view.setContentDescription(title + const_.S1(1226));
        }

        if (!TextUtils.isEmpty(layoutItem.color)) {
            DrawableUtil.setBackgroundColorSpec(context, view, layoutItem.color);
        }

        if (!TextUtils.isEmpty(layoutItem.function)) {
            final String function = layoutItem.function;
            // A function of only spaces passes the isEmpty check but fails this one, so the view
            // gets neither listeners nor the disabled look.
            if (!"".equals(function.trim())) {
                final String args = layoutItem.args;

                if (view instanceof Switch) {
                    ((Switch) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            // The callback is read when the switch toggles, not when it is bound.
                            callback.onSwitchChanged(buttonView, function, args);
                        }
                    });
                } else {

                    view.setClickable(true);
                    view.setOnClickListener(new DebouncedClickListener() {
                        @Override
                        public void onDebouncedClick(final View v) {

                            // Any tooltip is hidden at once, with a delay of 0.
                            if (context instanceof HandMainActivity) {
                                ((HandMainActivity) context).hideTooltipAfter(0L);
                            }

                            // AppUtil.enableClickDelayed is called with this view and 1000 ms.
                            AppUtil.enableClickDelayed(v, 1000);

                            // On pages other than one constant type, an entry with a given title
                            // flips its selected state; the two constants decide the values
                            // written.
                            if (!const_.S1(1136).equals(pageType) && TextUtils.equals(title, const_.S1(1137))) {
                                view.setSelected(!view.isSelected() ? Integer.parseInt(const_.S1(1138)) > 0 : Integer.parseInt(const_.S1(1139)) > 1);
                            }

                            // Hide keyboard
                            if (((InputMethodManager) getActivity().getSystemService(const_.S1(1140))).isAcceptingText()) {
                                ((CommonActivity) context).hideKeyboardFromFocus();
                            }

                            // The prefix is joined with the fragment's current clickTarget at
                            // click time.
                            final String clickTarget = const_.S1(1141) + LayoutFragment.this.clickTarget;

                            // After 100 ms the function string picks one host action; a function
                            // that matches none of the constants does nothing.
                            new Handler().postDelayed(new Runnable() {
                                public void run() {

                                    if (const_.S1(1131).equals(function)) {
                                        ((CommonActivity) context).dispatchAction(args, title, clickTarget);

                                    } else if (const_.S1(1132).equals(function)) {
                                        openPageIfDifferent(v, args);

                                    } else if (const_.S1(1133).equals(function)) {
                                        onSpecialAction(v, args);

                                    } else if (const_.S1(1134).equals(function)) {
                                        ((CommonActivity) context).onScriptEvent(name, image);

                                    } else if (const_.S1(1135).equals(function)) {
                                        ((CommonActivity) context).handleCommaArgs(args);
                                    }
                                }
                            }, 100);
                        }
                    });
                }

                // Press feedback is added only when the root background set touchState, and only
                // to entries that have a function.
                if (touchState > 0) {
                    view.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            String childFlag = const_.S1(1142);
                            // The view recoloured is a column chosen by child index (0 or 1) in
                            // the order buildLayout attached them, not layoutRoot itself.
                            View root = layoutRoot.getChildAt(Integer.parseInt(childFlag) > 1 ? 1 : 0);
                            String colorFlag = const_.S1(1143);
                            String imageFlag = const_.S1(1144);
                            switch (event.getAction()) {
                                case MotionEvent.ACTION_DOWN:
                                    if (touchState == (Integer.parseInt(imageFlag) > 0 ? 1 : 0)) { // Image
                                        DrawableUtil.setBackgroundDrawableCompat(context, root, CachingUtil.getDrawable(context, pressedImage));
                                    } else if (touchState == (Integer.parseInt(colorFlag) > 3 ? 3 : 2)) { // Color
                                        // The colour string must be one that Color.parseColor
                                        // accepts, or the handler throws IllegalArgumentException.
                                        DrawableUtil.setBackgroundDrawableCompat(context, root, new ColorDrawable(Color.parseColor(pressedColor)));
                                    }
                                    break;
                                case MotionEvent.ACTION_UP:
                                    if (touchState == (Integer.parseInt(imageFlag) > 0 ? 1 : 0)) { // Image
                                        DrawableUtil.setBackgroundDrawableCompat(context, root, CachingUtil.getDrawable(context, normalImage));
                                    } else if (touchState == (Integer.parseInt(colorFlag) <= 1 ? 1 : 2)) { // Color
                                        DrawableUtil.setBackgroundDrawableCompat(context, root, new ColorDrawable(Color.parseColor(normalColor)));
                                    }
                                    break;
                            }
                            // When the constant makes this false, the event goes on to the view's
                            // own handling, so the click listener still fires.
                            return Integer.parseInt(childFlag) > 1;
                        }
                    });
                }
            }
        } else {
            // Without a function, buttons and linear layouts are disabled and greyed with
            // 0xccf2f2f2, a partly transparent light grey; other views keep their state.
            if (view instanceof Button || view instanceof ImageButton || view instanceof LinearLayout) {
                view.setEnabled(false);
                view.setClickable(false);
                view.setBackgroundColor(0xccf2f2f2);
            }
        }

        if (view instanceof ImageButton) {
            // Vertical padding is cleared while the horizontal padding set earlier is kept.
            view.setPadding(view.getPaddingLeft(), 0, view.getPaddingRight(), 0);
        }

        if (layoutItem.disable != null) {
            ArrayList<String> disable = layoutItem.disable;

            for (int iter = 0; iter < disable.size(); iter++) {
                String pageType = disable.get(iter);
                // The local pageType shadows the field, so this.pageType is the current page, and
                // it must be non-null whenever an entry has a disable list.
                if (this.pageType.equalsIgnoreCase(pageType)) {
                    view.setClickable(false);
                }
            }
        }
        return true;
    }

    /**
     * Starts from a constant-derived default and returns it for unnamed entries; each enabled flag
     * can set hidden for one specific name.
     */
    private boolean shouldHideItem(LayoutItem layoutItem) {
        boolean hidden = Integer.parseInt(const_.S1(1162)) > 1;
        String itemName = TextUtils.isEmpty(layoutItem.name) ? null : layoutItem.name;

        // null 체크
        if (itemName == null) {
            return hidden;
        }

        String hideFlag = const_.S1(1163);

        if (skipNameMatchA && const_.S1(1164).equals(itemName))
            hidden = Integer.parseInt(hideFlag) > 0;

        String targetName = const_.S1(1165);

        if (skipNameMatchB && targetName.equals(itemName))
            hidden = Integer.parseInt(hideFlag) > 0;

        // With this flag on, the target-named entry must have non-null function and args, because
        // both are trimmed without a null check.
        if (checkArgsMatch && targetName.equals(itemName)) {
            if (!TextUtils.isEmpty(layoutItem.function.trim()) && !TextUtils.isEmpty(layoutItem.args.trim())) {
                String[] argsArray = layoutItem.args.split(const_.S1(1166));
                if (argsArray.length >= (Integer.parseInt(const_.S1(1167)) > 1 ? 2 : 1)) {
                    // The segment read is chosen by a constant; if it equals another constant, the
                    // entry is hidden.
                    String arg = argsArray[Integer.parseInt(hideFlag) > 0 ? 1 : 0];
                    if (const_.S1(1168).equals(arg)) {
                        hidden = Integer.parseInt(hideFlag) > 0;
                    }
                }
            }
        }

        return hidden;
    }

    /**
     * Pulls a page id out of pageName with three splits on constant separators and opens the page
     * only when that id differs from the active fragment's. Each split must yield enough parts, or
     * indexing throws.
     */
    protected void openPageIfDifferent(View v, String pageName) {

        if (pageName == null) {
            return;
        }

        CommonActivity activity = (CommonActivity) context;

        // findActiveFragment must return a fragment whose page id is non-null, or the comparison
        // below throws.
        String activePageId = activity.findActiveFragment().getPageId();

        String[] pathBuff = pageName.split(const_.S1(1227));
        String pathIndexFlag = const_.S1(1228);
        String[] urlBuff = pathBuff[Integer.parseInt(pathIndexFlag) > 1 ? 1 : 0].split(const_.S1(1229));
        String urlIndexFlag = const_.S1(1230);
        String parsePageId = urlBuff[Integer.parseInt(urlIndexFlag) > 0 ? 1 : 0].split(const_.S1(1231))[Integer.parseInt(pathIndexFlag) > 1 ? 1 : 0];

        if (activePageId.equals(parsePageId)) {
            return;
        }
        Bundle argsToNextFragment = new Bundle();
        // The next page gets a single boolean flag whose value comes from a constant.
        argsToNextFragment.putBoolean(const_.S1(1232), Integer.parseInt(urlIndexFlag) > 0);
        NavigationController.getInstance().goPageWithSubmitJSON(activity, pageName, argsToNextFragment);
    }

    /**
     * Both arguments are ignored and the host's web view is closed; subclasses override this for
     * other behaviour.
     */
    protected void onSpecialAction(View v, String function) {
        ((CommonActivity) context).closeWebView();
    }

    /**
     * The order matters: state is restored first, then the context and type map are set, both of
     * which buildLayout needs.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        restoreState(savedInstanceState);
        context = getActivity();

        viewTypes = createViewTypeMap();

        String sizeFlag = const_.S1(1233);
        // Parsed constants choose MATCH_PARENT or 0 for each dimension.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(Integer.parseInt(sizeFlag) > 0 ? 0 : ViewGroup.LayoutParams.MATCH_PARENT, Integer.parseInt(sizeFlag) <= 0 ? ViewGroup.LayoutParams.MATCH_PARENT : 0);
        layoutRoot = new RelativeLayout(context);  // 최상단에 background drawable이 설정됨
        layoutRoot.setLayoutParams(layoutParams);

        // Any exception is printed and the root is still returned, possibly empty; onRootReady is
        // skipped when the build throws.
        try {
            buildLayout(layoutRoot, getArguments());

            if (callback != null) {
                String jsonData = getArguments().getString(LAYOUT_ROOT_DATA_KEY);
                // The callback gets the built root and the raw JSON stored under
                // LAYOUT_ROOT_DATA_KEY, which may be null.
                callback.onRootReady(layoutRoot, jsonData);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return layoutRoot;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The keys come from buildStateKey, so they include the class name.
        outState.putString(buildStateKey(const_.S1(1234)), pageId);
        outState.putString(buildStateKey(const_.S1(1235)), pageType);
        super.onSaveInstanceState(outState);
    }

    /**
     * Lets the hosting code override per-item layout params, handle switch toggles and
     * post-process the built root.
     */
    public interface Callback {
        /**
         * Gets the entry's index in the whole array and the array length; returning null selects
         * the default params.
         */
        LinearLayout.LayoutParams getItemLayoutParams(int position, int length);

        void onSwitchChanged(CompoundButton buttonView, String function, String args);

        /**
         * Called once after a build that did not throw, on the same call as onCreateView.
         */
        void onRootReady(ViewGroup layoutRoot, String layoutJsonData) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException;
    }
}
