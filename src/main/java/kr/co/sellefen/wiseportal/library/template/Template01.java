/*
 * Builds one Android template screen from a parsed template XML model and a list of data entries.
 * The lower-cased addons value picks the layout: loan cards with detail buttons, flexible01 cards
 * of titled key/value groups, numbered row lists (mybutton, mybutton_flexible), the ibksearch list
 * with a header and trailing buttons, or plain template buttons when addons is empty. templateInit
 * installs the total layout and registers for data changes. displayTempalte then fills the child
 * with id 1; onChangeData reruns it after clearing that child, and onSuccess reruns it once the
 * count of started image downloads falls back to zero. Row taps turn the row's tag into a packet
 * with WMCommonUtil.makePacket and send it through sendPacketMsg over the shared socket. For
 * ibksearch, onResume measures the rows once after layout.
 */
package kr.co.sellefen.wiseportal.library.template;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.MarginLayoutParams;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;

import kr.co.sellefen.wisemobile.common.BaseTemplateExecute;
import kr.co.sellefen.wisemobile.common.DownLoadFileTask;
import kr.co.sellefen.wisemobile.common.WMCommonUtil;
import kr.co.sellefen.wisemobile.common.WiseMobileSocket;
import kr.co.sellefen.wiseportal.library.ConnectErrorActivity;
import kr.co.sellefen.wiseportal.library.common.DisplayUtil;
import kr.co.sellefen.wiseportal.library.common.WMPCommon;
import kr.co.sellefen.wiseportal.library.common.WiseLog;
import kr.co.sellefen.wiseportal.library.layout.DefalutTemplateLayout;
import kr.co.sellefen.wiseportal.library.link.OnDownLoadListener;
import kr.co.sellefen.wiseportal.library.parser.DataXMLModel;
import kr.co.sellefen.wiseportal.library.parser.SiteInfoXMLModel;
import kr.co.sellefen.wiseportal.library.parser.TemplateXMLModel;

/**
 * Acts as both the screen and a callback target. DownLoadFileTaskDataXML reports data changes
 * through onChangeData, and each DownLoadFileTask started here reports back through onSuccess or
 * onFail. Both redraw paths call displayTempalte again on the same activity instance, which
 * re-reads the models from the base instance each time.
 */
public class Template01 extends BaseTemplate implements DownLoadFileTaskDataXML.ChangeDataListener, OnDownLoadListener {

    /**
     * Site folder taken from the base instance at the start of each draw. Image names from the
     * template and the data are resolved against it by WMCommonUtil.resourcePath and setUserImg,
     * and downloads are written for it.
     */
    String siteDir;

    /**
     * Number of download tasks started and not yet reported through onSuccess. Each executor()
     * call adds one and each onSuccess call removes one; the screen is redrawn when it comes back
     * to 0.
     */
    private int mDownLoadCnt = 0;

    /**
     * Data entries for the current draw, reassigned from the base instance on every
     * displayTempalte call; the method copies its data list before use.
     */
    DataXMLModel dataModel;

    /**
     * Template settings for the current draw. addons selects the layout branch, and the per-index
     * button getters (count, on/off image, text, text color, text size, action) style the buttons
     * and, in some layouts, the rows.
     */
    TemplateXMLModel xmlModel;

    /**
     * Becomes true once onResume has scheduled the ibksearch row measurements, so later resumes of
     * the same activity skip them.
     */
    private boolean isIbkSearch = false;

    /**
     * ibksearch rows; slot i-1 holds the row built from data entry i, because entry 0 is the
     * header. Read by onResume and getHeight.
     */
    private LinearLayout[] linearArray;

    /**
     * Label TextView of each ibksearch row, index-aligned with linearArray, so getHeight can read
     * the label's line count for the same row.
     */
    private TextView[] textArray;

    /**
     * Codes for the flexible01 title buttons. It starts as the data model's code list, and
     * displayTemplateflexible01 appends values found after "!$" while parsing; entry a1 becomes
     * the tag of title a1's button.
     */
    private ArrayList<String> sendCodeList = null;

    private static final String TAG = "Template01";

    /**
     * Builds the whole screen into the container with id 1. Views are created fresh and appended
     * on each call, so a caller that redraws a filled container has to clear it first, as
     * onChangeData does.
     */
    @Override
    public void displayTempalte() throws Exception {
        // The container is found by id 1 inside the total layout that templateInit installs, so
        // templateInit must run before this method.
        LinearLayout mTotalLayout = (LinearLayout) getBaseInstance().getTotalLayout().findViewById(1);

        xmlModel = getBaseInstance().getXmlModel();
        siteDir = getBaseInstance().getSiteDir();
        dataModel = getBaseInstance().getDataModel();

        // Works on a copy of the data entries, so changes to this list stay local to this draw.
        ArrayList<String> total_data_list = new ArrayList<String>();
        total_data_list.addAll(dataModel.getDataList());

        // linearContent gathers the template buttons that sit under the scroll area in the loan
        // layouts; flexible01 also receives it.
        LinearLayout linearContent = new LinearLayout(baseContext);
        LayoutParams lpLContent = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lpLContent.weight = 0;
        linearContent.setLayoutParams(lpLContent);
        linearContent.setOrientation(LinearLayout.VERTICAL);
        linearContent.setGravity(Gravity.CENTER_HORIZONTAL);

        // Lower-casing makes the addons match case-insensitive, so "IbkSearch" and "ibksearch"
        // choose the same branch.
        String addons = xmlModel.getAddons().toLowerCase();
        if (addons.equals("flexible01")) {
            // sendCodeList refers to the list returned by getCodeDataList;
            // displayTemplateflexible01 reads titles' codes from it by index and appends to it.
            sendCodeList = dataModel.getCodeDataList();
        }

        if (addons.equals("ibksearch")) {
            // One slot per data entry after header entry 0, so 5 entries give 4 rows. An empty
            // data list gives length -1 and throws NegativeArraySizeException.
            linearArray = new LinearLayout[dataModel.getDataList().size() - 1];
            textArray = new TextView[dataModel.getDataList().size() - 1];
        }

        // The four loanbutton variants share one card layout and differ only in which ';' fields
        // land in which rows.
        if (addons.equals("loanbutton4") || addons.equals("loanbutton1") || addons.equals("loanbutton2") || addons.equals("loanbutton3")) {

            ArrayList<String> sendCodeListII = new ArrayList<String>();
            sendCodeListII.addAll(dataModel.getCodeDataList());

            ArrayList<String> imageArrayList = new ArrayList<String>();

            HashSet<String> imageSet = new HashSet<String>(imageArrayList);
            ArrayList<String> imageList = new ArrayList<String>(imageSet);

            String phone_number = getBaseInstance().getPhoneNumber();
            final SiteInfoXMLModel siteModel = getSiteInfoXmlModel(getBaseInstance().getSiteDir());

            if (imageList.size() > 0) {
                BaseTemplateExecute.showDialog();

                WiseLog.d(TAG, "===== DATA_XML 없는 이미지 개수 : " + imageList.size());

                int otherCnt = 0;

                otherCnt = imageList.size() % 10;
                if ((imageList.size() / 10) > 0) {
                    int ccI = 0;
                    for (int ci = 0; ci < 10; ci++) {
                        ArrayList<String> imageArrayList2 = new ArrayList<String>();
                        if ((imageList.size() / 10) > 0) {
                            for (int m = 0; m < (imageList.size() / 10); m++) {
                                WiseLog.e(TAG, "dd2 " + imageList.get(((imageList.size() / 10) * 10) + otherCnt - 1));
                                imageArrayList2.add(imageList.get(ccI));
                                ccI++;
                                if (otherCnt != 0) {
                                    WiseLog.d(TAG, "otherCnt = " + ((imageList.size() / 10) * 10 + otherCnt));
                                    WiseLog.e(TAG, "dd " + imageList.get(((imageList.size() / 10) * 10) + otherCnt - 1));
                                    imageArrayList2.add(imageList.get(((imageList.size() / 10) * 10) + otherCnt - 1));
                                    otherCnt = otherCnt - 1;
                                }

                            }
                        }
                        DownLoadFileTask dataDown = new DownLoadFileTask(this, this, phone_number, siteModel.getSiteIp(), siteModel.getSiteUpdatePort(), siteDir, imageArrayList2, "1");
                        dataDown.executor();
                        mDownLoadCnt++;

                    }

                } else {
                    for (int m = 0; m < imageList.size(); m++) {
                        ArrayList<String> imageArrayList2 = new ArrayList<String>();
                        imageArrayList2.add(imageList.get(m));
                        WiseLog.e(TAG, "ss " + imageList.get(m));
                        DownLoadFileTask dataDown = new DownLoadFileTask(this, this, phone_number, siteModel.getSiteIp(), siteModel.getSiteUpdatePort(), siteDir, imageArrayList2, "1");
                        dataDown.executor();
                        mDownLoadCnt++;

                    }

                }

            } else {

                // Each data entry becomes one list_item_3 card in linearData, which is later
                // wrapped in a scroll view.
                int dataSize = total_data_list.size();
                int scrollH = 0, layoutH = 0;
                LinearLayout linearData = new LinearLayout(baseContext);

                // When the template has buttons, the list area gets a fixed height so the buttons
                // placed under it stay on screen; without buttons the list fills its parent.
                if (xmlModel.getButtonCount() > 0) {
                    layoutH = WMCommonUtil.dipToPixel(baseContext, 61);

                    // scrollH is the pixel size of 470dp less that of 61dp per button. With 2
                    // buttons it matches about 470 - 122 = 348dp.
                    scrollH = WMCommonUtil.dipToPixel(baseContext, 470) - layoutH * xmlModel.getButtonCount();

                    LayoutParams lpscroll = new LayoutParams(LayoutParams.MATCH_PARENT, scrollH, 0);
                    linearData.setLayoutParams(lpscroll);
                    WiseLog.e(TAG, "xmlModel.getButtonCount()>0");

                } else {
                    WiseLog.e(TAG, "xmlModel.getButtonCount()=<0");
                    LayoutParams lpscroll2 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 0);
                    linearData.setLayoutParams(lpscroll2);

                }
                linearData.setOrientation(LinearLayout.VERTICAL);
                linearData.setGravity(Gravity.CENTER_HORIZONTAL);

                for (int i = 0; i < dataSize; i++) {

                    String packageName = baseContext.getApplicationContext().getPackageName();
                    // The item layout and each child id are resolved by name through
                    // WMPCommon.getResourseIdByName against the app's package, so list_item_3 and
                    // the ids used below must exist under those names.
                    LinearLayout itemLayout = (LinearLayout) ((LayoutInflater) baseContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                            .inflate(WMPCommon.getResourseIdByName(packageName, "layout", "list_item_3"), null);

                    // Every card is 293dp wide with a 13dp bottom margin. Only the first card gets
                    // a 20dp top margin, which sets the list off from the top edge.
                    int lwPixel = WMCommonUtil.dipToPixel(baseContext, 293);
                    WMCommonUtil.dipToPixel(baseContext, 600);
                    LayoutParams lpitemtemp = new LayoutParams(lwPixel, LayoutParams.WRAP_CONTENT, 0);
                    MarginLayoutParams lpitemMargin = new MarginLayoutParams(lpitemtemp);
                    lpitemMargin.setMargins(WMCommonUtil.dipToPixel(baseContext, 0),
                            WMCommonUtil.dipToPixel(baseContext, 0),
                            WMCommonUtil.dipToPixel(baseContext, 0),
                            WMCommonUtil.dipToPixel(baseContext, 13));
                    if (i == 0) {
                        lpitemMargin.topMargin = WMCommonUtil.dipToPixel(baseContext, 20);
                    }
                    // Wrapping the MarginLayoutParams in a LinearLayout.LayoutParams keeps the
                    // margins set above and gives weight 0.
                    itemLayout.setLayoutParams(new LayoutParams(lpitemMargin));

                    RelativeLayout relTop = (RelativeLayout) itemLayout.findViewById(WMPCommon.getResourseIdByName(packageName, "id", "rel_top"));
                    TextView tvRow01_1 = (TextView) itemLayout.findViewById(WMPCommon.getResourseIdByName(packageName, "id", "tv_row01_1"));
                    TextView tvRow02_1 = (TextView) itemLayout.findViewById(WMPCommon.getResourseIdByName(packageName, "id", "tv_row02_1"));
                    TextView tvRow03_1 = (TextView) itemLayout.findViewById(WMPCommon.getResourseIdByName(packageName, "id", "tv_row03_1"));
                    TextView tvRow01_2 = (TextView) itemLayout.findViewById(WMPCommon.getResourseIdByName(packageName, "id", "tv_row01_2"));
                    TextView tvRow02_2 = (TextView) itemLayout.findViewById(WMPCommon.getResourseIdByName(packageName, "id", "tv_row02_2"));
                    TextView tvRow03_2 = (TextView) itemLayout.findViewById(WMPCommon.getResourseIdByName(packageName, "id", "tv_row03_2"));
                    ImageButton btnDetail = (ImageButton) itemLayout.findViewById(WMPCommon.getResourseIdByName(packageName, "id", "btn_detial"));

                    // All six row texts use the monospace face, matching every other text built in
                    // this class.
                    tvRow01_1.setTypeface(Typeface.MONOSPACE);
                    tvRow02_1.setTypeface(Typeface.MONOSPACE);
                    tvRow03_1.setTypeface(Typeface.MONOSPACE);
                    tvRow01_2.setTypeface(Typeface.MONOSPACE);
                    tvRow02_2.setTypeface(Typeface.MONOSPACE);
                    tvRow03_2.setTypeface(Typeface.MONOSPACE);

                    // Fields are ';'-separated, and the branch below decides how many are read: 3
                    // for loanbutton1 and loanbutton3, 4 for loanbutton2, 5 for loanbutton4. Fewer
                    // fields throw ArrayIndexOutOfBoundsException. Example for loanbutton2: "Loan
                    // A;1,000;3.5%;C9" shows a bold "Loan A", then 1,000 and 3.5%, and tags the
                    // detail button with "C9".
                    String[] itemData = total_data_list.get(i).split(";");

                    // loanbutton1 and loanbutton3 hide the top title row and show only two
                    // labelled values; their third field becomes the detail button's tag.
                    if (addons.equals("loanbutton1")) {
                        relTop.setVisibility(View.GONE);
                        tvRow01_1.setText("");
                        tvRow01_2.setText("");
                        tvRow02_1.setText("대출일자");
                        tvRow03_1.setText("취급액");
                        tvRow02_2.setText(Html.fromHtml(itemData[0]));
                        tvRow03_2.setText(Html.fromHtml(itemData[1]));
                        btnDetail.setTag(itemData[2]);
                        btnDetail.setBackgroundResource(WMPCommon.getResourseIdByName(packageName, "drawable", "btn_select"));
                    } else if (addons.equals("loanbutton2")) {
                        tvRow01_1.setText(Html.fromHtml("<b>" + itemData[0] + "</b>"));
                        tvRow01_2.setText("");
                        tvRow02_1.setText("대출 가능 금액");
                        tvRow03_1.setText("이자율");
                        tvRow02_2.setText(Html.fromHtml(itemData[1]));
                        tvRow03_2.setText(Html.fromHtml(itemData[2]));
                        btnDetail.setTag(itemData[3]);
                        btnDetail.setBackgroundResource(WMPCommon.getResourseIdByName(packageName, "drawable", "btn_select"));
                    } else if (addons.equals("loanbutton3")) {
                        relTop.setVisibility(View.GONE);
                        tvRow01_1.setText("");
                        tvRow01_2.setText("");
                        tvRow02_1.setText("대출일");
                        tvRow03_1.setText("금액");
                        tvRow02_2.setText(Html.fromHtml(itemData[0]));
                        tvRow03_2.setText(Html.fromHtml(itemData[1]));
                        btnDetail.setTag(itemData[2]);
                        btnDetail.setBackgroundResource(WMPCommon.getResourseIdByName(packageName, "drawable", "btn_select"));
                    } else if (addons.equals("loanbutton4")) {
                        tvRow01_1.setText(Html.fromHtml("<b>" + itemData[0] + "</b>"));
                        tvRow01_2.setText(itemData[1]);
                        tvRow02_1.setText("결제 일자");
                        tvRow03_1.setText("결제 금액");
                        tvRow02_2.setText(itemData[2]);
                        tvRow03_2.setText(itemData[3]);
                        btnDetail.setTag(itemData[4]);
                        btnDetail.setBackgroundResource(WMPCommon.getResourseIdByName(packageName, "drawable", "btn_detail"));
                    } else {
                        tvRow01_1.setText(Html.fromHtml("<b>" + itemData[0] + "</b>"));
                        tvRow01_2.setText(itemData[1]);
                        tvRow02_1.setText("결제 일자");
                        tvRow03_1.setText("결제 금액");
                        tvRow02_2.setText(Html.fromHtml("<b>" + itemData[2] + "</b>"));
                        tvRow03_2.setText(Html.fromHtml("<b>" + itemData[3] + "</b>"));
                        btnDetail.setTag(itemData[4]);
                        btnDetail.setBackgroundResource(WMPCommon.getResourseIdByName(packageName, "drawable", "btn_detail"));
                    }

                    linearData.addView(itemLayout);

                    // Each detail button sends its card's tag when tapped; the handler below
                    // builds the packet.
                    btnDetail.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            WiseLog.e(TAG, "packetStr= " + view.getTag().toString());
                            // The progress dialog is shown before sending. In this class it is
                            // dismissed only in onChangeData and onSuccess.
                            BaseTemplateExecute.showDialog();
                            // Every '|' in the tag becomes '#' before packing, so "A|B|C" is sent
                            // as "A#B#C". makePacket receives the phone info and the fixed
                            // arguments "1", "B" and "1".
                            String vertifyStr = String.valueOf(view.getTag().toString().replaceAll("\\|", "#"));
                            String vertifyPhones = WMCommonUtil.getPhoneInfo(getApplicationContext());
                            String packetStr = WMCommonUtil.makePacket(vertifyPhones, "1", "B", "1", vertifyStr);
                            WiseLog.e(TAG, "packetStr replace=" + packetStr);
                            sendPacketMsg(packetStr);
                        }
                    });
                }

