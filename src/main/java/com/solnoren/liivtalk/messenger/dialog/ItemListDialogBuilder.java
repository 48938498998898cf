/*
 * Builds a dialog that lists ItemModel rows by their content title and reports a tapped row's
 * index and model to an ItemCallback. The rows come either from a string-array resource, turned
 * into models by ItemModel.convertArrayToList, or from a list the caller supplies. A title header
 * and a cancel button are both optional. dialogViewResourceId names the layout, and
 * setDialogLayout fills the inflated view with the adapter, the title and the button.
 */
package com.solnoren.liivtalk.messenger.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.dialog.base.BaseDialogBuilder;
import com.solnoren.liivtalk.messenger.model.messenger.ItemModel;

import java.util.List;

import unnamed.ChatScreenContext;
import unnamed.ItemCallback;

public class ItemListDialogBuilder extends BaseDialogBuilder {

    /**
     * Rows in display order: a row's list position is its index here and the index passed to the
     * callback.
     */
    private List<ItemModel> itemModels;
    private ItemCallback chooseItemClickListener;
    private OnButtonClickListener buttonClickListener;
    /**
     * When null or empty, setDialogLayout does not make the cancel button visible, so the layout's
     * own default visibility applies.
     */
    private String btnCancelLabel;
    private String title;

    /**
     * A list listener that needs only the tapped row's index.
     */
    public interface ItemListener extends ItemCallback {
        void onSelectItem(int index);

        @Override
        default void onItemSelected(int position, ItemModel item) {
            onSelectItem(position);
        }
    }

    /**
     * String-array variant with a title: btnCancelLabel stays null, so this builder never shows
     * the cancel button.
     */
    public ItemListDialogBuilder(ChatScreenContext contextProvider,int resourcesID,ItemCallback itemClickListener,String title) {
        super(contextProvider);
            this.itemModels= ItemModel.convertArrayToList(contextProvider.getActivity2().getResources().getStringArray(resourcesID));
            this.chooseItemClickListener =itemClickListener;
            this.title= title;
    }

    /**
     * Variant with a cancel button but no title: title stays null, and setDialogLayout hides the
     * header because TextUtils.isEmpty(null) is true.
     */
    public ItemListDialogBuilder(ChatScreenContext contextProvider, int resourcesID,ItemCallback itemClickListener, String btnCancelLabel,
                                 OnButtonClickListener onCancleButtonClickListener) {
        super(contextProvider);
            this.itemModels= ItemModel.convertArrayToList(contextProvider.getActivity2().getResources().getStringArray(resourcesID));
            this.chooseItemClickListener =itemClickListener;
            this.btnCancelLabel = btnCancelLabel;
            this.buttonClickListener = onCancleButtonClickListener;
    }

    /**
     * The list reference is stored as is and handed to the adapter, so the adapter reads this same
     * list.
     */
    public ItemListDialogBuilder(ChatScreenContext contextProvider,List<ItemModel> models,ItemCallback itemClickListener,String title) {
        super(contextProvider);
            this.itemModels= models;
            this.chooseItemClickListener =itemClickListener;
            this.title= title;
    }

    public ItemListDialogBuilder(ChatScreenContext contextProvider,List<ItemModel> models, String title,ItemCallback itemClickListener,
                                 String btnCancelLabel, OnButtonClickListener onCancleButtonClickListener) {
        super(contextProvider);
            this.itemModels= models;
            this.chooseItemClickListener =itemClickListener;
            this.btnCancelLabel = btnCancelLabel;
            this.buttonClickListener = onCancleButtonClickListener;
            this.title = title;
    }

    @Override
    protected int dialogViewResourceId() {
        return R.layout.dialog_item_list;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public void setDialogLayout(View v) {
        ListView listView = v.findViewById(R.id.lvItemList);
        TextView textView = v.findViewById(R.id.text_dialog_title);
        LinearLayout buttonLayout = v.findViewById(R.id.bottom_layout_button);
        Button btnCancel = v.findViewById(R.id.btn_cancel);
        // Each row is inflated from itemview_simple_list, and CustomArrayAdapter expects that
        // layout to contain android.R.id.text1.
        CustomArrayAdapter arratAdapter = new CustomArrayAdapter(mContextProvider.getActivity2(), R.layout.itemview_simple_list, itemModels);
        listView.setAdapter(arratAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(chooseItemClickListener!= null) {
                    // getItemAtPosition returns the adapter's item, which is
                    // itemModels.get(position); for example, tapping the third row sends 2 and
                    // itemModels.get(2).
                    chooseItemClickListener.onItemSelected(position, (ItemModel) parent.getItemAtPosition(position));
                }
            }
        });
        if (textView != null) {
            textView.setText(title);
            // An empty or null title hides the header, so the dialog has no blank title strip.
            if(TextUtils.isEmpty(title)) {
                textView.setVisibility(View.GONE);
            }else{
                textView.setVisibility(View.VISIBLE);
            }
        }
        // The cancel button is shown only when a label was given, and that label becomes its text.
        if(!TextUtils.isEmpty(btnCancelLabel)) {
            buttonLayout.setVisibility(View.VISIBLE);
            btnCancel.setVisibility(View.VISIBLE);
            btnCancel.setText(btnCancelLabel);
        }
        // The click handler is attached whatever the label, and a tap does nothing unless a
        // buttonClickListener was passed in.
        if(btnCancel != null) {
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(buttonClickListener != null){
                        buttonClickListener.onButtonClick();
                    }
                }
            });
        }
    }

    /**
     * Renders each ItemModel as a single text row holding its content title.
     */
    public class CustomArrayAdapter extends ArrayAdapter<ItemModel> {
        private List<ItemModel> list;
        private int resource;

        public CustomArrayAdapter(@LayoutRes Context context, @NonNull int resource,List<ItemModel> list) {
            super(context, resource,list);
            this.list = list;
            this.resource = resource;
        }

        @NonNull
        @Override
        public View getView(int position, @Nullable View convertView,
                            @NonNull ViewGroup parent) {
            View view;
            // Inflates a row only when there is no recycled view; otherwise the old row is
            // rebound, and the text and description below overwrite its previous values.
            if (convertView == null) {
                view = mContextProvider.getActivity2().getLayoutInflater().inflate(resource, parent, false);
            } else {
                view = convertView;
            }
            TextView textView = (TextView)view.findViewById(android.R.id.text1);
            textView.setText(list.get(position).getContentTitle());
            // For screen readers the description is the title followed by the msg_btn_dst string.
            textView.setContentDescription(list.get(position).getContentTitle()+mContextProvider.getActivity2().getString(R.string.msg_btn_dst));
            return view;
        }
    }

    /**
     * Receives taps on the cancel button; it is set only through the two constructors that take a
     * cancel label.
     */
    public interface OnButtonClickListener {
        void onButtonClick();
    }
}
