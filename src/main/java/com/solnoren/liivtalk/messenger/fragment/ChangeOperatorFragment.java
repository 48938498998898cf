/*
 * Lists the members of a group channel, lets the user pick one, and after a confirm dialog makes
 * that member an operator and removes the current user's operator role. The channel reaches the
 * fragment through a static field set by makeRequestData before the page opens. initProcess and
 * onSendBirdUserInfoUpdated both rebuild the adapter and refill it from that channel, sorted by
 * name. Picking a row stores its name and talk id, and the confirm button then opens the dialog.
 * The role change runs as two asynchronous steps: addOperators for the chosen id, then
 * onAddOperatorsResult calls removeOperators for the current user, then onRemoveOperatorsResult
 * posts OPERATOR_CHANGED and leaves the page.
 */
package com.solnoren.liivtalk.messenger.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.adapter.ChooseChangeOperatorUserListAdapter;
import com.solnoren.liivtalk.messenger.adapter.base.IItemSelectedListener;
import com.solnoren.liivtalk.messenger.fragment.base.MsgNativePageFragmentBase;
import com.solnoren.liivtalk.messenger.manager.SendbirdManager;
import com.solnoren.liivtalk.messenger.model.base.ItemInterface;
import com.solnoren.liivtalk.messenger.model.base.TreeNode;
import com.solnoren.liivtalk.messenger.model.messenger.ChannelModel;
import com.solnoren.liivtalk.messenger.model.messenger.OrganizationUserModel;
import com.solnoren.liivtalk.messenger.model.messenger.UserModel;
import com.solnoren.liivtalk.messenger.reactive.bus.Event;
import com.solnoren.liivtalk.view.HandMainActivity;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.SendBirdException;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import timber.log.Timber;

import unnamed.EventCodes;
import unnamed.DebugLog;
import unnamed.RxBus;

