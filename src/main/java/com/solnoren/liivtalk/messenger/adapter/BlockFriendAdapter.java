/*
 * Lists blocked users, with a title row for view type 1 and, for view type 3, a user row showing
 * name, round profile image and an unblock button. Tapping the button asks SendBird to unblock
 * that user's talk id; on failure the error is shown through SendbirdManager, on success
 * blockDelete clears the user's favorite state in ChannelDatabase, flags the friend list for
 * reload and has the owning fragment refresh the list and show its confirmation dialog. The
 * provider passed in must be a BlockFriendFragment, because blockDelete casts it.
 */
package com.solnoren.liivtalk.messenger.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.adapter.base.RecyclerViewBaseAdapter;
import com.solnoren.liivtalk.messenger.fragment.BlockFriendFragment;
import com.solnoren.liivtalk.messenger.manager.SendbirdManager;
import com.solnoren.liivtalk.messenger.model.messenger.ItemModel;
import com.solnoren.liivtalk.messenger.model.messenger.UserModel;
import com.sendbird.android.SendBird;
import com.sendbird.android.SendBirdException;

import unnamed.ChannelDatabase;
import unnamed.ChatScreenContext;
import unnamed.DebugLog;
import unnamed.FriendListManager;
import unnamed.ImageLoader;

public class BlockFriendAdapter extends RecyclerViewBaseAdapter {
    private Context context;
    /**
     * Kept so blockDelete can cast it to BlockFriendFragment; any other ChatScreenContext makes
     * that cast throw ClassCastException.
     */
    private ChatScreenContext provider;
    public BlockFriendAdapter(Context _context, ChatScreenContext _provider) {
        super(_context, _provider);
        this.context = _context;
        this.provider = _provider;
    }

    /**
     * Runs only from the successful unblock callback; the item must be a UserModel or the cast
     * throws.
     */
    private void blockDelete(ItemModel item) {
        UserModel userModel = (UserModel) item;
        ChannelDatabase.getInstance().setFavoriteState(mContext, userModel.getTalkId(), false);
        /**리스트 새로고침**/
        FriendListManager.getInstance().setNeedsReload(true);
        ((BlockFriendFragment)provider).refreshAdapter();
        ((BlockFriendFragment)provider).okDialog();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        if (mType == 1) {
            ItemModel item = getAt(position, ItemModel.class);
            TextView vTitle = (TextView) mHolder.get(R.id.tvName);
            vTitle.setText(item.getContentTitle());
        } else if (mType == 3) {
            LinearLayout mainLayout = (LinearLayout) mHolder.get(R.id.itemLayout2);

            final ImageView profileImageView2 = (ImageView) mHolder.get(R.id.ivProfile2);
            TextView nameView2 = (TextView) mHolder.get(R.id.tvName2);

            Button btnUnreg = (Button)mHolder.get(R.id.btnUnreg);
            // Clears the listener left from an earlier bind of this recycled button; the listener
            // for the current user is set further down.
            btnUnreg.setOnClickListener(null);

            final ItemModel itemModel = getAt(position, ItemModel.class);
            ImageLoader.loadCircleThumbnailOrAuth(mContext, profileImageView2, "", R.drawable.profile_detail);// 기본이미지 삽입.
            // Type 3 rows must hold UserModel items; the cast throws otherwise.
            final UserModel userModel = (UserModel) itemModel;
            String profileName2 = userModel.getName();
            final String talkId = userModel.getTalkId();//차단해제 관련.
            String imgUrl2 = userModel.getProfileImage();

            // Tries the user's profile image over the default image placed just above.
            ImageLoader.tryLoadCircleThumbnail(mContext, profileImageView2, imgUrl2, R.drawable.profile_detail);

            nameView2.setText(profileName2);

            btnUnreg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 차단해제 ...
                    SendBird.unblockUserWithUserId(talkId, new SendBird.UserUnblockHandler() {
                        @Override
                        public void onUnblocked(SendBirdException e) {
                            // On error nothing local changes: the user stays in the list and
                            // blockDelete is not called.
                            if (e != null) {
                                // Error!
                                SendbirdManager.showSendBirdError(mContext, e);
                                return;
                            } else{
                                DebugLog.logWarn("BlockFriendAdapter unBlockUserWithUserId");
                                blockDelete(userModel);
                            }
                        }
                    });
                }
            });
        }
    }

}
