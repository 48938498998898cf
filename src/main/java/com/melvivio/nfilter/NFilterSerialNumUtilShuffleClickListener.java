/*
 * Builds a new random key layout through util.applyKeyLayout, which also clears any digits already
 * entered and notifies the listeners.
 */
package com.melvivio.nfilter;

import android.view.View;

final class NFilterSerialNumUtilShuffleClickListener implements View.OnClickListener 
{
	private NFilterSerialNumUtil util;
	
	NFilterSerialNumUtilShuffleClickListener(NFilterSerialNumUtil util) 
	{
		this.util = util;
	}

	@Override
	public final void onClick(View v) 
	{
		util.applyKeyLayout(util.makePermutation());
	}
}
