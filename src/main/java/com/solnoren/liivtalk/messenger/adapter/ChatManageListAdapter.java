/*
 * Binds chat channel rows for a management list, where each row can slide by a fixed offset to
 * reveal an exit button that leaves the channel. Tapping the delete button marks the row's
 * ChannelModel as selected and animates it open, and tapping the row animates it closed. Because
 * the selected flag lives on the list item, a rebind restores the offset at once without
 * animation. The exit button finds the GroupChannel (from cache or fetched) and passes it to
 * leaveChannel. For an operator of a group channel with two or more members, leaveChannel starts a
 * change-operator flow instead of leaving.
 */
package com.solnoren.liivtalk.messenger.adapter;

import android.animation.Animator;
import android.content.Context;
import android.content.DialogInterface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.adapter.base.RecyclerViewBaseAdapter;
import com.solnoren.liivtalk.messenger.fragment.ChangeOperatorFragment;
import com.solnoren.liivtalk.messenger.manager.SendbirdManager;
import com.solnoren.liivtalk.messenger.model.messenger.ChannelModel;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.Member;
import com.sendbird.android.SendBirdException;

import java.util.ArrayList;

import unnamed.AnimationHelper;
import unnamed.AnimatorEndListener;
import unnamed.ChannelDatabase;
import unnamed.ChatScreenContext;
import unnamed.CommonUtil;

/**
 * Channel List Adapter
 */
public class ChatManageListAdapter extends RecyclerViewBaseAdapter {

    /**
     * Pixel offset converted from -76.67dp for the screen density, so the slide distance is the
     * same on every display; shared by the immediate restore on bind and the animated open.
     */
    private final int ANIM_DELTA;
    private Context context;

    /**
     * When true, the delete buttons are hidden so rows can no longer be opened; set only through
     * complete().
     */
    private boolean isComplete;

    public ChatManageListAdapter(Context context, ChatScreenContext chatScreenContext) {
        super(context, chatScreenContext);
        this.context = context;
        ANIM_DELTA = CommonUtil.dpToPx(mContext, -76.67f);
    }

