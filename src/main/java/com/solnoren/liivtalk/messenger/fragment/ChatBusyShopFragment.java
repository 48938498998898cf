/*
 * Shows a read-only chat screen of busy shop notifications: send, picker and share hooks are left
 * empty, and the bottom layout is hidden. initView builds the adapter and asks the activity for
 * the first page of data. The reply comes back through restoreState, which passes the
 * application's last response to addLists. addLists turns each notification into a
 * BusyShopMessage, prepends it to the adapter and stores the paging cursor nextIdx, which the
 * adapter's load-more callback then reads to request older pages. The search callback moves
 * through the hit positions the adapter computes for the current keyword.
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
import androidx.recyclerview.widget.LinearLayoutManager;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.adapter.ChatMessageAdapter;
import com.solnoren.liivtalk.messenger.adapter.base.IOnLoadMoreCallBack;
import com.solnoren.liivtalk.messenger.fragment.base.ChatBaseFragment;
import com.solnoren.liivtalk.messenger.fragment.totalmenu.TotalMenuMessengerBusyShopFragment;
import com.solnoren.liivtalk.messenger.model.messenger.BusyShopMessage;
import com.solnoren.liivtalk.messenger.model.messenger.FriendModel;
import com.solnoren.liivtalk.messenger.view.NativeHeaderLayout;
import com.solnoren.liivtalk.view.HandMainActivity;
import com.sendbird.android.shadow.com.google.gson.JsonElement;
import com.sendbird.android.shadow.com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.DateFormatUtil;
import unnamed.DebugLog;
import unnamed.FriendListManager;
import unnamed.JsonHelper;
import unnamed.LogHelper;
import unnamed.MessageDataWrapper;
import unnamed.MessengerNavigator;
import unnamed.MessengerPrefs;
import unnamed.SearchCallback;
import unnamed.UrlParamUtil;

public class ChatBusyShopFragment extends ChatBaseFragment {
    private static final String TAG = "ChatBusyShopFragment";
    protected ChatMessageAdapter adapter;
    private MessengerPrefs preferenceManager;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Paging cursor for older notifications; -1 means there is no further page. addLists writes it
     * from each response, and the load-more callback only sends a request while it is 0 or more.
     */
    private int nextIdx = -1;

    public ChatBusyShopFragment() {
    }

    /**
     * Does nothing while adapter is still null, which it is until initView has called
     * setChatAdapter.
     */
    public void clearData() {
        if (adapter != null) {
            adapter.clear();
            adapter.notifyDataSetChanged();
        }
    }

    /* busyshop chat data: prepends the received notifications to the list */
    private void addLists(JSONObject response) {
        if (response == null) {
            return;
        }
        // True when the adapter held nothing before this batch; it only picks the scroll target at
        // the end of the method.
        boolean isInitialLoad = false;
        if (adapter.getList().size() > 0) {
            isInitialLoad = false;
        } else {
            isInitialLoad = true;
        }

        int pos = 0;
        try {
            LogHelper.logDebugWithTag(TAG, "response: " + response);

            // A failure anywhere in this outer try is logged and skips the rest of the batch, but
            // the redraw and scroll after it still run.
            JSONObject body = JsonHelper.getNestedObjectByDotPath(response, "msg.servicedata");

            // Only an exact "Y" keeps a next page; any other value, or a missing key, resets the
            // cursor to -1 and stops further load-more requests. For example, nextYn "Y" with
            // nextIdx 20 makes the next request carry nextIdx=20.
            String nextYn = body.optString("nextYn");
            if ("Y".equals(nextYn)) {
                nextIdx = body.optInt("nextIdx");
            } else {
                nextIdx = -1;
            }

            JSONArray notiList = body.getJSONArray("notiList");
            // The loop walks from the last entry to the first and puts each one at the head, so
            // the array order is kept above the older items. For [a,b,c], c is added, then b in
            // front of it, then a. pos keeps this start value after the loop and is later reused
            // for scrolling; an empty array gives -1, and an exception before this line leaves it
            // at 0.
            pos = notiList.length() - 1 ;

            for(int i = pos ; i >= 0; i--){
                JSONObject notiListObj = notiList.optJSONObject(i);

                JSONObject notiObj = notiListObj.optJSONObject("noti");
                JsonParser parser = new JsonParser();

                JSONObject json = new JSONObject();
                JsonElement elem = null;

                    try {
                        // An empty or unparseable rspTime becomes 0, so the entry is still shown,
                        // with an epoch timestamp, rather than skipped.
                        long ts = this.getDate(notiObj.optString("rspTime"));

                        DateFormatUtil.formatNormalizedDate(ts);

                        // The id is the item count at the moment of insertion; on an empty list,
                        // three entries c, b and a get ids 0, 1 and 2. ts and updated_at share one
                        // value.
                        json.put("msg_id", (long) adapter.getItemCount());
                        json.put("message", notiObj.optString("msgCtnt"));
                        json.put("ts", ts);
                        json.put("updated_at", ts);

                        // The JSON is built with org.json and then parsed again with the Gson
                        // parser because BusyShopMessage is built from a JsonElement.
                        elem = parser.parse(json.toString());
                        BusyShopMessage messageK = new BusyShopMessage(elem);

                        adapter.addMessageHead(new MessageDataWrapper(messageK));
                    } catch (Exception e) {
                        // A failure on one entry, such as a missing "noti" object, drops only that
                        // entry and the loop goes on.
                        continue;
                    }
            }

        } catch (Exception ex) {
            LogHelper.logError(TAG, ex.getMessage(), ex);
        }

        // The whole list is redrawn once per batch. On the first load it jumps to the last item;
        // otherwise it scrolls to pos + 4, for example 10 new entries give pos 9 and position 13,
        // three rows past the first older item at index 10.
        adapter.notifyDataSetChanged();
        if (isInitialLoad == true){
            recyclerView.scrollToPosition(adapter.getItemCount() - 1);
        } else {
            recyclerView.scrollToPosition(pos + 4);
        }

    }

    /**
     * Parses the fixed pattern yyyyMMddHHmmss in the device's default time zone and locale, and
     * returns epoch milliseconds. Returns 0 for null, empty or unparseable text.
     */
    private long getDate(String dateText){
        long result = 0;
        if(!TextUtils.isEmpty(dateText)) {
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");

            try {
                Date date = format.parse(dateText);
                result = date.getTime();
            } catch (Exception e) {

            }
        }
        return result;
    }

    /**
     * None of the three suggestion sources is supplied for this screen.
     */
    @Override
    protected ArrayList<String> defineSharpDataSource() {
        return null;
    }

    @Override
    protected ArrayList<String> defineAtDataSource() {
        return null;
    }

    @Override
    protected ArrayList<String> definePriceDataSource() {
        return null;
    }

    /**
     * Empty, like the send, picker and share hooks below; this screen only shows received
     * notifications.
     */
    @Override
    protected void sendEmptyMessage() {

    }

    @Override
    protected SearchCallback defineSearchCallBack(){
        return new SearchCallback() {
            @Override
            public void onQueryChanged(final CharSequence charSequence) {
                // Clears the current hit, then sets the keyword before reading the hit positions
                // for it. With no hits, a dialog opens whose confirm button clears the search text
                // and keyword and redraws the list.
                adapter.setSearchPosition(-1);
                adapter.setSearchKeyword(charSequence.toString());
                ArrayList<Integer> positionList = adapter.getSearchPositionList();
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

                // The hit list is handed to the search bar, and the view scrolls to the first hit.
                searchView.setPositionArray(positionList);
                recyclerView.smoothScrollToPosition(positionList.get(0));
                adapter.notifyDataSetChanged();
                hideKeyboard();
            }

            @Override
            public void onItemSelected(int index) {
                // A negative index, or one still out of range after the hit list is read a second
                // time, shows the no-result message.
                if (index > -1) {
                    ArrayList<Integer> positionList = adapter.getSearchPositionList();
                    if (positionList.size() > index) {
                        searchView.reSetPositionArray(positionList);
                        adapter.setSearchPosition(index);
                        adapter.notifyDataSetChanged();
                        int itmPosition = 0;
                        // Scrolls three rows above the hit so context shows above it, unless that
                        // would reach 0 or below: hit 10 scrolls to 7, hit 2 scrolls to 2.
                        if ((positionList.get(index) - 3) <= 0) {
                            itmPosition = positionList.get(index);
                        } else {
                            itmPosition = positionList.get(index) - 3;
                        }
                        recyclerView.smoothScrollToPosition(itmPosition);
                    } else {
                        // The retry reads the adapter's list again and resets the search bar with
                        // it before checking the index once more.
                        positionList = adapter.getSearchPositionList();
                        searchView.reSetPositionArray(positionList);
                        if (positionList.size() > index) {
                            adapter.setSearchPosition(index);
                            adapter.notifyDataSetChanged();
                            int itmPosition = 0;
                            if ((positionList.get(index) - 3) <= 0) {
                                itmPosition = positionList.get(index);
                            } else {
                                itmPosition = positionList.get(index) - 3;
                            }
                            recyclerView.smoothScrollToPosition(itmPosition);
                        } else {
                            dialogController.showConfirmMessage(getString(R.string.msg_search_chat_no_search_title_2));
                        }
                    }
                } else {
                    dialogController.showConfirmMessage(getString(R.string.msg_search_chat_no_search_title_2));
                }
            }

            @Override
            public void onPageChanged(int index) {
                // Works like onItemSelected, but scrolls exactly to the hit and leaves the search
                // bar's position array unchanged.
                if (index > -1) {
                    ArrayList<Integer> positionList = adapter.getSearchPositionList();
                    if (positionList.size() > index) {
                        adapter.setSearchPosition(index);
                        adapter.notifyDataSetChanged();
                        recyclerView.smoothScrollToPosition(positionList.get(index));
                    } else {
                        positionList = adapter.getSearchPositionList();
                        if (positionList.size() > index) {
                            adapter.setSearchPosition(index);
                            adapter.notifyDataSetChanged();
                            recyclerView.smoothScrollToPosition(positionList.get(index));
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
                // Clears text, keyword and selected hit, then hides the search bar and shows the
                // header and wrapperText again.
                ttEditTextController.clearText();
                adapter.setSearchKeyword("");
                adapter.setSearchPosition(-1);
                adapter.notifyDataSetChanged();
                searchView.setVisibility(View.GONE);
                nativeHeaderLayout.setVisibility(View.VISIBLE);
                wrapperText.setVisibility(View.VISIBLE);
            }
        };
    }

    @Override
    protected void chooseChatListForShareResult(String action, JSONObject result) {

    }

    @Override
    protected void filePickerResult(String action, JSONObject result) {

    }

    @Override
    protected void imagePickerResult(String action, JSONObject result) {

    }

    @Override
    protected void chatAlbumResult(String action, JSONObject result) {

    }

    @Override
    protected void chooseFriendListForShareResult(String action, JSONObject result) {

    }

    @Override
    protected void chatGroupSettingResult(String action, JSONObject result) {

    }

    @Override
    protected void phoneContactChooseResult(int requestCode, Intent data) {

    }

    @Override
    protected void imageCaptureResult(int resultCode, Intent data) {

    }

    @Override
    protected void handleCameraCapture(Bitmap bitmap) {

    }

    @Override
    protected void handleLocalFileResult(String path) {

    }

    @Override
    protected void handleGoogleDriveResult(String path) {

    }


    @Override
    protected void sendCommand(float fontSize, String message, FriendModel receiver) {

    }

    @Override
    protected void sendInfoMessage(int messageType, String displayText, String valueInfo, String code) {

    }

    @Override
    protected void sendMessage(float fontSize, String message) {

    }

    @Override
    protected void sendStickerMessage(String sticker) {

    }

    @Override
    protected boolean useAuthMatchOnSingle() {
        return true;
    }

    private void setChatAdapter() {
        // Needs recyclerView to exist, so it runs from initView after super.initView.
        adapter = new ChatMessageAdapter(mContext, this);
        adapter.setStickerAnim(false);
        adapter.setOnLoadMoreFooter(false);
        adapter.activatationLoadMore();
        adapter.setActHeaderMore();

        // The callback ignores nextMsgId and pages only by nextIdx; when nextIdx is -1 it sends
        // nothing.
        adapter.setOnLoadMoreCallBack(new IOnLoadMoreCallBack() {
            @Override
            public void onLoadMore(int nextMsgId) {
                if (ChatBusyShopFragment.this.nextIdx >= 0) {
                    String mberID = FriendListManager.getInstance().getMyUser().getMberID();
                    // With nextIdx 20 the query is "nextIdx=20&kbPin=" followed by the member id.
                    String query = String.format("nextIdx=%d&kbPin=%s", ChatBusyShopFragment.this.nextIdx, mberID);

                    ChatBusyShopFragment.this.getActivity2().updatePageWithLoading("C056529", query, null, new Bundle());
                }
            }
        });
        linearLayoutManager = makeLinearLayoutManagerVertical();
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(null);
        recyclerView.setClipToPadding(false);
    }

    @Override
    protected void doResume() {
        super.doResume();
    }

    @Override
    protected void initProcess(Bundle parseInfo) {
        preferenceManager = MessengerPrefs.getInstance();
        super.initProcess(parseInfo);

        // Cancels the status-bar notification posted with id 2.
        NotificationManager notificationManager = (NotificationManager) getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(2);

        // The channel URL from the arguments is shared with the menu fragment.
        channelUrl = parseInfo.getString("BK_channelUrl");
        TotalMenuMessengerBusyShopFragment.setChannelUrl(this, channelUrl);

        // Clears BUSY_NOTI and this channel's chat badge, and lowers the overall push badge by one
        // only when it is positive, so 3 becomes 2 and 0 stays 0.
        int sdbBadgeCount = MessengerPrefs.getInstance().getPushBadgeSb(attachedContext);
        MessengerPrefs.getInstance().setStringWithSuffix(getContext(), "BUSY_NOTI", "");
        MessengerPrefs.getInstance().putBadgeCount(mContext, "chat", channelUrl, 0);
        if (sdbBadgeCount > 0) {
            MessengerPrefs.getInstance().setPushBadgeSb(mContext, sdbBadgeCount - 1);
        }

        checkSendBirdConnection();
        nativeHeaderLayout.setActionDelegate(new NativeHeaderLayout.INativeHeaderActionDelegate() {
            @Override
            public void onActionMove(String moveType, String patm, String goUrl) {
                // split drops trailing empty strings, so a value made only of commas gives an
                // empty array and is ignored. "prev" or "up" fires the event for the default page;
                // every other value, including "pageID,...", fires the other fixed page.
                String[] ul = moveType.split(",");
                if (ul.length < 1) {
                    return;
                }
                boolean isBack = false;
                String targetPageID = "C061985";
                if ("prev".equals(ul[0]) || "up".equals(ul[0])) {
                    isBack = true;
                } else if ("pageID".equals(ul[0]) && ul.length > 1) {
                    targetPageID = ul[1];
                    isBack = false;
                }
                if (isBack) {
                    apiController.onBundleEvent(targetPageID, null);
                } else {
                    apiController.onBundleEvent("C049436", null);
                }
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        // The bottom layout is hidden, the title is set and the adapter is built before the first
        // request is sent.
        layoutBottom.setVisibility(View.GONE);
        nativeHeaderLayout.updateTitleText(getString(R.string.busy_shop_name));
        setChatAdapter();

        /* request the latest busy shop messages */
        Bundle arrParam = getArguments();
        String curPageID = arrParam.getString("page_id");
        // The first fetch runs only on this page id. TARGET_PAGE "DATA_REQUEST" is the value
        // restoreState checks before it calls addLists.
        if (TextUtils.equals(curPageID, "C061480")){
            Bundle bundle = new Bundle();
            bundle.putString("kbPin", FriendListManager.getInstance().getMyUser().getMberID());
            bundle.putString("TARGET_PAGE", "DATA_REQUEST");
            bundle.putString("IS_NEW_PAGE", "Y");
            // The bundle goes in twice: once turned into a query string, and once as the bundle
            // itself.
            getActivity2().updatePageWithLoading("C056529", null, UrlParamUtil.bundleToQuery(bundle), bundle);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        DebugLog.logInfoTagged(TAG, "onPause");
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public boolean canPop(FragmentManager fragmentManager) {
        // When the base class refuses to pop, a fixed page is opened behind an auth check and true
        // is returned, so the back action counts as handled.
        boolean result = super.canPop(fragmentManager);
        if (result == false){
            getActivity2().startPageWithAuthCheck("C061985", null, null, null);
            result = true;
        }
        return result;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void restoreState(Bundle params) {
        // For an upload result, the error dialog is shown and the last response is added only when
        // showErrorDialog returns true.
        if (MessengerNavigator.isUploadResult(params)){
            boolean errorFlag = MessengerNavigator.showErrorDialog(getActivity2(), params, null);
            if (errorFlag){
                addLists(getActivity2().getCommonApplication().getLastResponse());
            }
        } else {
            // Results for the menu fragment are passed on through the activity, which is cast to
            // HandMainActivity. A data request is added only when has_response is true; both paths
            // read the response last stored on the application object.
            String targetPage = params.getString("TARGET_PAGE");
            if ("TotalMenuMessengerBusyShopFragment".equals(targetPage)) {
                ((HandMainActivity) getActivity2()).getBusyShopFragment().restoreState(params);
            } else if (TextUtils.equals(params.getString("TARGET_PAGE"), "DATA_REQUEST") && params.getBoolean("has_response")) {
                addLists(getActivity2().getCommonApplication().getLastResponse());

            }
        }
    }
}
