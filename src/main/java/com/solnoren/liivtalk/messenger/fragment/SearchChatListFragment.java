/*
 * Runs a search screen with three tabs (friends, joined chats, open chats) that share one search
 * field, one RecyclerView and one empty-state panel. Each change of the field's text goes to the
 * current ItemSearcher, whose callback fills the adapter for the selected tab. On the friend tab
 * in company mode, the same text also goes into two throttled Rx streams that query the Room
 * company-user table by name and by department, group the hits by deptCode and post them to
 * uiChange. Result counts from the friend list and both streams are merged to choose between the
 * list and the hint panel. Open-chat results come from paged Sendbird public channel queries that
 * keep fetching until no page remains.
 */
package com.solnoren.liivtalk.messenger.fragment;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.common.collect.Ordering;
import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.adapter.ChatListAdapter;
import com.solnoren.liivtalk.messenger.fragment.base.MsgNativePageFragmentBase;
import com.solnoren.liivtalk.messenger.manager.SendbirdManager;
import com.solnoren.liivtalk.messenger.model.base.ItemInterface;
import com.solnoren.liivtalk.messenger.model.messenger.ChannelModel;
import com.solnoren.liivtalk.messenger.model.messenger.ItemModel;
import com.solnoren.liivtalk.messenger.model.messenger.OrganizationUserModel;
import com.solnoren.liivtalk.messenger.search.CodePointUtil;
import com.solnoren.liivtalk.messenger.search.adapter.CompanyFriendListAdapter;
import com.solnoren.liivtalk.messenger.search.room.CompanyUser;
import com.solnoren.liivtalk.messenger.search.room.UserRoomDatabase;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.GroupChannelListQuery;
import com.sendbird.android.PublicGroupChannelListQuery;
import com.sendbird.android.SendBirdException;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

import unnamed.ChatItemListener;
import unnamed.ChannelDatabase;
import unnamed.ContactListListener;
import unnamed.DebugLog;
import unnamed.FriendListManager;
import unnamed.ItemSearcher;
import unnamed.MessengerPrefs;
import unnamed.ProgressCallback;
import unnamed.SimpleTextWatcher;
import unnamed.SizedLabel;

/**
 * The current tab is tracked by which of tvFriend, tvChatList and tvOpenChat is selected. Most
 * methods branch on that selected state rather than on tabIdx, which is read only at start-up.
 */
public class SearchChatListFragment extends MsgNativePageFragmentBase {

    private TextView tvFriend;
    private TextView tvChatList;
    private TextView tvOpenChat;
    private TextView tvNullContent;

    private EditText etSearch;
    private ImageButton btnDelete;
    private ChatListAdapter chatListAdapter;
    private CompanyFriendListAdapter friendListAdapter;
    private CompanyFriendListAdapter cofriendListAdapter;
    private CompanyFriendListAdapter deptListAdapter;
    /**
     * Built once, and only when isCompanyShow is true. It joins the plain friend list, the
     * name-search results and the department-search results in that order, and does not isolate
     * view types, so the three adapters share their layouts' view types.
     */
    ConcatAdapter concatenated;
    /**
     * Raw user text, not the LIKE pattern. It is written by the search step on the io thread and
     * read later in the same chain, where it drives match detection and the header highlight.
     */
    String mSearchKeyword;
    String mDeptSearchKeyword;
    /**
     * Set in onCreateView. It decides whether the friend tab shows the concatenated adapter and
     * whether typed text reaches companyQuery and deptQuery.
     */
    boolean isCompanyShow;
    private RecyclerView recyclerView;
    private LinearLayout wrapperDefault;
    /**
     * Replaced on every tab switch, so the listener it was built with decides which list receives
     * search results.
     */
    private ItemSearcher hangleSearchUtil;
    private boolean firstShowKeypad = true; // 커서 자동 추적기능을 최사 한번만 할수 있도록 플래그
    /**
     * Rebuilt each time the open-chat text grows past one character, which drops any paging left
     * from the previous text.
     */
    private PublicGroupChannelListQuery publicGroupChannelListQuery;
    /**
     * Accumulates every page of open channels for the current query. It is cleared only by the
     * first page of a fresh load or when the text drops below two characters.
     */
    private ArrayList<ChannelModel> channelModels = new ArrayList<>();
    private int tabIdx = 0; // 0 친구, 1 채팅방, 2 오픈채팅

    /**
     * Both query subjects receive the raw text from the TextWatcher, and only while the friend tab
     * is selected in company mode.
     */
    private final PublishSubject<String> companyQuery = PublishSubject.create();
    private final PublishSubject<String> deptQuery = PublishSubject.create();
    /**
     * The three count subjects feed combineLatest, which emits only after each has produced at
     * least one value. Outside company mode, 0 is pushed into companyCount and deptCount so the
     * toggle can still fire.
     */
    private final PublishSubject<Integer> friendCount = PublishSubject.create();
    private final PublishSubject<Integer> companyCount = PublishSubject.create();
    private final PublishSubject<Integer> deptCount = PublishSubject.create();

    /**
     * first is 0 for name-search results, which go to cofriendListAdapter, and 1 for
     * department-search results, which go to deptListAdapter.
     */
    private final PublishSubject<Pair<Integer, ArrayList<ItemModel>>> uiChange = PublishSubject.create();

