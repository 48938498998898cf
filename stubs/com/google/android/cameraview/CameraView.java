// Stand-in for the Google CameraView sample (com.google.android.cameraview.CameraView), never published to a registry.
// A device: this stand-in is a plain FrameLayout that opens no camera, so no callback ever reports an opened camera
// or a picture. The chosen facing is kept.
package com.google.android.cameraview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CameraView extends FrameLayout {

    public static final int FACING_BACK = 0;
    public static final int FACING_FRONT = 1;

    public abstract static class Callback {
        public void onCameraOpened(CameraView cameraView) {
        }

        public void onCameraClosed(CameraView cameraView) {
        }

        public void onPictureTaken(CameraView cameraView, byte[] data) {
        }
    }

    private int facing = FACING_BACK;

    public CameraView(Context context) {
        super(context);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addCallback(Callback callback) {
        // with no camera, nothing is ever reported to it
    }

    public void start() {
        // no camera to open
    }

    public void stop() {
        // nothing was opened
    }

    public void takePicture() {
        // no camera, no picture
    }

    public int getFacing() {
        return facing;
    }

    public void setFacing(int facing) {
        this.facing = facing;
    }
}
