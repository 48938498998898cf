/*
 * List item for the chat bot view that holds either a text title or a ChatBotBaseMessage, plus a
 * content type and an int state that callers set.
 */
package com.solnoren.liivtalk.messenger.model.messenger;

import unnamed.DateFormatUtil;

public class ChatBotModel extends ItemModel {

    private int state;

    private ChatBotBaseMessage baseMessage;

    public ChatBotModel(String text,int type){
        super();
        setItemContentType(type);

        setContentTitle(text);
    }

    public ChatBotModel(ChatBotBaseMessage baseMessage, int type){
        super();
        this.baseMessage = baseMessage;
        this.setItemContentType(type);
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getState() {
        return this.state;
    }

    public ChatBotBaseMessage getBaseMessage() {
        return baseMessage;
    }

    /**
     * Each call takes its value from DateFormatUtil.nowDateTime; no stored field, including the
     * wrapped message's mCreatedAt, is used.
     */
    public String getCreatedAt() {
        return DateFormatUtil.nowDateTime();
    }

    @Override
    public boolean equals(Object object){
        if(object instanceof ChatBotBaseMessage){
            ChatBotBaseMessage tmpMessage = (ChatBotBaseMessage)object;
            if(this.baseMessage.getCreatedAt() == tmpMessage.getCreatedAt() && this.baseMessage.getMessageId() == tmpMessage.getMessageId()){
                return true;
            }else{
                return false;
            }
        }else{
            return false;
        }
    }
}
