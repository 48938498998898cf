package unnamed;

import android.view.View;
import android.widget.TextView;

/**
 * The status views of one of the user's own message rows: the read count, the time and the
 * divider above the row (ChatMessageAdapter.setMeStatus).
 */
public interface MyMessageStatusViews {
    TextView getTitleView();

    TextView getSubtitleView();

    View getDividerView();
}
