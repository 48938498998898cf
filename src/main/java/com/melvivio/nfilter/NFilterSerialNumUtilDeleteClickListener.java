/*
 * Removes the last entered digit through util.remove, which also notifies the listeners.
 */
package com.melvivio.nfilter;

import android.view.View;

final class NFilterSerialNumUtilDeleteClickListener implements View.OnClickListener 
{
	private NFilterSerialNumUtil util;

	NFilterSerialNumUtilDeleteClickListener(NFilterSerialNumUtil util) {
            this.util = util;
    }

	@Override
	public void onClick(View v) 
	{
		util.remove();
	}
}
