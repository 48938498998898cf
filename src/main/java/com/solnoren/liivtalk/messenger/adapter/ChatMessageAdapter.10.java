package com.solnoren.liivtalk.messenger.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.adapter.base.RecyclerViewBaseAdapter;
import com.solnoren.liivtalk.messenger.adapter.base.RecyclerViewHolder;
import com.solnoren.liivtalk.messenger.model.messenger.ChatBotResMessage;
import com.solnoren.liivtalk.messenger.model.messenger.DreamiMessage;
import com.solnoren.liivtalk.messenger.view.CharacterWrapTextView;
import java.util.List;
import unnamed.AppUtil;
import unnamed.ChatMessageListener;
import unnamed.ImageLoader;
import unnamed.TextHighlightListener;

/**
 * RecyclerView adapter for chat messages. Its holder fills each Dreami message layout, and every
 * onBind* method ends by deciding which date label to show.
 */
public class ChatMessageAdapter extends RecyclerViewBaseAdapter {

    /**
     * May be null. Every click handler checks it before calling, so a tap with no listener set
     * does nothing.
     */
    private ChatMessageListener chatMessageClickListener;


    /**
     * Holder for Dreami message rows. Each onBind* method fills the views of one layout type, then
     * places the date.
     */
    public class $DreamiViewHolder extends RecyclerViewHolder implements TextHighlightListener {

        public void onBindTextImageType(final DreamiMessage message, final int position, boolean isSameType, boolean isNewTimestamp) {
            final TextView textView = (TextView) get(R.id.tvTxtPicText);
            // A null or empty imgText hides the caption, so onTextSelected only ever runs on
            // non-empty text.
            if (TextUtils.isEmpty(message.imgText)) {
                textView.setVisibility(View.GONE);
            } else {
                textView.setVisibility(View.VISIBLE);
                onTextSelected(textView, message.imgText, position);
            }

            final ImageView ivPicture = (ImageView) get(R.id.ivTxtPicPicture);
            // A null or empty imgURL2 hides the picture. Otherwise it loads with corner radius 0
            // and img_album_noimage as the placeholder.
            if(TextUtils.isEmpty(message.imgURL2)){
                ivPicture.setVisibility(View.GONE);
            } else {
                ivPicture.setVisibility(View.VISIBLE);
                ImageLoader.loadCornerImage(ChatMessageAdapter.this.mContext, ivPicture, message.imgURL2, R.drawable.img_album_noimage, 0);
            }

            final TextView tvDate = (TextView) mHolder.get(R.id.tvTxtPicDate);
            final TextView tvLeftDate = (TextView) mHolder.get(R.id.tvLeftTxtPicDate);

            // Date placement: when isSameType is false and isNewTimestamp is true, only the left
            // date shows; when isSameType is false alone, only the right date shows; when
            // isSameType is true, neither shows. The early return skips the final hide of the left
            // date, so at most one label is ever visible.
            if (!isSameType) {
                if (isNewTimestamp) {
                    tvLeftDate.setVisibility(View.VISIBLE);
                    tvLeftDate.setText(getDate(message));
                    tvDate.setVisibility(View.GONE);
                    return;
                }
                tvDate.setVisibility(View.VISIBLE);
                tvDate.setText(getDate(message));
            } else {
                tvDate.setVisibility(View.GONE);
            }
            tvLeftDate.setVisibility(View.GONE);

        }

