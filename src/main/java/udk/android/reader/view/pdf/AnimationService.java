package udk.android.reader.view.pdf;

/** Fling inertia: after startMove the page keeps moving, slowing down, one step a rendered frame. */
public class AnimationService {

    /** Velocity kept from one frame to the next. */
    private static final float FRICTION = 0.9f;
    private static final float FRAME_SECONDS = 0.016f;

    private final RenderedPDF renderedPDF;
    private float vx;
    private float vy;
    private boolean activated;

    AnimationService(RenderedPDF renderedPDF) {
        this.renderedPDF = renderedPDF;
    }

    /** Starts moving with the fling's velocity (pixels a second). */
    public synchronized void startMove(float velocityX, float velocityY) {
        vx = velocityX;
        vy = velocityY;
        activated = vx != 0 || vy != 0;
    }

    public synchronized boolean isActivated() {
        return activated;
    }

    public synchronized void cancelAllAnimation() {
        activated = false;
        vx = vy = 0;
    }

    /** Moves the page one frame and slows it; stops below one pixel a frame or at the page's edges. */
    public synchronized void animateFrame() {
        if (!activated) return;
        float dx = vx * FRAME_SECONDS, dy = vy * FRAME_SECONDS;
        float oldX = renderedPDF.getX(), oldY = renderedPDF.getY();
        renderedPDF.setX(oldX + dx);
        renderedPDF.setY(oldY + dy);
        renderedPDF.adjustMoveForBounds(renderedPDF.innerWidthForSurface(), renderedPDF.innerHeightForSurface());
        vx *= FRICTION;
        vy *= FRICTION;
        boolean moved = renderedPDF.getX() != oldX || renderedPDF.getY() != oldY;
        if (!moved || (Math.abs(vx * FRAME_SECONDS) < 1 && Math.abs(vy * FRAME_SECONDS) < 1)) cancelAllAnimation();
        renderedPDF.requestRendering();
    }
}
