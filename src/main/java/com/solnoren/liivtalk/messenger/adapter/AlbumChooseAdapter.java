/*
 * Shows picked files as a grid of selectable thumbnails and lets the user toggle each one,
 * refusing new picks once ten are already chosen. Each tap rescans all rows through
 * getSelectedPhotoPaths to count the current picks, flips the FileModel's selected flag, tells any
 * mItemSelectedListener and rebinds that row. The three getters later walk every row again and
 * collect the picked items as SendBird FileMessage objects, download URL strings or parsed Uris.
 */
package com.solnoren.liivtalk.messenger.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.adapter.base.RecyclerViewBaseAdapter;
import com.solnoren.liivtalk.messenger.model.messenger.FileModel;
import com.sendbird.android.FileMessage;

import java.util.ArrayList;

import unnamed.ChatScreenContext;
import unnamed.ImageLoader;

public class AlbumChooseAdapter extends RecyclerViewBaseAdapter {
    public AlbumChooseAdapter(Context _context, ChatScreenContext _provider) {
        super(_context, _provider);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        /** ㅍㅗㅌㅗ ***/
        if (mType == 3) {
            final FileModel item = getAt(position, FileModel.class);
            final ImageView itemImageView = (ImageView) mHolder.get(R.id.ivImage);
            // The choose marker is made visible on every photo row, whether or not the item is
            // picked.
            ImageView selectView = (ImageView) mHolder.get(R.id.ivChoose);
            selectView.setVisibility(View.VISIBLE);
            // With no thumbnail the full download URL is loaded instead; both cases use
            // profile_detail as the placeholder.
            if (TextUtils.isEmpty(item.getThumnailImage()))
                ImageLoader.loadCenterCropImage(mContext, itemImageView, item.getDownloadUrl(), R.drawable.profile_detail);
            else
                ImageLoader.loadCenterCropImage(mContext, itemImageView, item.getThumnailImage(), R.drawable.profile_detail);

            // Rebinding restores the row's selected look from the model, so a recycled view does
            // not keep another item's state.
            mHolder.getTopView().setSelected(item.isSelected());
            mHolder.getTopView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArrayList<String> selectedpictureList = getSelectedPhotoPaths();
                    boolean checked = !item.isSelected();
                    // New picks are allowed only while fewer than ten are selected: with nine
                    // picked, a tap on an unpicked item selects it and makes ten; with ten picked,
                    // the same tap is ignored and no listener is told.
                    if(selectedpictureList.size() < 10) {
                        item.setSelected(checked);
                        if (mItemSelectedListener != null)
                            mItemSelectedListener.onSelected(item, position);
                    }
                    else {
                        // 10장내에서만 처리할수 있도록
                        if(!checked){
                            // At the limit a tap on an already picked item still unpicks it,
                            // freeing a slot.
                            item.setSelected(checked);
                            if (mItemSelectedListener != null)
                                mItemSelectedListener.onSelected(item, position);
                        }
                    }
                    // The row is rebound even when the tap was ignored, reapplying the selected
                    // state from the model.
                    notifyItemChanged(position);
                }
            });
        }
    }

    /**
     * Returns the picked items in row order, each rebuilt from the serialized FileMessage bytes
     * stored on its FileModel.
     */
    public ArrayList<FileMessage> getSelectedFileMessages() {
        ArrayList<FileMessage> fileMessageList = new ArrayList<FileMessage>();

        int count = getItemCount();
        for (int i = 0; i < count; i++) {
            FileModel item = getAt(i, FileModel.class);
            if (item.isSelected() ) {
                FileMessage fileMessage = (FileMessage) FileMessage.buildFromSerializedData(item.getFileMessageByte());
                fileMessageList.add(fileMessage);
                // The rebuilt message is serialized again and stored back on the item, replacing
                // the bytes it was built from.
                item.setFileMessageByte(fileMessage.serialize());
            }
        }

        return fileMessageList;
    }

    /**
     * Collects download URLs of the picked rows in row order; the click handler uses the size of
     * this list as the current pick count.
     */
    public ArrayList<String> getSelectedPhotoPaths() {
        ArrayList<String> photopathList = new ArrayList<String>();
        int count = getItemCount();
        for (int i = 0; i < count; i++) {
            FileModel item = getAt(i, FileModel.class);
            if (item.isSelected() ) {
                photopathList.add(item.getDownloadUrl());
            }
        }

        return photopathList;
    }

    public ArrayList<Uri> getSelectedPhotoUri() {
        ArrayList<Uri> photoUriList = new ArrayList<Uri>();

        int count = getItemCount();
        for (int i = 0; i < count; i++) {
            FileModel item = getAt(i, FileModel.class);
            if (item.isSelected() ) {
                // Each download URL is turned into a Uri with Uri.parse; an empty list comes back
                // when nothing is picked.
                photoUriList.add(Uri.parse(item.getDownloadUrl()));
            }
        }

        return photoUriList;
    }
}
