package kr.co.evronor.lib.magic.idreader.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import kr.co.evronor.lib.magic.idreader.R;
import kr.co.evronor.lib.magic.idreader.helper.IDReaderHelper;
import kr.co.evronor.lib.magic.idreader.helper.ScaleHelper;
import kr.co.evronor.lib.magic.idreader.view.DetectGuideView;
import kr.co.evronor.lib.magic.idreader.view.MagicCameraPreview;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class IDReaderCaptureActivityTest {

    private final List<Integer> failures = new ArrayList<>();

    @After
    public void tearDown() {
        IDReaderCaptureActivity.onRecognizeFailedListener = null;
    }

    private IDReaderCaptureActivity start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IDReaderCaptureActivity.class)
                .putExtra(IDReaderCaptureActivity.SHOW_TUTORIAL, false)
                .putExtra(IDReaderCaptureActivity.GUIDE_MESSAGE, "guide")
                .putExtra(IDReaderCaptureActivity.ERROR_MESSAGE, "shoot again");
        return Robolectric.buildActivity(IDReaderCaptureActivity.class, intent).setup().get();
    }

    @Test
    public void aMatchedCardIsShotAndReadAndTheEngineAnswerIsReported() throws Exception {
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        IDReaderCaptureActivity.onRecognizeFailedListener = (context, activity, code) -> failures.add(code);
        IDReaderCaptureActivity activity = start();
        assertEquals("guide", ((TextView) activity.findViewById(R.id.tv_guide_message)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.tutorial_view).getVisibility());

        // the window's surface appears: the preview starts and learns the screen and image sizes
        MagicCameraPreview preview = (MagicCameraPreview) ((FrameLayout) activity.findViewById(R.id.camera_preview)).getChildAt(0);
        ShadowSurfaceView.FakeSurfaceHolder holder = ((ShadowSurfaceView) Shadow.extract(preview)).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
            callback.surfaceChanged(holder, 0, preview.getWidth(), preview.getHeight());
        }
        Camera camera = Camera.open();
        Camera.Size size = camera.getParameters().getPreviewSize();
        Rect guide = ScaleHelper.getInstance().screenToImage(
                ((DetectGuideView) activity.findViewById(R.id.detect_guide_view)).getCardGuideRect());
        byte[] frame = cardFrame(size.width, size.height, guide);

        // the camera delivers an identity card held still for more than 1.2 s: that triggers the shot
        preview.onPreviewFrame(frame, camera);
        assertTrue(activity.findViewById(R.id.btn_close).isEnabled());
        Thread.sleep(1300);
        preview.onPreviewFrame(frame, camera);

        for (int i = 0; i < 100 && failures.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // the engine stand-in recognises nothing: recognition failed, said with the caller's message
        assertEquals(List.of(IDReaderCaptureActivity.RECOGNITION_FAILED), failures);
        assertEquals("shoot again", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.findViewById(R.id.btn_close).isEnabled());
        assertFalse(activity.isFinishing());
        assertNull(IDReaderHelper.getInstance().getIdReaderResult());
    }

    @Test
    public void withoutACameraTheScreenSaysSoAndShowsNoPreview() {
        IDReaderCaptureActivity activity = start();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(0, ((FrameLayout) activity.findViewById(R.id.camera_preview)).getChildCount());
    }

    @Test
    public void afterAPauseThatDestroyedTheSurfaceTheCameraPreviewsAgain() throws Exception {
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IDReaderCaptureActivity.class)
                .putExtra(IDReaderCaptureActivity.SHOW_TUTORIAL, false);
        ActivityController<IDReaderCaptureActivity> screen = Robolectric.buildActivity(IDReaderCaptureActivity.class, intent).setup();
        MagicCameraPreview preview = (MagicCameraPreview) ((FrameLayout) screen.get().findViewById(R.id.camera_preview)).getChildAt(0);
        ShadowSurfaceView.FakeSurfaceHolder holder = ((ShadowSurfaceView) Shadow.extract(preview)).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
            callback.surfaceChanged(holder, 0, 480, 640);
        }
        // home key: the window's surface goes away; back: it is made again
        screen.pause();
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceDestroyed(holder);
        }
        screen.stop().restart().start().resume();
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
            callback.surfaceChanged(holder, 0, 480, 640);
        }

        java.lang.reflect.Field field = MagicCameraPreview.class.getDeclaredField("camera");
        field.setAccessible(true);
        Camera camera = (Camera) field.get(preview);
        assertNotNull(camera);
        assertTrue(shadowOf(camera).isPreviewing());
        assertEquals(holder, shadowOf(camera).getPreviewDisplay());
    }

    /**
     * A grey NV21 frame with printed (striped) title and number rows at the top left of the card
     * guide; the rest of the card is blank.
     */
    private static byte[] cardFrame(int width, int height, Rect card) {
        byte[] frame = new byte[width * height * 3 / 2];
        java.util.Arrays.fill(frame, (byte) 128);
        stripe(frame, width, card, 0.07f, 0.10f, 0.43f, 0.20f);
        stripe(frame, width, card, 0.07f, 0.32f, 0.53f, 0.40f);
        return frame;
    }

    private static void stripe(byte[] frame, int width, Rect card, float l, float t, float r, float b) {
        for (int y = card.top + (int) (card.height() * t); y < card.top + (int) (card.height() * b); y++) {
            for (int x = card.left + (int) (card.width() * l); x < card.left + (int) (card.width() * r); x++) {
                frame[y * width + x] = (byte) (x % 2 == 0 ? 0 : 255);
            }
        }
    }
}
