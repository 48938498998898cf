package unnamed;

import android.widget.Space;
import android.widget.TextView;

/** The views of one of my chat bubbles that show its read count and its time. */
public interface ReadStateBinder {
    TextView getReadView();

    TextView getDateView();

    Space getTopSpace();
}
