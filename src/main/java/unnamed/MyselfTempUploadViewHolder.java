/*
 * Holds the views of a row inflated from itemview_chat_myself_temp_upload_file, including the
 * upload text, looked up once in the constructor for later binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.adapter.base.RecyclerViewHolder;

public class MyselfTempUploadViewHolder extends RecyclerViewHolder {
    public static final int layoutId = R.layout.itemview_chat_myself_temp_upload_file;

    public Space spaceTop;
    public RelativeLayout contentWrapper;
    public LinearLayout contactWrapper;
    public TextView uploadText;
    public View spaceBottom;

    /**
     * A field is null if the inflated layout has no view with the matching id; nothing here checks
     * for that.
     */
    public MyselfTempUploadViewHolder(View itemView) {
        super(itemView);
        spaceTop = itemView.findViewById(R.id.spaceTop);
        contentWrapper = itemView.findViewById(R.id.wrapperContent);
        contactWrapper = itemView.findViewById(R.id.wrapperContact);
        uploadText = itemView.findViewById(R.id.idTextUpload);
        spaceBottom = itemView.findViewById(R.id.spaceBottom);
    }

    /**
     * Static factory for the adapter's create step; the view is inflated with attachToRoot false
     * because the RecyclerView attaches rows itself.
     */
    public static RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new MyselfTempUploadViewHolder(view);
    }
}
