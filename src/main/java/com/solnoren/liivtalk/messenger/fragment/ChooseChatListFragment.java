/*
 * Lets the user pick chat channels from a searchable list and then delivers something to them:
 * shared text, links, images or videos, an app-link message, or a JSON request that carries the
 * chosen channel URLs. initProcess builds the adapter and reads the mode flags, then setData
 * either fills the list and the ItemSearcher at once or starts a connection check, after which
 * onSendBirdConnected and onSendBirdUserInfoUpdated fill it. Item taps arrive in onSelected, which
 * keeps selectGroups in step with the adapter's checked items. Tapping tvSubText goes through a
 * storage permission request and then to noteMessageSend, onSendAppLink or onSend, and the send
 * helpers finish by resetting through apiController.
 */
package com.solnoren.liivtalk.messenger.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.base.application.CommonApplication;
import com.solnoren.liivtalk.messenger.adapter.ChooseChatListAdapter;
import com.solnoren.liivtalk.messenger.adapter.base.IItemSelectedListener;
import com.solnoren.liivtalk.messenger.fragment.base.MsgNativePageFragmentBase;
import com.solnoren.liivtalk.messenger.manager.SendbirdFileManager;
import com.solnoren.liivtalk.messenger.manager.SendbirdManager;
import com.solnoren.liivtalk.messenger.model.base.ItemInterface;
import com.solnoren.liivtalk.messenger.model.chatmessagedata.ChatMessageData;
import com.solnoren.liivtalk.messenger.model.chatmessagedata.UrlMessageData;
import com.solnoren.liivtalk.messenger.model.messenger.ChannelModel;
import com.solnoren.liivtalk.messenger.model.messenger.FileModel;
import com.solnoren.liivtalk.messenger.model.messenger.UrlPreviewModel;
import com.solnoren.liivtalk.messenger.reactive.bus.Event;
import com.solnoren.liivtalk.view.HandMainActivity;
import com.sendbird.android.FileMessage;
import com.sendbird.android.BaseMessage;
import com.sendbird.android.BaseChannel;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.GroupChannelListQuery;
import com.sendbird.android.SendBirdException;
import com.sendbird.android.UserMessage;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

import unnamed.ChannelDatabase;
import unnamed.CommonUtil;
import unnamed.ContactListListener;
import unnamed.DebugLog;
import unnamed.ItemSearcher;
import unnamed.LogHelper;
import unnamed.SelectionListener;
import unnamed.SimpleTextWatcher;
import unnamed.SizedLabel;
import unnamed.UrlExtractor;

public class ChooseChatListFragment extends MsgNativePageFragmentBase implements IItemSelectedListener {
    /**
     * Bundle key for the flag that makes back navigation and the close button call closeWebView on
     * the hosting HandMainActivity instead of the normal pop or reset.
     */
    public static final String BK_closeWebViewMode = "isCloseWebViewMode";
    public static final String BK_openChat = "open_is_open";

    /**
     * JSON key under which noteMessageSend and onSend put the comma-joined URLs of the selected
     * channels.
     */
    public static final String CHOOSE_CHANNEL_IDS = "channelIds";

    private TextView tvSubText;
    private RecyclerView recyclerView;
    private LinearLayoutManager mLayoutManager;
    private TextView tvSubCountText;
    private EditText etSearch;
    /**
     * Holds the channel list that etSearch filters; it is created once in onCreateView and reports
     * its results to iSearchableCallBack, which replaces the adapter list.
     */
    private ItemSearcher hangleSearchUtil;
    private LinearLayout wrapperNoSearch;
    private ImageButton btnDelete;

    private boolean closeWebViewMode;
    /**
     * Overwritten on each pass of the send loops in onSend with the cached channel for the current
     * selected URL, so after a send it holds only the last channel that was used.
     */
    private GroupChannel mGroupChannel;
    private ChooseChatListAdapter adapter;
    /**
     * Channel left out of the list when not in note mode (see loadChannels); it is read back from
     * the saved bundle in initProcess.
     */
    private String currentChannelURL = null;
    /**
     * One-element holder for the last text the search watcher handled, so an onTextChanged call
     * that repeats the same text does not start a new search.
     */
    private final String[] preInputData = {null};
    /**
     * Note mode: set from the saved bundle key "isNote"; it switches the adapter to single
     * selection, lists only non-open channels and makes tvSubText run noteMessageSend.
     */
    boolean isNote = false;
    boolean isAppLink = false;
    /**
     * Placeholder entry that notifyChatListAdapter puts at the top of the list; its member count
     * of -1 is what marks it there.
     */
    private ChannelModel knockKnock;
    private String appLinkJsonObj; // execliivtalk param
    /**
     * Parsed from appLinkJsonObj in initProcess; onSendAppLink reads its "msg" value as the text
     * to send. It stays null if the parameter is missing or is not valid JSON.
     */
    private JSONObject jsonObject;

