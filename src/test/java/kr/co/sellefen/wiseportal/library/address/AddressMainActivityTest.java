package kr.co.sellefen.wiseportal.library.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import kr.co.sellefen.siteserver.TestSite;
import kr.co.sellefen.wiseportal.library.service.WMResourceCheckService;
import kr.co.sellefen.wiseportal.library.template.Template02;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AddressMainActivityTest {

    private Application app;
    private TestSite site;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        TestSite.prepareDevice(app);
        site = new TestSite(app, "02-addr.xml");
        site.put("02-addr.xml", "<template id=\"2\" servicecode=\"addr\">"
                + "<button text=\"주소 입력\" code=\"1\" action=\"address`zip\" submit=\"empty\"/></template>");
        site.connect(app);
    }

    @After
    public void tearDown() {
        site.stop();
    }

    /** The address screen as the template's address button opens it. */
    private AddressMainActivity openFromTemplate() throws Exception {
        Intent templateService = TestSite.awaitService(app, app.getPackageName() + ".TEMPLATE_SERVICE");
        Robolectric.buildService(WMResourceCheckService.class, templateService).create().startCommand(0, 1);
        Template02 template = Robolectric.buildActivity(Template02.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ((LinearLayout) template.findViewById(1)).getChildAt(0).performClick();
        Intent address = shadowOf(app).getNextStartedActivity();
        assertEquals(AddressMainActivity.class.getName(), address.getComponent().getClassName());
        assertEquals("address`zip", address.getStringExtra("ADDRESS_DATA"));
        return Robolectric.buildActivity(AddressMainActivity.class, address).setup().get();
    }

    private static Button searchButton(AddressMainActivity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        return ((AddressMainLayout) content.getChildAt(0)).getAddressSearchBtn();
    }

    @Test
    public void searchSendsRegionFilterAndKeywordToTheSiteServer() throws Exception {
        AddressMainActivity activity = openFromTemplate();
        AddressMainLayout layout = (AddressMainLayout) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        Spinner state = layout.getAddrStateSpinner();
        state.setSelection(9); // 서울특별시
        shadowOf(Looper.getMainLooper()).idle();
        layout.getAddrCitySpinner().setSelection(23); // 강남구
        shadowOf(Looper.getMainLooper()).idle();
        layout.getRoadBtn().performClick();
        layout.getAddressEditView().setText("테헤란로");

        searchButton(activity).performClick();

        assertEquals(TestSite.PHONE + "`1`1`C`1`999999999`empty`서울특별시#강남구#1#테헤란로", site.server.nextPacket(10000));
    }

    @Test
    public void searchWithoutRegionIsRefusedLocally() throws Exception {
        AddressMainActivity activity = openFromTemplate();
        AddressMainLayout layout = (AddressMainLayout) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        layout.getAddressEditView().setText("테헤란로");

        searchButton(activity).performClick();

        assertEquals("검색 지역을 선택해 주세요.", ShadowToast.getTextOfLatestToast());
        assertNull(site.server.nextPacket(1500));
    }

    @Test
    public void siteWithAddressMode2ShowsTheSearchConditionButtonsWithoutTheRegion() throws Exception {
        site.put("m_site_info.xml", "<siteinfo logic_version=\"1.0.0\"><site code=\"" + TestSite.SITE + "\" ip=\""
                + site.server.getHost() + "\" port=\"" + site.server.getMobilePort() + "\" ssl_port=\""
                + site.server.getSslPort() + "\" update_port=\"" + site.server.getUpdatePort()
                + "\" address=\"2\" package=\"" + app.getPackageName() + "\"/></siteinfo>");
        site.fetchSiteInfo(app);
        AddressMainActivity activity = openFromTemplate();
        AddressMainLayout layout = (AddressMainLayout) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);

        assertFalse(layout.getAddrStateSpinner().isShown());
        assertTrue(layout.getCityBtn().isShown());
        assertTrue(layout.getRoadBtn().isShown());
        assertTrue(layout.getBuildingBtn().isShown());
    }
}
