/*
 * Binds emoji pack rows for a settings list, showing each pack's icon and name plus a drag handle.
 * When a press on the handle starts, the base class's dragListener starts a drag with this row's
 * holder.
 */
package com.solnoren.liivtalk.messenger.adapter;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.MotionEventCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.adapter.base.RecyclerViewBaseAdapter;
import com.solnoren.liivtalk.messenger.model.messenger.EmojiPackModel;

import unnamed.ChatScreenContext;

public class EmojiSettingAdapter extends RecyclerViewBaseAdapter {
    public EmojiSettingAdapter(Context context, ChatScreenContext ApiController) {
        super(context, ApiController);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        if (mType == 3) {
            EmojiPackModel item = getAt(position, EmojiPackModel.class);
            ImageView ivItemIcon = (ImageView) mHolder.get(R.id.ivIcon);
            TextView tvItemText = (TextView) mHolder.get(R.id.tvText);
            ImageButton imageButton = (ImageButton) mHolder.get(R.id.btnDrag);

            // A null icon falls back to the no-image placeholder, and the icon is set as the
            // view's background.
            ivItemIcon.setBackground(item.getEmojiIcon() == null ? mContext.getResources().getDrawable(R.drawable.img_album_noimage) : item.getEmojiIcon());
            tvItemText.setText(item.getEmojiName());

            // 드래그 버튼 터치 처리
            imageButton.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // getActionMasked drops the pointer index, so only the first finger going down
                    // starts a drag; dragListener must be set before that happens. Returning false
                    // leaves the event for other handlers.
                    int action = MotionEventCompat.getActionMasked(event);
                    if (action == MotionEvent.ACTION_DOWN) {
                        dragListener.onStartDrag(holder);
                    }
                    return false;
                }
            });
        }
    }
}
