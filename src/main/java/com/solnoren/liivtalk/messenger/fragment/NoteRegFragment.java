/*
 * Composes a note (title, body and an optional schedule) and sends it to chosen recipients as a
 * Sendbird group channel. Recipients come either from the reply arguments read in onCreateView or
 * from the picker pages whose results return through onServerResponse; both paths fill the
 * NoteRegAdapter grid and the noteTagetList of talkIds, and keep the reply sender first. Schedule
 * dates are picked on native wheel dialogs: fetchDatePickerData and fetchYearDatePickerData build
 * the wheel JSON, and the shared listener writes each pick back into startDayStr/endDayStr
 * (all-day, yyyyMMdd) or startYms/endYms (timed, yyyyMMddHHmm) and into the date labels. The send
 * button validates the form, rebuilds the recipient list from the adapter and asks for
 * confirmation; it then passes the fields as JSON to setNoteMessageCreate, which creates the
 * channel first and then posts the body message.
 */
package com.solnoren.liivtalk.messenger.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.base.util.caching.CachingUtil;
import com.solnoren.liivtalk.base.webinterface.WebinterfaceResult;
import com.solnoren.liivtalk.messenger.adapter.NoteRegAdapter;
import com.solnoren.liivtalk.messenger.dialog.ItemListDialogBuilder;
import com.solnoren.liivtalk.messenger.fragment.base.MsgNativePageFragmentBase;
import com.solnoren.liivtalk.messenger.manager.SendbirdManager;
import com.solnoren.liivtalk.messenger.model.messenger.ChannelModel;
import com.solnoren.liivtalk.messenger.model.messenger.FriendListItemModel;
import com.solnoren.liivtalk.messenger.model.messenger.ItemModel;
import com.solnoren.liivtalk.messenger.model.notemessagedata.NoteCustomData;
import com.solnoren.liivtalk.messenger.model.notemessagedata.NoteItem;
import com.solnoren.liivtalk.messenger.model.notemessagedata.NoteMember;
import com.solnoren.liivtalk.view.HandMainActivity;
import com.sendbird.android.BaseChannel;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.Member;
import com.sendbird.android.SendBirdException;
import com.sendbird.android.User;
import com.sendbird.android.UserMessage;
import com.sendbird.android.shadow.com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppUtil;
import unnamed.ChannelDatabase;
import unnamed.ChatScreenContext;
import unnamed.DateUtils;
import unnamed.DebugLog;
import unnamed.DialogController;
import unnamed.FriendListManager;
import unnamed.PickerResultHandler;
import unnamed.ItemCallback;
import unnamed.JsonHelper;
import unnamed.LogHelper;
import unnamed.PreferenceStore;
import unnamed.UrlParamUtil;

/**
 * The fragment is its own click listener for the send button, both schedule toggles, both date
 * labels and the recipient row, and onClick sorts these by view id.
 */
public class NoteRegFragment extends MsgNativePageFragmentBase implements View.OnClickListener {

    /** note모델 */
    private ChannelModel channelModel;

    /**
     * Holds "CM" or "M" when taken from a chat-room pick, otherwise the value from the friend-pick
     * result or from the replied note. It is sent as the note's frndCoDstic and as the custom type
     * of the body message.
     */
    private String frndCoDstic;

    /** 친구 목록 */
    private RecyclerView mRecyclerView;
    /**
     * Holds the recipients shown in the grid; at send time its items, not earlier state, decide
     * who receives the note.
     */
    private NoteRegAdapter adapter;

    /** 선택한 사람 카운트 */
    private TextView mFriendCnt;

    private ToggleButton schedulYn;         //일정포함 toggle
    private ToggleButton scheduleToday;     //하루종일 toggle
    private LinearLayout scheduleDetail;

    /**
     * The label text is also the source of the sent dates: at send time the text is parsed back,
     * so it must keep the formats the listener and onCreateView write.
     */
    private TextView startDay;
    private TextView endDay;

    private EditText title;
    private EditText content;

    /**
     * talkId of the replied note's writer; it is set only in reply mode.
     */
    private String mSenderTalkId;

    /**
     * JSON array of {"talkId": ...} objects, one per recipient. Reply mode and onServerResponse
     * fill it, and send replaces it with a copy built from the adapter.
     */
    private JSONArray noteTagetList = new JSONArray();

    /**
     * yyyyMMdd strings used while all-day is checked; the date-label clicks slice them by position
     * and send compares them as strings.
     */
    private String startDayStr;
    private String endDayStr;

    /**
     * Bundle key that tells the picker dialog which layout to use: true from showNativePicker
     * (year, month and day wheels), false from showYearWithNativePicker (day-of-year, hour and
     * minute wheels).
     */
    public static String IS_NATIVE_PICKER   = "is_native_picker";

