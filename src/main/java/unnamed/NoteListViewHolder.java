/*
 * Keeps direct references to the child views of one note list item, so binding code can fill them
 * without searching the view tree again. createViewHolder inflates the item layout, and the
 * constructor resolves each view once by id into a public field.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.adapter.base.RecyclerViewHolder;

public class NoteListViewHolder extends RecyclerViewHolder {
    // bind viewholder resource xml
    public static final int LAYOUT_RES = R.layout.itemview_note_list;

    public LinearLayout rootView;
    public ImageView profileImage;
    public TextView profileName;
    public ImageView memoType;
    public TextView date;
    public CheckBox favoriteCheckBox;
    public LinearLayout titleLayout;
    public TextView content;
    public ToggleButton expandButton;

    public LinearLayout scheduleDateArea;
    public TextView scheduleDate;

    public LinearLayout sendPop;
    public TextView sendCount;

    public LinearLayout calendarSave;
    public ImageView calendarImage;
    public TextView calendarText;

    public LinearLayout noteDelete;

    public LinearLayout shareLayout;

    public ImageView reSendImage;
    public TextView shareText;

    public RelativeLayout contentBackground;

    public static RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the item view itself; the parent is
        // still passed so layout parameters in the item XML are resolved against it.
        View v = LayoutInflater.from(parent.getContext()).inflate(LAYOUT_RES, parent, false);
        return new NoteListViewHolder(v);
    }

    /**
     * Each lookup returns null when the given view holds no child with that id, so a view inflated
     * from another layout can leave fields null.
     */
    public NoteListViewHolder(View v) {
        super(v);

        rootView = v.findViewById(R.id.root_view);
        profileImage = v.findViewById(R.id.profile_img);
        profileName = v.findViewById(R.id.profile_name);
        memoType = v.findViewById(R.id.memo_type);
        date = v.findViewById(R.id.date);
        favoriteCheckBox = v.findViewById(R.id.favorite_yn);
        titleLayout = v.findViewById(R.id.title_layout);
        // This id comes from androidx.preference's R class, not the app's own R used for every
        // other lookup here.
        content = v.findViewById(androidx.preference.R.id.content);
        expandButton = v.findViewById(R.id.expand_btn);

        scheduleDateArea = v.findViewById(R.id.schedule_date_area);
        scheduleDate = v.findViewById(R.id.schedule_date);

        sendPop = v.findViewById(R.id.send_pop);
        sendCount = v.findViewById(R.id.send_cnt);
        calendarSave = v.findViewById(R.id.calendar_save);
        calendarImage = v.findViewById(R.id.calendar_img);
        calendarText = v.findViewById(R.id.calendar_text);
        noteDelete = v.findViewById(R.id.note_delete);

        shareLayout = v.findViewById(R.id.share);
        reSendImage = v.findViewById(R.id.re_send_img);
        shareText = v.findViewById(R.id.share_text);

        contentBackground = v.findViewById(R.id.content_bg);
    }

}
