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
    public static final int LAYOUT = R.Layout.itemview_chat_other_message;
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

    public ChatOtherMessageHolder(View root) {
        super(root);

        wrapperText = root.findViewById(R.Id.wrapperText);
        spaceTop = root.findViewById(R.Id.spaceTop);
        spaceTopSecond = root.findViewById(R.Id.spaceTop_1);
        nameText = root.findViewById(R.Id.tvName);
        profileWrapper = root.findViewById(R.Id.wrapperProfile);
        profileImage = root.findViewById(R.Id.ivProfile);
        dateText = root.findViewById(R.Id.tvDate);
        modifyText = root.findViewById(R.Id.tvModify);
        readText = root.findViewById(R.Id.tvRead);
        parentMessageWrapper = root.findViewById(R.Id.parentWrapperMessage);
        messageWrapper = root.findViewById(R.Id.wrapperMessage);
        messageText = root.findViewById(R.Id.tvText);
        spaceBottom = root.findViewById(R.Id.spaceBottom);
        textBackground = root.findViewById(R.Id.llTextAllViewBg);
        shareButton = root.findViewById(R.Id.btnShare);
        minWidthView = root.findViewById(R.Id.vMinWidth);
        allViewButton = root.findViewById(R.Id.tvAllViewBtn);

        timerImage = root.findViewById(R.Id.ivTimer);
    }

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
    public ImageButton getShareButton() {
        return shareButton;
    }

    @Override
    public TextView getNameText() {
        return null;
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
    public TextView getDateText() {
        return messageText;
    }

    @Override
    public TextView getReadText() {
        return modifyText;
    }

    @Override
    public RelativeLayout getContentLayout() {
        return wrapperText;
    }
}
