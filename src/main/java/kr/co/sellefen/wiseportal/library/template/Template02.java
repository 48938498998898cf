/*
 * Sets up template 2. templateInit sets a DefalutTemplateLayout as the content and records the id
 * "2". displayTempalte then passes that layout's child with id 1 to WMCommonUtil.
 */
package kr.co.sellefen.wiseportal.library.template;

import android.widget.LinearLayout;

import kr.co.sellefen.wisemobile.common.WMCommonUtil;
import kr.co.sellefen.wiseportal.library.layout.DefalutTemplateLayout;

public class Template02 extends BaseTemplate {
	
	
	@Override
	public void displayTempalte() {
		// This depends on the total layout that templateInit set.
		LinearLayout gridLayout = (LinearLayout) this.getBaseInstance().getTotalLayout().findViewById(1);
		WMCommonUtil.setDisplayTemplate02(baseContext, gridLayout, this.getBaseInstance().getXmlModel(), this.getBaseInstance().getSiteDir(),mClickListener);
		
	}

	@Override
	public void templateInit() {
		getBaseInstance().setTotalLayout(new DefalutTemplateLayout(this));
		setContentView(getBaseInstance().getTotalLayout());
		getBaseInstance().setTemplateId("2");
	}
	
}
