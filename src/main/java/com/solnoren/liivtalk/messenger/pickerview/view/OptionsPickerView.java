/*
 * Builds a picker view from a PickerConfig. The constructor inflates either a default layout with
 * a submit/cancel top bar or a caller-supplied layout handed to config.formatter. It then
 * configures one WheelOptions on the optionspicker container. Data and color setters forward their
 * values to the wheels and re-send config.cancelColor, submitColor and backgroundColor through
 * applySelection. A click on the submit-tagged view reports the current wheel indices to
 * config.dataAdapter; any other click calls the adapter's onDismiss.
 */
package com.solnoren.liivtalk.messenger.pickerview.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solnoren.liivtalk.R;

import java.util.List;

import unnamed.PickerConfig;
import unnamed.WheelOptions;

/**
 * T is the item type for every wheel level; the same T appears in the one-, two- and three-level
 * lists passed to WheelOptions.
 */
public class OptionsPickerView<T> extends LinearLayout implements View.OnClickListener {
    /**
     * Passed as the last argument to dataAdapter.onViewPositioned on submit; nothing in this class
     * assigns it, so it stays null unless set from outside.
     */
    protected View callbackView;
    /**
     * Shared, mutable settings: the setters below write colors into it, and applySelection reads
     * them back.
     */
    protected PickerConfig config;
    /**
     * The two top-bar buttons carry these tags, so onClick can tell them apart without keeping
     * references to them.
     */
    private static final String SUBMIT_TAG = "submit";
    private static final String CANCEL_TAG = "cancel";
    private View contentView;
    /**
     * Assigned once in initView during construction and reused by every later setter.
     */
    private WheelOptions wheelOptions;

    /**
     * config must be non-null with all layout and style fields already set, since initView reads
     * them during construction.
     */
    public OptionsPickerView(PickerConfig config) {
        super(config.context);
        this.config = config;
        initView(config.context);
    }

    @Override
    public void onClick(View v) {
        // getTag() must be non-null for any view using this listener, because equals is called on
        // it. Only the submit tag submits; every other tag falls through to onDismiss.
        if (v.getTag ().equals (SUBMIT_TAG)) {
            submitSelection ();
        } else if (config.dataAdapter != null) {
            config.dataAdapter.onDismiss ();
        }
    }

    /**
     * Stores both colors in config and pushes them to the wheels at once through applySelection.
     */
    public void setOptionsSelection(int cancelColor, int submitColor) {
        config.cancelColor = cancelColor;
        config.submitColor = submitColor;
        applySelection ();
    }

    /**
     * Also replaces config.backgroundColor, the third value that applySelection forwards.
     */
    public void setThreeOptionsSelection(int cancelColor, int submitColor, int bgColor) {
        config.cancelColor = cancelColor;
        config.submitColor = submitColor;
        config.backgroundColor = bgColor;
        applySelection ();
    }

    /**
     * Turns linkage off before loading three independent lists, then re-sends the stored config
     * values.
     */
    public void setNonLinkagePickerData(List<T> items, List<T> secondData, List<T> thirdData) {
        wheelOptions.setLinkage (false);
        wheelOptions.setNonLinkagePicker (items, secondData, thirdData);
        applySelection ();
    }

    /**
     * Delegates with no third level and leaves the linkage flag alone, so an earlier
     * setNonLinkagePickerData call keeps linkage off.
     */
    public void setTwoLevelPicker(List<T> items, List<List<T>> options2Items) {
        setPickerData (items, options2Items, null);
    }

    /**
     * The null check covers calls made before initView assigns wheelOptions. It forwards
     * cancelColor, submitColor and backgroundColor to setCurrentItems in that order.
     */
    private void applySelection() {
        if (wheelOptions != null) {
            wheelOptions.setCurrentItems(config.cancelColor, config.submitColor, config.backgroundColor);
        }
    }

