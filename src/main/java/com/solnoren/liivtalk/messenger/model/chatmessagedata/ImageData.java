/*
 * Image-message payload holding byte size, full width and height, and thumbnail width, height,
 * size and an int thumb_url. The FileModel constructor fills only the full dimensions and size.
 */
package com.solnoren.liivtalk.messenger.model.chatmessagedata;

import com.google.gson.annotations.SerializedName;
import com.solnoren.liivtalk.messenger.model.messenger.FileModel;

public class ImageData extends BaseMessageData {
    private long size;
    /**
     * Stored as float so fractional JSON values can be read, but the getters truncate toward zero,
     * so 1079.9 reads back as 1079.
     */
    private float width;
    private float height;
    @SerializedName("thumb_width")
    private int thumbWidth;
    @SerializedName("thumb_height")
    private int thumbHeight;
    @SerializedName("thumb_url")
    private int thumbUrl;

    @SerializedName("thumb_size")
    private int thumbSize;

    public ImageData() {
    }

    /**
     * The thumbnail fields stay 0 until they are set separately.
     */
    public ImageData(FileModel fileModel) {
        super();
        setHeight(fileModel.getHeight());
        setWidth(fileModel.getWidth());
        setSize(fileModel.getSize());
    }

    public int getHeight() {
        return (int) height;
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

    public int getWidth() {
        return (int) width;
    }

    /**
     * Because the setters take int, width and height set in code are always whole numbers.
     */
    public void setHeight(int height) {
        this.height = height;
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

    public void setWidth(int width) {
        this.width = width;
    }
}
