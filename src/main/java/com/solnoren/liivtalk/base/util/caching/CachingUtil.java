package com.solnoren.liivtalk.base.util.caching;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import com.solnoren.liivtalk.base.application.CommonApplication;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;
import java.util.zip.CRC32;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The content cache of the page loader. The server's manifest lists every page id with its
 * fields (type, title, depends, version, login...); it is kept in m_rcMap and in MANIFEST_FILE.
 * A server answer is a JSON body that may carry a new "manifest", page "resources" (id to
 * content, stored as files with their manifest version), the page "data" (kept in m_mapContent
 * under JSON_DATA) and a page "content" that is shown once and not stored (TEMP_CONTENT).
 * Also parses the query strings of page requests.
 */
public class CachingUtil {

    public static final String STRING_TYPE = "type";
    public static final String STRING_TITLE = "title";
    public static final String STRING_DEPENDS = "depends";
    public static final String STRING_VERSION = "version";
    public static final String STRING_LOGIN = "login";
    public static final String STRING_LOGINFG = "loginfg";
    public static final String STRING_COMMIT = "commit";

    public static final String JSON_DATA = "json_data";
    public static final String TEMP_CONTENT = "temp_content";
    public static final String BACK_DATA = "back_data";
    public static final String MANIFEST_FILE = "manifest.json";
    public static final String MANIFEST_REQUEST = "RType=manifest";
    private static final String RESOURCE_PREFIX = "rc_";
    private static final String VERSION_SUFFIX = ".ver";

    /** Install result flags. */
    public static final int INSTALLED_DATA = 1;
    public static final int INSTALLED_MANIFEST = 2;
    public static final int INSTALLED_RESOURCES = 4;

    /** The id of the page being loaded. */
    public static String m_strID = "";
    /** The present answer: JSON_DATA, BACK_DATA, TEMP_CONTENT. */
    public static final HashMap<String, Object> m_mapContent = new HashMap<>();
    /** The manifest: page id to its fields. */
    public static final HashMap<String, JSONObject> m_rcMap = new HashMap<>();
    public static boolean m_bOuterContent;
    /** CRC32 of the installed manifest, sent with each request so the server knows it. */
    public static String m_manifestCRC = "0";
    /** The '#' part of the last request. */
    public static String mSharpID = "";

    private CachingUtil() {
    }

    private static java.io.File filesDir(Context context) {
        return context.getFilesDir();
    }

    public static String getFilesDirectoryName(Context context) {
        return filesDir(context).getAbsolutePath();
    }

    /** A field of the page's manifest entry; "" when the page or the field is unknown. */
    public static String GetManifestValue(String id, String key) {
        JSONObject entry = id == null ? null : m_rcMap.get(id);
        return entry == null ? "" : entry.optString(key, "");
    }

    /** Reads MANIFEST_FILE into m_rcMap; the application learns whether it is loaded. */
    public static void loadManifest(Context context) {
        byte[] data = readFile(new java.io.File(filesDir(context), MANIFEST_FILE));
        if (data == null) return;
        try {
            putManifest(new JSONObject(new String(data, StandardCharsets.UTF_8)));
            m_manifestCRC = crc(data);
            CommonApplication.getInstance().setManifestLoaded(!m_rcMap.isEmpty());
        } catch (JSONException e) {
            m_rcMap.clear();
        }
    }

    /** The request (and its data: the CRC of the manifest held) that asks the server for the manifest. */
    public static String[] requestManifest(Context context) {
        return new String[]{MANIFEST_REQUEST, m_manifestCRC};
    }

    private static void putManifest(JSONObject manifest) throws JSONException {
        m_rcMap.clear();
        for (Iterator<String> keys = manifest.keys(); keys.hasNext(); ) {
            String id = keys.next();
            m_rcMap.put(id, manifest.getJSONObject(id));
        }
    }

    /**
     * Installs the answer body held in data[offset, offset + length): a new manifest, resources
     * and the page data. Returns the INSTALLED_* flags of what it held, or -1 for a body that is
     * no JSON object.
     */
    public static int InstallContents(Context context, byte[] data, int offset, int length) {
        String text = new String(data, offset, length, StandardCharsets.UTF_8);
        int result = 0;
        try {
            JSONObject body = new JSONObject(text);
            JSONObject manifest = body.optJSONObject("manifest");
            if (manifest != null) {
                byte[] bytes = manifest.toString().getBytes(StandardCharsets.UTF_8);
                writeFile(new java.io.File(filesDir(context), MANIFEST_FILE), bytes);
                putManifest(manifest);
                m_manifestCRC = crc(bytes);
                CommonApplication.getInstance().setManifestLoaded(true);
                result |= INSTALLED_MANIFEST;
            }
            JSONObject resources = body.optJSONObject("resources");
            if (resources != null) {
                for (Iterator<String> keys = resources.keys(); keys.hasNext(); ) {
                    String id = keys.next();
                    writeFile(new java.io.File(filesDir(context), RESOURCE_PREFIX + id),
                            resources.getString(id).getBytes(StandardCharsets.UTF_8));
                    writeFile(new java.io.File(filesDir(context), RESOURCE_PREFIX + id + VERSION_SUFFIX),
                            GetManifestValue(id, STRING_VERSION).getBytes(StandardCharsets.UTF_8));
                }
                result |= INSTALLED_RESOURCES;
            }
            String content = body.optString("content", null);
            if (content != null) m_mapContent.put(TEMP_CONTENT, content.getBytes(StandardCharsets.UTF_8));
            Object pageData = body.opt("data");
            m_mapContent.put(JSON_DATA, pageData != null ? pageData.toString() : text);
            return result | INSTALLED_DATA;
        } catch (JSONException e) {
            return -1;
        }
    }

