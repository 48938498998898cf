/*
 * Builds a full-width list row, 60dp tall, in code: a horizontal LinearLayout holding one
 * monospace TextView that is centred vertically. The constructor runs init once, so every instance
 * gets the same child and the same ids.
 */
package kr.co.sellefen.wisemobile.common;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import kr.co.sellefen.wiseportal.library.common.DisplayUtil;

/**
 * Creates text listview for forms which does not have icons
 *
 */
public class ItemTextLayout extends LinearLayout {

	public static final int ITEM =0;
	/**
	 * Same value as the text id in the icon-plus-text row, so code that looks the text up by this
	 * id works on either row type.
	 */
	public static final int TEXT = 2;

		public ItemTextLayout(Context context) {
			super(context);
			init(context);

		}

		private void init(Context context){
				this.setOrientation(LinearLayout.HORIZONTAL);
			
			int LayoutH = DisplayUtil.dipToPx(context, 60);
			
			this.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT,LayoutH));
			this.setGravity(Gravity.CENTER_VERTICAL);

			this.setId(ITEM);
			
			// Creating TextView
			int TextW = DisplayUtil.dipToPx(context, 293);
			int TextH = DisplayUtil.dipToPx(context, 60);

			int tLeftM = DisplayUtil.dipToPx(context, 13);
			
			// The LinearLayout.LayoutParams copy constructor keeps the 13dp left margin along with
			// the 293dp by 60dp size.
			MarginLayoutParams tParam =new MarginLayoutParams(new LayoutParams(TextW, TextH));
			tParam.setMargins(tLeftM, 0, 0, 0);
			
			TextView text = new TextView(context);
			text.setLayoutParams(new LayoutParams(tParam));
			text.setGravity(Gravity.CENTER_VERTICAL);
			text.setId(TEXT);
			text.setTypeface(Typeface.MONOSPACE);
			this.addView(text);
		}
		
		
		
}
