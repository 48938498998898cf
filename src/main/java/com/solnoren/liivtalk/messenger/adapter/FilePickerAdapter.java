/*
 * Binds rows of a file-browser picker list, but only for view type 3, filling each row from a
 * FileModel. A directory gets a folder icon, the entry whose path is "one_level_up" gets a back
 * icon, and an ordinary file gets a thumbnail, its size and a selection mark. A tap on a row
 * passes the file and its bound position to the item-selected listener. byteConversion turns a
 * byte count into the size text shown on file rows.
 */
package com.solnoren.liivtalk.messenger.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.adapter.base.RecyclerViewBaseAdapter;
import com.solnoren.liivtalk.messenger.model.messenger.FileModel;

import unnamed.ChatScreenContext;
import unnamed.ImageLoader;

/**
 * The Class FilePickerAdapter.
 */
public class FilePickerAdapter extends RecyclerViewBaseAdapter {

    /**
     * Instantiates a new file picker adapter.
     *  @param context the context
     * @param provider
     */
	public FilePickerAdapter(Context context, ChatScreenContext provider) {
		super(context, provider);
	}

	/**
	 * 파일크기를 구한다.
	 * 
	 * @param bytes
	 *            : 파일크기
	 * @return 파일에 대한 크기(KB,MB,GB)
	 */
	public static String byteConversion(long bytes) {
		// Anything under 1024 bytes, including zero and negative counts, comes back as "0KB" with
		// no space. Larger sizes use the "%.1f XB" form below.
		if (bytes < 1024) {
			return "0KB";
		} else {
			double dBytes = (double) bytes;
			// The exponent is the base-1024 log of the size, cut down to an int. 1536 bytes gives
			// about 1.06, so exponent 1, unit K and "1.5 KB". 5,000,000 bytes gives about 2.21,
			// unit M and "4.8 MB". Even Long.MAX_VALUE only reaches exponent 6, so the charAt
			// index stays inside "KMGTPE".
			double fExp = Math.log(dBytes) / Math.log(1024);
			int iExp = (int) fExp;
			String fileInfo = "KMGTPE".charAt(iExp - 1) + "";

			return String.format("%.1f %sB", dBytes / Math.pow(1024.0, iExp),
					fileInfo);
		}
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
		super.onBindViewHolder(holder, position);
		
		// Only view type 3 is bound. mType and mHolder are read after the superclass bind for this
		// position.
		if (mType == 3) {
			
			final FileModel file = getAt(position, FileModel.class);

			ImageView ivFileIcon  = mHolder.get(R.id.ivFileIcon);
			ImageView ivSelected = mHolder.get(R.id.ivSelected);
			TextView tvFileName = mHolder.get(R.id.tvFileName);
			TextView tvFileSize = mHolder.get(R.id.tvFileSize);
			
			tvFileName.setText(file.getFileName());
			// The mark and the size start hidden, so a recycled row that last showed a file shows
			// neither on a folder or back entry. Only the file branch turns them back on.
			ivSelected.setVisibility(View.GONE);
			tvFileSize.setVisibility(View.GONE);			

			// 아이콘 설정 현재는 폴더와 하나씩 업인것에 대하
			if(file.getFile().isDirectory()){
				// Directories are tested before the back-entry path, so a real directory always
				// gets the folder icon.
				ivFileIcon.setScaleType(ImageView.ScaleType.CENTER);
				ivFileIcon.setImageResource(R.drawable.img_album_noimage);
			}else if(file.getFilePath().equals("one_level_up")){
				// The back entry is recognised only by its path equalling the literal
				// "one_level_up".
				ivFileIcon.setScaleType(ImageView.ScaleType.CENTER);
				ivFileIcon.setImageResource(R.drawable.btn_back);
			}else{
				// Ordinary files get a center-cropped image loaded from their path, with the
				// folder drawable as the fallback.
				ImageLoader.loadCenterCropImage(mContext, ivFileIcon, file.getFilePath(), R.drawable.img_album_noimage);
				
				if (tvFileSize.getVisibility() == View.GONE) {
					tvFileSize.setVisibility(View.VISIBLE);
				}
				
				tvFileSize.setText(byteConversion(file.getFile().length()));
				// The view's selected state mirrors the model flag, so the drawable can show
				// checked or unchecked.
				ivSelected.setSelected(file.isSelected());
				ivSelected.setVisibility(View.VISIBLE);
			}

			// 클릭 이벤트
			mHolder.getTopView().setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// The position was captured when the row was bound. Nothing is sent when no
					// listener has been set.
					if(mItemSelectedListener!=null) {
						mItemSelectedListener.onSelected(file, position);
					}
				}
			});


		}
	}	
}
