/*
 * Holds the views of one chat row and exposes them through the ChatBubbleViews and
 * MyMessageStatusViews accessors, so shared binding code can fill any holder implementing those
 * interfaces. create inflates LAYOUT_RES under the RecyclerView's parent. The constructor looks up
 * each child view once by id, so later binds reuse the same references.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.adapter.base.RecyclerViewHolder;

/**
 * 채팅 항목을 표시
 */
public class MyContactViewHolder extends RecyclerViewHolder implements ChatBubbleViews, MyMessageStatusViews {

    public static final int LAYOUT_RES = R.layout.itemview_chat_myself_contact;

    public RelativeLayout wrapperMyContact;
    public Space spaceTop;
    public TextView dateText;
    public TextView readText;
    public TextView contactTitle;
    public TextView contactName;
    public RelativeLayout contentWrapper;
    public LinearLayout contactWrapper;
    public ImageView iconView;
    public View spaceBottom;
    public ImageView timerIcon;

    public MyContactViewHolder(View v) {
        super(v);

        // Each cast assumes the layout declares that id with the matching view type. A wrong type
        // throws ClassCastException when the holder is built, and a missing id leaves the field
        // null.
        wrapperMyContact = (RelativeLayout) v.findViewById(R.id.wrapperMyContact);
        spaceTop = (Space) v.findViewById(R.id.spaceTop);
        dateText = (TextView) v.findViewById(R.id.tvDate);
        readText = (TextView) v.findViewById(R.id.tvRead);
        contentWrapper = (RelativeLayout) v.findViewById(R.id.wrapperContent);
        contactWrapper = (LinearLayout) v.findViewById(R.id.wrapperContact);
        iconView = (ImageView) v.findViewById(R.id.ivIcon);
        contactTitle = (TextView) v.findViewById(R.id.tvContactTitle);
        contactName = (TextView) v.findViewById(R.id.tvContactName);
        // spaceBottom is kept as a plain View, so its layout element may be any view type.
        spaceBottom = v.findViewById(R.id.spaceBottom);
        timerIcon = (ImageView) v.findViewById(R.id.ivTimer);
    }

    static public RecyclerView.ViewHolder create(ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(LAYOUT_RES, parent, false);
        return new MyContactViewHolder(v);
    }

    @Override
    public RelativeLayout getBubbleView() {
        return wrapperMyContact;
    }

    @Override
    public TextView getTitleView() {
        // The title role is served by the read-status text, and the subtitle role below by the
        // date text. Binding code that writes a title therefore changes the tvRead view.
        return readText;
    }

    @Override
    public TextView getSubtitleView() {
        return dateText;
    }

    @Override
    public Space getDividerView() {
        return spaceTop;
    }

    @Override
    public TextView getHeaderTitle() {
        // Header and caption are crossed relative to the field names: the header is the contact
        // name and the caption is the contact title.
        return contactName;
    }

    @Override
    public TextView getCaptionText() {
        return contactTitle;
    }

    @Override
    public LinearLayout getContentLayout() {
        // iconView, contentWrapper, spaceBottom and timerIcon have no accessor here, so callers
        // reach them through the public fields.
        return contactWrapper;
    }

}
