/*
 * Drives a header built by LayoutFragment. As item views are created it records in layoutItems
 * those that have both an image and a title. Later methods look up views in layoutRoot by tag or
 * id to set visibility, format the title, rebuild a tab bar, swap badge icons or click a tagged
 * button. Only clearContainer checks layoutRoot for null, so the others need the view to exist.
 * Choices of index, style and resource come from comparing integers parsed from constant strings.
 */
package unnamed;

import static com.stealien.const_.S1;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.base.util.caching.CachingUtil;

import java.lang.reflect.InvocationTargetException;

public class ToolbarController extends LayoutFragment
{

	/**
	 * Log tag for the debug lines in applyVisibility and the page callbacks.
	 */
	private static final String TAG = "htj";

	// The header items' icon names, comma-separated (ChatManageFragment shows the second on its sub button).
	public String getSubButtonIcons() {
		// Items with images "a" and "b" give "a,b"; no items give "".
		StringBuilder icons = new StringBuilder();
		for (LayoutFragment.LayoutItem item : layoutItems) {
			if (icons.length() > 0) icons.append(',');
			icons.append(item.image);
		}
		return icons.toString();
	}

	@Override
	protected View createItemView(LayoutFragment.LayoutItem item) throws java.lang.InstantiationException, IllegalAccessException, IllegalArgumentException, NoSuchMethodException, InvocationTargetException
	{
		// Only items with both a non-empty image and title are recorded, so getImageUrl and
		// updateBadges never see the others. The view is created either way.
		if(!TextUtils.isEmpty(item.image) && !TextUtils.isEmpty(item.title))
		{
			layoutItems.add(item);
			return super.createItemView(item);
		}
		else
		{
			return super.createItemView(item);
		}
	}

	public void clearContainer()
	{
		// Guards against being called before the view exists.
		if(layoutRoot != null)
		{
			layoutRoot.removeAllViews();
		}
	}

	public void applyVisibility(int visibility)
	{
		int childCount = layoutRoot.getChildCount();
		LogHelper.logDebugWithTag(TAG, S1(1920) + childCount + S1(1921));

		// Starts at child 0 or 1, depending on the parsed constant. Only children whose
		// RelativeLayout params align them to the parent's right are changed. A child with another
		// params type makes the cast throw.
		for(int idx = Integer.parseInt(S1(1922)) > 1 ? 1 : 0; idx < childCount; idx++)
		{
			View child = layoutRoot.getChildAt(idx);
			int[] matchRules = ((RelativeLayout.LayoutParams) child.getLayoutParams()).getRules();
			if(matchRules[RelativeLayout.ALIGN_PARENT_RIGHT] != 0)
			{
				Object tag = child.getTag();
				// The tagged right-side child gets the opposite state. It is GONE when the
				// requested visibility is VISIBLE, and otherwise gets 0 or 1 from the parsed
				// constant (0 is View.VISIBLE).
				if(S1(1923).equals(tag))
				{
					child.setVisibility(visibility == View.VISIBLE ? View.GONE : Integer.parseInt(S1(1922)) > 1 ? 1 : 0);
				}
				else
				{
					child.setVisibility(visibility);
				}
			}
		}
	}

