/*
 * Base for push messages. It stores an id, message text and a time string, and decodes a
 * fixed-position data string into an action type, a first-level category, a payment type, template
 * and user ids, an attribute and free content. The two enums map two-character codes from that
 * string to constants, each carrying an int value, the code and a label that toString returns.
 * Subclasses decide only whether a read acknowledgement is sent and what Bundle it carries.
 */
package com.solnoren.starpushlib.model;

import android.os.Bundle;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

public abstract class KBPushMessage implements Serializable {
	
	/**
	 * value runs 0 to 6 in declaration order while code skips "05", so value and code cannot be
	 * used in place of each other.
	 */
	public enum PUSH_1DEPTH_CODE{
		PUSH_1DEPTH_NULL              (-1, "NULL", "NULL"),
		PUSH_1DEPTH_NOTI              ( 0, "01", "알리미"),	
		PUSH_1DEPTH_BUSY_SHOP         ( 1, "02", "혼잡점포알리미"),	
		PUSH_1DEPTH_DECREE_NOTI       ( 2, "03", "법령통지알림"),
		PUSH_1DEPTH_WISE_NET_NOTI     ( 3, "04", "WiseNet알리미"),
		PUSH_1DEPTH_LOAN_MANAGEMENT_NOTI(4, "06", "여신관리알리미"),
		PUSH_1DEPTH_ITSM_NOTI(5,           "07", "ITSM알리미"),
		PUSH_1DEPTH_WORK_NOTI(6,              "08", "업무알리미");
		
		private int value;
		private String code;
		private String log;
		
		PUSH_1DEPTH_CODE(int value, String code, String log){
			this.value = value;
			this.code = code;
			this.log = log;
		}
		
		/**
		 * Compares code against each constant's code in turn. A null code, or an unknown one such
		 * as "05", leaves PUSH_1DEPTH_NULL.
		 */
		public static PUSH_1DEPTH_CODE builder(String code){
			PUSH_1DEPTH_CODE ret = PUSH_1DEPTH_CODE.PUSH_1DEPTH_NULL;
			if(     PUSH_1DEPTH_CODE.PUSH_1DEPTH_NOTI.getCode().equals(code)){
				// 알리미
				ret = PUSH_1DEPTH_CODE.PUSH_1DEPTH_NOTI;
			}else if(PUSH_1DEPTH_CODE.PUSH_1DEPTH_BUSY_SHOP.getCode().equals(code)){
				// 혼잡점포알리미
				ret = PUSH_1DEPTH_CODE.PUSH_1DEPTH_BUSY_SHOP;
			}else if(PUSH_1DEPTH_CODE.PUSH_1DEPTH_DECREE_NOTI.getCode().equals(code)){
				// 법령통지알림
				ret = PUSH_1DEPTH_CODE.PUSH_1DEPTH_DECREE_NOTI;
			}else if(PUSH_1DEPTH_CODE.PUSH_1DEPTH_WISE_NET_NOTI.getCode().equals(code)){
				// WiseNet 알림
				ret = PUSH_1DEPTH_CODE.PUSH_1DEPTH_WISE_NET_NOTI;
			}
			else if(PUSH_1DEPTH_CODE.PUSH_1DEPTH_LOAN_MANAGEMENT_NOTI.getCode().equals(code)){
				// 여신관리알림
				ret = PUSH_1DEPTH_CODE.PUSH_1DEPTH_LOAN_MANAGEMENT_NOTI;
			}
			else if(PUSH_1DEPTH_CODE.PUSH_1DEPTH_ITSM_NOTI.getCode().equals(code)){
				// ITSM 알림
				ret = PUSH_1DEPTH_CODE.PUSH_1DEPTH_ITSM_NOTI;
			}
			else if(PUSH_1DEPTH_CODE.PUSH_1DEPTH_WORK_NOTI.getCode().equals(code)){
				// 업무알림
				ret = PUSH_1DEPTH_CODE.PUSH_1DEPTH_WORK_NOTI;
			}
			return ret;
		}
		
		public String getCode() {
			return code;
		}

		public String getLog() {
			return log;
		}

		public int getValue() {
			return value;
		}
		
		@Override
		public String toString() {
			return this.getLog();
		}
	};

	public enum PUSH_ACTION_TYPE{
		PUSH_ACTION_NULL    (-1, "NULL", "NULL"),
		PUSH_ACTION_NONE    ( 0, "00", "상세 액션 없음"),
		PUSH_ACTION_WEBVIEW ( 1, "01", "웹뷰(템플릿)"),
		PUSH_ACTION_APPSTART( 2, "02", "앱구동"),
		PUSH_ACTION_WEBURL  ( 3, "03", "웹뷰(URL)"),
		PUSH_ACTION_BROWSER ( 4, "04", "외부브라우저(URL)");
		
		private int value;
		private String code;
		private String log;
		
		PUSH_ACTION_TYPE(int value, String code, String log){
			this.value = value;
			this.code = code;
			this.log = log;
		}
		
