/*
 * Hosts a camera preview inflated from popup_live_camera, lets the user take a photo, shows it on
 * a result overlay, and then retake it or send it. The isStart flag guards on(), off() and the
 * close button, so the camera is started once and stopped only while running. The backFacing flag
 * tracks the lens so onPictureTaken can process front-camera captures differently. Events go to an
 * ImageHolder set through setCameraViewCallback; it may be null, and every use checks for that.
 */
package com.solnoren.liivtalk.messenger.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.cameraview.CameraView;
import com.solnoren.liivtalk.R;

import unnamed.DebugLog;
import unnamed.ImageHolder;
import unnamed.ImageUtils;

public class LiveCameraView extends RelativeLayout implements View.OnClickListener {
    private Context mContext;
    private View rootView;
    /**
     * True only after start() returned without throwing, so on() skips a second start and off()
     * stops only a running camera; it is public, so outside code can read or change it.
     */
    public boolean isStart = false;
    public CameraView googleCameraView;
    private RelativeLayout rlCamera;
    private RelativeLayout rlResultImage;
    private ImageView ivImage;
    private Handler mBackgroundHandler;
    private ImageHolder callback;
    /**
     * Starts true and flips on every btnChange click alongside the camera's own facing;
     * onPictureTaken reads this flag rather than asking the camera, so the two must change
     * together.
     */
    private boolean backFacing = true;
    /**
     * Last processed capture, handed to the callback on btnSend; null until a picture has been
     * taken.
     */
    private Bitmap currentImage;

    public LiveCameraView(Context context) {
        super(context);
        mContext = context;
        initView();
    }


    /**
     * Creates a HandlerThread and a Handler on its looper on first call, then returns that same
     * handler on later calls.
     */
    private Handler getBackgroundHandler() {
        if (mBackgroundHandler == null) {
            HandlerThread backgroundThread = new HandlerThread("background");
            backgroundThread.start();
            mBackgroundHandler = new Handler(backgroundThread.getLooper());
        }
        return mBackgroundHandler;
    }

    /**
     * Called once from the constructor: attaches the inflated layout, looks up the views, routes
     * all six buttons to onClick and registers the capture callback.
     */
    void initView() {
        rootView = inflate(mContext, R.layout.popup_live_camera, null);
        this.addView(rootView);

        googleCameraView = rootView.findViewById(R.id.googleCameraView);
        ivImage = rootView.findViewById(R.id.ivImage);
        rlCamera = rootView.findViewById(R.id.rlCamera);
        rlResultImage = rootView.findViewById(R.id.rlResultImage);

        rootView.findViewById(R.id.btnTakePhoto).setOnClickListener(this);
        rootView.findViewById(R.id.btnFullScreen).setOnClickListener(this);
        rootView.findViewById(R.id.btnChange).setOnClickListener(this);
        rootView.findViewById(R.id.btnClose).setOnClickListener(this);
        rootView.findViewById(R.id.btnAgain).setOnClickListener(this);
        rootView.findViewById(R.id.btnSend).setOnClickListener(this);

        googleCameraView.setVisibility(View.VISIBLE);

        {
            // !!! 카메라 컨트롤 버튼 고정.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rootView.findViewById(R.id.btnTakePhoto).getLayoutParams();
            // Ties the shutter button's bottom edge to the preview's bottom edge at runtime, in
            // addition to whatever rules the layout XML sets.
            params.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.googleCameraView);
            rootView.findViewById(R.id.btnTakePhoto).setLayoutParams(params);
        }

