package udk.android.reader.pdf.annotation;

/**
 * Stands in for the ezPDF engine's animated-annotation interface; the native engine is not rebuilt here.
 * An annotation that animates frame by frame while the renderer draws (animate returns true while it still runs).
 */
public interface AnimationObject {

    int getPage();

    boolean animate();

    boolean isAnimating();

    void onAnimationInit();

    void onAnimationStop();

    void pause();

    void resume();

    boolean isPaused();

    void reset();
}
