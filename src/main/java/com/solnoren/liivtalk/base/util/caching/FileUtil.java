/*
 * Builds per-app cache file paths and reads and writes whole files at those paths or in the app's
 * private files area, with many names, method names and class names decoded by StringDecoder at
 * run time and called through reflection. makeFilePath picks a base directory by dirType and a
 * run-time check, adds an optional target folder, runs a decoded check on that directory and a
 * second decoded call when the check is false, and returns the File for option inside it. readFile
 * and writeFile take their File from makeFilePath with the external default, while getFile and
 * setFile go by plain name through the Context's files area. A reflective lookup that fails
 * surfaces as a declared reflection exception, except in makeFilePath, which rethrows any
 * throwable unchecked.
 */
package com.solnoren.liivtalk.base.util.caching;

import android.content.Context;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import unnamed.ByteArrayCodec;
import unnamed.LogHelper;
import unnamed.StringDecoder;

/**
 * Stateless static helper; every member is static, and the only shared values are the constants
 * decoded once at class initialisation.
 */
public class FileUtil {
    /**
     * Byte value compared against dirType in makeFilePath; only this exact value (48) selects the
     * local branch.
     */
    public static final byte TYPE_DIRECTORY_LOCAL = 48;
    /**
     * Any dirType other than 48, this one included, takes the external branch of makeFilePath,
     * which is why the two-argument makeFilePath overload passes it as its default.
     */
    public static final byte TYPE_DIRECTORY_EXTERNAL = 49;
    /**
     * Path segment decoded once at class load; makeFilePath places it after the base directory in
     * both branches that also add the context string.
     */
    public static final String DIR_NAME_DATA = StringDecoder.decode(1194231373, 1128995856, new byte[]{});
    /**
     * Used only in the external branch whose state check matches, directly after the base path and
     * separator.
     */
    public static final String DIR_NAME_PROJECT = StringDecoder.decode(795335388, 279610565, new byte[]{}, 697642814, 1068727832);
    /**
     * Last fixed segment of both the local and the unmatched external layouts, before any target
     * or option is added.
     */
    public static final String DIR_NAME_LOCALDATA = StringDecoder.decode(1430205517, new byte[]{}, 1118368130, 1444854635, 438418662);
    /**
     * Tag passed to LogHelper for every debug line written by makeFilePath, readFile and
     * writeFile.
     */
    private static final String TAG = FileUtil.class.getSimpleName();

    /**
     * Single-method callback carrying one String; nothing in this class creates or calls it.
     */
    public interface DownLoadListener {
        void onDownLoadFinish(String str);
    }

