/*
 * Wraps a caller's DownloadListener so that a batch started by FileDownloader.downloadFiles
 * reports to it as one job. Every per-file callback works against the downloader's shared
 * pendingCount: onStart is forwarded only while pendingCount still equals the batch size, and each
 * finished file, whether it succeeded or failed, lowers the count. When the count reaches zero,
 * the wrapped listener's onSuccess receives a string built from the number of URLs instead of a
 * file path. Errors are forwarded file by file as they happen.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class BatchDownloadListener implements FileDownloader.DownloadListener {

    /**
     * Shared by every per-file listener of the batch; its pendingCount field is the batch's
     * countdown.
     */
    final FileDownloader downloader;

    /**
     * The caller's listener that receives the forwarded callbacks and the final batch onSuccess.
     */
    final FileDownloader.DownloadListener listener;

    /**
     * Only its length is used: it is the batch size compared in onStart and reported when the
     * batch completes.
     */
    final String[] urls;


    BatchDownloadListener(FileDownloader downloader, String[] urls, FileDownloader.DownloadListener listener) {
        this.downloader = downloader;
        this.urls = urls;
        this.listener = listener;
    }


    @Override
    public void onStart() {
        // downloadFiles sets pendingCount to urls.length before the first downloadFile call, so
        // this check passes only while no file of the batch has finished yet.
        if (downloader.pendingCount == this.urls.length)
            listener.onStart();
    }

    @Override
    public void onSuccess(String path) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        String tag = downloader.tag;
        StringBuilder builder = new StringBuilder();
        // prefix comes from StringDecoder. The following steps call a builder method, looked up by
        // a decoded name with String parameter types, first with prefix and then with path. The
        // resulting text is logged under the downloader's tag. The Class and Object arrays take
        // their length and index from integers parsed out of decoded strings.
        String prefix = StringDecoder.decodeBytesKeyI(-1660582799, -653506256, new byte[]{}, 1061513242, 681348513);

        Class[] prefixTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyC(1412045580, -1516286935, new byte[]{97})) > 0 ? 1 : 0];
        prefixTypes[Integer.parseInt(StringDecoder.decodeBytesKeyB(-1606504954, new byte[]{-62}, -516183352)) > 1 ? 1 : 0] = String.class;
        Method prefixMethod = builder.getClass().getMethod(StringDecoder.decodeBytesKeyI(1187974641, 823256588, new byte[]{}, -1264985823, -118884885), prefixTypes);
        Object[] prefixArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyC(1412045580, -1516286935, new byte[]{97})) > 0 ? 1 : 0];
        prefixArgs[Integer.parseInt(StringDecoder.decodeBytesKeyB(-1606504954, new byte[]{-62}, -516183352)) > 1 ? 1 : 0] = prefix;
        StringBuilder prefixBuilder = (StringBuilder) prefixMethod.invoke(builder, prefixArgs);

        Class[] pathTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyC(1412045580, -1516286935, new byte[]{97})) > 0 ? 1 : 0];
        pathTypes[Integer.parseInt(StringDecoder.decodeBytesKeyB(-1606504954, new byte[]{-62}, -516183352)) > 1 ? 1 : 0] = String.class;
        Method pathMethod = prefixBuilder.getClass().getMethod(StringDecoder.decodeBytesKeyI(1187974641, 823256588, new byte[]{}, -1264985823, -118884885), pathTypes);
        Object[] pathArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyC(1412045580, -1516286935, new byte[]{97})) > 0 ? 1 : 0];
        pathArgs[Integer.parseInt(StringDecoder.decodeBytesKeyB(-1606504954, new byte[]{-62}, -516183352)) > 1 ? 1 : 0] = path;
        StringBuilder messageBuilder = (StringBuilder) pathMethod.invoke(prefixBuilder, pathArgs);

        LogHelper.logDebugWithTag(
                tag,
                (String) messageBuilder.getClass().getMethod(StringDecoder.decodeBytesKeyD(-491032595, -1055679584, -318146612, new byte[]{}),
                                new Class[Integer.parseInt(StringDecoder.decodeBytesKeyB(-1606504954, new byte[]{-62}, -516183352)) > 1 ? 1 : 0])
                        .invoke(messageBuilder,
                                new Object[Integer.parseInt(StringDecoder.decodeBytesKeyB(-1606504954, new byte[]{-62}, -516183352)) > 1 ? 1 : 0]));

        // Lowers pendingCount by 1 or 0, depending on an integer parsed from a decoded string; the
        // batch completes when the count reaches zero.
        downloader.pendingCount -= Integer.parseInt(StringDecoder.decodeBytesKeyL(-5281307, -40270346, 943479025, -208902511, new byte[]{})) > 0 ? 1 : 0;

        // On completion, a static method of a class loaded by decoded name is called with the URL
        // count as an int. Its String result is passed to onSuccess where a path would otherwise
        // go.
        if (downloader.pendingCount == 0) {
            FileDownloader.DownloadListener target = this.listener;
            int length = this.urls.length;

            Method converter = Class.forName(StringDecoder.decodeBytesKeyK(-1836559564, 747891999, 1334585433, new byte[]{}, -744629781))
                    .getMethod(StringDecoder.decodeBytesKeyL(-319955617, 1859495035, 744924902, -70699798, new byte[]{}), int.class);
            String st = (String) converter.invoke(null, length);
            target.onSuccess(st);
        }
    }

    @Override
    public void onError(Exception e, String url) {
        try {
            this.listener.onError(e, url);
            downloader.pendingCount -= Integer.parseInt(StringDecoder.decodeBytesKeyL(-5281307, -40270346, 943479025, -208902511, new byte[]{})) > 0 ? 1 : 0;
            if (downloader.pendingCount == 0) {
                FileDownloader.DownloadListener target = this.listener;
                int length = this.urls.length;

                Class<?> converterClass = Class.forName(StringDecoder.decodeBytesKeyK(-1836559564, 747891999, 1334585433, new byte[]{}, -744629781));
                Class[] types = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyC(1412045580, -1516286935, new byte[]{97})) > 0 ? 1 : 0];
                types[Integer.parseInt(StringDecoder.decodeBytesKeyB(-1606504954, new byte[]{-62}, -516183352)) > 1 ? 1 : 0] = int.class;
                Method converter = converterClass.getMethod(StringDecoder.decodeBytesKeyL(-319955617, 1859495035, 744924902, -70699798, new byte[]{}), types);
                Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyC(1412045580, -1516286935, new byte[]{97})) > 0 ? 1 : 0];
                args[Integer.parseInt(StringDecoder.decodeBytesKeyB(-1606504954, new byte[]{-62}, -516183352)) <= 1 ? 0 : 1] = length;
                String st = (String) converter.invoke(null, args);
                target.onSuccess(st);
            }
        } catch (Throwable t) {
            // Checked exceptions from the reflective completion call or from the listener
            // propagate unchanged, because rethrow's generic cast is not checked at runtime; this
            // lets onError keep its signature without a throws clause.
            throw rethrow(t);
        }
    }

    // Rethrows checked exceptions of the reflective calls without wrapping them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
