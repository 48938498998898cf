/*
 * Shows a menu of icon-and-title rows under a subtitle about sending a notification summary, in
 * one of two modes chosen by the isMember flag. In member mode a right-hand close button reports
 * index -1 with a null item through the same ItemCallback that row taps use. In non-member mode
 * the subtitle comes from HTML, the body gets another background and the whole button bar is
 * hidden. A row tap reports its position and its MenuItemModel.
 */
package com.solnoren.liivtalk.messenger.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.dialog.base.BaseDialogBuilder;
import com.solnoren.liivtalk.messenger.model.messenger.ItemModel;
import com.solnoren.liivtalk.messenger.model.messenger.MenuItemModel;

import java.util.List;

import unnamed.ChatScreenContext;
import unnamed.ItemCallback;

public class MenuItemListDialogBuilder extends BaseDialogBuilder {

    private List<MenuItemModel> itemModels;
    private ItemCallback chooseItemClickListener;
    /**
     * Copied from the constructor's isMember flag: true means member mode with a close button.
     */
    private boolean showCloseButton;

    /**
     * A menu listener that needs only the tapped row's index; OK (index -1) reaches it as well.
     */
    public interface IOnMenuItemClickListener extends ItemCallback {
        void onMenuItemClick(int position);

        @Override
        default void onItemSelected(int position, ItemModel item) {
            onMenuItemClick(position);
        }
    }

    public MenuItemListDialogBuilder(ChatScreenContext contextProvider, boolean isMember,List<MenuItemModel> itemModels, ItemCallback chooseItemClickListener) {
        super(contextProvider);
        showCloseButton = isMember;
            this.itemModels= itemModels;
            this.chooseItemClickListener = chooseItemClickListener;
    }

    @Override
    protected int dialogViewResourceId() {
        return R.layout.dialog_item_list_menu;
    }

    @Override
    public String getTitle() {
        // No title is supplied; the heading text goes into text_dialog_subtitle in
        // setDialogLayout.
        return "";
    }

    @Override
    public void setDialogLayout(View v) {

        View leftButton = v.findViewById(R.id.btn_dialog_left);
        // The left button is hidden in both modes; only the right button is ever used.
        leftButton.setVisibility(View.GONE);
        TextView titleTextView = v.findViewById(R.id.text_dialog_subtitle);
        if(showCloseButton) {
            titleTextView.setText(R.string.send_notification_summary_to_member);
            Button rightButton = v.findViewById(R.id.btn_dialog_right);
            rightButton.setVisibility(View.VISIBLE);
            rightButton.setText(R.string.close);
            rightButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if(chooseItemClickListener!= null) {
                        // -1 with a null item means close rather than a row, since rows are 0 to
                        // size minus 1. Any ItemCallback must therefore accept a null item, and
                        // IOnMenuItemClickListener receives onMenuItemClick(-1).
                        chooseItemClickListener.onItemSelected(-1, null);
                    }
                }
            });
        }else{
            // Html.fromHtml turns markup in the string resource into styled text for the subtitle.
            titleTextView.setText(Html.fromHtml(mContextProvider.getActivity2().getString(R.string.send_notification_summary_to_not_member)));
            View bodyView = v.findViewById(R.id.wrapperDialogBody);
            bodyView.setBackgroundResource(R.drawable.bg_allim_send_pop);
            View buttonView = v.findViewById(R.id.wrapperDialogButton);
            // Hiding the button wrapper removes the close button, so in this mode no -1 event is
            // ever sent.
            buttonView.setVisibility(View.GONE);
        }


        ListView listView = v.findViewById(R.id.lvItemList);
        MenuArrayAdapter arratAdapter = new MenuArrayAdapter(mContextProvider.getActivity2(), R.layout.dialog_item_list_menu_item, itemModels);
        listView.setAdapter(arratAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(chooseItemClickListener!= null) {
                    // The cast relies on MenuItemModel being an ItemModel, because the adapter's
                    // items are MenuItemModel instances.
                    chooseItemClickListener.onItemSelected(position, (ItemModel) parent.getItemAtPosition(position));
                }
            }
        });
    }

    /**
     * Holds a row's icon and title views in the row's tag, so a recycled row skips the
     * findViewById lookups.
     */
    public static class MenuHolder
    {
        ImageView imgIcon;
        TextView txtTitle;

        MenuHolder() {}
    }

    public class MenuArrayAdapter extends ArrayAdapter<MenuItemModel> {

        Context context;
        int layoutResourceId;
        List<MenuItemModel> dataSet = null;

        public MenuArrayAdapter(Context context, int layoutResourceId, List<MenuItemModel> data) {
            super(context, layoutResourceId, data);
            this.layoutResourceId = layoutResourceId;
            this.context = context;
            this.dataSet = data;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View row = convertView;
            MenuHolder holder = null;

            if(row == null)
            {
                // The context must be an Activity or this cast throws. This builder passes
                // getActivity2().
                LayoutInflater inflater = ((Activity)context).getLayoutInflater();
                row = inflater.inflate(layoutResourceId, parent, false);

                holder = new MenuHolder();
                holder.imgIcon = (ImageView)row.findViewById(R.id.ivMenuIcon);
                holder.txtTitle = (TextView)row.findViewById(R.id.ivMenuTitle);

                // Saving the holder as the tag is what lets the else branch below rebind a
                // recycled row.
                row.setTag(holder);
            }
            else
            {
                holder = (MenuHolder)row.getTag();
            }

            MenuItemModel model = dataSet.get(position);
            holder.txtTitle.setText(model.getContentTitle());
            // getContentIcon is used as a drawable resource id.
            holder.imgIcon.setImageResource(model.getContentIcon());
            // The description is set on the whole row, as the title plus the msg_btn_dst string.
            row.setContentDescription(model.getContentTitle()+mContextProvider.getActivity2().getString(R.string.msg_btn_dst));

            return row;
        }
    }
}
