package com.mideren.cashbee.callback;

/**
 * Receives each Cashbee step result: the step (4000 connect, 4100 status, 4200 delete, 4300 issue,
 * 4400 perso, 4500 enable), the result code and a message or error JSON.
 */
public interface CashBeeListener {

	void onResult(int step, int code, String message);
}