    public static final String BK_callBackArrayList = "callBackArrayList";
    public static final String BK_callBackString = "callBackString";
    public static final String BK_currentChannelURL = "current_channel_url";

    /**
     * URLs of the channels the user has ticked, in tap order; it is created on the first selection
     * and cleared whenever the list is reloaded or the checked count drops to zero. The send loops
     * in onSend iterate it rather than the adapter.
     */
    private ArrayList<String> selectGroups = null;
    private String callBackString;
    private ArrayList<String> callBackArrayList;

    /**
     * Static factories that build the argument bundle for this fragment; each overload stores only
     * the keys it names, so any value that is left out falls back to the default used in
     * initProcess.
     */
    public static Bundle makeRequestDataCallBackArrayList(ArrayList<String> callBackArrayList) {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList(BK_callBackArrayList, callBackArrayList);
        return bundle;
    }
    public static Bundle makeRequestDataCallBackString(String callBackString) {
        Bundle bundle = new Bundle();
        bundle.putString(BK_callBackString, callBackString);
        return bundle;
    }

    public static Bundle makeRequestDataCallBackString(String callBackString, String currentChannelURL) {
        Bundle bundle = new Bundle();
        bundle.putString(BK_callBackString, callBackString);
        bundle.putString(BK_currentChannelURL, currentChannelURL);
        return bundle;
    }

    public static Bundle makeRequestDataCallBackString(String callBackString, boolean closeWebViewMode) {
        Bundle bundle = new Bundle();
        bundle.putString(BK_callBackString, callBackString);
        bundle.putBoolean(BK_closeWebViewMode, closeWebViewMode);
        return bundle;
    }

    /**
     * Stores the callback string and the open-chat flag; the currentChannelURL argument is not put
     * in the bundle.
     */
    public static Bundle makeRequestDataCallBackString(String callBackString, boolean openChat, String currentChannelURL) {
        Bundle bundle = new Bundle();
        bundle.putString(BK_callBackString, callBackString);
        bundle.putBoolean(BK_openChat, openChat);
        return bundle;
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
        // Runs the base class's friend-list query check on the restored bundle; nothing here
        // depends on its result.
        boolean result = checkQueryFriendList(savedInstanceState);
        if (result) {
        }
    }

    /**
     * Note-mode send: joins the selected channel URLs with commas and posts them, plus any
     * callback value, as a JSON request. memberCount comes only from the first selected channel,
     * so the 299-member limit is checked against that channel alone; for example, a first pick of
     * 300 members shows the over-member message and no request is sent.
     */
    final void noteMessageSend() {
        StringBuilder ids = new StringBuilder();
        boolean first = true;
        int memberCount = 0;

        for (ChannelModel item : adapter.getList()) {
            if (item.isSelected()) {
                // The first-item flag keeps the leading comma off: picks A and B give "A,B", never
                // ",A,B".
                if (first) {
                    ids.append(item.getChannelUrl());
                    first = false;
                    memberCount = item.getMemberCount();
                } else {
                    ids.append("," + item.getChannelUrl());
                }
            }
        }

        try {

            // An empty selection shows the no-chat-room message, but control still reaches the
            // member check below, where memberCount is still 0.
            if (TextUtils.isEmpty(ids.toString())) {
                showConfirmMessage(getString(R.string.msg_error_create_channel_with_no_chat_room));
            }

            if (memberCount > 299) {
                showConfirmMessage(getString(R.string.msg_error_create_channel_with_over_member));
            }else {
                JSONObject jsonObjectFromChannelsTab = new JSONObject();
                jsonObjectFromChannelsTab.put(CHOOSE_CHANNEL_IDS, ids.toString());

                // A non-empty callback string wins over the list; if both are unset the JSON
                // carries only the channel IDs.
                if (!TextUtils.isEmpty(callBackString)) {
                    jsonObjectFromChannelsTab.put(BK_callBackString, callBackString);
                } else if (callBackArrayList != null) {
                    jsonObjectFromChannelsTab.put(BK_callBackString, callBackArrayList);
                }
                apiController.sendJsonRequest("C056598", jsonObjectFromChannelsTab);

            }
        } catch (JSONException e) {
            DebugLog.logException(e);
            // A JSON failure is logged and the page is reset through apiController instead of
            // sending a partial request.
            apiController.onReset();
        }
    }

    /**
     * Rebuilds the list without a completion callback; used when appending a further page of
     * channels.
     */
    private void notifyChatListAdapter() {
        notifyChatListAdapter(null);
    }

