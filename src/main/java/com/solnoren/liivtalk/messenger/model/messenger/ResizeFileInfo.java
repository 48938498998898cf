/*
 * Mutable holder for one resized file: the resized File, its name and its pixel size, alongside
 * the FileModel that describes it and a Sendbird FileMessageParams. Nothing is computed here;
 * callers fill it through setters and read it back through getters.
 */
package com.solnoren.liivtalk.messenger.model.messenger;

import com.sendbird.android.FileMessageParams;

import java.io.File;

public class ResizeFileInfo {
    private File resizedFile;                   //리사이즈 된 파일
    private String resizedFileName;             //리사이즈 된 파일이름
    /**
     * Pixel dimensions of the resized image; both stay 0 until setWidth and setHeight are called.
     */
    private int width;
    private int height;

    private FileModel fileModel;
    private FileMessageParams fileMessageParams;

    public FileMessageParams getFileMessageParams() {
        return fileMessageParams;
    }

    public FileModel getFileModel() {
        return fileModel;
    }

    public int getHeight() {
        return height;
    }

    public File getResizedFile() {
        return resizedFile;
    }

    public String getResizedFileName() {
        return resizedFileName;
    }

    public int getWidth() {
        return width;
    }

    public void setFileMessageParams(FileMessageParams fileMessageParams) {
        this.fileMessageParams = fileMessageParams;
    }

    // 썸네일 이미지로 파일 이름을 사용
    public void setFileModel(FileModel fileModel) {
        this.fileModel = fileModel;
        // fileModel must be non-null because it is dereferenced at once, and the caller's own
        // object is changed, not a copy.
        this.fileModel.setThumnailImage( this.fileModel.getFileName() );
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setResizedFile(File resizedFile) {
        this.resizedFile = resizedFile;
    }

    public void setResizedFileName(String resizedFileName) {
        this.resizedFileName = resizedFileName;
    }
}
