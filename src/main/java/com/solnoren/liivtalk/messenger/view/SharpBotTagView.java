/*
 * Builds a row of toggleable tag buttons from a list of chat bot bottom-button entries and reports
 * taps to a registered listener. The constructor inflates the container once. setMainMenuList
 * clears it and adds one inflated tag per entry, tagging each text view with its index for the
 * click handler.
 */
package com.solnoren.liivtalk.messenger.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.model.messenger.ChatBotResMessage;

import java.util.List;

import unnamed.BtmButtonListener;

public class SharpBotTagView extends LinearLayout {

private List<ChatBotResMessage.BtmBtnArrayContents> contentsList;
private Context mContext;
private ViewGroup rootView;

private BtmButtonListener listener;

public SharpBotTagView(Context context) {
    super(context);
    mContext = context;
    initView();
}

public List<ChatBotResMessage.BtmBtnArrayContents> getMainMenuList() {
    return contentsList;
}

void initView() {
    // The container is inflated without a parent and added here, so setMainMenuList always has a
    // container to fill.
    rootView = (ViewGroup) inflate(mContext, R.layout.view_sharp_bot_tag, null);
    addView(rootView);
}

public void setMainMenuList(final List<ChatBotResMessage.BtmBtnArrayContents> list) {

    contentsList = list;
    // Clearing old tags keeps a repeat call from appending after earlier ones.
    rootView.removeAllViews();

    for(int i= 0; i< list.size(); i++) {

        String text = list.get(i).btmBtnDispText;
        final View child = LayoutInflater.from(mContext).inflate(R.layout.itemview_sharp_main_menu_tag, null);
        TextView textView=(TextView) child.findViewById(R.id.tvTag);
        // the tag holds the item's index in the list
        textView.setTag(i);
        textView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each tap flips only this tag's selection, so several tags can be selected at
                // once.
                v.setSelected(!v.isSelected());
                // For example, the third tag holds 2, so "2" parses to 2 and looks up that entry
                // in the list captured by this call.
                int idx = Integer.parseInt(v.getTag().toString());

                // The listener is read at tap time, so a callback set after the list still
                // receives taps.
                if (listener != null) {
                    listener.onBtmButtonSelected(list.get(idx));
                }
            }
        });

        textView.setText(text);

        rootView.addView(child);
        rootView.requestLayout();
    }

}

public void setTagChooseCallback(BtmButtonListener listener) {
    this.listener = listener;
}

}
