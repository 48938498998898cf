package com.mideren.cashbee.implement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.mideren.cashbee.CashbeeInterface;
import com.mideren.cashbee.CashbeeLib;
import com.mideren.cashbee.support.Common;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CashbeeLguplusTest {

    private final List<String> results = new ArrayList<>();

    private CashbeeInterface cashbee() {
        CashbeeInterface cashbee = CashbeeLguplus.getInstance(CashbeeLib.Spark.LGUPLUS);
        cashbee.setOnCashBeeListener((step, code, message) -> results.add(step + "/" + code + "/" + message));
        return cashbee;
    }

    @Test
    public void initializeConnectsAndReportsTheMissingUsimManager() {
        Context context = RuntimeEnvironment.getApplication();
        cashbee().initialize(context, "0220", "1", "9", "0", "app-key", "enc-key", "aff-key", "01", "02", false, false);

        // this machine has no LG U+ USIM manager: connect stops before a TSM client exists
        assertEquals(1, results.size());
        assertEquals("4000/4002/usim manager install", results.get(0));
        assertEquals("aff-key", Common.AFFILIATES_KEY);
        assertEquals("0220", Common.APP_CASHBEE_VERSION);
        assertEquals(31001, Common.SERVER_PORT);
    }

    @Test
    public void deletingTheAppletIsRefusedOutsideTestMode() {
        Context context = RuntimeEnvironment.getApplication();
        CashbeeInterface cashbee = cashbee();
        cashbee.initialize(context, "0220", "1", "9", "0", "app-key", "enc-key", "aff-key", "01", "02", false, false);
        results.clear();

        cashbee.delApplet();

        assertEquals(1, results.size());
        assertEquals("4200/-1/TEST 서버에서만 지원 합니다.", results.get(0));
    }

    @Test
    public void issuedStatusBeforeTheServiceConnectsIsAnError() throws Exception {
        cashbee().getIssuedStatus();

        assertEquals(1, results.size());
        String[] parts = results.get(0).split("/", 3);
        assertEquals("-1", parts[1]);
        JSONObject error = new JSONObject(parts[2]);
        assertEquals("API", error.getString("type"));
        assertEquals("10085", error.getString("code"));
    }

    @Test
    public void initializeRefusesMissingSettings() {
        Context context = RuntimeEnvironment.getApplication();
        try {
            cashbee().initializeTestKey(context, "0220", "1", "9", "0", "app-key", null, "aff", "01", "02", true, false);
            throw new AssertionError("accepted a null key");
        } catch (IllegalArgumentException expected) {
            assertTrue(results.isEmpty());
        }
    }
}
