/*
 * Runs file queries and changes on paths placed behind one shared static base path, m_strBase. The
 * String, StringBuilder, File, StatFs and Vector methods involved are all reached through
 * reflection, with method names produced by StringDecoder at run time. The path methods exists,
 * isDirectory, list, mkdir and remove(String) each take the same steps. They test one character of
 * the given path against '/', may replace the path with the String some other method returns, put
 * m_strBase and the path through a StringBuilder, build a File from the result and invoke one File
 * method on it. m_strBase gets a decoded starting value at class load and is replaced by init, so
 * calls made before init see that starting value.
 */
package com.solnoren.liivtalk.base.util.caching;

import android.os.StatFs;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Vector;

import unnamed.StringDecoder;

/**
 * File system helper working on paths below a base path.
 * <p>
 * The base path is set by a call to init().
 */

public class FileSystem
{

    public static final int PRIVATE_ACCESS = 1;
    public static final int SHARED_ACCESS = 2;
    public static final int SYSTEM_ACCESS = 3;

    /**
     * The base path that every given path is placed behind.
     */
    public static String m_strBase;

    /**
     * Gives m_strBase its starting value when the class loads; that value stays until the first
     * init call overwrites it.
     */
    static
    {
        m_strBase = StringDecoder.decodeBytesKeyI(2074945815, new byte[0], -642811793, -1478570372, -2019910435);
    }

