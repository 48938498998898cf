/*
 * Click callback for a file message row that captures the adapter, file view holder, file message,
 * a header title view and the wrapped message data, then on click passes them with the clicked
 * view to the adapter's resendFileMessageWithText. All captured values are fixed at construction,
 * so the listener always acts on the message it was created for, even if the holder is later
 * rebound to another row.
 */
package com.solnoren.liivtalk.messenger.adapter;

import android.view.View;
import android.widget.TextView;

import com.sendbird.android.FileMessage;

import unnamed.MyFileViewHolder;
import unnamed.MessageDataWrapper;

public final class ChatMessageFileViewClickListener implements android.view.View.OnClickListener {
   private final ChatMessageAdapter adapter;

   private final MyFileViewHolder fileHolder;

   private final FileMessage message;

   private final TextView headerTitle;

   private final MessageDataWrapper messageData;

   public ChatMessageFileViewClickListener(ChatMessageAdapter adapter, MyFileViewHolder fileHolder, FileMessage message, TextView headerTitle, MessageDataWrapper messageData) {
      this.adapter = adapter;
      this.fileHolder = fileHolder;
      this.message = message;
      this.headerTitle = headerTitle;
      this.messageData = messageData;
   }

   @Override
   public final void onClick(View view) {
      adapter.resendFileMessageWithText(this.fileHolder, this.message, this.headerTitle, this.messageData, view);
   }
}
