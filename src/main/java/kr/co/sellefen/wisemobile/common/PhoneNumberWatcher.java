/*
 * Watches a numeric EditText and turns keystrokes into input correction and button presses driven
 * by xmlModel. Only onTextChanged does work. A deletion clears the field if it holds anything
 * other than digits. A typed character outside 0-9, # and * is dropped. '#' and '*' are stripped
 * and trigger the submit buttons. Digits are capped at the field's maximum length, and the
 * keyboard is hidden once the limit is reached. Each correction calls mEt.setText, which re-enters
 * onTextChanged with before > 0, so the nested call runs only the deletion check.
 */
package kr.co.sellefen.wisemobile.common;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kr.co.sellefen.wiseportal.library.common.WiseLog;
import kr.co.sellefen.wiseportal.library.link.WMBaseTemplateInterface;
import kr.co.sellefen.wiseportal.library.parser.TemplateXMLModel;
import kr.co.sellefen.wiseportal.library.template.Template11;

/**
 * Manages how receives keyboard events
 *
 */
public class PhoneNumberWatcher implements TextWatcher {

	EditText mEt = null;
	Button submitDtmfButton = null;
	Button submitStarBtn = null;
	Context mContext = null;
	String TAG = Template11.class.getSimpleName();
	WMBaseTemplateInterface mInterFace = null;
	TemplateXMLModel xmlModel = null;

	/**
	 * buttonList and editList are set only by the second constructor. getClickBtn and getMaxLength
	 * need them to be set.
	 */
	List<Button> buttonList = null;
	List<ArrayList<EditText>> editList;

