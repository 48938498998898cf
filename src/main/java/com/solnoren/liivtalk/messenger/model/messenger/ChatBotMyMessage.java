/*
 * Message created locally: both timestamps take the current time, and the one-argument form reuses
 * that millisecond as the id, so two made in the same millisecond share an id.
 */
package com.solnoren.liivtalk.messenger.model.messenger;

public class ChatBotMyMessage extends ChatBotBaseMessage{

    public ChatBotMyMessage(long id , String message){
        this.message = message;
        mCreatedAt = System.currentTimeMillis();
        mUpdatedAt = mCreatedAt;
        mMessageId = id;
    }

    public ChatBotMyMessage(String message) {
        this.message = message;
        mMessageId = System.currentTimeMillis();//가상 메세지 아이디 생성
        mCreatedAt = mMessageId;
        mUpdatedAt = mMessageId;
    }
}
