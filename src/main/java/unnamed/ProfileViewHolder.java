package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.adapter.base.RecyclerViewHolder;

/**
 * NoteReg
 */
public class ProfileViewHolder extends RecyclerViewHolder {
    public static final int layoutRes = R.layout.itemview_note_reg;

    public ImageView profileImage;
    public TextView profileName;
    public ImageButton deleteButton;

    public ProfileViewHolder(View itemView) {
        super(itemView);
        profileImage = itemView.findViewById(R.id.profile_img);
        profileName = itemView.findViewById(R.id.profile_name);
        deleteButton = itemView.findViewById(R.id.btnDelete);
    }

    public static RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        return new ProfileViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false));
    }
}