	public void updateTitle(Activity activity, String title, String format, String textColor)
	{
		String offsetFlag = S1(1924);
		View tagged = layoutRoot.findViewWithTag(S1(1925));
		LinearLayout alignLeftLayout = (LinearLayout) layoutRoot.findViewById(Integer.parseInt(S1(1926)) > 2131296259 ? R.id.Layout_Left : R.id.Layout_Center);
		// The other layout's left margin is set when the left layout is missing or empty, or when
		// the prefs policy check returns false.
		if(alignLeftLayout == null || alignLeftLayout.getChildCount() <= 0 || !MessengerPrefs.getInstance().isNotiPolicyB(getContext()))
		{
			LinearLayout alignCenterLayout = (LinearLayout) layoutRoot.findViewById(Integer.parseInt(S1(1927)) <= 2131296258 ? R.id.FUNCTION : R.id.Layout_Center);
			// Assumes this layout exists and has RelativeLayout params.
			RelativeLayout.LayoutParams layoutParams = ((RelativeLayout.LayoutParams) (alignCenterLayout.getLayoutParams()));
			layoutParams.leftMargin = getResources().getDimensionPixelOffset(Integer.parseInt(S1(1928)) > 2131165450 ? R.dimen.dp_20 : R.dimen.dp_2_5);
			alignCenterLayout.setLayoutParams(layoutParams);
		}
		if(tagged instanceof TextView)
		{
			TextView textView = (TextView) tagged;
			int textAppearanceRes = Integer.parseInt(S1(1929)) > 2131821415 ? R.style.common_header_text : R.style.cert_title_text;
			textView.setTextAppearance(context, textAppearanceRes);

			String keyIndexFlag = S1(1933);
			// For either of two format values the tagged view is hidden, but its text is still set
			// below.
			if(TextUtils.equals(format, S1(1934)) || TextUtils.equals(format, S1(1935)))
			{
				tagged.setVisibility(View.GONE);
			}

			if(title != null && title.trim().length() != 0)
			{
				// text between '[' and ']', or the whole title when it cannot be cut out
				String displayTitle;
				try
				{
					// Cuts out the text between '[' and ']'. With an offset of 1, "[Room]" gives
					// "Room". "Room" gives substring(0, -1), which throws, so the whole title is
					// used.
					displayTitle = title.substring(title.indexOf('[') + (Integer.parseInt(offsetFlag) > 0 ? 1 : 0), title.indexOf(']'));
					try
					{
						title.substring(title.indexOf('{') + (Integer.parseInt(offsetFlag) > 0 ? 1 : 0), title.indexOf('}'));
					}
					catch(StringIndexOutOfBoundsException ignored)
					{
					}
				}
				catch(StringIndexOutOfBoundsException e)
				{
					displayTitle = title;
				}

				// When the flag is false, the shown title is rebuilt with String.format from
				// format, its manifest value and the cut title.
				if(!ReflectiveConfig.sdkFlagLow)
				{
					String manifestValue = CachingUtil.GetManifestValue(format, CachingUtil.STRING_TYPE);
					// The parsed constants pick the slots for format and the manifest value. The
					// cut title always goes in slot 2.
					Object[] formatArgs = new Object[Integer.parseInt(S1(1936)) > 2 ? 3 : 2];
					formatArgs[Integer.parseInt(keyIndexFlag) > 1 ? 1 : 0] = format;
					formatArgs[Integer.parseInt(offsetFlag) > 0 ? 1 : 0] = manifestValue;
					formatArgs[2] = displayTitle;
					displayTitle = String.format(S1(1937), formatArgs);
				}
				textView.setText(displayTitle);
				activity.setTitle(displayTitle);
				
				if(textColor != null && textColor.length() > 0)
				{
					// Color.parseColor accepts strings such as "#FF0000" and throws
					// IllegalArgumentException on unknown ones.
					textView.setTextColor(Color.parseColor(textColor));
				}
			}
			else
			{
				// A null or blank title is set as is, and the text colour is left unchanged.
				textView.setText(title);
				activity.setTitle(title);
			}
		}
	}

