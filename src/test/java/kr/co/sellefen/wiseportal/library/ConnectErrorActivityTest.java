package kr.co.sellefen.wiseportal.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.solnoren.liivtalk.R;

import kr.co.sellefen.wiseportal.library.common.WMCommon;
import kr.co.sellefen.wiseportal.library.service.WMResourceCheckService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ConnectErrorActivityTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        WMCommon.setContext(app);
    }

    private ConnectErrorActivity open(Intent intent) {
        return Robolectric.buildActivity(ConnectErrorActivity.class, intent).setup().get();
    }

    @Test
    public void unknownTemplateFromTheServiceOpensTheErrorDialogWhichEndsTheSession() {
        WMResourceCheckService service = Robolectric.buildService(WMResourceCheckService.class).create().get();
        service.callActivity("99");

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ConnectErrorActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(1, started.getIntExtra("type", 0));

        ConnectErrorActivity activity = open(started);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("안내", ((TextView) dialog.findViewById(R.id.tv_popup_title)).getText().toString());
        assertEquals(View.GONE, dialog.findViewById(R.id.btn_cancle).getVisibility());

        dialog.findViewById(R.id.btn_action).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void shortcutErrorOnlyClosesItself() {
        ConnectErrorActivity activity = open(new Intent(app, ConnectErrorActivity.class).putExtra("type", 400));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("알림", ((TextView) dialog.findViewById(R.id.tv_popup_title)).getText().toString());
        assertEquals("확인", ((TextView) dialog.findViewById(R.id.btn_action)).getText().toString());

        dialog.findViewById(R.id.btn_action).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(null, shadowOf(app).getNextStoppedService());
    }
}
