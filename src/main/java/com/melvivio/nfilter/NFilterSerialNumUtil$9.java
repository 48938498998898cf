package com.melvivio.nfilter;

import android.view.View;

final class NFilterSerialNumUtil$9 implements View.OnClickListener 
{
	private NFilterSerialNumUtil util;

	NFilterSerialNumUtil$9(NFilterSerialNumUtil util) {
            this.util = util;
    }

	@Override
	public void onClick(View v) 
	{
		// Removes only the most recently entered digit.
		util.remove();
	}
}
