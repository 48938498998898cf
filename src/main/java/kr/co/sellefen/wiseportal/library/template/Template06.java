/*
 * Shows a board-style page by handing the shared XML model, data model and site directory to
 * WMCommonUtil.setDisplayTemplate06, inside the default layout that templateInit installs with
 * template id 6.
 */
package kr.co.sellefen.wiseportal.library.template;

import android.widget.LinearLayout;

import kr.co.sellefen.wisemobile.common.WMCommonUtil;
import kr.co.sellefen.wiseportal.library.layout.DefalutTemplateLayout;
import kr.co.sellefen.wiseportal.library.parser.DataXMLModel;

/**
 * 게시판 형식의 페이지를 보여주는 Template 이다.
 * 
 */
public class Template06 extends BaseTemplate {

	/**
     * 화면을 그려준다.
     */
	@Override
	public void displayTempalte() {
		
        LinearLayout layout = (LinearLayout)getBaseInstance().getTotalLayout().findViewById(1);
		
        // xml dataModel 값이 없는경우 생성
		if(getBaseInstance().getDataModel() == null){
			// An empty DataXMLModel is created when none is set, so the display helper receives a
			// non-null data model.
			getBaseInstance().setDataModel(new DataXMLModel());
		}
		
		// 화면을 그려준다.
        WMCommonUtil.setDisplayTemplate06(
                baseContext, 
                layout, 
                getBaseInstance().getXmlModel(), 
                getBaseInstance().getDataModel(), 
                getBaseInstance().getSiteDir(), 
                mClickListener, 
                getBaseInstance().isDataXmlFlg());

	}

	@Override
	public void templateInit() {
		getBaseInstance().setTotalLayout(new DefalutTemplateLayout(this));
		setContentView(getBaseInstance().getTotalLayout());
		
		getBaseInstance().setTemplateId("6");
	}

}
