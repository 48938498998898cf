// Stand-in for the Sendbird chat SDK's settings of a file message: a local file to upload or a file URL, its name
// and MIME type, data, custom type and the thumbnail sizes asked for.
package com.sendbird.android;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileMessageParams {
    File file;
    String fileUrl;
    String fileName;
    String mimeType;
    String data;
    String customType;
    final List<FileMessage.ThumbnailSize> thumbnailSizes = new ArrayList<>();

    public FileMessageParams() {
    }

    public FileMessageParams(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public FileMessageParams setFile(File file) {
        this.file = file;
        return this;
    }

    public FileMessageParams setFileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    public FileMessageParams setMimeType(String mimeType) {
        this.mimeType = mimeType;
        return this;
    }

    public FileMessageParams setData(String data) {
        this.data = data;
        return this;
    }

    public FileMessageParams setCustomType(String customType) {
        this.customType = customType;
        return this;
    }

    public FileMessageParams setThumbnailSizes(List<FileMessage.ThumbnailSize> sizes) {
        thumbnailSizes.clear();
        if (sizes != null) {
            thumbnailSizes.addAll(sizes);
        }
        return this;
    }
}
