/*
 * Shows the members of a group channel as a selectable list and bans the chosen ones.
 * makeRequestData stores the channel in a static field. initProcess and onSendBirdUserInfoUpdated
 * then build a new adapter, whose items come from the channel's members and are sorted by name.
 * onSelected and toggle keep selectCount in step with the checked items, and setSelectedCount
 * shows it on the count bar. Tapping the bar asks for confirmation, and ban_users then sends one
 * ban request per selected talk id, with selectCount reused as a countdown of outstanding bans.
 * onBanResult turns each SendBird ban callback into a single value followed by completion, or into
 * an error.
 */
package com.solnoren.liivtalk.messenger.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.adapter.ChooseBanUserListAdapter;
import com.solnoren.liivtalk.messenger.adapter.base.IItemSelectedListener;
import com.solnoren.liivtalk.messenger.fragment.base.MsgNativePageFragmentBase;
import com.solnoren.liivtalk.messenger.manager.SendbirdManager;
import com.solnoren.liivtalk.messenger.model.base.ItemInterface;
import com.solnoren.liivtalk.messenger.model.base.TreeNode;
import com.solnoren.liivtalk.messenger.model.messenger.ChannelModel;
import com.solnoren.liivtalk.messenger.model.messenger.ItemModel;
import com.solnoren.liivtalk.messenger.model.messenger.OrganizationUserModel;
import com.solnoren.liivtalk.messenger.model.messenger.UserModel;
import com.solnoren.liivtalk.view.HandMainActivity;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.Member;
import com.sendbird.android.SendBirdException;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import timber.log.Timber;

import unnamed.FriendListManager;
import unnamed.DebugLog;

public class BanUserFragment extends MsgNativePageFragmentBase implements IItemSelectedListener {

    /**
     * member list
     */
    public static final String BK_memberList = "BK_memberList";
    /**
     * The bundle key's string value differs from the constant's name.
     * makeRequestDataCallBackString stores the other member's user id under it.
     */
    public static final String BK_userId = "BK_talkId";
    public static final String BK_callBackString = "callBackString";
    /**
     * Read back from saved state in initProcess, defaulting to false.
     */
    public static final String BK_currentChatType = "BK_currentChatType";

    TextView tvMemberCount;
    View llMemberCount;
    private TextView tvSubCountText;
    private FrameLayout flRecyclerViewBg;
    private ImageButton btnCloseLeft;

    private RecyclerView recyclerView;
    private ChooseBanUserListAdapter adapter;

    protected ArrayList<? extends ItemInterface> currentChatMembers;
    /**
     * Static and set only by makeRequestData, so every instance shares the channel given last.
     * setFriendList builds no list while it is null, as after the process was restarted.
     */
    private static GroupChannel currentGroupChannel;
    private String pageId = "";
    private boolean isSecret = false;
    private boolean currentChatType = false;


    public BanUserFragment() {
        super();
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.fragment_choose_ban_users, container, false);
        //클릭 이벤트

        tvSubCountText = (TextView) v.findViewById(R.id.tvSubCountText);
        flRecyclerViewBg = (FrameLayout) v.findViewById(R.id.flRecyclerViewBg);
        recyclerView = (RecyclerView) v.findViewById(R.id.recyclerView);
        btnCloseLeft = (ImageButton) v.findViewById(R.id.btnClose);
        btnCloseLeft.setOnClickListener(this);

        userManager.clearAllItemSelections(getContext());
        recyclerView.setVisibility(View.VISIBLE);

        llMemberCount = v.findViewById(R.id.llMemberCount);
        llMemberCount.setOnClickListener(this);
        tvMemberCount = (TextView) v.findViewById(R.id.tvMemberCount);
        flRecyclerViewBg.setVisibility(View.VISIBLE);
        v.findViewById(R.id.ivArrow).setOnClickListener(this);

