/*
 * Describes one file for chat lists and carries message metadata such as channel, sender, MIME
 * type, size, dimensions and play time. It can be built from a local path, a File, or a download
 * URL with thumbnails, and every constructor goes through the no-argument one. String getters
 * return a default instead of null. Equality uses the sequence number, and ordering uses the file
 * name. The File object is transient, so it is rebuilt from the path after deserialization.
 */
package com.solnoren.liivtalk.messenger.model.messenger;

import com.sendbird.android.FileMessage;

import java.io.File;
import java.io.Serializable;
import java.util.List;

/**
 * 파일 데이터 모델
 **/
public class FileModel extends ItemModel implements Comparable<FileModel>, Serializable {

    private String downloadUrl;
    private int isImage;
    private int seq;

    /**
     * 파일 이름
     */
    private String fileName;
    /**
     * 파일 사이즈
     */
    private long size;
    /**
     * 파일 경로
     */
    private String filePath;
    /**
     * 파일
     */
    private transient File file;

    /**
     * Two models are equal when their seq values match, regardless of name or path; a
     * non-FileModel object never compares equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof FileModel) {
            FileModel file = (FileModel) o;
            return (file.getSeq() == seq);
        }
        return false;
    }

    /**
     * 생성자
     */
    public FileModel() {
        // Sets the inherited item content type to 3 for every instance.
        setItemContentType(3);
    }

    /**
     * Reads name, path and length from the file system at construction; length is 0 for a missing
     * file.
     */
    public FileModel(String filePath) {
        this();
        file = new File(filePath);
        this.fileName = file.getName();
        this.filePath = file.getPath();
        this.size = file.length();
    }

    public FileModel(String downloadUrl, List<FileMessage.Thumbnail> thumbnails, int isImage) {
        this();
        this.downloadUrl = downloadUrl;
        // Only the first thumbnail's URL is kept; a null or empty list leaves it unset, which
        // getThumnailImage reports as "".
        if(thumbnails != null && thumbnails.size() >0) {
            this.thumnailImage = thumbnails.get(0).getUrl();
        }
        this.isImage = isImage;
    }

    /**
     * 생성자2
     */
    public FileModel(File file) {
        this();
        this.fileName = file.getName();
        this.filePath = file.getPath();
        this.file = file;
        this.size = file.length();
    }

    public long getCreateAt() {
        return createAt;
    }

    public void setCreateAt(long createAt) {
        this.createAt = createAt;
    }

    public String getCustumType() {
        return custumType;
    }

    public void setCustumType(String custumType) {
        this.custumType = custumType;
    }

    public String getChannelUlr() {
        return channelUlr;
    }

    public void setChannelUlr(String channelUlr) {
        this.channelUlr = channelUlr;
    }

    public String getUserId() {
        return (userId == null) ? "" : userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * 파일 타입 정보 처리
     */
    public void setMime(final String mime) {
        this.mime = mime;
    }

    public String getMime() {
        // Defaults to "image/jpeg" when no MIME type was set.
        return (mime == null) ? "image/jpeg" : mime;
    }

    public void setExtension(final String extension) {
        this.extension = extension;
    }

    public String getExtension() {
        return (extension == null) ? "" : extension;
    }

    public void setHeight(final int height) {
        this.height = height;
    }

    public int getHeight() {
        return height;
    }

    public void setWidth(final int width) {
        this.width = width;
    }
    public int getWidth() {
        return width;
    }

    public void setPlayTime(final long duration) {
        // Converts milliseconds to seconds, so 1500 becomes 1.5f.
        this.playTime = (float)duration / 1000;
    }

    public float getPlayTime() {
        return playTime;
    }

    private long createAt;
    private String channelUlr;
    private String custumType;
    private String userId;
    private String mime;
    private String thumnailImage;
    private String extension;
    private String expiredAt;
    /**
     * The getter and setter pass the same array reference through without copying.
     */
    private byte[] fileMessageByte;
    private int width;
    private int height;
    private float playTime;

    public void setExpiredAt(String expiredAt) {
        this.expiredAt = expiredAt;
    }

    public String getExpiredAt() {
        return (expiredAt == null) ? "" : expiredAt;
    }

    public String getThumnailImage() {
        return (thumnailImage == null) ? "" : thumnailImage;
    }

    public void setThumnailImage(String thumnailImage) {
        this.thumnailImage = thumnailImage;
    }

    /**
     * 파일 이름 반환
     */
    public String getFileName() {
        return (fileName == null) ? "" : fileName;
    }

    public String getDownloadUrl() {
        return (downloadUrl == null) ? "" : downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public int getIsImage() {
        return isImage;
    }

    public void setIsImage(int isImage) {
        this.isImage = isImage;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    /**
     * 파일 사이즈 반환
     */
    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    /**
     * 파일 패스 반환
     */
    public String getFilePath() {
        return (filePath == null) ? "" : filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    /**
     * 파일 반환
     */
    public File getFile() {
        // Falls back to a new File built from filePath, which is needed once the transient field
        // is lost in serialization; filePath must then be non-null.
        return (file == null) ? new File(filePath) : file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public byte[] getFileMessageByte() {
        return fileMessageByte;
    }

    public void setFileMessageByte(byte[] fileMessageByte) {
        this.fileMessageByte = fileMessageByte;
    }

    /**
     * 파일 이름 비교
     */
    public int compareTo(FileModel compare) {
        // Orders by file name using String.compareTo. A null name on this side throws
        // IllegalArgumentException, while a null name on the other side compares as "".
        if (fileName == null) {
            throw new IllegalArgumentException();
        }
        return fileName.compareTo(compare.getFileName());
    }

}
