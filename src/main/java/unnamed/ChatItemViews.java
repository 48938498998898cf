/*
 * Declares getters for the widgets of one item layout: a profile image, title, subtitle, time and
 * count texts, several layouts and an action button. Callers can reach them without knowing the
 * concrete view class.
 */
package unnamed;

import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public interface ChatItemViews {

    ImageView getProfileImage();
    TextView getTitleText();
    TextView getSubtitleText();
    TextView getTimeText();
    RelativeLayout getContentLayout();
    ImageButton getActionButton();
    FrameLayout getFrameContainer();
    RelativeLayout getRootLayout();
    LinearLayout getButtonLayout();
    TextView getCountText();
}