	public void setupTabBar(Activity activity, String listType)
	{
		View tabBarButton = layoutRoot.findViewWithTag(S1(1938));
		LinearLayout tabmenu = (LinearLayout) layoutRoot
				.findViewById(Integer.parseInt(S1(1939)) <= 2131296261 ? R.id.Layout_Left : R.id.Layout_Right);
		// Does nothing unless the tab layout exists and the tagged view is a Switch.
		if((tabmenu == null) || !(tabBarButton instanceof Switch))
		{
			return;
		}
		// Pixel sizes are chosen by parsed constants. padDiff pads the inner edges of the two
		// labels and textPadding the outer ones.
		int padDiff = getResources().getDimensionPixelSize((Integer.parseInt(S1(1940)) > 2131165491 ? R.dimen.dp_3 : R.dimen.dp_294));
		int textPadding = getResources().getDimensionPixelSize((Integer.parseInt(S1(1941)) > 2131165450 ? R.dimen.dp_20 : R.dimen.dp_2_5));
		RelativeLayout.LayoutParams tblp = (RelativeLayout.LayoutParams) tabmenu.getLayoutParams();
		// This one params instance is set on both tab labels below.
		tblp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, Integer.parseInt(S1(1942)) > 0 ? 1 : 0);
		String styleFlag = S1(1943);
		// Both styles start at 0 or 1 and keep that value when listType matches neither branch.
		// setTextAppearance then receives it as the style id.
		int mNormalTextStyle = Integer.parseInt(styleFlag) > 1 ? 1 : 0;
		int mSelectedTextStyle = Integer.parseInt(styleFlag) > 1 ? 1 : 0;
		if(TextUtils.equals(listType, S1(1944)))
		{
			mNormalTextStyle = Integer.parseInt(S1(1945)) > 2131821416 ? R.style.common_header_text_999999 : R.style.common_header_text;
			mSelectedTextStyle = Integer.parseInt(S1(1946)) > 2131821417 ? R.style.common_header_text_999999 : R.style.common_header_text;	
			tabBarButton.setContentDescription("\ud68c\uc0ac\ubaa9\ub85d \ud654\uba74 \uc774\ub3d9 \ubc84\ud2bc");
		}
		else if(TextUtils.equals(listType, S1(1947)))
		{
			mNormalTextStyle = Integer.parseInt(S1(1946)) > 2131821415 ? R.style.common_header_text : R.style.cert_title_text;
			mSelectedTextStyle = Integer.parseInt(S1(1945)) > 2131821418 ? R.style.custom_dialog2 : R.style.common_header_text_999999;
			tabBarButton.setContentDescription("\uce5c\uad6c\ubaa9\ub85d \ud654\uba74 \uc774\ub3d9 \ubc84\ud2bc");
		}

		// Clearing first lets the Switch be re-added if it was already inside this layout. addView
		// throws if the view still has another parent.
		tabmenu.removeAllViews();

		TextView leftTabTextView = new TextView(activity);
		leftTabTextView.setText(S1(1948));
		leftTabTextView.setTextAppearance(context, mSelectedTextStyle);
		leftTabTextView.setPadding(textPadding, 0, padDiff, 0);
		leftTabTextView.setGravity(Gravity.CENTER_VERTICAL);
		leftTabTextView.setLayoutParams(tblp);
		tabmenu.addView(leftTabTextView);