    /**
     * Derives a name from fileName with a chain of reflective String calls: a lookup with marker,
     * an early decoded result when that lookup returns the sentinel, a call returning a String
     * array, and then three calls on the array's second element whose result is returned.
     */
    public static String createFileName(String fileName) throws IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {

        StringDecoder.decode(-2090903288, -1027219181, -201392490, -1668386784, new byte[0]);
        String marker = StringDecoder.decode(342746844, new byte[]{}, 985505712, -1444557590);
        String methodName = StringDecoder.decode(-230726724, -2065810353, new byte[]{}, 1514447041);
        // Array length is 1 when the decoded integer is positive and 0 otherwise; the same
        // expression sizes every one-slot array in this file.
        Class[] types = new Class[Integer.parseInt(StringDecoder.decode(174771570, -1172597892, new byte[]{}, -1968004421, -948366614)) > 0 ? 1 : 0];
        // Slot index is 1 when this decoded integer exceeds 1 and 0 otherwise, so the store lands
        // inside the array only when it yields 0 and the array above has length 1.
        types[Integer.parseInt(StringDecoder.decode(-1211481249, -44340066, new byte[]{}, -216632822)) > 1 ? 1 : 0] = String.class;
        // getMethod looks up a public method with the decoded name and the single String parameter
        // on fileName's runtime class; a name with no match throws NoSuchMethodException to the
        // caller.
        Method method = fileName.getClass().getMethod(methodName, types);
        Object[] args = new Object[Integer.parseInt(StringDecoder.decode(174771570, -1172597892, new byte[]{}, -1968004421, -948366614)) > 0 ? 1 : 0];
        args[Integer.parseInt(StringDecoder.decode(-1211481249, -44340066, new byte[]{}, -216632822)) > 1 ? 1 : 0] = marker;
        // The sentinel is -1 when the decoded integer exceeds -2 and -2 otherwise; a match returns
        // a decoded constant and skips all later steps.
        if (((Integer) method.invoke(fileName, args)).intValue() == (Integer.parseInt(StringDecoder.decode(835761869, 1453480477, 1682075193, 101561699, new byte[]{})) > -2 ? -1 : -2)) {
            return StringDecoder.decode(new byte[]{}, 770182897, 1554169678, -1965836862, -1789782980);
        }
        String splitText = StringDecoder.decode(new byte[]{}, 694287673, 1865141693, -1547740158);
        String splitName = StringDecoder.decode(-1980468898, new byte[]{}, -813274648, 738717142, 1143316906);
        Class[] splitTypes = new Class[Integer.parseInt(StringDecoder.decode(174771570, -1172597892, new byte[]{}, -1968004421, -948366614)) > 0 ? 1 : 0];
        splitTypes[Integer.parseInt(StringDecoder.decode(-1211481249, -44340066, new byte[]{}, -216632822)) > 1 ? 1 : 0] = String.class;
        Method splitMethod = fileName.getClass().getMethod(splitName, splitTypes);
        Object[] splitArgs = new Object[Integer.parseInt(StringDecoder.decode(174771570, -1172597892, new byte[]{}, -1968004421, -948366614)) > 0 ? 1 : 0];
        splitArgs[Integer.parseInt(StringDecoder.decode(-1211481249, -44340066, new byte[]{}, -216632822)) > 1 ? 1 : 0] = splitText;
        // Second reflective call with one String argument, whose result is cast to String[]; a
        // result of any other type fails here with ClassCastException.
        String[] temp = (String[]) splitMethod.invoke(fileName, splitArgs);
        // When the decoded integer is positive the threshold is 1, so an array with zero or one
        // element returns the decoded fallback and temp[1] below is reached only with two or more
        // elements.
        if (temp.length <= (Integer.parseInt(StringDecoder.decode(174771570, -1172597892, new byte[]{}, -1968004421, -948366614)) > 0 ? 1 : 0)) {
            return StringDecoder.decode(1894247699, -528038809, -1002765285, new byte[]{}, 83836998);
        }
        // Only the second element of the array is carried forward; the others are dropped.
        String forModFileName = temp[1];
        forModFileName = (String) forModFileName.getClass().getMethod(StringDecoder.decode(new byte[]{}, 1346355770, 1897962954, -554994536, 1291764469), String.class, String.class).invoke(forModFileName, StringDecoder.decode(-9217461, 1071030299, -925316540, -1821615405, new byte[]{}), StringDecoder.decode(-2090903288, -1027219181, -201392490, -1668386784, new byte[0]));
        int index = ((Integer) forModFileName.getClass().getMethod(StringDecoder.decode(-230726724, -2065810353, new byte[]{}, 1514447041), String.class).invoke(forModFileName, new Object[]{StringDecoder.decode(new byte[]{}, 1705800817, -265091164)})).intValue();
        forModFileName = (String) forModFileName.getClass().getMethod(StringDecoder.decode(new byte[]{}, 811000492, -614023803, 1426431108, -1244833974), int.class, int.class).invoke(forModFileName, new Object[]{0, Integer.valueOf(index)});
        // A last one-String call with a decoded argument gives the returned name.
        forModFileName = (String) forModFileName.getClass().getMethod(StringDecoder.decode(1983696295, -1292184953, 1846042352, new byte[]{}), String.class).invoke(forModFileName, new Object[]{StringDecoder.decode(728375016, 851113791, 1517782863, new byte[]{}, -1680200495)});
        return forModFileName;

    }

