/*
 * Holds the child views of one admin-join chat row for a RecyclerView adapter. The static factory
 * inflates the row layout against the parent, and the constructor then looks up each child view
 * once. Binding code can then set text, icon and button state through the public fields without
 * repeated lookups.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.adapter.base.RecyclerViewHolder;

public class AdminJoinViewHolder extends RecyclerViewHolder {
    public static final int LAYOUT_ID = R.layout.itemview_chat_admin_join;
    public LinearLayout joinWrapper;
    public TextView textView;
    public LinearLayout guestWrapper;
    public LinearLayout contentsWrapper;
    public TextView titleView;
    public ImageView iconView;
    public TextView summaryView;
    public Button confirmButton;

    /**
     * Each lookup casts to the widget type the layout is expected to hold. A missing id leaves the
     * field null, and an id on a different widget type throws ClassCastException here, at
     * construction time.
     */
    public AdminJoinViewHolder(View itemView) {
        super(itemView);

        joinWrapper = (LinearLayout) itemView.findViewById(R.id.wrapperJoin);
        textView = (TextView) itemView.findViewById(R.id.tvText);
        guestWrapper = (LinearLayout) itemView.findViewById(R.id.wrapperGuest);
        contentsWrapper = (LinearLayout) itemView.findViewById(R.id.wrapperArrayType5Contents);
        titleView = (TextView) itemView.findViewById(R.id.tvTitle);
        iconView = (ImageView) itemView.findViewById(R.id.ivIcon);
        summaryView = (TextView) itemView.findViewById(R.id.tvSummary);
        confirmButton = (Button) itemView.findViewById(R.id.btnConfirmButton);
    }

    /**
     * Inflates with attachToRoot false because RecyclerView attaches the item view itself. Passing
     * the parent still lets the layout's own root LayoutParams be applied.
     */
    public static RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(LAYOUT_ID, parent, false);
        return new AdminJoinViewHolder(view);
    }
}
