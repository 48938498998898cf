/*
 * Declares the operations a barcode-scanning screen hands off to a delegate: viewfinder drawing
 * and geometry, the decode handler, and the activity lifecycle, key and surface callbacks.
 * CaptureActivity casts a reflectively built BarcodeExecuteObject to this type and forwards these
 * calls to it.
 */
package kr.co.sellefen.wiseportal.library.barcode;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.SurfaceHolder;

import com.google.zxing.Result;

public interface BarcodeInterface {

	public abstract void drawViewfinder();

	public abstract Rect getFramingRect();

	public abstract Handler getHandler();

	public abstract ViewfinderView getViewfinderView();

	public abstract void handleDecode(final Activity activity, Result rawResult, Bitmap barcode);

	public abstract void init(Activity activity);

	public abstract void onDestroy();

	public abstract boolean onKeyDown(Activity activity, int keyCode, KeyEvent event);

	public abstract void onPause();

	/**
	 * CaptureActivity passes itself for both arguments, as the scanner context and as the surface
	 * callback.
	 */
	public abstract void onResume(CaptureActivity scanerContext, SurfaceHolder.Callback callback);

	public abstract void surfaceCreated(final CaptureActivity scanner, SurfaceHolder holder);

	public abstract void surfaceDestroyed(SurfaceHolder holder);
}
