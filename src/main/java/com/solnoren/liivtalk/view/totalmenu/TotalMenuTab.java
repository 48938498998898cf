/*
 * Builds a strip of tappable menu rows, one per CatalogItem, each pairing an icon with a label,
 * and highlights one row at a time. setMenus walks the list, skips items whose summary passes a
 * static check, builds the icon with createIconView and the label with createLabelView, wraps both
 * in a row, adds the row to this view and records it in menuItems, then asks the shared
 * TotalMenuFragment to build its section adapter. Tapping a row calls setSelected, which restyles
 * the recorded rows, then maps the item index to a position through the fragment and scrolls
 * there. setMenuFragment has to run before setMenus, and clearMenus empties both the row list and
 * the child views so the two stay in step. Most calls go through reflection, and any failure is
 * rethrown unwrapped by rethrow.
 */
package com.solnoren.liivtalk.view.totalmenu;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.base.activity.CommonActivity;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;

import unnamed.AppUtil;
import unnamed.CatalogItem;
import unnamed.DrawableUtil;
import unnamed.LogHelper;
import unnamed.StringDecoder;
import unnamed.TotalMenuFragment;

// Method names are kept encoded and resolved through reflection at runtime.
public class TotalMenuTab extends LinearLayout {

	/**
	 * The hosting screen, obtained by casting the constructor's context in setup; it is the
	 * context for every child view and every dimension lookup.
	 */
	protected CommonActivity activity;
	/**
	 * Rows in the order setMenus created them, with skipped items absent; setSelected addresses
	 * rows by their position in this list.
	 */
	protected ArrayList<LinearLayout> menuItems = new ArrayList<LinearLayout>();
	
	/**
	 * Supplies section positions and scrolling; setMenus and the row click handler use it without
	 * a null check, so it must be set before either runs.
	 */
	private TotalMenuFragment menuFragment;
	
	/**
	 * Every constructor defers to setup, so the context that creates this view must be a
	 * CommonActivity or the cast there throws ClassCastException.
	 */
	public TotalMenuTab(Context context) {
		super(context);
		setup(context);
	}

	public TotalMenuTab(Context context, AttributeSet attrs) {
		super(context, attrs);
		setup(context);
	}

	@SuppressLint("NewApi")
	public TotalMenuTab(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setup(context);
	}
	
