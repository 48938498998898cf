package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The views of a shared-contact bubble: the contact's name and number, the time, the layout that
 * opens the contact and the bubble itself (ChatMessageAdapter.initContactView).
 */
public interface ChatBubbleViews {
    TextView getHeaderTitle();

    TextView getCaptionText();

    LinearLayout getContentLayout();

    View getBubbleView();
}
