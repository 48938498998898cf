package kr.co.sellefen.wiseportal.library.template;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.LinearLayout;

import org.json.JSONObject;

import kr.co.sellefen.wisemobile.common.BaseTemplateExecute;
import kr.co.sellefen.wisemobile.common.WMExecuteObject;
import kr.co.sellefen.wiseportal.library.layout.DefalutTemplateLayout;
import kr.co.sellefen.wiseportal.library.link.OnApplyDataListener;
import kr.co.sellefen.wiseportal.library.link.OnFlagListener;
import kr.co.sellefen.wiseportal.library.link.OnWebEventListener;
import kr.co.sellefen.wiseportal.library.link.WMInterface;
import kr.co.sellefen.wiseportal.library.parser.DataXMLModel;

/**
 * Template with id "28": a web page template. The page itself is run by Template28Execute, reached
 * through the library's WMInterface object; taps on the page come back as button events.
 */
public class Template28 extends BaseTemplate {

	private WMInterface wmObject = new WMExecuteObject();

	private WebView web;

	private OnApplyDataListener applyListener = new OnApplyDataListener() {
		@Override
		public void onApplyData(String data, int sendType) {
			getBaseInstance().setSendDataValue(data);
		}
	};

	private OnFlagListener flagListener = new OnFlagListener() {
		@Override
		public void changeFlag(boolean flag) {
			getBaseInstance().setButtonClickCk(flag);
		}
	};

	private OnWebEventListener webEventListener = new OnWebEventListener() {
		@Override
		public void onButtonEvent(int buttonIndex, String action, String submit, String dataXml, String code, boolean clearDtmf) {
			getBaseInstance().onClickProcess(buttonIndex, action, submit, dataXml, code, clearDtmf);
		}

		@Override
		public void onJsonparseErrorEvent() {
		}

		@Override
		public void onJsonObjectEvent(JSONObject parser) {
			Template18.handlePageMessage(Template28.this, parser, this);
		}

		@Override
		public void onWebloadStartEvent() {
			BaseTemplateExecute.showDialog();
		}

		@Override
		public void onWebloadEndEvent() {
			BaseTemplateExecute.dismissDialog();
		}
	};

	@Override
	public void templateInit() {
		if (getBaseInstance().getDataModel() == null) {
			getBaseInstance().setDataModel(new DataXMLModel());
		}
		getBaseInstance().setTotalLayout(new DefalutTemplateLayout(this));
		setContentView(getBaseInstance().getTotalLayout());
		getBaseInstance().setTemplateId("28");
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		wmObject.tempalte28Init(applyListener, flagListener, webEventListener, getBaseInstance().getPhoneNumber());
	}

	@Override
	public void displayTempalte() {
		LinearLayout mainLayout = (LinearLayout) getBaseInstance().getTotalLayout().findViewById(1);
		web = wmObject.displayTemplate28(this, mainLayout, getBaseInstance().getSiteDir(), getBaseInstance().getXmlModel(),
				getBaseInstance().getDataModel(), mClickListener, mTouchListener, getBaseInstance().isDataXmlFlg());
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (wmObject.onKeyDown(keyCode, event)) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		wmObject.onActivityResult28(requestCode, resultCode, data);
		super.onActivityResult(requestCode, resultCode, data);
	}
}
