/*
 * Hosts a camera barcode-scanning screen and forwards nearly all of its work to a BarcodeInterface
 * delegate built by reflection from BarcodeExecuteObject. On API 23 and above it asks for the
 * camera permission first, and only sets the layout and calls init once that permission is
 * granted; on older versions it does this straight away in onCreate. Most lifecycle, surface,
 * back-key and decode callbacks create the delegate if the field is still null and then pass the
 * call on, handing over this activity. Focus and camera keys are consumed here.
 */
package kr.co.sellefen.wiseportal.library.barcode;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import com.google.zxing.Result;

import kr.co.sellefen.wiseportal.library.barcode.common.BarcodeExecuteObject;
import kr.co.sellefen.wiseportal.library.common.WMPCommon;
import kr.co.sellefen.wiseportal.library.common.WiseLog;
import kr.co.sellefen.wiseportal.library.common.WiseSingleton;

@SuppressWarnings("deprecation")
public final class CaptureActivity extends Activity implements SurfaceHolder.Callback {

    private static final String TAG = CaptureActivity.class.getSimpleName();

    private WiseSingleton wiseInstance;

    /**
     * Package-private delegate that receives the forwarded callbacks; it may be created here, in
     * setInitQRCode, or lazily by whichever callback first finds it null.
     */
    BarcodeInterface bInterface;

    /**
     * Runs only once the camera can be used: directly on pre-23 devices, otherwise after the
     * permission check or grant.
     */
    private void setInitQRCode() {
        // Keep the screen on
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // The layout id is looked up by resource name at runtime, using this app's package name.
        setContentView(WMPCommon.getResourseIdByName(getPackageName(), "layout", "d_capture"));

        // Load global variables to singleton
        wiseInstance = WiseSingleton.getInstance(getApplicationContext());
        
        // Uses the no-argument constructor; instantiation failures are logged and the field keeps
        // its previous value.
        try {
			bInterface = (BarcodeInterface) BarcodeExecuteObject.class.newInstance();
		} catch (InstantiationException e1) {
			e1.printStackTrace();
			WiseLog.makeStackTrace(TAG, e1);
		} catch (IllegalAccessException e1) {
			e1.printStackTrace();
			WiseLog.makeStackTrace(TAG, e1);
		}
        
        // init gets this activity after its content view has been set.
        bInterface.init(this);

    	
    }

    public void drawViewfinder() {
    	WiseLog.d(TAG, "drawViewfinder() => " + (bInterface == null));
    	if(bInterface == null) {
            try {
    			bInterface = (BarcodeInterface) BarcodeExecuteObject.class.newInstance();
    		} catch (InstantiationException e) {
    			WiseLog.makeStackTrace(TAG, e);
    			e.printStackTrace();
    		} catch (IllegalAccessException e) {
    			WiseLog.makeStackTrace(TAG, e);
    			e.printStackTrace();
    		}
    	}
        bInterface.drawViewfinder();
    }

    /**
     * No lazy creation here, so bInterface must already have been set by setInitQRCode or an
     * earlier callback.
     */
    public Handler getHandler() {
        return bInterface.getHandler();
    }

    public ViewfinderView getViewfinderView() {
        return bInterface.getViewfinderView();
    }

    /**
     * Creates the delegate if needed, then hands it this activity along with the decoded result
     * and its bitmap.
     */
    public void handleDecode(Result rawResult, Bitmap barcode) {
    	WiseLog.d(TAG, "handleDecode() => " + " " + (bInterface == null));
    	if(bInterface == null) {
            try {
    			bInterface = (BarcodeInterface) BarcodeExecuteObject.class.newInstance();
    		} catch (InstantiationException e) {
    			WiseLog.makeStackTrace(TAG, e);
    			e.printStackTrace();
    		} catch (IllegalAccessException e) {
    			WiseLog.makeStackTrace(TAG, e);
    			e.printStackTrace();
    		}
    	}
        bInterface.handleDecode(this, rawResult, barcode);
    }

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        WiseLog.e(TAG, "onCreate()");
        
