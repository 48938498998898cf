/*
 * Base RecyclerView adapter that shows an optional header row, the items of mList and an optional
 * footer row, choosing a layout for each item's content type from resource ids the caller sets.
 * Binding a row also drives paging: once load-more is activated and a callback is set, binding the
 * last row or the top row asks the callback for another page. It builds one-line channel previews
 * for subclasses and handles drag moves and swipe dismissals through IItemTouchHelperListener. The
 * constructor takes the dialog controller, event listener, friend list manager and Sendbird
 * manager from the ChatScreenContext and shares them with subclasses.
 */
package com.solnoren.liivtalk.messenger.adapter.base;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.base.activity.CommonActivity;
import com.solnoren.liivtalk.messenger.manager.SendbirdManager;
import com.solnoren.liivtalk.messenger.model.base.ItemInterface;
import com.solnoren.liivtalk.messenger.model.messenger.ChannelModel;
import com.solnoren.liivtalk.messenger.model.messenger.ItemModel;
import com.solnoren.liivtalk.messenger.model.messenger.UserModel;
import com.sendbird.android.BaseMessage;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.UserMessage;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ChatEventListener;
import unnamed.ChatScreenContext;
import unnamed.DialogController;
import unnamed.FriendListManager;
import unnamed.MessageCache;
import unnamed.ChatConstants;
import unnamed.ViewHolderCallback;

public class RecyclerViewBaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements IItemTouchHelperListener {

    /**
     * Set by each onBindViewHolder call, together with mType, so it holds only the most recently
     * bound row.
     */
    protected RecyclerViewHolder mHolder;
    protected ArrayList<ItemInterface> mList;
    protected Context mContext;
    protected LayoutInflater mInflater;
    protected View.OnClickListener mOnClickListener;
    protected IItemSelectedListener mItemSelectedListener;
    protected IItemGroupSelectedListener IItemGroupSelectedListener;
    /**
     * Layout slots by index are 0 content, 1 category, 2 empty and 3 second content. A value of -1
     * means unset, and an unset slot 3 falls back to slot 0.
     */
    protected int[] mResourceIds = new int[] {-1,-1,-1,-1};
    protected int mType;

    protected RecyclerView mRecyclerView;
    protected IOnLoadMoreCallBack onLoadMoreCallBack;
    /**
     * Header and footer types are assigned by position, and every other type comes from the item's
     * getItemContentType. onCreateViewHolder maps each type to a layout.
     */
    public static final int VIEW_TYPE_HEADER = 0;
    public static final int VIEW_TYPE_CATEGORY = 1;
    public static final int VIEW_TYPE_EMPTY = 2;
    public static final int VIEW_TYPE_CONTENT = 3;
    public static final int VIEW_TYPE_SECOND_CONTENT = 4;
    public static final int VIEW_TYPE_FOOTER = 99;

    /**
     * A header or footer row exists only when its layout id here is set and its data below is
     * non-null.
     */
    protected int mHeaderResourceId = -1;
    protected int mFooterResourceId = -1;

    protected ItemInterface mHeaderData = null;
    protected ItemInterface mFooterData = null;

    protected DialogController dialogController;
    protected ChatEventListener apiController;
    protected FriendListManager userManager;
    protected CommonActivity hostActivity;
    protected SendbirdManager sendbirdManager;

    protected ViewHolderCallback dragListener;

    /**
     * When true, a page request fires when the last row is bound. When false, it fires at position
     * 0 in chat-user or header mode.
     */
    private boolean onLoadMoreFooter = true;
    /**
     * Page counter for chat-user mode. It is pre-incremented before each request, so the first
     * request asks for page 2, and setOnLoadCntInit resets it to 1.
     */
    private int mOnLoadCnt = 1;
    private boolean actHeaderMore = false;
    private boolean actChatUsermore = false;

    /**
     * Master switch for load-more requests. It is false after construction until
     * activatationLoadMore is called.
     */
    private boolean activatationLoadMore;

