/*
 * Holds the views of one link-message chat row and hands them out through overridden getters, so
 * shared binding code can fill title, subtitle, image and button slots without knowing this
 * layout. create inflates the row, and the constructor looks up every child once by ID. Most
 * getters return a fixed view. getTitleView and getSubtitleView instead read the current
 * visibility of the content wrappers and switch which read or date label is shown, so those
 * wrappers must be set visible or gone before either is called.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.adapter.base.RecyclerViewHolder;
import com.solnoren.liivtalk.messenger.view.MaxHeightLinearLayout;

public class LinkMessageViewHolder extends RecyclerViewHolder implements LinkPreviewBinder, ContactItemView {
    public Space spaceTop;
    public Space spaceTopSecond;
    public TextView nameView;
    public LinearLayout profileWrapper;
    public ImageView profileImage;
    public RelativeLayout linkMessageWrapper;
    public TextView messageDateView;
    public TextView messageReadView;
    public LinearLayout messageWrapper;
    public TextView textView;
    public RelativeLayout linkContentWrapper;
    public TextView dateView;
    public TextView readView;
    public View spaceBottom;
    public ImageButton shareButton;
    public RelativeLayout contentWrapper;
    public MaxHeightLinearLayout linkPreviewWrapper;
    public FrameLayout linkPreviewTop;
    public ImageView linkPreviewImage;
    public TextView linkTitleView;
    public TextView linkDescriptionView;
    public TextView linkUrlView;

    public ImageView timerIcon;
    public ImageView messageTimerIcon;

    /**
     * Row layout inflated by create. Every ID the constructor looks up must exist in it, since
     * findViewById returns null for a missing ID and that field would stay null.
     */
    public static final int LAYOUT_RES = R.layout.itemview_chat_other_link;

    public static RecyclerView.ViewHolder create(ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the layout params from the XML apply.
        View v = LayoutInflater.from(parent.getContext()).inflate(LAYOUT_RES, parent, false);
        return new LinkMessageViewHolder(v);
    }

    public LinkMessageViewHolder(View itemView) {
        super(itemView);
        spaceTop = itemView.findViewById(R.id.spaceTop);
        spaceTopSecond = itemView.findViewById(R.id.spaceTop_1);
        nameView = itemView.findViewById(R.id.tvName);
        profileWrapper = itemView.findViewById(R.id.wrapperProfile);
        profileImage = itemView.findViewById(R.id.ivProfile);
        linkMessageWrapper = itemView.findViewById(R.id.wrapperLinkMessage);
        messageDateView = itemView.findViewById(R.id.tvMessageDate);
        messageReadView = itemView.findViewById(R.id.tvMessageRead);
        messageWrapper = itemView.findViewById(R.id.wrapperMessage);
        textView = itemView.findViewById(R.id.tvText);
        linkContentWrapper = itemView.findViewById(R.id.wrapperLinkContent);
        dateView = itemView.findViewById(R.id.tvDate);
        readView = itemView.findViewById(R.id.tvRead);
        shareButton = itemView.findViewById(R.id.btnShare);
        contentWrapper = itemView.findViewById(R.id.wrapperContent);
        linkPreviewWrapper = itemView.findViewById(R.id.wrapperLinkPreview);
        linkPreviewTop = itemView.findViewById(R.id.wrapperLinkPreviewTop);
        linkPreviewImage = itemView.findViewById(R.id.ivLinkPreview);
        linkTitleView = itemView.findViewById(R.id.tvLinkTitle);
        linkDescriptionView = itemView.findViewById(R.id.tvLinkDescription);
        linkUrlView = itemView.findViewById(R.id.tvLinkUrl);
        spaceBottom = itemView.findViewById(R.id.spaceBottom);
        timerIcon = itemView.findViewById(R.id.ivTimer);
        messageTimerIcon = itemView.findViewById(R.id.ivMessageTimer);
    }


    /**
     * Slot names differ from the views they return: the profile image slot returns the link
     * preview image, the time text returns the URL label, the action button is the share button
     * and the button layout is the message wrapper.
     */
    @Override
    public ImageView getProfileImage() {
        return linkPreviewImage;
    }

    @Override
    public TextView getTitleText() {
        return linkTitleView;
    }

    @Override
    public TextView getSubtitleText() {
        return linkDescriptionView;
    }

    @Override
    public TextView getTimeText() {
        return linkUrlView;
    }

    @Override
    public RelativeLayout getContentLayout() {
        return linkContentWrapper;
    }

    @Override
    public ImageButton getActionButton() {
        return shareButton;
    }

    @Override
    public FrameLayout getFrameContainer() {
        return linkPreviewTop;
    }

    @Override
    public RelativeLayout getRootLayout() {
        return contentWrapper;
    }

    @Override
    public LinearLayout getButtonLayout() {
        return messageWrapper;
    }

    /**
     * Returns a read label, not a title. With linkContentWrapper gone, messageReadView is shown
     * and returned, and readView is left as it was. Otherwise exactly one of the two read labels
     * is shown: readView when contentWrapper is visible, messageReadView when it is invisible or
     * gone. The label returned is the one shown.
     */
    @Override
    public TextView getTitleView() {
        if (linkContentWrapper.getVisibility() == View.GONE) {
            messageReadView.setVisibility(View.VISIBLE);
            return messageReadView;
        }

        if (contentWrapper.getVisibility() == View.VISIBLE) {
            readView.setVisibility(View.VISIBLE);
            messageReadView.setVisibility(View.GONE);
        } else {
            readView.setVisibility(View.GONE);
            messageReadView.setVisibility(View.VISIBLE);
        }
        return contentWrapper.getVisibility() == View.VISIBLE ? readView : messageReadView;
    }

    /**
     * Makes the same choice as getTitleView for the date labels: dateView when contentWrapper is
     * visible, messageDateView otherwise or when linkContentWrapper is gone.
     */
    @Override
    public TextView getSubtitleView() {
        if (linkContentWrapper.getVisibility() == View.GONE) {
            messageDateView.setVisibility(View.VISIBLE);
            return messageDateView;
        }

        if (contentWrapper.getVisibility() == View.VISIBLE) {
            dateView.setVisibility(View.VISIBLE);
            messageDateView.setVisibility(View.GONE);
        } else {
            dateView.setVisibility(View.GONE);
            messageDateView.setVisibility(View.VISIBLE);
        }
        return contentWrapper.getVisibility() == View.VISIBLE ? dateView : messageDateView;
    }

    /**
     * The count slot is the message text view.
     */
    @Override
    public TextView getCountText() {
        return textView;
    }
}
