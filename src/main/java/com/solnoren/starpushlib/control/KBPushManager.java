/*
 * Keeps one process-wide KBPushManager that registers itself with the default EventBus when
 * created, so posted KBPushMessage events are delivered to onEvent. getInstance creates the
 * instance on its first call and stores the latest caller's Context on each call.
 */
package com.solnoren.starpushlib.control;

import android.content.Context;

import com.solnoren.starpushlib.model.KBPushMessage;

import de.greenrobot.event.EventBus;

public class KBPushManager {
	private static KBPushManager _thiz;
	protected EventBus mEventBus;
	protected Context mContext;

	protected KBPushManager(Context context) {
		mEventBus = EventBus.getDefault();
		mContext = context;
		mEventBus.register(this);
	}

	public static KBPushManager getInstance(Context context) {
		if(_thiz == null) {
			_thiz = new KBPushManager(context);
		}
		_thiz.mContext = context;
		return _thiz;
	}

	@Override
	protected void finalize() throws Throwable {
		_thiz = null;
		mEventBus.unregister(this);
		super.finalize();
	}

	public void onEvent(KBPushMessage msg){

	}
}
