/*
 * Binds vote member rows: after the base class binding, rows of type 3 get a circular profile
 * thumbnail and a name. Plain user models load their profile image, with the current user's own
 * image read from messenger preferences instead of the model, while tree nodes wrapping an
 * organization user show the name and a cover image set through ChannelModel. Other item kinds and
 * view types get nothing beyond the base binding.
 */
package com.solnoren.liivtalk.messenger.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.adapter.base.RecyclerViewBaseAdapter;
import com.solnoren.liivtalk.messenger.model.base.ItemInterface;
import com.solnoren.liivtalk.messenger.model.base.TreeNode;
import com.solnoren.liivtalk.messenger.model.messenger.ChannelModel;
import com.solnoren.liivtalk.messenger.model.messenger.OrganizationUserModel;
import com.solnoren.liivtalk.messenger.model.messenger.UserModel;

import unnamed.MessengerPrefs;
import unnamed.ProfileImageLoader;
import unnamed.ChatScreenContext;

public class VoteMemberListAdapter extends RecyclerViewBaseAdapter {

    private final String TAG = VoteMemberListAdapter.class.getSimpleName();
    private ChatScreenContext provider;

    public VoteMemberListAdapter(Context context, ChatScreenContext provider) {
        super(context, provider);
        this.provider = provider;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Runs the base binding first, before the type-3 branch reads mType and mHolder.
        super.onBindViewHolder(holder, position);

        ItemInterface item;
        if (mType == 3) {
            item = getAt(position, ItemInterface.class);

            ImageView ivProfile = (ImageView) mHolder.get(R.id.ivProfile);
            TextView tvName = (TextView) mHolder.get(R.id.tvName);

            if (item instanceof UserModel) {
                UserModel userModel = (UserModel) item;

                // The signed-in user's row uses the profile URL stored in preferences rather than
                // the model's copy; other users' images come from their own model's profile URL,
                // and both use profile_detail as the placeholder.
                if (TextUtils.equals(userModel.getTalkId(), userManager.getMyTalkId())){
                    MessengerPrefs messengerPrefs = MessengerPrefs.getInstance();
                    String m =  messengerPrefs.getStringM(mContext);
                    ProfileImageLoader.tryLoadCircleThumbnail(mContext, ivProfile, UserModel.parseProfileImageFromUserProfileUrl(m), R.drawable.profile_detail);

                }else {
                    ProfileImageLoader.loadCircleThumbnailOrAuth(mContext, ivProfile, UserModel.parseProfileImageFromUserProfileUrl(userModel.getProfileImage()), R.drawable.profile_detail);
                }
                tvName.setText(userModel.getName());

            }else if(item instanceof TreeNode) {
                TreeNode treeNode = (TreeNode)item;
                // Tree nodes whose content is null or not an organization user get no name or
                // image set here.
                if(treeNode.getContent() != null && treeNode.getContent() instanceof OrganizationUserModel) {
                OrganizationUserModel userModel = (OrganizationUserModel)treeNode.getContent();
                tvName.setText(userModel.getName());

                ChannelModel.setCovImage(mContext, userModel.getName(), ivProfile, userModel.getTalkID());
                }
            }
        }
    }
}
