/*
 * Deferred task that lays out the current user's own text message: it stores the text view,
 * hyperlink position, message data, holder, user message, reply target and reply text, and when
 * run forwards them to the adapter's updateTextLayoutMine. The constructor takes the hyperlink
 * position second, unlike the profile runnable, matching the argument order updateTextLayoutMine
 * expects; the values are fixed at construction.
 */
package com.solnoren.liivtalk.messenger.adapter;

import android.widget.TextView;

import com.sendbird.android.UserMessage;

import unnamed.MyselfCommentViewHolder;
import unnamed.MessageDataWrapper;

public final class ChatMessageTextBindRunnable implements Runnable {
   private final ChatMessageAdapter adapter;

   private final TextView view;

   private final int hyperLinkPosition;

   private final MessageDataWrapper messageData;

   private final MyselfCommentViewHolder myselfHolder;

   private final UserMessage message;

   private final String replyTo;

   private final String replyMessage;

   public ChatMessageTextBindRunnable(ChatMessageAdapter adapter, TextView view, int hyperLinkPosition, MessageDataWrapper messageData, MyselfCommentViewHolder myselfHolder, UserMessage message, String replyTo, String replyMessage) {
      this.adapter = adapter;
      this.view = view;
      this.hyperLinkPosition = hyperLinkPosition;
      this.messageData = messageData;
      this.myselfHolder = myselfHolder;
      this.message = message;
      this.replyTo = replyTo;
      this.replyMessage = replyMessage;
   }

   @Override
   public final void run() {
      adapter.updateTextLayoutMine(this.view, this.hyperLinkPosition, this.messageData, this.myselfHolder, this.message, this.replyTo, this.replyMessage);
   }
}