	String [] availableArray = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "#", "*"};
	List<String> availableString = null;

	int textCount = 0;

	public PhoneNumberWatcher(EditText mEt, Button submitDtmfButton, Button submitStarBtn, Context mContext, WMBaseTemplateInterface mInterFace, TemplateXMLModel xmlModel){
		this.mEt = mEt;
		this.submitDtmfButton = submitDtmfButton;
		this.submitStarBtn = submitStarBtn;
		this.mContext = mContext;
		this.availableString = new ArrayList<String>(Arrays.asList(availableArray));
		this.mInterFace = mInterFace;
		this.xmlModel = xmlModel;
	}

	public PhoneNumberWatcher(EditText mEt, Button submitDtmfButton, Button submitStarBtn, Context mContext, WMBaseTemplateInterface mInterFace, TemplateXMLModel xmlModel, List<Button> buttonList, List<ArrayList<EditText>> editList){
		this.mEt = mEt;
		this.submitDtmfButton = submitDtmfButton;
		this.submitStarBtn = submitStarBtn;
		this.mContext = mContext;
		this.availableString = new ArrayList<String>(Arrays.asList(availableArray));
		this.mInterFace = mInterFace;
		this.xmlModel = xmlModel;
		this.editList = editList;
		this.buttonList = buttonList;
	}
	
	
	/**
	 * Returns the first button whose clear-DTMF flag equals isDTMF, whose submit target equals
	 * sendWhere and whose code equals clickValue, or null if none matches. buttonList must be in
	 * the same order as the model's buttons.
	 */
	public Button getClickBtn(String clickValue, boolean isDTMF, String sendWhere){
		Button mButton =null;
		
		for(int i =0; i < xmlModel.getButtonCount(); i ++){
			if(xmlModel.getButtonClearDTMF(i)==isDTMF){
				if(xmlModel.getButtonSubmit(i).equals(sendWhere)){
					if(xmlModel.getButtonCode(i).equals(clickValue)){
						mButton = buttonList.get(i);
						break;
					}
				}
			}
		}
		
		return mButton;
		
	}
	
	/**
	 * True only if the model has exactly one button, every EditText in each group i holds exactly
	 * that group's maximum length, and no group is a password group. For example, one group with
	 * maximum 4 holding "1234" gives true, and "123" gives false.
	 */
	public boolean getMaxLength(){
		if(xmlModel.getButtonCount() == 1){
			for(int i = 0; i < xmlModel.getEditTextCount(); i ++){
				ArrayList<EditText> mEtArr = editList.get(i);
				for(int j =0; j < mEtArr.size(); j++){
					CharSequence text = mEtArr.get(j).getText().toString();
					
					if(text.length() != xmlModel.getEditTextMaxLength(i)){
						return false;
					}
					WiseLog.d(TAG, "test i = " + i);
				}
				if(xmlModel.getEditTextPassword(i)){
					return false;
				}
				
			}
			return true;
		}
		
		return false;
		
	}
	
	/**
	 * Counts model buttons whose code equals the argument; the '#' handling uses this count to
	 * decide which button to click.
	 */
	public int getSharpButtonCount(String code){
		int count = 0;
		for(int i =0; i < xmlModel.getButtonCount(); i ++){
			if(xmlModel.getButtonCode(i).equals(code)){
				count ++;
			}
		}
		
		return count;
		
	}
	

	@Override
	public void afterTextChanged(Editable s) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		
		String valueStr = String.valueOf(s);
		WiseLog.d(TAG, "CharSequence : " + s);


		// 글자를 지울경우 true 검색영역
		if(before > 0){
			if(mEt.getText().length() > 0){
				Pattern mNumber = Pattern.compile("^[0-9]*$");
				Matcher mPatternNumber = mNumber.matcher(mEt.getText().toString());
				boolean b = mPatternNumber.find();
				if(!b){
					mEt.setText("");
				}
			}
			return;
		}

		String lastString = null;
		if (valueStr.length() > 0) {
			// Something was typed.
			lastString = s.toString().substring(s.length() - 1, s.length());
			WiseLog.d(TAG, "lastString is : " + lastString);
		}
		


		if(lastString != null){

			if (!availableString.contains(lastString)) {

				String emailText = valueStr.substring(0, valueStr.length() - 1);
				mEt.setText(emailText);
				mEt.setSelection(emailText.length());

				WiseLog.d(TAG, "availableString false");


			} else if (lastString.equals("#")) {

				if (submitDtmfButton != null) {
					
					String emailText = valueStr.substring(0, valueStr.length() - 1);

					mEt.setText(emailText);
					mEt.setSelection(emailText.length());

					// With the "checkunit" addon, isInputValidCk must also be false before the
					// keyboard is hidden.
					if(xmlModel.getAddons().toLowerCase().equals("checkunit")){
						if(!mInterFace.isInputCk() && !mInterFace.isInputMinCk() && !mInterFace.isInputValidCk()) {
							InputMethodManager imm = (InputMethodManager) mContext
									.getSystemService(Context.INPUT_METHOD_SERVICE);
							imm.hideSoftInputFromWindow(mEt.getWindowToken(), 0);
						}
					}else{
						if(!mInterFace.isInputCk() && !mInterFace.isInputMinCk()) {
							InputMethodManager imm = (InputMethodManager) mContext
									.getSystemService(Context.INPUT_METHOD_SERVICE);
							imm.hideSoftInputFromWindow(mEt.getWindowToken(), 0);
						}
					}

					// With one '#' button, submitDtmfButton is clicked. With several, an empty
					// field picks the button whose clear-DTMF flag is true, and a non-empty field
					// picks the one whose flag is false, both with target "server`dtmf". With
					// none, nothing is clicked.
					if(this.getSharpButtonCount("#") == 1){
						submitDtmfButton.performClick();
					}else if(this.getSharpButtonCount("#") > 1){
						
						if(mEt.getText().toString().isEmpty()){
							Button mBtn = getClickBtn("#", true, "server`dtmf");
							if(mBtn !=null){
								mBtn.performClick();
							}
						}else{
							Button mBtn = getClickBtn("#", false, "server`dtmf");
							if(mBtn !=null){
								mBtn.performClick();
							}
						}
						
					}
				} else {
					String emailText = valueStr.substring(0, valueStr.length() - 1);
					mEt.setText(emailText);
					mEt.setSelection(emailText.length());
				}

			} else if (lastString.equals("*")) {
				String emailText = valueStr.substring(0, valueStr.length() - 1);
				mEt.setText(emailText);
				mEt.setSelection(emailText.length());

				if (submitStarBtn != null) {
					// The star button's view id is used as an index into the model's button list,
					// so it must equal that button's position in the model.
					if(xmlModel.getButtonClearDTMF(submitStarBtn.getId())){
						InputMethodManager imm = (InputMethodManager) mContext
								.getSystemService(Context.INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(mEt.getWindowToken(), 0);
					}
					submitStarBtn.performClick();
				}
			} else if(valueStr.contains("#")){

				// Every '#' is removed and the cursor goes back to the insert position; for
				// example, "12#3" with start 2 becomes "123" with the cursor at 2.
				String emailText = valueStr.replace("#", "");
				mEt.setText(emailText);
				mEt.setSelection(start);

				if (submitDtmfButton != null) {
					if(!mInterFace.isInputCk() && !mInterFace.isInputMinCk()) {
						InputMethodManager imm = (InputMethodManager) mContext
								.getSystemService(Context.INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(mEt.getWindowToken(), 0);
					}
					submitDtmfButton.performClick();
				}

			} else if(valueStr.contains("*")){
				String emailText = valueStr.replace("*", "");
				mEt.setText(emailText);
				mEt.setSelection(start);

				// Unlike the trailing '*' case, this click happens only when the star button's
				// clear-DTMF flag is set.
				if (submitStarBtn != null) {
					if(xmlModel.getButtonClearDTMF(submitStarBtn.getId())){
						InputMethodManager imm = (InputMethodManager) mContext
								.getSystemService(Context.INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(mEt.getWindowToken(), 0);
						submitStarBtn.performClick();
					}
				}

			}else{

				WiseLog.d(TAG, "inputTextLength : " + mEt.getText().toString().length());
				WiseLog.d(TAG, "xmlModdelMaxLength : " + xmlModel.getEditTextMaxLength(mEt.getId()));

				// Tests only the character inserted at start; on a one-character string, matches()
				// with this pattern is true only for a digit.
				Pattern mNumber = Pattern.compile("^[0-9]*");
				Matcher mPatternNumber = mNumber.matcher(String.valueOf(valueStr.charAt(start)));
				boolean b = mPatternNumber.matches();

				if(!b){

					valueStr = valueStr.substring(0, start) + valueStr.substring(start+1);
					mEt.setText(valueStr); 
					mEt.setSelection(start);
					WiseLog.d(TAG,"onTextChanged() => 숫자 이외의 경우 입력문자 삭제");

				}else{
					// One character over the maximum: typing at the end trims the last character
					// and hides the keyboard, and typing mid-text drops the inserted character.
					// With maximum 4, "1234" plus "5" at the end gives "1234", and "12534" with
					// the 5 inserted at index 2 also gives "1234".
					if(mEt.getText().toString().length() == xmlModel.getEditTextMaxLength(mEt.getId()) + 1){

						if(start == mEt.getText().toString().length() -1){
							valueStr = valueStr.substring(0, mEt.getText().toString().length() -1); // [accept, accept, accept, accept, delete]
							mEt.setText(valueStr);
							mEt.setSelection(start);

							InputMethodManager imm = (InputMethodManager) mContext
									.getSystemService(Context.INPUT_METHOD_SERVICE);
							imm.hideSoftInputFromWindow(mEt.getWindowToken(), 0);

							WiseLog.d(TAG,"onTextChanged() => 입력된 값이 최대 길이인 경우");
						}else{ // ex) xmlModel.getEditTextMaxLength(mEt.getId()) = 4 일 경우, [accept, delete(input 4th), accept, accept]
							valueStr = valueStr.substring(0, start) + valueStr.substring(start+1);
							mEt.setText(valueStr);
							mEt.setSelection(start);
							WiseLog.d(TAG,"onTextChanged() => 중간지점 입력");
						}



					}else if(mEt.getText().toString().length() == xmlModel.getEditTextMaxLength(mEt.getId()) ){
						InputMethodManager imm = (InputMethodManager) mContext
								.getSystemService(Context.INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(mEt.getWindowToken(), 0);
						WiseLog.d(TAG,"onTextChanged() => 키보드 내림");
					}

				}

			}

		}else{
			WiseLog.d(TAG, "lastString is null");
		}

	}






}
