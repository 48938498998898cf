package udk.android.reader.pdf.annotation;

import android.graphics.RectF;

/**
 * Stands in for the ezPDF engine's annotation model; the native engine is not rebuilt here.
 * The stand-in engine reads no annotations from documents, so these objects only exist when code creates them.
 */
public class AppearanceDrawInfo {

    /** PDF content-stream path operators drawing the icon. */
    public final String commands;
    /** The box that bounds all coordinates of commands. */
    public final RectF bounds;

    public AppearanceDrawInfo(String commands, RectF bounds) {
        this.commands = commands;
        this.bounds = bounds;
    }
}
