/*
 * A single row for a long-press menu: an icon, a label and a vertical divider inflated from
 * view_long_click. setType picks the icon and text from a fixed set of type keys. It and
 * setClickListener return this, so a menu can build each row in one chained expression. The key is
 * kept as given and read back through getType.
 */
package com.solnoren.liivtalk.messenger.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solnoren.liivtalk.R;

public class LongClickItem extends LinearLayout {
    private Context mContext;
    private ImageView ivIcon;
    private TextView tvLabel;
    private View lineVertical;
    /**
     * Set only through setType; null until then, and stored even when it matches no known key.
     */
    private String type;

    public LongClickItem(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    /**
     * With attachToRoot true the layout's views become children of this LinearLayout, and the
     * returned rootView is this view itself.
     */
    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View rootView = inflater.inflate(R.layout.view_long_click, this, true);

        ivIcon = rootView.findViewById(R.id.ivIcon);
        tvLabel = rootView.findViewById(R.id.tvLabel);
        lineVertical = rootView.findViewById(R.id.lineVertical);
    }

    public TextView getLabel(){
        return tvLabel;
    }


    public CharSequence getText(){
        return tvLabel.getText();
    }

    public String getType(){
        return this.type;
    }

    @Override
    public String toString() {
        // Gives the label text, or an empty string when no label view was found.
        if(tvLabel != null)
            return tvLabel.getText().toString();
        return "";
    }

    /**
     * TextUtils.equals makes null or an unknown key match no branch, leaving the icon and label as
     * they were. For REPLY only the label changes, and the icon keeps whatever it had before.
     */
    public LongClickItem setType(String type) {
        this.type = type;
        if (TextUtils.equals(type, "MODIFY")) {
            ivIcon.setImageResource(R.drawable.ico_longtouch_edit);
            tvLabel.setText(mContext.getString(R.string.msg_long_click_modify));
        } else if (TextUtils.equals(type, "DELETE")) {
            ivIcon.setImageResource(R.drawable.ico_longtouch_edit);
            tvLabel.setText(mContext.getString(R.string.msg_long_click_delete));
        } else if (TextUtils.equals(type, "NOTICE")) {
            ivIcon.setImageResource(R.drawable.ico_longtouch_notice);
            tvLabel.setText(mContext.getString(R.string.msg_long_click_notice));
        } else if (TextUtils.equals(type, "SHARE")) {
            ivIcon.setImageResource(R.drawable.ico_longtouch_share);
            tvLabel.setText(mContext.getString(R.string.msg_long_click_share));
        } else if (TextUtils.equals(type, "COPY")) {
            ivIcon.setImageResource(R.drawable.ico_longtouch_copy);
            tvLabel.setText(mContext.getString(R.string.msg_long_click_copy));
        } else if (TextUtils.equals(type, "SAVE")) {
            ivIcon.setImageResource(R.drawable.ico_longtouch_save);
            tvLabel.setText(mContext.getString(R.string.msg_long_click_save));
        } else if (TextUtils.equals(type, "TOME")) {
            ivIcon.setImageResource(R.drawable.ico_longtouch_tome);
            tvLabel.setText(mContext.getString(R.string.msg_long_click_tome));
        } else if (TextUtils.equals(type, "REPLY")) {
            tvLabel.setText(mContext.getString(R.string.msg_long_click_reply));
        }
        return this;
    }

    public LongClickItem setClickListener(OnClickListener listener){
        this.setOnClickListener(listener);
        return this;
    }

    /**
     * INVISIBLE keeps the divider's space in the layout, so hiding it does not move the icon or
     * label.
     */
    public void setLineVerticalVisible(boolean visible) {
        lineVertical.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }
}
