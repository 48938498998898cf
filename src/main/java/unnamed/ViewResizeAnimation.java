/*
 * Animates one integer property of a single view from a start value to a target, with the property
 * chosen by a TYPE_ code. reset stores the view, start value and difference, then applies the
 * start value at once; applyTransformation applies start plus the interpolated share of the
 * difference on each frame. The shared instance from getInstance has no view until reset is
 * called.
 */
package unnamed;

import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.TextView;

public class ViewResizeAnimation extends Animation {
    public static final int TYPE_LEFT = 1000001;
    public static final int TYPE_WIDTH = 1000002;
    public static final int TYPE_HEIGHT = 1000003;
    public static final int TYPE_TEXT_SIZE = 1000004;
    public static final int TYPE_Y = 1000005;
    public static final int TYPE_X = 1000006;
    private static ViewResizeAnimation instance = null;
    private View view;
    /**
     * delta is target minus start, so it is negative when the value shrinks.
     */
    private int startValue, delta;
    private int type;


    private ViewResizeAnimation() {
    }

    public ViewResizeAnimation(View v, int startVal, int newVal, int resizeType) {
        reset(v, startVal, newVal, resizeType);
    }

    public static ViewResizeAnimation getInstance() {
        if (instance == null) {
            synchronized (ViewResizeAnimation.class) {
                if (instance == null) {
                    instance = new ViewResizeAnimation();
                }
                return instance;
            }
        }
        return instance;
    }

    /**
     * Width and height change the layout params in place and take effect only after requestLayout.
     * Text size needs a TextView and is read in dip, and any unknown code falls through to
     * setLeft.
     */
    private void applyValue(int val, int type) {
        switch (type) {
            case TYPE_WIDTH:
                this.view.getLayoutParams().width = (val);
                break;
            case TYPE_HEIGHT:
                this.view.getLayoutParams().height = (val);
                break;
            case TYPE_TEXT_SIZE:
                ((TextView) this.view).setTextSize(TypedValue.COMPLEX_UNIT_DIP, val);
                break;
            case TYPE_Y:
                this.view.setY(val);
                break;
            case TYPE_X:
                this.view.setX(val);
                break;
            case TYPE_LEFT:
            default:
                this.view.setLeft(val);
                break;
        }
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        super.applyTransformation(interpolatedTime, t);

        // Before the end the step is truncated toward zero: start 100 and target 300 at time 0.333
        // give 100 + (int) 66.6 = 166. From time 1 on, the exact target is applied, so truncation
        // cannot leave the value short.
        if (interpolatedTime < 1) {
            applyValue(startValue + (int) (delta * interpolatedTime), type);
        } else {
            applyValue(startValue + delta, type);
        }
        view.requestLayout();
    }

    public void reset(View v, int startVal, int newVal, int resizeType) {
        startValue = startVal;
        delta = newVal - startVal;
        view = v;
        type = resizeType;
        applyValue(startVal, type);
        view.requestLayout();
    }
}
