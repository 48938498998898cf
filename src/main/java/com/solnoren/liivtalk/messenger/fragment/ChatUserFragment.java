/*
 * Runs one chat room screen. It loads the room's cached messages into a RecyclerView adapter,
 * connects to SendBird, and then sends and receives messages for the channel named by the bundle's
 * channel URL. initProcess reads the bundle through setChannelUrl, builds the adapter, and either
 * shows cached history or starts the connection. After that, onSendBirdConnected fetches the
 * GroupChannel, processRequestChannelSymmetricHashData obtains a key for privacy rooms, and
 * processAfterSendBirdConnected binds the channel handler and the notice meta data. Live updates
 * arrive through the SendBird.ChannelHandler registered under TAG and through PublishEventBus
 * events handled in onEventReceived; both compare the channel URL with channelUrl before changing
 * the list. Sends are queued through sendbirdManager, and their outcome comes back as
 * FILE_SEND_FAILED or FILE_SEND_ERROR events, which either schedule a retry or append the sent
 * message.
 */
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
import unnamed.SelectionListener;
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
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import com.solnoren.liivtalk.messenger.manager.SendbirdFileManager;
import com.solnoren.liivtalk.messenger.model.chatmessagedata.ReplyMessageData;
import com.solnoren.liivtalk.messenger.model.messenger.FileModel;
import com.solnoren.liivtalk.messenger.reactive.bus.Event;
import com.solnoren.liivtalk.messenger.receiver.FirebaseMessagingService;
import com.sendbird.android.BaseChannel;
import com.sendbird.android.FileMessage;
import com.sendbird.android.ReactionEvent;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import timber.log.Timber;
import unnamed.AppPaths;
import unnamed.ChatMessageCache;
import unnamed.FileModelMapper;
import unnamed.MessengerNavigator;
import unnamed.SboxManager;
import unnamed.UrlExtractor;
import android.media.ThumbnailUtils;
import android.os.AsyncTask;
import android.provider.MediaStore;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import com.solnoren.liivtalk.messenger.adapter.base.IOnLoadMoreCallBack;
import com.solnoren.liivtalk.messenger.fragment.totalmenu.TotalMenuMessengerChatFragment;
import com.solnoren.liivtalk.messenger.model.chatmessagedata.ChatMessageData;
import com.solnoren.liivtalk.messenger.model.chatmessagedata.UrlMessageData;
import com.solnoren.liivtalk.messenger.model.messenger.FavoriteEmojiListModel;
import com.solnoren.liivtalk.messenger.model.messenger.FavoriteEmojiModel;
import com.solnoren.liivtalk.messenger.model.messenger.UrlPreviewModel;
import com.sendbird.android.UserMessageParams;
import unnamed.StringFormatUtils;
import android.os.Build;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import com.solnoren.liivtalk.messenger.model.pageresult.ChatGroupSettingLocalModel;
import com.solnoren.liivtalk.view.HandMainActivity;
import com.sendbird.android.AdminMessage;
import com.sendbird.android.Reaction;
import unnamed.ShareHelper;
import unnamed.PrivacyMessageHelper;
import unnamed.IndexSelectionListener;
import unnamed.StateListener;
import android.net.Uri;
import android.util.Base64;
import android.view.LayoutInflater;
import android.widget.Toast;
import com.solnoren.liivtalk.messenger.model.base.ItemInterface;
import com.solnoren.liivtalk.messenger.model.base.TreeNode;
import com.solnoren.liivtalk.messenger.model.messenger.ChatBotBaseMessage;
import com.solnoren.liivtalk.messenger.model.messenger.OrganizationUserModel;
import com.solnoren.liivtalk.messenger.model.messenger.UserModel;
import com.sendbird.android.Member;
import unnamed.ReflectiveConfig;
import unnamed.SearchCallback;
import unnamed.PreferenceStore;
import unnamed.FriendListManager;
import unnamed.ByteConverter;
import unnamed.EmojiManager;
import unnamed.IntentUtils;
import unnamed.JsonHelper;
import unnamed.ChatScreenContext;
import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.view.MenuItem;
import com.solnoren.liivtalk.messenger.model.chatmessagedata.StickerMessageData;
import java.io.File;
import java.util.Calendar;
import java.util.Date;
import unnamed.Callback;
import unnamed.ChannelOperationHandler;
import unnamed.DateFormatUtil;
import unnamed.EventCodes;
import unnamed.FileCache;
import unnamed.FileCacheHelper;
import unnamed.ForwardCompletionHandler;
import unnamed.ImageHandler;
import unnamed.PasswordInputListener;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import com.solnoren.liivtalk.messenger.model.chatmessagedata.CustomFileData;
import com.solnoren.liivtalk.messenger.model.messenger.ChatModel;
import java.util.concurrent.TimeUnit;
import android.view.ScaleGestureDetector;
import android.view.animation.AnimationUtils;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.solnoren.liivtalk.base.application.CommonApplication;
import com.solnoren.liivtalk.messenger.fragment.totalmenu.TotalMenuMessengerMainFragment;
import com.solnoren.liivtalk.messenger.model.chatmessagedata.VoteData;
import com.solnoren.liivtalk.messenger.model.pageresult.ChatGroupSettingCreateModel;
import com.solnoren.liivtalk.messenger.view.MenuBottomSheetDialogFragment;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import android.graphics.Color;
import android.text.Html;
import android.text.Spanned;
import android.view.Gravity;
import android.widget.TextView;
import com.google.gson.Gson;
import com.solnoren.liivtalk.messenger.model.base.BaseModel;
import com.solnoren.liivtalk.messenger.model.messenger.FriendModel;
import com.solnoren.liivtalk.messenger.model.messenger.ItemModel;
import com.solnoren.liivtalk.messenger.model.messenger.MainMenuTagModel;
import unnamed.CalendarHelper;
import unnamed.DialogController;
import unnamed.PublishEventBus;
import unnamed.ItemCallback;
import unnamed.StringCallback;

/**
 *  채팅 화면 Fragment
 *
 */
public class ChatUserFragment extends ChatBaseFragment implements ChatMessageListener, MessageEventListener, MessageMenuListener, BtmButtonListener {

    /**
     * Besides tagging log lines, this string is the key passed to SendBird.addChannelHandler in
     * setSendbirdHandler and to SendBird.removeChannelHandler in onPause and createOneChat.
     * Changing it keeps registration and removal in step only because all three use the same
     * constant.
     */
    private static final String TAG = "ChatUserFragment";
    /**
     * Bundle keys for this screen. makeRequestData and setChannelUrl write and read the same text
     * as string literals rather than through these constants, so renaming a value here also means
     * updating those literals.
     */
    public static final String BK_customType = "BK_customType";
    public static final String BK_channelUrl = "BK_channelUrl";
    public static final String BK_sendmessage = "BK_sendmessage";
    public static final String BK_pushMoveYn = "BK_pushMoveYn";



    /**
     * Rebuilt by onMessageAction each time a share menu opens, according to the channel's custom
     * type, and then handed to dialogController.applyBuilder.
     */
    private ItemListDialogBuilder sharePopupBuilder;
    /**
     * handler
     */
    private static final int INIT_ALL_BACKGROUND_PROCESS = 0x101;

    /**
     * Created in setChatAdapter during initProcess. SendBird callbacks and bus events can arrive
     * before that or after teardown, which is why many handlers below return early while it is
     * null.
     */
    protected ChatMessageAdapter adapter;

    /**
     * Kept as a field because setScrollItem, setScrollWithOffset and shakeItemAt need
     * scrollToPositionWithOffset and findViewByPosition, which the plain RecyclerView does not
     * offer.
     */
    private SmoothScrollLinearLayoutManager linearLayoutManager;

    /**
     * Send guard. sendMessage, sendCommand and sendStickerMessage return at once while it is true.
     * It is set before an edit or queue in sendUserMessage and sendStickerMessage, and cleared
     * after queueing, in the update callbacks and in appendMessage.
     */
    private boolean chatMessageSending = false;

    //----------------------- from Message Sending --------------------------------

    private boolean useEmoji = false;
    /**
     * Set by the MODIFY menu actions together with editMessage. While true, sendUserMessage
     * updates editMessage in place instead of sending a new message, and setNotEditMode clears
     * both fields after a successful update.
     */
    private boolean isEditMode = false;  // is edit mode
    private BaseMessage editMessage;

    /**
     * 은행 이름 - 은행 코드
     */
    Map<String, String> bankMap = new HashMap<>();

    /**
     * Raw array parsed from the bankCode.json asset by getBankCodeList, each entry holding "name"
     * and "value". checkAccountNum scans it directly, while the bankMap built from it (name to
     * code) feeds the regular expression in checkAccountOrPhoneNum.
     */
    private JSONArray bankCodeList; // 은행 코드 리스트

    /**
     * Assigned in initProcess. updateFavoriteEmoji writes the serialized favorite list through it,
     * so an emoji send result must not arrive before initProcess has run.
     */
    private MessengerPrefs preferenceManager;

    /**
     * Built by setFavoriteEmoji from the saved preference, or empty when nothing is saved.
     * updateFavoriteEmoji records each sent sticker in it and persists the result.
     */
    private FavoriteEmojiList favoriteEmojiManager;

    /**
     * Read and written only through isReqSb and setReqSb below.
     */
    private boolean isReqSb = false;

    /**
     * The initial 100 is replaced in onViewCreated with 100 dp converted to pixels. It is the top
     * offset used when a CH_RECEIVE_NEXT event with read state 0 scrolls to the last item.
     */
    private int READ_DIVIDER_OFFSET = 100;

    /**
     * Bit 1 records that the secret room warning dialog has been shown.
     * processAfterSendBirdConnected ORs the stored channel badge into it and sets it to 1 after
     * showing the dialog, so later entries show the timer toast instead.
     */
    private int flag_secret_warning = 0;

    /**
     * The same list instance is handed to the tag view in initRecommendKeywordSharpView.
     * setRecommendKeywordSharpView therefore clears and refills this list rather than replacing
     * it.
     */
    private List<ChatBotResMessage.BtmBtnArrayContents> recommendKeywordBottomMenuList; // mainMenuList
    private SharpBotTagView recommendKeywordSharpTagView; // tagView
    /**
     * Container inside popupBotSharp that receives the tag view; it is looked up once in
     * initRecommendKeywordSharpView.
     */
    private ViewGroup wrapperHorizontalSharp;


    /**
     * Two message codes are used: -1 posts a scroll to the newest item, and 0x101 (257) runs the
     * background setup in handleMessage.
     */
    private final MyHandler myHandler = new MyHandler(this);

    /**
     * Holds the fragment only through a WeakReference, so queued messages do not keep a removed
     * fragment reachable. Messages whose fragment has been collected are dropped instead of
     * delivered.
     */
    private static class MyHandler extends Handler {

        private final WeakReference<ChatUserFragment> mView;

        MyHandler(ChatUserFragment view) {
            mView = new WeakReference<>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            // get() returns null once the fragment has been garbage collected; in that case the
            // message is ignored.
            ChatUserFragment view = mView.get();
            if (view != null) {
                view.handleMessage(msg);
            }
        }
    }


    /**
     * The "notice_id" read from the channel's "notice_info" meta data JSON. It is null when there
     * is no notice info or when that JSON fails to parse, and is exposed through
     * getChannelNoticeId.
     */
    private String channelNoticeId = null;

    /**
     * Adapter position to shake once a programmatic scroll settles; -1 means none. setScrollItem
     * sets it, the scroll listener shakes only when it is above 0 (so position 0 never shakes),
     * and shakeItemAt resets it.
     */
    int seek_to_position = -1;

    //===================== Font Scale.
    private float mScaleFactor = 1.0f;
    /**
     * The font size saved under fontKey, read in onViewCreated. The pinch handler always computes
     * new sizes from this base, never from the last applied size.
     */
    private float mInitFontSize;
    /**
     * Last size applied by the pinch handler. A new size is applied and the list redrawn only when
     * the computed size differs from it.
     */
    private float mCurFontSize;

    /**
     * Preference key whose value is one of "fsSmall", "fsMiddle" or "fsBig"; fontSizeValue turns
     * that value into a size.
     */
    private String fontKey = "FONTSIZE.CONF";


    /**
     * Paging state. When false, the load-more callback returns without reading the cache. A page
     * holding at least 30 wrappers sets it true.
     */
    private boolean mhasMoreMsg = true;
    /**
     * Cursor for the next older page: the createdAt of the last wrapper in the page loaded most
     * recently. Long.MAX_VALUE means the next load starts from the newest message.
     */
    private long mMsgTimestampQueryFrom = Long.MAX_VALUE;
    
    /**
     * True from a full notifyDataSetChanged until the next global layout, where a one-shot layout
     * listener resets it.
     */
    public boolean isNotifyChanged = false;

    /**
     * 파트너스 채널 변수
     */
    boolean mIsBlockedByMe;
    /**
     * Set by initPartnersChat to the first channel member that is not the current user; the
     * notification toggle blocks or unblocks this user.
     */
    String mUserTalkId;

    /**
     * Set by the public setter below and consumed once by the check method after checkAccountNum,
     * which resets the input and popups and then clears it.
     */
    private boolean isCompleteLiivMoney = false;


    /**
     * 챗봇 연동 Fragment Snapshot 변수
     */
    public int state = 0;
    /**
     * When equal to "Local3001", shareFriend treats the share as a company share regardless of the
     * channel.
     */
    String mChoosePage;

    /**
     * Convenience overload for messages with no local thumbnail.
     */
    private void appendMessage(BaseMessage baseMessage) {
        appendMessage(baseMessage, null);
    }

    /**
     * Shared end point of the live receive and send completion paths. It adds the message to the
     * adapter and lifts the send guard, so a send that completes this way always unblocks further
     * sends.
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

        // Creates a channel with the listed users and restarts this screen on it. The new bundle
        // carries the current channel URL, stringMessage and msgID as reply fields, so
        // callInitProcess can send the reply into the new room. discoverable is always false here;
        // distinct and public come from the caller.
        boolean discoverable = false;

        // An empty user list does nothing: no progress bar is shown and no channel is created.
        if (!TextUtils.isEmpty(strPrefix)) {

            List<String> userIds = CommonUtil.splitToList(strPrefix);

            dialogController.showProgressBar(false);

            // An empty name and cover are passed, so the new channel's title is derived later by
            // ChannelModel.getChatTitle.
            sendbirdManager.createChannel("", "", boolDistinct, boolPublic, userIds, discoverable, new GroupChannel.GroupChannelCreateHandler() {
                @Override
                public void onResult(GroupChannel groupChannel, SendBirdException e) {

                    // The progress bar is hidden before the error check, so it closes on both
                    // success and failure.
                    dialogController.hideProgressBar();

                    if (e != null) {   // Error.
                        SendbirdManager.showSendBirdError(getActivity2(), e);
                        return;
                    }

                    // The old handler is removed and the flag cleared before re-initialising.
                    // processAfterSendBirdConnected registers handlers again only while
                    // isBindChannelHandler is false, so without this the new room would never bind
                    // its handler. currentGroupChannel is read here for the reply URL, so it must
                    // still be set when this callback runs.
                    SendBird.removeChannelHandler(TAG);
                    isBindChannelHandler = false;

                    callInitProcess(makeRequestData(groupChannel.getUrl(), groupChannel.getCustomType()
                            , currentGroupChannel.getUrl(), stringMessage, msgID));
                }
            });
        }
    }

    /**
     * Finds the first bank account mention, or else the first phone number, and returns its text,
     * position and length as a JSON object; it returns null when neither is found. The pattern is
     * the bank names from bankMap joined by "|", then an optional case-insensitive suffix,
     * optional spaces, and either 10 to 17 digits and dashes or 8 to 15 plain digits. Group 2 is
     * the bank name and group 4 is the number. For example, with a bankMap key "Alpha", the text
     * "Alphabank 1234567890" gives bankName "Alpha", accountNumber "1234567890", bankLocation "0"
     * and bankLength "5".
     */
    private JSONObject checkAccountOrPhoneNum(String stringMessage) { // 은행계좌번호 및 휴대폰번호 정규식

        JSONObject btnResult = null;


        String regId = "(은행|뱅크|증권|bank)?";

        String bankName = String.format("((%s)(?i)%s)\\s*?([\\d\\-]{10,17}|\\d{8,15})", Joiner.on("|").join(bankMap.keySet().iterator()), regId); // 정규식처리

        Pattern account = Pattern.compile(bankName);
        Matcher accountMatch = account.matcher(stringMessage);

        // bankMap.size() is tested first, so while the bank list is not yet loaded the regular
        // expression is never searched and only phone numbers are detected.
        if (bankMap.size() > 0 && accountMatch.find()) {


            String bankNameMine = accountMatch.group(2); // Bank 이름
            String bankCode = bankMap.get(bankNameMine); // Bank Code
            String accountNumber = accountMatch.group(4);



            JSONObject placeItem = new JSONObject();
            try {

                placeItem.put("accountNumber", accountNumber);
                placeItem.put("bankName", bankNameMine);
                placeItem.put("bankCode", bankCode);
                // bankLocation is the start of the whole match, which is where the bank name
                // begins. bankLength counts only the bank name, not the suffix or the number.
                placeItem.put("bankLocation", String.valueOf(accountMatch.start()));
                placeItem.put("bankLength", String.valueOf(bankNameMine.length()));

                return placeItem;

            } catch (JSONException e) {

            }

        } else {
            // Only reached when no bank account matched, so a text holding both keeps only the
            // account. Only the first phone match is reported.
            Matcher phoneMatch = PhoneNumberHelper.getInstance().matcher(stringMessage);

            if (phoneMatch.find()) {

                String phoneNumber = phoneMatch.group();
                JSONObject phoneNum = new JSONObject();
                try {

                    phoneNum.put("phoneNumber", phoneNumber);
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

    /**
     * Puts the bottom input, the notification toggle button and the header search view back in
     * their default state, so initPartnersChat can then hide them again for partners rooms.
     * Without a channel yet, the bundle's customType "I" is treated like a broadcast channel and
     * the input is hidden.
     */
    private void clearPartnersChatView() {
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

        // Returns the formatted postal address of the contact, taken from the last matching data
        // row; it returns "" when the contact has no address.
        String strAddress = "";

        // Query and loop for every postal address of the contact
        String[] projectionAddress = new String[]{
                ContactsContract.CommonDataKinds.StructuredPostal.FORMATTED_ADDRESS
        };
        // Rows in ContactsContract.Data are filtered both by contact id and by the postal MIME
        // type, because the Data table mixes every kind of contact detail.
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
        // Fills bankMap from the bankCode.json asset. It runs from handleMessage during background
        // setup. The map is cleared before refilling so a reload does not keep stale names. A
        // later entry with the same "name" overwrites an earlier one, entries that are not objects
        // are skipped, and any exception is only logged, which leaves bankMap as far as it got.
        try
        {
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
        // Maps the type names "TYPE_HOME", "TYPE_WORK" and "TYPE_OTHER" to the address of that
        // type. Other email types are skipped. If a contact has two emails of one type, the later
        // row wins. The same names are parsed back by getEmailType in insertContact.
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
        // Same scheme as getEmailsFromContact for phone numbers, with "TYPE_MOBILE" as a fourth
        // kept type. Each type name keeps only the last number found, and the names are parsed
        // back by getNumberType.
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
     * Inverse of the names written by getEmailsFromContact, compared without case. Unknown names
     * return -1, which insertContact drops through its "> 0" test.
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
     * Inverse of the names written by getNumberFromContact, compared without case. Unknown names
     * return -1. For example, "type_mobile" yields Phone.TYPE_MOBILE (2), which passes
     * insertContact's "> 0" test.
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
     * Dispatch target of MyHandler; it runs on the main thread.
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
            // Background setup started after the cached list loads. When offline, the list is made
            // visible at once because no channel sync will reveal it. It then checks the
            // connection and loads favorite emojis and bank codes.
            case INIT_ALL_BACKGROUND_PROCESS: {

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

    /**
     * Applies partners room rules after clearPartnersChatView has restored the defaults. The
     * cached channel from ChannelDatabase is looked up as well, so a partners room can be
     * recognised before currentGroupChannel is fetched. Partners group rooms lose the input and
     * search and get a white background.
     */
    private void initPartnersChat() {
        clearPartnersChatView();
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
            setChatBackgroud(R.color.color_ffffff);
        }

        // The toggle is wired only once a live channel exists. The first member that is not the
        // current user is taken as the other party, and that member's isBlockedByMe value seeds
        // the button state.
        if(ChannelModel.isPartnersBroadcastChannel(currentGroupChannel, groupChannel, customType) && currentGroupChannel != null) {
            // 1. 차단 여부 확인 상대방 아이디 얻기
            for (int i = 0; i < currentGroupChannel.getMembers().size(); i++) {
                if (!userManager.isMyTalkId(currentGroupChannel.getMembers().get(i).getUserId())) {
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

                    // mIsBlockedByMe chooses the action. When true, confirming unblocks the user;
                    // when false, confirming blocks the user. The flag and the label flip only in
                    // the success callback, so a failed call leaves both as they were.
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
                                        mIsBlockedByMe = true;
                                    }
                                });
                            }
                        };
                    }
                    ca.showDialog(title, btnLeft, btnRight, btnLeftClickListener, btnRightClickListener);
                }
            });

            // Initial label and icon mirror mIsBlockedByMe with the same pairs that the block and
            // unblock callbacks set.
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

        // Creates the recommended keyword list and the tag view that shares it, and reports tag
        // choices to this fragment as BtmButtonListener. initView calls this before
        // setRecommendKeywordSharpView, which calls clear() on the list and so needs it to exist.
        recommendKeywordBottomMenuList = new ArrayList<>();

        wrapperHorizontalSharp = (ViewGroup) popupBotSharp.findViewById(R.id.wrapperHorizontalSharp);

        recommendKeywordSharpTagView = new SharpBotTagView(mContext);
        recommendKeywordSharpTagView.setTagChooseCallback(this);
        recommendKeywordSharpTagView.setMainMenuList(recommendKeywordBottomMenuList);
        wrapperHorizontalSharp.addView(recommendKeywordSharpTagView);

        popupBotSharp.setVisibility(View.GONE);
    }


    //---------------------------- from Message Sending
    final void insertContact(final MessageDataWrapper dm) {

        // Opens the system "insert contact" screen, prefilled from a CONTACT message's JSON data;
        // messages of other classes are ignored. Phone and email entries become ContentValues rows
        // under Insert.DATA, and entries whose type name does not map to a known type are left
        // out. For example, {"TYPE_HOME": x} in the email map becomes one row with Email.TYPE_HOME
        // (1).
        if (dm.getBaseMessage() instanceof UserMessage) {
            ContactMessageData categoryData = ContactModel.fromJSON(ContactMessageData.class, dm.getMessageData());
            String selectedName = categoryData.getName();
            String selectedAddress = categoryData.getAddress();
            HashMap<String, String> categoryMap = categoryData.getPhone();
            HashMap<String, String> categoryMapEmail = categoryData.getEmail();


            int type_phone;
            int type_email;

            final ArrayList<ContentValues> phoneValues = new ArrayList<>();
            final Intent intent = new Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI);

            intent.putExtra(ContactsContract.Intents.Insert.NAME, selectedName);
            intent.putExtra(ContactsContract.Intents.Insert.POSTAL, selectedAddress);


            for (String phoneType : categoryMap.keySet()) {
                type_phone = getNumberType(phoneType);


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

                if (type_email > 0) {
                    ContentValues values = new ContentValues();

                    values.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE);
                    values.put(ContactsContract.CommonDataKinds.Email.DATA, categoryMapEmail.get(emailType));
                    values.put(ContactsContract.CommonDataKinds.Email.TYPE, type_email);

                    phoneValues.add(values);

                }

            }

