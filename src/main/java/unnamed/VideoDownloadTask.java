package unnamed;

/** VideoFileDownloadTask (download a chat video and save it) under the name the save menu uses. */
public abstract class VideoDownloadTask extends VideoFileDownloadTask {

    public VideoDownloadTask(ChatScreenContext host) {
        super(host);
    }
}
