package com.solnoren.liivtalk.messenger.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;

import unnamed.ItemClickListener;

/**
 * The vertical bar of first letters beside a friend list. setData builds the letters from the list
 * through RecyclerViewIndex; showLayout shows the bar for a while. The model type says which kind
 * of list the bar indexes.
 */
public class RecyclerViewIndexLayout extends LinearLayout {
    private RecyclerViewIndex recyclerViewIndex;
    private int modelType;

    public RecyclerViewIndexLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public RecyclerViewIndexLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setModelType(int modelType) {
        this.modelType = modelType;
    }

    public void setData(ArrayList list, ItemClickListener listener) {
        recyclerViewIndex = new RecyclerViewIndex(getContext(), this, list, listener);
    }

    /**
     * Does nothing before the first setData, since there are no letters to show.
     */
    public void showLayout() {
        if (recyclerViewIndex != null) {
            recyclerViewIndex.showLayout();
        }
    }
}
