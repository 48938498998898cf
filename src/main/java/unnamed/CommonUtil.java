/*
 * Static helpers, grouped by task: they normalise and format phone numbers, style text with spans,
 * check JSON and regex formats, resolve file path, MIME type and size from URIs, play notification
 * sounds, update launcher badges, wake the screen, check upload sizes, find bank account numbers
 * in free text, and post notifications. File lookup runs from getFileInfo into queryMediaFileInfo,
 * which falls back to queryDownloadsFileInfo when its query yields no row or throws. Sound
 * playback passes through playUriWithStream, which maps a name with getSoundUri and keeps one
 * static MediaPlayer that each call stops and replaces. findAccountNumber builds on loadJsonArray,
 * findBankSuffixIndex and isDigitString. Most literals come from const_ lookups, so matching
 * behaviour depends on the values held there.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.PowerManager;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.util.TypedValue;
import android.view.Window;
import android.webkit.MimeTypeMap;
import android.widget.RemoteViews;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.documentfile.provider.DocumentFile;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.base.application.CommonApplication;
import com.solnoren.liivtalk.base.util.caching.CachingUtil;
import com.solnoren.liivtalk.messenger.activity.NotificationLauncherActivity;
import com.solnoren.liivtalk.messenger.manager.SendbirdManager;
import com.solnoren.liivtalk.messenger.model.messenger.FileModel;
import com.solnoren.liivtalk.messenger.model.messenger.UserModel;
import com.stealien.const_;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Common Utility.
 */
public class CommonUtil {

    /**
     * Never returns null: a null input is treated as empty. The replaceAll call treats the const_
     * value as a regular expression and removes every match, so the result keeps only what the
     * pattern leaves behind. formatPhoneNumber, isMobileNumber and isSamePhoneNumber all call this
     * first.
     */
    public static String stripSeparators(String str) {
        if (str == null) str = "";
        String strNumber = str.replaceAll(const_.S1(2931), "");
        return strNumber;
    }

    public static String formatPhoneNumber(String number) {
        String str = stripSeparators(number);
        if (null == str)
            str = "";
        else if (null != str && str.length() >= 3) {
            // When the stripped number starts with this prefix, its first two characters are
            // dropped and a different constant prefix is put in front. The length and prefix
            // checks below then test the rewritten string.
            if (str.startsWith(const_.S1(2932))) {
                str = str.substring(2);
                str = const_.S1(2933) + str;
            }

            // Only 10- or 11-character strings that start with one of the five listed prefixes get
            // separators. Anything else, including strings shorter than three characters, is
            // returned stripped but otherwise unchanged.
            if ((str.length() == 10 || str.length() == 11)
                    && (str.startsWith(const_.S1(2934))
                    || str.startsWith(const_.S1(2935)) || str.startsWith(const_.S1(2936))
                    || str.startsWith(const_.S1(2937)) || str.startsWith(const_.S1(2938)))) {

                // A 10-character string is split 3-3-4, so "0123456789" becomes "012", "345" and
                // "6789" joined by the separator. An 11-character string is split 3-4-4.
                if (str.length() == 10) {
                    str = str.substring(0, 3) + const_.S1(2939) + str.substring(3, 6)
                            + const_.S1(2939) + str.substring(6);
                } else {
                    if (str.length() > 8)
                        str = str.substring(0, 3) + const_.S1(2939) + str.substring(3, 7)
                                + const_.S1(2939) + str.substring(7);
                    else
                        return str;
                }
            }
        }
        return str;
    }

    public static void copyToClipboard(Context context, String contents) {
        // The service object is cast to ClipboardManager. The same text is used as both the clip
        // label and the clip content.
        ClipboardManager cm = (ClipboardManager) context.getSystemService(const_.S1(2940));
        cm.setPrimaryClip(ClipData.newPlainText(contents, contents));
    }

    /**
     * Normalises the number the same way formatPhoneNumber does. It is true only when the result
     * is 10 or 11 characters long and starts with one of the five constant prefixes. Empty or null
     * input returns false at once.
     */
    public static boolean isMobileNumber(String number) {
        if (TextUtils.isEmpty(number)) return false;
        String str = stripSeparators(number);
        if (null != str && str.length() >= 3) {
            if (str.startsWith(const_.S1(2941))) {
                str = str.substring(2);
                str = const_.S1(2942) + str;
            }

            if (str.length() == 10 || str.length() == 11) {
                if (str.startsWith(const_.S1(2943)) || str.startsWith(const_.S1(2944))
                        || str.startsWith(const_.S1(2945)) || str.startsWith(const_.S1(2946))
                        || str.startsWith(const_.S1(2947))) {
                    return true;
                }
            }
        }
        return false;
    }

