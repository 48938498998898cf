package udk.android.reader.pdf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Stands in for the ezPDF engine's image-slide player: plays a zip of frame images
 * (entries in name order, 100 ms a frame) for animated stickers.
 */
public class ImageSlideService {

    public enum ControlType { None }

    private static final int FRAME_DURATION_MS = 100;

    private final ControlType controlType;
    private final List<byte[]> frames = new ArrayList<byte[]>();
    private int repeatCount;

    public ImageSlideService(ControlType controlType) {
        this.controlType = controlType;
    }

    /** Reads the frames of the zip; false when it holds no image entries. */
    public boolean openZip(InputStream in, int repeat) {
        close();
        TreeMap<String, byte[]> entries = new TreeMap<String, byte[]>();
        try (ZipInputStream zip = new ZipInputStream(in)) {
            ZipEntry entry;
            byte[] buf = new byte[8192];
            while ((entry = zip.getNextEntry()) != null) {
                if (entry.isDirectory()) continue;
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                int n;
                while ((n = zip.read(buf)) != -1) out.write(buf, 0, n);
                entries.put(entry.getName(), out.toByteArray());
            }
        } catch (IOException e) {
            return false;
        }
        frames.addAll(entries.values());
        repeatCount = repeat;
        return !frames.isEmpty();
    }

    public int getFrameTotalCount() {
        return frames.size();
    }

    public int getRepeatCount() {
        return repeatCount;
    }

    public int getFrameDuration(int frame) {
        return FRAME_DURATION_MS;
    }

    /** The frame scaled to w x h, or null when it cannot be decoded. */
    public Bitmap getCurrentBitmap(int frame, int w, int h) {
        if (frame < 0 || frame >= frames.size()) return null;
        byte[] data = frames.get(frame);
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        if (bitmap == null || w <= 0 || h <= 0) return bitmap;
        return Bitmap.createScaledBitmap(bitmap, w, h, true);
    }

    public void close() {
        frames.clear();
    }
}
