package com.mideren.cashbee;

/**
 * Entry types of the Cashbee library.
 */
public class CashbeeLib {

	/** The telecom whose USIM carries the Cashbee applet. */
	public enum Spark {
		LGUPLUS
	}
}
