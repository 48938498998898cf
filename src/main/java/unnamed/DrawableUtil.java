/*
 * Turns compact spec strings into drawables and color lists and applies them to views. A spec part
 * names either a drawable resource of the app package, resolved with getIdentifier, or, when that
 * lookup returns 0, an image fetched through CachingUtil.getDrawable.
 * createSelectorDrawableWithFallback splits a spec into a base and an optional second drawable for
 * pressed and selected states, optionally filling gaps from fallback resource ids;
 * createStateListDrawable and createColorStateDrawable build similar StateListDrawables from one
 * drawable or from parsed colors. applyTagStyles walks a view tree and routes marked String tags
 * to a background or to an ImageView or Switch. Separators, markers and several indices come from
 * const_.S1 strings.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.base.util.caching.CachingUtil;
import com.stealien.const_;

public class DrawableUtil {

    /**
     * Assigned to the Switch text and both its on and off labels in applyDrawableSpecWithStates.
     */
    private static final String EMPTY = "";

    /**
     * 주어진 string 형태의 drawable 스펙을 기반으로 StateListDrawable 을 생성
     *
     * @param context
     * @param spec    drawable 스펙
     * @return 스펙이 비어 있으면 null
     */
    public static StateListDrawable createStateListDrawable(Context context, String spec) {

        // 스펙 null & 빈값 처리
        if (spec == null || spec.trim().length() == 0) {
            return null;
        }

        // 두 문자열을 모두 포함하면 앞뒤를 잘라낸다
        if (spec.contains(const_.S1(920)) && spec.contains(const_.S1(922))) {

            // When both const_.S1 markers occur anywhere in the spec, one character is cut from
            // each end if the const_.S1(921) number is positive, else substring(0, length) keeps
            // it whole; e.g. length 10 gives substring(1, 9), keeping characters 1 to 8, and a
            // two-character spec becomes empty.
            int specLength = spec.length();
            spec = spec.substring(Integer.parseInt(const_.S1(921)) > 0 ? 1 : 0, specLength - (Integer.parseInt(const_.S1(921)) > 0 ? 1 : 0));
        }

        StateListDrawable stateListDrawable = new StateListDrawable();

        // stateListDrawable 생성
        if (!TextUtils.isEmpty(spec)) {

            Drawable bg = null;
            // Resources 객체를 생성 및 리소스 정보 획득
            Resources resources = context.getResources();
            // Every match of a const_.S1 regex is removed before the name is looked up under a
            // const_.S1 resource type in the app package; getIdentifier returns 0 when nothing
            // matches, which sends the trimmed spec to CachingUtil instead.
            int base = resources.getIdentifier(spec.replaceAll(const_.S1(923), ""),
                    const_.S1(924), context.getPackageName());

            // 리소스 id가 없는 경우 외부이미지 처리
            if (base == 0) {
                bg = CachingUtil.getDrawable(context, spec.trim());
            } else {
                bg = context.getResources().getDrawable(base);
            }
            // Three entries share the same drawable: two single-attribute state arrays, each
            // attribute picked between two framework attributes by a const_.S1 number, then a last
            // array whose size is chosen the same way; since every entry holds bg, the image is
            // the same whichever entry matches.
            int[] firstState = new int[Integer.parseInt(const_.S1(921)) > 0 ? 1 : 0];
            firstState[Integer.parseInt(const_.S1(925)) > 1 ? 1 : 0] = Integer.parseInt(const_.S1(926)) > 16842918
                    ? android.R.attr.state_pressed : android.R.attr.state_last;
            stateListDrawable.addState(firstState, bg);
            int[] secondState = new int[Integer.parseInt(const_.S1(921)) > 0 ? 1 : 0];
            secondState[Integer.parseInt(const_.S1(925)) > 1 ? 1 : 0] = Integer.parseInt(const_.S1(927)) > 16842911
                    ? android.R.attr.state_checked : android.R.attr.state_checkable;
            stateListDrawable.addState(secondState, bg);
            stateListDrawable.addState(new int[Integer.parseInt(const_.S1(925)) > 1 ? 1 : 0], bg);
        }
        // If trimming left an empty spec, no state is added and an empty StateListDrawable is
        // returned rather than null.
        return stateListDrawable;
    }

    /**
     * state가 다양한 selector drawable을 생성 및 반환한다.
     *
     * @param context
     * @param spec
     * @return
     */
    public static StateListDrawable createSelectorDrawable(Context context, String spec) {

        // Passes no fallback ids, so no fallback is applied; a blank spec still returns null.
        return createSelectorDrawableWithFallback(context, spec, null);
    }

    /**
     * state가 다양한 selector drawable을 생성 및 반환한다.
     *
     * @param context
     * @param spec           스펙
     * @param fallbackResIds 실패시 base 처리용 리소스 id 배열
     * @return
     */
    public static StateListDrawable createSelectorDrawableWithFallback(Context context, String spec,
                                                                       int fallbackResIds[]) {

        // 스펙 null & 빈값 처리
        if (spec == null || spec.trim().length() == 0) {
            return null;
        }

        // 두 문자열을 모두 포함하면 앞뒤를 잘라낸다
        if (spec.contains(const_.S1(928))
                && spec.contains(const_.S1(930))) {

            // Same end-trimming as createStateListDrawable, driven by const_.S1(928), (930) and
            // (929).
            int specLength = spec.length();
            spec = spec.substring(Integer.parseInt(const_.S1(929)) > 0 ? 1 : 0, specLength - (Integer.parseInt(const_.S1(929)) > 0 ? 1 : 0));
        }

        StateListDrawable stateListDrawable = new StateListDrawable();

        // String.split drops trailing empty strings, so a spec made only of separators gives an
        // empty array and bg stays null below; a spec without a separator gives one part and only
        // the base state is added.
        String[] bgList = spec.split(const_.S1(931));

        Drawable bg;
        Drawable selectedBg = null;
        if (bgList.length > 0) {
            // Resources 객체를 생성 및 리소스 정보 획득
            Resources resources = context.getResources();
            // The base id comes from the part at index 0 or 1, chosen by const_.S1(932), after
            // removing matches of a regex and then every literal occurrence of another string.
            int base = resources.getIdentifier(
                    bgList[Integer.parseInt(const_.S1(932)) > 1 ? 1 : 0].replaceAll(const_.S1(933), "").replace(const_.S1(934), ""),
                    const_.S1(935), context.getPackageName());
            // pressed 또는 selected 상태일 때
            if (bgList.length > (Integer.parseInt(const_.S1(929)) > 0 ? 1 : 0)) {
                // A second part is used only past the const_.S1(929) threshold; both ids are then
                // looked up and each one that is 0 falls back to CachingUtil on its own, so one
                // part can be a resource and the other an external image.
                int selectedBgId = context.getResources().getIdentifier(
                        bgList[Integer.parseInt(const_.S1(929)) > 0 ? 1 : 0].replaceAll(const_.S1(933), "").replace(const_.S1(934), ""),
                        const_.S1(935),
                        context.getPackageName());

                // 리소스 id가 없는 경우 외부이미지 처리
                if (base == 0) {
                    bg = CachingUtil.getDrawable(context, bgList[Integer.parseInt(const_.S1(932)) > 1 ? 1 : 0].trim());
                } else {
                    bg = context.getResources().getDrawable(base);
                }

                if (selectedBgId == 0) {
                    selectedBg = CachingUtil.getDrawable(context, bgList[Integer.parseInt(const_.S1(929)) > 0 ? 1 : 0].trim());
                } else {
                    selectedBg = context.getResources().getDrawable(selectedBgId);
                }

            } else if (base == 0) {
                // 리소스 id가 없는 경우 외부이미지 처리
                bg = CachingUtil.getDrawable(context, bgList[Integer.parseInt(const_.S1(932)) > 1 ? 1 : 0].trim());
            } else {
                bg = context.getResources().getDrawable(base);
            }
        } else {
            // Reached only when split returns no parts.
            bg = null;
        }

        // Fallback ids become drawables by setting them on a throwaway ImageView built on the
        // application context and reading the drawable back; the base uses index 0 or 1 as picked
        // by const_.S1(932).
        if (fallbackResIds != null) {
            if (bg == null) {
                ImageView imageView = new ImageView(context.getApplicationContext());
                imageView.setImageResource(fallbackResIds[Integer.parseInt(const_.S1(932)) > 1 ? 1 : 0]);
                bg = imageView.getDrawable();
            }

            // The second fallback is read only when the array holds at least two ids, so a one-id
            // array never fills selectedBg.
            if (bgList.length > (Integer.parseInt(const_.S1(929)) > 0 ? 1 : 0) &&
                    selectedBg == null && fallbackResIds.length > 1) {
                ImageView imageView = new ImageView(context.getApplicationContext());
                imageView.setImageResource(fallbackResIds[1]);
                selectedBg = imageView.getDrawable();
            }
        }

        // selected, pressed
        if (bgList.length > 1) {
            // Pressed and selected entries go before the empty-state entry because
            // StateListDrawable picks the first matching entry and an empty state array matches
            // every state; added after it, they would never be used.
            stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, selectedBg);
            stateListDrawable.addState(new int[]{android.R.attr.state_selected}, selectedBg);
        }
        // base
        stateListDrawable.addState(new int[]{}, bg);
        return stateListDrawable;
    }


    /**
     * A blank spec yields null, which setBackgroundDrawableCompat ignores, leaving the current
     * background.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public static void setBackgroundFromString(Context context, View view, String spec) {
        StateListDrawable stateListDrawable = createSelectorDrawable(context, spec);
        setBackgroundDrawableCompat(context, view, stateListDrawable);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public static void setBackgroundDrawableCompat(Context context, View view,
                                                   Drawable drawable) {
        // A null drawable leaves the view's background untouched instead of clearing it.
        if (drawable == null)
            return;

        // API Level 16(Android 4.1) 대역부터 setBackground로 변경됨.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackground(drawable);
        } else {
            view.setBackgroundDrawable(drawable);
        }
    }


    /**
     * View의 tag 스펙을 기반으로, view와 자식 view들에 배경 또는 이미지를 적용한다.
     *
     * @param context
     * @param view
     */
    public static void applyTagStyles(Context context, View view) {

        // 자식 view가 있으면, 재귀 호출
        if (view instanceof ViewGroup) {
            ViewGroup parentView = (ViewGroup) view;

            // Children are styled before the view itself, depth first, starting at index 0 or 1
            // per const_.S1(936); the child count is read once, so children added during the loop
            // are not visited.
            for (int i = Integer.parseInt(const_.S1(936)) > 1 ? 1 : 0, j = parentView.getChildCount(); i < j; i++) {
                View childView = parentView.getChildAt(i);

                applyTagStyles(context, childView);
            }
        }

        // 받은 view의 tag를 기반으로 배경이미지 세팅
        if (view.getTag() instanceof String == false) {
            // instanceof is false for null, so untagged views and views with non-String tags stop
            // here.
            return;
        }

        String specStr = (String) view.getTag();

        if (specStr == null || specStr.startsWith(const_.S1(937)) == false) {
            return;
        }

        // replace removes every occurrence of the marker, not only the leading one.
        specStr = specStr.replace(const_.S1(937), "");

        // The remainder must split into exactly 2 or 3 parts, the count chosen by const_.S1(939);
        // any other count leaves the view unchanged.
        String[] specs = specStr.split(const_.S1(938));
        if (specs.length != (Integer.parseInt(const_.S1(939)) <= 3 ? 2 : 3)) {
            return;
        }

        // One part is compared with a const_.S1 keyword: a match sets the view's background from
        // the other part, anything else hands that part to applyDrawableSpec for ImageView or
        // Switch handling.
        if (specs[Integer.parseInt(const_.S1(936)) > 1 ? 1 : 0].equals(const_.S1(940))) {
            setBackgroundFromString(context, view, specs[Integer.parseInt(const_.S1(941)) > 0 ? 1 : 0]);

        } else {
            applyDrawableSpec(context, view, specs[Integer.parseInt(const_.S1(941)) > 0 ? 1 : 0]);
        }
    }

    /**
     * Same as applyDrawableSpecWithStates with no fallback ids.
     */
    public static void applyDrawableSpec(Context context, View view, String spec) {
        applyDrawableSpecWithStates(context, view, spec, null);
    }

    public static void recycleImageView(ImageView imageView) {
        // Each clearing step has its own try block that swallows Exception, so one failing step
        // does not stop later ones; e.g. a drawable that is not a BitmapDrawable fails at the
        // cast, a null one at getBitmap, and the method moves on, while a non-numeric resourceFlag
        // skips only the steps that parse it.
        String resourceFlag = const_.S1(942);
        try {
            ((BitmapDrawable) imageView.getDrawable()).getBitmap().recycle();
        } catch (Exception e) {

        }
        try {
            imageView.setImageBitmap(null);
        } catch (Exception e) {

        }
        try {
            imageView.setImageResource(Integer.parseInt(resourceFlag) <= 17170446 ? android.R.color.transparent :
                    android.R.color.background_dark);
        } catch (Exception e) {

        }
        try {
            imageView.setImageDrawable(null);
        } catch (Exception e) {

        }
        try {
            imageView.setBackgroundResource(Integer.parseInt(resourceFlag) <= 17170444 ? android.R.color.black
                    : android.R.color.transparent);
        } catch (Exception e) {

        }
        try {
            imageView.setBackground(null);
        } catch (Exception e) {

        }
        try {
            // Integer.parseInt("0") > Integer.parseInt("1") is false, so the color is 0, fully
            // transparent in ARGB.
            imageView.setBackgroundColor(Integer.parseInt("0") > Integer.parseInt("1") ? 1 : 0);
        } catch (Exception e) {

        }
        try {
            imageView.destroyDrawingCache();
        } catch (Exception e) {

        }
        try {
            imageView.destroyDrawingCache();
        } catch (Exception e) {

        }
    }

    public static void applyDrawableSpecWithStates(Context context, View view, String spec, int fallbackResIds[]) {

        // The ImageView and Switch branches are separate checks, and a Switch is not an ImageView,
        // so at most one applies; a blank spec gives a null selector and clears the image.
        if (view instanceof ImageView) {

            StateListDrawable selector = createSelectorDrawableWithFallback(context, spec, fallbackResIds);
            ((ImageView) view).setImageDrawable(selector);
        }

        if (view instanceof Switch) {

            // The applyDimension unit is 1 (TypedValue.COMPLEX_UNIT_DIP) or 0 (COMPLEX_UNIT_PX)
            // depending on const_.S1(943); with dip on a display density of 2.0, 32 becomes 64 px.
            int sizePx = (int) TypedValue.applyDimension(Integer.parseInt(const_.S1(943)) > 0 ? 1 : 0, 32,
                    context.getResources().getDisplayMetrics());
            // spec must be non-null here, since split is called on it directly.
            String[] specs = spec.split(const_.S1(944));

            final CharSequence state = const_.S1(945) + ((Switch) view).isChecked() + const_.S1(946) + sizePx + const_.S1(947);

            // 숫자 형식이 아니면 예외가 발생한다
            Integer.parseInt(const_.S1(948));

            // With enough parts, one part becomes the track through createSelectorDrawable, giving
            // it pressed and selected states, and another becomes the thumb through
            // createStateListDrawable, which uses one image for all its entries.
            if (specs.length > (Integer.parseInt(const_.S1(943)) > 0 ? 1 : 0)) {

                StateListDrawable track = createSelectorDrawable(context, specs[Integer.parseInt(const_.S1(948)) > 1 ? 1 : 0]);
                StateListDrawable thumb = createStateListDrawable(context, specs[Integer.parseInt(const_.S1(943)) > 0 ? 1 : 0]);

                Switch switchView = ((Switch) view);
                switchView.setText(EMPTY);
                switchView.setTextOn(EMPTY);
                switchView.setTextOff(EMPTY);

                switchView.setTrackDrawable(track);
                switchView.setThumbDrawable(thumb);

                // The minimum width comes from one of two dimension resources chosen by
                // const_.S1(949).
                switchView.setSwitchMinWidth(context.getResources().getDimensionPixelSize(Integer.parseInt(const_.S1(949)) <= 2131165500 ? R.dimen.dp_32 : R.dimen.dp_320));

                // Scaling shrinks only the drawn view around its pivot; the Switch keeps its
                // layout size.
                view.setScaleX(0.7f);
                view.setScaleY(0.6f);

                // All four paddings get the same value, 0 or 1 px, from const_.S1(948).
                view.setPadding(Integer.parseInt(const_.S1(948)) > 1 ? 1 : 0, Integer.parseInt(const_.S1(948)) > 1 ? 1 : 0, Integer.parseInt(const_.S1(948)) > 1 ? 1 : 0, Integer.parseInt(const_.S1(948)) > 1 ? 1 : 0);

                // When the MessengerPrefs policy check is true, the checked state is overwritten
                // with the isFlagF result; otherwise the current state is kept.
                if (MessengerPrefs.getInstance().isNotiPolicyB(context)) {
                    if (MessengerPrefs.getInstance().isFlagF(context)){
                        switchView.setChecked(true);
                    } else {
                        switchView.setChecked(false);
                    }
                }
            }

            final CharSequence stateChangd = const_.S1(950) + ((Switch) view).isChecked() + const_.S1(947);
        }
    }

    /**
     * 색상값 스펙으로 ColorDrawable 들을 조합한 StateListDrawable 을 생성
     */
    public static StateListDrawable createColorStateDrawable(Context context, String specToSet) {

        // 스펙 null & 빈값 처리
        if (specToSet == null || specToSet.trim().length() == 0) {
            return null;
        }

        // Colors are split on a const_.S1 regex; how many parts there are decides which drawables
        // get built below.
        String[] colorList = specToSet.split(const_.S1(951));

        StateListDrawable stateListDrawable = new StateListDrawable();

        ColorDrawable base = null;
        ColorDrawable pressed = null;

        // 기본 default 색상
        if (colorList.length >= (Integer.parseInt(const_.S1(952)) > 3 ? 3 : 2)) {
            // With at least 2 or 3 parts, the threshold set by const_.S1(952), both base and
            // pressed colors are parsed; with exactly the count from const_.S1(953) only base is,
            // and any other count leaves both null.
            base = new ColorDrawable(Color.parseColor(colorList[Integer.parseInt(const_.S1(954)) > 1 ? 1 : 0]));
            pressed = new ColorDrawable(Color.parseColor(colorList[Integer.parseInt(const_.S1(953)) > 0 ? 1 : 0]));
        } else if (colorList.length == (Integer.parseInt(const_.S1(953)) > 0 ? 1 : 0)) {
            // Color.parseColor throws IllegalArgumentException on an unparseable part; e.g.
            // "#FF0000" parses to 0xFFFF0000.
            base = new ColorDrawable(Color.parseColor(colorList[Integer.parseInt(const_.S1(954)) > 1 ? 1 : 0]));
        }

        // pressed 색상
        if (colorList.length >= (Integer.parseInt(const_.S1(952)) > 3 ? 3 : 2)) {
            // The pressed entry precedes the catch-all entry added below because the first
            // matching entry wins.
            int[] pressedState = new int[Integer.parseInt(const_.S1(953)) > 0 ? 1 : 0];
            pressedState[Integer.parseInt(const_.S1(954)) > 1 ? 1 : 0] = Integer.parseInt(const_.S1(955)) > 16842918
                    ? android.R.attr.state_pressed : android.R.attr.state_last;
            stateListDrawable.addState(pressedState, pressed);
        }

        //색상 적용
        stateListDrawable.addState(new int[Integer.parseInt(const_.S1(954)) > 1 ? 1 : 0], base);
        return stateListDrawable;
    }

    /**
     * A blank spec leaves the background unchanged because the null drawable is ignored.
     */
    public static void setBackgroundColorSpec(Context context, View view, String spec) {
        StateListDrawable stateListDrawable = createColorStateDrawable(context, spec);
        setBackgroundDrawableCompat(context, view, stateListDrawable);
    }

    /**
     * 스펙 문자열로 drawable 을 불러와 반환.
     */
    public static Drawable loadDrawable(Context context, String specToSet) {
        // Unlike the other builders, no resource lookup is tried: the trimmed spec goes straight
        // to CachingUtil.
        if (specToSet == null || specToSet.trim().length() == 0) {
            return null;
        }

        return CachingUtil.getDrawable(context, specToSet.trim());
    }


    /**
     * 색상값 문자열로 colorstatelist 생성
     */
    public static ColorStateList parseColorStateList(String colors) {

        // isOutIn comes from comparing a const_.S1 number with 1.
        return buildColorStateList(colors, Integer.parseInt(const_.S1(956)) > 1);
    }

    public static ColorStateList buildColorStateList(String colorList, boolean isOutIn) {
        // colorList must be non-null, since it is split directly on a const_.S1 regex.
        String[] colors = colorList.split(const_.S1(957));

        int baseColor = Color.parseColor(colors[Integer.parseInt(const_.S1(958)) > 1 ? 1 : 0]);
        int secondColor;
        // With a single part the second color repeats the base, so every state shows the same
        // color.
        if (colors.length > (Integer.parseInt(const_.S1(959)) > 0 ? 1 : 0)) {
            secondColor = Color.parseColor(colors[Integer.parseInt(const_.S1(959)) > 0 ? 1 : 0]);
        } else {
            secondColor = baseColor;
        }

        // ColorStateList pairs states[i] with colors[i] and uses the first row whose attributes
        // all hold; an empty row matches anything and acts as the default. Row count and row
        // lengths here are sized by const_.S1 numbers.
        int[][] states = new int[Integer.parseInt(const_.S1(960)) <= 3 ? 2 : 3][];
        int firstIndex = Integer.parseInt(const_.S1(958)) > 1 ? 1 : 0;
        int[] firstState = new int[Integer.parseInt(const_.S1(959)) > 0 ? 1 : 0];
        firstState[Integer.parseInt(const_.S1(958)) > 1 ? 1 : 0] = Integer.parseInt(const_.S1(961)) <= 16842920
                ? android.R.attr.state_pressed : android.R.attr.state_expanded;
        states[firstIndex] = firstState;
        // default.
        states[Integer.parseInt(const_.S1(959)) > 0 ? 1 : 0] = new int[Integer.parseInt(const_.S1(958)) > 1 ? 1 : 0];

        // isOutIn true puts baseColor first and secondColor second, and false swaps them; e.g.
        // parts "#000000" and "#FFFFFF" give black then white, or white then black.
        int[] colorsBasedOnOS = isOutIn ? new int[]{baseColor, secondColor} : new int[]{secondColor, baseColor};

        return new ColorStateList(states, colorsBasedOnOS);
    }
}
