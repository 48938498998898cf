package udk.android.reader.res;

/** Words the viewer shows: annotation type names and the progress text. */
public class Message {

    public static final String FILE_ATTACHMENT = "첨부 파일";
    public static final String STAMP = "스탬프";
    public static final String PROCESSING = "처리 중입니다.";
}
