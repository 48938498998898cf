// Stand-in for the Sendbird chat SDK's application settings; the in-memory server sets the upload size limit.
package com.sendbird.android;

public class AppInfo {
    private final long uploadSizeLimit;

    AppInfo(long uploadSizeLimit) {
        this.uploadSizeLimit = uploadSizeLimit;
    }

    public long getUploadSizeLimit() {
        return uploadSizeLimit;
    }
}
