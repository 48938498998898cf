/*
 * Lets ClickableSpans inside a TextView respond to taps. A touch down on a span selects its text
 * and records the time. A touch up on a span fires the first span's onClick, but only before the
 * long-press timeout. Touches that miss every span clear the selection and go to the base
 * handling.
 */
package unnamed;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.BaseMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.TextView;

/**
 * Used to add on click listeners to spans inside textboxes.
 *
 */
public class SpanClickMovementMethod extends BaseMovementMethod {

	/**
	 * A single shared instance is created on the first getInstance call, so lastDownTime is shared
	 * by every widget that uses it.
	 */
	private static SpanClickMovementMethod instance;
	private long lastDownTime;
	private static final long longPressTimeout = ViewConfiguration
			.getLongPressTimeout();

	public static SpanClickMovementMethod getInstance() {
		if (instance == null) {
			instance = new SpanClickMovementMethod();
		}
		return instance;
	}

	@Override
	public boolean onTouchEvent(TextView widget, Spannable buffer,
			MotionEvent event) {
		int action = event.getAction();

		if (action == MotionEvent.ACTION_UP
				|| action == MotionEvent.ACTION_DOWN) {
			int x = (int) event.getX();
			int y = (int) event.getY();

			// Maps view coordinates to layout coordinates: a touch at x=50 with 10 left padding
			// and 20 horizontal scroll hits layout x=60.
			x -= widget.getTotalPaddingLeft();
			y -= widget.getTotalPaddingTop();

			x += widget.getScrollX();
			y += widget.getScrollY();

			Layout layout = widget.getLayout();
			int line = layout.getLineForVertical(y);
			int off = layout.getOffsetForHorizontal(line, x);

			ClickableSpan[] link = buffer.getSpans(off, off,
					ClickableSpan.class);

			if (link.length != 0) {
				if (action == MotionEvent.ACTION_UP) {
					// check if the timeout hasn't expired yet
					if (System.currentTimeMillis() - lastDownTime < longPressTimeout) {
						link[0].onClick(widget);
					}
				} else {
					Selection.setSelection(buffer,
							buffer.getSpanStart(link[0]),
							buffer.getSpanEnd(link[0]));
					lastDownTime = System.currentTimeMillis();
				}
				return true;
			} else {
				Selection.removeSelection(buffer);
			}
		}

		return super.onTouchEvent(widget, buffer, event);
	}
}
