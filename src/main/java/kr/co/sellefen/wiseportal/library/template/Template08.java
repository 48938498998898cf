/*
 * Shows a spring-note style page by drawing the whole layout in one
 * WMCommonUtil.setDisplayTemplate08 call, fed with the accumulated send data and table result data
 * from wiseInstance. A drawing failure opens ConnectErrorActivity with type 1, finishes this
 * activity and logs the stack trace. onResume redraws and refocuses the layout field that
 * displayTempalte sets.
 */
package kr.co.sellefen.wiseportal.library.template;

import android.content.Intent;
import android.widget.LinearLayout;

import kr.co.sellefen.wisemobile.common.WMCommonUtil;
import kr.co.sellefen.wiseportal.library.ConnectErrorActivity;
import kr.co.sellefen.wiseportal.library.common.WMPCommon;
import kr.co.sellefen.wiseportal.library.common.WiseLog;
import kr.co.sellefen.wiseportal.library.layout.DefalutTemplateLayout;
import kr.co.sellefen.wiseportal.library.parser.DataXMLModel;

/**
 * 
 * 스프링노트 형식의 페이지를 보여주는 Template이다.
 * 
 *
 */
public class Template08 extends BaseTemplate {

	/** 전체 레이아웃 */
	LinearLayout layout = null;


	/**
	 * 페이지를 화면에 그려준다.
	 */
	@Override
	public void displayTempalte() {

		layout = (LinearLayout)getBaseInstance().getTotalLayout().findViewById(1);

		// 전송 데이터와 테이블 결과 데이터를 가져온다.
		String multiSendDataString = wiseInstance.getTotalSendData();
		String multiSendyaboDataString = wiseInstance.getTableResultData();

		// Values that WMPCommon.isEmpty reports as empty become the empty string before drawing.
		multiSendDataString = (WMPCommon.isEmpty(multiSendDataString)) ? "" : multiSendDataString ;
		multiSendyaboDataString = (WMPCommon.isEmpty(multiSendyaboDataString)) ? "" : multiSendyaboDataString ; 	

		if(getBaseInstance().getDataModel() == null){
			getBaseInstance().setDataModel(new DataXMLModel());
		}
		
		try {
		//한번에 다그려 주자

			WMCommonUtil.setDisplayTemplate08(baseContext, layout,getBaseInstance().getXmlModel() ,getBaseInstance().getDataModel() , mClickListener, getBaseInstance().getSiteDir(), multiSendDataString, multiSendyaboDataString, getBaseInstance().isDataXmlFlg(), this);


		} catch (Exception e) {
            // 화면 생성에 실패하면 실패 activity로 이동
			Intent intent = new Intent(getApplicationContext(), ConnectErrorActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);                        
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.putExtra("type", 1);
			startActivity(intent);
			finish();
			
			e.printStackTrace();
			WiseLog.makeStackTrace("WMP", e);
			return;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		// 포커스 재설정
		layout.invalidate();
		// layout is null until displayTempalte runs, so this step relies on it having been
		// assigned before resume.
		layout.requestFocus();
	}

    @Override
    public void templateInit() {
       // Template의 기본 layout 생성
        getBaseInstance().setTotalLayout(new DefalutTemplateLayout(this));
        setContentView(getBaseInstance().getTotalLayout());

        // form 구분을 위한 id
        getBaseInstance().setTemplateId("8");
    }
}
