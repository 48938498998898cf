/*
 * Video-message payload with a thumbnail width, height and size, a string thumb_url and a play
 * time. The FileModel constructor copies the FileModel's height, width and play time.
 */
package com.solnoren.liivtalk.messenger.model.chatmessagedata;

import com.google.gson.annotations.SerializedName;
import com.solnoren.liivtalk.messenger.model.messenger.FileModel;

public class VideoData extends BaseMessageData {
    @SerializedName("thumb_width")
    private int thumbWidth;
    @SerializedName("thumb_height")
    private int thumbHeight;
    @SerializedName("play_time")
    private double playTime;

    @SerializedName("thumb_size")
    private int thumbSize;

    /**
     * Here thumb_url is a string, unlike ImageData and FileData, and the getter returns "" when it
     * is null.
     */
    @SerializedName("thumb_url")
    private String thumbUrl;

    public VideoData() {
    }

    /**
     * thumbSize stays 0 and thumbUrl stays null until they are set separately.
     */
    public VideoData(FileModel fileModel) {
        super();

        setThumbHeight(fileModel.getHeight());
        setThumbWidth(fileModel.getWidth());
        setPlayTime(fileModel.getPlayTime());
    }

    public double getPlayTime() {
        return playTime;
    }

    public int getThumbHeight() {
        return thumbHeight;
    }

    public int getThumbSize() {
        return thumbSize;
    }

    public String getThumbUrl() {
        return thumbUrl == null ? "" : thumbUrl;
    }

    public int getThumbWidth() {
        return thumbWidth;
    }

    public void setPlayTime(double playTime) {
        this.playTime = playTime;
    }

    public void setThumbHeight(int thumbHeight) {
        this.thumbHeight = thumbHeight;
    }

    public void setThumbSize(int thumbSize) {
        this.thumbSize = thumbSize;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public void setThumbWidth(int thumbWidth) {
        this.thumbWidth = thumbWidth;
    }
}
