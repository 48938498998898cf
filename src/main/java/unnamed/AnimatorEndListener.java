package unnamed;

import android.animation.AnimatorListenerAdapter;

/** An animator listener whose users only act when the animation ends (they override onAnimationEnd). */
public abstract class AnimatorEndListener extends AnimatorListenerAdapter {
}
