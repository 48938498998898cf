/*
 * Gson mapping for one emoji menu: SerializedName ties each field to its JSON key, values such as
 * column_count and duration are kept as strings, and contents is a list of ContentsItem objects
 * that each carry their own value list and settings.
 */
package com.solnoren.liivtalk.messenger.model.emojidata;

import com.google.gson.annotations.SerializedName;
import com.solnoren.liivtalk.messenger.model.base.BaseModel;

import java.util.ArrayList;

public class EmojiMenu extends BaseModel {

    @SerializedName("column_count")
    public String column_count;

    @SerializedName("name")
    public String name;

    @SerializedName("title")
    public String title;

    @SerializedName("duration")
    public String duration;

    @SerializedName("image")
    public ArrayList<String> image;

    @SerializedName("contents")
    public ArrayList<ContentsItem> contents;

    public static class ContentsItem {

        @SerializedName("value")
        public ArrayList<String> value;

        @SerializedName("name")
        public String name;

        @SerializedName("title")
        public String title;

        @SerializedName("duration")
        public String duration;

        @SerializedName("type")
        public String type;

        /**
         * The JSON key "default" is a Java keyword, so the field is named defaults and
         * SerializedName maps it back to that key.
         */
        @SerializedName("default")
        public String defaults;

        @SerializedName("column_count")
        public String column_count;

    }


}
