/*
 * Gathers app-wide values and helpers in one place: image size and buffer limits, the app,
 * download and temp paths, stored token and credential lookups, two timestamps and four localized
 * labels. Most of it lives in mutable static fields shared across the whole process, so getters
 * return null until the matching setup has run. loadStrings fills the labels and the timestamps,
 * refreshTimestamps or the update methods set the timestamps, and rootPath must be assigned before
 * getAppDirectory builds on it.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.base.application.CommonApplication;
import com.stealien.const_;

import java.io.File;

public class AppPaths {
    public static final int MODE_DEFAULT = 1;
    /**
     * Computed once when the class is first loaded, from the application instance.
     * CommonApplication must therefore already exist by then.
     */
    public static final String APP_DATA_PREFIX = CommonApplication.getInstance().getApplicationContext().getPackageName() + const_.S1(1454);

    private static final String FILE_EXTENSION = ".liivtt";
    public static final String TEMP_FILE_EXTENSION = ".templiivtt";

    public static final int MAX_IMAGE_WIDTH = 1280;
    public static final int MAX_IMAGE_HEIGHT = 1280;
    public static final int THUMBNAIL_SIZE = 320;

    public static final String PATH_SEPARATOR = "///";
    public static final int MIN_NAME_LENGTH = 20;
    public static final int MAX_NAME_LENGTH = 30;
    private static final int DEFAULT_SPACING = 10;

    public static final float RATIO_SMALL = 0.8f;
    public static final float RATIO_LARGE = 1.5f;

    public static final int BUFFER_SIZE = 1024 * 16;

    /**
     * 입력값에 여유분을 더한 표시 개수를 반환하되 최대 30을 넘지 않는다.
     */
    public static final int clampLineCount(int outputSize) {
        // Worked examples: an input of 12 gives min(30, 22) = 22, and an input of 25 gives min(30,
        // 35) = 30, which is the cap.
        return Math.min(MAX_NAME_LENGTH, outputSize + DEFAULT_SPACING);
    }

    // The app's own files folder (SendRequestTask sends it with each request).
    public static String getAppPath(Context context) {
        return context.getFilesDir().getAbsolutePath();
    }

    public static String downloadDirectory;
    public static String tempDirectory;

    /**
     * getAppDirectory and getAppTempFilePath build their paths from this value, so it has to be
     * set before either is called.
     */
    public static String rootPath = null;
    /** SendbirdManager keeps the connected user as its current user while this is set. */
    public static boolean cacheCurrentUser = true;

    public static String getAppDirectory() {
        // Creates the folder and any missing parents on first use. It then returns the same path
        // with a trailing separator, so callers can append a file name directly.
        File file = new File(rootPath + File.separator +  const_.S1(1455));
        if (!file.exists()) {
            file.mkdirs();
        }

        return rootPath + File.separator +  const_.S1(1455) + File.separator;
    }

    private static String chatRoomTimestamp;
    private static String sessionTimestamp;

    public static boolean isTokenValid(Context context) {

        // Both this check and hasValidCredentials need at least 8 characters. getCredentials
        // returns an empty string whenever either of its two stored values is empty, so
        // hasValidCredentials is false in that case.
        return getToken(context).length() >= 8;
    }

    public static boolean hasValidCredentials(Context context) {

        return getCredentials(context).length() >= 8;
    }

    /**
     * Resolves to the public Downloads folder on shared external storage. Every download getter
     * below returns this same path, with or without a trailing separator.
     */
    public static String getDownloadDirectory() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
    }


    public static String getDownloadPath() {
        return getDownloadDirectory();
    }

    public static String getDownloadPathAlt() {
        return getDownloadDirectory();
    }

    public static String getDownloadDirectoryWithSeparator() {
        return getDownloadDirectory() + File.separator;
    }

    public static String getDownloadPathWithSeparator() {
        return getDownloadPath() + File.separator;
    }

    public static String getDownloadPathAltWithSeparator() {
        return getDownloadPathAlt() + File.separator;
    }



    public static String getAppTempFilePath() {
        // Goes through getAppDirectory, so it creates the app folder as a side effect before
        // appending a fixed file name.
        return getAppDirectory() +  const_.S1(1456);
    }

    public static String[] getStoragePermissions() {
        // Only the first entry depends on the API level: one string constant is used above Q (API
        // 29) and another on Q and below. The other two entries are fixed.
        return new String[] {
                (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q
                        ? const_.S1(1457)
                        : const_.S1(1458)),
                const_.S1(1459),
                const_.S1(1460),
        };
    }

    public static String getToken(Context context) {
        return PreferenceStore.getInstance(context)
                .getString( const_.S1(1461) );
    }


    /**
     * Returns the first stored value only when a second stored value is also non-empty. Otherwise
     * it returns an empty string rather than the partial value, so callers never see a
     * half-configured credential.
     */
    public static String getCredentials(Context context) {
        String value=PreferenceStore.getInstance(context)
                .getString(const_.S1(1462));

        String requiredValue=PreferenceStore.getInstance(context)
                .getString(const_.S1(1463));

        if(TextUtils.isEmpty(value) || TextUtils.isEmpty(requiredValue))
            return "";
        else
            return value;
    }

    /**
     * Both timestamps are System.currentTimeMillis rendered as a decimal string. Because they are
     * taken one after the other, the two values can differ by a millisecond or more.
     */
    public static void refreshTimestamps() {
        updateChatRoomTimestamp();
        updateSessionTimestamp();
    }

    public static String getChatRoomTimestamp() {
        return chatRoomTimestamp;
    }
    public static String getSessionTimestamp() { return sessionTimestamp; }

    public static void updateChatRoomTimestamp() {
        chatRoomTimestamp = String.valueOf(System.currentTimeMillis());
    }
    public static void updateSessionTimestamp() {
        sessionTimestamp = String.valueOf(System.currentTimeMillis());
    }

    private static String noMemberLabel;
    private static String privacyLabel;
    private static String alimNameLabel;
    private static String guestLabel;

    /**
     * Caches four labels from the given context's resources and then refreshes both timestamps.
     * Until this runs, the label getters below return null.
     */
    public static void loadStrings(Context context) {
        noMemberLabel = context.getString(R.string.chat_no_memebr);
        privacyLabel = context.getString(R.string.chat_privacy);
        alimNameLabel = context.getString(R.string.msg_alim_name);
        guestLabel = context.getString(R.string.chat_guest);
        refreshTimestamps();
    }

    public static String getNoMemberLabel() {
        return noMemberLabel;
    }

    public static String getPrivacyLabel() {
        return privacyLabel;
    }

    public static String getAlimNameLabel() {
        return alimNameLabel;
    }

    public static String getGuestLabel() {
        return guestLabel;
    }

    public static int maxRetries = 10;

    public static boolean isDownloading = false;

    public static boolean pushEnabled = true;
    public static boolean soundEnabled = true;
    public static boolean vibrateEnabled = false;
}
