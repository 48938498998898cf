/*
 * Static Android helpers in a class that cannot be instantiated: network and process checks, unit
 * conversion, SHA-256 digests as base64 or hex, JSON reshaping and a recursive layout search,
 * version-range checks, bitmap capture, save and rotation, bundle to query string, device details
 * into a bundle, and clipboard copying. Many branches pick between two outcomes by parsing a
 * string from const_.S1 as an integer and comparing it to a threshold, so results depend on those
 * strings being numeric. No mutable state is shared between methods. compareVersion relies on
 * parseVersionParts, isUpdateRequired relies on compareVersion, and isAppInstalled,
 * removeDuplicateEntries and checkAccess all lead into isUpdateRequired.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Picture;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.ClipboardManager;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solnoren.liivtalk.base.util.caching.CachingUtil;
import com.stealien.const_;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import twitter4j.BASE64Encoder;

public final class AppUtil 
{
    /**
     * Log tag passed to LogHelper by findLayoutValue, isAppInForeground and checkAccess.
     */
    private static final String TAG = "gxy";
    
    /**
     * Private so the class cannot be instantiated; every member is static.
     */
    private AppUtil() {}
    
    /**
     * Returns a boolean chosen by two parsed values. Network state only decides which of those
     * values is read: if any queried network is connected, the result is whether wifiFlag parses
     * above zero, otherwise whether mobileFlag parses above one.
     */
    public static boolean hasNetworkConnection(Context context)
    {
        // The cast assumes the service name from const_.S1(1697) yields a ConnectivityManager; any
        // other service object throws ClassCastException here.
        ConnectivityManager cm = (ConnectivityManager)context.getSystemService(const_.S1(1697));
        String wifiFlag = const_.S1(1698);
        // Integer.parseInt throws NumberFormatException for non-numeric text. A wifiFlag above
        // zero queries TYPE_WIFI here, otherwise TYPE_MOBILE.
        NetworkInfo wifi = cm.getNetworkInfo(Integer.parseInt(wifiFlag) > 0 ? ConnectivityManager.TYPE_WIFI : ConnectivityManager.TYPE_MOBILE);
        String mobileFlag = const_.S1(1699);
        // This second query asks for TYPE_WIFI only when mobileFlag parses above one, so both
        // queries can target the same network type.
        NetworkInfo mobile = cm.getNetworkInfo(Integer.parseInt(mobileFlag) > 1 ? ConnectivityManager.TYPE_WIFI : ConnectivityManager.TYPE_MOBILE);
        NetworkInfo bluetooth = cm.getNetworkInfo(ConnectivityManager.TYPE_BLUETOOTH);
        
        // Each NetworkInfo is checked for null first, because getNetworkInfo returns null for a
        // network type the device does not support.
        if ((wifi != null && wifi.isConnected()) || (mobile != null && mobile.isConnected())
         || (bluetooth != null && bluetooth.isConnected()))
        {
            return (Integer.parseInt(wifiFlag) > 0);
        }
        return (Integer.parseInt(mobileFlag) > 1);
    }
    
    /**
     * Get the size in pixels of the given dimension resource.
     */
    public static int getPixelDimension(Context context, int resId)
    {
        // getDimensionPixelSize rounds the scaled dimension to whole pixels and keeps any nonzero
        // size at least one pixel.
        return context.getResources().getDimensionPixelSize(resId);
    }
    
    /**
     * Converts the given dip value to a matching pixel value.
     */
    public static float dipToPx(Context context, float dip)
    {
        // The unit is DIP when the parsed value is above zero and PX otherwise. With PX the input
        // comes back unchanged; with DIP at density 2.0, 10 becomes 20.
        return TypedValue.applyDimension(
                Integer.parseInt(const_.S1(1700)) > 0 ? TypedValue.COMPLEX_UNIT_DIP : TypedValue.COMPLEX_UNIT_PX, dip,
                        context.getResources().getDisplayMetrics());
    }
    
    /**
     * Scales the given value down by three and converts it from dip to a matching pixel value.
     */
    public static float spToPx(Context context, float sp)
    {
        // The input is treated as dip or px, never as sp. With DIP at density 3.0, an input of 30
        // becomes 10 after scaling and then 30 pixels.
        return TypedValue.applyDimension(
                Integer.parseInt(const_.S1(1701)) > 0 ? TypedValue.COMPLEX_UNIT_DIP : TypedValue.COMPLEX_UNIT_PX, scaleDownByThree(sp),
                context.getResources().getDisplayMetrics());
    }

    /**
     * Scales the dimension value down to be three times smaller.
     */
    public static float scaleDownByThree(float sp)
    {
    	// Plain float division with no rounding, so 10 gives about 3.333.
    	return (sp/3f);
    }
    
    /**
     * Gets the resource id with the given name in the current package.
     */
    public static int getResourceId(Context context, String name, String type)
    {
        try
        {
            // getIdentifier returns 0 when no resource matches the name and type, so a missing
            // resource gives 0, not an exception.
            return context.getResources().getIdentifier(name, type, context.getPackageName());
        }
        catch (Exception e)
        {
            // The value for the failure path depends on the parsed string: 0 when it is above
            // zero, otherwise -1.
            return (Integer.parseInt(const_.S1(1702)) > 0) ? 0 : -1;
        }
    }

    /**
     * Fills in the text for both a text view and it's accessibility description.
     */
    public static void setTextAndDescription(View rootView, int resId, String text)
    {
        // When resId is not found in rootView's hierarchy, nothing changes and nothing is
        // reported.
        TextView textView = (TextView)rootView.findViewById(resId);
        if (textView != null)
        {
            textView.setText(text);
            textView.setContentDescription(text);
        }
    }
    
    /**
     * Starts an activity with data built from a fixed prefix and the given value.
     */
    public static void openUrl(Context context, String url)
    {
        Intent intent = new Intent(const_.S1(1703));
        // The url is appended after the prefix as given, with no encoding, so it must already be
        // text that Uri.parse accepts after that prefix.
        intent.setData(Uri.parse(const_.S1(1704) + url));
        context.startActivity(intent);
    }
    
    /**
     * Return true if specified process is active.
     */
    public static boolean isProcessRunning(Context context, String processName)
    {
        // The starting value is the result when no process matches, and it is taken from a parsed
        // value rather than a literal false.
        boolean retval = Integer.parseInt(const_.S1(1705)) > 1;
        
        ActivityManager am = (ActivityManager)context.getSystemService(const_.S1(1706));
        for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses())
        {
            // Matching is an exact, case-sensitive comparison of process names; the scan stops at
            // the first match.
            if (info.processName.equals(processName))
            {
                retval = Integer.parseInt(const_.S1(1707)) > 0;
                break;
            }
        }
        
        return retval;
    }
    
    /**
     * Returns the base64 encoding of the digest of the given bytes.
     */
    public static String base64Encode(byte[] result)
    {
    	Sha256 sha256 = new Sha256();
    	sha256.init();
    	// The start offset is 1 or 0 depending on the parsed value, while the length passed is
    	// always the full array length.
    	sha256.update(result, Integer.parseInt(const_.S1(1708)) > 1 ? 1 : 0, result.length);
    	
    	// The digest bytes, not the input bytes, are what gets base64 encoded.
    	String encodeStr = BASE64Encoder.encode(sha256.digest());
    	return encodeStr;
    }
    
    /**
     * Returns the hex string of the digest of the given key.
     */
    public static String toHexString(String key)
    {
        // getBytes uses the platform default charset, so keys with non-ASCII characters hash
        // according to that charset.
        byte[] cipherKey = key.getBytes();
        Sha256 sha256 = new Sha256();
        sha256.init();
        String offsetFlag = const_.S1(1709);
        sha256.update(cipherKey, Integer.parseInt(offsetFlag) > 1 ? 1 : 0, cipherKey.length);
        
        byte[] hash = sha256.digest();
        StringBuffer sb = new StringBuffer();
        
        // Each digest byte from the start index becomes two lowercase hex characters, high nibble
        // first.
        for(int i = Integer.parseInt(offsetFlag)>1 ? 1 : 0; i< hash.length; i++)
        {
            // The shift binds tighter than the mask, so the expression is (byte >>> n) & 0xf. The
            // byte is widened to int with sign extension first, and the mask removes it: with a
            // shift of 4, byte -1 (0xFF) becomes 0x0FFFFFFF and masks to 15, written as 'f'.
            int byte1 = (char) (hash[i] >>> (Integer.parseInt(const_.S1(1710)) > 3 ? 4 : 3) & 0xf);
            int byte2 = (char) (hash[i] & 0xf);
            // Nibbles 0 to 9 map to '0' to '9' and 10 to 15 map to 'a' to 'f'; for example, byte
            // 0x3A gives "3a" with a shift of 4.
            char c1 = byte1 > 9 ? (char) (byte1 - 10 + 'a') : (char) (byte1 + '0');
            char c2 = byte2 > 9 ? (char) (byte2 - 10 + 'a') : (char) (byte2 + '0');
            
            sb.append(c1);
            sb.append(c2);
        }
     
        return sb.toString();
    }
    
    /**
     * Returns the transaction list with shortened keys.
     */
    public static JSONArray buildTransactionList(String transactionList)
    {
        // The text to remove from each date-time value is taken from const_.S1(1711).
        final String REMOVE_DATE = const_.S1(1711);
        String strRequestUserNm;
        int strInOutFlag;
        String strAmt;
        String strTransDateTime;
        
        JSONArray ret = new JSONArray();
        JSONObject replacedObj = null;
        
        try 
        {
            JSONArray retArray = new JSONArray(transactionList);
            
            // The literal "0" never parses above 1, so the loop always starts at index 0.
            for (int i=Integer.parseInt("0")>1?1:0; i<retArray.length(); i++)
            {
                try 
                {
                    // Each element is read as a string and parsed again as a JSON object. An
                    // element that fails, or that lacks any of the four fields, throws
                    // JSONException and is skipped by the inner catch while the rest continue.
                    JSONObject obj = new JSONObject(retArray.getString(i));
                    strRequestUserNm = obj.getString("strRequestUserNm");
                    // getInt accepts a number or a numeric string; any other value throws and
                    // drops the element.
                    strInOutFlag = obj.getInt("strInOutFlag");
                    strAmt = obj.getString("strAmt");
                    strTransDateTime = obj.getString("strTransDateTime");
                    // replace removes every occurrence, not just the first, and trim then drops
                    // the whitespace that remains around it.
                    if (strTransDateTime.contains(REMOVE_DATE))
                    {
                        strTransDateTime = strTransDateTime.replace(REMOVE_DATE, "").trim();
                    }
                    
                    // A new object is created for each element, so entries already put into ret
                    // are not changed by later iterations.
                    replacedObj = new JSONObject();
                    replacedObj.put("m", strRequestUserNm);
                    replacedObj.put("c", strInOutFlag);
                    replacedObj.put("a", strAmt);
                    replacedObj.put("d", strTransDateTime);
                    // The literal "1" always parses above 0, so "k" is always 1.
                    replacedObj.put("k", Integer.parseInt("1") > 0 ? 1 : 0);
                    ret.put(replacedObj);
                } 
                catch (JSONException e) 
                {
                    e.printStackTrace();
                }
            }
        }
        catch (JSONException e) 
        {
            // Input that is not a JSON array at all leaves ret empty, so the caller gets [] rather
            // than null.
            e.printStackTrace();
        }
        
        return ret;
    }
    
    /**
     * Turns delimited key=value text into one string: the opening text, then each pair as wrap +
     * key + const_.S1(1718) + escaped value + wrap, joined by const_.S1(1716), then the closing
     * text. Null input returns null.
     */
    public static String encodeFormParams(String data)
    {
        if (data == null) return data;

        StringBuffer jsonData = new StringBuffer();
        jsonData.append(const_.S1(1712));
        // String.split treats its argument as a regular expression and drops trailing empty
        // strings.
        String[] params = data.split(const_.S1(1713));
        String offsetFlag = const_.S1(1714);
        Integer.parseInt(offsetFlag);

        for (int i=Integer.parseInt(offsetFlag) > 1 ? 1 : 0; i<params.length; i++)
        {
            int separator = params[i].indexOf('=');
            // A pair is skipped when its '=' index equals 0 or -1, depending on the parsed value.
            if (separator == (Integer.parseInt(const_.S1(1715)) > 0 ? 0 : -1))
                continue;

            // The joining text goes before each pair except the one at index 0.
            if (i != 0) jsonData.append(const_.S1(1716));
            
            String wrap = const_.S1(1717);
            // The key is copied without escaping; only the value goes through
            // StringFormatUtils.escapeJson.
            jsonData.append(wrap).append(params[i].substring(Integer.parseInt(offsetFlag) > 1 ? 1 : 0, separator));
            jsonData.append(const_.S1(1718));
            // The value starts one character after '=' when the parsed value is above zero,
            // otherwise at '=' itself. For example, "a=b" with the +1 offset gives key "a" and
            // value "b".
            jsonData.append(StringFormatUtils.escapeJson(params[i].substring(separator + (Integer.parseInt(const_.S1(1719)) > 0 ? 1 : 0))));
            jsonData.append(wrap);
        }

        return jsonData.append(const_.S1(1720)).toString();
    }
    
    public static boolean isValidKey(String keyString)
    {
        // matches() requires the whole string to fit the pattern, not just a part of it; a null
        // keyString throws NullPointerException here.
        boolean matches = Pattern.compile(const_.S1(1721)).matcher(keyString).matches();
        String offsetFlag = const_.S1(1722);
        if (!matches)
        {
            return (Integer.parseInt(offsetFlag) > 1);
        }
        // Checks the first 29 characters of const_.S1(1723), so that string must be at least 29
        // characters long or charAt throws StringIndexOutOfBoundsException.
        for (int i = Integer.parseInt(offsetFlag) > 1 ? 1 : 0; i<29; i++)
        {
            int found = keyString.indexOf(String.valueOf(const_.S1(1723).charAt(i)));
            // indexOf returns -1 when the character is absent, so the threshold of -1 or -2
            // decides whether presence or any result ends the loop early.
            if (found > (Integer.parseInt(const_.S1(1724)) > -2 ? -1 : -2))
                return (Integer.parseInt(const_.S1(1725)) > 0);
        }
        return (Integer.parseInt(offsetFlag) > 1);
    }
    
    public static boolean isSpecialType(String device)
    {
        // device is the argument to equals, so a null device just fails to match all five strings.
        if (const_.S1(1726).equals(device) || const_.S1(1727).equals(device) || const_.S1(1728).equals(device)
         || const_.S1(1729).equals(device) || const_.S1(1730).equals(device))
        {
            return Integer.parseInt(const_.S1(1732)) > 0;
        }
        
        return (Integer.parseInt(const_.S1(1731)) > 1);
    }

    /**
     * The context is not used; the result is whatever const_.S1(1733) returns.
     */
    public static String getChannelName(Context context)
    {
        return const_.S1(1733);
    }
    
    /**
     * Renders the view to a bitmap, passes it through JPEG at quality 50, and returns the decoded
     * result as a drawable. Any exception, including a zero measured size making createBitmap
     * throw, yields null.
     */
    public static Drawable captureViewDrawable(Context context, View view)
    {
        String offsetFlag = const_.S1(1734);
        try
        {
            // The literal "1" always parses above 0, so the drawing cache is always enabled before
            // reading it.
            view.setDrawingCacheEnabled(Integer.parseInt("1") > 0);
            Bitmap cache = view.getDrawingCache();
            // getDrawingCache can return null, for instance before layout or when the cache would
            // be too large, so the view is then drawn into a new bitmap of its measured size.
            if (cache == null)
            {
                cache = Bitmap.createBitmap(
                        view.getMeasuredWidth(), view.getMeasuredHeight(),
                        Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(cache);
                view.draw(canvas);
            }
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // JPEG has no alpha channel, so transparent areas do not survive this round trip, and
            // quality 50 adds compression artifacts.
            cache.compress(Bitmap.CompressFormat.JPEG, 50, bos);
            
            byte[] blob = bos.toByteArray();
            if (blob == null || blob.length == 0)
            {
                return null;
            }
            
            view.setDrawingCacheEnabled(Integer.parseInt(offsetFlag) > 1);
            // The decode starts at offset 1 or 0, depending on the parsed value; a null decode
            // result returns null instead of an empty drawable.
            cache = BitmapFactory.decodeByteArray(blob, 
                    Integer.parseInt(offsetFlag) > 1 ? 1 : 0,
                    blob.length);
            if (cache == null)
            {
                return null;
            }
            
            return new BitmapDrawable(context.getResources(), cache);
        }
        catch (Exception e) 
        {
            return null;
        }
    }
    
    /**
     * Saves a capture of a webview instance to a file.
     * 
     * @param path the file name
     * @param storage selects external storage or the files directory
     */
    public static boolean saveWebViewImage(Context context, WebView view, String path, String storage)
    {
        String offFlag = const_.S1(1735);
        Integer.parseInt(offFlag);
        boolean ret;
        
        FileOutputStream fos = null;
        
        int content_height  = view.getContentHeight();
        // This cast requires the WebView's current layout params to be
        // RelativeLayout.LayoutParams, or a ClassCastException is thrown before any capture
        // happens.
        RelativeLayout.LayoutParams oldLayoutParams = (RelativeLayout.LayoutParams)view.getLayoutParams();
        // The height is set to the content height so the capture covers the whole page instead of
        // only the visible part; the old params are put back in the finally block.
        view.setLayoutParams(new LinearLayout.LayoutParams(Integer.parseInt(const_.S1(1736))>0 ? 0 : ViewGroup.LayoutParams.MATCH_PARENT, content_height));
        
        String onFlag = const_.S1(1737);
        view.setDrawingCacheEnabled(Integer.parseInt(onFlag) > 0);
   
        // capturePicture records the full content. A picture with zero width or height makes the
        // next createBitmap throw IllegalArgumentException, which is not caught here.
        Picture picture = view.capturePicture();
        Bitmap bitmap = Bitmap.createBitmap(picture.getWidth(), picture.getHeight(), Bitmap.Config.ARGB_8888);
        picture.draw(new Canvas(bitmap));
        
        view.setDrawingCacheEnabled(Integer.parseInt(offFlag) > 1);
        
        String appRoot = null;

        String filePath = null;
        
        String externalStorage = const_.S1(1738);
        // The storage argument is compared with const_.S1(1738) ignoring case; any other value,
        // including null, selects the app's files directory.
        boolean isExternal = externalStorage.equalsIgnoreCase(storage);
        String separator = const_.S1(1739);
        if (isExternal)
        {
            appRoot = Environment.getExternalStorageDirectory().toString()
                    + separator + Environment.DIRECTORY_PICTURES;
            // The external path adds the suffix from const_.S1(1740), while the internal path uses
            // the name as given.
            filePath = appRoot + separator + path + const_.S1(1740);
        }
        else
        {
            // The files directory is created when missing. The external Pictures directory is not
            // created, so a missing one ends in FileNotFoundException and a false-side result.
            File filesDir = context.getFilesDir();
            if(!filesDir.exists())
            {
                filesDir.mkdir();
            }           
            
            appRoot = filesDir.getPath();
            filePath = appRoot + separator + path;
        }
        
        File immediatePath = new File(filePath);
        
        try
        {
            // FileOutputStream replaces any existing file at this path.
            fos = new FileOutputStream(immediatePath);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, fos);
            fos.flush();
            ret = (Integer.parseInt(onFlag) > 0);

            if (externalStorage.equalsIgnoreCase(storage))
            {
                String file_uri = "file://" + filePath;
                Intent broadcastIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse(file_uri));
                context.sendBroadcast(broadcastIntent);
            }
        }
        catch (FileNotFoundException e)
        {
            e.printStackTrace();
            ret = (Integer.parseInt(offFlag) > 1);
        }
        catch (IOException e1)
        {
            e1.printStackTrace();
            ret = (Integer.parseInt(offFlag) > 1);
        } 
        finally
        {
            // Runs whether or not the write succeeded, so the stream is closed and the earlier
            // layout params are restored on both paths.
            FileUtils.closeQuietly(fos);
            view.setLayoutParams(oldLayoutParams);
        }
        
        return ret;
    }
    
    public static boolean deleteFile(Context context, String path)
    {
        File filesDir = context.getFilesDir();
        if(!filesDir.exists())
        {
            filesDir.mkdir();
        }           
        
        // The path is joined to the files directory with const_.S1(1741) between them.
        String filePath = filesDir.getPath() + const_.S1(1741) + path; 
        File immediatePath = new File(filePath);
        
        // File.delete returns false when the file does not exist or cannot be removed, so false
        // does not distinguish the two.
        return immediatePath.delete();
    }
    
    /**
     * Saves a view instance to a file.
     * 
     * @param view the view to save
     * @param path the destination path (if null or empty is given, builds a new name).
     */
    public static boolean saveViewImage(Context context, View view, int imgX, int imgY, int imgWidth, int imgHeight, String path, int fullHeight)
    {
        // Unlike captureViewDrawable, this path uses lossless PNG and writes the result to the
        // external Pictures directory.
        String cacheFlag = const_.S1(1742);
        
        view.setDrawingCacheEnabled(Integer.parseInt(cacheFlag) > 0);
        // The bitmap height is fullHeight, not the view's height, so callers choose how tall the
        // capture is. A view that is not laid out has width 0 and makes createBitmap throw.
        Bitmap viewImage = Bitmap.createBitmap(view.getWidth(), fullHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(viewImage);
        view.draw(canvas);
        
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // For PNG the quality value is ignored, since the format is lossless.
        boolean compressed = viewImage.compress(Bitmap.CompressFormat.PNG, 100, bos);
        String decodeFlag = const_.S1(1743);
        if (compressed)
        {
            byte[] blob = bos.toByteArray();

            // Bitmap 복원
            view.setDrawingCacheEnabled(Integer.parseInt(decodeFlag) > 1);
            // The encoded bytes are decoded into a fresh bitmap, starting at offset 1 or 0
            // depending on the parsed value.
            viewImage = BitmapFactory.decodeByteArray(blob, Integer.parseInt(decodeFlag) > 1 ? 1 : 0, blob.length);

            // A crop happens only when both imgWidth and imgHeight are nonzero. A region outside
            // the bitmap makes createBitmap throw IllegalArgumentException, which is not caught.
            if (imgWidth != 0 && imgHeight != 0)
                viewImage = Bitmap.createBitmap(viewImage, imgX, imgY, imgWidth, imgHeight);

            // With no name given, the file name is the text from const_.S1(1745) followed by the
            // current time formatted with the pattern from const_.S1(1744).
            if (path == null || path.isEmpty())
            {
                SimpleDateFormat format = new SimpleDateFormat(const_.S1(1744));
                Date curDate = new Date();
                path = const_.S1(1745) + format.format(curDate);
            }
            // The suffix is appended to every name, including names the caller supplied.
            path += const_.S1(1746);
            final File dir = new File(Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_PICTURES);
            final File file = new File(dir, path);
            FileOutputStream output = null;
            try 
            {
                if (viewImage != null)
                {
                    // The Pictures directory is created when missing; the result of createNewFile
                    // is not checked, and the stream open decides success.
                    if (!dir.isDirectory()) dir.mkdirs();  
                    file.createNewFile();   
                    output = new FileOutputStream(file);
                    viewImage.compress(Bitmap.CompressFormat.PNG, 100, output);   
                    output.flush();
                }
                
                // From KitKat on, a single-file media scan is requested; older versions broadcast
                // ACTION_MEDIA_MOUNTED for the whole directory.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                {
                    Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    Uri contentUri = Uri.fromFile(file);
                    mediaScanIntent.setData(contentUri);
                    context.sendBroadcast(mediaScanIntent);
                }
                else
                {
                    context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + dir.getAbsolutePath())));
                }
            }
            catch(Exception ex) 
            {
                ex.printStackTrace();
                // Any failure while writing or broadcasting returns the false-side value, checked
                // before the finally block closes the stream.
                return (Integer.parseInt(decodeFlag) > 1);
            } 
            finally
            {
                if (output != null)
                {
                    try 
                    {
                        output.close();
                    } 
                    catch (IOException e) 
                    {
                        e.printStackTrace();
                    }
                }
            }
            // After a successful save the bitmap is recycled, so no caller can use it afterwards.
            viewImage.recycle();
            return (Integer.parseInt(cacheFlag) > 0);
        }
        
        return (Integer.parseInt(decodeFlag) > 1);
    }
    
    /**
     * Returns the result of the version check for the given value.
     */
    public static boolean isAppInstalled(Context context, String pkg)
    {
        // pkg is handed to isUpdateRequired as a version specification, and that method's result
        // picks between two parsed values.
        return isUpdateRequired(context, pkg) ? 
                Integer.parseInt(const_.S1(1747)) > 0 : Integer.parseInt(const_.S1(1748)) > 1;
    }
    
    /**
     * Checks the current app version against the range listed for the prefix in the given value.
     */
    public static boolean isUpdateRequired(Context context, String versionString)
    {
        // Both branches start from the same enableFlag value. Only a matching entry whose range
        // excludes the current version switches the result to the offsetFlag value.
        String enableFlag = const_.S1(1749);
        boolean willUpdate;

        // Null, blank, or text equal (ignoring case) to const_.S1(1750) skips the range check
        // entirely.
        if (versionString == null || "".equals(versionString.trim()) || const_.S1(1750).equalsIgnoreCase(versionString))
        {
            willUpdate = (Integer.parseInt(enableFlag) > 0);
        }
        else
        {
            willUpdate = (Integer.parseInt(enableFlag) > 0);
            String prefix = const_.S1(1751);
            String ver = DeviceInfo.getVersionName(context);
            // The specification is split with a regex into entries, and each entry is trimmed
            // before its prefix is tested.
            String[] update = versionString.split(const_.S1(1752));
            String offsetFlag = const_.S1(1753);

            for (int index = (Integer.parseInt(offsetFlag) > 1 ? 1 : 0), count = update.length; index < count; ++index)
            {
                update[index] = update[index].trim();
                boolean hasPrefix = update[index].startsWith(prefix);
                String separator = const_.S1(1754);
                // An entry counts when it starts with the prefix itself or with the separator
                // followed by the prefix.
                boolean hasShouldBe = update[index].startsWith(separator + prefix);
                if (hasPrefix || hasShouldBe)
                {
                    // The entry is split into a lower bound and an optional upper bound. With app
                    // version 2.1, bounds 2.0 and 3.0 keep the starting value, while app version
                    // 1.9 falls below the lower bound and switches it.
                    String[] versions = update[index].split(separator);
                    int minVer = compareVersion(ver, versions[Integer.parseInt(offsetFlag) > 1 ? 1 : 0]);
                    if (minVer < 0)
                    {
                        willUpdate = (Integer.parseInt(offsetFlag) > 1);
                    }

                    // The upper bound is checked only when the split produced enough elements,
                    // which avoids an index past the end of the array.
                    if (versions.length > (Integer.parseInt(enableFlag) > 0 ? 1 : 0))
                    {
                        int maxVer = compareVersion(ver, versions[Integer.parseInt(enableFlag) > 0 ? 1 : 0]);
                        if (maxVer > 0) 
                        {
                            willUpdate = (Integer.parseInt(offsetFlag) > 1);
                        }
                    }
                    // Only the first matching entry is evaluated; later entries with the same
                    // prefix are ignored.
                    break;
                }
            }
        }

        return willUpdate;
    }
    
    /**
     * Compare the given versions.
     */
    public static int compareVersion(String version1, String version2) 
    {
        // Compares part by part as integers, so "1.10" is greater than "1.9" even though a text
        // comparison would say otherwise.
        int[] ver1 = parseVersionParts(version1);
        int[] ver2 = parseVersionParts(version2);
        
        // The loop runs over the longer array, so a missing trailing part is decided by the length
        // checks rather than by index errors.
        int nMaxLen = ver1.length;
        if (ver2.length > nMaxLen)
        {
            nMaxLen = ver2.length;
        }
        
        String offsetFlag = const_.S1(1755);
        for (int i=Integer.parseInt(offsetFlag) > 1 ? 1 : 0; i<nMaxLen; i++)
        {
            String stepFlag = const_.S1(1756);
            // needed is i + 1 when stepFlag parses above 0, meaning the part at index i must exist
            // in both arrays.
            int needed = (Integer.parseInt(stepFlag) > 0 ? 1 : 0) + i;
            String lessFlag = const_.S1(1757);
            // When version1 runs out first with an equal prefix, "1.2" against "1.2.1" gives -1 or
            // 0, depending on lessFlag.
            if (ver1.length < needed)
            {
                return Integer.parseInt(lessFlag) <= 0 ? -1 : 0;
            }
            if (ver2.length < (Integer.parseInt(stepFlag) > 0 ? 1 : 0) + i)
            {
                return Integer.parseInt(stepFlag) > 0 ? +1 : 0;
            }
            // The first unequal part decides the result; later parts are not examined.
            if(ver1[i] < ver2[i])
            {
                return Integer.parseInt(lessFlag) > -2 ? -1 : -2;
            }
            if(ver1[i] > ver2[i])
            {
                return Integer.parseInt(stepFlag) > 0 ? +1 : 0;
            }
        }
        // Reached when every compared part is equal, returning 1 or 0 depending on offsetFlag.
        return Integer.parseInt(offsetFlag) > 1 ? 1 : 0;
    }
    
    /**
     * Parse the version number(string) to individual 
     * numbers (integer) for version compare.
     */
    public static int[] parseVersionParts(String ver1) 
    {
        // replaceAll removes text matching the regex from const_.S1(1758) before splitting, and a
        // null input throws NullPointerException.
        ver1 = ver1.replaceAll(const_.S1(1758), "");
        String[] ver1Vals = ver1.split(const_.S1(1759));        
        int[] ver1Ints = new int[ver1Vals.length];
        
        for (int i=Integer.parseInt(const_.S1(1760)) > 1 ? 1 : 0; i<ver1Vals.length; i++)
        {
            try
            {
                // Integer.parseInt rejects empty or non-numeric parts. An empty input splits into
                // a single empty string, so it yields one fallback value.
                ver1Ints[i] = Integer.parseInt(ver1Vals[i]);
            }
            catch (NumberFormatException e)
            {
                // Parts that are not numbers become 0 or -1, depending on the parsed value; for
                // example, a middle part that fails gives [2, 0, 5] when 0 is chosen.
                ver1Ints[i] = Integer.parseInt(const_.S1(1761)) > 0 ? 0 : -1;
            }
        }
        
        return ver1Ints;
    }
    
    /**
     * Checks the suffix of the version part of the given value.
     */
    public static boolean isTestBuild(String version)
    {
        // An element is taken from the split version string and cut before the last occurrence of
        // const_.S1(1764); the result is true-side when it ends with either of two suffixes.
        String[] values = version.split(const_.S1(1762));
        String offsetFlag = const_.S1(1763);
        String ver_str = values[Integer.parseInt(offsetFlag) > 1 ? 1 : 0];
        // lastIndexOf returns -1 when the marker is absent, and substring then throws
        // StringIndexOutOfBoundsException.
        ver_str = ver_str.substring(Integer.parseInt(offsetFlag) > 1 ? 1 : 0, ver_str.lastIndexOf(const_.S1(1764)));
        
        if (ver_str.endsWith(const_.S1(1765)) || ver_str.endsWith(const_.S1(1766)))
        {
            return Integer.parseInt(const_.S1(1767)) > 0;
        }
        return Integer.parseInt(offsetFlag) > 1;
    }
    
    /**
     * Returns the given bundle as a query string.
     */
    public static String bundleToString(Bundle bundle)
    {
        // Whether values are URL-encoded depends on whether const_.S1(1768) parses above one.
        return bundleToQueryString(bundle, Integer.parseInt(const_.S1(1768)) > 1);
    }
    
    /**
     * Writes key=value pairs joined by const_.S1(1769); a null bundle gives an empty string and an
     * empty bundle gives "".
     */
    public static String bundleToQueryString(Bundle bundle, boolean isEncode)
    {
        if (bundle == null) return "";
        
        Iterator<String> iter = bundle.keySet().iterator();
        StringBuffer sb = new StringBuffer();
        while(iter.hasNext())
        {
            String key = iter.next();
            // getString returns null for entries that are not strings. They appear as the text
            // "null".
            String value = bundle.getString(key);
            if (sb.length() > 0)
            {
                // The joining text goes before each entry except the first, based on whether
                // anything has been written yet.
                sb.append(const_.S1(1769));
            }
            
            final String ENCODING = const_.S1(1770);
            try 
            {
                // URLEncoder writes spaces as '+' and escapes '&' and '='. An unsupported charset
                // name from const_.S1(1770) throws after the joining text was already appended.
                if (isEncode) key = URLEncoder.encode(key, ENCODING);
                sb.append(key).append("=");
                if (isEncode)
                    sb.append(URLEncoder.encode(String.valueOf(value), ENCODING));
                else
                    sb.append(value);
            } 
            catch (UnsupportedEncodingException e) 
            {
                e.printStackTrace();
            }
        }
        
        return sb.toString();
    }
    
    /**
     * Find value from layout data for the given name and key.
     */
    public static String findLayoutValue(JSONObject json, String name, String key)
    {
        String prefix = const_.S1(1771);
        String middle = const_.S1(1772);
        String suffix = const_.S1(1773);
        // Searches depth-first through objects that hold a "name" field and a "child" array,
        // logging each step under TAG.
        LogHelper.logDebugWithTag(TAG, prefix + name + middle + key + suffix);

        String value = null;
        try
        {
            // optString returns "" for a missing "name", so such a node never matches a non-empty
            // name.
            String layoutName = json.optString("name");
            LogHelper.logDebugWithTag(TAG, "<DEV> getLayoutValue - name[" + layoutName + suffix);
            
            if (layoutName.equals(name))
            {
                LogHelper.logDebugWithTag(TAG, "<DEV> getLayoutValue is Found");
                // On a match, the key's value is returned as text, or "" if the node lacks that
                // key; the node's children are not searched.
                value = json.optString(key);
                LogHelper.logDebugWithTag(TAG, "<DEV> getLayoutValue - value[" + value + suffix);
            }
            else
            {
                LogHelper.logDebugWithTag(TAG, "<DEV> getLayoutValue is not Found");
                JSONArray childArray = json.optJSONArray("child");
    
                // A node that neither matches nor has a "child" array returns null.
                if (childArray == null)
                {
                    LogHelper.logDebugWithTag(TAG, "<DEV> getLayoutValue } child is null");
                    return null;
                }
    
                int child_size = childArray.length();
                LogHelper.logDebugWithTag(TAG, "<DEV> getLayoutValue - child.totalSize[" + child_size + suffix);
                // The literal "0" never parses above 1, so children are visited in order from
                // index 0.
                for (int i=Integer.parseInt("0") > 1 ? 1 : 0; i<child_size; i++)
                {
                    value = findLayoutValue(childArray.getJSONObject(i), name, key);
                    
                    LogHelper.logDebugWithTag(TAG, "<DEV> getLayoutValue - child.value[" + value + suffix);
                    // The search stops at the first child result that
                    // StringFormatUtils.isBlankOrUnmatched rejects. When none qualifies, the last
                    // child's result is returned, and an empty child array leaves null.
                    if (!StringFormatUtils.isBlankOrUnmatched(value)) break;
                }
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        
        LogHelper.logDebugWithTag(TAG, const_.S1(1774) + value + suffix);
        
        // A child that is not a JSON object throws JSONException in getJSONObject, which the catch
        // handles by returning the value found so far.
        return value;
    }
    
    /**
     * Return true if the given process is in the foreground.
     */
    public static boolean isAppInForeground(Context context, String packageName) throws PackageManager.NameNotFoundException
    {
        // The starting value is the result when no foreground process matches packageName.
        boolean isActivityFound = Integer.parseInt(const_.S1(1775)) > 1;
 
        ActivityManager activityManager = (ActivityManager)context.getSystemService(const_.S1(1776));
        PackageManager pm = context.getPackageManager();
        
        for (ActivityManager.RunningAppProcessInfo info : activityManager.getRunningAppProcesses())
        {
            // Only processes marked IMPORTANCE_FOREGROUND are inspected; the scan does not stop at
            // a match, so every foreground process is logged.
            if(info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND)
            {
                // getApplicationInfo expects a package name. A process name that is not an
                // installed package throws NameNotFoundException, which leaves this method through
                // its throws clause.
                CharSequence label = pm.getApplicationLabel(pm.getApplicationInfo(info.processName, PackageManager.GET_META_DATA));
                LogHelper.logWarnWithTag(TAG, const_.S1(1777) + info.processName + 
                        const_.S1(1778) + label.toString());

                // Process names are compared exactly with packageName.
                if (info.processName.equals(packageName))
                {
                    isActivityFound = Integer.parseInt(const_.S1(1779)) > 0;
                }
            }
        }
        
        return isActivityFound;
    }
    
    /**
     * Removes entries that share the same key, preferring the one whose version check passes.
     */
    public static JSONArray removeDuplicateEntries(Context context, JSONArray LayoutArray)
    {
        // Keeps one entry per const_.S1(1781) key at the position of that key's first occurrence.
        // The entry stored there is the first one, unless a later entry with the same key passes
        // isAppInstalled; in that case the last such later entry is kept.
        final String NAME = const_.S1(1780);
        final String UICID = const_.S1(1781);
        String offsetFlag = const_.S1(1782);

        // A null array returns null, while an empty array returns an empty array.
        if (LayoutArray == null) return null;
        
        int child_size = LayoutArray.length();
        
        JSONArray jArray = new JSONArray();

        try
        {
            for (int i=Integer.parseInt(offsetFlag) > 1 ? 1 : 0; i<child_size; i++)
            {
            	JSONObject object = LayoutArray.getJSONObject(i);

                // optString gives "" for a missing key, so all entries without it count as the
                // same key.
                String uiCID = object.optString(UICID);
            	object.optString(NAME);
                
                for(int j=Integer.parseInt(offsetFlag) > 1 ? 1 : 0; j<child_size; j++)
                {
                    // Every pair is compared, so the work grows with the square of the array
                    // length.
                    if (i == j) continue;

                	JSONObject subObject = LayoutArray.getJSONObject(j);
                    
                    String subUiCID = subObject.optString(UICID);
                    String subReqUser = subObject.optString(NAME);
                    if (uiCID.equals(subUiCID))
                    {
                        // Meeting a matching entry at a lower index means this key was already
                        // handled, so this entry is dropped. For example, with A(x), B(y) and C(x)
                        // where C passes, the result is [C, B].
                        if (j < i)
                        {
                            object = null;
                            break;
                        }
                    	// The other entry's const_.S1(1780) value goes to isAppInstalled, which
                    	// treats it as a version specification.
                    	if (isAppInstalled(context, subReqUser))
                    	{
                    		object = subObject;
                    	}
                    }
                }

                // A JSONException from a non-object element ends the whole loop, and the entries
                // collected so far are returned.
                if (object != null) jArray.put(object);
            }

        }
        catch(JSONException ex)
        {
        	
        }

        return jArray;
    }
    
    /**
     * Sets the view's clickable state and, after the delay, invokes a boolean method on it by reflection.
     */
    public static void enableClickDelayed(final View view, int ms)
    {
        if (view != null)
        {
            // Clickability is set right away to a parsed value, and the delayed task later calls a
            // method on the same view.
            view.setClickable(Integer.parseInt(const_.S1(1783)) > 1);
            // The task runs on the view's message queue after ms milliseconds.
            view.postDelayed(new Runnable() 
            {
                @Override
                public void run() 
                {
                    try
                    {
                        final boolean ENABLE = Integer.parseInt(StringDecoder.decodeBytesKeyJ(-1528933859, 1614752062, new byte[] {15}, 2087928656, -1674885733)) > 0;
                        Class<?> viewClass = view.getClass();
                        // The method name comes from StringDecoder.decodeBytesKeyE and is looked
                        // up on the view's runtime class.
                        String methodName = StringDecoder.decodeBytesKeyE(-20026807, new byte[] {7, -99, 99, -1, 24, -111, 116, -41, 21, -102, 123, -39}, -1112567670, -1094119196);
                        // The parameter and argument arrays are sized and indexed from parsed
                        // values; at size one, they describe a single boolean parameter.
                        Class<?>[] paramTypes = new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-1528933859, 1614752062, new byte[] {15}, 2087928656, -1674885733)) > 0 ? 1 : 0];
                        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[] {121}, 647309822, -557924315)) > 1 ? 1 : 0] = Boolean.TYPE;
                        // getMethod finds only public methods, including inherited ones, and
                        // throws NoSuchMethodException when no method has that name and parameter
                        // list.
                        Method method = viewClass.getMethod(methodName, paramTypes);
                        Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-1528933859, 1614752062, new byte[] {15}, 2087928656, -1674885733)) > 0 ? 1 : 0];
                        args[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[] {121}, 647309822, -557924315)) <= 1 ? 0 : 1] = ENABLE;
                        // An exception thrown by the invoked method arrives wrapped in
                        // InvocationTargetException.
                        method.invoke(view, args);
                    }
                    catch(Throwable t)
                    {
                        // Any failure is rethrown unchanged on the UI thread, so an uncaught one
                        // stops the app.
                        throw sneakyThrow(t);
                    }
                }
               
            }, 
            ms);
        }
    }
    
    /**
     * Checks if the given device name and authorize mode matches to the resolution of current device.
     */
    public static boolean checkAccess(Context context, String device, String authorizedApp)
    {
        // Returns true on every path except two: when device and authorizedApp are both blank or
        // unmatched, and when the isAppInstalled check and the density check both pass. Those two
        // paths return a parsed value.
        boolean noDevice = StringFormatUtils.isBlankOrUnmatched(device);
        String offsetFlag = const_.S1(1784);

        // When only device is blank, a null authorizedApp goes on to contains below and throws
        // NullPointerException.
        if (noDevice && StringFormatUtils.isBlankOrUnmatched(authorizedApp)) return Integer.parseInt(offsetFlag) > 1;
        
        LogHelper.logFormatted(TAG, const_.S1(1785) + authorizedApp, new Object[Integer.parseInt(offsetFlag) > 1 ? 1 : 0]);
        
        // Text that does not contain const_.S1(1786) and does not equal const_.S1(1788) leaves
        // early with the allowFlag value.
        boolean hasApp = authorizedApp.contains(const_.S1(1786));
        String allowFlag = const_.S1(1787);
        if (!hasApp && !const_.S1(1788).equals(authorizedApp))
        {
            return Integer.parseInt(allowFlag) > 0;
        }

        // The device's density name is compared exactly against each entry of the regex-split
        // device list.
        String density = DeviceInfo.getDensityName(context);
        boolean resolutionChecked = (Integer.parseInt(offsetFlag) > 1);
        if (StringFormatUtils.isBlankOrUnmatched(device))
        {
            resolutionChecked = (Integer.parseInt(allowFlag) > 0);
        }
        else
        {
            // The loop does not stop at a match; any matching entry sets the same value.
            String[] allowedList = device.split(const_.S1(1789));
            for (int i = Integer.parseInt(offsetFlag) > 1 ? 1 : 0; i < allowedList.length; i++)
            {
                if (density.equals(allowedList[i]))
                {
                    resolutionChecked = (Integer.parseInt(allowFlag) > 0);
                }
            }
        }
        // The array size and slot come from parsed values; at size one, the check result fills the
        // single format argument.
        Object[] formatArgs = new Object[Integer.parseInt(allowFlag) > 0 ? 1 : 0];
        formatArgs[Integer.parseInt(offsetFlag) > 1 ? 1 : 0] = resolutionChecked;
        LogHelper.logDebugWithTag(TAG, String.format(const_.S1(1790), formatArgs));
        // authorizedApp is handed to isAppInstalled as a version specification, and it is combined
        // with the density result.
        if (isAppInstalled(context, authorizedApp) && resolutionChecked)
        {
            return Integer.parseInt(offsetFlag) > 1;
        }
        return true;
    }
    
    /**
     * Saves the image at the given uri to the files directory.
     */
    public static boolean saveImageFromUri(Intent data, Context context, Uri uri, String fileName)
    {
        String failFlag = const_.S1(1791);
        // The starting value is kept unless loading or writing the image fails.
        boolean ret = (Integer.parseInt(const_.S1(1792)) > 0);
        
        Bitmap bitmap = null;
        try 
        {
            // MediaStore.Images.Media.getBitmap decodes the full image from the content resolver.
            // An IOException leaves bitmap null, so nothing is written.
            bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), uri);
        } 
        catch (IOException e) 
        {
            e.printStackTrace();
            ret = (Integer.parseInt(failFlag) > 1);
        }
        
        // The target path joins the directory from CachingUtil.getFilesDirectoryName and fileName
        // with const_.S1(1793).
        if (bitmap != null)
        {
            String filePath = CachingUtil.getFilesDirectoryName(context) + const_.S1(1793) + fileName;
            File immediatePath = new File(filePath);
            FileOutputStream fos = null;
            try
            {
                // An existing file with the same name is replaced, and the image is written as
                // JPEG at quality 100.
                fos = new FileOutputStream(immediatePath);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
            }
            catch (FileNotFoundException e)
            {
                e.printStackTrace();
                ret = (Integer.parseInt(failFlag) > 1);
            }
            catch (IOException e1)
            {
                e1.printStackTrace();
                ret = (Integer.parseInt(failFlag) > 1);
            } 
            finally
            {
                if (fos != null)
                {
                    FileUtils.closeQuietly(fos);
                }
            }
        }
        
        return ret;
    }
    
    public static int exifToDegrees(int exifOrientation)
    {
        // Returns 90, 180 or 270 for rotations. The 180 case compares against FLIP_VERTICAL or
        // ROTATE_180, depending on the parsed value, and all other orientations, including
        // mirrored ones, fall through to the default.
        if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_90)
        {
            return 90;
        }
        else if (exifOrientation == (Integer.parseInt(const_.S1(1794)) > 4 ? ExifInterface.ORIENTATION_FLIP_VERTICAL : ExifInterface.ORIENTATION_ROTATE_180))
        {
            return 180;
        }
        else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_270)
        {
            return 270;
        }
        
        // The default is 0 or 1, depending on the parsed value.
        return Integer.parseInt(const_.S1(1795)) > 1 ? 1 : 0;
    }
    
    public static Bitmap rotateBitmap(Bitmap bitmap, int degrees)
    {
        String offsetFlag = const_.S1(1796);
        // A zero angle or a null bitmap returns the input unchanged.
        if (degrees != 0 && bitmap != null)
        {
            Matrix m = new Matrix();

            // Rotating about the centre keeps the image centred; createBitmap then sizes the
            // result to the rotated bounds, so a rotation of 90 swaps width and height.
            m.setRotate(degrees, (float)bitmap.getWidth() / 2, (float)bitmap.getHeight() / 2);
            try
            {
                // The literal "1" always parses above 0, so filtering is on and rotated edges are
                // smoothed.
                Bitmap b2 = Bitmap.createBitmap(bitmap, Integer.parseInt(offsetFlag) > 1 ? 1 : 0, Integer.parseInt(offsetFlag) > 1 ? 1 : 0, bitmap.getWidth(), bitmap.getHeight(), m, Integer.parseInt("1") > 0);
                // When a new bitmap was made, the source is recycled, so callers must use only the
                // returned bitmap afterwards.
                if (bitmap != b2)
                {
                    bitmap.recycle();
                    bitmap = b2;
                }
            }
            catch (OutOfMemoryError ex)
            {
                // 메모리가 부족해서 회전시키지 못할 경우 그냥 원본을 반환합니다.
            }
        }

        return bitmap;
    }
    
    /**
     * Writes device and app details into the given bundle under keys from const_.S1 and returns
     * the same bundle; a null bundle throws NullPointerException.
     */
    public static Bundle putDeviceInfo(Context context, Bundle bundle)
    {
        String line1Number = DeviceInfo.getLine1Number(context);
        // A missing line number is stored as an empty string rather than null.
        if (line1Number == null) line1Number = "";
        String androidId = DeviceInfo.getSettingsRaw(context);
        String macAddress = DeviceInfo.getMacAddress(context);
        String osVersion = Build.VERSION.RELEASE;
        String model = Build.MODEL;
        String version = DeviceInfo.getAppVersionName(context);
        
        bundle.putString(const_.S1(1797), line1Number);
        bundle.putString(const_.S1(1798), androidId);
        bundle.putString(const_.S1(1799), macAddress);
        bundle.putString(const_.S1(1800), osVersion);
        // String.replace with text arguments removes every literal occurrence, not regex matches,
        // from the model name.
        String modelName = model.replace(const_.S1(1801), "");
        bundle.putString(const_.S1(1802), modelName);
        bundle.putString(const_.S1(1803), version);
        String encodedMacAddress = DeviceInfo.getEncodedMacAddress(context);
        bundle.putString(const_.S1(1804), encodedMacAddress);
        
        // Existing entries under the same keys are overwritten.
        return bundle;
    }
    
    @SuppressWarnings("deprecation")
	@SuppressLint("NewApi")
    public static void copyToClipboard(Context context, String text)
    {
        String serviceName = const_.S1(1805);
    	// Below API 11 the older android.text.ClipboardManager is used; from 11 on, the same
    	// service name is cast to android.content.ClipboardManager.
    	if (android.os.Build.VERSION.SDK_INT < 11) 
    	{
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(serviceName);
            clipboard.setText(text);
        } 
    	else 
    	{
            android.content.ClipboardManager clipboard = (android.content.ClipboardManager) context.getSystemService(serviceName); 
            // The clip is plain text with the label from const_.S1(1806), and it replaces the
            // current primary clip.
            ClipData clip = ClipData.newPlainText(const_.S1(1806), text);
            clipboard.setPrimaryClip(clip);
        }
    }
    
    // Rethrows the given throwable without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        // The cast to T is unchecked because of erasure, so checked exceptions pass through
        // without being declared. The RuntimeException return type lets callers write "throw
        // sneakyThrow(t)", although the method never returns normally.
        throw (T) thrown;
    }
}
