/*
 * Binds the rows of a multi-select list that can hold user entries and organization entries, and
 * keeps the selection flags of matching users in step. onBindViewHolder draws each row by its
 * runtime type: a UserModel, a TreeNode wrapping an OrganizationUserModel, or a bare
 * OrganizationUserModel. A tap flips the model's own isSelected flag and reports the model and
 * position to mItemSelectedListener. selectedItem then copies one user's flag to every row with
 * the same talk id, including favorites nested in FavoriteHolderModel rows, and asks the
 * RecyclerView to rebind those positions.
 */
package com.solnoren.liivtalk.messenger.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.adapter.base.RecyclerViewBaseAdapter;
import com.solnoren.liivtalk.messenger.model.base.ItemInterface;
import com.solnoren.liivtalk.messenger.model.base.TreeNode;
import com.solnoren.liivtalk.messenger.model.messenger.ChannelModel;
import com.solnoren.liivtalk.messenger.model.messenger.FavoriteModel;
import com.solnoren.liivtalk.messenger.model.messenger.OrganizationUserModel;
import com.solnoren.liivtalk.messenger.model.messenger.UserModel;
import com.solnoren.liivtalk.messenger.model.messenger.holder.FavoriteHolderModel;

import unnamed.ImageLoader;
import unnamed.ChatScreenContext;

public class ChooseBanUserListAdapter extends RecyclerViewBaseAdapter {

    private ChatScreenContext provider;

