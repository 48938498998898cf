/*
 * Shows TimerInfo rows as a single-choice list of radio buttons and reports each pick to an
 * OnCheckedListener. Checked state is kept in a map keyed by each entry's time, so entries that
 * share a time are checked together.
 */
package com.solnoren.liivtalk.messenger.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.model.messenger.TimerInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TimerListAdapter extends RecyclerView.Adapter<TimerListAdapter.TimerViewHolder> {
    private List<TimerInfo> mTimerList;
    /**
     * A key's presence means checked; the Boolean value is never read.
     */
    private Map<Integer, Boolean> mCheckedStates;
    private OnCheckedListener mCallback;

    public interface OnCheckedListener{
        void onChecked(TimerInfo item);
    }

    public TimerListAdapter(OnCheckedListener callback, List<TimerInfo> timerList, TimerInfo selectedTimeInfo) {
        mTimerList = timerList;
        mCheckedStates = new HashMap<>();
        mCallback = callback;
        // Without a preselection the first entry is checked, which requires a non-empty list,
        // since get(0) throws otherwise.
        if(selectedTimeInfo != null){
            mCheckedStates.put(selectedTimeInfo.time, true);
        }else{
            mCheckedStates.put(mTimerList.get(0).time, true);
        }
    }

    @Nullable
    public TimerInfo getItem(int i) {
        return mTimerList.get(i);
    }

    @Override
    public int getItemCount() {
        // A null or empty list yields zero rows.
        return mTimerList != null && !mTimerList.isEmpty() ? mTimerList.size() : 0;
    }

    @Override
    public void onBindViewHolder(TimerViewHolder holder, int position) {
        TimerInfo item = getItem(position);
        if (item != null) {
            holder.tvName.setText(item.name);
            holder.rbCheck.setChecked(mCheckedStates.containsKey(item.time));
            holder.llRoot.setOnClickListener(new TimerItemClickListener(this, item));
        }
    }

    /**
     * Clearing before putting leaves exactly one key. The full redraw also unchecks the previously
     * selected row, and only then is the callback told.
     */
    void onItemClick(TimerInfo item, View view) {
        mCheckedStates.clear();
        mCheckedStates.put(item.time, true);
        notifyDataSetChanged();
        mCallback.onChecked(item);
    }

    @Override
    public TimerViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.i_selectable_list,parent, false);
        return new TimerViewHolder(v);
    }

    public class TimerViewHolder extends RecyclerView.ViewHolder {
        LinearLayout llRoot;
        RadioButton rbCheck;
        TextView tvName;

        public TimerViewHolder(View itemView){
            super(itemView);
            llRoot = itemView.findViewById(R.id.i_selectable_list_ll_root);
            rbCheck = itemView.findViewById(R.id.i_selectable_list_rb_check);
            tvName = itemView.findViewById(R.id.i_selectable_list_tv_name);
        }
    }
}