    /**
     * Fills the adapter from the manager's channels, or from ChannelDatabase when the manager has
     * none, clears each item's searched flag, puts the placeholder entry first and then runs the
     * optional listener on completion. loadChannels has already cleared the adapter and added the
     * manager channels, and setList then replaces that content with results.
     */
    private void notifyChatListAdapter(ChatListFragment.ILoadCacheCompleteListener listener) {
        LogHelper.logTiming(CommonApplication.getInstance(), "ChatList notifyChatListAdapter begin : ");
        ArrayList<ChannelModel> results = new ArrayList<>();
        ArrayList<ChannelModel> channels = loadChannels();
        if (channels == null ||  channels.isEmpty()) {
            channels = new ArrayList<>();
            List<GroupChannel> chs = ChannelDatabase.getInstance().getAllChannels(getContext());
            if (chs != null) {
                for (GroupChannel ch : chs) {
                    channels.add(new ChannelModel(ch));
                }
            }
        } else {
            // When the manager returned channels, its static channelMap is set to null; the
            // database fallback path leaves it as it is.
            SendbirdManager.channelMap = null;
        }

        results.clear();

        for (ChannelModel item : channels) {
            item.setIsSearched(false);
            results.add(item);
        }

        // Adds the placeholder only when the first item is not already one (member count -1), so
        // repeated rebuilds do not stack copies; an empty list still gets it.
        if (results.size() == 0 || results.get(0).getMemberCount() != -1) {
            // 톡팩노크 위치 조정
            knockKnock = new ChannelModel("http://knockknock.com", -1, Long.MAX_VALUE, getResources().getString(R.string.msg_chat_list_knock_knock_name),
                    getResources().getString(R.string.msg_chat_list_knock_knock_cover_url));
            results.add(0, knockKnock);
        }
        adapter.setList(results);
        adapter.notifyDataSetChanged();

        recyclerView.setVisibility(View.VISIBLE);
        LogHelper.logTiming(CommonApplication.getInstance(), "ChatList notifyChatListAdapter end : ");
        // The listener runs after the adapter has been updated, so work such as saving the fetched
        // page to the database follows the redraw.
        if (listener != null) {
            listener.onLoadComplete();
        }
    }

    /**
     * Share send: builds the comma-joined selection, then picks a path from the fragment
     * arguments. Text that begins with a link, text with one matching link later on, plain text
     * and shared files are each sent to every channel in selectGroups and return early; only when
     * none of these paths returns does it post the channel IDs as a JSON request, as
     * noteMessageSend does.
     */
    final void onSend() {
        StringBuilder ids = new StringBuilder();
        boolean first = true;

        for (ChannelModel item : adapter.getList()) {
            if (item.isSelected()) {
                if (first) {
                    ids.append(item.getChannelUrl());
                    first = false;
                } else {
                    ids.append("," + item.getChannelUrl());
                }
            }
        }

        try {
            if (TextUtils.isEmpty(ids.toString())) {
                showConfirmMessage(getString(R.string.msg_error_create_channel_with_no_chat_room));
            }else {
                Bundle bundle = getArguments();
                // getArguments is read without a null check, so this path expects the fragment to
                // have been given arguments.
                String text = bundle.getString(Intent.EXTRA_TEXT);
                // Shared text starting with a link is sent as a link preview
                if (!TextUtils.isEmpty(text) && (text.indexOf("http") == 0 || text.indexOf("www.") == 0)) {
                    List<String> extractedUrls = UrlExtractor.extractUrls(text);
                    if (extractedUrls.size() > 0) {
                        if (selectGroups == null) {
                            return;
                        }
                        for (int i = 0; i < selectGroups.size(); i++) {
                            mGroupChannel = sendbirdManager.getCachedChannel(selectGroups.get(i));
                            // Every channel gets the whole text with the first extracted URL as
                            // the preview link.
                            sendMessageWithUrl(text, extractedUrls.get(0), ChatMessageData.DefaultFontSize, mGroupChannel);
                        }
                        return;
                    }
                } else if (!TextUtils.isEmpty(text)) {
                    // indexOf returns 0 only for text that starts with "http", which the branch
                    // above already took, so the check for more than 0 means a link appears later
                    // in the text.
                    int urlStartIndex = text.indexOf("http");
                    if (urlStartIndex > 0) {
                        List<String> extractedUrls = UrlExtractor.extractUrls(text);
                        // The preview is used only when there is exactly one URL and it matches
                        // the extractor's pattern; two links, or one that fails the match, are
                        // sent through the plain-text path below.
                        if (extractedUrls.size() == 1 && UrlExtractor.containsPatternMatch(extractedUrls.get(0))) {
                            if (selectGroups == null) {
                                return;
                            }
                            for (int i = 0; i < selectGroups.size(); i++) {
                                mGroupChannel = sendbirdManager.getCachedChannel(selectGroups.get(i));
                                sendMessageWithUrl(text, extractedUrls.get(0), ChatMessageData.DefaultFontSize, mGroupChannel);
                            }
                            return;
                        }
                    }
                    if (selectGroups != null) {
                        // An "originalUrl" argument turns the plain-text send into a link message
                        // with that URL as the preview target.
                        String originalUrl = bundle.getString("originalUrl");
                        for (int i = 0; i < selectGroups.size(); i++) {
                            mGroupChannel = sendbirdManager.getCachedChannel(selectGroups.get(i));
                            if (TextUtils.isEmpty(originalUrl)) {
                                sendMessage(text, ChatMessageData.DefaultFontSize, mGroupChannel);
                            } else {
                                sendMessageWithUrl(text, originalUrl, ChatMessageData.DefaultFontSize, mGroupChannel);
                            }
                        }
                        // With no channels picked, control goes on to the JSON request instead of
                        // returning.
                        if (!selectGroups.isEmpty()){
                            return;
                        }
                    }
                } else if (bundle.containsKey(Intent.EXTRA_STREAM)) {
                    // The "action" argument tells a single shared file (a FileModel) apart from a
                    // list of them; the EXTRA_STREAM value is cast to match, so it must hold those
                    // model types.
                    if (TextUtils.equals(Intent.ACTION_SEND, bundle.getString("action"))) {
                        Serializable serializable = bundle.getSerializable(Intent.EXTRA_STREAM);
                        FileModel fileModel = (FileModel) serializable;
                        if (selectGroups == null) {
                            return;
                        }
                        for (int i = 0; i < selectGroups.size(); i++) {
                            mGroupChannel = sendbirdManager.getCachedChannel(selectGroups.get(i));
                            sendMessageWithMedia(fileModel, mGroupChannel);
                        }
                    } else if (TextUtils.equals(Intent.ACTION_SEND_MULTIPLE, bundle.getString("action"))) {
                        ArrayList<FileModel> list = (ArrayList<FileModel>) bundle.get(Intent.EXTRA_STREAM);
                        if (selectGroups == null) {
                            return;
                        }
                        for (int i = 0; i < selectGroups.size(); i++) {
                            mGroupChannel = sendbirdManager.getCachedChannel(selectGroups.get(i));
                            sendMessageWithMediaList(list, mGroupChannel);
                        }
                    }
                    // Any bundle carrying EXTRA_STREAM ends here, even when the action is neither
                    // of the two send actions.
                    return;
                }

                JSONObject jsonObjectFromChannelsTab = new JSONObject();
                jsonObjectFromChannelsTab.put(CHOOSE_CHANNEL_IDS, ids.toString());

                if (!TextUtils.isEmpty(callBackString)) {
                    jsonObjectFromChannelsTab.put(BK_callBackString, callBackString);
                } else if (callBackArrayList != null) {
                    jsonObjectFromChannelsTab.put(BK_callBackString, callBackArrayList);
                }
                apiController.sendJsonRequest("C056598", jsonObjectFromChannelsTab);
            }
        } catch (JSONException e) {
            DebugLog.logException(e);
            apiController.onReset();
        }
    }

