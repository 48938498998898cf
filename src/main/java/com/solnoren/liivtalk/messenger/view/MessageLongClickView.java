/*
 * Lays out action buttons for a long-pressed message in two rows of three and passes each tap to a
 * MessageEventListener as the button's type string together with the held message. setButtonList
 * rebuilds both rows from its list on every call. setMessage and setClickListener can be called at
 * any time, because the click handler reads the fields only when a tap happens.
 */
package com.solnoren.liivtalk.messenger.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.solnoren.liivtalk.R;
import com.sendbird.android.BaseMessage;

import java.util.ArrayList;

import unnamed.MessageEventListener;

public class MessageLongClickView extends LinearLayout {

    private MessageEventListener listener;
    private Context mContext;
    private BaseMessage message;
    private View rootView;
    private View lineLongclick;
    private ViewGroup wrapperBottom;
    private ViewGroup wrapperTop;

    public MessageLongClickView(Context context) {
        super(context);
        mContext = context;
        initView();
    }


    void initView() {
        rootView = inflate(mContext, R.layout.view_message_long_click, null);
        addView(rootView);

        wrapperTop = rootView.findViewById(R.id.wrapperTop);
        wrapperBottom = rootView.findViewById(R.id.wrapperBottom);

        lineLongclick = rootView.findViewById(R.id.lineLongclick);
    }

    public void setButtonList(ArrayList<String> list) {
        wrapperTop.removeAllViews();
        wrapperBottom.removeAllViews();

        // Four or more entries reveal the second row and its divider. With three or fewer, this
        // method leaves their visibility as it was.
        if(list.size()>3){
            lineLongclick.setVisibility(VISIBLE);
            wrapperBottom.setVisibility(VISIBLE);
        }

        for (int i=0;i<list.size();i++){
            final String type = list.get(i);
            LongClickItem view = new LongClickItem(mContext);
            view.setType(type).setClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onMessageEvent(type, message);
                    }

                }
            });

            // Indexes 0 to 2 go to the top row and all later ones to the bottom row, and the
            // vertical separator is dropped only at indexes 2 and 5. For example, a list of four
            // puts index 3 in the bottom row with its separator still shown.
            if(i<=2){
                if(i==2){//맨끝
                    view.setLineVerticalVisible(false);
                }else{
                    view.setLineVerticalVisible(true);
                }
                wrapperTop.addView(view);
            }else{
                if(i==5){//맨끝
                    view.setLineVerticalVisible(false);
                }else{
                    view.setLineVerticalVisible(true);
                }
                wrapperBottom.addView(view);
            }

        }
    }

    public void setClickListener(MessageEventListener messageEventListener) {
        this.listener = messageEventListener;
    }

    public void setMessage(BaseMessage message){
        this.message = message;
    }
}
