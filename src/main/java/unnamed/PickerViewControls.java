package unnamed;

import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Defines an interface for something that shows controls
 */
public interface PickerViewControls {
    ImageButton getCloseButton();
    TextView getHeaderTitle();
    LinearLayout getContentLayout();
    TextView getCancelView();
    TextView getSubmitView();
}
