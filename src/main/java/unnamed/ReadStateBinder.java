package unnamed;

import android.widget.Space;
import android.widget.TextView;

/**
 * The views of one of my chat bubbles that show its read count and its time: MyMessageStatusViews (as the chat adapter's
 * status binder reads them) under the names the media and file bubbles use.
 */
public interface ReadStateBinder extends MyMessageStatusViews {
    TextView getReadView();

    TextView getDateView();

    Space getTopSpace();
}
