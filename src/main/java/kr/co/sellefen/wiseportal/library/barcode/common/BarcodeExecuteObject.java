package kr.co.sellefen.wiseportal.library.barcode.common;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import kr.co.sellefen.wisemobile.common.WMCommonUtil;
import kr.co.sellefen.wiseportal.library.barcode.BarcodeInterface;
import kr.co.sellefen.wiseportal.library.barcode.CaptureActivity;
import kr.co.sellefen.wiseportal.library.barcode.ViewfinderView;
import kr.co.sellefen.wiseportal.library.common.WMPCommon;
import kr.co.sellefen.wiseportal.library.common.WiseLog;

/**
 * The scanner behind CaptureActivity (which creates it by reflection, afresh for each call, so
 * the scan state is kept in static fields): it runs the camera preview on the layout's
 * "preview_view", decodes preview frames with ZXing until a code is found, and hands the code
 * back to the template screen as the activity result (SCAN_RESULT, SCAN_RESULT_FORMAT,
 * BARCODE_BIT with the frame, BARCODE_PATH of the saved frame).
 */
public class BarcodeExecuteObject implements BarcodeInterface {

	private static final String TAG = "BarcodeExecuteObject";

	static Camera camera;
	private static Activity activity;
	private static Handler handler;
	private static ViewfinderView viewfinderView;
	private static Rect framingRect;

	@Override
	public void init(Activity act) {
		activity = act;
		handler = new Handler(Looper.getMainLooper());
		int id = WMPCommon.getResourseIdByName(act.getPackageName(), "id", "viewfinder_view");
		viewfinderView = id != 0 ? (ViewfinderView) act.findViewById(id) : null;
		DisplayMetrics dm = act.getResources().getDisplayMetrics();
		int side = Math.min(dm.widthPixels, dm.heightPixels) * 3 / 4;
		int left = (dm.widthPixels - side) / 2;
		int top = (dm.heightPixels - side) / 2;
		framingRect = new Rect(left, top, left + side, top + side);
	}

	@Override
	public void onResume(CaptureActivity scanner, SurfaceHolder.Callback callback) {
		int id = WMPCommon.getResourseIdByName(scanner.getPackageName(), "id", "preview_view");
		SurfaceView surface = id != 0 ? (SurfaceView) scanner.findViewById(id) : null;
		if (surface != null) {
			surface.getHolder().addCallback(callback);
		}
	}

	@Override
	public void surfaceCreated(final CaptureActivity scanner, SurfaceHolder holder) {
		try {
			if (camera == null) {
				camera = Camera.open();
			}
			camera.setPreviewDisplay(holder);
			camera.startPreview();
			requestFrame(scanner);
		} catch (IOException | RuntimeException e) {
			WiseLog.e(TAG, "camera open failed " + e.getMessage());
		}
	}

	private void requestFrame(final CaptureActivity scanner) {
		if (camera == null) {
			return;
		}
		camera.setOneShotPreviewCallback(new Camera.PreviewCallback() {
			@Override
			public void onPreviewFrame(byte[] data, Camera cam) {
				Camera.Size size = cam.getParameters().getPreviewSize();
				final Result result = decode(data, size.width, size.height);
				if (result == null) {
					requestFrame(scanner);
					return;
				}
				final Bitmap frame = toBitmap(data, size.width, size.height);
				handler.post(new Runnable() {
					@Override
					public void run() {
						scanner.handleDecode(result, frame);
					}
				});
			}
		});
	}

	/** Decodes the luminance plane of an NV21 frame; null when no code is found. */
	static Result decode(byte[] data, int width, int height) {
		try {
			PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
			return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source)));
		} catch (ReaderException | IllegalArgumentException e) {
			return null;
		}
	}

	private static Bitmap toBitmap(byte[] data, int width, int height) {
		int[] pixels = new int[width * height];
		for (int i = 0; i < pixels.length && i < data.length; i++) {
			int y = data[i] & 0xff;
			pixels[i] = 0xff000000 | (y << 16) | (y << 8) | y;
		}
		return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		releaseCamera();
	}

	@Override
	public void handleDecode(final Activity act, Result rawResult, Bitmap barcode) {
		Intent data = new Intent();
		data.putExtra("SCAN_RESULT", rawResult.getText());
		data.putExtra("SCAN_RESULT_FORMAT", rawResult.getBarcodeFormat().toString());
		String path = "";
		if (barcode != null) {
			Bundle bundle = new Bundle();
			bundle.putParcelable("BARCODE_BIT", barcode);
			data.putExtra("BARCODE_BIT", bundle);
			File dir = new File(WMCommonUtil.workPath("temp"));
			dir.mkdirs();
			File file = new File(dir, "barcode_" + System.currentTimeMillis() + ".png");
			try {
				OutputStream out = new FileOutputStream(file);
				try {
					barcode.compress(Bitmap.CompressFormat.PNG, 100, out);
				} finally {
					out.close();
				}
				path = file.getAbsolutePath();
			} catch (IOException e) {
				WiseLog.e(TAG, "barcode image not saved " + e.getMessage());
			}
		}
		data.putExtra("BARCODE_PATH", path);
		act.setResult(Activity.RESULT_OK, data);
		releaseCamera();
		act.finish();
	}

	@Override
	public void drawViewfinder() {
		if (viewfinderView != null) {
			viewfinderView.drawViewfinder();
		}
	}

	@Override
	public Rect getFramingRect() {
		return framingRect != null ? framingRect : new Rect();
	}

	@Override
	public Handler getHandler() {
		return handler;
	}

	@Override
	public ViewfinderView getViewfinderView() {
		return viewfinderView;
	}

	@Override
	public boolean onKeyDown(Activity act, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			act.setResult(Activity.RESULT_CANCELED);
			releaseCamera();
			act.finish();
			return true;
		}
		return false;
	}

	@Override
	public void onPause() {
		if (camera != null) {
			camera.stopPreview();
		}
	}

	@Override
	public void onDestroy() {
		releaseCamera();
		activity = null;
	}

	private static void releaseCamera() {
		if (camera != null) {
			camera.setOneShotPreviewCallback(null);
			camera.stopPreview();
			camera.release();
			camera = null;
		}
	}
}
