package com.solnoren.liivtalk.base.util.caching;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;

import java.nio.charset.StandardCharsets;
import java.util.Vector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CachingUtilTest {

    private static int install(Context context, String body) {
        byte[] data = ("HEAD" + body).getBytes(StandardCharsets.UTF_8);
        return CachingUtil.InstallContents(context, data, 4, data.length - 4);
    }

    @Test
    public void answerWithManifestResourcesAndDataIsInstalledAndSurvivesARestart() {
        Context context = RuntimeEnvironment.getApplication();
        int flags = install(context, "{\"manifest\":{\"C100\":{\"type\":\"html\",\"version\":\"2\",\"login\":\"Y\"},"
                + "\"C200\":{\"type\":\"native\",\"version\":\"1\"}},"
                + "\"resources\":{\"C100\":\"<body>page</body>\"},\"data\":{\"msg\":\"hi\"}}");
        assertEquals(CachingUtil.INSTALLED_DATA | CachingUtil.INSTALLED_MANIFEST | CachingUtil.INSTALLED_RESOURCES, flags);
        assertEquals("{\"msg\":\"hi\"}", CachingUtil.m_mapContent.get(CachingUtil.JSON_DATA));
        assertEquals("Y", CachingUtil.GetManifestValue("C100", CachingUtil.STRING_LOGIN));
        assertEquals("", CachingUtil.GetManifestValue("C999", CachingUtil.STRING_TYPE));
        assertArrayEquals("<body>page</body>".getBytes(StandardCharsets.UTF_8), CachingUtil.LoadBinaryResource(context, "C100"));
        String crc = CachingUtil.m_manifestCRC;

        CachingUtil.m_rcMap.clear();
        CachingUtil.loadManifest(context);
        assertEquals("native", CachingUtil.GetManifestValue("C200", CachingUtil.STRING_TYPE));
        assertEquals(crc, CachingUtil.m_manifestCRC);
        assertTrue(CachingUtil.CheckFileExists("file:///" + CachingUtil.MANIFEST_FILE));
    }

    @Test
    public void checkVersionListsMissingAndOutdatedResourcesOnce() {
        Context context = RuntimeEnvironment.getApplication();
        install(context, "{\"manifest\":{\"C1\":{\"version\":\"1\"},\"C2\":{\"version\":\"1\"}},\"resources\":{\"C1\":\"a\"}}");
        Vector<String> toFetch = new Vector<>();
        assertTrue(CachingUtil.CheckVersion(context, "C1", toFetch));
        assertFalse(CachingUtil.CheckVersion(context, "C2", toFetch));
        assertFalse(CachingUtil.CheckVersion(context, "C2", toFetch));
        install(context, "{\"manifest\":{\"C1\":{\"version\":\"2\"}}}");
        assertFalse(CachingUtil.CheckVersion(context, "C1", toFetch));
        assertEquals(2, toFetch.size());
    }

    @Test
    public void aBodyThatIsNoJsonObjectIsRefused() {
        assertEquals(-1, install(RuntimeEnvironment.getApplication(), "<html>"));
    }

    @Test
    public void queriesAreParsedWithAndWithoutDecoding() {
        Bundle decoded = CachingUtil.parseUrl("https://host/mquics?page=C1&q=a%20b&flag");
        assertEquals("C1", decoded.getString("page"));
        assertEquals("a b", decoded.getString("q"));
        assertEquals("", decoded.getString("flag"));
        assertEquals("a%20b", CachingUtil.getParamValueWithNoDecoding("page=C1&q=a%20b", "q"));
        assertNull(CachingUtil.getParamValueWithNoDecoding("page=C1", "q"));
    }
}
