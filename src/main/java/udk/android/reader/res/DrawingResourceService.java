package udk.android.reader.res;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

/** Shared paints of the renderer: the clearing paint and the debug overlay paints. */
public class DrawingResourceService {

    private static DrawingResourceService instance;

    private final Paint clear;
    private final Paint debug;
    private final Paint debugGreen;
    private final Paint debugBlue;

    private DrawingResourceService() {
        clear = new Paint();
        clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        debug = stroke(Color.RED);
        debugGreen = stroke(Color.GREEN);
        debugBlue = stroke(Color.BLUE);
    }

    private static Paint stroke(int color) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(color);
        p.setStyle(Paint.Style.STROKE);
        p.setTextSize(24f);
        return p;
    }

    public static synchronized DrawingResourceService getInstance() {
        if (instance == null) instance = new DrawingResourceService();
        return instance;
    }

    public Paint getPaintForClear() { return clear; }
    public Paint getPaintForDebug() { return debug; }
    public Paint getPaintForDebugGreen() { return debugGreen; }
    public Paint getPaintForDebugBlue() { return debugBlue; }
}
