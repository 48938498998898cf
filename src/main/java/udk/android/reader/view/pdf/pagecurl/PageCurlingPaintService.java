package udk.android.reader.view.pdf.pagecurl;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;

/** Paints of the page curl: the back of the page, its border, and the 40 px shadow gradient along the fold. */
public class PageCurlingPaintService {

    private static PageCurlingPaintService instance;

    private final Paint background;
    private final Paint backgroundBorder;
    private final Paint gradiant;

    private PageCurlingPaintService() {
        background = new Paint(Paint.ANTI_ALIAS_FLAG);
        background.setColor(Color.rgb(0xEE, 0xEE, 0xEE));
        backgroundBorder = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundBorder.setColor(Color.GRAY);
        backgroundBorder.setStyle(Paint.Style.STROKE);
        gradiant = new Paint();
        gradiant.setShader(new LinearGradient(0, 0, 0, 40, 0x66000000, 0x00000000, Shader.TileMode.CLAMP));
    }

    public static synchronized PageCurlingPaintService getInstance() {
        if (instance == null) instance = new PageCurlingPaintService();
        return instance;
    }

    public Paint getPaintForBackground() { return background; }
    public Paint getPaintForBackgroundBorder() { return backgroundBorder; }
    public Paint getPaintForGradiant() { return gradiant; }

    public Paint getPaintForBackgroundBorder(int alpha) {
        Paint p = new Paint(backgroundBorder);
        p.setAlpha(alpha);
        return p;
    }

    public Paint getPaintForGradiant(int alpha) {
        Paint p = new Paint(gradiant);
        p.setAlpha(alpha);
        return p;
    }
}
