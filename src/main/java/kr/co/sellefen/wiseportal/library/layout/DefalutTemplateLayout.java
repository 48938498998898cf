package kr.co.sellefen.wiseportal.library.layout;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import kr.co.sellefen.wiseportal.library.common.DisplayUtil;

/**
 * The frame of every template screen. Its parts are found by fixed ids: 0 the top bar, 1 the
 * centre (inside a scroll view), 3 the banner strip at the bottom, 4 the shortcut panel (from
 * the app's layout "wm_shortcut", hidden until opened). The banner and shortcut parts come
 * first among the children, so a look-up by id 3 or 4 never lands on a template's own numbered
 * button in the centre.
 */
public class DefalutTemplateLayout extends RelativeLayout {

	public static final int ID_TOP = 0;
	public static final int ID_CENTER = 1;
	private static final int ID_SCROLL = 2;
	public static final int ID_BANNER = 3;
	public static final int ID_SHORTCUT = 4;

	public DefalutTemplateLayout(Context context) {
		super(context);
		setBackgroundColor(Color.WHITE);

		LinearLayout shortcut = new LinearLayout(context);
		shortcut.setId(ID_SHORTCUT);
		shortcut.setOrientation(LinearLayout.VERTICAL);
		shortcut.setBackgroundColor(Color.WHITE);
		int layoutId = context.getResources().getIdentifier("wm_shortcut", "layout", context.getPackageName());
		if (layoutId != 0) {
			LayoutInflater.from(context).inflate(layoutId, shortcut, true);
		}
		shortcut.setVisibility(View.GONE);

		LinearLayout banner = new LinearLayout(context);
		banner.setId(ID_BANNER);
		banner.setOrientation(LinearLayout.VERTICAL);
		int bannerId = context.getResources().getIdentifier("banner", "layout", context.getPackageName());
		if (bannerId != 0) {
			LayoutInflater.from(context).inflate(bannerId, banner, true);
		}
		RelativeLayout.LayoutParams bannerParams = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, DisplayUtil.dipToPixel(context, 50));
		bannerParams.addRule(ALIGN_PARENT_BOTTOM);
		banner.setLayoutParams(bannerParams);

		LinearLayout top = new LinearLayout(context);
		top.setId(ID_TOP);
		top.setOrientation(LinearLayout.HORIZONTAL);

		ScrollView scroll = new ScrollView(context);
		scroll.setId(ID_SCROLL);

		LinearLayout center = new LinearLayout(context);
		center.setId(ID_CENTER);
		center.setOrientation(LinearLayout.VERTICAL);
		scroll.addView(center, new ScrollView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		addView(shortcut, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		addView(banner);
		// The top bar's id is 0, which RelativeLayout can't anchor to: the bar and the scroll view
		// are stacked in a column above the banner, and the shortcut panel is lifted over them.
		LinearLayout body = new LinearLayout(context);
		body.setOrientation(LinearLayout.VERTICAL);
		body.addView(top, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		body.addView(scroll, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
		RelativeLayout.LayoutParams bodyParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		bodyParams.addRule(ABOVE, ID_BANNER);
		addView(body, bodyParams);
		shortcut.setTranslationZ(1f);
	}
}
