package com.melvivio.nfilter.command.view;

/**
 * One keypad event handed to NFilterOnClickListener: which keypad and field it came from, the focus
 * (0 for a key press, otherwise the previous / next / done / close button), and after a key press
 * the input as encrypted data (server key), AES data, client (NSafer) data, plain data when the
 * caller allowed it, its length and a dummy string of the same length for display.
 */
public class NFilterTO {

	private byte[] fieldName;
	private long keyPadType;
	private long focus;
	private String encData;
	private String aesEncData;
	private String clientEncData;
	private String plainData;
	private String plainNormalData;
	private String dummyData;
	private int plainLength;
	private boolean deleting;

	public byte[] getFieldName() {
		return fieldName;
	}

	public void setFieldName(byte[] fieldName) {
		this.fieldName = fieldName;
	}

	public long getKeyPadType() {
		return keyPadType;
	}

	public void setKeyPadType(long keyPadType) {
		this.keyPadType = keyPadType;
	}

	public long getFocus() {
		return focus;
	}

	public void setFocus(long focus) {
		this.focus = focus;
	}

	public String getEncData() {
		return encData;
	}

	public void setEncData(String encData) {
		this.encData = encData;
	}

	public String getAESEncData() {
		return aesEncData;
	}

	public void setAESEncData(String aesEncData) {
		this.aesEncData = aesEncData;
	}

	public String getClientEncData() {
		return clientEncData;
	}

	public void setClientEncData(String clientEncData) {
		this.clientEncData = clientEncData;
	}

	public String getPlainData() {
		return plainData;
	}

	public void setPlainData(String plainData) {
		this.plainData = plainData;
	}

	public String getPlainNormalData() {
		return plainNormalData;
	}

	public void setPlainNormalData(String plainNormalData) {
		this.plainNormalData = plainNormalData;
	}

	public String getDummyData() {
		return dummyData;
	}

	public void setDummyData(String dummyData) {
		this.dummyData = dummyData;
	}

	public int getPlainLength() {
		return plainLength;
	}

	public void setPlainLength(int plainLength) {
		this.plainLength = plainLength;
	}

	public boolean isDeleting() {
		return deleting;
	}

	public void setDeleting(boolean deleting) {
		this.deleting = deleting;
	}
}
