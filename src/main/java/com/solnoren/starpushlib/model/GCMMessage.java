/*
 * A KBPushMessage variant that declines read acknowledgements: IsSendReadAck returns false and
 * GetReadAckData returns null. Construction is left entirely to the base class.
 */
package com.solnoren.starpushlib.model;

import android.os.Bundle;

public class GCMMessage extends KBPushMessage {

	public GCMMessage(String id, String aMessage, String aData) {
		super(id, aMessage, aData);
	}

	public GCMMessage(String id, String aMessage, String aData, String date) {
		super(id, aMessage, aData, date);
	}

	@Override
	public boolean IsSendReadAck() {
		return false;
	}
	@Override
	public Bundle GetReadAckData() {
		return null;
	}
}
