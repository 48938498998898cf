/*
 * Releasing the delete button removes pending message 0 from util.mHandler. Returning false lets
 * the click and long-press handlers still run.
 */
package com.melvivio.nfilter;

import android.view.MotionEvent;
import android.view.View;

final class NFilterSerialNumUtilDeleteTouchListener implements View.OnTouchListener 
{
	private NFilterSerialNumUtil util;
	
	NFilterSerialNumUtilDeleteTouchListener(NFilterSerialNumUtil util) 
	{
		this.util = util;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) 
	{
		if (event.getAction() == MotionEvent.ACTION_UP) 
		{
			util.mHandler.removeMessages(0);
		}
		return false;
	}
}
