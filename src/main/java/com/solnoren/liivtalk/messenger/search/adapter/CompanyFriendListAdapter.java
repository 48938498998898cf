/*
 * Binds the rows of a search result list, choosing the layout from the inherited mType. Type 1
 * rows show a title, colored red over the item's start to end range when the search type allows
 * it. Type 3 rows show a user or an organization user: a name with an optional red range, a circle
 * thumbnail, and a click listener that sends profile request data under a fixed code. Each bind
 * first clears the row's listener and image so recycled views keep nothing from earlier rows.
 */
package com.solnoren.liivtalk.messenger.search.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.adapter.base.RecyclerViewBaseAdapter;
import com.solnoren.liivtalk.messenger.fragment.ProfileFragment;
import com.solnoren.liivtalk.messenger.model.messenger.ChannelModel;
import com.solnoren.liivtalk.messenger.model.messenger.ItemModel;
import com.solnoren.liivtalk.messenger.model.messenger.OrganizationUserModel;
import com.solnoren.liivtalk.messenger.model.messenger.UserModel;

import timber.log.Timber;

import unnamed.MessengerPrefs;
import unnamed.CircleThumbnailLoader;
import unnamed.ChatScreenContext;

/**
 * 친구목록 어댑터
 */
public class CompanyFriendListAdapter extends RecyclerViewBaseAdapter {

    /**
     * Set once at construction and read on every bind: values 0 and 1 turn off title coloring for
     * type 1 rows, while only 1 turns on name coloring for organization users.
     */
    private int mSearchType;

    public CompanyFriendListAdapter(Context context, ChatScreenContext listener, int searchType) {
        super(context, listener);
        mSearchType = searchType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The base bind runs first because the code below reads mHolder and mType, which this
        // class never sets itself.
        super.onBindViewHolder(holder, position);

        ItemModel item = getAt(position, ItemModel.class);

        TextView tvName = (TextView) mHolder.get(R.id.tvName);
        // Clears any listener left on a recycled row, so type 1 rows and items matching neither
        // model stay unclickable.
        mHolder.getTopView().setOnClickListener(null);

        if (mType == 1) {
            String title = item.getContentTitle();
            // The range is colored only outside search types 0 and 1 and when the start or the end
            // offset is above 0. Because the span is exclusive at the end, start 2 and end 5 on
            // "Kim Minsu" colors the characters at positions 2 to 4.
            if (mSearchType == 0 || mSearchType == 1
                    || (item.getStart() <= 0 && item.getEnd() <= 0)) {
                tvName.setText(title);
            } else {
                SpannableStringBuilder sb = new SpannableStringBuilder(title);
                sb.setSpan(new ForegroundColorSpan(tvName.getResources().getColor(R.color.color_ff0000)), item.getStart(), item.getEnd(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvName.setText(sb);
            }
        } else if (mType == 3) {

            ImageView imgThumb = (ImageView) mHolder.get(R.id.ivProfile);

            // Resets the image and background before loading, so a recycled view does not show the
            // thumbnail of a previous row in the meantime.
            imgThumb.setImageDrawable(null);
            imgThumb.setBackgroundResource(0);

            if (item instanceof UserModel) {
                UserModel user = (UserModel) item;
                String talkId = user.getTalkId();
                String name = user.getName();

                Timber.d("onBindViewHolder() item is UserModel %d, %s ", position, name);

                // Here getWidth and getHeight2 act as the start and end offsets of the colored
                // part of the name. Unlike organization users, the coloring does not depend on
                // mSearchType.
                if (user.getWidth() <= 0 && user.getHeight2() <= 0) {
                    tvName.setText(name);
                } else {
                    SpannableStringBuilder sb = new SpannableStringBuilder(name);
                    sb.setSpan(new ForegroundColorSpan(tvName.getResources().getColor(R.color.color_ff0000)), user.getWidth(), user.getHeight2(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvName.setText(sb);
                }

                // For the user's own talk ID, the image comes from the profile URL stored in
                // MessengerPrefs, not from the model, and no content description is set in this
                // branch.
                if (userManager.isMyTalkId(user.getTalkId())) {
                    MessengerPrefs pref = MessengerPrefs.getInstance();
                    CircleThumbnailLoader.tryLoadCircleThumbnail(mContext, imgThumb, UserModel.parseProfileImageFromUserProfileUrl(pref.getStringM(mContext)), R.drawable.profile_detail);
                } else {
                    CircleThumbnailLoader.loadCircleThumbnailOrAuth(mContext, imgThumb, UserModel.parseProfileImageFromUserProfileUrl(user.getProfileImage()), R.drawable.profile_detail);
                    // An empty talk ID selects the label for an address book contact; any other
                    // value selects the label for a messenger friend.
                    if (TextUtils.isEmpty(talkId)) {
                        mHolder.getTopView().setContentDescription(name + "주소록 친구 버튼 ");
                    } else {
                        mHolder.getTopView().setContentDescription(name + "리브똑똑 친구 버튼 ");
                    }
                }

                mHolder.getTopView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The own-ID check runs again at click time. Both branches send the same
                        // code and profile request data, but the user's own row goes to
                        // onBundleUpdate and others go to onBundleEvent.
                        if (userManager.isMyTalkId(user.getTalkId())) {
                            apiController.onBundleUpdate("C049442", ProfileFragment.makeRequestData((UserModel)item));
                        } else {
                            apiController.onBundleEvent("C049442", ProfileFragment.makeRequestData((UserModel)item));
                        }
                    }
                });
            } else if (item instanceof OrganizationUserModel) {
                OrganizationUserModel organizationUserModel = (OrganizationUserModel) item;
                String name = organizationUserModel.getListLabel();
                String companyCd = organizationUserModel.getTalkID();

                Timber.d("onBindViewHolder() item is OrganizationUserModel %d, %s ", position, name);

                // Colored only in search type 1 and only when either offset is positive; otherwise
                // the plain list label is shown.
                if (mSearchType == 1 && (organizationUserModel.getWidth() > 0 || organizationUserModel.getHeight2() > 0)) {
                    SpannableStringBuilder sb = new SpannableStringBuilder(name);
                    sb.setSpan(new ForegroundColorSpan(tvName.getResources().getColor(R.color.color_ff0000)), organizationUserModel.getWidth(), organizationUserModel.getHeight2(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvName.setText(sb);
                } else {
                    tvName.setText(name);
                }

                // The thumbnail is chosen by ChannelModel from the label and talk ID, not from a
                // profile image URL as for users.
                ChannelModel.setCovImage(mContext, name, imgThumb, companyCd);

                mHolder.getTopView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Organization users send a different code from users, and the department
                        // name is added to the request data.
                        apiController.onBundleEvent("C049443", ProfileFragment.makeRequestData(organizationUserModel, organizationUserModel.getDpmtName()));
                    }
                });
            }
        }
    }

}
