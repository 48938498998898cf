/*
 * Plain list item that holds an emoji menu's name, title, duration, column count and image list,
 * all filled once by the constructor.
 */
package com.solnoren.liivtalk.messenger.model.emojidata;

import android.text.TextUtils;

import com.solnoren.liivtalk.messenger.model.messenger.ItemModel;

import java.util.ArrayList;

public class EmojiMenuData extends ItemModel {

    public String name;
    public String title;
    public String duration;
    public String column_count;
    public ArrayList<String> image;

    public EmojiMenuData(String name, String title, String duration, String column_count, ArrayList<String> image) {
        this.name = name;
        this.title = title;
        // TextUtils.isEmpty is true for both null and "", so an empty duration leaves the field
        // null instead of storing "".
        if (!TextUtils.isEmpty(duration)) this.duration = duration;
        this.column_count = column_count;
        this.image = image;
    }


}
