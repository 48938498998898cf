package com.solnoren.liivtalk.messenger.fragment;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.google.common.base.Joiner;
import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.base.activity.CommonActivity;
import com.solnoren.liivtalk.base.util.caching.CachingUtil;
import com.solnoren.liivtalk.messenger.adapter.ChatMessageAdapter;
import com.solnoren.liivtalk.messenger.dialog.ItemListDialogBuilder;
import com.solnoren.liivtalk.messenger.fragment.base.ChatBaseFragment;
import com.solnoren.liivtalk.messenger.manager.SendbirdManager;
import com.solnoren.liivtalk.messenger.model.chatmessagedata.ContactMessageData;
import com.solnoren.liivtalk.messenger.model.messenger.ChannelModel;
import com.solnoren.liivtalk.messenger.model.messenger.ChatBotResMessage;
import com.solnoren.liivtalk.messenger.model.messenger.ContactModel;
import com.solnoren.liivtalk.messenger.view.SharpBotTagView;
import com.solnoren.liivtalk.messenger.view.SmoothScrollLinearLayoutManager;
import com.sendbird.android.BaseMessage;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.SendBird;
import com.sendbird.android.SendBirdException;
import com.sendbird.android.User;
import com.sendbird.android.UserMessage;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import unnamed.BtmButtonListener;
import unnamed.ChannelDatabase;
import unnamed.ChatMessageListener;
import unnamed.CommonUtil;
import unnamed.DebugLog;
import unnamed.FavoriteEmojiList;
import unnamed.LogHelper;
import unnamed.MessageDataWrapper;
import unnamed.MessageEventListener;
import unnamed.MessageMenuListener;
import unnamed.MessengerPrefs;
import unnamed.PhoneNumberHelper;

/**
 *  채팅 화면 Fragment
 *
 */
public class ChatUserFragment extends ChatBaseFragment implements ChatMessageListener, MessageEventListener, MessageMenuListener, BtmButtonListener {

    private static final String TAG = "ChatUserFragment";
    public static final String BK_customType = "BK_customType";
    public static final String BK_channelUrl = "BK_channelUrl";
    public static final String BK_sendmessage = "BK_sendmessage";
    public static final String BK_pushMoveYn = "BK_pushMoveYn";



    private ItemListDialogBuilder sharePopupBuilder;
    /**
     * handler
     */
    private static final int INIT_ALL_BACKGROUND_PROCESS = 0x101;

    protected ChatMessageAdapter adapter;

    private SmoothScrollLinearLayoutManager linearLayoutManager;

    private boolean chatMessageSending = false;

    //----------------------- from Message Sending --------------------------------

    private boolean useEmoji = false;
    private boolean isEditMode = false;  // is edit mode
    private BaseMessage editMessage;

    /**
     * 은행 이름 - 은행 코드
     */
    Map<String, String> bankMap = new HashMap<>();

    private JSONArray bankCodeList; // 은행 코드 리스트

    private MessengerPrefs preferenceManager;

    private FavoriteEmojiList favoriteEmojiManager;

    private boolean isReqSb = false;

    private int READ_DIVIDER_OFFSET = 100;

    private int flag_secret_warning = 0;

    private List<ChatBotResMessage.$BtmBtnArrayContents> recommendKeywordBottomMenuList; // mainMenuList
    private SharpBotTagView recommendKeywordSharpTagView; // tagView
    private ViewGroup wrapperHorizontalSharp;


    private final $MyHandler myHandler = new $MyHandler(this);

    /**
     * Static, holding only a weak reference, so queued messages do not keep the fragment alive.
     * Once the fragment is collected, messages are dropped.
     */
    private static class $MyHandler extends Handler {

        private final WeakReference<ChatUserFragment> mView;

        $MyHandler(ChatUserFragment view) {
            mView = new WeakReference<>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            ChatUserFragment view = mView.get();
            if (view != null) {
                view.handleMessage(msg);
            }
        }
    }


    private String channelNoticeId = null;

    int seek_to_position = -1;

    //===================== Font Scale.
    private float mScaleFactor = 1.0f;
    private float mInitFontSize;
    private float mCurFontSize;

