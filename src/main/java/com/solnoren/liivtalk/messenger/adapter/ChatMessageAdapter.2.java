package com.solnoren.liivtalk.messenger.adapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.adapter.base.RecyclerViewBaseAdapter;
import com.solnoren.liivtalk.messenger.fragment.ChatUserFragment;
import com.solnoren.liivtalk.messenger.fragment.ProfileFragment;
import com.solnoren.liivtalk.messenger.model.base.ItemInterface;
import com.solnoren.liivtalk.messenger.model.base.TreeNode;
import com.solnoren.liivtalk.messenger.model.chatmessagedata.CustomFileData;
import com.solnoren.liivtalk.messenger.model.messenger.BusyShopMessage;
import com.solnoren.liivtalk.messenger.model.messenger.ChannelModel;
import com.solnoren.liivtalk.messenger.model.messenger.ChatModel;
import com.solnoren.liivtalk.messenger.model.messenger.ItemModel;
import com.solnoren.liivtalk.messenger.model.messenger.UserModel;
import com.solnoren.liivtalk.messenger.view.widget.ReactionCountView;
import com.sendbird.android.BaseMessage;
import com.sendbird.android.FileMessage;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.Reaction;
import com.sendbird.android.User;
import com.sendbird.android.UserMessage;

import timber.log.Timber;
import unnamed.ImageLoader;
import unnamed.PreviewViewProvider;
import unnamed.ActionCallback2;
import unnamed.ChatMessageListener;
import unnamed.ChatProfileViewHolder;
import unnamed.DateFormatUtil;
import unnamed.ChatOtherMessageHolder;
import unnamed.ChatScreenContext;
import unnamed.CommonUtil;

/**
 * Binds chat message rows. Every visibility, margin and listener below is set on both branches
 * because row views are reused between messages.
 */
public class ChatMessageAdapter extends RecyclerViewBaseAdapter{
    private String customType;
    ChatScreenContext contextProvider;

    private int messageRadius;

    private String combinationStr;
    private int readCount;
    private GroupChannel currentGroupChannel;
    private ChatMessageListener chatMessageClickListener;

