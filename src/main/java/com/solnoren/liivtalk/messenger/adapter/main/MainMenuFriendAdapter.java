/*
 * Fills the main screen's friend list, where each row is a favourite wrapping either a group chat
 * or a user, or a bot entry. Group favourites show the channel title and cover and open the chat
 * screen. User favourites show a name and a circular thumbnail and open a profile. Both paths wait
 * for the chat connection when it is down. Bot rows show their name, with an optional red span,
 * and open a profile for the bot. setNameVisible stores the nameVisible flag and rebinds every
 * row, and each bind applies that flag to its name view.
 */
package com.solnoren.liivtalk.messenger.adapter.main;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.adapter.base.RecyclerViewBaseAdapter;
import com.solnoren.liivtalk.messenger.fragment.ChatUserFragment;
import com.solnoren.liivtalk.messenger.fragment.ProfileFragment;
import com.solnoren.liivtalk.messenger.manager.SendbirdManager;
import com.solnoren.liivtalk.messenger.model.messenger.BotModel;
import com.solnoren.liivtalk.messenger.model.messenger.ChannelModel;
import com.solnoren.liivtalk.messenger.model.messenger.FavoriteModel;
import com.solnoren.liivtalk.messenger.model.messenger.FriendModel;
import com.solnoren.liivtalk.messenger.model.messenger.GroupModel;
import com.solnoren.liivtalk.messenger.model.messenger.ItemModel;
import com.solnoren.liivtalk.messenger.model.messenger.UserModel;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.SendBirdException;

import unnamed.ChatScreenContext;
import unnamed.FriendListManager;
import unnamed.ImageLoader;

/**
 * @Class Name : <pre>MainMenuFriendAdapter.java</pre>
 * @Description : <pre>메인 - 친구</pre>
 */
public class MainMenuFriendAdapter extends RecyclerViewBaseAdapter {

    /**
     * Points at the name view of the most recently bound row.
     */
    TextView userName;
    /** Whether the rows show their names, as setNameVisible last asked; every bind applies it. */
    boolean nameVisible = true;
    /**
     * Passes both arguments to the base adapter and sets up no state of its own.
     */
    public MainMenuFriendAdapter(Context mContext, ChatScreenContext screenContext) {
        super(mContext, screenContext);

    }

