package com.solnoren.liivtalk.messenger.view.gridpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose pages are grids of rows x columns cells. The grid size goes to the
 * GridViewPagerAdapter, now or when one is set later.
 */
public class GridViewPager extends ViewPager {
    private int rows = 1;
    private int columns = 1;

    public GridViewPager(Context context) {
        super(context);
    }

    public GridViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRowColumn(int rows, int columns) {
        this.rows = rows;
        this.columns = columns;
        PagerAdapter adapter = getAdapter();
        if (adapter instanceof GridViewPagerAdapter) {
            ((GridViewPagerAdapter) adapter).setRowColumn(rows, columns);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        if (adapter instanceof GridViewPagerAdapter) {
            ((GridViewPagerAdapter) adapter).setRowColumn(rows, columns);
        }
        super.setAdapter(adapter);
    }
}