    /**
     * Builds the arguments that initProcess reads back under "tab": 0 friends, 1 chats, 2 open
     * chats.
     */
    public static Bundle makeDeliveryData(int tab) {
        Bundle args = new Bundle();
        args.putInt("tab", tab);
        return args;
    }

    /**
     * Each case runs only when its tab is not already selected, so tapping the current tab only
     * resets the hint. After the adapter and data are swapped, setEtSearch replays the typed text
     * so the new tab's searcher runs over it.
     */
    private void changeList(int select) {
        switch (select) {
            case 0: // 친구
                if (!tvFriend.isSelected()) {
                    tvFriend.setSelected(true);
                    tvChatList.setSelected(false);
                    tvOpenChat.setSelected(false);
                    tvFriend.setBackgroundResource(R.drawable.text_line_search);
                    tvChatList.setBackground(null);
                    tvOpenChat.setBackground(null);

                    setFriendListAdapter();
                    setFriendListData(userManager.getFriendItemsWithFavorites(getActivity2(), false));
                    setEtSearch();
                }
                break;
            case 1: // 채팅
                if (!tvChatList.isSelected()) {
                    tvFriend.setSelected(false);
                    tvChatList.setSelected(true);
                    tvOpenChat.setSelected(false);
                    tvFriend.setBackground(null);
                    tvChatList.setBackgroundResource(R.drawable.text_line_search);
                    tvOpenChat.setBackground(null);

                    setChatListAdapter();
                    // true lets setChatListData defer to a Sendbird connection check when no
                    // channels are cached yet.
                    setChatListData(true, sendbirdManager.getChannelListInfo());
                    setEtSearch();
                }
                break;
            case 2: // 오픈채팅
                if (!tvOpenChat.isSelected()) {
                    tvFriend.setSelected(false);
                    tvChatList.setSelected(false);
                    tvOpenChat.setSelected(true);
                    tvFriend.setBackground(null);
                    tvChatList.setBackground(null);
                    tvOpenChat.setBackgroundResource(R.drawable.text_line_search);

                    setChatListAdapter();
                    // Reuses open channels already fetched for the current text instead of
                    // querying again.
                    setChatListData(false, channelModels);
                    setEtSearch();
                }
                break;
        }
        // Passing length 0 always shows the plain hint without the no-result title, even when text
        // is present.
        setHintMessage(select, 0);
    }

    private ChatItemListener iSelectedItemListener = new ChatItemListener() {
    // An empty channel URL does nothing. A channel found in the local ChannelDatabase opens its
    // chat room through an event. Any other channel is fetched from Sendbird and shown as an
    // open-chat profile.
    @Override
    public void onItemClick(final ItemInterface itemInterface) {
        final ChannelModel model = (ChannelModel) itemInterface;
        if (!TextUtils.isEmpty(model.getChannelUrl())) {
        DebugLog.logInfoTagged(logTag, "channelUrl : " + model.getChannelUrl());
        GroupChannel channel = model.getGroupChannel();
        ChannelDatabase.getInstance().getGroupChannel(attachedContext, model.getChannelUrl());

        if (ChannelDatabase.getInstance().getGroupChannel(attachedContext, model.getChannelUrl()) != null) {
            Bundle args = ChatUserFragment.makeRequestData(model.getChannelUrl(), model.getGroupChannel().getCustomType(), null);
            apiController.onBundleEvent("C061997", args);
        } else {
            sendbirdManager.getChannelAsync(model.getChannelUrl(), new GroupChannel.GroupChannelGetHandler() {
                @Override
                public void onResult(GroupChannel groupChannel, SendBirdException e) {
                // On a fetch error the failure is only logged and no screen is opened.
                if (e != null) {
                    DebugLog.logException(e);
                    return;
                }

                ChannelModel channelModel = new ChannelModel(groupChannel);
                Bundle args = ProfileOpenChatFragment.makeRequestData(channelModel, model.getChannelUrl(), 2);
                apiController.onBundleEvent("Local111112", args);
                }
            });
        }
        }
    }

    @Override
    public void onItemLongClick(int section, ItemModel itemModel) {

    }
};

    private ContactListListener iChatListSearchableCallBack = new ContactListListener() {
        // Serves both the chat tab and the open-chat tab. Every item is cast to ChannelModel, so
        // the searcher must only hold ChannelModel items, as setChatListData and loadOpenChannels
        // supply.
        @Override
        public void onContactsLoaded(List<SizedLabel> selectedContacts) {
            if (selectedContacts == null) {
                return;
            }

            // The length picks the hint header. For example, "ab" with no matches hides the list
            // and shows the hint with the no-result title, while an empty field shows the plain
            // hint.
            int inputLen = etSearch.getText().length();
            if (selectedContacts.size() < 1 && !etSearch.getText().toString().isEmpty()) {
                recyclerView.setVisibility(View.GONE);
                wrapperDefault.setVisibility(View.VISIBLE);
                if (tvChatList.isSelected()) {
                    setHintMessage(1, inputLen);
                } else {
                    setHintMessage(2, inputLen);
                }
                return;
            } else if (etSearch.getText().toString().isEmpty()) {
                recyclerView.setVisibility(View.GONE);
                wrapperDefault.setVisibility(View.VISIBLE);
                if (tvChatList.isSelected()) {
                    setHintMessage(1, inputLen);
                } else {
                    setHintMessage(2, inputLen);
                }
                return;
            }

            recyclerView.setVisibility(View.VISIBLE);
            wrapperDefault.setVisibility(View.GONE);

            ArrayList<ChannelModel> channelList = new ArrayList<>();
            for (int i = 0, len = selectedContacts.size(); i < len; i++) {
                channelList.add((ChannelModel) selectedContacts.get(i));
            }

            // Clearing before setting replaces earlier results rather than appending to them.
            chatListAdapter.clear();
            chatListAdapter.setItemInterfaceList(channelList);
            chatListAdapter.notifyDataSetChanged();
        }
    };

