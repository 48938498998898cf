/*
 * Binds the rows of a single-choice list of users and organization entries. The chosen row is
 * tracked in the adapter's selectedItem field rather than in the models. Each bind draws the row
 * by its runtime type, then marks the radio button only when the row's item is that same object. A
 * tap stores the item, reports it to mItemSelectedListener and redraws the whole list so the
 * previous choice clears.
 */
package com.solnoren.liivtalk.messenger.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.adapter.base.RecyclerViewBaseAdapter;
import com.solnoren.liivtalk.messenger.model.base.ItemInterface;
import com.solnoren.liivtalk.messenger.model.base.TreeNode;
import com.solnoren.liivtalk.messenger.model.messenger.ChannelModel;
import com.solnoren.liivtalk.messenger.model.messenger.OrganizationUserModel;
import com.solnoren.liivtalk.messenger.model.messenger.UserModel;

import unnamed.ImageLoader;
import unnamed.ChatScreenContext;

public class ChooseChangeOperatorUserListAdapter extends RecyclerViewBaseAdapter {

    /**
     * Null until the first tap. It is compared by identity, so after the list is replaced with new
     * objects no row shows as chosen.
     */
    ItemInterface selectedItem;

    private ChatScreenContext provider;

    public ChooseChangeOperatorUserListAdapter(Context context, ChatScreenContext provider) {
        super(context, provider);
        this.provider = provider;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);

        ImageView ivProfile = (ImageView) mHolder.get(R.id.ivProfile);
        RadioButton ivArrow = (RadioButton) mHolder.get(R.id.ivArrow);
        ImageView ivProfileSelect = (ImageView) mHolder.get(R.id.ivProfileSelect);

        final TextView tvName = (TextView) mHolder.get(R.id.tvName);
        final TextView tvInfo = (TextView) mHolder.get(R.id.tvInfo);
        // Only list type 3 is bound; other types keep the base binding.
        if (mType == 3) {
            final ItemInterface item = getAt(position);

            // The image is reset to the placeholder first so a recycled row does not flash the
            // previous entry's picture.
            ivProfile.setImageResource(0);
            ivProfile.setBackgroundResource(0);
            ImageLoader.loadCircleThumbnailOrAuth(mContext, ivProfile, "", R.drawable.profile_detail);

            if (item instanceof UserModel) {
                final UserModel userModel = (UserModel) item;

                // This badge follows the model's own isSelected flag, which is separate from the
                // radio choice held in selectedItem.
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
                // Highlights the characters from getWidth up to getHeight2 in red. For example,
                // width 0 and height2 3 on "Lee Jiwon" colours "Lee".
                if (nWidth > 0 || nHeight2 > 0) {
                    SpannableStringBuilder sb = new SpannableStringBuilder(strName);
                    ForegroundColorSpan fcsRed = new ForegroundColorSpan(tvName.getResources().getColor(R.color.color_ff0000));
                    sb.setSpan(fcsRed, nWidth, nHeight2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvName.setText(sb);
                } else
                    tvName.setText(strName);

                final String strProfileUrl = UserModel.parseProfileImageFromUserProfileUrl(userModel.getProfileImage());
                ImageLoader.loadCircleThumbnailOrAuth(mContext, ivProfile, strProfileUrl, R.drawable.profile_detail);
            }else if (item instanceof TreeNode) {
                TreeNode treeNode = (TreeNode) item;
                // Other node content leaves the row with only the placeholder, but the row still
                // gets the radio state and the tap handler below.
                if (treeNode.getContent() != null && (treeNode.getContent() instanceof OrganizationUserModel)) {
                    final OrganizationUserModel organizationUserModel = (OrganizationUserModel) treeNode.getContent();
                    ChannelModel.setCovImage(mContext, organizationUserModel.getName(), ivProfile);
                    tvName.setText(organizationUserModel.getName());
                }
            } else if (item instanceof OrganizationUserModel) {
                final OrganizationUserModel organizationUserModel = (OrganizationUserModel) item;
                ChannelModel.setCovImage(mContext, organizationUserModel.getName(), ivProfile);
                tvName.setText(organizationUserModel.getName());
            }
            if(item == selectedItem){
                ivArrow.setSelected(true);
            }else{
                ivArrow.setSelected(false);
            }

            // Every bound row gets this handler, whatever its item type.
            mHolder.getTopView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedItem = item;
                    if (mItemSelectedListener != null)
                        mItemSelectedListener.onSelected(item, position);

                    // The whole list is rebound because the previous choice's position is not
                    // stored; rebinding every row resets each radio button from selectedItem.
                    notifyDataSetChanged();
                }
            });
        }
    }


}
