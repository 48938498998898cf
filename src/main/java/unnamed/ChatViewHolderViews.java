/*
 * Lets callers reach a view holder's layouts, action button and text views through one interface,
 * independent of the concrete holder class.
 */
package unnamed;

import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public interface ChatViewHolderViews {
    LinearLayout getWrapperLayout();

    LinearLayout getContactLayout();

    ImageButton getActionButton();

    TextView getNameText();

    TextView getDateText();

    TextView getReadText();

    RelativeLayout getContentLayout();
}