    /** The stored content of a resource, or null. */
    public static byte[] LoadBinaryResource(Context context, String id) {
        return readFile(new java.io.File(filesDir(context), RESOURCE_PREFIX + id));
    }

    /**
     * True when the stored resource of id has the version the manifest names; else id is added
     * to resourceList (the resources to fetch) and false is returned.
     */
    public static boolean CheckVersion(Context context, String id, Vector<String> resourceList) {
        byte[] version = readFile(new java.io.File(filesDir(context), RESOURCE_PREFIX + id + VERSION_SUFFIX));
        boolean current = version != null && LoadBinaryResource(context, id) != null
                && new String(version, StandardCharsets.UTF_8).equals(GetManifestValue(id, STRING_VERSION));
        if (!current && !resourceList.contains(id)) resourceList.add(id);
        return current;
    }

    private static java.io.File resolve(String path) {
        if (path.startsWith("file://")) path = path.substring("file://".length());
        while (path.startsWith("//")) path = path.substring(1);
        java.io.File file = new java.io.File(path);
        if (file.exists()) return file;
        String relative = path.startsWith("/") ? path.substring(1) : path;
        return new java.io.File(filesDir(CommonApplication.getAppContext()), relative);
    }

    /** Whether the file exists; a "file://" URL or a path relative to the app's files folder. */
    public static boolean CheckFileExists(String path) {
        return path != null && resolve(path).exists();
    }

    public static boolean DeleteDataFile(String path) {
        return path != null && resolve(path).delete();
    }

    /** The image resource name (stored by InstallContents), or null. */
    public static Drawable getDrawable(Context context, String name) {
        byte[] data = LoadBinaryResource(context, name);
        if (data == null) return null;
        return new BitmapDrawable(context.getResources(), BitmapFactory.decodeByteArray(data, 0, data.length));
    }

    public static String ReplaceString(String body, String pattern, String replacement, short[] count) {
        return CUtil.ReplaceString(body, pattern, replacement, count);
    }

    /**
     * Puts the content of the pages the loaded page depends on (comma-separated ids) before
     * its closing body tag, then the popup values and the request parameters as a script.
     */
    public static String replaceHtmlData(Context context, String html, String depends, Bundle popupBundle,
                                         String requestParam, String id) {
        StringBuilder added = new StringBuilder();
        for (String dependency : depends.split(",")) {
            byte[] content = LoadBinaryResource(context, dependency.trim());
            if (content != null) added.append(new String(content, StandardCharsets.UTF_8));
        }
        JSONObject values = new JSONObject();
        try {
            if (popupBundle != null)
                for (String key : popupBundle.keySet()) values.put(key, String.valueOf(popupBundle.get(key)));
            values.put("requestParam", requestParam == null ? "" : requestParam);
            values.put("pageId", id);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        added.append("<script>var pageValues = ").append(values).append(";</script>");
        int end = html.lastIndexOf("</body>");
        return end < 0 ? html + added : html.substring(0, end) + added + html.substring(end);
    }

    /** The query of url (the part after '?', or all of it) as a Bundle, values URL-decoded. */
    public static Bundle parseUrl(String url) {
        return parseQuery(url, true);
    }

    public static Bundle parseUrlNoDecoding(String url) {
        return parseQuery(url, false);
    }

    public static Bundle decodeUrl(String url) {
        return parseQuery(url, true);
    }

    public static Bundle getQueryValue(String url) {
        return parseQuery(url, true);
    }

    public static String getParamValueWithNoDecoding(String url, String key) {
        return parseUrlNoDecoding(url).getString(key);
    }

    private static Bundle parseQuery(String url, boolean decode) {
        Bundle bundle = new Bundle();
        if (url == null) return bundle;
        int start = url.indexOf('?');
        String query = start >= 0 ? url.substring(start + 1) : url;
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq >= 0 ? pair.substring(0, eq) : pair;
            String value = eq >= 0 ? pair.substring(eq + 1) : "";
            if (decode) {
                try {
                    value = URLDecoder.decode(value, "UTF-8");
                } catch (Exception e) {
                    // a malformed escape stays as it is
                }
            }
            bundle.putString(key, value);
        }
        return bundle;
    }

    private static String crc(byte[] data) {
        CRC32 crc = new CRC32();
        crc.update(data);
        return Long.toHexString(crc.getValue());
    }

    private static byte[] readFile(java.io.File file) {
        if (!file.isFile()) return null;
        try (FileInputStream in = new FileInputStream(file)) {
            byte[] data = new byte[(int) file.length()];
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) break;
                read += n;
            }
            return data;
        } catch (IOException e) {
            return null;
        }
    }

    private static void writeFile(java.io.File file, byte[] data) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        } catch (IOException e) {
            throw new IllegalStateException("cannot write " + file, e);
        }
    }
}