    private void initView(Context context) {

        // A null formatter selects the built-in layout; otherwise config.layoutResId is inflated
        // and handed to the formatter.
        if (config.formatter == null) {

            // Inflated with a null root, so the MATCH_PARENT params set below take effect when it
            // is added.
            contentView = inflate (context, R.layout.pickerview_options, null);
            LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams (LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            contentView.setLayoutParams (contentParams);
            addView (contentView);

            // These lookups require pickerview_options to contain the ids tvTitle, rv_topbar,
            // btnSubmit and btnCancel.
            TextView tvTitle = (TextView) findViewById (R.id.tvTitle);
            RelativeLayout rv_topbar = (RelativeLayout) findViewById (R.id.rv_topbar);
            Button btnSubmit = (Button) findViewById (R.id.btnSubmit);
            Button btnCancel = (Button) findViewById (R.id.btnCancel);
            btnSubmit.setTag (SUBMIT_TAG);
            btnCancel.setTag (CANCEL_TAG);
            btnSubmit.setOnClickListener (this);
            btnCancel.setOnClickListener (this);

            // The submit text comes from labelYear and the cancel text from labelMonth, falling
            // back to the pickerview_submit and pickerview_cancel strings when null or empty. The
            // title falls back to "". For example, labelYear "OK" shows OK, while a null labelYear
            // shows the resource string.
            btnSubmit.setText (TextUtils.isEmpty (config.labelYear) ? context.getResources ().getString (R.string.pickerview_submit) : config.labelYear);
            btnCancel.setText (TextUtils.isEmpty (config.labelMonth) ? context.getResources ().getString (R.string.pickerview_cancel) : config.labelMonth);
            tvTitle.setText (TextUtils.isEmpty (config.labelDay) ? "" : config.labelDay);

            // Both buttons use textSizeSmall and the title uses textSizeMedium; colors are taken
            // from the config fields exactly as named.
            btnSubmit.setTextColor (config.textColorInner);
            btnCancel.setTextColor (config.dividerColor);
            tvTitle.setTextColor (config.bgColorOut);
            rv_topbar.setBackgroundColor (config.dividerColorAlt);
            btnSubmit.setTextSize (config.textSizeSmall);
            btnCancel.setTextSize (config.textSizeSmall);
            tvTitle.setTextSize (config.textSizeMedium);
        } else {
            // With attachToRoot false the inflated view is returned detached and added explicitly,
            // so it already has this picker as its parent when onViewReady runs.
            contentView = LayoutInflater.from (context).inflate (config.layoutResId, this, false);
            addView (contentView);
            config.formatter.onViewReady (contentView);
        }

        // 选项选择器
        LinearLayout optionsPicker = (LinearLayout) findViewById (R.id.optionspicker);
        // Both layout paths must provide an optionspicker LinearLayout, or findViewById returns
        // null here.
        optionsPicker.setBackgroundColor (config.bgColorCenter);
        // This is the only WheelOptions created; every setter in this class reuses it.
        wheelOptions = new WheelOptions<> (optionsPicker, config.isTextGradient);
        // The selection listener is optional; when it is null, none is registered.
        if (config.selectedListener != null) {
            wheelOptions.setOptionsSelectChangeListener (config.selectedListener);
        }
        wheelOptions.setTextContentSize (config.textSizeLarge);
        wheelOptions.setLabels (config.titleText, config.cancelText, config.submitText);
        wheelOptions.setTextColors (config.titleColor, config.textColorOut, config.textColorCenter);
        wheelOptions.setOptionFlags (config.isLinkage, config.isCenterLabel, config.isDialog);
        wheelOptions.setTypeface (config.typeface);
        wheelOptions.setTextColorFourth (config.textColorFourth);
        wheelOptions.setCycleMode (config.cycleMode);
        wheelOptions.setLineSpacing (config.lineSpacing);
        wheelOptions.setTextColorSecond (config.textColorSecond);
        wheelOptions.setTextColorThird (config.textColorThird);
        wheelOptions.setBold (config.isBold);
    }

    /**
     * Only config.cancelColor changes. For example, setSelectOptions(2) re-sends (2, submitColor,
     * backgroundColor) to setCurrentItems.
     */
    public void setSelectOptions(int option1) {
        config.cancelColor = option1;
        applySelection ();
    }

    /**
     * Does nothing when the current layout has no tvTitle, as can happen with a formatter's custom
     * layout.
     */
    public void setTitleText(String title) {
        TextView tvTitle = (TextView) findViewById (R.id.tvTitle);
        if (tvTitle != null) {
            tvTitle.setText (title);
        }
    }

    /**
     * Nothing is reported without a dataAdapter. getCurrentItems must return at least three
     * entries, because indices 0, 1 and 2 are read and passed along with callbackView.
     */
    public void submitSelection() {
        if (config.dataAdapter != null) {
            int[] optionsCurrentItems = wheelOptions.getCurrentItems ();
            config.dataAdapter.onViewPositioned (optionsCurrentItems[0], optionsCurrentItems[1], optionsCurrentItems[2], callbackView);
        }
    }

    /**
     * Single-level shortcut: the second and third levels are passed as null.
     */
    public void setPicker(List<T> items) {
        setPickerData (items, null, null);
    }

    /**
     * Keeps whatever linkage flag is currently set, then re-sends the stored config values through
     * applySelection, as every data setter here does.
     */
    public void setPickerData(List<T> options1Items, List<List<T>> options2Items,
                               List<List<List<T>>> options3Items) {
        wheelOptions.setLinkagePicker (options1Items, options2Items, options3Items);
        applySelection ();
    }
}
