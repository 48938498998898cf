package com.solnoren.liivtalk.messenger.view.main;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class MainMenuViewPager extends ViewPager {
    private Context context;
    private static final String TAG = "MainMenuViewPager";

    public MainMenuViewPager(Context context) {
        super(context);
        this.context = context;
    }

    public MainMenuViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    long downSecond = 0;

    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downSecond = System.currentTimeMillis();
                break;
            case MotionEvent.ACTION_UP:
                long nowSecond = System.currentTimeMillis();
                // An ACTION_UP that comes less than 800 ms after the last ACTION_DOWN returns
                // false, so a quick tap is reported as not handled. It still reaches ViewPager,
                // which acts only on a drag in progress, so a fast swipe is completed or flung.
                if (downSecond + 800 > nowSecond) {
                    downSecond = 0;
                    try {
                        super.onTouchEvent(ev);
                    } catch (Exception e) {
                    }
                    return false;
                }
                // Any exception from ViewPager's own touch handling is swallowed and reported as
                // not handled.
                try {
                    return super.onTouchEvent(ev);
                } catch (Exception e) {

                    return false;
                }
            case MotionEvent.ACTION_MOVE:
                try {
                    return super.onTouchEvent(ev);
                } catch (Exception e) {

                    return false;
                }
        }

        // ACTION_DOWN is only timestamped, and it and every other action return false here.
        return false;
    }
}
