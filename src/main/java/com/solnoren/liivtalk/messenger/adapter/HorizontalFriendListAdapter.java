/*
 * Shows a horizontal RecyclerView list of picked items, each of which can be unselected.
 * appendItem adds an item only once and clears the list first in single mode. The two removeItem
 * overloads drop an item by index or by equality, then refresh every row. In type 3 rows, the
 * delete button and the row itself call listRemoveClickEvent, which clears the item's selected
 * flag, reports the item to the selection listener and rebinds that one row, leaving the list as
 * is. Each type 3 row also gets a content description built from its shown name.
 */
package com.solnoren.liivtalk.messenger.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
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
import com.solnoren.liivtalk.messenger.model.messenger.PlusFriendModel;
import com.solnoren.liivtalk.messenger.model.messenger.UserModel;

import java.util.ArrayList;

import unnamed.ChatScreenContext;
import unnamed.ImageLoader;

public class HorizontalFriendListAdapter extends RecyclerViewBaseAdapter {

    /**
     * Read on each type 3 bind to show or hide btnDelete. The setter triggers no refresh, so rows
     * already on screen keep their state until rebound.
     */
    private boolean isDeleteVisible = false;
    /**
     * Consulted only by appendItem: when true, a new item replaces everything in the list.
     */
    private boolean isSingleMode;

    public HorizontalFriendListAdapter(Context context, ChatScreenContext param) {
        super(context, param);
    }

    @Override
    public ArrayList<ItemInterface> getList() {
        return super.getList();
    }

    /**
     * Leaves mList alone: the row stays in place. The item is unselected before the listener
     * receives it with its position, and notifyItemChanged rebinds just that slot.
     */
    private void listRemoveClickEvent(ItemModel item, int position) {
        item.setSelected(false);
        if (mItemSelectedListener != null) {
            mItemSelectedListener.onSelected(item, position);
        }
        notifyItemChanged(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ImageView ivProfileOrThumb = (ImageView) mHolder.get(R.id.ivProfile);
        TextView tvName = (TextView) mHolder.get(R.id.tvName);
        ImageView ivArrow = (ImageView) mHolder.get(R.id.ivArrow);
        ImageButton btnDelete = (ImageButton) mHolder.get(R.id.btnDelete);
        // Only the arrow is reset here; this adapter never looks up a job label.
        ivArrow.setVisibility(View.GONE);
        // Every bind first requests the profile_detail fallback with an empty path, before any
        // branch sets its own picture. A branch that loads nothing, such as ContactModel, is left
        // with this request instead of the recycled row's image.
        ImageLoader.loadCircleThumbnailOrAuth(mContext, ivProfileOrThumb, "", R.drawable.profile_detail);

        // Type 1 rows get only the content title. Type 3 rows get names, pictures, the delete
        // button, click handling and a description.
        if (mType == 1) {
            ItemModel item = getAt(position, ItemModel.class);
            tvName.setText(item.getContentTitle());
        } else if (mType == 3) {
            ItemModel item = getAt(position, ItemModel.class);
            btnDelete.setVisibility(isDeleteVisible ? View.VISIBLE : View.GONE);

            if (item instanceof BotModel) {
                // Reads the same slot as item, typed as the matched class.
                BotModel botModel = getAt(position, BotModel.class);
                String name = botModel.getBotName();
                // highlight the marked part of the name in red
                if (botModel.getWidth() > 0 || botModel.getHeight2() > 0) {
                    // getWidth and getHeight2 act as the start and end of the red span, and either
                    // one above zero enables it. For "Marker" with 0 and 3, "Mar" turns red and
                    // the rest stays plain.
                    SpannableStringBuilder itemName = new SpannableStringBuilder(name);
                    ForegroundColorSpan fcsRed = new ForegroundColorSpan(tvName.getResources().getColor(R.color.color_ff0000));
                    itemName.setSpan(fcsRed, botModel.getWidth(), botModel.getHeight2(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvName.setText(itemName);
                } else {
                    tvName.setText(name);
                }
                String thumb = "";
                int defaultRes = botModel.getDefaultResId();
                // With an empty path, the bot's own default resource id is what is passed as the
                // error image, instead of profile_detail.
                ImageLoader.loadBitmapWithError(mContext, ivProfileOrThumb, thumb, defaultRes);
            } else if (item instanceof PlusFriendModel) {
                PlusFriendModel plusModel = getAt(position, PlusFriendModel.class);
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
                String name = userModel.getName();
                if (name.contains(" ")) {
                    name = name.replace(" ", "\u00A0");
                }
                tvName.setText(name);
                ImageLoader.loadCircleThumbnailOrAuth(mContext, ivProfileOrThumb, userModel.getProfileImage(), R.drawable.profile_detail);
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
                // The group picture comes from its channel, with profile_detail as the fallback.
                ChannelModel.setCovImage(mContext, groupModel.getOrUnBoxingChannel(), ivProfileOrThumb, groupModel.toChannelModel(), R.drawable.profile_detail);
            } else if (item instanceof ContactModel) {
                ContactModel contactModel = (ContactModel) item;
                // Contacts get only a name; the picture stays as the empty-path request above left
                // it.
                tvName.setText(contactModel.getName());
            } else if (item instanceof FavoriteModel) {
                FavoriteModel favoriteModel = (FavoriteModel) item;
                // Favorites are unwrapped to the FriendModel they hold and bound by that class. A
                // held class not matched here sets no name or picture.
                FriendModel friendModel = favoriteModel.getDataModel();
                if (friendModel instanceof GroupModel) {
                    GroupModel groupModel = (GroupModel) friendModel;
                    ChannelModel channelModel = groupModel.toChannelModel();
                    // The title and highlight range come from the channel built by toChannelModel.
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
                    String thumb = "";
                    int defaultRes = botModel.getDefaultResId();
                    ImageLoader.loadBitmapWithError(mContext, ivProfileOrThumb, thumb, defaultRes);
                }
            }
            // Both the button and the whole row unselect the item, using the item and position
            // captured at this bind.
            btnDelete.setOnClickListener(v -> {
                listRemoveClickEvent(item, position);
            });
            mHolder.getTopView().setOnClickListener(v -> {
                listRemoveClickEvent(item, position);
            });
            // Read back from tvName after every branch has set it, so it follows the shown name;
            // toString drops any highlight. The fixed label is appended with no space between.
            String contentDescription = tvName.getText().toString() + "선택 해제 버튼";
            mHolder.getTopView().setContentDescription(contentDescription);
        }
    }

    /**
     * Removes by index, shifting later items down one, then refreshes every row. The index is not
     * range-checked here.
     */
    public void removeItem(int position) {
        mList.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Duplicates are rejected through contains, which uses equals. In single mode the list is
     * emptied and fully refreshed first. The item then lands at index getItemCount(), and only
     * that slot is announced as inserted.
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
     * Removes the first equal item and refreshes every row, even when nothing matched. The
     * selected flag and listener are left untouched.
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
