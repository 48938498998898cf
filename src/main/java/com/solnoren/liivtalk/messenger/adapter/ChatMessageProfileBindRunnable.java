/*
 * Deferred task that lays out a received user text message: it stores the text view, message data,
 * profile holder, user message, reply target, reply text and a hyperlink position, and when run
 * passes them unchanged to the adapter's updateTextLayoutOther. Because every value is captured at
 * construction, running it later, on whatever queue it is posted to, applies the state as it was
 * when the task was created.
 */
package com.solnoren.liivtalk.messenger.adapter;

import android.widget.TextView;

import com.sendbird.android.UserMessage;

import unnamed.ChatProfileViewHolder;
import unnamed.MessageDataWrapper;

public final class ChatMessageProfileBindRunnable implements Runnable {
   private final ChatMessageAdapter adapter;

   private final TextView view;

   private final MessageDataWrapper messageData;

   private final ChatProfileViewHolder profileHolder;

   private final UserMessage message;

   private final String replyTo;

   private final String replyMessage;

   private final int hyperLinkPosition;

   public ChatMessageProfileBindRunnable(ChatMessageAdapter adapter, TextView view, MessageDataWrapper messageData, ChatProfileViewHolder profileHolder, UserMessage message, String replyTo, String replyMessage, int hyperLinkPosition) {
      this.adapter = adapter;
      this.view = view;
      this.messageData = messageData;
      this.profileHolder = profileHolder;
      this.message = message;
      this.replyTo = replyTo;
      this.replyMessage = replyMessage;
      this.hyperLinkPosition = hyperLinkPosition;
   }

   @Override
   public final void run() {
      adapter.updateTextLayoutOther(this.view, this.messageData, this.profileHolder, this.message, this.replyTo, this.replyMessage, this.hyperLinkPosition);
   }
}