    /**
     * Returns the whole content of a file in the app's files area as a String, or null when the
     * path is not a regular file or reading fails.
     */
    public static String getFile(Context context, String fileName) throws IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {

        String data = null;
        try {
            // The path is the application context's files directory, a decoded separator and
            // fileName; it serves only the isFile check, while the read itself goes through
            // openFileInput by name.
            String filePath = context.getApplicationContext().getFilesDir() + StringDecoder.decode(-149015523, -2024533421, 1397646025, new byte[]{}) + fileName;
            if (new java.io.File(filePath).isFile()) {
                FileInputStream inputStream = context.getApplicationContext().openFileInput(fileName);
                if (inputStream != null) {
                    // The buffer is sized from available() and filled by one read call, so the
                    // String holds what that single read delivered.
                    byte[] buffer = new byte[inputStream.available()];
                    inputStream.read(buffer);
                    inputStream.close();
                    // Decodes the bytes with the platform default charset, the same one setFile's
                    // getBytes() uses when writing.
                    data = new String(buffer);
                }
            }
        } catch (FileNotFoundException e) {
            // On failure a zero-argument method named by a decoded string is invoked on the
            // exception (both arrays are empty when the decoded integer is at most 1), and the
            // method then returns null.
            e.getClass().getMethod(StringDecoder.decode(new byte[]{}, -489705430, 1484151799), new Class[Integer.parseInt(StringDecoder.decode(-1211481249, -44340066, new byte[]{}, -216632822)) > 1 ? 1 : 0]).invoke(e, new Object[Integer.parseInt(StringDecoder.decode(-1211481249, -44340066, new byte[]{}, -216632822)) > 1 ? 1 : 0]);
        } catch (IOException e2) {
            e2.getClass().getMethod(StringDecoder.decode(new byte[]{}, -489705430, 1484151799), new Class[Integer.parseInt(StringDecoder.decode(-1211481249, -44340066, new byte[]{}, -216632822)) > 1 ? 1 : 0]).invoke(e2, new Object[Integer.parseInt(StringDecoder.decode(-1211481249, -44340066, new byte[]{}, -216632822)) > 1 ? 1 : 0]);
        }

        return data;
    }

    /**
     * Compares two files by turning each into a String through the same decoded zero-argument
     * method, then calling a one-Object method on the source String with the target String and
     * returning its Boolean.
     */
    public static boolean isSameFile(java.io.File sourceFile, java.io.File targetFile) throws IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {

        String source = (String) sourceFile.getClass().getMethod(StringDecoder.decode(458090108, -142566925, new byte[]{}, -1244282991), new Class[Integer.parseInt(StringDecoder.decode(-1211481249, -44340066, new byte[]{}, -216632822)) > 1 ? 1 : 0]).invoke(sourceFile, new Object[Integer.parseInt(StringDecoder.decode(-1211481249, -44340066, new byte[]{}, -216632822)) > 1 ? 1 : 0]);
        String target = (String) targetFile.getClass().getMethod(StringDecoder.decode(458090108, -142566925, new byte[]{}, -1244282991), new Class[Integer.parseInt(StringDecoder.decode(-1211481249, -44340066, new byte[]{}, -216632822)) > 1 ? 1 : 0]).invoke(targetFile, new Object[Integer.parseInt(StringDecoder.decode(-1211481249, -44340066, new byte[]{}, -216632822)) > 1 ? 1 : 0]);

        String methodName = StringDecoder.decode(new byte[]{}, 438792753, 1332166799, -592148756);
        Class[] types = new Class[Integer.parseInt(StringDecoder.decode(174771570, -1172597892, new byte[]{}, -1968004421, -948366614)) > 0 ? 1 : 0];
        types[Integer.parseInt(StringDecoder.decode(-1211481249, -44340066, new byte[]{}, -216632822)) > 1 ? 1 : 0] = Object.class;
        Method method = source.getClass().getMethod(methodName, types);
        Object[] args = new Object[Integer.parseInt(StringDecoder.decode(174771570, -1172597892, new byte[]{}, -1968004421, -948366614)) > 0 ? 1 : 0];
        // The index expression is written the other way round (<= 1 ? 0 : 1) but gives the same
        // slot as the other stores for any decoded value.
        args[Integer.parseInt(StringDecoder.decode(-1211481249, -44340066, new byte[]{}, -216632822)) <= 1 ? 0 : 1] = target;
        // Returns the Boolean from the reflective call as is: true gives true, false gives false.
        if (((Boolean) method.invoke(source, args)).booleanValue()) {
            return true;
        }
        return false;
    }

    /**
     * Defaults to the external directory type and no target folder.
     */
    public static java.io.File makeFilePath(Context context, String filePath) {
        return makeFilePath(context, filePath, TYPE_DIRECTORY_EXTERNAL, null);
    }

