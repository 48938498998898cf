package unnamed;

import android.widget.ImageButton;
import android.widget.Space;
import android.widget.TextView;

/** The views of one of my chat bubbles that show its read count, its time and its cancel button. */
public interface ReadStateBinder {
    ImageButton getCloseButton();

    TextView getReadView();

    TextView getDateView();

    Space getTopSpace();
}