    /**
     * App-link send: takes the first selected channel only, loads it asynchronously and posts the
     * "msg" text with appLinkJsonObj as message data; once it is sent, it raises a bundle event
     * with the channel URL built by ChatUserFragment.makeRequestData.
     */
    final void onSendAppLink() {
        String id = null;

        for (ChannelModel item : adapter.getList()) {
            if (item.isSelected()) {
                id = item.getChannelUrl();
                break;
            }
        }

        SendbirdManager.getInstance().getChannelAsync(id, new GroupChannel.GroupChannelGetHandler() {
            @Override
            public void onResult(GroupChannel groupChannel, SendBirdException e) {
                // A failed channel lookup ends the flow silently, and nothing is shown to the
                // user.
                if (e != null) {
                    return;
                } else {
                    SendbirdManager.getInstance().sendUserMessage(
                            groupChannel,
                            jsonObject.optString("msg"),
                            appLinkJsonObj,
                            "LIIVTALK",
                            new BaseChannel.SendUserMessageHandler() {
                        @Override
                        public void onSent(UserMessage userMessage, SendBirdException e) {
                            if (e != null) {
                                DebugLog.logInfo("Send User Message fail. " + e.getCode() + " " + e.getMessage());
                                return;
                            }
                            DebugLog.logDebug("Send User Message: " + userMessage.getData());
                            ChooseChatListFragment.this.onBundleEvent("C061997", ChatUserFragment.makeRequestData(userMessage.getChannelUrl()));
                        }
                    });
                }
            }
        });
    }

    /**
     * When the manager is connected and already holds channels, the list and the searcher are
     * filled at once and any earlier selection is dropped; otherwise the base class's connection
     * check is started. In both cases the manager is asked to reload its channel list from the
     * database afterward.
     */
    private void setData() {
        DebugLog.logDebugTagged( "[TIME_TEST]", "ChooseChatListFragment setData isConnection ( " + sendbirdManager.isConnected() + " ) , isEmptyList ( " + sendbirdManager.isChannelListEmpty() + " )");
        if (sendbirdManager.isConnected() && !sendbirdManager.isChannelListEmpty()) {
            ArrayList<ChannelModel> channels = loadChannels();
            adapter.clearSelection();
            if (selectGroups != null) {
                selectGroups.clear();
            }
            // The searcher is fed only a non-empty list, so an empty load leaves its earlier items
            // in place.
            if(channels != null && !channels.isEmpty()){
                hangleSearchUtil.setItems(channels);
            }
            wrapperNoSearch.setVisibility(View.GONE);
        } else {
            checkSendBirdConnection();
        }
        SendbirdManager.getInstance().loadChannelListFromDb();
    }

