package unnamed;

/** FileDownloadTask4 (download a chat video and save it) under the name the save menu uses. */
public abstract class VideoDownloadTask extends FileDownloadTask4 {

    public VideoDownloadTask(ChatScreenContext host) {
        super(host);
    }
}
