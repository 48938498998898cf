/*
 * Shows a horizontal RecyclerView list of picked items and lets the user drop them again. Items
 * come in through appendItem, which skips duplicates and, in single mode, clears the list first,
 * so after each such append one item is left. removeItem drops an item by equality.
 * onBindViewHolder fills each row according to the item's runtime class. In type 3 it wires both
 * the delete button and the whole row to listRemoveClickEvent, which takes the item out of the
 * list, clears its selected flag and reports it to the selection listener.
 */
package com.solnoren.liivtalk.messenger.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.adapter.base.RecyclerViewBaseAdapter;
import com.solnoren.liivtalk.messenger.model.base.ItemInterface;
import com.solnoren.liivtalk.messenger.model.messenger.BotModel;
import com.solnoren.liivtalk.messenger.model.messenger.ChannelModel;
import com.solnoren.liivtalk.messenger.model.messenger.ContactModel;
import com.solnoren.liivtalk.messenger.model.messenger.FavoriteModel;
import com.solnoren.liivtalk.messenger.model.messenger.FriendModel;
import com.solnoren.liivtalk.messenger.model.messenger.GroupModel;
import com.solnoren.liivtalk.messenger.model.messenger.ItemModel;
import com.solnoren.liivtalk.messenger.model.messenger.OrganizationUserModel;
import com.solnoren.liivtalk.messenger.model.messenger.PlusFriendModel;
import com.solnoren.liivtalk.messenger.model.messenger.UserModel;

import unnamed.ChatScreenContext;
import unnamed.ImageLoader;

public class HorizontalCompanyListAdapter extends RecyclerViewBaseAdapter {

    /**
     * Read on each type 3 bind to show or hide btnDelete. Setting it triggers no refresh, so only
     * rows bound afterwards pick up the change.
     */
    private boolean isDeleteVisible = false;
    /**
     * Read only by appendItem: when true, each new item replaces the whole list.
     */
    private boolean isSingleMode;

    public HorizontalCompanyListAdapter(Context context, ChatScreenContext param) {
        super(context, param);
    }

