/*
 * Runnable for one file download. On its own thread it posts an empty Bundle to the URL through
 * the shared CookieHttpClient and lets DownloadResponseHandler store the response. If the request
 * itself fails, the error is logged and passed to the listener together with the file name.
 */
package unnamed;

import android.os.Bundle;

import com.solnoren.liivtalk.base.activity.CommonActivity;

public class DownloadTask implements Runnable {
    final FileDownloader downloader;

    final String fileName;
    final String url;

    final FileDownloader.DownloadListener listener;
    final CommonActivity activity;

    DownloadTask(FileDownloader downloader, CommonActivity activity, String url, String fileName, FileDownloader.DownloadListener listener) {
        this.downloader = downloader;
        this.fileName = fileName;
        this.url = url;
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public void run() {
        CookieHttpClient client = CookieHttpClient.getInstance(activity);
        try {
            // DownloadResponseHandler reads fileName, listener and downloader back from this task,
            // so all of them are set in the constructor before run.
            client.postBundle(url, new Bundle(), new DownloadResponseHandler(this));
        }
        catch (Exception e) {
            LogHelper.logError(downloader.tag, StringDecoder.decodeBytesKeyK(459661658, 1671526521, -501485698, new byte[]{}, 58593634)
            , e);
            listener.onError(e, fileName);
        }
    }
}
