/*
 * Binds the rows of a popup list of people to pick from. Each row holds either a UserModel or an
 * OrganizationUserModel and shows a profile image, a name with an optional red highlight range
 * and, for users only, a status message. Each bind clears the row first, then fills it according
 * to the item type. The click it attaches reports the chosen item to the listener set through
 * setTagChooseListener. A user goes as the first argument and an organization user as the second,
 * with null in the other slot.
 */
package com.solnoren.liivtalk.messenger.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.adapter.base.RecyclerViewBaseAdapter;
import com.solnoren.liivtalk.messenger.model.base.ItemInterface;
import com.solnoren.liivtalk.messenger.model.messenger.ChannelModel;
import com.solnoren.liivtalk.messenger.model.messenger.OrganizationUserModel;
import com.solnoren.liivtalk.messenger.model.messenger.UserModel;

import unnamed.ChatScreenContext;
import unnamed.ThumbnailLoader;
import unnamed.UserSelectListener;

public class PopupListAtAdapter extends RecyclerViewBaseAdapter {

    /**
     * Read when a row is clicked rather than when it is bound, so a listener set after binding
     * still receives clicks; while it is null, clicks do nothing.
     */
    private UserSelectListener tagChooseListener;

    public PopupListAtAdapter(Context context, ChatScreenContext provider) {
        super(context, provider);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        ImageView ivProfile = ((ImageView) mHolder.get(R.id.ivProfile));
        TextView tvName = ((TextView) mHolder.get(R.id.tvName));
        TextView tvStatus = ((TextView) mHolder.get(R.id.tvStatus));

        // A recycled holder keeps the previous row's text, image and click handler, so all three
        // are reset here; an item of neither model type is left blank and unclickable.
        tvName.setText("");
        tvStatus.setText("");
        ivProfile.setImageResource(R.drawable.profile_detail);

        mHolder.getTopView().setOnClickListener(null);

        ItemInterface item = getAt(position);
        if (item instanceof UserModel) {
            final UserModel user = (UserModel) item;

            // The image and background are cleared so nothing from the previous row stays on the
            // view; the thumbnail loader then receives the profile image value and profile_detail.
            ivProfile.setImageDrawable(null);
            ivProfile.setBackground(null);

            ThumbnailLoader.loadCircleThumbnailOrAuth(mContext, ivProfile, user.getProfileImage(), R.drawable.profile_detail);

            // getWidth() and getHeight2() are the start and end of the red range. For example, the
            // name "Jamie Lee" with 6 and 9 colors "Lee". A negative start, or an end not greater
            // than the start, leaves the name plain.
            CharSequence nameSource = user.getName();
            if (user.getWidth() >= 0 && user.getHeight2() > user.getWidth()) {
                SpannableStringBuilder span = new SpannableStringBuilder(user.getName());
                int highLightColor = tvName.getResources().getColor(R.color.color_ff0000);

                span.setSpan(new ForegroundColorSpan(highLightColor), user.getWidth(), user.getHeight2(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                nameSource = span;
            }
            tvName.setText(nameSource);

            // The status line is filled only for users; for organization users it keeps the empty
            // text set above.
            tvStatus.setText(user.getProfileMessage());

            mHolder.getTopView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (tagChooseListener != null) {
                        tagChooseListener.onUserSelected(user, null);
                    }
                }
            });
        } else if (item instanceof OrganizationUserModel) {
            final OrganizationUserModel organiaztionUser = (OrganizationUserModel) item;

            ivProfile = ((ImageView) mHolder.get(R.id.ivProfile));
            tvName = ((TextView) mHolder.get(R.id.tvName));

            ivProfile.setImageDrawable(null);
            ivProfile.setBackground(null);

            // Organization users get their image from ChannelModel.setCovImage using their name,
            // not from the thumbnail loader used for users.
            ChannelModel.setCovImage(hostActivity, organiaztionUser.getName(), ivProfile);

            CharSequence nameSource = organiaztionUser.getName();
            // Same highlight rule as for users: applied only when the start is non-negative and
            // the end lies past it.
            if (organiaztionUser.getWidth() >= 0 && organiaztionUser.getHeight2() > organiaztionUser.getWidth()) {
                SpannableStringBuilder span = new SpannableStringBuilder(organiaztionUser.getName());
                int highLightColor = tvName.getResources().getColor(R.color.color_ff0000);

                span.setSpan(new ForegroundColorSpan(highLightColor), organiaztionUser.getWidth(), organiaztionUser.getHeight2(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                nameSource = span;
            }
            tvName.setText(nameSource);

            mHolder.getTopView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (tagChooseListener != null) {
                        // The user slot is null here, which tells the listener the pick was an
                        // organization user.
                        tagChooseListener.onUserSelected(null, organiaztionUser);
                    }
                }
            });
        }
    }

    /**
     * Replaces any previous listener; pass null to make row clicks do nothing.
     */
    public void setTagChooseListener(UserSelectListener tagChooseListener) {
        this.tagChooseListener = tagChooseListener;
    }
}
