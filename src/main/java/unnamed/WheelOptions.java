package unnamed;

import android.graphics.Typeface;
import android.widget.LinearLayout;

import com.solnoren.liivtalk.messenger.pickerview.view.WheelView;

import java.util.List;

/**
 * The three wheels of an OptionsPickerView, side by side in the picker's container. With linkage the
 * second wheel lists options2.get(first) and the third options3.get(first).get(second), reloaded
 * whenever an outer wheel stops on another item; without linkage the three lists are independent.
 * A wheel with no data is hidden. The text styles are kept for the wheels that draw them.
 */
public class WheelOptions<T> {

    private final WheelView[] wheels = new WheelView[3];
    private final boolean textGradient;
    private List<T> options1;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;
    private boolean linkage = true;
    private boolean centerLabel;
    private boolean dialog;
    private OnSelectionListener selectionListener;
    private String[] labels = new String[3];
    private int textSize;
    private int textColorTitle;
    private int textColorOut;
    private int textColorCenter;
    private int textColorSecond;
    private int textColorThird;
    private int textColorFourth;
    private float lineSpacing;
    private boolean bold;
    private Typeface typeface;

    public WheelOptions(LinearLayout container, boolean textGradient) {
        this.textGradient = textGradient;
        container.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < wheels.length; i++) {
            final int level = i;
            wheels[i] = new WheelView(container.getContext());
            wheels[i].setOnItemSelectedListener(index -> onWheelSelected(level));
            wheels[i].setVisibility(android.view.View.GONE);
            container.addView(wheels[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    private void onWheelSelected(int level) {
        if (linkage && level < 2) {
            int[] items = getCurrentItems();
            if (level == 0) {
                items[1] = 0;
            }
            items[2] = 0;
            setCurrentItems(items[0], items[1], items[2]);
        }
        if (selectionListener != null) {
            int[] items = getCurrentItems();
            selectionListener.onSelected(items[0], items[1], items[2]);
        }
    }

    private void show(int level, List<T> data) {
        wheels[level].setVisibility(data == null ? android.view.View.GONE : android.view.View.VISIBLE);
        if (data != null) {
            wheels[level].setAdapter(new ListDataSource<>(data));
        }
    }

    public void setLinkagePicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1 = options1Items;
        this.options2 = options2Items;
        this.options3 = options3Items;
        show(0, options1Items);
        setCurrentItems(0, 0, 0);
    }

    public void setNonLinkagePicker(List<T> items1, List<T> items2, List<T> items3) {
        show(0, items1);
        show(1, items2);
        show(2, items3);
    }

    /** Moves the wheels to the given items; with linkage the inner wheels get the lists of the outer picks. */
    public void setCurrentItems(int option1, int option2, int option3) {
        wheels[0].setCurrentItem(option1);
        if (linkage && options1 != null) {
            int first = wheels[0].getCurrentItem();
            show(1, options2 == null || first >= options2.size() ? null : options2.get(first));
            wheels[1].setCurrentItem(option2);
            int second = wheels[1].getCurrentItem();
            show(2, options3 == null || first >= options3.size() || second >= options3.get(first).size()
                    ? null : options3.get(first).get(second));
        } else {
            wheels[1].setCurrentItem(option2);
        }
        wheels[2].setCurrentItem(option3);
    }

    public int[] getCurrentItems() {
        return new int[]{wheels[0].getCurrentItem(), wheels[1].getCurrentItem(), wheels[2].getCurrentItem()};
    }

    public void setLinkage(boolean linkage) {
        this.linkage = linkage;
    }

    public void setOptionsSelectChangeListener(OnSelectionListener listener) {
        this.selectionListener = listener;
    }

    public void setOptionFlags(boolean linkage, boolean centerLabel, boolean dialog) {
        this.centerLabel = centerLabel;
        this.dialog = dialog;
    }

    public void setCycleMode(WheelView.DividerType dividerType) {
        for (WheelView wheel : wheels) {
            wheel.setDividerType(dividerType);
        }
    }

    public void setLabels(String label1, String label2, String label3) {
        labels = new String[]{label1, label2, label3};
    }

    public void setTextContentSize(int textSize) {
        this.textSize = textSize;
    }

    public void setTextColors(int title, int out, int center) {
        this.textColorTitle = title;
        this.textColorOut = out;
        this.textColorCenter = center;
    }

    public void setTextColorSecond(int color) {
        this.textColorSecond = color;
    }

    public void setTextColorThird(int color) {
        this.textColorThird = color;
    }

    public void setTextColorFourth(int color) {
        this.textColorFourth = color;
    }

    public void setLineSpacing(float lineSpacing) {
        this.lineSpacing = lineSpacing;
    }

    public void setBold(boolean bold) {
        this.bold = bold;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }
}
