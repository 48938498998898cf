/*
 * Draws one letter of the index bar and turns drags over it into letter picks. The touch listener
 * finds the letter under the finger from this view's own slot in the shared index list plus the
 * number of its own heights the finger has moved. It reports that entry's list position and text
 * to the ItemClickListener on every move and through onItemLongClick on release. Drags report
 * nothing until the six-argument setData has supplied the index list.
 */
package com.solnoren.liivtalk.messenger.view;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.model.base.ItemInterface;

import java.util.ArrayList;

import unnamed.ItemClickListener;
import unnamed.ViewResizeAnimation;

public class RecyclerViewIndexItemLayout extends LinearLayout {
    private ItemClickListener listener = null;
    private Context context = null;

    private TextView tvIndexText = null;
    private String sIndexText = null;
    private ItemInterface item = null;

    /**
     * iAdaterIdx is the list position of this letter's first user, and iItemIdx is this letter's
     * slot in indexList; -1 means not set.
     */
    private int iAdaterIdx = -1;
    private int iItemIdx = -1;
    private ArrayList indexList = null;

    public RecyclerViewIndexItemLayout(Context context) {
        super(context);

        this.context = context;


        init();
    }


    public RecyclerViewIndexItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        init();
    }

    public RecyclerViewIndexItemLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public RecyclerViewIndexItemLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        init();
    }

    /**
     * Inflates without attaching, then adds the view as this layout's only child, so tvIndexText
     * is found inside it.
     */
    private void init() {
        View view = ((LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.view_recycler_view_index_item, this, false);
        addView(view);

        tvIndexText = (TextView) this.findViewById(R.id.tv_index_text);

        tvIndexText.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // ACTION_DOWN does nothing here, but the final return true still consumes it,
                // which lets the move and up events arrive.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    // getY is measured from this letter's text view, so floor(y / height) counts
                    // whole letter heights moved. For example, slot 3 with height 40 and y = -50
                    // gives 3 + floor(-1.25) = 1, the letter two places up. The result matches the
                    // bar only while the letters are stacked at equal heights.
                    int i = (int) ((double) iItemIdx + Math.floor(event.getY() / v.getHeight()));
                    // Positions above the first letter or past the last one are consumed without a
                    // callback.
                    if(i < 0){
                        return true;
                    }else if(indexList == null || indexList.size() <= i){
                        return true;
                    }

                    RecyclerViewIndexItemLayout.IndexLayoutItem item = (RecyclerViewIndexItemLayout.IndexLayoutItem)indexList.get(i);

                    // The listener receives this view's own item, while idx and text describe the
                    // letter under the finger.
                    listener.onItemClick(RecyclerViewIndexItemLayout.this.item, item.idx, item.text);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    int i = (int) ((double) iItemIdx + Math.floor(event.getY() / v.getHeight()));
                    if(i < 0){
                        return true;
                    }else if(indexList == null || indexList.size() <= i){
                        return true;
                    }

                    RecyclerViewIndexItemLayout.IndexLayoutItem item = (RecyclerViewIndexItemLayout.IndexLayoutItem)indexList.get(i);

                    // Release uses the same position formula and reports the result as a long
                    // click.
                    listener.onItemLongClick(RecyclerViewIndexItemLayout.this.item, item.idx, item.text);
                }
                return true;
            }
        });
    }

    /**
     * Posts a text-size animation from StartSize to EndSize. A run that ends at 20 chains a shrink
     * from 20 to 10 over 300 ms, so a call with EndSize 20 grows and then shrinks back.
     */
    private void showExpandAnimation(final View v, final int StartSize, final int EndSize, final long animationDuration) {
        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                ViewResizeAnimation animation = new ViewResizeAnimation(v, StartSize, EndSize, ViewResizeAnimation.TYPE_TEXT_SIZE);
                animation.setDuration(animationDuration);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        if(EndSize == 20){
                            showExpandAnimation(tvIndexText, 20, 10, 300);
                        }
                    }
                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                v.startAnimation(animation);
            }
        });
    }

    /**
     * Form used by the bar; unlike the shorter form, it also stores the slot and the shared index
     * list that drags need.
     */
    public void setData(String sIndexText, int iAdaterIdx, ItemInterface item, int iItemIdx, ArrayList indexList, ItemClickListener listener){
        this.sIndexText = sIndexText;
        this.iAdaterIdx = iAdaterIdx;
        this.item = item;
        this.iItemIdx = iItemIdx;
        this.indexList = indexList;
        this.listener = listener;

        if(tvIndexText != null)
            tvIndexText.setText(this.sIndexText);
    }

    /**
     * Leaves iItemIdx and indexList unchanged. On a new view they stay -1 and null, so drags
     * return before any callback.
     */
    public void setData(String sIndexText, int iAdaterIdx, ItemInterface item, ItemClickListener listener){
        this.sIndexText = sIndexText;
        this.iAdaterIdx = iAdaterIdx;
        this.item = item;
        this.listener = listener;

        if(tvIndexText != null)
            tvIndexText.setText(this.sIndexText);
    }

    /**
     * One letter of the bar: text is the letter, and idx is the list position of the first user
     * under it.
     */
    public static class IndexLayoutItem
    {
        public String text;
        public int idx;
    }
}
