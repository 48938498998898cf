/*
 * Shows a read-only, chat-style list of notifications built from server responses and drawn by
 * ChatBotMessageAdapter. initView builds the adapter, and getBundle then fills it from the
 * response the application stored last. Older pages are requested from the adapter's load-more
 * header and come back through restoreState with TARGET_PAGE "DATA_REQUEST". Deleting a row goes
 * through a confirm dialog and a "CLEAR" page request, after which restoreState removes that row.
 * viewTypePushInfoList is read and trimmed by adapter position, so it must change together with
 * the adapter rows.
 */
package com.solnoren.liivtalk.messenger.fragment;

import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.adapter.ChatBotMessageAdapter;
import com.solnoren.liivtalk.messenger.adapter.base.IOnLoadMoreCallBack;
import com.solnoren.liivtalk.messenger.fragment.base.ChatBaseFragment;
import com.solnoren.liivtalk.messenger.fragment.totalmenu.TotalMenuMessengerWiseNetNotiFragment;
import com.solnoren.liivtalk.messenger.model.messenger.ChatBotBaseMessage;
import com.solnoren.liivtalk.messenger.model.messenger.ChatBotModel;
import com.solnoren.liivtalk.messenger.model.messenger.ChatBotResMessage;
import com.solnoren.liivtalk.messenger.model.messenger.FriendModel;
import com.solnoren.liivtalk.messenger.model.messenger.ViewTypePushInfo;
import com.solnoren.liivtalk.messenger.view.NativeHeaderLayout;
import com.solnoren.liivtalk.view.HandMainActivity;
import com.sendbird.android.BaseMessage;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.ChannelDatabase;
import unnamed.ChatBotButtonListener;
import unnamed.FriendListManager;
import unnamed.JsonHelper;
import unnamed.LogHelper;
import unnamed.MessageEventListener;
import unnamed.MessengerPrefs;
import unnamed.SearchCallback;
import unnamed.UrlParamUtil;

public class ChatWiseNetNotiFragment extends ChatBaseFragment implements ChatBotButtonListener, MessageEventListener {
    /**
     * Created in setChatAdapter; getBundle, the load-more path and the search callback all
     * dereference it, so setChatAdapter must run first.
     */
    ChatBotMessageAdapter adapter;
    /**
     * Push metadata read and removed by adapter position in onMessageDismissed and restoreState,
     * including the empty entries added when addMessageHead returns true.
     */
    ArrayList<ViewTypePushInfo> viewTypePushInfoList = new ArrayList<>();
    /**
     * Paging cursor from the latest response, sent back as "nextIdx" when more rows are requested.
     */
    private String nextIdx;
    /**
     * Only "N" stops load-more requests; any other value, including null before the first
     * response, lets them through.
     */
    private String nextYn;
    private static final String TAG = ChatNotiFragment.class.getSimpleName();

    /**
     * The picker, capture, share and send overrides below are empty, because initView hides the
     * bottom input area and none of these flows start from this screen.
     */
    @Override
    protected void imagePickerResult(String arrayKey, JSONObject json) {

    }

    @Override
    protected void filePickerResult(String arrayKey, JSONObject json) {

    }

    @Override
    protected void phoneContactChooseResult(int RESULT_CODE, Intent data) {

    }

    @Override
    protected void sendInfoMessage(int messageType, String displayText, String valueInfo, String code) {

    }

    @Override
    protected void imageCaptureResult(int resultCode, Intent data) {

    }

    @Override
    protected void handleCameraCapture(Bitmap bitmap) {

    }

    @Override
    protected void chooseFriendListForShareResult(String arrayKey, JSONObject json) {

    }

    @Override
    protected void chatGroupSettingResult(String arrayKey, JSONObject json) {

    }

    @Override
    protected void chatAlbumResult(String arrayKey, JSONObject json) {

    }

    @Override
    protected void chooseChatListForShareResult(String arrayKey, JSONObject json) {

    }

    @Override
    protected void handleGoogleDriveResult(String resultFromDialog) {

    }

