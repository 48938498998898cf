/*
 * Builds a grid of 67dp square buttons, four to a row, from the template XML model, and adds it
 * into the view with id 1 of the screen layout. displayTempalte picks the layout from the model's
 * addons value. The normal layout inserts each new row at the top, so the first buttons sit on the
 * bottom row. The reverse layout appends rows so the first buttons sit on the top row. Both fill
 * trailing cells with invisible buttons, wrap the grid in a ScrollView once there are 20 or more
 * buttons, and then attach the shared click listener to the container.
 */
package kr.co.sellefen.wiseportal.library.template;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import kr.co.sellefen.wisemobile.common.WMCommonUtil;
import kr.co.sellefen.wiseportal.library.common.DisplayUtil;
import kr.co.sellefen.wiseportal.library.common.WiseLog;
import kr.co.sellefen.wiseportal.library.layout.DefalutTemplateLayout;
import kr.co.sellefen.wiseportal.library.parser.TemplateXMLModel;

/**
 * 4열 버튼 목록을 표시하는 Template
 */
public class Template17 extends BaseTemplate {

    private static final String TAG = "Template17";

    @Override
    public void templateInit() {

        // The layout set here must be in place before displayTempalte runs, because that method
        // finds its target view by id 1 inside it.
        this.getBaseInstance().setTotalLayout(new DefalutTemplateLayout(this));
        this.setContentView(this.getBaseInstance().getTotalLayout());
        getBaseInstance().setTemplateId("17");
    }

    @Override
    public void displayTempalte() {

        LinearLayout mainLayout = (LinearLayout) this.getBaseInstance().getTotalLayout().findViewById(1);
        TemplateXMLModel xmlModel = this.getBaseInstance().getXmlModel();

        // Addons is compared to "reverse" ignoring case. The normal layout is built only when
        // addons or the service code is empty; any other combination adds no buttons.
        if (xmlModel.getAddons().toLowerCase().equals("reverse")) {
            displayTemplateReverse(baseContext, mainLayout, this.getBaseInstance().getXmlModel(), this.getBaseInstance().getSiteDir(), mClickListener);
        } else if (xmlModel.getAddons().equals("") || xmlModel.getServiceCode().equals("")){
            displayTemplateNormal(baseContext, mainLayout, this.getBaseInstance().getXmlModel(), this.getBaseInstance().getSiteDir(), mClickListener);
        }
    }

