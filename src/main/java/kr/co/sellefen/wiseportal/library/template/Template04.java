/*
 * Installs the default template layout as template "4" and hands the drawing of the container with
 * view id 1 to WMCommonUtil.setDisplayTemplate04, passing the template XML model, site directory
 * and base click listener.
 */
package kr.co.sellefen.wiseportal.library.template;

import android.widget.LinearLayout;

import kr.co.sellefen.wisemobile.common.WMCommonUtil;
import kr.co.sellefen.wiseportal.library.layout.DefalutTemplateLayout;

public class Template04 extends BaseTemplate {

	@Override
	public void displayTempalte() {
		LinearLayout wrapLayout = (LinearLayout)getBaseInstance().getTotalLayout().findViewById(1);

		WMCommonUtil.setDisplayTemplate04(baseContext, wrapLayout, getBaseInstance().getXmlModel(), getBaseInstance().getSiteDir(), mClickListener);
	}

	@Override
	public void templateInit() {
		getBaseInstance().setTotalLayout(new DefalutTemplateLayout(this));
		setContentView(getBaseInstance().getTotalLayout());
		getBaseInstance().setTemplateId("4");
	}
}