        /**
         * Adds one Button per msgBtnArray entry to linTxtBtnButton. msgBtnArray must not be null,
         * because size() is called on it directly.
         */
        public void onBindTextButtonArrayType(final DreamiMessage message, final int position, boolean isSameType, boolean isNewTimestamp) {
            final CharacterWrapTextView textView = (CharacterWrapTextView) get(R.id.tvTxtBtnText);
            // Any exception from setCharacterWrapTextViewType is only printed, and binding
            // continues with the view's current wrap mode.
            try {
                textView.setCharacterWrapTextViewType(true);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (TextUtils.isEmpty(message.btnText)) {
                textView.setVisibility(View.GONE);
            } else {
                textView.setVisibility(View.VISIBLE);
                onTextSelected(textView, message.btnText, position);
            }

            List<ChatBotResMessage.$MsgBtnArrayContents> items = message.msgBtnArray;
            int length = items.size();

            LinearLayout linTxtBtnButton = (LinearLayout) get(R.id.linTxtBtnButton);
            // An empty list hides the button container and adds nothing.
            if (length > 0) {
                for (int i = 0; i < length; i++) {
                    linTxtBtnButton.setVisibility(View.VISIBLE);
                    final ChatBotResMessage.$MsgBtnArrayContents contents = items.get(i);
                    Button btn = new Button(ChatMessageAdapter.this.mContext);

                    btn.setBackgroundResource(R.Color2.transparent);
                    btn.setText(contents.msgBtnDispText);
                    btn.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                    btn.setTextAppearance(ChatMessageAdapter.this.mContext, R.style.text_42_2c2c2c_bold);
                    btn.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                    btn.setMinHeight(AppUtil.getPixelDimension(ChatMessageAdapter.this.mContext, R.dimen.px_126));

                    btn.setPadding(
                            AppUtil.getPixelDimension(ChatMessageAdapter.this.mContext, R.dimen.px_45),
                            AppUtil.getPixelDimension(ChatMessageAdapter.this.mContext, R.dimen.px_3),
                            AppUtil.getPixelDimension(ChatMessageAdapter.this.mContext, R.dimen.px_45),
                            AppUtil.getPixelDimension(ChatMessageAdapter.this.mContext, R.dimen.px_3));

                    btn.setCompoundDrawablePadding(AppUtil.getPixelDimension(ChatMessageAdapter.this.mContext, R.dimen.px_24));
                    // msgBtnActType picks the leading icon: "6", "5", "4", "2" and "1" each have
                    // one. Any other value, or null, gets only the trailing shortcut arrow. The
                    // null check comes first, so equals is never called on null.
                    if (contents.msgBtnActType != null && contents.msgBtnActType.equals("6")) {
                        btn.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ico_bank_room_cs, 0, R.drawable.btn_bank_room_shortcut, 0);
                    } else if (contents.msgBtnActType != null && contents.msgBtnActType.equals("5")) {
                        btn.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ico_bank_room_kb, 0, R.drawable.btn_bank_room_shortcut, 0);
                    } else if (contents.msgBtnActType != null && contents.msgBtnActType.equals("4")) {
                        btn.setCompoundDrawablesWithIntrinsicBounds(R.drawable.btn_bank_room_allapp, 0, R.drawable.btn_bank_room_shortcut, 0);
                    } else if (contents.msgBtnActType != null && contents.msgBtnActType.equals("2")) {
                        btn.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ico_bank_room_fund, 0, R.drawable.btn_bank_room_shortcut, 0);
                    } else if (contents.msgBtnActType != null && contents.msgBtnActType.equals("1")) {
                        btn.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ico_bank_room_loan, 0, R.drawable.btn_bank_room_shortcut, 0);
                    } else {
                        btn.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.btn_bank_room_shortcut, 0);
                    }

                    // On tap, the entry's msg* fields are copied into a $BtnArrayContents, so the
                    // listener receives the same item type that onBindButtonType passes.
                    btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            final ChatBotResMessage.$BtnArrayContents btnItem = new ChatBotResMessage.$BtnArrayContents();
                            btnItem.btnDispText = contents.msgBtnDispText;
                            btnItem.btnActType = contents.msgBtnActType;
                            btnItem.btnCtnt = contents.msgBtnCtnt;
                            btnItem.btnBoldYn = contents.msgBtnBoldYn;

