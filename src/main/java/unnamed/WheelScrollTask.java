/*
 * Scrolls a wheel by a given distance over repeated timer ticks, moving a tenth of what is left on
 * each tick so the steps shrink as it settles. After each step it sends 1000 to the wheel's
 * handler. When one or less is left, or the wheel reaches an end with looping off, it stops
 * scrolling and sends 3000.
 */
package unnamed;

import com.solnoren.liivtalk.messenger.pickerview.view.WheelView;

import java.util.TimerTask;

public final class WheelScrollTask extends TimerTask
{
    private final WheelView wheelView;
    private int stepSize;
    private int initialVelocity;
    private int remainingDistance;

    public WheelScrollTask(WheelView wheelView, int velocity)
    {
        this.wheelView = wheelView;
        this.initialVelocity = velocity;
        // Integer.MAX_VALUE marks that run has not yet gone; the first run seeds the distance from
        // the velocity.
        this.remainingDistance = Integer.MAX_VALUE;
        this.stepSize = 0;
    }

    @Override
    public final void run() {
        if (this.remainingDistance == Integer.MAX_VALUE) {
            this.remainingDistance = this.initialVelocity;
        }
        // For example, 25 left gives a step of 2, but 9 left truncates to 0, so the step is forced
        // to 1 or -1.
        this.stepSize = (int) ((float) this.remainingDistance * 0.1F);
        if (this.stepSize == 0) {
            if (this.remainingDistance < 0) {
                this.stepSize = -1;
            } else {
                this.stepSize = 1;
            }
        }
        if (Math.abs(this.remainingDistance) <= 1) {
            this.wheelView.stopScrolling();
            this.wheelView.getHandler().sendEmptyMessage(3000);
        } else {
            WheelView view = this.wheelView;
            view.setTotalScrollY(view.getTotalScrollY() + this.stepSize);
            if (!this.wheelView.isLoopEnabled()) {
                float itemHeight = this.wheelView.getItemHeight();
                // With init position 2, 5 items and height 40, the top bound is -80 and the bottom
                // is 80.
                float scrollTopBoundary = -this.wheelView.getInitPosition() * itemHeight;
                float scrollBottomBoundary = (this.wheelView.getItemsCount() - 1 - this.wheelView.getInitPosition()) * itemHeight;
                if (this.wheelView.getTotalScrollY() <= scrollTopBoundary || this.wheelView.getTotalScrollY() >= scrollBottomBoundary) {
                    WheelView boundedView = this.wheelView;
                    // Takes back the step that crossed the end, so the offset stays inside the
                    // bounds.
                    boundedView.setTotalScrollY(boundedView.getTotalScrollY() - this.stepSize);
                    this.wheelView.stopScrolling();
                    this.wheelView.getHandler().sendEmptyMessage(3000);
                    return;
                }
            }

            this.wheelView.getHandler().sendEmptyMessage(1000);
            this.remainingDistance -= this.stepSize;
        }
    }
}
