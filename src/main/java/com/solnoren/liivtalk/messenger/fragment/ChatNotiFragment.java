/*
 * Shows one of seven notification channels as a read-only chat-bot message list and handles
 * deleting, searching and forwarding its entries. getBundle turns the incoming page_id into the
 * server page id, title, channel type, delete code and system notification id, then asks the host
 * activity for the first page. Server results come back through restoreState, keyed by
 * TARGET_PAGE. DATA_REQUEST with IS_NEW_PAGE Y loads the first page, P appends the newest push,
 * and any other value prepends an older page; CLEAR removes a deleted row. viewTypePushInfoList is
 * kept index-aligned with the adapter rows. Send buttons record secureSendMoneyPageId before
 * navigating, and a later result with that page id is passed to HandMainActivity.
 */
package com.solnoren.liivtalk.messenger.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.base.activity.CommonActivity;
import com.solnoren.liivtalk.base.application.CommonApplication;
import com.solnoren.liivtalk.messenger.adapter.ChatBotMessageAdapter;
import com.solnoren.liivtalk.messenger.adapter.base.IOnLoadMoreCallBack;
import com.solnoren.liivtalk.messenger.dialog.MenuItemListDialogBuilder;
import com.solnoren.liivtalk.messenger.fragment.base.ChatBaseFragment;
import com.solnoren.liivtalk.messenger.fragment.totalmenu.TotalMenuMessengerBusyShopFragment;
import com.solnoren.liivtalk.messenger.fragment.totalmenu.TotalMenuMessengerDecreeNotiFragment;
import com.solnoren.liivtalk.messenger.fragment.totalmenu.TotalMenuMessengerItsmNotiFragment;
import com.solnoren.liivtalk.messenger.fragment.totalmenu.TotalMenuMessengerLoanManagementNotiFragment;
import com.solnoren.liivtalk.messenger.fragment.totalmenu.TotalMenuMessengerNoticeFragment;
import com.solnoren.liivtalk.messenger.fragment.totalmenu.TotalMenuMessengerWiseNetNotiFragment;
import com.solnoren.liivtalk.messenger.fragment.totalmenu.TotalMenuMessengerWorkNotiFragment;
import com.solnoren.liivtalk.messenger.model.messenger.ChatBotBaseMessage;
import com.solnoren.liivtalk.messenger.model.messenger.ChatBotModel;
import com.solnoren.liivtalk.messenger.model.messenger.ChatBotResMessage;
import com.solnoren.liivtalk.messenger.model.messenger.FriendModel;
import com.solnoren.liivtalk.messenger.model.messenger.ItemModel;
import com.solnoren.liivtalk.messenger.model.messenger.MenuItemModel;
import com.solnoren.liivtalk.messenger.model.messenger.OrganizationUserModel;
import com.solnoren.liivtalk.messenger.model.messenger.UserModel;
import com.solnoren.liivtalk.messenger.model.messenger.ViewTypePushInfo;
import com.solnoren.liivtalk.messenger.view.NativeHeaderLayout;
import com.solnoren.liivtalk.view.HandMainActivity;
import com.sendbird.android.BaseMessage;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ByteConverter;
import unnamed.ChannelDatabase;
import unnamed.ChatBotButtonListener;
import unnamed.FriendListManager;
import unnamed.ItemCallback;
import unnamed.JsonHelper;
import unnamed.LogHelper;
import unnamed.MessageEventListener;
import unnamed.MessengerNavigator;
import unnamed.MessengerPrefs;
import unnamed.PreferenceStore;
import unnamed.SearchCallback;
import unnamed.StateListener;
import unnamed.UrlParamUtil;

/**
 * Acts as the click listener for bot-message buttons and as a message-event listener. Every
 * outgoing-message hook it inherits is a no-op, so the screen only receives.
 */
public class ChatNotiFragment extends ChatBaseFragment implements ChatBotButtonListener, MessageEventListener {
    private static final String TAG = ChatNotiFragment.class.getSimpleName();

    /**
     * System notification id to cancel for this channel. It stays 0 when getBundle matches no
     * known page_id, and in that case nothing is cancelled.
     */
    private int notiId = 0;

    /**
     * Server page id that every updatePage request from this screen is sent to. It is derived from
     * the incoming page_id, not copied from it.
     */
    String pageId; // 현재 페이지
    /**
     * The incoming page_id. It also picks the record name under which this channel's latest
     * message is kept in the stored noticeData JSON.
     */
    private String newPageId; //알림센터로 부터 받은 페이지
    private String title;
    ChatBotMessageAdapter adapter;
    /**
     * Paging cursor from the most recent response. Once nextYn is "N", load-more stops asking for
     * older pages, and nextIdx is sent as the start of the next request.
     */
    private String nextYn;
    private String nextIdx;
    /**
     * Delete-target code sent with every row-deletion request. It is fixed per channel in
     * getBundle.
     */
    String delTargetCd;
    /**
     * Page id of a pending forward, set when a send menu item is chosen. restoreState ignores
     * results while this is empty and sets it back to null once a matching result has been
     * handled, so each forward is handled at most once.
     */
    String secureSendMoneyPageId;
    /**
     * Position of the chosen send option after remapping to the full five-item layout (0 chat
     * room, 1 friends, 2 company, 3 KakaoTalk, 4 SMS). It is handed to handleChatBotMessage.
     */
    int selNotiMenuIndex;

    /**
     * Suffix of the MessengerPrefs key that is reset to an empty string when the screen opens and
     * whenever a new push is appended.
     */
    private String channelType;


    /**
     * Push ids parallel to the adapter rows: each date-header row gets an empty ViewTypePushInfo.
     * onMessageDismissed indexes this list with an adapter position, so every insert and remove
     * must mirror the adapter exactly.
     */
    ArrayList<ViewTypePushInfo> viewTypePushInfoList = new ArrayList<>();


