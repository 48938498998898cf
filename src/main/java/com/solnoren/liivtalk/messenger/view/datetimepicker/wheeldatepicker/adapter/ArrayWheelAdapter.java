package com.solnoren.liivtalk.messenger.view.datetimepicker.wheeldatepicker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * Items of a WheelView taken from a list; each item shows its toString(). Subclasses give the item
 * views their own layout through getItem.
 */
public class ArrayWheelAdapter<T> {
    protected Context mContext;
    protected LayoutInflater mInflater;
    private final List<T> mItems;

    public ArrayWheelAdapter(Context context, List<T> items) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mItems = items;
    }

    public int getItemsCount() {
        return mItems.size();
    }

    /**
     * Text of the item at index, or null outside the list.
     */
    public CharSequence getItemText(int index) {
        if (index < 0 || index >= mItems.size()) {
            return null;
        }
        T item = mItems.get(index);
        return item instanceof CharSequence ? (CharSequence) item : String.valueOf(item);
    }

    public View getItem(int index, View convertView, ViewGroup parent) {
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(mContext);
        view.setText(getItemText(index));
        return view;
    }
}