public class ChangeOperatorFragment extends MsgNativePageFragmentBase
        implements IItemSelectedListener {

    /**
     * Set only by makeRequestData and shared by every instance; it is not carried in the Bundle,
     * so setFriendList builds no list while it is null, as after the process was restarted.
     */
    private static GroupChannel currentGroupChannel;
    private RecyclerView recyclerView;
    private TextView tvSubCountText;
    private ChooseChangeOperatorUserListAdapter adapter;
    private FrameLayout flRecyclerViewBg;

    /**
     * Both ids default to empty strings, so the equals checks in initProcess and canPop work
     * before any value is read.
     */
    private String pageId = "";
    private String callPageId = "";

    private ImageButton btnCloseLeft;
    /**
     * True when the page id is C054585, or when the bundle's BK_customType marks a privacy
     * channel.
     */
    private boolean isSecret = false;

    /**
     * Stays null until a row is selected, and onClick ignores the confirm button while it is null.
     */
    String talkId;
    /**
     * Inserted into the confirmation message shown by change_operator.
     */
    String userName = "";

    Button btnDialogConfirm;

    /**
     * Builds the items from the channel's members, passing the company-channel flag and the
     * current user's id to toUserItems. It then sorts them by name, hands them to the adapter and
     * shows their count, so five items give member_count formatted with 5. It relies on
     * onCreateView having assigned tvSubCountText.
     */
    private void setFriendList() {
        if (currentGroupChannel == null) {
            return;
        }
        ArrayList<ItemInterface> friendList = SendbirdManager.toUserItems(this.getContext(), ChannelModel.isCompanyChannel(currentGroupChannel), currentGroupChannel.getMembers(), sendbirdManager.getMyUser2().getUserId());
        Collections.sort(friendList, new DescendingHanGle());

        if (adapter != null) {
            adapter.setList(friendList);
        }

        String userCount = attachedContext.getString(R.string.member_count, friendList.size());
        tvSubCountText.setText(userCount);
    }


    @Override
    protected void initProcess(Bundle bundle) {
        // The bundle is read only when present; without it callPageId stays empty and isSecret
        // depends on the page id alone.
        pageId = getPageId();
        isSecret = TextUtils.equals(pageId, "C054585");
        if (bundle != null) {
            callPageId = bundle.getString("callPageId", "");
            if (!isSecret) {
                isSecret = ChannelModel.isPrivacyChannel(bundle.getString("BK_customType", null));
            }
        }
        setAdapter();
    }

    /**
     * Recreates the adapter and refills the list, so the members are reloaded each time the base
     * reports updated user info.
     */
    private void afterInitProcess() {
        setAdapter();
    }


    /**
     * The page cannot work without a connection, so it hides the progress bar, shows the error and
     * returns home.
     */
    @Override
    protected void onSendBirdConnectFailed(final SendBirdException e) {
        dialogController.hideProgressBar();
        SendbirdManager.showSendBirdError(getActivity2(), e);
        getActivity2().navigateToHome();
    }

    @Override
    protected void onSendBirdUserInfoUpdated() {
        afterInitProcess();
    }


    /**
     * Stores the channel in the shared static field and returns an empty bundle, so it must run
     * before this fragment is shown.
     */
    public static Bundle makeRequestData(GroupChannel groupChannel) {
        Bundle bundle = new Bundle();
        currentGroupChannel = groupChannel;
        return bundle;
    }

    /**
     * Same as the other overload, plus the calling page id that canPop checks.
     */
    public static Bundle makeRequestData(GroupChannel groupChannel, String callPageId) {
        Bundle bundle = new Bundle();
        currentGroupChannel = groupChannel;
        bundle.putString("callPageId", callPageId);
        return bundle;
    }


    /**
     * When opened from page C061985, it forwards a bundle event with no data to that page and
     * returns true instead of asking the base class.
     */
    @Override
    public boolean canPop(FragmentManager fragmentManager) {
        if ("C061985".equals(callPageId)) {
            apiController.onBundleEvent(callPageId, null);
            return true;
        }
        return super.canPop(fragmentManager);
    }

    @Override
    public void onClick(final View v) {
        int id = v.getId();
        if (id == R.id.btnClose) {

            // The close button acts like a back press on the hosting activity.
            HandMainActivity activity = (HandMainActivity) getContext();
            activity.onBackPressed();

        } else if (id == R.id.btnDialogConfirm) {

            if(this.talkId != null) {
                change_operator();
            }

        }
    }

    /**
     * Any progress bar is hidden first. Cancel only dismisses the dialog, while confirm shows the
     * progress bar and starts addOperators with a one-element list holding the chosen talk id.
     */
    private void change_operator() {
        dialogController.hideProgressBar();
        String message = attachedContext.getString(R.string.change_operator_confirm, this.userName);
        dialogController.showDialog(message,
                attachedContext.getString(R.string.cancel),
                attachedContext.getString(R.string.confirm),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog,
                                        final int which) {
                        dialog.dismiss();
                    }
                },
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog,
                                        final int which) {
                        dialog.dismiss();
                        dialogController.showProgressBar(false);

                        // The same list object is reused by onAddOperatorsResult for the removal
                        // step.
                        List<String> operators = new ArrayList<>();
                        operators.add(ChangeOperatorFragment.this.talkId);

                        // Make the selected user an operator first, then remove the current user
                        ChangeOperatorFragment.currentGroupChannel.addOperators(operators, new AddOperatorsResultHandler(ChangeOperatorFragment.this, operators));
                    }
                });


    }

    /**
     * If adding fails, nothing has changed on the channel, so it only hides the progress bar and
     * logs the error. On success it empties the list and puts the current user's id in it, so
     * removeOperators receives exactly one id. The progress bar stays visible until
     * onRemoveOperatorsResult hides it.
     */
    void onAddOperatorsResult(List<String> operators, SendBirdException e) {
                            if (e != null) {
                                dialogController.hideProgressBar();
                                Timber.d("change operator user " + e.getMessage());
                            } else {
                                operators.clear();
                                operators.add(sendbirdManager.getMyUser2().getUserId());
                                ChangeOperatorFragment.currentGroupChannel.removeOperators(operators, new RemoveOperatorsResultHandler(this));
                            }
    }

    /**
     * Hides the progress bar in both cases. On failure the chosen member has already been added,
     * so both users stay operators. On success the channel is posted with OPERATOR_CHANGED before
     * the page is popped.
     */
    void onRemoveOperatorsResult(SendBirdException exception) {
                                    dialogController.hideProgressBar();
                                    if (exception != null) {
                                        Timber.d("remove operator user " + exception.getMessage());
                                    } else {
                                        RxBus.getInstance().post(new Event<>(EventCodes.ChannelEvents.OPERATOR_CHANGED, ChangeOperatorFragment.currentGroupChannel));
                                        HandMainActivity activity = (HandMainActivity) getContext();
                                        activity.onBackPressed();
                                    }
    }


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Wires the close and confirm buttons to this fragment's onClick and sets up userManager
        // with the current context.
        View view = inflater.inflate(R.layout.fragment_choose_change_operator, container, false);

        tvSubCountText = (TextView) view.findViewById(R.id.tvSubCountText);


        flRecyclerViewBg = (FrameLayout) view.findViewById(R.id.flRecyclerViewBg);

        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);


        btnCloseLeft = (ImageButton) view.findViewById(R.id.btnClose);
        btnCloseLeft.setOnClickListener(this);

        userManager.init(this.getContext());

        recyclerView.setVisibility(View.VISIBLE);
        flRecyclerViewBg.setVisibility(View.VISIBLE);

        btnDialogConfirm = (Button) view.findViewById(R.id.btnDialogConfirm);
        btnDialogConfirm.setOnClickListener(this);

        return view;
    }

    /**
     * Each call makes a new adapter that reports to this fragment both as its listener and as its
     * item click handler, then refills it through setFriendList.
     */
    private void setAdapter() {
        adapter = new ChooseChangeOperatorUserListAdapter(getActivity(), this);
        adapter.setResourceId(R.layout.itemview_change_operator_user_list);
        adapter.setOnItemClickListener(this);

        recyclerView.setLayoutManager(makeLinearLayoutManagerVertical());

        recyclerView.setAdapter(adapter);

        setFriendList();
    }

    /**
     * Despite its name, it puts names in ascending order for the default locale's Collator, so a
     * negative result means name1 sorts first.
     */
    public static class DescendingHanGle implements Comparator<ItemInterface> {
        private DescendingHanGle() {
        }

        @Override
        public int compare(final ItemInterface o1, final ItemInterface o2) {

            // A null item, or any pair other than two UserModels or two TreeNodes, compares as
            // equal. Because Collections.sort is stable, such items keep their relative order.
            if (o1 == null || o2 == null) {
                DebugLog.logInfoTagged("ERROR", " param o1 or o2 is a null");
                return 0;
            }

            String name1;
            String name2;
            boolean isUser = o1 instanceof UserModel;

            if (isUser && o2 instanceof UserModel || o1 instanceof TreeNode && o2 instanceof TreeNode) {

                if (isUser && o2 instanceof UserModel) {

                    name1 = ((UserModel) o1).getName();
                    name2 = ((UserModel) o2).getName();

                } else {
                    // TreeNode items are compared by the name of their OrganizationUserModel
                    // content.
                    name1 = ((OrganizationUserModel) ((TreeNode) o1).getContent()).getName();
                    name2 = ((OrganizationUserModel) ((TreeNode) o2).getContent()).getName();

                }

            } else {
                DebugLog.logInfoTagged("ERROR", "param o1 or o2 is a not instanceof ChannelModel");
                return 0;
            }

            return Collator.getInstance().compare(name1, name2);
        }

    }

    /**
     * Stores the name and talk id from a UserModel, from a TreeNode holding an
     * OrganizationUserModel, or from an OrganizationUserModel itself. A TreeNode with other
     * content leaves the earlier selection in place.
     */
    @Override
    public void onSelected(ItemInterface itemInterface, int position) {

        if (itemInterface instanceof UserModel) {
            UserModel item = (UserModel) itemInterface;
            this.userName = item.getName();
            this.talkId = item.getTalkId();
        } else if (itemInterface instanceof TreeNode) {
            TreeNode node = (TreeNode) itemInterface;
            if (node.getContent() != null && node.getContent() instanceof OrganizationUserModel) {
                OrganizationUserModel item = (OrganizationUserModel) node.getContent();
                this.userName = item.getName();
                this.talkId = item.getTalkID();
            }
        } else if (itemInterface instanceof OrganizationUserModel) {
            OrganizationUserModel item = (OrganizationUserModel) itemInterface;
            this.userName = item.getName();
            this.talkId = item.getTalkID();
        }

        // The confirm button is recolored and the list redrawn whatever the item type was, even
        // when nothing new was stored.
        this.btnDialogConfirm.setBackgroundColor(ContextCompat.getColor(attachedContext, R.color.color_ffe330));
        adapter.notifyDataSetChanged();
    }
}