    /**
     * Reads the channel url, hands it to the menu fragment that matches the current pageId, resets
     * the stored channel marker, connects the SendBird user and installs the header action
     * handler.
     */
    @Override
    protected void initProcess(Bundle data) {
        super.initProcess(data);

        channelUrl = data.getString("BK_channelUrl");

        // Six specific page ids each go to their own fragment. Any other value, null included,
        // falls through to the notice fragment.
        if (TextUtils.equals(pageId, "C061484")) {
            TotalMenuMessengerWiseNetNotiFragment.setChannelUrl(this, channelUrl);
        } else if (TextUtils.equals(pageId, "C101235")) {
            TotalMenuMessengerLoanManagementNotiFragment.setChannelUrl(this, channelUrl);
        } else if (TextUtils.equals(pageId, "C058858")) {
            TotalMenuMessengerDecreeNotiFragment.setChannelUrl(this, channelUrl);
        } else if (TextUtils.equals(pageId, "C056529")) {
            TotalMenuMessengerBusyShopFragment.setChannelUrl(this, channelUrl);
        } else if (TextUtils.equals(pageId, "C103305")) {
            TotalMenuMessengerWorkNotiFragment.setChannelUrl(this, channelUrl);
        } else if (TextUtils.equals(pageId, "C103301")) {
            TotalMenuMessengerItsmNotiFragment.setChannelUrl(this, channelUrl);
        } else {
            TotalMenuMessengerNoticeFragment.setChannelUrl(this, channelUrl);
        }

        // Stores an empty string under the channelType suffix. channelType is only set in
        // getBundle, so its value here depends on whether getBundle has already run.
        MessengerPrefs.getInstance().setStringWithSuffix(mContext, channelType, "");
        // Connects as the current user with no completion callback, so nothing here waits on the
        // connection.
        sendbirdManager.connectUser(FriendListManager.getInstance().getMyUser(), null);
        nativeHeaderLayout.setActionDelegate(new NativeHeaderLayout.INativeHeaderActionDelegate() {
            @Override
            public void onActionMove(String action, String lt, String lm) {
                // The header action is a comma-separated string whose first token is the action
                // code; for "pageID" the second token is a destination page id.
                String[] tmp = action.split(",");
                if (tmp.length < 1) return;

                boolean moveHome = false;

                String actionCode = tmp[0];
                String destPageId = null;
                // "prev" and "up" both go back to the fixed page C061985 through the bundle event,
                // whatever channel is shown.
                if ("prev".equals(actionCode) || "up".equals(actionCode))
                    moveHome = true;

                if ("pageID".equals(actionCode) && tmp.length > 1)
                    destPageId = tmp[1];

                if (moveHome) {
                    destPageId = "C061985";
                    apiController.onBundleEvent(destPageId, null);
                } else {
                    // For the six work-notification page ids the raw action and its extra strings
                    // are passed to the activity unchanged. Any other pageId, including C056526
                    // from the first getBundle branch, is sent to page C062031 instead.
                    if (TextUtils.equals(pageId, "C056529") ||
                            TextUtils.equals(pageId, "C058858") ||
                            TextUtils.equals(pageId, "C061484") ||
                            TextUtils.equals(pageId, "C101235") ||
                            TextUtils.equals(pageId, "C103305") ||
                            TextUtils.equals(pageId, "C103301")) {
                        getActivity2().dispatchAction(action, lt, lm);
                    } else {
                        destPageId = "C062031";
                        apiController.onBundleEvent(destPageId, null);
                    }
                }
            }
        });
    }

    /**
     * getBundle must run first: it sets title, which is used both for the header text and for the
     * adapter built in setChatAdapter.
     */
    @Override
    protected void initView() {
        super.initView();
        getBundle();

        nativeHeaderLayout.updateTitleText(title);
        // The input bar is hidden because every send hook in this class is empty.
        layoutBottom.setVisibility(View.GONE);

        setChatAdapter();

        checkSendBirdConnection();
    }

