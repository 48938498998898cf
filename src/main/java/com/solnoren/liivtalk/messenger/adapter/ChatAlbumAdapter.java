/*
 * Shows a chat's shared files as a grid, choosing thumbnail source and play icon by
 * FileModel.getIsImage: 1 for an image, 2 for a video. Video play icons open the download URL
 * through IntentUtils, while a tap on the row itself hands the view and position to the
 * ChatAlbumAdapterListener given at construction.
 */
package com.solnoren.liivtalk.messenger.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.adapter.base.RecyclerViewBaseAdapter;
import com.solnoren.liivtalk.messenger.model.messenger.FileModel;

import unnamed.ChatScreenContext;
import unnamed.ImageLoader;
import unnamed.IntentUtils;

public class ChatAlbumAdapter extends RecyclerViewBaseAdapter {
	/**
	 * Receives every row tap; it is not null-checked, so it must be set.
	 */
	public ChatAlbumAdapterListener caller;
	public ChatAlbumAdapter(Context _context, ChatScreenContext _provider, ChatAlbumAdapterListener adapterCaller) {
		super(_context, _provider);
		caller = adapterCaller;
	}


	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
		super.onBindViewHolder(holder, position);

		if (mType == 3) {
			final FileModel item = getAt(position, FileModel.class);
			final ImageView itemImageView = (ImageView)mHolder.get(R.id.ivImage);
			final ImageView playImageView = (ImageView)mHolder.get(R.id.ivPlayIcon);
			// Each bind also stamps the custom type, FILE_IMAGE here, on the model; images fall
			// back to the download URL when there is no thumbnail.
			if(item.getIsImage() == 1){
				item.setCustumType("FILE_IMAGE");
				if (TextUtils.isEmpty(item.getThumnailImage()))
					ImageLoader.loadCenterCropImage(mContext, itemImageView, item.getDownloadUrl(), R.drawable.img_album_noimage);
				else
					ImageLoader.loadCenterCropImage(mContext, itemImageView, item.getThumnailImage(), R.drawable.img_album_noimage);
				playImageView.setVisibility(View.GONE);
			}else if(item.getIsImage() == 2){
				// Videos load only the thumbnail, with img_album_noimage as placeholder, and show
				// the play icon. For an isImage value other than 1 or 2 neither branch runs and
				// the play icon keeps whatever visibility the recycled view had.
				item.setCustumType("FILE_VIDEO");
				ImageLoader.loadCenterCropImage(mContext, itemImageView, item.getThumnailImage(), R.drawable.img_album_noimage);
				playImageView.setVisibility(View.VISIBLE);
				playImageView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if(item != null)
							IntentUtils.openVideoUri(v.getContext(), item.getDownloadUrl());
					}
				});
			}

			// The item is stored as the row's tag so the listener can read the FileModel from the
			// view it receives.
			mHolder.getTopView().setTag(item);

			mHolder.getTopView().setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					caller.itemClickListener(v,position);
				}
			});

		}
	}

	public interface ChatAlbumAdapterListener{
		public void itemClickListener(View v, int position);
	}
}