    /**
     * The context is used for inflation and strings, and the screen context supplies the host
     * activity and shared managers. The adapter starts with an empty list.
     */
    public RecyclerViewBaseAdapter(Context context, ChatScreenContext context2) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mList = new ArrayList<ItemInterface>();
        hostActivity = context2.getActivity2();
        apiController = context2.getChatEventListener();
        dialogController = context2.getDialogController();
        userManager = context2.getFriendListManager();
        sendbirdManager = context2.getSendbirdManager();
        activatationLoadMore = false;
        mOnLoadCnt = 1;
    }

    public void activatationLoadMore() {
        activatationLoadMore = true;
    }

    public void deActivatationLoadMore() {
        activatationLoadMore = false;
    }

    public void setOnLoadCntInit() {
        mOnLoadCnt = 1;
    }

    public void setActHeaderMore() {
        actHeaderMore = true;
    }

    public void setActChatUsermore() {
        actChatUsermore = true;
    }

    public void setOnLoadMoreFooter(boolean onLoadMoreFooter) {
        this.onLoadMoreFooter = onLoadMoreFooter;
    }

    /**
     * Builds a one-line preview of a channel's last message. A privacy channel shows a fixed
     * secret text, or nothing if it has no message. LIIVTALK messages sent by the current user,
     * and messages in partner broadcast channels, use msgCtnt of the first mainArray entry in the
     * JSON data. Partner system channels use a top-level msgCtnt. Every other case, and any JSON
     * error, falls through to the generic preview.
     */
    protected String getLastMessage(GroupChannel mChannel) {
        boolean isPrivacy = ChannelModel.isPrivacyChannel(mChannel);
        if (isPrivacy) {
            return mChannel.getLastMessage() != null ? mContext.getString(R.string.secret_channel_message) : "";
        }

        String preview = "";
        BaseMessage mMessage = mChannel.getLastMessage();
        if ((mMessage != null) && (mMessage instanceof UserMessage)) {
            UserMessage userMessage = (UserMessage) mMessage;
            String customType = userMessage.getCustomType();
            if ("LIIVTALK".equals(customType)) {// 개인채널일때
                String myrealid = userMessage.getSender().getUserId();
                // A message from another user skips JSON parsing and uses the generic preview
                // below.
                if (FriendListManager.getInstance().getMyUser().getTalkId().equals(myrealid)) {// 보낸 사람이 나일때
                    try {
                        JSONObject objBot = new JSONObject(userMessage.getData());
                        JSONArray aryDialogs = null;
                        // getJSONArray throws if mainArray is missing, and getJSONObject(0) throws
                        // if the array is empty. Both land in the catch and fall through to the
                        // generic preview.
                        aryDialogs = objBot.getJSONArray("mainArray");
                        JSONObject objDialog = aryDialogs.getJSONObject(0);
                        preview = objDialog.optString("msgCtnt");
                        return preview;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            if ("LIIVTALK_PLUS".equals(customType)) {//Plus 채널일때)
                if(ChannelModel.isPartnersBroadcastChannel(mChannel)){
                    // 마지막메시지는 배열의 마지막 값이 아닌 첫값
                    try {
                        JSONObject objBot = new JSONObject(userMessage.getData());
                        JSONArray aryDialogs = null;
                        aryDialogs = objBot.getJSONArray("mainArray");
                        JSONObject objDialog = aryDialogs.getJSONObject(0);
                        preview = objDialog.optString("msgCtnt");
                        return preview;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else if(ChannelModel.isPartnersSystemChannel(mChannel)){
                    try {
                        JSONObject objBot = new JSONObject(userMessage.getData());
                        preview = objBot.optString("msgCtnt");
                        return preview;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        preview = ChatConstants.getChannelPreview(mChannel);
        if (TextUtils.isEmpty(preview)) {
            // fall back to the locally cached last message of the channel
            BaseMessage cachedMessage = MessageCache.getInstance().getLastMessage(mContext, mChannel.getUrl());
            if (cachedMessage != null) {
                preview = ChatConstants.getMessagePreview(cachedMessage);
            }
        }
        // Null becomes an empty string, so the split below always has a string to work on.
        if(TextUtils.isEmpty(preview))
            preview = "";

        // Only the first line is kept, so "Hi\nSee you" gives "Hi".
        String[] mPreview = preview.split("\n");
        if(mPreview.length > 0){
            preview = mPreview[0];
        }
        return preview;
    }

    /**
     * Follows the same rules as the GroupChannel overload, applied to the wrapped channel. The
     * difference is that the generic text comes from ChannelModel.getLastMessage, with no fallback
     * to the message cache.
     */
    protected String getLastMessage(ChannelModel mChannel) {
        GroupChannel mNativeChannel = mChannel.getGroupChannel();
        boolean isPrivacy = ChannelModel.isPrivacyChannel(mNativeChannel);
        if (isPrivacy) {
            return mNativeChannel.getLastMessage() != null ? mContext.getString(R.string.secret_channel_message) : "";
        }

        String preview = "";
        BaseMessage mMessage = mNativeChannel.getLastMessage();
        if ((mMessage != null) && (mMessage instanceof UserMessage)) {
            UserMessage userMessage = (UserMessage) mMessage;
            String customType = userMessage.getCustomType();
            if ("LIIVTALK".equals(customType)) {// 개인채널일때
                String myrealid = userMessage.getSender().getUserId();
                if (FriendListManager.getInstance().getMyUser().getTalkId().equals(myrealid)) {// 보낸 사람이 나일때
                    try {
                        JSONObject objBot = new JSONObject(userMessage.getData());
                        JSONArray aryDialogs = null;
                        aryDialogs = objBot.getJSONArray("mainArray");
                        JSONObject objDialog = aryDialogs.getJSONObject(0);
                        preview = objDialog.optString("msgCtnt");
                        return preview;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            if ("LIIVTALK_PLUS".equals(customType)) {//Plus 채널일때)
                if(ChannelModel.isPartnersBroadcastChannel(mNativeChannel)){
                    // 마지막메시지는 배열의 마지막 값이 아닌 첫값
                    try {
                        JSONObject objBot = new JSONObject(userMessage.getData());
                        JSONArray aryDialogs = null;
                        aryDialogs = objBot.getJSONArray("mainArray");
                        JSONObject objDialog = aryDialogs.getJSONObject(0);
                        preview = objDialog.optString("msgCtnt");
                        return preview;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else if(ChannelModel.isPartnersSystemChannel(mNativeChannel)){
                    try {
                        JSONObject objBot = new JSONObject(userMessage.getData());
                        preview = objBot.optString("msgCtnt");
                        return preview;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        preview = ChannelModel.getLastMessage(mNativeChannel);
        if(TextUtils.isEmpty(preview))
            preview = "";

        String[] mPreview = preview.split("\n");
        if(mPreview.length > 0){
            preview = mPreview[0];
        }
        return preview;
    }

    public void setResourceId(int resId) {
        mResourceIds[0] = resId;
    }

    /**
     * Fills the slots from index 0 in argument order. Slots beyond the count given keep their
     * values, and more than four ids overflow the array.
     */
    public void setResourceIds(int... resId) {
        for (int i = 0; i < resId.length; i++) {
            mResourceIds[i] = resId[i];
        }
    }

    public void setHeaderResource(int resId) {
        mHeaderResourceId = resId;
    }

    public void setFooterResource(int resId) {
        mFooterResourceId = resId;
    }

    public void setOnItemClickListener(IItemSelectedListener itemSelectedListener) {
        mItemSelectedListener = itemSelectedListener;
    }

    public void setOnItemGroupClickListener(IItemGroupSelectedListener listener) {
        IItemGroupSelectedListener = listener;
    }

    public void setOnClickListener(View.OnClickListener listener) {
        mOnClickListener = listener;
    }

    public void setDragListener(ViewHolderCallback listener) {
        dragListener = listener;
    }

    /**
     * Setting header data refreshes the whole list. clearHeader does not notify, so callers
     * refresh after it.
     */
    public void addHeader(ItemInterface headerData) {
        mHeaderData = headerData;
        notifyDataSetChanged();
    }

    public void clearHeader() {
        mHeaderData = null;
    }

    /**
     * Works like addHeader, and clearFooter likewise leaves the refresh to the caller.
     */
    public void addFooter(ItemInterface footerData) {
        mFooterData = footerData;
        notifyDataSetChanged();
    }

    public void clearFooter() {
        mFooterData = null;
    }

    public boolean hasHeader() {
        return (mHeaderResourceId > -1 && mHeaderData != null);
    }

    public boolean hasFooter() {
        return (mFooterResourceId > -1 && mFooterData != null);
    }

    public boolean isHeader(int position) {
        if (mList == null) {
            return false;
        }
        if (hasHeader() && position == 0) {
            return true;
        }
        return false;
    }

    public boolean isFooter(int position) {
        if (mList == null) {
            return false;
        }
        if (hasFooter() && (mList.size() - 1) == position)
            return true;
        return false;
    }

    /**
     * With a footer active, the current last element is taken out as footer data and added back
     * after the new items, so it stays last. No change notification is sent.
     */
    public void addAll(ArrayList list) {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        if(hasFooter() && mList.size() > 0){
            mFooterData = mList.get(mList.size() - 1);
            mList.remove(mFooterData);
        }
        mList.addAll(list);
        if(hasFooter()) {
            mList.add(mFooterData);
        }
    }

    /**
     * Keeps the passed list itself rather than a copy, so later changes by the caller show
     * through. Null becomes an empty list.
     */
    public void setList(ArrayList list) {
        mList = list == null ? new ArrayList<ItemInterface>() : list;
    }

    @Deprecated
    public void setListData(ArrayList list) {
        mList = list == null ? new ArrayList() : list;
    }

    public void add(ItemInterface data) {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        mList.add(data);
    }

    /**
     * Header and footer rows are counted too, so a header alone makes canGo() true even with an
     * empty list.
     */
    public boolean canGo(int position) {
        return getItemCount() > position;
    }

    public boolean canGo() {
        return getItemCount() > 0;
    }

    /**
     * Does not notify the RecyclerView.
     */
    public void clear() {
        if (mList != null && mList.size() > 0) {
            mList.clear();
        }
    }

    /**
     * Unselects every ItemModel and leaves other item kinds unchanged. It refreshes the view even
     * when there is no list.
     */
    public void clearSelection() {
        if (mList == null) {
            notifyDataSetChanged();
            return;
        }

        int nSize = mList.size();
        for (int i = 0; i < nSize; i++) {
            if (mList.get(i) instanceof ItemModel) {
                ((ItemModel) mList.get(i)).setSelected(false);
            }
        }

        notifyDataSetChanged();
    }

    public ArrayList getList() {
        if (mList == null) {
            mList = new ArrayList<ItemInterface>();
        }
        return mList;
    }

    /**
     * Returns null for an index out of range. The index goes straight into mList with no header
     * offset.
     */
    public ItemInterface getAt(int position) {
        if (mList == null || position < 0 || mList.size() <= position) {
            return null;
        }

        return mList.get(position);
    }

    /**
     * type.cast throws ClassCastException when the item is not of the requested class.
     */
    public <T> T getAt(int position, final Class<T> type) {
        if (mList == null || position < 0 || mList.size() <= position) {
            return null;
        }

        return type.cast(mList.get(position));
    }

    public ItemInterface getHeaderData() {
        return mHeaderData;
    }

    public ItemInterface getFooterData() {
        return mFooterData;
    }

    /**
     * With a header, position 0 is the header and later positions shift by one to reach mList, so
     * position 3 reads mList.get(2). With a header and 5 items, the footer sits at position 6, the
     * last of 7 rows.
     */
    @Override
    public int getItemViewType(int position) {
        if (hasHeader() && position == 0) {
            return VIEW_TYPE_HEADER;
        }
        if (hasFooter() && position == (mList.size() + 1)) {
            return VIEW_TYPE_FOOTER;
        }

        if (hasHeader()) {
            position--;
        }

        return mList.get(position).getItemContentType();
    }

    @Override
    public int getItemCount() {
        if (mList == null) {
            int nCount = 0;
            if (hasHeader()) nCount++;
            if (hasFooter()) nCount++;
            return nCount;
        }

        int nSize = mList.size();
        if (hasHeader()) nSize += 1;
        if (hasFooter()) nSize += 1;

        return nSize;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_CONTENT) {
            return new RecyclerViewHolder(mInflater.inflate(this.mResourceIds[0], parent, false));
        } else if (viewType == VIEW_TYPE_CATEGORY) {
            return new RecyclerViewHolder(mInflater.inflate(this.mResourceIds[1], parent, false));
        } else if (viewType == VIEW_TYPE_EMPTY) {
            return new RecyclerViewHolder(mInflater.inflate(this.mResourceIds[2], parent, false));
        } else if (viewType == VIEW_TYPE_HEADER) {
            return new RecyclerViewHolder(mInflater.inflate(mHeaderResourceId, parent, false));
        } else if (viewType == VIEW_TYPE_FOOTER) {
            return new RecyclerViewHolder(mInflater.inflate(mFooterResourceId, parent, false));
        } else if (viewType == VIEW_TYPE_SECOND_CONTENT) {
            // Second-content rows reuse the content layout when slot 3 is unset.
            if (mResourceIds[3] == -1) {
                return new RecyclerViewHolder(mInflater.inflate(this.mResourceIds[0], parent, false));
            }
            return new RecyclerViewHolder(mInflater.inflate(this.mResourceIds[3], parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The cast requires holders created by onCreateViewHolder.
        mHolder = (RecyclerViewHolder) holder;
        mType = mHolder.getItemViewType();

        // Skips when there are no rows at all, counting header and footer.
        if (!canGo())
            return;

        // Load-more fires only when a callback is set and activatationLoadMore has been called.
        // Each bind of the matching row sends a request again.
        if (onLoadMoreCallBack != null && activatationLoadMore) {
            // In footer mode, binding the last row requests page 0.
            if (onLoadMoreFooter && position >= getItemCount() - 1) {
                onLoadMoreCallBack.onLoadMore(0);
            } else if (!onLoadMoreFooter && actChatUsermore && position == 0) {
                onLoadMoreCallBack.onLoadMore(++mOnLoadCnt);
            } else if (!onLoadMoreFooter && actHeaderMore && position == 0) {
                onLoadMoreCallBack.onLoadMore(0);
            }
        }
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        ItemInterface prev = mList.remove(fromPosition);
        mList.add(toPosition, prev);

        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    @Override
    public void onItemDismiss(int position) {
        mList.remove(position);

        notifyItemRemoved(position);
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
    }

    public void setOnLoadMoreCallBack(IOnLoadMoreCallBack callBack) {
        onLoadMoreCallBack = callBack;
    }

    public boolean isActivatationLoadMore(){
        return activatationLoadMore;
    }

    /**
     * When remove is false, the list is rebuilt from the friend manager's transfer items followed
     * by its recent items. If listVisibleType is non-zero, the helper then runs with the other
     * type, swapping 1 and 3. When remove is true, the helper runs on the current list with
     * listType. In every case the whole list is refreshed.
     */
    public void setListItemVisible(boolean remove, int listType, int listVisibleType) {
        if (!remove) {
            mList.clear();
            mList.addAll(FriendListManager.getInstance().getTransferItems());
            mList.addAll(FriendListManager.getInstance().getRecentItems());
            if (listVisibleType != 0) {

                ArrayList<ItemModel> deleteArray = new ArrayList<>();
                if (listType == 1) {
                    setListItemVisible(3, listVisibleType);
                } else if (listType == 3) {
                    setListItemVisible(1, listVisibleType);
                }
            }

        } else {
            setListItemVisible(listType, listVisibleType);
        }

        notifyDataSetChanged();
    }

    // removes users of the given model type and selects other items of that type
    private void setListItemVisible(int viewId, int arrayType) {
        for (int i = 0; i < mList.size(); i++) {
            // Each element must be an ItemModel, or the cast throws.
            ItemModel item = (ItemModel) mList.get(i);
            if (item instanceof UserModel) {
                if (viewId != ((UserModel) item).getModelType()) continue;

                // Stepping i back after a removal makes the loop check the element that slid into
                // index i. For [A,B], removing A at index 0 checks index 0 again, which now holds
                // B.
                mList.remove(i);
                i--;
            } else {
                // With arrayType 0 nothing is selected, and only removals happen.
                if (arrayType == 0) continue;
                if (viewId == item.getModelType()) {
                    item.setSelected(true);
                }
            }
        }
    }
}
