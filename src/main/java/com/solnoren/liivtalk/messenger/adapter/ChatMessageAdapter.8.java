package com.solnoren.liivtalk.messenger.adapter;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.adapter.base.RecyclerViewBaseAdapter;
import com.solnoren.liivtalk.messenger.adapter.base.RecyclerViewHolder;
import com.solnoren.liivtalk.messenger.fragment.ProfileFragment;
import com.solnoren.liivtalk.messenger.model.base.ItemInterface;
import com.solnoren.liivtalk.messenger.model.base.TreeNode;
import com.solnoren.liivtalk.messenger.model.messenger.ChannelModel;
import com.solnoren.liivtalk.messenger.model.messenger.DreamiMessage;
import com.solnoren.liivtalk.messenger.model.messenger.ItemModel;
import com.solnoren.liivtalk.messenger.model.messenger.UserModel;
import com.sendbird.android.BaseMessage;
import com.sendbird.android.FileMessage;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.User;
import com.sendbird.android.UserMessage;

import timber.log.Timber;
import unnamed.FriendListManager;
import unnamed.ImageLoader;
import unnamed.MessageDataWrapper;
import unnamed.TextHighlightListener;

/**
 * Adapter for chat rows. The channel and its custom type decide whether a row is drawn in
 * broadcast, company or partner style.
 */
public class ChatMessageAdapter extends RecyclerViewBaseAdapter {

    private GroupChannel currentGroupChannel;
    private String customType;

    /**
     * Holder for one DreamiMessage row. The row is built from optional sections, and each section
     * is shown only when its field in the message is filled. Holders are recycled, so every bind
     * must set visibility and padding for all sections again.
     */
    public class DreamiViewHolder extends RecyclerViewHolder implements TextHighlightListener {

        private final View itemView;
        private LinearLayout itemview_text_Layout;
        private RelativeLayout wrapperPicture;
        private RelativeLayout wrapperTxtPic;
        private RelativeLayout wrapperTxtBtn;
        private RelativeLayout wrapperTip;
        private LinearLayout wrapperArray;
        private LinearLayout wrapperImageArray;
        private RelativeLayout wrapperOtherText;
        private final LinearLayoutManager layoutManager;

        private final RecyclerView mContentsRecyclerView;

        boolean isDreami = false;