    public ChooseBanUserListAdapter(Context context, ChatScreenContext provider) {
        super(context, provider);
        this.provider = provider;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The base binding runs first, and the view lookups below go through mHolder rather than
        // the holder parameter.
        super.onBindViewHolder(holder, position);

        RelativeLayout verticalLayout = (RelativeLayout) mHolder.get(R.id.verticalLayout);
        ImageView ivProfile = (ImageView) mHolder.get(R.id.ivProfile);
        ImageView ivArrow = (ImageView) mHolder.get(R.id.ivArrow);
        ImageView ivProfileSelect = (ImageView) mHolder.get(R.id.ivProfileSelect);

        final TextView tvName = (TextView) mHolder.get(R.id.tvName);
        final TextView tvInfo = (TextView) mHolder.get(R.id.tvInfo);
        // Only list type 3 is bound here; for any other type the row keeps whatever the base
        // binding produced.
        if (mType == 3) {
            final ItemInterface item = getAt(position);
            // The old image is wiped and the placeholder is loaded before any branch, so a
            // recycled row never shows the previous entry's picture while the real image loads.
            ivProfile.setImageResource(0);
            ivProfile.setBackgroundResource(0);
            ImageLoader.loadCircleThumbnailOrAuth(mContext, ivProfile, "", R.drawable.profile_detail);

            if (item instanceof UserModel) {
                final UserModel userModel = (UserModel) item;
                ivArrow.setSelected(userModel.isSelected());
                verticalLayout.setVisibility(View.VISIBLE);

                // Model types 1 and 3 show a selection badge over the profile image that follows
                // isSelected; every other type shows ivArrow, whose selected state was set from
                // the same flag just above.
                if(userModel.getModelType() == 1 || userModel.getModelType() == 3){
                    if(userModel.isSelected()){
                        ivProfileSelect.setVisibility(View.VISIBLE);
                    }else{
                        ivProfileSelect.setVisibility(View.GONE);
                    }
                } else {
                    ivArrow.setVisibility(View.VISIBLE);
                }

                String profileMessage = userModel.getProfileMessage();

                String strName = userModel.getName();
                int nWidth = userModel.getWidth();
                int nHeight2 = userModel.getHeight2();
                // Characters from getWidth up to getHeight2 are coloured red. For example, the
                // name "Kim Minsu" with 4 and 9 colours "Minsu". Both indices must lie within the
                // name with start not after end, or setSpan throws.
                if (nWidth > 0 || nHeight2 > 0) {
                    SpannableStringBuilder sb = new SpannableStringBuilder(strName);
                    ForegroundColorSpan fcsRed = new ForegroundColorSpan(tvName.getResources().getColor(R.color.color_ff0000));
                    sb.setSpan(fcsRed, nWidth, nHeight2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvName.setText(sb);
                } else
                    tvName.setText(strName);

                final String strProfileUrl = UserModel.parseProfileImageFromUserProfileUrl(userModel.getProfileImage());
                ImageLoader.loadCircleThumbnailOrAuth(mContext, ivProfile, strProfileUrl, R.drawable.profile_detail);

                // The top view's selected state mirrors the model so the row's look matches the
                // flag.
                mHolder.getTopView().setSelected(userModel.isSelected());
                mHolder.getTopView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The flag is flipped before the listener is called, so the listener reads
                        // the new state.
                        userModel.setSelected(!userModel.isSelected());

                        if (mItemSelectedListener != null)
                            mItemSelectedListener.onSelected(userModel, position);
                    }
                });
            } else if (item instanceof TreeNode) {
                TreeNode treeNode = (TreeNode) item;
                // A node with no content keeps only the placeholder image and gets no text or tap
                // handling.
                if (treeNode.getContent() == null)
                    return;

                // Content of any other type leaves the row showing just the placeholder.
                if ((treeNode.getContent() instanceof OrganizationUserModel)) {
                    final OrganizationUserModel organizationUserModel = (OrganizationUserModel) treeNode.getContent();
                    // The image for an organization entry comes from setCovImage keyed on the
                    // name, not from a profile URL.
                    ChannelModel.setCovImage(mContext, organizationUserModel.getName(), ivProfile);
                    ivArrow.setSelected(organizationUserModel.isSelected());
                    verticalLayout.setVisibility(View.VISIBLE);
                    tvName.setText(organizationUserModel.getName());
                    mHolder.getTopView().setSelected(organizationUserModel.isSelected());
                    mHolder.getTopView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            organizationUserModel.setSelected(!organizationUserModel.isSelected());

                            if (mItemSelectedListener != null)
                                mItemSelectedListener.onSelected(organizationUserModel, position);
                        }
                    });
                }
            } else if (item instanceof OrganizationUserModel) {
                // A bare organization entry is drawn and toggled the same way as one wrapped in a
                // TreeNode.
                final OrganizationUserModel organizationUserModel = (OrganizationUserModel) item;
                ChannelModel.setCovImage(mContext, organizationUserModel.getName(), ivProfile);
                ivArrow.setSelected(organizationUserModel.isSelected());
                verticalLayout.setVisibility(View.VISIBLE);
                tvName.setText(organizationUserModel.getName());
                mHolder.getTopView().setSelected(organizationUserModel.isSelected());
                mHolder.getTopView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        organizationUserModel.setSelected(!organizationUserModel.isSelected());

                        if (mItemSelectedListener != null)
                            mItemSelectedListener.onSelected(organizationUserModel, position);
                    }
                });
            }
        }
    }


    /**
     * Only UserModel arguments do anything. For example, if talk id "a1" is selected and position
     * 0 is a favorites holder containing "a1" while position 5 is a user row for "a1", both models
     * become selected and positions 0 and 5 are rebound.
     */
    public void selectedItem(ItemInterface itemInterface) {
        if (itemInterface instanceof UserModel) {
            UserModel userModel = ((UserModel) itemInterface);

            final String talkId = userModel.getTalkId();

            int size = getItemCount();
            for (int i = 0; i < size; i++) {
                ItemInterface itemInterface1 = getAt(i);

                if (itemInterface1 instanceof FavoriteHolderModel) {
                    Iterable<FavoriteModel> list = ((FavoriteHolderModel) itemInterface1).dataSource;

                    // Only the first matching favorite in each holder is updated, because the
                    // break ends the scan of that holder.
                    for (FavoriteModel favoriteModel : list) {
                        if (favoriteModel.getDataModel() instanceof UserModel) {
                            // TextUtils.equals treats two nulls as equal, so a null talk id
                            // matches every favorite whose talk id is also null.
                            if (TextUtils.equals(((UserModel) favoriteModel.getDataModel()).getTalkId(), talkId)) {
                                favoriteModel.setSelected(userModel.isSelected());
                                notifyItemChanged(i);
                                break;
                            }
                        }
                    }
                } else if (itemInterface1 instanceof UserModel) {
                    UserModel itemData = (UserModel) itemInterface1;
                    String talkId1 = itemData.getTalkId();

                    // Unlike the favorites scan, this check runs for every plain user row, so all
                    // rows sharing the talk id are updated.
                    if (TextUtils.equals(talkId1, talkId)) {
                        itemData.setSelected(userModel.isSelected());
                        notifyItemChanged(i);
                    }
                }
            }
        }
    }

}