    /**
     * Keeps the caller's dirType but adds no target folder.
     */
    public static java.io.File makeFilePath(Context context, String option, byte dirType) {
        return makeFilePath(context, option, dirType, null);
    }

    /**
     * Builds a directory path from base, fixed segments and an optional target, runs the decoded
     * directory check and logs, then returns the File for option inside it; that File itself is
     * not created here.
     */
    public static java.io.File makeFilePath(Context context, String option, byte dirType, String target) {
        try {
            String filePath;
            // 48 is TYPE_DIRECTORY_LOCAL; every other byte, including 49, falls to the else
            // branch.
            if (dirType == 48) {
                StringBuilder builder = new StringBuilder();
                // Loads a class by decoded name and invokes a static zero-argument method on it
                // with a null receiver, casting the result to the base File.
                java.io.File baseDir = (java.io.File) Class.forName(StringDecoder.decode(-1165548596, -1649153971, -1944809914, new byte[]{}, -877150389)).getMethod(StringDecoder.decode(new byte[]{}, -679428886, -1062648984, -1343352397), new Class[Integer.parseInt(StringDecoder.decode(-1211481249, -44340066, new byte[]{}, -216632822)) > 1 ? 1 : 0]).invoke(null, new Object[Integer.parseInt(StringDecoder.decode(-1211481249, -44340066, new byte[]{}, -216632822)) > 1 ? 1 : 0]);
                Class[] types = new Class[Integer.parseInt(StringDecoder.decode(174771570, -1172597892, new byte[]{}, -1968004421, -948366614)) > 0 ? 1 : 0];
                types[Integer.parseInt(StringDecoder.decode(-1211481249, -44340066, new byte[]{}, -216632822)) > 1 ? 1 : 0] = Object.class;
                Method appendMethod = builder.getClass().getMethod(StringDecoder.decode(1319759607, -206840105, -1550636333, new byte[]{}, -1370508532), types);
                Object[] args = new Object[Integer.parseInt(StringDecoder.decode(174771570, -1172597892, new byte[]{}, -1968004421, -948366614)) > 0 ? 1 : 0];
                args[Integer.parseInt(StringDecoder.decode(-1211481249, -44340066, new byte[]{}, -216632822)) > 1 ? 1 : 0] = baseDir;
                // Each builder call returns a StringBuilder that is stored back, so later steps
                // keep adding to the same sequence: base, separator, DIR_NAME_DATA, separator, the
                // context string, separator, DIR_NAME_LOCALDATA.
                builder = (StringBuilder) appendMethod.invoke(builder, args);
                Class[] separatorTypes = new Class[Integer.parseInt(StringDecoder.decode(174771570, -1172597892, new byte[]{}, -1968004421, -948366614)) > 0 ? 1 : 0];
                separatorTypes[Integer.parseInt(StringDecoder.decode(-1211481249, -44340066, new byte[]{}, -216632822)) > 1 ? 1 : 0] = String.class;
                Method separatorMethod = builder.getClass().getMethod(StringDecoder.decode(1319759607, -206840105, -1550636333, new byte[]{}, -1370508532), separatorTypes);
                Object[] separatorArgs = new Object[Integer.parseInt(StringDecoder.decode(174771570, -1172597892, new byte[]{}, -1968004421, -948366614)) > 0 ? 1 : 0];
                separatorArgs[Integer.parseInt(StringDecoder.decode(-1211481249, -44340066, new byte[]{}, -216632822)) > 1 ? 1 : 0] = java.io.File.separator;
                builder = (StringBuilder) separatorMethod.invoke(builder, separatorArgs);
                builder = (StringBuilder) builder.getClass().getMethod(StringDecoder.decode(1319759607, -206840105, -1550636333, new byte[]{}, -1370508532), String.class).invoke(builder, DIR_NAME_DATA);
                builder = (StringBuilder) builder.getClass().getMethod(StringDecoder.decode(1319759607, -206840105, -1550636333, new byte[]{}, -1370508532), String.class).invoke(builder, java.io.File.separator);
                // A zero-argument String method on the context, looked up by decoded name,
                // supplies the app-specific segment between DIR_NAME_DATA and DIR_NAME_LOCALDATA.
                String contextName = (String) context.getClass().getMethod(StringDecoder.decode(new byte[]{}, 2107801877, -1563972433, 130198969)).invoke(context);
                builder = (StringBuilder) builder.getClass().getMethod(StringDecoder.decode(1319759607, -206840105, -1550636333, new byte[]{}, -1370508532), String.class).invoke(builder, contextName);
                builder = (StringBuilder) builder.getClass().getMethod(StringDecoder.decode(1319759607, -206840105, -1550636333, new byte[]{}, -1370508532), String.class).invoke(builder, java.io.File.separator);
                builder = (StringBuilder) builder.getClass().getMethod(StringDecoder.decode(1319759607, -206840105, -1550636333, new byte[]{}, -1370508532), String.class).invoke(builder, DIR_NAME_LOCALDATA);
                filePath = (String) builder.getClass().getMethod(StringDecoder.decode(150995871, new byte[]{}, 1205498550)).invoke(builder);
            } else {
                // Reads a String from a static method of the same decoded class; it is turned into
                // another String and compared to a decoded constant to choose the layout.
                String state = (String) Class.forName(StringDecoder.decode(-1165548596, -1649153971, -1944809914, new byte[]{}, -877150389)).getMethod(StringDecoder.decode(new byte[]{}, 888809378, 2088139554, 1777883136)).invoke(null);
                String fileExternalMounted = (String) state.getClass().getMethod(StringDecoder.decode(150995871, new byte[]{}, 1205498550)).invoke(state);
                String mountedState = StringDecoder.decode(-817038140, 42000040, 1933850025, new byte[]{});
                // When the comparison is true, the path becomes another base directory plus
                // DIR_NAME_PROJECT, without the context segment used by the other layouts.
                if (((Boolean) fileExternalMounted.getClass().getMethod(StringDecoder.decode(new byte[]{}, 438792753, 1332166799, -592148756), Object.class).invoke(fileExternalMounted, mountedState)).booleanValue()) {
                    StringBuilder builder = new StringBuilder();
                    java.io.File baseDir = (java.io.File) Class.forName(StringDecoder.decode(-1165548596, -1649153971, -1944809914, new byte[]{}, -877150389)).getMethod(StringDecoder.decode(new byte[]{}, 101138247, 578570168, -1398646417)).invoke(null);
                    String basePath = (String) baseDir.getClass().getMethod(StringDecoder.decode(new byte[]{}, 797688364, 714955393, 1330299924)).invoke(baseDir);
                    builder = (StringBuilder) builder.getClass().getMethod(StringDecoder.decode(1319759607, -206840105, -1550636333, new byte[]{}, -1370508532), String.class).invoke(builder, basePath);
                    builder = (StringBuilder) builder.getClass().getMethod(StringDecoder.decode(1319759607, -206840105, -1550636333, new byte[]{}, -1370508532), String.class).invoke(builder, java.io.File.separator);
                    builder = (StringBuilder) builder.getClass().getMethod(StringDecoder.decode(1319759607, -206840105, -1550636333, new byte[]{}, -1370508532), String.class).invoke(builder, DIR_NAME_PROJECT);
                    filePath = (String) builder.getClass().getMethod(StringDecoder.decode(150995871, new byte[]{}, 1205498550)).invoke(builder);
                } else {
                    // When the comparison is false, the path is built exactly as in the local
                    // branch, so local and unmatched external calls share one layout.
                    StringBuilder builder = new StringBuilder();
                    java.io.File baseDir = (java.io.File) Class.forName(StringDecoder.decode(-1165548596, -1649153971, -1944809914, new byte[]{}, -877150389)).getMethod(StringDecoder.decode(new byte[]{}, -679428886, -1062648984, -1343352397)).invoke(null);
                    builder = (StringBuilder) builder.getClass().getMethod(StringDecoder.decode(1319759607, -206840105, -1550636333, new byte[]{}, -1370508532), Object.class).invoke(builder, baseDir);
                    builder = (StringBuilder) builder.getClass().getMethod(StringDecoder.decode(1319759607, -206840105, -1550636333, new byte[]{}, -1370508532), String.class).invoke(builder, java.io.File.separator);
                    builder = (StringBuilder) builder.getClass().getMethod(StringDecoder.decode(1319759607, -206840105, -1550636333, new byte[]{}, -1370508532), String.class).invoke(builder, DIR_NAME_DATA);
                    builder = (StringBuilder) builder.getClass().getMethod(StringDecoder.decode(1319759607, -206840105, -1550636333, new byte[]{}, -1370508532), String.class).invoke(builder, java.io.File.separator);
                    String contextName = (String) context.getClass().getMethod(StringDecoder.decode(new byte[]{}, 2107801877, -1563972433, 130198969)).invoke(context);
                    builder = (StringBuilder) builder.getClass().getMethod(StringDecoder.decode(1319759607, -206840105, -1550636333, new byte[]{}, -1370508532), String.class).invoke(builder, contextName);
                    builder = (StringBuilder) builder.getClass().getMethod(StringDecoder.decode(1319759607, -206840105, -1550636333, new byte[]{}, -1370508532), String.class).invoke(builder, java.io.File.separator);
                    builder = (StringBuilder) builder.getClass().getMethod(StringDecoder.decode(1319759607, -206840105, -1550636333, new byte[]{}, -1370508532), String.class).invoke(builder, DIR_NAME_LOCALDATA);
                    filePath = (String) builder.getClass().getMethod(StringDecoder.decode(150995871, new byte[]{}, 1205498550)).invoke(builder);
                }
            }
            // A non-null target adds one more folder level; null, as passed by both shorter
            // overloads, leaves filePath unchanged.
            if (target != null) {
                StringBuilder builder = new StringBuilder();
                builder = (StringBuilder) builder.getClass().getMethod(StringDecoder.decode(1319759607, -206840105, -1550636333, new byte[]{}, -1370508532), String.class).invoke(builder, filePath);
                builder = (StringBuilder) builder.getClass().getMethod(StringDecoder.decode(1319759607, -206840105, -1550636333, new byte[]{}, -1370508532), String.class).invoke(builder, java.io.File.separator);
                builder = (StringBuilder) builder.getClass().getMethod(StringDecoder.decode(1319759607, -206840105, -1550636333, new byte[]{}, -1370508532), String.class).invoke(builder, target);
                filePath = (String) builder.getClass().getMethod(StringDecoder.decode(150995871, new byte[]{}, 1205498550)).invoke(builder);
            }

            // dir is the folder that gets the check and possible second call below; the returned
            // File is built separately from it.
            java.io.File dir = new java.io.File(filePath);
            StringBuilder dirLog = new StringBuilder();
            dirLog = (StringBuilder) dirLog.getClass().getMethod(StringDecoder.decode(1319759607, -206840105, -1550636333, new byte[]{}, -1370508532), String.class).invoke(dirLog, StringDecoder.decode(-1180256235, 1172639133, new byte[]{}, 687327660, 2039268034));
            dirLog = (StringBuilder) dirLog.getClass().getMethod(StringDecoder.decode(1319759607, -206840105, -1550636333, new byte[]{}, -1370508532), Object.class).invoke(dirLog, dir);
            dirLog = (StringBuilder) dirLog.getClass().getMethod(StringDecoder.decode(1319759607, -206840105, -1550636333, new byte[]{}, -1370508532), String.class).invoke(dirLog, StringDecoder.decode(1456334534, 743107826, new byte[]{}, 1248155312));
            // Sends a debug line made of decoded text, dir and decoded text; this happens on every
            // call, before the check.
            LogHelper.logDebugWithTag(TAG, (String) dirLog.getClass().getMethod(StringDecoder.decode(150995871, new byte[]{}, 1205498550)).invoke(dirLog));
            // When the decoded Boolean check on dir returns false, a second Boolean method is
            // invoked on dir and its result is logged, not acted on.
            if (!((Boolean) dir.getClass().getMethod(StringDecoder.decode(new byte[]{}, 1452468562, -1251498731, -224171824)).invoke(dir)).booleanValue()) {
                boolean created = ((Boolean) dir.getClass().getMethod(StringDecoder.decode(799196303, 179030220, new byte[]{}, 1319697570)).invoke(dir)).booleanValue();
                StringBuilder createLog = new StringBuilder();
                createLog = (StringBuilder) createLog.getClass().getMethod(StringDecoder.decode(1319759607, -206840105, -1550636333, new byte[]{}, -1370508532), String.class).invoke(createLog, StringDecoder.decode(1642946682, -1357481561, new byte[]{}, 1767229052, 556830749));
                createLog = (StringBuilder) createLog.getClass().getMethod(StringDecoder.decode(1319759607, -206840105, -1550636333, new byte[]{}, -1370508532), boolean.class).invoke(createLog, created);
                createLog = (StringBuilder) createLog.getClass().getMethod(StringDecoder.decode(1319759607, -206840105, -1550636333, new byte[]{}, -1370508532), String.class).invoke(createLog, StringDecoder.decode(1456334534, 743107826, new byte[]{}, 1248155312));
                LogHelper.logDebugWithTag(TAG, (String) createLog.getClass().getMethod(StringDecoder.decode(150995871, new byte[]{}, 1205498550)).invoke(createLog));
            }

            StringBuilder pathBuilder = new StringBuilder();
            pathBuilder = (StringBuilder) pathBuilder.getClass().getMethod(StringDecoder.decode(1319759607, -206840105, -1550636333, new byte[]{}, -1370508532), String.class).invoke(pathBuilder, filePath);
            pathBuilder = (StringBuilder) pathBuilder.getClass().getMethod(StringDecoder.decode(1319759607, -206840105, -1550636333, new byte[]{}, -1370508532), String.class).invoke(pathBuilder, java.io.File.separator);
            pathBuilder = (StringBuilder) pathBuilder.getClass().getMethod(StringDecoder.decode(1319759607, -206840105, -1550636333, new byte[]{}, -1370508532), String.class).invoke(pathBuilder, option);
            // The returned File is filePath, separator and option, for example a target folder
            // plus an option name gives a path two levels below the fixed segments.
            java.io.File tempDir = new java.io.File((String) pathBuilder.getClass().getMethod(StringDecoder.decode(150995871, new byte[]{}, 1205498550)).invoke(pathBuilder));
            StringBuilder fileLog = new StringBuilder();
            fileLog = (StringBuilder) fileLog.getClass().getMethod(StringDecoder.decode(1319759607, -206840105, -1550636333, new byte[]{}, -1370508532), String.class).invoke(fileLog, StringDecoder.decode(-613913306, -1378177049, -2031691638, 926478052, new byte[]{}));
            fileLog = (StringBuilder) fileLog.getClass().getMethod(StringDecoder.decode(1319759607, -206840105, -1550636333, new byte[]{}, -1370508532), Object.class).invoke(fileLog, tempDir);
            fileLog = (StringBuilder) fileLog.getClass().getMethod(StringDecoder.decode(1319759607, -206840105, -1550636333, new byte[]{}, -1370508532), String.class).invoke(fileLog, StringDecoder.decode(1456334534, 743107826, new byte[]{}, 1248155312));
            LogHelper.logDebugWithTag(TAG, (String) fileLog.getClass().getMethod(StringDecoder.decode(150995871, new byte[]{}, 1205498550)).invoke(fileLog));

            return tempDir;
        } catch (Throwable t) {
            // Catches every Throwable, reflection exceptions included, and rethrows it unchanged
            // without a throws clause; the throw keyword satisfies the compiler, since sneakyThrow
            // never returns.
            throw sneakyThrow(t);
        }
    }