		// Without the policy the bar holds only the left label. With it the order is label,
		// Switch, right label.
		if(MessengerPrefs.getInstance().isNotiPolicyB(context))
		{
			tabmenu.addView(tabBarButton);
			TextView rightTabTextView = new TextView(activity);
			rightTabTextView.setText(S1(1949));
			rightTabTextView.setTextAppearance(context, mNormalTextStyle);
			rightTabTextView.setPadding(padDiff, 0, textPadding, 0);
			rightTabTextView.setGravity(Gravity.CENTER_VERTICAL);
			rightTabTextView.setLayoutParams(tblp);
			tabmenu.addView(rightTabTextView);
		}

	}

	public boolean hasTaggedView()
	{
		View view = layoutRoot.findViewWithTag(S1(1950));
		// Both outcomes compare parsed constants, so the result depends on them as well as on
		// whether the tagged view exists.
		return view != null ? Integer.parseInt(S1(1951)) > 0 : Integer.parseInt(S1(1952)) > 1;
	}

	public ImageView findImageView(String tag)
	{
		// Returns null when no view has the tag, and throws ClassCastException when the tagged
		// view is not an ImageView.
		return (ImageView) layoutRoot.findViewWithTag(tag);
	}

	public String getImageUrl()
	{
		// Returns the image of the first recorded item, from index 0 or 1, whose title equals the
		// constant. Returns "" when none matches.
		for(int i = Integer.parseInt(S1(1953)) > 1 ? 1 : 0; i < layoutItems.size(); i++)
		{
			if(TextUtils.equals(layoutItems.get(i).title, S1(1954)))
			{
				return layoutItems.get(i).image;
			}
		}
		
		return "";
	}

	/**
	 * For each recorded item, the view tagged with its name must be an ImageView and its badge
	 * must equal badgeFlag. The image spec is then split by the separator, and one or two parts
	 * are applied to that view.
	 */
	protected void updateBadges()
	{
		MessengerPrefs prefs = MessengerPrefs.getInstance();
		String startFlag = S1(1955);
		for(int i = Integer.parseInt(startFlag) > 1 ? 1 : 0; i < layoutItems.size(); i++)
		{
			String target = layoutItems.get(i).badge;
			String name = layoutItems.get(i).name;
			if(layoutRoot.findViewWithTag(name) instanceof ImageView)
			{
				ImageView imageview = (ImageView) layoutRoot.findViewWithTag(name);
				String image = layoutItems.get(i).image;
				boolean wrapped = image.contains(S1(1956));
				String badgeFlag = S1(1957);
				if(wrapped && image.contains(S1(1958)))
				{
					// When both markers are present, the spec is trimmed by one character at each
					// end, or by none, as the flag decides.
					image = image.substring(Integer.parseInt(badgeFlag) > 0 ? 1 : 0, image.length() - 
							(Integer.parseInt(badgeFlag) > 0 ? 1 : 0));
				}

				String separator = S1(1959);
				String[] controllers = image.split(separator);

				int index = Integer.parseInt(startFlag) > 1 ? 1 : 0;
				int totalBadgeCount = Integer.parseInt(startFlag) > 1 ? 1 : 0;

				if(TextUtils.equals(target, badgeFlag))
				{
					if(TextUtils.equals(name, S1(1960)))
					{
						// The badge total is read only for one specific name; every other name
						// keeps the start value.
						totalBadgeCount = prefs.getBadgeTotal(context, name);
					}
					if(totalBadgeCount > 0)
					{
						// With a positive count and more parts than the threshold, a later part
						// (index 1 or 2) is used.
						if(controllers.length > (Integer.parseInt(S1(1961)) > 4 ? 4 : 3))
						{
							index = Integer.parseInt(S1(1962)) > 1 ? 2 : 1;
						}
					}
					// index must be within the split parts.
					String value = controllers[index];
					// Appends the next part when it exists. For example, parts ["a","b"] with
					// index 0 and step 1 give "a", the separator, then "b".
					if(controllers.length > index + (Integer.parseInt(badgeFlag) > 0 ? 1 : 0))
					{
						value = controllers[index]
								+ separator + controllers[index + (Integer.parseInt(badgeFlag) > 0 ? 1 : 0)];
					}
					if(imageview != null)
					{
						DrawableUtil.applyDrawableSpec(context, imageview, value);
					}
				}
			}
		}
	}

	public void refreshBadges()
	{
		// Public entry point to the protected updateBadges.
		updateBadges();
	}

	public void clickTaggedButton()
	{
		View view = layoutRoot.findViewWithTag(S1(1963));
		if(view != null)
		{
			// Runs the tagged view's click handling; does nothing when no view has the tag.
			view.performClick();
		}
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Sets LayoutFragment's clickTarget after its own onCreate has run.
		clickTarget = S1(1964);
	}

	/** The header's own buttons, as the host screen (HandMainActivity.createLayoutFragment) listens to them. */
	public interface Callback
	{
		void onRightButton(TextView buttonTv);

		void onCenterButton(TextView buttonTv);
	}

	/**
	 * Null until setCallback; each call replaces the previous callback.
	 */
	private Callback buttonCallback;

	public void setCallback(Callback callback)
	{
		buttonCallback = callback;
	}

	/** Whether the header is shown (it has a view and that view is visible). */
	public boolean isToolbarVisible()
	{
		View view = getView();
		// False before the view is created and after it is destroyed, because getView returns null
		// then.
		return view != null && view.getVisibility() == View.VISIBLE;
	}

	// The host tells the header when a menu tab's page starts and ends loading; the code gives
	// no more than the log of it.
	public void onPageStarted(String url)
	{
		LogHelper.logDebugWithTag(TAG, "onPageStarted " + url);
	}

	public void onPageLoaded(String url)
	{
		LogHelper.logDebugWithTag(TAG, "onPageLoaded " + url);
	}
}
