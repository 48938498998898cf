/*
 * Holds the views of one row inflated from itemview_chat_myself_temp_upload: an image inside a
 * content frame with a progress bar, between top and bottom spacers. createViewHolder inflates the
 * layout, and the constructor looks up each view once so binding code can use the public fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.recyclerview.widget.RecyclerView;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.adapter.base.RecyclerViewHolder;

public class TempUploadHolder extends RecyclerViewHolder {
    public static final int LAYOUT = R.layout.itemview_chat_myself_temp_upload;
    public RelativeLayout wrapperMyImage;
    public Space spaceTop;
    public FrameLayout contentWrapper;
    public ImageView imageView;
    public ProgressBar progressBar;
    public View spaceBottom;

    public TempUploadHolder(View root) {
        super(root);

        wrapperMyImage = root.findViewById(R.id.wrapperMyImage);
        spaceTop = root.findViewById(R.id.spaceTop);
        contentWrapper = root.findViewById(R.id.wrapperContent);
        imageView = root.findViewById(R.id.ivImage);
        progressBar = root.findViewById(R.id.progress);
        spaceBottom = root.findViewById(R.id.spaceBottom);
    }

    /**
     * Inflates with attachToRoot false so RecyclerView attaches the row itself while the parent
     * only supplies layout params.
     */
    public static RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(LAYOUT, parent, false);
        TempUploadHolder myViewHolder = new TempUploadHolder(v);
        return myViewHolder;
    }
}
