/*
 * View holder for the itemview_chat_other_file layout. createViewHolder inflates that layout, and
 * the constructor binds its child views into public fields once. The fields keep those views for
 * the holder's lifetime, so binding code reuses them each time the row is recycled. The holder
 * also acts as PickerViewControls and ContactItemView by handing out some of the same views
 * through the interface getters, which lets shared code drive this row without knowing its layout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.adapter.base.RecyclerViewHolder;

public class ChatOtherFileViewHolder extends RecyclerViewHolder implements PickerViewControls, ContactItemView {
    public static final int LAYOUT_ID = R.layout.itemview_chat_other_file;

    public RelativeLayout wrapperOtherContent;
    public Space spaceTop;
    public Space spaceTop1;
    public TextView nameText;
    public LinearLayout wrapperProfile;
    public ImageView profileImage;
    public TextView dateText;
    public TextView readText;
    public RelativeLayout contentWrapper;
    public LinearLayout contactWrapper;
    public ImageView fileIcon;
    public TextView contactNameText;
    public TextView fileTitleText;
    public TextView fileSizeText;
    public ImageView timerIcon;
    public View bottomSpace;
    public ImageButton shareButton;

    /**
     * Inflating against parent with attachToRoot false resolves the root's layout params against
     * the RecyclerView, while leaving attachment to the RecyclerView itself.
     */
    public static RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        View root = LayoutInflater.from(parent.getContext()).inflate(LAYOUT_ID, parent, false);
        return new ChatOtherFileViewHolder(root);
    }

    /**
     * Any id missing from the inflated layout makes findViewById return null, and that field stays
     * null.
     */
    public ChatOtherFileViewHolder(View rootView) {
        super(rootView);

        wrapperOtherContent = rootView.findViewById(R.id.wrapperOtherContent);
        spaceTop = rootView.findViewById(R.id.spaceTop);
        spaceTop1 = rootView.findViewById(R.id.spaceTop_1);
        nameText = rootView.findViewById(R.id.tvName);
        wrapperProfile = rootView.findViewById(R.id.wrapperProfile);
        profileImage = rootView.findViewById(R.id.ivProfile);

        dateText = rootView.findViewById(R.id.tvDate);
        readText = rootView.findViewById(R.id.tvRead);
        shareButton = rootView.findViewById(R.id.btnShare);

        contentWrapper = rootView.findViewById(R.id.wrapperContent);
        contactWrapper = rootView.findViewById(R.id.wrapperContact);
        fileTitleText = rootView.findViewById(R.id.tv_file_title);
        fileSizeText = rootView.findViewById(R.id.tv_file_size);

        fileIcon = rootView.findViewById(R.id.ivIcon);
        contactNameText = rootView.findViewById(R.id.tvContactName);
        bottomSpace = rootView.findViewById(R.id.spaceBottom);
        timerIcon = rootView.findViewById(R.id.ivTimer);
    }

    /**
     * The getters map interface roles onto this layout: close is the share button, title is the
     * read label, subtitle is the date, header title is the contact name, content layout is the
     * contact wrapper, cancel is the file title and submit is the file size.
     */
    @Override
    public ImageButton getCloseButton() {
        return shareButton;
    }

    @Override
    public TextView getTitleView() {
        return readText;
    }

    @Override
    public TextView getSubtitleView() {
        return dateText;
    }

    @Override
    public TextView getHeaderTitle() {
        return contactNameText;
    }

    @Override
    public LinearLayout getContentLayout() {
        return contactWrapper;
    }

    @Override
    public TextView getCancelView() {
        return fileTitleText;
    }

    @Override
    public TextView getSubmitView() {
        return fileSizeText;
    }
}