                // Template buttons go into linearContent, which is added after the scroll view, so
                // they stay fixed under the list instead of scrolling with it.
                if (xmlModel.getButtonCount() > 0) {
                    int buttonCount = xmlModel.getButtonCount();
                    WiseLog.e(TAG, "xmlModel.getButtonCount()>0");

                    for (int i = 0; i < buttonCount; i++) {

                        Button mButton = new Button(baseContext);
                        int lwPixel = WMCommonUtil.dipToPixel(baseContext, 293);
                        int lhPixel = WMCommonUtil.dipToPixel(baseContext, 47);

                        LayoutParams lpbuttonitemtemp1 = new LayoutParams(lwPixel, lhPixel, 0);
                        MarginLayoutParams lpbuttonitemMargin1 = new MarginLayoutParams(lpbuttonitemtemp1);
                        lpbuttonitemMargin1.setMargins(
                                WMCommonUtil.dipToPixel(baseContext, 0),
                                WMCommonUtil.dipToPixel(baseContext, 0),
                                WMCommonUtil.dipToPixel(baseContext, 0),
                                WMCommonUtil.dipToPixel(baseContext, 15));

                        if (i == 0) {
                            lpbuttonitemMargin1.topMargin = WMCommonUtil.dipToPixel(baseContext, 13);
                        }

                        mButton.setLayoutParams(new LayoutParams(lpbuttonitemMargin1));
                        // A button's id is its index 0..n-1; no tag is set on these buttons.
                        mButton.setId(i);

                        String onBackgroundImg = xmlModel.getButtonOnImge(i);
                        String offBackgroundImg = xmlModel.getButtonOffImge(i);
                        // With both images present, changeDrawable gets the on image first and the
                        // off image second. With only the off image, the first slot gets a
                        // separately loaded copy of it darkened by a gray MULTIPLY filter, and the
                        // second slot gets the plain off image. With neither image, the button
                        // keeps its default background. The other button blocks follow the same
                        // rule.
                        if (WMCommonUtil.isNotEmpty(onBackgroundImg) && WMCommonUtil.isNotEmpty(offBackgroundImg)) {

                            WMCommonUtil.setBackground(mButton,
                                    WMCommonUtil.changeDrawable(
                                            WMCommonUtil.setUserImg(siteDir, baseContext.getContentResolver(), onBackgroundImg, baseContext.getResources()),
                                            WMCommonUtil.setUserImg(siteDir, baseContext.getContentResolver(), offBackgroundImg, baseContext.getResources())));

                        } else if (WMCommonUtil.isNotEmpty(offBackgroundImg)) {

                            Drawable d = WMCommonUtil.setUserImg(siteDir, baseContext.getContentResolver(), offBackgroundImg, baseContext.getResources());
                            d.setColorFilter(0xFF959595, PorterDuff.Mode.MULTIPLY);

                            WMCommonUtil.setBackground(mButton,
                                    WMCommonUtil.changeDrawable(d,
                                            WMCommonUtil.setUserImg(siteDir, baseContext.getContentResolver(), offBackgroundImg, baseContext.getResources())));
                        }

                        mButton.setText(xmlModel.getButtonText(i));
                        mButton.setTypeface(Typeface.MONOSPACE);
                        mButton.setTextColor(WMCommonUtil.convertColorResource(xmlModel.getButtonTextColor(i)));
                        // Text size is applied only when the template gives one. It must parse as
                        // an int, and setTextSize reads the number as sp.
                        if (WMCommonUtil.isNotEmpty(xmlModel.getButtonTextSize(i))) {
                            mButton.setTextSize(Integer.parseInt(xmlModel.getButtonTextSize(i)));
                        }

                        linearContent.addView(mButton);
                    }
                }

                // The scroll view is inflated from the activity_scrollview layout, and its
                // scrollbars stay visible because fading is turned off.
                ScrollView linearScrollAll = (ScrollView) ((LayoutInflater) baseContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(WMCommonUtil.getResourseIdByName(baseContext.getPackageName(), "layout", "activity_scrollview"), null);
                linearScrollAll.setScrollbarFadingEnabled(false);
                // scrollH stays 0 when there are no buttons, and the scroll view then fills its
                // parent. Otherwise it gets the same fixed height as linearData.
                if (scrollH == 0) {
                    LayoutParams lpscrollAll = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 0);
                    linearScrollAll.setLayoutParams(lpscrollAll);
                    WiseLog.e(TAG, "scroll 위");
                } else {
                    LayoutParams lpscrollAll = new LayoutParams(LayoutParams.MATCH_PARENT, scrollH, 0);
                    linearScrollAll.setLayoutParams(lpscrollAll);
                }

                // Order inside the container: the scrolling list first, then the fixed buttons.
                linearScrollAll.addView(linearData);
                mTotalLayout.addView(linearScrollAll);
                mTotalLayout.addView(linearContent);

