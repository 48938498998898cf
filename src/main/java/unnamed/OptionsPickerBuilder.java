/*
 * Collects picker options through chained setters and hands them to an OptionsPickerView. The
 * constructor creates one PickerConfig and stores the context and listener in it. Each setter
 * writes one or more of that object's fields and returns the builder. build passes the builder's
 * own config instance, not a copy, so setter calls made after build still change that same object.
 * Several setters write fields whose names differ from the setter's, so the field written matters
 * more than the method name.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.view.ViewGroup;

import com.solnoren.liivtalk.messenger.pickerview.view.OptionsPickerView;
import com.solnoren.liivtalk.messenger.pickerview.view.WheelView;

public class OptionsPickerBuilder {

    private PickerConfig params;

    public OptionsPickerBuilder(Context context, OnViewEventListener listener) {
        // PickerConfig is created with the argument 1. The listener goes into dataAdapter, which
        // is the field later code must read for it.
        this.params = new PickerConfig(1);
        this.params.context = context;
        this.params.dataAdapter = listener;
    }

    /**
     * 中间文字内容
     */
    public OptionsPickerBuilder setTitleText(String textContentTitle) {
        // The title goes into labelYear; titleText is written only by setLabels.
        params.labelYear = textContentTitle;
        return this;
    }

    public OptionsPickerBuilder setSubmitText(String textSubmit) {
        params.labelMonth = textSubmit;
        return this;
    }

    public OptionsPickerBuilder setCancelText(String textCancel) {
        params.labelDay = textCancel;
        return this;
    }

    /**
     * 是否无限循环
     */
    public OptionsPickerBuilder setCyclic(boolean cyclic) {
        params.isCyclic = cyclic;
        return this;
    }

    /**
     * The colour lands in textColorInner, not textColorOut; textColorOut is set by setMargins.
     */
    public OptionsPickerBuilder setTextColorOut(int textColor) {
        params.textColorInner = textColor;
        return this;
    }

    public OptionsPickerBuilder setTextColorCenter(int dividerColor) {
        params.dividerColor = dividerColor;
        return this;
    }

    /**
     * 取消按钮和确定按钮背景
     */
    public OptionsPickerBuilder setBgColor(int textBgColor) {
        // Stored in textColorFifth, not in a background field.
        params.textColorFifth = textBgColor;
        return this;
    }

    /**
     * Decor View
     */
    public OptionsPickerBuilder setDecorView(ViewGroup decorView) {
        params.decorView = decorView;
        return this;
    }

    /**
     * Resource id and ready-listener are set together, so a custom layout always comes with its
     * listener in formatter.
     */
    public OptionsPickerBuilder setCustomLayout(int resourceId, ViewReadyListener viewReadyListener) {
        this.params.layoutResId = resourceId;
        this.params.formatter = viewReadyListener;
        return this;
    }

    /**
     * 确定按钮背景
     */
    public OptionsPickerBuilder setSubmitColor(int textBgCenterColor) {
        params.bgColorCenter = textBgCenterColor;
        return this;
    }

    /**
     * 取消按钮背景
     */
    public OptionsPickerBuilder setCancelColor(int textBgOutColor) {
        params.dividerColorAlt = textBgOutColor;
        return this;
    }

    public OptionsPickerBuilder setTitleColor(int bgTitleColor) {
        params.bgColorOut = bgTitleColor;
        return this;
    }

    public OptionsPickerBuilder setTitleBgColor(int titleBgColor) {
        // This colour value is stored in textSizeSmall, a size-named field.
        params.textSizeSmall = titleBgColor;
        return this;
    }

    public OptionsPickerBuilder setTitleSize(int size) {
        params.textSizeMedium = size;
        return this;
    }

    public OptionsPickerBuilder setSubCalSize(int size) {
        params.textSizeLarge = size;
        return this;
    }

    public OptionsPickerBuilder setDividerVisible(boolean visible) {
        params.isVisible = visible;
        return this;
    }

    /**
     * The three labels go into titleText, cancelText and submitText, the fields that the title,
     * submit and cancel setters do not touch.
     */
    public OptionsPickerBuilder setLabels(String label1, String label2, String label3) {
        this.params.titleText = label1;
        this.params.cancelText = label2;
        this.params.submitText = label3;
        return this;
    }

    public OptionsPickerBuilder setLineSpacing(float spacing) {
        params.lineSpacing = spacing;
        return this;
    }

    /**
     * The spacing value lands in textColorFourth; setGravity and setOffset likewise write
     * textColorThird and textColorSecond.
     */
    public OptionsPickerBuilder setItemSpacing(int spacing) {
        params.textColorFourth = spacing;
        return this;
    }

    public OptionsPickerBuilder setDividerType(WheelView.DividerType cycleMode) {
        params.cycleMode = cycleMode;
        return this;
    }

    public OptionsPickerBuilder setGravity(int gravity) {
        params.textColorThird = gravity;
        return this;
    }

    public OptionsPickerBuilder setOffset(int offset) {
        params.textColorSecond = offset;
        return this;
    }

    public OptionsPickerBuilder setTypeface(Typeface font) {
        params.typeface = font;
        return this;
    }

    /**
     * Sets isLinkage, isCenterLabel and isDialog in that order. setCenterLabel writes a different
     * field, isTextGradient.
     */
    public OptionsPickerBuilder setCyclicFlags(boolean option1, boolean option2, boolean option3) {
        params.isLinkage = option1;
        params.isCenterLabel = option2;
        params.isDialog = option3;
        return this;
    }

    /**
     * setSelectedIndex, setStartEnd and setSelectedIndexes all write cancelColor, so whichever
     * runs last decides it. For example, setSelectedIndex(2) followed by setStartEnd(0, 5) leaves
     * cancelColor at 0.
     */
    public OptionsPickerBuilder setSelectedIndex(int index) {
        params.cancelColor = index;
        return this;
    }

    public OptionsPickerBuilder setStartEnd(int start, int end) {
        params.cancelColor = start;
        params.submitColor = end;
        return this;
    }

    public OptionsPickerBuilder setSelectedIndexes(int a, int b, int c) {
        params.cancelColor = a;
        params.submitColor = b;
        params.backgroundColor = c;
        return this;
    }

    /**
     * The three margins go into titleColor, textColorOut and textColorCenter.
     */
    public OptionsPickerBuilder setMargins(int a, int b, int c) {
        params.titleColor = a;
        params.textColorOut = b;
        params.textColorCenter = c;
        return this;
    }

    /**
     * Stored in isBold.
     */
    public OptionsPickerBuilder setAlphaGradient(boolean isAlphaGradient) {
        params.isBold = isAlphaGradient;
        return this;
    }

    public OptionsPickerBuilder setCenterLabel(boolean gradient) {
        params.isTextGradient = gradient;
        return this;
    }

    public OptionsPickerBuilder setChangeListener(OnSelectionListener listener) {
        this.params.selectedListener = listener;
        return this;
    }

    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(params);
    }

}
