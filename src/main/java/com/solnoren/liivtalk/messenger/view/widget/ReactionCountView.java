/*
 * Inflates the item_reaction layout into this view in init and keeps the root, icon and count
 * views for setData to fill from a Sendbird Reaction. The icon is chosen by turning each code
 * point into a string and comparing it, ignoring case, with the reaction key. The count shown is
 * the size of the user-id list. The current user from SendbirdManager decides whether the selected
 * background is used.
 */
package com.solnoren.liivtalk.messenger.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.manager.SendbirdManager;
import com.sendbird.android.Reaction;
import com.sendbird.android.User;

import unnamed.ChatMessageUtils;

/**
 * Shows one reaction: an icon chosen by the key's position in EMOJI_CODE_POINTS, the number of reacting
 * users, and a selected background when the current user is among them.
 */
public class ReactionCountView extends LinearLayout {
    public ReactionCountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ReactionCountView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    Context mContext;
    View rootView;
    AppCompatImageView imageView;
    TextView countView;

    void init(Context context) {
        mContext = context;
        // Because attachToRoot is true, this LinearLayout becomes the parent and the returned view
        // is this, so the lookups below search the inflated children.
        View view = LayoutInflater.from(context).inflate(R.layout.item_reaction, this, true);

        rootView = view.findViewById(R.id.reaction_root);
        imageView = view.findViewById(R.id.emoji_preset);
        countView = view.findViewById(R.id.item_count);
    }

    public void setData(Reaction reaction) {

        int index = 0;
        for (int code : ChatMessageUtils.EMOJI_CODE_POINTS) {

            String emoji = new String(Character.toChars(code));
            if (emoji.equalsIgnoreCase(reaction.getKey())) {
                // Only positions 0 to 5 have an icon. A key that matches a later position, or no
                // position at all, leaves the image unchanged.
                if (0 == index) {
                    imageView.setImageResource(R.drawable.icon_emoji_1_small);
                } else if (1 == index) {
                    imageView.setImageResource(R.drawable.icon_emoji_2_small);
                } else if (2 == index) {
                    imageView.setImageResource(R.drawable.icon_emoji_3_small);
                } else if (3 == index) {
                    imageView.setImageResource(R.drawable.icon_emoji_4_small);
                } else if (4 == index) {
                    imageView.setImageResource(R.drawable.icon_emoji_5_small);
                } else if (5 == index) {
                    imageView.setImageResource(R.drawable.icon_emoji_6_small);
                }

                break;
            }
            index++;
        }

        int resourceId = R.drawable.shape_reaction_item;
        // With no user-id list, the count text is not updated and the background stays the
        // unselected shape.
        if (null != reaction.getUserIds()) {

            User me = SendbirdManager.getInstance().getMyUser2();
            // A null current user counts as not having reacted, so the background stays
            // unselected.
            if (null != me && reaction.getUserIds().contains(me.getUserId())) {
                resourceId = R.drawable.shape_reaction_item_selected;

            }
            countView.setText(String.valueOf(reaction.getUserIds().size()));
        }

        rootView.setBackgroundResource(resourceId);
    }
}
