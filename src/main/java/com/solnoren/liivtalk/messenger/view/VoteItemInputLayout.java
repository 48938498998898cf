/*
 * Editable vote option row with a text field, an erase button and an image. A text watcher shows
 * the erase button whenever the field holds text and hides it when the field is empty. Pressing
 * erase clears the field, which fires the watcher and hides the button again. The other methods
 * forward text, cursor, focus, image and click settings to the inner views.
 */
package com.solnoren.liivtalk.messenger.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.solnoren.liivtalk.R;

public class VoteItemInputLayout extends LinearLayout {
    private static final String TAG = "VoteItemInputLayout";

    private EditText mEtItemText;
    private ImageButton mIbItemTextErase;
    private ImageView mIvItemImage;

    private String mItemText;

    public VoteItemInputLayout(Context context) {
        super(context);
        initView(context);
    }

    public Bitmap getImageBitmap() {
        return mIvItemImage.getDrawingCache();
    }

    public String getItemText() {
        // Reads the field live, so the result reflects typing and erase presses, not only the last
        // setItemText value.
        return mEtItemText.getText().toString();
    }

    public void initView(Context context) {
        View view = inflate(context, R.layout.itemview_vote_item_input, this);

        mEtItemText = view.findViewById(R.id.tv_item_text);
        mIbItemTextErase = view.findViewById(R.id.ib_item_text_erase);
        mIvItemImage = view.findViewById(R.id.iv_item_image);
        mIbItemTextErase.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mEtItemText.setText("");
            }
        });
        mEtItemText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every change, including setText calls, so setItemText and the erase
                // button both update the button's visibility.
                if (s.length() > 0) {
                    mIbItemTextErase.setVisibility(VISIBLE);
                } else {
                    mIbItemTextErase.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    public void setCursorVisible(boolean bool) {
        mEtItemText.setCursorVisible(bool);
    }

    /**
     * Applies to the text field instead of this container without calling super, so the row's own
     * focus setting stays unchanged.
     */
    @Override
    public void setFocusableInTouchMode(boolean focusable) {
        mEtItemText.setFocusableInTouchMode(focusable);
    }

    public void setImageBitmap(Bitmap bitmap) {
        mIvItemImage.setImageBitmap(bitmap);
    }

    public void setItemText(String text) {
        mEtItemText.setText(text);
    }

    public void setTextDelete() {
    }

    /**
     * Clicks go to the text field itself, not to the whole row.
     */
    public void setTextOnClickListener(OnClickListener clickListener) {
        mEtItemText.setOnClickListener(clickListener);
    }
}
