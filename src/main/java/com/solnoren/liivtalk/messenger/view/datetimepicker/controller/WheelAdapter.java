/*
 * Wheel adapter over string labels. It inflates a row layout, reuses its TextView through a
 * ViewHolder tag, and records the last TextView bound for each index in a map that
 * DateTimeViewController reads to restyle items when the selection changes. Each bound row is
 * reset to the normal color and size, then the row mapped to the wheel's current index gets the
 * highlight color and larger size.
 */
package com.solnoren.liivtalk.messenger.view.datetimepicker.controller;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.view.datetimepicker.wheeldatepicker.WheelView;
import com.solnoren.liivtalk.messenger.view.datetimepicker.wheeldatepicker.adapter.ArrayWheelAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WheelAdapter extends ArrayWheelAdapter<String> {
    /**
     * Entries are never removed, so when a row is reused for another index, the earlier key still
     * refers to the same TextView.
     */
    private Map<Integer, TextView> mTextViewMap;
    private WheelView mContentWheel;

    public class ViewHolder {
        public TextView tvText;
    }

    public WheelAdapter(Context context, WheelView contentWheel, List<String> items) {
        super(context, items);
        mContentWheel = contentWheel;
        mTextViewMap = new HashMap<>();
    }

    public Map<Integer, TextView> getItemTextViewMap() {
        return mTextViewMap;
    }

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        // A recycled row keeps its ViewHolder tag, so findViewById runs only once per inflated
        // row.
        if (convertView == null)
            convertView = mInflater.inflate(R.layout.itemview_datetimepicker, parent, false);

        ViewHolder vh = (ViewHolder)convertView.getTag();
        if(vh == null) {
            vh = new ViewHolder();
            vh.tvText = (TextView)convertView.findViewById(R.id.tv_pick_text);
            convertView.setTag(vh);
        }

        vh.tvText.setText(getItemText(index));
        // The index is stored as the tag so the highlight step can tell which item the row now
        // shows.
        vh.tvText.setTag(index);
        mTextViewMap.put(index, vh.tvText);

        vh.tvText.setTextColor(ContextCompat.getColor(mContentWheel.getContext(), R.color.color_666666));
        vh.tvText.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContentWheel.getResources().getDimensionPixelSize(R.dimen.dp_16));

        // When the current item is 0, its mapped row is highlighted only if its tag still reads 0.
        // A reused row that now shows another item is left alone. For other current items, no tag
        // check is made.
        TextView selected = mTextViewMap.get(mContentWheel.getCurrentItem());
        if(null != selected) {
            int position = (int) selected.getTag();
            if( (mContentWheel.getCurrentItem() == 0 && position == 0) || (mContentWheel.getCurrentItem() != 0) ) {
                selected.setTextColor(ContextCompat.getColor(mContentWheel.getContext(), R.color.color_ffe84f));
                selected.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContentWheel.getResources().getDimensionPixelSize(R.dimen.dp_20));
            }
        }

        return convertView;
    }

}
