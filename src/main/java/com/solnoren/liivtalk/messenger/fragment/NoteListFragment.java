/*
 * Shows the user's notes as a paged list in three tabs: all notes from the chat server, favorites
 * from the local channel database, and notes with today's schedule. Every request goes through
 * noteMsg, which builds a JSON string, and then getNoteMessage, which loads the page, fills the
 * adapter and switches to the empty view when there are no rows. startPageNumber, tabType,
 * NoteItemArrayList and two static createdAt cursors carry paging state between calls. tabInit
 * resets that state, and the adapter's load-more callback moves it forward. A channel handler
 * registered once the connection is ready reloads the list or refreshes read flags while the note
 * page is showing.
 */
package com.solnoren.liivtalk.messenger.fragment;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.adapter.NoteListAdapter;
import com.solnoren.liivtalk.messenger.adapter.base.IOnLoadMoreCallBack;
import com.solnoren.liivtalk.messenger.fragment.base.MsgNativePageFragmentBase;
import com.solnoren.liivtalk.messenger.model.messenger.ChannelModel;
import com.solnoren.liivtalk.messenger.model.notemessagedata.NoteItem;
import com.solnoren.liivtalk.messenger.model.notemessagedata.NoteMember;
import com.sendbird.android.BaseChannel;
import com.sendbird.android.BaseMessage;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.GroupChannelListQuery;
import com.sendbird.android.SendBird;
import com.sendbird.android.SendBirdException;
import com.sendbird.android.User;
import com.sendbird.android.UserMessage;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

import unnamed.ChannelDatabase;
import unnamed.DateFormatUtil;
import unnamed.DateUtils;
import unnamed.DebugLog;
import unnamed.JsonHelper;
import unnamed.LogHelper;
import unnamed.PreferenceStore;
import unnamed.UrlParamUtil;

public class NoteListFragment extends MsgNativePageFragmentBase {
    private static final String tag = NoteListFragment.class.getSimpleName();

    private final ChannelDatabase dbManager = ChannelDatabase.getInstance();
    public NoteListAdapter adapter;
    /**
     * Each list holds only the most recent page for its tab; initChannels sets them back to null
     * when page 1 is requested.
     */
    private List<GroupChannel> favoriteNoteMessageChannels = null;
    private List<GroupChannel> todayNoteMessageChannels = null;
    /**
     * Page 1 replaces the adapter rows, and any higher page appends to them; tabInit sets it back
     * to 1.
     */
    private int startPageNumber = 1;

    /**
     * Modes used by initChannels and checkAdapterIsEmpty; getNoteMessage maps search types "A",
     * "F" and "T" to them.
     */
    private static final int ALL_NOTE = 0;
    private static final int FAVORITE_NOTE = 1;
    private static final int TODAY_SCHE_NOTE = 2;

    private RecyclerView recyclerView;
    private LinearLayout emptyView;
    private TextView emptyViewMsg;
    private ImageView emptyViewImg;
    private TextView  emptyViewInfo;
    private Button    noteWrite;

    /**
     * The current search type. Both load-more and the incoming-message reload use it, so it must
     * always match the tab shown.
     */
    public String tabType = "A";

    /**
     * Collects NoteItems across pages and hands the whole list to the adapter after each load.
     * Only tabInit clears it.
     */
    private ArrayList<NoteItem> NoteItemArrayList = new ArrayList<>();

    /**
     * Static, so every instance shares these paging cursors. Page 1 sets one to Long.MAX_VALUE;
     * after each page it holds the createdAt of the last row's last message, or 0 if the page came
     * back shorter than the limit.
     */
    private static long favoriteBaseCreatedAt;
    private static long todayScheBaseCreatedAt;

