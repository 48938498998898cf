/*
 * A click listener base that forwards a click to onDebouncedClick only when more than 1500 ms of
 * uptime have passed since the previous click on this instance.
 */
package unnamed;

import android.os.SystemClock;
import android.view.View;

/**
 * 연타 방지 리스너
 * 마지막 터치 이후 1.5초 이내에 클릭하면 클릭을 무시한다.
 */
public abstract class DebouncedClickListener implements View.OnClickListener {
    private static final long MIN_CLICK_INTERVAL = 1500;
    private long lastClickTime;

    @Override
    public final void onClick(View v) {
        long currentClickTime = SystemClock.uptimeMillis();
        long elapsedTime = currentClickTime - lastClickTime;
        // The time is stored before the check, so ignored clicks also restart the window. Taps at
        // t, t+1000 and t+2000 deliver only the first.
        lastClickTime = currentClickTime;
        // An interval of exactly 1500 ms is still ignored. The first click passes because
        // lastClickTime starts at 0.
        if(elapsedTime <= MIN_CLICK_INTERVAL) return;
        onDebouncedClick(v);
    }
    public abstract void onDebouncedClick(View v);
}
