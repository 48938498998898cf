/*
 * Holds a count and a list of Sendbird file messages under the JSON keys count and fileMessages,
 * for Gson mapping.
 */
package com.solnoren.liivtalk.messenger.model;

import com.google.gson.annotations.SerializedName;
import com.sendbird.android.FileMessage;

import java.util.ArrayList;

public class DBImageDataInfo {
    @SerializedName("count")
    private int count;
    @SerializedName("fileMessages")
    private ArrayList<FileMessage> fileMessages;

    public DBImageDataInfo() {
        // Starts at -1 rather than 0. Because Gson uses this constructor, JSON lacking a count key
        // leaves -1. fileMessages starts null until set.
        this.count = -1;
    }

    public int getCount() {
        return this.count;
    }

    public ArrayList<FileMessage> getFileMessages() {
        return this.fileMessages;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setFileMessages(ArrayList<FileMessage> fileMessages) {
        this.fileMessages = fileMessages;
    }
}
