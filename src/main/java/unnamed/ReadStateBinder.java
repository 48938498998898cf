package unnamed;

import android.widget.Space;
import android.widget.TextView;

/**
 * The views of one of my chat bubbles that show its read count and its time: ChatItemViews2 (as the chat adapter's
 * status binder reads them) under the names the media and file bubbles use.
 */
public interface ReadStateBinder extends ChatItemViews2 {
    TextView getReadView();

    TextView getDateView();

    Space getTopSpace();
}
