/*
 * Static file helpers: copying a file with a 1024-byte buffer, closing streams quietly, walking
 * and logging a directory tree on an AsyncTask, splitting path strings, and deleting the entries
 * under a directory taken from a Context. Most steps run through reflection, and method names,
 * separators, log text and small numeric constants all come from StringDecoder.decode at run time.
 * Every reflective method catches any Throwable and passes it to sneakyThrow, which rethrows it
 * unchanged. scanDirectoryAsync hands one path to DirectoryScanTask, which checks it is a
 * directory and then calls the recursive logTree, while clearCacheDir hands each entry to the
 * recursive deleteRecursive. The only shared state is the EMPTY constant.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;

/**
 * Holds no instance state; every member is a static helper or a nested type, so the methods can be
 * called from any thread without setup. The exception is DirectoryScanTask, which must follow
 * AsyncTask's threading rules.
 */
public class FileUtils {

    /**
     * Passed as the tag to each LogHelper.logDebugWithTag and LogHelper.logError call in this
     * file.
     */
    public static final String EMPTY = "";

    /**
     * Joins each directory and name with the same decoded separator string, copies the bytes,
     * flushes, then deletes the File formed by concatenating inputPath and inputFileName directly.
     * Failures are caught and their messages discarded, so the method returns normally whether or
     * not the copy happened and gives the caller no result to check.
     */
    public static void copyFile(String inputPath,
                                String inputFileName,
                                String outputPath,
                                String outputFileName) {
        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            // The mkdirs result is ignored; if the directory cannot be created, opening the output
            // stream below throws and the catch blocks absorb it.
            File dir = new File(outputPath);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // A missing source file throws FileNotFoundException here, before any output file is
            // created.
            inputStream = new FileInputStream(inputPath + StringDecoder.decode(new byte[]{}, 924936912, 1962617698, -152967542) + inputFileName);
            fileOutputStream = new FileOutputStream(outputPath + StringDecoder.decode(new byte[]{}, 924936912, 1962617698, -152967542) + outputFileName);

            // Example: a 2500-byte source is read as 1024, 1024 and 452 bytes, and the fourth read
            // returns the end-of-stream marker that ends the loop.
            byte[] buffer = new byte[1024];
            int length;
            // The stop value is built from a decoded number: 0 if it parses above 0, otherwise -1,
            // the value InputStream.read returns at end of stream.
            while ((length = inputStream.read(buffer)) != (Integer.parseInt(StringDecoder.decode(new byte[]{}, 1612054520, 841221705, -896773153)) > 0 ? 0 : -1)) {
                // The write offset is 1 or 0 depending on whether the decoded number exceeds 1;
                // length is the byte count of the last read, so a short final read writes only the
                // bytes it filled.
                fileOutputStream.write(buffer, Integer.parseInt(StringDecoder.decode(-102936074, -1960759266, new byte[]{}, -1513888595, 297928778)) > 1 ? 1 : 0, length);
            }

            // Pushes buffered bytes out before the finally block closes the stream.
            fileOutputStream.flush();

            // Reached only when the whole copy and flush succeeded, so an exception leaves the
            // source in place; the delete result is ignored.
            File deleteFile = new File(inputPath + inputFileName);
            deleteFile.delete();

        } catch (FileNotFoundException fnfe1) {
            // Both handlers compute a decoded string, a message and a parsed number and use none
            // of them, so the exception ends here.
            StringDecoder.decode(1067167176, -485224834, 1367377575, new byte[]{}, -909234963);
            fnfe1.getMessage();
            Integer.parseInt(StringDecoder.decode(-102936074, -1960759266, new byte[]{}, -1513888595, 297928778));
        } catch (Exception e) {
            StringDecoder.decode(1067167176, -485224834, 1367377575, new byte[]{}, -909234963);
            e.getMessage();
            Integer.parseInt(StringDecoder.decode(-102936074, -1960759266, new byte[]{}, -1513888595, 297928778));
        } finally {
            // Runs on success and failure alike, so both streams are released even when the copy
            // stops part way.
            if (inputStream != null) {
                closeQuietly(inputStream);
            }
            if (fileOutputStream != null) {
                closeQuietly(fileOutputStream);
            }
        }
    }

    /**
     * Accepts null and does nothing for it. An IOException from close is logged with decoded text
     * and swallowed; other exception types still propagate.
     */
    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException e) {
            LogHelper.logMessage(StringDecoder.decode(1881632564, -1872975836, -873274644, 878390750, new byte[]{}));
        }
    }

    /**
     * Creates a new task on each call, because an AsyncTask instance can be executed only once.
     * The one-slot array is sized and indexed by decoded comparisons and passed as the varargs
     * parameter of doInBackground. By AsyncTask's contract, execute is called on the main thread,
     * and onPreExecute runs before this method returns.
     */
    public static void scanDirectoryAsync(String path, TaskCallback taskCallback) {
        DirectoryScanTask task = new DirectoryScanTask(taskCallback);
        String[] paths = new String[Integer.parseInt(StringDecoder.decode(1932358300, -558675118, 788691069, new byte[]{}, 1303135848)) > 0 ? 1 : 0];
        paths[Integer.parseInt(StringDecoder.decode(-102936074, -1960759266, new byte[]{}, -1513888595, 297928778)) <= 1 ? 0 : 1] = path;
        task.execute(paths);
    }

    /**
     * Walks a tree depth first and logs one line per visited entry. It lists the entry through a
     * decoded no-argument File method that returns File[]. A null listing goes to the first
     * branch; otherwise each child is either recursed into or logged, and the entry's own line is
     * logged last. The declared IOException is narrower than what sneakyThrow can raise:
     * reflective failures such as InvocationTargetException also escape to the caller.
     */
    private static void logTree(String path) throws IOException {
        try {
            File file = new File(path);
            File[] files = (File[]) file
                    .getClass()
                    .getMethod(StringDecoder.decode(-942188980, -217532738, 328386311, -289554041, new byte[]{}),
                            new Class[Integer.parseInt(StringDecoder.decode(-102936074, -1960759266, new byte[]{}, -1513888595, 297928778)) > 1 ? 1 : 0])
                    .invoke(file,
                            new Object[Integer.parseInt(StringDecoder.decode(-102936074, -1960759266, new byte[]{}, -1513888595, 297928778)) > 1 ? 1 : 0]);
            // Assigned in both branches and logged once at the end, so an entry's own line comes
            // after the lines of all its children.
            Object message;
            // The same decoded Boolean method is invoked here, for each child file, and after the
            // child loop, and deleteRecursive returns its result. Here the result is unboxed and
            // thrown away, so only the side effect of the call matters.
            if (files == null) {
                ((Boolean) file
                        .getClass()
                        .getMethod(StringDecoder.decode(-1550695897, -1748418923, new byte[]{}),
                                new Class[Integer.parseInt(StringDecoder.decode(-102936074, -1960759266, new byte[]{}, -1513888595, 297928778)) > 1 ? 1 : 0])
                        .invoke(file,
                                new Object[Integer.parseInt(StringDecoder.decode(-102936074, -1960759266, new byte[]{}, -1513888595, 297928778)) > 1 ? 1 : 0])).booleanValue();
                StringBuilder stringBuilder = new StringBuilder();
                // The same decoded prefix is used in both branches, so the leaf line and the
                // directory line share one format.
                String prefix = StringDecoder.decode(-1859816217, new byte[]{}, -220811407, 281044139, -1623195192);
                Class<?> builderClass = stringBuilder.getClass();
                String methodName = StringDecoder.decode(-466336610, 984693902, 208802611, -560380989, new byte[]{});
                // The parameter-type array and argument array are each sized 1 or 0 by the same
                // decoded comparison, so a single-argument lookup matches the single argument
                // passed.
                Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decode(1932358300, -558675118, 788691069, new byte[]{}, 1303135848)) > 0 ? 1 : 0];
                paramTypes[Integer.parseInt(StringDecoder.decode(-102936074, -1960759266, new byte[]{}, -1513888595, 297928778)) > 1 ? 1 : 0] = String.class;
                Method method = builderClass.getMethod(methodName, paramTypes);
                Object[] args = new Object[Integer.parseInt(StringDecoder.decode(1932358300, -558675118, 788691069, new byte[]{}, 1303135848)) > 0 ? 1 : 0];
                args[Integer.parseInt(StringDecoder.decode(-102936074, -1960759266, new byte[]{}, -1513888595, 297928778)) > 1 ? 1 : 0] = prefix;
                // The reflective call's return value is cast to StringBuilder and used as the
                // builder for the next append, so the chain keeps working whether the call returns
                // the same object or a new one.
                StringBuilder withPrefix = (StringBuilder) method.invoke(stringBuilder, args);
                String fileValue = (String) file
                        .getClass()
                        .getMethod(StringDecoder.decode(-1203554308, new byte[]{}, 1666822451, 763184388),
                                new Class[Integer.parseInt(StringDecoder.decode(-102936074, -1960759266, new byte[]{}, -1513888595, 297928778)) > 1 ? 1 : 0])
                        .invoke(file,
                                new Object[Integer.parseInt(StringDecoder.decode(-102936074, -1960759266, new byte[]{}, -1513888595, 297928778)) > 1 ? 1 : 0]);
                StringBuilder withFile = (StringBuilder) withPrefix
                        .getClass()
                        .getMethod(StringDecoder.decode(-466336610, 984693902, 208802611, -560380989, new byte[]{}), String.class)
                        .invoke(withPrefix, fileValue);
                // A no-argument method on the builder yields the finished String.
                String text = (String) withFile
                        .getClass()
                        .getMethod(StringDecoder.decode(975913511, new byte[]{}, 1874553991, -1924082038, 231216526))
                        .invoke(withFile);
                // An empty array is passed as the Object[] argument, so the decoded template is
                // formatted with no extra values.
                Object[] extraArgs = new Object[0];
                // The class is loaded by a decoded name, and its method is invoked with a null
                // receiver. That works only if the method is static, since Method.invoke ignores
                // the receiver for static methods.
                message = Class.forName(StringDecoder.decode(new byte[]{}, -157141102, 2116866183))
                        .getMethod(StringDecoder.decode(1336904378, new byte[]{}, -1333685866, 1306132491), String.class, Object[].class)
                        .invoke(null, text, extraArgs);
            } else {
                // Children are visited in the order the listing returns them; no sorting is done.
                for (File child : files) {
                    // This Boolean result is auto-unboxed, so a null return would throw
                    // NullPointerException, which the outer catch rethrows. deleteRecursive and
                    // logDirectory use the same decoded name to choose which entries to descend
                    // into.
                    if ((Boolean) child
                            .getClass()
                            .getMethod(StringDecoder.decode(-1951390330, 745713953, -2014285216, new byte[]{}))
                            .invoke(child)) {
                        try {
                            // Recurses on the absolute path, so the call depth equals the nesting
                            // depth of the tree.
                            logTree(child.getAbsolutePath());
                        } catch (IOException i_ex) {
                            // Only IOException is caught, logged with decoded text, and the loop
                            // goes on to the next child; reflective exceptions from the recursion
                            // still unwind the whole walk.
                            LogHelper.logError(EMPTY, StringDecoder.decode(new byte[]{}, -10766429, -772447801), i_ex);
                        }
                    } else if ((Boolean) child
                            .getClass()
                            .getMethod(StringDecoder.decode(new byte[]{}, 1018996739, -762803814, 1475643664, 88866307))
                            .invoke(child)) {
                        ((Boolean) child
                                .getClass()
                                .getMethod(StringDecoder.decode(-1550695897, -1748418923, new byte[]{}))
                                .invoke(child)).booleanValue();
                        // Child lines are logged immediately, one per matching child, with a
                        // prefix separate from the one used for the parent's line.
                        StringBuilder stringBuilder = new StringBuilder();
                        String prefix = StringDecoder.decode(new byte[]{}, -510653244, -1621522764, 118632740, 1339727678);
                        StringBuilder withPrefix = (StringBuilder) stringBuilder
                                .getClass()
                                .getMethod(StringDecoder.decode(-466336610, 984693902, 208802611, -560380989, new byte[]{}), String.class)
                                .invoke(stringBuilder, prefix);
                        String childValue = (String) child
                                .getClass()
                                .getMethod(StringDecoder.decode(-1203554308, new byte[]{}, 1666822451, 763184388))
                                .invoke(child);
                        StringBuilder withChild = (StringBuilder) withPrefix
                                .getClass()
                                .getMethod(StringDecoder.decode(-466336610, 984693902, 208802611, -560380989, new byte[]{}), String.class)
                                .invoke(withPrefix, childValue);
                        LogHelper.logDebugWithTag(EMPTY,
                                (String) withChild
                                        .getClass()
                                        .getMethod(StringDecoder.decode(975913511, new byte[]{}, 1874553991, -1924082038, 231216526))
                                        .invoke(withChild));
                    }
                }
                ((Boolean) file
                        .getClass()
                        .getMethod(StringDecoder.decode(-1550695897, -1748418923, new byte[]{}))
                        .invoke(file)).booleanValue();
                StringBuilder stringBuilder = new StringBuilder();
                String prefix = StringDecoder.decode(-1859816217, new byte[]{}, -220811407, 281044139, -1623195192);
                StringBuilder withPrefix = (StringBuilder) stringBuilder
                        .getClass()
                        .getMethod(StringDecoder.decode(-466336610, 984693902, 208802611, -560380989, new byte[]{}), String.class)
                        .invoke(stringBuilder, prefix);
                String fileValue = (String) file
                        .getClass()
                        .getMethod(StringDecoder.decode(-1203554308, new byte[]{}, 1666822451, 763184388))
                        .invoke(file);
                StringBuilder withFile = (StringBuilder) withPrefix
                        .getClass()
                        .getMethod(StringDecoder.decode(-466336610, 984693902, 208802611, -560380989, new byte[]{}), String.class)
                        .invoke(withPrefix, fileValue);
                String text = (String) withFile
                        .getClass()
                        .getMethod(StringDecoder.decode(975913511, new byte[]{}, 1874553991, -1924082038, 231216526))
                        .invoke(withFile);
                Object[] extraArgs = new Object[0];
                message = Class.forName(StringDecoder.decode(new byte[]{}, -157141102, 2116866183))
                        .getMethod(StringDecoder.decode(1336904378, new byte[]{}, -1333685866, 1306132491), String.class, Object[].class)
                        .invoke(null, text, extraArgs);
            }
            // One log line per call: the formatted text for this entry, whichever branch built it.
            LogHelper.logDebugWithTag(EMPTY, (String) message);
        } catch (Throwable thrown) {
            // The throw keyword satisfies the compiler; sneakyThrow itself never returns.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Takes two paths. When two decoded Boolean checks both pass (the second is the same check
     * logTree uses to descend), it logs a header line and then one formatted line per listed
     * child. Otherwise it logs a single line of prefix, string value and suffix.
     */
    private static void logDirectory(File file) {
        try {
            // The two checks are joined with &&, so the second reflective call is skipped when the
            // first returns false.
            if ((Boolean) file
                    .getClass()
                    .getMethod(StringDecoder.decode(new byte[]{}, -1669798907, -1858374328, 1622682957),
                            new Class[Integer.parseInt(StringDecoder.decode(-102936074, -1960759266, new byte[]{}, -1513888595, 297928778)) > 1 ? 1 : 0])
                    .invoke(file,
                            new Object[Integer.parseInt(StringDecoder.decode(-102936074, -1960759266, new byte[]{}, -1513888595, 297928778)) > 1 ? 1 : 0])
                    && (Boolean) file
                    .getClass()
                    .getMethod(StringDecoder.decode(-1951390330, 745713953, -2014285216, new byte[]{}),
                            new Class[Integer.parseInt(StringDecoder.decode(-102936074, -1960759266, new byte[]{}, -1513888595, 297928778)) > 1 ? 1 : 0])
                    .invoke(file,
                            new Object[Integer.parseInt(StringDecoder.decode(-102936074, -1960759266, new byte[]{}, -1513888595, 297928778)) > 1 ? 1 : 0])) {
                StringBuilder stringBuilder = new StringBuilder();
                // This prefix differs from those in logTree, so these lines can be told apart in
                // the log.
                String prefix = StringDecoder.decode(1079379628, new byte[]{}, -129978738);
                Class<?> builderClass = stringBuilder.getClass();
                String methodName = StringDecoder.decode(-466336610, 984693902, 208802611, -560380989, new byte[]{});
                Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decode(1932358300, -558675118, 788691069, new byte[]{}, 1303135848)) > 0 ? 1 : 0];
                paramTypes[Integer.parseInt(StringDecoder.decode(-102936074, -1960759266, new byte[]{}, -1513888595, 297928778)) > 1 ? 1 : 0] = String.class;
                Method method = builderClass.getMethod(methodName, paramTypes);
                Object[] args = new Object[Integer.parseInt(StringDecoder.decode(1932358300, -558675118, 788691069, new byte[]{}, 1303135848)) > 0 ? 1 : 0];
                args[Integer.parseInt(StringDecoder.decode(-102936074, -1960759266, new byte[]{}, -1513888595, 297928778)) > 1 ? 1 : 0] = prefix;
                StringBuilder withPrefix = (StringBuilder) method.invoke(stringBuilder, args);
                String fileValue = (String) file
                        .getClass()
                        .getMethod(StringDecoder.decode(-1203554308, new byte[]{}, 1666822451, 763184388),
                                new Class[Integer.parseInt(StringDecoder.decode(-102936074, -1960759266, new byte[]{}, -1513888595, 297928778)) > 1 ? 1 : 0])
                        .invoke(file,
                                new Object[Integer.parseInt(StringDecoder.decode(-102936074, -1960759266, new byte[]{}, -1513888595, 297928778)) > 1 ? 1 : 0]);
                StringBuilder withFile = (StringBuilder) withPrefix
                        .getClass()
                        .getMethod(StringDecoder.decode(-466336610, 984693902, 208802611, -560380989, new byte[]{}), String.class)
                        .invoke(withPrefix, fileValue);
                LogHelper.logDebugWithTag(EMPTY,
                        (String) withFile
                                .getClass()
                                .getMethod(StringDecoder.decode(975913511, new byte[]{}, 1874553991, -1924082038, 231216526))
                                .invoke(withFile));
                // Uses the same decoded listing method as logTree; if the listing is null, the
                // length check throws NullPointerException, which the catch rethrows.
                File[] files = (File[]) file
                        .getClass()
                        .getMethod(StringDecoder.decode(-942188980, -217532738, 328386311, -289554041, new byte[]{}))
                        .invoke(file);
                if (files.length > 0) {
                    for (File child : files) {
                        // Each child line formats this decoded template with two values: a String
                        // from a decoded no-argument method, and one of two decoded labels chosen
                        // by the child's descend check.
                        String text = StringDecoder.decode(-679575298, 2019744407, 729608427, new byte[]{});
                        Object[] childArgs = {
                                (String) child
                                        .getClass()
                                        .getMethod(StringDecoder.decode(new byte[]{}, 1333675717, -331634894, -475791535))
                                        .invoke(child),
                                ((Boolean) child
                                        .getClass()
                                        .getMethod(StringDecoder.decode(-1951390330, 745713953, -2014285216, new byte[]{}))
                                        .invoke(child)).booleanValue()
                                        ? StringDecoder.decode(-1443044288, 472810452, new byte[]{}, 1207900429, -1742049847)
                                        : StringDecoder.decode(-1671356549, 1088338288, -197262488, new byte[]{})
                        };
                        // The formatter class and method are the same decoded pair logTree uses,
                        // so both methods format text the same way.
                        LogHelper.logDebugWithTag(EMPTY,
                                (String) Class.forName(StringDecoder.decode(new byte[]{}, -157141102, 2116866183))
                                        .getMethod(StringDecoder.decode(1336904378, new byte[]{}, -1333685866, 1306132491), String.class, Object[].class)
                                        .invoke(null, text, childArgs));
                    }
                }
            } else {
                StringBuilder stringBuilder = new StringBuilder();
                // Builds prefix, string value and a decoded suffix in that order, by three appends
                // on the chained builder.
                String prefix = StringDecoder.decode(106876860, 1400253873, 123387078, new byte[]{}, 1440937239);
                StringBuilder withPrefix = (StringBuilder) stringBuilder
                        .getClass()
                        .getMethod(StringDecoder.decode(-466336610, 984693902, 208802611, -560380989, new byte[]{}), String.class)
                        .invoke(stringBuilder, prefix);
                String fileValue = (String) file
                        .getClass()
                        .getMethod(StringDecoder.decode(-1203554308, new byte[]{}, 1666822451, 763184388))
                        .invoke(file);
                StringBuilder withFile = (StringBuilder) withPrefix
                        .getClass()
                        .getMethod(StringDecoder.decode(-466336610, 984693902, 208802611, -560380989, new byte[]{}), String.class)
                        .invoke(withPrefix, fileValue);
                String suffix = StringDecoder.decode(2000692497, 729214711, -550024447, new byte[]{});
                StringBuilder withSuffix = (StringBuilder) withFile
                        .getClass()
                        .getMethod(StringDecoder.decode(-466336610, 984693902, 208802611, -560380989, new byte[]{}), String.class)
                        .invoke(withFile, suffix);
                LogHelper.logDebugWithTag(EMPTY,
                        (String) withSuffix
                                .getClass()
                                .getMethod(StringDecoder.decode(975913511, new byte[]{}, 1874553991, -1924082038, 231216526))
                                .invoke(withSuffix));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Finds a position with a String method that takes the decoded separator copyFile uses, adds 1
     * or 0 to it, and returns the result of a one-int String method called with that position. For
     * example, if the search returns 7 and the decoded comparison gives 1, the second call
     * receives 8. A null path throws NullPointerException at the first getClass call, and the
     * catch rethrows it.
     */
    public static String getFileName(String path) {
        try {
            String search = StringDecoder.decode(new byte[]{}, 924936912, 1962617698, -152967542);
            Class<?> pathClass = path.getClass();
            String firstMethodName = StringDecoder.decode(358195008, -234144894, new byte[]{}, 1954066571);
            Class[] firstParamTypes = new Class[Integer.parseInt(StringDecoder.decode(1932358300, -558675118, 788691069, new byte[]{}, 1303135848)) > 0 ? 1 : 0];
            firstParamTypes[Integer.parseInt(StringDecoder.decode(-102936074, -1960759266, new byte[]{}, -1513888595, 297928778)) > 1 ? 1 : 0] = String.class;
            Method firstMethod = pathClass.getMethod(firstMethodName, firstParamTypes);
            Object[] firstArgs = new Object[Integer.parseInt(StringDecoder.decode(1932358300, -558675118, 788691069, new byte[]{}, 1303135848)) > 0 ? 1 : 0];
            firstArgs[Integer.parseInt(StringDecoder.decode(-102936074, -1960759266, new byte[]{}, -1513888595, 297928778)) > 1 ? 1 : 0] = search;
            // The increment is 1 when the decoded number parses above 0, otherwise 0.
            int position = ((Integer) firstMethod.invoke(path, firstArgs)).intValue()
                    + (Integer.parseInt(StringDecoder.decode(1932358300, -558675118, 788691069, new byte[]{}, 1303135848)) > 0 ? 1 : 0);
            Class<?> resultClass = path.getClass();
            String secondMethodName = StringDecoder.decode(825416959, 2127322673, new byte[]{}, -785988214, 797842259);
            Class[] secondParamTypes = new Class[Integer.parseInt(StringDecoder.decode(1932358300, -558675118, 788691069, new byte[]{}, 1303135848)) > 0 ? 1 : 0];
            secondParamTypes[Integer.parseInt(StringDecoder.decode(-102936074, -1960759266, new byte[]{}, -1513888595, 297928778)) > 1 ? 1 : 0] = int.class;
            Method secondMethod = resultClass.getMethod(secondMethodName, secondParamTypes);
            Object[] secondArgs = new Object[Integer.parseInt(StringDecoder.decode(1932358300, -558675118, 788691069, new byte[]{}, 1303135848)) > 0 ? 1 : 0];
            secondArgs[Integer.parseInt(StringDecoder.decode(-102936074, -1960759266, new byte[]{}, -1513888595, 297928778)) <= 1 ? 0 : 1] = position;
            return (String) secondMethod.invoke(path, secondArgs);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Looks up character code 46 with the same decoded String method getFileName uses. If the
     * result equals the not-found value, the path is returned as is. Otherwise it returns a
     * two-int String method called with a start of 1 or 0 and the found index.
     */
    public static String removeExtension(String path) {
        try {
            Class<?> pathClass = path.getClass();
            String firstMethodName = StringDecoder.decode(358195008, -234144894, new byte[]{}, 1954066571);
            Class[] firstParamTypes = new Class[Integer.parseInt(StringDecoder.decode(1932358300, -558675118, 788691069, new byte[]{}, 1303135848)) > 0 ? 1 : 0];
            firstParamTypes[Integer.parseInt(StringDecoder.decode(-102936074, -1960759266, new byte[]{}, -1513888595, 297928778)) > 1 ? 1 : 0] = int.class;
            Method firstMethod = pathClass.getMethod(firstMethodName, firstParamTypes);
            Object[] firstArgs = new Object[Integer.parseInt(StringDecoder.decode(1932358300, -558675118, 788691069, new byte[]{}, 1303135848)) > 0 ? 1 : 0];
            // 46 is the character code of '.'
            firstArgs[Integer.parseInt(StringDecoder.decode(-102936074, -1960759266, new byte[]{}, -1513888595, 297928778)) > 1 ? 1 : 0] = 46;
            // The result is stored as an Integer and unboxed into a final int, so the value
            // compared below is the one passed on as the end argument.
            final int dotIndex = (Integer) firstMethod.invoke(path, firstArgs);
            // The compared value is 0 or -1, picked by the same decoded test that ends the read
            // loop in copyFile.
            if (dotIndex == (Integer.parseInt(StringDecoder.decode(new byte[]{}, 1612054520, 841221705, -896773153)) > 0 ? 0 : -1)) {
                return path;
            }
            int start = Integer.parseInt(StringDecoder.decode(-102936074, -1960759266, new byte[]{}, -1513888595, 297928778)) > 1 ? 1 : 0;
            Class<?> resultClass = path.getClass();
            String secondMethodName = StringDecoder.decode(825416959, 2127322673, new byte[]{}, -785988214, 797842259);
            // Both arrays are sized by one decoded number with complementary tests: above 3 gives
            // 3 and 3, otherwise 2 and 2. The parameter list and argument list therefore always
            // have equal lengths, as Method.invoke needs.
            Class[] secondParamTypes = new Class[Integer.parseInt(StringDecoder.decode(1842578473, 1428331602, 1252838689, -2052128985, new byte[]{})) > 3 ? 3 : 2];
            secondParamTypes[Integer.parseInt(StringDecoder.decode(-102936074, -1960759266, new byte[]{}, -1513888595, 297928778)) > 1 ? 1 : 0] = int.class;
            secondParamTypes[Integer.parseInt(StringDecoder.decode(1932358300, -558675118, 788691069, new byte[]{}, 1303135848)) > 0 ? 1 : 0] = int.class;
            Method secondMethod = resultClass.getMethod(secondMethodName, secondParamTypes);
            Object[] secondArgs = new Object[Integer.parseInt(StringDecoder.decode(1842578473, 1428331602, 1252838689, -2052128985, new byte[]{})) <= 3 ? 2 : 3];
            // Start and end go in fixed slots 0 and 1, while the parameter types above fill their
            // slots through decoded indices; both parameters are int, so either order matches.
            secondArgs[0] = start;
            secondArgs[1] = dotIndex;
            return (String) secondMethod.invoke(path, secondArgs);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Resolves a directory in two steps: a decoded Context method returns a File, and a decoded
     * File method gives the String rebuilt into cacheDir. If a decoded Boolean check passes, it
     * lists entry names and passes each one to deleteRecursive. Reflective failures escape
     * unchecked through sneakyThrow.
     */
    public static void clearCacheDir(Context context) {
        try {
            File baseDir = (File) context
                    .getClass()
                    .getMethod(StringDecoder.decode(-2146535044, new byte[]{}, -46578104, -63909966),
                            new Class[Integer.parseInt(StringDecoder.decode(-102936074, -1960759266, new byte[]{}, -1513888595, 297928778)) > 1 ? 1 : 0])
                    .invoke(context,
                            new Object[Integer.parseInt(StringDecoder.decode(-102936074, -1960759266, new byte[]{}, -1513888595, 297928778)) > 1 ? 1 : 0]);
            File cacheDir = new File((String) baseDir
                    .getClass()
                    .getMethod(StringDecoder.decode(new byte[]{}, -1132246040, 2111247918, -1097732837, 1519954183),
                            new Class[Integer.parseInt(StringDecoder.decode(-102936074, -1960759266, new byte[]{}, -1513888595, 297928778)) > 1 ? 1 : 0])
                    .invoke(baseDir,
                            new Object[Integer.parseInt(StringDecoder.decode(-102936074, -1960759266, new byte[]{}, -1513888595, 297928778)) > 1 ? 1 : 0]));
            if ((Boolean) cacheDir
                    .getClass()
                    .getMethod(StringDecoder.decode(new byte[]{}, -1669798907, -1858374328, 1622682957),
                            new Class[Integer.parseInt(StringDecoder.decode(-102936074, -1960759266, new byte[]{}, -1513888595, 297928778)) > 1 ? 1 : 0])
                    .invoke(cacheDir,
                            new Object[Integer.parseInt(StringDecoder.decode(-102936074, -1960759266, new byte[]{}, -1513888595, 297928778)) > 1 ? 1 : 0])) {
                // Names are listed as strings and turned back into File objects relative to
                // cacheDir, so the deletes work on direct children of this directory.
                String[] names = (String[]) cacheDir
                        .getClass()
                        .getMethod(StringDecoder.decode(-1091776654, 292396506, -1253640132, new byte[]{}, 85989711),
                                new Class[Integer.parseInt(StringDecoder.decode(-102936074, -1960759266, new byte[]{}, -1513888595, 297928778)) > 1 ? 1 : 0])
                        .invoke(cacheDir,
                                new Object[Integer.parseInt(StringDecoder.decode(-102936074, -1960759266, new byte[]{}, -1513888595, 297928778)) > 1 ? 1 : 0]);
                int length = names.length;
                int i;
                // The loop starts at 1 or 0, picked by the same decoded comparison used
                // throughout; starting at 1 would leave the first listed name in place.
                if (Integer.parseInt(StringDecoder.decode(-102936074, -1960759266, new byte[]{}, -1513888595, 297928778)) > 1) {
                    i = 1;
                } else {
                    i = 0;
                }
                for (; i < length; i++) {
                    String string = names[i];
                    // The boolean result is ignored, so an entry that fails to delete does not
                    // stop the rest of the loop.
                    deleteRecursive(new File(cacheDir, string));
                    // The decoded value is discarded; only the decoding call itself runs.
                    StringDecoder.decode(-1124229998, -129132571, -959209191, new byte[]{});
                    StringBuilder stringBuilder = new StringBuilder();
                    // Each loop pass builds prefix, a String from a decoded Context method, the
                    // separator copyFile uses, the entry name and a decoded suffix; the final
                    // String is built and then discarded.
                    String prefix = StringDecoder.decode(1864370293, 1166434273, 1645867404, 1298580699, new byte[]{});
                    Class<?> builderClass = stringBuilder.getClass();
                    String methodName = StringDecoder.decode(-466336610, 984693902, 208802611, -560380989, new byte[]{});
                    Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decode(1932358300, -558675118, 788691069, new byte[]{}, 1303135848)) > 0 ? 1 : 0];
                    paramTypes[0] = String.class;
                    StringBuilder withPrefix = (StringBuilder) builderClass.getMethod(methodName, paramTypes).invoke(stringBuilder, prefix);
                    String contextValue = (String) context
                            .getClass()
                            .getMethod(StringDecoder.decode(-1749152268, 1474960879, 1210297710, -616361633, new byte[]{}))
                            .invoke(context);
                    StringBuilder withContext = (StringBuilder) withPrefix
                            .getClass()
                            .getMethod(StringDecoder.decode(-466336610, 984693902, 208802611, -560380989, new byte[]{}), String.class)
                            .invoke(withPrefix, contextValue);
                    String middle = StringDecoder.decode(new byte[]{}, 924936912, 1962617698, -152967542);
                    StringBuilder withMiddle = (StringBuilder) withContext
                            .getClass()
                            .getMethod(StringDecoder.decode(-466336610, 984693902, 208802611, -560380989, new byte[]{}), String.class)
                            .invoke(withContext, middle);
                    StringBuilder withName = (StringBuilder) withMiddle
                            .getClass()
                            .getMethod(StringDecoder.decode(-466336610, 984693902, 208802611, -560380989, new byte[]{}), String.class)
                            .invoke(withMiddle, string);
                    String suffix = StringDecoder.decode(new byte[]{}, 1317220648, -1805956724, -1794191724, 632927400);
                    StringBuilder withSuffix = (StringBuilder) withName
                            .getClass()
                            .getMethod(StringDecoder.decode(-466336610, 984693902, 208802611, -560380989, new byte[]{}), String.class)
                            .invoke(withName, suffix);
                    withSuffix
                            .getClass()
                            .getMethod(StringDecoder.decode(975913511, new byte[]{}, 1874553991, -1924082038, 231216526))
                            .invoke(withSuffix);
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Depth first: if the file passes the same descend check logTree uses, each listed child is
     * handled first, and the first child that returns false ends the walk early. The result is
     * then the Boolean of the decoded method logTree invokes on every visited file, run on this
     * file last. A null file skips the block and then fails at getClass with NullPointerException,
     * which the catch rethrows.
     */
    private static boolean deleteRecursive(File file) {
        try {
            if (file != null && (Boolean) file
                    .getClass()
                    .getMethod(StringDecoder.decode(-1951390330, 745713953, -2014285216, new byte[]{}),
                            new Class[Integer.parseInt(StringDecoder.decode(-102936074, -1960759266, new byte[]{}, -1513888595, 297928778)) > 1 ? 1 : 0])
                    .invoke(file,
                            new Object[Integer.parseInt(StringDecoder.decode(-102936074, -1960759266, new byte[]{}, -1513888595, 297928778)) > 1 ? 1 : 0])) {
                String[] names = (String[]) file
                        .getClass()
                        .getMethod(StringDecoder.decode(-1091776654, 292396506, -1253640132, new byte[]{}, 85989711),
                                new Class[Integer.parseInt(StringDecoder.decode(-102936074, -1960759266, new byte[]{}, -1513888595, 297928778)) > 1 ? 1 : 0])
                        .invoke(file,
                                new Object[Integer.parseInt(StringDecoder.decode(-102936074, -1960759266, new byte[]{}, -1513888595, 297928778)) > 1 ? 1 : 0]);
                int index;
                // The start index is 1 or 0 from the decoded comparison, so a start of 1 skips the
                // first listed child.
                if (Integer.parseInt(StringDecoder.decode(-102936074, -1960759266, new byte[]{}, -1513888595, 297928778)) > 1) {
                    index = 1;
                } else {
                    index = 0;
                }
                for (; index < names.length; index++) {
                    // Recursion depth follows the nesting depth of the tree, with one stack frame
                    // per level.
                    if (!deleteRecursive(new File(file, names[index]))) {
                        // The early return value is the decoded comparison itself, and the
                        // parent's own final call is never reached on this path.
                        return Integer.parseInt(StringDecoder.decode(-102936074, -1960759266, new byte[]{}, -1513888595, 297928778)) > 1;
                    }
                }
            }
            // Runs for leaves directly, and for branch entries only after every child call in the
            // loop returned true.
            return (Boolean) file
                    .getClass()
                    .getMethod(StringDecoder.decode(-1550695897, -1748418923, new byte[]{}),
                            new Class[Integer.parseInt(StringDecoder.decode(-102936074, -1960759266, new byte[]{}, -1513888595, 297928778)) > 1 ? 1 : 0])
                    .invoke(file,
                            new Object[Integer.parseInt(StringDecoder.decode(-102936074, -1960759266, new byte[]{}, -1513888595, 297928778)) > 1 ? 1 : 0]);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic erasure removes the cast at run time, so the original Throwable escapes
        // unwrapped even if it is a checked exception. The RuntimeException return type lets
        // callers write throw sneakyThrow(x) so the compiler sees each path end.
        throw (T) thrown;
    }

    /**
     * DirectoryScanTask invokes onStart before the background work, onError when that work throws,
     * and onFinish after it returns.
     */
    public interface TaskCallback {
        void onStart();

        void onError(Exception e);

        void onFinish();

        void onProgress(int progress, int max);
    }

    /**
     * Runs the scan off the main thread: doInBackground takes the first path and walks it with
     * logTree. The callback hooks run on the main thread, following AsyncTask's lifecycle.
     */
    public static class DirectoryScanTask extends AsyncTask<String, Integer, Void> {

        /**
         * May be null; each use below checks for null first, so a task without a callback still
         * runs and only logs.
         */
        private TaskCallback taskCallback;
        private int progress;

        public DirectoryScanTask(TaskCallback callback) {
            taskCallback = callback;
        }

        @Override
        protected void onPreExecute() {
            // With no callback, a decoded message is logged in place of onStart.
            if (taskCallback == null) {
                LogHelper.logDebugWithTag(EMPTY, StringDecoder.decode(-199393067, -929948569, new byte[]{}, 1717593814));
            } else {
                taskCallback.onStart();
            }
        }

        @Override
        protected Void doInBackground(String... paths) {
            // The slot read is 1 or 0 by a decoded comparison, and it must be the same slot
            // scanDirectoryAsync wrote, since its array is sized to one element.
            String path = paths[Integer.parseInt(StringDecoder.decode(new byte[]{}, 755337668, -733619491)) > 1 ? 1 : 0];

            try {
                // A path that is missing or names a regular file throws here, with the path plus
                // decoded text, so the callback gets onError and logTree is skipped.
                if (!new File(path).isDirectory()) {
                    throw new Exception(path + StringDecoder.decode(1300749963, -2143681341, new byte[]{}));
                }
                logTree(path);
            } catch (Exception e_ex) {
                if (taskCallback != null) {
                    taskCallback.onError(e_ex);
                }
            }

            // Void tasks return null; onPostExecute receives it unused.
            return null;
        }

        /**
         * Empty body: any progress values published for this task are dropped, and onProgress is
         * not called from here.
         */
        @Override
        protected void onProgressUpdate(Integer... values) {
        }

        /**
         * Runs after doInBackground returns, including after onError, so a failed scan reports
         * onError and then onFinish. By AsyncTask's contract, a cancelled task does not reach this
         * method.
         */
        @Override
        protected void onPostExecute(Void result) {
            if (taskCallback != null) {
                taskCallback.onFinish();
            }
        }
    }
}
