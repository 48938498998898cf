/*
 * Holds the views of one link message row in a RecyclerView and exposes them through ChatItemViews
 * and MyMessageStatusViews. create inflates the layout, and the constructor looks up each view by
 * id once. Most getters return a field directly, mapping the interfaces' generic slots onto link
 * views. The read and date getters also choose between two alternative text views and set their
 * visibility from the current state of linkContentWrapper and contentWrapper, so those wrappers
 * must be shown or hidden before the getters are called.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.adapter.base.RecyclerViewHolder;
import com.solnoren.liivtalk.messenger.view.MaxHeightLinearLayout;

public class MyselfLinkViewHolder extends RecyclerViewHolder implements ChatItemViews, MyMessageStatusViews {

    public static final int LAYOUT_ID = R.layout.itemview_chat_myself_link;

    /**
     * Inflates with attachToRoot false, because RecyclerView attaches the item view itself; parent
     * supplies the context and layout params.
     */
    public static RecyclerView.ViewHolder create(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LAYOUT_ID, parent, false);
        MyselfLinkViewHolder holder = new MyselfLinkViewHolder(view);
        return holder;
    }

    public Space spaceTop;
    public TextView sendStateText;
    public TextView dateText;
    public TextView readText;

    public LinearLayout messageWrapper;
    public TextView messageText;

    public RelativeLayout linkContentWrapper;
    public FrameLayout linkPreviewTop;
    public MaxHeightLinearLayout linkPreviewWrapper;
    public ImageView linkImage;
    public ProgressBar progressBar;
    public TextView linkTitle;
    public TextView linkDescription;
    public TextView linkUrl;

    public TextView dateTextAlt;
    public TextView readTextAlt;
    public ImageButton shareButton;
    public ImageView messageTimerIcon;

    public View bottomSpace;
    public RelativeLayout contentWrapper;
    public ImageView timerIcon;

    /**
     * Each lookup runs once here, and an id missing from the layout leaves its field null.
     */
    public MyselfLinkViewHolder(View view) {
        super(view);

        spaceTop = view.findViewById(R.id.spaceTop);
        sendStateText = view.findViewById(R.id.tvSendState);
        dateText = view.findViewById(R.id.tvMessageDate);
        readText = view.findViewById(R.id.tvMessageRead);

        messageWrapper = view.findViewById(R.id.wrapperMessage);
        messageText = view.findViewById(R.id.tvText);

        linkContentWrapper = view.findViewById(R.id.wrapperLinkContent);
        dateTextAlt = view.findViewById(R.id.tvDate);
        readTextAlt = view.findViewById(R.id.tvRead);
        shareButton = view.findViewById(R.id.btnShare);

        contentWrapper = view.findViewById(R.id.wrapperContent);
        linkPreviewWrapper = view.findViewById(R.id.wrapperLinkPreview);
        linkPreviewTop = view.findViewById(R.id.wrapperLinkPreviewTop);
        progressBar = view.findViewById(R.id.progress);
        linkImage = view.findViewById(R.id.ivLinkPreview);
        linkTitle = view.findViewById(R.id.tvLinkTitle);
        linkDescription = view.findViewById(R.id.tvLinkDescription);
        linkUrl = view.findViewById(R.id.tvLinkUrl);
        bottomSpace = view.findViewById(R.id.spaceBottom);
        timerIcon = view.findViewById(R.id.ivTimer);

        messageTimerIcon = view.findViewById(R.id.ivMessageTimer);
    }

    /**
     * Interface slots map onto link preview views: profile image to linkImage, title and subtitle
     * to linkTitle and linkDescription, and time to linkUrl.
     */
    @Override
    public ImageView getProfileImage() {
        return linkImage;
    }

    @Override
    public TextView getTitleText() {
        return linkTitle;
    }

    @Override
    public TextView getSubtitleText() {
        return linkDescription;
    }

    @Override
    public TextView getTimeText() {
        return linkUrl;
    }

    @Override
    public ImageButton getActionButton() {
        return shareButton;
    }

    @Override
    public FrameLayout getFrameContainer() { return linkPreviewTop; }

    @Override
    public RelativeLayout getContentLayout() {
        return linkContentWrapper;
    }

    /**
     * The count slot is the message text view, and the divider slot is the top spacer.
     */
    @Override
    public TextView getCountText() {
        return messageText;
    }

    @Override
    public Space getDividerView() {
        return spaceTop;
    }

    @Override
    public RelativeLayout getRootLayout() {
        return contentWrapper;
    }



    /**
     * Chooses the read text view and sets visibility as a side effect. With linkContentWrapper
     * gone, readText is shown and returned, and readTextAlt is left as it was. Otherwise
     * contentWrapper decides: if it is visible, readTextAlt is shown and returned and readText is
     * hidden; if it is gone or invisible, the reverse happens.
     */
    @Override
    public TextView getTitleView() {
        if(linkContentWrapper.getVisibility() == View.GONE) {
            readText.setVisibility(View.VISIBLE);
            return readText;
        } else {
            if(contentWrapper.getVisibility() == View.VISIBLE) {
                readTextAlt.setVisibility(View.VISIBLE);
                readText.setVisibility(View.GONE);
            } else {
                readTextAlt.setVisibility(View.GONE);
                readText.setVisibility(View.VISIBLE);
            }
        }

        return contentWrapper.getVisibility() == View.VISIBLE ? readTextAlt : readText;
    }

    /**
     * Same choice as getTitleView, applied to dateText and dateTextAlt; e.g. with link content
     * shown and contentWrapper gone, dateTextAlt is hidden and dateText is shown and returned.
     */
    @Override
    public TextView getSubtitleView() {
        if(linkContentWrapper.getVisibility() == View.GONE) {
            dateText.setVisibility(View.VISIBLE);
            return dateText;
        } else {
            if(contentWrapper.getVisibility() == View.VISIBLE) {
                dateTextAlt.setVisibility(View.VISIBLE);
                dateText.setVisibility(View.GONE);
            } else {
                dateTextAlt.setVisibility(View.GONE);
                dateText.setVisibility(View.VISIBLE);
            }
        }

        return contentWrapper.getVisibility() == View.VISIBLE ? dateTextAlt : dateText;
    }

    /**
     * The button layout slot is the wrapper around the message text.
     */
    @Override
    public LinearLayout getButtonLayout() {
        return messageWrapper;
    }
}