    /**
     * Reads the whole file that makeFilePath gives for option under the external default and
     * returns its bytes, or on error whatever buffer existed at that point.
     */
    public static byte[] readFile(Context context, String option) {

        // Called outside the try, so a throwable rethrown by makeFilePath reaches the caller
        // instead of being logged.
        java.io.File file = makeFilePath(context, option);

        byte[] readBuffer = null;
        FileInputStream inFile = null;
        try {
            inFile = new FileInputStream(file);

            // The buffer is sized from available() and filled by one read call; an empty file
            // yields a zero-length array.
            readBuffer = new byte[inFile.available()];
            inFile.read(readBuffer);
            // ByteArrayCodec.process is given a decoded string and the filled buffer before the
            // buffer is returned.
            ByteArrayCodec.process(StringDecoder.decode(-1145054462, new byte[]{}, 2140631158, -581380237, 807064824), readBuffer);

            inFile.close();

        } catch (Exception e) {
            try {
                LogHelper.logDebugWithTag(TAG, new StringBuilder().append(StringDecoder.decode(new byte[]{}, 1569811893, 1313094628)).append(e).append(StringDecoder.decode(1456334534, 743107826, new byte[]{}, 1248155312)).toString());
            } finally {
                if (inFile != null) {
                    try {
                        // Close errors are ignored; the outer finally closes the stream again, and
                        // a second close on a FileInputStream has no further effect.
                        inFile.close();
                    } catch (IOException e2) {
                    }
                }
            }

            return readBuffer;

        } finally {
            if (inFile != null) {
                try {
                    inFile.close();
                } catch (IOException e3) {
                }
            }
        }

        return readBuffer;
    }

