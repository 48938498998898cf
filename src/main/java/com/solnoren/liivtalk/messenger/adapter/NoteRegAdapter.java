/*
 * Holds the friends picked as recipients for a note and draws each one with an avatar, a name cut
 * to three characters and a delete button. addFriend, setList and the delete button each change
 * the list and then call OnListChangeListener so the host can react. addFriend and setList do not
 * refresh the adapter themselves. The sender model is kept alongside the list but not read when
 * binding.
 */
package com.solnoren.liivtalk.messenger.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.adapter.base.RecyclerViewHolder;
import com.solnoren.liivtalk.messenger.fragment.NoteListFragment;
import com.solnoren.liivtalk.messenger.model.messenger.ChannelModel;
import com.solnoren.liivtalk.messenger.model.messenger.FriendListItemModel;

import java.util.ArrayList;

import unnamed.ImageLoader;
import unnamed.ProfileViewHolder;
import unnamed.ViewHolderFactory;

public class NoteRegAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private FriendListItemModel mSenderItemModel;
    public NoteListFragment fragment;

    protected RecyclerViewHolder mHolder;
    /**
     * Last holder bound; setOnClickListener works on it.
     */
    private ProfileViewHolder viewHolder;
    ArrayList<FriendListItemModel> frinedListItemModel = new ArrayList<>();
    public Context context;
    private OnListChangeListener onListChangeListener;

    public NoteRegAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ViewHolderFactory.createViewHolder(parent, R.layout.itemview_note_reg);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder from ViewHolderFactory is cast to both ProfileViewHolder and
        // RecyclerViewHolder, so it must be an instance of both.
        viewHolder = (ProfileViewHolder) holder;
        mHolder = (RecyclerViewHolder) holder;
        FriendListItemModel model = frinedListItemModel.get(position);
        ImageView profileImage = viewHolder.profileImage;

        // Items with custom type "CM" get a channel-style cover built from the name; the others
        // load a circular bitmap from the model's image, with the default profile drawable as
        // fallback.
        if("CM".equals(model.getCustomType())){
            ChannelModel.setCovImage(context, model.getName(), profileImage);
        }else{
            ImageLoader.loadCircleBitmap(context, profileImage, model.getImg(), R.drawable.profile_detail);
        }

        // show at most the first three characters of the name
        TextView tvProfileName = viewHolder.profileName;
        String name = model.getName();
        int maxLen = 3;
        // maxLen shrinks to the length of a short name, so "Al" stays "Al" and "Alexander" becomes
        // "Ale"; a null name sets null text.
        if (name != null && name.length() < maxLen) maxLen = name.length();
        tvProfileName.setText(name != null ? name.substring(0, maxLen) : null);

        viewHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (frinedListItemModel != null || frinedListItemModel.size() > 0) {
                    // Removes by the position captured at bind time, redraws the whole list, then
                    // tells the listener, which must be set before any delete tap.
                    frinedListItemModel.remove(position);
                    notifyDataSetChanged();
                    onListChangeListener.change();
                }
            }
        });
    }

    /**
     * Returns null for an empty list; for a non-empty list the position must still be in range.
     */
    public FriendListItemModel getItem(int position) {
        if (frinedListItemModel.size() <= 0) {
            return null;
        }
        return frinedListItemModel.get(position);
    }

    @Override
    public int getItemCount() {
        return frinedListItemModel.size();
    }

    public void setOnListChangeListener(OnListChangeListener onListChangeListener) {
        this.onListChangeListener = onListChangeListener;
    }

    public interface OnListChangeListener {
        public void change();
    }

    public FriendListItemModel getSenderItemModel() {
        return mSenderItemModel;
    }

    public void setSenderItemModel(FriendListItemModel mSenderItemModel) {
        this.mSenderItemModel = mSenderItemModel;
    }


    /**
     * Creates the list if a null one was set earlier. Only the listener is told, so the caller has
     * to refresh the adapter.
     */
    public void addFriend(FriendListItemModel item) {
        if (frinedListItemModel == null){
            frinedListItemModel = new ArrayList<>();
        }
        frinedListItemModel.add(item);
        if(onListChangeListener != null){
            onListChangeListener.change();
        }

    }

    /**
     * Stores the raw list by reference, so later changes by the caller show up here; its items
     * must be FriendListItemModel because bind and getItem read them as that type.
     */
    public void setList(ArrayList list){
        frinedListItemModel = list;
        if(onListChangeListener != null){
            onListChangeListener.change();
        }
    }

    /**
     * Replaces the delete handler on the most recently bound row only, and only until that row is
     * bound again.
     */
    public void setOnClickListener(View.OnClickListener listener){
        if(viewHolder != null && viewHolder.deleteButton != null){
            viewHolder.deleteButton.setOnClickListener(listener);
        }
    }
}
