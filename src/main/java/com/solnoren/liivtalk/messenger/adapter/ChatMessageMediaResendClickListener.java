/*
 * Click callback for a media message row that holds the adapter, media view holder, file message
 * and wrapped message data from construction, and on click passes them with the clicked view to
 * the adapter's resendMediaMessage rather than resendMediaMessageAgain.
 */
package com.solnoren.liivtalk.messenger.adapter;

import android.view.View;

import com.sendbird.android.FileMessage;

import unnamed.MyMediaViewHolder;
import unnamed.MessageDataWrapper;

public final class ChatMessageMediaResendClickListener implements android.view.View.OnClickListener {
   private final ChatMessageAdapter adapter;

   private final MyMediaViewHolder holder;

   private final FileMessage message;

   private final MessageDataWrapper messageData;

   public ChatMessageMediaResendClickListener(ChatMessageAdapter adapter, MyMediaViewHolder holder, FileMessage message, MessageDataWrapper messageData) {
      this.adapter = adapter;
      this.holder = holder;
      this.message = message;
      this.messageData = messageData;
   }

   @Override
   public final void onClick(View view) {
      adapter.resendMediaMessage(this.holder, this.message, this.messageData, view);
   }
}
