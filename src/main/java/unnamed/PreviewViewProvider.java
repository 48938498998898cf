/*
 * Declares getters through which other code reaches the views of a link preview card, so it can
 * work with any holder that implements them rather than one concrete class.
 */
package unnamed;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public interface PreviewViewProvider {
    RelativeLayout getWrapperLayout();
    ImageView getPreviewImage();
    TextView getTitleText();
    CardView getCardView();
    ProgressBar getProgressBar();
    ImageButton getShareButton();
    ImageView getTimerView();
    View getRootView();
}
