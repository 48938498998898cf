package unnamed;

import android.content.Context;
import android.widget.ImageView;

import com.solnoren.liivtalk.R;

/**
 * The icon of a chat bot notice category (cgryTypCd). The categories are the codes that have a label
 * (noti_flage_string02 ... 24); the tree holds no art for them, so each shows the placeholder
 * icon_alarm_category. Any other code clears the view, and the caller then hides it.
 */
public class AlarmIcons {

    private static final String[] CATEGORY_CODES = {"02", "04", "05", "06", "07", "11", "12", "13", "14", "15", "16", "17", "24"};

    public static void loadAlarmIcon(Context context, ImageView view, String categoryCode) {
        for (String code : CATEGORY_CODES) {
            if (code.equalsIgnoreCase(categoryCode)) {
                view.setImageResource(R.drawable.icon_alarm_category);
                return;
            }
        }
        view.setImageDrawable(null);
    }
}
