/*
 * Builds the screen for template 30: a fixed-height scrolling area with one entry per table, then
 * a column of image buttons below it. Each entry is an optional caption TextView followed by a
 * WebView that shows an HTML table. displayTempalte tidies the inherited result strings and data
 * model, then calls displayTemplateNormal or displayTemplateVariable; both take the same inputs
 * and add the same view tree to the content layout. Table cells come from the template model's
 * backtick-separated content strings, from the result data, or from the data model's cell lists
 * when the data-XML flag is set. templateInit must run first, because displayTempalte looks for
 * its content layout inside the layout installed there.
 */
package kr.co.sellefen.wiseportal.library.template;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;

import kr.co.sellefen.wisemobile.common.WMCommonUtil;
import kr.co.sellefen.wiseportal.library.common.DisplayUtil;
import kr.co.sellefen.wiseportal.library.common.WMPCommon;
import kr.co.sellefen.wiseportal.library.layout.DefalutTemplateLayout;
import kr.co.sellefen.wiseportal.library.parser.DataXMLModel;
import kr.co.sellefen.wiseportal.library.parser.TemplateXMLModel;

/**
 * Declares no fields of its own. Everything it draws comes from inherited state: the base instance
 * (template and data models, site directory, data-XML flag, total layout), the result-data holder,
 * the base context and the click listener that every button is wired to.
 */
public class Template30 extends BaseTemplate {

    /**
     * Finds the LinearLayout with view id 1 inside the total layout. It turns null or empty result
     * strings into "", so the result splitter never gets null, and sets an empty DataXMLModel when
     * none is present. The variable builder needs that model because it reads the cell count
     * before any null check. When addons and service code both differ from "variable", the
     * variable builder runs; if either one equals "variable", the normal builder runs. equals is
     * called on both values, so getAddons and getServiceCode must not return null.
     */
    @Override
    public void displayTempalte() {

        LinearLayout contentLayout = (LinearLayout) getBaseInstance()
                .getTotalLayout().findViewById(1);

        String totalResultData = wiseInstance.getTotalSendData();
        String tbRData = wiseInstance.getTableResultData();
        if (WMPCommon.isEmpty(totalResultData)) {
            totalResultData = "";
        }
        if (WMPCommon.isEmpty(tbRData)) {
            tbRData = "";
        }
        if (getBaseInstance().getDataModel() == null) {
            // Dataxml 모델이 없으면 빈 모델 사용
            getBaseInstance().setDataModel(new DataXMLModel());
        }
        if (!getBaseInstance().getXmlModel().getAddons()
                .equals("variable")
                && !getBaseInstance().getXmlModel().getServiceCode()
                        .equals("variable")) {
            displayTemplateVariable(baseContext, contentLayout,
                    getBaseInstance().getXmlModel(), getBaseInstance().getDataModel(),
                    mClickListener, getBaseInstance().getSiteDir(),
                    totalResultData, tbRData, getBaseInstance()
                            .isDataXmlFlg(), this);
        } else {
            displayTemplateNormal(baseContext, contentLayout,
                    getBaseInstance().getXmlModel(), getBaseInstance().getDataModel(),
                    mClickListener, getBaseInstance().getSiteDir(),
                    totalResultData, tbRData, getBaseInstance()
                            .isDataXmlFlg(), this);
        }

    }
    
