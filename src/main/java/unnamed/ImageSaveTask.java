package unnamed;

/** ImageDownloadTask (download a chat picture and save it to the Pictures folder) under the chat menu's name. */
public abstract class ImageSaveTask extends ImageDownloadTask {

    public ImageSaveTask(ChatScreenContext host) {
        super(host);
    }
}
