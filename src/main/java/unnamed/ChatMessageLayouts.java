/*
 * Accessors for the wrapper layouts and text views of one chat message row, letting callers style
 * it without knowing its layout.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

public interface ChatMessageLayouts {

    LinearLayout getProfileWrapper();

    LinearLayout getParentMessageWrapper();

    TextView getNameText();

    TextView getDateText();

    TextView getReadText();

    LinearLayout getTextBackground();

    LinearLayout getShareWrapper();

    TextView getTimerText();
}
