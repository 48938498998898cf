/*
 * A stamp annotation that carries an image as a bitmap, together with the image's source path and
 * a source rectangle. It offers no border width, color or inner color, and reports its drawing as
 * delegated. XFDF export first writes the parent's data, then adds the image data that the service
 * produces.
 */
package udk.android.reader.pdf.annotation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import org.w3c.dom.Element;

import udk.android.reader.pdf.PDF;
import udk.android.reader.res.Message;
import udk.android.util.AssignChecker;

public class ImageAnnotation extends ClosedFigureAnnotation {

	public static final String TYPE = "Stamp";
    
	private Bitmap src;
    private Rect srcBounds;
    private String srcPath;
	
    public ImageAnnotation(PDF pdf, int pageIndex, double[] rect) {
        super(pdf, pageIndex, rect);
        
        // Alpha is set to 255 after the parent constructor has run, so a new image annotation
        // starts from this value.
        setAlpha(255);
    }

    @Override
    public String getTypeName() {
        return TYPE;
    }

    public Bitmap getSrc() {
        return src;
    }

    public void setSrc(Bitmap src) {
        this.src = src;
    }

    public String getSrcPath() {
        return srcPath;
    }

    public void setSrcPath(String src) {
        this.srcPath = src;
    }

    @Override
    public boolean isBorderWidthUsable() {
        return false;
    }

    @Override
    public boolean isColorUsable() {
        return false;
    }

    @Override
    public boolean isInnerColorUsable() {
        return false;
    }

    @Override
    public boolean isDelegatedDraw() {
        return true;
    }

    @Override
    public void draw(Canvas canvas, float scale) {
    }

    @Override
    public void exportToXFDF(AnnotationService service, Element parent) {
        super.exportToXFDF(service, parent);
        
        // The service turns this annotation's image into text. If it returns null or empty, as
        // judged by AssignChecker.isEmpty, no appearance element is added and the export holds
        // only the parent's content.
        String imageData = service.getImageAnnotationToXFDF(this);
        if (!AssignChecker.isEmpty(imageData)) {
            // The element is created from the parent's owner document, because a DOM node must be
            // created by the document it is added to. It is appended before its text content is
            // set.
            Element appearance = parent.getOwnerDocument().createElement("appearance");
            parent.appendChild(appearance);
            appearance.setTextContent(imageData);
        }
    }

    @Override
    public String getDisplayedTypeName() {
    	return Message.STAMP;
    }

	public Rect getSrcBounds() {
		return srcBounds;
	}

	public void setSrcBounds(Rect srcBounds) {
		this.srcBounds = srcBounds;
	}
}
