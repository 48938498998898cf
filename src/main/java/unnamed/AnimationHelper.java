/*
 * Static helpers that move a view, either with tween animations loaded from animation resources or
 * with an ObjectAnimator on a float property whose name comes from const_.S1. The slide methods
 * load a new Animation and start it on the view at once. Each animator method builds its own
 * ObjectAnimator, attaches the listener only when it is non-null, and starts it with a duration of
 * 300 ms or 0 ms. Nothing is kept between calls, so two calls on one view start two separate
 * animators.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.solnoren.liivtalk.R;
import com.stealien.const_;

public class AnimationHelper {

    /**
     * startAnimation replaces any tween the view is already running, so the slide starts from its
     * first frame.
     */
    public static void startSlideRightToLeft(Context ctx, View anim) {
        Animation animation = AnimationUtils.loadAnimation(ctx, R.anim.slide_right_to_left);
        anim.startAnimation(animation);
    }

    public static void startSlideLeftToRight(Context ctx, View anim) {
        Animation animation = AnimationUtils.loadAnimation(ctx, R.anim.slide_left_to_right);
        anim.startAnimation(animation);
    }

    /**
     * Runs from the property's current value to FinishValue over 300 ms.
     */
    public static void animateFloatPropertyTo(Context ctx, View Target, Animator.AnimatorListener listener, float FinishValue) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(Target, const_.S1(2258), FinishValue);
        animator.setDuration(300);
        if (listener != null) animator.addListener(listener);
        animator.start();
    }

    public static void animateAltFloatPropertyTo(Context ctx, View Target, Animator.AnimatorListener listener, float FinishValue) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(Target, const_.S1(2259), FinishValue);
        animator.setDuration(300);
        if (listener != null) animator.addListener(listener);
        animator.start();
    }

    /**
     * A duration of 0 makes the value jump to FinishValue, but a listener still receives its start
     * and end callbacks.
     */
    public static void setFloatPropertyImmediately(View Target, Animator.AnimatorListener listener, float FinishValue) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(Target, const_.S1(2260), FinishValue);
        animator.setDuration(0);
        if (listener != null) animator.addListener(listener);
        animator.start();
    }

    /**
     * Works like setFloatPropertyImmediately with a fixed target of 0, on the property named by
     * const_.S1(2261).
     */
    public static void resetPropertyImmediately(View Target, Animator.AnimatorListener listener) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(Target, const_.S1(2261), 0);
        animator.setDuration(0);
        if (listener != null) animator.addListener(listener);
        animator.start();
    }
}