    /**
     * Every bind points userName at this row's name view and applies nameVisible to it. It also
     * hides the group count view before the item type decides the rest.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        LinearLayout itemUserLayout = (LinearLayout) mHolder.get(R.id.itemUserLayout);
        ImageView userIv = (ImageView) mHolder.get(R.id.userImg);
        TextView userCntTv = (TextView) mHolder.get(R.id.tvImgGroupCount);
         userName = (TextView) mHolder.get(R.id.userName);
         userName.setVisibility(nameVisible ? View.VISIBLE : View.GONE);

        userCntTv.setVisibility(View.GONE);

        // Only favourites and bots are filled in. An item of any other type keeps just the resets
        // above.
        ItemModel itemModel = getAt(position, ItemModel.class);
        if (itemModel instanceof FavoriteModel) {
            final FriendModel model = getAt(position, FavoriteModel.class).getDataModel();
            // The old image is cleared before the group cover or user thumbnail is set, so a
            // recycled row does not keep the earlier item's picture.
            userIv.setImageResource(0);
            if (model instanceof GroupModel) {
                final GroupModel roomModel = (GroupModel) model;
                final ChannelModel channelModel = roomModel.toChannelModel();
                final String title = channelModel.getTitle();
                userName.setText(title);
                ChannelModel.setCovImage(mContext, roomModel.getOrUnBoxingChannel(), userIv, channelModel, R.drawable.profile_detail);
                itemUserLayout.setContentDescription(title + mContext.getString(R.string.profile_other_img_dst));
                itemUserLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View view) {
                        if (FriendListManager.getInstance().getMyUser() == null) {
                            return;
                        }

                        // A group opens the chat screen (C061997): at once when connected, else
                        // after waiting for a connection, with the channel fetched then.
                        if (SendbirdManager.getInstance().isConnected()) {
                            // When connected, the chat screen event C061997 opens at once with the
                            // URL and custom type from the bound ChannelModel.
                            apiController.onBundleEvent("C061997", ChatUserFragment.makeRequestData(channelModel.getChannelUrl(),
                                    channelModel.getGroupChannel().getCustomType(), null));
                        } else {
                            SendbirdManager.getInstance().waitConnected(2, new SendbirdManager.ConnectionCallback() {
                                @Override
                                public void callback(SendBirdException e) {
                                    if (e != null) {
                                        SendbirdManager.showSendBirdError(view.getContext(), e);
                                        return;
                                    }

                                    SendbirdManager.getInstance().getChannelAsync(channelModel.getChannelUrl(), new GroupChannel.GroupChannelGetHandler() {
                                        @Override
                                        public void onResult(GroupChannel channel, SendBirdException e) {
                                            if (e != null) {
                                                SendbirdManager.showSendBirdError(view.getContext(), e);
                                                return;
                                            }

                                            // On the delayed path the request is built from the
                                            // freshly fetched channel's URL and custom type, not
                                            // from the bound model.
                                            apiController.onBundleEvent("C061997", ChatUserFragment.makeRequestData(channel.getUrl(), channel.getCustomType(), null));
                                        }
                                    });
                                }
                            });
                        }
                    }
                });

                // Group rows end the bind here, so the user code below runs only for favourites
                // that wrap a UserModel.
                return;
            }
            // A favourite wrapping neither a group nor a user gets its image cleared and nothing
            // more set.
            if (!(model instanceof UserModel)) {
                return;
            }

            final UserModel userModel = (UserModel) model;
            final String username = userModel.getName();
            final String imageUrl = userModel.getProfileImage();
            userName.setText(username);
            ImageLoader.loadCircleThumbnailOrAuth(mContext, userIv, imageUrl, R.drawable.profile_detail);
            itemUserLayout.setContentDescription( username + mContext.getString(R.string.profile_other_img_dst));
            itemUserLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    if (FriendListManager.getInstance().getMyUser() == null) {
                        return;
                    }

                    // A user tap opens the profile event C049442 with the wrapped model. When
                    // offline, it waits for the connection and opens the profile only if no error
                    // came back, with no channel fetch.
                    if (SendbirdManager.getInstance().isConnected()) {
                        apiController.onBundleEvent("C049442", ProfileFragment.makeRequestData(model));
                    } else {
                        SendbirdManager.getInstance().waitConnected(2, new SendbirdManager.ConnectionCallback() {
                            @Override
                            public void callback(SendBirdException e) {
                                if (e != null) {
                                    SendbirdManager.showSendBirdError(view.getContext(), e);
                                    return;
                                }

                                apiController.onBundleEvent("C049442", ProfileFragment.makeRequestData(model));
                            }
                        });
                    }
                }
            });
        }else if(itemModel instanceof BotModel) {
            final BotModel botModel = getAt(position, BotModel.class);
            String username = botModel.getBotName();
            // The red span covers characters from getWidth() up to, but not including,
            // getHeight2(). For example, with the name "Helper" and the values 0 and 3, "Hel"
            // turns red. The range must lie within the name with start no greater than end, or
            // setSpan throws. When both values are 0 or less, the plain name is shown.
            if(botModel.getWidth() > 0 || botModel.getHeight2() > 0) {
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(username);
                spannableStringBuilder.setSpan(new ForegroundColorSpan(userName.getResources().getColor(R.color.color_ff0000)),
                        botModel.getWidth(), botModel.getHeight2(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                userName.setText(spannableStringBuilder);
            }else {
                userName.setText(username);
            }

            userIv.setImageResource(botModel.getDefaultResId());
            // The bot tap handler goes on the holder's top view. It reads the item again at the
            // captured position when clicked and opens its profile through event C049442.
            mHolder.getTopView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    apiController.onBundleEvent("C049442", ProfileFragment.makeRequestData(getAt(position, BotModel.class)));
                }
            });
            mHolder.getTopView().setContentDescription(botModel.getBotName() + mContext.getString(R.string.profile_other_img_dst));
        }
    }
    /* 사용자의 닉네임 노출 설정값에 따른 닉네임 설정*/
    public void setNameVisible(boolean isVisible) {
        // Passing true shows the names and false hides them (GONE), on every row bound now or later.
        nameVisible = isVisible;
        // Rebinding every row applies the new flag, because each bind sets the name view's
        // visibility from nameVisible.
        notifyDataSetChanged();
    }
}