    private String fontKey = "FONTSIZE.CONF";


    private boolean mhasMoreMsg = true;
    private long mMsgTimestampQueryFrom = Long.MAX_VALUE;
    
    public boolean isNotifyChanged = false;

    /**
     * 파트너스 채널 변수
     */
    boolean mIsBlockedByMe;
    String mUserTalkId;

    private boolean isCompleteLiivMoney = false;


    /**
     * 챗봇 연동 Fragment Snapshot 변수
     */
    public int state = 0;
    String mChoosePage;

    private void appendMessage(BaseMessage baseMessage) {
        appendMessage(baseMessage, null);
    }

    /**
     * Adding a message ends the pending send state, so chatMessageSending is cleared here.
     */
    private void appendMessage(BaseMessage baseMessage, Bitmap bitmap) {
        adapter.addBaseMessage(baseMessage, bitmap);
        chatMessageSending = false;
        checkMessageChangeInPrivacy();
    }






    /**
     * 지정한 사용자들과의 채널을 만들고 그 채널로 화면을 다시 초기화
     *
     * @param strPrefix
     */
    final void createOneChat(String strPrefix, final long msgID, final String stringMessage, boolean boolDistinct, boolean boolPublic) {

        boolean discoverable = false;

        // A null or empty prefix does nothing: no progress bar and no channel request. Otherwise
        // it is split into the member user IDs.
        if (!TextUtils.isEmpty(strPrefix)) {

            List<String> userIds = CommonUtil.splitToList(strPrefix);

            dialogController.showProgressBar(false);

            // The channel name and cover are blank, and the channel is never discoverable.
            sendbirdManager.createChannel("", "", boolDistinct, boolPublic, userIds, discoverable, new GroupChannel.GroupChannelCreateHandler() {
                @Override
                public void onResult(GroupChannel groupChannel, SendBirdException e) {

                    dialogController.hideProgressBar();

                    if (e != null) {   // Error.
                        SendbirdManager.showSendBirdError(getActivity2(), e);
                        return;
                    }

                    // Removes the handler registered under TAG and clears the bound flag before
                    // reinitialising. This stops events for the old channel from reaching the
                    // screen, and lets init bind a handler again for the new channel.
                    SendBird.removeChannelHandler(TAG);
                    isBindChannelHandler = false;

                    // Passes the new channel's URL and type together with the URL of the channel
                    // currently shown, so currentGroupChannel must be non-null when this callback
                    // runs.
                    callInitProcess(makeRequestData(groupChannel.getUrl(), groupChannel.getCustomType()
                            , currentGroupChannel.getUrl(), stringMessage, msgID));
                }
            });
        }
    }