    /**
     * Removes by index, since the int argument picks the index overload of remove, so position
     * must still match the item's slot. The item is unselected before the listener sees it, and
     * the listener gets the old position. The full refresh rebinds the rows, which also hands the
     * click lambdas their new positions.
     */
    private void listRemoveClickEvent(ItemModel item, int position) {
        mList.remove(position);
        item.setSelected(false);
        if (mItemSelectedListener != null) {
            mItemSelectedListener.onSelected(item, position);
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The base bind runs first; the row's views are then looked up through mHolder.
        super.onBindViewHolder(holder, position);
        ImageView ivProfileOrThumb = (ImageView) mHolder.get(R.id.ivProfile);
        TextView tvName = (TextView) mHolder.get(R.id.tvName);
        ImageView ivArrow = (ImageView) mHolder.get(R.id.ivArrow);
        ImageButton btnDelete = (ImageButton) mHolder.get(R.id.btnDelete);
        TextView txt_job = (TextView) mHolder.get(R.id.tvJobName);
        // Recycled rows keep their old visibility, so the arrow and job label are hidden on every
        // bind. The job label comes back only for organisation users with a job title.
        ivArrow.setVisibility(View.GONE);
        txt_job.setVisibility(View.GONE);
        // Type 1 rows show only the content title. Only type 3 rows get names, pictures, the
        // delete button and click handling.
        if (mType == 1) {
            ItemModel item = getAt(position, ItemModel.class);
            tvName.setText(item.getContentTitle());
        } else if (mType == 3) {
            ItemModel item = getAt(position, ItemModel.class);
            btnDelete.setVisibility(isDeleteVisible ? View.VISIBLE : View.GONE);

            // Image and background are cleared so that a branch that sets no picture, such as
            // ContactModel, does not show the recycled row's picture.
            ivProfileOrThumb.setImageResource(0);
            ivProfileOrThumb.setBackgroundResource(0);

            // Branches are tried in order and the first matching class wins, so a subclass of an
            // earlier class never reaches a later branch.
            if (item instanceof BotModel) {
                BotModel botModel = (BotModel) item;
                String name = botModel.getBotName();
                // highlight the marked part of the name in red
                if (botModel.getWidth() > 0 || botModel.getHeight2() > 0) {
                    // getWidth and getHeight2 serve as the start and end of the red span, and
                    // either one above zero turns it on. For "Alexander" with 2 and 5, the
                    // characters at indices 2 to 4, "exa", turn red. SPAN_EXCLUSIVE_EXCLUSIVE
                    // keeps text inserted at either edge out of the span.
                    SpannableStringBuilder itemName = new SpannableStringBuilder(name);
                    ForegroundColorSpan fcsRed = new ForegroundColorSpan(tvName.getResources().getColor(R.color.color_ff0000));
                    itemName.setSpan(fcsRed, botModel.getWidth(), botModel.getHeight2(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvName.setText(itemName);
                } else {
                    tvName.setText(name);
                }
                // Bots get a local drawable instead of a loaded image.
                int defaultRes = botModel.getDefaultResId();
                ivProfileOrThumb.setImageResource(defaultRes);
            } else if (item instanceof PlusFriendModel) {
                PlusFriendModel plusModel = (PlusFriendModel) item;
                String name = plusModel.getName();
                if (plusModel.getWidth() > 0 || plusModel.getHeight2() > 0) {
                    SpannableStringBuilder itemName = new SpannableStringBuilder(name);
                    ForegroundColorSpan fcsRed = new ForegroundColorSpan(tvName.getResources().getColor(R.color.color_ff0000));
                    itemName.setSpan(fcsRed, plusModel.getWidth(), plusModel.getHeight2(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvName.setText(itemName);
                } else {
                    tvName.setText(name);
                }
                ImageLoader.loadCircleThumbnailOrAuth(mContext, ivProfileOrThumb, plusModel.getProfileImage(), R.drawable.profile_detail);
            } else if (item instanceof UserModel) {
                UserModel userModel = (UserModel) item;
                tvName.setText(userModel.getName());
                ImageLoader.loadCircleThumbnailOrAuth(mContext, ivProfileOrThumb, userModel.getProfileImage(), R.drawable.profile_detail);
            } else if (item instanceof OrganizationUserModel) {
                OrganizationUserModel organizationModel = (OrganizationUserModel) item;
                String talkId = organizationModel.getTalkID();
                String name = organizationModel.getName();
                String job = organizationModel.getJobclName();
                // The job title is wrapped in parentheses, so "Manager" shows as "(Manager)". An
                // empty or null title leaves the label hidden by the reset above.
                if (!TextUtils.isEmpty(job)) {
                    job = "(" + job + ")";
                    txt_job.setText(job);
                    txt_job.setVisibility(View.VISIBLE);
                }
                tvName.setText(name);
                // This overload gets both the name and the talk id; the favorite-wrapped branch
                // below passes only the name.
                ChannelModel.setCovImage(mContext, organizationModel.getName(), ivProfileOrThumb, talkId);
            } else if (item instanceof GroupModel) {
                GroupModel groupModel = (GroupModel) item;
                String name = groupModel.getName();
                if (groupModel.getWidth() > 0 || groupModel.getHeight2() > 0) {
                    SpannableStringBuilder itemName = new SpannableStringBuilder(name);
                    ForegroundColorSpan fcsRed = new ForegroundColorSpan(tvName.getResources().getColor(R.color.color_ff0000));
                    itemName.setSpan(fcsRed, groupModel.getWidth(), groupModel.getHeight2(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvName.setText(itemName);
                } else {
                    tvName.setText(name);
                }
                // The group picture comes from its channel, with profile_detail as the fallback
                // resource.
                ChannelModel.setCovImage(mContext, groupModel.getOrUnBoxingChannel(), ivProfileOrThumb, groupModel.toChannelModel(), R.drawable.profile_detail);
            } else if (item instanceof ContactModel) {
                ContactModel contactModel = (ContactModel) item;
                tvName.setText(contactModel.getName());
            } else if (item instanceof FavoriteModel) {
                FavoriteModel favoriteModel = (FavoriteModel) item;
                // Favorites are unwrapped to the FriendModel they hold and bound by that class. A
                // held class not listed here sets no name or picture.
                FriendModel friendModel = favoriteModel.getDataModel();
                if (friendModel instanceof GroupModel) {
                    GroupModel groupModel = (GroupModel) friendModel;
                    ChannelModel channelModel = groupModel.toChannelModel();
                    // The title and its highlight range come from the channel built by
                    // toChannelModel, not from the group itself.
                    String name = channelModel.getTitle();
                    if (channelModel.getWidth() > 0 || channelModel.getHeight2() > 0) {
                        SpannableStringBuilder itemName = new SpannableStringBuilder(name);
                        ForegroundColorSpan fcsRed = new ForegroundColorSpan(tvName.getResources().getColor(R.color.color_ff0000));
                        itemName.setSpan(fcsRed, channelModel.getWidth(), channelModel.getHeight2(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvName.setText(itemName);
                    } else {
                        tvName.setText(name);
                    }
                    ChannelModel.setCovImage(mContext, groupModel.getOrUnBoxingChannel(), ivProfileOrThumb, channelModel, R.drawable.profile_detail);
                } else if (friendModel instanceof UserModel) {
                    UserModel userModel = (UserModel) friendModel;
                    String name = userModel.getName();
                    if (userModel.getWidth() > 0 || userModel.getHeight2() > 0) {
                        SpannableStringBuilder itemName = new SpannableStringBuilder(name);
                        ForegroundColorSpan fcsRed = new ForegroundColorSpan(tvName.getResources().getColor(R.color.color_ff0000));
                        itemName.setSpan(fcsRed, userModel.getWidth(), userModel.getHeight2(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvName.setText(itemName);
                    } else {
                        tvName.setText(name);
                    }
                    ImageLoader.loadCircleThumbnailOrAuth(mContext, ivProfileOrThumb, userModel.getProfileImage(), R.drawable.profile_detail);
                } else if (friendModel instanceof OrganizationUserModel) {
                    OrganizationUserModel organizationModel = (OrganizationUserModel) friendModel;
                    String talkId = organizationModel.getTalkID();
                    String name = organizationModel.getName();
                    String job = organizationModel.getJobclName();
                    if (!TextUtils.isEmpty(job)) {
                        job = "(" + job + ")";
                        txt_job.setText(job);
                        txt_job.setVisibility(View.VISIBLE);
                    }
                    tvName.setText(name);
                    ChannelModel.setCovImage(mContext, organizationModel.getName(), ivProfileOrThumb);
                } else if (friendModel instanceof BotModel) {
                    BotModel botModel = (BotModel) friendModel;
                    String name = botModel.getBotName();
                    if (botModel.getWidth() > 0 || botModel.getHeight2() > 0) {
                        SpannableStringBuilder itemName = new SpannableStringBuilder(name);
                        ForegroundColorSpan fcsRed = new ForegroundColorSpan(tvName.getResources().getColor(R.color.color_ff0000));
                        itemName.setSpan(fcsRed, botModel.getWidth(), botModel.getHeight2(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvName.setText(itemName);
                    } else {
                        tvName.setText(name);
                    }
                    int defaultRes = botModel.getDefaultResId();
                    ivProfileOrThumb.setImageResource(defaultRes);
                }
            }
            // Both the button and the whole row unselect the item. Each lambda keeps the item and
            // position of the bind that created it.
            btnDelete.setOnClickListener(v -> {
                listRemoveClickEvent(item, position);
            });
            mHolder.getTopView().setOnClickListener(v -> {
                listRemoveClickEvent(item, position);
            });
        }
    }

    /**
     * Duplicates are rejected by contains, which compares with equals. In single mode the list is
     * emptied and fully refreshed first. The item then goes at index getItemCount(), and only that
     * slot is announced. With [A] in single mode, appending B drops A and inserts B at the count
     * reported after the clear.
     */
    public void appendItem(ItemInterface item) {
        if (!mList.contains(item)) {
            if (isSingleMode) {
                mList.clear();
                notifyDataSetChanged();
            }
            int end = getItemCount();
            mList.add(end, item);
            notifyItemInserted(end);
        }
    }

    /**
     * Removes the first equal item, with a full refresh even when nothing matched. Unlike a click,
     * it leaves the selected flag and the listener alone.
     */
    public void removeItem(ItemInterface item) {
        mList.remove(item);
        notifyDataSetChanged();
    }

    public void setBtnDeleteVisible(boolean isVisible) {
        isDeleteVisible = isVisible;
    }

    public void setSingleMode(boolean useSingle) {
        isSingleMode = useSingle;
    }
}