                            if (chatMessageClickListener != null)
                                chatMessageClickListener.onButtonLongClicked(position, message, btnItem);
                        }
                    });

                    linTxtBtnButton.addView(btn);
                }

            }else{
                linTxtBtnButton.setVisibility(View.GONE);
            }

            final TextView tvDate = (TextView) mHolder.get(R.id.tvTxtBtnDate);
            final TextView tvLeftDate = (TextView) mHolder.get(R.id.tvLeftTxtBtnDate);

            // Same date placement as in onBindTextImageType.
            if (!isSameType) {
                if (isNewTimestamp) {
                    tvLeftDate.setVisibility(View.VISIBLE);
                    tvLeftDate.setText(getDate(message));
                    tvDate.setVisibility(View.GONE);
                    return;
                }
                tvDate.setVisibility(View.VISIBLE);
                tvDate.setText(getDate(message));
            } else {
                tvDate.setVisibility(View.GONE);
            }
            tvLeftDate.setVisibility(View.GONE);
        }

        public void onBindTipType(final DreamiMessage message, final int position, boolean isSameType, boolean isNewTimestamp) {
            final CharacterWrapTextView textView = (CharacterWrapTextView) get(R.id.tvTipText);
            try {
                textView.setCharacterWrapTextViewType(true);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Unlike the caption and button text, the tip is passed on without an emptiness check
            // and its view is never hidden.
            onTextSelected(textView, message.tip, position);

            final TextView tvDate = (TextView) mHolder.get(R.id.tvTipDate);
            final TextView tvLeftDate = (TextView) mHolder.get(R.id.tvLeftTipDate);

            // Same date placement as in onBindTextImageType.
            if (!isSameType) {
                if (isNewTimestamp) {
                    tvLeftDate.setVisibility(View.VISIBLE);
                    tvLeftDate.setText(getDate(message));
                    tvDate.setVisibility(View.GONE);
                    return;
                }
                tvDate.setVisibility(View.VISIBLE);
                tvDate.setText(getDate(message));
            } else {
                tvDate.setVisibility(View.GONE);
            }
            tvLeftDate.setVisibility(View.GONE);
        }

        /**
         * Fills bubbles icText1 to icText3 in order from msgCtnt, which must not be null, and puts
         * the date on the last filled bubble.
         */
        public void onBindTextType(final DreamiMessage message, final int position, boolean isSameType, boolean isNewTimestamp) {
            // the message holds up to three bubbles separated by "///"
            final String[] txtArray = message.msgCtnt.split("///");
            // String.split drops trailing empty strings. So "a///b" gives 2 parts, "///" gives 0
            // and returns before any view is touched, and an empty msgCtnt still gives one empty
            // part.
            int cnt = txtArray.length;

            if (cnt == 0) {
                return;
            }

            // Stays null when there are more than three parts. None of the branches below matches,
            // so the date block is skipped as well.
            View txtTextView = null;
            if (cnt == 1) {
                txtTextView = get(R.id.icText1);
                final TextView tvText = txtTextView.findViewById(R.id.tvText);
                tvText.setText(txtArray[0]);

                get(R.id.icText2).setVisibility(View.GONE);
                get(R.id.icText3).setVisibility(View.GONE);
            } else if (cnt == 2) {
                final TextView tvText = get(R.id.icText1).findViewById(R.id.tvText);
                tvText.setText(txtArray[0]);

                txtTextView = get(R.id.icText2);
                final TextView tvText2 = txtTextView.findViewById(R.id.tvText);
                tvText2.setText(txtArray[1]);
                txtTextView.setVisibility(View.VISIBLE);

                get(R.id.icText3).setVisibility(View.GONE);
            } else if (cnt == 3) {

                final TextView tvText = get(R.id.icText1).findViewById(R.id.tvText);
                tvText.setText(txtArray[0]);

                final View inLayout2 = get(R.id.icText2);
                final TextView tvText2 = inLayout2.findViewById(R.id.tvText);
                tvText2.setText(txtArray[1]);
                inLayout2.setVisibility(View.VISIBLE);

                txtTextView = get(R.id.icText3);
                final TextView tvText3 = txtTextView.findViewById(R.id.tvText);
                tvText3.setText(txtArray[2]);
                txtTextView.setVisibility(View.VISIBLE);
            }


            // Only the last filled bubble carries the date. Its labels are looked up inside that
            // bubble's own layout, not through the holder.
            if (txtTextView != null) {
                final TextView tvDate = txtTextView.findViewById(R.id.tvTextDate);
                final TextView tvLeftDate = txtTextView.findViewById(R.id.tvLeftTextDate);

                // Same date placement as in onBindTextImageType.
                if (!isSameType) {
                    if (isNewTimestamp) {
                        tvLeftDate.setVisibility(View.VISIBLE);
                        tvLeftDate.setText(getDate(message));
                        tvDate.setVisibility(View.GONE);
                        return;
                    }
                    tvDate.setVisibility(View.VISIBLE);
                    tvDate.setText(getDate(message));
                } else {
                    tvDate.setVisibility(View.GONE);
                }
                tvLeftDate.setVisibility(View.GONE);
            }
        }


        /**
         * Single-button variant. The button's action type, content and bold flag come from the
         * message's own msgBtn* fields instead of from a list.
         */
        public void onBindTextButtonType(final DreamiMessage message, final int position, boolean isSameType, boolean isNewTimestamp) {
            final CharacterWrapTextView textView = (CharacterWrapTextView) get(R.id.tvTxtBtnText);
            try {
                textView.setCharacterWrapTextViewType(true);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (TextUtils.isEmpty(message.btnText)) {
                textView.setVisibility(View.GONE);
            } else {
                textView.setVisibility(View.VISIBLE);
                onTextSelected(textView, message.btnText, position);
            }

            LinearLayout linTxtBtnButton = (LinearLayout) get(R.id.linTxtBtnButton);

            // Clearing first keeps exactly one button in the container when a reused holder is
            // bound again.
            linTxtBtnButton.removeAllViews();

            linTxtBtnButton.setVisibility(View.VISIBLE);
            Button btn = new Button(ChatMessageAdapter.this.mContext);

            btn.setBackgroundResource(R.Color2.transparent);
            btn.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            btn.setTextAppearance(ChatMessageAdapter.this.mContext, R.style.text_42_2c2c2c_bold);
            btn.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            btn.setMinHeight(AppUtil.getPixelDimension(ChatMessageAdapter.this.mContext, R.dimen.px_126));

            btn.setPadding(
                    AppUtil.getPixelDimension(ChatMessageAdapter.this.mContext, R.dimen.px_45),
                    AppUtil.getPixelDimension(ChatMessageAdapter.this.mContext, R.dimen.px_3),
                    AppUtil.getPixelDimension(ChatMessageAdapter.this.mContext, R.dimen.px_45),
                    AppUtil.getPixelDimension(ChatMessageAdapter.this.mContext, R.dimen.px_3));

            btn.setCompoundDrawablePadding(AppUtil.getPixelDimension(ChatMessageAdapter.this.mContext, R.dimen.px_24));

            // Only "6", "5" and "4" get a leading icon here. Every other value, including null,
            // gets only the shortcut arrow.
            if (message.msgBtnActType != null && message.msgBtnActType.equals("6")) {
                btn.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ico_bank_room_cs, 0, R.drawable.btn_bank_room_shortcut, 0);
            } else if (message.msgBtnActType != null && message.msgBtnActType.equals("5")) {
                btn.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ico_bank_room_kb, 0, R.drawable.btn_bank_room_shortcut, 0);
            } else if (message.msgBtnActType != null && message.msgBtnActType.equals("4")) {
                btn.setCompoundDrawablesWithIntrinsicBounds(R.drawable.btn_bank_room_allapp, 0, R.drawable.btn_bank_room_shortcut, 0);
            } else {
                btn.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.btn_bank_room_shortcut, 0);
            }

            // Copies the message's msgBtn* fields into a $BtnArrayContents for the listener.
            // Nothing happens when no listener is set.
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final ChatBotResMessage.$BtnArrayContents btnItem = new ChatBotResMessage.$BtnArrayContents();
                    btnItem.btnDispText = message.msgBtnDispText;
                    btnItem.btnActType = message.msgBtnActType;
                    btnItem.btnCtnt = message.msgBtnCtnt;
                    btnItem.btnBoldYn = message.msgBtnBoldYn;

                    if (chatMessageClickListener != null)
                        chatMessageClickListener.onButtonLongClicked(position, message, btnItem);
                }
            });

            linTxtBtnButton.addView(btn);


            final TextView tvDate = (TextView) mHolder.get(R.id.tvTxtBtnDate);
            final TextView tvLeftDate = (TextView) mHolder.get(R.id.tvLeftTxtBtnDate);

            // Same date placement as in onBindTextImageType.
            if (!isSameType) {
                if (isNewTimestamp) {
                    tvLeftDate.setVisibility(View.VISIBLE);
                    tvLeftDate.setText(getDate(message));
                    tvDate.setVisibility(View.GONE);
                    return;
                }
                tvDate.setVisibility(View.VISIBLE);
                tvDate.setText(getDate(message));
            } else {
                tvDate.setVisibility(View.GONE);
            }
            tvLeftDate.setVisibility(View.GONE);
        }


        public void onBindPictureType(final DreamiMessage message, final int position, boolean isSameType, boolean isNewTimestamp) {
            final ImageView ivPicture = (ImageView) get(R.id.ivPicture);
            // Unlike the caption image in onBindTextImageType, this one is always shown and uses
            // IMAGE_RADIUS for its corners.
            ImageLoader.loadCornerImage(ChatMessageAdapter.this.mContext, ivPicture, message.imgURL, R.drawable.img_album_noimage, IMAGE_RADIUS);

            final TextView tvDate = (TextView) mHolder.get(R.id.tvPictureDate);
            final TextView tvLeftDate = (TextView) mHolder.get(R.id.tvLeftPictureDate);

            // Same date placement as in onBindTextImageType.
            if (!isSameType) {
                if (isNewTimestamp) {
                    tvLeftDate.setVisibility(View.VISIBLE);
                    tvLeftDate.setText(getDate(message));
                    tvDate.setVisibility(View.GONE);
                    return;
                }
                tvDate.setVisibility(View.VISIBLE);
                tvDate.setText(getDate(message));
            } else {
                tvDate.setVisibility(View.GONE);
            }
            tvLeftDate.setVisibility(View.GONE);
        }

        /**
         * Button rows are reused across binds. The pool only grows up to btnArray.size(), and
         * surplus rows are hidden rather than removed; with 4 rows and 2 buttons, for example,
         * rows 3 and 4 are set GONE. btnArray must not be null.
         */
        public void onBindButtonType(final DreamiMessage message, int messagePosition, boolean isSameType, boolean isNewTimestamp) {
            final LinearLayout wrapperButtonInner = (LinearLayout) get(R.id.wrapperButtonInner);
            {
                int childCount = wrapperButtonInner.getChildCount();
                if (childCount < message.btnArray.size()) {
                    LayoutInflater inflater = (LayoutInflater) ChatMessageAdapter.this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    for (int i = childCount; i < message.btnArray.size(); i++) {
                        // Inflated with a null parent, so the item root's layout_ attributes from
                        // XML are not applied, and addView gives it default LinearLayout params.
                        wrapperButtonInner.addView(inflater.inflate(R.layout.itemview_chat_bot_message_button_item, null));
                    }
                }
            }


            int countButton = wrapperButtonInner.getChildCount();
            for (int i = 0; i < countButton; i++) {
                View view = (View) wrapperButtonInner.getChildAt(i);
                if (i < message.btnArray.size()) {
                    view.setVisibility(View.VISIBLE);

                    final Button btn = (Button) view.findViewById(R.id.btnButton);
                    final ChatBotResMessage.$BtnArrayContents btnItem = message.btnArray.get(i);
                    btn.setText(btnItem.btnDispText);
                    // Types "6", "5" and "4" get a leading icon and a left padding of px_24. Any
                    // other type, or null, has no leading icon and zero left padding. Right
                    // padding is px_54 in every case, and top and bottom padding are 0.
                    if (btnItem.btnActType != null && btnItem.btnActType.equals("6")) {
                        int paddingRight = ChatMessageAdapter.this.mContext.getResources().getDimensionPixelSize(R.dimen.px_54);
                        int paddingLeft = ChatMessageAdapter.this.mContext.getResources().getDimensionPixelSize(R.dimen.px_24);
                        btn.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ico_bank_room_cs, 0, R.drawable.btn_bank_room_shortcut, 0);
                        btn.setPadding(paddingLeft, 0, paddingRight, 0);
                    } else if (btnItem.btnActType != null && btnItem.btnActType.equals("5")) {
                        int paddingRight = ChatMessageAdapter.this.mContext.getResources().getDimensionPixelSize(R.dimen.px_54);
                        int paddingLeft = ChatMessageAdapter.this.mContext.getResources().getDimensionPixelSize(R.dimen.px_24);
                        btn.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ico_bank_room_kb, 0, R.drawable.btn_bank_room_shortcut, 0);
                        btn.setPadding(paddingLeft, 0, paddingRight, 0);
                    } else if (btnItem.btnActType != null && btnItem.btnActType.equals("4")) {
                        int paddingRight = ChatMessageAdapter.this.mContext.getResources().getDimensionPixelSize(R.dimen.px_54);
                        int paddingLeft = ChatMessageAdapter.this.mContext.getResources().getDimensionPixelSize(R.dimen.px_24);
                        btn.setCompoundDrawablesWithIntrinsicBounds(R.drawable.btn_bank_room_allapp, 0, R.drawable.btn_bank_room_shortcut, 0);
                        btn.setPadding(paddingLeft, 0, paddingRight, 0);
                    } else {
                        int paddingRight = ChatMessageAdapter.this.mContext.getResources().getDimensionPixelSize(R.dimen.px_54);
                        btn.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.btn_bank_room_shortcut, 0);
                        btn.setPadding(0, 0, paddingRight, 0);
                    }

                    // The listener is set again on every bind, so a reused row reports the current
                    // message and item rather than the ones it was first bound to.
                    btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (chatMessageClickListener != null)
                                chatMessageClickListener.onButtonClicked(messagePosition, message, btnItem);
                        }
                    });
                } else {
                    // Hidden rows keep their old text and listener but take no taps while GONE.
                    view.setVisibility(View.GONE);
                }
            }

            final TextView tvDate = (TextView) mHolder.get(R.id.tvButtonDate);
            final TextView tvLeftDate = (TextView) mHolder.get(R.id.tvLeftButtonDate);

            // Same date placement as in onBindTextImageType.
            if (!isSameType) {
                if (isNewTimestamp) {
                    tvLeftDate.setVisibility(View.VISIBLE);
                    tvLeftDate.setText(getDate(message));
                    tvDate.setVisibility(View.GONE);
                    return;
                }
                tvDate.setVisibility(View.VISIBLE);
                tvDate.setText(getDate(message));
            } else {
                tvDate.setVisibility(View.GONE);
            }
            tvLeftDate.setVisibility(View.GONE);
        }


    }

    private float IMAGE_RADIUS;


    /**
     * Callback for a long press on an array button; it receives only the button's index.
     */
    public interface $OnArrayButtonItemLongClickListener {
        public void onItemLongClick(int index);
    }


    /**
     * Callback for array buttons: onLinkItemClick receives a URL string, and onItemClick receives
     * the index and the tapped item.
     */
    public interface $OnArrayButtonItemClickListener {
        public void onLinkItemClick(String url);

        public void onItemClick(int index, ChatBotResMessage.$MainBtnArrayContents item);
    }
}
