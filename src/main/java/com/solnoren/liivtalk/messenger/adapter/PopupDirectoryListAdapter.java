/*
 * Lists image directories in a popup, each row showing a cover, the directory name and its image
 * count. A tapped row is passed, with its position, to the base adapter's item-selected listener.
 */
package com.solnoren.liivtalk.messenger.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.adapter.base.RecyclerViewBaseAdapter;
import com.solnoren.liivtalk.messenger.model.messenger.ImageDirectoryModel;

import unnamed.ChatScreenContext;
import unnamed.ImageLoader;

public class PopupDirectoryListAdapter extends RecyclerViewBaseAdapter {
  public PopupDirectoryListAdapter(Context context, ChatScreenContext chatScreenContext) {
    super(context, chatScreenContext);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    super.onBindViewHolder(viewHolder, position);
    
    ImageDirectoryModel model = getAt(position, ImageDirectoryModel.class);
    ImageView cover = mHolder.get(R.id.ivCover);
    TextView tvDir = mHolder.get(R.id.tvDirName);
    TextView tvCount = mHolder.get(R.id.tvDirCount);
    
    // Binding stops while the hosting activity is finishing, so the recycled row keeps its old
    // cover, texts and click handler.
    if (mContext instanceof Activity && ((Activity) mContext).isFinishing()) {
      return;
    }

    ImageLoader.loadImageOrPlaceholder(mContext, cover, model.getCoverPath(), R.drawable.img_album_noimage);
    tvDir.setText(model.getName());
    // The count is the size of the directory's image list, formatted into the count string; a
    // directory of 12 images passes 12, and the list must not be null.
    tvCount.setText(mContext.getString(R.string.picker_image_count, model.getImages().size()));
    mHolder.getTopView().setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (mItemSelectedListener != null) {
          mItemSelectedListener.onSelected(model, position);
        }
      }
    });
  }
}