    private ContactListListener iFriendSearchableCallBack = new ContactListListener() {
        // Reports the friend match count to friendCount so the combined toggle can decide what is
        // visible. This callback only shows the list, never hides it; hiding is left to the
        // combined toggle in onLoadingChanged.
        @Override
        public void onContactsLoaded(List<SizedLabel> selectedContacts) {
            // A null result counts as zero matches so that the combined count still updates.
            if (selectedContacts == null) {
                friendCount.onNext(0);
                return;
            }

            friendCount.onNext(selectedContacts.size());

            if (selectedContacts.size() > 0) {
                recyclerView.setVisibility(View.VISIBLE);
                wrapperDefault.setVisibility(View.GONE);
            }

            friendListAdapter.clear();
            // Groups the matches by type before display, so the adapter receives section rows as
            // well as people.
            ArrayList<ItemModel> groupableList = userManager.groupItemsByType(getActivity2(), selectedContacts);
            friendListAdapter.addAll(groupableList);
            friendListAdapter.notifyDataSetChanged();
        }
    };

    @Override
    protected void doResume() {
        if (isCompanyShow && tvFriend.isSelected()) {
            if (cofriendListAdapter != null) {
                cofriendListAdapter.notifyDataSetChanged();
            }

            if (deptListAdapter != null) {
                deptListAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void initProcess(Bundle data) {
        if (data != null) {
            tabIdx = data.getInt("tab");
        }
        setFriendListAdapter();
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done and Search are always consumed so the keyboard stays open. An empty field
                // shows a dialog, and the search itself runs from the TextWatcher, not from here.
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (TextUtils.isEmpty(v.getText().toString())) {
                        dialogController.showConfirmMessage(getString(R.string.msg_error_input_search_keyword));
                    }
                    return true;
                }
                return false;
            }
        });

        setFriendListData(userManager.getFriendItemsWithFavorites(getActivity2(), false));