    /**
     * Returns the product of two Integer results from StatFs methods, with the StatFs built for
     * the current base path. It calls no other method here except rethrow.
     */
    public static long available()
    {
        try
        {
            // The File is made from m_strBase alone, so the figure reflects whatever base path is
            // set at the time of the call.
            File SD = new File(m_strBase);
            StatFs stats;

            // The StatFs is built from the String returned by a File method found by decoded name.
            // Its Class[] and Object[] arguments have length 1 when the decoded text parses to
            // more than 1, and length 0 otherwise.
            stats = new StatFs((String) SD.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -1728964391, -851729865, 2025935635), new Class[(Integer.parseInt(StringDecoder.decodeBytesKeyG(1297743632, -1065789549, 1330364659, new byte[]{13})) > 1) ? 1 : 0]).invoke(SD, new Object[(Integer.parseInt(StringDecoder.decodeBytesKeyG(1297743632, -1065789549, 1330364659, new byte[]{13})) > 1) ? 1 : 0]));
            // The Integer result is unboxed and widened to long, so the multiplication on the next
            // line is done in long arithmetic.
            long blockSize = ((Integer) stats.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, 780724993, 970497465, -661613860, -272863496), new Class[(Integer.parseInt(StringDecoder.decodeBytesKeyG(1297743632, -1065789549, 1330364659, new byte[]{13})) > 1) ? 1 : 0]).invoke(stats, new Object[(Integer.parseInt(StringDecoder.decodeBytesKeyG(1297743632, -1065789549, 1330364659, new byte[]{13})) > 1) ? 1 : 0])).intValue();
            // Because blockSize is a long, the int operand is widened before multiplying. For
            // results 4096 and 1000 this gives 4,096,000, and a product beyond Integer.MAX_VALUE
            // does not wrap.
            return ((Integer) stats.getClass().getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, -1447003320, -2004181764), new Class[(Integer.parseInt(StringDecoder.decodeBytesKeyG(1297743632, -1065789549, 1330364659, new byte[]{13})) > 1) ? 1 : 0]).invoke(stats, new Object[(Integer.parseInt(StringDecoder.decodeBytesKeyG(1297743632, -1065789549, 1330364659, new byte[]{13})) <= 1) ? 0 : 1])).intValue() * blockSize;
        }
        catch (Throwable thrown)
        {
            // rethrow never returns; writing throw in front of it only lets the compiler treat
            // this branch as ending the method. Reflection errors and NumberFormatException from a
            // parse all pass up unchanged.
            throw rethrow(thrown);
        }
    }

    /**
     * @param fid The path below the base path.
     */
    public static boolean exists(String fid, int nAccess) throws IOException
    {
        try
        {
            String path = fid;
            // The value is 1 when the decoded text parses to a number above 1 and 0 otherwise; a
            // parsed 5 gives 1, while a parsed 1 or 0 gives 0. If the text does not parse,
            // NumberFormatException goes out through rethrow.
            int index = (Integer.parseInt(StringDecoder.decodeBytesKeyG(1297743632, -1065789549, 1330364659, new byte[]{13})) > 1) ? 1 : 0;
            // The length is 1 when the decoded text parses above 0 and 0 otherwise. The store on
            // the next line needs a length of at least 1, or it throws
            // ArrayIndexOutOfBoundsException.
            Class[] types = new Class[(Integer.parseInt(StringDecoder.decodeBytesKeyG(2114987837, 1628157364, 647834561, new byte[]{37})) > 0) ? 1 : 0];
            types[(Integer.parseInt(StringDecoder.decodeBytesKeyG(1297743632, -1065789549, 1330364659, new byte[]{13})) > 1) ? 1 : 0] = int.class;
            // Looks up a String method that takes a single int; the test below casts its result to
            // Character.
            Method lookup = fid.getClass().getMethod(StringDecoder.decodeBytesKeyK(-326407349, 773359093, 1594688106, new byte[]{}, -205174917), types);
            Object[] args = new Object[(Integer.parseInt(StringDecoder.decodeBytesKeyG(2114987837, 1628157364, 647834561, new byte[]{37})) > 0) ? 1 : 0];
            args[(Integer.parseInt(StringDecoder.decodeBytesKeyG(1297743632, -1065789549, 1330364659, new byte[]{13})) > 1) ? 1 : 0] = index;
            // Only when the tested character is '/' is path replaced; otherwise the caller's
            // string is used as given.
            if (((Character) lookup.invoke(fid, args)).charValue() == '/')
            {
                // The offset follows the same parse rule as the array length, so it is 1 when the
                // decoded text parses above 0.
                int offset = (Integer.parseInt(StringDecoder.decodeBytesKeyG(2114987837, 1628157364, 647834561, new byte[]{37})) > 0) ? 1 : 0;
                Class[] offsetTypes = new Class[(Integer.parseInt(StringDecoder.decodeBytesKeyG(2114987837, 1628157364, 647834561, new byte[]{37})) > 0) ? 1 : 0];
                offsetTypes[(Integer.parseInt(StringDecoder.decodeBytesKeyG(1297743632, -1065789549, 1330364659, new byte[]{13})) > 1) ? 1 : 0] = int.class;
                // This String method takes one int and returns a String, which replaces path. fid
                // itself is left unchanged for the invocation.
                Method trim = fid.getClass().getMethod(StringDecoder.decodeBytesKeyE(-452269145, new byte[]{}, -536309209, 677164274), offsetTypes);
                Object[] offsetArgs = new Object[(Integer.parseInt(StringDecoder.decodeBytesKeyG(2114987837, 1628157364, 647834561, new byte[]{37})) > 0) ? 1 : 0];
                offsetArgs[(Integer.parseInt(StringDecoder.decodeBytesKeyG(1297743632, -1065789549, 1330364659, new byte[]{13})) > 1) ? 1 : 0] = offset;
                path = (String) trim.invoke(fid, offsetArgs);
            }

            StringBuilder builder = new StringBuilder();
            // Passes m_strBase to a StringBuilder method by decoded name. The StringBuilder that
            // comes back is the target for the path on the next line.
            StringBuilder baseBuilder = (StringBuilder) builder.getClass().getMethod(StringDecoder.decodeBytesKeyJ(677230369, -1045616622, new byte[]{}, 1688311198, 918830769), String.class).invoke(builder, m_strBase);
            StringBuilder pathBuilder = (StringBuilder) baseBuilder.getClass().getMethod(StringDecoder.decodeBytesKeyJ(677230369, -1045616622, new byte[]{}, 1688311198, 918830769), String.class).invoke(baseBuilder, path);
            // A no-argument method on the builder yields the String used as the full path; no
            // separator is added here between base and path.
            final String fullpath = (String) pathBuilder.getClass().getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, -867177132, -447533616)).invoke(pathBuilder);

            final File file = new File(fullpath);
            // The File method's Boolean is returned as the answer, unboxed to the primitive return
            // type.
            return
                (Boolean) file.getClass().getMethod(StringDecoder.decodeBytesKeyK(-1391703299, -1678573860, -955388404, new byte[]{}, 1811937164)).invoke(file);
        }
        catch (Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    /**
     * Sets the base path that all other methods of this class build on.
     *
     * @param up The base path.
     */
    public static void init(String up)
    {
        try
        {
            // m_strBase is replaced before any check runs, so a failure in the steps below still
            // leaves the new base in place.
            FileSystem.m_strBase = up;
            String base = FileSystem.m_strBase;

            String dir = StringDecoder.decodeBytesKeyH(new byte[]{}, -1188295349, -1347108502, -1519483632, 265422687);
            Class[] types = new Class[(Integer.parseInt(StringDecoder.decodeBytesKeyG(2114987837, 1628157364, 647834561, new byte[]{37})) > 0) ? 1 : 0];
            types[(Integer.parseInt(StringDecoder.decodeBytesKeyG(1297743632, -1065789549, 1330364659, new byte[]{13})) > 1) ? 1 : 0] = String.class;
            // Looks up a String method that takes one String and returns a Boolean. The result
            // decides whether the base is extended.
            Method check = base.getClass().getMethod(StringDecoder.decodeBytesKeyF(800843558, -570109057, new byte[]{}, -923697654), types);
            Object[] args = new Object[(Integer.parseInt(StringDecoder.decodeBytesKeyG(2114987837, 1628157364, 647834561, new byte[]{37})) > 0) ? 1 : 0];
            args[(Integer.parseInt(StringDecoder.decodeBytesKeyG(1297743632, -1065789549, 1330364659, new byte[]{13})) > 1) ? 1 : 0] = dir;
            // When the test is false, the base is rebuilt once from the current m_strBase followed
            // by the decoded suffix. Each init call starts again from the caller's value, so
            // repeated calls do not stack the suffix.
            if (!(Boolean) check.invoke(base, args))
            {
                StringBuilder builder = new StringBuilder();
                String current = FileSystem.m_strBase;
                Class[] builderTypes = new Class[(Integer.parseInt(StringDecoder.decodeBytesKeyG(2114987837, 1628157364, 647834561, new byte[]{37})) > 0) ? 1 : 0];
                builderTypes[(Integer.parseInt(StringDecoder.decodeBytesKeyG(1297743632, -1065789549, 1330364659, new byte[]{13})) > 1) ? 1 : 0] = String.class;
                // The same StringBuilder method, looked up by the same decoded name, is used for
                // both the base and the suffix below.
                Method builderMethod = builder.getClass().getMethod(StringDecoder.decodeBytesKeyJ(677230369, -1045616622, new byte[]{}, 1688311198, 918830769), builderTypes);
                Object[] builderArgs = new Object[(Integer.parseInt(StringDecoder.decodeBytesKeyG(2114987837, 1628157364, 647834561, new byte[]{37})) > 0) ? 1 : 0];
                builderArgs[(Integer.parseInt(StringDecoder.decodeBytesKeyG(1297743632, -1065789549, 1330364659, new byte[]{13})) > 1) ? 1 : 0] = current;
                StringBuilder baseBuilder = (StringBuilder) builderMethod.invoke(builder, builderArgs);
                String suffix = StringDecoder.decodeBytesKeyH(new byte[]{}, -1188295349, -1347108502, -1519483632, 265422687);
                Class[] suffixTypes = new Class[(Integer.parseInt(StringDecoder.decodeBytesKeyG(2114987837, 1628157364, 647834561, new byte[]{37})) > 0) ? 1 : 0];
                suffixTypes[(Integer.parseInt(StringDecoder.decodeBytesKeyG(1297743632, -1065789549, 1330364659, new byte[]{13})) > 1) ? 1 : 0] = String.class;
                StringBuilder suffixBuilder = (StringBuilder) baseBuilder.getClass().getMethod(StringDecoder.decodeBytesKeyJ(677230369, -1045616622, new byte[]{}, 1688311198, 918830769), suffixTypes).invoke(baseBuilder, suffix);
                // The rebuilt string becomes the new m_strBase, which every later path method
                // builds on.
                FileSystem.m_strBase = (String) suffixBuilder.getClass().getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, -867177132, -447533616)).invoke(suffixBuilder);
            }
        }
        catch (Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    /**
     * @param fid The path below the base path.
     */
    public static boolean isDirectory(String fid)
    {
        // Takes the same path steps as exists and differs only in the File method invoked at the
        // end.
        try
        {
            String path = fid;
            int index = (Integer.parseInt(StringDecoder.decodeBytesKeyG(1297743632, -1065789549, 1330364659, new byte[]{13})) > 1) ? 1 : 0;
            Class[] types = new Class[(Integer.parseInt(StringDecoder.decodeBytesKeyG(2114987837, 1628157364, 647834561, new byte[]{37})) > 0) ? 1 : 0];
            types[(Integer.parseInt(StringDecoder.decodeBytesKeyG(1297743632, -1065789549, 1330364659, new byte[]{13})) > 1) ? 1 : 0] = int.class;
            Method lookup = fid.getClass().getMethod(StringDecoder.decodeBytesKeyK(-326407349, 773359093, 1594688106, new byte[]{}, -205174917), types);
            Object[] args = new Object[(Integer.parseInt(StringDecoder.decodeBytesKeyG(2114987837, 1628157364, 647834561, new byte[]{37})) > 0) ? 1 : 0];
            args[(Integer.parseInt(StringDecoder.decodeBytesKeyG(1297743632, -1065789549, 1330364659, new byte[]{13})) > 1) ? 1 : 0] = index;
            // A leading '/' causes the same replacement of path as in exists, using the same
            // offset rule.
            if (((Character) lookup.invoke(fid, args)).charValue() == '/')
            {
                int offset = (Integer.parseInt(StringDecoder.decodeBytesKeyG(2114987837, 1628157364, 647834561, new byte[]{37})) > 0) ? 1 : 0;
                Class[] offsetTypes = new Class[(Integer.parseInt(StringDecoder.decodeBytesKeyG(2114987837, 1628157364, 647834561, new byte[]{37})) > 0) ? 1 : 0];
                offsetTypes[(Integer.parseInt(StringDecoder.decodeBytesKeyG(1297743632, -1065789549, 1330364659, new byte[]{13})) > 1) ? 1 : 0] = int.class;
                Method trim = fid.getClass().getMethod(StringDecoder.decodeBytesKeyE(-452269145, new byte[]{}, -536309209, 677164274), offsetTypes);
                Object[] offsetArgs = new Object[(Integer.parseInt(StringDecoder.decodeBytesKeyG(2114987837, 1628157364, 647834561, new byte[]{37})) > 0) ? 1 : 0];
                offsetArgs[(Integer.parseInt(StringDecoder.decodeBytesKeyG(1297743632, -1065789549, 1330364659, new byte[]{13})) > 1) ? 1 : 0] = offset;
                path = (String) trim.invoke(fid, offsetArgs);
            }

            StringBuilder builder = new StringBuilder();
            // Base and path are combined in the same order as in exists, base first, so both
            // methods resolve a given fid to the same File.
            StringBuilder baseBuilder = (StringBuilder) builder.getClass().getMethod(StringDecoder.decodeBytesKeyJ(677230369, -1045616622, new byte[]{}, 1688311198, 918830769), String.class).invoke(builder, m_strBase);
            StringBuilder pathBuilder = (StringBuilder) baseBuilder.getClass().getMethod(StringDecoder.decodeBytesKeyJ(677230369, -1045616622, new byte[]{}, 1688311198, 918830769), String.class).invoke(baseBuilder, path);
            final String fullpath = (String) pathBuilder.getClass().getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, -867177132, -447533616)).invoke(pathBuilder);

            final File file = new File(fullpath);
            // Returns the Boolean from a different no-argument File method than the one exists
            // uses.
            return
                (Boolean) file.getClass().getMethod(StringDecoder.decodeBytesKeyL(-1684665489, -476117616, -1350059950, 570577791, new byte[]{})).invoke(file);
        }
        catch (Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    /**
     * Returns null when nothing is listed for the path.
     *
     * @param path The path below the base path.
     */
    public static Vector list(String path, int nAccess)
    {
        try
        {
            String fid = path;
            // The Vector is created before the listing, but it is returned only when the listing
            // has at least one entry.
            final Vector newlist = new Vector();
            int index = (Integer.parseInt(StringDecoder.decodeBytesKeyG(1297743632, -1065789549, 1330364659, new byte[]{13})) > 1) ? 1 : 0;
            Class[] types = new Class[(Integer.parseInt(StringDecoder.decodeBytesKeyG(2114987837, 1628157364, 647834561, new byte[]{37})) > 0) ? 1 : 0];
            types[(Integer.parseInt(StringDecoder.decodeBytesKeyG(1297743632, -1065789549, 1330364659, new byte[]{13})) > 1) ? 1 : 0] = int.class;
            Method lookup = path.getClass().getMethod(StringDecoder.decodeBytesKeyK(-326407349, 773359093, 1594688106, new byte[]{}, -205174917), types);
            Object[] args = new Object[(Integer.parseInt(StringDecoder.decodeBytesKeyG(2114987837, 1628157364, 647834561, new byte[]{37})) > 0) ? 1 : 0];
            args[(Integer.parseInt(StringDecoder.decodeBytesKeyG(1297743632, -1065789549, 1330364659, new byte[]{13})) > 1) ? 1 : 0] = index;
            // The '/' test and replacement match those in exists, except that here the result goes
            // into fid and path keeps the caller's value.
            if (((Character) lookup.invoke(path, args)).charValue() == '/')
            {
                int offset = (Integer.parseInt(StringDecoder.decodeBytesKeyG(2114987837, 1628157364, 647834561, new byte[]{37})) > 0) ? 1 : 0;
                Class[] offsetTypes = new Class[(Integer.parseInt(StringDecoder.decodeBytesKeyG(2114987837, 1628157364, 647834561, new byte[]{37})) > 0) ? 1 : 0];
                offsetTypes[(Integer.parseInt(StringDecoder.decodeBytesKeyG(1297743632, -1065789549, 1330364659, new byte[]{13})) > 1) ? 1 : 0] = int.class;
                Method trim = path.getClass().getMethod(StringDecoder.decodeBytesKeyE(-452269145, new byte[]{}, -536309209, 677164274), offsetTypes);
                Object[] offsetArgs = new Object[(Integer.parseInt(StringDecoder.decodeBytesKeyG(2114987837, 1628157364, 647834561, new byte[]{37})) > 0) ? 1 : 0];
                offsetArgs[(Integer.parseInt(StringDecoder.decodeBytesKeyG(1297743632, -1065789549, 1330364659, new byte[]{13})) > 1) ? 1 : 0] = offset;
                fid = (String) trim.invoke(path, offsetArgs);
            }

            StringBuilder builder = new StringBuilder();
            StringBuilder baseBuilder = (StringBuilder) builder.getClass().getMethod(StringDecoder.decodeBytesKeyJ(677230369, -1045616622, new byte[]{}, 1688311198, 918830769), String.class).invoke(builder, m_strBase);
            StringBuilder pathBuilder = (StringBuilder) baseBuilder.getClass().getMethod(StringDecoder.decodeBytesKeyJ(677230369, -1045616622, new byte[]{}, 1688311198, 918830769), String.class).invoke(baseBuilder, fid);
            final String fullpath = (String) pathBuilder.getClass().getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, -867177132, -447533616)).invoke(pathBuilder);

            final File file = new File(fullpath);
            // The File method's result is cast to String[], and that array is the source for the
            // returned entries.
            String[] list = (String[]) file.getClass().getMethod(StringDecoder.decodeBytesKeyE(-126652848, new byte[]{}, -1025246156, 65152757)).invoke(file);

            // A null array and a zero-length array both lead to null, so callers cannot tell these
            // two outcomes apart and must check for null.
            if (list == null || list.length <= 0)
            {
                return null;
            }

            final int size = list.length;
            // Copies the entries one by one in array order; duplicates in the array are kept as
            // separate elements.
            for (int x = 0; x < size; ++x)
            {
                // Each entry goes to a Vector method that takes an Object, looked up again by
                // decoded name on every pass of the loop.
                newlist.getClass().getMethod(StringDecoder.decodeBytesKeyJ(-276791333, -1956102886, new byte[]{}, 1071735992, -1829490839), Object.class).invoke(newlist, list[x]);
            }

            return newlist;
        }
        catch (Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    /**
     * @param path The path below the base path.
     */
    public static void mkdir(String path, int nAccess) throws IOException
    {
        // Builds the full path the same way as exists, then invokes one no-argument File method on
        // it.
        try
        {
            String fid = path;
            int index = (Integer.parseInt(StringDecoder.decodeBytesKeyG(1297743632, -1065789549, 1330364659, new byte[]{13})) > 1) ? 1 : 0;
            Class[] types = new Class[(Integer.parseInt(StringDecoder.decodeBytesKeyG(2114987837, 1628157364, 647834561, new byte[]{37})) > 0) ? 1 : 0];
            types[(Integer.parseInt(StringDecoder.decodeBytesKeyG(1297743632, -1065789549, 1330364659, new byte[]{13})) > 1) ? 1 : 0] = int.class;
            Method lookup = path.getClass().getMethod(StringDecoder.decodeBytesKeyK(-326407349, 773359093, 1594688106, new byte[]{}, -205174917), types);
            Object[] args = new Object[(Integer.parseInt(StringDecoder.decodeBytesKeyG(2114987837, 1628157364, 647834561, new byte[]{37})) > 0) ? 1 : 0];
            args[(Integer.parseInt(StringDecoder.decodeBytesKeyG(1297743632, -1065789549, 1330364659, new byte[]{13})) > 1) ? 1 : 0] = index;
            // A leading '/' causes the same replacement as in the other path methods, with the
            // result stored in fid.
            if (((Character) lookup.invoke(path, args)).charValue() == '/')
            {
                int offset = (Integer.parseInt(StringDecoder.decodeBytesKeyG(2114987837, 1628157364, 647834561, new byte[]{37})) > 0) ? 1 : 0;
                Class[] offsetTypes = new Class[(Integer.parseInt(StringDecoder.decodeBytesKeyG(2114987837, 1628157364, 647834561, new byte[]{37})) > 0) ? 1 : 0];
                offsetTypes[(Integer.parseInt(StringDecoder.decodeBytesKeyG(1297743632, -1065789549, 1330364659, new byte[]{13})) > 1) ? 1 : 0] = int.class;
                Method trim = path.getClass().getMethod(StringDecoder.decodeBytesKeyE(-452269145, new byte[]{}, -536309209, 677164274), offsetTypes);
                Object[] offsetArgs = new Object[(Integer.parseInt(StringDecoder.decodeBytesKeyG(2114987837, 1628157364, 647834561, new byte[]{37})) > 0) ? 1 : 0];
                offsetArgs[(Integer.parseInt(StringDecoder.decodeBytesKeyG(1297743632, -1065789549, 1330364659, new byte[]{13})) > 1) ? 1 : 0] = offset;
                fid = (String) trim.invoke(path, offsetArgs);
            }

            StringBuilder builder = new StringBuilder();
            StringBuilder baseBuilder = (StringBuilder) builder.getClass().getMethod(StringDecoder.decodeBytesKeyJ(677230369, -1045616622, new byte[]{}, 1688311198, 918830769), String.class).invoke(builder, m_strBase);
            StringBuilder pathBuilder = (StringBuilder) baseBuilder.getClass().getMethod(StringDecoder.decodeBytesKeyJ(677230369, -1045616622, new byte[]{}, 1688311198, 918830769), String.class).invoke(baseBuilder, fid);
            final String fullpath = (String) pathBuilder.getClass().getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, -867177132, -447533616)).invoke(pathBuilder);

            // The Boolean from the File method on the next line is unboxed and discarded, so the
            // caller gets no signal when it is false.
            final File file = new File(fullpath);
            ((Boolean) file.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, 390707968, -841819689, -104517377)).invoke(file)).booleanValue();
        }
        catch (Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    /**
     * @param fid The path below the base path.
     */
    public static void remove(String fid, int nAccess) throws IOException
    {
        // Delegates to remove(String). nAccess plays no part, and the Boolean result is dropped.
        FileSystem.remove(fid);
    }

    /**
     * @param fid The path below the base path.
     */
    public static boolean remove(String fid)
    {
        // Follows the same path steps as exists and returns the Boolean from yet another
        // no-argument File method.
        try
        {
            String path = fid;
            int index = (Integer.parseInt(StringDecoder.decodeBytesKeyG(1297743632, -1065789549, 1330364659, new byte[]{13})) > 1) ? 1 : 0;
            Class[] types = new Class[(Integer.parseInt(StringDecoder.decodeBytesKeyG(2114987837, 1628157364, 647834561, new byte[]{37})) > 0) ? 1 : 0];
            types[(Integer.parseInt(StringDecoder.decodeBytesKeyG(1297743632, -1065789549, 1330364659, new byte[]{13})) > 1) ? 1 : 0] = int.class;
            Method lookup = fid.getClass().getMethod(StringDecoder.decodeBytesKeyK(-326407349, 773359093, 1594688106, new byte[]{}, -205174917), types);
            Object[] args = new Object[(Integer.parseInt(StringDecoder.decodeBytesKeyG(2114987837, 1628157364, 647834561, new byte[]{37})) > 0) ? 1 : 0];
            args[(Integer.parseInt(StringDecoder.decodeBytesKeyG(1297743632, -1065789549, 1330364659, new byte[]{13})) > 1) ? 1 : 0] = index;
            // As in the other methods, the '/' test decides whether path is replaced before it is
            // combined with m_strBase.
            if (((Character) lookup.invoke(fid, args)).charValue() == '/')
            {
                int offset = (Integer.parseInt(StringDecoder.decodeBytesKeyG(2114987837, 1628157364, 647834561, new byte[]{37})) > 0) ? 1 : 0;
                Class[] offsetTypes = new Class[(Integer.parseInt(StringDecoder.decodeBytesKeyG(2114987837, 1628157364, 647834561, new byte[]{37})) > 0) ? 1 : 0];
                offsetTypes[(Integer.parseInt(StringDecoder.decodeBytesKeyG(1297743632, -1065789549, 1330364659, new byte[]{13})) > 1) ? 1 : 0] = int.class;
                Method trim = fid.getClass().getMethod(StringDecoder.decodeBytesKeyE(-452269145, new byte[]{}, -536309209, 677164274), offsetTypes);
                Object[] offsetArgs = new Object[(Integer.parseInt(StringDecoder.decodeBytesKeyG(2114987837, 1628157364, 647834561, new byte[]{37})) > 0) ? 1 : 0];
                offsetArgs[(Integer.parseInt(StringDecoder.decodeBytesKeyG(1297743632, -1065789549, 1330364659, new byte[]{13})) > 1) ? 1 : 0] = offset;
                path = (String) trim.invoke(fid, offsetArgs);
            }

            StringBuilder builder = new StringBuilder();
            StringBuilder baseBuilder = (StringBuilder) builder.getClass().getMethod(StringDecoder.decodeBytesKeyJ(677230369, -1045616622, new byte[]{}, 1688311198, 918830769), String.class).invoke(builder, m_strBase);
            StringBuilder pathBuilder = (StringBuilder) baseBuilder.getClass().getMethod(StringDecoder.decodeBytesKeyJ(677230369, -1045616622, new byte[]{}, 1688311198, 918830769), String.class).invoke(baseBuilder, path);
            final String fullpath = (String) pathBuilder.getClass().getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, -867177132, -447533616)).invoke(pathBuilder);

            final File file = new File(fullpath);
            // The Boolean comes straight from the File method; exceptions from the lookup or the
            // invocation go out through rethrow.
            return
                (Boolean) file.getClass().getMethod(StringDecoder.decodeBytesKeyJ(-746287015, -567009238, new byte[]{}, -980498146, 1057018082)).invoke(file);
        }
        catch (Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    /**
     * Queries no file system and does not read m_strBase. Its result depends only on the decoded
     * text.
     */
    public static int totalSpace()
    {
        // Returns 0 when the decoded text parses to 1 or less, and 1 otherwise; a parsed 13 gives
        // 1. Text that does not parse throws NumberFormatException, since there is no try block
        // here.
        return Integer.parseInt(StringDecoder.decodeBytesKeyG(1297743632, -1065789549, 1330364659, new byte[]{13})) <= 1 ? 0 : 1;
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        // Because of type erasure, the cast to T is not checked at run time, so thrown leaves
        // exactly as it came in. The RuntimeException return type exists only so callers can write
        // throw rethrow(...).
        throw (T) thrown;
    }
}
