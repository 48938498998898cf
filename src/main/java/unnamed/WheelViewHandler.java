/*
 * Turns three message codes into WheelView actions: redraw, start a fling scroll and stop
 * scrolling; any other code is ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.solnoren.liivtalk.messenger.pickerview.view.WheelView;

public final class WheelViewHandler extends Handler {

    public static final int INVALIDATE_WHAT = 1000;
    public static final int FLING_WHAT = 2000;
    public static final int STOP_WHAT = 3000;
    private final WheelView wheelView;

    /**
     * No Looper is passed, so messages run on the looper of the thread that creates the handler.
     */
    public WheelViewHandler(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case INVALIDATE_WHAT:
                wheelView.invalidate();
                break;
            case FLING_WHAT:
                wheelView.startScroll(WheelView.ScrollState.FLING);
                break;
            case STOP_WHAT:
                wheelView.stopScrolling();
        }

    }
}