    @Override
    protected void extraEvent(Event event) {
        Timber.d("setEvents code " + event.getCode());
        switch (event.getCode()) {

            // A push-update event carrying true reloads the channels and clears the selection, the
            // same way as setData; it does nothing until the searcher exists.
            case push_isUpdate:
                if ((boolean) event.getData()) {
                    if (hangleSearchUtil != null) {
                        adapter.clear();
                        ArrayList<ChannelModel> channels  = loadChannels();
                        adapter.clearSelection();
                        if (selectGroups != null) {
                            selectGroups.clear();
                        }
                        if (channels != null && !channels.isEmpty()) {
                            adapter.notifyDataSetChanged();
                            hangleSearchUtil.setItems(channels);
                        }
                        wrapperNoSearch.setVisibility(View.GONE);
                    }
                }
                break;
        }
    }

    /**
     * Any call here, whatever the method name or id, runs the share send path.
     */
    @Override
    public void funcitonSelf(String methodName, String id) {
        onSend();
    }

    /**
     * Builds the adapter and the scroll listener that loads further pages, then restores the
     * callback values and mode flags from the saved bundle. Without a bundle only the callback and
     * close-web-view values are reset; the note and app-link flags keep their field defaults.
     * setSingleMode must run before setData so the first list is shown with the right selection
     * mode.
     */
    @Override
    protected void initProcess(Bundle savedInstanceState) {

        adapter = new ChooseChatListAdapter(getActivity(), this);
        adapter.setResourceId(R.layout.itemview_choose_chat_list);

        mLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(adapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // The variable holds the last visible position, not a count: with 20 items, a
                // scroll state change while position 19 is visible asks for the next page.
                int totalItemCount = mLayoutManager.findLastVisibleItemPosition();
                if (totalItemCount == adapter.getItemCount() -1) {
                    loadNextChannels(true);
                }
            }
        });
        adapter.setiItemSelectedListener(this);

        if (savedInstanceState != null) {
            callBackString = savedInstanceState.getString(BK_callBackString, "");
            callBackArrayList = savedInstanceState.getStringArrayList(BK_callBackArrayList);
            closeWebViewMode = savedInstanceState.getBoolean(BK_closeWebViewMode, false);
            currentChannelURL = savedInstanceState.getString(BK_currentChannelURL, null);
            isNote = savedInstanceState.getBoolean("isNote");
            isAppLink = savedInstanceState.getBoolean("execliivtalk");
            // The "param" value is stored raw for use as message data and also parsed into
            // jsonObject; a parse error leaves jsonObject unchanged.
            appLinkJsonObj = savedInstanceState.getString("param");
            if (appLinkJsonObj != null) {
                try {
                    jsonObject = new JSONObject(appLinkJsonObj);
                } catch (JSONException e) { }
            }
        } else {
            callBackString = null;
            callBackArrayList = null;
            closeWebViewMode = false;
        }
        adapter.setSingleMode(isNote);
        setData();
    }

    /**
     * Fetches channels from the manager; isLoadMore asks for the next page instead of the first. A
     * first-page result rebuilds the list and then saves the fetched channels through
     * ChannelDatabase on the UI thread, while a later page only rebuilds the list.
     */
    private void loadNextChannels(boolean isLoadMore) {
        sendbirdManager.loadChannelList(isLoadMore, new GroupChannelListQuery.GroupChannelListQueryResultHandler() {
            @Override
            public void onResult(List<GroupChannel> list, SendBirdException e) {
                try {
                    if (e != null) {
                        // On error the user sees the manager's error and load-more is enabled
                        // again, so a later scroll can retry.
                        SendbirdManager.showSendBirdError(getContext(), e);
                        adapter.activatationLoadMore();
                        return;
                    }

                    // An empty page changes nothing, which keeps the current list and placeholder
                    // as they are.
                    if (list.size() == 0) {
                        return;
                    }

                    if (!isLoadMore) {
                        notifyChatListAdapter(() -> {
                            getActivity2().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ChannelDatabase.getInstance().upsertChannels(getActivity2(), list);
                                }
                            });
                        });
                        return;
                    } else {
                        notifyChatListAdapter();
                    }
                } catch (Exception ex) {
                }
            }
        });
    }
    /**
     * Clears the adapter, adds the manager's channels to it and returns the same list. Note mode
     * takes the non-open channels, and other modes take every channel except currentChannelURL.
     * Callers use the returned list to feed the searcher or to rebuild it.
     */
    ArrayList<ChannelModel> loadChannels() {
        adapter.clear();
        ArrayList<ChannelModel> channels = null;
        if (isNote) {
            channels = sendbirdManager.getNonOpenChannels();
        } else {
            channels = sendbirdManager.getChannelsExcept(currentChannelURL);
        }
        adapter.addAll(channels);
        return channels;
    }

    @Override
    public boolean canPop(FragmentManager fragmentManager) {
        // In close-web-view mode, back closes the activity's web view and reports that it was
        // handled; the cast expects the host to be a HandMainActivity.
        if (closeWebViewMode) {
            ((HandMainActivity) getContext()).closeWebView();
            return true;
        } else {
            return super.canPop(fragmentManager);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btnCloseBack:
                if (closeWebViewMode) {
                    ((HandMainActivity) getContext()).closeWebView();
                } else {
                    apiController.onReset();
                }
                break;
            case R.id.tvSubText:
                // Sending is gated on the storage read permission: the listener's onCancel runs
                // the send path for the current mode (note, app link, or share), and onSelected
                // shows the permission-denied dialog.
                String[] tempPermission = {Manifest.permission.READ_EXTERNAL_STORAGE};
                apiController.onBatchEvent(259, new SelectionListener() {
                    @Override
                    public void onCancel() {
                        if (isNote) {
                            noteMessageSend();
                        } else if (isAppLink) {
                            onSendAppLink();
                        } else {
                            onSend();
                        }
                    }

                    @Override
                    public void onSelected(String id) {
                        dialogController.showConfirmDialog(null, getActivity().getString(R.string.permission_request_denied), getActivity().getString(R.string.confirm),  (dialogInterface, which) -> {
                            dialogInterface.dismiss();
                        });
                    }
                }, tempPermission);

                break;
            case R.id.btnDelete:
                // Clearing the text triggers the watcher, which hides this button and runs a
                // search for the empty text.
                etSearch.setText("");
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_choose_chat_list, container, false);
        tvSubText = v.findViewById(R.id.tvSubText);
        recyclerView = v.findViewById(R.id.recyclerView);
        tvSubCountText = v.findViewById(R.id.tvSubCountText);
        etSearch = v.findViewById(R.id.etSearch);
        btnDelete = v.findViewById(R.id.btnDelete);
        wrapperNoSearch = v.findViewById(R.id.wrapperNoSearch);
        v.findViewById(R.id.btnCloseBack).setOnClickListener(this);
        v.findViewById(R.id.tvSubText).setOnClickListener(this);
        v.findViewById(R.id.btnDelete).setOnClickListener(this);
        etSearch.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing is ignored while the manager holds no channels, so preInputData is not
                // updated either.
                if (!sendbirdManager.isChannelListEmpty()) {

                    if (s.length() > 0) {
                        btnDelete.setVisibility(View.VISIBLE);
                    } else {
                        btnDelete.setVisibility(View.GONE);
                    }
                    // Comparing with the last handled text skips repeated callbacks that carry the
                    // same text.
                    if (!s.toString().equals(preInputData[0])) {
                        if (hangleSearchUtil != null) {
                            hangleSearchUtil.searchAsync(s.toString());
                        }
                    }
                    preInputData[0] = s.toString();
                }
            }
        });

        // Created only once, so a view that is built again keeps the same searcher and its items.
        if (hangleSearchUtil == null) {
            hangleSearchUtil = new ItemSearcher<>(iSearchableCallBack);
        }

        return v;
    }

    /**
     * Receives search results: null is ignored, an empty result for a non-empty query shows the
     * no-result view, an empty query reloads the full channel list with each item's size reset to
     * 0, 0, and any other result replaces the adapter list. The cast to ChannelModel holds because
     * the searcher is only given ChannelModel lists.
     */
    private ContactListListener iSearchableCallBack = new ContactListListener() {
        @Override
        public void onContactsLoaded(@Nullable List<SizedLabel> channels) {
            if(channels == null){
                return;
            }
            if (channels.size() < 1 && !etSearch.getText().toString().isEmpty()) {
                recyclerView.setVisibility(View.GONE);
                wrapperNoSearch.setVisibility(View.VISIBLE);
            } else {
                recyclerView.setVisibility(View.VISIBLE);
                wrapperNoSearch.setVisibility(View.GONE);
                if (etSearch.getText().toString().isEmpty()) {
                    ArrayList<ChannelModel> filteredChannels = loadChannels();
                    for (ChannelModel channel : filteredChannels) {
                        channel.setSize(0, 0);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    ArrayList<ChannelModel> filteredChannels = new ArrayList<>();
                    for (int i = 0, s = channels.size(); i < s; i++) {
                        filteredChannels.add((ChannelModel) channels.get(i));
                    }
                    adapter.clear();
                    adapter.setList(filteredChannels);
                    adapter.notifyDataSetChanged();
                }
            }
        }
    };

    /**
     * Called after the adapter toggles an item. While at least one item is checked, the counter is
     * shown and the tapped URL is toggled in selectGroups: removed if present, otherwise added.
     * For example, tapping A, B, then A again leaves only B. When nothing is checked, the list is
     * emptied and the send button is disabled.
     */
    @Override
    public void onSelected(ItemInterface item, int position) {
        if (adapter.getCheckedCount() > 0) {
            tvSubCountText.setVisibility(View.VISIBLE);
            tvSubText.setEnabled(true);
            tvSubCountText.setText(String.valueOf(adapter.getCheckedCount()));
            tvSubCountText.setContentDescription(adapter.getCheckedCount() + getResources().getString(R.string.choose_selected_item_dst));
            if (selectGroups == null) {
                selectGroups = new ArrayList<>();
            }
            for (int i = 0; i < selectGroups.size(); i++) {
                if (selectGroups.get(i).equals(((ChannelModel) item).getChannelUrl())) {
                    selectGroups.remove(i);
                    return;
                }
            }
            selectGroups.add(((ChannelModel) item).getChannelUrl());
        } else {
            if (selectGroups != null) {
                selectGroups.clear();
            }
            tvSubCountText.setVisibility(View.GONE);
            tvSubText.setEnabled(false);
        }
    }

    /**
     * A connection failure hides the progress bar, shows the error and leaves this page for home.
     */
    @Override
    protected void onSendBirdConnectFailed(SendBirdException exception) {
        dialogController.hideProgressBar();
        SendbirdManager.showSendBirdError(getActivity2(), exception);
        getActivity2().navigateToHome();
    }

    @Override
    protected void onSendBirdConnected() {
        DebugLog.logDebugTagged( "[TIME_TEST]", "ChooseChatListFragment onSendBirdConnected");
        onSendBirdUserInfoUpdated();
    }

    /**
     * Reloads the channels into the adapter and the searcher and drops any selection, as setData
     * does on its connected path.
     */
    @Override
    protected void onSendBirdUserInfoUpdated() {
        DebugLog.logDebugTagged( "[TIME_TEST]", "ChooseChatListFragment onSendBirdUserInfoUpdated");
        ArrayList<ChannelModel> channels  = loadChannels();
        adapter.clearSelection();
        if (selectGroups != null) {
            selectGroups.clear();
        }
        if(channels != null && !channels.isEmpty()){
            hangleSearchUtil.setItems(channels);
        }
        wrapperNoSearch.setVisibility(View.GONE);
    }

    /**
     * Sends plain text as a "TEXT" message whose JSON data carries the font size; a size of 0 or
     * less leaves the data's default size. On success, the reset and the hiding of the progress
     * bar wait 500 ms on a new Handler.
     */
    public void sendMessage(String message, float fontSize, GroupChannel groupChannel) {
        dialogController.showProgressBar(false);
        ChatMessageData chatMessageData = new ChatMessageData();
        if (fontSize > 0) {
            chatMessageData.setFontSize(fontSize);
        }
        try {
            sendbirdManager.sendUserMessage(groupChannel, message, chatMessageData.toJson(), "TEXT", new BaseChannel.SendUserMessageHandler() {
                @Override
                public void onSent(UserMessage userMessage, SendBirdException e) {
                    if (e != null) {
                        SendbirdManager.showSendBirdError(getContext(), e);
                        return;
                    }
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            apiController.onReset();
                            dialogController.hideProgressBar();
                        }
                    }, 500);
                }
            });
        } catch (Exception e) {
            DebugLog.logDebugTagged(logTag, "___ sendbirdManager.sendUserMessage() " + e.toString());
        }
    }


    /**
     * Sends a single shared file. A video must be within the upload limit and have "mp4" in its
     * path; an image is sent without these checks. A null model shows a fixed-text dialog, and its
     * button opens page "C061985" with the back stack cleared.
     */
    public void sendMessageWithMedia(FileModel fileModel, GroupChannel groupChannel) {
        if (fileModel != null) {
            if (TextUtils.equals("FILE_VIDEO", fileModel.getCustumType())) {
                if (!CommonUtil.isFileWithinLimit(fileModel)) {
                    // The size in the warning is the limit in bytes divided by 1024*1024, in whole
                    // megabytes: a limit of 104857600 bytes shows 100.
                    dialogController.showConfirmDialog(null, getActivity2().getResources().getString(R.string.file_max_size_warning, SendbirdManager.getInstance().getUploadLimit()/(1024*1024)), "확인", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            finishPage();
                        }
                    });
                    return;
                }
                String fileFormat = fileModel.getFilePath();
                // This check is case-sensitive and matches "mp4" anywhere in the path, unlike the
                // lowercase ".mp4" check in sendMessageWithMediaList.
                if ((fileFormat.contains("mp4"))) {
                    SendbirdFileManager.getInstance().sendFileMessage(groupChannel, fileModel, "FILE_VIDEO")
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new MediaSentConsumer(this));
                } else {
                    // Any other video format is rejected with a fixed-text dialog whose button
                    // finishes the page.
                    dialogController.showConfirmDialog(null, "지원이 되지 않는 확장자 입니다.\n파일을 확인해 주세요.", "확인", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            finishPage();
                        }
                    });
                }
            } else if (TextUtils.equals("FILE_IMAGE", fileModel.getCustumType())) {
                SendbirdFileManager.getInstance().sendFileMessage(groupChannel, fileModel, "FILE_IMAGE")
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new MediaPreparedConsumer(this));
            }
        } else {
            dialogController.showConfirmDialog(null, "지원이 되지 않는 확장자 입니다.\n파일을 확인해 주세요.", "확인", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    getActivity2().startPageForClearTop("C061985",null,null,null);
                    dialogInterface.dismiss();
                }
            });
        }
    }

    /**
     * These four handlers ignore the message they receive and only reset the page through
     * apiController; the list variant also logs how many messages were sent.
     */
    void onMediaSent(FileMessage sendBirdFileMessage) {
        apiController.onReset();
    }

    void onMediaPrepared(FileMessage sendBirdFileMessage) {
        apiController.onReset();
    }

    void onMediaListSent(List<BaseMessage> sendBirdFileMessage) {
        Timber.d("sendFileMessages count " + sendBirdFileMessage.size());
        apiController.onReset();
    }

    void onMediaListItemSent(FileMessage sendBirdFileMessage) {
        apiController.onReset();
    }

    /**
     * Splits the shared files into image paths and a single video, keeping the last video if there
     * are several, then sends the images as one list message and the video as its own file
     * message. The two are independent: a rejected video does not undo images that were already
     * sent.
     */
    public void sendMessageWithMediaList(List<FileModel> fileModels, GroupChannel groupChannel) {
        List<String> imagepath = new ArrayList<>();
        FileModel video = null;
        for (FileModel fileModel : fileModels) {
            if (TextUtils.equals("FILE_IMAGE", fileModel.getCustumType())) {
                imagepath.add(fileModel.getFilePath());
            } else if (TextUtils.equals("FILE_VIDEO", fileModel.getCustumType())) {
                video = fileModel;
            }
        }
        if (imagepath.size() > 0) {
            // Up to 9 images are sent together; 10 or more show a fixed-text dialog whose button
            // finishes the page.
            if (imagepath.size() < 10) {
                SendbirdFileManager.getInstance().sendFilelistMessage(groupChannel, "FILE_IMAGE", imagepath)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new MediaListConsumer(this));
            } else {
                dialogController.showConfirmDialog(null, "사진 공유는 10개 까지만 가능합니다.", "확인", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        finishPage();
                    }
                });
            }
        }
        if (video != null) {
            // The video gets the same size limit check as sendMessageWithMedia; if it is too
            // large, the method returns before the format check.
            if (!CommonUtil.isFileWithinLimit(video)) {
                dialogController.showConfirmDialog(null, getActivity2().getResources().getString(R.string.file_max_size_warning, SendbirdManager.getInstance().getUploadLimit()/(1024*1024)), "확인", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        finishPage();
                    }
                });
                return;
            }
            String videoPath = video.getFilePath();
            // The path is lowercased first, so ".MP4" passes as well.
            if ((videoPath.toLowerCase().contains(".mp4"))) {
                SendbirdFileManager.getInstance().sendFileMessage(groupChannel, video, "FILE_VIDEO")
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new MediaListItemConsumer(this));
            } else {
                dialogController.showConfirmDialog(null, "지원이 되지 않는 확장자 입니다.\n파일을 확인해 주세요.", "확인", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        finishPage();
                    }
                });
            }
        }
    }

    /**
     * Fetches a preview for url in a background task, then sends a "URL" message whose data holds
     * the text, the link, the font size and, when a preview came back, its title, image,
     * description and site name. The progress bar appears at once and is hidden 500 ms after a
     * successful send, or right away on error.
     */
    @SuppressLint("StaticFieldLeak")
    public void sendMessageWithUrl(final String message, final String url, final float fontSize, final GroupChannel groupChannel) {
        dialogController.showProgressBar(false);
        new UrlExtractor.UrlPreviewTask() {
            @Override
            protected void onPostExecute(UrlPreviewModel urlPreviewModel) {
                UrlMessageData urlMessageData = new UrlMessageData(message);
                urlMessageData.setLinkUrl(url);
                urlMessageData.setFontSize(fontSize);
                // A null preview still sends the message, carrying only the text, the link and the
                // font size.
                if (urlPreviewModel != null) {
                    urlMessageData.setTitle(urlPreviewModel.getTitle());
                    urlMessageData.setImage(urlPreviewModel.getImageUrl());
                    urlMessageData.setDescription(urlPreviewModel.getDescription());
                    urlMessageData.setSiteName(urlPreviewModel.getSiteName());
                }
                getSendbirdManager().sendUserMessage(groupChannel, message, urlMessageData.toJson(), "URL", new BaseChannel.SendUserMessageHandler() {
                    @Override
                    public void onSent(UserMessage userMessage, SendBirdException e) {
                        if (e != null) {
                            dialogController.hideProgressBar();
                            SendbirdManager.showSendBirdError(getActivity(), e);
                            return;
                        }
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                apiController.onReset();
                                dialogController.hideProgressBar();
                            }
                        }, 500);
                    }
                });
            }
        }.execute(new String[]{url});
    }
}
