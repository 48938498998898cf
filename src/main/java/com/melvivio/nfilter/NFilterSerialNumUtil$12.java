package com.melvivio.nfilter;

import android.view.View;

final class NFilterSerialNumUtil$12 implements View.OnClickListener 
{
	private NFilterSerialNumUtil util;
	
	NFilterSerialNumUtil$12(NFilterSerialNumUtil util) 
	{
		this.util = util;
	}

	@Override
	public final void onClick(View v) 
	{
		// A new layout also discards every digit entered so far.
		util.applyKeyLayout(util.makePermutation());
	}
}
