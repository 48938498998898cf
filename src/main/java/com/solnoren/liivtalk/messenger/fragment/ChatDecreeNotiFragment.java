/*
 * Shows a list of notices in a chat-style RecyclerView, loads them page by page from server
 * replies, and lets the user search and delete them. initView builds the adapter and, for one page
 * id, sends the first data request. Each reply comes back through restoreState, which reads the
 * activity's last stored response and turns every notice into a ChatBotResMessage added to the
 * adapter. restoreState also keeps viewTypePushInfoList in step with the adapter rows. The nextYn
 * and nextIdx values from each reply drive the adapter's load-more callback. Deleting goes through
 * a confirm dialog and a request tagged CLEAR; the CLEAR reply then removes the row at the same
 * index from both lists.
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
import com.solnoren.liivtalk.messenger.fragment.totalmenu.TotalMenuMessengerDecreeNotiFragment;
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

import unnamed.ChatBotButtonListener;
import unnamed.ChannelDatabase;
import unnamed.FriendListManager;
import unnamed.JsonHelper;
import unnamed.LogHelper;
import unnamed.MessageEventListener;
import unnamed.MessengerPrefs;
import unnamed.SearchCallback;
import unnamed.UrlParamUtil;

public class ChatDecreeNotiFragment extends ChatBaseFragment implements ChatBotButtonListener, MessageEventListener {
    private static final String TAG = ChatNotiFragment.class.getSimpleName();
    /**
     * Created in setChatAdapter from initView. restoreState and the search callback use it without
     * a null check, so they depend on initView having run first.
     */
    ChatBotMessageAdapter adapter;
    /**
     * Holds the pushId, pushMc and pushLc of each loaded notice, ordered as restoreState prepends
     * rows, with a blank ViewTypePushInfo wherever addMessageHead reports a new date.
     * onMessageDismissed and the CLEAR branch index it by adapter position. Example: adding A (new
     * date), then B (same date), then C (new date) gives [blank, C, blank, B, A].
     */
    ArrayList<ViewTypePushInfo> viewTypePushInfoList = new ArrayList<>();
    /**
     * Paging flag from the last reply. "N" stops load-more, while null before the first reply, or
     * any other value, lets the request go out.
     */
    private String nextYn;
    /**
     * Cursor from the last reply, sent back as nextIdx to fetch the following page.
     */
    private String nextIdx;

    /**
     * Sends the first page request only when the page_id argument equals C061482. The IS_NEW_PAGE
     * flag makes restoreState rebuild viewTypePushInfoList and scroll to the newest row. Any
     * exception, such as one caused by missing arguments, is only logged.
     */
    private void getBundle() {
        try {
            String pageID = getArguments().getString("page_id");

            if (TextUtils.equals(pageID, "C061482")) {

                Bundle bundle = new Bundle();
                bundle.putString("kbPin", FriendListManager.getInstance().getMyUser().getMberID());
                bundle.putString("TARGET_PAGE", "DATA_REQUEST");
                bundle.putString("IS_NEW_PAGE", "Y");

                getActivity2().updatePageWithLoading("C058858", null, UrlParamUtil.bundleToQuery(bundle), bundle);
            }
        } catch (Exception e) {
            LogHelper.logError(TAG, e.getMessage(), e);
        }
    }


    /**
     * Parses the string in the device's default time zone into epoch milliseconds. An empty, null
     * or unparsable value gives 0 instead of an error, so a notice with no rspTime gets time 0.
     */
    private long getDate(String date) {
        // 데이터 규격 : yyyyMMddHHmmss

        if (!TextUtils.isEmpty(date)) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
            try {
                Date d = simpleDateFormat.parse(date);
                return d.getTime();
            } catch (Exception e) {
            }
        }
        return 0;
    }

    /**
     * Builds the adapter with load-more on and wires its callback to request the next page. That
     * request carries no IS_NEW_PAGE, so its reply takes the append branch of restoreState.
     */
    private void setChatAdapter() {
        adapter = new ChatBotMessageAdapter(mContext, this, mContext.getString(R.string.decree_noti_name));
        adapter.setOnLoadMoreFooter(false);
        adapter.activatationLoadMore();
        adapter.setActHeaderMore();

        adapter.setOnLoadMoreCallBack(new IOnLoadMoreCallBack() {
            @Override
            public void onLoadMore(int count) {
                // Stops once the server has reported there is no next page. Before any reply,
                // nextYn is null and the request still goes out.
                if ("N".equals(nextYn))
                    return;

                Bundle bundle = new Bundle();
                bundle.putString("nextIdx", nextIdx);
                bundle.putString("TARGET_PAGE", "DATA_REQUEST");
                bundle.putString("kbPin", FriendListManager.getInstance().getMyUser().getMberID());

                getActivity2().updatePageWithLoading("C058858", null, UrlParamUtil.bundleToQuery(bundle), bundle);

            }
        });

        adapter.setChatMessageClickListener(this);

        recyclerView.setLayoutManager(makeLinearLayoutManagerVertical());
        recyclerView.setAdapter(adapter);
        // With no item animator, the full notifyDataSetChanged refreshes used throughout redraw
        // without animation.
        recyclerView.setItemAnimator(null);
        recyclerView.setClipToPadding(false);

    }

    /**
     * Each callback reads the adapter's search position list and highlights and scrolls to one
     * entry of it. The position argument is an index into that list, not an adapter row.
     */
    @Override
    protected SearchCallback defineSearchCallBack() {
        return new SearchCallback() {
            @Override
            public void onSearchCleared() {
                ttEditTextController.clearText();
                adapter.setSearchKeyword("");
                adapter.setSearchPosition(-1);
                adapter.notifyDataSetChanged();
                searchView.setVisibility(View.GONE);
                nativeHeaderLayout.setVisibility(View.VISIBLE);
                wrapperText.setVisibility(View.VISIBLE);
            }

            @Override
            public void onItemSelected(int position) {
                if (position > -1) {
                    ArrayList<Integer> searchArray = adapter.getSearchPositionList();

                    if (searchArray.size() > position) {
                        searchView.reSetPositionArray(searchArray);
                        adapter.setSearchPosition(position);
                        adapter.notifyDataSetChanged();
                        // Scrolls to three rows before the match so rows above it stay in view; a
                        // match at row 3 or lower is scrolled to directly. Example: a match at row
                        // 10 scrolls to 7, and a match at row 2 scrolls to 2.
                        if (searchArray.get(position) - 3 <= 0)
                            recyclerView.smoothScrollToPosition(searchArray.get(position));
                        else
                            recyclerView.smoothScrollToPosition(searchArray.get(position) - 3);


                    } else {
                        // When position is past the list, the list is read again and handed to the
                        // search view, and the scroll is retried once before the no-result message
                        // is shown.
                        searchArray = adapter.getSearchPositionList();
                        searchView.reSetPositionArray(searchArray);
                        if (searchArray.size() > position) {
                            adapter.setSearchPosition(position);
                            adapter.notifyDataSetChanged();
                            if (searchArray.get(position) - 3 <= 0)
                                recyclerView.smoothScrollToPosition(searchArray.get(position));
                            else
                                recyclerView.smoothScrollToPosition(searchArray.get(position) - 3);
                        } else dialogController.showConfirmMessage(getString(R.string.msg_search_chat_no_search_title_2));
                    }
                } else dialogController.showConfirmMessage(getString(R.string.msg_search_chat_no_search_title_2));
            }

            @Override
            public void onPageChanged(int position) {
                if (position > -1) {
                    ArrayList<Integer> searchArray = adapter.getSearchPositionList();

                    if (searchArray.size() > position) {
                        adapter.setSearchPosition(position);
                        adapter.notifyDataSetChanged();
                        // Unlike onItemSelected, scrolls straight to the match with no three-row
                        // offset.
                        recyclerView.smoothScrollToPosition(searchArray.get(position));
                    } else dialogController.showConfirmMessage(getString(R.string.msg_search_chat_no_search_title_2));
                } else dialogController.showConfirmMessage(getString(R.string.msg_search_chat_no_search_title_2));
            }

            @Override
            public void onQueryChanged(CharSequence s) {
                // Clears the highlighted match before applying the new keyword.
                adapter.setSearchPosition(-1);
                adapter.setSearchKeyword(s.toString());
                ArrayList<Integer> searchArray = adapter.getSearchPositionList();
                // With no match, the dialog's confirm button clears the search field and the
                // keyword. Otherwise the positions go to the search view, the list jumps to the
                // first match, and the keyboard is hidden.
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
                } else {
                    searchView.setPositionArray(searchArray);
                    recyclerView.smoothScrollToPosition(searchArray.get(0));
                    adapter.notifyDataSetChanged();
                    hideKeyboard();
                }

            }
        };
    }

    @Override
    protected ArrayList defineAtDataSource() {
        return null;
    }

    @Override
    protected ArrayList defineSharpDataSource() {
        return null;
    }

    /**
     * The result hooks from here down to handleCameraCapture do nothing. initView hides
     * layoutBottom, and sendMessage is empty as well.
     */
    @Override
    protected void imageCaptureResult(int resultCode, Intent data) {

    }

    @Override
    protected void handleLocalFileResult(String result) {

    }

    @Override
    protected void phoneContactChooseResult(int resultCode, Intent data) {

    }

    @Override
    protected void chooseChatListForShareResult(String key, JSONObject data) {

    }

    @Override
    protected void chooseFriendListForShareResult(String key, JSONObject data) {

    }

    @Override
    protected void chatGroupSettingResult(String key, JSONObject data) {

    }

    @Override
    protected void chatAlbumResult(String key, JSONObject data) {

    }

    @Override
    protected void filePickerResult(String key, JSONObject data) {

    }

    @Override
    protected void imagePickerResult(String key, JSONObject data) {
    }

    @Override
    protected void handleGoogleDriveResult(String result) {

    }

    @Override
    protected void handleCameraCapture(Bitmap bitmap) {

    }

    /**
     * Acts on TARGET_PAGE. One value is forwarded to the activity's decree notice fragment, CLEAR
     * removes a deleted row, and DATA_REQUEST loads a page of notices. The CLEAR and DATA_REQUEST
     * checks are not chained with else, but a bundle carries a single TARGET_PAGE, so at most one
     * of them applies.
     */
    @Override
    public void restoreState(Bundle data) {
        if ("TotalMenuMessengerDecreeNotiFragment".equals(data.getString("TARGET_PAGE"))) {
            ((HandMainActivity) getActivity2()).getDecreeNoticeFragment().restoreState(data);
            return;
        }

        if ("CLEAR".equals(data.getString("TARGET_PAGE"))) {
            // itemIndex is the adapter position that onMessageDismissed put into the delete
            // request.
            int position = Integer.parseInt(data.getString("itemIndex"));
            ArrayList<ChatBotModel> list = adapter.getList();

            // The do-while(false) lets an out-of-range index break out before the adapter list is
            // touched. The viewTypePushInfoList removal below it still runs, with its own bounds
            // check.
            do {
                if (!(position >= 0 && position < list.size())) {
                    break;

                }

                // When the removed row is the last one, the channel record is updated with the
                // pushMsg of the nearest earlier row whose content type is not 4, or with an empty
                // string if there is none. Example: with 5 rows and position 4, rows 3, 2, 1 and 0
                // are checked in that order.
                if (position == list.size() - 1) {
                    String notiOrTemplateMessage = "";
                    for (int i = position - 1; i >= 0; i--) {
                        ChatBotModel chatBotModel = list.get(i);
                        if (chatBotModel.getItemContentType() != 4) {
                            notiOrTemplateMessage = ((ChatBotResMessage) chatBotModel.getBaseMessage()).pushMsg;
                            break;
                        }
                    }

                    ChannelDatabase.getInstance().updateChannelData(getContext(), null, channelUrl, notiOrTemplateMessage);
                }

                list.remove(position);
                adapter.notifyDataSetChanged();
            } while (false);

            if (position >= 0 && position < viewTypePushInfoList.size()) {
                viewTypePushInfoList.remove(position);
            }
        }

        if ("DATA_REQUEST".equals(data.getString("TARGET_PAGE"))) {
            try {
                // IS_NEW_PAGE is Y only for the first request from getBundle. Load-more requests
                // omit it and fall back to N.
                String isNewPage = data.getString("IS_NEW_PAGE", "N");
                if (isNewPage.equals("Y")) {
                    String hasReponse = "has_response";
                    // Nothing happens unless the bundle flags a response. The body itself is read
                    // from the application's last stored response.
                    if (data.getBoolean(hasReponse)) {
                        JSONObject response = getActivity2().getCommonApplication().getLastResponse();
                        LogHelper.logDebugWithTag(TAG, "response: " + response);

                        JSONObject serviceData = JsonHelper.getNestedObjectByDotPath(response, "msg.servicedata");
                        nextYn = serviceData.optString("nextYn");
                        nextIdx = serviceData.optString("nextIdx");
                        JSONArray listResponse = serviceData.getJSONArray("notiList");
                        // The info list starts over for the first page.
                        viewTypePushInfoList.clear();
                        // Walks the reply from its last element to its first and adds each one at
                        // the head, so the reply's first element ends up on top. Example: a reply
                        // [X, Y, Z] is added as Z, then Y, then X, and shows as X, Y, Z.
                        for (int i = listResponse.length() - 1; i >= 0; i--) {
                            JSONObject item = listResponse.optJSONObject(i);
                            JSONObject noti = item.optJSONObject("noti");
                            String pushId = item.optString("pushId");
                            String pushMc = item.optString("pushMc");
                            String pushLc = item.optString("pushLc");
                            ViewTypePushInfo viewTypePushInfo = new ViewTypePushInfo(pushId, pushMc, pushLc);
                            // Wraps noti as {"msg":{"servicedata":noti}} before handing it to
                            // ChatBotResMessage.
                            JSONObject serviceDataWrapper = new JSONObject();
                            serviceDataWrapper.put("servicedata", noti);

                            JSONObject msgWrapper = new JSONObject();
                            msgWrapper.put("msg", serviceDataWrapper);

                            // The current item count serves as the message id, so ids grow by one
                            // with each added row. sendAt is 0 when rspTime is missing or
                            // unparsable.
                            long nextSendId = adapter.getItemCount();
                            long nextSendAt = getDate(noti.optString("rspTime"));

                            ChatBotResMessage newItem = new ChatBotResMessage(nextSendId, nextSendAt, msgWrapper);
                            String rawNotiMsgStr = noti.toString();
                            newItem.rawNotiMsgStr = new JSONObject(rawNotiMsgStr).toString();
                            // pushMsg comes from msgCtnt in the first mainArray entry. It is the
                            // value the CLEAR branch later writes to the channel record, and only
                            // this first-page branch sets it.
                            if (noti.has("mainArray")) {
                                JSONObject mainArray = noti.optJSONArray("mainArray").optJSONObject(0);
                                if (mainArray.has("msgCtnt"))
                                    newItem.pushMsg = mainArray.optString("msgCtnt");
                            }

                            // addMessageHead reports whether the row starts a new date. If it
                            // does, the entry and then a blank go in at index 0. If not, the entry
                            // goes in at index 1, right after the leading blank, or at index 0
                            // when the list is empty.
                            boolean isNewDate = adapter.addMessageHead(newItem);

                            if (isNewDate) {
                                viewTypePushInfoList.add(0, viewTypePushInfo);
                                viewTypePushInfoList.add(0, new ViewTypePushInfo());
                            } else {
                                viewTypePushInfoList.add(viewTypePushInfoList.size() > 0 ? 1 : 0, viewTypePushInfo);
                            }
                        }
                        adapter.notifyDataSetChanged();
                        // The first page scrolls to the newest row at the bottom.
                        recyclerView.scrollToPosition(adapter.getItemCount() - 1);
                    }
                } else {
                    // Load-more reply: same parsing, but the info list is kept, and rawNotiMsgStr
                    // and pushMsg are not set.
                    if (data.getBoolean("has_response")) {
                        JSONObject response = JsonHelper.getNestedObjectByDotPath(getActivity2().getCommonApplication().getLastResponse(), "msg.servicedata");
                        nextYn = response.optString("nextYn");
                        nextIdx = response.optString("nextIdx");
                        JSONArray listResponse = response.getJSONArray("notiList");
                        int listLength = listResponse.length();
                        for (int i = listLength - 1; i >= 0; i--) {
                            JSONObject item = listResponse.optJSONObject(i);
                            JSONObject noti = item.optJSONObject("noti");
                            String pushId = item.optString("pushId");
                            String pushMc = item.optString("pushMc");
                            String pushLc = item.optString("pushLc");
                            ViewTypePushInfo viewTypePushInfo = new ViewTypePushInfo(pushId, pushMc, pushLc);
                            JSONObject serviceDataWrapper = new JSONObject();
                            serviceDataWrapper.put("servicedata", noti);
                            JSONObject msgWrapper = new JSONObject();
                            msgWrapper.put("msg", serviceDataWrapper);

                            long nextSendId = adapter.getItemCount();
                            long nextSendAt = getDate(noti.optString("rspTime"));

                            ChatBotResMessage newItem = new ChatBotResMessage(nextSendId, nextSendAt, msgWrapper);

                            boolean isNewDate = adapter.addMessageHead(newItem);
                            if (isNewDate) {
                                viewTypePushInfoList.add(0, viewTypePushInfo);
                                viewTypePushInfoList.add(0, new ViewTypePushInfo());
                            } else {
                                viewTypePushInfoList.add(viewTypePushInfoList.size() > 0 ? 1 : 0, viewTypePushInfo);
                            }
                        }
                        adapter.notifyDataSetChanged();
                        // Scrolls to the reply length plus one. Example: a reply of 10 notices
                        // scrolls to position 11.
                        recyclerView.scrollToPosition(listLength + 1);
                    }
                }
            } catch (Exception e) {
                // A JSON or cast failure is logged, and any rows added before it stay in place.
                LogHelper.logError(TAG, e.getMessage(), e);
            }
        }
    }

    @Override
    public void onButtonSelected(int position, ChatBotBaseMessage baseMessage, ChatBotResMessage.BtnArrayContents selectedButton) {

    }

    @Override
    public void onButtonAction(int position, ChatBotBaseMessage baseMessage, ChatBotResMessage.BtnArrayContents selectedButton) {

    }

    @Override
    public void onMainButtonSelected(int position, ChatBotBaseMessage baseMessage, ChatBotResMessage.MainBtnArrayContents mainBtnArrayContents) {
        // Only a button with a non-empty action type is handled. Its content and the message go to
        // handleActionButton, with an empty last argument.
        if (mainBtnArrayContents != null)
            if (!TextUtils.isEmpty(mainBtnArrayContents.mainBtnActType))
                handleActionButton(mainBtnArrayContents.mainBtnActType, mainBtnArrayContents.mainBtnCtnt, baseMessage, "");
    }

    /**
     * Empties the adapter and redraws it. Does nothing if initView has not built the adapter yet.
     */
    public void initDataFromCache() {
        if (adapter == null) return;
        adapter.clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void sendMessage(float fontSize, String message) {
    }

    @Override
    protected void sendStickerMessage(String sticker) {

    }

    @Override
    protected void sendInfoMessage(int messageType, String displayText, String valueInfo, String code) {

    }

    @Override
    protected void sendEmptyMessage() {

    }

    @Override
    protected void initProcess(Bundle data) {
        // After the base setup, cancels notification id 4, reads the channel url from
        // BK_channelUrl, and registers this fragment and the url with
        // TotalMenuMessengerDecreeNotiFragment.
        super.initProcess(data);
        NotificationManager nMgr = (NotificationManager) getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        nMgr.cancel(4);
        channelUrl = data.getString("BK_channelUrl");
        TotalMenuMessengerDecreeNotiFragment.setChannelUrl(ChatDecreeNotiFragment.this, channelUrl);

        // The stored push badge is read first and lowered by one only when it is positive, so it
        // never goes below 0. The channel's chat badge is set to 0, and the DECREE_NOTI value to
        // an empty string.
        int badgeSb = MessengerPrefs.getInstance().getPushBadgeSb(attachedContext);
        MessengerPrefs.getInstance().setStringWithSuffix(getContext(), "DECREE_NOTI", "");
        MessengerPrefs.getInstance().putBadgeCount(mContext, "chat", channelUrl, 0);
        if (badgeSb > 0)
            MessengerPrefs.getInstance().setPushBadgeSb(mContext, badgeSb - 1);

        nativeHeaderLayout.setActionDelegate(new NativeHeaderLayout.INativeHeaderActionDelegate() {
            @Override
            public void onActionMove(String key, String targetPage, String divCD) {
                // Example: "prev" or "up,x" go to C061985 through onBundleEvent, while "pageID,x"
                // and any other key go to C049436. A key of "," splits to an empty array and does
                // nothing.
                String[] queryKey = key.split(",");
                if (queryKey.length < 1) {
                    return;
                }
                String targetMenuId = "C061985";
                boolean isPrevAction = false;
                if (!"prev".equals(queryKey[0])
                        && !"up".equals(queryKey[0])) {
                    if ("pageID".equals(queryKey[0]) && queryKey.length > 1) {
                        targetMenuId = queryKey[1];
                    }
                } else isPrevAction = true;

                if (isPrevAction) {
                    apiController.onBundleEvent(targetMenuId, null);
                } else {
                    apiController.onBundleEvent("C049436", null);
                }

            }
        });
    }

    @Override
    protected void initView() {
        // Sets the title and hides layoutBottom. It builds the adapter before getBundle sends the
        // first request, so restoreState has an adapter to fill, and then checks the SendBird
        // connection.
        super.initView();

        nativeHeaderLayout.updateTitleText(getString(R.string.decree_noti_name));
        layoutBottom.setVisibility(View.GONE);
        setChatAdapter();
        getBundle();
        checkSendBirdConnection();
    }

    @Override
    protected void sendCommand(float fontSize, String message, FriendModel receiver) {

    }

    @Override
    public void onMessageEvent(String event, BaseMessage message) {
    }

    @Override
    public void onMessageDismissed(int position) {
        // Asks for confirmation. Cancel only closes the dialog; confirm sends a delete request
        // whose itemIndex is this position, so the CLEAR reply in restoreState removes the same
        // row.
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

                bundle.putString("delTargetCd", "03");

                bundle.putString("QAction", "807425");

                // Looks up the row's push ids by adapter position, which relies on
                // viewTypePushInfoList following the adapter's row order.
                ViewTypePushInfo info = viewTypePushInfoList.get(position);
                bundle.putString("pushId", info.getPushId());
                bundle.putString("pushLc", info.getPushLc());
                bundle.putString("itemIndex", position + "");
                bundle.putString("TARGET_PAGE", "CLEAR");
                bundle.putString("kbPin", FriendListManager.getInstance().getMyUser().getMberID());
                getActivity2().updatePage("C058858", UrlParamUtil.bundleToQuery(bundle), bundle);

            }
        });
    }

    @Override
    public boolean canPop(FragmentManager fm) {
        // When the base class cannot pop, opens page C061985 with an auth check and returns true,
        // so back is reported as handled either way.
        boolean result = super.canPop(fm);
        if (!result) {
            getActivity2().startPageWithAuthCheck("C061985", null, null, null);
            result = true;
        }
        return result;
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
