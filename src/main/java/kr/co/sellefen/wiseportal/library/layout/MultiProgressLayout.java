package kr.co.sellefen.wiseportal.library.layout;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Body of the multi-file upload dialog: by id, 0 the file-count bar, 1 the total count, 2 the
 * current count, 3 the bar of the file being sent, 5 its percentage.
 */
public class MultiProgressLayout extends LinearLayout {

	public MultiProgressLayout(Context context) {
		super(context);
		setOrientation(VERTICAL);
		int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
		setPadding(pad, pad, pad, pad);

		TextView total = new TextView(context);
		total.setId(1);
		TextView now = new TextView(context);
		now.setId(2);
		ProgressBar count = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
		count.setId(0);
		ProgressBar send = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
		send.setId(3);
		TextView percent = new TextView(context);
		percent.setId(5);

		LinearLayout counts = new LinearLayout(context);
		counts.setOrientation(HORIZONTAL);
		counts.addView(now);
		counts.addView(total);
		addView(counts);
		addView(count, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		addView(send, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		addView(percent);
	}
}
