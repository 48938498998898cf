package unnamed;

/** Told when a main-menu row has finished expanding. */
public interface ExpandAnimationEndListener {
    void onExpandAnimationEnd();
}