    /**
     * Builds the message adapter with load-more at the top (header), wires this fragment as the
     * button listener, and keeps the list pinned to the bottom when its height shrinks.
     */
    private void setChatAdapter() {
        adapter = new ChatBotMessageAdapter(mContext, this, title);
        adapter.setOnLoadMoreFooter(false);
        adapter.activatationLoadMore();
        adapter.setActHeaderMore();
        // Scrolling to the top asks for the page after nextIdx. The request carries no IS_NEW_PAGE
        // of Y or P, so restoreState treats the result as an older page and prepends it.
        adapter.setOnLoadMoreCallBack(new IOnLoadMoreCallBack() {
            @Override
            public void onLoadMore(int currentpage) {
                // 스크롤의 경우 현재 페이지만 알아볼 수 있기 때문에 nextYn 이 N이면 더 이상 조회 하지 않는다.
                if ("N".equals(nextYn)) return;

                Bundle data = new Bundle();
                data.putString("nextIdx", nextIdx);
                data.putString("TARGET_PAGE", "DATA_REQUEST");
                data.getString("IS_NEW_PAGE", "N");
                data.putString("kbPin", FriendListManager.getInstance().getMyUser().getMberID());
                getActivity2().updatePageWithLoading(pageId, null, UrlParamUtil.bundleToQuery(data), data);

            }
        });
        adapter.setChatMessageClickListener(this);
        recyclerView.setLayoutManager(makeLinearLayoutManagerVertical());
        recyclerView.setAdapter(adapter);
        // When the list's bottom edge moves up, for example when the soft keyboard opens, it
        // scrolls to the last row after 100 ms so the newest message stays visible.
        recyclerView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (bottom < oldBottom) {
                    recyclerView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Without this guard an empty adapter would give scrollToPosition(-1).
                            if (adapter.getItemCount() < 1) return;

                            recyclerView.scrollToPosition(adapter.getItemCount() - 1);
                        }
                    }, 100);
                }
            }
        });
        // 리사이클러뷰 패딩을 무시하고 스크롤을 아래까지 할 수 있는 코드.
        recyclerView.setClipToPadding(false);
    }

    /**
     * Parses a 14-digit yyyyMMddHHmmss stamp in the default time zone into epoch milliseconds.
     * Null, empty or unparsable input returns 0 rather than throwing, so a message without rspTime
     * still gets built.
     */
    private long getDate(String dateTime) {
        if (!TextUtils.isEmpty(dateTime)) {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");

            try {
                Date date = dateFormat.parse(dateTime);
                return date.getTime();
            } catch (Exception e) {

            }
        }
        return 0l;
    }

    /**
     * Maps the argument page_id to this screen's settings and, when it matched, cancels the posted
     * system notification and requests the first page. Any exception, including missing arguments
     * or context, is logged and skips the remaining steps.
     */
    private void getBundle() {
        try {
            Bundle bundle = getArguments();
            // Each of the seven branches sets the same five fields. For example, page_id C061480
            // gives pageId C056529, channelType BUSY_NOTI, delTargetCd "02" and notiId 2. The
            // notiId values used are 1, 2 and 4 to 8.
            if (TextUtils.equals(bundle.getString("page_id"), "C061400")) { // 알림센터
                newPageId = "C061400";
                pageId = "C056526";
                title = getString(R.string.noti_name);
                channelType = "NOTI";
                delTargetCd = "01";

                notiId = 1;

            } else if (TextUtils.equals(bundle.getString("page_id"), "C061480")) { //업무알림 - 지점바쁜업무
                newPageId = "C061480";
                pageId = "C056529";
                title = getString(R.string.busy_shop_name);
                channelType = "BUSY_NOTI";
                delTargetCd = "02";

                notiId = 2;

            } else if (TextUtils.equals(bundle.getString("page_id"), "C061482")) { //업무알림
                newPageId = "C061482";
                pageId = "C058858";
                title = getString(R.string.decree_noti_name);
                channelType = "DECREE_NOTI";
                delTargetCd = "03";

                notiId = 4;

            } else if (TextUtils.equals(bundle.getString("page_id"), "C061486")) { //업무알림 - 와이즈넷 알림센터
                newPageId = "C061486";
                pageId = "C061484";
                title = getString(R.string.wise_net_noti_name);
                channelType = "WISE_NOTI";
                delTargetCd = "04";

                notiId = 5;

            } else if (TextUtils.equals(bundle.getString("page_id"), "C101212")) { //업무알림 - 여신기업대출관리
                newPageId = "C101212";
                pageId = "C101235";
                title = getString(R.string.loan_management_noti_name);
                channelType = "LNBZMG_NOTI";
                delTargetCd = "06";

                notiId = 6;

            } else if (TextUtils.equals(bundle.getString("page_id"), "C103303")) { //업무알림 - ITSM알림센터
                newPageId = "C103303";
                pageId = "C103301";
                title = getString(R.string.itsm_noti_name);
                channelType = "ITSM_NOTI";
                delTargetCd = "07";

                notiId = 7;

            } else if (TextUtils.equals(bundle.getString("page_id"), "C103307")) { //업무알림 - 업무알림센터
                newPageId = "C103307";
                pageId = "C103305";
                title = getString(R.string.work_noti_name);
                channelType = "WORK_NOTI";
                delTargetCd = "08";

                notiId = 8;

            }

            // Lists exactly the seven ids the branches above can assign, so the only case it skips
            // is the unmatched value 0.
            if (notiId == 1 || notiId == 2 || notiId == 4 || notiId == 5 || notiId == 6 || notiId == 7 || notiId == 8) { // noti || busy || itsm || decree || wiseNet || lnbzMane || work
                NotificationManager notificationManager = (NotificationManager) getContext().getSystemService(Context.NOTIFICATION_SERVICE);
                notificationManager.cancel(notiId);
            }

            LogHelper.logDebugWithTag(TAG, "pageId ( " + pageId + " ) newPageId (" + newPageId + " )");

            // Holds whenever one of the branches set newPageId to the incoming page_id.
            if (TextUtils.equals(bundle.getString("page_id"), newPageId)) {
                Bundle data = new Bundle();
                data.putString("TARGET_PAGE", "DATA_REQUEST");
                data.putString("kbPin", FriendListManager.getInstance().getMyUser().getMberID());
                // "Y" makes restoreState rebuild viewTypePushInfoList from scratch and insert
                // every returned item at the head.
                data.putString("IS_NEW_PAGE", "Y");

                getActivity2().updatePageWithLoading(pageId, null, UrlParamUtil.bundleToQuery(data), data);
            }

        } catch (Exception e) {
            LogHelper.logError(TAG, e.getMessage(), e);
        }
    }

    /**
     * Handles the friend picker result for subaction C049601 only. The callBackString flag decides
     * whether to forward a notification or to start a name check for a chosen user.
     */
    @Override
    protected void chooseFriendListForShareResult(String subaction, JSONObject data) {
        if (TextUtils.equals(subaction, "C049601")) {
            String chooseTalkId = "";
            String flag = data.optString("callBackString", "");
            if (flag.contains("forSendNoti")) {
                CommonActivity actionHost = getActivity2();
                if (actionHost instanceof HandMainActivity) {
                    ((HandMainActivity) actionHost).sendToChannelList(data, new StateListener() {
                        @Override
                        public void onChanged(boolean success) {
                            recyclerView.scrollToPosition(adapter.getItemCount() - 1);
                        }
                    });
                }
            } else if (flag.contains("forAtCmd")) {
                String kbPin = "";
                String name = "";

                // The chosen model arrives as hex-encoded JSON. It is decoded to bytes and then to
                // a String with the platform charset, and any decode failure leaves the empty
                // defaults in place.
                String userInfo = data.optString("chooseUserModel");
                if (userInfo != null && userInfo.length() > 0) {
                    try {
                        UserModel userModel = UserModel.fromJSON(UserModel.class, new String(ByteConverter.hexToBytes(userInfo)));
                        this.lastSelUserModel = userModel;
                        kbPin = userModel.getMberID();
                        name = userModel.getName();
                        chooseTalkId = userModel.getTalkId();
                    } catch (Exception e) {
                    }
                }
                // The organization model is read second, so when both are present its id, name and
                // talk id replace those of the user model.
                userInfo = data.optString("chooseOrgModel");
                if (userInfo != null && userInfo.length() > 0) {
                    try {
                        OrganizationUserModel userModel = UserModel.fromJSON(OrganizationUserModel.class, new String(ByteConverter.hexToBytes(userInfo)));
                        this.lastSelUserModel = userModel;
                        kbPin = userModel.getLoginID();
                        name = userModel.getName();
                        chooseTalkId = userModel.getTalkID();
                    } catch (Exception e) {
                    }
                }
                // Runs even if neither model decoded, in which case empty strings are passed.
                realNameCheckManager.handleVerifyRequest(kbPin, chooseTalkId, name);

            }
        }
    }

    /**
     * Capture, album, contact, file, drive, picker and group-setting results are ignored, as this
     * screen has no input bar to feed them.
     */
    @Override
    protected void imageCaptureResult(int resultCode, Intent data) {

    }

    @Override
    protected void handleCameraCapture(Bitmap image) {

    }

    @Override
    protected void chatAlbumResult(String subaction, JSONObject data) {

    }

    @Override
    protected void phoneContactChooseResult(int subaction, Intent intent) {

    }

    @Override
    protected void handleLocalFileResult(String filePath) {

    }

    @Override
    protected void handleGoogleDriveResult(String file) {

    }

    @Override
    protected void imagePickerResult(String subaction, JSONObject data) {

    }

    @Override
    protected void filePickerResult(String subaction, JSONObject data) {

    }

    @Override
    protected void chatGroupSettingResult(String subaction, JSONObject data) {

    }

    /**
     * Handles the chat-room picker result for subaction C056598: a forSendNoti flag forwards the
     * data as a channel push through HandMainActivity, then scrolls to the bottom.
     */
    @Override
    protected void chooseChatListForShareResult(String subaction, JSONObject data) {
        if (TextUtils.equals(subaction, "C056598")) {
            String flag = data.optString("callBackString", "");

            if (flag.contains("forSendNoti")) {
                CommonActivity actionHost = getActivity2();
                if (actionHost instanceof HandMainActivity) {
                    ((HandMainActivity) actionHost).sendChannelPush(data, new StateListener() {
                        @Override
                        public void onChanged(boolean success) {
                            recyclerView.scrollToPosition(adapter.getItemCount() - 1);
                        }
                    });
                }
            }
        }
    }

    /**
     * No @-mention or #-tag suggestion sources are offered; both return null.
     */
    @Override
    protected ArrayList defineAtDataSource() {
        return null;
    }

    @Override
    protected ArrayList defineSharpDataSource() {
        return null;
    }

    /**
     * All message-sending hooks do nothing, matching the hidden input bar.
     */
    @Override
    protected void sendInfoMessage(int messageType, String displayText, String valueInfo, String code) {

    }

    @Override
    protected void sendCommand(float fontSize, String message, FriendModel receiver) {

    }

    @Override
    protected void sendMessage(float fontSize, String message) {

    }

    @Override
    protected void sendEmptyMessage() {

    }

    @Override
    protected void sendStickerMessage(String sticker) {

    }

    /**
     * Search works on adapter positions: the adapter works out the matching rows for the keyword
     * and the search bar steps through those positions.
     */
    @Override
    protected SearchCallback defineSearchCallBack() {
        return new SearchCallback() {
            @Override
            public void onSearchCleared() {
                // SearchBar를 클리어한 경우에 대한 처리. 메시지의 검색 키워드 및 위치 초기화
                ttEditTextController.clearText();
                adapter.setSearchKeyword("");
                adapter.setSearchPosition(-1);
                adapter.notifyDataSetChanged();
                // Closing the search puts the normal header and title wrapper back.
                searchView.setVisibility(View.GONE);
                nativeHeaderLayout.setVisibility(View.VISIBLE);
                wrapperText.setVisibility(View.VISIBLE);
            }

            @Override
            public void onItemSelected(int i) {
                // i is an index into the list of matching rows. The view scrolls three rows above
                // the match so it is not stuck to the top edge: a match at row 10 scrolls to 7,
                // and a match at row 2 scrolls to 2.
                if (i > -1) {
                    ArrayList<Integer> searchPositionList = adapter.getSearchPositionList();
                    if (searchPositionList.size() > i) {
                        searchView.reSetPositionArray(searchPositionList);

                        adapter.setSearchPosition(i);
                        adapter.notifyDataSetChanged();
                        if (searchPositionList.get(i) - 3 <= 0) // 검색 위치가 3 이하이면 그 위치로, 아니면 3칸 위로 이동
                            recyclerView.smoothScrollToPosition(searchPositionList.get(i));
                        else
                            recyclerView.smoothScrollToPosition(searchPositionList.get(i) - 3);
                    } else {
                        // If i is past the end, the position list is fetched again and pushed to
                        // the search bar, and the bound is checked once more before the no-result
                        // message is shown.
                        searchPositionList = adapter.getSearchPositionList();
                        searchView.reSetPositionArray(searchPositionList);
                        if (searchPositionList.size() > i) {
                            adapter.setSearchPosition(i);
                            adapter.notifyDataSetChanged();
                            if (searchPositionList.get(i) - 3 <= 0) // 검색 위치가 3 이하이면 그 위치로, 아니면 3칸 위로 이동
                                recyclerView.smoothScrollToPosition(searchPositionList.get(i));
                            else
                                recyclerView.smoothScrollToPosition(searchPositionList.get(i) - 3);
                        } else {
                            dialogController.showConfirmMessage(getString(R.string.msg_search_chat_no_search_title_2));
                        }
                    }
                } else {
                    dialogController.showConfirmMessage(getString(R.string.msg_search_chat_no_search_title_2));
                }
            }

            // The position is reset to -1 before the new keyword is set, so no stale match index
            // survives the query change.
            @Override
            public void onQueryChanged(CharSequence query) {
                adapter.setSearchPosition(-1);
                adapter.setSearchKeyword(query.toString());
                ArrayList<Integer> searchPositionList = adapter.getSearchPositionList();
                if (adapter.getSearchPositionList().size() < 1) {
                    // With no matches, confirming the dialog clears both the search text and the
                    // adapter keyword, so no highlights remain.
                    dialogController.showConfirmDialog(null, getString(R.string.msg_search_chat_no_search_title_2), getString(R.string.confirm), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            searchView.setInitSearchEditText();
                            adapter.setSearchKeyword("");
                            adapter.notifyDataSetChanged();
                            dialog.dismiss();
                        }
                    });
                } else {
                    // With matches, the search bar gets all positions and the list jumps to the
                    // first one.
                    searchView.setPositionArray(searchPositionList);
                    recyclerView.smoothScrollToPosition(searchPositionList.get(0));
                    adapter.notifyDataSetChanged();
                    hideKeyboard();
                }
            }

            // Unlike onItemSelected, this scrolls straight to the match row with no three-row
            // offset.
            @Override
            public void onPageChanged(int position) {
                if (position > -1) {
                    ArrayList<Integer> searchPositionList = adapter.getSearchPositionList();
                    if (searchPositionList.size() > position) {
                        adapter.setSearchPosition(position);
                        adapter.notifyDataSetChanged();
                        recyclerView.smoothScrollToPosition(searchPositionList.get(position));
                    } else {
                        dialogController.showConfirmMessage(getString(R.string.msg_search_chat_no_search_title_2));
                    }

                } else {
                    dialogController.showConfirmMessage(getString(R.string.msg_search_chat_no_search_title_2));
                }
            }
        };
    }

    @Override
    public void onMessageEvent(String action, BaseMessage baseMessage) {

    }

    /**
     * Dispatches a returned page result by TARGET_PAGE. Seven class names are routed to the
     * matching fragment held by HandMainActivity. CLEAR and DATA_REQUEST update this list, and
     * anything else is checked as a forward result.
     */
    @Override
    public void restoreState(Bundle data) {

        if ("TotalMenuMessengerNoticeFragment".equals(data.getString("TARGET_PAGE"))) {
            ((HandMainActivity) getActivity2()).getNoticeFragment().restoreState(data);
        } else if ("TotalMenuMessengerBusyShopFragment".equals(data.getString("TARGET_PAGE"))) {
            ((HandMainActivity) getActivity2()).getBusyShopFragment().restoreState(data);
        } else if ("TotalMenuMessengerDecreeNotiFragment".equals(data.getString("TARGET_PAGE"))) {
            ((HandMainActivity) getActivity2()).getDecreeNoticeFragment().restoreState(data);
        } else if ("TotalMenuMessengerWiseNetNotiFragment".equals(data.getString("TARGET_PAGE"))) {
            ((HandMainActivity) getActivity2()).getWiseNetNotiFragment().restoreState(data);
        } else if ("TotalMenuMessengerLoanManagementNotiFragment".equals(data.getString("TARGET_PAGE"))) {
            ((HandMainActivity) getActivity2()).getLoanManagementNotiFragment().restoreState(data);
        } else if ("TotalMenuMessengerWorkNotiFragment".equals(data.getString("TARGET_PAGE"))) {
            ((HandMainActivity) getActivity2()).getWorkNotiFragment().restoreState(data);
        } else if ("TotalMenuMessengerItsmNotiFragment".equals(data.getString("TARGET_PAGE"))) {
            ((HandMainActivity) getActivity2()).getItsmNotiFragment().restoreState(data);
        } else {
            // Result of a deletion sent by onMessageDismissed. itemIndex is the adapter position
            // and must be a decimal string.
            if ("CLEAR".equals(data.getString("TARGET_PAGE"))) {
                int position = Integer.parseInt(data.getString("itemIndex"));
                ArrayList<ChatBotModel> dataList = adapter.getList();
                int dataSize = dataList.size();

                // The row counts as last when it is the final row or when every row after it has
                // content type 4. For example, with 5 rows and position 2, it counts as last when
                // rows 3 and 4 are both type 4.
                if (position >= 0 && position < dataSize) {
                    boolean isLastItem = false;
                    if (position == dataSize - 1) {
                        isLastItem = true;
                    } else {
                        boolean areNotificationsForRemaining = true;
                        for (int i = position + 1; i < dataSize; i++) {
                            if (dataList.get(i).getItemContentType() != 4) {
                                areNotificationsForRemaining = false;
                                break;
                            }
                        }

                        if (areNotificationsForRemaining) {
                            isLastItem = true;
                        }
                    }

                    // The preview becomes the pushMsg of the nearest earlier row whose type is not
                    // 4. If there is none, an empty preview is stored.
                    if (isLastItem) {
                        String lastMessage = "";
                        for (int i = position - 1; i >= 0; i--) {
                            ChatBotModel model = dataList.get(i);
                            if (model.getItemContentType() != 4) {
                                lastMessage = ((ChatBotResMessage) model.getBaseMessage()).pushMsg;
                                break;
                            }
                        }

                        // Updates the channel list entry for channelUrl so its preview shows the
                        // message that is now newest.
                        ChannelDatabase.getInstance().updateChannelData(getContext(), null, channelUrl, lastMessage);

                        // Finds the same earlier row again to rewrite the stored noticeData
                        // record. If no earlier row exists, the cast on a null model throws and
                        // the catch drops this channel's record instead.
                        try {
                            ChatBotModel lastModel = null;

                            for (int i = position - 1; i >= 0; i--) {
                                ChatBotModel model = dataList.get(i);
                                if (model.getItemContentType() != 4) {
                                    lastModel = model;
                                    break;
                                }
                            }

                            ChatBotResMessage message = (ChatBotResMessage) lastModel.getBaseMessage();

                            // Same page-id to record-name table as deleteNoticeData(Context). If
                            // newPageId is none of these, nothing is written.
                            String recordName = "";
                            if (newPageId.equals("C061400")) {
                                recordName = "notiInfo";
                            } else if (newPageId.equals("C061480")) {
                                recordName = "cnfsStoreNotiInfo";
                            } else if (newPageId.equals("C061482")) {
                                recordName = "lworNotiAlarmInfo";
                            } else if (newPageId.equals("C061486")) {
                                recordName = "wiseNetNotiInfo";
                            } else if (newPageId.equals("C101212")) {
                                recordName = "lnbzMgNotiInfo";
                            } else if (newPageId.equals("C103307")) {
                                recordName = "workNotiInfo";
                            } else if (newPageId.equals("C103303")) {
                                recordName = "itsmNotiInfo";
                            }

                            if (!TextUtils.isEmpty(recordName)) {
                                deleteNoticeData(attachedContext, recordName, message.pushMsg, message.rspTime, newPageId);
                            }
                        } catch (Exception e) {
                            deleteNoticeData(attachedContext);
                        }
                    }

                    // The row is removed only after the checks above, which depend on the original
                    // size and indexes.
                    dataList.remove(position);
                    adapter.notifyDataSetChanged();
                }

                // Bounds are checked separately because the parallel list is trimmed even when the
                // adapter index was out of range.
                if (position >= 0 && position < viewTypePushInfoList.size()) {
                    viewTypePushInfoList.remove(position);
                }

            } else if ("DATA_REQUEST".equals(data.getString("TARGET_PAGE"))) {
                try {
                    // First-page load. The response is read from the application's shared response
                    // slot at msg.servicedata, and the marketing-push flag and paging cursor are
                    // taken from it.
                    if (data.getString("IS_NEW_PAGE", "N").equals("Y")) {

                        if (data.getBoolean("has_response")) {
                            JSONObject responseJson = getActivity2().getCommonApplication().getResponseData();
                            LogHelper.logDebugWithTag(TAG, "response: " + responseJson);

                            JSONObject servicedataObj = JsonHelper.getNestedObjectByDotPath(responseJson, "msg.servicedata");

                            String marketingPushRecvYn = servicedataObj.optString("marketingPushRecvYn");
                            getActivity2().getCommonApplication().setMarketingPushRecvYn(marketingPushRecvYn);

                            nextYn = servicedataObj.optString("nextYn");
                            nextIdx = servicedataObj.optString("nextIdx");

                            JSONArray notiDataArr = servicedataObj.optJSONArray("notiList");

                            // Rebuilt from empty because this is a fresh first page.
                            this.viewTypePushInfoList.clear();

                            // Walks notiList backwards and inserts each item at the head, so the
                            // final order matches the server order. For [a, b, c], c is added
                            // first, then b above it, then a, giving a, b, c.
                            for (int i = notiDataArr.length() - 1; i >= 0; i--) {
                                JSONObject notiDataObj = notiDataArr.optJSONObject(i);
                                JSONObject servicedata = notiDataObj.optJSONObject("noti");
                                String pushId = notiDataObj.optString("pushId");
                                String pushMc = notiDataObj.optString("pushMc");
                                String pushLc = notiDataObj.optString("pushLc");

                                ViewTypePushInfo tempPushInfo = new ViewTypePushInfo(pushId, pushMc, pushLc);

                                // Wraps the item as {"msg":{"servicedata":noti}}. The first
                                // constructor argument is the adapter's current row count, and the
                                // time comes from rspTime through getDate, which gives 0 when the
                                // stamp is absent.
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("servicedata", servicedata);

                                JSONObject msgObj = new JSONObject();
                                msgObj.put("msg", jsonObject);

                                ChatBotResMessage message = new ChatBotResMessage(adapter.getItemCount(), getDate(servicedata.optString("rspTime")), msgObj);

                                // A deep copy made by string round-trip, so changing bWideFg to
                                // "0" and removing bottomText from the first mainArray entry
                                // leaves the servicedata inside msgObj untouched.
                                String rawStr = servicedata.toString();
                                JSONObject rawMsgObj = new JSONObject(rawStr);

                                if (rawMsgObj.has("bWideFg")) {
                                    rawMsgObj.remove("bWideFg");
                                    rawMsgObj.put("bWideFg", "0");
                                }

                                if (rawMsgObj.has("mainArray")) {
                                    JSONArray jArr = rawMsgObj.optJSONArray("mainArray");
                                    JSONObject contentObject = jArr.optJSONObject(0);
                                    if (contentObject.has("bottomText")) {
                                        contentObject.remove("bottomText");
                                    }
                                }

                                message.rawNotiMsgStr = rawMsgObj.toString();

                                // pushMsg takes msgCtnt of the first mainArray entry. CLEAR later
                                // uses it as the channel preview and as the stored notiMsg.
                                if (servicedata.has("mainArray")) {
                                    JSONArray mainArr = servicedata.optJSONArray("mainArray");
                                    JSONObject contentObj = mainArr.optJSONObject(0);
                                    if (contentObj.has("msgCtnt")) {
                                        message.pushMsg = contentObj.optString("msgCtnt");
                                    }
                                }

                                // addMessageHead reports whether a date-header row was added along
                                // with the message. The parallel list mirrors that with an empty
                                // entry in front of the item. Otherwise the item goes to index 1,
                                // just below the top row, or to 0 when the list is empty; for [H,
                                // x] a same-date item gives [H, new, x].
                                boolean addDate = adapter.addMessageHead(message);

                                if (addDate) {
                                    this.viewTypePushInfoList.add(0, tempPushInfo);
                                    this.viewTypePushInfoList.add(0, new ViewTypePushInfo());
                                } else {
                                    this.viewTypePushInfoList.add(this.viewTypePushInfoList.size() > 0 ? 1 : 0, tempPushInfo);
                                }
                            }

                            adapter.notifyDataSetChanged();
                            recyclerView.scrollToPosition(adapter.getItemCount() - 1);
                        }

                    } else if (data.getString("IS_NEW_PAGE", "N").equals("P")) {

                        if (data.getBoolean("has_response")) {
                            JSONObject responseJson = getActivity2().getCommonApplication().getResponseData();
                            LogHelper.logDebugWithTag(TAG, "response: " + responseJson);

                            JSONObject servicedataObj = JsonHelper.getNestedObjectByDotPath(responseJson, "msg.servicedata");

                            String marketingPushRecvYn = servicedataObj.optString("marketingPushRecvYn");
                            getActivity2().getCommonApplication().setMarketingPushRecvYn(marketingPushRecvYn);

                            nextYn = servicedataObj.optString("nextYn");
                            nextIdx = servicedataObj.optString("nextIdx");

                            JSONArray notiDataArr = servicedataObj.optJSONArray("notiList");

                            int i = notiDataArr.length() - 1;
                            JSONObject notiDataObj = notiDataArr.optJSONObject(i);

                            JSONObject servicedata = notiDataObj.optJSONObject("noti");
                            String pushId = notiDataObj.optString("pushId");
                            String pushMc = notiDataObj.optString("pushMc");
                            String pushLc = notiDataObj.optString("pushLc");

                            ViewTypePushInfo tempPushInfo = new ViewTypePushInfo(pushId, pushMc, pushLc);

                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("servicedata", servicedata);

                            JSONObject msgObj = new JSONObject();
                            msgObj.put("msg", jsonObject);

                            ChatBotResMessage message = new ChatBotResMessage(adapter.getItemCount(), getDate(servicedata.optString("rspTime")), msgObj);

                            String rawStr = servicedata.toString();
                            JSONObject rawMsgObj = new JSONObject(rawStr);

                            if (rawMsgObj.has("bWideFg")) {
                                rawMsgObj.remove("bWideFg");
                                rawMsgObj.put("bWideFg", "0");
                            }
                            if (rawMsgObj.has("mainArray")) {
                                JSONArray jArr = rawMsgObj.optJSONArray("mainArray");
                                JSONObject contentObject = jArr.optJSONObject(0);
                                if (contentObject.has("bottomText")) {
                                    contentObject.remove("bottomText");
                                }
                            }
                            message.rawNotiMsgStr = rawMsgObj.toString();

                            if (servicedata.has("mainArray")) {
                                JSONArray mainArr = servicedata.optJSONArray("mainArray");
                                JSONObject contentObj = mainArr.optJSONObject(0);
                                if (contentObj.has("msgCtnt")) {
                                    message.pushMsg = contentObj.optString("msgCtnt");
                                }
                            }

                            // addMessage appends at the bottom, so a new date header goes in
                            // before the item in the parallel list.
                            boolean addDate = adapter.addMessage(message);
                            if (addDate) {
                                this.viewTypePushInfoList.add(new ViewTypePushInfo());
                                this.viewTypePushInfoList.add(tempPushInfo);
                            } else {
                                this.viewTypePushInfoList.add(tempPushInfo);
                            }

                        }

                        // Runs even without a response: it scrolls to the bottom, cancels this
                        // channel's system notification and resets the stored channel marker.
                        adapter.notifyDataSetChanged();
                        recyclerView.scrollToPosition(adapter.getItemCount() - 1);

                        if (notiId == 1 || notiId == 2 || notiId == 4 || notiId == 5 || notiId == 6 || notiId == 7 || notiId == 8) { // noti || busy || itsm || decree || wiseNet || lnbzMane || work
                            NotificationManager notificationManager = (NotificationManager) getContext().getSystemService(Context.NOTIFICATION_SERVICE);
                            notificationManager.cancel(notiId);

                            MessengerPrefs.getInstance().setStringWithSuffix(mContext, channelType, "");
                        }

                    } else {
                        // Older page from load-more. Items are inserted at the head the same way
                        // as on the first page, and the marketing flag is left unchanged.
                        if (data.getBoolean("has_response")) {
                            JSONObject responseJson = getActivity2().getCommonApplication().getResponseData();
                            JSONObject servicedataObj = JsonHelper.getNestedObjectByDotPath(responseJson, "msg.servicedata");

                            nextYn = servicedataObj.optString("nextYn");
                            nextIdx = servicedataObj.optString("nextIdx");

                            JSONArray notiDataArr = servicedataObj.optJSONArray("notiList");

                            int count = notiDataArr.length();

                            for (int i = count - 1; i >= 0; i--) {
                                JSONObject notiDataObj = notiDataArr.optJSONObject(i);
                                JSONObject servicedata = notiDataObj.optJSONObject("noti");
                                String pushId = notiDataObj.optString("pushId");
                                String pushMc = notiDataObj.optString("pushMc");
                                String pushLc = notiDataObj.optString("pushLc");

                                ViewTypePushInfo tempPushInfo = new ViewTypePushInfo(pushId, pushMc, pushLc);

                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("servicedata", servicedata);

                                JSONObject msgObj = new JSONObject();
                                msgObj.put("msg", jsonObject);

                                ChatBotResMessage message = new ChatBotResMessage(adapter.getItemCount(), getDate(servicedata.optString("rspTime")), msgObj);

                                String rawStr = servicedata.toString();
                                JSONObject rawMsgObj = new JSONObject(rawStr);

                                if (rawMsgObj.has("bWideFg")) {
                                    rawMsgObj.remove("bWideFg");
                                    rawMsgObj.put("bWideFg", "0");
                                }

                                if (rawMsgObj.has("mainArray")) {
                                    JSONArray jArr = rawMsgObj.optJSONArray("mainArray");
                                    JSONObject contentObject = jArr.optJSONObject(0);
                                    if (contentObject.has("bottomText")) {
                                        contentObject.remove("bottomText");
                                    }
                                }

                                message.rawNotiMsgStr = rawMsgObj.toString();

                                if (servicedata.has("mainArray")) {
                                    JSONArray mainArr = servicedata.optJSONArray("mainArray");
                                    JSONObject contentObj = mainArr.optJSONObject(0);
                                    if (contentObj.has("msgCtnt")) {
                                        message.pushMsg = contentObj.optString("msgCtnt");
                                    }
                                }

                                boolean addDate = adapter.addMessageHead(message);

                                if (addDate) {
                                    this.viewTypePushInfoList.add(0, tempPushInfo);
                                    this.viewTypePushInfoList.add(0, new ViewTypePushInfo());
                                } else {
                                    this.viewTypePushInfoList.add(this.viewTypePushInfoList.size() > 0 ? 1 : 0, tempPushInfo);
                                }
                            }

                            adapter.notifyDataSetChanged();
                            // Scrolls to count + 1, just past the prepended rows, so the view
                            // stays near the rows shown before the load instead of jumping to the
                            // top. Date headers make this offset approximate.
                            recyclerView.scrollToPosition(count + 1);
                        }
                    }
                } catch (Exception e) {
                    LogHelper.logError(TAG, e.getMessage(), e);
                }
            } else {

                // Forward-result branch: without a pending forward or a non-empty result string
                // there is nothing to match.
                if (TextUtils.isEmpty(secureSendMoneyPageId)) return;

                if (TextUtils.isEmpty(MessengerNavigator.getResultString(data))) return;

                try {
                    if (data.getBoolean("has_response")) {

                        JSONObject response = getActivity2().getCommonApplication().getResponseData();

                        // Only a result whose page id matches the pending forward, ignoring case,
                        // is handled.
                        if (MessengerNavigator.getResultString(data).equalsIgnoreCase(secureSendMoneyPageId)) {
                            LogHelper.logDebug("SecureSendMoneyPageId: " + secureSendMoneyPageId);
                            ChatBotResMessage message = new ChatBotResMessage(response);

                            LogHelper.logDebug("Noti Response: " + message.rawNotiMsgStr);

                            // Cleared before dispatch so a repeated result for the same page is
                            // ignored.
                            secureSendMoneyPageId = null;

                            CommonActivity actionHost = getActivity2();
                            // Without both auto-notification fields, the message is handed on at
                            // once. Otherwise the user first confirms sending to that single talk
                            // id, and the message is handed on after the dialog reports, whatever
                            // the success flag.
                            if (TextUtils.isEmpty(message.rawAutoNotiMsgStr) || TextUtils.isEmpty(message.recvTalkIdForAutoNoti)) {
                                ((HandMainActivity) actionHost).handleChatBotMessage(message, selNotiMenuIndex, true);
                            } else {
                                List<String> list = new ArrayList<>();
                                list.add(message.recvTalkIdForAutoNoti);

                                ((HandMainActivity) actionHost).showSelectionDialog(list, message.pushMsg, message.rawAutoNotiMsgStr, false, new StateListener() {
                                    @Override
                                    public void onChanged(boolean success) {
                                        ((HandMainActivity) actionHost).handleChatBotMessage(message, selNotiMenuIndex, true);
                                    }
                                }, false);
                            }
                        }
                    }


                } catch (Exception e) {
                    LogHelper.logError(TAG, e.getMessage(), e);
                }

            }
        }
    }

    /**
     * When the base class will not pop, the screen opens page C061985 with an auth check and
     * reports the pop as handled.
     */
    @Override
    public boolean canPop(FragmentManager fragmentManager) {
        boolean ret = super.canPop(fragmentManager);

        if (!ret) {
            getActivity2().startPageWithAuthCheck("C061985", null, null, null);
            ret = true;
        }

        return ret;
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Turns off the host's progress mode if it is still on. Failures are only printed.
            if (getActivity2().isProgressMode()) getActivity2().setProgressMode(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Empties the visible list. It does nothing if called before setChatAdapter has built the
     * adapter.
     */
    public void initDataFromCache() {
        if (adapter == null) return;
        adapter.clear();
        adapter.notifyDataSetChanged();
    }

    /**
     * Drops this channel's whole record from the stored noticeData JSON. If the stored text is
     * empty or unparsable, noticeData stays null, the remove throws inside the try, and nothing is
     * written back.
     */
    private void deleteNoticeData(Context context) {
        String object = PreferenceStore.getInstance(CommonApplication.getAppContext()).getString("noticeData");

        JSONObject noticeData = null;

        if (!TextUtils.isEmpty(object)) {
            try {
                noticeData = new JSONObject(object);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        try {
            String recName = null;
            if (newPageId.equals("C061400")) {
                recName = "notiInfo";
            } else if (newPageId.equals("C061480")) {
                recName = "cnfsStoreNotiInfo";
            } else if (newPageId.equals("C061482")) {
                recName = "lworNotiAlarmInfo";
            } else if (newPageId.equals("C061486")) {
                recName = "wiseNetNotiInfo";
            } else if (newPageId.equals("C101212")) {
                recName = "lnbzMgNotiInfo";
            } else if (newPageId.equals("C103307")) {
                recName = "workNotiInfo";
            } else if (newPageId.equals("C103303")) {
                recName = "itsmNotiInfo";
            }

            noticeData.remove(recName);

            PreferenceStore.getInstance(CommonApplication.getAppContext()).putString("noticeData", noticeData.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Replaces this channel's record with the given message marked as read (notiMsgReadYn "Y"). A
     * missing or unparsable store starts from an empty object, so the record is always written
     * unless JSON building fails.
     */
    private void deleteNoticeData(Context context, String recordName, String pushMsg, String rspTime, String pageId) {
        String noticeDataString = PreferenceStore.getInstance(CommonApplication.getAppContext()).getString("noticeData");

        JSONObject noticeData = null;

        if (!TextUtils.isEmpty(noticeDataString)) {
            try {
                noticeData = new JSONObject(noticeDataString);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        try {
            JSONObject notiInfo = new JSONObject();
            notiInfo.put("notiMsgRecvYms", rspTime);
            notiInfo.put("notiMsg", pushMsg);
            notiInfo.put("notiMsgReadYn", "Y");
            notiInfo.put("notiAction", pageId);

            if (noticeData == null)
                noticeData = new JSONObject();

            noticeData.put(recordName, notiInfo);

            PreferenceStore.getInstance(CommonApplication.getAppContext()).putString("noticeData", noticeData.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The two button callbacks and the main-button callback all funnel into
     * handleResponseMessageButton, and only when the action type is non-empty. The row position is
     * not used.
     */
    @Override
    public void onButtonSelected(int position, ChatBotBaseMessage baseMessage, ChatBotResMessage.BtnArrayContents item) {
        if (item != null && !TextUtils.isEmpty(item.btnActType)) {
            handleResponseMessageButton(baseMessage, item.btnActType, item.btnCtnt);
        }
    }

    @Override
    public void onButtonAction(int position, ChatBotBaseMessage baseMessage, ChatBotResMessage.BtnArrayContents item) {
        if (item != null && !TextUtils.isEmpty(item.btnActType)) {
            handleResponseMessageButton(baseMessage, item.btnActType, item.btnCtnt);
        }
    }

    @Override
    public void onMainButtonSelected(int position, ChatBotBaseMessage baseMessage, ChatBotResMessage.MainBtnArrayContents item) {
        if (item != null && !TextUtils.isEmpty(item.mainBtnActType)) {
            handleResponseMessageButton(baseMessage, item.mainBtnActType, item.mainBtnCtnt);
        }
    }

    /**
     * Asks for confirmation and then sends a delete request for this row to pageId. The request
     * carries the row's pushId and pushLc from the parallel list at the same position, and
     * itemIndex with TARGET_PAGE CLEAR lets restoreState remove the row when the response arrives.
     */
    @Override
    public void onMessageDismissed(int position) {
        dialogController.showDialog(getString(R.string.noti_clear_msg), getString(R.string.cancel), getString(R.string.confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

                Bundle data = new Bundle();
                data.putString("delType", "1");
                data.putString("delTargetCd", delTargetCd);
                data.putString("QAction", "807425");

                ViewTypePushInfo pushInfo = viewTypePushInfoList.get(position);

                data.putString("pushId", pushInfo.getPushId());
                data.putString("pushLc", pushInfo.getPushLc());

                data.putString("itemIndex", "" + position);
                data.putString("TARGET_PAGE", "CLEAR");
                data.putString("kbPin", FriendListManager.getInstance().getMyUser().getMberID());
                getActivity2().updatePage(pageId, UrlParamUtil.bundleToQuery(data), data);
            }
        });
    }

    /**
     * Action type "D", ignoring case, opens the send menu and uses the button content as the
     * message URL. Every other type goes to the base action handler with an empty last argument.
     */
    private void handleResponseMessageButton(ChatBotBaseMessage baseMessage, String actType, String actContent) {
        if (actType.equalsIgnoreCase("D")) {// send noti
            showSendNotificationMenuDialog(actContent, true);
        } else {
            handleActionButton(actType, actContent, baseMessage, "");
        }
    }

    /**
     * Builds the send menu for a message URL. sendUserNm is appended unencoded. rcvLiivID in the
     * original URL decides whether the in-app chat and friend options appear, and the company
     * option also needs a company user or policy B.
     */
    public void showSendNotificationMenuDialog(String messageUrl, boolean isCopyMsg) {
        String sendUserName = PreferenceStore.getInstance(getActivity()).getString("USER_NAME");
        final String sendUrl = messageUrl + "&sendUserNm=" + sendUserName;
        String rcvLiivId = Uri.parse(messageUrl).getQueryParameter("rcvLiivID");

        boolean showCompany = false;

        if (FriendListManager.getInstance().isCompanyUser() || MessengerPrefs.getInstance().isNotiPolicyB(getContext())) {
            showCompany = true;
        }

        final boolean isShowCompany = showCompany;

        reset();

        List<MenuItemModel> menuModels = new ArrayList<>();
        if (!TextUtils.isEmpty(rcvLiivId)) {
            menuModels.add(new MenuItemModel(getString(R.string.select_in_chat_room), R.drawable.btn_talk_nor));
            menuModels.add(new MenuItemModel(getString(R.string.select_in_friends), R.drawable.btn_friend_nor));

            if (isShowCompany) {
                menuModels.add(new MenuItemModel(getString(R.string.select_in_company), R.drawable.btn_company_nor));
            }
        }

        menuModels.add(new MenuItemModel(getString(R.string.send_to_kakatalk), R.drawable.btn_kakao_nor));
        menuModels.add(new MenuItemModel(getString(R.string.send_to_sms), R.drawable.btn_sms_nor));

        // Menu positions are remapped onto the fixed five-item layout. Without rcvLiivID the menu
        // has only KakaoTalk and SMS, so 0 becomes 3 and 1 becomes 4. With rcvLiivID but no
        // company option, 2 becomes 3 and 3 becomes 4.
        MenuItemListDialogBuilder dialog = new MenuItemListDialogBuilder(this, isCopyMsg, menuModels, new ItemCallback() {
            @Override
            public void onItemSelected(int position, ItemModel item) {
                if (TextUtils.isEmpty(sendUrl)) {
                    if (position >= 0) {
                        LogHelper.logDebug(getString(R.string.not_receive_need_data));
                    }
                } else {
                    if (position >= 0) {

                        if (TextUtils.isEmpty(rcvLiivId)) {
                            position = position + 3;
                        } else {
                            if (!isShowCompany && position >= 2) {
                                position = position + 1;
                            }
                        }

                        Uri uri;
                        int sendMethod = 1;
                        // Each case records the URL's page parameter as the pending forward and
                        // the chosen index. sendMethod is 1 for the in-app options, 2 for
                        // KakaoTalk and 3 for SMS.
                        switch (position) {
                            case 0: // 채팅방에서 선택하여 보내기.
                                uri = Uri.parse(sendUrl);
                                secureSendMoneyPageId = uri.getQueryParameter("page");
                                selNotiMenuIndex = 0;
                                break;
                            case 1: // 친구에서 선택하여 보내기.
                                uri = Uri.parse(sendUrl);
                                secureSendMoneyPageId = uri.getQueryParameter("page");
                                selNotiMenuIndex = 1;
                                break;
                            case 2: // 회사분들께 메시지 보내기.
                            {
                                // Reached when policy B shows the company option to a non-company
                                // user. Confirming the dialog opens page C062204, and no forward
                                // request is sent.
                                if (!FriendListManager.getInstance().isCompanyUser()) {
                                    getActivity2().showDialog(getString(R.string.msg_note_company_alert_dialog), getString(R.string.cancel), getString(R.string.confirm),
                                            new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();

                                                }
                                            },
                                            new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                    onBundleEvent("C062204", new Bundle());
                                                }
                                            });

                                    reset();
                                    return;
                                }
                                uri = Uri.parse(sendUrl);
                                secureSendMoneyPageId = uri.getQueryParameter("page");
                                selNotiMenuIndex = 2;
                                break;
                            }
                            // KakaoTalk sends its request inside the case and returns. The other
                            // options send it after the switch.
                            case 3: // 카카오톡으로 보내기.
                                uri = Uri.parse(sendUrl);
                                secureSendMoneyPageId = uri.getQueryParameter("page");
                                selNotiMenuIndex = 3;
                                sendMethod = 2;
                                requestSendMoneyQuery(uri, sendMethod);
                                reset();
                                return;
                            case 4: // sms로 보내기.
                                uri = Uri.parse(sendUrl);
                                secureSendMoneyPageId = uri.getQueryParameter("page");
                                selNotiMenuIndex = 4;
                                sendMethod = 3;
                                break;
                            default:
                                reset();
                                return;
                        }

                        requestSendMoneyQuery(uri, sendMethod);
                    }
                }
                reset();
            }
        });

        applyBuilderCancelable(dialog, false);
    }

    /**
     * Rebuilds the query from the URL's decoded parameters joined with "&" and adds sendMethod.
     * For example, ?page=P&a=1 with method 2 gives "page=P&a=1&sendMethod=2". The local pageId
     * shadows the field and is the URL's page parameter.
     */
    public void requestSendMoneyQuery(Uri uri, int sendMethod) {
        String pageId = uri.getQueryParameter("page");
        String url = "";

        for (String key : uri.getQueryParameterNames()) {
            if (!TextUtils.isEmpty(url)) {
                url += "&";
            }

            url += key + "=" + uri.getQueryParameter(key);
        }

        if (sendMethod >= 0) {
            url += "&sendMethod=" + sendMethod;
        }

        ((HandMainActivity) getActivity2()).setPendingExtra(ChatNotiFragment.class.getSimpleName());

        MessengerNavigator.openScreenB(getActivity2(), pageId, url);
    }

    /**
     * Asks for the newest push with IS_NEW_PAGE "P", so restoreState appends one row and cancels
     * this channel's system notification.
     */
    public void updatePageNotiPush() {
        Bundle data = new Bundle();
        data.putString("TARGET_PAGE", "DATA_REQUEST");
        data.putString("kbPin", FriendListManager.getInstance().getMyUser().getMberID());
        data.putString("IS_NEW_PAGE", "P");

        getActivity2().updatePageWithLoading(pageId, null, UrlParamUtil.bundleToQuery(data), data);
    }
}
