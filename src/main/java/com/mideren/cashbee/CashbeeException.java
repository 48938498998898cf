package com.mideren.cashbee;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An error of a Cashbee step: where it came from (Constant.ERROR_API, ERROR_TEL), its code and its
 * message. getJson gives the text that is handed to the listener.
 */
public class CashbeeException extends Exception {

	private final String type;
	private final String code;

	public CashbeeException(String type, String code, String message) {
		super(message);
		this.type = type;
		this.code = code;
	}

	public String getJson() {
		JSONObject json = new JSONObject();
		try {
			json.put("type", type);
			json.put("code", code);
			json.put("msg", getMessage());
		} catch (JSONException e) {
			return "";
		}
		return json.toString();
	}
}
