package unnamed;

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

public class OptionsPickerView2<T> extends BasePickerView implements View.OnClickListener {
    private static final String SUBMIT_TAG = "submit";
    private static final String CANCEL_TAG = "cancel";

    private WheelOptions wheelOptions;

    public OptionsPickerView2(PickerConfig builder) {
        super(builder.context);
        this.pickerConfig = builder;
        initView(builder.context);
    }

    private void initView(Context context) {
        initViews();
        initAnim();
        initEvents();
        initDialog();
        if (pickerConfig.customListener == null) {
            LayoutInflater.from(context).inflate(pickerConfig.layoutRes, contentContainer);

            final TextView tvTitle = (TextView) findView(R.id.tvTitle);
            final RelativeLayout rvTopBar = (RelativeLayout) findView(R.id.rv_topbar);
            final Button btnSubmit = (Button) findView(R.id.btnSubmit);
            final Button btnCancel = (Button) findView(R.id.btnCancel);
            btnSubmit.setTag(SUBMIT_TAG);
            btnCancel.setTag(CANCEL_TAG);
            btnSubmit.setOnClickListener(this);
            btnCancel.setOnClickListener(this);
            btnSubmit.setText(TextUtils.isEmpty(pickerConfig.submitText) ? context.getResources().getString(
                    R.string.pickerview_submit) : pickerConfig.submitText);
            btnCancel.setText(TextUtils.isEmpty(pickerConfig.cancelText) ? context.getResources().getString(
                    R.string.pickerview_cancel) : pickerConfig.cancelText);
            tvTitle.setText(TextUtils.isEmpty(pickerConfig.titleText) ? "" : pickerConfig.titleText);
            btnSubmit.setTextColor(pickerConfig.submitColor);
            btnCancel.setTextColor(pickerConfig.cancelColor);
            tvTitle.setTextColor(pickerConfig.titleColor);
            rvTopBar.setBackgroundColor(pickerConfig.titleBackgroundColor);
            btnSubmit.setTextSize(pickerConfig.buttonTextSize);
            btnCancel.setTextSize(pickerConfig.buttonTextSize);
            tvTitle.setTextSize(pickerConfig.titleTextSize);

        } else {
            // Custom
            pickerConfig.customListener.customLayout(LayoutInflater.from(context).inflate(pickerConfig.layoutRes, contentContainer));

        }

        // Wheelview
        LinearLayout optionsPickerLinearLayout = (LinearLayout) findView(R.id.optionspicker);
        optionsPickerLinearLayout.setBackgroundColor(pickerConfig.wheelBackgroundColor);

        wheelOptions = new WheelOptions<T>(optionsPickerLinearLayout, pickerConfig.wheelMode);
        if (pickerConfig.changeListener != null) {
            wheelOptions.setChangeListener(pickerConfig.changeListener);
        }
        wheelOptions.setContentTextSize(pickerConfig.contentTextSize);

        wheelOptions.setLabels(pickerConfig.label1, pickerConfig.label2, pickerConfig.label3);
        wheelOptions.setCyclic(pickerConfig.cyclic1, pickerConfig.cyclic2, pickerConfig.cyclic3);
        wheelOptions.setTextXOffset(pickerConfig.xOffset1, pickerConfig.xOffset2, pickerConfig.xOffset3);
        wheelOptions.setItemsVisible(pickerConfig.itemsVisible);
        setOutSideCancelable(pickerConfig.outSideCancelable);

        wheelOptions.setDividerColor(pickerConfig.dividerColor);
        wheelOptions.setDividerType(pickerConfig.dividerType);
        wheelOptions.setLineSpacingMultiplier(pickerConfig.lineSpacingMultiplier);

        wheelOptions.setTextColorOut(pickerConfig.textColorOut);
        wheelOptions.setTextColorCenter(pickerConfig.textColorCenter);
        wheelOptions.setCenterLabel(pickerConfig.centerLabel);
    }


    /**
     * Apply the initial selection to the given wheels
     */
    private void applySelection() {
        if(wheelOptions != null) {
            wheelOptions.setCurrentItems(pickerConfig.option1, pickerConfig.option2, pickerConfig.option3);
        }
    }


    /**
     * Sets linked items for up to three levels.
     *
     * @param options1Items First level
     * @param options2Items Two levels
     * @param options3Items Three levels
     */
    public void setLinkageItems(List<T> options1Items,
                           List<List<T>> options2Items,
                           List<List<List<T>>> options3Items) {
        wheelOptions.setPicker(options1Items, options2Items, options3Items);
        applySelection();
    }

    /**
     * Sets unlinked items for each level.
     *
     * @param orinialOptions1Items First level
     * @param orinialOptions2Items Two levels
     * @param orinialOptions3Items Three levels
     */
    public void setItems(List<T> orinialOptions1Items,
                         List<T> orinialOptions2Items,
                         List<T> orinialOptions3Items) {
        wheelOptions.setLinkage(false);
        wheelOptions.setNPicker(orinialOptions1Items, orinialOptions2Items, orinialOptions3Items);
        applySelection();
    }

    @Override
    public boolean isCancelable() {
        return pickerConfig.cancelable;
    }

    @Override
    public void onClick(View v) {
        String tag = (String) v.getTag();

        if (tag.equals(SUBMIT_TAG)) {
            submitSelection();
        }
        dismiss();
    }

    public void setTitle(String title) {
        TextView tv_title = (TextView) findView(R.id.tvTitle);
        if(tv_title != null) {
            tv_title.setText(title);
        }
    }

    //  Sets the selected item
    public void setSelectedIndex1(int option1) {
        pickerConfig.option1 = option1;
        applySelection();
    }

    //  Sets the selected item
    public void setSelectedIndexes2(int option1, int option2) {
        pickerConfig.option1 = option1;
        pickerConfig.option2 = option2;
        applySelection();
    }

    //  Sets the selected items
    public void setSelectedIndexes3(int option1, int option2, int option3) {
        pickerConfig.option1 = option1;
        pickerConfig.option2 = option2;
        pickerConfig.option3 = option3;
        applySelection();
    }

    public void setOneLevelItems(List<T> options1Items) {
        setLinkageItems(options1Items, null, null);
    }

    public void setTwoLevelItems(List<T> options1Items, List<List<T>> options2Items) {
        setLinkageItems(options1Items, options2Items, null);
    }

    public void submitSelection() {
        if (pickerConfig.selectListener != null) {
            int[] optionsCurrentItems = wheelOptions.getCurrentItems();
            pickerConfig.selectListener.onOptionsSelect(optionsCurrentItems[0], optionsCurrentItems[1], optionsCurrentItems[2], clickView);
        }
    }
}