    /**
     * Account numbers take priority. The phone pattern is tried only when no account match is
     * found. The result is an account object, a phone object or null. A JSONException while
     * filling either object also gives null, and in that case the phone check is not tried.
     */
    private JSONObject checkAccountOrPhoneNum(String stringMessage) { // 은행계좌번호 및 휴대폰번호 정규식

        JSONObject btnResult = null;


        String regId = "(은행|뱅크|증권|bank)?";

        // Builds ((bankNames)(?i)suffix)\s*?(number), where bankNames is every key of bankMap
        // joined with "|" and inserted as regex text without quoting. Groups: 1 is the name plus
        // the optional suffix, 2 is the bank name alone, 3 is the suffix, and 4 is the account
        // number. The number is either 10 to 17 characters of digits and hyphens, or 8 to 15 plain
        // digits. For example, "<name> 123-456-7890" gives group 2 = "<name>" and group 4 =
        // "123-456-7890" (12 characters).
        String bankName = String.format("((%s)(?i)%s)\\s*?([\\d\\-]{10,17}|\\d{8,15})", Joiner.on("|").join(bankMap.keySet().iterator()), regId); // 정규식처리

        Pattern account = Pattern.compile(bankName);
        Matcher accountMatch = account.matcher(stringMessage);

        // An empty bankMap makes the name alternation empty, so the pattern would match any bare
        // run of digits. The size check stops that from being reported as an account, and the
        // message falls through to the phone-number check.
        if (bankMap.size() > 0 && accountMatch.find()) {


            // Group 2 excludes the optional suffix, so it can be looked up directly as a bankMap
            // key.
            String bankNameMine = accountMatch.group(2); // Bank 이름
            String bankCode = bankMap.get(bankNameMine); // Bank Code
            String accountNumber = accountMatch.group(4);



            JSONObject placeItem = new JSONObject();
            try {

                placeItem.put("accountNumber", accountNumber);
                placeItem.put("bankName", bankNameMine);
                placeItem.put("bankCode", bankCode);
                // bankLocation is where the whole match starts, which is the start of the bank
                // name. bankLength covers the bank name only, not the suffix or the number. Both
                // are stored as strings, so readers must parse them.
                placeItem.put("bankLocation", String.valueOf(accountMatch.start()));
                placeItem.put("bankLength", String.valueOf(bankNameMine.length()));

                return placeItem;

            } catch (JSONException e) {

            }

        } else {
            Matcher phoneMatch = PhoneNumberHelper.getInstance().getMatcher(stringMessage);

            if (phoneMatch.find()) {

                String phoneNumber = phoneMatch.group();
                JSONObject phoneNum = new JSONObject();
                try {

                    phoneNum.put("phoneNumber", phoneNumber);
                    // phoneLocation and phoneLength are stored as strings, in the same way as the
                    // account fields.
                    phoneNum.put("phoneLocation", String.valueOf(phoneMatch.start()));
                    phoneNum.put("phoneLength", String.valueOf(phoneNumber.length()));

                    return phoneNum;
                } catch (JSONException e) {

                }
            } else {
                return btnResult;
            }
        }
        return btnResult;
    }



    private void checkMessageChangeInPrivacy() {
        if (isPrivacyChat()) {

        } else {

        }
    }

    private void clearPartnersChatView() {
        // The channel's own broadcast check is used once it is loaded. Before that, custom type
        // "I" stands in for it. The input bar is hidden for broadcasts.
        if (currentGroupChannel != null ? ChannelModel.isBroadcastChannel(currentGroupChannel) : (!TextUtils.isEmpty(customType) && customType.equals("I"))) {
            layoutBottom.setVisibility(View.GONE);
        } else {
            layoutBottom.setVisibility(View.VISIBLE);
        }

        mPlusNotiButton.setVisibility(View.GONE);

        if (nativeHeaderLayout.getSearchView() != null)
        {
            nativeHeaderLayout.getSearchView().setVisibility(View.VISIBLE);
        }
    }

    /**
     * 연락처에서 주소록 가져오는 함수
     *
     * @param contactId
     * @return strAddress
     */
    private String getAddressFromContact(String contactId) {

        String strAddress = "";

        // Query and loop for every postal address of the contact
        String[] projectionAddress = new String[]{
                ContactsContract.CommonDataKinds.StructuredPostal.FORMATTED_ADDRESS
        };
        String selectionAddress = ContactsContract.Data.CONTACT_ID + " = ? AND " + ContactsContract.Data.MIMETYPE + " = ?";
        String[] selectionArgsAddress = new String[]{
                contactId,
                ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE
        };

        // Show addresses
        Cursor cursorAddress = mContext.getContentResolver().query(
                ContactsContract.Data.CONTENT_URI,
                projectionAddress, selectionAddress, selectionArgsAddress, null
        );

        DebugLog.logDebugTagged(TAG, "[getAddressFromContact] cursor ( " + cursorAddress.toString() + " )");

        // Only the last postal address row is kept. With no rows, the result is the empty string.
        while (cursorAddress.moveToNext()) {
            strAddress = cursorAddress.getString(
                    cursorAddress.getColumnIndex(
                            ContactsContract.CommonDataKinds.StructuredPostal.FORMATTED_ADDRESS
                    )
            );
        }
        cursorAddress.close();

        return strAddress;
    }

