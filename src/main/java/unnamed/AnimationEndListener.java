package unnamed;

/** The same listener as AnimatorEndListener, under the name some adapters use. */
public abstract class AnimationEndListener extends AnimatorEndListener {
}
