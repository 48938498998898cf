package com.mideren.cashbee.processor;

import android.content.Context;

import com.lguplus.se.SmartMXUICC;
import com.mideren.cashbee.CashbeeException;
import com.mideren.cashbee.support.Constant;

import java.nio.charset.StandardCharsets;

/**
 * Talks to the Cashbee applet on the USIM through a logical channel of the SmartMX UICC: whether the
 * applet is provisioned, the card number, and the perso (OTA) request.
 */
public class CashbeeTransactor {

	private static final byte[] CASHBEE_AID = hexToBytes("D4100000140001");

	private final Context context;
	private final SmartMXUICC uicc;
	private final String appKey;
	private String cardNum;

	public CashbeeTransactor(Context context, SmartMXUICC uicc, String appKey) {
		this.context = context;
		this.uicc = uicc;
		this.appKey = appKey;
	}

	/**
	 * 1 when the applet answers its selection, -1 when it is not on the card.
	 */
	public int isProvision() throws CashbeeException {
		int channel = open();
		if (channel < 0) {
			return -1;
		}
		uicc.closeChannel(channel);
		return 1;
	}

	/**
	 * Reads the card number from the applet; false when it cannot be read.
	 */
	public boolean getCardNum() throws CashbeeException {
		int channel = open();
		if (channel < 0) {
			return false;
		}
		try {
			byte[] res = uicc.transmit(channel, new byte[] {(byte) 0x80, (byte) 0xCA, 0x00, 0x01, 0x00});
			if (!isSuccess(res) || res.length <= 2) {
				return false;
			}
			cardNum = bytesToHex(res, res.length - 2);
			return true;
		} finally {
			uicc.closeChannel(channel);
		}
	}

	/** The card number last read by getCardNum, or null. */
	public String getCardNumber() {
		return cardNum;
	}

	/**
	 * Sends the perso request for this USIM (its UICC id) and type to the applet. 1 on success.
	 */
	public int requestOTA(String uiccId, String type) throws CashbeeException {
		if (uiccId == null || uiccId.length() == 0) {
			throw new CashbeeException(Constant.ERROR_API, Constant.ERROR_CE_10071, Constant.ERROR_CE_10071_MSG);
		}
		int channel = open();
		if (channel < 0) {
			return -1;
		}
		try {
			byte[] data = (uiccId + type + appKey).getBytes(StandardCharsets.US_ASCII);
			byte[] apdu = new byte[5 + data.length];
			apdu[0] = (byte) 0x80;
			apdu[1] = (byte) 0xE2;
			apdu[4] = (byte) data.length;
			System.arraycopy(data, 0, apdu, 5, data.length);
			return isSuccess(uicc.transmit(channel, apdu)) ? 1 : -1;
		} finally {
			uicc.closeChannel(channel);
		}
	}

	private int open() throws CashbeeException {
		if (uicc == null) {
			throw new CashbeeException(Constant.ERROR_TEL, Constant.ERROR_TEL_10001, Constant.ERROR_CE_10085_MSG);
		}
		return uicc.openChannel(CASHBEE_AID);
	}

	private static boolean isSuccess(byte[] res) {
		return res != null && res.length >= 2 && res[res.length - 2] == (byte) 0x90 && res[res.length - 1] == 0x00;
	}

	private static byte[] hexToBytes(String hex) {
		byte[] out = new byte[hex.length() / 2];
		for (int i = 0; i < out.length; i++) {
			out[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
		}
		return out;
	}

	private static String bytesToHex(byte[] data, int length) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < length; i++) {
			sb.append(String.format("%02X", data[i]));
		}
		return sb.toString();
	}
}