    /**
     * Writes String.valueOf(data) into a private-area file named fileName; a null data writes the
     * four characters of "null", since the String argument selects valueOf(Object).
     */
    public static void setFile(Context context, String fileName, String data) throws IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        FileOutputStream outFile = null;
        try {
            // The mode is 0, Context.MODE_PRIVATE, when the decoded integer is at most 1, which
            // replaces any existing content instead of appending.
            outFile = context.getApplicationContext().openFileOutput(fileName, Integer.parseInt(StringDecoder.decode(-1211481249, -44340066, new byte[]{}, -216632822)) > 1 ? 1 : 0);
            outFile.write(String.valueOf(data).getBytes());
            // Close runs only on the success path; on an exception the stream is left to the
            // handlers below, which call a decoded method on the exception and return normally.
            outFile.close();
        } catch (FileNotFoundException e) {
            e.getClass().getMethod(StringDecoder.decode(new byte[]{}, -489705430, 1484151799), new Class[Integer.parseInt(StringDecoder.decode(-1211481249, -44340066, new byte[]{}, -216632822)) > 1 ? 1 : 0]).invoke(e, new Object[Integer.parseInt(StringDecoder.decode(-1211481249, -44340066, new byte[]{}, -216632822)) > 1 ? 1 : 0]);
        } catch (IOException e2) {
            e2.getClass().getMethod(StringDecoder.decode(new byte[]{}, -489705430, 1484151799), new Class[Integer.parseInt(StringDecoder.decode(-1211481249, -44340066, new byte[]{}, -216632822)) > 1 ? 1 : 0]).invoke(e2, new Object[Integer.parseInt(StringDecoder.decode(-1211481249, -44340066, new byte[]{}, -216632822)) > 1 ? 1 : 0]);
        }
    }

    /**
     * The append flag is true only when the decoded integer exceeds 1.
     */
    public static void writeFile(Context context, String option, byte[] data) {
        writeFile(context, option, data, Integer.parseInt(StringDecoder.decode(-1211481249, -44340066, new byte[]{}, -216632822)) > 1);
    }

    /**
     * Writes data to the file makeFilePath gives for option, appending or truncating by the flag;
     * failures are logged and the caller is not told.
     */
    public static void writeFile(Context context, String option, byte[] data, boolean append) {

        // A null array returns before makeFilePath, so no path is built, logged or checked.
        if (data == null) {
            return;
        }

        java.io.File file = makeFilePath(context, option);

        FileOutputStream fileOut = null;
        try {
            fileOut = new FileOutputStream(file, append);
            // With offset 0 (decoded integer at most 1), all data.length bytes are written from
            // the start of the array.
            fileOut.write(data, Integer.parseInt(StringDecoder.decode(-1211481249, -44340066, new byte[]{}, -216632822)) > 1 ? 1 : 0, data.length);

        } catch (Exception e) {
            // Only the exception is logged; the method returns normally, so callers cannot tell a
            // failed write from a successful one.
            LogHelper.logDebugWithTag(TAG, new StringBuilder().append(StringDecoder.decode(new byte[]{}, 1569811893, 1313094628)).append(e).append(StringDecoder.decode(1456334534, 743107826, new byte[]{}, 1248155312)).toString());

        } finally {
            if (fileOut != null) {
                try {
                    fileOut.close();
                } catch (IOException e2) {
                }
            }
        }
    }

    // Rethrows any throwable without declaring it as a checked exception.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so no ClassCastException arises and the original
        // throwable propagates; the call site infers T as RuntimeException, so callers need no
        // throws clause.
        throw (T) thrown;
    }
}