        changeList(tabIdx);
    }

    /**
     * One department group: a header row followed by matched users, with order set to the smallest
     * sortOrder among those users.
     */
    public class SortedItemModel {
        ArrayList<ItemModel> model;
        public int order;

        public SortedItemModel(ArrayList<ItemModel> model, int sortOrder) {
            this.model = model;
            this.order = sortOrder;
        }
    }

    /**
     * Ascending by group order. It is used on API levels below N, where List.sort is unavailable.
     */
    Ordering<SortedItemModel> ordering = new Ordering<SortedItemModel>() {
        @Override
        public int compare(SortedItemModel item, SortedItemModel t1) {
            return Integer.compare(item.order, t1.order);
        }
    };

    /**
     * 소속 코드별로 묶인 사용자 중 검색어와 일치하는 사용자를 그룹 헤더와 함께 모은다.
     * @param type 0 이름 검색, 1 소속명 검색
     */
    ArrayList<SortedItemModel> getCompanyList(int type, String queryText, Map<String, Collection<CompanyUser>> companyUsers) {
        // Walks each deptCode group and keeps matching users. type 0 matches on name and type 1 on
        // department name, and a query of digits only counts every user as a match. The header
        // text and highlight values come from the first match in the group.
        ArrayList<SortedItemModel> seedModel = new ArrayList<>();

        boolean digitTest = TextUtils.isDigitsOnly(queryText);

        for(Map.Entry<String, Collection<CompanyUser>> s : companyUsers.entrySet()) {
            Collection<CompanyUser> sList = s.getValue();
            ArrayList<ItemModel> modelInGroup = new ArrayList<>();
            String groupName = "-";
            // Starts at MAX_VALUE but is always lowered before use, because only groups with at
            // least one match are emitted.
            int groupMinOrder = Integer.MAX_VALUE;
            int startIdx = -1, matchLen = -1;
            for (CompanyUser model: sList) {
                OrganizationUserModel oModel = new OrganizationUserModel(model);
                boolean isContain = digitTest;
                if (!isContain) {
                    if (type == 0) {
                        isContain = CodePointUtil.getMatchIndex(oModel, model.name, queryText);
                    } else {
                        isContain = CodePointUtil.getMatchIndex(oModel, model.deptName, queryText);
                    }
                }
                if (isContain) {
                    modelInGroup.add(oModel);

                    // "-" marks that no match has been seen yet, so the header fields are taken
                    // from the first matching user only.
                    if (groupName.equals("-")) {
                        startIdx = oModel.getWidth();
                        matchLen = oModel.getHeight2();
                        String groupPrefix = model.dpmtName + " - ";
                        groupName = String.format("%s%s", groupPrefix, model.deptName);
                        // In department search the header starts with the prefix, so both values
                        // are shifted past it. For example, prefix "Sales - " has length 8, which
                        // turns startIdx 2 and matchLen 3 into 10 and 11.
                        if (type == 1) {
                            if (startIdx > 0 || matchLen > 0) {
                                int gap = groupPrefix.length();
                                startIdx = startIdx + gap;
                                matchLen = matchLen + gap;
                            }
                        }
                    }
                    groupMinOrder = Math.min(groupMinOrder, model.sortOrder);
                }
            }

            if (modelInGroup.size() > 0) {
                // The count counts users only, since it is computed before the header is inserted
                // at index 0. For example, three matches give "Sales - Team A (3)".
                String cName = String.format("%s (%d)", groupName, modelInGroup.size());
                modelInGroup.add(0, new ItemModel(cName, startIdx, matchLen));
                seedModel.add(new SortedItemModel(modelInGroup, groupMinOrder));
            }
        }

        return seedModel;
    }

    /**
     * Builds a SQL LIKE pattern. A query of one character or less is wrapped as "%q%". Otherwise,
     * when the first character is an initial sound, leading initial sounds are buffered, and the
     * first final sound stops the loop with the buffer as the pattern. For each other character,
     * the pattern becomes the whole query if the character is a final sound, or the query minus
     * its last character if not. Without a break, the last such character decides the result. A
     * query made only of initial sounds uses the whole buffer.
     */
    String realQuery(String queryMsg) {
        String realQuery = "";
        if (queryMsg.length() > 1) {
            boolean initialParse = CodePointUtil.isInitialSound((char) Character.codePointAt(queryMsg, 0));
            StringBuilder nextInitialCharBuffer = new StringBuilder();
            for(int i = 0; i < queryMsg.length(); ++i) {
                int ch = Character.codePointAt(queryMsg, i);
                if (!initialParse || !CodePointUtil.isInitialSound((char) ch)) {
                    if (CodePointUtil.isFinalSound(ch)) {
                        if (initialParse) {
                            realQuery = "%" + nextInitialCharBuffer.toString() + "%";
                            break;
                        }
                        realQuery = "%" + queryMsg + "%";
                    } else {
                        realQuery = "%" + queryMsg.substring(0, queryMsg.length() - 1) + "%";
                    }
                    continue;
                }

                nextInitialCharBuffer.append((char)ch);
            }

            if (realQuery.isEmpty()) {
                realQuery = "%" + nextInitialCharBuffer.toString() + "%";
            }
        } else {
            realQuery = "%" + queryMsg + "%";
        }

        Timber.d("CompanyUser real query %s", realQuery);
        return realQuery;
    }

    /**
     * Creates a fresh query each time: 30 channels per page, empty channels included, any
     * membership, custom type starting with "OC", and the channel name containing the search text.
     */
    private void setPublicGroupChannelListQuery(String search) {
        publicGroupChannelListQuery = GroupChannel.createPublicGroupChannelListQuery();
        publicGroupChannelListQuery.setIncludeEmpty(true);
        publicGroupChannelListQuery.setLimit(30);
        publicGroupChannelListQuery.setMembershipFilter(PublicGroupChannelListQuery.MembershipFilter.ALL);
        publicGroupChannelListQuery.setCustomTypeStartsWithFilter("OC");
        publicGroupChannelListQuery.setChannelNameContainsFilter(search);
    }

    /**
     * Creates the three friend adapters lazily, with modes 0, 1 and 2, so their contents survive
     * tab switches. The layout manager is reset on every call because chat tabs replace it.
     */
    private void setFriendListAdapter() {
        if (friendListAdapter == null) {
            friendListAdapter = new CompanyFriendListAdapter(getActivity(), this, 0);
            friendListAdapter.setResourceIds(new int[]{R.layout.itemview_company_friend_list, R.layout.itemview_common_category});
            friendListAdapter.setFooterResource(R.layout.itemview_friend_list_footer);
        }

        if (cofriendListAdapter == null) {
            cofriendListAdapter = new CompanyFriendListAdapter(getActivity(), this, 1);
            cofriendListAdapter.setResourceIds(new int[]{R.layout.itemview_company_friend_list, R.layout.itemview_common_category});
            friendListAdapter.setFooterResource(R.layout.itemview_friend_list_footer);
        }

        if (deptListAdapter == null) {
            deptListAdapter = new CompanyFriendListAdapter(getActivity(), this, 2);
            deptListAdapter.setResourceIds(new int[]{R.layout.itemview_company_friend_list, R.layout.itemview_common_category});
            friendListAdapter.setFooterResource(R.layout.itemview_friend_list_footer);
        }

        LinearLayoutManager linearLayoutManager = makeLinearLayoutManagerVertical();
        recyclerView.setLayoutManager(linearLayoutManager);

        if (isCompanyShow) {
            if (concatenated == null) {
                ConcatAdapter.Config.Builder config = new ConcatAdapter.Config.Builder();
                config.setIsolateViewTypes(false);
                concatenated = new ConcatAdapter(config.build(), friendListAdapter, cofriendListAdapter, deptListAdapter);
            }
            recyclerView.setAdapter(concatenated);
        } else {
            recyclerView.setAdapter(friendListAdapter);
        }
    }

    /**
     * Binds a new searcher to the friend callback. The keyboard is scheduled only on the first
     * call across both list types, 500 ms later.
     */
    private void setFriendListData(ArrayList<ItemInterface> itemInterfaceList) {
        hangleSearchUtil = new ItemSearcher(iFriendSearchableCallBack);
        hangleSearchUtil.setItems(itemInterfaceList);

        if(firstShowKeypad) {
            showKeyPadHandler.sendEmptyMessageDelayed(0, 500);
            firstShowKeypad = false;
        }

    }

    /**
     * Shows the keyboard on the search field when the delayed message arrives.
     */
    private Handler showKeyPadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            showKeyboard(etSearch);
        }
    };

    /**
     * Setting "" and then the old text fires the TextWatcher twice. Since each value differs from
     * the one before it, the second call searches the full text against the current tab's
     * searcher. The cursor is then moved to the end.
     */
    private void setEtSearch() {
        String tt = etSearch.getText().toString();
        int c = tt.length();
        etSearch.setText("");
        etSearch.setText(tt);
        etSearch.setSelection(c);
    }

    /**
     * Builds a new adapter on every call. On the open-chat tab, any scroll-state change that
     * leaves the last row visible asks for more channels.
     */
    private void setChatListAdapter() {
        chatListAdapter = new ChatListAdapter(getActivity(), this, iSelectedItemListener);
        chatListAdapter.setResourceId(R.layout.itemview_chat_list);
        chatListAdapter.setOpenChatRoom(tvOpenChat.isSelected());
        LinearLayoutManager linearLayoutManager = makeLinearLayoutManagerVertical();
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(chatListAdapter);

        if (tvOpenChat.isSelected()) {
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    if (linearLayoutManager.findLastVisibleItemPosition() == chatListAdapter.getItemCount() - 1) {
                        loadOpenChannels(true);
                    }
                }
            });
        }
    }

    /**
     * When asked to check and Sendbird holds no channel list, this only starts the connection
     * check. Otherwise it binds a new searcher to the chat callback.
     */
    private void setChatListData(boolean checkSendBirdCallView, ArrayList<ChannelModel> channelModelList) {
        if(checkSendBirdCallView && sendbirdManager.isChannelListEmpty()) {
            checkSendBirdConnection();
        } else {
            hangleSearchUtil = new ItemSearcher(iChatListSearchableCallBack);
            hangleSearchUtil.setItems(channelModelList);

            if(firstShowKeypad) {
                showKeyPadHandler.sendEmptyMessageDelayed(0, 500);
                firstShowKeypad = false;
            }
        }
    }

    @Override
    protected void onSendBirdConnectFailed(SendBirdException e) {
        dialogController.hideProgressBar();
        super.onSendBirdConnectFailed(e);
    }

    @Override
    protected void onSendBirdConnected() {
        sendbirdManager.getEmptyQuery();
        sendbirdManager.loadGroupChannels(false, new GroupChannelListQuery.GroupChannelListQueryResultHandler() {
            @Override
            public void onResult(List<GroupChannel> list, SendBirdException e) {
                dialogController.hideProgressBar();

                if (e != null) {
                    SendbirdManager.showSendBirdError(getContext(), e);
                    return;
                }

                if (tvChatList.isSelected()) {
                    setChatListData(false, sendbirdManager.getChannelListInfo());
                    setEtSearch();
                }
            }
        });
    }

    /**
     * Fetches pages one after another. Each successful page calls this again with loadMore true,
     * so only the first page of a fresh load clears channelModels. When hasNext is false, the full
     * list goes to the searcher and the current text is searched. The chain stops at the next page
     * if the open-chat tab is no longer selected.
     */
    private void loadOpenChannels(boolean loadMore) {
        if (tvOpenChat.isSelected()) {
            if(publicGroupChannelListQuery != null) {
                if(publicGroupChannelListQuery.hasNext()) {
                    publicGroupChannelListQuery.next(new PublicGroupChannelListQuery.PublicGroupChannelListQueryResultHandler() {
                        @Override
                        public void onResult(List<GroupChannel> groupChannels, SendBirdException e) {
                            if (e != null) {
                                DebugLog.logException(e);
                                return;
                            }

                            // false comes only from the TextWatcher, where a new query starts, so
                            // old results are dropped.
                            if (!loadMore) {
                                channelModels.clear();
                            }

                            if (groupChannels != null) {
                                for (GroupChannel gc: groupChannels) {
                                    channelModels.add(new ChannelModel(gc));
                                }
                            }
                            loadOpenChannels(true);
                        }
                    });
                } else {
                    hangleSearchUtil.setItems(channelModels);
                    hangleSearchUtil.searchAsync(etSearch.getText().toString());
                }
            }
        }
    }

    /**
     * When inputLen is above 0, a no-result title line is placed before the hint. For type 2, the
     * title is added only from two characters up, matching the two-character minimum for open-chat
     * search. In that case the text is set 500 ms later through HintMessageRunnable; every other
     * case sets it at once.
     */
    void setHintMessage(int type, int inputLen) {
        String cediHead = "";
        if (inputLen > 0 ) {
            cediHead = this.attachedContext.getString(R.string.msg_search_chat_no_search_title_3) + "\n";
        }

        String strTitle;
        switch (type) {
            case 0:
                strTitle = cediHead + (isCompanyShow ? this.attachedContext.getString(R.string.msg_company_list_search_input_hint) :
                                                                this.attachedContext.getString(R.string.msg_friend_list_search));
                break;
            case 1:
                strTitle = cediHead + this.attachedContext.getString(R.string.msg_search_chat_content);
                break;
            default:
                if(inputLen >= 2) {
                    strTitle = cediHead + this.attachedContext.getString(R.string.msg_search_open_chat_content);
                } else {
                    strTitle =  this.attachedContext.getString(R.string.msg_search_open_chat_content);
                }
                break;
        }

        if (tvNullContent != null) {
            if (type == 2 && inputLen >= 2) {
                Timber.d("setHintMessage input len = %d", inputLen);
                final String hint = strTitle;
                tvNullContent.postDelayed(new HintMessageRunnable(this, hint), 500);
            } else {
                tvNullContent.setText(strTitle);
            }
        }
    }

    @Override
    public boolean canPop(FragmentManager fm) {
        return super.canPop(fm);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_search_friend:
                changeList(0);//친구
                break;

            case R.id.btnDelete:
                etSearch.setText("");
                break;

            case R.id.tv_chat_list:
                changeList(1);//채팅방
                break;

            case R.id.tv_open_chat:
                changeList(2);//오픈채팅
                break;

            // Hides the keyboard and clears the listener so repeated taps are ignored. The reset
            // runs 300 ms later, and only if the close view still resolves.
            case R.id.tvClose:
                hideKeyboard();
                final View vv = v;
                v.findViewById(R.id.tvClose).setOnClickListener(null);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(vv.findViewById(R.id.tvClose) != null) {
                            apiController.onReset();
                        }
                    }
                }, 300);
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_search_chat_list, container, false);

        etSearch = root.findViewById(R.id.etSearch);
        btnDelete = root.findViewById(R.id.btnDelete);
        recyclerView = root.findViewById(R.id.recyclerView);
        wrapperDefault = root.findViewById(R.id.wrapperDefault);

        etSearch = root.findViewById(R.id.etSearch);

        root.findViewById(R.id.tvClose).setOnClickListener(this);

        btnDelete.setOnClickListener(this);

        // Company mode needs both a company user and the B notification policy.
        isCompanyShow = FriendListManager.getInstance().isCompanyUser() && MessengerPrefs.getInstance().isNotiPolicyB(attachedContext);

        // A one-element array lets the anonymous watcher keep the previous text between calls. It
        // starts as null, so the first empty text still triggers a search.
        final String[] preInputData = {null};
        etSearch.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    btnDelete.setVisibility(View.VISIBLE);
                } else {
                    btnDelete.setVisibility(View.GONE);
                }

                // Open-chat search needs at least two characters. Shorter text clears the channels
                // and gives the searcher an empty list instead of querying Sendbird.
                if(tvOpenChat.isSelected()) {
                    if(s.length() > 1) {
                        setPublicGroupChannelListQuery(etSearch.getText().toString());
                        loadOpenChannels(false);
                    } else {
                        channelModels.clear();
                        hangleSearchUtil.setItems(channelModels);
                    }
                }

                // Repeated identical text is ignored. Text that changes reaches the current
                // searcher, and on the friend tab it also reaches the company streams or zero
                // counts.
                if (!s.toString().equals(preInputData[0])) {
                    String macth = s.toString();
                    hangleSearchUtil.searchAsync(macth);

                    Timber.d("pair count send %s (%d)", macth, macth.length());

                    if (tvFriend.isSelected()) {
                        if (isCompanyShow) {
                            companyQuery.onNext(macth);
                            deptQuery.onNext(macth);
                        } else {
                            companyCount.onNext(0);
                            deptCount.onNext(0);
                        }
                    }
                }

                preInputData[0] = s.toString();
            }
        });

        tvFriend = root.findViewById(R.id.tv_search_friend);
        tvChatList = root.findViewById(R.id.tv_chat_list);
        tvOpenChat = root.findViewById(R.id.tv_open_chat);
        tvNullContent = root.findViewById(R.id.tvNullContent);

        tvFriend.setOnClickListener(this);
        tvChatList.setOnClickListener(this);
        tvOpenChat.setOnClickListener(this);

        tvFriend.setSelected(true);
        tvFriend.setBackgroundResource(R.drawable.text_line_search);
        tvChatList.setSelected(false);
        tvOpenChat.setSelected(false);

        // Each accessibility description is the tab's label followed by "탭".
        tvFriend.setContentDescription(attachedContext.getString(R.string.msg_search_friend) + "탭");
        tvChatList.setContentDescription(attachedContext.getString(R.string.msg_search_chat_list) + "탭");
        tvOpenChat.setContentDescription(attachedContext.getString(R.string.msg_search_open_chat) + "탭");

        checkKeyboardHeight(root, new ProgressCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onFailed(int errorCode) {

            }
        });

        // Merges the latest friend, name and department counts on the main thread to choose
        // between the list and the hint panel.
        disposables.add(Observable.combineLatest(friendCount, companyCount, deptCount, CombineSortKeysFunction.INSTANCE).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new LoadingConsumer(this)));

        disposables.add(uiChange.observeOn(AndroidSchedulers.mainThread()).subscribe(new PairResultConsumer(this)));

        // throttleLast passes only the newest text at the end of each 500 ms window. Empty text
        // clears the name results, and any other text runs the chain below, from searchCompanies
        // through onSearchResults, on the io thread.
        disposables.add(companyQuery.throttleLast(500, TimeUnit.MILLISECONDS, Schedulers.io()).doOnNext(new QueryChangeConsumer(this))
                .filter(NonEmptyQueryPredicate.INSTANCE).subscribeOn(Schedulers.io()).map(new CompanySearchFunction(this))
                .flatMap(MapListFunction.INSTANCE).map(new CompaniesMapper(this)).map(FlattenListFunction.INSTANCE)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new SearchResultsConsumer(this), new SearchErrorConsumer(this)));

        // Same pipeline for department search with a 700 ms window, using searchQuery,
        // mapSearchResults and onSortedItemsReady.
        disposables.add(deptQuery.throttleLast(700, TimeUnit.MILLISECONDS, Schedulers.io()).doOnNext(new SearchInputConsumer(this))
                .filter(SearchableQueryPredicate.INSTANCE).subscribeOn(Schedulers.io()).map(new SearchQueryFunction(this))
                .flatMap(SortedListFunction.INSTANCE).map(new SearchResultsMapper(this)).map(SortItemsFunction.INSTANCE)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new SortedItemsConsumer(this), new SortErrorConsumer(this)));
        return root;
    }

    // The steps of the search streams above (the helper classes of this package call them).

    static Boolean combineSortKeys(Integer first, Integer second, Integer third) {
        // True if any source has results. For example, counts 0, 3 and 0 give true, so the list is
        // shown.
        return (first > 0 ) || (second > 0) ||  (third > 0);
    }

    /**
     * With no results anywhere, the list is hidden and the friend-tab hint is shown, carrying the
     * no-result title when text is present.
     */
    void onLoadingChanged(Boolean isResult) {
        if (isResult) {
            recyclerView.setVisibility(View.VISIBLE);
            wrapperDefault.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            setHintMessage(0, etSearch.getText().length());
            wrapperDefault.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs on the main thread. Pushing the new size back into the matching count subject makes
     * combineLatest re-evaluate visibility.
     */
    void onPairResult(Pair<Integer, ArrayList<ItemModel>> compositeData) {
        int type = compositeData.first;
        Timber.d("CompanyUser ui update %d, %d", compositeData.first, compositeData.second.size());
        if (type == 0) {
            cofriendListAdapter.clear();
            companyCount.onNext(compositeData.second.size());
            if (!compositeData.second.isEmpty()) {
                cofriendListAdapter.addAll(compositeData.second);
            }
            cofriendListAdapter.notifyDataSetChanged();
        } else {
            deptListAdapter.clear();
            deptCount.onNext(compositeData.second.size());
            if (!compositeData.second.isEmpty()) {
                deptListAdapter.addAll(compositeData.second);
            }
            deptListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Empty text is filtered out later in the chain, so results are cleared here by posting an
     * empty name-result pair.
     */
    void onQueryChanged(String query) {
        if (query.isEmpty()) {
            Timber.d("CompanyUser empty call");
            uiChange.onNext(new Pair<>(0, new ArrayList()));
        }
    }

    static boolean isNonEmptyQuery(String query) {
        return !query.isEmpty();
    }

    /**
     * Digit-only text skips the database and returns no users. Any other text is turned into a
     * LIKE pattern for the name search. The raw text is kept for the grouping step.
     */
    List<CompanyUser> searchCompanies(String keyword) {
        Timber.d("pair count CompanyUser (%s)", keyword);
        if (TextUtils.isDigitsOnly(keyword)) {
            mSearchKeyword = keyword;
            return new ArrayList<CompanyUser>();
        } else {
            String rep = realQuery(keyword);
            Timber.d("CompanyUser query %s", rep);
            mSearchKeyword = keyword;
            return UserRoomDatabase.getInstance(attachedContext).companyUserDao().searchNameLike(rep);
        }
    }

    /**
     * Drops users without a deptCode and groups the rest into one map keyed by deptCode, emitted
     * as a single value.
     */
    static Observable mapList(List<CompanyUser> list) {
        Timber.d("pair count CompanyUser db Count " + list.size());
        return Observable.fromIterable(list).filter(ItemVisiblePredicate.INSTANCE).toMultimap(CompanyUserMapper.INSTANCE).toObservable();
    }

    static boolean isItemVisible(CompanyUser user) {
        return user.deptCode != null;
    }

    static String mapCompanyUser(CompanyUser user) {
        return user.deptCode;
    }

    /**
     * Builds name-search groups, then sorts them by ascending order. Both branches use the same
     * comparison.
     */
    ArrayList<SortedItemModel> mapCompanies(Map<String, Collection<CompanyUser>> dpGroup) {
        Timber.d("pair count CompanyUser group Count " + dpGroup.size());
        ArrayList<SortedItemModel> companyModel =  getCompanyList(0, mSearchKeyword, dpGroup);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            companyModel.sort(OrderComparator.INSTANCE);
        } else {
            Collections.sort(companyModel, ordering);
        }
        return  companyModel;
    }

    static int compareByOrder(SortedItemModel first, SortedItemModel second) {
        return Integer.compare(first.order, second.order);
    }

    /**
     * Concatenates each group's header and users in sorted order into the flat list the adapter
     * displays.
     */
    static ArrayList<ItemModel> flattenList(List<SortedItemModel> userList) {
        ArrayList<ItemModel> modelList = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            userList.forEach(new CollectItemConsumer(modelList));
        } else {
            for (SortedItemModel model: userList) {
                modelList.addAll(model.model);
            }
        }

        return modelList;
    }

    static void collectItem(ArrayList<ItemModel> modelList, SortedItemModel model) {
        modelList.addAll(model.model);
    }

    void onSearchResults(ArrayList<ItemModel> userList) {
        Timber.d("Query CompanyUser user Count " + userList.size());

        uiChange.onNext(new Pair<>(0, userList));
    }

    /**
     * Treats a failed search as zero name results so the combined toggle still updates.
     */
    void onSearchError(Throwable e) {
        companyCount.onNext(0);

        Timber.d("Query CompanyUser user Error " + e.getMessage());
    }

    /**
     * Clears department results for empty text, because the filter after this step drops empty
     * queries.
     */
    void onSearchInput(String query) {
        if (query.isEmpty()) {
            Timber.d("CompanyUser dept empty call");
            uiChange.onNext(new Pair<>(1, new ArrayList()));
        }
    }

    static boolean isSearchable(String query) {
        return !query.isEmpty();
    }

    /**
     * Mirrors searchCompanies but matches department names through searchDeptLike and keeps the
     * raw text in mDeptSearchKeyword.
     */
    List<CompanyUser> searchQuery(String deptQuery) {
        Timber.d("pair count CompanyUser (%s)", deptQuery);
        if (TextUtils.isDigitsOnly(deptQuery)) {
            mDeptSearchKeyword = deptQuery;
            return new ArrayList<CompanyUser>();
        } else {
            String rep = realQuery(deptQuery);
            Timber.d("CompanyUser dept query %s", rep);
            mDeptSearchKeyword = deptQuery;
            return UserRoomDatabase.getInstance(attachedContext).companyUserDao().searchDeptLike(rep);
        }
    }

    /**
     * Same grouping as mapList: users with a null deptCode are dropped and the rest are keyed by
     * deptCode.
     */
    static Observable toSortedList(List<CompanyUser> list) {
        Timber.d("pair count CompanyUser db Count " + list.size());
        return Observable.fromIterable(list).filter(UserVisiblePredicate.INSTANCE).toMultimap(DeptCodeMapper.INSTANCE).toObservable();
    }

    static boolean isUserVisible(CompanyUser user) {
        return user.deptCode != null;
    }

    static String toDeptCode(CompanyUser user) {
        return user.deptCode;
    }

    /**
     * Builds groups with type 1, so header highlights are shifted past the organisation prefix,
     * then sorts them by ascending order.
     */
    ArrayList<SortedItemModel> mapSearchResults(Map<String, Collection<CompanyUser>> dpGroup) {
        Timber.d("pair count CompanyUser group Count " + dpGroup.size());
        ArrayList<SortedItemModel> companyModel =  getCompanyList(1, mDeptSearchKeyword, dpGroup);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            companyModel.sort(SearchOrderComparator.INSTANCE);
        } else {
            Collections.sort(companyModel, ordering);
        }
        return  companyModel;
    }

    static int compareSearchOrder(SortedItemModel first, SortedItemModel second) {
        return Integer.compare(first.order, second.order);
    }

    static ArrayList<ItemModel> sortItems(List<SortedItemModel> userList) {
        ArrayList<ItemModel> modelList = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            userList.forEach(new AddSortedItemConsumer(modelList));
        } else {
            for (SortedItemModel model: userList) {
                modelList.addAll(model.model);
            }
        }

        return modelList;
    }

    static void addSortedItem(ArrayList<ItemModel> modelList, SortedItemModel model) {
        modelList.addAll(model.model);
    }

    void onSortedItemsReady(ArrayList<ItemModel> userList) {
        Timber.d("Query CompanyUser dept user Count " + userList.size());

        uiChange.onNext(new Pair<>(1, userList));
    }

    /**
     * Treats a failed department search as zero results for the combined count.
     */
    void onSortError(Throwable e) {
        deptCount.onNext(0);

        Timber.d("Query CompanyUser dept user Error " + e.getMessage());
    }

    /**
     * Final step of the delayed open-chat hint posted by setHintMessage.
     */
    void onHintMessage(String hint) {
        tvNullContent.setText(hint);
    }
}
