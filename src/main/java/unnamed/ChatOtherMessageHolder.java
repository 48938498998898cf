/*
 * Holds the views of one row inflated from itemview_chat_other_message, looked up once in the
 * constructor so binding code reads the public fields instead of calling findViewById again.
 * Through ContactItemView and ChatViewHolderViews it also hands several of these views out under
 * generic accessor names; the accessor bodies, not their names, show which view each one returns.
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
import com.solnoren.liivtalk.messenger.view.CharacterWrapTextView;

public class ChatOtherMessageHolder extends RecyclerViewHolder implements ContactItemView, ChatViewHolderViews {
    public static final int LAYOUT = R.layout.itemview_chat_other_message;
    public ImageView profileImage;
    public Space spaceTop;
    public TextView nameText;
    public LinearLayout profileWrapper;
    public LinearLayout textBackground;
    public LinearLayout messageWrapper;
    public TextView dateText;
    public TextView modifyText;
    public TextView readText;
    public View spaceBottom;
    public ImageButton shareButton;
    public CharacterWrapTextView messageText;
    public RelativeLayout wrapperText;
    public Space spaceTopSecond;
    public View minWidthView;
    public LinearLayout parentMessageWrapper;
    public TextView allViewButton;
    public ImageView timerImage;

    /**
     * Each lookup expects the id to exist in the inflated layout; a missing id leaves that field
     * null.
     */
    public ChatOtherMessageHolder(View root) {
        super(root);

        wrapperText = root.findViewById(R.id.wrapperText);
        spaceTop = root.findViewById(R.id.spaceTop);
        spaceTopSecond = root.findViewById(R.id.spaceTop_1);
        nameText = root.findViewById(R.id.tvName);
        profileWrapper = root.findViewById(R.id.wrapperProfile);
        profileImage = root.findViewById(R.id.ivProfile);
        dateText = root.findViewById(R.id.tvDate);
        modifyText = root.findViewById(R.id.tvModify);
        readText = root.findViewById(R.id.tvRead);
        parentMessageWrapper = root.findViewById(R.id.parentWrapperMessage);
        messageWrapper = root.findViewById(R.id.wrapperMessage);
        messageText = root.findViewById(R.id.tvText);
        spaceBottom = root.findViewById(R.id.spaceBottom);
        textBackground = root.findViewById(R.id.llTextAllViewBg);
        shareButton = root.findViewById(R.id.btnShare);
        minWidthView = root.findViewById(R.id.vMinWidth);
        allViewButton = root.findViewById(R.id.tvAllViewBtn);

        timerImage = root.findViewById(R.id.ivTimer);
    }

    /**
     * Inflates with attachToRoot false so the parent only supplies layout params and RecyclerView
     * attaches the row itself.
     */
    public static RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(LAYOUT, parent, false);
        ChatOtherMessageHolder myViewHolder = new ChatOtherMessageHolder(v);
        return myViewHolder;
    }

    @Override
    public LinearLayout getWrapperLayout() {
        return messageWrapper;
    }

    @Override
    public LinearLayout getContactLayout() {
        return textBackground;
    }

    @Override
    public ImageButton getActionButton() {
        return shareButton;
    }

    /**
     * Returns null, so this holder offers no name view through the interface even though it holds
     * nameText (tvName).
     */
    @Override
    public TextView getNameText() {
        return null;
    }

    /**
     * Serves the title role with the read view tvRead.
     */
    @Override
    public TextView getTitleView() {
        return readText;
    }

    /**
     * Serves the subtitle role with the date view tvDate.
     */
    @Override
    public TextView getSubtitleView() {
        return dateText;
    }

    /**
     * Returns the message body view tvText, not tvDate.
     */
    @Override
    public TextView getDateText() {
        return messageText;
    }

    /**
     * Returns modifyText (tvModify) rather than readText.
     */
    @Override
    public TextView getReadText() {
        return modifyText;
    }

    /**
     * Returns wrapperText, the relative layout looked up as R.id.wrapperText.
     */
    @Override
    public RelativeLayout getContentLayout() {
        return wrapperText;
    }
}
