/*
 * Steps a wheel picker through a decelerating fling, one move per timer tick. The first run takes
 * the fling speed, capped at 2000 either way. Each later run shifts totalScrollY by a truncated
 * speed/100, bounces off the list ends when the wheel does not loop, lowers the speed by 20 and
 * posts message 1000. Once the speed is within 20 of zero, it cancels the scroll and posts 2000.
 */
package unnamed;

import com.solnoren.liivtalk.messenger.pickerview.view.WheelView;

import java.util.TimerTask;

public final class WheelInertiaTask extends TimerTask {

    private float velocity;
    private final float initialVelocity;

    private final WheelView wheelView;

    public WheelInertiaTask(WheelView wheelView, float velocityY) {
        this.wheelView = wheelView;
        this.initialVelocity = velocityY;
        // Integer.MAX_VALUE marks a speed not yet taken from the fling.
        this.velocity = Integer.MAX_VALUE;
    }

    @Override
    public final void run() {

        // On the first run, start from the fling velocity, clamped to +/-2000.
        if (velocity == Integer.MAX_VALUE) {
            if (Math.abs(initialVelocity) > 2000F) {
                velocity = initialVelocity > 0 ? 2000F : -2000F;
            } else {
                velocity = initialVelocity;
            }
        }

        if (Math.abs(velocity) >= 0F && Math.abs(velocity) <= 20F) {
            wheelView.cancelScroll();
            wheelView.getHandler().sendEmptyMessage(2000);
            return;
        }
        // A speed of 2000 gives a step of 20 and 150 gives 1. Speeds under 100 give 0, so the last
        // ticks post updates without moving.
        int i = (int) (velocity / 100F);

        wheelView.setTotalScrollY(wheelView.getTotalScrollY() - i);
        if (!wheelView.isLoop()) {
            float itemHeight = wheelView.getItemHeight();
            float top = (-wheelView.getInitPosition()) * itemHeight;
            float bottom = (wheelView.getItemsCount() - 1 - wheelView.getInitPosition()) * itemHeight;
            // When a step comes within a quarter item of an end, that end moves to the position
            // before the step. The check below then undoes the step and sets the speed to 40 away
            // from the edge, which the decrement brings to 20, so the next run ends the fling.
            if (wheelView.getTotalScrollY() - itemHeight * 0.25 < top)
                top = wheelView.getTotalScrollY() + i;
            else if (wheelView.getTotalScrollY() + itemHeight * 0.25 > bottom)
                bottom = wheelView.getTotalScrollY() + i;

            if (wheelView.getTotalScrollY() <= top) {
                velocity = 40F;
                wheelView.setTotalScrollY((int) top);
            } else if (wheelView.getTotalScrollY() >= bottom) {
                wheelView.setTotalScrollY((int) bottom);
                velocity = -40F;
            }
        }

        if (velocity < 0.0F) {
            velocity += 20F;
        } else {
            velocity -= 20F;
        }

        wheelView.getHandler().sendEmptyMessage(1000);
    }
}