        {
            // !!! 카메라 컨트롤 버튼 고정.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rootView.findViewById(R.id.btnFullScreen).getLayoutParams();
            params.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.googleCameraView);
            // Also pinned to the parent's right edge, so this button sits at the preview's
            // bottom-right corner.
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            rootView.findViewById(R.id.btnFullScreen).setLayoutParams(params);
        }


        if (googleCameraView != null) {
            googleCameraView.addCallback(new CameraView.Callback() {
                @Override
                public void onCameraOpened(CameraView cameraView) {
                    super.onCameraOpened(cameraView);
                }

                @Override
                public void onCameraClosed(CameraView cameraView) {
                    super.onCameraClosed(cameraView);
                }

                @Override
                public void onPictureTaken(CameraView cameraView, byte[] bytes) {
                    super.onPictureTaken(cameraView, bytes);
                    Bitmap bitmap;
                    // BitmapFactory decodes the captured bytes into a full-size bitmap before any
                    // cropping.
                    bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);

                    Bitmap bitmap_ = bitmap;
                    // Front camera: the image is turned 180 degrees, cropped to the preview's
                    // aspect ratio, then flipped left to right by a -1 x-scale matrix; the back
                    // camera only gets the crop.
                    if (!backFacing) {
                        bitmap_ = ImageUtils.rotateBitmap(bitmap, 180);
                        bitmap_ = ImageUtils.cropAspectRatio(bitmap_, cameraView);
                        bitmap_ = ImageUtils.rotateBitmap(bitmap_, 0);
                        Matrix matrix = new Matrix();
                        matrix.preScale(-1f, 1f);
                        bitmap_ = Bitmap.createBitmap(bitmap_, 0, 0, bitmap_.getWidth(), bitmap_.getHeight(), matrix, false);
                    } else {
                        bitmap_ = ImageUtils.cropAspectRatio(bitmap, cameraView);
                    }

                    // Keeps the bitmap for btnSend and shows the overlay; btnAgain only hides the
                    // overlay.
                    ivImage.setImageBitmap(bitmap_);
                    currentImage = bitmap_;
                    rlResultImage.setVisibility(View.VISIBLE);
                }
            });
        }
    }


    /**
     * With no camera view it just clears the flag; otherwise it calls stop() only while isStart is
     * true.
     */
    public void off() {
        if (googleCameraView == null) {
            isStart = false;
            return;
        }
        if (isStart) {
            googleCameraView.stop();
            isStart = false;
        }
    }

    /**
     * Returns early if already started. If start throws, the camera is stopped, isStart stays
     * false and the callback is reset, so a later call to on() can try again.
     */
    public void on() {
        if (googleCameraView == null) {
            isStart = false;
            return;
        }
        if (isStart) {
            return;
        }
        try {
            googleCameraView.start();
            isStart = true;
        } catch (Exception e) {
            googleCameraView.stop();
            if (callback != null) {
                callback.reset();
            }
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnTakePhoto:
                try {
                    // The captured image comes back through onPictureTaken; an exception here is
                    // only logged.
                    googleCameraView.takePicture();
                } catch (Exception e) {
                    DebugLog.logException(e);
                }
                break;
            case R.id.btnFullScreen:
                if (callback != null) {
                    callback.show();
                }
                break;
            case R.id.btnChange:
                // The local flag flips first, then the camera's facing is toggled from its current
                // value; setLoading gets true when the flag now says front.
                backFacing = !backFacing;
                int facing = googleCameraView.getFacing();
                googleCameraView.setFacing(facing == CameraView.FACING_FRONT ? CameraView.FACING_BACK : CameraView.FACING_FRONT);
                if (callback != null) {
                    callback.setLoading(!backFacing);
                }
                break;
            case R.id.btnClose:
                // Unlike off(), this calls stop() whatever the flag was before.
                isStart = false;
                googleCameraView.stop();
                if (callback != null) {
                    callback.reset();
                }
                break;
            case R.id.btnAgain:
                rlResultImage.setVisibility(View.GONE);
                break;
            case R.id.btnSend:
                if (callback != null) {
                    // Passes currentImage, which is null if no picture has been taken yet.
                    callback.setBitmap(currentImage);
                }
                break;
        }
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Holds one listener; a later call replaces it, and null turns off all callback events.
     */
    public void setCameraViewCallback(ImageHolder cb) {
        callback = cb;
    }

    /**
     * Hides any earlier captured image before starting, so the live preview shows again.
     */
    public void setOn() {
        rlResultImage.setVisibility(GONE);
        on();
    }
}