    public static int dpToPx(Context context, float dp) {
        // applyDimension scales by the display density, and the cast truncates the result. For
        // example, 10 dp at density 2.625 gives 26.25, which becomes 26.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Builds a hex-like string from a SHA-1 digest of the device serial followed by the secure
     * settings value. Each of the 20 digest bytes is formatted separately with the const_ pattern.
     * Returns null if hashing or UTF-8 encoding throws.
     */
    public static String getDeviceHash(Context context) {
        String serialNumber = Build.SERIAL;
        String androidId = Settings.Secure.getString(context.getContentResolver(), const_.S1(2948));

        if( serialNumber == null ) serialNumber = "";
        // A null value, or one equal to the const_ value, is replaced by an empty string, so only
        // the serial contributes to the hash in those cases.
        if( const_.S1(2949).equals(androidId) || androidId == null ) androidId = "";

        String uniqueId = serialNumber + androidId;

        byte[] bytes;
        try {
            bytes = MessageDigest.getInstance("SHA-1").digest(uniqueId.getBytes("UTF-8"));
        } catch (Exception e) {
            DebugLog.logException(e);
            return null;
        }

        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format(const_.S1(2950), b));
        }
        return sb.toString();
    }

    /**
     * Uses Gson's parser. It is true only when the root element is a JSON object, so arrays and
     * primitives give false. Any parse exception also yields false instead of propagating.
     */
    public static boolean isValidJsonObject(String jsonString)
    {
        boolean valid = false;
        try {
            JsonParser parser = new JsonParser();
            JsonElement jsonElement = parser.parse(jsonString);
            valid = jsonElement.isJsonObject();
        } catch (Exception e) {
            valid = false;
        }

        return valid;
    }

    /**
     * The span covers the whole text. SPAN_EXCLUSIVE_EXCLUSIVE means text inserted later at either
     * edge is not underlined.
     */
    public static SpannableStringBuilder underlineText(String text)
    {
        final SpannableStringBuilder str = new SpannableStringBuilder(text);
        str.setSpan(new UnderlineSpan(), 0, text.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return str;
    }

    public static SpannableStringBuilder colorText(String text, int color)
    {
        final SpannableStringBuilder str = new SpannableStringBuilder(text);
        str.setSpan(new android.text.style.ForegroundColorSpan(color), 0, text.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return str;
    }

    /**
     * Applies both an underline span and a colour span over the whole text range, so either style
     * can be removed on its own later.
     */
    public static SpannableStringBuilder underlineColorText(String text, int color)
    {
        final SpannableStringBuilder str = new SpannableStringBuilder(text);
        str.setSpan(new android.text.style.UnderlineSpan(), 0, text.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        str.setSpan(new android.text.style.ForegroundColorSpan(color), 0, text.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return str;
    }

    /**
     * The pattern is compiled on every call. matches() requires the whole text to fit the pattern,
     * not just a part of it.
     */
    public static boolean isMatchingPattern(String text)
    {
        Pattern p = Pattern.compile(const_.S1(2951));
        Matcher m = p.matcher(text);
        return  m.matches();
    }

    /**
     * Returns the top edge of the window's visible display frame, taken from the decor view.
     * Everything above that line is covered by system UI.
     */
    public static int getVisibleFrameTop(Window window)
    {
        Rect r = new Rect();
        window.getDecorView().getWindowVisibleDisplayFrame(r);

        int contentViewTop =
                window.findViewById(Window.ID_ANDROID_CONTENT).getTop();
        return r.top;
    }

    /**
     * Shows a fixed const_ message for the short toast duration.
     */
    public static void showToast(Context context)
    {
        Toast.makeText(context, const_.S1(2952),
                Toast.LENGTH_SHORT).show();
    }

    //FILE 지원 - mime 타입에서 확장자 체크
    public static String getFileExtension(@NonNull Context context, @NonNull Uri uri) {
        // The scheme is compared with a const_ value. On a match the extension comes from the
        // resolver's MIME type; otherwise it is read from the path's file URL. The URI must have a
        // scheme, because getScheme() is dereferenced directly.
        String extension = "";
        if (uri.getScheme().equals(const_.S1(2953))) {
            final String mime = context.getContentResolver().getType(uri);
            extension = getExtensionFromMime(mime);
        } else {
            final String filePath = Uri.fromFile(new File(uri.getPath())).toString();
            extension = MimeTypeMap.getFileExtensionFromUrl(filePath);
        }

        return extension;
    }

    /**
     * MimeTypeMap returns null when it has no extension registered for the given type.
     */
    public static String getExtensionFromMime(@NonNull String mimeType) {
        return MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
    }

    /**
     * Resolves a content, document or file URI into a table of path, size and MIME entries, or
     * null when no branch applies. Document URIs are routed by authority: external-storage and
     * typed download IDs give direct paths, while other downloads and media documents are queried
     * through queryMediaFileInfo. The size stored in the table is cast to int.
     */
    @Deprecated
    @TargetApi(19)
    public static Hashtable<String,Object> getFileInfo(Context context, Uri contentUri) {
        final boolean isKitKatOrHigher = Build.VERSION.SDK_INT >= 19;
        final String KEY_FILE_MIME = const_.S1(2955);
        final String KEY_FILE_PATH = const_.S1(2957);
        final String KEY_FILE_SIZE = const_.S1(2956);
        final String MIME_FILE_UNKNOWN = const_.S1(2954);
        final Uri uri = contentUri;

        if (isKitKatOrHigher && DocumentsContract.isDocumentUri(context, uri)) {
            final DocumentFile documentFile = DocumentFile.fromSingleUri(context, uri);

            // The size comes from DocumentFile before the authority checks, so the direct-path
            // branches below report it. It stays 0 when fromSingleUri returns null.
            long originalSize = 0;
            if (documentFile != null) {
                originalSize = documentFile.length();
            }

            if (isExternalStorageDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                // A document ID is split into a type prefix and a remainder. The remainder,
                // split[1], is joined to the external storage root to form the path.
                final String[] split = docId.split(const_.S1(2958));
                final String type = split[0];

                if (const_.S1(2959).equalsIgnoreCase(type)) {
                    Hashtable<String,Object> info = new Hashtable<String,Object>();
                    info.put(KEY_FILE_PATH, Environment.getExternalStorageDirectory() + const_.S1(2960) + split[1]);
                    info.put(KEY_FILE_SIZE, (int)originalSize);
                    info.put(KEY_FILE_MIME, MIME_FILE_UNKNOWN);
                    return info;
                }
                else if (const_.S1(2961).equalsIgnoreCase(type)) {
                    Hashtable<String,Object> info = new Hashtable<String,Object>();
                    info.put(KEY_FILE_PATH, Environment.getExternalStorageDirectory() + const_.S1(2962) + split[1]);
                    info.put(KEY_FILE_SIZE, (int)originalSize);
                    info.put(KEY_FILE_MIME, MIME_FILE_UNKNOWN);
                    return info;
                }
            }
            else if (isDownloadsDocument(uri)) {
                final String id = DocumentsContract.getDocumentId(uri);
                String[] split = id.split(const_.S1(2958));
                final String type = split[0];

                // When the type matches, the remainder of the download ID is already a usable path
                // and is returned as is, without a query.
                if (const_.S1(2963).equalsIgnoreCase(type)) {
                    Hashtable<String,Object> info = new Hashtable<String,Object>();
                    info.put(KEY_FILE_PATH, split[1]);
                    info.put(KEY_FILE_SIZE, (int)originalSize);
                    info.put(KEY_FILE_MIME, MIME_FILE_UNKNOWN);
                    return info;
                }

                // the document id may have no type prefix
                final String idNum;
                // An ID without a separator is used whole as the numeric row ID. Long.parseLong
                // throws on a non-numeric value, and that exception is not caught in this method.
                if (split.length >= 2) {
                    idNum = split[1];
                } else {
                    idNum = id;
                }

                final Uri contentUriP = ContentUris.withAppendedId(
                        Uri.parse(const_.S1(2964)), Long.parseLong(idNum));
                return queryMediaFileInfo(context, contentUriP, null, null, uri);
            }
            else if (isMediaDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(const_.S1(2958));
                final String type = split[0];

                Uri contentUriP = null;
                // The type prefix chooses the images, video or audio collection. split[1] then
                // becomes the single argument of the const_ selection used in the query.
                if (const_.S1(2965).equals(type)) {
                    contentUriP = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if (const_.S1(2966).equals(type)) {
                    contentUriP = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if (const_.S1(2967).equals(type)) {
                    contentUriP = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }

                final String selection = const_.S1(2968);
                final String[] selectionArgs = new String[] {
                        split[1]
                };
                return queryMediaFileInfo(context, contentUriP, selection, selectionArgs, uri);
            }
        }
        else if (const_.S1(2969).equalsIgnoreCase(uri.getScheme())) {

            // copy the remote image into a local temp file
            if (isRemoteImageUri(uri)) {
                // First queries metadata for the remote image. The image is then decoded,
                // re-encoded as JPEG at quality 80 into a new temp file, and the path and size
                // entries are replaced with the temp file's values, so callers get a local copy.
                Hashtable<String,Object> info = queryMediaFileInfo(context, uri, null, null, uri);
                FileOutputStream out = null;
                InputStream in = null;
                BufferedOutputStream bos = null;
                try {
                    in = context.getContentResolver().openInputStream(uri);
                    Bitmap bitmap = BitmapFactory.decodeStream(in);
                    File file = File.createTempFile("sendbird", ".jpg");
                    out = new FileOutputStream(file);
                    bos = new BufferedOutputStream(out);

                    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos);
                    info.put(KEY_FILE_PATH, file.getAbsolutePath());
                    info.put(KEY_FILE_SIZE, (int)file.length());
                } catch (Exception exceiption) {
                    DebugLog.logException(exceiption);
                } finally {
                    // Each stream is closed separately and its close failure is ignored, so a
                    // failure on one close does not stop the others. Closing bos also flushes the
                    // buffered JPEG bytes into out.
                    if (in != null) {
                        try {
                            in.close();
                        } catch (Exception e) {
                            // ignore
                        }
                    }
                    if (bos != null) {
                        try {
                            bos.close();
                        } catch (Exception e) {
                            // ignore
                        }
                    }
                    if (out != null) {
                        try {
                            out.close();
                        } catch (Exception e) {
                            // ignore
                        }
                    }
                }

                return info;
            }

            // URIs with this scheme but another authority are resolved by querying the resolver
            // directly.
            return queryMediaFileInfo(context, uri, null, null, uri);
        }
        else if (const_.S1(2970).equalsIgnoreCase(uri.getScheme())) {
            // Reads the path straight from the URI. File.length() gives 0 for a missing file, so
            // the size is 0 in that case.
            Hashtable<String,Object> info = new Hashtable<String,Object>();
            info.put(KEY_FILE_PATH, uri.getPath());
            info.put(KEY_FILE_SIZE, (int)new File((String)info.get(KEY_FILE_PATH)).length());
            info.put(KEY_FILE_MIME, MIME_FILE_UNKNOWN);
            return info;
        }

        return null;
    }

    /**
     * Fallback lookup that queries every column of the URI and keeps only the display name and
     * size. It assumes the file sits in the public Downloads directory under that name. The
     * selection arguments are accepted but not passed to the query. Returns null when the resolver
     * returns no cursor or no row.
     */
    private static Hashtable<String,Object> queryDownloadsFileInfo(Context context, Uri uri,
                                                                   String selection, String[] selectionArgs) {
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null, null);
        if (cursor == null) {
            return null;
        }

        Hashtable<String,Object> info = null;

        try {
            // query the display name and place it in the downloads folder
            if (cursor.moveToFirst()) {
                final int column_idx = cursor.getColumnIndex(MediaStore.Files.FileColumns.DISPLAY_NAME);
                // MIME is always the generic octet-stream type here, because this query reads no
                // MIME column.
                String mime = "application/octet-stream";
                String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath() + "/" + cursor.getString(column_idx);

                // Unlike queryMediaFileInfo, which stores an int, this path stores the size as a
                // String, and as "Unknown" when the column is null. Readers of the "size" entry
                // must therefore handle both types.
                String size = "Unknown";
                final int column_size_idx = cursor.getColumnIndex(MediaStore.Files.FileColumns.SIZE);
                if (!cursor.isNull(column_size_idx)) {
                    size = cursor.getString(column_size_idx);
                }

                info = new Hashtable<String, Object>();
                info.put("path", (path == null ? "" : path));
                info.put("mime", mime);
                info.put("size", size);
            }
        } finally {
            cursor.close();
        }

        return info;
    }

    /**
     * Reads path, MIME type and size from the first matching row. A null path becomes "" and a
     * null MIME becomes octet-stream. If the query gives no row or throws, the method falls back
     * to queryDownloadsFileInfo using retUri, which callers set to the original URI rather than
     * the rewritten query URI.
     */
    private static Hashtable<String,Object> queryMediaFileInfo(Context context, Uri uri,
                                                               String selection, String[] selectionArgs, Uri retUri) {
        final String DATAS_FILESIZE = const_.S1(2971);
        final String DATAS_MIME = const_.S1(2972);
        final String DATA_COLUMN_NAME = const_.S1(2973);

        Cursor cursor = null;
        final String column = DATA_COLUMN_NAME;
        final String[] projection = {
                column,
                DATAS_MIME,
                DATAS_FILESIZE
        };

        try {
            cursor = context.getContentResolver().query(
                    uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                // getColumnIndexOrThrow throws if the provider lacks a column. That exception is
                // logged and then leads to the downloads fallback.
                final int column_idx = cursor.getColumnIndexOrThrow(DATA_COLUMN_NAME);
                final int column_mime_idx = cursor.getColumnIndexOrThrow(DATAS_MIME);
                final int column_size_idx = cursor.getColumnIndexOrThrow(DATAS_FILESIZE);

                final String path = cursor.getString(column_idx);
                final String mime = cursor.getString(column_mime_idx);
                final int size = cursor.getInt(column_size_idx);

                Hashtable<String, Object> info = new Hashtable<String, Object>();
                info.put("path", (path == null ? "" : path));
                info.put("mime", (mime == null ? "application/octet-stream" : mime));
                info.put("size", size);

                return info;
            }
        } catch (Exception e) {
            DebugLog.logException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        // If the normal flows were failed, query download filename
        return queryDownloadsFileInfo(context, retUri, selection, selectionArgs);
    }

    /**
     * Returns the single projected column from the first row. The value can be null if the column
     * is null. Returns "" when there is no row or the query throws.
     */
    public static String getDataPath(Context context, Uri uri,
                                                               String selection, String[] selectionArgs) {

        final String DATA_COLUMN_NAME = const_.S1(2974);

        Cursor cursor = null;
        final String column = DATA_COLUMN_NAME;
        final String[] projection = {
                column
        };

        try {
            cursor = context.getContentResolver().query(
                    uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                final int column_idx = cursor.getColumnIndexOrThrow(DATA_COLUMN_NAME);
                final String path = cursor.getString(column_idx);

                String msg = "getUriPath ( " + path + " )";
                return path;
            }
        } catch (Exception e) {
            DebugLog.logException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return "";
    }



    /**
     * Each of these authority checks compares the constant against the URI authority, so a null
     * authority simply gives false.
     */
    private static boolean isExternalStorageDocument(Uri uri) {
        return const_.S1(2975).equals(uri.getAuthority());
    }

    private static boolean isDownloadsDocument(Uri uri) {
        return const_.S1(2976).equals(uri.getAuthority());
    }

    private static boolean isMediaDocument(Uri uri) {
        return const_.S1(2977).equals(uri.getAuthority());
    }

    private static boolean isRemoteImageUri(Uri uri) {
        return const_.S1(2978).equals(uri.getAuthority());
    }

    /**
     * Both sides are stripped of separators first, so two numbers that differ only in separators
     * compare equal. Null and "" are also equal, since stripSeparators maps null to "".
     */
    public static boolean isSamePhoneNumber(String number1, String number2){
        number1 = stripSeparators(number1);
        number2 = stripSeparators(number2);
        return TextUtils.equals(number1, number2);
    }

    /**
     * Empty or null input gives an empty list. The const_ value is used as a split regex, and
     * String.split drops trailing empty pieces.
     */
    public static List<String> splitToList(String line){
        List<String> result = new ArrayList<String>();

        if(TextUtils.isEmpty(line)) return result;

        String[] split = line.split(const_.S1(2979));

        for(String v : split){
            result.add(v);
        }

        return result;
    }

    public static boolean isValidFormat(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }

        return str.matches(const_.S1(2980));
    }

    /**
     * replace removes every literal occurrence of the const_ text, without treating it as a regex.
     * The remainder must then fully match the second pattern.
     */
    public static boolean isValidFormatStripped(String str) {
        if (TextUtils.isEmpty(str))
            return false;

        String stripped = str.replace(const_.S1(2981), "");
        return stripped.matches(const_.S1(2982));
    }

    /**
     * Shows a confirm dialog with a fixed const_ message through the given controller.
     */
    public static void applyTheme(DialogController dialogController) {
        dialogController.showConfirmMessage(const_.S1(2983));
    }


    public static void playNotificationSound(Context context)
    {
        // Uses the sound name stored in preferences. It passes -1 as the stream, so the player
        // keeps its default audio stream.
        playSound(context, MessengerPrefs.getInstance().getNotificationSoundName(context));
    }

    public static void playNotificationSoundWithStream(Context context, int stream)
    {
        playUriWithStream(context, MessengerPrefs.getInstance().getNotificationSoundName(context), stream);
    }
    /**
     * Plays the system default notification ringtone on the calling thread, without the shared
     * MediaPlayer.
     */
    public static void playRingtone(Context context){
        Ringtone r = RingtoneManager.getRingtone(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        r.play();
    }
    public static void playSound(Context context, String soundName)
    {
        playUriWithStream(context, soundName, -1);
    }

    /**
     * The single player shared by every playUriWithStream call. Each new call stops and releases
     * the previous instance before replacing it, so only the most recent sound keeps playing.
     */
    static MediaPlayer player;

    /**
     * Returns at once. Playback is prepared and started on a new thread, so the blocking prepare()
     * call never runs on the caller's thread. A streamType of -1 means no stream type is set. Any
     * failure is printed and otherwise ignored.
     */
    public static void playUriWithStream(final Context context, final String soundName, final int streamType)
    {


        // 새 쓰레드에서 실행

        new Thread( new Runnable()
        {
            public void run()
            {
                // Mediaplayer 가 null 이 아닌 경우
                if ( player != null )
                {
                    // 플레이어 소멸
                    player.stop();
                    // The old player is released before the field is reassigned. Without this, its
                    // native resources would stay held after the reference is overwritten.
                    player.release();
                }

                player = new MediaPlayer();
                if (streamType != -1) {
                    player.setAudioStreamType(streamType);
                }

                try
                {


                    // 음악 데이터 설정
                    Uri uri = getSoundUri(context, soundName);

                    // setDataSource must come before prepare(), and prepare() must finish before
                    // start(); MediaPlayer rejects calls made out of this order.
                    player.setDataSource(context, uri);

                    // 음악 재생 준비
                    player.prepare();

                    // 재생시키기 위한 볼륨 설정
                    player.setVolume(1.0f, 1.0f);

                    // 반복 재생 안 함
                    player.setLooping( false );

                    // 플레이 시작
                    player.start();



                }

                // 예외처리
                catch (Exception e)
                {
                    e.printStackTrace();
                }


            }
        }).start();


    }

    /**
     * Maps a sound name to a URI of a raw resource in this package, built as prefix + package name
     * + separator + resource id. Most names must match exactly, but four are checked with
     * contains, so any name containing one of those substrings is caught by that branch before the
     * later exact checks. Returns null when nothing matches. The name must not be null.
     */
    public static Uri getSoundUri(Context context, String soundName) {
        if ( soundName.equals(const_.S1(2984)))
        {
            return Uri.parse(const_.S1(2986) + context.getPackageName() + const_.S1(2985) + R.raw.default_20170618_130210_1);
        }
        else if ( soundName.equals(const_.S1(2987)))
        {
            return Uri.parse(const_.S1(2986) + context.getPackageName() + const_.S1(2985) + R.raw.m29);
        }
        else if ( soundName.equals(const_.S1(2988)))
        {
            return Uri.parse(const_.S1(2986) + context.getPackageName() + const_.S1(2985) + R.raw.m07);
        }
        else if ( soundName.equals(const_.S1(2989)))
        {
            return Uri.parse(const_.S1(2986) + context.getPackageName() + const_.S1(2985) + R.raw.m16);
        }
        else if ( soundName.equals(const_.S1(2990)))
        {
            return Uri.parse(const_.S1(2986) + context.getPackageName() + const_.S1(2985) + R.raw.m22);
        }
        else if ( soundName.equals(const_.S1(2991)))
        {
            return Uri.parse(const_.S1(2986) + context.getPackageName() + const_.S1(2985) + R.raw.m30);
        }
        else if ( soundName.equals(const_.S1(2992)))
        {
            return Uri.parse(const_.S1(2986) + context.getPackageName() + const_.S1(2985) + R.raw.m31);
        }
        else if ( soundName.equals(const_.S1(2993)))
        {
            return Uri.parse(const_.S1(2986) + context.getPackageName() + const_.S1(2985) + R.raw.m32);
        }
        else if ( soundName.contains(const_.S1(2994)))
        {
            return Uri.parse(const_.S1(2986) + context.getPackageName() + const_.S1(2985) + R.raw.m33);
        }
        else if ( soundName.contains(const_.S1(2995)))
        {
            return Uri.parse(const_.S1(2986) + context.getPackageName() + const_.S1(2985) + R.raw.m34);
        }
        else if ( soundName.contains(const_.S1(2996)))
        {
            return Uri.parse(const_.S1(2986) + context.getPackageName() + const_.S1(2985) + R.raw.m35);
        }
        else if ( soundName.contains(const_.S1(2997)))
        {
            return Uri.parse(const_.S1(2986) + context.getPackageName() + const_.S1(2985) + R.raw.m36);
        }
        else if ( soundName.equals(const_.S1(2998)))
        {
            return Uri.parse(const_.S1(2986) + context.getPackageName() + const_.S1(2985) + R.raw.m37);
        }
        else if ( soundName.equals(const_.S1(2999)))
        {
            return Uri.parse(const_.S1(2986) + context.getPackageName() + const_.S1(2985) + R.raw.m38);
        }
        else if ( soundName.equals(const_.S2(3000)))
        {
            return Uri.parse(const_.S1(2986) + context.getPackageName() + const_.S1(2985) + R.raw.m39);
        }
        return null;
    }


    /**
     * Reads the stored total and note badge counts and logs them. Only below Android O is the
     * total pushed to the launcher through ShortcutBadger. Synchronized on the class, like
     * clearBadgeCount, so badge updates and clears never interleave. Exceptions are logged, not
     * thrown.
     */
    public synchronized static void updateBadgeCount(Context context, boolean isNote) {
        try {
            final int totalBadgeCount = MessengerPrefs.getInstance().getPushBadgeSb(context);
            final int noteBadgeCount = MessengerPrefs.getInstance().getBadgeTotal(context, "note");
            if (!isNote) {
                int badgeSum = totalBadgeCount + noteBadgeCount;
            }

            DebugLog.logInfoTagged("EtcUtil", "badge count 적용 " + "total badge count" + " ( " + totalBadgeCount + " )");
            DebugLog.logInfoTagged("EtcUtil","badge count 적용 " + "note badge count ( " + noteBadgeCount + " )");

            if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                DebugLog.logInfoTagged("EtcUtil", "badge count 적용 " + "ShortcutBadger badge count noti" + " ( " + totalBadgeCount + " )");
                ShortcutBadger.applyCount(context, totalBadgeCount);
            }
        } catch (Exception e) {
            DebugLog.logException(e);
        }
    }

    public synchronized static void clearBadgeCount(Context context) {
        try {
            ShortcutBadger.removeCount(context);
        } catch (Exception e) {
            DebugLog.logException(e);
        }

    }

    /**
     * Returns null for a null bundle. Otherwise it wraps each key and value, in keySet order, in
     * const_ delimiters, so the output order follows the bundle's own iteration order.
     */
    public static String bundleToString(Bundle bundle) {
        if (bundle == null) {
            return null;
        }

        String string = const_.S2(3001);
        for (String key : bundle.keySet()) {
            string += const_.S2(3002) + key + const_.S2(3003) + bundle.get(key) + const_.S2(3004);
        }
        string += const_.S2(3005);
        return string;
    }

    //bytes to a size in units of 1024
    public static String formatFileSize(long size) {
        // The unit index is floor(log1024(size)). For example, 1536 bytes gives
        // log10(1536)/log10(1024) ≈ 1.06, so the index is 1 and the value is 1536/1024 = 1.5 in
        // the second unit. Sizes must stay below 1024^5 for the index to fall within the five
        // units. Zero and negative sizes return a fixed const_ text.
        if (size <= 0) return const_.S2(3006);

        final String[] digitalUnits = {const_.S2(3007), const_.S2(3008), const_.S2(3009), const_.S2(3010), const_.S2(3011)};
        int digitIndex = (int) (Math.log10(size) / Math.log10(1024));
        DecimalFormat df = new DecimalFormat(const_.S2(3012));


        return df.format(size / Math.pow(1024, digitIndex)) + const_.S2(3013) + digitalUnits[digitIndex];
    }

    public static void wakeScreen(Context context){
        PowerManager powerManager = (PowerManager) context.getSystemService(const_.S2(3014));
        boolean screenOn;
        // 기종에 따라서 조건을 나누어서 체크해야 합니다. for old devices
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT_WATCH) {
            screenOn = powerManager.isInteractive();
        }
        else{
            screenOn = powerManager.isScreenOn();
        }
        if (!screenOn) {
            // ACQUIRE_CAUSES_WAKEUP turns the screen on when the lock is taken, and
            // ON_AFTER_RELEASE keeps it on a little after release. The 2000 ms timeout releases
            // the lock automatically, so no explicit release is needed.
            PowerManager.WakeLock wl = powerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE, const_.S2(3015));
            wl.acquire(2000);
            // A partial lock keeps the CPU awake for the same 2 seconds. It also releases itself
            // through its timeout.
            PowerManager.WakeLock wl_cpu = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, const_.S2(3015));
            wl_cpu.acquire(2000);
        }
    }

    /**
     * Returns false as soon as any existing file is larger than the upload limit. Paths that do
     * not exist are skipped. It is true only if at least one file exists and none exceeds the
     * limit, so an empty list, or a list of only missing paths, gives false.
     */
    public static boolean isFilesWithinLimit(List<String> filePaths){

        File file;
        boolean anyExists = false;
        final long uploadLimit = SendbirdManager.getInstance().getUploadLimit();

        for (String filePath : filePaths) {
            file = new File(filePath);
            if (!file.exists()) {
                DebugLog.logDebugTagged(const_.S2(3016), const_.S2(3018));
                continue;
            }

            if (file.length() > uploadLimit) {
                DebugLog.logDebugTagged(const_.S2(3016), const_.S2(3017));
                return false;
            }

            anyExists = true;

        }
        return anyExists;
    }

    /**
     * Returns false for null or for a size strictly above the upload limit. A size equal to the
     * limit passes.
     */
    public static boolean isFileWithinLimit(FileModel file) {
        if (file == null) {
            DebugLog.logDebugTagged(const_.S2(3019), const_.S2(3021));
            return false;
        }

        final long uploadLimit = SendbirdManager.getInstance().getUploadLimit();

        if (file.getSize() > uploadLimit) {
            DebugLog.logDebugTagged(const_.S2(3019), const_.S2(3020));
            return false;
        }

        return true;
    }

    /**
     * Loads cached bytes for fileName and parses them as a JSON array. Returns null when there are
     * no bytes or when parsing throws.
     */
    public static JSONArray loadJsonArray(Context context, String fileName)
    {
        JSONArray list = null;
        try {
            byte[] data = CachingUtil.LoadBinaryResource(context, fileName);
            if(data != null) {
                String szData = new String(data);
                list = new JSONArray(szData);
            }
        }catch (Exception e){
            return null;
        }


        return list;
    }



    /**
     * Scans checkString for a bank name from the cached bank list, followed or preceded by an
     * account number. Returns a JSON object describing the first acceptable match, or null. Banks
     * are tried in list order. A bank is skipped when its name is absent, when a suffix word
     * follows it, or when no run of at least eight account characters is found. Any exception
     * inside the loop ends the search with null.
     */
    public static JSONObject findAccountNumber(Context context, String checkString, String BANK_LIST)
    {
        final String separator = const_.S2(3022);
        JSONArray arrayJson = CommonUtil.loadJsonArray(context, BANK_LIST);
        if (arrayJson == null) {
            return null;
        }

        try {
            if (arrayJson.length() == 0) {
                return null;
            }

            for ( int i = 0; i < arrayJson.length(); i++ ) {
                JSONObject bankObj = arrayJson.optJSONObject(i);
                String bankName = bankObj.optString("name");
                int pos = checkString.indexOf(bankName);
                if (pos < 0) {
                    continue;
                }

                int bankNameLength = bankName.length();
                // The name is extended with the bank word from resources when the text has it
                // directly after the name, and extended again when it appears after the separator.
                // The stored bankName and bankLength reflect the longest form found.
                if (checkString.indexOf(bankName + (context.getString(R.string.txt_bank))) >= 0){
                    bankName = bankName + (context.getString(R.string.txt_bank));
                }
                if (checkString.indexOf(bankName + separator + (context.getString(R.string.txt_bank))) >= 0){
                    bankName = bankName + separator + (context.getString(R.string.txt_bank));
                }

                // skip when a suffix word follows the bank name
                if (checkString.length() >= bankName.length() + pos + 10) {
                    String checkBank = checkString.substring(pos, bankName.length() + pos + 10);
                    if (findBankSuffixIndex(bankName, checkBank) >= 0) {
                        continue;
                    }
                }

                String bankCode = bankObj.optString("value");
                String account = "";
                int accPos = -1;
                // Collects the first run of characters, read one at a time, that pass
                // isDigitString. Hyphens are kept only after the run has started. Another
                // character resets a run shorter than 8 and ends a run of 8 or more. For example,
                // "12-345678 x" yields "12-345678", which is 9 characters and is accepted, because
                // hyphens count toward the length.
                for ( int k = 0; k < checkString.length(); k++ ) {
                    String str = checkString.substring(k, k+1);
                    if (CommonUtil.isDigitString(str)) {
                        if (accPos < 0) {
                            accPos = k;
                        }
                        account += str;
                    } else if (str.equals("-")) {
                        if (accPos >= 0) {
                            account += str;
                        }
                    } else {
                        if (account.length() < 8) {
                            accPos = -1;
                            account = "";
                            continue;
                        }
                        break;
                    }
                }

                if (account.length() < 8) {
                    continue;
                }

                // For a bank name containing this literal, an 11-character account starting with
                // "010" ends the whole search with null instead of trying the next bank.
                if (bankName.contains("우리") && account.length() == 11 && account.indexOf("010") == 0) {
                    return null;
                }

                // text between the bank name and the account number
                String between;
                // When the account comes before the bank name, the gap runs from the account's end
                // to the name. Otherwise it runs from the end of the unextended name to the
                // account start, and a gap containing any suffix word skips this bank.
                if (accPos < pos) {
                    between = checkString.substring(accPos + account.length(), pos).trim();
                } else {
                    between = checkString.substring(bankNameLength + pos, accPos).trim();
                    if (findBankSuffixIndex("", between) >= 0) {
                        continue;
                    }
                }

                // The match is accepted only when the trimmed text between name and account is at
                // most 10 characters long. bankLocation and bankLength are stored as strings.
                if (between.length() <= 10) {
                    JSONObject accountInfo = new JSONObject();
                    try {
                        accountInfo.put("accountNumber", account);
                        accountInfo.put("bankName", bankName);
                        accountInfo.put("bankCode", bankCode);
                        accountInfo.put("bankLocation", "" + pos);
                        accountInfo.put("bankLength", "" + bankName.length());
                    } catch (JSONException je) {
                    }

                    DebugLog.logDebugTagged("AccountCheck", "checkAccountNum:" + accountInfo.toString());
                    return accountInfo;
                }
            }
        } catch (Exception e) {
        }

        return null;
    }

    /**
     * Tries each of the eight suffixes, appended to bankName, in array order. Returns the position
     * of the first one that occurs in checkBank, or -1 if none does. The first suffix in array
     * order wins, not the earliest position in the text. findAccountNumber passes an empty
     * bankName to search for bare suffix words.
     */
    public static int findBankSuffixIndex(String bankName, String checkBank) {
        int idx = -1;
        String[] suffix = {
                const_.S2(3023),
                const_.S2(3024),
                const_.S2(3025),
                const_.S2(3026),
                const_.S2(3027),
                const_.S2(3028),
                const_.S2(3029),
                const_.S2(3030),
        };
        for (int k = 0; k < suffix.length; k++) {
            idx = checkBank.indexOf(bankName + suffix[k]);
            if (idx > -1 ) {
                break;
            }
        }

        return idx;
    }



    /**
     * Null gives false. Otherwise the whole string must match the const_ pattern.
     */
    public static boolean isDigitString(String checkString)
    {
        if (null == checkString)
            return false;
        else
            return checkString.matches(const_.S2(3031));
    }

    /**
     * Three names map to 13, 17 and 24. Any other non-null name falls back to 17.
     */
    public static float getTextSizeByName(String size) {
        if (size.equals(const_.S2(3032))) {
            return 13;
        }

        if (size.equals(const_.S2(3033))) {
            return 17;
        }

        if (size.equals(const_.S2(3034))) {
            return 24;
        }

        return 17;
    }

    /**
     * Returns 76 for every input size.
     */
    public static float getFixedHeight(float size)
    {
        if (size != 13) {
            int compare = size > 24 ? 1 : size == 24 ? 0 : -1;
        }

        return 76;
    }

    /**
     * The nickname replaces defName only when the user has a talk ID, has an empty
     * getPhoneNumberSha value, and has a non-empty nickname. If the chosen name is still empty, a
     * string resource is used instead. A null user returns defName unchanged.
     */
    public static String getDisplayName(Context context, UserModel user, String defName){
        if(user == null) return defName;

        String name = defName;

        if( !TextUtils.isEmpty(user.getTalkId()) && TextUtils.isEmpty(user.getPhoneNumberSha()) && !TextUtils.isEmpty(user.getNickName())){
            name = user.getNickName();
        }
        if (TextUtils.isEmpty(name)) {
            name = context.getString(R.string.msg_friend_list_setting_no_name);
        }
        return name;
    }

    public static String normalizeUrl(String url){
        if( TextUtils.isEmpty(url) ) return url;

        Uri uri = Uri.parse(url);

        Timber.d(const_.S2(3035) + uri.getScheme() + const_.S2(3036) + uri.getHost() + const_.S2(3036) + uri.getPath());

        // URLs without a scheme are rebuilt with a constant scheme, keeping the parsed host as
        // authority and the path as the encoded path. URLs that already have a scheme are returned
        // unchanged.
        if( TextUtils.isEmpty(uri.getScheme()) ) {
            Uri.Builder builder = new Uri.Builder();

            builder.scheme(const_.S2(3037))
                    .authority(uri.getHost())
                    .encodedPath(uri.getPath());

            Timber.d(const_.S2(3035) + builder.build().toString());
            url = builder.build().toString();
        }

        return url;
    }

    public static void showNotification(Context context,String title, String message, String type, String pageUrl, boolean showCustomView) {
        Intent intent = new Intent(CommonApplication.getAppContext(), NotificationLauncherActivity.class);
        if ( !TextUtils.isEmpty(type) ) {
            intent.putExtra(NotificationLauncherActivity.targetPageKey, type);
        }

        if ( !TextUtils.isEmpty(pageUrl) ) {
            intent.putExtra(const_.S2(3038), pageUrl);
        }

        // Request code 99 combined with FLAG_UPDATE_CURRENT means each call reuses one
        // PendingIntent and overwrites its extras, so an earlier notification opens the latest
        // type and URL.
        PendingIntent pendingIntent = PendingIntent.getActivity(
                CommonApplication.getAppContext(),
                99,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder notiBuilder = NotificationHelper.buildNotification(CommonApplication.getAppContext(), title, message
        );
        notiBuilder.setPriority(NotificationCompat.PRIORITY_MAX);

        // The custom layout replaces the standard content with title and message set on the
        // layout's two text views.
        if(showCustomView) {
            RemoteViews contentView = new RemoteViews(context.getPackageName(), R.layout.custom_notify);
            contentView.setTextViewText(R.id.notifyTitle, title);
            contentView.setTextViewText(R.id.notifyContent, message);
            notiBuilder.setContent(contentView);
        }
        notiBuilder.setContentIntent(pendingIntent);
        notiBuilder.setDefaults(NotificationCompat.DEFAULT_ALL);
        notiBuilder.setAutoCancel(true);

        NotificationManager mNotificationManager =
                (NotificationManager) CommonApplication.getAppContext().getSystemService(const_.S2(3039));

        // From Android O, the alert is handed to NotificationHelper.playAlert and DEFAULT_ALL
        // stays on the builder. Below O, vibration and sound come from preferences, and
        // setDefaults(0) replaces DEFAULT_ALL so that only those explicit settings apply.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationHelper.playAlert(CommonApplication.getAppContext());
        }
        else{
            // In the vibration pattern, the first value is the delay before vibrating and the rest
            // alternate on and off: wait 1 s, vibrate 1 s, pause 1 s, vibrate 1 s, pause 1 s.
            if(MessengerPrefs.getInstance().isVibrateEnabled(CommonApplication.getAppContext())) notiBuilder.setVibrate(new long[]{1000,1000,1000,1000,1000});
            if(MessengerPrefs.getInstance().isSoundEnabled(CommonApplication.getAppContext())) notiBuilder.setSound(CommonUtil.getSoundUri(CommonApplication.getAppContext(), MessengerPrefs.getInstance().getNotificationSoundName(CommonApplication.getAppContext())));
            notiBuilder.setDefaults(0);
        }
        // Fixed ID 99, so each new notification replaces the one shown before.
        mNotificationManager.notify(99, notiBuilder.build());
    }



}
