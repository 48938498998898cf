package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The value decoder that decodeUrl and parseQueryToPairs run on each parameter's value. */
@RunWith(RobolectricTestRunner.class)
public class UrlParamUtilTest {

    @Test
    public void aValueDecodesToItsText() throws Exception {
        assertEquals("Seoul Station", UrlParamUtil.decodeUrlComponent("Seoul%20Station"));
        assertEquals("hello", UrlParamUtil.decodeUrlComponent("hello"));
        assertEquals("2024/01/02", UrlParamUtil.decodeUrlComponent("2024/01/02"));
        // A percent sign that starts no escape stays as it is.
        assertEquals("100%", UrlParamUtil.decodeUrlComponent("100%"));
        assertEquals("+821012345678", UrlParamUtil.decodeUrlComponent("+821012345678"));
    }
}