            intent.putParcelableArrayListExtra(ContactsContract.Intents.Insert.DATA, phoneValues);
            // The intent is started from mContext rather than from an activity call, and the flag
            // is set before that start.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            mContext.startActivity(intent);

        }
    }

    /**
     * Tests exactly one character: the anchors and a single character class allow only a digit,
     * one of the date separators, one of the date suffix characters, or whitespace. dateJsonObject
     * calls it for each character of a message.
     */
    private boolean isDateCharacter(String message) {
        if (message == null) return false;

        return message.matches("^([0-9-/.년월일\\s])$");
    }

    /**
     * Static so it can be called with any Context. It answers false only when the active network
     * is missing or not connected.
     */
    public static boolean isNetworkAvailable(Context context) {
        // a connection is assumed when its state cannot be read
        boolean haveConnectedNetwork = true;

        try{
            ConnectivityManager conn = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mWifi = conn.getActiveNetworkInfo();
            if (mWifi == null || !mWifi.isConnected()) {
                haveConnectedNetwork = false;
            }
        }catch (Exception e){

        }
        return haveConnectedNetwork;
    }


    /**
     * Accepts an optional sign, optional digits, an optional point and at least one digit. On the
     * single characters passed by checkAccountNum, only "0" to "9" pass: "7" is true, while "-"
     * and "." are false because \d+ needs a digit.
     */
    private boolean isNumber(String word) {

        if (word == null) {
            return false;
        }
        return (word.matches("[-+]?\\d*\\.?\\d+"));
    }


    /**
     * Error consumer for reply loading; it only logs the message.
     */
    static void replyClickErrorHandler(Throwable throwable) throws Exception {
        Timber.d("replyClickListener error " + throwable.getMessage());
    }

    /**
     * Re-emits the event on the main thread when called from another thread, and passes it through
     * unchanged when already on the main looper.
     */
    static ObservableSource flatMapOnMainThread(Event event) throws Exception {
        if (!Looper.getMainLooper().equals(Looper.myLooper())) {
            Timber.d("flatmap item on: " + Thread.currentThread().getName());
            return Observable.just(event).observeOn(AndroidSchedulers.mainThread());
        } else {
            return Observable.just(event);
        }
    }

    /**
     * Minimal bundle. setChannelUrl falls back to null customType, false channelMakeMe and
     * replyMessageId -1 for the keys left out here.
     */
    public static Bundle makeRequestData(String channelUrl){
        Bundle data = new Bundle();
        data.putString("BK_channelUrl", channelUrl);

        // Every overload also stores channelUrl in FirebaseMessagingService.currentChannelUrl, so building a
        // request Bundle changes static state as well as returning data.
        FirebaseMessagingService.currentChannelUrl = channelUrl;
        return data;
    }


    /**
     * The message under BK_sendmessage is sent once by setCurrentGroupChannel when the channel is
     * first set, and then cleared.
     */
    public static Bundle makeRequestData(String channelUrl, String message){
        Bundle data = new Bundle();
        data.putString("BK_channelUrl", channelUrl);
        data.putString("BK_sendmessage", message);

        FirebaseMessagingService.currentChannelUrl = channelUrl;
        return data;
    }

    /**
     * The third value is stored under "dummy", which setChannelUrl does not read.
     */
    public static Bundle makeRequestData(String channelUrl, String channelCustomType, String dummy){
        Bundle data = new Bundle();
        data.putString("BK_channelUrl", channelUrl);
        data.putString("BK_customType", channelCustomType);
        data.putString("dummy", dummy);

        FirebaseMessagingService.currentChannelUrl = channelUrl;
        return data;
    }

    /**
     * Reply variant used by createOneChat. BK_channelMakeMe is derived from the custom type
     * through ChannelModel.isPrivacyChannel rather than passed in.
     */
    public static Bundle makeRequestData(String channelUrl, String channelCustomType,
                                         String replyChannelUrl, String replyRecvMessage, long replyMessageId){
        Bundle data = new Bundle();
        data.putString("BK_channelUrl", channelUrl);
        data.putString("BK_customType", channelCustomType);
        data.putBoolean("BK_channelMakeMe", ChannelModel.isPrivacyChannel(channelCustomType));
        data.putString("BK_replyChannelUrl", replyChannelUrl);
        data.putString("BK_replyRecvMessage", replyRecvMessage);
        data.putLong("BK_replyMessageId", replyMessageId);

        FirebaseMessagingService.currentChannelUrl = channelUrl;
        return data;
    }


    /**
     * Variant where the caller states whether the current user created the channel. onDestroyView
     * uses that value to decide whether an empty privacy room is hidden.
     */
    public static Bundle makeRequestData(String channelUrl, String channelCustomType, boolean channelMakeMe){
        Bundle data = new Bundle();
        data.putString("BK_channelUrl", channelUrl);
        data.putString("BK_customType", channelCustomType);
        data.putBoolean("BK_channelMakeMe", channelMakeMe);

        FirebaseMessagingService.currentChannelUrl = channelUrl;
        return data;
    }

    //앨범 상세화면으로 이동
    private void moveAlbumDetail(FileMessage message2) {

        // Returns without navigating for a null message, a missing or empty URL, or before the
        // channel is known.
        if(message2 == null){
            return;
        }

        String url = message2.getUrl();
        if ((url == null) || (url.isEmpty())){
            return;
        }
        if (currentGroupChannel == null){
            return;
        }
        String channelUrl = currentGroupChannel.getUrl();
        // Loads a page of cached messages around this message's time, finds its index by time in
        // ChannelDatabase, and converts the messages to FileModels for the album detail page
        // opened with "Local1002".
        List<BaseMessage> messages = ChatMessageCache.loadMessagesPage(getContext(), channelUrl, message2.getCreatedAt(), 1);
        int pos = ChannelDatabase.getInstance().findMessageIntByTime(getContext(),channelUrl, message2.getCreatedAt());
        ArrayList<FileModel> fileModels = (ArrayList<FileModel>) FileModelMapper.convertMessages(messages);

        apiController.onBundleEvent("Local1002", ChatAlbumDetailFragment.makeRequestDatas(pos, fileModels, currentGroupChannel.getCustomType()));
    }


    /**
     * Called after a send or update finishes. It leaves edit mode so that the next send creates a
     * new message.
     */
    private void onSendMessage() {
        if (isEditMode) {
            setNotEditMode();
        }
    }




    /**
     * Kept as a separate name for the long-click menu close used by onMessageEvent.
     */
    private void popupLongCLickWindowDismiss() {
        dismissLongClickPopup();
    }

    /** Closes the long-click message menu (the MenuBottomSheetDialogFragment shown by onMessageViewClick / onMessageLoaded) if it is open. */
    private void dismissLongClickPopup() {
        // Every open MenuBottomSheetDialogFragment in the activity is dismissed, not only the most
        // recent one. dismissAllowingStateLoss avoids the IllegalStateException that dismiss()
        // throws after the activity has saved its state.
        for (androidx.fragment.app.Fragment fragment : getActivity2().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MenuBottomSheetDialogFragment) {
                ((MenuBottomSheetDialogFragment) fragment).dismissAllowingStateLoss();
            }
        }
    }

    /** The secret room's info dialog, shown again (not as the first entry's warning). */
    private void showPrivacyDialog() {
        showPrivacyDialog(false, channelMakeMe);
    }





    /**
     * Finishes setup once a GroupChannel is known. It refreshes header and input state, and on the
     * first call after the handler was unbound it shows the secret room notice, applies
     * FLAG_SECURE, reads the notice meta data and registers both handlers. It returns at once
     * without a channel. Later calls while handlers are bound only refresh the view through
     * setCurrentGroupChannel.
     */
    final void processAfterSendBirdConnected() {

        if (currentGroupChannel == null) {
            return;
        }
        if (ChannelModel.isMyChannel(currentGroupChannel)) {
            btnAt.setVisibility(View.GONE);
        } else if (ChannelModel.isPrivacyChannel(currentGroupChannel)) {
            btnAt.setVisibility(View.VISIBLE);
        }
        DebugLog.logDebugTagged("ChannelModel", "[getCHatTitle] customType : " + currentGroupChannel.getCustomType());
        TextUtils.equals("N", currentGroupChannel.getCustomType());
        // An empty group has no one to talk to, so the whole input box is hidden.
        if (SendbirdManager.getInstance().isEmptyGroup(currentGroupChannel)) {
            wrapperInputBox.setVisibility(View.GONE);
        }
        setCurrentGroupChannel(currentGroupChannel);
        // isBindChannelHandler is cleared in onPause and createOneChat. Re-entry after a pause
        // therefore registers again, while repeated calls during one visible session do not
        // register twice.
        if (!isBindChannelHandler) {
            if (currentGroupChannel != null) {

                //비밀톡 채매창 진입시 경고문구 노출
                if (getActivity2().getPageInfo().getPageId().equals("C061997") && ChannelModel.isPrivacyChannel(currentGroupChannel)) {
                    flag_secret_warning |= ChatMessageCache.getChannelBadge(mContext, currentGroupChannel.getUrl());
                    if ((flag_secret_warning & 1) != 1) {
                        flag_secret_warning = 1;
                        showPrivacyDialog(true, channelMakeMe);
                        ChatMessageCache.updateChannelBadge(mContext, currentGroupChannel.getUrl(), 1);
                    } else {
                        showSecretInfoToast(currentGroupChannel.getCustomType());
                    }
                }
                checkSecureScreen();

                // Privacy channels and channels without members skip the notice lookup entirely.
                if (!ChannelModel.isPrivacyChannel(currentGroupChannel) && currentGroupChannel.getMemberCount() > 0 ) {

                    sendbirdManager.getChannelMetaData(ChatUserFragment.this, currentGroupChannel, new BaseChannel.MetaDataHandler() {
                        @Override
                        public void onResult(Map<String, String> map, SendBirdException e) {
                            if (e != null)
                                return;
                            // The meta data call is asynchronous, and the fragment may have been
                            // removed by the time it answers.
                            if (!isAdded())
                                return;
                            String message = null, noticeInfo = null;
                            if (map != null) {
                                message = map.get("notice");
                                noticeInfo = map.get("notice_info");
                            }
                            if (!TextUtils.isEmpty(message)) {
                                if (!TextUtils.isEmpty(noticeInfo)) {
                                    try {
                                        JSONObject noticeJson = new JSONObject(noticeInfo);
                                        channelNoticeId = noticeJson.getString("notice_id");
                                    } catch (JSONException ex) {
                                        channelNoticeId = null;
                                    }
                                }

                                // Badge bit 8 suppresses the notice and bit 16 shows it collapsed.
                                // For example, a badge of 16 shows the notice collapsed, while 24
                                // has bit 8 set and shows nothing.
                                int channel_badge = ChatMessageCache.getChannelBadge(mContext, currentGroupChannel.getUrl());
                                if ((channel_badge & 8) != 8)
                                    setNotification(message, map.get("notice_info"), channelNoticeId, (channel_badge & 16) == 16);
                            }

                            // A channel with neither "notice" nor "notice_info" gets its notice
                            // area reset.
                            if (!ChannelModel.isPrivacyChannel(currentGroupChannel) && TextUtils.isEmpty(message) && TextUtils.isEmpty(noticeInfo))
                                initNotification();
                        }
                    });
                }

                // setSendbirdHandler sets isBindChannelHandler, which closes the guard above for
                // later calls.
                setSendbirdHandler();
                setSendBirdManagerHandler();
            }
        }

    }

    /**
     * Non-privacy channels continue straight to processAfterSendBirdConnected. Privacy channels
     * continue at once only when they carry no symmetric hash or SboxManager already holds one for
     * it. Otherwise the key is requested, and the isChatRoomEncodedResult branch of restoreState
     * stores it and calls processAfterSendBirdConnected.
     */
    private void processRequestChannelSymmetricHashData(){
        if (!ChannelModel.isPrivacyChannel(currentGroupChannel)) {
            processAfterSendBirdConnected();
            return;
        }

        String symmet = sendbirdManager.getSymmetricHash(currentGroupChannel);
        if (TextUtils.isEmpty(symmet) || SboxManager.getInstance().hasChannel(symmet)) {//해시가 없는 경우는 연속 처리,  캐시에 저장되어 있는 경우도 연속처리
            processAfterSendBirdConnected();
        } else {
            ArrayList<HashMap<String, String>> mChannelDatas = new ArrayList<>();
            mChannelDatas.add(setDataHashMap(currentGroupChannel.getUrl(), symmet));
            // Timing mark closed by LogHelper.markEnd in restoreState when the encoded chat room
            // result arrives.
            LogHelper.markStart("requestSysmmetricHashData");
            MessengerNavigator.openChatRoomEncoded(getActivity2(), AppPaths.getToken(attachedContext), reqSymmetricList(mChannelDatas));
        }
    }

    /**
     * Adds one older page from the cache at the top of the list; it runs on the main thread from
     * the load-more task. A page of 30 or more keeps paging on: 30 gives true, 12 gives false. For
     * partners broadcast channels an empty or null page stops paging; for other channels an empty
     * page leaves mhasMoreMsg unchanged.
     */
    private void refreshMessageData(List<MessageDataWrapper> messageDatas){
        if (messageDatas == null || messageDatas.isEmpty()) {
            messageDatas = new ArrayList<>();
            if (ChannelModel.isPartnersBroadcastChannel(currentGroupChannel)) {
                mhasMoreMsg = false;
            }
        } else {
            mhasMoreMsg = (messageDatas.size() >= 30) ? true : false;
        }
        if (ChannelModel.isPartnersBroadcastChannel(currentGroupChannel)) {
            adapter.setHasMoreMsg(mhasMoreMsg);
            // With an empty page, position 0 is redrawn so the adapter can reflect the new
            // hasMoreMsg value there.
            if (messageDatas.size() == 0) adapter.notifyItemChanged(0);
        }
        if (messageDatas.size() > 0) {
            // The cursor moves to the createdAt of the page's last wrapper, so the next load
            // continues from that message.
            mMsgTimestampQueryFrom = messageDatas.get(messageDatas.size() - 1).getMessage().getCreatedAt();
        }

        for (MessageDataWrapper wrapper : messageDatas) {
            adapter.addMessageHead(wrapper);
        }

        int messageCount = messageDatas.size();

        // The insert notification is posted to the current thread's looper, so it runs after the
        // wrappers have been added and the current message has finished.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                adapter.notifyItemRangeInserted(0, messageCount);
            }
        });
    }


    //-------------------------#3 : sendMessage-------------------------
    private void sendContact(ContactMessageData contactMessageData) {
        // Without a channel, it is fetched by channelUrl and this method runs again with it set.
        // On a fetch error the contact is not sent. The queued message is later appended when its
        // FILE_SEND event with type "CONTACT" arrives.
        if (currentGroupChannel == null) {
            GroupChannel.getChannel(channelUrl, new GroupChannel.GroupChannelGetHandler() {
                @Override
                public void onResult(GroupChannel groupChannel, SendBirdException e) {

                    if (e != null) {
                        SendbirdManager.showSendBirdError(mContext, e);
                        return;
                    }
                    setCurrentGroupChannel(groupChannel);
                    sendContact(contactMessageData);
                }
            });
            return;
        }

        try {

            sendbirdManager.queueUserMessageWithData(currentGroupChannel, "연락처", contactMessageData, "CONTACT", 0);
            chatMessageSending = false;
        } catch (Exception e) {
            DebugLog.logDebugTagged(TAG, "___ sendbirdManager.sendUserMessage() " + e.toString());
        }

    }
    //현재채널이 만들어지지 않은 경우는 채널을 열고 작업한다.
    private void sendFileMessage(FileModel fileModel, String fileImage) {
        // Same fetch-then-retry pattern as sendContact. The network check runs only once a channel
        // exists, so an offline user sees the error only after the fetch. Results reach
        // FileMessageConsumer or FileErrorConsumer on the main thread.
        if (currentGroupChannel == null) {
            GroupChannel.getChannel(channelUrl, new GroupChannel.GroupChannelGetHandler() {
                @Override
                public void onResult(GroupChannel groupChannel, SendBirdException e) {

                    if (e != null) {
                        SendbirdManager.showSendBirdError(mContext, e);
                        return;
                    }
                    setCurrentGroupChannel(groupChannel);
                    sendFileMessage(fileModel, fileImage);
                }
            });
        } else {
            if (!isNetworkAvailable(getActivity())){
                showConfirmMessage(getString(R.string.network_error_2));
            } else {
                SendbirdFileManager.getInstance().sendFileMessage(currentGroupChannel, fileModel, fileImage)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new FileMessageConsumer(this), new FileErrorConsumer(this));
            }
        }
    }
    /**
     * Variant that carries a local thumbnail, used for videos. The bitmap goes to
     * FileBitmapConsumer so the appended message can show it before the upload's own thumbnail
     * exists.
     */
    private void sendFileMessage(FileModel fileModel, String fileImage, Bitmap bitmap) {
        if (currentGroupChannel == null) {
            GroupChannel.getChannel(channelUrl, new GroupChannel.GroupChannelGetHandler() {
                @Override
                public void onResult(GroupChannel groupChannel, SendBirdException e) {

                    if (e != null) {
                        SendbirdManager.showSendBirdError(mContext, e);
                        return;
                    }

                    setCurrentGroupChannel(groupChannel);
                    sendFileMessage(fileModel, fileImage, bitmap);
                }
            });
        } else {
            if (!isNetworkAvailable(getActivity())){
                showConfirmMessage(getString(R.string.network_error_2));
            } else {
                SendbirdFileManager.getInstance().sendFileMessage(currentGroupChannel, fileModel, fileImage)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new FileBitmapConsumer(this, bitmap), new FileMessageErrorConsumer(this));
            }
        }
    }

    /**
     * Null or empty lists are ignored. All paths go out as one list with custom type "FILE_IMAGE".
     */
    private void sendImage(List<String> fileUrls) {
        if (fileUrls == null || fileUrls.isEmpty()) {
            return;
        }
        sendImageMessageList(fileUrls, "FILE_IMAGE");
    }


    /**
     * Sends several image files in one call after the same channel fetch and network checks as
     * sendFileMessage. An empty list does nothing, and failures go to onImageListError.
     */
    private void sendImageMessageList(List<String> fileList, String fileImage) {

        if (currentGroupChannel == null) {
            GroupChannel.getChannel(channelUrl, new GroupChannel.GroupChannelGetHandler() {
                @Override
                public void onResult(GroupChannel groupChannel, SendBirdException e) {

                    if (e != null) {
                        SendbirdManager.showSendBirdError(mContext, e);
                        return;
                    }
                    setCurrentGroupChannel(groupChannel);
                    sendImageMessageList(fileList, fileImage);
                }
            });
        } else {
            if (fileList != null && fileList.size() > 0) {
                if (!isNetworkAvailable(getActivity())){
                    showConfirmMessage(getString(R.string.network_error_2));
                } else {
                    SendbirdFileManager.getInstance().sendFilelistMessage(currentGroupChannel, fileImage, fileList)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new ImageListConsumer(this), this::onImageListError);
                }
            }
        }
    }

    /**
     * Adds or removes one reaction key on a message. The callbacks only log on success, and the
     * list itself changes when onReactionUpdated in the channel handler applies the server event.
     * currentGroupChannel must be set before this is called.
     */
    private void sendReaction(BaseMessage baseMessage, String reaction, boolean isAdd) {
        if (isAdd) {
            currentGroupChannel.addReaction(baseMessage, reaction, new BaseChannel.ReactionHandler() {
                @Override
                public void onResult(ReactionEvent reactionEvent, SendBirdException e) {
                    if (e == null) {
                        Timber.d("onReactionUpdated addReaction %d", reactionEvent.getMessageId());
                    }
                }
            });
        } else {
            currentGroupChannel.deleteReaction(baseMessage, reaction, new BaseChannel.ReactionHandler() {
                @Override
                public void onResult(ReactionEvent reactionEvent, SendBirdException e) {
                    if (e == null) {
                        Timber.d("onReactionUpdated deleteReaction %d", reactionEvent.getMessageId());
                    }
                }
            });
        }
    }



    /**
     * Sends or edits a text message. The ReplyMessageData keeps the untrimmed text while the sent
     * text is trimmed, so "  hi " becomes "hi" and whitespace alone returns without any change. A
     * positive font size is stored on the data; 0 or less keeps the default.
     */
    private void sendUserMessage(float fontSIze, String chatMessage) {
        ReplyMessageData messageData = new ReplyMessageData(chatMessage);

        if (fontSIze > 0) {
            messageData.setFontSize(fontSIze);
        }
        chatMessage = chatMessage.trim();
        if (TextUtils.isEmpty(chatMessage)) {
            return;
        }

        List<String> urls = null;
        if (!isReplyActive()) {
            if (chatMessage.indexOf("http") == 0 || chatMessage.indexOf("www.") == 0) {
                urls = UrlExtractor.extractUrls(chatMessage);
                if (urls.size() > 0) {
                    String url = urls.get(0);
                    sendUserMessageWithUrl(chatMessage, url, fontSIze, messageData);
                    return;
                }
            }

        } else {
            messageData.setReceivedMessage(replyRecvMessage);
        }

        // Reset once the update or queue has finished, whether it succeeded or failed.
        chatMessageSending = true;

        // In edit mode the existing message is updated instead of sending a new one. On success
        // the cache and adapter are updated and onSendMessage leaves edit mode; on error edit mode
        // stays on so the user can retry.
        if (isEditMode) {
            UserMessage userEditMessage = (UserMessage) editMessage;
            BaseChannel.UpdateUserMessageHandler updateMessageHandler;
            if (TextUtils.equals(userEditMessage.getCustomType(), "STICKER")) {

                updateMessageHandler = new BaseChannel.UpdateUserMessageHandler() {
                    @Override
                    public void onUpdated(UserMessage userMessage, SendBirdException e) {
                        if (e != null) {
                            SendbirdManager.showSendBirdError(getContext(), e);
                            chatMessageSending = false;

                        } else {
                            ChatMessageCache.updateMessage(getContext(), userMessage.getChannelUrl(), userMessage);
                            chatMessageSending = false;
                            onSendMessage();
                            adapter.updateMessage(userMessage);
                        }

                    }
                };
                sendbirdManager.updateUserMessage(currentGroupChannel, chatMessage, userEditMessage, false, updateMessageHandler);

            } else {
                updateMessageHandler = new BaseChannel.UpdateUserMessageHandler() {
                    @Override
                    public void onUpdated(UserMessage userMessage, SendBirdException e) {
                        if (e != null) {
                            SendbirdManager.showSendBirdError(getContext(), e);
                            chatMessageSending = false;
                        } else {
                            ChatMessageCache.updateMessage(getContext(), userMessage.getChannelUrl(), userMessage);
                            chatMessageSending = false;
                            onSendMessage();
                            adapter.updateMessage(userMessage);
                        }

                    }
                };
                sendbirdManager.updateUserMessage(currentGroupChannel, chatMessage, userEditMessage, false, updateMessageHandler);
            }


        } else {
            // Account or phone details found in the text are attached to the message data, with
            // their position and length, so the receiving side can locate them in the text.
            JSONObject accountInfo = checkAccountOrPhoneNum(chatMessage);

            if (accountInfo != null) {
                if (accountInfo.has("accountNumber")) {
                    messageData.setAccountNumber(accountInfo.optString("accountNumber"));
                    messageData.setBankName(accountInfo.optString("bankName"));
                    messageData.setBankCode(accountInfo.optString("bankCode"));
                    messageData.setBankLocation(accountInfo.optString("bankLocation"));
                    messageData.setBankLength(accountInfo.optString("bankLength"));
                } else if (accountInfo.has("phoneNumber")) {
                    messageData.setPhoneNumber(accountInfo.optString("phoneNumber"));
                    messageData.setPhoneLocation(accountInfo.optString("phoneLocation"));
                    messageData.setPhoneLength(accountInfo.optString("phoneLength"));
                }
            }

            try {
                // Custom type and parent id depend on the reply state. A plain message is "TEXT"
                // with parent 0. A thread reply (isReplyEditing) is "TEXT" under
                // parent_message_id. Any other active reply is "REPLY_TEXT" with parent 0.
                if (!isReplyActive()){
                    sendbirdManager.queueUserMessageWithData(currentGroupChannel, chatMessage, messageData, "TEXT", 0);
                } else {
                    if (isReplyEditing){
                        sendbirdManager.queueUserMessageWithData(currentGroupChannel, chatMessage, messageData, "TEXT", parent_message_id);
                    } else {
                        sendbirdManager.queueUserMessageWithData(currentGroupChannel, chatMessage, messageData, "REPLY_TEXT", 0);
                    }
                    setReplyLayout(false);
                    setBottomButtons();
                }

                // The guard is lifted right after queueing, not when the server answers. The
                // queued message reaches the list through the FILE_SEND event path for its type.
                chatMessageSending = false;
            } catch (Exception e) {
                DebugLog.logDebugTagged(TAG, "___ sendbirdManager.sendUserMessage() " + e.toString());
                chatMessageSending = false;
            }
        }

        // Not reached for empty text or the URL path; the URL path clears the input itself.
        ttEditTextController.clearText();
    }

    /**
     * Registered by setChatAdapter. Once the list cannot scroll further down, the new-message card
     * hides. When a fling settles (SETTLING then IDLE), the pending seek_to_position item shakes.
     */
    private class ScrollListener extends RecyclerView.OnScrollListener
    {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            if (!recyclerView.canScrollVertically(1)) {
                //신규메시지 느낌표 처리
                mCVNew.setVisibility(View.GONE);
            }
            if (state == RecyclerView.SCROLL_STATE_SETTLING && newState == RecyclerView.SCROLL_STATE_IDLE) {
                if (seek_to_position > 0) {
                    shakeItem(seek_to_position);
                }
            }
            // Stores the last scroll state in the fragment's public state field, so the next call
            // can detect the SETTLING to IDLE change.
            state = newState;
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }
    }

    /**
     * Shows a progress bar while the link preview loads, then sends either the original data as
     * "TEXT" when no preview came back, or a "URL" message with title, image, description and site
     * name. The input is cleared at once, before the preview finishes.
     */
    private void sendUserMessageWithUrl(final String text, final String url, final float fontSIze, final ChatMessageData chatMessage) {
        dialogController.showProgressBar(false);
        new UrlExtractor.UrlPreviewTask() {
            @Override
            protected void onPostExecute(UrlPreviewModel urlPreviewModel) {
                dialogController.hideProgressBar();
                if (urlPreviewModel == null){
                    sendbirdManager.queueUserMessageWithData(currentGroupChannel,
                            text,
                            chatMessage,
                            "TEXT", 0L );
                }else{
                    UrlMessageData customData = new UrlMessageData(text);
                    customData.setLinkUrl(url);
                    customData.setFontSize(fontSIze);
                    customData.setTitle(urlPreviewModel.getTitle());
                    // The preview image URL is passed through CommonUtil.normalizeUrl before it is
                    // stored.
                    customData.setImage(CommonUtil.normalizeUrl(urlPreviewModel.getImageUrl()));
                    customData.setDescription(urlPreviewModel.getDescription());
                    customData.setSiteName(urlPreviewModel.getSiteName());
                    sendbirdManager.queueUserMessageWithData(currentGroupChannel,
                            text,
                            customData,
                            "URL", 0L );
                }

                chatMessageSending = false;
            }
        }.execute(url);
        ttEditTextController.clearText();
    }

    /**
     * Each path is checked for ".mp4" without regard to case. For example, "clip.MP4" is sent with
     * a MINI_KIND thumbnail, while "clip.mov" shows the unsupported extension dialog. Each path is
     * handled separately, so a mixed selection sends some and rejects others.
     */
    private void sendVideo(List<String> videoPath) {
        for (String path : videoPath) {
            if (path.toLowerCase().contains(".mp4")) {
                sendFileMessage(FileModelMapper.createVideoModel(mContext, path), "FILE_VIDEO", ThumbnailUtils.createVideoThumbnail(path, MediaStore.Video.Thumbnails.MINI_KIND));
            } else {
                dialogController.showConfirmMessage("지원이 되지 않는 확장자 입니다.\n파일을 확인해 주세요.");
            }
        }
    }

    /**
     * Sends a vote as a user message. The input JSON holds "title", "customType" and "data", where
     * "data" is itself a JSON string whose "vote_items" array becomes the message's meta array
     * keys. The progress bar shown by voteRegisterResult is hidden here only on a parse error; on
     * success the VOTE branch of the FILE_SEND event hides it.
     */
    private void sendVoteData(final JSONObject data) {
        if (currentGroupChannel == null)
            GroupChannel.getChannel(channelUrl, new GroupChannel.GroupChannelGetHandler() {
                @Override
                public void onResult(GroupChannel groupChannel, SendBirdException e) {
                    if (e != null) {
                        SendbirdManager.showSendBirdError(mContext, e);
                    } else {
                        setCurrentGroupChannel(groupChannel);
                        sendVoteData(data);
                    }
                }
            });
        else {
            try {
                String message = data.optString("title");
                String customType = data.optString("customType");
                String _data = data.optString("data");
                JSONObject voteData = new JSONObject(_data);
                ArrayList<String> postObject = StringFormatUtils.jsonArrayToList(voteData.optJSONArray("vote_items"));

                UserMessageParams params = new UserMessageParams(message);
                params.setMetaArrayKeys(postObject);
                params.setData(_data);
                params.setCustomType(customType);

                DebugLog.logDebugTagged(TAG, "투표전송 data : " + _data);

                sendbirdManager.queueUserMessage(currentGroupChannel, params);
                chatMessageSending = false;
            } catch (JSONException e) {
                dialogController.hideProgressBar();
            }
        }
    }

    /**
     * Wires the list. The adapter starts with sticker animation off and stable ids, and the
     * RecyclerView stays hidden until viewChat makes it visible. The item animator is removed.
     * Load-more reads the cache on an AsyncTask background thread and merges the page through
     * refreshMessageData on the main thread.
     */
    private void setChatAdapter() {
        DebugLog.logInfoTagged(TAG, "setChatAdapter");
        recyclerView.addOnScrollListener(new ChatUserFragment.ScrollListener());

        adapter = new ChatMessageAdapter(mContext, this);
        adapter.setStickerAnim(false);
        adapter.setHasStableIds(true);
        adapter.setOnLoadMoreFooter(false);
        adapter.activatationLoadMore();
        adapter.setOnLoadMoreCallBack(new IOnLoadMoreCallBack() {
            @Override
            public void onLoadMore(int adapterPositon) {
                DebugLog.logInfoTagged(TAG, "before load process : mhasMoreMSg : " + mhasMoreMsg);
                if (!mhasMoreMsg) {
                    return;
                }
                new AsyncTask<Void, Void, List<MessageDataWrapper>>() {
                    @Override
                    protected List<MessageDataWrapper> doInBackground(Void... params) {
                        // mMsgTimestampQueryFrom is read on the background thread when the task
                        // runs, so the page starts after the last page that was merged.
                        return ChatMessageCache.loadRecentMessages(mContext, channelUrl, mMsgTimestampQueryFrom);
                    }

                    @Override
                    protected void onPostExecute(List<MessageDataWrapper> messages) {
                      refreshMessageData(messages);
                    }
                }.execute();
            }
        });
        adapter.setChatMessageClickListener(this);

        linearLayoutManager = new SmoothScrollLinearLayoutManager(mContext);
        recyclerView.setItemAnimator(null);
        recyclerView.setVisibility(View.GONE);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // keep the newest message in view when the list shrinks (e.g. keyboard shown)
                if (bottom < oldBottom) {
                    // The 100 ms delay lets the resize finish before the scroll, so the last
                    // position is measured against the new height.
                    recyclerView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (adapter.getItemCount() < 1)
                                return;
                            DebugLog.logInfoTagged(TAG, "recyclerview onLayoutChange");
                            recyclerView.scrollToPosition(adapter.getItemCount() - 1);
                        }
                    }, 100);
                }
            }
        });

        recyclerView.setClipToPadding(false);
    }

    /**
     * Makes channel the active one and updates everything that depends on it. currentGroupChannel
     * is assigned before initPartnersChat and the header updates because those read it. A
     * BK_sendmessage from the bundle is sent here once and then cleared, so later calls do not
     * send it again.
     */
    private void setCurrentGroupChannel(GroupChannel channel) {

        // Kept in the static field so FirebaseMessagingService can tell which channel is open.
        FirebaseMessagingService.currentChannelUrl = channel.getUrl();
        // Only non-private channels are written back through sendbirdManager.updateChannel.
        if (!sendbirdManager.isPrivateType(channel.getCustomType())) {
            sendbirdManager.updateChannel(channel);
        }

        TotalMenuMessengerChatFragment.setChatFragmentChannel(new ChannelModel(channel));
        currentGroupChannel = channel;

        if (ChannelModel.isBroadcastChannel(currentGroupChannel)) {
            layoutBottom.setVisibility(View.GONE);
        } else {
            layoutBottom.setVisibility(View.VISIBLE);
        }
        adapter.setGroupChannel(currentGroupChannel);

        String title = ChannelModel.getChatTitle(currentGroupChannel, true);
        currentGroupChannel.getCustomType().equals("OC");
        if (TextUtils.isEmpty(title))
            title = getString(R.string.msg_chat_list_title_unknown);

        nativeHeaderLayout.updateTitleText(title);

        if (currentGroupChannel != null)
            nativeHeaderLayout.updateMemberCount(ChannelModel.isVisibleMemberCountChannel(channel), channel.getMemberCount());

        setPrivacyChat(ChannelModel.isPrivacyChannel(channel));
        setBottomButtons();
        initPartnersChat();
        if (!TextUtils.isEmpty(sendMessage)) {
            sendMessage(ChatMessageData.DefaultFontSize, sendMessage);
            sendMessage = null;
        }
    }

    /**
     * An empty preference gives an empty favorites list and leaves the emoji view untouched.
     * Otherwise the stored JSON's datasource becomes both the manager's list and the emoji view's
     * favorites.
     */
    private void setFavoriteEmoji() {
        String emojiListJson = MessengerPrefs.getInstance().getStringC(mContext);
        if (TextUtils.isEmpty(emojiListJson)) {
            favoriteEmojiManager = new FavoriteEmojiList(null);
        } else {
            FavoriteEmojiListModel result = FavoriteEmojiListModel.fromJSON(FavoriteEmojiListModel.class, emojiListJson);
            List<FavoriteEmojiModel> emojiModels = result.datasource;
            favoriteEmojiManager = new FavoriteEmojiList(emojiModels);
            emojiView.setFavoriteEmojiList(favoriteEmojiManager.getEmojiModels());
        }
    }

    /**
     * Ends edit mode and hides the editing banner; sendUserMessage then sends new messages again.
     */
    private void setNotEditMode() {
        isEditMode = false;
        editMessage = null;
        tvOnEdit.setVisibility(View.GONE);
    }

    /**
     * Replaces the recommended keywords with the response's bottom buttons and shows the popup
     * only when there is at least one. A null response clears the list and hides the popup.
     */
    private void setRecommendKeywordSharpView(ChatBotResMessage resMessage) {
        recommendKeywordBottomMenuList.clear();
        if (resMessage != null && resMessage.btmBtnArray != null){
            recommendKeywordBottomMenuList.addAll(resMessage.btmBtnArray);
        }
        if (recommendKeywordBottomMenuList != null
                && recommendKeywordBottomMenuList.size() != 0) {
            popupBotSharp.setVisibility(View.VISIBLE);
            recommendKeywordSharpTagView.setMainMenuList(recommendKeywordBottomMenuList);
        } else {
            popupBotSharp.setVisibility(View.GONE);
        }
    }

    /**
     * Fetches a fresh copy of the channel so the unread count is current. With nothing unread, the
     * list is shown at once; otherwise it becomes visible when the receive events arrive. It then
     * updates the timer button and starts a message sync.
     */
    private void setSendBirdManagerHandler() {
        if (currentGroupChannel == null) return;

        GroupChannel.getChannel(currentGroupChannel.getUrl(), new GroupChannel.GroupChannelGetHandler() {
            @Override
            public void onResult(GroupChannel groupChannel, SendBirdException e) {
                if (e != null) return;
                Timber.d("Message getUnreadMessageCount count " + groupChannel.getUnreadMessageCount());
                if (groupChannel.getUnreadMessageCount() <= 0)
                    viewChat();

                Timber.d("groupChannel getChannel getSurvivalTime : " + groupChannel.getMessageSurvivalSeconds());
                setTimerButtonImage();

                sendbirdManager.syncChannelMessages(groupChannel, true);
            }
        });
    }

    /**
     * Registers the channel handler under TAG and marks it bound. onPause and createOneChat remove
     * it again.
     */
    private void setSendbirdHandler() {
        isBindChannelHandler = true;
        SendBird.addChannelHandler(TAG, new SendBird.ChannelHandler() {
            @Override
            public void onMessageReceived(BaseChannel baseChannel, BaseMessage baseMessage) {
                if (adapter == null || currentGroupChannel == null)
                    return;

                // Messages that arrive while the fragment is hidden are not appended here.
                if(! isVisible()) {
                    Timber.d("isVisible false");
                    return;
                }

                if (!baseChannel.getUrl().equals(channelUrl)) {

                    return;
                }
                if (baseMessage instanceof AdminMessage) {
                    nativeHeaderLayout.updateMemberCount(ChannelModel.isVisibleMemberCountChannel(currentGroupChannel), currentGroupChannel.getMemberCount());
                }


                // Marks the channel read before the remaining checks, including for messages that
                // are then skipped.
                currentGroupChannel.markAsRead();

                // When ChatMessageCache.removeMessage reports true for the message, it is neither
                // appended nor saved.
                if (ChatMessageCache.removeMessage(getContext(), baseMessage)) {
                    return;
                }

                // In single privacy channels a channel change message is only logged and then
                // appended like any other. In one-to-one, non-guest channels a user join message
                // is dropped.
                if (ChannelModel.isSinglePrivacyChannel(currentGroupChannel)
                        && SendbirdManager.getInstance().isChannelChangeMessage(baseMessage)) {
                    Timber.d("onMessageReceived timer ");
                } else if (ChannelModel.isP2PChannel(currentGroupChannel) && !ChannelModel.isGuestChannel(currentGroupChannel)
                        && SendbirdManager.getInstance().isUserJoinMessage(baseMessage)) {
                    return;
                }

                DebugLog.logInfoTagged(TAG, "onMessageReceived");

                appendMessage(baseMessage);

                ChatMessageCache.saveMessage(getContext(), baseMessage);


                // When the user has scrolled up, the new-message card shows the sender and the
                // decrypted text, or a label for images and videos, and the list does not move.
                // Message kinds other than user and file messages hide the card and scroll to the
                // end.
                if(!isScrollEnd) {
                    mCVNew.setVisibility(View.VISIBLE);

                    if (baseMessage instanceof UserMessage) {
                        UserMessage userMessage = (UserMessage) baseMessage;

                        mTVNewName.setText(userManager.resolveUserName(ChannelModel.isCompanyChannel(currentGroupChannel), userMessage.getSender().getUserId(), userMessage.getSender().getNickname()));
                        mTVNewText.setText(PrivacyMessageHelper.getInstance().decryptMessage(currentGroupChannel, userMessage));
                    } else if (baseMessage instanceof FileMessage) {
                        FileMessage fileMessage = (FileMessage) baseMessage;
                        mTVNewName.setText(userManager.resolveUserName(ChannelModel.isCompanyChannel(currentGroupChannel), fileMessage.getSender().getUserId(), fileMessage.getSender().getNickname()));

                        if(fileMessage.getCustomType().equals("FILE_IMAGE")) {
                            mTVNewText.setText(attachedContext.getString(R.string.image));
                        }else if(fileMessage.getCustomType().equals("FILE_VIDEO")) {
                            mTVNewText.setText(attachedContext.getString(R.string.video));
                        }
                    }else{
                        mCVNew.setVisibility(View.GONE);
                        myHandler.sendEmptyMessage(-1);
                    }
                }else{
                    myHandler.sendEmptyMessage(-1);
                }

                checkMessageChangeInPrivacy();
            }

            @Override
            public void onReadReceiptUpdated(GroupChannel groupChannel) {
                if (!groupChannel.getUrl().equals(channelUrl))
                    return;

                // A read receipt can change every row's unread mark, so the whole list is redrawn.
                // The listener added below clears isNotifyChanged at the next layout and then
                // removes itself.
                if (adapter != null) {
                    isNotifyChanged = true;

                    adapter.notifyDataSetChanged();

                    DebugLog.logInfoTagged("setSendbirdHandler", "onReadReceiptUpdated");

                    recyclerView.getViewTreeObserver()
                            .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            isNotifyChanged = false;

                            recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    });
                }
            }

            @Override
            public void onTypingStatusUpdated(GroupChannel groupChannel) {
                if (adapter == null)
                    return;
            }

            @Override
            public void onUserBanned(BaseChannel baseChannel, User user) {
                super.onUserBanned(baseChannel, user);
                Timber.d("onUserBanned %s", user);

                if (!baseChannel.getUrl().equals(channelUrl))
                    return;

                // The channel is refreshed first so member data is current. The banned alert only
                // shows when the banned user is the current user.
                if (adapter != null) {
                    if (baseChannel instanceof GroupChannel) {
                        setCurrentGroupChannel((GroupChannel) baseChannel);
                    }

                    User currentUser = SendbirdManager.getInstance().getMyUser2();

                    if (currentUser == null || user == null)
                        return;

                    if (user.getUserId().equals(currentUser.getUserId())) {
                        showBannedAlert();
                    }
                }
            }

            @Override
            public void onMessageUpdated(BaseChannel baseChannel, BaseMessage baseMessage) {
                if (adapter == null || getContext() == null)
                    return;

                DebugLog.logInfoTagged("setSendbirdHandler", "onMessageUpdated");

                // Adapter and cache are updated only for this channel.
                if (baseChannel.getUrl().equals(channelUrl)) {
                    adapter.updateMessage(baseMessage);

                    ChatMessageCache.updateMessage(getContext(), baseChannel.getUrl(), baseMessage);
                }

                List<Reaction> reactionList = baseMessage.getReactions();
                for (Reaction reaction : reactionList) {
                    List<String> users = reaction.getUserIds();
                    Timber.d("onMessageUpdated reaction: " + reaction.getKey()+" "+reaction.getUserIds().size());
                    String myUserId = SendBird.getCurrentUser().getUserId();
                    users.contains(myUserId);
                }
            }

            @Override
            public void onMessageDeleted(BaseChannel baseChannel, long msgId) {
                if (adapter == null || getContext() == null)
                    return;

                DebugLog.logInfoTagged("setSendbirdHandler", "onMessageDeleted");

                if (baseChannel.getUrl().equals(channelUrl)) {
                    Timber.d("onMessageDeleted " + msgId);
                    adapter.deleteMessage(msgId);

                    ChatMessageCache.deleteMessage(getContext(), baseChannel.getUrl(), msgId);
                }
            }

            @Override
            public void onChannelChanged(BaseChannel channel) {
                if (adapter == null || currentGroupChannel == null)
                    return;

                // Only the timer button is refreshed here; list changes come through the event bus
                // CH_CHANGED case.
                if (!channel.getUrl().equals(channelUrl))
                    return;

                if (adapter == null) {
                    return;
                }

                Timber.d("currentGroupChannel : " + currentGroupChannel.getUrl());

                setTimerButtonImage();
            }

            @Override
            public void onMetaDataCreated(BaseChannel baseChannel, Map<String, String> map) {
                // Creation is handled exactly like an update.
                onMetaDataUpdated(baseChannel, map);
            }

            @Override
            public void onMetaDataUpdated(BaseChannel baseChannel, Map<String, String> map) {
                DebugLog.logInfoTagged("setSendbirdHandler", "onMetaDataUpdated");

                if (adapter == null || currentGroupChannel == null)
                    return;

                //notice

                String notice = map.get("notice");
                String notice_info = map.get("notice_info");
                // A new notice resets the channel badge to 24 and shows the notice expanded,
                // whatever collapse state the user chose before.
                if (notice != null) {
                    String noticeId = null;
                    if (!TextUtils.isEmpty(notice_info)) {
                        try {
                            JSONObject noticeInfo = new JSONObject(notice_info);
                            noticeId = noticeInfo.getString("notice_id");
                        } catch (JSONException ignore) {
                        }
                    }
                    ChatMessageCache.setChannelBadge(mContext, currentGroupChannel.getUrl(), 24);
                    setNotification(notice, map.get("notice_info"), noticeId, false);
                }
                // Both keys empty or missing resets the notice area.
                if (TextUtils.isEmpty(notice) && TextUtils.isEmpty(notice_info)) {
                    initNotification();
                }
            }

            @Override
            public void onMetaDataDeleted(BaseChannel baseChannel, List<String> list) {
                if (list == null)
                    return;
                // Deleting either notice key resets the notice area once, even if both keys are in
                // the list.
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).equals("notice") || list.get(i).equals("notice_info")) {
                        initNotification();
                        break;
                    }
                }
            }

            @Override
            public void onOperatorUpdated(BaseChannel channel) {
                super.onOperatorUpdated(channel);
                Timber.d("onOperatorUpdated ");
            }

            @Override
            public void onReactionUpdated(BaseChannel baseChannel,  ReactionEvent reactionEvent){
                super.onReactionUpdated(baseChannel, reactionEvent);
                Timber.d("onReactionUpdated %d", reactionEvent.getMessageId());

                if (!baseChannel.getUrl().equals(channelUrl))
                    return;

                if (adapter != null) {


                    // Reactions are applied from the server event; sendReaction only logs its
                    // result.
                    adapter.applyReactionEvent(baseChannel.getUrl(), reactionEvent);
                }
            }
        });
    }

    /**
     * An empty list does nothing. Company mode is forced when mChoosePage is "Local3001";
     * otherwise it follows the current channel.
     */
    private void shareFriend(List<String> channelIds, String callBackString){

        if (channelIds.size() < 1)
            return;
        ShareHelper.startShare(this, TextUtils.equals(mChoosePage, "Local3001") ? true : isCompanyChannel(), this, callBackString, channelIds, new IndexSelectionListener() {
            @Override
            public void onItemSelected(int resultCode) {
            }

        });
    }

    private void showBannedAlert() {
        dialogController.showDialog(getString(R.string.banned_channel_by_operator), getString(android.R.string.ok), null, new BannedAlertListener(this), null);
    }

    /**
     * Records a sticker use, refreshes the emoji view, and saves the whole favorites list as JSON
     * through preferenceManager.
     */
    private void updateFavoriteEmoji(String longKey, String customType, boolean force) {
        favoriteEmojiManager.recordUse(longKey, customType, force);
        emojiView.setFavoriteEmojiList(favoriteEmojiManager.getEmojiModels());
        FavoriteEmojiListModel emojiListModel = new FavoriteEmojiListModel();
        emojiListModel.datasource = favoriteEmojiManager.getEmojis();
        preferenceManager.setStringC(mContext, emojiListModel.toJson());

        DebugLog.logDebugTagged("SKO LOG !!!!!!!!!!!!!!!!!",""+favoriteEmojiManager.getEmojis().get(0).getUseCount());
    }

    /**
     * Handles the album page result. "C056598" passes the result to ShareHelper. "C049601" splits
     * "channelIds" and shares to those channels, but an empty list only shows the unavailable
     * message. A missing "fromPageId" raises JSONException, which ends the call quietly.
     */
    @Override
    protected void chatAlbumResult(String pageId, JSONObject params) {
        try {
            if(TextUtils.equals("C056598", params.getString("fromPageId"))){
                ShareHelper.handleShareResult(this, this, params, new IndexSelectionListener() {
                    @Override
                    public void onItemSelected(int resultCode) {
                        dialogController.show2();
                    }
                });
            }
            else if(TextUtils.equals("C049601", params.getString("fromPageId"))){
                dialogController.showProgressBar(false);

                List<String> ids = CommonUtil.splitToList(params.optString("channelIds"));
                if (ids.size() < 1) {
                    dialogController.showConfirmMessage(getString(R.string.msg_error_not_current_available));
                    return;
                }
                List<String> channelIds = new ArrayList<>();
                for(String id : ids){
                    channelIds.add(id);
                }

                shareFriend(channelIds, params.optString("callBackString"));
            }
        } catch (JSONException e) {

        }
    }

    /**
     * Invites the ids listed under "channelIds" into the current channel as user ids. Only an
     * error is reported, after the progress bar hides.
     */
    @Override
    protected void chooseCompanyListForChat(String pageId, JSONObject params) {
        String channelIds = params.optString("channelIds");
        dialogController.showProgressBar(false);
        currentGroupChannel.inviteWithUserIds(CommonUtil.splitToList(channelIds), new GroupChannel.GroupChannelInviteHandler() {
            @Override
            public void onResult(SendBirdException e) {
                dialogController.hideProgressBar();
                if (e != null) {
                    SendbirdManager.showSendBirdError(getActivity2(), e);
                }
            }
        });
    }

    /**
     * Saves the group setting from "groupSetting" on a background thread, adding badge value 2
     * when the title changed. The header title and member count are then refreshed on the main
     * thread.
     */
    @Override
    protected void chatGroupSettingResult(String pageId, JSONObject params) {
        String groupSetting = params.optString("groupSetting");
        if (!TextUtils.isEmpty(groupSetting)) {
            final ChatGroupSettingLocalModel chatGroupSettingModel = ChatGroupSettingLocalModel.fromJSON(ChatGroupSettingLocalModel.class, groupSetting);
            if (chatGroupSettingModel != null) {
                new AsyncTask<Void, Void, Void>() {
                    @Override
                    protected Void doInBackground(Void[] p1) {
                        ChatMessageCache.saveChannelSetting(getContext(), chatGroupSettingModel);
                        if (chatGroupSettingModel.changeTitle)
                            ChatMessageCache.updateChannelBadge(getContext(), chatGroupSettingModel.channelUrl, 2);
                        return null;
                    }

                    @Override
                    protected void onPostExecute(Void v) {
                        nativeHeaderLayout.updateTitleText(ChannelModel.getChatTitle(currentGroupChannel, true));

                        if(currentGroupChannel != null)
                            nativeHeaderLayout.updateMemberCount(ChannelModel.isVisibleMemberCountChannel(currentGroupChannel), currentGroupChannel.getMemberCount());
                    }
                }.execute();
            }
        }
    }

    // Looks for a known bank name in the text and an account number of at least 8 digits
    // (spaces and dashes allowed inside it).
    protected JSONObject checkAccountNum(String txt) {
        // For the first bank whose name occurs in the text, the name is extended by the bank word,
        // with or without a space, when that form appears. The whole text, not only the part after
        // the name, is then scanned for a run of digits that may include spaces and dashes once it
        // has started. A run ends at any other character, and it is kept when it has at least 8
        // characters. Example: "Alpha 123 x 1234-5678" drops "123 " (4 characters) at "x" and
        // returns "1234-5678" (9 characters).
        try {
            if (bankCodeList == null || bankCodeList.length() == 0) {
                return null;
            }
            for (int i = 0; i < bankCodeList.length(); i++) {
                JSONObject notice = bankCodeList.optJSONObject(i);
                String bank_name = notice.optString("name");
                int idxBank = txt.indexOf(bank_name);
                if (idxBank >= 0) {
                    if (txt.indexOf(bank_name + getActivity2().getString(R.string.txt_bank)) >= 0) {
                        bank_name += getActivity2().getString(R.string.txt_bank);
                    }
                    if (txt.indexOf(bank_name + " " + getActivity2().getString(R.string.txt_bank)) >= 0) {
                        bank_name += " " + getActivity2().getString(R.string.txt_bank);
                    }
                    String bank_code = notice.optString("value");
                    String accountNum = "";
                    int accountStart = -1;
                    for (int j = 0; j < txt.length(); j++) {
                        String ch = txt.substring(j, j + 1);
                        if (isNumber(ch)) {
                            if (accountStart < 0) {
                                accountStart = j;
                            }
                            accountNum += ch;
                        } else if (ch.equals(" ") || ch.equals("-")) {
                            if (accountStart >= 0) {
                                accountNum += ch;
                            }
                        } else {
                            // The length counts the spaces and dashes inside the run, not only the
                            // digits.
                            if (accountNum.length() >= 8) {
                                break;
                            } else {
                                accountNum = "";
                                accountStart = -1;
                            }
                        }
                    }
                    if (accountNum.length() >= 8) {
                        JSONObject result = new JSONObject();
                        try {
                            result.put("accountNumber", accountNum);
                            result.put("bankName", bank_name);
                            result.put("bankCode", bank_code);
                            // bankLocation is the first position of the plain bank name, even when
                            // the name was extended by the bank word.
                            result.put("bankLocation", idxBank + "");
                            result.put("bankLength", bank_name.length() + "");
                        } catch (JSONException ignore) {
                        }
                        DebugLog.logDebugTagged("shj", "checkAccountNum:"+result.toString());
                        return result;
                    }
                }
            }
        } catch (Exception e) {

        }
        return null;
    }

    /**
     * One-shot cleanup after the completion flag is set: it resets the send data, the input and
     * the popups, redraws the list, and scrolls to the end 300 ms later so the redraw has been
     * laid out.
     */
    public void checkCompleteLiiveMoney() {
        if (isCompleteLiivMoney) {
            initSendMoneyData();
            ttEditTextController.clearText();
            popupWindowDismiss();
            popupBotSharp.setVisibility(View.GONE);

            isCompleteLiivMoney = false;

            if(adapter != null){
                adapter.notifyDataSetChanged();

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setScrollEnd();
                    }
                }, 300);

            }
        }
    }

    /**
     * Strings of 2 characters or fewer are rejected before matching. The pattern allows an
     * optional "20" year with a separator, then any number of month parts with a separator, then a
     * day with an optional day suffix, anchored at both ends, so "abc" fails.
     */
    public boolean checkDate(String s) {
        if (s.length() <= 2) {
            return false;
        }
        final Pattern pattern = Pattern.compile("^(((20)\\d{2}[-/.년])?((0?[1-9]|1?[012])[-/.월]))*(0?[1-9]|[12][0-9]|3?[01])[일]?$");
        final Matcher matcher = pattern.matcher(s);
        boolean result = matcher.find();
        DebugLog.logDebugTagged(TAG, "checkDate: " + result);
        return result;
    }

    /**
     * Privacy channels set FLAG_SECURE, which stops screenshots and screen recording of this
     * window, and other channels clear it. Nothing changes on API 19 or below, without an
     * activity, or before a channel is known.
     */
    void checkSecureScreen() {
        if (currentGroupChannel == null)
            return;

        Window window = null;

        if (getActivity() != null)
            window = getActivity().getWindow();

        if (window == null || Build.VERSION.SDK_INT <= 19)
            return;

        if (ChannelModel.isPrivacyChannel(currentGroupChannel))
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        else
            window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }

    /**
     * For "C056598" with "forSendNoti" in the callback string, the chosen channels get a push
     * through HandMainActivity, and the list scrolls to the end afterwards. Any other result goes
     * through ShareHelper.
     */
    @Override
    protected void chooseChatListForShareResult(String pageId, JSONObject params) {
        dialogController.showProgressBar(false);

        if(TextUtils.equals(pageId, "C056598") && params.optString("callBackString", "").contains("forSendNoti")){
            CommonActivity activity = getActivity2();
            if(activity instanceof HandMainActivity){
                ((HandMainActivity) activity).sendChannelPush(params, new StateListener() {
                    @Override
                    public void onChanged(boolean changeOrAdd) {
                        setScrollEnd();
                    }
                });
            }
        }else {
            dialogController.showProgressBar(false);
            ShareHelper.handleShareResult(this, this, params, new IndexSelectionListener() {
                @Override
                public void onItemSelected(int resultCode) {
                    dialogController.show2();
                }
            });
        }
    }

	// Returns null when no channel URL is set
	public String getChannelUrl(){
		if(!TextUtils.isEmpty(channelUrl)){
			return channelUrl;
		}
		return null;
	}

	//단체초대 처리
	@Override
	protected void chooseFriendListForChat(String requesId, final JSONObject jsonObject) {
		// Same invite flow as chooseCompanyListForChat: the value under "channelIds" is split and
		// passed as user ids.
		String channelUrls = jsonObject.optString("channelIds");

		dialogController.showProgressBar(false);

		currentGroupChannel.inviteWithUserIds(CommonUtil.splitToList(channelUrls), new GroupChannel.GroupChannelInviteHandler() {
			@Override
			public void onResult(SendBirdException e) {
				dialogController.hideProgressBar();
				if(e != null) {
					SendbirdManager.showSendBirdError(getActivity2(), e);
				}
			}
		});

	}

	/**
	 * Handles "C049601" results by callback string. "forSendNoti" sends to the chosen channels.
	 * "forAtCmd" decodes the chosen user from hex-encoded JSON and starts the verification. Other
	 * results without "fromPageId" are shared to the listed channels.
	 */
	@Override
	protected void chooseFriendListForShareResult(String requesId, JSONObject jsonObject) {

		if (TextUtils.equals(requesId, "C049601")) {

			String callBackString = jsonObject.optString("callBackString", "");
			if (callBackString.contains("forSendNoti")) {
				final CommonActivity activity = getActivity2();
				if (activity instanceof HandMainActivity) {
					((HandMainActivity) activity).sendToChannelList(jsonObject, new StateListener() {
						@Override
						public void onChanged(boolean result) {
							setScrollEnd();
						}
					});
				}
				return;
			}
			if (callBackString.contains("forAtCmd")) {
				String liiv_id = "";
				String userType = "";
				String user_name = "";

				String choiceUser = jsonObject.optString("chooseUserModel");
				if (choiceUser != null && choiceUser.length() > 0) {
					try {
						// The selection arrives hex-encoded. It is turned back into bytes and then
						// into a JSON string before parsing; a failure leaves the id, type and
						// name empty.
						UserModel userModel = UserModel.fromJSON(UserModel.class, new String(ByteConverter.hexToBytes(choiceUser)));
						lastSelUserModel = userModel;
						liiv_id = userModel.getMberID();
						user_name = userModel.getName();
						userType = userModel.getTalkId(); //talkId를 userType 대신 사용
					} catch (Exception e) {
					}
				}
				// When both models are present, the organization user overwrites the values taken
				// from the plain user.
				String choiceOrg = jsonObject.optString("chooseOrgModel");
				if (choiceOrg != null && choiceOrg.length() > 0) {
					try {
						OrganizationUserModel userModel = UserModel.fromJSON(OrganizationUserModel.class, new String(ByteConverter.hexToBytes(choiceOrg)));
						lastSelUserModel = userModel;
						liiv_id = userModel.getLoginID();
						user_name = userModel.getName();
						userType = userModel.getTalkID();  //talkId를 userType 대신 사용
					} catch (Exception e) {
					}
				}
				realNameCheckManager.handleVerifyRequest(liiv_id, userType, user_name);
				return;
			}
		}
		if (TextUtils.isEmpty(jsonObject.optString("fromPageId"))) {
			dialogController.showProgressBar(false);

			List<String> ids = CommonUtil.splitToList(jsonObject.optString("channelIds"));
			if(ids.size()<1){
				dialogController.showConfirmMessage(getString(R.string.msg_error_not_current_available));
				return;
			}
			ArrayList<String> channelList = new ArrayList<>();
			for(String id : ids){
				channelList.add(id);
			}

			shareFriend(channelList, jsonObject.optString("callBackString"));

			dialogController.show2();
		}
	}



	/**
	 * Bottom tag buttons carry no chatbot message, so null and an empty auth value are passed on.
	 */
	@Override
	public void onBtmButtonSelected(ChatBotResMessage.BtmBtnArrayContents btmBtnArrayContents) {
		if (btmBtnArrayContents != null && !TextUtils.isEmpty(btmBtnArrayContents.btmBtnActType)) {
			String data = btmBtnArrayContents.btmBtnCtnt;

			handleActionButton(btmBtnArrayContents.btmBtnActType, data, null, "");
		}

	}

	/**
	 * Button presses with an empty action type are ignored.
	 */
	@Override
	public void onButtonClicked(int messageType, ChatBotBaseMessage message, ChatBotResMessage.BtnArrayContents btnArrayContents) {
		if (btnArrayContents != null && !TextUtils.isEmpty(btnArrayContents.btnActType)) {
			String data = btnArrayContents.btnCtnt;
			handleActionButton(btnArrayContents.btnActType, data, message, "");
		}
	}

	/**
	 * A long press triggers the same action as a plain press.
	 */
	@Override
	public void onButtonLongClicked(int messageType, ChatBotBaseMessage message, ChatBotResMessage.BtnArrayContents btnArrayContents) {
		if (btnArrayContents != null && !TextUtils.isEmpty(btnArrayContents.btnActType)) {
			String data = btnArrayContents.btnCtnt;
			handleActionButton(btnArrayContents.btnActType, data, message, "");
		}
	}

	@Override
	public void onMainButtonClicked(int messageType, ChatBotBaseMessage message, ChatBotResMessage.MainBtnArrayContents mainBtnArrayContents) {

		if(mainBtnArrayContents == null || TextUtils.isEmpty(mainBtnArrayContents.mainBtnActType)){
			return;
		}

		if(mainBtnArrayContents.mainBtnActType != null && mainBtnArrayContents.mainBtnActType.equalsIgnoreCase("5")){
			//JoinChatRoom
			Uri uri = Uri.parse(mainBtnArrayContents.mainBtnCtnt);

			if("talk".equalsIgnoreCase(uri.getScheme()) && "room".equalsIgnoreCase(uri.getHost())){

				String talkid = uri.getQueryParameter("id");
				byte[] idBytes;
				try {
					idBytes = Base64.decode(talkid, Base64.NO_WRAP);
				}catch (Exception e){
					Timber.d("Error base64 :" +e.getMessage());
					Toast.makeText(attachedContext, getString(R.string.comment_warning_incorrect_talkid), Toast.LENGTH_SHORT).show();
					return;
				}
				if(idBytes == null || idBytes.length == 0){
					Toast.makeText(attachedContext, getString(R.string.comment_warning_empty_talkid), Toast.LENGTH_SHORT).show();
					return;
				}

				String masterType = uri.getQueryParameter("op");
				// The chatbot message is cast to ChatBotResMessage for its pushMsg, which becomes
				// the first text sent into the new room.
				String pushMsg = ((ChatBotResMessage)message).pushMsg;

				Timber.d("urlJoin " +uri.getScheme() + " " + uri.getHost() + " " + uri.getPath());

				// Without an "op" parameter the user picks the room kind. Index 1 makes a distinct
				// room and index 2 a public one.
				if(masterType == null){
					String title = getResources().getString(R.string.open_create_chat_room_title);
					ItemListDialogBuilder builder = new ItemListDialogBuilder(
							(ChatScreenContext)getActivity2(), R.array.msg_room_create_reply,
							new ItemListDialogBuilder.ItemListener() {
								@Override
								public void onSelectItem(int index) {
									createOneChat(talkid, message.getMessageId(), pushMsg, index == 1, index==2);
								}
							}, title);
					builder.setDialogLayout(LayoutInflater.from(attachedContext).inflate(R.layout.dialog_item_list_bottom,null));
					applyBuilder(builder);
				}else{
					// "op" is upper-cased and trimmed, so " osc " becomes "OSC". Only an empty
					// value, "C", "OS" and "OSC" pass. "C" and "OSC" also require a company user;
					// otherwise a dialog shows and no room is created.
					masterType = masterType.toUpperCase().trim();
					if(!TextUtils.isEmpty(masterType) && !"C".equals(masterType) && !"OS".equals(masterType) && !"OSC".equals(masterType)){
						Toast.makeText(attachedContext, getString(R.string.comment_warning_unknown_room_type), Toast.LENGTH_SHORT).show();
						return;
					}
					if(!TextUtils.isEmpty(masterType) && "C".equals(masterType) || "OSC".equals(masterType)){
						if(!FriendListManager.getInstance().isCompanyUser()){
							showDialog(getString(R.string.msg_only_company_member_content)
									, getString(R.string.cancel), getString(R.string.confirm)
									, new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {

								}
							}
									, new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {

								}
							});
							return;
						}
					}
					createOneChat(talkid, message.getMessageId(), pushMsg, ChannelModel.isPrivacyChannel(masterType), ChannelModel.isCompanyChannel(masterType));
				}
				return;
			}

		}
		handleActionButton(mainBtnArrayContents.mainBtnActType, mainBtnArrayContents.mainBtnCtnt, message, mainBtnArrayContents.auth);
	}

	/**
	 * Shows "name, name" followed by the typing suffix for the members given. Members resolve to a
	 * UserModel or to a tree node holding an OrganizationUserModel. When no name comes out, or the
	 * list is empty, the typing line is hidden.
	 */
	protected void displayTyping(List<Member> list) {
		if (list.size() > 0) {
			mCurrentEventText.setVisibility(View.VISIBLE);

			StringBuilder sb = new StringBuilder();
			for (int i = 0; i < list.size(); i++) {
				if (i > 0) sb.append(", ");
				ItemInterface itemInterface = userManager.resolveItem(mContext, isCompanyChannel(), list.get(i));
				if (itemInterface instanceof UserModel) {
					sb.append(((UserModel) itemInterface).getName());
				} else if (itemInterface instanceof TreeNode) {
					TreeNode node = (TreeNode) itemInterface;
					if(node.getContent() != null && (node.getContent() instanceof OrganizationUserModel)) {
						sb.append(((OrganizationUserModel) (node.getContent())).getName());
					}
				}
			}
			if (sb.length() > 0) {
				sb.append("님이 입력 중입니다.");
				mCurrentEventText.setText(sb.toString());
				return;
			}
		}

		mCurrentEventText.setVisibility(View.GONE);
	}

	/**
	 * On resume, pending notifications for this channel are cancelled and the push service is told
	 * which channel is open before the connection check.
	 */
	@Override
	protected void doResume() {
		super.doResume();
		DebugLog.logInfoTagged(TAG, "doResume");

		FirebaseMessagingService.cancelChannelNotification(getActivity2(), channelUrl);
		FirebaseMessagingService.currentChannelUrl = channelUrl;

		checkSendBirdConnection();
	}

	/*
	 * SendBird Event MessageHandler 재정의
	 * */
	@Override
	protected void extraEvent(Event event) {
		// Only CHANNEL_UPDATED for this channel is handled. The channel is refreshed from the
		// server first and the list is redrawn only when that refresh succeeds.
		Timber.d("setEvents code " + event.getCode());
		switch (event.getCode()) {
			case CHANNEL_UPDATED:
				GroupChannel channel = (GroupChannel) event.getData();
				if (channel != null && channel.getUrl().equals(channelUrl)) {
					if (adapter != null) {
						channel.refresh(e -> {
							if (e == null) {
								adapter.notifyDataSetChanged();
							}
						});
					}
				}
				break;
		}
	}

	/**
	 * Each picked path is sent as a separate "FILE" message. The network is checked once, and only
	 * when at least one file was picked.
	 */
	@Override
	protected void filePickerResult(String requestId, JSONObject data) {
		try {
			List<String> contentsList = (List<String>) data.get("file_selected_list");

			if (!contentsList.isEmpty()) {
				if (!isNetworkAvailable(getActivity())) {
					showConfirmMessage(getString(R.string.network_error_2));
					return;
				}
			}

			for (String path : contentsList) {
				FileModel fileModel = new FileModel(path);
				sendFileMessage(fileModel, "FILE");
			}
		} catch (JSONException e) {
			DebugLog.logException(e);
		}
	}

	/**
	 * Routes page results back into the chat. checkQueryFriendList may consume the bundle first.
	 * Login, verification, upload and numbered page results are handled in an if/else chain. The
	 * chat room and encoded chat room key results are checked afterwards as separate ifs.
	 */
	@Override
	public void restoreState(Bundle args) {
		if (checkQueryFriendList(args)) {
			return;
		}
		if (MessengerNavigator.isLoginPageResult(args)) {
			// Organization chart sync is turned off before the tree is fetched from the login
			// response's "entpList".
			CompanyListFragment.requestSync = false; //조직도 Sync 기능 OFF
			if (MessengerNavigator.showErrorDialog(getActivity2(), args, null)) {
				JSONObject resData = getActivity2().getCommonApplication().getResponseData();
				try {
					resData = JsonHelper.getNestedObjectByDotPath(resData, "msg.servicedata");
					JSONArray entpList = resData.getJSONArray("entpList");
					if (entpList != null) {
						userManager.fetchOrganizationTree(getActivity2(), entpList, new StringCallback() {
							@Override
							public void accept(String status) {
								if (adapter != null) {
									adapter.notifyDataSetChanged();
								}
							}
						}, dialogController);
					}
				} catch (JSONException e) {
					DebugLog.logException(e);
				}
			}
		} else if (realNameCheckManager.isVerifyBundle(args)) {
			if (MessengerNavigator.showErrorDialog(getActivity2(), args, null)) {
				JSONObject resData = getActivity2().getCommonApplication().getResponseData();
				try {
					if (resData.has("msg")) {
						JSONObject res = resData.optJSONObject("msg");
						if (res.has("servicedata")) {
							JSONObject servicedata = res.optJSONObject("servicedata");
							String inviteID = servicedata.optString("recvLiivID");

							// When the verified recipient is the current user, a user type of "1"
							// re-triggers the @ button; any other value shows the account
							// registration dialog. For any other recipient the real-name dialog is
							// offered.
							if (FriendListManager.getInstance().getMyUser().getMberID().equals(inviteID)) {

								myUserType = servicedata.optString("recvUserType");
								if(!"1".equals(myUserType)){
									myUserType = "";
									realNameCheckManager.showRegisterAccountDialog();
								} else {
									btnAt.performClick();
								}
							}else{
								realNameCheckManager.tryShowRealNameDialog(resData);
							}
						}
					}
				} catch (Exception exception) {
				}
			}
		} else if (MessengerNavigator.isUploadFilesResult(args)) {
			// A pending emoji download with no current emoji path passes the bundle to the parent
			// class. Otherwise the upload result only redraws the list and clears the path.
			if (isDownloadEmoji() && TextUtils.isEmpty(EmojiManager.getInstance().getCurrentPath())) {
				DebugLog.logInfoTagged(TAG, "updateContents --> send ChatBaseFragment");
				setDownloadEmoji(false);
				super.restoreState(args);
			} else {
				DebugLog.logInfoTagged(TAG, "updateContents consume in ChatUserFragment");
				adapter.notifyDataSetChanged();
				EmojiManager.getInstance().setCurrentPath("");
			}
		} else if (MessengerNavigator.isNumberedPageResult(args)) {
			dialogController.reset();

			JSONObject resData = getActivity2().getCommonApplication().getResponseData();

			try {
				if (resData.has("msg")) {
					JSONObject msg = resData.optJSONObject("msg");

					if (msg.has("servicedata")) {
						JSONObject servicedata = msg.getJSONObject("servicedata");
						if (servicedata.has("data")) {
							String data = servicedata.getString("data");
							int which = args.getInt("which");
							data = String.format(attachedContext.getString(R.string.msg_open_chat_invite_content), userManager.getMyUser().getName()) + data;

							// Without the company option, later choices shift by one
							boolean isCompany = userManager.isCompanyUser() && MessengerPrefs.getInstance().isNotiPolicyB(getContext());
							if (!isCompany && which >= 1) {
								which++;
							}

							// which is first mapped to the full option list. For example, for a
							// non-company user which = 1 becomes 2 and opens "C056598"; which = 0
							// stays 0 and opens "C049601"; 2 becomes 3 and shares to other apps.
							switch (which) {
								case 0:
									getActivity2().startPageWithAuthCheck("C049601", null, null, ChooseChatListFragment.makeRequestDataCallBackString(data, true, ""));
									break;
								case 1:
									getActivity2().startPageWithAuthCheck("C049821", null, null, ChooseChatListFragment.makeRequestDataCallBackString(data, true, ""));
									break;
								case 2:
									getActivity2().startPageWithAuthCheck("C056598", null, null, ChooseChatListFragment.makeRequestDataCallBackString(data));
									break;
								case 3:
									IntentUtils.shareToOtherApps(mContext, "open_invite", data);
									break;
								default:
									break;
							}
							dialogController.reset();

						}
					}
				}
			} catch (JSONException e) {
			}
		}

		if (MessengerNavigator.isChatRoomResult(args)) {
			LogHelper.markEnd("requestSysmmetricHashData");

			// The new symmetric key from the response is stored in SboxManager and written to the
			// channel through updateMessageSymmetricChatRoom. A missing key, a parse failure or no
			// response shows an error dialog that leaves the screen.
			if (MessengerNavigator.showErrorDialog(getActivity2(), args, null)) {
				JSONObject responseData = getActivity2().getCommonApplication().getResponseData();
				try {
					JSONObject servicedata = JsonHelper.getNestedObjectByDotPath(responseData, "msg.servicedata");

					String resKey = servicedata.optString("resKey");
					String resData = servicedata.optString("resData");
					Timber.d("SBOX_LOG create symmetric key(hash) " + resData);
					if(!TextUtils.isEmpty(resKey) && !TextUtils.isEmpty(resData)){
						SboxManager.getInstance().setChannel(resKey, resData);

						updateMessageSymmetricChatRoom(resKey);
					}else{
						showErrorAndReturn(R.string.secret_key_create_error);
					}
				} catch (Exception e) {
					DebugLog.logException(e);
					showErrorAndReturn(R.string.secret_key_get_error);
				}
			} else if (!args.getBoolean("has_response")) {
				showErrorAndReturn(R.string.secret_key_get_error);
			}

		}

		if (MessengerNavigator.isChatRoomEncodedResult(args)) {
			LogHelper.markEnd("requestSysmmetricHashData");

			// Every key pair in "resList" is stored before the room continues with
			// processAfterSendBirdConnected. Without "resList", the join error dialog shows; when
			// ReflectiveConfig.ENABLED is set and the error code matches, the channel's hash is
			// also removed and a new key is requested.
			if (MessengerNavigator.showErrorDialog(getActivity2(), args, null)) {
				JSONObject responseData = getActivity2().getCommonApplication().getResponseData();
				try {
					JSONObject servicedata = JsonHelper.getNestedObjectByDotPath(responseData, "msg.servicedata");

					if(servicedata.has("resList")) {

						JSONArray keys = servicedata.optJSONArray("resList");
						int count = keys.length();
						for (int i = 0; i < count; i++) {
							JSONObject key = keys.getJSONObject(i);
							String resKey = key.optString("resKey");
							String resData = key.optString("resData");
							Timber.d("SBOX_LOG search symmetric key(hash) " + resData);
							if (resKey != null && resData != null) {
								SboxManager.getInstance().setChannel(resKey, resData);
							}
						}
						processAfterSendBirdConnected();
						return;
					}
					showErrorAndReturn(R.string.secret_key_join_error);
					if (ReflectiveConfig.ENABLED) {
						String errcode = servicedata.optString("ERR_CODE");
						if (!TextUtils.isEmpty(errcode) && TextUtils.equals("CAQLL1009", errcode) || TextUtils.equals("UBFA1100", errcode)) {
							removeMessageSymmetricChatRoom();
						}
					}
					return;
				} catch (Exception e) {
					DebugLog.logException(e);
				}
			} else if (args.getBoolean("has_response")) {
				return;
			}
			// Reached after an exception, or when no response came back; in both cases the key
			// error dialog closes the screen.
			showErrorAndReturn(R.string.secret_key_get_error);
		}

	}

	/**
	 * Collects every date-like character of the message in order, removes spaces and validates the
	 * result with checkDate. The found text is located with indexOf, so a result comes back only
	 * when those characters stood together in the message. For example, "ab12" collects "12",
	 * which fails the length check and gives null. Any exception also returns null.
	 */
	protected JSONObject dateJsonObject(String message) {
		try {
			// Collect the characters of the message that can belong to a date
			String dateText = "";
			for (int x = 0; x < message.length(); x++) {
				String dumText = message.substring(x, x + 1);
				if (isDateCharacter(dumText)) {
					dateText += dumText;
				}
			}
			if (!checkDate(dateText.replaceAll(" ", ""))) {
				return null;
			}

			String senderName = PreferenceStore.getInstance(getActivity()).getString("userName");
			int dateIndex = message.indexOf(dateText);

			DebugLog.logDebugTagged(TAG, "date_start_location: " + dateIndex);

			if (dateIndex >= 0) {
				JSONObject jsonObject = new JSONObject();
				try {
					jsonObject.put("dateStr", getDate(dateText));
					jsonObject.put("dateLocation", "" + dateIndex);
					jsonObject.put("dateLength", "" + dateText.length());
					jsonObject.put("senderName", senderName);
				} catch (JSONException e) {
				}
				DebugLog.logDebugTagged("shj", "dateJsonObject:" + jsonObject.toString());
				return jsonObject;
			} else {
				return null;
			}

		} catch (Exception exception) {
			return null;
		}
	}

	public String getChannelNoticeId() {
		return channelNoticeId;
	}

	/**
	 * No @ candidates are offered without a channel, in broadcast channels or in partners group
	 * channels; otherwise the members are converted to friend models.
	 */
	@Override
	protected ArrayList defineAtDataSource() {
		if(currentGroupChannel == null || ChannelModel.isBroadcastChannel(currentGroupChannel) || ChannelModel.isPartnersGroupChannel(currentGroupChannel)){
			return new ArrayList();
		}
		return SendbirdManager.toFriendModels(getContext(), ChannelModel.isCompanyChannel(currentGroupChannel), currentGroupChannel.getMembers());
	}

	/**
	 * Price data is empty until a channel is known.
	 */
	@Override
	protected ArrayList definePriceDataSource() {
		if(currentGroupChannel == null){
			return new ArrayList();
		}
		return super.definePriceDataSource();
	}

	@Override
	protected SearchCallback defineSearchCallBack(){
		return new ChatUserFragmentSearchCallback(this);
	}

	/**
	 * Sharp tags come from the saved messenger menu tags once a channel exists.
	 */
	@Override
	protected ArrayList defineSharpDataSource(){
		if(currentGroupChannel != null) {
			return MessengerPrefs.getInstance().getMessengerMenuTags();
		}
		return new ArrayList();
	}

    /**
     * Turns date text into year-month-day. ".", "/" and the first two escaped suffix characters
     * become "-", the third escaped character and spaces are removed, and the text is split on
     * "-". With three parts the first is the year; otherwise the current year is used. The next
     * two parts are left-padded to two digits, so "7" becomes "07".
     */
    public String getDate(String time) {
        String[] date = time.replace(".", "-").replace("/", "-").replace("\ub144", "-").replace("\uc6d4", "-").replace("\uc77c", "").replace(" ", "").split("-");
        StringBuffer stringBuffer = new StringBuffer();
        int size = date.length;
        int i;
        stringBuffer.append(size == 3 ? date[0] : String.valueOf(Calendar.getInstance().get(Calendar.YEAR)));
        stringBuffer.append("-");
        for (i = 0; i < 2; i++) {
            stringBuffer.append(DateFormatUtil.padLeft(String.valueOf(date[size == 3 ? i + 1 : i]), 2, "0"));
            if (i == 0) {
                stringBuffer.append("-");
            }
        }
        return stringBuffer.toString();
    }

    /**
     * The argument is used as the contact id in the query. The last email row found is returned,
     * or "" when there is none.
     */
    protected String getEmailFromContact(String emailAdd) {
        String email = "";
        String[] projection = new String[]{ContactsContract.CommonDataKinds.Email.DATA};

        ContentResolver cr = mContext.getContentResolver();
        Cursor mobileCursor = cr.query(ContactsContract.CommonDataKinds.Email.CONTENT_URI, projection, ContactsContract.CommonDataKinds.Email.CONTACT_ID + " = ?", new String[]{emailAdd}, null);
        while (mobileCursor.moveToNext()) {
            email = mobileCursor.getString(0);
        }
        mobileCursor.close();

        return email;
    }

    /**
     * Zero or negative seconds return a fixed label; positive values are formatted by
     * MessageDataWrapper.formatTimer.
     */
    public String getReadableTimer(int timer) {
        if (timer <= 0) {
            return "\uc124\uc815\uc548\ud568";
        } else {
            return MessageDataWrapper.formatTimer(timer);
        }
    }

    /**
     * Restores the draft saved for this channel into the input, or clears the input when there is
     * none. isTempMessageCheck is set in both cases. Without a channel URL nothing happens.
     */
    public void getTempMessage() {
        if (channelUrl != null) {
            String message = PreferenceStore.getInstance(getContext()).getSavedText(channelUrl);
            if (!message.isEmpty()) {
                isTempMessageCheck = true;

                ttEditTextController.setText(message);
            } else {
                isTempMessageCheck = true;
                ttEditTextController.clearText();
            }
        }
    }

    /**
     * The captured bitmap is saved first, and the saved path is sent as one "FILE_IMAGE" file
     * message from the listener callback.
     */
    @Override
    protected void handleCameraCapture(Bitmap captureImageBitmap) {
        ImageHandler.saveBitmapAndNotify(captureImageBitmap, new PasswordInputListener() {
            @Override
            public void onPasswordInput(String path, int typeCameraImage, int requestCode) {
                sendFileMessage(FileModelMapper.createImageModel(path), "FILE_IMAGE");
            }

            @Override
            public void onPasswordClear() {
            }
        });
    }

    /**
     * A file that fails checkFile is deleted and reported, and nothing is sent. Otherwise the path
     * is resolved under the download directory and checked against the upload limit, which is
     * shown in whole megabytes: a limit of 10,485,760 bytes shows as 10.
     */
    @Override
    protected void handleGoogleDriveResult(String path) {
        if (!checkFile(path)) {
            File file = new File(path);
            file.delete();
            dialogController.showDialog(
                    mContext.getString(R.string.file_upload_main_stence),
                    null,
                    mContext.getString(R.string.confirm),
                    null,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
            return;
        }
        FileModel fileModel = FileModelMapper.createFileModel(AppPaths.getDownloadPathWithSeparator() + path);
        long maxFileSize = SendbirdManager.getInstance().getUploadLimit();
        if (fileModel.getSize() >= maxFileSize) {
            dialogController.showConfirmMessage(getActivity2().getResources().getString(R.string.file_max_size_warning,
                    maxFileSize / (1024 * 1024)));
        } else {
            sendFileMessage(fileModel, "FILE");
        }
    }

    /**
     * Same size check as handleGoogleDriveResult, with an absolute path; a file at or above the
     * limit is not sent.
     */
    @Override
    protected void handleLocalFileResult(String path) {
        FileModel fileModel = FileModelMapper.createFileModel(path);
        long maxFileSize = SendbirdManager.getInstance().getUploadLimit();
        if (fileModel.getSize() >= maxFileSize) {
            dialogController.showConfirmMessage(getActivity2().getResources().getString(R.string.file_max_size_warning,
                    maxFileSize / (1024 * 1024)));
        } else {
            sendFileMessage(fileModel, "FILE");
        }
    }

    /**
     * Runs the long-click menu choice for one message.
     */
    @Override
    public void onMessageMenuItem(MenuItem item, BaseMessage message) {
        switch (item.getItemId()) {
            case R.id.item_copy:
                // Stickers copy their own text, skipped when empty; user messages copy the plain
                // message; file messages copy the URL. Other kinds leave without the copied toast.
                if (message instanceof UserMessage) {
                    UserMessage userMessage = (UserMessage) message;
                    if (TextUtils.equals(userMessage.getCustomType(), "STICKER")) {
                        StickerMessageData data = StickerMessageData.fromJSON(StickerMessageData.class, userMessage.getData());
                        if (!TextUtils.isEmpty(data.getMessage())) {
                            CommonUtil.copyToClipboard(mContext, data.getMessage());
                        }
                    } else {
                        CommonUtil.copyToClipboard(mContext, userMessage.getMessage());
                    }
                } else if (message instanceof FileMessage) {
                    CommonUtil.copyToClipboard(mContext, ((FileMessage) message).getUrl());
                } else
                    break;
                Toast.makeText(getContext(), getString(R.string.msg_chat_copy), Toast.LENGTH_SHORT).show();
                break;
            case R.id.item_reply:
                // Starts a thread reply under this message and cancels any edit in progress, so
                // the next send goes out as "TEXT" under parent_message_id.
                if (message instanceof UserMessage) {
                    isReplyEditing = true;
                    isEditMode = false;
                    editMessage = null;

                    dismissEmmojiPreview();

                    parent_message_id = message.getMessageId();
                    String reply = PrivacyMessageHelper.getInstance().decryptMessage(currentGroupChannel,(UserMessage)message);
                    replyTextView.setText(reply);
                    setBottomButtons();
                    ttEditTextController.clearText();
                }
                break;
            case R.id.item_share:
                onMessageAction(message, userManager);
                break;
            case R.id.item_save:
                String[] pernissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
                // Request 259 asks for storage permission. The download runs in the listener's
                // onCancel, and each download source gets its own toast.
                apiController.onBatchEvent(259, new SelectionListener() {
                    @Override
                    public void onCancel() {
                        FileCache.DownloadResult downloadResult = FileCacheHelper.fetchFile(message);
                        if (downloadResult == null) {
                            return;
                        }
                        switch (downloadResult.getSrc()) {
                            case FileCache.SRC_ALREADY_ON_DEVICE:
                                if (!TextUtils.isEmpty(downloadResult.getOri_path())) {
                                    Toast.makeText(getActivity2(),
                                            getActivity2().getResources().getString(R.string.msg_download_success), Toast.LENGTH_SHORT).show();
                                }
                                break;
                            case FileCache.SRC_NEW_CLOUD_DOWNLOAD:
                                if (!TextUtils.isEmpty(downloadResult.getPermission_error_msg())) {
                                    Toast.makeText(getActivity2(), downloadResult.getPermission_error_msg(), Toast.LENGTH_SHORT).show();
                                } else if (downloadResult.getCachePathRef() != null) {
                                    Toast.makeText(getActivity2(),
                                            getActivity2().getResources().getString(R.string.msg_download_success), Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(getActivity2(), getString(R.string.msg_file_download_fail_unknown_issue), Toast.LENGTH_LONG).show();
                                }
                                break;
                            default:
                                Toast.makeText(getActivity2(), getString(R.string.msg_file_download_fail_unknown_issue), Toast.LENGTH_LONG).show();
                                break;
                        }
                    }
                    @Override
                    public void onSelected(String result) {
                    }
                }, pernissions);
                break;
            case R.id.item_me:
                if (message instanceof UserMessage) {
                    showProgressBar(false);
                    // Copies the message into a new channel through sendbirdManager, with a toast
                    // for each outcome.
                    sendbirdManager.sendUserMessageToNewChannel((UserMessage) message, new ForwardCompletionHandler<BaseMessage>() {
                        @Override
                        public void onCompleted(BaseMessage message, SendBirdException e) {
                            hideProgressBar();
                            if (e != null) {
                                Toast.makeText(getActivity2(), getActivity2().getString(R.string.common_fail_share_message), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(getActivity2(), getActivity2().getString(R.string.common_share_message), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                } else if (message instanceof FileMessage) {
                    showProgressBar(false);
                    sendbirdManager.sendFileMessageToNewChannel((FileMessage) message, new ForwardCompletionHandler<BaseMessage>() {
                        @Override
                        public void onCompleted(BaseMessage message, SendBirdException e) {
                            hideProgressBar();
                            if (e != null) {
                                Toast.makeText(getActivity2(), getActivity2().getString(R.string.common_fail_share_message), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(getActivity2(), getActivity2().getString(R.string.common_share_message), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
                break;
            case R.id.item_modify:
                // Editing ends any reply in progress first, so sendUserMessage takes the edit
                // branch rather than the reply branch.
                if (isReplyEditing) {
                    isReplyEditing = false;
                    setBottomButtons();
                }
                dismissEmmojiPreview();
                isEditMode = true;
                editMessage = message;
                if (message instanceof UserMessage) {
                    UserMessage userMessage = (UserMessage) message;
                    if (TextUtils.equals(userMessage.getCustomType(), "STICKER")) {
                        StickerMessageData data = StickerMessageData.fromJSON(StickerMessageData.class, userMessage.getData());
                        if (!TextUtils.isEmpty(data.getMessage())) {
                            ttEditTextController.setNormalString(data.getMessage());
                            return;
                        }
                    }
                }
                // Non-sticker messages, and stickers without text, load their decrypted text into
                // the input; the message is cast to UserMessage here.
                ttEditTextController.setNormalString(PrivacyMessageHelper.getInstance().decryptMessage(currentGroupChannel, (UserMessage) editMessage));
                break;
            case R.id.item_delete:
                if (message instanceof FileMessage) {
                    // Deletion is an update with empty text and the flag set to true; only a
                    // failure is reported here.
                    sendbirdManager.updateFileMessage(currentGroupChannel, "", message, true, new ChannelOperationHandler<FileMessage>() {
                        @Override
                        public void onResult(FileMessage fileMessage, SendBirdException e) {
                            if (e != null) {
                                Toast.makeText(getActivity2(), getActivity2().getString(R.string.common_fail_to_delete_message_without_code, e.getCode()), Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                    });
                } else {
                    sendbirdManager.updateUserMessage(currentGroupChannel, "", message, true, new ChannelOperationHandler<UserMessage>() {
                        @Override
                        public void onResult(UserMessage userMessage, SendBirdException e) {
                            if (e != null) {
                                Toast.makeText(getActivity2(), getActivity2().getString(R.string.common_fail_to_delete_message_without_code, e.getCode()), Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                    });
                }
                break;
            case R.id.item_notice:
                if (message instanceof UserMessage) {
                    // "Yes" hands the message to ChatUserFragmentNoticeConfirmListener; "No" only
                    // closes the dialog.
                    dialogController.showDialog(getString(R.string.msg_dialog_confirm_reg_notice), getString(R.string.no), getString(R.string.yes),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            },
                            new ChatUserFragmentNoticeConfirmListener(ChatUserFragment.this, message));
                }
                break;
        }
    }

    /**
     * This string-based action always adds the reaction and never removes it.
     */
    @Override
    public void onMessageAction(String action, BaseMessage baseMessage) {
        sendReaction(baseMessage, action, true);
    }

    /**
     * Other panels close first. On RESULT_OK the processed image is sent as a one-item list, and
     * the progress bar is hidden in both callbacks.
     */
    @Override
    protected void imageCaptureResult(int mode, Intent data) {
        dismissOtherContainer();
        if (mode == Activity.RESULT_OK) {
            ImageHandler.handleImageIntent(getActivity2(), data, imagePath, dialogController, new PasswordInputListener() {
                @Override
                public void onPasswordInput(String imagePath, int requestCode, int typeCameraImage) {
                    if (dialogController.isProgressShowing()) {
                        dialogController.hideProgressBar();
                    }
                    List<String> items = new ArrayList<>();
                    items.add(imagePath);
                    sendImage(items);
                }

                @Override
                public void onPasswordClear() {
                    if (dialogController.isProgressShowing()) {
                        dialogController.hideProgressBar();
                    }
                }
            });
        }
    }

    /**
     * Videos are sent only when every file is within the upload limit; otherwise the limit warning
     * shows and nothing is sent. Images are sent as one list.
     */
    @Override
    protected void imagePickerResult(String actionType, JSONObject jsonObject) {
        try {
            List<String> selectList = (List<String>) jsonObject.get("image_selected_list");
            boolean isVideo = jsonObject.getBoolean("is_video");
            if (isVideo) {
                if (CommonUtil.isFilesWithinLimit(selectList)) {
                    sendVideo(selectList);
                } else {
                    long maxFileSize = SendbirdManager.getInstance().getUploadLimit();
                    dialogController.showConfirmMessage(getActivity2().getResources().getString(R.string.file_max_size_warning,
                            maxFileSize / (1024 * 1024)));
                }
            } else {
                sendImage(selectList);
            }
        } catch (JSONException e) {
            DebugLog.logException(e);
        }
    }


    /**
     * Loads the first cached page into the adapter and runs loadCompleteListener after the next
     * layout pass. Nothing happens, including the callback, when the adapter is missing. The
     * channel comes from the manager's cache or else ChannelDatabase; with neither, only the
     * bundle's customType reaches the adapter.
     */
    public void initDataFromCache(final Callback loadCompleteListener) {
        if (adapter == null) {
            return;
        }
        GroupChannel cached;
        if (sendbirdManager.getCachedChannel(channelUrl) != null) {
            cached = sendbirdManager.getCachedChannel(channelUrl);
            adapter.setGroupChannel(cached);

            nativeHeaderLayout.updateTitleText(ChannelModel.getChatTitle(cached, true));
            nativeHeaderLayout.updateMemberCount(ChannelModel.isVisibleMemberCountChannel(cached), cached.getMemberCount());
        } else {
            cached = ChannelDatabase.getInstance().getGroupChannel(getContext(), channelUrl);
            if (cached == null) {
                adapter.setCustomType(customType);
            } else {
                adapter.setGroupChannel(cached);
                nativeHeaderLayout.updateTitleText(ChannelModel.getChatTitle(cached, true));
                nativeHeaderLayout.updateMemberCount(ChannelModel.isVisibleMemberCountChannel(cached), cached.getMemberCount());
            }
        }
        DebugLog.logInfoTagged(TAG, "initDataFromCache movePosition : " + movePosition);
        // onFileClicked and onRoomAction set movePosition to 1 before opening another screen. The
        // next call here then counts it down to 0 and keeps the current list instead of reloading,
        // and the following call reloads. The skip is not used while
        // SendbirdManager.isHandlingMessage is set.
        if (movePosition > 0 && !SendbirdManager.getInstance().isHandlingMessage) {
            --movePosition;
            return;
        }

        SendbirdManager.getInstance().isHandlingMessage = false;

        // A reload clears the list and resets paging, so the first page is read from
        // Long.MAX_VALUE, the newest end.
        adapter.clear();
        adapter.notifyDataSetChanged();
        adapter.setOnLoadCntInit();

        mhasMoreMsg = true;
        mMsgTimestampQueryFrom = Long.MAX_VALUE;
        if (adapter.getGroupChannel() != null) {
            // This first page is read on the calling thread; only later pages use the background
            // task.
            List<MessageDataWrapper> recentMsgList = ChatMessageCache.loadRecentMessages(mContext, channelUrl, mMsgTimestampQueryFrom);
            DebugLog.logInfoTagged(TAG, "initDataFromCache : size " + recentMsgList.size());
            mhasMoreMsg = recentMsgList.size() >= 30;

            if (ChannelModel.isPartnersBroadcastChannel(adapter.getGroupChannel())) {
                adapter.setHasMoreMsg(mhasMoreMsg);
            }

            if (recentMsgList.size() > 0) {
                mMsgTimestampQueryFrom = recentMsgList.get(recentMsgList.size() - 1).getMessage().getCreatedAt();
            }
            for (MessageDataWrapper msg : recentMsgList) {
                adapter.addMessageHead(msg);
            }
        }

        // Posted to the RecyclerView so the callback, which scrolls and starts background setup,
        // runs after the list is laid out.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                adapter.setActChatUsermore();
                if (loadCompleteListener != null) {
                    loadCompleteListener.run();
                }
            }
        });
    }

    @Override
    protected void initPopupView() {
        super.initPopupView();
    }

    /**
     * Entry point for a new bundle. Without a channel URL the screen is reset and nothing else
     * runs. The draft is restored before the parent setup. The chat badge count is then set to 0
     * and the channel's notifications cancelled.
     */
    @Override
    protected void initProcess(final Bundle args) {
        DebugLog.logInfoTagged(TAG, "initProcess");
        hidePrivacyDialog();

        preferenceManager = MessengerPrefs.getInstance();

        setChannelUrl(args);
        if (TextUtils.isEmpty(channelUrl)) {
            apiController.onReset();
            return;
        }
        getTempMessage();

        super.initProcess(args);


        if (!TextUtils.isEmpty(channelUrl)) {
            // 채팅방에서 진입시엔 무조건 unread count를 0으로 해줌.
            MessengerPrefs.getInstance().putBadgeCount(mContext, "chat", channelUrl, 0);
            ((HandMainActivity) mContext).refreshBottomBadges();
            FirebaseMessagingService.cancelChannelNotification(getActivity2(), channelUrl);
        }


        GroupChannel temp;
        useEmoji = true;
        if (useEmoji) {
            btnEmoji.setVisibility(View.VISIBLE);
            btnMore.setVisibility(View.VISIBLE);
        } else {
            btnEmoji.setVisibility(View.GONE);
            btnMore.setVisibility(View.GONE);
        }

        // When AppPaths.soundEnabled is set, the cached list shows first and then message 257, the
        // same value as INIT_ALL_BACKGROUND_PROCESS, starts the connection. Otherwise the
        // connection starts at once behind a progress bar.
        if (AppPaths.soundEnabled) {
            setChatAdapter();
            initDataFromCache(new Callback() {
                @Override
                public void run() {
                    myHandler.sendEmptyMessage(-1);
                    myHandler.sendEmptyMessageDelayed(257, 0L);
                }
            });
        } else {
            setChatAdapter();

            setFavoriteEmoji();

            dialogController.showProgressBar(false);
            checkSendBirdConnection();
        }

        // The @ button is hidden for "OC" channels, checking the bundle's custom type, then the
        // live channel, then the cached channel.
        if ((customType != null && customType.equals("OC")) || (currentGroupChannel != null && currentGroupChannel.getCustomType().equals("OC"))) {
            // 오픈채널일경우 상호명 버튼 보이지 않음
            btnAt.setVisibility(View.GONE);
        } else {
            temp = ChannelDatabase.getInstance().getGroupChannel(getContext(), channelUrl);
            if (temp != null && temp.getCustomType().equals("OC")) {
                // 오픈채널일경우 상호명 버튼 보이지 않음
                btnAt.setVisibility(View.GONE);
            }
        }

        clearPartnersChatView();
    }

    /**
     * Raises the calling thread's priority to URGENT_DISPLAY and hides the sharp and voice
     * buttons. It then sets up the keyword popup with an empty list, so the popup starts hidden.
     * Tapping the new-message card scrolls to the end and hides the card.
     */
    @Override
    protected void initView() {
        super.initView();

        DebugLog.logInfoTagged(TAG, "initView");

        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_DISPLAY);

        btnSharp.setVisibility(View.GONE);
        btnVoice.setVisibility(View.GONE);

        initRecommendKeywordSharpView();
        setRecommendKeywordSharpView(null);

        mCVNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myHandler.sendEmptyMessage(-1);
                mCVNew.setVisibility(View.GONE);
            }
        });
    }

    /**
     * False until a channel is known.
     */
    @Override
    protected boolean isCompanyChannel() {
        return currentGroupChannel != null && ChannelModel.isCompanyChannel((GroupChannel) currentGroupChannel);
    }

    /**
     * True for bundles whose "page_id" is "C055044"; a missing id counts as not matching.
     */
    protected boolean isQueryEmojiData(final Bundle args) {
        return TextUtils.equals("C055044", args.getString("page_id", ""));
    }


    protected boolean isReqSb() {
        return isReqSb;
    }

    /**
     * String-keyed form of the message menu; the long-click popup is dismissed first. Unlike
     * onMessageMenuItem, "MODIFY" here does not end a reply in progress, and "REPLY" neither
     * clears edit mode nor the input.
     */
    @Override
    @Deprecated
    public void onMessageEvent(String eventName, BaseMessage eventData) {
        popupLongCLickWindowDismiss();
        switch (eventName) {
            case "SHARE":
                onMessageAction(eventData, userManager);
                break;
            case "SAVE": {
                String[] pernissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
                apiController.onBatchEvent(259, new SelectionListener() {
                    @Override
                    public void onCancel() {
                        FileCache.DownloadResult downloadResult = FileCacheHelper.fetchFile(eventData);
                        if (downloadResult == null) {
                            //noinspection UnnecessaryReturnStatement
                            return;
                        }
                        switch (downloadResult.getSrc()) {
                            case FileCache.SRC_ALREADY_ON_DEVICE:
                                if (!TextUtils.isEmpty(downloadResult.getOri_path())) {
                                    DebugLog.logInfoTagged(TAG, "SAVE downloadResult.getOri_path = " + downloadResult.getOri_path());
                                    Toast.makeText(getActivity2(),
                                            getActivity2().getResources().getString(R.string.msg_download_success),
                                            Toast.LENGTH_SHORT).show();
                                }
                                break;
                            case FileCache.SRC_NEW_CLOUD_DOWNLOAD:
                                if (!TextUtils.isEmpty(downloadResult.getPermission_error_msg())) {
                                    Toast.makeText(getActivity2(),
                                            downloadResult.getPermission_error_msg(),
                                            Toast.LENGTH_SHORT).show();
                                } else if (downloadResult.getCachePathRef() != null) {
                                    Toast.makeText(getActivity2(),
                                            getActivity2().getResources().getString(R.string.msg_download_success),
                                            Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(getActivity2(), getString(R.string.msg_file_download_fail_unknown_issue),
                                            Toast.LENGTH_LONG).show();
                                }
                                break;
                            default:
                                Toast.makeText(getActivity2(), getString(R.string.msg_file_download_fail_unknown_issue),
                                        Toast.LENGTH_LONG).show();
                                break;
                        }
                    }

                    @Override
                    public void onSelected(String result) {
                    }
                }, pernissions);
                break;
            }
            case "DELETE":
                if (eventData instanceof FileMessage) {
                    sendbirdManager.updateFileMessage(currentGroupChannel, "", eventData, true,
                            new ChannelOperationHandler<FileMessage>() {
                                @Override
                                public void onResult(FileMessage fileMessage, SendBirdException e) {
                                    if (e != null) {
                                        Toast.makeText(getActivity2(), getActivity2().getString(R.string.common_fail_to_delete_message_without_code, e.getCode()),
                                                Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                }
                            });
                } else {
                    sendbirdManager.updateUserMessage(currentGroupChannel, "", eventData, true,
                            new ChannelOperationHandler<UserMessage>() {
                                @Override
                                public void onResult(UserMessage userMessage, SendBirdException e) {
                                    if (e != null) {
                                        Toast.makeText(getActivity2(), getActivity2().getString(R.string.common_fail_to_delete_message_without_code, e.getCode()),
                                                Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                }
                            });
                }
                break;
            case "MODIFY":
                isEditMode = true;
                editMessage = eventData;
                if (eventData instanceof UserMessage) {
                    UserMessage userMessage = (UserMessage) eventData;
                    if (TextUtils.equals(userMessage.getCustomType(), "STICKER")) {
                        StickerMessageData data = StickerMessageData.fromJSON(StickerMessageData.class, userMessage.getData());
                        if (!TextUtils.isEmpty(data.getMessage())) {
                            ttEditTextController.setNormalString(data.getMessage());
                            return;
                        }
                    }
                }
                ttEditTextController.setNormalString(PrivacyMessageHelper.getInstance().decryptMessage(currentGroupChannel, (UserMessage) editMessage));
                break;
            case "REPLY":
                if (eventData instanceof UserMessage) {
                    isReplyEditing = true;

                    parent_message_id = ((UserMessage) eventData).getMessageId();
                    String replyText = PrivacyMessageHelper.getInstance().decryptMessage(currentGroupChannel, (UserMessage) eventData);
                    replyTextView.setText(replyText);
                    setBottomButtons();
                }
                break;
            case "COPY":
                if (eventData instanceof UserMessage) {
                    UserMessage userMessage = (UserMessage) eventData;
                    if (TextUtils.equals(userMessage.getCustomType(), "STICKER")) {
                        StickerMessageData data = StickerMessageData.fromJSON(StickerMessageData.class, userMessage.getData());
                        if (!TextUtils.isEmpty(data.getMessage())) {
                            CommonUtil.copyToClipboard(mContext, data.getMessage());
                        }
                    } else {
                        CommonUtil.copyToClipboard(mContext, userMessage.getMessage());
                    }
                } else if (eventData instanceof FileMessage) {
                    CommonUtil.copyToClipboard(mContext, ((FileMessage) eventData).getUrl());
                } else
                    break;
                Toast.makeText(getContext(), getString(R.string.msg_chat_copy), Toast.LENGTH_SHORT).show();
                break;
            case "TOME":
                if (eventData instanceof UserMessage) {
                    showProgressBar(false);
                    sendbirdManager.sendUserMessageToNewChannel((UserMessage) eventData, new ForwardCompletionHandler<BaseMessage>() {
                        @Override
                        public void onCompleted(BaseMessage message, SendBirdException e) {
                            hideProgressBar();
                            if (e != null) {
                                Toast.makeText(getActivity2(), getActivity2().getString(R.string.common_fail_share_message), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(getActivity2(), getActivity2().getString(R.string.common_share_message), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                } else if (eventData instanceof FileMessage) {
                    showProgressBar(false);
                    sendbirdManager.sendFileMessageToNewChannel((FileMessage) eventData, new ForwardCompletionHandler<BaseMessage>() {
                        @Override
                        public void onCompleted(BaseMessage message, SendBirdException e) {
                            hideProgressBar();
                            if (e != null) {
                                Toast.makeText(getActivity2(), getActivity2().getString(R.string.common_fail_share_message), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(getActivity2(), getActivity2().getString(R.string.common_share_message), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
                break;
            case "NOTICE":
                if (eventData instanceof UserMessage) {
                    dialogController.showDialog(getString(R.string.msg_dialog_confirm_reg_notice), getString(R.string.no), getString(R.string.yes),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            },
                            new ChatUserFragmentNoticeConfirmListener(ChatUserFragment.this, eventData));
                }
                break;
        }
    }

    @Override
    protected void keyboardAbovePopupWindowDismiss() {
        super.keyboardAbovePopupWindowDismiss();
    }

    /**
     * A fetched channel becomes current only when there was no error.
     */
    public void onExtraEventResult(GroupChannel groupChannel, SendBirdException e) {

        if (e == null) {
            setCurrentGroupChannel(groupChannel);
        }
    }

    /**
     * Updates the adapter entry matching the pending message's request id, using the event code as
     * the update kind.
     */
    public void onDelayedFetch(EventCodes.PendingMessageHolder ptr, Event status, Long extraData) throws Exception {
        Timber.d("delay fetch updateMessageByReqId  : " + new Date());

        if (ptr.getMessage() != null) {
            updateMessageByReqId(ptr.getMessage(), status.getCode());
        }
    }


    /**
     * Closes the dialog and navigates to "C061985".
     */
    public void onSendBirdExceptionConfirm(DialogInterface dialog, int which) {
        dialog.dismiss();
        apiController.onBundleEvent("C061985", null);
    }

    /**
     * Reads cached messages between the paging cursor and startFrom. onMessageResend calls it on
     * an io thread to bring a replied-to message into range.
     */
    public List onReplyClickLoad(long startFrom,
                                 Long untilTo
    ) throws Exception {

        return ChatMessageCache.loadMessagesBetween(mContext, channelUrl, mMsgTimestampQueryFrom, startFrom);
    }

    /**
     * Older messages found for a reply jump are added at the top, and the paging cursor moves to
     * the last of them.
     */
    public void onReplyListLoaded(List<MessageDataWrapper> list) throws Exception {
        Timber.d("replyClickListener list count " + list.size() );
        if (list.size() > 0)
        {
            mMsgTimestampQueryFrom = list.get(list.size()-1).getMessage().getCreatedAt();
            for (MessageDataWrapper messageData : list)
            {
                this.adapter.addMessageHead(messageData);
            }
            this.adapter.notifyItemRangeInserted(0, list.size());
        }
    }

    /**
     * Scrolls to the message with that time, 200 pixels from the top, when it is in the adapter.
     */
    public void onReplyItemFound(long msgTime) throws Exception {
        Timber.d("replyClickListener end");
        dialogController.hideProgressBar();
        int index = this.adapter.findPosition(msgTime);
        if (index >= 0)
        {
            setScrollItem(index, 200);
        }
    }

    /**
     * Successful sends are appended and the list jumps to the newest item.
     */
    public void onFileSent(FileMessage fileMessage) throws Exception {
        appendMessage(fileMessage);
        setScrollEnd();
    }

    public void onFileSendError(Throwable t) throws Exception {
        Toast.makeText(getContext(), "파일 전송 오류!", Toast.LENGTH_SHORT).show();
    }

    public void onFileSentWithBitmap(Bitmap bitmap, FileMessage message) throws Exception {
        appendMessage(message, bitmap);
        setScrollEnd();
    }

    public void onFileSentWithBitmapError(Throwable t) throws Exception {
        Toast.makeText(getContext(), "파일 전송 오류!", Toast.LENGTH_SHORT).show();
    }

    public void onImageListSent(List<BaseMessage> list) throws Exception {
        Timber.d("sendFileMessages count " + list.size() );
        for (BaseMessage message : list)
        {
            appendMessage(message);
        }
        setScrollEnd();
    }

    public void onImageListError(Throwable t) throws Exception {
        Toast.makeText(getContext(), "파일 전송 오류!", Toast.LENGTH_SHORT).show();
    }


    /**
     * After a reply is sent, the data of r is extended with a "receivedMessage" object holding
     * replyRecvMessage and "isSentReply" = "Y". That data then replaces the data of the message
     * with id replyMessageId in channel. A send error, or data that is not valid JSON, leaves that
     * message as it is.
     */
    public void onReplyMessageSent(BaseMessage r, GroupChannel channel, SendBirdException e)
    {
        if (e != null)
        {
            return;
        }
        HashMap<String, Object> replyObject = new HashMap<>();
        replyObject.put("message", this.replyRecvMessage);
        replyObject.put("isSentReply", "Y");
        try {
            JSONObject originData = new JSONObject(r.getData());
            originData.put("receivedMessage", replyObject);
            UserMessageParams userMessageParams = new UserMessageParams();
            userMessageParams.setData(originData.toString());
            channel.updateUserMessage(replyMessageId, userMessageParams, new ChatUserFragmentReplyUpdateHandler(this));
        }
        catch (JSONException je)
        {
            Timber.d("error " + je.getMessage());
        }
    }

    /**
     * Main event bus consumer; setEvents delivers it on the main thread and only while the
     * fragment is visible.
     */
    public void onEventReceived(Event event) throws Exception
    {
        Timber.d("sendUserMessage setEvents code " + event.getCode() );
        Timber.d("Consuming item on: " + Thread.currentThread().getName());
        switch (event.getCode())
        {
            case CHANNEL_MESSAGE_UPDATE:
                BaseMessage mMessage = null;
                EventCodes.ChannelMessageData data = (EventCodes.ChannelMessageData) event.getData();
                GroupChannel channel = data.getChannel();
                Timber.d("CHANNEL_MESSAGE_UPDATE type " + data.getType() + " channel " + channel.getUrl());
                // Events for other channels are ignored.
                if (!channel.getUrl().equals(channelUrl)) {
                    return;
                }
                switch (data.getType())
                {
                   // Only the first listed message id is redrawn.
                   case MESSAGE_ITEM_CHANGED:
                       // update message data.messageId
                       if (data.getMessageIds() != null && !data.getMessageIds().isEmpty()) {
                           Long msgId = data.getMessageIds().get(0);
                           int index = this.adapter.findPosition(msgId);
                           if (index >= 0) {
                               this.adapter.notifyItemChanged(index);
                           }
                       }
                       break;
                    // Updated messages are replaced first, then listed ids are removed.
                    case MESSAGES_UPDATED:
                        if (this.adapter == null) {
                            return;
                        }
                        Timber.d("onMessagesUpdated");
                        if (data.getMessages() != null) {
                            Timber.d("onMessagesUpdated");
                            for (BaseMessage msg : data.getMessages()) {
                                this.adapter.updateMessage(msg);
                            }
                        }
                        if (data.getMessageIds() != null) {
                            Timber.d("onMessagesDeleted");
                            for (Long msgId : data.getMessageIds()) {
                                this.adapter.deleteMessage(msgId);
                            }
                        }
                        break;
                    case VIEW_CHAT:
                        viewChat();
                        break;
                    // Merges older or missed messages. The newest one later than the current last
                    // item becomes mMessage, and each insert notifies only its own range. For
                    // example, with a last item at time 100 and incoming times 90, 120 and 110,
                    // mMessage is the 120 message.
                    case CH_RECEIVE_PREV:
                        if (this.adapter == null) {
                            return;
                        }
                        Timber.d("CH_RECEIVE_PREV");
                        // mark as read
                        if (channel.getUnreadMessageCount() > 0) {
                            channel.markAsRead();
                        }
                        // check time
                        long maxTime = -1;
                        ChatModel chatModel = this.adapter.getLastMessageModel();
                        if (chatModel != null && chatModel.getBaseMessage() != null)
                        {
                            maxTime = chatModel.getBaseMessage().getCreatedAt();
                        }

                        if (data.getMessages() != null) {
                            if (chatModel != null && this.adapter.getItemCount() > 0) {
                                this.adapter.notifyItemChanged(this.adapter.getItemCount() - 1);
                            }
                            for (BaseMessage msg : data.getMessages()) {
                                // stop at a join message in a one-to-one, non-guest channel
                                if (ChannelModel.isP2PChannel(currentGroupChannel) && !ChannelModel.isGuestChannel(currentGroupChannel)) {
                                    if (SendbirdManager.getInstance().isUserJoinMessage(msg)) {
                                        return;
                                    }
                                }

                                if (msg.getCreatedAt() > maxTime)
                                { // MAX time보다 크면
                                    maxTime = msg.getCreatedAt();
                                    mMessage = msg;
                                }
                                Map<String, Integer> info = this.adapter.insertMessage(msg);
                                int index = info.get("index");
                                int length = info.get("length");
                                if (index > -1) {
                                    this.adapter.notifyItemRangeInserted(index,length);
                                }
                            }
                        }

                        this.adapter.setStickerAnim(true); // 스티커 애니메이션
                        // Check Privacy
                        checkMessageChangeInPrivacy();
                        Timber.d("getPreviousMessagesByTimestamp CH_RECEIVE_PREV " + mMessage);
                        // No newer message means only the list needs to be made visible.
                        if (mMessage == null) {
                            viewChat();
                            return;
                        }
                        Timber.d("getPreviousMessagesByTimestamp CH_RECEIVED2 " + isScrollEnd);
                        // When the user has scrolled up, the card previews mMessage; otherwise the
                        // list jumps to the end.
                        if (isScrollEnd == false) {
                            viewChat();

                            mCVNew.setVisibility(View.VISIBLE);
                            if (mMessage instanceof UserMessage) {
                                mTVNewName.setText(userManager.resolveUserName(ChannelModel.isCompanyChannel(currentGroupChannel), ((UserMessage)mMessage).getSender().getUserId(), ((UserMessage)mMessage).getSender().getNickname()));
                                mTVNewText.setText(PrivacyMessageHelper.getInstance().decryptMessage(currentGroupChannel, (UserMessage)mMessage));
                            } else if (mMessage instanceof FileMessage) {
                                mTVNewName.setText(userManager.resolveUserName(ChannelModel.isCompanyChannel(currentGroupChannel), ((FileMessage)mMessage).getSender().getUserId(), ((FileMessage)mMessage).getSender().getNickname()));
                                if (((FileMessage)mMessage).getCustomType().equals("FILE_IMAGE")) {
                                    mTVNewText.setText(attachedContext.getString(R.string.image));
                                } else if (((FileMessage)mMessage).getCustomType().equals("FILE_VIDEO")) {
                                    mTVNewText.setText(attachedContext.getString(R.string.video));
                                }
                            }
                        } else {
                            myHandler.sendEmptyMessage(-1);
                        }
                        break;

                    // Appends newer messages. Read state 0 adds the read divider and scrolls the
                    // last item to READ_DIVIDER_OFFSET. Read state 2 redraws and previews the
                    // newest message on the card. Any state other than 1 makes the list visible.
                    case CH_RECEIVE_NEXT:
                        if (this.adapter == null) {
                            return;
                        }
                        Timber.d("onMessagesReceived");

                        // mark as read
                        if (channel.getUnreadMessageCount() > 0) {
                            channel.markAsRead();
                        }
                        // refresh
                        if (data.getReadState() != 1) {
                            viewChat();
                        }

                        if (data.getReadState() == 0) {
                            this.adapter.addReadPosition();
                            if (this.adapter.getItemCount() > 0) {
                                int position = this.adapter.getItemCount() - 1;
                                setScrollWithOffset(position, READ_DIVIDER_OFFSET);
                            }
                        }

                        if (data.getMessages() != null) {
                            for (BaseMessage msg : data.getMessages()) {
                                // stop at a join message in a one-to-one, non-guest channel
                                if (ChannelModel.isP2PChannel(currentGroupChannel) && !ChannelModel.isGuestChannel(currentGroupChannel)) {
                                    if (SendbirdManager.getInstance().isUserJoinMessage(msg)) {
                                        return;
                                    }
                                }
                                this.adapter.appendMessage(msg);
                            }
                            // mMessage becomes the last message of the batch, even when it is not
                            // the newest by time.
                            mMessage = data.getMessages().get(data.getMessages().size() - 1);

                        }

                        this.adapter.setStickerAnim(true); // 스티커 애니메이션
                        // Check Privacy
                        checkMessageChangeInPrivacy();

                        Timber.d("getNextMessagesByTimestamp CH_RECEIVE_NEXT " + mMessage);
                        if (data.getReadState() == 0)
                        {
                            this.adapter.notifyDataSetChanged();
                        }
                        else if (data.getReadState() == 2)
                        {
                            this.adapter.notifyDataSetChanged();

                            // When the batch carried no messages, the last adapter item is
                            // previewed instead.
                            if (mMessage == null && this.adapter.getItemCount() > 0) {
                                chatModel = this.adapter.getAt(this.adapter.getItemCount() - 1, ChatModel.class);
                                if (chatModel != null) {
                                    mMessage = chatModel.getBaseMessage();
                                }
                            }

                            if (mMessage != null) {
                                mCVNew.setVisibility(View.VISIBLE);
                                if (mMessage instanceof UserMessage) {
                                    mTVNewName.setText(userManager.resolveUserName(ChannelModel.isCompanyChannel(currentGroupChannel), ((UserMessage)mMessage).getSender().getUserId(), ((UserMessage)mMessage).getSender().getNickname()));
                                    mTVNewText.setText(PrivacyMessageHelper.getInstance().decryptMessage(currentGroupChannel, (UserMessage)mMessage));
                                } else if (mMessage instanceof FileMessage) {
                                    mTVNewName.setText(userManager.resolveUserName(ChannelModel.isCompanyChannel(currentGroupChannel), ((FileMessage)mMessage).getSender().getUserId(), ((FileMessage)mMessage).getSender().getNickname()));

                                    if (((FileMessage)mMessage).getCustomType().equals("FILE_IMAGE")) {
                                        mTVNewText.setText(attachedContext.getString(R.string.image));
                                    } else if (((FileMessage)mMessage).getCustomType().equals("FILE_VIDEO")) {
                                        mTVNewText.setText(attachedContext.getString(R.string.video));
                                    }
                                }
                            }
                        }


                        break;

                    case CH_CHANGED:
                    {
                        if (this.adapter == null) {
                            return;
                        }
                        Timber.d("CH_CHANGED onChannelChanged");

                        // isNotifyChanged stays true until the listener reacts to the next layout.
                        isNotifyChanged = true;
                        this.adapter.notifyDataSetChanged();
                        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ChatUserFragmentNotifyLayoutListener(this));

                        // update last channel
                        if (!sendbirdManager.isPrivateType(channel.getCustomType()))
                        {
                            sendbirdManager.updateChannel(channel);
                        }
                    }
                        break;
                }
                break;

            case SCROLL_STATE_CHANGED:
            {
                // Scrolls to the end only when the event data is true and the list is already at
                // the bottom.
                if (!(boolean) event.getData() || !isScrollEnd) {return;}
                setScrollEnd();
            }
            break;

            case FILE_SEND_FAILED:
            case FILE_SEND_ERROR:
                {
                EventCodes.FileTransferData fileData = (EventCodes.FileTransferData) event.getData();
                String type = "UNKNOWN";
                if (fileData.getMessage() != null) {
                    type = fileData.getMessage().getCustomType();
                }
                if (!fileData.getChannelUrl().equals(channelUrl)) {
                    return;
                }
                Timber.d("FileTransfer send on type : " + type);
                // A failed send other than a sticker shows a toast by type, hiding the progress
                // bar for known types, and then returns. Stickers fall through so the preview is
                // always released.
                if (!"STICKER".equals(type) && fileData.getError() != null) {

                    if ("VOTE".equals(type)) {
                        dialogController.hideProgressBar();
                        Toast.makeText(mContext, "투표 등록을 실패했습니다.", Toast.LENGTH_LONG).show();
                    } else if ("FILE_IMAGE".equals(type)) {
                        dialogController.hideProgressBar();
                        Toast.makeText(mContext, "사진 전송에 실패했습니다.", Toast.LENGTH_LONG).show();
                    } else if ("FILE_VIDEO".equals(type)) {
                        dialogController.hideProgressBar();
                        Toast.makeText(mContext, "동영상 전송에 실패했습니다.", Toast.LENGTH_LONG).show();
                    } else if ("FILE".equals(type)) {
                        dialogController.hideProgressBar();
                        Toast.makeText(mContext, "파일 전송에 실패했습니다.", Toast.LENGTH_LONG).show();
                    }

                    // The same send is retried once, 2000 ms later on the main thread, through
                    // EventTimerConsumer.
                    Observable.timer(2000, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new EventTimerConsumer(this, fileData, event));
                    return;
                }

                switch (type) {
                    // Text-like sends are appended, edit mode ends, and the list jumps to the end.
                    case "TEXT":
                    case "URL":
                    case "REPLY_TEXT":
                    case "USER_NOTI_MSG":
                        appendMessage(fileData.getMessage());
                        onSendMessage();
                        setScrollEnd();
                        break;

                    case "STICKER":
                        // The sticker preview's bitmaps are recycled and its callbacks cleared
                        // before anything else, so the preview is freed on both success and
                        // failure.
                        if (this.ivPreviewEmoji != null) {
                            this.ivPreviewEmoji.setBackground(null);
                            this.ivPreviewEmoji = null;
                        }
                        if (this.previewDrawable != null) {
                            if (this.previewDrawable instanceof AnimationDrawable) {
                                ((AnimationDrawable) this.previewDrawable).stop();
                                for (int i = 0; i < ((AnimationDrawable) this.previewDrawable).getNumberOfFrames(); i++) {
                                    BitmapDrawable bd = (BitmapDrawable) ((AnimationDrawable) this.previewDrawable).getFrame(i);
                                    if (bd != null) {
                                        bd.getBitmap().recycle();
                                        bd.setCallback(null);
                                    }
                                }
                                this.previewDrawable.setCallback(null);
                                this.previewDrawable = null;
                            } else if (this.previewDrawable instanceof Drawable) {
                                ((BitmapDrawable) this.previewDrawable).getBitmap().recycle();
                                this.previewDrawable.setCallback(null);
                                this.previewDrawable = null;
                            }
                        }
                        dismissEmmojiPreview();
                        if (fileData.getError() != null) {
                            SendbirdManager.showSendBirdError(this.mContext, fileData.getError());
                            return;
                        }
                        appendMessage(fileData.getMessage());
                        // Only a successful sticker counts as a use of the current emoji in the
                        // favorites.
                        updateFavoriteEmoji(this.currentEmoji.getKeyWord(), this.currentEmoji.getEmojiType(), this.currentEmoji.isAnimation());
                        onSendMessage();
                        setScrollEnd();
                        break;

                    case "FILE_VIDEO":
                    case "FILE":
                        onSendMessage();
                        // When no adapter entry matched the request id, the channel is synced
                        // again to pick up the sent file.
                        if (!updateMessageByReqId(fileData.getMessage(), event.getCode()))
                        {
                            if (this.currentGroupChannel != null)
                                sendbirdManager.syncChannelMessages(this.currentGroupChannel, true);
                        }
                        break;

                    case "FILE_IMAGE":
                        // local temp file delete
                        FileMessage mFileMessage2 = (FileMessage) fileData.getMessage();
                        onSendMessage();
                        if (!updateMessageByReqId(fileData.getMessage(), event.getCode()))
                        {
                            if (this.currentGroupChannel != null)
                                sendbirdManager.syncChannelMessages(this.currentGroupChannel, true);
                        }
                        // The local temporary copy named in the message data's local path is
                        // deleted once the image has been handled.
                        if (!TextUtils.isEmpty(mFileMessage2.getData())) {
                            CustomFileData customFileData = CustomFileData.fromJSON(CustomFileData.class, mFileMessage2.getData());
                            String mPath = customFileData.getLocalpath();
                            if (!TextUtils.isEmpty(mPath)) {
                                File file = new File(mPath);
                                if (file.exists()) {
                                    Timber.d("FileTransfer: local temp fil delete");
                                    if (file.delete()) {
                                        Timber.d("FileTransfer: local temp fil delete ok");
                                    }
                                }
                            }
                        }
                        break;

                    case "LIIVTALK":
                        dialogController.hideProgressBar();
                        appendMessage(fileData.getMessage());
                        setScrollEnd();
                        break;

                    case "CONTACT":
                    case "VOTE":
                    {
                        // Only votes hide the progress bar started by voteRegisterResult.
                        if ("VOTE".equals(type)) {
                            dialogController.hideProgressBar();
                        }
                        appendMessage(fileData.getMessage());
                        setScrollEnd();
                        checkMessageChangeInPrivacy();
                        onSendMessage();
                        break;
                    }

                }
            }
            break;

            case RESEND_RETRYING:
                Timber.d("재전송시도(%d) 중입니다. ", (Integer) event.getData());
                break;
            case CHANNEL_SET_SURVIVAL_TIME:
                int survivalTime = (int) event.getData();
                Timber.d("CHANNEL_SET_SURVIVAL_TIME updateSurvivalTime : " + survivalTime);
                // The survival time from the event data is applied to the current channel, and the
                // result goes to ChatUserFragmentSurvivalTimeHandler.
                sendbirdManager.setMessageSurvival(currentGroupChannel, survivalTime, new ChatUserFragmentSurvivalTimeHandler(this));
                break;
            default:
                break;
        }
    }

    /**
     * Filter used by setEvents; events are dropped while the fragment is not visible.
     */
    public boolean isEventVisible(Event event) throws Exception {
        Timber.d("isVisible filter : " + isVisible());
        return isVisible();
    }

    /**
     * Shakes the item when it is already laid out and clears seek_to_position in either case.
     */
    public void shakeItemAt(int position) {
        View view = linearLayoutManager.findViewByPosition(position);
        if (view != null) {
            view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.shake_y));
        }
        seek_to_position = -1;
    }

    /**
     * Closes the dialog and navigates to "C061985".
     */
    public void onBannedAlertClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        apiController.onBundleEvent("C061985", null);
    }

    /**
     * Closes the dialog and navigates to "C061985".
     */
    public void onErrorReturnClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        apiController.onBundleEvent("C061985", null);
    }

    @Override
    protected void onErrorHandled(String trId, JSONObject errorObj) {
        super.onErrorHandled(trId, errorObj);
        try {
            String errCode = errorObj.getString("ERR_CODE").trim();
            if (errCode.equalsIgnoreCase("CAQLL12AR")) {
            } else if (errCode.equalsIgnoreCase("UCWB1633")) {
            }
        } catch (JSONException jsonException) {
            // ignore
        }
    }

    /**
     * When the parent class does not handle back, this screen navigates itself: to "C049347" when
     * opened from the total menu (that static flag is cleared first), otherwise through the
     * activity's back action. It then reports true.
     */
    @Override
    public boolean canPop(FragmentManager fm) {
        boolean isReinitData = super.canPop(fm);
        if (isReinitData == false) {
            if (TotalMenuMessengerMainFragment.isFromTotalMenuMain) {
                TotalMenuMessengerMainFragment.isFromTotalMenuMain = false;
                apiController.onBundleEvent("C049347", null);
            }else {
                ((CommonActivity) getContext()).dispatchAction("pageID,C061985", "이전", "");
            }
            isReinitData = true;
        }
        return isReinitData;
    }

    /**
     * The open channel is restored in the push service's static field on each response.
     * "Local111111" refreshes the header from "OpenSetting". Other responses go to the parent
     * first, and "updateMetaInfo" = "Y" refetches the meta data to refresh the title; a missing
     * key counts as "N".
     */
    @Override
    public void onServerResponse(String trId, JSONObject response) {
        if (channelUrl != null) {
            FirebaseMessagingService.currentChannelUrl = channelUrl;
        }
        if (TextUtils.equals(trId, "Local111111")) {
            String OpenSetting = response.optString("OpenSetting");
            ChatGroupSettingCreateModel model = null;
            if (!TextUtils.isEmpty(OpenSetting)) {
                model = (ChatGroupSettingCreateModel) ChatGroupSettingCreateModel.fromJSON(ChatGroupSettingLocalModel.class, response.optString("OpenSetting"));
            }
            if (model != null) {
                nativeHeaderLayout.updateTitleText(ChannelModel.getChatTitle(currentGroupChannel, true));
                if (currentGroupChannel != null) {
                    nativeHeaderLayout.updateMemberCount(ChannelModel.isVisibleMemberCountChannel(currentGroupChannel), currentGroupChannel.getMemberCount());
                }
            }
        }else {
            super.onServerResponse(trId, response);
            if (sendbirdManager == null) return;
            if (response != null) {
                String updateMetaInfo = "N";
                try {
                    updateMetaInfo = response.getString("updateMetaInfo");
                }catch (JSONException e) {
                }
                if (updateMetaInfo.equals("Y"))
                    sendbirdManager.getChannelMetaData(this, currentGroupChannel, new SendbirdManager.MetaDataCallback() {
                        @Override
                        public void onUpdate(BaseChannel groupChannel, Map<String, String> changedMap) {
                            if (nativeHeaderLayout != null) {
                                nativeHeaderLayout.updateTitleText(ChannelModel.getChatTitle(currentGroupChannel, true));
                            }
                        }
                    });
            }
        }
    }

    /**
     * Builds menu flags: 1 allows editing (search hidden and a TEXT or STICKER message), 2 means
     * the current user sent it, 4 means any type except the first special type, and 8 means
     * neither CONTACT nor the two other listed types. For example, my own TEXT message with search
     * hidden gives 1|2|4|8 = 15; someone else's CONTACT message gives 4.
     */
    @Override
    public void onMessageViewClick(int position, View view, final BaseMessage message) {
        boolean inputMode = searchView.getVisibility() == View.GONE;
        if (inputMode) {
            if (!TextUtils.equals(message.getCustomType(), "TEXT") && !TextUtils.equals(message.getCustomType(), "STICKER")) {
                inputMode = false;
            }
        }
        // bit flags handed to the long-click menu
        int dialogType = 0;
        if (TextUtils.equals(message.getSender().getUserId(), FriendListManager.getInstance().getMyUser().getTalkId())) {
            dialogType |= 2;
        }
        if (!TextUtils.equals(message.getCustomType(), "LIIVTALK")) {
            dialogType |= 4;
        }
        if (TextUtils.equals(message.getCustomType(), "CONTACT") || TextUtils.equals(message.getCustomType(), "LIIVTALK") || TextUtils.equals(message.getCustomType(), "LIIVTALK_PLUS")) {
            inputMode = false;
        }else {
            dialogType |= 8;
        }
        if (inputMode) {
            dialogType |= 1;
        }

        try {
            MenuBottomSheetDialogFragment fragment = MenuBottomSheetDialogFragment.newInstance(R.menu.chat_longclick_menu, view, this, adapter.getGroupChannel(), message, dialogType);
            // The menu is shown only when the flags leave at least one visible item.
            if (fragment.hasVisibleItems(adapter.getGroupChannel(), message, view)) {
                fragment.show(getActivity2().getSupportFragmentManager(), null);
            }
        }catch (Exception e) {
            Timber.e("showTimerDialog " + e.getMessage());
        }

    }

    /**
     * A long press only shows a toast; the menu comes from onMessageViewClick.
     */
    @Override
    public void onMessageLongClick(int position, BaseMessage message) {
        CommonUtil.showToast(mContext);
    }


    /**
     * The message is treated as a FileMessage and opens the album detail.
     */
    @Override
    public void onMessageSelected(BaseMessage message) {
        moveAlbumDetail((FileMessage) message);
    }

    /**
     * A loaded image opens the album detail the same way as a selection.
     */
    @Override
    public void onImageLoaded(BaseMessage message, Bitmap bitmap) {
        moveAlbumDetail((FileMessage) message);
    }

    @Override
    public void onThumbnailLoaded(BaseMessage message, Bitmap bitmap) {}

    /**
     * Only the current user's messages get a menu, with flags 2|4 = 6; for anyone else the value
     * stays 0 and nothing is shown.
     */
    @Override
    public void onMessageLoaded(int position, BaseMessage message) {
        if (message == null) return;
        int dialogType = 0;
        if (TextUtils.equals(message.getSender().getUserId(), FriendListManager.getInstance().getMyUser().getTalkId())) {
            dialogType |= 2;
            dialogType |= 4;
        }

        try {
            if (dialogType > 0) {
                MenuBottomSheetDialogFragment fragment = MenuBottomSheetDialogFragment.newInstance(R.menu.chat_longclick_menu, null, this, adapter.getGroupChannel(), message, dialogType);
                if (fragment.hasVisibleItems(adapter.getGroupChannel(), message, null)) {
                    fragment.show(getActivity2().getSupportFragmentManager(), null);
                }
            }
        } catch (Exception e) {
            Timber.e("showTimerDialog " + e.getMessage());
        }
    }

    /**
     * The file name is derived from the URL before the PDF action starts.
     */
    @Override
    public void onUrlClicked(String url) {
        startPdfUrlAction(url, getFileNameFromUrl(url));
    }

    /**
     * movePosition = 1 makes the next initDataFromCache keep the current list when this screen
     * returns. Request 259 asks for storage permission, and
     * ChatUserFragmentFileDownloadSelectionListener handles the download.
     */
    @Override
    public void onFileClicked(FileMessage fileMessage) {
        movePosition = 1;
        String[] permissions = new String[] {
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
        };
        apiController.onBatchEvent(259, new ChatUserFragmentFileDownloadSelectionListener(this, fileMessage), permissions);
    }

    /**
     * The message is stored in CommonApplication so the vote page "Local5001" can read it, along
     * with the channel and the vote data.
     */
    @Override
    public void onVoteClicked(BaseMessage message, VoteData data) {
        DebugLog.logDebugTagged(TAG, "[voteClickListener] message data ( "
                + message.getData() + " ) title ( "
                + ((UserMessage) message).getMessage() + " )");
        CommonApplication.getInstance().setSelectedMessage(message);
        apiController.onBundleEvent("Local5001", ChatVoteVoteFragment.makeRequestDatas(new ChannelModel(currentGroupChannel), data, false));
    }

    /**
     * Builds the share menu by channel custom type. For "C", index 1 shares through
     * ShareProxyActivity, index 2 does nothing when showDeny is set, and other indexes share a
     * deep link. For "I", "U" and "US", index 2 uses the proxy and others the deep link. Any other
     * type always uses the proxy. MessageUtil.checkMessage chooses the link or file form, and
     * every choice resets the dialog.
     */
    @Override
    public void onMessageAction(BaseMessage message, FriendListManager friendListManager) { //공유
        String channelType = currentGroupChannel.getCustomType();
        boolean showDeny = friendListManager.isCompanyUser() && MessengerPrefs.getInstance().isNotiPolicyB(getContext());
        if (TextUtils.equals("C", channelType)) {
            sharePopupBuilder = new ItemListDialogBuilder(ChatUserFragment.this, R.array.msg_chat_share, (which, item) -> {
                if (showDeny && which == 2) {
                }else {
                    if (which + 1 == 2) {
                        if (MessageUtil.checkMessage(message)) {
                            ShareProxyActivity
                                    .from(ChatUserFragment.this, 0)
                                    .with(new LinkMessageSendable((UserMessage) message))
                                    .forward();
                        }else {
                            ShareProxyActivity
                                    .from(ChatUserFragment.this, 0)
                                    .with(new FileMessageSendable((FileMessage) message))
                                    .forward();
                        }
                    }else {
                        DeeplinkSender.from(ChatUserFragment.this)
                                .to(message, DeeplinkSender.ACTION_SHARE);
                    }
                }
                dialogController.reset();
            }, getString(R.string.share_title));
        }else if (TextUtils.equals("I", channelType) || TextUtils.equals("U", channelType) || TextUtils.equals("US", channelType)) {
            sharePopupBuilder = new ItemListDialogBuilder(ChatUserFragment.this, R.array.msg_noti_choose_share, (which, item) -> {
                if (which == 2) {
                    if (MessageUtil.checkMessage(message)) {
                        ShareProxyActivity
                                .from(ChatUserFragment.this, 0)
                                .with(new LinkMessageSendable((UserMessage) message))
                                .forward();
                    }else {
                        ShareProxyActivity
                                .from(ChatUserFragment.this, 0)
                                .with(new FileMessageSendable((FileMessage) message))
                                .forward();
                    }
                }else {
                    DeeplinkSender.from(ChatUserFragment.this)
                            .to(message, DeeplinkSender.ACTION_SHARE);
                }
                dialogController.reset();
            }, getString(R.string.share_title));
        }else {
            sharePopupBuilder = new ItemListDialogBuilder(ChatUserFragment.this, R.array.msg_choose_share_no_company, (which, item) -> {
                if (MessageUtil.checkMessage(message)) {
                    ShareProxyActivity
                            .from(ChatUserFragment.this, 0)
                            .with(new LinkMessageSendable((UserMessage) message))
                            .forward();
                }else {
                    ShareProxyActivity
                            .from(ChatUserFragment.this, 0)
                            .with(new FileMessageSendable((FileMessage) message))
                            .forward();
                }
                dialogController.reset();
            }, getString(R.string.share_title));
        }
        LayoutInflater factory = LayoutInflater.from(mContext);
        View listContainer = factory.inflate(R.layout.dialog_item_list_bottom, null);
        sharePopupBuilder.setDialogLayout(listContainer);
        dialogController.applyBuilder(sharePopupBuilder);
    }

    /**
     * movePosition = 1 keeps the list on return, as in onFileClicked. Request 257 asks for
     * contacts permission; in onCancel the draft is saved and the privacy dialog shown.
     */
    @Override
    public void onRoomAction(final MessageDataWrapper data) {
        movePosition = 1;
        String[] permissions = new String[] {
                Manifest.permission.WRITE_CONTACTS,
        };
        apiController.onBatchEvent(257, new SelectionListener() {
            @Override
            public void onSelected(String result) {
            }

            @Override
            public void onCancel() {
            setTempMessage();
            showPrivacyDialog();
            }
        }, permissions);
    }

    /**
     * A retry opens the album detail for the file message.
     */
    @Override
    public void onMessageRetry(BaseMessage message) {
        moveAlbumDetail((FileMessage) message);
    }

    /**
     * Jumps to the parent of a reply. A negative parent id does nothing, and a parent already in
     * the list is scrolled to directly. Otherwise, only when the parent is in the local database,
     * the messages up to its time are loaded on an io thread, added at the top, and scrolled to on
     * completion. Load errors are ignored.
     */
    @Override
    public void onMessageResend(final BaseMessage message) {
        final long parentMessageId = message.getParentMessageId();
        if (parentMessageId < 0) {
            return;
        }
        int position = adapter.findPosition(parentMessageId);
        if (position >= 0) {
            setScrollItem(position, 200);
            return;
        }
        // Otherwise the cached parent is looked up. The older messages up to it are loaded and
        // scrolled to only when it is found in the cache.
        final BaseMessage parentMessage = ChannelDatabase.getInstance().loadMessage(attachedContext, currentGroupChannel.getUrl(), parentMessageId);
        boolean success = parentMessage != null;
        if (success) {
            final long parentCreatedAt = parentMessage.getCreatedAt();
            dialogController.showProgressBar(false);
            Observable.just(parentMessageId)
                .map(new Function<Long, List<MessageDataWrapper>>() {
                    @Override
                    public List<MessageDataWrapper> apply(Long aLong) throws Exception {
                        // Runs on an io thread because of subscribeOn below; only the cache is read.
                        return onReplyClickLoad(parentCreatedAt, null);
                    }
                }).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<MessageDataWrapper>>() {
                    @Override
                    public void accept(List<MessageDataWrapper> loaded) throws Exception {
                        dialogController.hideProgressBar();
                        onReplyListLoaded(loaded);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                    }
                }, new Action() {
                    @Override
                    public void run() {
                        int position = adapter.findPosition(parentMessageId);
                        if (position >= 0) {
                            setScrollItem(position, 200);
                        }
                    }
                });

        }
    }

    /**
     * Toggles the current user's reaction: it is removed when the user is already among the
     * reaction's user ids, otherwise added. Nothing happens without a current user.
     */
    @Override
    public void onReactionClicked(BaseMessage message, Reaction reaction) {
        User myUser = SendbirdManager.getInstance().getMyUser2();
        if (myUser == null) return;
        String key;
        boolean isActive;
        if (reaction.getUserIds().contains(myUser.getUserId())) {
            key = reaction.getKey();
            isActive = false;
        }else {
            key = reaction.getKey();
            isActive = true;
        }
        sendReaction(message, key, isActive);
    }

    /**
     * Results return after onPause has cleared the static channel URL, so it is restored before
     * the parent handles the result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (channelUrl != null) {
            FirebaseMessagingService.currentChannelUrl = channelUrl;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Each view creation reports the screen name "ChatScreen-OnlyChat" to Firebase Analytics.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FirebaseAnalytics.getInstance(attachedContext).setCurrentScreen(getActivity(), "ChatScreen-OnlyChat", null);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * The draft is saved on leaving. A privacy room created by this user that is not in the
     * manager's cache and has no last message is hidden; other privacy rooms get badge value 1, so
     * the warning dialog is not shown again on the next entry.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Timber.d("onDestroyView");
        hidePrivacyDialog();
        setTempMessage();
        if (ChannelModel.isPrivacyChannel(currentGroupChannel)) {
            Timber.d("Channel getMyRole() : " + Member.Role.OPERATOR);
            if (channelMakeMe && !sendbirdManager.isChannelCached(currentGroupChannel.getUrl()) && currentGroupChannel.getLastMessage() == null) {
                currentGroupChannel.hide(null);
            }else {
                ChatMessageCache.updateChannelBadge(mContext, currentGroupChannel.getUrl(), 1);
            }
        }
    }

    /**
     * The sticker preview's bitmaps are recycled and its callbacks cleared before detaching, as in
     * the STICKER send branch.
     */
    @Override
    public void onDetach() {
        if (previewDrawable != null) {
            if (previewDrawable instanceof AnimationDrawable) {
                ((AnimationDrawable) previewDrawable).stop();
                int i;
                BitmapDrawable bd;
                for (i = 0; i < ((AnimationDrawable) previewDrawable).getNumberOfFrames(); i++) {
                    bd = (BitmapDrawable) ((AnimationDrawable) previewDrawable).getFrame(i);
                    if (bd != null) {
                        bd.getBitmap().recycle();
                        bd.setCallback(null);
                    }
                }
                previewDrawable.setCallback(null);
                previewDrawable = null;
            }else if (previewDrawable instanceof Drawable) {
                ((BitmapDrawable) previewDrawable).getBitmap().recycle();
                previewDrawable.setCallback(null);
                previewDrawable = null;
            }
        }
        super.onDetach();
    }

    /**
     * The open channel is cleared for the push service, the draft saved and the channel handler
     * removed. isBindChannelHandler is reset so the next processAfterSendBirdConnected registers
     * again.
     */
    @Override
    public void onPause() {
        super.onPause();
        DebugLog.logInfoTagged(TAG, "onPause");
        FirebaseMessagingService.currentChannelUrl = null;
        setTempMessage();
        // Remove this handler to remove this fragment from the list of event handlers.
        SendBird.removeChannelHandler(TAG);
        isBindChannelHandler = false;
    }

    /**
     * Any progress mode left on the activity is turned off when the screen resumes; exceptions are
     * only printed.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            if (getActivity2().isProgressMode()) {
                getActivity2().setProgressMode(false);
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The progress bar from initProcess is hidden before the parent handles the failure.
     */
    @Override
    protected void onSendBirdConnectFailed(SendBirdException e) {
        dialogController.hideProgressBar();
        super.onSendBirdConnectFailed(e);
    }

    /**
     * Fetches the channel when none is set. Codes 400108 and 900020 lead to the not-a-member
     * dialog; other errors are shown as they are. On success the symmetric key check decides when
     * setup continues.
     */
    @Override
    protected void onSendBirdConnected() {
        Timber.d("onSendBirdConnected " + currentGroupChannel);
        if (currentGroupChannel == null) {
            sendbirdManager.getChannelAsync(channelUrl, new GroupChannel.GroupChannelGetHandler() {
                @Override
                public void onResult(GroupChannel groupChannel, SendBirdException e) {
                    if (e != null) {    // Error.
                        int code = e.getCode();
                        if (code == 400108 || code == 900020) {
                            onSendBirdException(code, e.getMessage());
                        }else {
                            SendbirdManager.showSendBirdError(mContext, e);
                        }
                        return;
                    }
                    currentGroupChannel = groupChannel;
                    processRequestChannelSymmetricHashData();
                }
            });
        }else {
            processRequestChannelSymmetricHashData();
        }
    }

    /**
     * Only codes 400108 and 900020 are handled; they show a dialog whose button navigates to
     * "C061985". Other codes are ignored here.
     */
    @Override
    protected void onSendBirdException(int code, String message) {
        if (code == 400108 || code == 900020) {
            dialogController.showConfirmDialog(null, getString(R.string.sendbird_ERR_NOT_A_MEMBER), getString(android.R.string.ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    apiController.onBundleEvent("C061985", null);
                }
            });
        }
    }

    /**
     * With a known channel, messages are synced (argument false) and the key check reruns;
     * otherwise this falls back to the full first-connect path.
     */
    @Override
    protected void onSendBirdReConnected() {
        Timber.d("onSendBirdConnected re " + currentGroupChannel);
        if (currentGroupChannel != null) {
            sendbirdManager.syncChannelMessages(currentGroupChannel, false);
            processRequestChannelSymmetricHashData();
        }else {
            onSendBirdConnected();
        }
    }

    /**
     * A user info change reruns the post-connection setup to refresh the header and input state.
     */
    @Override
    protected void onSendBirdUserInfoUpdated() {
        processAfterSendBirdConnected();
    }

    /**
     * On returning to the screen, notifications are cancelled, the open channel is reported again,
     * messages are synced and FLAG_SECURE is re-applied.
     */
    @Override
    public void onUpdateActivity(String backEventType, boolean isActive, View v1) {
        DebugLog.logInfoTagged(TAG, "onUpdateActivity : " + backEventType + " "  +  isActive + " " + v1);
        FirebaseMessagingService.cancelChannelNotification(getActivity2(), channelUrl);
        if (channelUrl != null) {
            FirebaseMessagingService.currentChannelUrl = channelUrl;
        }
        Timber.d("isVisible : " + isVisible() + " " + currentGroupChannel);
        if (currentGroupChannel != null && sendbirdManager != null) {
            sendbirdManager.syncChannelMessages(currentGroupChannel, true);
        }
        checkSecureScreen();
    }

    /**
     * Sets up font sizes and pinch-to-zoom before the parent creates the view. The scale factor
     * multiplies up over the gesture and is clamped to 0.01 to 2.0. Each 0.1 away from 1.0 moves
     * the size by 1 from the saved base: with a base of 16, a factor of 1.5 gives 21 and 0.5 gives
     * 11. The size is then clamped between fsSmall and fsBig.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        mInitFontSize = fontSizeValue(PreferenceStore.getInstance(getContext()).getString(fontKey));
        mCurFontSize = mInitFontSize;
        READ_DIVIDER_OFFSET = CommonUtil.dpToPx(mContext, 100.0f);

        initScaleDetector(getActivity(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                if (adapter == null) return false;
                if (getContext() == null) return false;
                mScaleFactor *= detector.getScaleFactor();

                mScaleFactor = Math.max(0.01f, Math.min(mScaleFactor, 2.0f));

                float toFontSize = 0;
                if ((mScaleFactor * 100.0f) < 100.0f ) {
                    toFontSize = mInitFontSize - ( (100.0f - (mScaleFactor * 100.0f)) / 10.0f );
                } else {
                    toFontSize = mInitFontSize + ((mScaleFactor * 100.0f) - 100.0f) / 10.0f;
                }

                if (toFontSize < fontSizeValue("fsSmall"))
                    toFontSize = fontSizeValue("fsSmall");

                if (toFontSize > fontSizeValue("fsBig"))
                    toFontSize = fontSizeValue("fsBig");

                // The preference is written only when the new size lands on fsSmall, on fsBig, or
                // rounds to fsMiddle, so in-between sizes apply for this session without being
                // saved.
                if (mCurFontSize != toFontSize) {
                    if (toFontSize == fontSizeValue("fsSmall")) {
                        PreferenceStore.getInstance(getContext()).setString(fontKey, "fsSmall");
                    } else if (Math.round(toFontSize) == Math.round((fontSizeValue("fsMiddle")))) {
                        PreferenceStore.getInstance(getContext()).setString(fontKey, "fsMiddle");
                    } else if (toFontSize == fontSizeValue("fsBig")) {
                        PreferenceStore.getInstance(getContext()).setString(fontKey, "fsBig");
                    }
                    mCurFontSize = toFontSize;
                    setChatFontSize(mCurFontSize);
                    adapter.notifyDataSetChanged();
                }

                // Returning true tells ScaleGestureDetector the event was handled, so each reading
                // is relative to the previous event.
                return true;
            }
        });
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onIntentReady(Intent intent, String action) {
        DebugLog.logInfoTagged(TAG, "onReceiveAction");
        if (TextUtils.equals(action, "sendbirdConnect")) {
        }
    }

    /**
     * Reads the picked contact and sends it as a CONTACT message when requestCode equals
     * Activity.RESULT_OK.
     */
    @Override
    protected void phoneContactChooseResult(int requestCode, Intent data) {
        if (requestCode == Activity.RESULT_OK) {
            ContactMessageData contact = readPhoneContacts(data);
            if (contact != null) {
                sendContact(contact);
            }
        }
    }

    @Override
    protected void popupWindowDismiss() {
        super.popupWindowDismiss();
        reset();
    }
    /**
     * A tag with a rule action navigates to it; otherwise the tag's rule name is sent as a sharp
     * command text at the default font size.
     */
    protected void processNotiCommandInNotiChannel(MainMenuTagModel item) {
        if(!TextUtils.isEmpty(item.getRuleAction())) {
            onBundleEvent(item.getRuleAction(), null);
        } else {
            sendUserMessage(ChatMessageData.DefaultFontSize, MainMenuTagModel.makeSharpCommandString(item.getRuleName()));
        }
    }

    /**
     * Reads id and name for each row of the picked contact and fills phones, emails and address
     * through the helpers above, so the last row wins. It returns null when the cursor has no
     * rows.
     */
    public ContactMessageData readPhoneContacts(Intent data) {
        ContactMessageData contact = null;
        Cursor c = mContext.getContentResolver().query(data.getData(),
            new String[]{ContactsContract.CommonDataKinds.Phone._ID,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME}, null, null, null);
        if (c.getCount() > 0) {
            contact = new ContactMessageData();
            while (c.moveToNext()) {
                String id = c.getString(c.getColumnIndex(ContactsContract.CommonDataKinds.Phone._ID));
                contact.setName(c.getString(c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)));
                contact.setPhone(getNumberFromContact(id));
                contact.setEmail(getEmailsFromContact(id));
                contact.setAddress(getAddressFromContact(id));
            }
            c.close();
        }
        return contact;
    }

    /**
     * Removes the channel's symmetric hash and then requests a new chat room key. The result
     * returns through the isChatRoomResult branch of restoreState, which stores the key and calls
     * updateMessageSymmetricChatRoom.
     */
    public void removeMessageSymmetricChatRoom() {
        LogHelper.markStart("removeMessageSymmetricChatRoom");
        dialogController.showProgressBar(false);
        sendbirdManager.removeSymmetricHash(currentGroupChannel, new GroupChannel.GroupChannelUpdateHandler() {
            @Override
            public void onResult(GroupChannel groupChannel, SendBirdException e) {
                dialogController.hideProgressBar();
                LogHelper.markEnd("removeMessageSymmetricChatRoom");
                if (e != null) {
                    SendbirdManager.showSendBirdError(attachedContext, e);
                } else {
                    LogHelper.markStart("requestSysmmetricHashData");
                    MessengerNavigator.openChatRoom(getActivity2(),
                        AppPaths.getToken(attachedContext), groupChannel.getUrl());
                }
            }
        });
    }

    /**
     * Routes a sharp command. A send-money command without a picked user treats the text as a name
     * to verify. An "@" mention of a picked user without the escaped marker character opens that
     * user's profile ("C049443" for organization users, "C049442" otherwise). Everything else
     * opens the chatbot page "C062006".
     */
    @Override
    protected void sendCommand(float fontSize, final String message, FriendModel sharpUserModel) {
        if (chatMessageSending) {
            return;
        }
        if (TextUtils.isEmpty(message)) {
            return;
        }
        if (isSendLiivMoneyCommand && sharpUserModel == null) {
            directInputNonMemberName = message;
            realNameCheckManager.handleVerifyRequest("", "", directInputNonMemberName);
            return;
        }

        if (sharpUserModel != null && message.startsWith("@") && !message.contains("\uffe6")) {
            if (sharpUserModel instanceof OrganizationUserModel) {
                String talkId = ((OrganizationUserModel) sharpUserModel).getTalkID();
                if (!TextUtils.isEmpty(talkId)) {
                    Bundle data = ProfileFragment.makeRequestData(sharpUserModel);
                    ttEditTextController.clearText();
                    apiController.onBundleEvent("C049443", data);
                    return;
                }
            } else  {
                String talkId = ((UserModel) sharpUserModel).getTalkId();
                if (!TextUtils.isEmpty(talkId)) {
                    Bundle data = ProfileFragment.makeRequestData(sharpUserModel);
                    ttEditTextController.clearText();
                    apiController.onBundleEvent("C049442", data);
                    return;
                }
            }
        }

        // Text starting with the escaped marker character gets "@name " in front when exactly one
        // @ candidate exists and single matching is on, which it always is here.
        if (message.startsWith("\uffe6")) {
            ttEditTextController.initAtModels();
            if (useAuthMatchOnSingle() && ttEditTextController.getAtModelDataSourceSize() == 1) {
                sharpUserModel = ttEditTextController.getAtModelDataSource(0);
                String temp = "@" + sharpUserModel.getName() + " " + message;
                apiController.onBundleEvent("C062006", ChatBotFragment.makeRequestDataSharpCommand(temp, sharpUserModel));
                return;
            }
        }

        apiController.onBundleEvent("C062006", ChatBotFragment.makeRequestDataSharpCommand(message, sharpUserModel));
    }

    @Override
    protected void sendEmptyMessage() {
    }

    /**
     * Sends the text and then, when the bundle named a reply channel, loads the replied-to message
     * from ChannelDatabase and sends it into that channel once the channel is fetched.
     * replyChannelUrl is cleared right after, so only the first send does this.
     */
    @Override
    protected void sendMessage(float fontSize, final String message) {
        if (chatMessageSending) {
            return;
        }
        if (TextUtils.isEmpty(message)) {
            return;
        }
        sendUserMessage(fontSize, message);

        if (!TextUtils.isEmpty(replyChannelUrl)) {
            final String replyChannelUrl = this.replyChannelUrl;
            BaseMessage baseMessage = ChannelDatabase.getInstance().loadMessage(getContext(), this.replyChannelUrl, this.replyMessageId);
            if (baseMessage != null) {
                // Once the channel of the replied message is loaded, the reply is sent there
                sendbirdManager.getChannelAsync(replyChannelUrl, (channel, e) -> {
                    if (e != null) {
                        DebugLog.logDebugTagged(TAG, "___ " + e.toString());
                        return;
                    }
                    if (channel != null) {
                        sendbirdManager.sendUserMessageWithData(channel, baseMessage, ChatMessageData.DefaultFontSize);
                    }
                });
            }
            this.replyChannelUrl = null;
            setBottomButtons();
        }
    }

    /**
     * Builds sticker data from currentEmoji, which must be set, and queues it as "STICKER" with a
     * fixed label text. The FILE_SEND STICKER branch later appends it and counts the emoji use.
     */
    @Override
    protected void sendStickerMessage(String message) {

        if (chatMessageSending) {
            return;
        }

        StickerMessageData stickerMessageData = new StickerMessageData();
        stickerMessageData.setMessage(message);
        stickerMessageData.setEncMessage(message);
        stickerMessageData.setKeyWord(currentEmoji.getKeyWord());
        stickerMessageData.setEmoticonArray(currentEmoji.value);
        stickerMessageData.setDuration(currentEmoji.duration);
        stickerMessageData.setDefaults(currentEmoji.defaults);
        stickerMessageData.setTitle(currentEmoji.title);
        stickerMessageData.setColumn_count(currentEmoji.getEmojiType());

        chatMessageSending = true;
        try {
            sendbirdManager.queueUserMessageWithData(currentGroupChannel, "\uc774\ubaa8\ud2f0\ucf58", stickerMessageData, "STICKER", 0L);
            chatMessageSending = false;

        } catch (Exception e) {
            DebugLog.logDebugTagged(TAG, "___ sendbirdManager.sendUserMessage() " + e.toString());
            chatMessageSending = false;
        }

        ttEditTextController.clearText();
    }

    @Override
    protected void sendInfoMessage(int messageType, String displayText, String valueInfo, String code) {
    }

    @Override
    protected boolean showDebugView() {
        return false;
    }

    /**
     * Copies the bundle keys written by makeRequestData into fields, with defaults for missing
     * keys, and clears currentGroupChannel so the new channel is fetched. A null bundle changes
     * nothing.
     */
    protected void setChannelUrl(Bundle bundle) {
        if (bundle != null) {
            channelUrl = bundle.getString("BK_channelUrl", null);
            customType = bundle.getString("BK_customType", null);
            channelMakeMe = bundle.getBoolean("BK_channelMakeMe", false);
            sendMessage = bundle.getString("BK_sendmessage", null);
            replyChannelUrl = bundle.getString("BK_replyChannelUrl", null);
            replyRecvMessage = bundle.getString("BK_replyRecvMessage", null);
            replyMessageId = bundle.getLong("BK_replyMessageId", -1L);
            currentGroupChannel = null;
        }
    }

    /**
     * Starts an organization tree fetch when none is loaded, shows the progress bar, and reruns
     * the post-connection setup without waiting for the fetch.
     */
    public void setCompanyRequest() {
        if (userManager.getOrganizationUsers().size() == 0) {
            userManager.fetchOrganizationTree(getActivity2(), null, new StringCallback() {
                @Override
                public void accept(String s) {
                }
            }, dialogController);
        }
        dialogController.showProgressBar(false);

        processAfterSendBirdConnected();
    }

    public void setCompleteLiivMoney() {
        isCompleteLiivMoney = true;
    }

    /**
     * Events are received on a computation thread, pass through EventMapper and the visibility
     * filter in EventFilter, and then reach EventConsumer; errors are printed by
     * PrintStackTraceConsumer.
     */
    @Override
    protected void setEvents() {
        super.setEvents();
        Timber.d("setEvents called " + disposables.size());

        // Added to disposables so it is disposed with the fragment's other subscriptions. Events
        // reach onEventReceived on the main thread, and are dropped while the fragment is not visible.
        disposables.add(PublishEventBus.getInstance().getEvents()
            .subscribeOn(Schedulers.computation())
            .flatMap(EventMapper.INSTANCE)
            .filter(new EventFilter(this))
            .subscribe(new EventConsumer(this), PrintStackTraceConsumer.INSTANCE));

    }

    /**
     * After the parent builds the header, the member count and the partners room rules are applied
     * again, since the header may have been recreated.
     */
    @Override
    public void setHeaderFragment(String sortType, String searchString, JSONObject searchJson, String titleString, String titleType) {
        super.setHeaderFragment(sortType, searchString, searchJson, titleString, titleType);

        if (currentGroupChannel != null) {
            boolean isVisibleMemberCount = ChannelModel.isVisibleMemberCountChannel(currentGroupChannel);
            nativeHeaderLayout.updateMemberCount(isVisibleMemberCount, currentGroupChannel.getMemberCount());
        }

        initPartnersChat();
    }

    /**
     * HIDE adds badge value 8 and COLLAPSE adds 16; any other type sets the badge to 24.
     * processAfterSendBirdConnected reads these bits on the next entry.
     */
    @Override
    protected void setNotice(final ChatBaseFragment.NOTICE_TYPE type) {
        if (currentGroupChannel != null) {
            if (type.equals(ChatBaseFragment.NOTICE_TYPE.HIDE)) {
                ChatMessageCache.updateChannelBadge(getContext(), currentGroupChannel.getUrl(), 8);
            } else if (type.equals(ChatBaseFragment.NOTICE_TYPE.COLLAPSE)) {
                ChatMessageCache.updateChannelBadge(getContext(), currentGroupChannel.getUrl(), 16);
            } else {
                ChatMessageCache.setChannelBadge(getContext(), currentGroupChannel.getUrl(), 24);
            }
        }
    }

    protected void setReqSb(boolean reqSb) {
        this.isReqSb = reqSb;
    }

    /**
     * Besides scrolling, this marks the list as at the bottom, hides the new-message card and
     * makes the list visible.
     */
    public void setScrollEnd() {
        if (adapter.getItemCount() > 0) {
            recyclerView.scrollToPosition(adapter.getItemCount() - 1);
        }
        isScrollEnd = true;
        mCVNew.setVisibility(View.GONE);
        viewChat();
    }
    /**
     * The shake is posted right away for positions above 0, and ScrollListener can shake the same
     * item again when a fling settles.
     */
    public void setScrollItem(int position, int offset) {

        Timber.d("position %d, setScrollWithOffset  %d " ,position , offset);
        linearLayoutManager.scrollToPositionWithOffset(position, offset);
        seek_to_position = position;

        if(seek_to_position > 0){
           shakeItem(seek_to_position);
        }
    }
    /**
     * Shakes the item three positions after the target when it is already laid out.
     */
    public void setScrollWithOffset(int position, int offset) {
        Timber.d("setScrollWithOffset " + position + " " + offset);

        linearLayoutManager.scrollToPositionWithOffset(position, offset);
        View view = linearLayoutManager.findViewByPosition(position + 3);
        if (view != null) {
            view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.shake_y));
        }
    }

    /**
     * An empty input removes both the draft and its channelUrl + "_T" timestamp. Otherwise both
     * are stored, the timestamp in milliseconds.
     */
    public void setTempMessage() {
        if (channelUrl != null) {
            String tempMessage = ttEditTextController.getText();
            if (tempMessage.isEmpty()) {
                PreferenceStore.getStore(getActivity()).remove(channelUrl);
                PreferenceStore.getStore(getActivity()).remove(channelUrl + "_T");
            } else {
                PreferenceStore.getStore(getActivity()).put(channelUrl, tempMessage);
                PreferenceStore.getStore(getActivity()).put(channelUrl + "_T", String.valueOf(System.currentTimeMillis()));
            }
        }
    }

    /**
     * Typing status goes to the channel only once it is known.
     */
    @Override
    protected void setTypingStatus(boolean isTyping) {
        if (currentGroupChannel != null) {
            if (isTyping) {
                currentGroupChannel.startTyping();
            } else {
                currentGroupChannel.endTyping();
            }
        }
    }

    @Override
    protected boolean useAuthMatchOnSingle() {
        return true;
    }

    @Override
    protected boolean useEmoji() {
        return useEmoji;
    }


    /**
     * Makes the list visible; it was hidden by setChatAdapter until data is ready.
     */
    void viewChat() {
        if (recyclerView.getVisibility() != View.VISIBLE) {
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void voteFinishedResult(String requestId, JSONObject json) {
        DebugLog.logDebugTagged(TAG, "voteFinishedResult json ( " + json.toString() + " )");
    }

    /**
     * The vote data's "baseMessage" holds a Gson-serialized UserMessage, which replaces the
     * adapter's copy; malformed data is skipped.
     */
    @Override
    protected void voteListResult(String requestId, JSONObject json) {
        try {
            VoteData voteData = BaseModel.fromJSON(VoteData.class, json.toString());
            JSONObject data = new JSONObject(voteData.getData().toString());
            UserMessage userMessage = new Gson().fromJson(data.optString("baseMessage"), UserMessage.class);
            adapter.updateMessage(userMessage);
        } catch (JSONException e) {
            // malformed vote data is ignored
        }
    }

    /**
     * Shows the progress bar and sends the registered vote. The bar is hidden by the VOTE send
     * event or by a parse error in sendVoteData.
     */
    @Override
    protected void voteRegisterResult(String requestId, JSONObject json) {
        DebugLog.logDebugTagged(TAG, "voteRegisterResult json ( " + json.toString() + " )");
        dialogController.showProgressBar(false);
        sendVoteData(json);
    }

    /**
     * Same message replacement as voteListResult, after null checks on the JSON and the vote data.
     */
    @Override
    protected void voteVoteResult(String requestId, JSONObject json) {
        if(json == null){
            return;
        }
        try {
            VoteData voteData = BaseModel.fromJSON(VoteData.class, json.toString());
            if(voteData != null && voteData.getData() != null){
                JSONObject data = new JSONObject(voteData.getData().toString());
                UserMessage userMessage = new Gson().fromJson(data.optString("baseMessage"), UserMessage.class);
                adapter.updateMessage(userMessage);
            }
        } catch (JSONException e) {
            // malformed vote data is ignored
        }
    }


    /**
     * Item 0 opens the popup page with the page id, bank code and account number as query
     * parameters and then falls through to close the dialog; item 1 only closes it. chUrl is sent
     * empty.
     */
    public void showSendAcctMenuDialog(String bankCode, String acctNo) {
        String params = String.format("page=%s&chUrl=%s&bankCode=%s&actNo=%s", "C065520", "", bankCode, acctNo);

        reset();
        ItemListDialogBuilder dialogBuilder = new ItemListDialogBuilder((ChatScreenContext) getActivity2(), R.array.msg_choose_account, new ItemCallback() {
            @Override
            public void onItemSelected(int requestCode, ItemModel item) {
                switch (requestCode) {
                    case 0:
                        startPopupAction("/mquics?" + params);
                        // falls through to close the dialog
                    case 1:
                        ((DialogController) getActivity2()).reset();
                        break;
                    default:
                        break;
                }
            }
        }, getActivity2().getResources().getString(R.string.text_profile_liiv_money));

        dialogBuilder.setDialogLayout(LayoutInflater.from(getActivity2()).inflate(R.layout.dialog_item_list_bottom, null));
        ((DialogController) getActivity2()).applyBuilder(dialogBuilder);
    }

    /**
     * Item 0 opens the calendar with the date and memo and then falls through to close the dialog;
     * item 1 only closes it.
     */
    public void showSendDateRegDialog(String date, String memo) {

        reset();
        ItemListDialogBuilder dialogBuilder = new ItemListDialogBuilder((ChatScreenContext) getActivity2(), R.array.msg_choose_date, new ItemCallback() {
            @Override
            public void onItemSelected(int requestCode, ItemModel item) {
                switch (requestCode) {
                    case 0:
                        CalendarHelper.openCalendarDate(getActivity(), date, memo);
                        // falls through to close the dialog
                    case 1:
                        ((DialogController) getActivity2()).reset();
                        break;
                    default:
                        break;
                }
            }
        }, getActivity2().getResources().getString(R.string.calendar_title));

        dialogBuilder.setDialogLayout(LayoutInflater.from(getActivity2()).inflate(R.layout.dialog_item_list_bottom, null));
        ((DialogController) getActivity2()).applyBuilder(dialogBuilder);
    }

    /**
     * Shows a white, centered HTML toast about the message timer. Callers pass the channel's
     * custom type; values starting with "G" use the group wording. A survival time of 0 or less
     * shows the no-timer message instead of a formatted time.
     */
    public void showSecretInfoToast(String channelUrlstr) {
        String secretInfoString = null;
        int messageSurvivalSeconds = currentGroupChannel.getMessageSurvivalSeconds();

        if (channelUrlstr.startsWith("G")) {
            if (messageSurvivalSeconds > 0) {
                secretInfoString = mContext.getString(R.string.timer_style_message_02, getReadableTimer(messageSurvivalSeconds));
            } else {
                secretInfoString = mContext.getString(R.string.timer_style_message_03);
            }
        } else {
            if (messageSurvivalSeconds > 0) {
                secretInfoString = mContext.getString(R.string.timer_style_message_01, getReadableTimer(messageSurvivalSeconds));
            } else {
                secretInfoString = mContext.getString(R.string.timer_style_message_03);
            }
        }

        Spanned spannedInfo = Html.fromHtml(secretInfoString);

        View secretInfoView = LayoutInflater.from(mContext).inflate(R.layout.toast_secret_timer_info, null);
        TextView secretInfoTextView = (TextView) secretInfoView.findViewById(R.id.message);
        secretInfoTextView.setText(spannedInfo);
        secretInfoTextView.setGravity(Gravity.CENTER);
        secretInfoTextView.setTextColor(Color.WHITE);

        Toast toast = new Toast(mContext);
        toast.setView(secretInfoView);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * Writes the symmetric hash to the channel and, on success, continues the room setup; failures
     * show the SendBird error.
     */
    public void updateMessageSymmetricChatRoom(String sym) {
        LogHelper.markStart("updateMessageSymmetricChatRoom");

        dialogController.showProgressBar(false);
        sendbirdManager.setSymmetricHash(currentGroupChannel, sym, new GroupChannel.GroupChannelUpdateHandler() {
            @Override
            public void onResult(GroupChannel groupChannel, SendBirdException e) {
                dialogController.hideProgressBar();
                LogHelper.markEnd("updateMessageSymmetricChatRoom");
                if (e != null) {
                    SendbirdManager.showSendBirdError(attachedContext, e);
                } else {
                    processAfterSendBirdConnected();
                }
            }
        });
    }

    /**
     * Without an adapter this reports true, so callers do not start a resync. For the UPDATE kind,
     * a message with a server id above 0 also scrolls the list to the end.
     */
    boolean updateMessageByReqId(BaseMessage message, EventCodes.Kind kind) {
        if (adapter != null) {
            boolean ret = adapter.updateMessageByReqId(message, kind);
            if (EventCodes.Kind.UPDATE.equals(kind)) {
                if (message.getMessageId() > 0) {
                    setScrollEnd();
                }
            }
            return ret;
        }
        return true;
    }

    /**
     * The dialog's button performs the activity's back press, leaving the room after a key error.
     */
    void showErrorAndReturn(int messageId) {
        showErrorCodeDialog(null, getString(messageId), getString(R.string.confirm), (dialog, which) -> {
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
        });
    }
    /**
     * Posted so the view is searched for after the pending scroll has been laid out.
     */
    void shakeItem(int position) {
        recyclerView.post(() -> {
            View view = linearLayoutManager.findViewByPosition(position);
            if (view != null) {
                view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.shake_y));
            }
        });
    }

    /**
     * Scroll listener with the same card and shake rules as ScrollListener, sharing the state and
     * seek_to_position fields.
     */
    private class OnScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            if (recyclerView.canScrollVertically(1) == false) {
                mCVNew.setVisibility(View.GONE);
            }
            if (state == RecyclerView.SCROLL_STATE_SETTLING && newState == RecyclerView.SCROLL_STATE_IDLE) {
                if(seek_to_position > 0) {
                    shakeItem(seek_to_position);
                }
            }

            state = newState;
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }
    }
}
