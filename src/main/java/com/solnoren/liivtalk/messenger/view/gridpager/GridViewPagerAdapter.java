package com.solnoren.liivtalk.messenger.view.gridpager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.solnoren.liivtalk.messenger.adapter.base.IItemSelectedListener;
import com.solnoren.liivtalk.messenger.model.base.ItemInterface;
import com.solnoren.liivtalk.messenger.model.messenger.EmojiModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of a GridViewPager: the list is cut into pages of rows x columns cells, in list order. A
 * cell of an emoji loads the emoji's picture; a tap reports the item and its position in the whole
 * list.
 */
public class GridViewPagerAdapter extends PagerAdapter {
    protected final Context mContext;
    private List<?> mList = new ArrayList<>();
    private IItemSelectedListener mItemSelectedListener;
    private int rows = 1;
    private int columns = 1;

    public GridViewPagerAdapter(Context context) {
        mContext = context;
    }

    public void setList(List<?> list) {
        mList = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(IItemSelectedListener listener) {
        mItemSelectedListener = listener;
    }

    void setRowColumn(int rows, int columns) {
        this.rows = Math.max(rows, 1);
        this.columns = Math.max(columns, 1);
    }

    private int pageSize() {
        return rows * columns;
    }

    @Override
    public int getCount() {
        return (mList.size() + pageSize() - 1) / pageSize();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int page) {
        LinearLayout pageView = new LinearLayout(mContext);
        pageView.setOrientation(LinearLayout.VERTICAL);
        for (int r = 0; r < rows; r++) {
            LinearLayout row = new LinearLayout(mContext);
            row.setOrientation(LinearLayout.HORIZONTAL);
            for (int c = 0; c < columns; c++) {
                int position = page * pageSize() + r * columns + c;
                ImageView cell = new ImageView(mContext);
                cell.setScaleType(ImageView.ScaleType.FIT_CENTER);
                if (position < mList.size()) {
                    Object item = mList.get(position);
                    if (item instanceof EmojiModel) {
                        EmojiModel model = (EmojiModel) item;
                        cell.setContentDescription(model.getContentTitle());
                        new EmojiModel.LoadAsyncTask(cell, model.getContentTitle()).execute();
                    }
                    cell.setOnClickListener(v -> {
                        if (mItemSelectedListener != null) {
                            mItemSelectedListener.onSelected(item instanceof ItemInterface ? (ItemInterface) item : null, position);
                        }
                    });
                }
                row.addView(cell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
            }
            pageView.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        }
        container.addView(pageView);
        return pageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int page, @NonNull Object object) {
        container.removeView((View) object);
    }
}
