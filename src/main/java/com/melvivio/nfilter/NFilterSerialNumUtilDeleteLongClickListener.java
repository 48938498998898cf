/*
 * A long press clears pending message 0 on util.mHandler and posts a new one. Returning true
 * consumes the long press, so no click follows.
 */
package com.melvivio.nfilter;

import android.view.View;

final class NFilterSerialNumUtilDeleteLongClickListener implements View.OnLongClickListener {
	private NFilterSerialNumUtil util;
		NFilterSerialNumUtilDeleteLongClickListener(NFilterSerialNumUtil util) {
		this.util = util;
	}

	@Override
	public final boolean onLongClick(View v) {
		util.mHandler.removeMessages(0);
		util.mHandler.sendEmptyMessage(0);
		return true;
	}
}