    /**
     * 은행 코드 파싱
     */
    private void getBankCodeList()
    {
        try
        {
            // bankMap is cleared only after the asset has loaded and parsed. If the file is
            // missing or the parse fails, the previous map and regex input stay in place.
            byte[] byteAssetBankCodeList = CachingUtil.LoadBinaryResource(getContext(), "bankCode.json");

            if(byteAssetBankCodeList != null)
            {
                bankCodeList = new JSONArray(new String(byteAssetBankCodeList, StandardCharsets.UTF_8));
                DebugLog.logInfoTagged(TAG, "getBankCodeList: " + bankCodeList.toString());

                bankMap.clear();

                for (int i = 0; i < bankCodeList.length(); i++) {

                    JSONObject bankAccountItem = bankCodeList.optJSONObject(i);

                    if(bankAccountItem != null)
                    {
                        String bankName = bankAccountItem.optString("name");
                        String bankCode = bankAccountItem.optString("value");

                        // A repeated name overwrites the earlier code, so the last entry in the
                        // file wins.
                        bankMap.put(bankName, bankCode);
                    }
                }
            }
            else
            {
                DebugLog.logInfoTagged(TAG, "No have bankCode.json");
            }
        }
        catch (Exception e)
        {
            LogHelper.logError(TAG, "Exception", e);
        }
    }

    /**
     * 연락처에서 이메일 가져오는 함수
     *
     * @param contactId
     * @return mapEmail
     */
    private HashMap<String, String> getEmailsFromContact(String contactId) {
        // Only home, work and other emails are kept, one per type, and a later row of the same
        // type overwrites an earlier one. The key strings match what getEmailType parses, so the
        // map can be fed back into insertContact.
        HashMap<String, String> mapEmail = new HashMap<String, String>();


        String[] projectionEmail = new String[]{
                ContactsContract.CommonDataKinds.Email.TYPE,
                ContactsContract.CommonDataKinds.Email.DATA
        };
        String selectionEmail = ContactsContract.CommonDataKinds.Email.CONTACT_ID + " = ?";
        String[] selectionArgsEmail = new String[]{String.valueOf(contactId)};
        // Show e-mails

        Cursor cursorEmail = mContext.getContentResolver().query(
                ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                projectionEmail, selectionEmail, selectionArgsEmail, null
        );
        DebugLog.logDebugTagged(TAG, "[getEmailsFromContact] email count : " + cursorEmail.getCount());
        while (cursorEmail.moveToNext()) {

            String strTypeName = "";
            int type_email = cursorEmail.getInt(cursorEmail.getColumnIndex(ContactsContract.CommonDataKinds.Email.TYPE));
            String strValue = cursorEmail.getString(cursorEmail.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA));

            switch (type_email) {

                case ContactsContract.CommonDataKinds.Email.TYPE_HOME: {
                    strTypeName = "TYPE_HOME";
                }
                break;
                case ContactsContract.CommonDataKinds.Email.TYPE_WORK: {
                    strTypeName = "TYPE_WORK";
                }
                break;
                case ContactsContract.CommonDataKinds.Email.TYPE_OTHER: {
                    strTypeName = "TYPE_OTHER";
                }
                break;
            }

            if (!TextUtils.isEmpty(strTypeName)) {
                mapEmail.put(strTypeName, strValue);
            }
        }
        cursorEmail.close();

