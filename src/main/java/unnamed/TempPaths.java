package unnamed;

/** Where the chat's attach buttons let the camera write a picture: a fresh temporary image path (ImageLoader's). */
public class TempPaths {

    public static String getTempPath() {
        return ImageLoader.getTempImagePath();
    }
}
