package kr.co.sellefen.wiseportal.library.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import kr.co.sellefen.siteserver.TestSite;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Template11Test {

    private Application app;
    private TestSite site;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        TestSite.prepareDevice(app);
        site = new TestSite(app, "11-form.xml");
        site.put("11-form.xml", "<template id=\"11\" servicecode=\"form\">"
                + "<textview content=\"본인 확인\"/><textview content=\"생년월일\"/>"
                + "<edittext hint=\"YYMMDD\" keyboardtype=\"number\" maxlength=\"6\" minlength=\"6\" line=\"1\" type=\"birth\" essential=\"true\"/>"
                + "<button text=\"확인\" code=\"#\" action=\"empty\" submit=\"server`data\"/></template>");
        site.fetchSiteInfo(app);
        site.connect(app);
    }

    @After
    public void tearDown() {
        site.stop();
    }

    private static <V extends View> void collect(View view, Class<V> type, List<V> out) {
        if (type.isInstance(view)) {
            out.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, out);
            }
        }
    }

    /** Types into the form's one field and taps its submit button. */
    private void submit(String typed) throws Exception {
        submit("11-form.xml", typed);
    }

    private void submit(String file, String typed) throws Exception {
        Template11 form = TestSite.openTemplate(app, Template11.class, file);
        assertNotNull(form);
        LinearLayout center = (LinearLayout) form.findViewById(1);
        List<EditText> fields = new ArrayList<EditText>();
        collect(center, EditText.class, fields);
        List<Button> buttons = new ArrayList<Button>();
        collect(center, Button.class, buttons);
        assertEquals(1, fields.size());
        fields.get(0).setText(typed);
        buttons.get(buttons.size() - 1).performClick();
    }

    @Test
    public void formSendsWhatWasTyped() throws Exception {
        submit("900101");
        assertEquals(TestSite.PHONE + "`1`1`B`2`900101", site.server.nextPacket(10000));
    }

    @Test
    public void textFieldIsShownAndWhatWasTypedIsSent() throws Exception {
        assertNotNull(TestSite.openTemplate(app, Template11.class, "11-form.xml"));
        site.put("11-name.xml", "<template id=\"11\" servicecode=\"form\">"
                + "<textview content=\"본인 확인\"/><textview content=\"이름\"/>"
                + "<edittext hint=\"NAME\" keyboardtype=\"text\" maxlength=\"10\" minlength=\"1\" line=\"1\" type=\"name\" essential=\"true\"/>"
                + "<button text=\"확인\" code=\"#\" action=\"empty\" submit=\"server`data\"/></template>");
        site.server.push(TestSite.PHONE + "`1`2`B`1`11-name.xml");
        submit("11-name.xml", "HONG");
        assertEquals(TestSite.PHONE + "`1`1`B`2`HONG", site.server.nextPacket(10000));
    }

    @Test
    public void tooShortInputIsRefusedLocally() throws Exception {
        submit("9001");
        assertEquals("입력 자릿수를 확인해주세요.", ShadowToast.getTextOfLatestToast());
        assertNull(site.server.nextPacket(1500));
    }
}
