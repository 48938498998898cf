/*
 * Shows emoji pack tabs as images, with each tab's selected state stored in its item model.
 * initSelection sets the starting tab, and a tap clears all selections, selects the tapped item,
 * rebinds the list, tells mItemSelectedListener, and records the tapped image in currentSelected.
 * Half a second after a tap, the tapped view sends an accessibility focus event.
 */
package com.solnoren.liivtalk.messenger.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.adapter.base.RecyclerViewBaseAdapter;
import com.solnoren.liivtalk.messenger.model.emojidata.EmojiMenuData;
import com.solnoren.liivtalk.messenger.model.messenger.ItemModel;

import unnamed.DrawableUtil;
import unnamed.ChatScreenContext;

public class EmojiPackListAdapter extends RecyclerViewBaseAdapter {

    /**
     * Image view of the last tapped tab; it stays null until a tap, and because views are recycled
     * it may later show another item.
     */
    ImageView currentSelected;

    public EmojiPackListAdapter(Context context, ChatScreenContext ApiController) {
        super(context, ApiController);
    }

    /**
     * Expects every item to be an ItemModel; it does not notify the list, so callers must rebind
     * afterwards.
     */
    private void deselectItems() {
        for (int i = 0; i < getItemCount(); i++) {
            ItemModel itemModel = getAt(i, ItemModel.class);
            itemModel.setSelected(false);
        }
    }

    public ImageView getCurrentSelected() {
        return currentSelected;
    }

    /**
     * Selects only defaultPosition and notifies once, on the last pass; an empty list gets no
     * notify, and an out-of-range position leaves every tab unselected.
     */
    public void initSelection(int defaultPosition) {
        for (int i = 0; i < getItemCount(); i++) {
            ItemModel itemModel = getAt(i, ItemModel.class);
            if (i == defaultPosition) {
                itemModel.setSelected(true);
            } else {
                itemModel.setSelected(false);
            }
            if (i == getItemCount() - 1) {
                notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        if (mType == 3) {
            EmojiMenuData item = getAt(position, EmojiMenuData.class);
            ImageView ivImage = (ImageView) mHolder.get(R.id.ivImage);

            // Index 0 of the item's image list holds the normal drawable and index 1 the selected
            // one, so each item needs at least two entries.
            Drawable drawableDefault = DrawableUtil.loadDrawable(mContext, item.image.get(0));
            Drawable drawableSelected = DrawableUtil.loadDrawable(mContext, item.image.get(1));

            ivImage.setImageDrawable(drawableDefault == null
                    ? mContext.getResources().getDrawable(R.drawable.img_album_noimage) : drawableDefault);
            // The row's selected state follows the model, so a rebind after a tap moves the
            // highlight.
            mHolder.getTopView().setSelected(item.isSelected());
            if (item.isSelected()) {
                ivImage.setImageDrawable(drawableSelected);
            } else {
                ivImage.setImageDrawable(drawableDefault);
            }

            // Image Naming for TalkBack
            ivImage.setContentDescription(item.title + "그룹 버튼");

            mHolder.getTopView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clearing every selection first means only the tapped item stays selected
                    // once notifyDataSetChanged rebinds the list.
                    deselectItems();
                    item.setSelected(true);
                    notifyDataSetChanged();

                    if (mItemSelectedListener != null) {
                        mItemSelectedListener.onSelected(item, position);
                    }
                    currentSelected = ivImage;
                    // The focus event is posted 500 ms after the tap rather than sent at once, so
                    // it comes after the rebind started by notifyDataSetChanged.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                        }
                    }, 500);
                }
            });
        }
    }
}
