/*
 * Long-press callback for a row of array buttons in a message: it pairs the pressed item index
 * with the message captured at construction and hands both to the view holder's array-item
 * handler.
 */
package com.solnoren.liivtalk.messenger.adapter;

import com.sendbird.android.BaseMessage;

public final class ChatMessageDreamiLongClickListener implements ChatMessageAdapter.OnArrayButtonItemLongClickListener {
   private final ChatMessageAdapter.DreamiViewHolder holder;

   private final BaseMessage message;

   public ChatMessageDreamiLongClickListener(ChatMessageAdapter.DreamiViewHolder holder, BaseMessage message) {
      this.holder = holder;
      this.message = message;
   }

   @Override
   public final void onItemLongClick(int idx) {
      holder.onArrayItemClick(this.message, idx);
   }
}
