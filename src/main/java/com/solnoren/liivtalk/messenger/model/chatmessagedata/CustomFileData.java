/*
 * File-message payload built from a FileModel and a request id. The constructor copies size,
 * thumbnail height and width, play time and local path, and leaves filename and name for the
 * setters.
 */
package com.solnoren.liivtalk.messenger.model.chatmessagedata;

import com.google.gson.annotations.SerializedName;
import com.solnoren.liivtalk.messenger.model.messenger.FileModel;

public class CustomFileData extends BaseMessageData {
    @SerializedName("filename")
    private String filename;

    /**
     * name and size carry no SerializedName, so Gson uses the field names themselves as JSON keys.
     */
    private String name;

    private long size;
    /**
     * Thumbnail dimensions are stored as float but set through int setters, so values set in code
     * are whole numbers even though JSON can supply fractions.
     */
    @SerializedName("thumb_width")
    private float thumbWidth;
    @SerializedName("thumb_height")
    private float thumbHeight;

    @SerializedName("play_time")
    private double playTime;

    @SerializedName("reqId")
    private String reqId;

    @SerializedName("localpath")
    private String localpath;

    /**
     * There is no no-argument constructor, and fileModel must be non-null; reqId is stored as
     * given.
     */
    public CustomFileData(FileModel fileModel, String reqId) {
        super();
        setSize(fileModel.getSize());
        setThumbHeight(fileModel.getHeight());
        setThumbWidth(fileModel.getWidth());
        setPlayTime(fileModel.getPlayTime());
        setLocalpath(fileModel.getFilePath());
        this.reqId = reqId;
    }

    public String getFilename() {
        return filename;
    }

    public String getLocalpath() {
        return localpath;
    }

    /**
     * Returns "" when name is unset, whereas getFilename returns null.
     */
    public String getName() {
        return name == null ? "" : name;
    }

    public String getReqId() {
        return reqId;
    }

    public long getSize() {
        return size;
    }

    public float getThumbHeight() {
        return thumbHeight;
    }

    public float getThumbWidth() {
        return thumbWidth;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public void setLocalpath(String localpath) {
        this.localpath = localpath;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlayTime(double playTime) {
        this.playTime = playTime;
    }

    public void setReqId(String reqId) {
        this.reqId = reqId;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setThumbHeight(int thumbHeight) {
        this.thumbHeight = thumbHeight;
    }

    /**
     * Gives the width and height the same value, which makes the thumbnail square.
     */
    public void setThumbSize(int thumbSize) {
        setThumbWidth(thumbSize);
        setThumbHeight(thumbSize);
    }

    public void setThumbWidth(int thumbWidth) {
        this.thumbWidth = thumbWidth;
    }
}
