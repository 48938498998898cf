/*
 * Binds a hidden-friends list with two row types: type 1 shows a section title and type 3 shows a
 * hidden user with an unhide button. Unhiding clears the user's hidden flag in ChannelDatabase,
 * marks FriendListManager for refresh, and then asks the hosting fragment to refresh the adapter
 * and show its dialog. The provider passed in must be a HideFriendFragment, or the casts in
 * hideDelete throw ClassCastException.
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
import com.solnoren.liivtalk.messenger.fragment.HideFriendFragment;
import com.solnoren.liivtalk.messenger.model.messenger.ItemModel;
import com.solnoren.liivtalk.messenger.model.messenger.UserModel;

import unnamed.ChannelDatabase;
import unnamed.ChatScreenContext;
import unnamed.FriendListManager;
import unnamed.ImageLoader;

public class HideFriendAdapter extends RecyclerViewBaseAdapter {

    private Context context;
    /**
     * Kept so hideDelete can cast it back to the fragment that owns this list.
     */
    private ChatScreenContext provider;

    public HideFriendAdapter(Context context, ChatScreenContext provider) {
        super(context, provider);
        this.context = context;
        this.provider = provider;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        // 1: title row, 3: hidden friend row with unhide button
        if (mType == 1) {
            final ItemModel itemModel = getAt(position, ItemModel.class);
            TextView nameTextView = (TextView) mHolder.get(R.id.tvName);
            nameTextView.setText(itemModel.getContentTitle());
        } else if (mType == 3) {

            final ItemModel itemModel = getAt(position, ItemModel.class);

            final LinearLayout itemLayout = (LinearLayout) mHolder.get(R.id.itemLayout2);
            ImageView profileImage = (ImageView) mHolder.get(R.id.ivProfile2);
            TextView name = (TextView) mHolder.get(R.id.tvName2);
            Button btnUnreg = (Button) mHolder.get(R.id.btnUnreg);
            int dummyResource = R.drawable.profile_detail;
            // Cleared first because a recycled holder may still hold another user's handler.
            btnUnreg.setOnClickListener(null);

            ImageLoader.loadCircleThumbnailOrAuth(mContext, profileImage, "", R.drawable.profile_detail);
            // Assumes every type-3 item is a UserModel; any other type throws ClassCastException
            // here.
            final UserModel userModel = (UserModel) itemModel;
            String tvNameData = userModel.getName();
            String ivProfileImageData = userModel.getProfileImage();

            ImageLoader.tryLoadCircleThumbnail(mContext, profileImage, ivProfileImageData, dummyResource);
            name.setText(tvNameData);

            btnUnreg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideDelete(userModel);
                }
            });
        }
    }

    /**
     * Order matters: the database flag and the refresh mark are set before the fragment refreshes,
     * so the reload already sees the user as visible.
     */
    private void hideDelete(final ItemModel itemModel) {

        UserModel model = (UserModel) itemModel;
        ChannelDatabase.getInstance().setUserHidden(mContext, model.getTalkId(), false);
        FriendListManager.getInstance().setNeedsRefresh(true);
        ((HideFriendFragment) provider).refreshAdapter();
        ((HideFriendFragment) provider).okDialog();
    }
}
