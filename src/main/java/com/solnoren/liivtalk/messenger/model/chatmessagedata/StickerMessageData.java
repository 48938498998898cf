/*
 * Sticker payload whose title, keyword, column count, default, duration and message are all
 * strings, plus a list of emoticon entries. getMessageType returns a fixed constant label whatever
 * the data holds.
 */
package com.solnoren.liivtalk.messenger.model.chatmessagedata;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class StickerMessageData extends BaseMessageData {

    public static final String MESSAGE_TYPE = "이모티콘";
    @SerializedName("title")
    private String title;

    @SerializedName("keyWord")
    private String keyWord;
    @SerializedName("column_count")
    private String column_count;
    /**
     * The Java field defaults maps to the JSON key default, because default is a reserved word in
     * Java.
     */
    @SerializedName("default")
    private String defaults;
    @SerializedName("duration")
    private String duration;
    @SerializedName("message")
    private String message;

    /**
     * This is null when the JSON has no emoticonArray, and the getter returns the stored list
     * itself, so changing that list changes this payload.
     */
    @SerializedName("emoticonArray")
    private ArrayList<String> emoticonArray;

    public String getColumn_count() {
        return column_count;
    }

    public String getDefaults() {
        return defaults;
    }

    public String getDuration() {
        return duration;
    }

    public ArrayList<String> getEmoticonArray() {
        return emoticonArray;
    }

    /**
     * keyWord and message fall back to "" when null, while title, duration, defaults and
     * column_count can return null.
     */
    public String getKeyWord() {
        return keyWord == null ? "" : keyWord;
    }

    public String getMessage() {
        return message == null ? "" : message;
    }

    public String getMessageType() {
        return MESSAGE_TYPE;
    }

    public String getTitle() {
        return title;
    }

    public void setColumn_count(String column_count) {
        this.column_count = column_count;
    }

    public void setDefaults(String defaults) {
        this.defaults = defaults;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setEmoticonArray(ArrayList<String> emoticonArray) {
        this.emoticonArray = emoticonArray;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