	private void setup(Context context) {
		activity = (CommonActivity) context;		
		// Orientation is HORIZONTAL when the decoded integer is zero or negative and VERTICAL
		// otherwise; a decode that is not numeric throws NumberFormatException out of the
		// constructor.
		setOrientation(Integer.parseInt(StringDecoder.decode(936965841, -239980364, 1648031331, new byte[]{}, -1259094926)) <= 0
				? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
	}
	
	/**
	 * Builds a row's icon: the item's tags are joined into one string that picks the background
	 * drawable, and a spoken description is made from the author plus a shared resource string.
	 */
	private ImageView createIconView(CatalogItem item) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
		ImageView iv = new ImageView(activity);
		StringBuffer sb = new StringBuffer();
		ArrayList tags = item.tags;
		// Walks item.tags through an iterator obtained by reflection, casting each element to
		// String, so a tag that is not a String throws ClassCastException.
		for (Iterator iter = (Iterator) tags.getClass()
				.getMethod(StringDecoder.decode(1884398382, 317493731, new byte[]{}, 782783916, 344709031),
						new Class[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1560396268, 970202238)) > 1 ? 1 : 0])
				.invoke(tags, new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1560396268, 970202238)) > 1 ? 1 : 0]);
				(Boolean) iter.getClass()
						.getMethod(StringDecoder.decode(new byte[]{}, 945985509, 613299639, 1212091762),
								new Class[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1560396268, 970202238)) > 1 ? 1 : 0])
						.invoke(iter, new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1560396268, 970202238)) > 1 ? 1 : 0]);) {
			String s = (String) iter.getClass()
					.getMethod(StringDecoder.decode(531948831, 826055097, new byte[]{}, -1499275672, 271048339),
							new Class[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1560396268, 970202238)) > 1 ? 1 : 0])
					.invoke(iter, new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1560396268, 970202238)) > 1 ? 1 : 0]);
			// A decoded separator goes in only when the Integer result of this call on the buffer
			// is above zero, and always before the tag itself; with tags a and b the buffer ends
			// as a, separator, b.
			if (((Integer) sb.getClass()
					.getMethod(StringDecoder.decode(new byte[]{}, 150908864, -1638738668),
							new Class[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1560396268, 970202238)) > 1 ? 1 : 0])
					.invoke(sb, new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1560396268, 970202238)) > 1 ? 1 : 0]))
					.intValue() > 0) {
				String value = StringDecoder.decode(184677797, new byte[]{}, 854282771);
				Class c = sb.getClass();
				String methodName = StringDecoder.decode(-1921185226, -2118011523, new byte[]{});
				Class[] types = new Class[Integer.parseInt(StringDecoder.decode(936965841, -239980364, 1648031331, new byte[]{},
						-1259094926)) > 0 ? 1 : 0];
				types[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1560396268, 970202238)) > 1 ? 1 : 0] = String.class;
				c.getMethod(methodName, types).invoke(sb, value);
			}
			sb.getClass()
					.getMethod(StringDecoder.decode(-1921185226, -2118011523, new byte[]{}), String.class)
					.invoke(sb, s);
		}
		// The background depends only on the tags and their order, so two items with the same tags
		// in the same order get the same icon background.
		DrawableUtil.setBackgroundFromString(getContext(), iv,
				(String) sb.getClass()
						.getMethod(StringDecoder.decode(-1572553125, 180652597, new byte[]{}, 653782847))
						.invoke(sb));
		// The description is the author immediately followed by the accessibility_button string,
		// with nothing inserted between them, so any spacing has to come from the resource text.
		StringBuilder builder = new StringBuilder();
		String author = item.author;
		StringBuilder builder1 = (StringBuilder) builder.getClass()
				.getMethod(StringDecoder.decode(-1921185226, -2118011523, new byte[]{}), String.class)
				.invoke(builder, author);
		Resources resources = getResources();
		String label = (String) resources.getClass()
				.getMethod(StringDecoder.decode(583906637, new byte[]{}, 1668631230), int.class)
				.invoke(resources, R.string.accessibility_button);
		StringBuilder builder2 = (StringBuilder) builder1.getClass()
				.getMethod(StringDecoder.decode(-1921185226, -2118011523, new byte[]{}), String.class)
				.invoke(builder1, label);
		String desc = (String) builder2.getClass()
				.getMethod(StringDecoder.decode(-1572553125, 180652597, new byte[]{}, 653782847))
				.invoke(builder2);
		iv.getClass()
				.getMethod(StringDecoder.decode(63322560, 751491482, 1275647906, 873952097, new byte[]{}), CharSequence.class)
				.invoke(iv, desc);
		return iv;
	}
	
	/**
	 * Builds a row's label from item.author, styles it by item.index and gives it the same
	 * description as the icon.
	 */
	private TextView createLabelView(CatalogItem item) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
		TextView tv = new TextView(activity);
		StringBuffer sb = new StringBuffer();
		ArrayList tags = item.tags;
		Class tagsClass = tags.getClass();
		String iteratorName = StringDecoder.decode(1884398382, 317493731, new byte[]{}, 782783916, 344709031);
		byte[] bytes = new byte[1];
		Integer zero = 0;
		bytes[0] = -57;
		for (Iterator iter = (Iterator) tagsClass
				.getMethod(iteratorName,
						new Class[Integer.parseInt(StringDecoder.decode(bytes, -1560396268, 970202238)) > 1 ? 1 : 0])
				.invoke(tags, new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1560396268, 970202238)) > 1 ? 1 : 0]);
				(Boolean) iter.getClass()
						.getMethod(StringDecoder.decode(new byte[]{}, 945985509, 613299639, 1212091762),
								new Class[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1560396268, 970202238)) > 1 ? 1 : 0])
						.invoke(iter, new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1560396268, 970202238)) > 1 ? 1 : 0]);) {
			String s = (String) iter.getClass()
					.getMethod(StringDecoder.decode(531948831, 826055097, new byte[]{}, -1499275672, 271048339),
							new Class[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1560396268, 970202238)) > 1 ? 1 : 0])
					.invoke(iter, new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1560396268, 970202238)) > 1 ? 1 : 0]);
			if (((Integer) sb.getClass()
					.getMethod(StringDecoder.decode(new byte[]{}, 150908864, -1638738668),
							new Class[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1560396268, 970202238)) > 1 ? 1 : 0])
					.invoke(sb, new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1560396268, 970202238)) > 1 ? 1 : 0]))
					.intValue() > 0) {
				String value = StringDecoder.decode(184677797, new byte[]{}, 854282771);
				Class c = sb.getClass();
				String methodName = StringDecoder.decode(-1921185226, -2118011523, new byte[]{});
				Class[] types = new Class[Integer.parseInt(StringDecoder.decode(936965841, -239980364, 1648031331, new byte[]{},
						-1259094926)) > 0 ? 1 : 0];
				types[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1560396268, 970202238)) > 1 ? 1 : 0] = String.class;
				c.getMethod(methodName, types).invoke(sb, value);
			}
			sb.getClass()
					.getMethod(StringDecoder.decode(-1921185226, -2118011523, new byte[]{}), String.class)
					.invoke(sb, s);
		}
		String author = item.author;
		// The visible text is the author alone; the tags walked above do not reach this view.
		tv.getClass()
				.getMethod(StringDecoder.decode(new byte[]{}, 125065031, -995690747, -902467099), CharSequence.class)
				.invoke(tv, author);
		int vwidth = AppUtil.getPixelDimension(activity, R.dimen.dp_78);
		int margin = AppUtil.getPixelDimension(activity, R.dimen.dp_17);
		int padding = AppUtil.getPixelDimension(activity, R.dimen.dp_8);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(vwidth, LayoutParams.WRAP_CONTENT);

		// Index 0 keeps the TextView's starting style, while every other index gets
		// Text_Black33_11 here; setSelected restyles all rows again on the first tap.
		if (item.index != 0) {
			tv.getClass()
					.getMethod(StringDecoder.decode(new byte[]{}, 608455371, 107246896, -1021703966), Context.class, int.class)
					.invoke(tv, activity, R.style.Text_Black33_11);
		}

		layoutParams.getClass()
				.getMethod(StringDecoder.decode(-1641111480, 1391924806, 418126515, new byte[]{}),
						int.class, int.class, int.class, int.class)
				.invoke(layoutParams, zero, padding, zero, margin);
		// Same author-plus-resource description as createIconView, so both views in a row announce
		// identical text.
		StringBuilder builder = new StringBuilder();
		String author1 = item.author;
		StringBuilder builder1 = (StringBuilder) builder.getClass()
				.getMethod(StringDecoder.decode(-1921185226, -2118011523, new byte[]{}), String.class)
				.invoke(builder, author1);
		Resources resources = getResources();
		String label = (String) resources.getClass()
				.getMethod(StringDecoder.decode(583906637, new byte[]{}, 1668631230), int.class)
				.invoke(resources, R.string.accessibility_button);
		StringBuilder builder2 = (StringBuilder) builder1.getClass()
				.getMethod(StringDecoder.decode(-1921185226, -2118011523, new byte[]{}), String.class)
				.invoke(builder1, label);
		String desc = (String) builder2.getClass()
				.getMethod(StringDecoder.decode(-1572553125, 180652597, new byte[]{}, 653782847))
				.invoke(builder2);
		tv.getClass()
				.getMethod(StringDecoder.decode(63322560, 751491482, 1275647906, 873952097, new byte[]{}), CharSequence.class)
				.invoke(tv, desc);
		// The value 17 is passed to an int-taking method resolved by name; setMenus passes the
		// same value through the same method to the row container.
		tv.getClass()
				.getMethod(StringDecoder.decode(new byte[]{}, -1440516700, 824950536, 934554595), int.class)
				.invoke(tv, 17);
		return tv;
	}
	
	/**
	 * Empties the recorded rows and then the child views; doing both keeps menuItems and the
	 * children aligned for the next setMenus call.
	 */
	public void clearMenus() {
		try {
			menuItems.getClass()
					.getMethod(StringDecoder.decode(new byte[]{}, -696933634, -1523722886),
							new Class[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1560396268, 970202238)) > 1 ? 1 : 0])
					.invoke(menuItems,
							new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1560396268, 970202238)) <= 1 ? 0 : 1]);
			this.removeAllViews();
		} catch (Throwable e) {
			// Any reflection failure surfaces as the original exception, not wrapped in a
			// RuntimeException.
			throw rethrow(e);
		}
	}
	
	/**
	 * Must be called before setMenus, which calls buildSectionAdapter on this field when it
	 * finishes.
	 */
	public void setMenuFragment(TotalMenuFragment f) {
		menuFragment = f;
	}
	
	/**
	 * Appends rows for the given list without clearing old ones first, so calling it twice without
	 * clearMenus duplicates the menu.
	 */
	public void setMenus(final ArrayList<CatalogItem> list) {
		try {
			// Both dimensions are chosen by comparing a decoded integer with a fixed constant;
			// vwidth is reused for spacing and vheight is the icon's square size.
			int vwidth = AppUtil.getPixelDimension(activity,
					Integer.parseInt(StringDecoder.decode(269175902, new byte[]{}, 1339871117)) > 2131165438
							? R.dimen.dp_17 : R.dimen.dp_169);
			int vheight = AppUtil.getPixelDimension(activity,
					Integer.parseInt(StringDecoder.decode(808981660, -1235360326, -1979818496, new byte[]{}, -1223915229)) <= 2131165485
							? R.dimen.dp_28 : R.dimen.dp_280);
			Iterator iter = (Iterator) list.getClass()
					.getMethod(StringDecoder.decode(1884398382, 317493731, new byte[]{}, 782783916, 344709031),
							new Class[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1560396268, 970202238)) > 1 ? 1 : 0])
					.invoke(list, new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1560396268, 970202238)) > 1 ? 1 : 0]);
			// Loops while the reflected check on the iterator returns true, reading each element
			// as a CatalogItem.
			while ((Boolean) iter.getClass()
					.getMethod(StringDecoder.decode(new byte[]{}, 945985509, 613299639, 1212091762),
							new Class[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1560396268, 970202238)) > 1 ? 1 : 0])
					.invoke(iter, new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1560396268, 970202238)) > 1 ? 1 : 0])) {
				final CatalogItem item = (CatalogItem) iter.getClass()
						.getMethod(StringDecoder.decode(531948831, 826055097, new byte[]{}, -1499275672, 271048339),
								new Class[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1560396268, 970202238)) > 1 ? 1 : 0])
						.invoke(iter, new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1560396268, 970202238)) > 1 ? 1 : 0]);
				String summary = item.summary;
				// Items for which the static check on the summary holds are not shown
				Class<?> checkClass = Class.forName(StringDecoder.decode(1180296115, new byte[]{}, 295466234, 1674455681, -584070226));
				String checkName = StringDecoder.decode(new byte[]{}, -1726186882, 833785028, -1055331165);
				Class[] checkTypes = new Class[Integer.parseInt(StringDecoder.decode(936965841, -239980364, 1648031331, new byte[]{},
						-1259094926)) > 0 ? 1 : 0];
				checkTypes[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1560396268, 970202238)) > 1 ? 1 : 0] = CharSequence.class;
				// The method is called with a null receiver, so it has to be static; on true the
				// item gets no views and no entry in menuItems, and later rows move up one
				// position in that list.
				if ((Boolean) checkClass.getMethod(checkName, checkTypes).invoke(null, summary)) {
					continue;
				}

				// Both views are built before the container so a failure in either leaves no
				// half-built row in this view.
				ImageView iv = createIconView(item);
				TextView tv = createLabelView(item);
				LinearLayout ll = new LinearLayout(activity);
				ll.getClass()
						.getMethod(StringDecoder.decode(-1072359361, new byte[]{}, -111201901, -394826955), boolean.class)
						.invoke(ll, true);
				ll.getClass()
						.getMethod(StringDecoder.decode(-693733925, -1776028793, 56039265, new byte[]{}, 1315920051), int.class)
						.invoke(ll, 1);
				ll.getClass()
						.getMethod(StringDecoder.decode(new byte[]{}, -1440516700, 824950536, 934554595), int.class)
						.invoke(ll, 17);
				ll.getClass()
						.getMethod(StringDecoder.decode(new byte[]{}, -343320167, -1806212894), ViewGroup.LayoutParams.class)
						.invoke(ll, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
				// The icon is a vheight by vheight square, and the four values 0, vwidth, 0, 0 are
				// applied to its parameters.
				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(vheight, vheight);
				layoutParams.getClass()
						.getMethod(StringDecoder.decode(-1641111480, 1391924806, 418126515, new byte[]{}),
								int.class, int.class, int.class, int.class)
						.invoke(layoutParams, 0, vwidth, 0, 0);
				iv.getClass()
						.getMethod(StringDecoder.decode(new byte[]{}, -343320167, -1806212894), ViewGroup.LayoutParams.class)
						.invoke(iv, layoutParams);
				// The icon is added first and the label second; setSelected relies on this,
				// reading child 0 as ImageView and child 1 as TextView.
				ll.getClass()
						.getMethod(StringDecoder.decode(1464247011, new byte[]{}, -821480833, -1142798659),
								View.class, ViewGroup.LayoutParams.class)
						.invoke(ll, iv, layoutParams);
				// A fresh params object is needed because the icon's object is already attached;
				// the label spans the row width with vwidth on two sides.
				layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
				layoutParams.getClass()
						.getMethod(StringDecoder.decode(-1641111480, 1391924806, 418126515, new byte[]{}),
								int.class, int.class, int.class, int.class)
						.invoke(layoutParams, 0, vwidth, 0, vwidth);
				ll.getClass()
						.getMethod(StringDecoder.decode(1464247011, new byte[]{}, -821480833, -1142798659),
								View.class, ViewGroup.LayoutParams.class)
						.invoke(ll, tv, layoutParams);
				// The row is attached to this view before the listener is set, so it is already
				// visible while the loop continues.
				addView(ll, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
				
				// The listener captures this iteration's final item, so each row reports its own
				// index.
				View.OnClickListener listener = new LinearLayout.OnClickListener() {
					@Override
					public void onClick(View v) {
						try {
							// Highlighting happens before the fragment lookup, so a failure in the
							// lookup still leaves the tapped row selected.
							setSelected(item.index);
							// A null result here throws at position.getClass below and is rethrown
							// from onClick.
							Integer position = menuFragment.getSectionValue(item.index);
							String tag = StringDecoder.decode(new byte[]{}, 1860998608, -1862081656, 1730219172, -1472823644);
							StringBuilder builder = new StringBuilder();
							String text = StringDecoder.decode(new byte[]{}, 1915365226, 68020827, -330109013, 2006457344);
							Class builderClass = builder.getClass();
							String appendName = StringDecoder.decode(-1877670685, 1909928399, -892576385, new byte[]{}, 296086685);
							int one = 1;
							Class[] textTypes = new Class[Integer.parseInt(StringDecoder.decode(new byte[]{}, -285579541,
									-2021754822, 483033448)) > 0 ? 1 : 0];
							textTypes[Integer.parseInt(StringDecoder.decode(-1230822376, -182033251, new byte[]{}, 233710864,
									-715115761)) > 1 ? 1 : 0] = String.class;
							Method textMethod = builderClass.getMethod(appendName, textTypes);
							Object[] textArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, -285579541,
									-2021754822, 483033448)) > 0 ? 1 : 0];
							textArgs[Integer.parseInt(StringDecoder.decode(-1230822376, -182033251, new byte[]{}, 233710864,
									-715115761)) > 1 ? 1 : 0] = text;
							StringBuilder builder1 = (StringBuilder) textMethod.invoke(builder, textArgs);
							Class builderClass1 = builder1.getClass();
							String appendName1 = StringDecoder.decode(-1877670685, 1909928399, -892576385, new byte[]{}, 296086685);
							Class[] positionTypes = new Class[Integer.parseInt(StringDecoder.decode(new byte[]{}, -285579541,
									-2021754822, 483033448)) > 0 ? 1 : 0];
							positionTypes[Integer.parseInt(StringDecoder.decode(-1230822376, -182033251, new byte[]{}, 233710864,
									-715115761)) > 1 ? 1 : 0] = Object.class;
							Method positionMethod = builderClass1.getMethod(appendName1, positionTypes);
							Object[] positionArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, -285579541,
									-2021754822, 483033448)) > 0 ? 1 : 0];
							positionArgs[Integer.parseInt(StringDecoder.decode(-1230822376, -182033251, new byte[]{}, 233710864,
									-715115761)) > 1 ? 1 : 0] = position;
							StringBuilder builder2 = (StringBuilder) positionMethod.invoke(builder1, positionArgs);
							// Logs a decoded text followed by the section position under a decoded
							// tag, before the scroll.
							LogHelper.logDebugWithTag(tag,
									(String) builder2.getClass()
											.getMethod(StringDecoder.decode(new byte[]{}, -1408106382, -920513395, 1185737139, -36103029),
													new Class[Integer.parseInt(StringDecoder.decode(-1230822376, -182033251, new byte[]{},
															233710864, -715115761)) > 1 ? 1 : 0])
											.invoke(builder2,
													new Object[Integer.parseInt(StringDecoder.decode(-1230822376, -182033251, new byte[]{},
															233710864, -715115761)) <= 1 ? 0 : one]));
							
							// The scroll target is the Integer returned by a no-argument call on
							// the position object.
							menuFragment.scrollToPosition((Integer) position.getClass()
									.getMethod(StringDecoder.decode(new byte[]{}, -902503533, 1894603236, -1242786029))
									.invoke(position));
						} catch (Throwable e) {
							throw rethrow(e);
						}
					}
				};
				// The listener is placed on the row container, so a tap anywhere on the icon or
				// label triggers it.
				ll.getClass()
						.getMethod(StringDecoder.decode(new byte[]{}, -1009553693, -693180401, 1452178549, -432635282),
								View.OnClickListener.class)
						.invoke(ll, listener);
				
				// Recording happens last, so a row whose setup threw is shown in this view but
				// absent from menuItems.
				menuItems.getClass()
						.getMethod(StringDecoder.decode(new byte[]{}, -2027261185, -1230346119, -877385621, 1888319976), Object.class)
						.invoke(menuItems, ll);
			}
			
			// Runs only after the whole list is processed; an exception earlier skips it and
			// leaves the rows added so far in place.
			menuFragment.buildSectionAdapter();
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}
	
	/**
	 * Highlights the row at the given position in menuItems and resets all others; index is
	 * compared with list positions, not with item.index of the row.
	 */
	public void setSelected(int index) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
		Class itemsClass = menuItems.getClass();
		String sizeName = StringDecoder.decode(1790127604, 646076837, -1250510666, new byte[]{});
		byte[] bytes = new byte[1];
		Integer zero = 0;
		bytes[0] = -57;
		int position = index;
		// An index larger than the row count is replaced by the count itself; for 3 rows and index
		// 5, position becomes 3, which the loop below (i at most 2) never reaches, so no row is
		// highlighted.
		if (((Integer) itemsClass
				.getMethod(sizeName, new Class[Integer.parseInt(StringDecoder.decode(bytes, -1560396268, 970202238)) > 1 ? 1 : 0])
				.invoke(menuItems, new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1560396268, 970202238)) > 1 ? 1 : 0]))
				.intValue() < index) {
			// limit
			position = (Integer) menuItems.getClass()
					.getMethod(StringDecoder.decode(1790127604, 646076837, -1250510666, new byte[]{}),
							new Class[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1560396268, 970202238)) > 1 ? 1 : 0])
					.invoke(menuItems, new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1560396268, 970202238)) > 1 ? 1 : 0]);
		}
		// Spacing and sizes are chosen by comparing decoded integers with fixed constants, as in
		// setMenus.
		int vwidth = AppUtil.getPixelDimension(activity,
				Integer.parseInt(StringDecoder.decode(269175902, new byte[]{}, 1339871117)) > 2131165438
						? R.dimen.dp_17 : R.dimen.dp_169);
		int vheight = AppUtil.getPixelDimension(activity,
				Integer.parseInt(StringDecoder.decode(new byte[]{}, -548163829, -842868365, -794735011, 948344509)) > 2131165565
						? R.dimen.dp_8 : R.dimen.dp_79);
		int vMargin = AppUtil.getPixelDimension(activity,
				Integer.parseInt(StringDecoder.decode(808981660, -1235360326, -1979818496, new byte[]{}, -1223915229)) > 2131165483
						? R.dimen.dp_28 : R.dimen.dp_278);
		// The loop's starting index comes from a decoded integer and is 1 or 0.
		for (int i = Integer.parseInt(StringDecoder.decode(new byte[]{}, -1560396268, 970202238)) > 1 ? 1 : 0;
				i < ((Integer) menuItems.getClass()
						.getMethod(StringDecoder.decode(1790127604, 646076837, -1250510666, new byte[]{}),
								new Class[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1560396268, 970202238)) > 1 ? 1 : 0])
						.invoke(menuItems,
								new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1560396268, 970202238)) > 1 ? 1 : 0]))
						.intValue();
				i++) {
			// Each row is expected to be a LinearLayout whose first two children are the icon and
			// the label, in the order setMenus added them.
			LinearLayout ivRoot = (LinearLayout) menuItems.getClass()
					.getMethod(StringDecoder.decode(-1653957940, -1522228864, 1666285347, -205546211, new byte[]{}), int.class)
					.invoke(menuItems, i);
			ImageView iv = (ImageView) ivRoot.getClass()
					.getMethod(StringDecoder.decode(-1806651726, 1714859606, 1221680336, new byte[]{}, -2062262597), int.class)
					.invoke(ivRoot, zero);
			TextView tv = (TextView) ivRoot.getClass()
					.getMethod(StringDecoder.decode(-1806651726, 1714859606, 1221680336, new byte[]{}, -2062262597), int.class)
					.invoke(ivRoot, 1);
			// The selected row gets the bg_white resource, its icon gets the value 0 and the
			// selected description, and its label gets the bold 13 style.
			if (i == position) {	
				ivRoot.getClass()
						.getMethod(StringDecoder.decode(-100603284, 1672656360, -1421540083, new byte[]{}), int.class)
						.invoke(ivRoot, R.color.bg_white);
				iv.getClass()
						.getMethod(StringDecoder.decode(886236988, -452471060, new byte[]{}, 1638511688), int.class)
						.invoke(iv, zero);
				String desc = activity.getString(R.string.selected);
				iv.getClass()
						.getMethod(StringDecoder.decode(63322560, 751491482, 1275647906, 873952097, new byte[]{}), CharSequence.class)
						.invoke(iv, desc);
				// The selected icon becomes a vMargin square with vwidth on one side, replacing
				// the vheight square from setMenus.
				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(vMargin, vMargin);
				layoutParams.getClass()
						.getMethod(StringDecoder.decode(-1641111480, 1391924806, 418126515, new byte[]{}),
								int.class, int.class, int.class, int.class)
						.invoke(layoutParams, zero, vwidth, zero, zero);
				iv.getClass()
						.getMethod(StringDecoder.decode(new byte[]{}, -343320167, -1806212894), ViewGroup.LayoutParams.class)
						.invoke(iv, layoutParams);
				// The selected label fills the row, with vheight and vwidth applied on two sides.
				layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
				layoutParams.getClass()
						.getMethod(StringDecoder.decode(-1641111480, 1391924806, 418126515, new byte[]{}),
								int.class, int.class, int.class, int.class)
						.invoke(layoutParams, zero, vheight, zero, vwidth);
				tv.getClass()
						.getMethod(StringDecoder.decode(new byte[]{}, -343320167, -1806212894), ViewGroup.LayoutParams.class)
						.invoke(tv, layoutParams);
				tv.getClass()
						.getMethod(StringDecoder.decode(new byte[]{}, 608455371, 107246896, -1021703966), Context.class, int.class)
						.invoke(tv, activity, R.style.Text_Black33_13_Bold);
			} else {
				// Unselected rows get the f0efe8 resource, their icon a value that depends on the
				// API level, and the label the 11 style.
				ivRoot.getClass()
						.getMethod(StringDecoder.decode(-100603284, 1672656360, -1421540083, new byte[]{}), int.class)
						.invoke(ivRoot, R.color.f0efe8);
				// Devices above JELLY_BEAN_MR2 receive 8 and older ones receive 4 through the same
				// int method.
				if(Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
					iv.getClass()
							.getMethod(StringDecoder.decode(886236988, -452471060, new byte[]{}, 1638511688), int.class)
							.invoke(iv, 8);
				}else{
					iv.getClass()
							.getMethod(StringDecoder.decode(886236988, -452471060, new byte[]{}, 1638511688), int.class)
							.invoke(iv, 4);
				}
				// Unselected labels wrap their width, with vwidth on two sides.
				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
				layoutParams.getClass()
						.getMethod(StringDecoder.decode(-1641111480, 1391924806, 418126515, new byte[]{}),
								int.class, int.class, int.class, int.class)
						.invoke(layoutParams, zero, vwidth, zero, vwidth);
				tv.getClass()
						.getMethod(StringDecoder.decode(new byte[]{}, -343320167, -1806212894), ViewGroup.LayoutParams.class)
						.invoke(tv, layoutParams);
				tv.getClass()
						.getMethod(StringDecoder.decode(new byte[]{}, 608455371, 107246896, -1021703966), Context.class, int.class)
						.invoke(tv, activity, R.style.Text_Black33_11);
			}
		}
	}

	// Rethrows any exception, checked ones included, without wrapping it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The unchecked cast to T is erased at runtime, so the original throwable is thrown as is;
		// the RuntimeException return type only lets callers write throw rethrow(e) so the
		// compiler sees the path end.
		throw (T) thrown;
	}
}
