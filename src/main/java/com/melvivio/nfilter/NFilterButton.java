package com.melvivio.nfilter;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class NFilterButton extends ImageButton {
	public NFilterButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
