package kr.co.evronor.lib.magic.idreader.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws the card-shaped guide the user fits the ID card into. The guide keeps the ID-1 card
 * proportions (85.6 x 54 mm) and fills 80% of the view's width, or of its height when that is
 * the tighter side.
 */
public class DetectGuideView extends View {

	private static final float CARD_RATIO = 85.6f / 54f;
	private static final float FILL = 0.8f;

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Rect cardGuideRect = new Rect();

	public DetectGuideView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(6);
		paint.setColor(Color.WHITE);
	}

	/** A colour string such as "#FF0000"; an unparsable one keeps the current colour. */
	public void setGuideColor(String color) {
		try {
			paint.setColor(Color.parseColor(color));
			invalidate();
		} catch (IllegalArgumentException e) {
			// keeps the current colour
		}
	}

	/** The guide area in this view's coordinates. */
	public Rect getCardGuideRect() {
		int w = getWidth();
		int h = getHeight();
		int guideW = (int) (w * FILL);
		int guideH = (int) (guideW / CARD_RATIO);
		if (guideH > h * FILL) {
			guideH = (int) (h * FILL);
			guideW = (int) (guideH * CARD_RATIO);
		}
		int left = (w - guideW) / 2;
		int top = (h - guideH) / 2;
		cardGuideRect.set(left, top, left + guideW, top + guideH);
		return cardGuideRect;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.drawRect(getCardGuideRect(), paint);
	}
}