        return mapEmail;
    }

    /**
     * 연락처에서 연락처 가져오는 함수
     *
     * @param contactId
     * @return mapPhone
     */
    private HashMap getNumberFromContact(String contactId) {
        // Only home, mobile, work and other numbers are kept, one per type, and a later row
        // overwrites an earlier one. The keys match what getNumberType parses.
        HashMap mapPhone = new HashMap();

        String[] projectionPhone = new String[]{
                ContactsContract.CommonDataKinds.Phone.NUMBER,
                ContactsContract.CommonDataKinds.Phone.TYPE
        };
        String selectionPhone = ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?";
        String[] selectionArgsPhone = new String[]{String.valueOf(contactId)};

        // Show phoneNumbers
        Cursor cursorPhone = mContext.getContentResolver().query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                projectionPhone, selectionPhone,
                selectionArgsPhone, null
        );

        while (cursorPhone.moveToNext()) {

            String strTypeName = "";
            int typePhone = cursorPhone.getInt(cursorPhone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE));
            String strValue = cursorPhone.getString(cursorPhone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));

            switch (typePhone) {

                case ContactsContract.CommonDataKinds.Phone.TYPE_HOME: {
                    strTypeName = "TYPE_HOME";
                }
                break;

                case ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE: {
                    strTypeName = "TYPE_MOBILE";
                }
                break;

                case ContactsContract.CommonDataKinds.Phone.TYPE_WORK: {
                    strTypeName = "TYPE_WORK";
                }
                break;

                case ContactsContract.CommonDataKinds.Phone.TYPE_OTHER: {
                    strTypeName = "TYPE_OTHER";
                }
                break;
            }

            if (!TextUtils.isEmpty(strTypeName)) {
                mapPhone.put(strTypeName, strValue);
            }

        }

        cursorPhone.close();

        DebugLog.logDebugTagged(TAG, "[getNumberFromContact] contact hashMap ( " + mapPhone.toString() + " )");

        return mapPhone;
    }

    /**
     * Case-insensitive, and returns -1 for any other name. Android's Email type constants are all
     * positive (home 1, work 2, other 3), so callers test for > 0.
     */
    private int getEmailType(String strTypeName) {
        int typeEmail = -1;
        if (strTypeName.equalsIgnoreCase("TYPE_HOME")) {
            typeEmail = ContactsContract.CommonDataKinds.Email.TYPE_HOME;
        } else if (strTypeName.equalsIgnoreCase("TYPE_WORK")) {
            typeEmail = ContactsContract.CommonDataKinds.Email.TYPE_WORK;
        } else if (strTypeName.equalsIgnoreCase("TYPE_OTHER")) {
            typeEmail = ContactsContract.CommonDataKinds.Email.TYPE_OTHER;
        }
        return typeEmail;
    }

    /**
     * Case-insensitive, and returns -1 for any other name. The Phone type constants used are
     * positive (home 1, mobile 2, work 3, other 7).
     */
    private int getNumberType(String strTypeName) {
        int typePhone = -1;
        if (strTypeName.equalsIgnoreCase("TYPE_HOME")) {
            typePhone = ContactsContract.CommonDataKinds.Phone.TYPE_HOME;
        } else if (strTypeName.equalsIgnoreCase("TYPE_MOBILE")) {
            typePhone = ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE;
        } else if (strTypeName.equalsIgnoreCase("TYPE_WORK")) {
            typePhone = ContactsContract.CommonDataKinds.Phone.TYPE_WORK;
        } else if (strTypeName.equalsIgnoreCase("TYPE_OTHER")) {
            typePhone = ContactsContract.CommonDataKinds.Phone.TYPE_OTHER;
        }
        return typePhone;
    }

    /**
     * Message -1 scrolls to the bottom. INIT_ALL_BACKGROUND_PROCESS runs the deferred start-up
     * work.
     */
    private void handleMessage(Message msg) {
        switch (msg.what) {
            case -1: {
                // 목록 맨 아래로 스크롤
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        setScrollEnd();
                    }
                });
            }
            break;
            case INIT_ALL_BACKGROUND_PROCESS: {

                // When offline, cached chat is shown first, before the connection check runs.
                if (!isNetworkAvailable(mContext)) {
                    viewChat();
                }

                checkSendBirdConnection();

                setFavoriteEmoji();

                getBankCodeList();
            }
            break;
            default: {

            }
            break;
        }
    }

    private void initPartnersChat() {
        // Resets the bottom bar, the alert button and search first, so state from a previous
        // channel does not carry over before the partners checks below hide things again.
        clearPartnersChatView();
        // Read from the local channel database by URL, so the partners checks work even while
        // currentGroupChannel is still null.
        GroupChannel groupChannel = ChannelDatabase.getInstance().getGroupChannel(getContext(), channelUrl);
        if (ChannelModel.isPartnersGroupChannel(currentGroupChannel, groupChannel, customType)) {
            // 채팅 뷰 없어지도록 설정, 단 하단 메뉴 팝업, 키보드 입력을 막아야함
            layoutBottom.setVisibility(View.GONE);
            // 전체 검색 막아야함
            if (nativeHeaderLayout.getSearchView() != null)
            {
                nativeHeaderLayout.getSearchView().setVisibility(View.GONE);
            }
        }
        if(ChannelModel.isPartnersGroupChannel(currentGroupChannel, groupChannel, customType)) {
            setChatBackgroud(R.color2.color_ffffff);
        }

        // The broadcast block also needs the live channel, because it reads the member list.
        if(ChannelModel.isPartnersBroadcastChannel(currentGroupChannel, groupChannel, customType) && currentGroupChannel != null) {
            // 1. 차단 여부 확인 상대방 아이디 얻기
            for (int i = 0; i < currentGroupChannel.getMembers().size(); i++) {
                if (!userManager.isMyUserId(currentGroupChannel.getMembers().get(i).getUserId())) {
                    mUserTalkId = currentGroupChannel.getMembers().get(i).getUserId();
                    mIsBlockedByMe = currentGroupChannel.getMembers().get(i).isBlockedByMe();
                    break;
                }
            }
            mPlusNotiButton.setVisibility(View.VISIBLE);
            mPlusNotiButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonActivity ca = getActivity2();
                    String title = "";
                    String btnLeft = "";
                    String btnRight = "";
                    DialogInterface.OnClickListener btnLeftClickListener = null;
                    DialogInterface.OnClickListener btnRightClickListener = null;

                    // Blocking the other member is how broadcast notifications are turned off, and
                    // unblocking turns them back on.
                    if (mIsBlockedByMe) { // 서버 콜 - 차단유저 해제(푸시 차단 -> 푸시 차단 해제)
                        title = getActivity().getString(R.string.msg_alert_partners_broadcast_noti_on);
                        btnLeft = getActivity().getString(R.string.cancel);
                        btnRight = getActivity().getString(R.string.confirm);
                        btnLeftClickListener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        };

                        btnRightClickListener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                getActivity2().showProgressBarNotCancelable();
                                SendBird.unblockUserWithUserId(mUserTalkId, new SendBird.UserUnblockHandler() {
                                    @Override
                                    public void onUnblocked(SendBirdException e) {
                                        getActivity2().hideProgressBar();
                                        if (e != null) {    // Error.
                                            SendbirdManager.showSendBirdError(mContext, e);
                                            return;
                                        }
                                        mPlusNotiButtonTItle.setText(attachedContext.getString(R.string.msg_partners_broadcast_noti_off));
                                        mPlusNotiButtonIcon.setBackgroundResource(R.drawable.itpplus_icon_plusalarm_off);
                                        // The flag and the button are updated only after the
                                        // server confirms. On error, both stay unchanged.
                                        mIsBlockedByMe = false;
                                    }
                                });
                            }
                        };

                    } else { //  서버 콜 - 차단유저 설정(푸시 차단 해제 -> 푸시 차단 설정)
                        title = getActivity().getString(R.string.msg_alert_partners_broadcast_noti_off);
                        btnLeft = getActivity().getString(R.string.cancel);
                        btnRight = getActivity().getString(R.string.confirm);
                        btnLeftClickListener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        };
                        btnRightClickListener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                getActivity2().showProgressBarNotCancelable();
                                SendBird.blockUserWithUserId(mUserTalkId, new SendBird.UserBlockHandler() {
                                    @Override
                                    public void onBlocked(User user, SendBirdException e) {
                                        getActivity2().hideProgressBar();
                                        if (e != null) {    // Error.
                                            SendbirdManager.showSendBirdError(mContext, e);
                                            return;
                                        }
                                        mPlusNotiButtonTItle.setText(attachedContext.getString(R.string.msg_partners_broadcast_noti_on));
                                        mPlusNotiButtonIcon.setBackgroundResource(R.drawable.itpplus_icon_plusalarm_on);
                                        // Same rule as unblocking: the state changes only on
                                        // success.
                                        mIsBlockedByMe = true;
                                    }
                                });
                            }
                        };
                    }
                    ca.showDialog(title, btnLeft, btnRight, btnLeftClickListener, btnRightClickListener);
                }
            });

            // Sets the initial button text and icon from the block state read from the member
            // list.
            if (mIsBlockedByMe) {
                mPlusNotiButtonTItle.setText(attachedContext.getString(R.string.msg_partners_broadcast_noti_on));
                mPlusNotiButtonIcon.setBackgroundResource(R.drawable.itpplus_icon_plusalarm_on);
            } else {
                mPlusNotiButtonTItle.setText(attachedContext.getString(R.string.msg_partners_broadcast_noti_off));
                mPlusNotiButtonIcon.setBackgroundResource(R.drawable.itpplus_icon_plusalarm_off);
            }
        }
    }

    /**
     * 추천 키워드 버튼이 포함된 바텀 'SHARP' 팝업 뷰 초기화
     */
    private void initRecommendKeywordSharpView() {

        recommendKeywordBottomMenuList = new ArrayList<>();

        wrapperHorizontalSharp = (ViewGroup) popupBotSharp.findViewById(R.id.wrapperHorizontalSharp);

        recommendKeywordSharpTagView = new SharpBotTagView(mContext);
        recommendKeywordSharpTagView.setTagChooseCallback(this);
        // The tag view is given the same list instance held in the field, so both refer to one
        // object.
        recommendKeywordSharpTagView.setMainMenuList(recommendKeywordBottomMenuList);
        wrapperHorizontalSharp.addView(recommendKeywordSharpTagView);

        // The popup starts hidden until keywords are available.
        popupBotSharp.setVisibility(View.GONE);
    }


    //---------------------------- from Message Sending
    final void insertContact(final MessageDataWrapper dm) {

        // Only user messages carry the contact JSON. Other message kinds are ignored.
        if (dm.getBaseMessage() instanceof UserMessage) {
            ContactMessageData categoryData = ContactModel.fromJSON(ContactMessageData.class, dm.getMessageData());
            String selectedName = categoryData.getName();
            String selectedAddress = categoryData.getAddress();
            HashMap<String, String> categoryMap = categoryData.getPhone();
            HashMap<String, String> categoryMapEmail = categoryData.getEmail();


            int type_phone;
            int type_email;

            // Phone and email rows share one list because the insert screen takes all extra data
            // rows through the single DATA extra.
            final ArrayList<ContentValues> phoneValues = new ArrayList<>();
            final Intent intent = new Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI);

            intent.putExtra(ContactsContract.Intents.Insert.NAME, selectedName);
            intent.putExtra(ContactsContract.Intents.Insert.POSTAL, selectedAddress);


            for (String phoneType : categoryMap.keySet()) {
                type_phone = getNumberType(phoneType);


                // Skips type names that getNumberType does not recognise (-1), so no row gets an
                // invalid type.
                if (type_phone > 0) {
                    ContentValues values = new ContentValues();
                    values.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
                    values.put(ContactsContract.CommonDataKinds.Phone.NUMBER, categoryMap.get(phoneType));
                    values.put(ContactsContract.CommonDataKinds.Phone.TYPE, type_phone);
                    phoneValues.add(values);
                }
            }


            for (String emailType : categoryMapEmail.keySet()) {

                type_email = getEmailType(emailType);

                // Skips type names that getEmailType does not recognise (-1).
                if (type_email > 0) {
                    ContentValues values = new ContentValues();

                    values.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE);
                    values.put(ContactsContract.CommonDataKinds.Email.DATA, categoryMapEmail.get(emailType));
                    values.put(ContactsContract.CommonDataKinds.Email.TYPE, type_email);

                    phoneValues.add(values);

                }

            }

            intent.putParcelableArrayListExtra(ContactsContract.Intents.Insert.DATA, phoneValues);
            // Lets the insert screen start when mContext is not an Activity context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            mContext.startActivity(intent);

        }
    }

    private boolean isDateCharacter(String message) {
        if (message == null) return false;

        return message.matches("^([0-9-/.년월일\\s])$");
    }

}