    /**
     * Builds the normal layout and adds it to totalLayout, which must be a LinearLayout. The steps
     * are: build the button column, build a fixed-height table area whose ScrollView stacks a
     * caption and a WebView table for each entry, then add the table area and the buttons in that
     * order. Entry i reads its content strings and row colours from the template model at index i.
     * The layout is not cleared first, so a second call on the same layout adds a second copy of
     * everything.
     */
    public void displayTemplateNormal(Context mContext, View totalLayout,
            TemplateXMLModel mXmlModel, DataXMLModel DataModel,
            View.OnClickListener mClickListener, String mSiteDir,
            String totalResultData, String tbRData, boolean xmlFlag, Activity activity) {
        LinearLayout contentLayout = (LinearLayout) totalLayout;
        contentLayout.setGravity(Gravity.CENTER_HORIZONTAL);

        // Total height for the table area plus the buttons. The table area gets whatever is left
        // after the buttons and the fixed gaps are taken out.
        int maxHeight = DisplayUtil.dipToPixel(mContext, 470);
        ///////////////////////////////////////////////////////////////리니어2 button layout/////////////////////////////////////////////////////////////////////////
        int btnCnt = mXmlModel.getButtonCount();

        int btnSingleHeight =  DisplayUtil.dipToPixel(mContext,  61);
        // Each button reserves 61 dp of the budget, more than its 47 dp body, so the space around
        // a button is counted too. With three buttons btnHeight is 3 × dipToPixel(61).
        int btnHeight= btnSingleHeight * btnCnt;

        LinearLayout li_button = new LinearLayout(mContext);
        li_button.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, 0));

        li_button.setOrientation(LinearLayout.VERTICAL);
        li_button.setGravity(Gravity.CENTER_HORIZONTAL);

        ///////////////////////////////////////////////////////////////버튼/////////////////////////////////////////////////////////
        for (int i = 0; i < btnCnt; i++) {

            Button mButton = new Button(mContext);

            //////////////////버튼 레이아웃/////////////////
            int btnWidth = DisplayUtil.dipToPixel(mContext,  293);
            int btnLayoutHeight =DisplayUtil.dipToPixel(mContext,  47);

            LinearLayout.LayoutParams btnParams = new LinearLayout.LayoutParams(
                    btnWidth, btnLayoutHeight, 0);

            ViewGroup.MarginLayoutParams p = new ViewGroup.MarginLayoutParams(btnParams);
            int marTop_value = DisplayUtil.dipToPixel(mContext,  0);
            int marBottom_value = DisplayUtil.dipToPixel(mContext,  0);
            int marleft_value = DisplayUtil.dipToPixel(mContext,  0);
            int marright_value = DisplayUtil.dipToPixel(mContext,  15);

            // Only the first button gets a 13 dp top margin, which separates the column from the
            // table area. setMargins takes left, top, right, bottom, so the value in
            // marright_value (15 dp) becomes each button's bottom margin and marBottom_value (0)
            // its right margin.
            if(i == 0){
                marTop_value = DisplayUtil.dipToPixel(mContext,   13);
            }

            p.setMargins(marleft_value, marTop_value, marBottom_value,
                    marright_value);

            // Copying the margin params into LinearLayout.LayoutParams keeps the 293 × 47 dp size
            // and the margins, and weight 0 keeps the button from stretching. The button's id is
            // its index, 0 to btnCnt − 1, so a shared click listener can tell buttons apart
            // through getId().
            mButton.setLayoutParams(new LinearLayout.LayoutParams(p));
            mButton.setId(i);

            String on_image = mXmlModel.getButtonOnImge(i);
            String off_image = mXmlModel.getButtonOffImge(i);

            // When both images are set, changeDrawable gets the on image first and the off image
            // second, which gives one state-dependent background. When neither image is set, or
            // only the on image is, no background is set and the button keeps its default look.
            if (WMCommonUtil.isNotEmpty(on_image)
                    && WMCommonUtil.isNotEmpty(off_image)) {
                Drawable a = WMCommonUtil.setUserImg(mSiteDir, mContext.getContentResolver(), on_image,
                        mContext.getResources());
                Drawable b = WMCommonUtil.setUserImg(mSiteDir, mContext.getContentResolver(), off_image,
                        mContext.getResources());
                WMCommonUtil.setBackground(mButton, WMCommonUtil.changeDrawable(
                        a, b));
            } else {
                // With only an off image, the first load is darkened by multiplying it with grey
                // 0xff959595 and passed in the on position. A second load of the same file goes in
                // the off position untinted, so one file covers both states.
                if (WMCommonUtil.isNotEmpty(off_image)) {
                    Drawable a = WMCommonUtil.setUserImg(mSiteDir, mContext.getContentResolver(), off_image,
                            mContext.getResources());
                    a.setColorFilter(0xff959595, PorterDuff.Mode.MULTIPLY);

                    WMCommonUtil.setBackground(mButton, WMCommonUtil.changeDrawable(
                            a, WMCommonUtil.setUserImg(mSiteDir, mContext.getContentResolver(), off_image,
                                    mContext.getResources())));

                }
            }


            mButton.setText(mXmlModel.getButtonText(i));
            mButton.setTextColor(WMCommonUtil.convertColorResource(mXmlModel
                    .getButtonTextColor(i)));
            // The text size is parsed as a whole number and used in setTextSize's default unit,
            // sp. A value such as 14.5 or 14sp makes Integer.parseInt throw NumberFormatException,
            // and nothing here catches it. An empty value leaves the default size.
            if (WMCommonUtil.isNotEmpty(mXmlModel.getButtonTextSize(i))) {
                mButton.setTextSize(Integer.parseInt(mXmlModel
                        .getButtonTextSize(i)));
            }

            li_button.addView(mButton);
        }

        ///////////////////////////////////////////////////////////////리니어1 /////////////////////////////////////////////////////////

        int li2Height = DisplayUtil.dipToPixel(mContext, 13);

        // Height left for the table area. With two buttons it is dipToPixel(470) − 2 ×
        // dipToPixel(61) − dipToPixel(13), and the next step takes off another 13 dp. Nothing
        // stops it going below zero: in dp terms, eight buttons give 470 − 488 − 26, which is
        // negative, and that value goes to the layout params unchanged.
        int linearHeight = maxHeight - btnHeight - li2Height;

        LinearLayout li_table_contents = new LinearLayout(mContext);

        ///////////////////////////////////////리니어1 레이아웃//////////////////////////////////////////

        int linearWidth =  DisplayUtil.dipToPixel(mContext,  293);
        int linearHeighDivide =  DisplayUtil.dipToPixel(mContext,  13);
        // This second 13 dp deduction equals the 13 dp top margin set on li_table_contents just
        // below. That way the area's height plus its margin stays within what the buttons leave.
        linearHeight = linearHeight - linearHeighDivide;
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
                linearWidth, linearHeight, 0);

        ViewGroup.MarginLayoutParams p1 = new ViewGroup.MarginLayoutParams(linearParams);
        p1.setMargins(0, DisplayUtil.dipToPixel(mContext,  13) , 0, 0);

        li_table_contents.setLayoutParams(new LinearLayout.LayoutParams(p1));
        li_table_contents.setOrientation(LinearLayout.VERTICAL);
        li_table_contents.setGravity(Gravity.CENTER_HORIZONTAL);
        String bg_liner = mXmlModel.getInputLayouttBackground();

        if (WMCommonUtil.isNotEmpty(bg_liner)) {
            Drawable a = WMCommonUtil.setUserImg(mSiteDir, mContext.getContentResolver(), bg_liner,
                    mContext.getResources());
            WMCommonUtil.setBackground(li_table_contents, a);
        }

        ///////////////////////리니어2 - scrollview layout//////////////////////////////
        LinearLayout li_scrollview = new LinearLayout(mContext);
        li_scrollview.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, 0));

        li_scrollview.setOrientation(LinearLayout.VERTICAL);
        li_scrollview.setGravity(Gravity.CENTER_HORIZONTAL);


        int tableCount = mXmlModel.getTableCount();
        int txtMaxCnt = mXmlModel.getTextViewCount();
        mXmlModel.getServiceCode();
        // The loop runs for the larger of the table count and the caption count. With 2 tables and
        // 3 captions it runs 3 times, and the third entry still reads table content and colours at
        // index 2.
        int dataMaxCnt = tableCount;
        if(tableCount < txtMaxCnt){
            dataMaxCnt =txtMaxCnt;
        }
        int CellCount = 0;


        // The pattern is .*DATA_XML.*. matches() on the upper-cased string checks whether the
        // marker appears anywhere, in any letter case. The later replaceAll works on the original
        // string and removes only the upper-case spelling, so "data_xml" passes the check but
        // stays in the text.
        String regex = String.format(".*%s.*",
                "DATA_XML");


        // For each entry the loop builds an optional caption, fills the cell arrays from one of
        // three sources, writes the HTML table, sets up a WebView, and adds the caption and then
        // the WebView to li_scrollview. A break in the data-XML branch ends the whole loop, so
        // entries after the last cell list get neither a caption nor a table.
        for (int tableloop = 0; tableloop < dataMaxCnt; tableloop++) {
            TextView text = new TextView(mContext);
            if (txtMaxCnt > tableloop) {
                String bg_view = mXmlModel.getTextViewBackground(tableloop);
                // Caption width is a fixed 277 dp when the content is empty; when there is text,
                // the view wraps it. Height is always 47 dp, whatever the length of the text.
                int setWidth = DisplayUtil.dipToPixel(mContext, 277);
                if(WMCommonUtil.isNotEmpty(mXmlModel.getTextViewContent(tableloop))){ //내용이 있으면 가로 계산
                    setWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
                }

                int setHeight =  DisplayUtil.dipToPixel(mContext,  47);

                LinearLayout.LayoutParams txtparam = new LinearLayout.LayoutParams(
                        setWidth, setHeight, 0);

                ViewGroup.MarginLayoutParams p2 = new ViewGroup.MarginLayoutParams(txtparam);
                int margin_top =  DisplayUtil.dipToPixel(mContext,  0);
                int margin_left =  DisplayUtil.dipToPixel(mContext,  13);
                int margin_right =  DisplayUtil.dipToPixel(mContext,  0);
                int margin_bottom =  DisplayUtil.dipToPixel(mContext,  13);
                // setMargins takes left, top, right, bottom, so the caption ends up with 13 dp
                // above, 13 dp below and nothing on either side.
                p2.setMargins(margin_top, margin_left, margin_right,
                        margin_bottom);

                if (WMCommonUtil.isNotEmpty(bg_view)) {
                    Drawable b = WMCommonUtil.setUserImg(mSiteDir, mContext.getContentResolver(), bg_view,
                            mContext.getResources());
                    WMCommonUtil.setBackground(text, b);
                }

                text.setLayoutParams(new LinearLayout.LayoutParams(p2));
                text.setGravity(Gravity.CENTER);

                // Each literal two-character backslash-n in the stored content becomes <br>, then
                // setHtml and Html.fromHtml render the markup; stored "A\nB" shows on two lines.
                // getTextViewContent is used without a null check, so every index below txtMaxCnt
                // needs a non-null string.
                String str = mXmlModel.getTextViewContent(tableloop).replaceAll("\\\\n", "<br>");
                text.setTypeface(Typeface.MONOSPACE);
                text.setText(Html.fromHtml(WMCommonUtil.setHtml(str)), TextView.BufferType.SPANNABLE);
                text.setTextColor(WMCommonUtil.convertColorResource(mXmlModel
                        .getTextViewColor(tableloop)));

                if (WMCommonUtil.isNotEmpty(mXmlModel.getTextViewSize(tableloop))) {
                    text.setTextSize(Integer.parseInt(mXmlModel
                            .getTextViewSize(tableloop)));
                }
            }

            String dataStr = mXmlModel
                    .getContent1(tableloop);
            String dataStr2 = mXmlModel
                    .getContent2(tableloop);

            String[] table_data1 = null;
            String[] table_data2 = null;
            String[] table_data3 = null;

            // Chooses where the cells come from. Without the data-XML flag, or without a model,
            // both columns come from the template strings. With the flag, each entry uses the next
            // cell list in the data model. Neither xmlFlag nor DataModel changes inside the loop,
            // so every entry takes the same branch.
            if (!xmlFlag || DataModel == null) {

                if (WMCommonUtil.toUpperCase(dataStr).matches(regex)) {
                    dataStr = dataStr.replaceAll("DATA_XML", "");
                }

                // The marker is removed before the split, so a value of just "DATA_XML" gives one
                // empty cell. split with limit −1 keeps trailing empty strings: "Name`Tel`" gives
                // three cells, the last one "", and that cell still counts toward the number of
                // rows.
                table_data1 = dataStr.split("`",-1);

                // RESULT_TEXT in any letter case means the second column's values come from the
                // result strings passed in, split by WMCommonUtil.splitResultData. If that returns
                // null, the array is made the same length as the first column and left full of
                // nulls, which the row loop prints as empty cells.
                if (WMCommonUtil.toUpperCase(dataStr2).equals("RESULT_TEXT")) {
                    table_data2 = WMCommonUtil.splitResultData(totalResultData,
                            tbRData);

                    if (table_data2 == null) {
                        table_data2 = new String[table_data1.length];
                    }
                } else {
                    if (WMCommonUtil.toUpperCase(dataStr2).matches(regex)) {
                        dataStr2 = dataStr2.replaceAll("DATA_XML", "");
                    }
                    table_data2 = dataStr2.split("`", -1);
                }

            } else {
                // CellCount goes up once per entry, in step with tableloop, because every entry
                // takes this branch. So cell list CellCount and getCellDataListSize(tableloop)
                // always refer to the same entry. Once the data model runs out of cell lists, the
                // next entry reaches the break.
                if (CellCount < DataModel.getDataCellCount()) {
                    ArrayList<String> mCellData =  DataModel
                            .getCellDataList().get(CellCount);
                    CellCount++;

                    if ((WMCommonUtil.toUpperCase(dataStr).matches(regex)) && (WMCommonUtil.toUpperCase(dataStr2).matches(regex))) {
                        int cellListSize = DataModel
                                .getCellDataListSize(tableloop);
                        table_data1 = new String[cellListSize];
                        table_data2 = new String[cellListSize];
                        // When both columns carry the DATA_XML marker, each cell entry is split on
                        // ';' into up to three columns. This is the one branch that fills
                        // table_data3 from the data; every other path gives it empty cells below.
                        table_data3 = new String[cellListSize];

                        // Example: a cell "A;B" gives column 1 "A", column 2 "B" and column 3 "".
                        // A cell "A;B;C" fills all three columns. A cell with no ';' fills only
                        // column 1 and leaves the other two empty.
                        for (int table1idx = 0; table1idx < cellListSize; table1idx++) {
                            table_data1[table1idx] = mCellData.get(table1idx)
                                    .split(";", -1)[0];
                            String[] temp = mCellData.get(table1idx).split(
                                    ";", -1);
                            if (temp.length > 1) {
                                table_data2[table1idx] = temp[1];
                            } else {
                                table_data2[table1idx] = "";
                            }
                            if (temp.length > 2) {
                                table_data3[table1idx] = temp[2];
                            } else {
                                table_data3[table1idx] = "";
                            }

                        }

                    } else {

                        // When only one column has the marker, that column takes the whole cell
                        // list unchanged, with no ';' split, and the other column is split on
                        // backticks. When neither column has the marker, both are split from the
                        // template strings, even though a cell list was still used up.
                        if (WMCommonUtil.toUpperCase(dataStr).matches(regex)) {
                            table_data1 = mCellData
                                    .toArray(new String[mCellData.size()]);

                        } else {
                            table_data1 = dataStr.split("`", -1);
                        }

                        if (WMCommonUtil.toUpperCase(dataStr2).matches(regex)) {
                            table_data2 = mCellData
                                    .toArray(new String[mCellData.size()]);
                        } else {
                            table_data2 = dataStr2.split("`", -1);
                        }
                    }
                } else {
                    // Reached once the data model has fewer cell lists than dataMaxCnt. The
                    // caption built at the top of this iteration is thrown away without being
                    // added.
                    break;
                }

            }

            // The number of rows is the length of the longer of the first two columns.
            // table_Chanage is set when column 2 is longer. In that case, column 1 and column 3
            // cells past the end of their arrays print empty, and rows 0 and 1 are not bold.
            // Example: 2 cells in column 1 and 4 in column 2 give 4 rows with the flag set.
            int maxTableLength = table_data1.length;
            boolean table_Chanage = false;
            if (table_data2.length > maxTableLength) {
                table_Chanage = true;
                maxTableLength = table_data2.length;
            }
            // Column 3 only gets data from the ';' split. In every other case it is sized to the
            // row count and filled with "", so indexing it by row stays in range and never prints
            // null.
            if (table_data3 == null) {
                table_data3 = new String[maxTableLength];
                Arrays.fill(table_data3, "");
            }

            /////////////////웹뷰

            final WebView webView = new WebView(mContext.getApplicationContext());


            // The WebView is 288 dp wide inside the 293 dp area, and its height wraps the content.
            // Given setMargins' left, top, right, bottom order, it has 13 dp above and below and
            // nothing at the sides.
            int webWidth = DisplayUtil.dipToPixel(mContext,  288);

            LinearLayout.LayoutParams webParams = new LinearLayout.LayoutParams(
                    webWidth, ViewGroup.LayoutParams.WRAP_CONTENT, 0);


            ViewGroup.MarginLayoutParams p3 = new ViewGroup.MarginLayoutParams(webParams);
            int margin_top =  DisplayUtil.dipToPixel(mContext,  0);
            int margin_left =  DisplayUtil.dipToPixel(mContext,  13);
            int margin_right =  DisplayUtil.dipToPixel(mContext,  0);
            int margin_bottom =  DisplayUtil.dipToPixel(mContext,  13);
            p3.setMargins(margin_top, margin_left, margin_right,
                    margin_bottom);

            webView.setLayoutParams(new LinearLayout.LayoutParams(p3));

            StringBuffer sb = new StringBuffer();
            sb.append("<html><meta http-equiv='Content-Type' name='viewport' content='text/html; charset=UTF-8, width=device-width, initial-scale=1.0, maximum-scale=3.5, minimum-scale=0.5, user-scalable=yes, target-densitydpi=medium-dpi' /><body>");

            sb.append("<table  cellpadding='5' cellspacing='0' align='center' "
                            + "border='1' bordercolor='#ffffff' style='word-break:break-all; margin-top: 0px; margin-bottom: 0px;'");


            // 테이블 width ... 지금은 기본값으로 해놓은다.
            sb.append(" width='100%'");

            sb.append(">");
            sb.append("<tbody>");
            // In this layout, row colours are read at the entry's own index. Title colours always
            // come from index 0, so every table shares them.
            String color_row_bg_1 = mXmlModel
                    .getRowBackColor1(tableloop);
            String color_row_bg_2 = mXmlModel
                    .getRowBackColor2(tableloop);

            String color_row_ft_1 = mXmlModel
                    .getRowFontColor1(tableloop);
            String color_row_ft_2 = mXmlModel
                    .getRowFontColor2(tableloop);

            String color_title_bg_1 = mXmlModel
                    .getTableTitleBackColor(0);

            String color_title_ft_1 = mXmlModel
                    .getTableTitleFontColor(0);

            //미기입시 기본값주기
            orderColor:
            {
                // Only the four row colours get grey defaults. The title colours have no default,
                // and an empty value goes into the bgcolor and font color attributes as it is.
                if(WMCommonUtil.isEmpty(color_row_ft_1)) color_row_ft_1 = "#4a4a4a";
                if(WMCommonUtil.isEmpty(color_row_ft_2)) color_row_ft_2 = "#4a4a4a";
                if(WMCommonUtil.isEmpty(color_row_bg_1)) color_row_bg_1 = "#e7e7e7";
                if(WMCommonUtil.isEmpty(color_row_bg_2)) color_row_bg_2 = "#dedede";
            }


            // Row layout depends on k. Row 0 has a 25% title cell and an 80% cell spanning two
            // columns. Row 1 has a 50% title cell spanning two columns and a 50% title-coloured
            // cell. Every later row has three cells at 25%, 50% and 25%, with font colour 2 on odd
            // k and font colour 1 on even k. The two <tr> strings differ only in spacing.
            for (int k = 0; k < maxTableLength; k++) {
                if (k != 0 && k % 2 != 0) {
                    sb.append("<tr  align='center'>");
                } else {
                    sb.append("<tr align='center'>");
                }

                // Cell height in pixels; it is the same for every row. Below density 3.0 it is 35
                // px converted to dp and back to pixels. At 3.0 or above, 35 / density × 1.3
                // (about 15.17 at density 3.0) goes through DisplayUtil.decimalScale with
                // arguments 0 and 2 before it is converted to pixels.
                final float value = mContext.getResources().getDisplayMetrics().density;
                int convertDpHeight;
                if (value < 3.0f){
                    convertDpHeight = DisplayUtil.pixelToDip(mContext,  35);

                } else {
                    convertDpHeight = DisplayUtil.decimalScale(35f / value * 1.3f, 0, 2);
                }
                int convertPixelHeight = DisplayUtil.dipToPixel(mContext, convertDpHeight);
                if (k == 1) {
                    sb.append("<td width='50%' bgcolor='" + color_title_bg_1
                            + "' height='"+convertPixelHeight+"' colspan='2' >");
                } else if (k == 0) {
                    sb.append("<td width='25%' bgcolor='" + color_title_bg_1
                            + "'  height='"+convertPixelHeight+"'>");
                } else {
                    sb.append("<td width='25%' bgcolor='" + color_row_bg_1
                            + "'  height='"+convertPixelHeight+"'>");
                }

                // The font colour for the first cell follows the row. Rows 0 and 1 use the title
                // font colour, later odd rows use row font colour 2, and later even rows use row
                // font colour 1. The size attribute is whatever WMCommonUtil.getDensity returns
                // for the activity.
                if (k != 0 && k % 2 != 0) {
                    if(k == 1 || k == 0){
                        sb.append("<font color='" + color_title_ft_1 + "' size="
                                + WMCommonUtil.getDensity(activity) + ">");
                    }else {
                        sb.append("<font color='" + color_row_ft_2 + "' size="
                                + WMCommonUtil.getDensity(activity) + ">");
                    }
                } else {
                    if (k == 0) {
                        sb.append("<font color='" + color_title_ft_1 + "' size="
                                + WMCommonUtil.getDensity(activity) + ">");
                    } else {
                        sb.append("<font color='" + color_row_ft_1 + "' size="
                                + WMCommonUtil.getDensity(activity) + ">");
                    }
                }

                // Column 1 text. With table_Chanage set, rows past column 1's length print empty.
                // Without it, column 1 is at least as long as the row count, so the index is
                // always in range, and rows 0 and 1 are bold.
                if (table_Chanage) {
                    // table data 1 길이가 작을경우.
                    if (k + 1 > table_data1.length) {
                        sb.append("");
                    } else {
                        sb.append(table_data1[k]);
                    }
                } else {

                    if (k == 0 || k == 1) {
                        sb.append("<b>" + table_data1[k] + "</b>");
                    } else {
                        sb.append(table_data1[k]);
                    }

                }

                sb.append("</font>");
                sb.append("</td>");

                // Second cell. In row 0 it spans the two remaining columns with row background 1.
                // In row 1 it uses the title background. Later rows use row background 2.
                if (k == 0) {
                    sb.append("<td width='80%' bgcolor='" + color_row_bg_1
                            + "' height='" + convertPixelHeight + "' colspan='2' >");

                } else if (k == 1) {
                    sb.append("<td width='50%' bgcolor='" + color_title_bg_1
                            + "' height='" + convertPixelHeight + "'>");

                } else {
                    sb.append("<td width='50%' bgcolor='" + color_row_bg_2
                            + "' height='"+convertPixelHeight+"'>");
                }

                if (k != 0 && k % 2 != 0) {
                    if (k == 1) {
                        sb.append("<font color='" + color_title_ft_1
                                + "' size=" + WMCommonUtil.getDensity(activity) + ">");
                    } else {
                        sb.append("<font color='" + color_row_ft_2
                                + "' size=" + WMCommonUtil.getDensity(activity) + ">");
                    }
                } else {
                    sb.append("<font color='" + color_row_ft_1 + "' size="
                            + WMCommonUtil.getDensity(activity) + ">");
                }

                String table2_str = "";
                // Column 2 can be shorter than the row count when column 1 is longer, or can hold
                // nulls after a failed result split. Both cases print as an empty string.
                if (k < table_data2.length && table_data2[k] != null) {
                    table2_str = table_data2[k];
                }

                // Dashes are removed only for the check. If isTelNumber accepts "02-123-4567" as
                // 021234567, the cell becomes a tel: link that shows and dials the dashed form. A
                // tel link starts with "<a", so the http check that follows cannot wrap it a
                // second time.
                if (WMCommonUtil.isTelNumber(table2_str
                        .replaceAll("-", ""))) {
                    table2_str = String.format(
                            "<a href='tel:%s'>%s</a>", table2_str,
                            table2_str);
                }
                // A value that starts with http: or https: becomes a link whose visible text is
                // the fixed label instead of the address. The WebViewClient set below opens these
                // links in another app.
                if (table2_str.startsWith("http:")
                        || table2_str.startsWith("https:")) {

                    table2_str = String.format("<a href='%s'>%s</a>",
                            table2_str, "상세보기");

                }

                // With table_Chanage set, column 2 prints for every row. Otherwise it prints only
                // while k is within column 3's length, which the padding above makes equal to the
                // row count or to the ';' split length; row 1 is bold.
                if (table_Chanage) {
                    sb.append(table2_str);
                } else {
                    if (k + 1 > table_data3.length) {
                        sb.append("");
                    } else {

                        if  (k == 1) {
                            sb.append("<b>" + table2_str + "</b>");
                        } else {
                            sb.append(table2_str);
                        }
                    }
                }

                sb.append("</font>");
                sb.append("</td>");

                // Rows 0 and 1 have no third cell. From row 2 on, column 3 is printed, and its
                // bounds are checked only when table_Chanage is set, because otherwise column 3 is
                // exactly as long as the row count.
                if (k != 0 && k != 1) {

                    sb.append("<td width='25%' bgcolor='" + color_row_bg_1
                            + "' height='"+convertPixelHeight+"'>");
                    if (k != 0 && k % 2 != 0) {
                        sb.append("<font color='" + color_row_ft_2
                                + "' size=" + WMCommonUtil.getDensity(activity) + ">");
                    } else {
                        sb.append("<font color='" + color_row_ft_1
                                + "' size=" + WMCommonUtil.getDensity(activity) + ">");
                    }
                    if (table_Chanage) {
                        if (k + 1 > table_data3.length) {
                            sb.append("");
                        } else {
                            sb.append(table_data3[k]);
                        }
                    } else {
                        sb.append(table_data3[k]);
                    }
                    sb.append("</font>");
                    sb.append("</td>");
                }

                sb.append("</tr>");

            }

            sb.append("</tbody>").append("</table>")
                    .append("</body></html>");

            // Ideographic full-width spaces (U+3000) and replacement characters (U+FFFD) are
            // removed from the whole page. Then any literal backslash-n left in cell text becomes
            // <br>, as it does for the captions.
            String body = sb.toString()
                    .replaceAll("\u3000", "");
            body = body.replaceAll("\uFFFD","");
            String bodyX = body.replaceAll("\\\\n", "<br>");

            // The page is loaded as UTF-8 HTML with base URL about:blank; the empty last argument
            // is the history URL.
            webView.loadDataWithBaseURL("about:blank", bodyX,
                    "text/html", "utf-8", "");

            // The background is transparent, so li_table_contents' background image shows through
            // behind the table. The table itself shows no scroll bars or overscroll effect and
            // takes no focus.
            webView.setBackgroundColor(Color.TRANSPARENT);

            webView.setVerticalScrollBarEnabled(false);
            webView.setHorizontalScrollBarEnabled(false);
            webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            webView.setFocusable(false);

            // Every link tap is caught here. mailto:, geo: and tel: open through ACTION_VIEW with
            // the parsed URI, http: and https: through ACTION_VIEW with the URI as its data, and
            // any other scheme does nothing. The activity is started from mContext, the caller's
            // context, not the application context the WebView was made with. A RuntimeException
            // from startActivity, such as ActivityNotFoundException, is caught and ignored.
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view,
                                                        String url) {
                    try {
                        if (url.startsWith("mailto:")
                                || url.startsWith("geo:")
                                || url.startsWith("tel:")) {
                            Intent intent = new Intent(
                                    Intent.ACTION_VIEW, Uri.parse(url));
                            mContext.startActivity(intent);

                        } else if (url.startsWith("http:")

                                || url.startsWith("https:")) {
                            Intent intent = new Intent(
                                    Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(url));

                            mContext.startActivity(intent);

                        }
                    } catch (RuntimeException ex) {
                    }
                    // Returning true for every URL means the WebView never leaves the generated
                    // table page.
                    return true;
                }
            });

            WebSettings settings = webView.getSettings();

            // The wide viewport lets the page's viewport meta tag apply, and overview mode zooms
            // out to the content width. setInitialScale takes a percentage, so 1 asks for the
            // lowest zoom the WebView allows.
            settings.setLoadWithOverviewMode(true);
            settings.setUseWideViewPort(true);
            webView.setInitialScale(1);

            // The caption is added before the table, so each caption sits directly above its own
            // table. Entries past the caption count add only the table.
            if (txtMaxCnt > tableloop) {
                li_scrollview.addView(text);
            }
            li_scrollview.addView(webView);
        }

        ScrollView sv = null;
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The ScrollView is inflated from the app's layout resource named activity_scrollview,
        // looked up by name through getResourseIdByName. That layout must exist and have a
        // ScrollView at its root, or the cast fails.
        sv = (ScrollView) inflater.inflate(
                WMCommonUtil.getResourseIdByName(mContext.getPackageName(), "layout",
                        "activity_scrollview"), null);
        sv.setScrollbarFadingEnabled(false);

        // The ScrollView is 6 dp shorter than the area that holds it. With two buttons its height
        // is dipToPixel(470) − 2 × dipToPixel(61) − 2 × dipToPixel(13) − dipToPixel(6).
        int setHeight2 = linearHeight -  DisplayUtil.dipToPixel(mContext,  6);
        sv.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, setHeight2, 0));
        sv.addView(li_scrollview);

        li_table_contents.addView(sv);
        ///////////////////////////////////////////////////////////////합치기/////////////////////////////////

        contentLayout.addView(li_table_contents);
        // The table area was added just before the button column, so the buttons sit below the
        // tables.
        contentLayout.addView(li_button);


        // The listener is attached last, after every button has been added to li_button.
        WMCommonUtil.setOnclickListener(li_button, mClickListener);
    }

    /**
     * Builds the same view tree with the same row rules as displayTemplateNormal, with three
     * differences. The loop count starts from the data model's cell-list count instead of the
     * table count. Every entry reads its content strings and row colours from template index 0.
     * The WebView's bottom margin comes from the template's table line height. DataModel must be
     * non-null, since its count is read before the loop; displayTempalte makes sure of that.
     */
    public void displayTemplateVariable(Context mContext, View totalLayout,
            TemplateXMLModel mXmlModel, DataXMLModel DataModel,
            View.OnClickListener mClickListener, String mSiteDir,String totalResultData, String tbRData, boolean xmlFlag, Activity activity) {
        LinearLayout contentLayout = (LinearLayout) totalLayout;
        contentLayout.setGravity(Gravity.CENTER_HORIZONTAL);

        int maxHeight = DisplayUtil.dipToPixel(mContext, 470);
        ///////////////////////////////////////////////////////////////리니어2 button layout/////////////////////////////////////////////////////////////////////////
        int btnCnt = mXmlModel.getButtonCount();

        int btnSingleHeight = DisplayUtil.dipToPixel(mContext, 61);
        int btnHeight = btnSingleHeight * btnCnt;

        LinearLayout li_button = new LinearLayout(mContext);
        li_button.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, 0));

        li_button.setOrientation(LinearLayout.VERTICAL);
        li_button.setGravity(Gravity.CENTER_HORIZONTAL);

        ///////////////////////////////////////////////////////////////버튼/////////////////////////////////////////////////////////
        for (int i = 0; i < btnCnt; i++) {

            Button mButton = new Button(mContext);

            //////////////////버튼 레이아웃/////////////////
            int btnWidth = DisplayUtil.dipToPixel(mContext, 293);
            int btnLayoutHeight = DisplayUtil.dipToPixel(mContext, 47);

            LinearLayout.LayoutParams btnParams = new LinearLayout.LayoutParams(
                    btnWidth, btnLayoutHeight, 0);

            ViewGroup.MarginLayoutParams p = new ViewGroup.MarginLayoutParams(btnParams);
            int marTop_value = DisplayUtil.dipToPixel(mContext, 0);
            int marBottom_value = DisplayUtil.dipToPixel(mContext, 0);
            int marleft_value = DisplayUtil.dipToPixel(mContext, 0);
            int marright_value = DisplayUtil.dipToPixel(mContext, 15);

            if (i == 0) {
                marTop_value = DisplayUtil.dipToPixel(mContext, 13);
            }

            p.setMargins(marleft_value, marTop_value, marBottom_value,
                    marright_value);

            mButton.setLayoutParams(new LinearLayout.LayoutParams(p));
            mButton.setId(i);

            String on_image = mXmlModel.getButtonOnImge(i);
            String off_image = mXmlModel.getButtonOffImge(i);

            if (WMCommonUtil.isNotEmpty(on_image)
                    && WMCommonUtil.isNotEmpty(off_image)) {
                Drawable a = WMCommonUtil.setUserImg(mSiteDir, mContext.getContentResolver(), on_image,
                        mContext.getResources());
                Drawable b = WMCommonUtil.setUserImg(mSiteDir, mContext.getContentResolver(), off_image,
                        mContext.getResources());
                WMCommonUtil.setBackground(mButton, WMCommonUtil.changeDrawable(
                        a, b));
            } else {
                if (WMCommonUtil.isNotEmpty(off_image)) {
                    Drawable a = WMCommonUtil.setUserImg(mSiteDir, mContext.getContentResolver(), off_image,
                            mContext.getResources());
                    a.setColorFilter(0xff959595, PorterDuff.Mode.MULTIPLY);

                    WMCommonUtil.setBackground(mButton, WMCommonUtil.changeDrawable(
                            a, WMCommonUtil.setUserImg(mSiteDir, mContext.getContentResolver(), off_image,
                                    mContext.getResources())));

                }
            }


            mButton.setText(mXmlModel.getButtonText(i));
            mButton.setTextColor(WMCommonUtil.convertColorResource(mXmlModel
                    .getButtonTextColor(i)));
            if (WMCommonUtil.isNotEmpty(mXmlModel.getButtonTextSize(i))) {
                mButton.setTextSize(Integer.parseInt(mXmlModel
                        .getButtonTextSize(i)));
            }

            li_button.addView(mButton);
        }

        ///////////////////////////////////////////////////////////////리니어1 /////////////////////////////////////////////////////////

        int li2Height = DisplayUtil.dipToPixel(mContext, 13);

        int linearHeight = maxHeight - btnHeight - li2Height;

        LinearLayout li_table_contents = new LinearLayout(mContext);

        ///////////////////////////////////////리니어1 레이아웃//////////////////////////////////////////

        int linearWidth = DisplayUtil.dipToPixel(mContext, 293);
        int linearHeighDivide = DisplayUtil.dipToPixel(mContext, 13);
        linearHeight = linearHeight - linearHeighDivide;
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
                linearWidth, linearHeight, 0);

        ViewGroup.MarginLayoutParams p1 = new ViewGroup.MarginLayoutParams(linearParams);
        p1.setMargins(0, DisplayUtil.dipToPixel(mContext, 13), 0, 0);

        li_table_contents.setLayoutParams(new LinearLayout.LayoutParams(p1));
        li_table_contents.setOrientation(LinearLayout.VERTICAL);
        li_table_contents.setGravity(Gravity.CENTER_HORIZONTAL);
        String bg_liner = mXmlModel.getInputLayouttBackground();

        if (WMCommonUtil.isNotEmpty(bg_liner)) {
            Drawable a = WMCommonUtil.setUserImg(mSiteDir, mContext.getContentResolver(), bg_liner,
                    mContext.getResources());
            WMCommonUtil.setBackground(li_table_contents, a);
        }

        ///////////////////////리니어2 - scrollview layout//////////////////////////////
        LinearLayout li_scrollview = new LinearLayout(mContext);
        li_scrollview.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, 0));

        li_scrollview.setOrientation(LinearLayout.VERTICAL);
        li_scrollview.setGravity(Gravity.CENTER_HORIZONTAL);


        int tableCount = mXmlModel.getTableCount();
        int txtMaxCnt = mXmlModel.getTextViewCount();
        mXmlModel.getServiceCode();
        // Example: 4 cell lists, 3 tables and 2 captions give 4 entries. 4 cell lists, 2 tables
        // and 3 captions give 3, because the caption count replaces the cell count whenever it is
        // larger than the table count, even when it is smaller than the cell count. With no cell
        // lists and no more captions than tables, nothing is drawn.
        int dataMaxCnt = DataModel.getDataCellCount();

        if (tableCount < txtMaxCnt) {
            dataMaxCnt = txtMaxCnt;
        }
        int CellCount = 0;


        String regex = String.format(".*%s.*",
                "DATA_XML");


        for (int tableloop = 0; tableloop < dataMaxCnt; tableloop++) {
            TextView text = new TextView(mContext);
            if (txtMaxCnt > tableloop) {
                String bg_view = mXmlModel.getTextViewBackground(tableloop);
                int setWidth = DisplayUtil.dipToPixel(mContext, 277);
                if(WMCommonUtil.isNotEmpty(mXmlModel.getTextViewContent(tableloop))){ //내용이 있으면 가로 계산
                    setWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
                }

                int setHeight = DisplayUtil.dipToPixel(mContext, 47);

                LinearLayout.LayoutParams txtparam = new LinearLayout.LayoutParams(
                        setWidth, setHeight, 0);

                ViewGroup.MarginLayoutParams p2 = new ViewGroup.MarginLayoutParams(txtparam);
                int margin_top = DisplayUtil.dipToPixel(mContext, 0);
                int margin_left = DisplayUtil.dipToPixel(mContext, 13);
                int margin_right = DisplayUtil.dipToPixel(mContext, 0);
                int margin_bottom = DisplayUtil.dipToPixel(mContext, 13);
                p2.setMargins(margin_top, margin_left, margin_right,
                        margin_bottom);

                if (WMCommonUtil.isNotEmpty(bg_view)) {
                    Drawable b = WMCommonUtil.setUserImg(mSiteDir, mContext.getContentResolver(), bg_view,
                            mContext.getResources());
                    WMCommonUtil.setBackground(text, b);
                }

                text.setLayoutParams(new LinearLayout.LayoutParams(p2));
                text.setGravity(Gravity.CENTER);

                String str = mXmlModel.getTextViewContent(tableloop).replaceAll("\\\\n", "<br>");
                text.setTypeface(Typeface.MONOSPACE);
                text.setText(Html.fromHtml(WMCommonUtil.setHtml(str)), TextView.BufferType.SPANNABLE);


                text.setTextColor(WMCommonUtil.convertColorResource(mXmlModel
                        .getTextViewColor(tableloop)));

                if (WMCommonUtil.isNotEmpty(mXmlModel.getTextViewSize(tableloop))) {
                    text.setTextSize(Integer.parseInt(mXmlModel
                            .getTextViewSize(tableloop)));
                }
            }

            // Index 0 is used for every entry, so all tables share one pair of column templates.
            // With the data-XML flag, only the cell lists differ from entry to entry; without it,
            // every entry repeats the same table.
            String dataStr = mXmlModel
                    .getContent1(0);
            String dataStr2 = mXmlModel
                    .getContent2(0);

            String[] table_data1 = null;
            String[] table_data2 = null;
            String[] table_data3 = null;

            if (!xmlFlag || DataModel == null) {

                if (WMCommonUtil.toUpperCase(dataStr).matches(regex)) {
                    dataStr = dataStr.replaceAll("DATA_XML", "");
                }

                table_data1 = dataStr.split("`", -1);

                if (WMCommonUtil.toUpperCase(dataStr2).equals("RESULT_TEXT")) {
                    table_data2 = WMCommonUtil.splitResultData(totalResultData,
                            tbRData);

                    if (table_data2 == null) {
                        table_data2 = new String[table_data1.length];
                    }
                } else {
                    if (WMCommonUtil.toUpperCase(dataStr2).matches(regex)) {
                        dataStr2 = dataStr2.replaceAll("DATA_XML", "");
                    }
                    table_data2 = dataStr2.split("`", -1);
                }

            } else {
                if (CellCount < DataModel.getDataCellCount()) {
                    ArrayList<String> mCellData = DataModel
                            .getCellDataList().get(CellCount);
                    CellCount++;

                    // Same three-way ';' split as displayTemplateNormal; table_data3 takes data in
                    // this branch alone.
                    if ((WMCommonUtil.toUpperCase(dataStr).matches(regex)) && (WMCommonUtil.toUpperCase(dataStr2).matches(regex))) {
                        int cellListSize = DataModel
                                .getCellDataListSize(tableloop);
                        table_data1 = new String[cellListSize];
                        table_data2 = new String[cellListSize];
                        table_data3 = new String[cellListSize];

                        for (int table1idx = 0; table1idx < cellListSize; table1idx++) {
                            table_data1[table1idx] = mCellData.get(table1idx)
                                    .split(";", -1)[0];
                            String[] temp = mCellData.get(table1idx).split(
                                    ";", -1);
                            if (temp.length > 1) {
                                table_data2[table1idx] = temp[1];
                            } else {
                                table_data2[table1idx] = "";
                            }
                            if (temp.length > 2) {
                                table_data3[table1idx] = temp[2];
                            } else {
                                table_data3[table1idx] = "";
                            }

                        }

                    } else {

                        if (WMCommonUtil.toUpperCase(dataStr).matches(regex)) {
                            table_data1 = mCellData
                                    .toArray(new String[mCellData.size()]);

                        } else {
                            table_data1 = dataStr.split("`", -1);
                        }

                        if (WMCommonUtil.toUpperCase(dataStr2).matches(regex)) {
                            table_data2 = mCellData
                                    .toArray(new String[mCellData.size()]);
                        } else {
                            table_data2 = dataStr2.split("`", -1);
                        }
                    }
                } else {
                    break;
                }

            }


            int maxTableLength = table_data1.length;
            boolean table_Chanage = false;
            if (table_data2.length > maxTableLength) {
                table_Chanage = true;
                maxTableLength = table_data2.length;
            }
            if (table_data3 == null) {
                table_data3 = new String[maxTableLength];
                Arrays.fill(table_data3, "");
            }

            /////////////////웹뷰

            final WebView webView = new WebView(mContext.getApplicationContext());


            int webWidth = DisplayUtil.dipToPixel(mContext, 288);

            LinearLayout.LayoutParams webParams = new LinearLayout.LayoutParams(
                    webWidth, ViewGroup.LayoutParams.WRAP_CONTENT, 0);


            ViewGroup.MarginLayoutParams p3 = new ViewGroup.MarginLayoutParams(webParams);
            int margin_top = DisplayUtil.dipToPixel(mContext, 0);
            DisplayUtil.dipToPixel(mContext, 13);
            int margin_right =DisplayUtil.dipToPixel(mContext, 0);
            DisplayUtil.dipToPixel(mContext, 13);
            // Bottom margin under each table: the template's table line height is parsed as an
            // integer and used as pixels, with no dp conversion. A null, empty or non-integer
            // value makes parseInt throw, and dipToPixel(13) is used instead. For example, "20"
            // gives 20 px, while "" or "20dp" gives dipToPixel(13).
            int line_height = 0;
            try{
                line_height = Integer.parseInt(mXmlModel.getTableLineHeight());
            }catch(Exception ex){
                line_height = DisplayUtil.dipToPixel(mContext, 13);
            }
            int margin_bottom = line_height;

            // The left, top and right margins are all 0 here, so the WebView sits right under its
            // caption, without the 13 dp top gap of the normal layout.
            p3.setMargins(margin_top, 0, margin_right,
                    margin_bottom);

            webView.setLayoutParams(new LinearLayout.LayoutParams(p3));

            StringBuffer sb = new StringBuffer();
            sb.append("<html><meta http-equiv='Content-Type' name='viewport' content='text/html; charset=UTF-8, width=device-width, initial-scale=1.0, maximum-scale=3.5, minimum-scale=0.5, user-scalable=yes, target-densitydpi=medium-dpi' /><body>");

            sb.append("<table  cellpadding='5' cellspacing='0' align='center' "
                            + "border='1' bordercolor='#ffffff' style='word-break:break-all; margin-top: 0px; margin-bottom: 0px;'");


            // 테이블 width ... 지금은 기본값으로 해놓은다.
            sb.append(" width='100%'");

            sb.append(">");
            sb.append("<tbody>");
            // Row colours also come from index 0, so every table in this layout uses the same
            // colours.
            String color_row_bg_1 = mXmlModel
                    .getRowBackColor1(0);
            String color_row_bg_2 = mXmlModel
                    .getRowBackColor2(0);

            String color_row_ft_1 = mXmlModel
                    .getRowFontColor1(0);
            String color_row_ft_2 = mXmlModel
                    .getRowFontColor2(0);

            String color_title_bg_1 = mXmlModel
                    .getTableTitleBackColor(0);

            String color_title_ft_1 = mXmlModel
                    .getTableTitleFontColor(0);

            //미기입시 기본값주기
            orderColor:
            {
                if(WMCommonUtil.isEmpty(color_row_ft_1)) color_row_ft_1 = "#4a4a4a";
                if(WMCommonUtil.isEmpty(color_row_ft_2)) color_row_ft_2 = "#4a4a4a";
                if(WMCommonUtil.isEmpty(color_row_bg_1)) color_row_bg_1 = "#e7e7e7";
                if(WMCommonUtil.isEmpty(color_row_bg_2)) color_row_bg_2 = "#dedede";
            }


            for (int k = 0; k < maxTableLength; k++) {
                if (k != 0 && k % 2 != 0) {
                    sb.append("<tr  align='center'>");
                } else {
                    sb.append("<tr align='center'>");
                }

                // Row height is calculated the same way as in the normal layout, so it does not
                // change from row to row.
                final float value = mContext.getResources().getDisplayMetrics().density;
                int convertDpHeight;
                if (value < 3.0f){
                    convertDpHeight = DisplayUtil.pixelToDip(mContext,  35);

                } else {
                    convertDpHeight = DisplayUtil.decimalScale(35f / value * 1.3f, 0, 2);
                }
                int convertPixelHeight = DisplayUtil.dipToPixel(mContext, convertDpHeight);
                if (k == 1) {
                    sb.append("<td width='50%' bgcolor='" + color_title_bg_1
                            + "' height='"+convertPixelHeight+"' colspan='2' >");
                } else if (k == 0) {
                    sb.append("<td width='25%' bgcolor='" + color_title_bg_1
                            + "'  height='"+convertPixelHeight+"'>");
                } else {
                    sb.append("<td width='25%' bgcolor='" + color_row_bg_1
                            + "'  height='"+convertPixelHeight+"'>");
                }

                if (k != 0 && k % 2 != 0) {
                    if(k == 1 || k == 0){
                        sb.append("<font color='" + color_title_ft_1 + "' size="
                                + WMCommonUtil.getDensity(activity) + ">");
                    }else {
                        sb.append("<font color='" + color_row_ft_2 + "' size="
                                + WMCommonUtil.getDensity(activity) + ">");
                    }
                } else {
                    if (k == 0) {
                        sb.append("<font color='" + color_title_ft_1 + "' size="
                                + WMCommonUtil.getDensity(activity) + ">");
                    } else {
                        sb.append("<font color='" + color_row_ft_1 + "' size="
                                + WMCommonUtil.getDensity(activity) + ">");
                    }
                }

                if (table_Chanage) {
                    // table data 1 길이가 작을경우.
                    if (k + 1 > table_data1.length) {
                        sb.append("");
                    } else {
                        sb.append(table_data1[k]);
                    }
                } else {

                    if (k == 0 || k == 1) {
                        sb.append("<b>" + table_data1[k] + "</b>");
                    } else {
                        sb.append(table_data1[k]);
                    }

                }

                sb.append("</font>");
                sb.append("</td>");

                if (k == 0) {
                    sb.append("<td width='80%' bgcolor='" + color_row_bg_1
                            + "' height='" + convertPixelHeight + "' colspan='2' >");

                } else if (k == 1) {
                    sb.append("<td width='50%' bgcolor='" + color_title_bg_1
                            + "' height='" + convertPixelHeight + "'>");

                } else {
                    sb.append("<td width='50%' bgcolor='" + color_row_bg_2
                            + "' height='"+convertPixelHeight+"'>");
                }

                if (k != 0 && k % 2 != 0) {
                    if (k == 1) {
                        sb.append("<font color='" + color_title_ft_1
                                + "' size=" + WMCommonUtil.getDensity(activity) + ">");
                    } else {
                        sb.append("<font color='" + color_row_ft_2
                                + "' size=" + WMCommonUtil.getDensity(activity) + ">");
                    }
                } else {
                    sb.append("<font color='" + color_row_ft_1 + "' size="
                            + WMCommonUtil.getDensity(activity) + ">");
                }

                String table2_str = "";
                if (k < table_data2.length && table_data2[k] != null) {
                    table2_str = table_data2[k];
                }

                if (WMCommonUtil.isTelNumber(table2_str
                        .replaceAll("-", ""))) {
                    table2_str = String.format(
                            "<a href='tel:%s'>%s</a>", table2_str,
                            table2_str);
                }
                if (table2_str.startsWith("http:")
                        || table2_str.startsWith("https:")) {

                    table2_str = String.format("<a href='%s'>%s</a>",
                            table2_str, "상세보기");

                }

                if (table_Chanage) {
                    sb.append(table2_str);
                } else {
                    if (k + 1 > table_data3.length) {
                        sb.append("");
                    } else {

                        if  (k == 1) {
                            sb.append("<b>" + table2_str + "</b>");
                        } else {
                            sb.append(table2_str);
                        }
                    }
                }

                sb.append("</font>");
                sb.append("</td>");

                if (k != 0 && k != 1) {

                    sb.append("<td width='25%' bgcolor='" + color_row_bg_1
                            + "' height='"+convertPixelHeight+"'>");
                    if (k != 0 && k % 2 != 0) {
                        sb.append("<font color='" + color_row_ft_2
                                + "' size=" + WMCommonUtil.getDensity(activity) + ">");
                    } else {
                        sb.append("<font color='" + color_row_ft_1
                                + "' size=" + WMCommonUtil.getDensity(activity) + ">");
                    }
                    if (table_Chanage) {
                        if (k + 1 > table_data3.length) {
                            sb.append("");
                        } else {
                            sb.append(table_data3[k]);
                        }
                    } else {
                        sb.append(table_data3[k]);
                    }
                    sb.append("</font>");
                    sb.append("</td>");
                }

                sb.append("</tr>");

            }

            sb.append("</tbody>").append("</table>")
                    .append("</body></html>");

            String body = sb.toString()
                    .replaceAll("\u3000", "");
            body = body.replaceAll("\uFFFD","");
            String bodyX = body.replaceAll("\\\\n", "<br>");

            webView.loadDataWithBaseURL("about:blank", bodyX,
                    "text/html", "utf-8", "");

            webView.setBackgroundColor(Color.TRANSPARENT);

            webView.setVerticalScrollBarEnabled(false);
            webView.setHorizontalScrollBarEnabled(false);
            webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            webView.setFocusable(false);

            // Links are handled the same way as in the normal layout: every URL is consumed, and
            // only mailto, geo, tel, http and https start an activity, using the context passed
            // in.
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view,
                                                        String url) {
                    try {
                        if (url.startsWith("mailto:")
                                || url.startsWith("geo:")
                                || url.startsWith("tel:")) {
                            Intent intent = new Intent(
                                    Intent.ACTION_VIEW, Uri.parse(url));
                            mContext.startActivity(intent);

                        } else if (url.startsWith("http:")

                                || url.startsWith("https:")) {
                            Intent intent = new Intent(
                                    Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(url));

                            mContext.startActivity(intent);

                        }
                    } catch (RuntimeException ex) {
                    }
                    return true;
                }
            });

            WebSettings settings = webView.getSettings();

            settings.setLoadWithOverviewMode(true);
            settings.setUseWideViewPort(true);
            webView.setInitialScale(1);

            // Entries past the caption count still get their table, drawn from the next cell list
            // when the data-XML flag is set.
            if (txtMaxCnt > tableloop) {
                li_scrollview.addView(text);
            }
            li_scrollview.addView(webView);
        }

        ScrollView sv = null;
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        sv = (ScrollView) inflater.inflate(
                WMCommonUtil.getResourseIdByName(mContext.getPackageName(), "layout",
                        "activity_scrollview"), null);
        sv.setScrollbarFadingEnabled(false);

        int setHeight2 = linearHeight - DisplayUtil.dipToPixel(mContext, 6);
        sv.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, setHeight2, 0));
        sv.addView(li_scrollview);

        li_table_contents.addView(sv);
        ///////////////////////////////////////////////////////////////합치기/////////////////////////////////

        contentLayout.addView(li_table_contents);
        contentLayout.addView(li_button);


        // As in the normal layout, the click listener is attached only after the loop has added
        // every button.
        WMCommonUtil.setOnclickListener(li_button, mClickListener);
    }


    /**
     * Installs a DefalutTemplateLayout built on this activity as the total layout and shows it,
     * then records template id "30". displayTempalte looks up view id 1 inside this layout, so
     * this method must run before it.
     */
    @Override
    public void templateInit() {
        getBaseInstance().setTotalLayout(new DefalutTemplateLayout(this));
        setContentView(getBaseInstance().getTotalLayout());
        getBaseInstance().setTemplateId("30");
    }

}
