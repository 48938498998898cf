package kr.co.evronor.lib.magic.idreader.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import kr.co.evronor.lib.magic.idreader.R;
import kr.co.evronor.lib.magic.idreader.helper.AutoShotHelper;
import kr.co.evronor.lib.magic.idreader.helper.ScaleHelper;
import kr.co.evronor.lib.magic.idreader.utils.log.DLog;

/**
 * Camera preview of the capture screen. Each preview frame goes to AutoShotHelper; once a card has
 * been matched long enough, the listener's buttons are disabled, a picture is taken and its JPEG
 * bytes are handed to the listener. Detection stops after a shot until detectRestart.
 */
public class MagicCameraPreview extends SurfaceView implements SurfaceHolder.Callback, Camera.PreviewCallback {

	public interface OnPictureListener {
		void disabledButtons();

		void takePicture(byte[] data);
	}

	private final Activity activity;
	private Camera camera;
	private OnPictureListener onPictureListener;
	private boolean shouldScaleToFill;
	private boolean detecting = true;
	private int previewWidth;
	private int previewHeight;

	public MagicCameraPreview(Context context, Activity activity) {
		super(context);
		this.activity = activity;
		getHolder().addCallback(this);
	}

	/** true: the preview fills the whole view; false: it keeps the camera image's proportions. */
	public void setShouldScaleToFill(boolean shouldScaleToFill) {
		this.shouldScaleToFill = shouldScaleToFill;
		requestLayout();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
		int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
		if (!shouldScaleToFill && previewWidth > 0 && previewHeight > 0) {
			if (width * previewHeight > height * previewWidth) {
				width = height * previewWidth / previewHeight;
			} else {
				height = width * previewHeight / previewWidth;
			}
		}
		setMeasuredDimension(width, height);
	}

	public void setOnPictureListener(OnPictureListener listener) {
		this.onPictureListener = listener;
	}

	/** Opens the back camera; false when the device has none or it cannot be opened. */
	public boolean isAvailableCamera() {
		if (camera != null) {
			return true;
		}
		if (Camera.getNumberOfCameras() == 0) {
			return false;
		}
		try {
			camera = Camera.open();
		} catch (RuntimeException e) {
			DLog.d("camera open failed: " + e.getMessage());
		}
		return camera != null;
	}

	public void detectRestart() {
		AutoShotHelper.getInstance().reset();
		detecting = true;
		if (camera != null) {
			camera.setPreviewCallback(this);
			camera.startPreview();
		}
	}

	public void detectStop() {
		detecting = false;
		AutoShotHelper.getInstance().reset();
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// A surface made again after a pause opens the camera that surfaceDestroyed released.
		if (camera == null && !isAvailableCamera()) {
			return;
		}
		try {
			camera.setPreviewDisplay(holder);
		} catch (java.io.IOException e) {
			DLog.d("preview display failed: " + e.getMessage());
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		if (camera == null) {
			return;
		}
		Camera.Size size = camera.getParameters().getPreviewSize();
		previewWidth = size.width;
		previewHeight = size.height;
		ScaleHelper.getInstance().setScreenView(width, height);
		ScaleHelper.getInstance().setImageSize(previewWidth, previewHeight);
		setContentRects();
		detectRestart();
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		if (camera != null) {
			camera.setPreviewCallback(null);
			camera.stopPreview();
			camera.release();
			camera = null;
		}
	}

	@Override
	public void onPreviewFrame(byte[] data, Camera cam) {
		if (!detecting || onPictureListener == null) {
			return;
		}
		if (AutoShotHelper.getInstance().isAutoShotNow(data, previewWidth, previewHeight, System.currentTimeMillis())) {
			detecting = false;
			onPictureListener.disabledButtons();
			cam.setPreviewCallback(null);
			cam.takePicture(null, null, new Camera.PictureCallback() {
				@Override
				public void onPictureTaken(byte[] jpeg, Camera c) {
					onPictureListener.takePicture(jpeg);
				}
			});
		}
	}

	/**
	 * The regions AutoShotHelper checks, as parts of the guide rect: on an identity card the title
	 * and number rows carry print and two spots beside them stay blank; on a driver's licence the
	 * number and office rows carry print and one spot stays blank.
	 */
	private void setContentRects() {
		DetectGuideView guide = (DetectGuideView) activity.findViewById(R.id.detect_guide_view);
		if (guide == null) {
			return;
		}
		Rect g = guide.getCardGuideRect();
		AutoShotHelper.getInstance().setContentRect(part(g, 0.05f, 0.08f, 0.45f, 0.22f), part(g, 0.05f, 0.30f, 0.55f, 0.42f),
				part(g, 0.55f, 0.08f, 0.62f, 0.22f), part(g, 0.05f, 0.90f, 0.40f, 0.97f),
				part(g, 0.38f, 0.14f, 0.95f, 0.26f), part(g, 0.38f, 0.80f, 0.95f, 0.92f), part(g, 0.05f, 0.02f, 0.30f, 0.08f));
	}

	private static Rect part(Rect g, float l, float t, float r, float b) {
		return new Rect(g.left + (int) (g.width() * l), g.top + (int) (g.height() * t),
				g.left + (int) (g.width() * r), g.top + (int) (g.height() * b));
	}
}