		/**
		 * Unlike the category builder, a null or unknown code reaches the final else and yields
		 * PUSH_ACTION_NONE, so this never returns PUSH_ACTION_NULL.
		 */
		public static PUSH_ACTION_TYPE builder(String code){
			PUSH_ACTION_TYPE ret = PUSH_ACTION_TYPE.PUSH_ACTION_NULL;
			if(    PUSH_ACTION_TYPE.PUSH_ACTION_NONE.getCode().equals(code)){
				ret = PUSH_ACTION_TYPE.PUSH_ACTION_NONE;
			}else if(PUSH_ACTION_TYPE.PUSH_ACTION_WEBVIEW.getCode().equals(code)){
				ret = PUSH_ACTION_TYPE.PUSH_ACTION_WEBVIEW;
			}else if(PUSH_ACTION_TYPE.PUSH_ACTION_APPSTART.getCode().equals(code)){
				ret = PUSH_ACTION_TYPE.PUSH_ACTION_APPSTART;
			}else if(PUSH_ACTION_TYPE.PUSH_ACTION_WEBURL.getCode().equals(code)){
				ret = PUSH_ACTION_TYPE.PUSH_ACTION_WEBURL;
			}else if(PUSH_ACTION_TYPE.PUSH_ACTION_BROWSER.getCode().equals(code)){
				ret = PUSH_ACTION_TYPE.PUSH_ACTION_BROWSER;
			}else{
				ret = PUSH_ACTION_TYPE.PUSH_ACTION_NONE;
			}
			return ret;
		}
		
		public String getCode() {
			return code;
		}

		public String getLog() {
			return log;
		}

		public int getValue() {
			return value;
		}
		
		@Override
		public String toString() {
			return this.getLog();
		}
	};
	
	private String mID;
	private String mUserID;
	private String mTemplateID;
	private String mMessage;
	private String mContent;
	private String mAttribute;
	private String mDate;
	/**
	 * The action type and category stay at their NULL defaults only when no data string is parsed.
	 */
	private PUSH_ACTION_TYPE mActionType = PUSH_ACTION_TYPE.PUSH_ACTION_NULL;
	private PUSH_1DEPTH_CODE mCategory1DepthCode = PUSH_1DEPTH_CODE.PUSH_1DEPTH_NULL;
	/**
	 * Starts empty rather than null, and parsing assigns a substring, so getmPaymentType never
	 * returns null.
	 */
	private String mPaymentType = "";
	
	public KBPushMessage(String id, String aMessage, String aData) 
	{
		this.mID = id;
		// Stamps the current local time as hours and minutes only, for example 14:05, with no day.
		String d = new SimpleDateFormat("HH:mm").format(new Date());
		init(aMessage, aData, d);
	}
	
	public KBPushMessage(String id, String aMessage, String aData, String date) 
	{
		this.mID = id;
		init(aMessage, aData, date);
	}
	
	/**
	 * Each subclass answers whether a read acknowledgement should be sent for this message and
	 * supplies its payload Bundle, which may be null.
	 */
	public abstract boolean IsSendReadAck();
	public abstract Bundle GetReadAckData();
	
	
	private void init(String aMessage, String aData, String date)
	{
		mMessage = aMessage;
		mDate = date;
		
		// A null or empty data string skips parsing, leaving the field defaults and null ids,
		// attribute and content.
		if (aData != null && !aData.isEmpty()) {
			parseData(aData);
		}
	}
	
	private boolean parseData(String aData)
	{
		// The first four characters are a decimal count. A non-numeric prefix makes
		// Integer.valueOf throw NumberFormatException out of the constructor.
		int lengh = Integer.valueOf(aData.substring(0, 4));
		if(lengh < 6){
			return false;
		}
		
		// OS is the end index of the attribute, because the count covers the characters after the
		// four-digit prefix. For a prefix of 0030 the count is 30 and OS is 34.
		int OS = lengh + 4;
		// The action code sits at indices 4 and 5 and the category code at 6 and 7; indices 8 and
		// 9 are not read.
		mActionType = PUSH_ACTION_TYPE.builder(aData.substring(4, 6));
		mCategory1DepthCode = PUSH_1DEPTH_CODE.builder(aData.substring(6, 8));
		
		/// 속성값 추가
		mPaymentType = aData.substring(10, 11);
		// The payment type is the character at index 10, the template id is indices 11 to 17 (7
		// characters) and the user id is 18 to 27 (10 characters). The string therefore needs at
		// least 28 characters, or substring throws.
		mTemplateID = aData.substring(11, 18);
		mUserID  = aData.substring(18, 28);
		
		// An unknown category stops parsing here. The action, payment, template and user fields
		// were already assigned, so they keep their parsed values.
		if(mCategory1DepthCode == PUSH_1DEPTH_CODE.PUSH_1DEPTH_NULL) return false;
		// With OS 34 and a 40-character string, the attribute is indices 28 to 33 and the content
		// is the last 6 characters. A string shorter than OS leaves both null.
		if(OS <= aData.length()) {
			mAttribute = aData.substring(28, OS);
			mContent = aData.substring(OS);
		} else
			return false;
		return true;
	}
	
	public PUSH_ACTION_TYPE getActionType() {
		return mActionType;
	}
	public String getAttribute() {
		return mAttribute;
	}
	public PUSH_1DEPTH_CODE getCategory1DepthCode() {
		return mCategory1DepthCode;
	}
	public String getContent() {
		return mContent;
	}
	public String getDate() {
		return mDate;
	}
	public String getID() {
		return mID;
	}
	public String getMessage() {
		return mMessage;
	}
	public String getTemplateID() {
		return mTemplateID;
	}
	public String getUserID() {
		return mUserID;
	}
	public String getmPaymentType() {
		return mPaymentType;
	}
}
