package kr.co.sellefen.wiseportal.library.template;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The hybrid template 18 (WebTemplateScreens holds its job test). */
@RunWith(RobolectricTestRunner.class)
public class Template18Test extends WebTemplateScreens<Template18> {

    public Template18Test() {
        super("18", Template18.class);
    }
}