    /**
     * Binds an image file message. The message in the model must be a FileMessage, or the cast
     * throws.
     */
    private void initImageView(PreviewViewProvider holder, int position, ChatModel model, boolean isMine) {
        ImageView imageView = holder.getImageView();
        ImageButton shareButton = holder.getShareButton();
        RelativeLayout fileLayout = holder.getFileLayout();
        TextView timeLabel = holder.getTimeLabel();
        FileMessage fileMessage = (FileMessage) model.getBaseMessage();

        // A message that is still being sent shows the local file
        String localPath = null;
        // While the upload has not succeeded, the local path comes from the message's JSON data.
        // Once the state is SUCCEEDED, only the remote thumbnail or URL is used.
        if (fileMessage.getRequestState() != FileMessage.RequestState.SUCCEEDED
                && !TextUtils.isEmpty(fileMessage.getData())) {
            localPath = CustomFileData.fromJSON(CustomFileData.class, fileMessage.getData()).getLocalpath();
        }

        chechShareButton(shareButton, 0);
        fileLayout.setVisibility(View.GONE);
        if (DateFormatUtil.shouldShowTimeLabel(fileMessage.getCreatedAt())) {
            timeLabel.setVisibility(View.VISIBLE);
        } else {
            timeLabel.setVisibility(View.GONE);
        }
        Timber.d("SendBirdMessage " + fileMessage.getUrl());

        if (fileMessage.getThumbnails() != null && fileMessage.getThumbnails().size() > 0) {
            FileMessage.Thumbnail thumbnail = (FileMessage.Thumbnail) fileMessage.getThumbnails().get(0);
            // The view is sized from the first thumbnail's real dimensions before loading, so the
            // row height does not jump when the bitmap arrives.
            setViewSize(imageView, thumbnail.getRealWidth(), thumbnail.getRealHeight());
            // The local file is decoded only when the view has no drawable yet, so an image
            // already on screen is kept rather than decoded again on every bind.
            if (localPath != null && imageView.getDrawable() == null) {
                int radius = CommonUtil.dpToPx(mContext, messageRadius);
                RoundedBitmapDrawable roundedDrawable = RoundedBitmapDrawableFactory.create(mContext.getResources(),
                        localPath);
                roundedDrawable.setCornerRadius(radius);
                imageView.setImageDrawable(roundedDrawable);
            } else if (!isMine || imageView.getDrawable() == null) {
                imageView.setImageResource(R.drawable.img_album_noimage);
            }

            // Thumbnails under 50 px in either dimension are not used. For example, a 40x200
            // thumbnail loads the original URL instead.
            if (thumbnail.getRealWidth() >= 50 && thumbnail.getRealHeight() >= 50) {
                // The current drawable is passed as the placeholder, so whatever was set above
                // stays on screen until the download finishes.
                ImageLoader.loadImageWithProgress(mContext, imageView, thumbnail.getUrl(), imageView.getDrawable(),
                        R.drawable.img_album_noimage, holder.getProgressBar(), new ActionCallback2() {
                            @Override
                            public void onCallback() {
                                // position was captured at bind time and getItemCount() is read
                                // when the load finishes. If items were added in the meantime,
                                // this no longer matches and no scroll happens. Only this branch
                                // also requires the fragment's state to be 0.
                                if (position == getItemCount() - 1
                                        && ((ChatUserFragment) contextProvider).state == 0) {
                                    ((ChatUserFragment) contextProvider).setScrollEnd();
                                }
                            }
                        });
            } else {
                // Small images are loaded from the original file
                Timber.d("SendBirdMessage under " + fileMessage.getUrl());
                ImageLoader.loadImageWithProgress(mContext, imageView, fileMessage.getUrl(), imageView.getDrawable(),
                        R.drawable.img_album_noimage, holder.getProgressBar(), new ActionCallback2() {
                            @Override
                            public void onCallback() {
                                if (position == getItemCount() - 1) {
                                    ((ChatUserFragment) contextProvider).setScrollEnd();
                                }
                            }
                        });
            }
        } else {
            // If there are no thumbnails, the original file URL is loaded with no size applied
            // first.
            ImageLoader.loadImageWithProgress(mContext, imageView, fileMessage.getUrl(), imageView.getDrawable(),
                    R.drawable.img_album_noimage, holder.getProgressBar(), new ActionCallback2() {
                        @Override
                        public void onCallback() {
                            if (position == getItemCount() - 1) {
                                ((ChatUserFragment) contextProvider).setScrollEnd();
                            }
                        }
                    });
        }

        imageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (chatMessageClickListener != null) {
                    chatMessageClickListener.onMessageLongClicked(position, v, fileMessage);
                }
                // Returning true consumes the long press, so the click listener below does not
                // also fire.
                return true;
            }
        });
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the long-click handler, this does not check for null.
                // chatMessageClickListener must be set before the image or share button can be
                // tapped.
                chatMessageClickListener.onImageClicked(fileMessage);
            }
        });
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chatMessageClickListener.onShareClicked(fileMessage, userManager);
            }
        });

        StringBuilder builder = new StringBuilder();
        builder.append(combinationStr);
        builder.append((Object) (isMine ? mContext.getResources().getText(R.string.chat_room_my_image_dst)
                : mContext.getResources().getText(R.string.chat_room_other_image_dst)));
        // The unread count is spoken only when it is non-zero. For example, with readCount 3 the
        // description ends with "3" followed by the unread-count text.
        if (readCount != 0) {
            builder.append(String.valueOf(readCount));
            builder.append((Object) mContext.getResources().getText(R.string.chat_room_unread_count_dst));
        }
        combinationStr = builder.toString();
        holder.getContentView().setContentDescription(combinationStr);
    }

    /**
     * Consecutive messages that pass checkMessageMinuteBefore hide the profile header and get a
     * 5dp top margin. Otherwise the header is shown with a 35dp margin.
     */
    private void initOtherView(BaseMessage chat, ChatProfileViewHolder holder, int position) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.parentMessageWrapper.getLayoutParams();

        if (checkMessageMinuteBefore(position)) {
            holder.profileImage.setVisibility(View.GONE);
            holder.nameText.setVisibility(View.GONE);
            holder.spaceTop.setVisibility(View.GONE);
            holder.spaceTopSecond.setVisibility(View.GONE);

            // Margins are set in both branches so a reused row never keeps the other branch's
            // spacing.
            int padding = mContext.getResources().getDimensionPixelSize(R.dimen.dp_5);
            if(null != layoutParams) {
                layoutParams.setMargins(layoutParams.leftMargin, padding
                        , layoutParams.rightMargin, layoutParams.bottomMargin);
            }
        } else {
            holder.profileImage.setVisibility(View.VISIBLE);
            holder.nameText.setVisibility(View.VISIBLE);
            holder.spaceTop.setVisibility(View.VISIBLE);
            holder.spaceTopSecond.setVisibility(View.VISIBLE);

            int padding = mContext.getResources().getDimensionPixelSize(R.dimen.dp_35);
            if(null != layoutParams) {
                layoutParams.setMargins(layoutParams.leftMargin, padding
                        , layoutParams.rightMargin, layoutParams.bottomMargin);
            }

            String profileUrl = "";
            String senderName = "";
            // Only UserMessage senders are resolved in this variant. Any other message type keeps
            // an empty name and profile URL.
            if (chat instanceof UserMessage) {
                UserMessage userMessage = (UserMessage) chat;
                User sender = userMessage.getSender();
                profileUrl = UserModel.parseProfileImageFromUserProfileUrl(sender);
                senderName = userManager.getDisplayName(ChannelModel.isCompanyChannel(currentGroupChannel),sender.getUserId(),sender.getNickname());
            }

            if (ChannelModel.isCompanyChannel(currentGroupChannel, customType)) {
                ChannelModel.setCovImage(hostActivity, senderName, holder.profileImage);
            } else {
                ImageLoader.loadCircleThumbnailOrAuth(mContext,
                        holder.profileImage,
                        profileUrl,
                        R.drawable.profile_detail);
            }

            holder.nameText.setText(TextUtils.isEmpty(senderName) ? "" : senderName);
            holder.profileImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ItemModel item = null;
                    if (chat instanceof UserMessage) {
                        UserMessage userMessage = (UserMessage) chat;
                        ItemInterface itemInterface = userManager.getUserItem(
                                mContext, ChannelModel.isCompanyChannel(currentGroupChannel),
                                userMessage.getSender());
                        // getUserItem may return a TreeNode wrapping the item, which is unwrapped
                        // here. A null result stays null and is passed to makeRequestData. Any
                        // other type must be an ItemModel, or the cast throws.
                        if(!(itemInterface instanceof TreeNode)) {
                            item = (ItemModel) itemInterface;
                        } else {
                            item = ((TreeNode) itemInterface).getContent();
                        }
                    }
                    Bundle bundle = ProfileFragment.makeRequestData(item);
                    // If there is no current channel, the adapter's own customType is sent
                    // instead.
                    bundle.putString("BK_customType", currentGroupChannel != null?currentGroupChannel.getCustomType():customType);
                    // Company channels and other channels open the profile through different event
                    // codes.
                    if (ChannelModel.isCompanyChannel(currentGroupChannel, customType)) {
                        apiController.onBundleEvent("C049443", bundle);
                    } else {
                        apiController.onBundleEvent("C049442", bundle);
                    }
                }
            });

            // This is built from the text just set, so an empty sender name leaves only the
            // suffix.
            holder.profileImage.setContentDescription(holder.nameText.getText().toString() + mContext.getString(R.string.profile_other_img_dst));
        }
    }

    /**
     * Same as the ChatProfileViewHolder variant, except that FileMessage senders are also
     * resolved. In broadcast and partners channels, tapping the profile does nothing.
     */
    private void initOtherView(BaseMessage chat,
                               ChatOtherMessageHolder holder,
                               int position) {

        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.parentMessageWrapper.getLayoutParams();

        if (checkMessageMinuteBefore(position)) {
            holder.profileImage.setVisibility(View.GONE);
            holder.nameText.setVisibility(View.GONE);
            holder.spaceTop.setVisibility(View.GONE);
            holder.spaceTopSecond.setVisibility(View.GONE);

            int padding = mContext.getResources().getDimensionPixelSize(R.dimen.dp_5);
            if(null != layoutParams) {
                layoutParams.setMargins(layoutParams.leftMargin, padding
                        , layoutParams.rightMargin, layoutParams.bottomMargin);
            }
        } else {
            holder.profileImage.setVisibility(View.VISIBLE);
            holder.nameText.setVisibility(View.VISIBLE);
            holder.spaceTop.setVisibility(View.VISIBLE);
            holder.spaceTopSecond.setVisibility(View.VISIBLE);

            int padding = mContext.getResources().getDimensionPixelSize(R.dimen.dp_35);
            if(null != layoutParams) {
                layoutParams.setMargins(layoutParams.leftMargin, padding
                        , layoutParams.rightMargin, layoutParams.bottomMargin);
            }

            String profileUrl = "";
            String senderName = "";
            if (chat instanceof UserMessage) {
                User sender = ((UserMessage) chat).getSender();
                profileUrl = UserModel.parseProfileImageFromUserProfileUrl(sender);
                senderName = userManager.getDisplayName(ChannelModel.isCompanyChannel(currentGroupChannel),sender.getUserId(),sender.getNickname());
            } else if (chat instanceof FileMessage) {
                User sender = ((FileMessage) chat).getSender();
                profileUrl = UserModel.parseProfileImageFromUserProfileUrl(sender);
                senderName = userManager.getDisplayName(ChannelModel.isCompanyChannel(currentGroupChannel),sender.getUserId(),sender.getNickname());
            }

            if (ChannelModel.isCompanyChannel(currentGroupChannel, customType)) {
                ChannelModel.setCovImage(hostActivity, senderName, holder.profileImage);
            } else {
                ImageLoader.loadCircleThumbnailOrAuth(mContext,
                        holder.profileImage,
                        profileUrl,
                        R.drawable.profile_detail);
            }

            holder.nameText.setText(TextUtils.isEmpty(senderName)?"":senderName);
            // A no-op listener, rather than none, replaces any listener left from a previous bind.
            // It also keeps the view clickable, so the tap is consumed.
            if (ChannelModel.isBroadcastChannel(currentGroupChannel, customType) ||
                    ChannelModel.isPartnersGroupChannel(currentGroupChannel, customType)) {
                holder.profileImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            } else {
                holder.profileImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ItemModel item = null;
                        if (chat instanceof UserMessage) {
                            UserMessage userMessage = (UserMessage) chat;
                            ItemInterface itemInterface = userManager.getUserItem(
                                    mContext, ChannelModel.isCompanyChannel(currentGroupChannel),
                                    userMessage.getSender());
                            if(!(itemInterface instanceof TreeNode)) {
                                item = (ItemModel) itemInterface;
                            } else {
                                item = ((TreeNode) itemInterface).getContent();
                            }
                        } else if (chat instanceof FileMessage) {
                            FileMessage fileMessage = (FileMessage) chat;
                            ItemInterface itemInterface = userManager.getUserItem(
                                    mContext, ChannelModel.isCompanyChannel(currentGroupChannel),
                                    fileMessage.getSender());
                            if(!(itemInterface instanceof TreeNode)) {
                                item = (ItemModel) itemInterface;
                            } else {
                                item = ((TreeNode) itemInterface).getContent();
                            }
                        }
                        Bundle bundle = ProfileFragment.makeRequestData(item);
                        bundle.putString("BK_customType", currentGroupChannel != null?currentGroupChannel.getCustomType():customType);
                        if (ChannelModel.isCompanyChannel(currentGroupChannel, customType)) {
                            apiController.onBundleEvent("C049443", bundle);
                        } else {
                            apiController.onBundleEvent("C049442", bundle);
                        }
                    }
                });
            }
            holder.profileImage.setContentDescription(holder.nameText.getText().toString() + mContext.getString(R.string.profile_other_img_dst));
        }
    }

    /**
     * Variant for rows with a single top spacer. It changes visibility only and leaves margins
     * alone.
     */
    private void initOtherView(BaseMessage chat, ImageView profileImage, TextView nameText, Space otherSpaceTop, int position) {
        if (checkMessageMinuteBefore(position)) {
            profileImage.setVisibility(View.GONE);
            nameText.setVisibility(View.GONE);
            otherSpaceTop.setVisibility(View.GONE);
        } else {
            profileImage.setVisibility(View.VISIBLE);
            nameText.setVisibility(View.VISIBLE);
            otherSpaceTop.setVisibility(View.VISIBLE);

            String profileUrl = "";
            String senderName = "";
            if (chat instanceof UserMessage) {
                User sender = ((UserMessage) chat).getSender();
                profileUrl = UserModel.parseProfileImageFromUserProfileUrl(sender);
                senderName = userManager.getDisplayName(ChannelModel.isCompanyChannel(currentGroupChannel),sender.getUserId(),sender.getNickname());
            } else if (chat instanceof FileMessage) {
                User sender = ((FileMessage) chat).getSender();
                profileUrl = UserModel.parseProfileImageFromUserProfileUrl(sender);
                senderName = userManager.getDisplayName(ChannelModel.isCompanyChannel(currentGroupChannel),sender.getUserId(),sender.getNickname());
            }

            if (ChannelModel.isCompanyChannel(currentGroupChannel, customType)) {
                ChannelModel.setCovImage(hostActivity, senderName, profileImage);
            } else {
                ImageLoader.loadCircleThumbnailOrAuth(mContext,
                        profileImage,
                        profileUrl,
                        R.drawable.profile_detail);
            }

            nameText.setText(TextUtils.isEmpty(senderName) ? "" : senderName);
            // As above, broadcast and partners channels get a no-op tap handler.
            if (ChannelModel.isBroadcastChannel(currentGroupChannel, customType) ||
                    ChannelModel.isPartnersGroupChannel(currentGroupChannel, customType)) {
                profileImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            } else {
                profileImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ItemModel item = null;
                        if (chat instanceof UserMessage) {
                            UserMessage userMessage = (UserMessage) chat;
                            ItemInterface itemInterface = userManager.getUserItem(
                                    mContext, ChannelModel.isCompanyChannel(currentGroupChannel),
                                    userMessage.getSender());
                            if(!(itemInterface instanceof TreeNode)) {
                                item = (ItemModel) itemInterface;
                            } else {
                                item = ((TreeNode) itemInterface).getContent();
                            }
                        } else if (chat instanceof FileMessage) {
                            FileMessage fileMessage = (FileMessage) chat;
                            ItemInterface itemInterface = userManager.getUserItem(
                                    mContext, ChannelModel.isCompanyChannel(currentGroupChannel),
                                    fileMessage.getSender());
                            if(!(itemInterface instanceof TreeNode)) {
                                item = (ItemModel) itemInterface;
                            } else {
                                item = ((TreeNode) itemInterface).getContent();
                            }
                        }

                        Bundle bundle = ProfileFragment.makeRequestData(item);
                        bundle.putString("BK_customType", currentGroupChannel != null?currentGroupChannel.getCustomType():customType);
                        if (ChannelModel.isCompanyChannel(currentGroupChannel, customType)) {
                            apiController.onBundleEvent("C049443", bundle);
                        } else {
                            apiController.onBundleEvent("C049442", bundle);
                        }
                    }
                });
            }
            profileImage.setContentDescription(nameText.getText().toString() + mContext.getString(R.string.profile_other_img_dst));
        }
    }

    /**
     * Busy-shop rows always show a fixed name and the crowded icon. Visibility and click listeners
     * are left as they are.
     */
    private void initOtherView(BusyShopMessage chat,
                               ImageView profileImage,
                               TextView nameText) {
        nameText.setText(mContext.getString(R.string.busy_shop_name));
        // No profile URL is given, so the icon resource is the only image supplied.
        ImageLoader.loadCircleThumbnailOrAuth(mContext,
                profileImage,
                "",
                R.drawable.ico_main_crowded);
    }

    /**
     * Shows at most six reactions in the slots item_1 to item_6, in list order. For example, with
     * 8 reactions the last two are not shown. With 2 reactions, slots 3 to 6 are hidden.
     */
    private void initReactionView(View parent, BaseMessage message) {
        // The size is read once. The list is then indexed again for each slot below that size.
        int size = message.getReactions().size();
        for (int i = 0; i < 6; i++) {
            ReactionCountView v = (ReactionCountView) parent.findViewById(
                    i == 0 ? R.id.item_1 :
                    i == 1 ? R.id.item_2 :
                    i == 2 ? R.id.item_3 :
                    i == 3 ? R.id.item_4 :
                    i == 4 ? R.id.item_5 : R.id.item_6);
            if (i < size) {
                Reaction reaction = (Reaction) message.getReactions().get(i);
                // A slot missing from this row's layout is skipped.
                if (v != null) {
                    v.setVisibility(View.VISIBLE);
                    // Each slot's listener captures its own reaction, so a tap reports the
                    // reaction that slot shows.
                    v.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (chatMessageClickListener != null)
                                chatMessageClickListener.onReactionClicked(message, reaction);
                        }
                    });
                    v.setData(reaction);
                }
            } else {
                // Unused slots are hidden on every bind, so a reused row never shows reactions
                // from an earlier message.
                if (v != null)
                    v.setVisibility(View.GONE);
            }
        }
    }

}