    /**
     * Builds the bottom-up variant: row 0 is built first but ends up lowest on screen, and the
     * rows hug the bottom of their holder.
     */
    public void displayTemplateNormal(Context context, View parentLayout, TemplateXMLModel xmlModel, String siteDir, View.OnClickListener buttonListener) {

        final LinearLayout container = ((LinearLayout) parentLayout);
        final int buttonCount = xmlModel.getButtonCount();

        LinearLayout relativeLayout;
        // The row count is the ceiling of buttonCount / 4. For example, 10 buttons give 10 % 4 =
        // 2, so 10 / 4 + 1 = 3 rows; 12 give 3 rows; 0 give no rows, and only an empty holder is
        // added.
        int rowCount = buttonCount % 4 == 0 ? (buttonCount / 4) : (buttonCount / 4) + 1;
        int index = 0;  // 버튼 일련 번호
        LinearLayout mainsub = new LinearLayout(context);
        mainsub.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 0.0f));
        mainsub.setOrientation(LinearLayout.VERTICAL);
        // Bottom gravity keeps a short grid against the lower edge of the holder rather than the
        // top.
        mainsub.setGravity(Gravity.BOTTOM);

        // idx is the row in build order. Row 0 holds buttons 0 to 3 and, because every row is
        // inserted at position 0, it ends up at the bottom.
        for(int idx=0; idx<rowCount; idx++) {

            relativeLayout= new LinearLayout(context);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0.0f);
            relativeLayout.setLayoutParams(layoutParams);
            relativeLayout.setOrientation(LinearLayout.HORIZONTAL);
            relativeLayout.setGravity(Gravity.CENTER_HORIZONTAL);

            // Every row gets four cells, including the last. Cells past buttonCount become
            // invisible placeholders, so the last row keeps the same column positions as the full
            // rows.
            for(int idx_=0; idx_<4; idx_++) {

                final Button tempButton = new Button(context);

                final int btnWidth = DisplayUtil.dipToPixel(context, 67);
                final int btnHeight = DisplayUtil.dipToPixel(context, 67);

                final LinearLayout.LayoutParams layoutParam2 = new LinearLayout.LayoutParams(btnWidth, btnHeight, 0.0f);
                // The margin copy lets margins be set on the fixed 67dp size before it is wrapped
                // back into LinearLayout params for the button.
                final ViewGroup.MarginLayoutParams param2 = new ViewGroup.MarginLayoutParams(layoutParam2);

                //바의 좌우마진
                final int leftMargin = DisplayUtil.dipToPixel(context, 0);
                int topmargin;    // 바의 상하 마진
                int bottmMarin;

                // With 20 or more buttons, each row gets 20dp above and none below, except row 0,
                // which also gets 20dp below. With fewer buttons, each row gets 0dp above and 20dp
                // below.
                if ( buttonCount >= 20) {

                    topmargin = DisplayUtil.dipToPixel(context, 20);
                    bottmMarin = DisplayUtil.dipToPixel(context, 0);

                    if ( idx == 0 ) {
                        bottmMarin = DisplayUtil.dipToPixel(context, 20);   // 맨 아래 줄 버튼에만 적용
                    }
                }
                else {

                    topmargin = DisplayUtil.dipToPixel(context, 0);
                    bottmMarin = DisplayUtil.dipToPixel(context, 20);
                }

                // Row 0 is the bottom row on screen, so it always ends with a 20dp bottom margin
                // whatever the button count.
                if ( idx == 0 ) {
                    bottmMarin = DisplayUtil.dipToPixel(context, 20);   // 맨 아래 줄 버튼에만 적용
                }

                // 바의 우 간격 값설정
                int rightMargin = DisplayUtil.dipToPixel(context, 9);

                // Only the fourth column drops the 9dp right gap. This leaves gaps only between
                // buttons, so a row of four centres evenly.
                if ( idx_ == 3 ) {
                    rightMargin = DisplayUtil.dipToPixel(context, 0);
                }

                // 마진 설정
                param2.setMargins(leftMargin, topmargin, rightMargin, bottmMarin);

                // 버튼 마진 적용
                tempButton.setLayoutParams(new LinearLayout.LayoutParams(param2));

                // 개별 버튼에 대한 정보 표시
                if (buttonCount <= index) {
                    // index counts across rows, so with 10 buttons, cells 10 and 11 of the third
                    // row are hidden. INVISIBLE still takes up space, which keeps the columns
                    // aligned.
                    tempButton.setVisibility(View.INVISIBLE);
                }
                else {
                    String onBackground = xmlModel.getButtonOnImge(index);
                    String offBackground = xmlModel.getButtonOffImge(index);

                    WiseLog.e(TAG, "idx= " + index + " offBackground= " + offBackground);

                    // With both images set, the button gets a two-state drawable built from them.
                    // With only the off image, a tinted copy serves as the pressed image. With
                    // neither, the default button background stays.
                    if (WMCommonUtil.isNotEmpty(onBackground) && WMCommonUtil.isNotEmpty(offBackground)) {
                        Drawable onDrwable = WMCommonUtil.setUserImg(siteDir, context.getContentResolver(), onBackground, context.getResources());
                        Drawable offDrwable = WMCommonUtil.setUserImg(siteDir, context.getContentResolver(), offBackground, context.getResources());
                        WMCommonUtil.setBackground(tempButton, WMCommonUtil.changeDrawable(onDrwable, offDrwable));
                    }
                    else if (WMCommonUtil.isNotEmpty(offBackground)) {
                        // The off image is loaded twice. This load is tinted and passed first, and
                        // a fresh load is passed second, untinted.
                        Drawable offDrwable = WMCommonUtil.setUserImg(siteDir, context.getContentResolver(), offBackground, context.getResources());

                        // 눌림 상태 이미지에 색상 필터 적용
                        final int maroonColor = -6974059;  // 0xFF959595
                        // MULTIPLY with a grey darkens every pixel of the image.
                        offDrwable.setColorFilter(maroonColor, PorterDuff.Mode.MULTIPLY);

                        WMCommonUtil.setBackground(tempButton, WMCommonUtil.changeDrawable(offDrwable, WMCommonUtil.setUserImg(siteDir, context.getContentResolver(), offBackground, context.getResources())));
                    }

                    // The button's id is its index in the model, and its tag is the action string.
                    // These are the two values a click handler can read back from the view.
                    tempButton.setId(index);
                    tempButton.setTag(xmlModel.getButtonAction(index));
                    tempButton.setText(xmlModel.getButtonText(index));
                    tempButton.setTextColor(WMCommonUtil.convertColorResource(xmlModel.getButtonTextColor(index)));

                    // 버튼 폰트 사이즈 설정
                    if ( WMCommonUtil.isNotEmpty(xmlModel.getButtonTextSize(index)) ) {
                        // The size is parsed as a whole number in setTextSize's default unit (sp).
                        // A non-numeric value throws NumberFormatException.
                        tempButton.setTextSize(Integer.parseInt(xmlModel.getButtonTextSize(index)));
                    }
                }   // end else

                relativeLayout.addView(tempButton);
                // The index advances for hidden cells too, so it ends at rowCount * 4.
                index++;
            }   // end for
            // Inserting at position 0 reverses the row order. With 10 buttons, the row holding
            // buttons 8 and 9 ends on top and the row with buttons 0 to 3 at the bottom.
            mainsub.addView(relativeLayout, 0);
        }   // end for

        // Twenty or more buttons means at least five rows. The grid then goes inside a ScrollView
        // inflated from the layout resource looked up by the name "activity_scrollview", and its
        // scrollbar stays visible instead of fading.
        if ( buttonCount >= 20 ) {

            final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            ScrollView tab = (ScrollView) inflater.inflate(WMCommonUtil.getResourseIdByName(context.getPackageName(), "layout", "activity_scrollview"), null);
            tab.setScrollbarFadingEnabled(false);
            LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 0);
            tab.setLayoutParams(layoutParam);
            tab.addView(mainsub);
            container.addView(tab);
            // The listener is attached only after the buttons are in the container, in both
            // branches.
            WMCommonUtil.setOnclickListener(container, buttonListener);
        }
        else {

            container.addView(mainsub);
            WMCommonUtil.setOnclickListener(container, buttonListener);
        }
    }

    /**
     * Builds the same grid top-down: rows are appended in build order and the rows hug the top of
     * their holder.
     */
    public void displayTemplateReverse(Context context, View parentLayout, TemplateXMLModel xmlModel, String siteDir, View.OnClickListener buttonListener) {

        final LinearLayout container = ((LinearLayout) parentLayout);
        final int buttonCount = xmlModel.getButtonCount();

        LinearLayout relativeLayout;
        int rowCount = buttonCount % 4 == 0 ? (buttonCount / 4) : (buttonCount / 4) + 1;
        int index = 0;  // 버튼 일련 번호
        LinearLayout mainsub = new LinearLayout(context);
        mainsub.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 0.0f));
        mainsub.setOrientation(LinearLayout.VERTICAL);
        mainsub.setGravity(Gravity.TOP);

        for(int idx=0; idx<rowCount; idx++) {

            relativeLayout= new LinearLayout(context);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0.0f);
            relativeLayout.setLayoutParams(layoutParams);
            relativeLayout.setOrientation(LinearLayout.HORIZONTAL);
            relativeLayout.setGravity(Gravity.CENTER_HORIZONTAL);

            for(int idx_=0; idx_<4; idx_++) {

                final Button tempButton = new Button(context);

                final int btnWidth = DisplayUtil.dipToPixel(context, 67);
                final int btnHeight = DisplayUtil.dipToPixel(context, 67);

                final LinearLayout.LayoutParams layoutParam2 = new LinearLayout.LayoutParams(btnWidth, btnHeight, 0.0f);
                final ViewGroup.MarginLayoutParams param2 = new ViewGroup.MarginLayoutParams(layoutParam2);

                //바의 좌우마진
                final int leftMargin = DisplayUtil.dipToPixel(context, 0);
                int topmargin;    // 바의 상하 마진
                int bottmMarin;

                // With 20 or more buttons, rows get 20dp above and none below, except the last
                // row, which also gets 20dp below. With fewer buttons, each row gets 20dp below
                // only.
                if ( buttonCount >= 20) {

                    topmargin = DisplayUtil.dipToPixel(context, 20);
                    bottmMarin = DisplayUtil.dipToPixel(context, 0);

                    if ( idx == (rowCount -1) ) {
                        bottmMarin = DisplayUtil.dipToPixel(context, 20);   // 맨 아래 줄 버튼에만 적용
                    }
                }
                else {

                    topmargin = DisplayUtil.dipToPixel(context, 0);
                    bottmMarin = DisplayUtil.dipToPixel(context, 20);
                }

                // The last row, which is lowest on screen here, always gets 20dp above. For
                // example, 8 buttons give 2 rows: row 0 has 0dp above and 20dp below, and row 1
                // has 20dp above and 20dp below.
                if ( idx == (rowCount - 1) ) {
                    topmargin = DisplayUtil.dipToPixel(context, 20);   // 맨 아래 줄 버튼에만 적용
                }

                // 바의 우 간격 값설정
                int rightMargin = DisplayUtil.dipToPixel(context, 9);

                if ( idx_ == 3 ) {
                    rightMargin = DisplayUtil.dipToPixel(context, 0);
                }

                // 마진 설정
                param2.setMargins(leftMargin, topmargin, rightMargin, bottmMarin);

                // 버튼 마진 적용
                tempButton.setLayoutParams(new LinearLayout.LayoutParams(param2));

                // 개별 버튼에 대한 정보 표시
                if (buttonCount <= index) {
                    tempButton.setVisibility(View.INVISIBLE);
                }
                else {
                    String onBackground = xmlModel.getButtonOnImge(index);
                    String offBackground = xmlModel.getButtonOffImge(index);

                    WiseLog.e(TAG, "idx= " + index + " offBackground= " + offBackground);

                    if (WMCommonUtil.isNotEmpty(onBackground) && WMCommonUtil.isNotEmpty(offBackground)) {
                        Drawable onDrwable = WMCommonUtil.setUserImg(siteDir, context.getContentResolver(), onBackground, context.getResources());
                        Drawable offDrwable = WMCommonUtil.setUserImg(siteDir, context.getContentResolver(), offBackground, context.getResources());
                        WMCommonUtil.setBackground(tempButton, WMCommonUtil.changeDrawable(onDrwable, offDrwable));
                    }
                    else if (WMCommonUtil.isNotEmpty(offBackground)) {
                        Drawable offDrwable = WMCommonUtil.setUserImg(siteDir, context.getContentResolver(), offBackground, context.getResources());

                        // 눌림 상태 이미지에 색상 필터 적용
                        final int maroonColor = -6974059;  // 0xFF959595
                        offDrwable.setColorFilter(maroonColor, PorterDuff.Mode.MULTIPLY);

                        WMCommonUtil.setBackground(tempButton, WMCommonUtil.changeDrawable(offDrwable, WMCommonUtil.setUserImg(siteDir, context.getContentResolver(), offBackground, context.getResources())));
                    }

                    tempButton.setId(index);
                    tempButton.setTag(xmlModel.getButtonAction(index));
                    tempButton.setText(xmlModel.getButtonText(index));
                    tempButton.setTextColor(WMCommonUtil.convertColorResource(xmlModel.getButtonTextColor(index)));

                    // 버튼 폰트 사이즈 설정
                    if ( WMCommonUtil.isNotEmpty(xmlModel.getButtonTextSize(index)) ) {
                        tempButton.setTextSize(Integer.parseInt(xmlModel.getButtonTextSize(index)));
                    }
                }   // end else

                relativeLayout.addView(tempButton);
                index++;
            }   // end for
            // Appending keeps build order, so buttons 0 to 3 form the top row.
            mainsub.addView(relativeLayout);
        }   // end for

        // Same scroll wrapping as the normal layout: at 20 or more buttons the grid is placed in
        // the inflated ScrollView.
        if ( buttonCount >= 20 ) {

            final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            ScrollView tab = (ScrollView) inflater.inflate(WMCommonUtil.getResourseIdByName(context.getPackageName(), "layout", "activity_scrollview"), null);
            tab.setScrollbarFadingEnabled(false);
            LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 0);
            tab.setLayoutParams(layoutParam);
            tab.addView(mainsub);
            container.addView(tab);
            WMCommonUtil.setOnclickListener(container, buttonListener);
        }
        else {

            container.addView(mainsub);
            WMCommonUtil.setOnclickListener(container, buttonListener);
        }
    }
}
