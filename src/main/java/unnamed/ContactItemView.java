package unnamed;

import android.widget.TextView;

public interface ContactItemView {
    TextView getTitleView();
    TextView getSubtitleView();
}
