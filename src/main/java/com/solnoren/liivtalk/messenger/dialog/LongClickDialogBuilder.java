/*
 * Shows the action menu for a long-pressed chat message. Each type string becomes a LongClickItem
 * row, ClickArrayAdapter draws the rows, and a tap sends the row's type together with the stored
 * message to a MessageEventListener. setMessage must be called before the dialog is laid out. Tap
 * handling passes that message along, and the TIMER_INFO row reads its survival seconds while it
 * draws. setList replaces the rows, but only an adapter created later by setDialogLayout sees the
 * new list.
 */
package com.solnoren.liivtalk.messenger.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.dialog.base.BaseDialogBuilder;
import com.solnoren.liivtalk.messenger.view.LongClickItem;
import com.sendbird.android.BaseMessage;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

import unnamed.ChatScreenContext;
import unnamed.MessageDataWrapper;
import unnamed.MessageEventListener;

public class LongClickDialogBuilder extends BaseDialogBuilder {

    /**
     * Starts empty, so a null menu list from the constructor gives a dialog with no rows.
     */
    private List<LongClickItem> longClickItems = new ArrayList<>();
    private MessageEventListener chooseItemClickListener;
    private String title;
    /**
     * The message the menu acts on: it goes to the listener with every tap and supplies the timer
     * shown on the TIMER_INFO row.
     */
    private BaseMessage message;
    private int position;

    /**
     * Each menu string becomes one row in the same order, and setType lets the item derive its
     * text from that type.
     */
    public LongClickDialogBuilder(ChatScreenContext contextProvider, ArrayList<String> listMenu, MessageEventListener itemClickListener, String title) {
        super(contextProvider);
        if (listMenu!=null){
            for (int i=0;i<listMenu.size();i++){
                String item = listMenu.get(i);
                LongClickItem longClickItem = new LongClickItem(contextProvider.getActivity2());
                longClickItem.setType(item);
                longClickItems.add(longClickItem);
            }
        }
        this.chooseItemClickListener = itemClickListener;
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
        // The adapter is bound to the longClickItems list as it stands now. Reassigning it through
        // setList later does not change this adapter.
        ClickArrayAdapter arratAdapter = new ClickArrayAdapter(mContextProvider.getActivity2(), R.layout.itemview_simple_list, longClickItems);
        listView.setAdapter(arratAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(chooseItemClickListener!= null) {
                    LongClickItem item = (LongClickItem) parent.getItemAtPosition(position);
                    // The listener is told the tapped item's type string, not its position, plus
                    // the current message.
                    chooseItemClickListener.onMessageEvent(item.getType(),message);
                }
            }
        });
        // The title is set only if the layout has a title view. Unlike ItemListDialogBuilder, the
        // view is not hidden when the title is empty.
        if (v.findViewById(R.id.text_dialog_title) != null) {
            TextView textView = (TextView) v.findViewById(R.id.text_dialog_title);
            textView.setText(title);
        }
    }

    public class ClickArrayAdapter extends ArrayAdapter<LongClickItem> {
        private List<LongClickItem> items;
        private int resource;
        private Context mContext;

        public ClickArrayAdapter(@LayoutRes Context context, @NonNull int resource, List<LongClickItem> items) {
            super(context, resource,items);

            this.items = items;
            this.resource = resource;
            this.mContext = context;
        }

        @NonNull
        @Override
        public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {

            LongClickItem item = getItem(position);
            View view;
            if (convertView == null) {
                view = mContextProvider.getActivity2().getLayoutInflater().inflate(resource, parent, false);
            } else {
                view = convertView;
            }

            TextView textView = (TextView)view.findViewById(android.R.id.text1);
            // The TIMER_INFO row shows how long the message will survive:
            // getMessageSurvivalSeconds is formatted by MessageDataWrapper.formatSurvivalTime and
            // followed by a fixed suffix.
            if(TextUtils.equals(item.getType(),"TIMER_INFO")){
                int TTL = message.getMessageSurvivalSeconds();
                if(item.getLabel() != null){

                    item.getLabel().setText(MessageDataWrapper.formatSurvivalTime(TTL) + "후 삭제");
                }
                // Both branches set the colour because rows are recycled. Without the else branch,
                // a reused row could keep the dimmed timer colour on an ordinary action.
                textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_000000_opacity_50));
            }else{
                textView.setTextColor(ContextCompat.getColor(mContext,R.color.BLACK));

            }

            Timber.d("List Item : "+position+" "+item.getType());

            // The visible text comes from the item, which set it from its type, not from the raw
            // menu string.
            textView.setText(item.getText());
            return view;
        }
    }

    /**
     * Rebuilds the rows from the given type strings in order. types must not be null, since size()
     * is called on it directly.
     */
    public void setList(Context context,ArrayList<String> types){
        this.longClickItems = new ArrayList<>();
        for (int i=0;i<types.size();i++){
            String type = types.get(i);

            LongClickItem longClickItem = new LongClickItem(context);
            longClickItem.setType(type);
            this.longClickItems.add(longClickItem);
        }
    }

    /**
     * Stores the long-pressed message, which the TIMER_INFO row and every menu tap read.
     */
    public void setMessage(BaseMessage message){
        this.message = message;
    }

    public void setPosition(int position){
        this.position = position;
    }


}