    /**
     * Returns "data=" followed by a JSON array of three wheels: years 2003 to 2030, months and
     * days. Each wheel has its labels, a default index and a wrap flag. The year default is year -
     * 2003, so 2024 selects index 21, "2024년". The month and day defaults are the matched value
     * minus one, so month 3 selects "03월" at index 2. onClick hands the prefixed string to
     * CachingUtil.decodeUrl to get the picker Bundle.
     */
    public String fetchDatePickerData(int year, int month, int day) {

        Calendar currentCal = Calendar.getInstance();
        Date currentDate = new Date(System.currentTimeMillis());
        currentCal.setTime(currentDate);
        // The month loop and the day loop reuse setValue, and each loop overwrites it when it
        // finds its own value.
        int setValue = 0;

        // Create a JSONArray to hold the types of list data that will be displayed in the DatePicker, Select multiple Date, time (year, month, day,… etc)
        JSONArray list = new JSONArray();

        //year 설정
        JSONArray valueListYear = new JSONArray();
        for(int i=2003; i<=2030; i++){
            valueListYear.put(i + "년");
            if (i == year ) {
                setValue = i;
            }
        }

        JSONObject yearWheel = new JSONObject();
        try {
            yearWheel.put("value", valueListYear);
            yearWheel.put("default", year-2003);
            yearWheel.put("wrapSelectorWheel", "Y");
        } catch (JSONException e) {
            e.printStackTrace();
        }


        //month 설정
        JSONArray valueListMonth = new JSONArray();
        for(int i=1; i<=12; i++){
            valueListMonth.put(DateUtils.padLeft("" + i, 2, "0") + "월");
            if (i == month ) {
                setValue = i;
            }
        }

        JSONObject monthWheel = new JSONObject();
        try {
            monthWheel.put("value", valueListMonth);
            monthWheel.put("default", setValue-1);
            monthWheel.put("wrapSelectorWheel", "Y");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        //  day setting
        JSONArray valueListDay = new JSONArray();
        for(int i=1; i<=31; i++){
            valueListDay.put(DateUtils.padLeft("" + i, 2, "0") + "일");
            if (i == day ) {
                setValue = i;
            }
        }

        JSONObject dayWheel = new JSONObject();
        try {
            dayWheel.put("value", valueListDay);
            dayWheel.put("default", setValue-1);
            dayWheel.put("wrapSelectorWheel", "Y");
            // The explicit indices fix the wheel order as year, month, day.
            list.put(0, yearWheel);
            list.put(1, monthWheel);
            list.put(2, dayWheel);

        } catch (JSONException e) {
            e.printStackTrace();
        }



        return "data=" + list;
    }
    /**
     * Returns "data=" plus a JSON object with prsntYr and a dataList of three wheels: every day of
     * the given year as "MM월 dd일", the 24 hours, and the minutes in five-minute steps. hour is
     * used directly as the hour wheel index because that list starts at 00시. month and day only
     * set the default on the day wheel.
     */
    public String fetchYearDatePickerData(int year, int month, int day, int hour, int minute) {

        final int TIME_PICKER_INTERVAL = 5; //minute picker step

        //같은 년이 며칠 인지 calc
        JSONObject data = new JSONObject();
        try {
            data.put("prsntYr", year);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        //setting a year day value
        JSONArray valueListDay = new JSONArray();
        // The day list is built month by month from Calendar's actual month length, so a leap year
        // gives 366 entries including February 29.
        for(int i=1; i<=12; i++){

            Calendar dt = Calendar.getInstance();
            dt.set(year, i - 1, 1);
            int numDays = dt.getActualMaximum(Calendar.DAY_OF_MONTH);

            for (int j = 1; j <= numDays; j++) {
                valueListDay.put(String.format("%s월 %s일", DateUtils.padLeft("" + i, 2, "0"), DateUtils.padLeft("" + j, 2, "0")));
            }
        }


        //한년의 첫날
        Date firstDayOfYear = new Date(year, 0, 1,0,0,0);

        Date nowDate = new Date(year, month - 1, day, 0,0, 0);
        // Both dates come from the same constructor, so only their difference matters. Dividing it
        // by the milliseconds in a day gives the zero-based day-of-year index. For March 1 in a
        // non-leap year that is 31 + 28 = 59, and index 59 of the list above is "03월 01일".
        long diff = nowDate.getTime() - firstDayOfYear.getTime();
        long nowDayOfYear = (long) (diff / (1000 * 60 * 60 * 24)); //default value

        // 날짜 세팅
        JSONObject dayObj = new JSONObject();
        try {
            dayObj.put("value", valueListDay);
            dayObj.put("default", nowDayOfYear);
            dayObj.put("wrapSelectorWheel", "Y");
        } catch (JSONException e) {
            e.printStackTrace();
        }



        // hour setting
        JSONArray valueListTime= new JSONArray();
        for(int i=0; i<24; i++){
            valueListTime.put(String.format("%s시", DateUtils.padLeft("" + i, 2, "0")));
        }

        JSONObject hourObj = new JSONObject();
        try {
            hourObj.put("value", valueListTime);
            hourObj.put("default", hour);
            hourObj.put("wrapSelectorWheel", "Y");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        //minute setting
        JSONArray valueListMin= new JSONArray();
        // Produces twelve labels from 00분 to 55분, matching the five-minute TIME_PICKER_INTERVAL.
        for(int i=0; i<60; i=i+5){
            valueListMin.put(String.format("%s분", DateUtils.padLeft("" + i, 2, "0")));
        }

        // Integer division by the step turns the minute into a wheel index: minute 37 gives 37 / 5
        // = 7, which selects "35분".
        double minuteDefaultValue = Math.floor((int) ((minute / TIME_PICKER_INTERVAL)));

        JSONObject minObj = new JSONObject();
        try {
            minObj.put("value", valueListMin);
            minObj.put("default", minuteDefaultValue);
            minObj.put("wrapSelectorWheel", "Y");
        } catch (JSONException e) {
            e.printStackTrace();
        }


        JSONObject result = new JSONObject();

        JSONArray dataList = new JSONArray();
        try {
            dataList.put(0, dayObj);
            dataList.put(1, hourObj);
            dataList.put(2, minObj);

            // prsntYr travels with the wheels because the day labels carry no year.
            result.put("prsntYr", year);
            result.put("dataList", dataList);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return "data=" + result;
    }

    private String startYms;
    private String endYms;

    /**
     * Receives picker results for all four date fields. The second argument holds the
     * confirmFnName that onClick set ("startYms", "endYms", "startDate" or "endDate"), and the
     * first holds the picked text. Timed picks update startYms/endYms, all-day picks update
     * startDayStr/endDayStr, and the matching label shows the reformatted value.
     */
    private PickerResultHandler listener = new PickerResultHandler() {
        @Override
        public void invokeMethod(String callbackFnName, String datePickerReturnDate) {
            // This string is built only for the debug log below.
            String resultStr = "javascript:" + datePickerReturnDate + "('" + callbackFnName + "');";
            LogHelper.logDebugWithTag(logTag, "callConfirmFn :  " + resultStr);
            // Removing spaces, the "|" separator and the Korean unit suffixes leaves only digits.
            // For example, "2024년", "03월", "05일", "14시" and "35분" separated by spaces or "|"
            // become "202403051435".
            String rslt = callbackFnName.replaceAll(" ", "").replace("월", "").replace("일", "").replace("시", "").replace("분", "").replace("|", "").replace("년", "");

            // day time
            if ("startYms" .equals(datePickerReturnDate)) {
                startYms = rslt;
            }else if ("endYms".equals(datePickerReturnDate)) {
                endYms = rslt;
            }
            //월별
            if ("startDate".equals(datePickerReturnDate) ) {
                startDayStr = rslt;
            }else if ("endDate".equals(datePickerReturnDate) ) {
                endDayStr = rslt;
            }


            String formatDay = callbackFnName;
            // Twelve or more digits mean a timed pick in yyyyMMddHHmm, which is turned into the
            // label format yyyy.MM.dd a hh:mm; shorter results keep the picked text as it was.
            if (rslt.length() >= 12) {
                formatDay = DateUtils.reformatDate(rslt, new SimpleDateFormat("yyyyMMddHHmm"), "yyyy.MM.dd a hh:mm");
            }

            if("startYms".equals(datePickerReturnDate)) {
                startDay.setText(formatDay);
            }else if("endYms".equals(datePickerReturnDate)) {
                endDay.setText(formatDay);
            }

            String formatDate = rslt;
            // Eight digits mean an all-day yyyyMMdd pick, and dots are inserted: "20240305"
            // becomes "2024.03.05". Send later strips the dots again to get scheStartDte and
            // scheEndDte.
            if (rslt.length() == 8) {
                formatDate = rslt.substring(0, 4) // year
                        + "." + rslt.substring(4, 6) // month
                        + "." + rslt.substring(6, 8); // day
            }

            if("startDate".equals(datePickerReturnDate)) {
                startDay.setText(formatDate);
            }else if("endDate".equals(datePickerReturnDate)) {
                endDay.setText(formatDate);
            }


        }

        @Override
        public void onStatus(int status) {
            //no-op
        }

        @Override
        public void onFinish() {
            //no-op
        }
    };


    @Override
    protected void initProcess(Bundle savedInstatnceState) {
    }

    /**
     * Runs when the recipient row is tapped in reply mode. It shows a bottom item-list dialog
     * whose entries depend on the sender's custom type: "CM" gets the company list, any other
     * value gets the friend list. The first entry opens a note-mode picker page; the company page
     * opens only for a company login user, and any other user gets a notice dialog instead.
     */
    private void selectFriendOrCompany(FriendListItemModel model) {
        if (model == null) {
            return;
        }

        String getCustomType = model.getCustomType(); //CM: company M:user

        final boolean isLoginUserCompany = FriendListManager.getInstance().isCompanyUser(); //로그인 사용자의 회사
        if (TextUtils.equals(getCustomType, "CM")) {
            ChatScreenContext chatScreenContext = (ChatScreenContext) getActivity();

            ItemListDialogBuilder builder = new ItemListDialogBuilder(chatScreenContext, R.array.msg_choose_share_select_company,
                    new ItemCallback() {
                        @Override
                        public void onItemSelected(int type, ItemModel item) {
                            switch (type) {
                                case 0:
                                    // A non-company user leaves through the return before reset.
                                    // The dialog controller is reset only if the notice is
                                    // confirmed, and that confirmation then raises the "C062204"
                                    // bundle event on HandMainActivity.
                                    if( !isLoginUserCompany ){
                                        getActivity2().showDialog(getActivity().getString(R.string.msg_only_company_member_content), getActivity().getString(R.string.cancel), getActivity().getString(R.string.confirm), new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        }, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                DialogController dialogController = (DialogController) getActivity();
                                                dialogController.reset();
                                                Bundle bundle = new Bundle();
                                                ((HandMainActivity)getActivity2()).onBundleEvent("C062204", bundle);
                                            }
                                        });
                                        return;
                                    }else{
                                        getActivity2().startPageWithAuthCheck("Local3001", null,null, ChooseFriendFragment.makeRequestDataIsNote(true, "1"));
                                    }

                                    break;
                                case 1:
                                    // The success callback string is built and only logged.
                                    String resultStr = "javascript:" + new WebinterfaceResult(WebinterfaceResult.Status.OK, "").toSuccessCallbackString("");
                                    LogHelper.logDebugWithTag(logTag, "selUser - resultStr[" + resultStr + "]");

                                    break;
                                // Unknown positions return without resetting the dialog
                                // controller; handled entries reach the reset below.
                                default:
                                    return;
                            }

                            DialogController dialogController = (DialogController) getActivity();
                            dialogController.reset();

                        }
                    }, getActivity().getResources().getString(R.string.share_title));
            builder.setDialogLayout(LayoutInflater.from(getActivity()).inflate(R.layout.dialog_item_list_bottom, null));

            DialogController dialogController = (DialogController) getActivity();

            // applyBuilder shows the list; selections come back through the ItemCallback above.
            dialogController.applyBuilder(builder);
        }else {

            ChatScreenContext chatScreenContext = (ChatScreenContext) getActivity();

            ItemListDialogBuilder builder = new ItemListDialogBuilder(chatScreenContext, R.array.msg_choose_share_select_friend,
                    new ItemCallback() {
                        @Override
                        public void onItemSelected(int type, ItemModel item) {
                            switch (type) {
                                case 0:
                                    getActivity2().startPageWithAuthCheck("C049601", null, null, ChooseFriendFragment.makeRequestDataIsNote(true, "1"));
                                    break;

                                case 1:
                                    String resultStr = "javascript:" + new WebinterfaceResult(WebinterfaceResult.Status.OK, "").toSuccessCallbackString("");
                                    LogHelper.logDebugWithTag(logTag, "selUser - resultStr[" + resultStr + "]");

                                    break;
                                default:
                                    return;
                            }

                            DialogController dialogController = (DialogController) getActivity();
                            dialogController.reset();

                        }
                    },getActivity().getResources().getString(R.string.share_title));
            builder.setDialogLayout(LayoutInflater.from(getActivity()).inflate(R.layout.dialog_item_list_bottom, null));

            DialogController dialogController = (DialogController) getActivity();

            dialogController.applyBuilder(builder);
        }

    }
    /**
     * Runs when there is no reply sender. Entries open the chat-room picker ("C056598"), the
     * friend picker ("C049601") or the company picker, and the first two return their results to
     * onServerResponse under the same ids. The code treats position 2 as the company entry, and
     * that entry is listed only when the user is a company user and isNotiPolicyB holds.
     */
    private void selectUserAndChatRoom(Bundle param, String callbackName) {

        boolean isShowCompanyOption = FriendListManager.getInstance().isCompanyUser() && this.preferenceManager.isNotiPolicyB(getActivity2());
        // A final copy lets the anonymous callback read the flag.
        final boolean newShowCompanyOption = isShowCompanyOption;

        int title = isShowCompanyOption ? R.array.msg_choose_share_select : R.array.msg_choose_share_select_without_company;

        ItemListDialogBuilder builder = new ItemListDialogBuilder((ChatScreenContext) getActivity(), title,
                new ItemCallback() {
                    @Override
                    public void onItemSelected(int position, ItemModel item) {
                        // Without the company entry, positions from 2 upward shift by one so they
                        // still reach the right case; tapping position 2 then runs case 3.
                        if (!newShowCompanyOption && position >= 2) {
                            position++;
                        }
                        switch (position) {
                            case 0:
                                getActivity2().startPageWithAuthCheck("C056598", null, null, ChooseFriendFragment.makeRequestDataIsNote(true,"1"));
                                break;
                            case 1:
                                getActivity2().startPageWithAuthCheck("C049601", null, null, ChooseFriendFragment.makeRequestDataIsNote(true,"1"));
                                break;
                            case 2:
                                boolean isLoginUserCompany = FriendListManager.getInstance().isCompanyUser(); //로그인 사용자의 회사
                                // Non-company users get the notice dialog and return before reset,
                                // as in selectFriendOrCompany.
                                if( !isLoginUserCompany ){
                                    //회사계정 친구목록 - 회사계정만 가능합니다. 회사계정앱 가입버튼 노출
                                    getActivity2().showDialog(getActivity().getString(R.string.msg_only_company_member_content), getActivity().getString(R.string.cancel), getActivity().getString(R.string.confirm), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            DialogController dialogController = (DialogController) getActivity();
                                            dialogController.reset();
                                            Bundle bundle = new Bundle();
                                            ((HandMainActivity)getActivity2()).onBundleEvent("C062204", bundle);
                                        }
                                    });
                                    return;
                                }else {
                                    getActivity2().startPageWithAuthCheck("Local3001", null,null, ChooseFriendFragment.makeRequestDataIsNote(true, "1"));
                                    break;
                                }
                            case 3:
                                String resultStr = "javascript:" + new WebinterfaceResult(WebinterfaceResult.Status.OK, "").toSuccessCallbackString("");
                                LogHelper.logDebugWithTag(logTag, "selUser - resultStr[" + resultStr + "]");
                                break;
                            default:
                                return;
                        }

                        DialogController dialogController = (DialogController) getActivity();
                        dialogController.reset();
                    }

                },getActivity().getResources().getString(R.string.share_title));
        builder.setDialogLayout(LayoutInflater.from(getActivity()).inflate(R.layout.dialog_item_list_bottom, null));