                // Hands the whole container and the inherited mClickListener to
                // WMCommonUtil.setOnclickListener after every child is in place.
                WMCommonUtil.setOnclickListener(mTotalLayout, mClickListener);
            }

        } else if (addons.equals("flexible01")) {

            // Errors while building the flexible01 view are logged and swallowed. The container
            // keeps whatever was added before the failure.
            try {
                displayTemplateflexible01(mTotalLayout, linearContent, total_data_list);
            } catch (Exception e) {
                WiseLog.makeStackTrace(TAG, e);
            }

        } else {
            // linearButton collects the rows of the remaining layouts; after the branch it is
            // wrapped in a scroll view.
            LinearLayout linearButton = new LinearLayout(baseContext);

            if (addons.equals("mybutton_flexible")) {

                WiseLog.d(TAG, "ADDONS : mybutton_flexible");

                // One row per data entry is attempted. Entries without a ';', or with an empty
                // second field, produce no row at all.
                int buttonSize = total_data_list.size();
                WiseLog.d(TAG, "buttonSize : " + buttonSize);

                LayoutParams lpbutton = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 0);
                linearButton.setLayoutParams(lpbutton);
                linearButton.setOrientation(LinearLayout.VERTICAL);
                linearButton.setGravity(Gravity.CENTER_HORIZONTAL);

                for (int i = 0; i < buttonSize; i++) {

                    LinearLayout buttonItem = new LinearLayout(baseContext);

                    // Rows are 293dp wide. The 53dp height sizes the background image, while the
                    // row itself wraps its content.
                    int lwPixel = WMCommonUtil.dipToPixel(baseContext, 293);
                    int lhPixel = WMCommonUtil.dipToPixel(baseContext, 53);
                    LayoutParams lpbuttonitemtemp1 = new LayoutParams(lwPixel, LayoutParams.WRAP_CONTENT, 0);
                    MarginLayoutParams lpbuttonitemMargin1 = new MarginLayoutParams(
                            lpbuttonitemtemp1);
                    lpbuttonitemMargin1.setMargins(WMCommonUtil.dipToPixel(baseContext, 0),
                            WMCommonUtil.dipToPixel(baseContext, 0),
                            WMCommonUtil.dipToPixel(baseContext, 0),
                            WMCommonUtil.dipToPixel(baseContext, 13));
                    if (i == 0) {
                        lpbuttonitemMargin1.topMargin = WMCommonUtil.dipToPixel(baseContext, 20);
                    }

                    LayoutParams lpbuttonitem = new LayoutParams(
                            lpbuttonitemMargin1);
                    buttonItem.setLayoutParams(lpbuttonitem);
                    buttonItem.setOrientation(LinearLayout.HORIZONTAL);
                    buttonItem.setMinimumHeight(lhPixel - (WMCommonUtil.pixelToDip(baseContext, 20)));

                    // textLinear holds the order badge and the label with 10dp side padding, and
                    // is laid over the image inside frame1.
                    LinearLayout textLinear = new LinearLayout(baseContext);
                    LayoutParams lpbuttontext = new LayoutParams(lwPixel, LayoutParams.MATCH_PARENT, 0);
                    textLinear.setPadding(WMCommonUtil.dipToPixel(baseContext, 10), 0, WMCommonUtil.dipToPixel(baseContext, 10), 0);
                    textLinear.setLayoutParams(lpbuttontext);
                    textLinear.setOrientation(LinearLayout.HORIZONTAL);
                    textLinear.setBaselineAligned(false);

                    // background image + text
                    FrameLayout frame1 = new FrameLayout(baseContext);
                    FrameLayout.LayoutParams frLayoutParam1 = new FrameLayout.LayoutParams(
                            LayoutParams.MATCH_PARENT,
                            LayoutParams.MATCH_PARENT,
                            Gravity.CENTER_VERTICAL);
                    frame1.setLayoutParams(frLayoutParam1);

                    // 순서
                    TextView orderTV = new TextView(baseContext);
                    // Weights 1.5 and 8.5 on zero-width children split the text line into 15% for
                    // the order badge and 85% for the label.
                    LayoutParams mybuttonlp3 = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.5f);
                    MarginLayoutParams mybuttonlp3_marginParams1 = new MarginLayoutParams(mybuttonlp3);
                    mybuttonlp3_marginParams1.setMargins(0, 0, WMCommonUtil.dipToPixel(baseContext, 4), 0);
                    orderTV.setLayoutParams(new LayoutParams(mybuttonlp3));
                    // Text size comes from button 0 and must parse as an int. A missing or
                    // non-numeric value throws NumberFormatException here, which aborts the draw.
                    orderTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, Integer.parseInt(xmlModel.getButtonTextSize(0)));
                    orderTV.setTextColor(Color.parseColor("#6e6e6e"));
                    orderTV.setTypeface(Typeface.MONOSPACE);

                    // 텍스트
                    TextView mTextView = new TextView(baseContext);
                    LayoutParams mybuttonlp2 = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 8.5f);
                    mybuttonlp2.gravity = Gravity.CENTER_VERTICAL;
                    mTextView.setLayoutParams(mybuttonlp2);
                    mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, Integer.parseInt(xmlModel.getButtonTextSize(0)));
                    mTextView.setTextColor(Color.parseColor("#6e6e6e"));
                    mTextView.setTypeface(Typeface.MONOSPACE);

                    LinearLayout imageLayout = new LinearLayout(baseContext);

                    LayoutParams ibLayoutParam = new LayoutParams(
                            LayoutParams.MATCH_PARENT,
                            LayoutParams.MATCH_PARENT,
                            0);
                    imageLayout.setLayoutParams(ibLayoutParam);
                    imageLayout.setGravity(Gravity.CENTER_VERTICAL);
                    imageLayout.setOrientation(LinearLayout.HORIZONTAL);

                    // mLandImage shows the off image stretched by FIT_XY to 293 by 53dp behind the
                    // text.
                    ImageView mLandImage = new ImageView(baseContext);

                    LayoutParams lpLandImage = new LayoutParams(lwPixel, lhPixel, 0);
                    lpLandImage.gravity = Gravity.CENTER_VERTICAL;
                    mLandImage.setLayoutParams(lpLandImage);
                    mLandImage.setScaleType(ImageView.ScaleType.FIT_XY);

                    WiseLog.d(TAG, total_data_list.get(i).toString());
                    // Field 0 of an entry is the label and field 1 the tag. The label is prefixed
                    // with its position, so entry 1 "Pay;7" becomes "2 Pay" before the prefix is
                    // cut off again for display.
                    String[] orderArr = total_data_list.get(i).split(";");
                    String label = orderArr[0];
                    int order = i + 1;
                    String numberedLabel = order + " " + label;
                    // a literal "\n" in the data becomes a line break
                    numberedLabel = numberedLabel.replace("\\n", "\r\n");
                    numberedLabel.substring(0, 2).trim();

                    // In this layout, button 0's text holds colors rather than a caption: field 0
                    // is the text color and field 1 the separator color, both hex without '#', for
                    // example "333333;cccccc".
                    String[] colorArr = xmlModel.getButtonText(0).split(";");

                    String text = null;
                    String backgroundColor = null;
                    if (colorArr != null && colorArr.length > 0) {
                        for (int m = 0; m < colorArr.length; m++) {
                            if (m == 0) {
                                text = colorArr[m]; // text색
                            } else if (m == 1) {
                                backgroundColor = colorArr[m]; // border색
                            }

                        }
                    }

                    if (total_data_list.get(i).contains(";")) {
                        String[] TagArr = total_data_list.get(i).split(";");
                        String tag = null;
                        if (TagArr.length > 1) {
                            tag = total_data_list.get(i).split(";")[1];
                            // A tag of "@" is replaced by "#", so the badge reads "#." and "#" is
                            // also what a tap sends.
                            if (tag.toLowerCase().equals("@")) {
                                tag = "#";
                            }

                        }

                        // The badge shows the tag, not the position: "Pay;7" shows "7." beside
                        // "Pay".
                        if (!TextUtils.isEmpty(tag)) {
                            orderTV.setText(tag + ".");
                            // substring(2) drops the order prefix. For the first entry "Menu;3",
                            // numberedLabel is "1 Menu" and this shows "Menu".
                            WiseLog.d(TAG, numberedLabel.substring(2) + "");
                            mTextView.setText(numberedLabel.substring(2) + "");
                            // Without a text color, both texts fall back to black, replacing the
                            // gray set when they were created.
                            if (text != null && !text.equals("")) {
                                orderTV.setTextColor(Color.parseColor("#" + text));
                                mTextView.setTextColor(Color.parseColor("#" + text));
                            } else {
                                orderTV.setTextColor(Color.parseColor("#000000"));
                                mTextView.setTextColor(Color.parseColor("#000000"));
                            }

                            // Despite the names, offImg holds the on image and backImg the off
                            // image. The on image becomes frame1's background, and the off image
                            // becomes mLandImage's content, which is drawn above that background.
                            String offImg = xmlModel.getButtonOnImge(0); // 온백
                            String backImg = xmlModel.getButtonOffImge(0); // off백

                            Drawable mOFF = null;
                            Drawable mON = null;
                            if (WMCommonUtil.isNotEmpty(backImg)) {
                                WiseLog.d(TAG, "isNotEmpty offBack");
                                mOFF = WMCommonUtil.setUserImg(siteDir, baseContext.getContentResolver(), backImg, baseContext.getResources());
                                mLandImage.setImageDrawable(mOFF);
                            }

                            if (WMCommonUtil.isNotEmpty(offImg)) {
                                WiseLog.d(TAG, "isNotEmpty onBackground");
                                mON = WMCommonUtil.setUserImg(siteDir, baseContext.getContentResolver(), offImg, baseContext.getResources());
                                frame1.setBackground(mON);
                            }

                            // The row's id is its data index and its tag is the code a tap sends.
                            buttonItem.setId(i);
                            buttonItem.setTag(tag);
                            buttonItem.setClickable(true);
                            // Same packet handling as the loan detail button: '|' becomes '#',
                            // then makePacket, then sendPacketMsg.
                            buttonItem.setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View view) {
                                    WiseLog.e(TAG, "packetStr= " + view.getTag().toString());
                                    BaseTemplateExecute.showDialog();
                                    String vertifyStr = String.valueOf(view.getTag().toString().replaceAll("\\|", "#"));
                                    String vertifyPhones = WMCommonUtil.getPhoneInfo(getApplicationContext());
                                    String packetStr = WMCommonUtil.makePacket(vertifyPhones, "1", "B", "1", vertifyStr);
                                    WiseLog.e(TAG, "packetStr replace=" + packetStr);
                                    sendPacketMsg(packetStr);

                                }
                            });

                            // Layering inside frame1, bottom to top: the frame's background (on
                            // image), imageLayout with the off image, then the text line.
                            // FrameLayout draws later children above earlier ones.
                            textLinear.addView(orderTV);
                            textLinear.addView(mTextView);
                            imageLayout.addView(mLandImage);
                            frame1.addView(imageLayout);
                            frame1.addView(textLinear);

                            buttonItem.addView(frame1);

                            linearButton.addView(buttonItem);

                            // When button 0's text has a second color field, a 1dp line in that
                            // color follows each row directly in linearButton.
                            if (backgroundColor != null && !backgroundColor.equals("")) {
                                LinearLayout visibleParam = new LinearLayout(baseContext);
                                LayoutParams mVisibleParam = new LayoutParams(lwPixel, WMCommonUtil.dipToPixel(baseContext, 1), 0);
                                visibleParam.setLayoutParams(mVisibleParam);
                                visibleParam.setBackgroundColor(Color.parseColor("#" + backgroundColor));
                                visibleParam.setPadding(WMCommonUtil.dipToPixel(baseContext, 10), 0, WMCommonUtil.dipToPixel(baseContext, 10), 0);
                                visibleParam.setOrientation(LinearLayout.HORIZONTAL);
                                linearButton.addView(visibleParam);
                            }
                        }
                    }

                }

            } else if (addons.equals("ibksearch")) {

                int buttonSize = total_data_list.size();

                LayoutParams lpbutton = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 0);
                linearButton.setLayoutParams(lpbutton);
                linearButton.setOrientation(LinearLayout.VERTICAL);
                linearButton.setGravity(Gravity.CENTER_HORIZONTAL);

                // header row built from the first data entry
                LinearLayout topWriteLinear = new LinearLayout(baseContext);
                // The header row is 53dp high with a 20dp top margin. It is added straight to the
                // container, so it stays above the scroll view added later.
                LayoutParams topWriteLinear_param = new LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        WMCommonUtil.dipToPixel(baseContext, 53), 0);
                topWriteLinear_param.setMargins(0,
                        WMCommonUtil.dipToPixel(baseContext, 20), 0, 0);
                topWriteLinear.setLayoutParams(topWriteLinear_param);
                topWriteLinear.setGravity(Gravity.CENTER_HORIZONTAL);

                // The header box is 293 by 53dp. An empty spacer with the same weight as the text
                // holder pushes the header text into the right half.
                LinearLayout linear_inner = new LinearLayout(baseContext);
                int innerWidth = WMCommonUtil.dipToPixel(baseContext, 293);
                int innerHeight = WMCommonUtil.dipToPixel(baseContext, 53);
                LayoutParams innerLayoutParam = new LayoutParams(
                        innerWidth,
                        innerHeight, 0);
                linear_inner.setLayoutParams(innerLayoutParam);
                linear_inner.setPadding(0, 0, WMCommonUtil.pixelToDip(baseContext, 20), 0);
                linear_inner.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
                linear_inner.setOrientation(LinearLayout.HORIZONTAL);

                LinearLayout dumb = new LinearLayout(baseContext);
                LayoutParams lpdumb = new LayoutParams(0, WMCommonUtil.dipToPixel(baseContext, 53), 0.5f);
                dumb.setLayoutParams(lpdumb);

                LinearLayout imageLayout = new LinearLayout(baseContext);
                LayoutParams ibLayoutParam = new LayoutParams(
                        0,
                        WMCommonUtil.dipToPixel(baseContext, 53),
                        0.5f);
                imageLayout.setLayoutParams(ibLayoutParam);
                imageLayout.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);

                TextView mTextView2 = new TextView(baseContext);
                LayoutParams lpt2 = new LayoutParams(
                        LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT, 0);
                MarginLayoutParams lpt2_margin = new MarginLayoutParams(
                        lpt2);
                mTextView2.setLayoutParams(lpt2_margin);
                // The header text is button 0's size plus 3 sp, in bold, and shows entry 0
                // verbatim, without any ';' splitting.
                mTextView2.setTextSize(TypedValue.COMPLEX_UNIT_SP, Integer.parseInt(xmlModel.getButtonTextSize(0)) + 3);
                mTextView2.setTextColor(Color.parseColor("#6e6e6e"));
                mTextView2.setPadding(0, 0, WMCommonUtil.pixelToDip(baseContext, 20), 0);
                mTextView2.setText(total_data_list.get(0));
                mTextView2.setTypeface(Typeface.MONOSPACE);
                mTextView2.setTypeface(mTextView2.getTypeface(), Typeface.BOLD);

                // The header background follows the same on/off image rule as the template
                // buttons, using button 0's images.
                String onBackgroundImg = xmlModel.getButtonOnImge(0);
                String offBackgroundImg = xmlModel.getButtonOffImge(0);
                if (WMCommonUtil.isNotEmpty(onBackgroundImg) && WMCommonUtil.isNotEmpty(offBackgroundImg)) {

                    WMCommonUtil.setBackground(linear_inner,
                            WMCommonUtil.changeDrawable(
                                    WMCommonUtil.setUserImg(siteDir, baseContext.getContentResolver(), onBackgroundImg, baseContext.getResources()),
                                    WMCommonUtil.setUserImg(siteDir, baseContext.getContentResolver(), offBackgroundImg, baseContext.getResources())));

                } else if (WMCommonUtil.isNotEmpty(offBackgroundImg)) {

                    Drawable d = WMCommonUtil.setUserImg(siteDir, baseContext.getContentResolver(), offBackgroundImg, baseContext.getResources());
                    d.setColorFilter(0xFF959595, PorterDuff.Mode.MULTIPLY);
                    WMCommonUtil.setBackground(linear_inner,
                            WMCommonUtil.changeDrawable(d,
                                    WMCommonUtil.setUserImg(siteDir, baseContext.getContentResolver(), offBackgroundImg, baseContext.getResources())));
                }
                imageLayout.addView(mTextView2);
                linear_inner.addView(dumb);
                linear_inner.addView(imageLayout);
                topWriteLinear.addView(linear_inner);
                mTotalLayout.addView(topWriteLinear);

                // Entries 1..n-1 become rows, since entry 0 was used as the header.
                for (int i = 1; i < buttonSize; i++) {

                    LinearLayout buttonItem = new LinearLayout(baseContext);

                    LayoutParams lpbuttonitemtemp1 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0);
                    MarginLayoutParams lpbuttonitemMargin1 = new MarginLayoutParams(
                            lpbuttonitemtemp1);
                    lpbuttonitemMargin1.setMargins(WMCommonUtil.dipToPixel(baseContext, 0),
                            WMCommonUtil.dipToPixel(baseContext, 0),
                            WMCommonUtil.dipToPixel(baseContext, 0),
                            WMCommonUtil.dipToPixel(baseContext, 13));
                    // Only the first row gets a 13dp top margin; every row gets 13dp below it.
                    if (i == 1) {
                        lpbuttonitemMargin1.topMargin = WMCommonUtil.dipToPixel(baseContext, 13);
                    }

                    LayoutParams lpbuttonitem = new LayoutParams(lpbuttonitemMargin1);
                    buttonItem.setLayoutParams(lpbuttonitem);
                    buttonItem.setOrientation(LinearLayout.VERTICAL);

                    LinearLayout textLinear = new LinearLayout(baseContext);
                    int width = WMCommonUtil.dipToPixel(baseContext, 293);
                    int vertifyHeight = WMCommonUtil.dipToPixel(baseContext, 53);

                    LayoutParams lpbuttontext = new LayoutParams(width, LayoutParams.WRAP_CONTENT, 0);
                    MarginLayoutParams lp_button_text = new MarginLayoutParams(
                            lpbuttontext);
                    textLinear.setLayoutParams(new LayoutParams(lp_button_text));
                    textLinear.setOrientation(LinearLayout.VERTICAL);
                    textLinear.setGravity(Gravity.CENTER_VERTICAL);
                    // Rows are at least 53dp high and grow when their content needs more room.
                    // getHeight may later add margins to tall rows.
                    textLinear.setMinimumHeight(vertifyHeight);

                    LinearLayout middleImageLayout = new LinearLayout(baseContext);
                    LayoutParams middleImageLayout_p = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 0);
                    middleImageLayout.setLayoutParams(middleImageLayout_p);
                    middleImageLayout.setGravity(Gravity.CENTER_VERTICAL);

                    LinearLayout btnlinear = new LinearLayout(baseContext);
                    LayoutParams lpbtnlinear = new LayoutParams(width, LayoutParams.WRAP_CONTENT, 0);
                    btnlinear.setLayoutParams(lpbtnlinear);
                    btnlinear.setOrientation(LinearLayout.HORIZONTAL);
                    btnlinear.setGravity(Gravity.CENTER_VERTICAL);

                    // frame1 stacks the right-aligned image button at the bottom and the
                    // number-and-label line on top.
                    FrameLayout frame1 = new FrameLayout(baseContext);
                    frame1.setLayoutParams(new FrameLayout.LayoutParams(
                            LayoutParams.MATCH_PARENT,
                            LayoutParams.MATCH_PARENT,
                            Gravity.CENTER_VERTICAL));

                    // Widths by weight: number 1.3, label 7, spacer startLine 1. With the arrow
                    // image the line splits about 14%, 75% and 11%; without it the spacer weight
                    // drops to 0.3, leaving about 15%, 81% and 3%.
                    TextView mTextView = new TextView(baseContext);
                    LayoutParams mybuttonlp = new LayoutParams(
                            0,
                            LayoutParams.WRAP_CONTENT,
                            1.3f);
                    MarginLayoutParams mTextView_margin = new MarginLayoutParams(mybuttonlp);
                    mTextView_margin.setMargins(0, 0, WMCommonUtil.dipToPixel(baseContext, 4), 0);
                    mTextView.setLayoutParams(new LayoutParams(mybuttonlp));
                    mTextView.setGravity(Gravity.CENTER);
                    // The number text is button 0's size plus 5 sp, and the label below it uses
                    // plus 3 sp.
                    mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, Integer.parseInt(xmlModel.getButtonTextSize(0)) + 5);
                    mTextView.setTextColor(Color.parseColor("#6e6e6e"));
                    mTextView.setTypeface(Typeface.MONOSPACE);

                    TextView mTextView3 = new TextView(baseContext);
                    mTextView3.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 7f));
                    mTextView3.setTextSize(TypedValue.COMPLEX_UNIT_SP, Integer.parseInt(xmlModel.getButtonTextSize(0)) + 3);
                    mTextView3.setTextColor(Color.parseColor("#6e6e6e"));
                    mTextView3.setSingleLine(true);
                    mTextView3.setTypeface(Typeface.MONOSPACE);

                    LinearLayout startLine = new LinearLayout(baseContext);
                    startLine.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

                    LinearLayout mButton_pre = new LinearLayout(baseContext);
                    LayoutParams lpbtn2 = new LayoutParams(
                            LayoutParams.MATCH_PARENT,
                            LayoutParams.MATCH_PARENT, 0);
                    mButton_pre.setLayoutParams(lpbtn2);
                    mButton_pre.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
                    mButton_pre.setOrientation(LinearLayout.HORIZONTAL);

                    ImageButton mLandbtn = new ImageButton(baseContext);
                    String imgSrc = xmlModel.getButtonOffImge(1);

                    // The name of button 1's off image decides the shape. A name containing
                    // "arrow" gives an image at the right edge, as high as the 53dp row minimum.
                    // Any other name stretches the image across the row as its background and
                    // shrinks the spacer.
                    if (imgSrc.contains("arrow")) {

                        LayoutParams lpLandbtn = new LayoutParams(
                                LayoutParams.WRAP_CONTENT,
                                vertifyHeight,
                                0);
                        lpLandbtn.gravity = Gravity.CENTER_VERTICAL;
                        mLandbtn.setLayoutParams(lpLandbtn);
                        mLandbtn.setMinimumHeight(vertifyHeight);
                        mLandbtn.setMaxHeight(vertifyHeight);
                    } else {

                        LayoutParams lpLandbtn = new LayoutParams(
                                LayoutParams.MATCH_PARENT,
                                LayoutParams.MATCH_PARENT,
                                0);
                        lpLandbtn.gravity = Gravity.CENTER_VERTICAL;
                        mLandbtn.setLayoutParams(lpLandbtn);

                        startLine.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 0.3f));
                    }

                    mLandbtn.setClickable(false);

                    mLandbtn.setId(-1);

                    WiseLog.d(TAG, total_data_list.get(i).toString());

                    // Rows are numbered with i itself, so entry 1 shows "1". The number is the
                    // first two characters of numberedLabel, trimmed; "3 Fees" gives "3", and the
                    // label shows "Fees".
                    String[] orderArr = total_data_list.get(i).split(";");
                    String label = orderArr[0];
                    // the first entry is the header, so numbering starts at 1 here
                    int order = i;

                    String numberedLabel = order + " " + label;
                    numberedLabel = numberedLabel.replace("\\n", "\r\n");

                    String deli = numberedLabel.substring(0, 2).trim();

                    // In this layout, button 1's text holds the row colors: field 0 for the number
                    // text and field 1 for the separator line.
                    String[] colorArr = xmlModel.getButtonText(1)
                            .split(";");

                    String text = null;
                    String backgroundColor = null;
                    if (colorArr != null && colorArr.length > 0) {
                        for (int m = 0; m < colorArr.length; m++) {
                            if (m == 0) {
                                text = colorArr[m]; // text색
                            } else if (m == 1) {
                                backgroundColor = colorArr[m]; // border색
                            }

                        }
                    }

                    if (colorArr.length < 2) {
                        colorArr = new String[2];
                        colorArr[0] = "";
                        colorArr[1] = "";
                    }

                    mTextView.setText(deli);

                    if (text != null && !text.equals("")) {
                        mTextView.setTextColor(Color.parseColor("#" + text));
                    } else {
                        mTextView.setTextColor(Color.parseColor("#000000"));
                    }

                    WiseLog.d(TAG, "ivr data is " + numberedLabel.substring(2));
                    numberedLabel = numberedLabel.replace(" ", " ");
                    mTextView3.setTypeface(Typeface.MONOSPACE);
                    mTextView3.setText(numberedLabel.substring(2));
                    mTextView3.setTextColor(Color.parseColor("#6e6e6e"));

                    // The row image uses button 1's images under the same on/off rule and becomes
                    // the image button's background.
                    onBackgroundImg = xmlModel.getButtonOnImge(1);
                    offBackgroundImg = xmlModel.getButtonOffImge(1);
                    if (WMCommonUtil.isNotEmpty(onBackgroundImg) && WMCommonUtil.isNotEmpty(offBackgroundImg)) {

                        WMCommonUtil.setBackground(mLandbtn,
                                WMCommonUtil.changeDrawable(
                                        WMCommonUtil.setUserImg(siteDir, baseContext.getContentResolver(), onBackgroundImg, baseContext.getResources()),
                                        WMCommonUtil.setUserImg(siteDir, baseContext.getContentResolver(), offBackgroundImg, baseContext.getResources())));

                    } else if (WMCommonUtil.isNotEmpty(offBackgroundImg)) {

                        Drawable d = WMCommonUtil.setUserImg(siteDir, baseContext.getContentResolver(), offBackgroundImg, baseContext.getResources());
                        d.setColorFilter(0xFF959595, PorterDuff.Mode.MULTIPLY);

                        WMCommonUtil.setBackground(mLandbtn,
                                WMCommonUtil.changeDrawable(d,
                                        WMCommonUtil.setUserImg(siteDir, baseContext.getContentResolver(), offBackgroundImg, baseContext.getResources())));

                    }

                    buttonItem.setId(i);
                    // The tag is field 1. Splitting with limit -1 keeps trailing empty fields, so
                    // "Fees;" yields an empty tag rather than a missing field. An entry with no
                    // ';' throws ArrayIndexOutOfBoundsException.
                    buttonItem.setTag(total_data_list.get(i).split(";", -1)[1]);
                    buttonItem.setClickable(true);
                    buttonItem.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Rows whose tag is empty ignore taps, so an entry like "Fees;" shows
                            // a row that sends nothing.
                            if (!view.getTag().toString().equals("") && !view.getTag().toString().equals(null)) {
                                WiseLog.e(TAG, "packetStr= " + view.getTag().toString());
                                BaseTemplateExecute.showDialog();
                                String vertifyStr = String.valueOf(view.getTag().toString().replaceAll("\\|", "#"));
                                String vertifyPhones = WMCommonUtil.getPhoneInfo(getApplicationContext());
                                String packetStr = WMCommonUtil.makePacket(vertifyPhones, "1", "B", "1", vertifyStr);
                                WiseLog.e(TAG, "packetStr replace=" + packetStr);
                                sendPacketMsg(packetStr);
                            }

                        }
                    });

                    btnlinear.addView(mTextView);
                    btnlinear.addView(mTextView3);
                    btnlinear.addView(startLine);
                    mButton_pre.addView(mLandbtn);
                    middleImageLayout.addView(btnlinear);
                    frame1.addView(mButton_pre);
                    frame1.addView(middleImageLayout);
                    textLinear.addView(frame1);
                    buttonItem.addView(textLinear);
                    linearButton.addView(buttonItem);

                    // Stored for onResume, which measures each row once it has been laid out.
                    linearArray[i - 1] = buttonItem;
                    textArray[i - 1] = mTextView3;

                    // Unlike mybutton_flexible, the separator goes inside buttonItem, under the
                    // row content.
                    if (backgroundColor != null && !backgroundColor.equals("")) {
                        LinearLayout visibleParam = new LinearLayout(baseContext);
                        LayoutParams mVisibleParam = new LayoutParams(width, WMCommonUtil.dipToPixel(baseContext, 1), 0);
                        visibleParam.setLayoutParams(mVisibleParam);
                        visibleParam.setBackgroundColor(Color.parseColor("#" + backgroundColor));
                        visibleParam.setOrientation(LinearLayout.HORIZONTAL);
                        buttonItem.addView(visibleParam);
                    }

                }

            } else if (addons.equals("mybutton")) {

                int buttonSize = total_data_list.size();

                LayoutParams lpbutton = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 0);
                linearButton.setLayoutParams(lpbutton);
                linearButton.setOrientation(LinearLayout.VERTICAL);
                linearButton.setGravity(Gravity.CENTER_HORIZONTAL);

                for (int i = 0; i < buttonSize; i++) {

                    // Skipped entries still use up their index, so if entry 0 is empty, no row
                    // gets the 20dp top margin.
                    if (TextUtils.isEmpty(total_data_list.get(i))) {
                        continue;
                    }

                    LinearLayout buttonItem = new LinearLayout(baseContext);

                    int lwPixel = WMCommonUtil.dipToPixel(baseContext, 293);
                    int lhPixel = WMCommonUtil.dipToPixel(baseContext, 53);
                    // Rows here have a fixed 293 by 53dp size, unlike the wrapping rows of
                    // mybutton_flexible, and the label below is capped at two lines.
                    LayoutParams lpbuttonitemtemp1 = new LayoutParams(lwPixel, lhPixel, 0);
                    MarginLayoutParams lpbuttonitemMargin1 = new MarginLayoutParams(
                            lpbuttonitemtemp1);
                    lpbuttonitemMargin1.setMargins(
                            WMCommonUtil.dipToPixel(baseContext, 0),
                            WMCommonUtil.dipToPixel(baseContext, 0),
                            WMCommonUtil.dipToPixel(baseContext, 0),
                            WMCommonUtil.dipToPixel(baseContext, 13));

                    if (i == 0) {
                        lpbuttonitemMargin1.topMargin = WMCommonUtil.dipToPixel(baseContext, 20);
                    }

                    LayoutParams lpbuttonitem = new LayoutParams(
                            lpbuttonitemMargin1);
                    buttonItem.setLayoutParams(lpbuttonitem);
                    buttonItem.setOrientation(LinearLayout.VERTICAL);
                    buttonItem.setGravity(Gravity.CENTER_VERTICAL);

                    LinearLayout textLinear = new LinearLayout(baseContext);
                    WMCommonUtil.dipToPixel(baseContext, 53);
                    LayoutParams lpbuttontext = new LayoutParams(lwPixel, LayoutParams.WRAP_CONTENT, 0);
                    textLinear.setLayoutParams(lpbuttontext);
                    textLinear.setPadding(0, 0, WMCommonUtil.dipToPixel(baseContext, 10), 0);
                    textLinear.setOrientation(LinearLayout.HORIZONTAL);

                    // 순서
                    TextView orderTV = new TextView(baseContext);
                    LayoutParams mybuttonlp3 = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1.5f);
                    MarginLayoutParams mybuttonlp3_marginParams1 = new MarginLayoutParams(mybuttonlp3);
                    mybuttonlp3_marginParams1.setMargins(0, 0, WMCommonUtil.dipToPixel(baseContext, 4), 0);
                    orderTV.setLayoutParams(new LayoutParams(mybuttonlp3));
                    orderTV.setGravity(Gravity.CENTER);
                    orderTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, Integer.parseInt(xmlModel.getButtonTextSize(0)));
                    orderTV.setTextColor(Color.parseColor("#000000"));
                    orderTV.setTypeface(Typeface.MONOSPACE);

                    // 텍스트
                    TextView mTextView = new TextView(baseContext);
                    LayoutParams mybuttonlp2 = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 8.5f);
                    mTextView.setLayoutParams(mybuttonlp2);
                    mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, Integer.parseInt(xmlModel.getButtonTextSize(0)));
                    mTextView.setTextColor(Color.parseColor("#000000"));
                    mTextView.setMaxLines(2);
                    mTextView.setTypeface(Typeface.MONOSPACE);
                    // setPadding takes pixels, so this reserves 80 px on the label's right on
                    // every screen density, not 80dp.
                    mTextView.setPadding(0, 0, 80, 0);

                    if (total_data_list.get(i).contains(";")) {
                        String[] TagArr = total_data_list.get(i).split(";");
                        String tag = null;
                        if (TagArr.length > 1) {
                            tag = total_data_list.get(i).split(";")[1];

                            if (tag.toLowerCase().equals("@")) {
                                tag = "#";
                            }

                        }

                        if (!TextUtils.isEmpty(tag)) {
                            // The int addition binds before the string join, so i = 0 gives "1
                            // Menu", not "01 Menu".
                            String s1 = i + 1 + " " + total_data_list.get(i).split(";")[0];
                            WiseLog.d(TAG, "s1 : " + s1);
                            s1 = s1.replace("\\n", "\r\n");
                            String deli = s1.substring(0, 2).trim();
                            deli = deli + ".";
                            // Here button 0's text is a single hex color used whole for the badge,
                            // not split by ';'. "0055aa" becomes "#0055aa", while the label stays
                            // black.
                            String colorArr = xmlModel.getButtonText(0);
                            orderTV.setText(tag + ".");

                            if (colorArr != null && !colorArr.equals("")) {
                                orderTV.setTextColor(Color.parseColor("#" + colorArr));
                            } else {
                                orderTV.setTextColor(Color.parseColor("#000000"));
                            }
                            WiseLog.d(TAG, s1.substring(2) + "");
                            mTextView.setText(s1.substring(2) + "");

                            String offImg = xmlModel.getButtonOnImge(0); // 온백
                            String backImg = xmlModel.getButtonOffImge(0); // off백

                            // The row background comes from button 0's images under the same
                            // on/off rule and covers the whole 53dp row.
                            if (WMCommonUtil.isNotEmpty(offImg) && WMCommonUtil.isNotEmpty(backImg)) {

                                WMCommonUtil.setBackground(buttonItem,
                                        WMCommonUtil.changeDrawable(
                                                WMCommonUtil.setUserImg(siteDir, baseContext.getContentResolver(), offImg, baseContext.getResources()),
                                                WMCommonUtil.setUserImg(siteDir, baseContext.getContentResolver(), backImg, baseContext.getResources())));

                            } else if (WMCommonUtil.isNotEmpty(backImg)) {

                                Drawable d = WMCommonUtil.setUserImg(siteDir, baseContext.getContentResolver(), backImg, baseContext.getResources());
                                d.setColorFilter(0xFF959595, PorterDuff.Mode.MULTIPLY);

                                WMCommonUtil.setBackground(buttonItem,
                                        WMCommonUtil.changeDrawable(d,
                                                WMCommonUtil.setUserImg(siteDir, baseContext.getContentResolver(), backImg, baseContext.getResources())));

                            }
                            // The tap target is textLinear, which carries the id and the tag.
                            // buttonItem itself gets no listener.
                            textLinear.setId(i);
                            textLinear.setTag(tag);
                            textLinear.setClickable(true);
                            if (!TextUtils.isEmpty(tag)) {

                                textLinear.setOnClickListener(new View.OnClickListener() {

                                    @Override
                                    public void onClick(View view) {

                                        WiseLog.e(TAG, "packetStr= " + view.getTag().toString());
                                        BaseTemplateExecute.showDialog();
                                        String vertifyStr = String.valueOf(view.getTag().toString().replaceAll("\\|", "#"));

                                        String vertifyPhones = WMCommonUtil.getPhoneInfo(getApplicationContext());

                                        String packetStr = WMCommonUtil.makePacket(vertifyPhones, "1", "B", "1", vertifyStr);
                                        WiseLog.e(TAG, "packetStr replace=" + packetStr);

                                        sendPacketMsg(packetStr);

                                    }
                                });
                            }

                            textLinear.addView(orderTV);
                            textLinear.addView(mTextView);
                            buttonItem.addView(textLinear);

                            linearButton.addView(buttonItem);
                        }

                    }

                }

            } else if (addons.equals("")) {
                // With no addons, the rows are the template's own buttons, one per configured
                // button, and the data list is not read.
                int buttonSize = xmlModel.getButtonCount();

                LayoutParams lpbutton = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 0);
                linearButton.setLayoutParams(lpbutton);
                linearButton.setOrientation(LinearLayout.VERTICAL);
                linearButton.setGravity(Gravity.CENTER_HORIZONTAL);

                for (int i = 0; i < buttonSize; i++) {

                    Button mButton = new Button(baseContext);
                    int buttonPixel = 0;
                    if (addons.equals("loanbutton4")
                            || addons.equals("loanbutton1")
                            || addons.equals("loanbutton2")
                            || addons.equals("loanbutton3")) {
                        buttonPixel = WMCommonUtil.dipToPixel(baseContext, 600);
                    } else {

                        buttonPixel = DisplayUtil.getDevicePerHeight(baseContext, 6.0F);
                    }

                    // Height comes from DisplayUtil.getDevicePerHeight with 6.0F; width fills the
                    // parent.
                    LayoutParams lpbuttonitemtemp1 = new LayoutParams(LayoutParams.MATCH_PARENT, buttonPixel, 0);
                    MarginLayoutParams lpbuttonitemMargin1 = new MarginLayoutParams(
                            lpbuttonitemtemp1);
                    lpbuttonitemMargin1.setMargins(
                            WMCommonUtil.dipToPixel(baseContext, 0),
                            WMCommonUtil.dipToPixel(baseContext, 0),
                            WMCommonUtil.dipToPixel(baseContext, 0),
                            WMCommonUtil.dipToPixel(baseContext, 13));

                    if (i == 0) {
                        lpbuttonitemMargin1.topMargin = WMCommonUtil.dipToPixel(baseContext, 20);
                    }

                    LayoutParams lpbuttonitem = new LayoutParams(
                            lpbuttonitemMargin1);
                    mButton.setLayoutParams(lpbuttonitem);

                    // offBackgroundImg holds the on image and onBackgroundImg the off image, so
                    // changeDrawable still receives on first and off second, as in the other
                    // branches.
                    String offBackgroundImg = xmlModel.getButtonOnImge(i);
                    String onBackgroundImg = xmlModel.getButtonOffImge(i);
                    if (WMCommonUtil.isNotEmpty(offBackgroundImg) && WMCommonUtil.isNotEmpty(onBackgroundImg)) {

                        WMCommonUtil.setBackground(mButton,
                                WMCommonUtil.changeDrawable(
                                        WMCommonUtil.setUserImg(siteDir, baseContext.getContentResolver(), offBackgroundImg, baseContext.getResources()),
                                        WMCommonUtil.setUserImg(siteDir, baseContext.getContentResolver(), onBackgroundImg, baseContext.getResources())));

                    } else if (WMCommonUtil.isNotEmpty(onBackgroundImg)) {

                        Drawable d = WMCommonUtil.setUserImg(siteDir, baseContext.getContentResolver(), onBackgroundImg, baseContext.getResources());
                        d.setColorFilter(0xFF959595, PorterDuff.Mode.MULTIPLY);

                        WMCommonUtil.setBackground(mButton,
                                WMCommonUtil.changeDrawable(d,
                                        WMCommonUtil.setUserImg(siteDir, baseContext.getContentResolver(), onBackgroundImg, baseContext.getResources())));

                    }

                    mButton.setId(i);
                    // The tag holds the button's configured action from the template.
                    mButton.setTag(xmlModel.getButtonAction(i));

                    mButton.setTypeface(Typeface.MONOSPACE);
                    mButton.setText(xmlModel.getButtonText(i));
                    mButton.setTextColor(WMCommonUtil.convertColorResource(xmlModel.getButtonTextColor(i)));
                    if (WMCommonUtil.isNotEmpty(xmlModel.getButtonTextSize(i))) {
                        mButton.setTextSize(Integer.parseInt(xmlModel.getButtonTextSize(i)));
                    }

                    linearButton.addView(mButton);
                }
            } else {
                // Any other addons value opens ConnectErrorActivity with type 1. Execution then
                // continues below and still adds an empty scroll area to the container.
                Intent intent2 = new Intent(getApplicationContext(), ConnectErrorActivity.class);
                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent2.putExtra("type", 1);
                startActivity(intent2);

            }

            // Every branch except ibksearch puts linearButton in a full-height scroll view.
            if (!addons.equals("ibksearch")) {

                ScrollView mScroll = (ScrollView) ((LayoutInflater) baseContext
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                        .inflate(WMCommonUtil.getResourseIdByName(baseContext
                                .getPackageName(), "layout", "activity_scrollview"), null);
                mScroll.setScrollbarFadingEnabled(false);

                LayoutParams lpscroll = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 0);
                mScroll.setLayoutParams(lpscroll);

                LinearLayout margin_linear = new LinearLayout(baseContext);
                LayoutParams lp_margin_linear = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 0);
                // These params replace the ones set inside each branch, so linearButton fills its
                // wrapper.
                linearButton.setLayoutParams(lp_margin_linear);
                linearButton.setOrientation(LinearLayout.VERTICAL);
                linearButton.setGravity(Gravity.CENTER_HORIZONTAL);

                margin_linear.addView(linearButton);

                mScroll.addView(margin_linear);
                mTotalLayout.addView(mScroll);
                mTotalLayout.addView(new LinearLayout(baseContext));

                WMCommonUtil.setOnclickListener(mTotalLayout, mClickListener);
            } else {

                ScrollView mScroll = (ScrollView) ((LayoutInflater) baseContext
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                        .inflate(WMCommonUtil.getResourseIdByName(baseContext
                                .getPackageName(), "layout", "activity_scrollview"), null);

                mScroll.setScrollbarFadingEnabled(false);

                int layoutH = WMCommonUtil.dipToPixel(baseContext, 470);
                int layoutH2 = WMCommonUtil.dipToPixel(baseContext, 47);
                int layoutH3 = WMCommonUtil.pixelToDip(baseContext, 10);
                // The scroll height leaves room for the trailing buttons: 470dp, less 47dp for
                // each of the first n-1 buttons, less 47dp for each of n-3, less pixelToDip(10).
                // With 4 buttons that is 470 - 141 - 47 = 282dp, minus the last term.
                int scrollViewHeight = layoutH - ((xmlModel.getButtonCount() - 1) * layoutH2) - layoutH2 * (xmlModel.getButtonCount() - 3) - layoutH3;

                LayoutParams lpscroll = new LayoutParams(LayoutParams.MATCH_PARENT, scrollViewHeight, 0);
                mScroll.setLayoutParams(lpscroll);

                LinearLayout linser_v_log = new LinearLayout(baseContext);
                LayoutParams lp_linser_v_log = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0);
                linser_v_log.setLayoutParams(lp_linser_v_log);
                linser_v_log.setOrientation(LinearLayout.VERTICAL);
                linser_v_log.setGravity(Gravity.CENTER_HORIZONTAL);
                linser_v_log.addView(linearButton);

                mScroll.addView(linser_v_log);
                mTotalLayout.addView(mScroll);

                // buttons from index 2 on are placed below the scroll area
                LinearLayout buttonsInner = new LinearLayout(baseContext);
                LayoutParams buttonsInner_param = new LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        LayoutParams.MATCH_PARENT, 0);
                buttonsInner.setLayoutParams(buttonsInner_param);
                buttonsInner.setOrientation(LinearLayout.VERTICAL);
                buttonsInner.setGravity(Gravity.CENTER_HORIZONTAL);

                // Buttons 0 and 1 only style the header and the rows, so real buttons start at
                // index 2. With two or fewer configured, none are added.
                for (int i = 2; i < xmlModel.getButtonCount(); i++) {

                    Button mButton = new Button(baseContext);
                    int lwPixel = WMCommonUtil.dipToPixel(baseContext, 293);
                    int lhPixel = WMCommonUtil.dipToPixel(baseContext, 47);

                    LayoutParams lpbuttonitemtemp1 = new LayoutParams(
                            lwPixel,
                            lhPixel, 0);
                    // The first of these buttons gets a larger top margin than the rest
                    // (pixelToDip of 40 instead of 20), which sets it apart from the scroll area.
                    if (i == 2) {
                        lpbuttonitemtemp1.setMargins(0, WMCommonUtil.pixelToDip(baseContext, 40), 0,
                                WMCommonUtil.pixelToDip(baseContext, 20));
                    } else {
                        lpbuttonitemtemp1.setMargins(0, WMCommonUtil.pixelToDip(baseContext, 20), 0,
                                WMCommonUtil.pixelToDip(baseContext, 20));
                    }

                    mButton.setLayoutParams(lpbuttonitemtemp1);

                    String offImg = xmlModel.getButtonOnImge(i); // 온백
                    String backImg = xmlModel.getButtonOffImge(i); // off백

                    if (WMCommonUtil.isNotEmpty(offImg) && WMCommonUtil.isNotEmpty(backImg)) {

                        WMCommonUtil.setBackground(mButton,
                                WMCommonUtil.changeDrawable(
                                        WMCommonUtil.setUserImg(siteDir, baseContext.getContentResolver(), offImg, baseContext.getResources()),
                                        WMCommonUtil.setUserImg(siteDir, baseContext.getContentResolver(), backImg, baseContext.getResources())));

                    } else if (WMCommonUtil.isNotEmpty(backImg)) {

                        Drawable d = WMCommonUtil.setUserImg(siteDir, baseContext.getContentResolver(), backImg, baseContext.getResources());
                        d.setColorFilter(0xFF959595, PorterDuff.Mode.MULTIPLY);

                        WMCommonUtil.setBackground(mButton,
                                WMCommonUtil.changeDrawable(d,
                                        WMCommonUtil.setUserImg(siteDir, baseContext.getContentResolver(), backImg, baseContext.getResources())));

                    }

                    // Ids equal the button index, starting at 2; no tag is set.
                    mButton.setId(i);

                    buttonsInner.addView(mButton);
                }

                // The listener is applied to buttonsInner here, and to the whole container again
                // once buttonsInner has been attached.
                WMCommonUtil.setOnclickListener(buttonsInner, mClickListener);

                mTotalLayout.addView(buttonsInner);

                WMCommonUtil.setOnclickListener(mTotalLayout, mClickListener);
            }

        }

    }

    /**
     * Builds the flexible01 screen: an optional header image, a scrolling white card of titled
     * key/value groups, an optional banner from the last entry, and the template buttons at the
     * bottom. If image downloads were started it draws nothing now, and onSuccess reruns
     * displayTempalte once they report back.
     */
    public void displayTemplateflexible01(LinearLayout mTotalLayout, LinearLayout linearContent, ArrayList<String> total_data_list) {
        // keyList holds the group titles. monthList and valueList hold, for each data entry that
        // has rows, the left and right column texts. Title a1 is later paired with group a1 purely
        // by position.
        ArrayList<String> keyList = new ArrayList<String>();
        ArrayList<ArrayList<String>> monthList = new ArrayList<ArrayList<String>>();
        ArrayList<ArrayList<String>> valueList = new ArrayList<ArrayList<String>>();

        // Data starts at entry 1 when entry 0 names images, and at entry 0 otherwise. dataCellEnd
        // leaves out a trailing entry containing "empty".
        int dataCellIdx = 1;
        int dataCellEnd = 1;
        boolean twoImg = false;
        boolean dataAt = false;
        String pngName = "";

        if (downloadResourceFromIVR(total_data_list)) {
            WiseLog.d(TAG, "downloadResourceFromIVR : true");
        } else {
            WiseLog.d(TAG, "downloadResourceFromIVR : false");
            // Entry 0 decides the images. "top.png;more.png" shows top.png as the header and puts
            // more.png on each title button. "more.png" alone sets only the title button image. An
            // entry without ".png" is treated as data.
            String imgData = total_data_list.get(0);

            String[] imgDatas = imgData.split(";");

            // An entry with ".png" but three or more ';' parts matches no case, so no image is
            // used and the entry is still skipped as data.
            if (imgData.contains(".png") && imgData.contains(";") && imgDatas.length == 2) {
                twoImg = true;
                pngName = imgDatas[1];

            } else if (imgData.contains(".png") && imgDatas.length == 1) {
                pngName = imgDatas[0];
            } else if (!imgData.contains(".png")) {
                dataAt = true;

            }

            // header image, shown only when the first entry names an image and a button image
            if (twoImg) {
                LinearLayout im = new LinearLayout(baseContext);
                LinearLayout.LayoutParams forIM = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0);
                im.setLayoutParams(forIM);
                im.setOrientation(LinearLayout.VERTICAL);
                im.setGravity(Gravity.CENTER_HORIZONTAL);

                ImageView bodyImage = new ImageView(baseContext);

                LinearLayout.LayoutParams bodyImgLP = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                        LayoutParams.WRAP_CONTENT, 0);
                MarginLayoutParams bodyImg_margin = new MarginLayoutParams(bodyImgLP);
                bodyImg_margin.setMargins(DisplayUtil.dipToPixel(baseContext, 0),
                        DisplayUtil.dipToPixel(baseContext, 0),
                        DisplayUtil.dipToPixel(baseContext, 0),
                        DisplayUtil.dipToPixel(baseContext, 10));
                bodyImage.setLayoutParams(new LinearLayout.LayoutParams(bodyImg_margin));
                bodyImage.setAdjustViewBounds(true);

                im.addView(bodyImage);
                // The header file is read straight from the site folder and shown only if it
                // exists. No request is made here, because downloadResourceFromIVR already asked
                // for missing files.
                String img = String.valueOf(WMCommonUtil.resourcePath(getBaseInstance().getSiteDir(), imgDatas[0]));
                File file = new File(img);
                if (file.exists()) {
                    // RGB_565 decoding stores 2 bytes per pixel instead of 4 and drops alpha.
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inPreferredConfig = Bitmap.Config.RGB_565;
                    options.inJustDecodeBounds = false;
                    Bitmap imgBit = BitmapFactory.decodeFile(img, options);
                    options.inBitmap = imgBit;
                    bodyImage.setImageBitmap(imgBit);
                }

                mTotalLayout.addView(im);
            }

            // Template buttons use the same sizes, margins and on/off image rule as the other
            // button lists; each tag holds the button's action.
            int buttonCount = xmlModel.getButtonCount();

            LinearLayout linearButton = new LinearLayout(baseContext);
            LayoutParams lpbutton = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0);
            linearButton.setLayoutParams(lpbutton);
            linearButton.setOrientation(LinearLayout.VERTICAL);
            linearButton.setGravity(Gravity.CENTER_HORIZONTAL);

            for (int i = 0; i < buttonCount; i++) {

                Button mButton = new Button(baseContext);
                int lwPixel = DisplayUtil.dipToPixel(baseContext, 293);
                int lhPixel = DisplayUtil.dipToPixel(baseContext, 47);

                LayoutParams lpbuttonitemtemp1 = new LayoutParams(lwPixel, lhPixel, 0);
                MarginLayoutParams lpbuttonitemMargin1 = new MarginLayoutParams(lpbuttonitemtemp1);
                lpbuttonitemMargin1.setMargins(WMCommonUtil.dipToPixel(baseContext, 0), WMCommonUtil.dipToPixel(baseContext, 0),
                        WMCommonUtil.dipToPixel(baseContext, 0), WMCommonUtil.dipToPixel(baseContext, 13));

                if (i == 0) {
                    lpbuttonitemMargin1.topMargin = WMCommonUtil.dipToPixel(baseContext, 20);
                }

                LayoutParams lpbuttonitem = new LayoutParams(lpbuttonitemMargin1);
                mButton.setLayoutParams(lpbuttonitem);

                String offBackgroundImg = xmlModel.getButtonOnImge(i);
                String onBackgroundImg = xmlModel.getButtonOffImge(i);
                if (WMCommonUtil.isNotEmpty(offBackgroundImg) && WMCommonUtil.isNotEmpty(onBackgroundImg)) {

                    WMCommonUtil.setBackground(mButton,
                            WMCommonUtil.changeDrawable(
                                    WMCommonUtil.setUserImg(siteDir, baseContext.getContentResolver(), offBackgroundImg, baseContext.getResources()),
                                    WMCommonUtil.setUserImg(siteDir, baseContext.getContentResolver(), onBackgroundImg, baseContext.getResources())));

                } else if (WMCommonUtil.isNotEmpty(onBackgroundImg)) {

                    Drawable d = WMCommonUtil.setUserImg(siteDir, baseContext.getContentResolver(), onBackgroundImg, baseContext.getResources());
                    d.setColorFilter(0xFF959595, PorterDuff.Mode.MULTIPLY);

                    WMCommonUtil.setBackground(mButton,
                            WMCommonUtil.changeDrawable(d,
                                    WMCommonUtil.setUserImg(siteDir, baseContext.getContentResolver(), onBackgroundImg, baseContext.getResources())));

                }

                mButton.setId(i);
                mButton.setTag(xmlModel.getButtonAction(i));

                mButton.setTypeface(Typeface.MONOSPACE);
                mButton.setText(xmlModel.getButtonText(i));
                mButton.setTextColor(WMCommonUtil.convertColorResource(xmlModel.getButtonTextColor(i)));
                if (WMCommonUtil.isNotEmpty(xmlModel.getButtonTextSize(i))) {
                    mButton.setTextSize(Integer.parseInt(xmlModel.getButtonTextSize(i)));
                }
                linearButton.addView(mButton);
            }

            if (dataAt) {
                dataCellIdx = 0;
            } else {
                dataCellIdx = 1;
            }

            // Example: with 6 entries, image names in entry 0 and "empty" in entry 5, rows come
            // from entries 1 to 4.
            if (total_data_list.get(total_data_list.size() - 1).contains("empty")) {
                dataCellEnd = total_data_list.size() - 1;
            } else {
                dataCellEnd = total_data_list.size();
            }

            // mainLinear is the white card, with 10dp margins and 8dp bottom padding, that the
            // scroll view wraps.
            LinearLayout mainLinear = new LinearLayout(baseContext);
            LinearLayout.LayoutParams forLP = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0);
            MarginLayoutParams lp_margin = new MarginLayoutParams(forLP);
            lp_margin.setMargins(DisplayUtil.dipToPixel(baseContext, 10), DisplayUtil.dipToPixel(baseContext, 10),
                    DisplayUtil.dipToPixel(baseContext, 10), DisplayUtil.dipToPixel(baseContext, 10));
            mainLinear.setLayoutParams(lp_margin);
            mainLinear.setPadding(0, 0, 0, DisplayUtil.dipToPixel(baseContext, 8));

            mainLinear.setOrientation(LinearLayout.VERTICAL);
            mainLinear.setBackgroundColor(Color.parseColor("#ffffff"));

            WiseLog.d(TAG, "dataCellIdx : " + dataCellIdx);
            WiseLog.d(TAG, "dataCellEnd : " + dataCellEnd);

            // each entry: "^"-separated cells, a cell without ";" is a title, "key;value" is a row
            for (int y = dataCellIdx; y < dataCellEnd; y++) {
                ArrayList<String> mList1 = null;
                ArrayList<String> mList2 = null;

                // Cells are separated by '^'. "Jan^Pay;100^Fee;5" gives the title "Jan" and the
                // rows Pay/100 and Fee/5.
                String[] blank = total_data_list.get(y).split(
                        "\\^");

                for (int x = 0; x < blank.length; x++) {
                    // mFor has two slots, so a cell may hold at most one ';'; "a;b;c" throws
                    // ArrayIndexOutOfBoundsException. "Fee;" splits into one part, and the
                    // endsWith check turns it into the key "Fee" with an empty value.
                    String[] mFor = new String[2];
                    String[] strTemp = blank[x].split(";");

                    for (int h = 0; h < strTemp.length; h++) {

                        mFor[h] = strTemp[h];

                        if (strTemp.length == 1) {
                            if (blank[x].endsWith(";")) {
                                mFor[1] = "";
                            }

                        }

                    }

                    // mFor always has length 2, so only mFor[1] decides: null marks a title, any
                    // other value a row.
                    if (mFor.length == 2 && mFor[1] == null) {

                        keyList.add(mFor[0]);

                    } else if (mFor.length == 2 && mFor[1] != null) {

                        if (mList1 == null) {
                            mList1 = new ArrayList<>();
                        }

                        if (mList2 == null) {
                            mList2 = new ArrayList<>();
                        }

                        WiseLog.setLogArray(mFor);

                        // A value "text!$CODE" is replaced by CODE, which is also appended to
                        // sendCodeList. The part before "!$" is not shown.
                        if (mFor[1].contains("!$")) {
                            String[] mOut = mFor[1].split("\\!\\$");
                            WiseLog.setLogArray(mOut);
                            sendCodeList.add(mOut[1]);
                            mFor[1] = mOut[1];
                        }
                        mList1.add(mFor[0]);
                        mList2.add(mFor[1]);
                    }
                }

                // Only entries with at least one row add a group. Because titles and groups pair
                // by position, each entry that holds a title must also hold rows for the pairing
                // to line up.
                if (mList1 != null) {
                    monthList.add(mList1);
                }

                if (mList2 != null) {
                    valueList.add(mList2);
                }

            }

            WiseLog.setLogArrayList(keyList);

            for (int h = 0; h < monthList.size(); h++) {
                WiseLog.setLogArrayList(monthList.get(h));
            }

            for (int n = 0; n < monthList.size(); n++) {
                WiseLog.setLogArrayList(valueList.get(n));
            }

            // subLinear stacks, for each title, a spacer (15dp before the first title, 10dp before
            // the others), the title line, a 1dp dark divider and the key/value block.
            LinearLayout subLinear = new LinearLayout(this);

            LinearLayout.LayoutParams linearLP = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT);
            subLinear.setOrientation(LinearLayout.VERTICAL);
            subLinear.setLayoutParams(linearLP);

            WiseLog.d(TAG, "titleList : " + keyList.size());

            for (int a1 = 0; a1 < keyList.size(); a1++) {

                if (a1 == 0) {
                    LinearLayout horizontalPading = new LinearLayout(baseContext);
                    horizontalPading
                            .setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, DisplayUtil
                                    .dipToPixel(baseContext, 15)));

                    subLinear.addView(horizontalPading);
                } else {
                    LinearLayout horizontalPading = new LinearLayout(baseContext);
                    horizontalPading
                            .setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, DisplayUtil
                                    .dipToPixel(baseContext, 10)));

                    subLinear.addView(horizontalPading);
                }

                LinearLayout forTitleLinear = new LinearLayout(this);
                LinearLayout.LayoutParams forTitle = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0);
                forTitle.setMargins(0, 0, 0, DisplayUtil.dipToPixel(baseContext, 2));
                forTitleLinear.setLayoutParams(forTitle);
                forTitleLinear.setOrientation(LinearLayout.HORIZONTAL);
                forTitleLinear.setGravity(Gravity.CENTER);

                // Titles are bold, blue, single-line and marquee-scrolled. setSelected(true) is
                // needed for the marquee to run, and it repeats at most 5 times.
                TextView title = new TextView(this);
                title.setLayoutParams(new LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0F));
                title.setText(keyList.get(a1));
                title.setGravity(Gravity.CENTER_VERTICAL);
                title.setPadding(0, 0, DisplayUtil.dipToPixel(baseContext, 16), 0);

                title.setTextColor(Color.parseColor("#006feb"));

                title.setTypeface(Typeface.MONOSPACE);
                title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0F);
                title.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                title.setTypeface(title.getTypeface(), Typeface.BOLD);
                title.setMarqueeRepeatLimit(5);
                title.setSingleLine(true);
                title.setSelected(true);

                // The 60 by 17dp button after each title uses pngName as its image and is hidden
                // when entry 0 named no button image.
                ImageView more = new ImageButton(baseContext);
                LayoutParams forMore = new LayoutParams(DisplayUtil.dipToPixel(baseContext, 60), DisplayUtil.dipToPixel(baseContext, 17), 0);

                MarginLayoutParams forMoreMargin = new MarginLayoutParams(forMore);
                forMoreMargin.setMargins(DisplayUtil.dipToPixel(baseContext, 16), 0, 0, 0);

                more.setLayoutParams(forMoreMargin);
                // The tag is sendCodeList entry a1, so the code list needs at least as many
                // entries as there are titles, or get throws IndexOutOfBoundsException.
                more.setTag(sendCodeList.get(a1));

                if (!pngName.equals("")) {
                    more.setBackgroundDrawable(WMCommonUtil.setUserImg(siteDir, baseContext.getContentResolver(), pngName, baseContext.getResources()));
                    more.setId(a1);
                    more.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            String vertifyPhones = WMCommonUtil.getPhoneInfo(getApplicationContext());
                            // Unlike the other handlers, this one sends the tag unchanged, with no
                            // '|' to '#' swap, and shows the dialog after sending.
                            String packetStr = WMCommonUtil.makePacket(vertifyPhones, "1", "B", "1", (String) v.getTag());
                            sendPacketMsg(packetStr);
                            BaseTemplateExecute.showDialog();
                        }
                    });

                } else {
                    more.setVisibility(View.GONE);
                }

                forTitleLinear.addView(title);
                forTitleLinear.addView(more);

                LinearLayout dumdum = new LinearLayout(this);
                LayoutParams forDum = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0);
                dumdum.setLayoutParams(forDum);
                dumdum.setBackgroundColor(Color.parseColor("#f7f5f1"));
                dumdum.setOrientation(LinearLayout.HORIZONTAL);

                // Keys take 4 parts and values 6 parts of the width, a 40/60 split.
                LinearLayout mLeft = new LinearLayout(this);
                LayoutParams forL = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 4.0F);
                forL.setMargins(DisplayUtil.dipToPixel(baseContext, 4), 0, 0, 0);
                mLeft.setLayoutParams(forL);
                mLeft.setOrientation(LinearLayout.VERTICAL);

                LinearLayout mRight = new LinearLayout(this);
                mRight.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 6.0F));
                mRight.setOrientation(LinearLayout.VERTICAL);

                // Each title needs a group at the same index in both lists; a title without one
                // throws IndexOutOfBoundsException here.
                ArrayList<String> list_inner1 = monthList.get(a1);
                ArrayList<String> list_inner2 = valueList.get(a1);

                for (int i = 0; i < list_inner1.size(); i++) {

                    LayoutParams layoutP = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

                    TextView leftText = new TextView(this);
                    leftText.setLayoutParams(layoutP);
                    leftText.setMinHeight(DisplayUtil.dipToPixel(baseContext, 22));
                    leftText.setGravity(Gravity.CENTER_VERTICAL);
                    leftText.setTextColor(Color.parseColor("#2e2e2e"));
                    leftText.setTypeface(Typeface.MONOSPACE);
                    // Keys are bold, derived from the title's typeface.
                    leftText.setTypeface(title.getTypeface(), Typeface.BOLD);
                    leftText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0F);

                    TextView rightText = new TextView(this);
                    rightText.setLayoutParams(layoutP);
                    rightText.setMinHeight(DisplayUtil.dipToPixel(baseContext, 22));
                    rightText.setGravity(Gravity.CENTER_VERTICAL);
                    rightText.setTextColor(Color.parseColor("#2e2e2e"));
                    rightText.setTypeface(Typeface.MONOSPACE);
                    rightText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0F);

                    leftText.setText(list_inner1.get(i));

                    rightText.setText(list_inner2.get(i));
                    mLeft.addView(leftText);
                    mRight.addView(rightText);

                }
                dumdum.addView(mLeft);
                dumdum.addView(mRight);

                subLinear.addView(forTitleLinear);

                LinearLayout mTest = new LinearLayout(this);
                mTest.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, DisplayUtil.dipToPixel(baseContext, 1), 0.0F));
                mTest.setBackgroundColor(Color.parseColor("#4c433c"));
                subLinear.addView(mTest);

                subLinear.addView(dumdum);

            }

            mainLinear.addView(subLinear);

            LinearLayout bottom = null;
            TextView bottomText = null;
            // A last entry with exactly two ';' fields also becomes a banner under the card:
            // "Total;1,200" shows "Total : 1,200". Unless it contains "empty", the same entry is
            // still drawn as a data row.
            if ((total_data_list.get(total_data_list.size() - 1).split(";").length) == 2) {
                bottom = new LinearLayout(this);
                String[] calLast = total_data_list.get(total_data_list.size() - 1).split(";");
                LayoutParams lForBot = new LayoutParams(LayoutParams.MATCH_PARENT, DisplayUtil.dipToPixel(baseContext, 156));
                MarginLayoutParams lp = new MarginLayoutParams(lForBot);
                lp.setMargins(0, DisplayUtil.dipToPixel(baseContext, 48), 0, 0);

                bottom.setLayoutParams(lp);

                // Each call to generateViewId returns a new id, so the second call replaces the
                // first.
                bottom.setId(View.generateViewId());
                bottom.setLayoutParams(lp);
                bottom.setId(View.generateViewId());

                bottom.setGravity(Gravity.CENTER_VERTICAL);

                bottomText = new TextView(this);
                int bheight = DisplayUtil.dipToPixel(baseContext, 78);
                bottomText.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1));
                bottomText.setGravity(Gravity.CENTER);
                bottomText.setText(calLast[0] + " : " + calLast[1]);
                bottomText.setTextColor(Color.parseColor("#0c419a"));
                // The text size is 57% of 78dp, in raw pixels. If 78dp is 156 px, the size is
                // (int) 88.92 = 88 px.
                bottomText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) ((bheight) * 0.57));
                bottomText.setTypeface(Typeface.MONOSPACE);
                bottomText.setTypeface(bottomText.getTypeface(), Typeface.BOLD);

                bottom.addView(bottomText);

            }

            ScrollView titleScroll = (ScrollView) ((LayoutInflater) baseContext.getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE)).inflate(WMCommonUtil.getResourseIdByName(
                    baseContext.getPackageName(), "layout", "activity_scrollview"), null);

            // Height 0 with weight 1 lets the card's scroll view take all the space left after the
            // header, the banner and the buttons.
            LayoutParams forScroll = new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1);
            titleScroll.setBackgroundColor(Color.WHITE);
            titleScroll.setLayoutParams(forScroll);
            titleScroll.addView(mainLinear);

            // Final order in the container: header image (added earlier), scrolling card, banner,
            // buttons.
            mTotalLayout.addView(titleScroll);
            if (bottom != null) {
                mTotalLayout.addView(bottom);
            }
            mTotalLayout.addView(linearButton);

        }
    }

    /**
     * Checks only the first data entry. When it holds ".png", each ';' part is treated as a file
     * name under siteDir, and names whose file is missing are requested. Returns true when
     * downloads were started, so the
     * caller draws nothing now and waits for onSuccess to redraw. The list must hold at least one
     * entry.
     */
    public boolean downloadResourceFromIVR(ArrayList<String> total_data_list) {
        ArrayList<String> imageArrayList = new ArrayList<String>();
        // The loop runs a single time, for entry 0 only.
        for (int j = 0; j < 1; j++) {
            if (!total_data_list.get(j).contains(".png")) {
                continue;
            }
            // Every ';' part is checked as a file name, so "top.png;more.png" checks both files
            // under siteDir.
            String[] ioo = total_data_list.get(j).split(";");
            for (int p = 0; p < ioo.length; p++) {
                String img = String.valueOf(WMCommonUtil.resourcePath(siteDir, ioo[p]));
                File file = new File(img);
                if (!file.exists()) {
                    imageArrayList.add(ioo[p]);
                    WiseLog.i(TAG, "[" + ioo[p] + "]" + " 파일 없음" + " 파일 요청");
                }
            }
        }

        // The set drops duplicate names. The list then follows the set's iteration order, not the
        // order in the data.
        HashSet<String> imageSet = new HashSet<String>(imageArrayList);
        ArrayList<String> imageList = new ArrayList<String>(imageSet);

        String phone_number = getBaseInstance().getPhoneNumber();
        final SiteInfoXMLModel siteModel = getSiteInfoXmlModel(getBaseInstance().getSiteDir());

        // Shows the progress dialog; onSuccess dismisses it after the count of pending tasks
        // returns to 0.
        if (imageList.size() > 0) {
            BaseTemplateExecute.showDialog();

            WiseLog.d(TAG, "===== DATA_XML 없는 이미지 개수 : " + imageList.size());

            int otherCnt = 0;

            otherCnt = imageList.size() % 10;
            // With ten or more names, exactly ten tasks start. Each takes size/10 names in order,
            // plus one leftover name per inner step until the size%10 leftovers are used up. With
            // 23 names: task 1 gets 0, 22, 1, 21; task 2 gets 2, 20, 3; tasks 3 to 10 get 4-5
            // through 18-19.
            if ((imageList.size() / 10) > 0) {
                int ccI = 0;
                for (int ci = 0; ci < 10; ci++) {
                    ArrayList<String> imageArrayList2 = new ArrayList<String>();
                    if ((imageList.size() / 10) > 0) {
                        for (int m = 0; m < (imageList.size() / 10); m++) {
                            WiseLog.e(TAG, "dd2 " + imageList.get(((imageList.size() / 10) * 10) + otherCnt - 1));
                            imageArrayList2.add(imageList.get(ccI));
                            ccI++;
                            if (otherCnt != 0) {
                                WiseLog.d(TAG, "otherCnt = " + ((imageList.size() / 10) * 10 + otherCnt));
                                WiseLog.e(TAG, "dd " + imageList.get(((imageList.size() / 10) * 10) + otherCnt - 1));
                                imageArrayList2.add(imageList.get(((imageList.size() / 10) * 10) + otherCnt - 1));
                                otherCnt = otherCnt - 1;
                            }

                        }
                    }
                    DownLoadFileTask dataDown = new DownLoadFileTask(this, this, phone_number, siteModel.getSiteIp(), siteModel.getSiteUpdatePort(), siteDir, imageArrayList2, "1");
                    dataDown.executor();
                    // Counted per task, not per file; onSuccess decrements this count once per
                    // callback.
                    mDownLoadCnt++;

                }

            } else {
                // With fewer than ten names, each name gets its own task.
                for (int m = 0; m < imageList.size(); m++) {
                    ArrayList<String> imageArrayList2 = new ArrayList<String>();
                    imageArrayList2.add(imageList.get(m));
                    WiseLog.e(TAG, "ss " + imageList.get(m));
                    DownLoadFileTask dataDown = new DownLoadFileTask(this, this, phone_number, siteModel.getSiteIp(), siteModel.getSiteUpdatePort(), siteDir, imageArrayList2, "1");
                    dataDown.executor();
                    mDownLoadCnt++;

                }

            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only ibksearch rows need measuring; other layouts do nothing beyond super.onResume.
        if (xmlModel.getAddons().toLowerCase().equals("ibksearch")) {

            // Runs once per activity instance, because isIbkSearch stays true on later resumes.
            if (!isIbkSearch) {
                for (int i = 0; i < linearArray.length; i++) {
                    if (linearArray[i] != null) {
                        getHeight(i);
                    }
                }
                isIbkSearch = true;
            } else {
                return;
            }

        }

    }

    public void getHeight(final int index) {
        // post runs the check later on the UI thread, after the current pass, when the row and its
        // label have normally been laid out and report real sizes.
        linearArray[index].post(new Runnable() {
            @Override
            public void run() {
                WiseLog.d(TAG, linearArray[index].getHeight() + "height");
                WiseLog.d(TAG, WMCommonUtil.pixelToDip(baseContext, linearArray[index].getHeight()) + "");
                WiseLog.d(TAG, textArray[index].getLineCount() + "line Count");
                WiseLog.d(TAG, textArray[index].getLineHeight() + "line getLineHeight");

                // When the label spans more than two lines, the row's margins become
                // pixelToDip(20) above and below.
                if (textArray[index].getLineCount() > 2) {
                    LinearLayout temp = linearArray[index];
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) temp.getLayoutParams();
                    lp.setMargins(0, WMCommonUtil.pixelToDip(baseContext, 20), 0, WMCommonUtil.pixelToDip(baseContext, 20));
                    temp.setLayoutParams(lp);
                }

            }
        });
    }

    /**
     * Returns true only when parseInt accepts the whole string, such as "12" or "-3". "1.5", ""
     * and null return false after the stack trace is logged.
     */
    public boolean isInteger(String input) {
        try {
            Integer.parseInt(input);
            return true;
        } catch (Exception e) {
            WiseLog.makeStackTrace(TAG, e);
            return false;
        }
    }

    @Override
    public void templateInit() {

        // Gives displayTempalte an empty DataXMLModel to read when none has been set yet.
        if (getBaseInstance().getDataModel() == null) {
            getBaseInstance().setDataModel(new DataXMLModel());
        }
        // Installs the total layout as the content view; displayTempalte finds its container with
        // id 1 inside it.
        getBaseInstance().setTotalLayout(new DefalutTemplateLayout(this));
        setContentView(getBaseInstance().getTotalLayout());
        getBaseInstance().setTemplateId("1");
        // Registers this instance with DownLoadFileTaskDataXML through a static setter, so its
        // onChangeData callback reaches this activity.
        DownLoadFileTaskDataXML.setOnChangeDataListener(this);

    }

    @Override
    public void onChangeData() {
        WiseLog.e(TAG, "onChangeData()onChangeData()onChangeData()");
        // Clearing the container first keeps the rebuilt views from being appended under the old
        // ones.
        try {
            ((LinearLayout) getBaseInstance().getTotalLayout().findViewById(1)).removeAllViews();
            displayTempalte();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The dialog is dismissed even when the redraw throws, because the exception is caught
        // above.
        BaseTemplateExecute.dismissDialog();
    }

    @Override
    public void onSuccess(int downLoadCnt, int sucessCnt) {
        // Each callback closes one task, and only the call that brings the count to 0 redraws;
        // with 3 tasks, the third call redraws.
        mDownLoadCnt--;
        WiseLog.d(TAG, "====== downLoad count = " + mDownLoadCnt);
        if (mDownLoadCnt == 0) {
            try {
                // The container is not cleared here. On the flexible01 path nothing was drawn
                // before the downloads started, so this redraw fills an empty container.
                displayTempalte();
            } catch (Exception e) {
                e.printStackTrace();
            }
            BaseTemplateExecute.dismissDialog();
        }
    }

    @Override
    public void onFail(int failCnt, int downLoadCnt) {
    }

    @Override
    public void sendPacketMsg(String packet) {
        // A new WiseMobileSocket wrapper is made for each send, and WVsock checks the socket held
        // by BaseTemplateExecute.wiseInstance.
        WiseMobileSocket mSock = new WiseMobileSocket();
        boolean state = mSock
                .WVsock(BaseTemplateExecute.wiseInstance.getWiseSocket());
        // When the check fails, ConnectErrorActivity opens in a new task with CLEAR_TOP and no
        // "type" extra, and nothing is sent.
        if (state == false) {
            Intent intent = new Intent(getApplicationContext(),
                    ConnectErrorActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else {
            try {

                WiseLog.e(TAG, "sendPacketMsg " + packet);
                // Send errors are printed and swallowed, so callers get no failure signal.
                mSock.TCP_Send(getApplicationContext(), packet);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

}