    /**
     * Day offset passed to DateUtils.formatOffsetDate to get the oldest date the favorite and
     * today queries include.
     */
    private int mInquiryPeriod = -179;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_note_list, container, false);
        recyclerView = view.findViewById(R.id.recyclerView);
        emptyView = view.findViewById(R.id.empty_view);
        emptyViewMsg = view.findViewById(R.id.empty_view_msg);
        emptyViewImg = view.findViewById(R.id.empty_view_img);
        emptyViewInfo = view.findViewById(R.id.empty_view_info);
        noteWrite = view.findViewById(R.id.note_write);

        noteWrite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity2().trackEvent("C057853", null, null, null);
            }
        });

        // setAdapter uses recyclerView, so it has to run after the views above are looked up.
        setAdapter();
        final RadioGroup radioGroup = view.findViewById(R.id.radio_group);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Each tab reloads from page 1 with its own search type: A, F or T.
                switch (checkedId) {
                    case R.id.tab1: // 전체
                        tabInit("A");
                        break;
                    case R.id.tab2: // 즐겨찾기
                        tabInit("F");
                        break;
                    case R.id.tab3: // 오늘 일정
                        tabInit("T");
                        break;
                }
            }
        });

        return view;
    }

    @Override
    public boolean canPop(FragmentManager popingFm) {
        // Logs a tracking event, then always lets the fragment be popped.
        getActivity2().trackEvent("C061985", null, null, null);
        return true;
    }

    @Override
    protected void initProcess(Bundle savedInstanceState) {
        // Nothing is loaded here; the list is requested from onSendBirdUserInfoUpdated, which
        // onSendBirdConnected also calls.
        checkSendBirdConnection();
    }

    @Override
    protected void doResume() {
        super.doResume();
        LogHelper.logInfoWithTag(tag, "doResume");
        checkSendBirdConnection();
    }

    @Override
    protected void onSendBirdUserInfoUpdated() {
        LogHelper.logDebugWithTag(tag, "onSendBirdUserInfoUpdated");
        DebugLog.logInfoTagged(tag,"onSendBirdUserInfoUpdated");

        // The handler is registered under the tag key, and onDestroyView removes it with the same
        // key.
        SendBird.addChannelHandler(tag, new SendBird.ChannelHandler() {
            @Override
            public void onMessageReceived(BaseChannel channel, BaseMessage message) {
                // Events are ignored unless the activity's current page id is C061987.
                if (!getActivity2().getScreenContext().getPageId().equals("C061987")) {
                    return;
                }

                try {
                    // The channel's data string is read as JSON. If it has a "scheYn" key, the
                    // current tab reloads from page 1. Data that is not valid JSON is only
                    // printed.
                    JSONObject channelData = new JSONObject(channel.getData());
                    if (channelData.has("scheYn")) {
                        tabInit(tabType);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onChannelDeleted(String channelUrl, BaseChannel.ChannelType channelType) {

            }

            @Override
            public void onChannelChanged(BaseChannel channel) {

            }

            @Override
            public void onReadReceiptUpdated(GroupChannel channel){
                if (!getActivity2().getScreenContext().getPageId().equals("C061987")) {
                    return;
                }
                updateNoteMembers(channel);
            }

            @Override
            public void onUserLeft(GroupChannel groupChannel, User user){
                //대화방 탈퇴시 호출
            }
        });

        // Requests page 1 of search type A each time. It does not change tabType and does not
        // clear NoteItemArrayList.
        getNoteMessage(noteMsg("A", "1"), "");
    }

    @Override
    protected void onSendBirdConnected() {
        onSendBirdUserInfoUpdated();
    }

    /**
     * The cases fall through. ALL_NOTE clears both lists, FAVORITE_NOTE clears only the today
     * list, and TODAY_SCHE_NOTE clears only the favorites.
     */
    private void initChannels(int noteType) {
        switch (noteType) {
            case ALL_NOTE:
                favoriteNoteMessageChannels = null;
            case FAVORITE_NOTE:
                todayNoteMessageChannels = null;
                break;
            case TODAY_SCHE_NOTE:
                favoriteNoteMessageChannels = null;
            default:
                break;
        }
    }

    private void setAdapter() {
        adapter = new NoteListAdapter(getActivity2(), this, this);
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
            }
        });
        adapter.setResourceId(R.layout.itemview_note_list);
        recyclerView.setLayoutManager(makeLinearLayoutManagerVertical());
        recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreFooter(true);
        adapter.activatationLoadMore();
        adapter.setOnLoadMoreCallBack(new IOnLoadMoreCallBack() {
            @Override
            public void onLoadMore(int currentPage) {
                // The page number only moves on when the adapter holds exactly 20 items: (20 - 1)
                // / 20 + 1 + 1 = 2. Any other count keeps the previous value, so a next page is
                // requested only if it is already above 1.
                int currentCnt = adapter.getItemCount();
                if(currentCnt == 20)
                    startPageNumber = (currentCnt - 1) / 20 + 1 + 1;
                if (startPageNumber > 1) {
                    String msg = noteMsg(tabType, startPageNumber + "");
                    getNoteMessage(msg, "");
                }
            }
        });
    }

    /**
     * Builds the request JSON with talkId, a limit of "20", the search type and the page number as
     * startIndex.
     */
    public String noteMsg(String type, String paramNumber) {
        JSONObject jsonObject = null;
        String msg;

        String noteList = PreferenceStore.getInstance(getActivity()).getString("userInfo");
        try {
            jsonObject = new JSONObject(noteList);
            JSONObject msgJson;
            // The talk id comes from the stored "userInfo" JSON at msg.servicedata.talkID.
            msgJson = JsonHelper.getNestedObjectByDotPath(jsonObject, "msg.servicedata");
            String talkId = msgJson.optString("talkID");

            Bundle bundle = new Bundle();

                bundle.putString("talkId", talkId);
                bundle.putString("limit", "20");
                bundle.putString("searchType", type);
                bundle.putString("startIndex", paramNumber);

            msg = UrlParamUtil.bundleToJson(bundle).toString();
        } catch (JSONException e) {
            e.printStackTrace();
            // If "userInfo" can't be parsed, an empty string is returned; getNoteMessage then
            // fails to parse it and loads nothing.
            msg = "";
        }

        return msg;
    }

    /**
     * Parses a noteMsg string and loads one page for its search type. Type A loads asynchronously
     * from the server; F and T read the local database synchronously. Each path builds
     * ChannelModels and NoteItems, then replaces or appends adapter rows depending on
     * startPageNumber.
     */
    public void getNoteMessage(String msg, String checkUpdate) {

        JSONObject jsonObject = null;

        String talkId;
        String listlimit;
        String searchType;
        String noteListNumber;
        try {
            jsonObject = new JSONObject(msg);

            NotificationManager notificationManager = (NotificationManager) getContext().getSystemService(Context.NOTIFICATION_SERVICE);
            // Clears the posted notification with id 3 each time a page is requested.
            notificationManager.cancel(3);

            talkId = jsonObject.getString("talkId");
            listlimit = jsonObject.getString("limit");
            searchType = jsonObject.getString("searchType");
            noteListNumber = jsonObject.getString("startIndex");

            if (TextUtils.equals(searchType, "A")) {

                if (TextUtils.equals(noteListNumber, "1")) {
                    initChannels(ALL_NOTE);
                    // The query limit is set only for page 1; later pages keep it.
                    sendbirdManager.setQueryLimit(Integer.valueOf(listlimit));
                }

                sendbirdManager.loadGroupChannels(new GroupChannelListQuery.GroupChannelListQueryResultHandler() {
                    @Override
                    public void onResult(final List<GroupChannel> list, SendBirdException e) {
                        ArrayList<ChannelModel> channelModels = new ArrayList<>();
                        final List<GroupChannel> noteChannels = new ArrayList<>();
                        // On an error the result is still handled if a list came back; with a null
                        // list nothing changes.
                        if (e != null) {    // Error.
                            Timber.e("list loadNextNotes " + e.getMessage());
                        }
                        if (list == null) {
                            LogHelper.logDebug("list null!!!");
                            return;
                        }

                        LogHelper.logDebugWithTag(tag, "note all count : " + list.size());
                        for (GroupChannel channel : list) {
                            // Only channels whose last message is a UserMessage become rows; they
                            // are also the only ones saved below.
                            if (channel.getLastMessage() instanceof UserMessage) {
                                String info;
                                info = ChannelDatabase.getInstance().queryStringValue(getActivity(), channel.getUrl());
                                channelModels.add(new ChannelModel(channel, info));
                                noteChannels.add(channel);
                            }
                        }

                        // The count is taken from the server page before the filter, so other
                        // message types do not hide a next page.
                        boolean hasNext = (list.size() == Integer.valueOf(listlimit));

                        List<NoteItem> noteItems = sendbirdManager.createNoteItems(getActivity(), hasNext, noteChannels, "");

                        for(NoteItem noteItem : noteItems) {
                            NoteItemArrayList.add(noteItem);
                        }

                        if (startPageNumber > 1) {
                            adapter.addAll(channelModels);
                        } else {
                            adapter.setList(channelModels);
                        }
                        // This check runs after setList or addAll, so it sees the new item count.
                        checkAdapterIsEmpty(ALL_NOTE);
                        adapter.setNoteListInfo(NoteItemArrayList);
                        adapter.notifyDataSetChanged();
                        // The filtered channels are stored in the local database under the talk
                        // id; the F and T tabs read from there.
                        dbManager.saveChannels(getActivity(), noteChannels, talkId);
                    }
                });
            } else if (TextUtils.equals(searchType, "F")) {

                if (TextUtils.equals(noteListNumber, "1")) {
                    initChannels(FAVORITE_NOTE);
                    favoriteBaseCreatedAt = Long.MAX_VALUE;
                }

                SimpleDateFormat sdformat = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
                String inquiryPeriodStr = DateUtils.formatOffsetDate(mInquiryPeriod,0);
                long inquiryPeriodMilliSeconds = 0;
                try {
                    inquiryPeriodMilliSeconds = sdformat.parse(inquiryPeriodStr).getTime();
                } catch (ParseException e) {    }

                // Reads up to the limit of channels older than favoriteBaseCreatedAt, bounded
                // below by the date from mInquiryPeriod. If that date fails to parse, the bound
                // stays 0.
                favoriteNoteMessageChannels =
                        dbManager.getChannelsSince(getActivity(), favoriteBaseCreatedAt, Integer.valueOf(listlimit), inquiryPeriodMilliSeconds);
                // With the limit of 20, index 19 is the last row of a full page; the cursor is
                // computed again the same way below.
                favoriteBaseCreatedAt = (favoriteNoteMessageChannels.size() == Integer.valueOf(listlimit)) ?
                        favoriteNoteMessageChannels.get(19).getLastMessage().getCreatedAt() : 0;

                ArrayList<ChannelModel> channelModels = new ArrayList<>();

                LogHelper.logDebugWithTag(tag, "note favorite count : " + favoriteNoteMessageChannels.size());
                for (GroupChannel channel : favoriteNoteMessageChannels) {
                    if (channel.getLastMessage() instanceof UserMessage) {
                        String info;
                        info = ChannelDatabase.getInstance().queryStringValue(getActivity(), channel.getUrl());
                        channelModels.add(new ChannelModel(channel, info));
                    }
                }

                // A full page of 20 means there may be more; a short page sets the cursor to 0.
                boolean hasFavoriteNext = (favoriteNoteMessageChannels.size() == Integer.valueOf(listlimit));
                favoriteBaseCreatedAt = (hasFavoriteNext) ?
                        favoriteNoteMessageChannels.get(favoriteNoteMessageChannels.size() - 1).getLastMessage().getCreatedAt() : 0;

                // Unlike the adapter rows, these note items are built from every returned channel,
                // not just those whose last message is a UserMessage.
                List<NoteItem> noteItems = sendbirdManager.createNoteItems(getActivity(), hasFavoriteNext, favoriteNoteMessageChannels, "");

                for(NoteItem noteItem : noteItems) {
                    NoteItemArrayList.add(noteItem);
                }

                if (startPageNumber > 1) {
                    adapter.addAll(channelModels);
                } else {
                    adapter.setList(channelModels);
                }
                checkAdapterIsEmpty(FAVORITE_NOTE);
                adapter.setNoteListInfo(NoteItemArrayList);
                adapter.notifyDataSetChanged();
            } else if (TextUtils.equals(searchType, "T")) {

                if (TextUtils.equals(noteListNumber, "1")) {
                    initChannels(TODAY_SCHE_NOTE);
                    todayScheBaseCreatedAt = Long.MAX_VALUE;
                }

                SimpleDateFormat sdformat = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
                String inquiryPeriodStr = DateUtils.formatOffsetDate(mInquiryPeriod,0);
                long inquiryPeriodMilliSeconds = 0;
                try {
                    inquiryPeriodMilliSeconds = sdformat.parse(inquiryPeriodStr).getTime();
                } catch (ParseException e) {    }
                // Reads channels for today's date, older than the today cursor, up to the limit
                // and no older than the inquiry-period bound.
                todayNoteMessageChannels =
                        dbManager.getRecentChannels(getActivity(), DateFormatUtil.todayMillis(), todayScheBaseCreatedAt, Integer.valueOf(listlimit), inquiryPeriodMilliSeconds);

                // For example, 20 rows with a limit of 20 gives true, and the cursor becomes the
                // last row's last-message time; 7 rows gives false and a cursor of 0.
                boolean hasTodaySches = (todayNoteMessageChannels.size() == Integer.valueOf(listlimit));
                todayScheBaseCreatedAt = (hasTodaySches) ?
                        todayNoteMessageChannels.get(todayNoteMessageChannels.size() - 1).getLastMessage().getCreatedAt() : 0;

                ArrayList<ChannelModel> channelModels = new ArrayList<>();
                for (GroupChannel channel : todayNoteMessageChannels) {
                    if (channel.getLastMessage() instanceof UserMessage) {
                        String info;
                        info = ChannelDatabase.getInstance().queryStringValue(getActivity(), channel.getUrl());
                        channelModels.add(new ChannelModel(channel, info));
                    }
                }

                List<NoteItem> noteItems = sendbirdManager.createNoteItems(getActivity(), hasTodaySches, todayNoteMessageChannels, "");

                for(NoteItem noteItem : noteItems) {
                    NoteItemArrayList.add(noteItem);
                }

                if (startPageNumber > 1) {
                    adapter.addAll(channelModels);
                } else {
                    adapter.setList(channelModels);
                }

                checkAdapterIsEmpty(TODAY_SCHE_NOTE);
                adapter.setNoteListInfo(NoteItemArrayList);
                adapter.notifyDataSetChanged();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The empty view and the list swap visibility based on the adapter's item count after a load.
     */
    private void checkAdapterIsEmpty(int mode) {
        if (adapter.getItemCount() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            switch (mode) {
                case ALL_NOTE:
                    emptyViewMsg.setText("쪽지가 없습니다.");
                    // Only the ALL_NOTE mode shows the info text and the write button; the other
                    // modes leave those two views as they were.
                    emptyViewInfo.setVisibility(View.VISIBLE);
                    noteWrite.setVisibility(View.VISIBLE);
                    break;
                case FAVORITE_NOTE:
                    emptyViewMsg.setText("즐겨찾기 쪽지가 없습니다.");
                    break;
                case TODAY_SCHE_NOTE:
                    emptyViewMsg.setText("오늘 일정이 담긴 쪽지가 없습니다.");
                    break;
            }

            recyclerView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Clears accumulated items and rows, then loads page 1 of the chosen tab and records it as
     * tabType.
     */
    private void tabInit(String tabValue) {

        NoteItemArrayList.clear();
        adapter.clear();
        adapter.notifyDataSetChanged();

        startPageNumber = 1;
        String msg = noteMsg(tabValue, startPageNumber + "");
        tabType = tabValue;
        getNoteMessage(msg, "");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Timber.d("onDestroyView");

        SendBird.removeChannelHandler(tag);
    }

    /**
     * Rebuilds the read state of the channel's members for its last message and passes it to the
     * adapter by channel URL. A channel with no last message is skipped.
     */
    void updateNoteMembers(GroupChannel channel) {

        List<NoteMember> noteMembers = new ArrayList<>();
        Map<String, String> checkRead = new HashMap<>(); //user id, unreadMember
        String readCheck;
        BaseMessage message = channel.getLastMessage();

        if (message == null) {
            return;
        }
        List<User> unreadMembers = channel.getUnreadMembers(message, false);

        for (User user: unreadMembers) {
            if (user != null) {
                checkRead.put(user.getUserId(), "N");
                Timber.d("NOTE unread update member : " + user.getNickname());
            }
        }

        for (User user: channel.getMembers()) {
            if (user != null) {
                Timber.d("NOTE update member : " + user.getNickname());
                // Members returned as unread get "N" and all others get "Y". For example, with
                // members a, b and c and unread [b], a and c get "Y" and b gets "N".
                readCheck = (TextUtils.equals(checkRead.get(user.getUserId()), "N")) ? "N" : "Y";
                NoteMember member = new NoteMember(user, readCheck);
                noteMembers.add(member);
            }
        }

        // A read receipt can arrive before setAdapter has run, so a null adapter is skipped.
        if (adapter != null) {
            adapter.updateNoteListMemberInfo(channel.getUrl(), noteMembers);
        }
    }
}