        DialogController dialogController = (DialogController) getActivity();

        dialogController.applyBuilder(builder);

    }


    /**
     * Handles the results of the two picker pages, keyed by prcId. "C049601" carries picked
     * friends as a JSON string, and "C056598" carries a chat room whose members become the
     * recipients. In both branches noteTagetList and the adapter list are rebuilt from scratch
     * with the reply sender (if any) first, and the grid height and count label follow the new
     * size. Other prcIds are ignored.
     */
    @Override
    public void onServerResponse(String prcId, JSONObject msgDataObj) {
        if (TextUtils.equals(prcId, "C049601") ) {
            if(msgDataObj.has("original_note_json_string")) {
                String jsonStr = msgDataObj.optString("original_note_json_string");
                try {
                    //기존 거 초기화
                    for (int i = noteTagetList.length() - 1; i >= 0; i--) {
                        noteTagetList.remove(i);
                    }
                    JSONObject resultJson = new JSONObject(jsonStr);
                    frndCoDstic = resultJson.optString("frndCoDstic");
                    JSONArray contactListObjs = resultJson.optJSONArray("frndList");
                    int contactListCnt = contactListObjs.length();

                    ArrayList<FriendListItemModel> items = new ArrayList<>();
                    // The sender item exists only in reply mode. Adding it back first means a new
                    // pick never drops the writer being replied to.
                    FriendListItemModel ChannelItem = adapter.getSenderItemModel();

                    if (ChannelItem != null) {
                        JSONObject noteListData = new JSONObject();
                        noteListData.put("talkId" , ChannelItem.getTalkId());
                        noteTagetList.put(noteListData);
                        items.add(ChannelItem);
                    }

                    for (int idx = 0; idx < contactListCnt; idx++) {
                        JSONObject contactItemObj = contactListObjs.optJSONObject(idx);
                        String frflNm = contactItemObj.optString("name");
                        LogHelper.logDebugWithTag(logTag, "NAME: " + frflNm);
                        String profileUri = contactItemObj.optString("frflPhtoURI");
                        String talkId = contactItemObj.optString("talkId");
                        JSONObject noteListData = new JSONObject();
                        noteListData.put("talkId" , talkId);
                        noteTagetList.put(noteListData);
                        items.add(new FriendListItemModel(profileUri, frflNm, "", frndCoDstic, talkId));
                    }

                    adapter.setList(items);

                    int size = adapter.getItemCount();
                    // The grid has five columns, so more than five recipients means a second row
                    // and the taller px_603 height. One to five recipients use px_304, and zero
                    // hides the grid and the label. For example, 6 recipients get the tall grid
                    // and "친구 6명".
                    if (size > 5) {
                        mRecyclerView.getLayoutParams().height = AppUtil.getPixelDimension(getActivity(), R.dimen.px_603);
                        mRecyclerView.setVisibility(View.VISIBLE);
                        mFriendCnt.setText("친구 " + size + "명");
                        mFriendCnt.setVisibility(View.VISIBLE);
                    } else {
                        if (size > 0) {
                            mRecyclerView.getLayoutParams().height = AppUtil.getPixelDimension(getActivity(), R.dimen.px_304);
                            mRecyclerView.setVisibility(View.VISIBLE);

                            mFriendCnt.setText("친구 " + size + "명");
                            mFriendCnt.setVisibility(View.VISIBLE);
                        } else {
                            mFriendCnt.setVisibility(View.GONE);
                            mRecyclerView.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // This runs even when parsing failed, so the grid is redrawn either way.
                adapter.notifyDataSetChanged();
            }
        }else if (TextUtils.equals(prcId, "C056598") ) {
            try {
                String channelIds = msgDataObj.getString("channelIds");
                // channelIds is used as one id for the local channel lookup; an unknown id ends
                // the handler.
                GroupChannel groupChannel = ChannelDatabase.getInstance().getGroupChannel(getContext(), channelIds);
                if(groupChannel == null) return;
                List<Member> members = groupChannel.getMembers();
                List<NoteMember> newArr = new ArrayList<>();

                // The member list includes the current user, so a room with one member has nobody
                // else to send to.
                if(members.size() <= 1) {
                    //넘어온 채널에 본인포함 1명 이하여서 처리없이 리턴처리
                    return;
                }
                for (User item : members) {
                    newArr.add(new NoteMember(item));
                }
                // Members are serialized through NoteMember with Gson and parsed back, so the loop
                // below reads the same keys (name, frflPhtoURI, talkId) as the friend-pick branch.
                Gson gson = new Gson();
                String jsonStr = gson.toJson(newArr);

                try {
                    JSONArray contactListObjs = new JSONArray(jsonStr);
                    JSONObject resultJson = new JSONObject();
                    // A channel custom type containing "C" maps to "CM" and any other type maps to
                    // "M"; the same rule sets frndCoDstic below. resultJson itself is only logged.
                    resultJson.put("frndCoDstic", groupChannel.getCustomType().contains("C") ? "CM" : "M");
                    resultJson.put("frndList", contactListObjs);

                    frndCoDstic = groupChannel.getCustomType().contains("C") ? "CM" : "M";

                    // The user's own talkId is read from the stored "userInfo" JSON at
                    // msg.servicedata.talkID and is used to leave the user out of the recipients.
                    String myContactInfo = PreferenceStore.getPreferences(getActivity()).getString("userInfo");
                    JSONObject jsonObject = new JSONObject(myContactInfo);
                    JSONObject servicedata = JsonHelper.getNestedObjectByDotPath(jsonObject, "msg.servicedata");

                    String myTalkId = servicedata.optString("talkID");

                    DebugLog.logDebugTagged("SKO LOG",resultJson.toString());

                    int contactListCnt = contactListObjs.length();

                    ArrayList<FriendListItemModel> items = new ArrayList<>();

                    //기존 거 초기화
                    for (int i = noteTagetList.length() - 1; i >= 0; i--) {
                        noteTagetList.remove(i);
                    }

                    FriendListItemModel ChannelItem = adapter.getSenderItemModel();

                    if (ChannelItem != null) {
                        JSONObject noteListData = new JSONObject();
                        noteListData.put("talkId" , ChannelItem.getTalkId());
                        noteTagetList.put(noteListData);
                        items.add(ChannelItem);
                    }

                    for (int idx = 0; idx < contactListCnt; idx++) {
                        JSONObject contactItemObj = contactListObjs.optJSONObject(idx);
                        String frflNm = contactItemObj.optString("name");
                        String talkId2 = contactItemObj.optString("talkId");
                        // Every member except the current user becomes a recipient.
                        if(!talkId2.equals(myTalkId)) {
                            LogHelper.logDebugWithTag(logTag, "NAME: " + frflNm);
                            String profileUri = contactItemObj.optString("frflPhtoURI");
                            String talkId = contactItemObj.optString("talkId");
                            JSONObject noteListData = new JSONObject();
                            noteListData.put("talkId" , talkId);
                            noteTagetList.put(noteListData);
                            items.add(new FriendListItemModel(profileUri, frflNm, "", frndCoDstic, talkId));
                        }
                    }

                    adapter.setList(items);

                    int size = adapter.getItemCount();
                    if (size > 5) {
                        mRecyclerView.getLayoutParams().height = AppUtil.getPixelDimension(getActivity(), R.dimen.px_603);
                        mRecyclerView.setVisibility(View.VISIBLE);
                        mFriendCnt.setText("친구 " + size + "명");
                        mFriendCnt.setVisibility(View.VISIBLE);
                    } else {
                        if (size > 0) {
                            mRecyclerView.getLayoutParams().height = AppUtil.getPixelDimension(getActivity(), R.dimen.px_304);
                            mRecyclerView.setVisibility(View.VISIBLE);

                            mFriendCnt.setText("친구 " + size + "명");
                            mFriendCnt.setVisibility(View.VISIBLE);
                        } else {
                            mFriendCnt.setVisibility(View.GONE);
                            mRecyclerView.setVisibility(View.GONE);
                        }
                    }

                    adapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }



            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first, and then the view id picks the action.
        super.onClick(v);

        switch (v.getId()) {
            case R.id.friend_info_lin:
                if(adapter != null) {
                    FriendListItemModel ChannelItem = adapter.getSenderItemModel();
                    // 윗 라인 클릭시 친구 선택 or 회사 선택 모달 팝업 띄우기

                    if ( ChannelItem != null ) {
                        selectFriendOrCompany(ChannelItem);
                    } else {
                        selectUserAndChatRoom(null, "");
                    }
                }
                break;
            case R.id.schedule_today:
                // Turning all-day on stores the currentCalendarTime value in startDayStr and
                // endDayStr, which the date clicks later slice as yyyyMMdd, and shows it in both
                // labels. Turning it off restores the labels from startYms/endYms, which all-day
                // never changes, so earlier timed picks come back.
                if (scheduleToday.isChecked() ) {
                    String date = DateUtils.currentCalendarTime();
                    String reformatDate = DateUtils.hyphenateDate(date);

                    startDay.setText(reformatDate);
                    endDay.setText(reformatDate);
                    startDayStr = date;
                    endDayStr = date;
                }else {
                    String startTextDay = DateUtils.reformatDate(startYms, new SimpleDateFormat("yyyyMMddHHmm"), "yyyy.MM.dd a hh:mm");
                    startDay.setText(startTextDay);

                    String endTextDay = DateUtils.reformatDate(endYms, new SimpleDateFormat("yyyyMMddHHmm"), "yyyy.MM.dd a hh:mm");
                    endDay.setText(endTextDay);
                }

                //접근성
                startDay.setContentDescription(startDay.getText() + "시작 날짜 변경 버튼");
                endDay.setContentDescription(endDay.getText() + "종료 날짜 변경 버튼");

                break;
            case R.id.schedule_yn:
                if (schedulYn.isChecked()) {
                    scheduleDetail.setVisibility(View.VISIBLE);
                } else {
                    scheduleDetail.setVisibility(View.GONE);
                }
                break;

            // The picker kind follows the all-day toggle. Timed mode slices startYms as yyyy MM dd
            // HH mm, so it needs at least 12 digits; "202403051435" gives year 2024, month 3, day
            // 5, hour 14, minute 35. All-day mode slices startDayStr as yyyyMMdd, and checking the
            // all-day toggle sets it.
            case R.id.start_day:
                Bundle bundle = null;
                if(!scheduleToday.isChecked()) {
                    bundle = CachingUtil.decodeUrl(fetchYearDatePickerData(Integer.parseInt(startYms.substring(0, 4)),
                            Integer.parseInt(startYms.substring(4, 6)),
                            Integer.parseInt(startYms.substring(6, 8)),
                            Integer.parseInt(startYms.substring(8, 10)),
                            Integer.parseInt(startYms.substring(10, 12))));
                    bundle.putString("confirmFnName", "startYms");
                    showYearWithNativePicker(bundle);
                }else {
                    bundle = CachingUtil.decodeUrl(fetchDatePickerData(Integer.parseInt(startDayStr.substring(0, 4)), Integer.parseInt(startDayStr.substring(4, 6)), Integer.parseInt(startDayStr.substring(6, 8))));
                    bundle.putString("confirmFnName", "startDate");
                    showNativePicker(bundle);
                }
                break;

            // Mirrors start_day for the end date, using endYms or endDayStr and the confirm keys
            // "endYms" and "endDate".
            case R.id.end_day:
                Bundle bundle1 = null;
                if(!scheduleToday.isChecked()) {
                    bundle1 = CachingUtil.decodeUrl(fetchYearDatePickerData(Integer.parseInt(endYms.substring(0, 4)),
                            Integer.parseInt(endYms.substring(4, 6)),
                            Integer.parseInt(endYms.substring(6, 8)),
                            Integer.parseInt(endYms.substring(8, 10)),
                            Integer.parseInt(endYms.substring(10, 12))));
                    bundle1.putString("confirmFnName", "endYms");
                    showYearWithNativePicker(bundle1);
                }else {
                    bundle1 = CachingUtil.decodeUrl(fetchDatePickerData(Integer.parseInt(endDayStr.substring(0,4)), Integer.parseInt(endDayStr.substring(4,6)), Integer.parseInt(endDayStr.substring(6,8))));
                    bundle1.putString("confirmFnName", "endDate");
                    showNativePicker(bundle1);
                }
                break;
            case R.id.send:
                // Checks run in order: title, body, at least one recipient, then the date range of
                // the active mode. The first failure shows a message and stops the send.
                if (TextUtils.isEmpty(title.getText().toString())) {
                    getActivity2().showMessageWithButton("제목을 입력해주세요.", "확인", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // The keyboard for the empty field is requested 200 ms after the
                            // dialog is dismissed.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    showKeyboard(title);
                                }
                            }, 200);
                        }
                    });
                    return;
                } else if (TextUtils.isEmpty(content.getText().toString())) {
                    getActivity2().showMessageWithButton("내용을 입력해주세요.", "확인", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    showKeyboard(content);
                                }
                            }, 200);
                        }
                    });
                    return;
                }
                if (adapter.getItemCount() == 0) {
                    getActivity2().showConfirmMessage("받는 사람을 선택해주세요.");
                    return;
                }

                // Fixed-width digit strings compare in date order. "202403051400" against
                // "202403041000" gives a positive result and blocks sending, while an equal start
                // and end is allowed.
                if(schedulYn.isChecked() && !scheduleToday.isChecked() && startYms.compareTo(endYms) > 0) {
                    getActivity2().showConfirmMessage("시작일은 종료일 이전이어야 합니다.");
                    return;
                }

                if(scheduleToday.isChecked() && startDayStr.compareTo(endDayStr) > 0) {
                    getActivity2().showConfirmMessage("시작일은 종료일 이전이어야 합니다.");
                    return;
                }

                try {
                    // Replaces any list built earlier with the adapter's current items, so the
                    // sent recipients match the grid as it is now.
                    noteTagetList = new JSONArray();
                    for (int i = 0; i < adapter.getItemCount(); i++) {
                        FriendListItemModel ChannelItem = adapter.getItem(i);
                        JSONObject noteListData = new JSONObject();
                        noteListData.put("talkId" , ChannelItem.getTalkId());
                        noteTagetList.put(noteListData);
                    }
                }catch (JSONException e) {

                }


                // The note is built only when the confirm button is pressed; cancel just dismisses
                // the dialog.
                getActivity2().showDialog("쪽지를 보내시겠습니까?", "취소", "확인", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Bundle bundle = new Bundle();
                                bundle.putString("title", title.getText().toString()); //제목
                                bundle.putString("ctnt", content.getText().toString()); //내용
                                bundle.putString("frndCoDstic", frndCoDstic); //회사 or 유저 여부
                                // All-day dates are taken from the displayed date text with the
                                // dots or hyphens removed, giving yyyyMMdd. They are empty when
                                // all-day is off.
                                bundle.putString("scheStartDte", (scheduleToday.isChecked()) ? startDay.getText().toString().replace(".", "").replace("-", "") : ""); //시작일자
                                bundle.putString("scheEndDte", (scheduleToday.isChecked()) ? endDay.getText().toString().replace(".", "").replace("-", "") : ""); //종료일자
                                // Timed schedule values are parsed back from the label format
                                // yyyy.MM.dd a hh:mm to yyyyMMddHHmm, so this pattern must match
                                // the one used when writing the labels.
                                if (schedulYn.isChecked() && !scheduleToday.isChecked()) {
                                    String startDateTime = DateUtils.reformatDate(startDay.getText().toString(), new SimpleDateFormat("yyyy.MM.dd a hh:mm"), "yyyyMMddHHmm");
                                    bundle.putString("scheStartYms", startDateTime); //시작시간

                                    String endDateTime = DateUtils.reformatDate(endDay.getText().toString(), new SimpleDateFormat("yyyy.MM.dd a hh:mm"), "yyyyMMddHHmm");
                                    bundle.putString("scheEndYms", endDateTime); //종료시간
                                } else {
                                    bundle.putString("scheStartYms", ""); //시작시간
                                    bundle.putString("scheEndYms", ""); //종료시간
                                }
                                bundle.putString("noteTagetList", noteTagetList.toString()); //수신자리스트
                                bundle.putString("allDayYn", (scheduleToday.isChecked()) ? "Y" : "N"); //하루종일 여부
                                bundle.putString("scheYn", (schedulYn.isChecked()) ? "Y" : "N"); //일정포함 속성

                                // The Bundle is turned into JSON for setNoteMessageCreate, which
                                // reads the same keys back.
                                JSONObject noteCreateMessageObj = UrlParamUtil.bundleToJson(bundle);

                                //note create
                                setNoteMessageCreate(noteCreateMessageObj);

                                dialog.dismiss();
                            }
                        });

                break;
        }
    }

    /*
     * @description	: 쪽지 생성 및 전송 처리
     */
    private void setNoteMessageCreate(JSONObject jsonPram) {
        // Sends the note in two steps. createNoteChannel makes a group channel for the recipients'
        // talkIds, carrying the title, frndCoDstic and the schedule fields as NoteCustomData. Only
        // when that succeeds is the body sent as a user message in the new channel. The message's
        // visible text is the push string resource, and the body travels in its data as {"ctnt":
        // ...}, which onCreateView reads back when replying. A JSON error here is printed and
        // nothing is sent.
        try {
            String title = jsonPram.optString("title");
            String ctnt = jsonPram.optString("ctnt");
            String frndCoDstic = jsonPram.optString("frndCoDstic");
            String scheYn = jsonPram.optString("scheYn");
            String allDayYn = jsonPram.optString("allDayYn");
            String scheStartDte = jsonPram.optString("scheStartDte");
            String scheEndDte = jsonPram.optString("scheEndDte");
            String scheStartYms = jsonPram.optString("scheStartYms");
            String scheEndYms = jsonPram.optString("scheEndYms");

            NoteCustomData noteCustomData = new NoteCustomData(scheYn, allDayYn, scheStartDte, scheEndDte, scheStartYms, scheEndYms);
            List<String> memberIds = new ArrayList<>();


            // This local noteTagetList shadows the field and is parsed back from the string stored
            // at send time.
            JSONArray noteTagetList = new JSONArray(jsonPram.optString("noteTagetList"));
            for(int i=0;i<noteTagetList.length();i++){
                //Get the json object at this index.
                JSONObject target = (JSONObject) noteTagetList.get(i);
                memberIds.add(target.optString("talkId"));
            }

            SendbirdManager.createNoteChannel(title, frndCoDstic, memberIds, noteCustomData, new GroupChannel.GroupChannelCreateHandler() {
                @Override
                public void onResult(GroupChannel groupChannel, SendBirdException e) {
                    // A failed channel creation shows an error, and the body message is not sent.
                    if (e != null) {
                        getActivity2().showConfirmMessage("쪽지를 보내지 못했습니다.");
                        return;
                    }
                    JSONObject data = new JSONObject();
                    try {
                        data.put("ctnt", ctnt);

                        sendbirdManager.sendUserMessage(groupChannel, getActivity().getResources().getString(R.string.msg_note_push_msg), data.toString(), frndCoDstic, new BaseChannel.SendUserMessageHandler() {
                            @Override
                            public void onSent(UserMessage userMessage, SendBirdException e) {
                                if (e != null) {
                                    getActivity2().showConfirmMessage("쪽지를 보내지 못했습니다.");
                                    return;
                                }

                                    // After both steps succeed, confirming the message opens the
                                    // "C061987" page through startPageForHistoryClear.
                                    getActivity2().showMessageWithButton("쪽지를 보냈습니다.", "확인", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            getActivity2().startPageForHistoryClear("C061987", null, null,null);
                                        }
                                    });
                                }
                            });




                    } catch (JSONException jsonException) {
                        jsonException.printStackTrace();
                    }
                }
            });

        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }
    }


    /**
     * Inflates the form, wires the clicks, sets both date labels and startYms/endYms to the
     * current time, and builds the adapter. Arguments are required: a ChannelModel switches the
     * fragment into reply mode, and that mode also needs a NoteItem argument and a last channel
     * message that is a UserMessage with JSON data.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_note_reg, container, false);

        mRecyclerView = mView.findViewById(R.id.recyclerView);
        title = mView.findViewById(R.id.title);
        content = mView.findViewById(R.id.content);

        // 내용 입력창 스크롤을 위한 터치 이벤트 설정
        content.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Claiming the touch stream for the body box stops the parent from taking over
                // scroll gestures while the user scrolls inside it, and the claim is released on
                // ACTION_UP. Returning false keeps the EditText's normal handling.
                if (view.getId() ==  R.id.content) {
                    view.getParent().requestDisallowInterceptTouchEvent(true);

                    switch (event.getAction() & MotionEvent.ACTION_MASK) {
                        case MotionEvent.ACTION_UP:
                            view.getParent().requestDisallowInterceptTouchEvent(false);
                            break;
                    }
                }
                return false;
            }
        });
        mFriendCnt = mView.findViewById(R.id.friend_cnt);

        Button sendBtn = mView.findViewById(R.id.send);
        sendBtn.setOnClickListener(this);

        schedulYn = mView.findViewById(R.id.schedule_yn);
        schedulYn.setOnClickListener(this);

        scheduleToday = mView.findViewById(R.id.schedule_today);
        scheduleToday.setOnClickListener(this);

        scheduleDetail = mView.findViewById(R.id.schedule_detail);

        LinearLayout friendInfo = mView.findViewById(R.id.friend_info_lin);

        //접근성
        friendInfo.setContentDescription("받는 사람 선택 버튼");
        friendInfo.setOnClickListener(this);

        startDay = mView.findViewById(R.id.start_day);
        startDay.setOnClickListener(this);
        startDay.setText(DateUtils.formatMillisLocal(System.currentTimeMillis(), "yyyy.MM.dd a hh:mm"));
        // startYms is sliced by position in onClick, so it has to be a 12-digit yyyyMMddHHmm
        // string.
        startYms =DateUtils.currentFormattedTime();
        startDay.setContentDescription(startDay.getText() + "시작 날짜 변경 버튼"); //접근성

        endDay = mView.findViewById(R.id.end_day);
        endDay.setOnClickListener(this);
        endDay.setText(DateUtils.formatMillisLocal(System.currentTimeMillis(), "yyyy.MM.dd a hh:mm"));
        endYms =DateUtils.currentFormattedTime();
        endDay.setContentDescription(endDay.getText() + "종료 날짜 변경 버튼"); //접근성

        //set adapter
        setAdapter();

        //메세지 창에서 들어왔을때 받아오는 데이터
        Bundle args = getArguments();
        // The adapter exists before the arguments are read because reply mode adds the sender to
        // it below.
        channelModel = (ChannelModel)args.getSerializable("channelModel");

        if (channelModel != null) {
            // Reply mode hides the dividers and the schedule section and enlarges the body box, so
            // a reply never carries a schedule.
            View view1 = mView.findViewById(R.id.line_view1);
            view1.setVisibility(View.GONE);
            View view2 = mView.findViewById(R.id.line_view2);
            view2.setVisibility(View.GONE);
            ((LinearLayout.LayoutParams) sendBtn.getLayoutParams()).topMargin = AppUtil.getPixelDimension(getActivity(), R.dimen.px_50);

            LinearLayout.LayoutParams contParams = (LinearLayout.LayoutParams) content.getLayoutParams();
            contParams.height = AppUtil.getPixelDimension(getActivity(), R.dimen.px_844);
            contParams.bottomMargin = 0;

            View view3 = mView.findViewById(R.id.schedule_ll);
            view3.setVisibility(View.GONE);

            GroupChannel channel = channelModel.getGroupChannel();

            title.setText("[RE] " + channel.getName());

            UserMessage message = (UserMessage)channel.getLastMessage();
            String date = DateUtils.formatMillisLocal(message.getCreatedAt(),"yyyy.MM.dd a hh:mm");

            String nickName = channel.getInviter().getNickname();
            String url = channel.getInviter().getProfileUrl();
            String customType = channel.getCustomType();

            try {
                // The replied message's data holds the original body under "ctnt". It is quoted
                // below a separator together with the sender, date and subject, and focus goes to
                // the top of the box.
                JSONObject noteData = new JSONObject(message.getData());
                String ctnt = noteData.optString("ctnt"); //내용

                content.requestFocus();
                new Handler().postDelayed(new Runnable() {
                   @Override
                   public void run() {
                       showKeyboard(content);
                   }
                }, 200);

                content.setText("\n\n-------------------------------------------------------\n\n" +
                        "보낸사람:" + nickName +"\n" +
                        "날짜:" + date +"\n" +
                        "제목:" + channel.getName() +"\n\n" +
                        "받은내용" +"\n" + ctnt);

                mRecyclerView.setVisibility(View.VISIBLE);

                NoteItem item = (NoteItem) args.getSerializable("noteItem");
                mSenderTalkId = item.getWrtrTalkId();
                frndCoDstic = item.getFrndCoDstic();

                JSONObject noteListData = new JSONObject();
                noteListData.put("talkId" , mSenderTalkId);
                // The writer is seeded as the only recipient and as the sender item, which
                // onServerResponse keeps first when the user picks more recipients later.
                noteTagetList.put(noteListData);

                FriendListItemModel model = new FriendListItemModel(url, nickName, "", customType, item.getWrtrTalkId());
                adapter.addFriend(model);
                adapter.setSenderItemModel(model);      //채널 sender 추가
            }catch (JSONException e) {
                e.printStackTrace();
            }

        }

        return mView;
    }

    /**
     * Creates the adapter. Its list-change callback keeps the grid and the "친구 N명" label in step
     * with the item count and hides both at zero. The grid shows five recipients per row.
     */
    private void setAdapter(){
        adapter = new NoteRegAdapter(getActivity2());
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
            }
        });

        adapter.setOnListChangeListener(new NoteRegAdapter.OnListChangeListener() {
            @Override
            public void change() {
                if(adapter.getItemCount() > 0) {
                    mRecyclerView.setVisibility(View.VISIBLE);
                    mFriendCnt.setVisibility(View.VISIBLE);
                    mFriendCnt.setText("친구 " + adapter.getItemCount() + "명");
                }else{
                    mRecyclerView.setVisibility(View.GONE);
                    mFriendCnt.setVisibility(View.GONE);
                }
            }
        });

        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        mRecyclerView.setAdapter(adapter);
    }



    /**
     * Sets IS_NATIVE_PICKER to true for the year, month and day wheels from fetchDatePickerData,
     * then opens the dialog with the shared listener. The confirmFnName passed along is the key
     * that invokeMethod later matches.
     */
    private void showNativePicker(Bundle option) {
        String confirmFnName = option.getString("confirmFnName");
        option.putBoolean(IS_NATIVE_PICKER, true);
        getActivity2().showDialogFragment(listener, confirmFnName, option);
    }

    /**
     * Same as showNativePicker, but sets the flag to false for the day-of-year, hour and minute
     * data from fetchYearDatePickerData.
     */
    public void showYearWithNativePicker(Bundle option) {
        String confirmFnName = option.getString("confirmFnName");
        option.putBoolean(IS_NATIVE_PICKER, false);
        getActivity2().showDialogFragment(listener, confirmFnName, option);
    }

}
