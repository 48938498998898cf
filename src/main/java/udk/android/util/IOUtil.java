package udk.android.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Reads and writes whole strings from and to streams. */
public class IOUtil {

    public static String readStringFromInputStream(InputStream in, String charset) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) out.write(buf, 0, n);
            return out.toString(charset);
        } finally {
            in.close();
        }
    }

    public static void writeStringToOutputStream(String value, String charset, OutputStream out) throws IOException {
        out.write(value.getBytes(charset));
        out.flush();
    }
}
