/*
 * Handles the HTTP response of one DownloadTask by writing its body to a file under the
 * downloader's storage directory, then reporting to the task's listener. The target path is
 * storageDir joined with the task's fileName. That path is tested with canonical paths so it
 * cannot resolve outside the directory, and only then is it opened for writing. After the copy,
 * FileDownloader.fileContainsMarker decides the outcome: true reports onSuccess with the path, and
 * false reports onError and calls a no-argument Boolean method on the File. A failed copy is
 * reported to the listener and the handler returns false.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.client.ResponseHandler;

public class DownloadResponseHandler implements ResponseHandler<Boolean> {

    /**
     * Supplies the file name, the listener and the owning downloader for this response.
     */
    final DownloadTask task;

    DownloadResponseHandler(DownloadTask task) {
        this.task = task;
    }

    @Override
    public Boolean handleResponse(HttpResponse response) {
        try {
            Header[] headers = ((Header[]) response.getClass().getMethod(StringDecoder.decodeBytesKeyB(-484181760, new byte[]{}, -1311767096), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1947535937, -1329807850)) > 1 ? 1 : 0])
                    .invoke(response, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1947535937, -1329807850)) > 1 ? 1 : 0]));

            // The path is built by appending storageDir and then fileName through reflective
            // builder calls, with no separator inserted between the two.
            StringBuilder builder = new StringBuilder();
            Class[] dirTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(-2143109254, -1344707070, -1198949173, -716429336, new byte[]{38})) > 0 ? 1 : 0];
            dirTypes[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1947535937, -1329807850)) > 1 ? 1 : 0] = String.class;
            Method dirMethod = builder.getClass().getMethod(StringDecoder.decodeBytesKeyJ(new byte[]{}, 248670517, -279596715, 1158040842, 2067233943), dirTypes);
            Object[] dirArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(-2143109254, -1344707070, -1198949173, -716429336, new byte[]{38})) > 0 ? 1 : 0];
            dirArgs[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1947535937, -1329807850)) > 1 ? 1 : 0] = task.downloader.storageDir;
            StringBuilder dirBuilder = (StringBuilder) dirMethod.invoke(builder, dirArgs);

            Class[] nameTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(-2143109254, -1344707070, -1198949173, -716429336, new byte[]{38})) > 0 ? 1 : 0];
            nameTypes[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1947535937, -1329807850)) > 1 ? 1 : 0] = String.class;
            Method nameMethod = dirBuilder.getClass().getMethod(StringDecoder.decodeBytesKeyJ(new byte[]{}, 248670517, -279596715, 1158040842, 2067233943), nameTypes);
            Object[] nameArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(-2143109254, -1344707070, -1198949173, -716429336, new byte[]{38})) > 0 ? 1 : 0];
            nameArgs[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1947535937, -1329807850)) > 1 ? 1 : 0] = task.fileName;
            StringBuilder pathBuilder = (StringBuilder) nameMethod.invoke(dirBuilder, nameArgs);

            final String path = (String) pathBuilder.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyB(1289381056, new byte[]{}, 913182648))
                    .invoke(pathBuilder);

            // Rejects names, such as ones containing "../", that canonicalize outside the base
            // directory. The IOException reaches the HTTP client's caller unchanged rather than
            // going to the listener.
            if (!isInsideDirectory(task.downloader.storageDir, path)) {
                throw new IOException("File name points outside the download directory: " + task.fileName);
            }

            FileOutputStream fileOutputStream = null;
            BufferedInputStream bufferedInputStream = null;
            try {
                // Opens the same concatenation that was checked above as path.
                fileOutputStream = new FileOutputStream(task.downloader.storageDir + task.fileName);
                bufferedInputStream = new BufferedInputStream(response.getEntity().getContent());
                // Copies in 1 KB chunks until read returns -1 at the end of the stream.
                byte buffer[] = new byte[1024];
                int read;
                while ((read = bufferedInputStream.read(buffer)) != -1) {
                    fileOutputStream.write(buffer, 0, read);
                }
            } catch (Exception e) {
                task.listener.onError(e, task.fileName);
                return false;
            } finally {
                try {
                    if (fileOutputStream != null) {
                        fileOutputStream.close();
                    }
                    if (bufferedInputStream != null) {
                        bufferedInputStream.close();
                    }
                } catch (Exception e) {
                    // Close failures are only logged, so a copy that finished still goes on to the
                    // marker check.
                    LogHelper.logError(task.downloader.tag, StringDecoder.decodeBytesKeyK(1804613578, 501593159, -1436278353, new byte[]{}, -1996358956), e);
                }
            }

            // fileContainsMarker returns true when its scan ends without a matching line, so only
            // a found marker or a read error can lead to the else branch.
            if (task.downloader.fileContainsMarker(path)) {
                task.listener.onSuccess(path);
            } else {
                task.listener.onError(new Exception(StringDecoder.decodeBytesKeyC(660428997, 2133340620, new byte[]{})), path);
                File file = new File(path);
                ((Boolean) file.getClass().getMethod(StringDecoder.decodeBytesKeyK(-663964871, 111850412, -1990382265, new byte[]{}, 849414779)).invoke(file)).booleanValue();
            }
            // The return value comes from a static method, taking a boolean, of a class loaded by
            // decoded name, called here with false.
            return ((Boolean) Class.forName(StringDecoder.decodeBytesKeyA(new byte[]{}, -1965693407, 1855400969)).getMethod(StringDecoder.decodeBytesKeyB(830951687, new byte[]{}, 1766225306), boolean.class).invoke(null, false));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Checks that the resolved path lies within the directory given by storageDir
    private static boolean isInsideDirectory(String storageDir, String path) throws IOException {
        // When storageDir does not end in a separator, its parent becomes the base, because plain
        // concatenation puts the file beside the last path element instead of inside it. For
        // example, "/sdcard/dl" joined with "a.txt" gives "/sdcard/dla.txt", which lies in
        // "/sdcard/".
        File base = new File(storageDir);
        if (!storageDir.endsWith(File.separator) && base.getParentFile() != null) {
            base = base.getParentFile();
        }
        String basePath = base.getCanonicalPath();
        if (!basePath.endsWith(File.separator)) {
            basePath = basePath + File.separator;
        }
        // Canonical paths resolve ".." and symbolic links before the prefix test. The trailing
        // separator added above keeps a base of "/sdcard/dl/" from matching "/sdcard/dlx/a".
        return new File(path).getCanonicalPath().startsWith(basePath);
    }

    // Rethrows checked exceptions of the reflective calls without wrapping them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
