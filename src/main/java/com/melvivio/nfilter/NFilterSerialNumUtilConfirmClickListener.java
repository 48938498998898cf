/*
 * Sends the confirm action code to util.notifyListeners; the toolbar cancel button sends the same
 * code.
 */
package com.melvivio.nfilter;

import android.view.View;

final class NFilterSerialNumUtilConfirmClickListener implements View.OnClickListener 
{
	private NFilterSerialNumUtil util;
	
	NFilterSerialNumUtilConfirmClickListener(NFilterSerialNumUtil util) 
	{
		this.util = util;
	}

	@Override
	public final void onClick(View v) 
	{
		util.notifyListeners(-5743565934200411539L);
	}
}
