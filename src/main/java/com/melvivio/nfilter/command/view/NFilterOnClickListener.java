package com.melvivio.nfilter.command.view;

public interface NFilterOnClickListener {
	void onNFilterClick(NFilterTO result);
}
