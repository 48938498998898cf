package kr.co.sellefen.wiseportal.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solnoren.liivtalk.R;

import kr.co.sellefen.siteserver.TestSite;
import kr.co.sellefen.wiseportal.library.template.Template02;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class IvrForAppViewWarningBannerActivityTest {

    private Application app;
    private TestSite site;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        TestSite.prepareDevice(app);
        site = new TestSite(app, "02-scan.xml");
        site.put("02-scan.xml", "<template id=\"2\"><button text=\"바코드 읽기\" code=\"1\" action=\"barcode\" submit=\"empty\"/></template>");
        site.connect(app);
    }

    @After
    public void tearDown() {
        site.stop();
    }

    @Test
    public void refusedCameraPermissionExplainsAndEndsTheSession() throws Exception {
        Template02 template = TestSite.openTemplate(app, Template02.class, "02-scan.xml");
        ((LinearLayout) template.findViewById(1)).getChildAt(0).performClick();
        assertEquals(Manifest.permission.CAMERA, shadowOf(template).getLastRequestedPermission().requestedPermissions[0]);

        template.onRequestPermissionsResult(2, new String[] { Manifest.permission.CAMERA },
                new int[] { PackageManager.PERMISSION_DENIED });
        Intent banner = shadowOf(app).getNextStartedActivity();
        assertEquals(IvrForAppViewWarningBannerActivity.class.getName(), banner.getComponent().getClassName());
        assertEquals("PermissionFinish", banner.getStringExtra("TYPE"));

        IvrForAppViewWarningBannerActivity activity = Robolectric.buildActivity(IvrForAppViewWarningBannerActivity.class, banner)
                .setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("바로가기", ((TextView) dialog.findViewById(R.id.btn_cancle)).getText().toString());

        dialog.findViewById(R.id.btn_action).performClick();
        assertTrue(activity.isFinishing());
        boolean sessionStopped = false;
        for (Intent stopped = shadowOf(app).getNextStoppedService(); stopped != null; stopped = shadowOf(app).getNextStoppedService()) {
            sessionStopped |= (app.getPackageName() + ".WMSERVICE").equals(stopped.getAction());
        }
        assertTrue(sessionStopped);
    }
}
