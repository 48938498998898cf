/*
 * Fills a two-button alert layout and hides each part whose text is null or empty. The title and
 * message are parsed as HTML, while the button labels are set as plain text. Each button forwards
 * its click to the listener given at construction, and nothing here dismisses the dialog.
 */
package com.solnoren.liivtalk.messenger.dialog;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.dialog.base.BaseDialogBuilder;
import com.solnoren.liivtalk.messenger.model.chatmessagedata.ChatMessageData;

import unnamed.ChatScreenContext;

public class ColorMessageDialogBuilder extends BaseDialogBuilder {
    private String title;
    private String message;
    private String leftLabel;
    private String rightLabel;
    private View.OnClickListener leftOnListener;
    private View.OnClickListener rightOnListener;

    public ColorMessageDialogBuilder(ChatScreenContext context, String title, String message, String leftLabel, String rightLabel, View.OnClickListener leftOnListener, View.OnClickListener rightOnListener) {
        super(context);
        this.title = title;
        this.message = message;
        this.leftLabel = leftLabel;
        this.rightLabel = rightLabel;
        this.leftOnListener = leftOnListener;
        this.rightOnListener = rightOnListener;
    }

    @Override
    protected int dialogViewResourceId() {
        return R.layout.dialog_color_message_alert;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public void setDialogLayout(View view) {
        TextView titleText = (TextView)view.findViewById(R.id.text_dialog_title);
        TextView messageText = (TextView)view.findViewById(R.id.text_dialog_msg);
        Button leftButton = (Button)view.findViewById(R.id.btn_dialog_left);
        Button rightButton = (Button)view.findViewById(R.id.btn_dialog_right);

        // The message text size is set through ChatMessageData before any text is applied.
        ChatMessageData.setTextViewSize(messageText);

        // A null or empty title hides the view. Otherwise the title is parsed as HTML, so
        // "<b>Hi</b>" shows a bold "Hi". The message below follows the same rule.
        if(TextUtils.isEmpty(title)) {
            titleText.setVisibility(View.GONE);
        } else {
            titleText.setVisibility(View.VISIBLE);
            titleText.setText(Html.fromHtml(title));
        }

        if(TextUtils.isEmpty(message)) {
            messageText.setVisibility(View.GONE);
        } else {
            messageText.setVisibility(View.VISIBLE);
            messageText.setText(Html.fromHtml(message));
        }

        // The button is hidden whenever its label is empty, even if a listener was supplied. A
        // label with a null listener shows the button, but tapping it does nothing.
        if(TextUtils.isEmpty(leftLabel)) {
            leftButton.setVisibility(View.GONE);
        } else {
            leftButton.setVisibility(View.VISIBLE);
            leftButton.setText(leftLabel);
            leftButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The field is read at click time, and the null check is what makes a missing
                    // listener harmless.
                    if(leftOnListener != null) {
                        leftOnListener.onClick(v);
                    }
                }
            });
        }


        // The right button follows the same rules: hidden on an empty label, and a silent click
        // when its listener is null.
        if(TextUtils.isEmpty(rightLabel)) {
            rightButton.setVisibility(View.GONE);
        } else {
            rightButton.setVisibility(View.VISIBLE);
            rightButton.setText(rightLabel);
            rightButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(rightOnListener != null) {
                        rightOnListener.onClick(v);
                    }
                }
            });
        }
    }


}
