/*
 * A KBPushMessage variant that answers true to IsSendReadAck but supplies no read-ack Bundle. Its
 * public reply, time, legacy address and read fields are not set by the constructors.
 */
package com.solnoren.starpushlib.model;

import android.os.Bundle;

public class FLKPushMessage extends KBPushMessage {


	public int mReplyType;
	public String mSubTime;
	public String mLegacyIp;
	public int    mLegacyPort;
	public boolean mIsRead;

	public FLKPushMessage(String id, String aMessage, String aData) {
		super(id, aMessage, aData);
	}

	public FLKPushMessage(String id, String aMessage, String aData, String date) {
		super(id, aMessage, aData, date);
	}

	@Override
	public boolean IsSendReadAck() {
		return true;
	}

	@Override
	public Bundle GetReadAckData() {
		return null;
	}
}
