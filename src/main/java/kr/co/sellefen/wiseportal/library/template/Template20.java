/*
 * Screen for template id "20": templateInit installs DefalutTemplateLayout as the content, and
 * displayTempalte passes its view with id 1, the XML model, the site directory and the click
 * listener to WMCommonUtil.setDisplayTemplate20 to build.
 */
package kr.co.sellefen.wiseportal.library.template;

import android.widget.LinearLayout;

import kr.co.sellefen.wisemobile.common.WMCommonUtil;
import kr.co.sellefen.wiseportal.library.layout.DefalutTemplateLayout;

public class Template20 extends BaseTemplate {

    @Override
    public void templateInit() {

        this.getBaseInstance().setTotalLayout(new DefalutTemplateLayout(this));
        this.setContentView(this.getBaseInstance().getTotalLayout());
        getBaseInstance().setTemplateId("20");
    }

    @Override
    public void displayTempalte() {

        LinearLayout mainLayout = (LinearLayout) this.getBaseInstance().getTotalLayout().findViewById(1);
        WMCommonUtil.setDisplayTemplate20(baseContext, mainLayout, this.getBaseInstance().getXmlModel(), this.getBaseInstance().getSiteDir(), mClickListener);
    }
}