        /**
         * Binds one message. It first works out who the sender is and whether the row is the
         * user's own, then lays out each section. Own rows hug the right edge and other rows hug
         * the left.
         */
        public void onBind(BaseMessage chat, DreamiMessage message, final String mLoginId, final int position, final int groupchatType) {

            final String talkId = FriendListManager.getInstance().getMyUser().getTalkId();
            // This starts as the user's own talk id and is replaced only in the non-broadcast
            // branch. In broadcast channels isMyMessage stays false, so this starting value never
            // makes a row count as the user's own.
            String senderTalkId = FriendListManager.getInstance().getMyUser().getTalkId();

            // Resets padding that an earlier bind of this recycled holder may have left behind.
            wrapperArray.setPadding(0, 0, 0, 0);

            final ImageView ivProfile = (ImageView) ChatMessageAdapter.this.mHolder.get(R.id.ivProfile);

            // Opens the sender's profile
            ivProfile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ItemInterface item;
                    ItemModel model;
                    if (chat instanceof UserMessage) {
                        item = userManager.getUserItem(mContext, ChannelModel.isCompanyChannel(currentGroupChannel), ((UserMessage) chat).getSender());
                        if (!(item instanceof TreeNode)) {
                            model = (ItemModel) item;
                        } else {
                            model = ((TreeNode) item).getContent();
                        }
                    } else if (chat instanceof FileMessage) {
                        item = userManager.getUserItem(mContext, ChannelModel.isCompanyChannel(currentGroupChannel), ((FileMessage) chat).getSender());
                        if (!(item instanceof TreeNode)) {
                            model = (ItemModel) item;
                        } else {
                            model = ((TreeNode) item).getContent();
                        }
                    } else {
                        model = null;
                    }

                    // Company channels use a different request code. The model is null when the
                    // message is neither a UserMessage nor a FileMessage.
                    String code = ChannelModel.isCompanyChannel(currentGroupChannel, customType) ? "C049443" : "C049442";
                    apiController.requestApi(code, ProfileFragment.makeRequestData(model));
                }
            });

            boolean isMyMessage = false;
            // This is only assigned when the message is a UserMessage or a FileMessage. It must
            // not be read after the branches below.
            final boolean isRemoveFilterName;
            boolean isBroadcastChannel = ChannelModel.isBroadcastChannel(currentGroupChannel, customType);

            // Broadcast rows show the channel cover as the avatar instead of the sender's picture.
            // They also replace the profile click listener set above with one that does nothing.
            if (isBroadcastChannel) {

                final String senderNickName;
                // UserMessage received
                if (chat instanceof UserMessage) {

                    final User sender = ((UserMessage) chat).getSender();

                    isRemoveFilterName = ChannelModel.isCompanyChannel(currentGroupChannel, customType);
                    senderNickName = userManager.resolveUserName(isRemoveFilterName, sender.getUserId(), sender.getNickname());

                } else {
                    // FileMessage received
                    if (chat instanceof FileMessage) {

                        final User sender = ((FileMessage) chat).getSender();

                        isRemoveFilterName = ChannelModel.isCompanyChannel(currentGroupChannel, customType);
                        senderNickName = userManager.resolveUserName(isRemoveFilterName, sender.getUserId(), sender.getNickname());

                    } else {

                        senderNickName = "";

                    }
                }

                // Set only here and never cleared in this method.
                isDreami = true;

                ((TextView) ChatMessageAdapter.this.mHolder.get(R.id.tvName)).setText(TextUtils.isEmpty(senderNickName) ? "" : senderNickName);

                if (!TextUtils.isEmpty(currentGroupChannel.getCoverUrl())
                ) {
                    ImageLoader.loadCircleBitmap(mContext, ivProfile, currentGroupChannel.getCoverUrl(), R.drawable.img_talk_prof_dream);
                } else {
                    ((ImageView) get(R.id.ivProfile)).setImageResource(R.drawable.img_talk_prof_dream);
                }

                get(R.id.ivProfile).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                    }
                });


            } else {

                final String senderNickName;
                final String senderProfileUrl;
                // UserMessage received
                if (chat instanceof UserMessage) {

                    final User sender = ((UserMessage) chat).getSender();

                    senderTalkId = sender.getUserId();
                    senderProfileUrl = UserModel.parseProfileImageFromUserProfileUrl(sender);

                    isRemoveFilterName = ChannelModel.isCompanyChannel(currentGroupChannel, customType);
                    senderNickName = userManager.resolveUserName(isRemoveFilterName, sender.getUserId(), sender.getNickname());

                } else if (chat instanceof FileMessage) {
                    // FileMessage received

                    final User sender = ((FileMessage) chat).getSender();

                    senderTalkId = sender.getUserId();
                    senderProfileUrl = UserModel.parseProfileImageFromUserProfileUrl(sender);

                    isRemoveFilterName = ChannelModel.isCompanyChannel(currentGroupChannel, customType);
                    senderNickName = userManager.resolveUserName(isRemoveFilterName, sender.getUserId(), sender.getNickname());

                } else {

                    senderNickName = "";
                    senderProfileUrl = "";

                }

                ImageView profileImageView = ((ImageView) ChatMessageAdapter.this.mHolder.get(R.id.ivProfile));
                TextView guideTextView = ((TextView) ChatMessageAdapter.this.mHolder.get(R.id.tvName));

                profileImageView.setContentDescription(((UserMessage) chat).getSender().getNickname() + mContext.getString(R.string.profile_other_img_dst));

                // Company channels draw the avatar from the sender name. Other channels load the
                // sender's profile URL with a default image as the fallback.
                if (ChannelModel.isCompanyChannel(currentGroupChannel, customType)) {
                    ChannelModel.setCovImage(hostActivity, senderNickName, profileImageView);
                } else {
                    ImageLoader.loadCircleThumbnailOrAuth(mContext, profileImageView, senderProfileUrl, R.drawable.profile_detail);
                }

                guideTextView.setText(TextUtils.isEmpty(senderNickName) ? "" : senderNickName);

                if (currentGroupChannel != null) {
                    currentGroupChannel.getUnreadMemberCount(chat);
                }

                // Partner channels drop the avatar description and disable the profile tap.
                if (ChannelModel.isPartnersGroupChannel(currentGroupChannel, customType)) {
                    profileImageView.setContentDescription("");
                    profileImageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
                }

                // This only marks the row as possibly the user's own. The id comparison below
                // makes the final decision.
                isMyMessage = true;
            }

            // A row counts as the user's own only outside broadcast channels, and only when both
            // ids are non-empty and equal, ignoring case.
            if (isMyMessage && !TextUtils.isEmpty(talkId) && !TextUtils.isEmpty(senderTalkId) && talkId.equalsIgnoreCase(senderTalkId)) {

                isMyMessage = true;

                wrapperOtherText.setVisibility(View.GONE);
                ((LinearLayout) get(R.id.wrapperAllContents)).setGravity(Gravity.RIGHT);

                int bottomMargin = mContext.getResources().getDimensionPixelSize(R.dimen.dp_15);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) get(R.id.wrapperAllContents).getLayoutParams();
                layoutParams.setMargins(0, bottomMargin, 0, 0);

            } else {

                isMyMessage = false;

                wrapperOtherText.setVisibility(View.VISIBLE);
                ((LinearLayout) get(R.id.wrapperAllContents)).setGravity(Gravity.LEFT);

                int bottomMargin = mContext.getResources().getDimensionPixelSize(R.dimen.dp_12);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) get(R.id.wrapperAllContents).getLayoutParams();
                // The negative top margin pulls another user's row upward. For example, if the
                // dimension resolves to 36px, the top margin is -36px.
                layoutParams.setMargins(0, bottomMargin * -1, 0, 0);

            }

            // The bind ends by using this as the row's accessibility description. The suffix
            // differs for the user's own rows and other rows.
            String time = isMyMessage ? getDate(message) + " " + mContext.getString(R.string.chat_room_my_text_dst) : getDate(message) + " " + mContext.getString(R.string.chat_room_other_text_dst);

            // Becomes true once any earlier section is shown, and stays true from then on. Each
            // binder receives it so it knows whether it is the first section shown. The array
            // section does not set it.
            boolean textMode = false;

            if (TextUtils.isEmpty(message.msgCtnt)) {

                itemview_text_Layout.setVisibility(View.GONE);
                textMode = false;

            } else {

                itemview_text_Layout.setVisibility(View.VISIBLE);
                onBindTextType(message, position, false, isMyMessage);
                textMode = true;

            }

            if (TextUtils.isEmpty(message.imgURL)) {

                wrapperPicture.setVisibility(View.GONE);

            } else {

                wrapperPicture.setVisibility(View.VISIBLE);

                // Padding is mirrored. Own rows are inset only on the right, and other rows only
                // on the left.
                int top = mContext.getResources().getDimensionPixelSize(R.dimen.px_33);
                int left = mContext.getResources().getDimensionPixelSize(R.dimen.dp_20);
                int right = mContext.getResources().getDimensionPixelSize(R.dimen.parent_layout_right_margin);

                if (isMyMessage) {
                    wrapperPicture.setPadding(0, top, right, 0);
                } else {
                    wrapperPicture.setPadding(left, top, 0, 0);
                }

                onBindPictureType(message, position, textMode, isMyMessage);
                textMode = true;
            }

            // Shown when either the caption or the second image URL is present.
            if (TextUtils.isEmpty(message.imgText) && TextUtils.isEmpty(message.imgURL2)) {
                wrapperTxtPic.setVisibility(View.GONE);

            } else {

                wrapperTxtPic.setVisibility(View.VISIBLE);

                int left = mContext.getResources().getDimensionPixelSize(R.dimen.dp_20);
                int right = mContext.getResources().getDimensionPixelSize(R.dimen.parent_layout_right_margin);

                if (isMyMessage) {

                    wrapperTxtPic.setPadding(0, 0, right, 0);

                } else {
                    wrapperTxtPic.setPadding(left, 0, 0, 0);
                }

                onBindTextImageType(message, position, textMode, isMyMessage);
                textMode = true;
            }

            if (TextUtils.isEmpty(message.tip)) {

                wrapperTip.setVisibility(View.GONE);

            } else {
                wrapperTip.setVisibility(View.VISIBLE);

                int top = mContext.getResources().getDimensionPixelSize(R.dimen.dp_8);
                // The tip uses the same wide left inset as the array section.
                int left = mContext.getResources().getDimensionPixelSize(R.dimen.dp_69);
                int right = mContext.getResources().getDimensionPixelSize(R.dimen.parent_layout_right_margin);

                if (isMyMessage) {
                    wrapperTip.setPadding(0, top, right, 0);
                } else {
                    wrapperTip.setPadding(left, top, 0, 0);
                }

                onBindTipType(message, position, textMode, isMyMessage);
                textMode = true;
            }


            Timber.d("refresh dreami " + MessageDataWrapper.describe(chat));

            if (message.mainArray == null || message.mainArray.size() == 0) {

                wrapperArray.setVisibility(View.GONE);

            } else {

                wrapperArray.setVisibility(View.VISIBLE);

                int left = mContext.getResources().getDimensionPixelSize(R.dimen.dp_69);
                int right = mContext.getResources().getDimensionPixelSize(R.dimen.parent_layout_right_margin);

                // Own rows stack list items from the end and keep only the right inset. Other rows
                // keep only the left inset.
                if (isMyMessage) {
                    layoutManager.setStackFromEnd(true);
                    left = 0;

                } else {
                    layoutManager.setStackFromEnd(false);
                    wrapperImageArray.setPadding(0, 0, 0, 0);
                    right = 0;
                }

                // mainArrayType must be non-null whenever mainArray is non-empty, because it is
                // dereferenced here. Types "1" and "17" leave the list padding unchanged.
                if (!message.mainArrayType.equalsIgnoreCase("1") && !message.mainArrayType.equalsIgnoreCase("17")) {
                    mContentsRecyclerView.setPadding(left, 0, right, 0);
                }

                // The sender name is always passed as empty. The flag passed is true for every
                // channel except broadcast channels.
                onBindArrayType(chat, message, position, textMode, !isBroadcastChannel, talkId, senderTalkId, "", mLoginId, isMyMessage);
            }

            // Button padding is set whether or not a button ends up shown. A non-empty msgBtnArray
            // takes precedence, and btnText is used only when the array is null or empty.
            if (message.msgBtnArray == null || message.msgBtnArray.size() == 0) {

                int top = mContext.getResources().getDimensionPixelSize(R.dimen.px_33);
                int left = mContext.getResources().getDimensionPixelSize(R.dimen.dp_20);
                int right = mContext.getResources().getDimensionPixelSize(R.dimen.parent_layout_right_margin);

                if (isMyMessage) {
                    wrapperTxtBtn.setPadding(0, top, right, 0);
                } else {
                    wrapperTxtBtn.setPadding(left, top, 0, 0);
                }

                if (!TextUtils.isEmpty(message.btnText)) {

                    onBindTextButtonType(message, position, textMode, isMyMessage);
                    wrapperTxtBtn.setVisibility(View.VISIBLE);

                } else {
                    wrapperTxtBtn.setVisibility(View.GONE);
                }

            } else {

                int top = mContext.getResources().getDimensionPixelSize(R.dimen.px_33);
                int left = mContext.getResources().getDimensionPixelSize(R.dimen.dp_20);
                int right = mContext.getResources().getDimensionPixelSize(R.dimen.parent_layout_right_margin);

                if (isMyMessage) {
                    wrapperTxtBtn.setPadding(0, top, right, 0);
                } else {
                    wrapperTxtBtn.setPadding(left, top, 0, 0);
                }

                if (message.msgBtnArray == null || message.msgBtnArray.size() == 0) {

                    wrapperTxtBtn.setVisibility(View.GONE);

                } else {
                    onBindTextButtonArrayType(message, position, textMode, isMyMessage);
                    wrapperTxtBtn.setVisibility(View.VISIBLE);
                }
            }
            itemView.setContentDescription(time);
        }

    }


}