        // API 23 introduced runtime permissions; below that the camera permission is granted at
        // install time.
        if (Build.VERSION.SDK_INT >= 23) {
        	setCheckDeviceVersion();
        } else {
        	setInitQRCode();
        }
    }

	public void setCheckDeviceVersion() {
	    // Request code 1 is the only code onRequestPermissionsResult handles; initialisation waits
	    // for that callback.
	    if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
        } else {
        	setInitQRCode();
        }
	}
	
    /**
     * The delegate is torn down before the activity's own onDestroy runs.
     */
    @Override
    protected void onDestroy() {
        WiseLog.e(TAG, "onDestroy()");
        if(bInterface == null) {
            try {
    			bInterface = (BarcodeInterface) BarcodeExecuteObject.class.newInstance();
    		} catch (InstantiationException e) {
    			WiseLog.makeStackTrace(TAG, e);
    			e.printStackTrace();
    		} catch (IllegalAccessException e) {
    			WiseLog.makeStackTrace(TAG, e);
    			e.printStackTrace();
    		}
    	}
        bInterface.onDestroy();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Both branches return true, so the back key is always consumed here whatever the delegate
        // returns; the delegate decides what happens on back.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
        	if(bInterface == null) {
                try {
        			bInterface = (BarcodeInterface) BarcodeExecuteObject.class.newInstance();
        		} catch (InstantiationException e) {
        			WiseLog.makeStackTrace(TAG, e);
        			e.printStackTrace();
        		} catch (IllegalAccessException e) {
        			WiseLog.makeStackTrace(TAG, e);
        			e.printStackTrace();
        		}
        	}
        	if(bInterface.onKeyDown(this, keyCode, event)) {
        		  return true;
        	} else {
        		WiseLog.d(TAG, "onKeyDown() => back press key");
        		return true;
        	} 
        }

         else if (keyCode == KeyEvent.KEYCODE_FOCUS 
                || keyCode == KeyEvent.KEYCODE_CAMERA) {
            // Handle these events so they don't launch the Camera app
            return true;
        }

        // Any other key gets the default Activity handling.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * super.onPause runs first, then the delegate is paused.
     */
    @Override
    protected void onPause() {
        super.onPause();
        WiseLog.e(TAG, "onPause()");
        if(bInterface == null) {
            try {
    			bInterface = (BarcodeInterface) BarcodeExecuteObject.class.newInstance();
    		} catch (InstantiationException e) {
    			WiseLog.makeStackTrace(TAG, e);
    			e.printStackTrace();
    		} catch (IllegalAccessException e) {
    			WiseLog.makeStackTrace(TAG, e);
    			e.printStackTrace();
    		}
    	}
        
        bInterface.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
            String permissions[], int[] grantResults) {
		WiseLog.e(TAG, "onRequestPermissionsResult() => " + requestCode);
        // Only the camera request (code 1) is acted on; other codes fall through and do nothing.
        switch (requestCode) {
            case 1: {
                // An empty result array, as when the request is interrupted, leaves the screen
                // uninitialised.
                if (grantResults.length != 0) {
                	// Each result overwrites the flag, so the last entry decides; with the single
                	// camera permission requested, that is the camera's result.
                	boolean isAllPermission = false;
		            for (int i = 0; i < grantResults.length; i++) {
						WiseLog.e(TAG, "onRequestPermissionsResult() => " + "permissions = " + permissions[i]);
						
						if(grantResults[i] == PackageManager.PERMISSION_GRANTED) 
							isAllPermission = true;
						else 
							isAllPermission = false;
		            }
		            
		            // On denial setInitQRCode is not called, so no layout is set and init never
		            // runs.
		            if(isAllPermission) {
                		setInitQRCode();
                	} 

                }
                return;
            }
        }
    }	
    
    /**
     * May run while the permission request is still pending; the delegate is then created here
     * without init having been called.
     */
    @Override
    protected void onResume() {
        super.onResume();

        WiseLog.e(TAG, "onResume()");

        if(bInterface == null) {
            try {
    			bInterface = (BarcodeInterface) BarcodeExecuteObject.class.newInstance();
    		} catch (InstantiationException e) {
    			e.printStackTrace();
    		} catch (IllegalAccessException e) {
    			e.printStackTrace();
    		}
    	}
        // This activity is passed both as the CaptureActivity and as the SurfaceHolder.Callback.
        bInterface.onResume(this, this);
    }

    /**
     * Size and format changes are ignored; nothing is forwarded to the delegate.
     */
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    /**
     * The delegate receives this activity as the scanner together with the new holder.
     */
    public void surfaceCreated(SurfaceHolder holder) {
        WiseLog.d(TAG, "surfaceCreated() => bInterface == null " + (bInterface == null));
    	if(bInterface == null) {
            try {
    			bInterface = (BarcodeInterface) BarcodeExecuteObject.class.newInstance();
    		} catch (InstantiationException e) {
    			WiseLog.makeStackTrace(TAG, e);
    			e.printStackTrace();
    		} catch (IllegalAccessException e) {
    			WiseLog.makeStackTrace(TAG, e);
    			e.printStackTrace();
    		}
    	}
        bInterface.surfaceCreated(this, holder);
    }

    /**
     * Creates the delegate if needed, then passes the destroyed holder on.
     */
    public void surfaceDestroyed(SurfaceHolder holder) {
    	WiseLog.d(TAG, "surfaceDestroyed() => bInterface == " + (bInterface == null));
    	if(bInterface == null) {
            try {
    			bInterface = (BarcodeInterface) BarcodeExecuteObject.class.newInstance();
    		} catch (InstantiationException e) {
    			WiseLog.makeStackTrace(TAG, e);
    			e.printStackTrace();
    		} catch (IllegalAccessException e) {
    			WiseLog.makeStackTrace(TAG, e);
    			e.printStackTrace();
    		}
    	}
        bInterface.surfaceDestroyed(holder);
    	
    }
}