        return v;
    }


    @Override
    protected void initProcess(Bundle savedInstanceState) {

        pageId = getPageId();

        // The secret flag comes first from a fixed page id. Otherwise, on recreation, it is taken
        // from the channel custom type saved under "BK_customType".
        isSecret = TextUtils.equals(pageId, "C054585");

        if (savedInstanceState != null) {
            currentChatType = savedInstanceState.getBoolean(BK_currentChatType, false);
            if (!isSecret) {
                isSecret = ChannelModel.isPrivacyChannel(savedInstanceState.getString("BK_customType", null));
            }
        }

        // Builds the adapter and fills it from the static channel in one step, so the view from
        // onCreateView must already exist.
        setAdapter();
    }

    /**
     * Runs again after SendBird user info updates, which replaces the adapter and recreates every
     * item from the channel's members.
     */
    private void afterInitProcess() {
        setAdapter();

    }


    /**
     * The fragment is both the item-selection listener and the click listener, so row taps arrive
     * in onSelected and onClick.
     */
    private void setAdapter() {
        adapter = new ChooseBanUserListAdapter(getActivity(), this);
        adapter.setResourceId(R.layout.itemview_ban_user_list);
        adapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(makeLinearLayoutManagerVertical());
        recyclerView.setAdapter(adapter);

        setFriendList();

    }

    private void setFriendList() {
        // With no channel stored, the adapter stays empty and the member-count text keeps its
        // layout value.
        if (currentGroupChannel == null) {
            return;
        }
        // Items are built from the channel's current member list, and the caller's own user id is
        // handed to the conversion along with them.
        ArrayList _itemList = SendbirdManager.toUserItems(getContext(), ChannelModel.isCompanyChannel(currentGroupChannel), currentGroupChannel.getMembers(), sendbirdManager.getMyUser2().getUserId());

        // The comparator returns Collator order as is, so names end up ascending in the default
        // locale's collation.
        Collections.sort(_itemList, new DescendingHanGle());

        if (adapter != null) {
            adapter.setList(_itemList);
        }

        // The count shown is the size of the sorted list, for example "3" when three items were
        // built.
        tvSubCountText.setText(attachedContext.getString(R.string.member_count, _itemList.size()));

    }


    /**
     * Compares by display name only when both items are UserModel or both are TreeNode. A
     * TreeNode's content must be an OrganizationUserModel, otherwise the cast throws
     * ClassCastException.
     */
    public static class DescendingHanGle implements Comparator<ItemInterface> {

        private DescendingHanGle() {
        }

        @Override
        public int compare(ItemInterface o1, ItemInterface o2) {
            if ((o1 != null && o2 != null)) {
                if ((o1 instanceof UserModel && o2 instanceof UserModel) ||
                        (o1 instanceof TreeNode && o2 instanceof TreeNode)) {

                    String o1_name;
                    String o2_name;

                    if (o1 instanceof UserModel && o2 instanceof UserModel) {
                        UserModel o1_user = (UserModel) o1;
                        UserModel o2_user = (UserModel) o2;
                        o1_name = o1_user.getName();
                        o2_name = o2_user.getName();
                    } else {
                        TreeNode o1_node = (TreeNode) o1;
                        TreeNode o2_node = (TreeNode) o2;
                        OrganizationUserModel o1_user = (OrganizationUserModel) o1_node.getContent();
                        OrganizationUserModel o2_user = (OrganizationUserModel) o2_node.getContent();
                        o1_name = o1_user.getName();
                        o2_name = o2_user.getName();
                    }

                    // A Collator is fetched for the default locale on every call, and both names
                    // must be non-null for the comparison to succeed.
                    return Collator.getInstance().compare(o1_name, o2_name);
                } else {
                    DebugLog.logInfoTagged("ERROR", "param o1 or o2 is a not instanceof ChannelModel");
                    return 0;
                }
            }
            DebugLog.logInfoTagged("ERROR", " param o1 or o2 is a null");
            return 0;
        }

    }

    private List<String> selectedUserIds;

    /**
     * Holds the running ban stream so onDestroyView can cancel it.
     */
    private Disposable banDisposable;


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnClose:
                ((HandMainActivity) getContext()).onBackPressed();
                break;
            case R.id.tvSubText:
                selectedUserIds = new ArrayList<>();
                break;
            case R.id.ivArrow: {
                // The arrow's selected state flips on each tap, and toggle applies the new state
                // to every item.
                view.setSelected(!view.isSelected());
                toggle(view.isSelected());
                break;
            }
            case R.id.llMemberCount:
                //강제퇴장자 0명 이상이면 동작함
                if (selectCount > 0) {
                    String message = attachedContext.getString(R.string.ban_user_confirm, selectCount);
                    dialogController.showDialog(message, attachedContext.getString(R.string.cancel), attachedContext.getString(R.string.confirm),
                            CancelClickListener.INSTANCE
                            , new ConfirmClickListener(this)
                    );
                }
                break;
        }
    }


    /**
     * Number of checked items while choosing. During banning it counts the bans still outstanding.
     */
    int selectCount = 0;

    static void onCancelClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    void onConfirmClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        ban_users();
    }

    /**
     * Each subscription creates a fresh source, so a ban request is made only once the stream
     * subscribes to it.
     */
    static Observable<String> banUser(String userId) {
        return Observable.create(new BanSubscriber(userId));
    }

    static void subscribeBan(String userId, ObservableEmitter<String> emitter) {
        // Uses the static channel, which must still be set when the stream runs. It sends a fixed
        // description and 1 as the duration argument.
        currentGroupChannel.banUserWithUserId(userId, "force ban", 1, new BanResultHandler(emitter, userId));
    }

    /**
     * Emits exactly one terminal path per request: an error, or the user id followed by
     * completion.
     */
    static void onBanResult(ObservableEmitter<String> emitter, String userId, SendBirdException e) {
        if (e != null) {// Error.
            emitter.onError(e);
            Timber.d("banUser flatmap error = %s", e.getMessage());
        } else {// Not Error.
            Timber.d("banUser flatmap next = %s", userId);
            emitter.onNext(userId);
            emitter.onComplete();
        }
    }

    /**
     * Counts down once per successful ban. For example, with 3 selected, two successes leave 1.
     */
    void onBanUser(String userId) {
        selectCount--;
        Timber.d("banUser :  %s (%d)", userId, selectCount);
    }

    /**
     * An error ends the whole RxJava stream, so bans not yet finished report nothing more and the
     * screen does not close.
     */
    void onBanUsersError(Throwable e) {
        Timber.d("banUser onError %s" + e.getMessage());
        dialogController.hideProgressBar();
    }

    /**
     * Closes the screen only after the countdown reaches 0. With 3 ids and 3 successes selectCount
     * goes 3→0, the progress bar is hidden and back navigation runs.
     */
    void onBanUsersDone() {
        if (selectCount > 0) {
            return;
        }
        dialogController.hideProgressBar();
        Timber.d("banUser complete count = %d", selectCount);
        ((HandMainActivity) getContext()).onBackPressed();
    }

    @SuppressLint("CheckResult")
    private void ban_users() {

        // Collects the talk ids of selected items from three item shapes: UserModel, TreeNode
        // holding an OrganizationUserModel, and OrganizationUserModel. Unselected items and any
        // other type are skipped.
        List<ItemInterface> list = adapter.getList();

        List<String> bannedUsers = new ArrayList<>();
        for (ItemInterface item : list) {

            String userId = "";

            if (item instanceof UserModel) {
                UserModel user = (UserModel) item;
                if (!user.isSelected()) {
                    continue;
                }
                userId = user.getTalkId();
            } else if (item instanceof TreeNode) {
                TreeNode treeNode = (TreeNode) item;
                if (treeNode.getContent() == null) {
                    continue;
                }
                if (!(treeNode.getContent() instanceof OrganizationUserModel)) {
                    continue;
                }
                final OrganizationUserModel user = (OrganizationUserModel) treeNode.getContent();
                if (!user.isSelected()) {
                    continue;
                }
                userId = user.getTalkID();
            } else if (item instanceof OrganizationUserModel) {
                final OrganizationUserModel user = (OrganizationUserModel) item;
                if (!user.isSelected()) {
                    continue;
                }
                userId = user.getTalkID();
            } else {
                continue;
            }

            bannedUsers.add(userId);
        }

        if (bannedUsers.size() > 0) {
            // selectCount is overwritten with the number of ids actually collected, so the
            // countdown matches the requests sent. For example, 5 list items with 2 selected gives
            // 2.
            selectCount = bannedUsers.size();
            dialogController.showProgressBar(false);
            // Ids are emitted on the io scheduler. flatMap subscribes to each per-user ban without
            // waiting for the previous one, so results can arrive in any order. Callbacks run on
            // the main thread.
            banDisposable = Observable.fromIterable(bannedUsers)
                    .subscribeOn(Schedulers.io())
                    .flatMap(BanUserMapper.INSTANCE)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BanUserFragmentBanConsumer(this), new BanErrorConsumer(this), new BanCompleteAction(this)
                    );
        }

    }


    /**
     * A count of zero shows the empty badge and a grey bar. Any other count shows the number on a
     * highlighted bar.
     */
    private void setSelectedCount(int count) {
        if (count == 0) {
            tvMemberCount.setBackgroundResource(R.drawable.shape_member_count_none);
            tvMemberCount.setText("0");
            llMemberCount.setBackgroundColor(Color.parseColor("#f0f0f0"));
        } else {
            tvMemberCount.setBackgroundResource(R.drawable.shape_member_count);
            tvMemberCount.setText(String.valueOf(count));
            llMemberCount.setBackgroundColor(Color.parseColor("#ffe330"));
        }
    }

    // Selects or deselects every user item, then updates the selection count
    private void toggle(boolean selected) {
        // Only the three user shapes get their flag set, but the count below uses the full list
        // size. For example, 4 items selected gives 4.
        List<ItemInterface> list = adapter.getList();
        for (ItemInterface item : list) {
            if (item instanceof UserModel) {
                ((UserModel) item).setSelected(selected);
            } else if (item instanceof TreeNode) {
                TreeNode treeNode = (TreeNode) item;
                if (treeNode.getContent() != null && treeNode.getContent() instanceof OrganizationUserModel) {
                    ((OrganizationUserModel) treeNode.getContent()).setSelected(selected);
                }
            } else if (item instanceof OrganizationUserModel) {
                ((OrganizationUserModel) item).setSelected(selected);
            }
        }
        // Redraws the list so the rows show the new selection state.
        adapter.notifyDataSetChanged();
        selectCount = selected ? list.size() : 0;
        setSelectedCount(selectCount);
    }

    /**
     * Goes by the item's current flag: selected adds one, and not selected subtracts one but never
     * below zero. Items of other types leave the count unchanged.
     */
    @Override
    public void onSelected(ItemInterface item, int position) {

        if (item instanceof UserModel) {
            UserModel user = (UserModel) item;
            if (!user.isSelected()) {
                if (selectCount > 0)
                    selectCount--;
            } else {
                selectCount++;
            }
        } else if (item instanceof TreeNode) {
            TreeNode treeNode = (TreeNode) item;
            if (treeNode.getContent() != null && treeNode.getContent() instanceof OrganizationUserModel) {
                OrganizationUserModel user = (OrganizationUserModel) treeNode.getContent();
                if (!user.isSelected()) {
                    if (selectCount > 0)
                        selectCount--;
                } else {
                    selectCount++;
                }
            }
        } else if (item instanceof OrganizationUserModel) {
            OrganizationUserModel user = (OrganizationUserModel) item;
            if (!user.isSelected()) {
                if (selectCount > 0)
                    selectCount--;
            } else {
                selectCount++;
            }
        }


        setSelectedCount(selectCount);
        adapter.notifyDataSetChanged();
    }


    /**
     * SendBird user info arriving rebuilds the list from the stored channel.
     */
    @Override
    protected void onSendBirdUserInfoUpdated() {
        this.afterInitProcess();
    }

    /**
     * Connection failure hides any progress, shows the SendBird error and leaves for the home
     * screen.
     */
    @Override
    protected void onSendBirdConnectFailed(SendBirdException e) {
        dialogController.hideProgressBar();
        SendbirdManager.showSendBirdError(getActivity2(), e);
        getActivity2().navigateToHome();
    }

    /**
     * Disposing the stream stops late ban results from touching a destroyed view.
     */
    @Override
    public void onDestroyView() {
        if (banDisposable != null) {
            banDisposable.dispose();
        }
        super.onDestroyView();
    }


    /**
     * The bundle stays empty because the channel travels through the static field. Calling this
     * again replaces the channel for every instance.
     */
    public static Bundle makeRequestData(GroupChannel currentBeginChannel) {
        Bundle bundle = new Bundle();
        currentGroupChannel = currentBeginChannel;
        return bundle;
    }


    public static Bundle makeRequestDataCallBackString(String callBackString) {
        Bundle bundle = new Bundle();
        bundle.putString(BK_callBackString, callBackString);
        return bundle;
    }

    /**
     * Keeps the last member whose id differs from the caller's talk id. For example, members [me,
     * A, B] store B. The key is omitted when no such member exists.
     */
    public static Bundle makeRequestDataCallBackString(String callBackString, List<Member> members) {
        Bundle bundle = new Bundle();
        bundle.putString(BK_callBackString, callBackString);

        String person = null;
        if (members != null) {
            for (int positionMember = 0; positionMember < members.size(); positionMember++) {
                Member member = members.get(positionMember);
                if ((member != null) && (member.getUserId() != null)) {
                    if (!FriendListManager.getInstance().getMyTalkId().equals(member.getUserId())) {
                        person = member.getUserId();
                    }
                }
            }
        }

        if (person != null) {
            bundle.putString(BK_userId, person);
        }


        return bundle;
    }

    private void refreshAdapter(ItemModel item) {

    }



}
