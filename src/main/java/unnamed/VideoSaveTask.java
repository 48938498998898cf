package unnamed;

/** VideoFileDownloadTask (download a chat video and save it) under the name the chat menu uses. */
public abstract class VideoSaveTask extends VideoFileDownloadTask {

    public VideoSaveTask(ChatScreenContext host) {
        super(host);
    }
}
