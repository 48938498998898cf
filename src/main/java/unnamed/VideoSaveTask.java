package unnamed;

/** FileDownloadTask4 (download a chat video and save it) under the name the chat menu uses. */
public abstract class VideoSaveTask extends FileDownloadTask4 {

    public VideoSaveTask(ChatScreenContext host) {
        super(host);
    }
}
