package kr.co.sellefen.wiseportal.library.barcode.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.solnoren.liivtalk.R;

import java.util.Arrays;

import kr.co.sellefen.siteserver.TestSite;
import kr.co.sellefen.wiseportal.library.barcode.CaptureActivity;
import kr.co.sellefen.wiseportal.library.service.WMResourceCheckService;
import kr.co.sellefen.wiseportal.library.service.WMService;
import kr.co.sellefen.wiseportal.library.template.Template02;
import kr.co.sellefen.wiseportal.library.template.Template07;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class BarcodeExecuteObjectTest {

    private Application app;
    private TestSite site;
    private ServiceController<WMService> session;
    private Template02 template;
    private ShadowActivity.IntentForResult scanRequest;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        TestSite.prepareDevice(app);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        site = new TestSite(app, "02-scan.xml");
        site.put("02-scan.xml", "<template id=\"2\" servicecode=\"scan\">"
                + "<button text=\"바코드 읽기\" code=\"1\" action=\"barcode`07-code.xml\" submit=\"empty\"/></template>");
        session = site.startSession(app);
        site.server.nextPacket(10000);
        Intent templateService = TestSite.awaitService(app, app.getPackageName() + ".TEMPLATE_SERVICE");
        Robolectric.buildService(WMResourceCheckService.class, templateService).create().startCommand(0, 1);
        template = Robolectric.buildActivity(Template02.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ((LinearLayout) template.findViewById(1)).getChildAt(0).performClick();
        scanRequest = shadowOf(template).getNextStartedActivityForResult();
    }

    @After
    public void tearDown() {
        session.destroy();
        site.stop();
    }

    /** The scanner with its preview surface up, as the camera screen shows it. */
    private CaptureActivity openScanner() {
        assertEquals(CaptureActivity.class.getName(), scanRequest.intent.getComponent().getClassName());
        CaptureActivity scanner = Robolectric.buildActivity(CaptureActivity.class, scanRequest.intent).setup().get();
        SurfaceView preview = scanner.findViewById(R.id.preview_view);
        SurfaceHolder holder = preview.getHolder();
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        assertNotNull(BarcodeExecuteObject.camera);
        return scanner;
    }

    /** An NV21 preview frame of the camera's size: the luminance of a QR code of text, grey chroma. */
    private static byte[] frame(Camera camera, String text) throws Exception {
        Camera.Size size = camera.getParameters().getPreviewSize();
        byte[] data = new byte[size.width * size.height * 3 / 2];
        Arrays.fill(data, (byte) 128);
        BitMatrix code = text == null ? null : new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size.height, size.height);
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.width; x++) {
                boolean dark = code != null && x < code.getWidth() && code.get(x, y);
                data[y * size.width + x] = (byte) (dark ? 0 : 255);
            }
        }
        return data;
    }

    @Test
    public void scannedQrCodeGoesBackToTheTemplateAndToTheSiteServer() throws Exception {
        CaptureActivity scanner = openScanner();
        shadowOf(BarcodeExecuteObject.camera).invokePreviewCallback(frame(BarcodeExecuteObject.camera, "ACCT-1234"));
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(scanner.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
        Intent result = shadowOf(scanner).getResultIntent();
        assertEquals("ACCT-1234", result.getStringExtra("SCAN_RESULT"));
        assertEquals("QR_CODE", result.getStringExtra("SCAN_RESULT_FORMAT"));

        shadowOf(template).receiveResult(scanRequest.intent, Activity.RESULT_OK, result);
        String packet = site.server.nextPacket(10000);
        assertTrue(packet, packet.startsWith(TestSite.PHONE + "`1`1`B`2`barcode_"));
        assertTrue(packet, packet.endsWith(".png#ACCT-1234 [QR_CODE]"));
    }

    @Test
    public void frameWithoutCodeKeepsScanning() throws Exception {
        CaptureActivity scanner = openScanner();
        Camera camera = BarcodeExecuteObject.camera;
        shadowOf(camera).invokePreviewCallback(frame(camera, null));
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(scanner.isFinishing());
        // the scanner asked for the next frame, which still decodes
        shadowOf(camera).invokePreviewCallback(frame(camera, "NEXT"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("NEXT", shadowOf(scanner).getResultIntent().getStringExtra("SCAN_RESULT"));
    }

    @Test
    public void scannedCodeImageIsShownOnTheResultTemplateNotTheErrorScreen() throws Exception {
        site.put("07-code.xml", "<template id=\"7\"><imageview src=\"RESULT_IMG\"/><textview content=\"스캔 결과\"/></template>");
        site.fetchSiteInfo(app);
        CaptureActivity scanner = openScanner();
        shadowOf(BarcodeExecuteObject.camera).invokePreviewCallback(frame(BarcodeExecuteObject.camera, "ACCT-1234"));
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(template).receiveResult(scanRequest.intent, Activity.RESULT_OK, shadowOf(scanner).getResultIntent());

        Template07 result = TestSite.openTemplate(app, Template07.class, "07-code.xml");
        assertNotNull(result);
        ImageView image = (ImageView) ((LinearLayout) result.findViewById(1)).getChildAt(0);
        // the saved code image, scaled to the view (not the error screen)
        Bitmap shown = ((BitmapDrawable) image.getDrawable()).getBitmap();
        assertEquals(image.getLayoutParams().width, shown.getWidth());
        assertTrue(shown.getWidth() > 0);
    }
}
