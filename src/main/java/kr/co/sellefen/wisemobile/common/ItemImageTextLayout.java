package kr.co.sellefen.wisemobile.common;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import kr.co.sellefen.wiseportal.library.common.DisplayUtil;

/**
 * List item row with an icon followed by a text
 */
public class ItemImageTextLayout extends LinearLayout {

	/**
	 * The three ids let callers find the row, icon and text with findViewById; ITEM and TEXT have
	 * the same values as in ItemTextLayout, so lookups work on either row type.
	 */
	public static final int ITEM =0;
	public static final int ICON = 1;
	public static final int TEXT = 2;
		
		public ItemImageTextLayout(Context context) {

			super(context);
			init(context);
			
			
		}
		
		private void init(Context context){
			this.setOrientation(LinearLayout.HORIZONTAL);

			int LayoutH = DisplayUtil.dipToPx(context, 60);
			
			// AbsListView.LayoutParams is used because the row sits directly in a list view. The
			// row asks for 60dp, the same height its children ask for.
			this.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT,LayoutH));

			this.setId(ITEM);
			this.setGravity(Gravity.CENTER_VERTICAL);
			
			// Creating imageView
			int ImageW = DisplayUtil.dipToPx(context, 67);
			int ImageH = DisplayUtil.dipToPx(context, 60);

			int iLeftM = DisplayUtil.dipToPx(context, 13);
					
			// MarginLayoutParams copies the width and height, and the next line adds the 13dp left
			// gap before the icon.
			MarginLayoutParams iParam =new MarginLayoutParams(new LayoutParams(ImageW, ImageH));
			iParam.setMargins(iLeftM, 0, 0, 0);
			
			ImageView tview = new ImageView(context);
			// Wrapping iParam in LinearLayout.LayoutParams keeps both the size and the left
			// margin.
			tview.setLayoutParams(new LayoutParams(iParam));
			tview.setId(ICON);
			this.addView(tview);
			
			// Creating TextView on the right
			int TextW = DisplayUtil.dipToPx(context, 193);
			int TextH = DisplayUtil.dipToPx(context, 60);

			int tLeftM = DisplayUtil.dipToPx(context, 13);
			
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
