/*
 * File descriptor that extends BaseModel directly rather than BaseMessageData, so it has no
 * version or encMessage. It holds a name, a byte size, and a thumbnail width, height, size and int
 * thumb_url.
 */
package com.solnoren.liivtalk.messenger.model.chatmessagedata;

import com.google.gson.annotations.SerializedName;
import com.solnoren.liivtalk.messenger.model.base.BaseModel;
import com.solnoren.liivtalk.messenger.model.messenger.FileModel;

public class FileData extends BaseModel {
    private String name;

    private long size;
    @SerializedName("thumb_width")
    private int thumbWidth;
    @SerializedName("thumb_height")
    private int thumbHeight;
    /**
     * Declared as int, so the thumb_url value in the JSON must be numeric for Gson to read it.
     */
    @SerializedName("thumb_url")
    private int thumbUrl;

    @SerializedName("thumb_size")
    private int thumbSize;

    public FileData() {
    }

    /**
     * Copies only size and thumbnail height and width; name stays null and thumbSize and thumbUrl
     * stay 0.
     */
    public FileData(FileModel fileModel) {
        super();
        setSize(fileModel.getSize());
        setThumbHeight(fileModel.getHeight());
        setThumbWidth(fileModel.getWidth());
    }

    /**
     * A null name reads back as "", but toString prints the raw field, which shows name='null'
     * when it is unset.
     */
    public String getName() {
        return name == null ? "" : name;
    }

    public long getSize() {
        return size;
    }

    public int getThumbHeight() {
        return thumbHeight;
    }

    public int getThumbSize() {
        return thumbSize;
    }

    public int getThumbUrl() {
        return thumbUrl;
    }

    public int getThumbWidth() {
        return thumbWidth;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setThumbHeight(int thumbHeight) {
        this.thumbHeight = thumbHeight;
    }

    public void setThumbSize(int thumbSize) {
        this.thumbSize = thumbSize;
    }

    public void setThumbUrl(int thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public void setThumbWidth(int thumbWidth) {
        this.thumbWidth = thumbWidth;
    }

    @Override
    public String toString() {
        // Builds a debug string of all six fields in declaration order.
        return "FileData{" +
                "name='" + name + '\'' +
                ", size=" + size +
                ", thumbWidth=" + thumbWidth +
                ", thumbHeight=" + thumbHeight +
                ", thumbUrl=" + thumbUrl +
                ", thumbSize=" + thumbSize +
                '}';
    }
}