    /**
     * The exit click handler shows a progress bar before calling this, so both branches hide it
     * before showing their dialog. A group channel where the user is operator and at least two
     * members remain gets the operator warning instead of the leave confirmation.
     */
    private void leaveChannel(GroupChannel channel, int position) {
        if (ChannelModel.isGroupChannel(channel) && channel.getMemberCount() >= 2
                && Member.Role.OPERATOR == channel.getMyRole()) {
            showLeaveWarning(channel);
        } else {
            dialogController.hideProgressBar();
            dialogController.showDialog(hostActivity.getString(R.string.msg_leave_confirm),
                    hostActivity.getString(R.string.cancel), hostActivity.getString(R.string.confirm),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                            // Shown again for the leave request and hidden in its callback whether
                            // or not it failed.
                            dialogController.showProgressBar(false);

                            sendbirdManager.leaveChannel(channel, new GroupChannel.GroupChannelLeaveHandler() {
                                @Override
                                public void onResult(SendBirdException e) {
                                    dialogController.hideProgressBar();

                                    // On failure the row and list stay as they were, so the user
                                    // can try again.
                                    if (e != null) {
                                        SendbirdManager.showSendBirdError(mContext, e);

                                        return;
                                    }

                                    // Position is the one captured when the row was bound. The
                                    // range-changed notification rebinds the following rows so
                                    // their click handlers pick up their shifted positions.
                                    mList.remove(position);
                                    notifyItemRemoved(position);
                                    notifyItemRangeChanged(position, getItemCount());
                                }
                            });
                        }
                    });
        }
    }

    /**
     * Confirming here does not leave the channel; onLeaveWarningConfirm raises a change-operator
     * event instead, and cancelling only closes the dialog.
     */
    private void showLeaveWarning(GroupChannel channel) {
        dialogController.hideProgressBar();
        dialogController.showDialog(hostActivity.getString(R.string.operator_leave_warning),
                hostActivity.getString(R.string.cancel), hostActivity.getString(R.string.confirm),
                ChatManageListLeaveWarningStaticListener.INSTANCE, new ChatManageListLeaveWarningListener(this, channel));
    }

    /**
     * Cancel callback for the operator warning, reached through the static listener instance
     * passed in showLeaveWarning.
     */
    static void onLeaveWarningCancel(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Sends the "Local_Change_Operator" bundle event with request data built from the channel,
     * handing the user to the operator change flow before any leave happens.
     */
    void onLeaveWarningConfirm(GroupChannel channel, DialogInterface dialog, int which) {
        dialog.dismiss();
        apiController.onBundleEvent("Local_Change_Operator",
                ChangeOperatorFragment.makeRequestData(channel));
    }

    /**
     * Rebinds every row so each delete button's visibility follows the new flag.
     */
    @Deprecated
    public void complete(boolean complete) {
        isComplete = complete;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        // Only channel rows are bound here
        if (mType != 3) {
            return;
        }

        // Item and channel are looked up per bind; channel comes only from the in-memory cache, so
        // it may be null for rows not loaded yet.
        final ChannelModel item = getAt(position, ChannelModel.class);
        final GroupChannel channel = sendbirdManager.getCachedChannel(item.getChannelUrl());
        ImageView ivProfile = (ImageView) mHolder.get(R.id.ivProfile);
        ivProfile.setImageDrawable(null);
        TextView tvLastMessage = (TextView) mHolder.get(R.id.tvLastMessage);
        TextView tvName = (TextView) mHolder.get(R.id.tvName);

        TextView tvCompanyRank = (TextView) mHolder.get(R.id.tvCompanyRank);
        final TextView tvExit = (TextView) mHolder.get(R.id.tvExit);
        final ImageButton btnDelete = (ImageButton) mHolder.get(R.id.btnDelete);
        // The delete button stays disabled while the row is already open, so a second tap cannot
        // start another slide.
        btnDelete.setVisibility(isComplete ? View.GONE : View.VISIBLE);
        btnDelete.setEnabled(!item.isSelected());
        final LinearLayout wrapperRoot = (LinearLayout) mHolder.get(R.id.wrapperRoot);

        // Rows whose channel is not yet in the local cache are hidden until they are bound again.
        if (channel == null) {
            wrapperRoot.setVisibility(View.GONE);
            return;
        }

        // Icon shown by default or for a notice channel, chosen by exact custom type match; for
        // example, custom type "BUSY_NOTI" gives the crowded icon, and an unmatched or null type
        // keeps profile_detail.
        int placeholder = R.drawable.profile_detail;
        if ("NOTI".equals(channel.getCustomType()))
            placeholder = R.drawable.ico_main_alram;
        else if ("BUSY_NOTI".equals(channel.getCustomType()))
            placeholder = R.drawable.ico_main_crowded;
        else if ("DECREE_NOTI".equals(channel.getCustomType()))
            placeholder = R.drawable.ico_main_decree;
        else if ("WISE_NOTI".equals(channel.getCustomType()))
            placeholder = R.drawable.ico_main_wisenet;
        else if ("LNBZMG_NOTI".equals(channel.getCustomType()))
            placeholder = R.drawable.ico_main_loanmanagment;
        else if ("WORK_NOTI".equals(channel.getCustomType()))
            placeholder = R.drawable.ico_main_kbwork;
        else if ("ITSM_NOTI".equals(channel.getCustomType()))
            placeholder = R.drawable.ico_main_itsm;

        ChannelModel.setCovImage(context, channel, ivProfile, item, placeholder);

        tvLastMessage.setText(getLastMessage(channel));

        // Privacy channels are not shown in the list
        LinearLayout wrapperUser = (LinearLayout) mHolder.get(R.id.wrapperRoot);
        // wrapperUser is the same wrapperRoot view looked up again, so a privacy channel hides the
        // whole row and skips the listener setup below.
        if (ChannelModel.isPrivacyChannel(channel)) {
            wrapperUser.setVisibility(View.GONE);
            return;
        }

        // Recycled holders may carry GONE from an earlier privacy or uncached row, so visibility
        // is reset here.
        wrapperUser.setVisibility(View.VISIBLE);
        tvExit.setVisibility(item.isSelected() ? View.VISIBLE : View.GONE);

        // Applied without animation so a recycled view shows the open or closed offset that
        // belongs to this item.
        if (item.isSelected()) {
            AnimationHelper.setFloatPropertyImmediately(wrapperRoot, null, ANIM_DELTA);
        } else {
            AnimationHelper.resetPropertyImmediately(wrapperRoot, null);
        }

        // The coloured span runs from index getWidth() up to, but not including, getHeight2(); for
        // the title "Sales team" with 2 and 5 it colours "les". setSize(0, 0) is then called on
        // the item after the title is built.
        if (item.getIsSearched()) {
            // Highlight the matched range of the title
            String origin = item.getTitle();
            SpannableStringBuilder builder = new SpannableStringBuilder(origin);
            builder.setSpan(new ForegroundColorSpan(tvName.getResources().getColor(R.color.color_ff0000)), item.getWidth(), item.getHeight2(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvName.setText(builder);
            item.setSize(0, 0);
        } else {
            tvName.setText(item.getTitle());
        }

        // Accessibility label combines the title with a suffix string resource.
        wrapperRoot.setContentDescription(item.getTitle() + context.getResources().getText(R.string.select_chat_room_dst));

        tvCompanyRank.setVisibility(View.GONE);

        // Exit Button Event Handling
        tvExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Progress appears before the channel is resolved; leaveChannel or the fetch error
                // path hides it.
                dialogController.showProgressBar(false);
                GroupChannel groupChannel = sendbirdManager.getCachedChannel(item.getChannelUrl());
                if (groupChannel != null) {
                    leaveChannel(groupChannel, position);
                } else {
                    // Uncached channels are fetched first; on success the same leaveChannel path
                    // runs with the fetched channel.
                    sendbirdManager.getChannelAsync(item.getChannelUrl(), new GroupChannel.GroupChannelGetHandler() {
                        @Override
                        public void onResult(GroupChannel channel, SendBirdException e) {
                            if (e != null) {
                                dialogController.hideProgressBar();
                                SendbirdManager.showSendBirdError(mContext, e);

                                return;
                            }

                            leaveChannel(channel, position);
                        }
                    });
                }
            }
        });

        // Delete button event handling
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a closed row reacts: the exit button is made visible before the slide
                // starts so it is revealed as the row moves.
                if (!item.isSelected()) {
                    tvExit.setVisibility(View.VISIBLE);
                    item.setSelected(true);
                    btnDelete.setEnabled(false);
                    AnimationHelper.animateFloatPropertyTo(mContext, wrapperRoot, null, ANIM_DELTA);
                }
            }
        });

        // Event handling when clicking on list item
        mHolder.getTopView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing animates back to zero and hides the exit button only when the animation
                // ends, so it stays visible while the row slides back.
                if (item.isSelected()) {
                    AnimationHelper.animateAltFloatPropertyTo(mContext, wrapperRoot, new AnimatorEndListener() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            tvExit.setVisibility(View.GONE);
                        }
                    }, 0.0f);
                    item.setSelected(false);
                    btnDelete.setEnabled(true);
                }
            }
        });

        // Runs last and overrides the visibility set above: a row is hidden when its channel is
        // neither stored in the local channel database nor has a last message.
        if (ChannelDatabase.getInstance().getGroupChannel(mContext, item.getChannelUrl()) == null && channel.getLastMessage() == null) {
            wrapperRoot.setVisibility(View.GONE);
        } else {
            wrapperRoot.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Replaces the adapter's data through the base class setList.
     */
    public void setItemInterfaceList(ArrayList<ChannelModel> list) {
        setList(list);

    }
}
