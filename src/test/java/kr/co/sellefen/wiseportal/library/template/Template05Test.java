package kr.co.sellefen.wiseportal.library.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import kr.co.sellefen.siteserver.TestSite;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Template05Test {

    private Application app;
    private TestSite site;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        TestSite.prepareDevice(app);
        site = new TestSite(app, "05-list.xml");
        // a row: number;label;;;;dtmf;action;submit;data xml
        site.put("05-list.xml", "<template id=\"5\" servicecode=\"accounts\">"
                + "<listitem>1;입출금 계좌;;;;;empty;server`data;</listitem>"
                + "<listitem>2;적금 계좌;;;;;empty;server`data;</listitem></template>");
        site.connect(app);
    }

    @After
    public void tearDown() {
        site.stop();
    }

    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView list = findList(((ViewGroup) view).getChildAt(i));
                if (list != null) {
                    return list;
                }
            }
        }
        return null;
    }

    @Test
    public void listRowsComeFromTheTemplateAndATapSendsTheRowNumber() throws Exception {
        Template05 screen = TestSite.openTemplate(app, Template05.class, "05-list.xml");
        assertNotNull(screen);
        ListView list = findList(screen.findViewById(1));
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("적금 계좌", list.getAdapter().getItem(1));

        View row = list.getAdapter().getView(1, null, list);
        assertEquals("적금 계좌", ((TextView) row).getText().toString());
        list.performItemClick(row, 1, 1);

        assertEquals(TestSite.PHONE + "`1`1`B`2`2", site.server.nextPacket(10000));
    }

    @Test
    public void aDataRowWithoutCodeLeavesTheNextRowItsOwnCode() throws Exception {
        assertNotNull(TestSite.openTemplate(app, Template05.class, "05-list.xml"));
        site.put("05-rows.xml", "<datas><data>입출금 계좌</data><data code=\"22\">적금 계좌</data></datas>");
        site.server.push(TestSite.PHONE + "`1`2`B`1`05-list.xml`05-rows.xml");
        assertEquals(TestSite.PHONE + "`1`1`B`5`05-rows.xml", site.server.nextPacket(10000));
        Template05 screen = TestSite.openTemplate(app, Template05.class, "05-list.xml");
        ListView list = findList(screen.findViewById(1));
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);

        assertEquals(TestSite.PHONE + "`1`1`B`2`22", site.server.nextPacket(10000));
    }
}