    @Override
    protected void handleLocalFileResult(String resultFromDialog) {

    }

    /**
     * No @ or # suggestion sources are offered on this screen.
     */
    @Override
    protected ArrayList<?> defineAtDataSource() {
        return null;
    }

    @Override
    protected ArrayList<?> defineSharpDataSource() {
        return null;
    }

    @Override
    protected void sendCommand(float fontSize, String message, FriendModel receiver) {

    }

    @Override
    protected void sendEmptyMessage() {

    }

    @Override
    protected void sendMessage(float fontSize, String message) {

    }

    @Override
    protected void sendStickerMessage(String sticker) {

    }

    @Override
    public void onMessageDismissed(int position) {
        // Cancel only closes the dialog; confirm sends a delete request whose result returns into
        // restoreState under TARGET_PAGE "CLEAR".
        dialogController.showDialog(getString(R.string.noti_clear_msg), getString(R.string.cancel), getString(R.string.confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Bundle bundle = new Bundle();
                bundle.putString("delType", "1");
                bundle.putString("delTargetCd", "04");
                bundle.putString("QAction", "807425");

                // position is the adapter row, so this lookup depends on viewTypePushInfoList
                // staying in step with the adapter.
                ViewTypePushInfo viewTypePushInfo = viewTypePushInfoList.get(position);
                bundle.putString("pushId", viewTypePushInfo.getPushId());
                bundle.putString("pushLc", viewTypePushInfo.getPushLc());
                // Sent back in the result bundle so restoreState knows which row to remove.
                bundle.putString("itemIndex", String.valueOf(position));


                bundle.putString("TARGET_PAGE", "CLEAR");
                bundle.putString("kbPin", FriendListManager.getInstance().getMyUser().getMberID());
                String urlParam = UrlParamUtil.bundleToQuery(bundle);
                getActivity2().updatePage("C061484", urlParam, bundle);

            }
        });
    }

    @Override
    protected SearchCallback defineSearchCallBack() {
        return new SearchCallback() {
            @Override
            public void onItemSelected(int searchIndex) {
                // A negative index means there is no match to show, so only the no-result message
                // appears.
                if (searchIndex > -1) {
                    ArrayList<Integer> currentList = adapter.getSearchPositionList();
                    if (currentList.size() > searchIndex) {
                        searchView.reSetPositionArray(currentList);
                        adapter.setSearchPosition(searchIndex);
                        adapter.notifyDataSetChanged();
                        // Scrolls to three rows before the match unless the match is within the
                        // first three rows. For a match at row 10 the target is row 7; for row 2
                        // the index is -1, so row 2 itself is used.
                        int index = currentList.get(searchIndex) - 3;
                        if (index <= 0) {
                            recyclerView.smoothScrollToPosition(currentList.get(searchIndex));
                        } else {
                            recyclerView.smoothScrollToPosition(currentList.get(searchIndex) - 3);
                        }
                    } else {
                        // The position list is read again and handed to the search view before a
                        // second try; if the index is still out of range, the no-result message is
                        // shown.
                        currentList = adapter.getSearchPositionList();
                        searchView.reSetPositionArray(currentList);
                        if (currentList.size() > searchIndex) {
                            adapter.setSearchPosition(searchIndex);
                            adapter.notifyDataSetChanged();
                            int index = currentList.get(searchIndex) - 3;
                            if (index <= 0) {
                                recyclerView.smoothScrollToPosition(currentList.get(searchIndex));
                            } else {
                                recyclerView.smoothScrollToPosition(currentList.get(searchIndex) - 3);
                            }
                        } else {
                            dialogController.showConfirmMessage(getString(R.string.msg_search_chat_no_search_title_2));
                        }
                    }
                } else {
                    dialogController.showConfirmMessage(getString(R.string.msg_search_chat_no_search_title_2));
                }
            }

            @Override
            public void onSearchCleared() {
                // Drops the keyword and highlight and hides the search bar, bringing back the
                // header and the wrapper text.
                ttEditTextController.clearText();
                adapter.setSearchKeyword("");
                adapter.setSearchPosition(-1);
                adapter.notifyDataSetChanged();
                searchView.setVisibility(View.GONE);
                nativeHeaderLayout.setVisibility(View.VISIBLE);
                wrapperText.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageChanged(int searchIndex) {
                if (searchIndex > -1) {
                    ArrayList<Integer> currentList = adapter.getSearchPositionList();
                    if (currentList.size() > searchIndex) {
                        adapter.setSearchPosition(searchIndex);
                        adapter.notifyDataSetChanged();
                        // Unlike onItemSelected, paging scrolls straight to the match without the
                        // three-row offset.
                        recyclerView.smoothScrollToPosition(currentList.get(searchIndex));
                    } else {
                        dialogController.showConfirmMessage(getString(R.string.msg_search_chat_no_search_title_2));
                    }
                } else {
                    dialogController.showConfirmMessage(getString(R.string.msg_search_chat_no_search_title_2));
                }
            }


            @Override
            public void onQueryChanged(CharSequence query) {
                // The old highlight is reset before the new keyword is set, and the position list
                // is read only afterwards.
                adapter.setSearchPosition(-1);
                adapter.setSearchKeyword(query.toString());
                ArrayList<Integer> currentList = adapter.getSearchPositionList();
                // With no matches, the dialog's button clears the search field and the keyword;
                // nothing is scrolled.
                if (adapter.getSearchPositionList().size() < 1) {
                    dialogController.showConfirmDialog(null, getString(R.string.msg_search_chat_no_search_title_2), getString(R.string.confirm), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            searchView.setInitSearchEditText();
                            adapter.setSearchKeyword("");
                            adapter.notifyDataSetChanged();
                            dialog.dismiss();
                        }
                    });
                    return;
                }
                searchView.setPositionArray(currentList);
                // Jumps to the first match, while the search view keeps the whole list for paging.
                recyclerView.smoothScrollToPosition(currentList.get(0));
                adapter.notifyDataSetChanged();
                hideKeyboard();
            }


        };
    }

    /**
     * Fills the adapter only when the arguments flag that a stored response exists. Any exception
     * is logged, and rows added before it stay in place.
     */
    private void getBundle() {
        try {
            if (getArguments().getBoolean("has_response")) {

                JSONObject response = getActivity2().getCommonApplication().getLastResponse();
                LogHelper.logDebugWithTag(TAG, "response: " + response);

                JSONObject serviceData = JsonHelper.getNestedObjectByDotPath(response, "msg.servicedata");
                // nextYn and nextIdx control the load-more callback set up in setChatAdapter.
                nextYn = serviceData.optString("nextYn");
                nextIdx = serviceData.optString("nextIdx");
                JSONArray jsonArray = serviceData.getJSONArray("notiList");
                int allMsgSize = jsonArray.length();
                // Only the push list is cleared here; existing adapter rows are left as they are.
                viewTypePushInfoList.clear();

                // Walks notiList from its end while each message is added at the head, so the
                // final order matches the array. For [A, B, C], C is added first, then B in front
                // of it, then A, giving A, B, C.
                for (int i = (allMsgSize - 1); i >= 0; i--) {
                    JSONObject notiObject = jsonArray.optJSONObject(i);
                    JSONObject msgObject = notiObject.optJSONObject("noti");

                    String pushId = notiObject.optString("pushId");
                    String pushMc = notiObject.optString("pushMc");
                    String pushLc = notiObject.optString("pushLc");

                    ViewTypePushInfo viewTypePushInfo = new ViewTypePushInfo(pushId, pushMc, pushLc);

                    // Wraps the notification as {"msg": {"servicedata": noti}}, the shape passed
                    // to ChatBotResMessage.
                    JSONObject servicedata = new JSONObject();
                    servicedata.put("servicedata", msgObject);

                    JSONObject msg = new JSONObject();
                    msg.put("msg", servicedata);

                    // The key is the row count before this insert, so each message added in one
                    // pass gets a different key.
                    long key = adapter.getItemCount();
                    long time = getDate(msgObject.optString("rspTime"));

                    ChatBotResMessage resMessage = new ChatBotResMessage(key, time, msg);
                    // rawNotiMsgStr comes from a fresh parse of msgObject's text, not from
                    // msgObject itself.
                    String json = msgObject.toString();
                    JSONObject jsonObject = new JSONObject(json);
                    resMessage.rawNotiMsgStr = jsonObject.toString();

                    // The preview text is the msgCtnt of the first mainArray element; restoreState
                    // reads it when the bottom row is deleted.
                    if (msgObject.has("mainArray")) {
                        JSONArray array = msgObject.optJSONArray("mainArray");
                        JSONObject messageJson = array.optJSONObject(0);
                        if (messageJson.has("msgCtnt")) {
                            resMessage.pushMsg = messageJson.optString("msgCtnt");
                        }
                    }

                    // When addMessageHead returns true, the push entry and then an extra empty
                    // entry go to index 0, so the empty one ends up first.
                    if (adapter.addMessageHead(resMessage)) {
                        viewTypePushInfoList.add(0, viewTypePushInfo);
                        viewTypePushInfoList.add(0, new ViewTypePushInfo());

                    } else {
                        // Index 1 keeps the current first entry at the top; on an empty list index
                        // 0 is the only valid slot.
                        viewTypePushInfoList.add((viewTypePushInfoList.size() > 0 ? 1 : 0), viewTypePushInfo);
                    }
                }
                adapter.notifyDataSetChanged();
                // After the first load the list starts at its bottom row.
                recyclerView.scrollToPosition(adapter.getItemCount() - 1);
            }
        } catch (Exception e) {
            LogHelper.logError(TAG, e.getMessage(), e);
        }
    }

    /**
     * Parses a 14-digit yyyyMMddHHmmss string in the device's default time zone into epoch
     * milliseconds; an empty or unparseable string gives 0.
     */
    private long getDate(String timeStr) {
        long time = 0;
        if (!TextUtils.isEmpty(timeStr)) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
            try {
                Date date = sdf.parse(timeStr);
                time = date.getTime();
            } catch (Exception e) {
            }
        }
        return time;
    }

    private void setChatAdapter() {
        adapter = new ChatBotMessageAdapter(mContext, ChatWiseNetNotiFragment.this, mContext.getString(R.string.wise_net_noti_name));
        // Load-more runs from the header rather than the footer, matching getBundle and
        // restoreState, which insert rows at the head.
        adapter.setOnLoadMoreFooter(false);
        // adapter setting
        adapter.activatationLoadMore();
        adapter.setActHeaderMore();
        adapter.setOnLoadMoreCallBack(new IOnLoadMoreCallBack() {
            @Override
            public void onLoadMore(int itemSize) {
                // The answer arrives through restoreState with TARGET_PAGE "DATA_REQUEST", which
                // adds the page and updates nextYn and nextIdx.
                if (!"N".equals(nextYn)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("nextIdx", nextIdx);
                    bundle.putString("TARGET_PAGE", "DATA_REQUEST");
                    bundle.putString("kbPin", FriendListManager.getInstance().getMyUser().getMberID());
                    getActivity2().updatePageWithLoading("C061484", null, UrlParamUtil.bundleToQuery(bundle), bundle);
                }
            }
        });
        adapter.setChatMessageClickListener(this);
        recyclerView.setLayoutManager(makeLinearLayoutManagerVertical());
        recyclerView.setAdapter(adapter);
        // Item animations are off; every update here goes through notifyDataSetChanged.
        recyclerView.setItemAnimator(null);
        recyclerView.setClipToPadding(false);
    }

    /**
     * Empties the adapter rows once the adapter exists; viewTypePushInfoList is not touched.
     */
    public void initDataFromCache() {
        if (adapter == null) {
            return;
        }
        adapter.clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initView() {
        // setChatAdapter must come before getBundle, which adds rows to the adapter it creates.
        super.initView();
        nativeHeaderLayout.updateTitleText(getString(R.string.wise_net_noti_name));
        layoutBottom.setVisibility(View.GONE);
        setChatAdapter();
        getBundle();
        checkSendBirdConnection();
    }

    @Override
    protected void initProcess(Bundle bundle) {
        super.initProcess(bundle);
        // Cancels the system notification posted under id 5.
        NotificationManager manager = (NotificationManager) getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancel(5);
        // channelUrl comes from the launch bundle and is used later in restoreState to update the
        // channel preview.
        channelUrl = bundle.getString("BK_channelUrl");
        TotalMenuMessengerWiseNetNotiFragment.setChannelUrl(this, channelUrl);
        // Resets the stored "WISE_NOTI" value to an empty string.
        MessengerPrefs.getInstance().setStringWithSuffix(getContext(), "WISE_NOTI", "");
        nativeHeaderLayout.setActionDelegate(new NativeHeaderLayout.INativeHeaderActionDelegate() {
            @Override
            public void onActionMove(String actionId, String data, String prevPage) {
                // String.split drops trailing empty strings, so an actionId made only of commas,
                // such as ",,", yields an empty array and the action is ignored.
                String actionData[] = actionId.split(",");
                if (actionData.length < 1) {
                    return;
                }
                boolean needApiCall = false;
                String pageId = "C061985";

                String actionCode = actionData[0];
                // "prev" and "up" go through apiController to page C061985; every other action,
                // "pageID" included, goes to dispatchAction with the unchanged actionId.
                if ("prev".equals(actionCode) || "up".equals(actionCode)) {
                    needApiCall = true;
                } else if ("pageID".equals((actionCode)) && actionData.length > 1) {
                    pageId = actionData[1];
                }

                if (needApiCall) {
                    apiController.onBundleEvent(pageId, null);
                } else {
                    // do local action
                    getActivity2().dispatchAction(actionId, data, prevPage);
                }
            }
        });
    }

    /**
     * The three button callbacks pass the action type and content to handleActionButton only when
     * an action type is present; a null item or empty type is ignored.
     */
    @Override
    public void onButtonAction(int i, ChatBotBaseMessage chatBotBaseMessage, ChatBotResMessage.BtnArrayContents btnArrayContents) {
        if (btnArrayContents != null && !TextUtils.isEmpty(btnArrayContents.btnActType)) {
            handleActionButton(btnArrayContents.btnActType, btnArrayContents.btnCtnt, chatBotBaseMessage, "");
        }
    }

    @Override
    public void onMessageEvent(String messageEvent, BaseMessage baseMessage) {

    }

    @Override
    public void onButtonSelected(int i, ChatBotBaseMessage chatBotBaseMessage, ChatBotResMessage.BtnArrayContents btnArrayContents) {
        if (btnArrayContents != null && !TextUtils.isEmpty(btnArrayContents.btnActType)) {
            handleActionButton(btnArrayContents.btnActType, btnArrayContents.btnCtnt, chatBotBaseMessage, "");
        }
    }

    @Override
    public void onMainButtonSelected(int i, ChatBotBaseMessage chatBotBaseMessage, ChatBotResMessage.MainBtnArrayContents mainBtnArrayContents) {
        if (mainBtnArrayContents != null && !TextUtils.isEmpty(mainBtnArrayContents.mainBtnActType)) {
            handleActionButton(mainBtnArrayContents.mainBtnActType, mainBtnArrayContents.mainBtnCtnt, chatBotBaseMessage, "");
        }
    }

    @Override
    public boolean canPop(FragmentManager fragmentManager) {
        // When the base class cannot pop, page C061985 is opened instead and the method reports
        // true.
        boolean result = super.canPop(fragmentManager);
        if (!result) {
            getActivity2().startPageWithAuthCheck("C061985", null, null, null);
            result = true;
        }
        return result;
    }

    @Override
    public void restoreState(Bundle bundle) {
        // Bundles for TotalMenuMessengerWiseNetNotiFragment are forwarded to the fragment that
        // HandMainActivity returns.
        if ("TotalMenuMessengerWiseNetNotiFragment".equals(bundle.getString("TARGET_PAGE"))) {
            ((HandMainActivity) getActivity2()).getWiseNetNotiFragment().restoreState(bundle);
        } else if ("CLEAR".equals(bundle.getString("TARGET_PAGE"))) {
            // itemIndex is the adapter position stored by onMessageDismissed; Integer.parseInt
            // throws NumberFormatException for a missing or non-numeric value, and this branch has
            // no try block.
            int position = Integer.parseInt(bundle.getString("itemIndex"));
            ArrayList<ChatBotModel> messageList = adapter.getList();
            if (position >= 0 && position < messageList.size()) {
                // Only deleting the bottom row changes the channel preview. If no row above it
                // qualifies, the preview is set to an empty string.
                if (position == messageList.size() - 1) {
                    String pushMsg = "";

                    // the last remaining non-type-4 item becomes the channel's preview message
                    for (int i = position - 1; i >= 0; i--) {
                        ChatBotModel model = messageList.get(i);
                        if (model.getItemContentType() == 4) {
                            continue;
                        }
                        ChatBotResMessage baseMessage = (ChatBotResMessage) model.getBaseMessage();
                        pushMsg = baseMessage.pushMsg;
                        break;
                    }
                    ChannelDatabase.getInstance().updateChannelData(getContext(), null, channelUrl, pushMsg);
                }
                // The adapter list and the push list are trimmed at the same index so later
                // positions stay aligned.
                messageList.remove(position);
                adapter.notifyDataSetChanged();
            }

            if (position >= 0 && position < viewTypePushInfoList.size()) {
                viewTypePushInfoList.remove(position);
            }
        }
        // A separate if, but TARGET_PAGE holds a single value, so at most one of these branches
        // runs.
        if ("DATA_REQUEST".equals(bundle.getString("TARGET_PAGE"))) {
            try {
                if (bundle.getBoolean("has_response")) {
                    JSONObject response = getActivity2().getCommonApplication().getLastResponse();
                    JSONObject serviceData = JsonHelper.getNestedObjectByDotPath(response, "msg.servicedata");
                    nextYn = serviceData.optString("nextYn");
                    nextIdx = serviceData.optString("nextIdx");
                    JSONArray jsonArray = serviceData.getJSONArray("notiList");
                    int allMsgSize = jsonArray.length();
                    // Same head insertion and ordering as getBundle, except that rawNotiMsgStr and
                    // pushMsg are not filled for these older rows.
                    for (int i = (allMsgSize - 1); i >= 0; i--) {
                        JSONObject notiObject = jsonArray.optJSONObject(i);
                        JSONObject msgObject = notiObject.optJSONObject("noti");

                        String pushId = notiObject.optString("pushId");
                        String pushMc = notiObject.optString("pushMc");
                        String pushLc = notiObject.optString("pushLc");

                        ViewTypePushInfo viewTypePushInfo = new ViewTypePushInfo(pushId, pushMc, pushLc);

                        JSONObject servicedata = new JSONObject();
                        servicedata.put("servicedata", msgObject);

                        JSONObject msg = new JSONObject();
                        msg.put("msg", servicedata);

                        long key = adapter.getItemCount();
                        long time = getDate(msgObject.optString("rspTime"));

                        ChatBotResMessage resMessage = new ChatBotResMessage(key, time, msg);

                        if (!adapter.addMessageHead(resMessage)) {
                            viewTypePushInfoList.add((viewTypePushInfoList.size() > 0 ? 1 : 0), viewTypePushInfo);
                        } else {
                            viewTypePushInfoList.add(0, viewTypePushInfo);
                            viewTypePushInfoList.add(0, new ViewTypePushInfo());
                        }
                    }
                    adapter.notifyDataSetChanged();
                    // Targets the row just past the new page: after a page of 5, row 6 is scrolled
                    // into view.
                    recyclerView.scrollToPosition(allMsgSize + 1);
                }
            } catch (Exception e) {
                LogHelper.logError(TAG, e.getMessage(), e);
            }


        }
    }
}
