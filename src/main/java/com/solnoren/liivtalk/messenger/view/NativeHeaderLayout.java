/*
 * Builds a header bar from a JSON description. createView applies the root "image" and "color" to
 * the header, then sorts each entry of the "child" array into a left, center or right part layout
 * by its "position", and finally adds the non-empty parts in that order. Each entry is first
 * offered to createTalkView, which builds fixed-style title text or left/right buttons; entries it
 * declines fall back to createChildView, which instantiates a class from the type map and styles
 * it in setChildViewAttribute. Clicks dispatch on the entry's "function" value to the hosting
 * CommonActivity, the optional delegate or the listener. The hidden-button flags and orientation
 * must be set before initialize, and the touch listeners read the pressed/normal background values
 * that createView stores.
 */
package com.solnoren.liivtalk.messenger.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.base.activity.CommonActivity;
import com.solnoren.liivtalk.base.application.CommonApplication;
import com.solnoren.liivtalk.base.navigation.NavigationController;
import com.solnoren.liivtalk.base.util.caching.CachingUtil;
import com.solnoren.liivtalk.view.HandMainActivity;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.DrawableUtil;
import unnamed.StringFormatUtils;
import unnamed.AppUtil;
import unnamed.DebugLog;

/**
 * <pre>
 *   네이티브로 헤더를 생성한다.
 * LAYOUT 구성 관련 JSON 형식
 * {
 *	"image": "",
 *	"color": "",
 *	"child": [
 *	]
 * }
 * PartLayout 라인의 기본 속성은 orientation이 horizontal 이지만, vertical 속성으로 변경이 가능하다.
 * color 속성은 background-color 값으로 이해하면 된다.
 * image 속성은 background-image 값으로 이해하면 된다.
 * image 값에 "N,P" 이라고 쓰면 두개의 이미지를 사용할 수 있다. ,를 기준으로 " 배경이미지1, 터치시 배경이미지2" 라는 의미가된다.
 * color 값도 같은 방식으로 "기본 배경색, 터치시 배경색"을 지정할 수 있다.
 *
 * 자식 뷰의 타입은 text, button, img, custom, switch 이다.
 * 자식 뷰는 position 값이 left이면 왼쪽, right이면 오른쪽, 그 외에는 가운데에 배치되고, etc로 시작하는 position은 무시된다.
 * 자식 뷰에는 공통적으로 name, function 등의 속성을 부여하여 사용할 수 있다.
 * name 속성은 tag로 등록되므로 findViewWithTag 메소드를 사용하여 View의 객체를 얻어 올 수 있다.
 * function 속성의 값은 move, submit, closePopup, self, runScript 이며 args 속성의 값과 함께 처리된다.
 * </pre>
 */
public class NativeHeaderLayout extends LinearLayout
{

	/**
	 * Receives entries whose function is "self"; if no listener is registered, such clicks do
	 * nothing.
	 */
	public interface INativeHeaderListener {
		public void onFunctionSelf();
	}

	/**
	 * Optional handler for "move" actions routed through onAction, which falls back to
	 * CommonActivity.dispatchAction when no delegate is set; the listener attached in
	 * setChildViewAttribute always calls dispatchAction directly instead.
	 */
	public interface INativeHeaderActionDelegate {
		
		public void onActionMove(String args, String id, String tab);
	}

	/**
	 * Maps a JSON "type" value to the View class createChildView instantiates; initialize rebuilds
	 * it on every call, so it stays null until the first initialize.
	 */
	protected HashMap<String, Class<? extends View>> mChildViewMap;
	protected String mParentPageID;
	private String mKey;
	/**
	 * Normal and pressed halves of a two-part root "image" or "color" value, split in createView
	 * and read back by the touch listeners on every press and release.
	 */
	private String mBgImgNormal = "";
	private String mBgImgPressed = "";
	private String mBgColorNormal = "#";
	private String mBgColorPressed = "#";
	/**
	 * 0 means no touch effect, 1 swaps background images and 2 swaps background colors; color is
	 * processed after image, so a root with two-part values for both ends up at 2.
	 */
	private int mIsParentTouchEffect = 0;

	private INativeHeaderListener headerListener;
	private INativeHeaderActionDelegate actionDelegate;

	/**
	 * Read by checkHiddenType while views are being built, so these flags only take effect if set
	 * before initialize.
	 */
	private boolean mHiddenLeftButton = false;
	private boolean mHiddenRightButton = false;
	private boolean mHiddenRightButtonLogout = false;
	/**
	 * Kept by updateTitleText so that initialize can reapply it to the freshly built title view.
	 */
	private String titleText;
	private String title_text_color;

	/**
	 * Copied into each part layout when it is created, so setVerticalOrientation must run before
	 * initialize to have any effect.
	 */
	private int mOrientation = LinearLayout.HORIZONTAL;

	/**
	 * Set only by createTalkView for image buttons named "rButton1" and "rButton"; initialize does
	 * not reset them, so they keep the views from an earlier build until replaced.
	 */
	private View mSearchView;
	private View mSettingView;

	private boolean isPrivacy = false;
	private Drawable privacyDrawable;
	/**
	 * Once set by setCustomBackgroundResource, createView ignores the root "image" and "color",
	 * which also leaves the touch effect off.
	 */
	private boolean isCustomBG = false;
	/**
	 * Every constructor forces horizontal orientation for the header itself; mOrientation only
	 * governs the part layouts inside it.
	 */
	public NativeHeaderLayout(@NonNull Context context) {
		super(context);
		setOrientation(HORIZONTAL);
	}

	public NativeHeaderLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
	}

	public NativeHeaderLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		setOrientation(HORIZONTAL);
	}
	/**
	 * 숨김 처리해야할 타입(버튼)인지 판별한다.
	 * 
	 * @param object
	 * @return
	 */
	private boolean checkHiddenType(JSONObject object) {
		// An entry with no "name" key is never hidden.
		String name = null;
		if (object.has("name")) {
			name = object.optString("name");
		}

		if (name == null) {
			return false;
		}

		boolean result = false;
		// The three rules are checked independently and any one that matches hides the entry.
		if (mHiddenLeftButton && "lButton".equals(name)) {
			result = true;
		}

		if (mHiddenRightButton && "rButton".equals(name)) {
			result = true;
		}

		// args의 두 번째 값이 C049408인 오른쪽 버튼을 숨긴다.
		if (mHiddenRightButtonLogout && "rButton".equals(name) && object.has("function")) {
			String function = object.optString("function", "");
			if (!"".equals(function.trim())) {
				String args = object.optString("args", "");

				if (args != null) {
					// For example args "a,b,c" splits into three fields and "b", the second, is
					// the one compared.
					String[] arrArgs = args.split(",");
					if (arrArgs != null && arrArgs.length >= 2 && "C049408".equals(arrArgs[1])) {
						result = true;
					}
				}
			}
		}

		return result;
	}

	/**
	 * popup 팝업 페이지를 닫는다.
	 * 
	 * @param clickedView
	 * @param args
	 */
	private void functionClosePopup(View clickedView, String args) {
		// Assumes the header is hosted by a CommonActivity; the cast throws otherwise, and args
		// are not used.
		CommonActivity activity = (CommonActivity)getContext();
		activity.closeWebView();
	}

	/**
	 * 서브밋을 수행한다.
	 * 
	 * @param clickedView
	 * @param args
	 */
	private void functionSubmit(View clickedView, String args) {
		if (args == null) {
			return;
		}

		CommonActivity activity = (CommonActivity)getContext();

		// The active fragment's page id is compared with the requested one so that a submit to the
		// page already shown does nothing.
		String currentPageID = activity.findActiveFragment().getPageId();
		// Reads the page id from the first comma field as the text between the first "=" and the
		// next "&". Example: "page=P001&x=1,y" gives "P001". If that field has no "=", nothing
		// happens.
		String[] pageParts = args.split(",", -1)[0].split("=");
		if (pageParts.length < 2) {
			return;
		}
		String requestPageID = pageParts[1].split("&")[0];

		if (currentPageID.equals(requestPageID)) {
			return;
		}

		// The whole args string, not only the parsed page id, is handed to NavigationController
		// together with the "current_clear" flag.
		Bundle bundle = new Bundle();
		bundle.putBoolean("current_clear", true);
		NavigationController.getInstance().goPageWithSubmitJSON(activity, args, bundle);
	}

	/**
	 * 실제 액션을 수행한다. 타입으로 구분한다.
	 * 
	 * @param function
	 * @param args
	 * @param id
	 * @param clickedView
	 */
	private void onAction(String function, String args, String id, View clickedView) {
		// Only the click listener built in createTalkView calls this; an unknown function name
		// falls through every branch and does nothing.
		if ("move".equals(function)) {
			if (actionDelegate == null) {
				CommonActivity activity = (CommonActivity)getContext();
				activity.dispatchAction(args, id, "");
			} else {
				actionDelegate.onActionMove(args, id, "");
			}
		} else if ("submit".equals(function)) {
			functionSubmit(clickedView, args);
		} else if ("closePopup".equals(function)) {
			functionClosePopup(clickedView, args);
		} else if ("self".equals(function)) {
			if (headerListener != null) {
				headerListener.onFunctionSelf();
			}
		} else if ("runScript".equals(function)) {
			((CommonActivity)getContext()).handleCommaArgs(args);
		}
	}

	/**
	 * View에 속성을 부여한다.
	 * 
	 * @param type
	 * @param child
	 * @param object
	 * @return
	 * @throws NoSuchMethodException
	 * @throws IllegalArgumentException
	 * @throws IllegalAccessException
	 * @throws InvocationTargetException
	 */
	@SuppressLint("NewApi")
	private boolean setChildViewAttribute(String type, View child, JSONObject object) throws NoSuchMethodException, IllegalArgumentException,
			IllegalAccessException, InvocationTargetException {
		// A false result makes createChildView return null, and createView then skips the entry
		// without adding anything.
		if (child == null || object == null) {
			return false;
		}

		// Hidden buttons are rejected before any tag, text or listener is applied.
		if (checkHiddenType(object)) {
			return false;
		}

		// name 속성이 있으면 tag로 등록한다.
		if (object.has("name")) {
			child.setTag(object.opt("name"));
		}

		// Every type gets its title as content description; the button branch below replaces it
		// with the title plus a " 버튼" suffix, so "닫기" becomes "닫기 버튼".
		child.setContentDescription(object.optString("title"));

		if (TextUtils.equals("text", type)) {
			if (object.has("title")) {
				if (child instanceof TextView) {
					TextView textView = (TextView) child;
					textView.setText(object.optString("title"));

					textView.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
					textView.setMaxLines(2);
					textView.setEllipsize(TextUtils.TruncateAt.END);
					textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.px_61));
					int color = Color.parseColor("#2c2c2c");
					textView.setTextColor(color);
				}
			}
		} else if (TextUtils.equals("button", type)) {
			String image = object.optString("image", "");
			String title = object.optString("title", "");
			child.setContentDescription(title+" 버튼");
			// A button without an image shows its title as text; the TextView cast holds because
			// createChildViewMap maps "button" to TextView. With neither image nor title the view
			// is left empty.
			if (TextUtils.isEmpty(image)) {
				if (!TextUtils.isEmpty(title)) {
					TextView btnText = (TextView) child;
					btnText.setText(title);
					int margin = (int) child.getContext().getResources().getDimension(R.dimen.px_30);
					int textSizePx = child.getContext().getResources().getDimensionPixelSize(R.dimen.pt_47);
					child.setPadding(margin, 0, margin, 0);
					btnText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx);
					btnText.setGravity(Gravity.CENTER);
					int color = child.getResources().getColor(R.color.color_444444);
					btnText.setTextColor(color);
				}

			} else {
				// The image spec is passed whole, so a two-part "N,P" value reaches DrawableUtil
				// unchanged.
				DrawableUtil.setBackgroundFromString(getContext(), child, image);

			}
		} else {
			// Covers "img", "custom" and "switch": an ImageView gets the image as its drawable,
			// centered over a transparent background, while other views get it as their
			// background.
			if (object.has("image")) {
				String image = object.optString("image");
				if ( child instanceof ImageView ){
					DrawableUtil.applyDrawableSpec(getContext(), child , image);
					ImageView tmp = (ImageView) child;
					tmp.setScaleType(ImageView.ScaleType.CENTER);
					tmp.setBackgroundColor(Color.TRANSPARENT);
				} else {
					DrawableUtil.setBackgroundFromString(getContext(), child, image);
				}
			}
		}

		// The entry's color is applied after the type-specific image handling.
		String color = object.optString("color");
		if (!StringFormatUtils.isBlankOrUnmatched(color)) {
			DrawableUtil.setBackgroundColorSpec(getContext(), child, color);
		}

		child.setVisibility(View.VISIBLE);
		// function 등록
		if (object.has("function")) {
			String function = object.optString("function", "");
			if (!"".equals(function.trim())) {
				// Values are captured when the view is built; the listener does not read the JSON
				// again.
				final String fun = function;
				final String id = object.optString("title", "");
				final String args = object.optString("args", "");

				child.setClickable(true);
				child.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(final View v) {

						AppUtil.enableClickDelayed(v, 1000);

						// Mirrors onAction, except that "move" always goes to the activity and
						// never to actionDelegate.
						if ("move".equals(fun)) {
							CommonActivity activity = (CommonActivity)getContext();
							activity.dispatchAction(args, id, "");
						} else if ("submit".equals(fun)) {
							functionSubmit(v, args);
						} else if ("closePopup".equals(fun)) {
							functionClosePopup(v, args);
						} else if ("self".equals(fun)) {
							if (headerListener != null) {
								headerListener.onFunctionSelf();
							}
						} else if ("runScript".equals(fun)) {
							((CommonActivity)getContext()).handleCommaArgs(args);
						}
					}
				});

				object.optString("image", "");

				// The touch effect is attached only when the root data carried a two-part image or
				// color.
				if (mIsParentTouchEffect > 0) {
					child.setOnTouchListener(new View.OnTouchListener() {

						@Override
						public boolean onTouch(View v, MotionEvent event) {
							// Index 0 is resolved at touch time, after createView has added the
							// parts, so it is the first non-empty part: left if it has entries,
							// otherwise center or right.
							View background = getChildAt(0);

							switch (event.getAction()) {
								// Pressed background on ACTION_DOWN and normal background on
								// ACTION_UP; other actions leave the background as it is.
								case MotionEvent.ACTION_DOWN: {
									if (mIsParentTouchEffect == 1) {
										DrawableUtil.setBackgroundDrawableCompat(getContext(), background, CachingUtil.getDrawable(getContext(), mBgImgPressed));
									} else if (mIsParentTouchEffect == 2) {
										DrawableUtil.setBackgroundDrawableCompat(getContext(), background, new ColorDrawable(Color.parseColor(mBgColorPressed)));
									} else {
										return false;
									}
									break;
								}

								case MotionEvent.ACTION_UP: {
									if (mIsParentTouchEffect == 1) {
										DrawableUtil.setBackgroundDrawableCompat(getContext(), background, CachingUtil.getDrawable(getContext(), mBgImgNormal));
									} else if (mIsParentTouchEffect == 2) {
										DrawableUtil.setBackgroundDrawableCompat(getContext(), background, new ColorDrawable(Color.parseColor(mBgColorNormal)));
									} else {
										return false;
									}
									break;
								}
							}

							// Set to false so the events are still dispatched properly to the
							// function or system
							return false;
						}
					});
				}
			}
		} else {
			// Entries without a function: Button, ImageButton and LinearLayout ("custom") views
			// are disabled and given a semi-transparent light grey background. "button" entries
			// are TextViews, so they are not affected.
			if (child instanceof Button || child instanceof ImageButton || child instanceof LinearLayout) {
				child.setEnabled(false);
				child.setClickable(false);
				child.setBackgroundColor(0xCCF2F2F2);
			}
		}

		if (child instanceof ImageButton) {
			child.setPadding(child.getPaddingLeft(), 0, child.getPaddingRight(), 0);
		}

		// Listing the parent page id under "disable" makes the view unclickable while it stays
		// visible and keeps its listener.
		if (object.has("disable")) {
			JSONArray arr = object.optJSONArray("disable");
			for (int i = 0; i < arr.length(); i++) {
				if (arr.optString(i, "").equals(mParentPageID)) {
					child.setClickable(false);
				}
			}
		}

		return true;
	}

	/**
	 * child layout 추가한다.
	 * 
	 * @param container
	 * @param part
	 */
	protected void addPartLayout(ViewGroup container, LinearLayout part) {
		// Empty parts are skipped so that an unused side takes no space.
		if (part.getChildCount() > 0) {
			container.addView(part);
		}
	}

	/**
	 * 자식뷰를 생성한다.
	 * 
	 * @param data
	 * @return
	 * @throws InstantiationException
	 * @throws IllegalAccessException
	 * @throws IllegalArgumentException
	 * @throws NoSuchMethodException
	 * @throws InvocationTargetException
	 */
	@SuppressWarnings("unchecked")
	protected View createChildView(JSONObject data) throws InstantiationException, IllegalAccessException, IllegalArgumentException, NoSuchMethodException,
			InvocationTargetException {
		// An unknown type throws; the exception leaves createView before the parts are added and
		// is only logged by initialize, so the header ends up with no parts at all.
		String type = data.optString("type");
		if (!mChildViewMap.containsKey(type)) {
			throw new IllegalArgumentException(String.format("[%s] is not defined", type));
		}

		Class<? extends View> childClass = mChildViewMap.get(type);

		// Each mapped class must have a constructor taking only a Context, which reflection
		// invokes here.
		View child = (View) childClass.getDeclaredConstructor(Context.class).newInstance(getContext());

		if (!setChildViewAttribute(type, child, data)) {
			return null;
		}

		return child;
	}

	/**
	 * 자식뷰를 View의 HashMap 객체로 구성한다.
	 * 
	 * @return
	 */
	protected HashMap<String, Class<? extends View>> createChildViewMap() {
		// Both "text" and "button" map to TextView; subclasses can override this method to add or
		// replace types.
		HashMap<String, Class<? extends View>> map = new HashMap<String, Class<? extends View>>();

		map.put("text", TextView.class);
		map.put("button", TextView.class);
		map.put("img", ImageView.class);
		map.put("custom", LinearLayout.class);
		map.put("switch", Switch.class);
		return map;
	}

	/**
	 * Layout을 생성한다.
	 * 
	 * @param weighted
	 * @return
	 */
	protected LinearLayout createPartLayout(boolean weighted) {
		// Side parts wrap their content and fill the height; with weighted set, width 0 and weight
		// 1 make the center part take all width left between the sides.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
		LinearLayout part = new LinearLayout(getContext());
		if (weighted) {
			params.width = 0;
			params.weight = 1;
			params.gravity = Gravity.CENTER_VERTICAL;
		}
		part.setLayoutParams(params);
		part.setOrientation(mOrientation);
		return part;
	}

	/**
	 * talk용 view를 생성한다.
	 *
	 * @param part
	 * @param data
	 * @return
	 */
	public boolean createTalkView(LinearLayout part, JSONObject data, String position) {
		// Returns true only when it has built and added the view itself; false tells createView to
		// fall back to createChildView, except for "etc" positions.
		int gravity = 0;

		if("left".equals(position)){
			gravity = Gravity.LEFT;

		} else if("right".equals(position)){
			gravity = Gravity.RIGHT;

		} else {
			// "etc" positions return here, before the part is touched, which matters because
			// createView passes a null part for them.
			if (position != null && position.startsWith("etc")) {
				return false;
			}

			gravity = Gravity.CENTER;
		}

		String type = data.optString("type");

		View child = null;

		Context c = part.getContext();
		switch (gravity) {
			case Gravity.CENTER: {
				// The center only accepts "text" entries that have a title; anything else returns
				// false and is built through createChildView.
				if (TextUtils.equals("text", type)) {
					if (data.has("title")) {
						TextView textView = new TextView(c);
						textView.setText(data.optString("title"));
						textView.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
						textView.setTextColor(textView.getResources().getColor(R.color.color_2c2c2c));
						textView.setMaxLines(1);
						textView.setEllipsize(TextUtils.TruncateAt.END);
						textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, c.getResources().getDimensionPixelSize(R.dimen.pt_61));
						child = textView;
						part.addView(child, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

						// A badge tagged "member_count" is added right after the title and stays
						// hidden until updateMemberCount shows it.
						TextView badgeView = new TextView(c);
						badgeView.setTag("member_count");
						badgeView.setVisibility(View.GONE);
						badgeView.setGravity(Gravity.CENTER);
						badgeView.setTextColor(badgeView.getResources().getColor(R.color.color_666666));
						badgeView.setBackground(getResources().getDrawable(R.drawable.shape_badge_count));
						badgeView.setMaxLines(1);
						int padding = getResources().getDimensionPixelSize(R.dimen.dp_6);
						int min_width = getResources().getDimensionPixelSize(R.dimen.dp_19);
						badgeView.setPadding(padding, 0, padding, 0);
						badgeView.setMinWidth(min_width);
						badgeView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
						LinearLayout.LayoutParams badgeParam = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
						// The badge sits 4 dp to the right of the title.
						badgeParam.leftMargin = (int) AppUtil.dipToPx(c, 4);
						badgeView.setLayoutParams(badgeParam);
						part.addView(badgeView);
						part.setGravity(Gravity.START | Gravity.CENTER);

					} else {
						return false;
					}
				} else {
					return false;
				}
				break;
			}

			case Gravity.LEFT:
			case Gravity.RIGHT: {
				// text 나 img의 타입의 경우 추가 되지 않도록 한다.
				if (TextUtils.equals("button", type)) {
					String image = data.optString("image", "");
					String title = data.optString("title", "");
					String name = data.optString("name", "");
					int padding = (int) c.getResources().getDimension(R.dimen.dp_10);
					int btnPadding = (int) c.getResources().getDimension(R.dimen.dp_24);
					if (TextUtils.isEmpty(image)) {
						// A button with neither image nor title returns false, and the fallback
						// then builds an empty TextView for it.
						if (TextUtils.isEmpty(title)) {
							return false;
						} else {
							TextView btnText = new TextView(c);
							child = btnText;
							btnText.setContentDescription(title+" 버튼");
							btnText.setText(title);
							padding = (int) c.getResources().getDimension(R.dimen.dp_10);
							int textSizePx = c.getResources().getDimensionPixelSize(R.dimen.dp_25);
							btnText.setPadding(padding, 0, padding, 0);
							btnText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx);
							btnText.setGravity(Gravity.CENTER);
							int color = c.getResources().getColor(R.color.color_000000);
							btnText.setTextColor(color);

							part.addView(child, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
						}

					} else {
						ImageView imgView = new ImageView(c);
						child = imgView;
						child.setContentDescription(title);
						// "rButton1" is kept as the search view and "rButton" as the setting view;
						// both get the same right padding.
						if ("rButton1".equals(name)){
							setSearchView(child);
							child.setPadding(0, 0,  btnPadding, 0);
							DrawableUtil.applyDrawableSpec(c, child , image);
						} else if ("rButton".equals(name)){
							setSettingView(child);
							child.setPadding(0, 0, btnPadding, 0);
							DrawableUtil.applyDrawableSpec(c, child , image);
						}else if ("lButton".contains(name)){
							child.setContentDescription("뒤로가기");
							child.setPadding(btnPadding, 0, padding, 0);
							DrawableUtil.applyDrawableSpec(c, child , image);
						} else {
							// Image buttons with any other name get the image as their background
							// rather than as their drawable.
							DrawableUtil.setBackgroundFromString(c, child, image);
						}
						part.addView(child, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
					}

				} else {
					return false;
				}
				break;
			}

			default:
				return false;
		}

		// The tag is set after the view is built, so a center text entry named "title" becomes the
		// view that updateTitleText and setPrivacyRoom find.
		if (data.has("name")) {
			child.setTag(data.opt("name"));
		}

		String color = data.optString("color");
		if (!StringFormatUtils.isBlankOrUnmatched(color)) {
			DrawableUtil.setBackgroundColorSpec(getContext(), child, color);
		}

		child.setVisibility(View.VISIBLE);
		// function 등록
		if (data.has("function")) {
			String function = data.optString("function", "");
			if (!"".equals(function.trim())) {
				final String fun = function;
				final String id = data.optString("title", "");
				final String args = data.optString("args", "");
				child.setClickable(true);
				child.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(final View v) {

						// The keyboard is hidden first; this cast requires the header to be hosted
						// by a HandMainActivity.
						InputMethodManager mInputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
						mInputMethodManager.hideSoftInputFromWindow(((HandMainActivity)getContext()).getWindow().getDecorView().getRootView().getWindowToken(), 0);
						// The action runs 300 ms later through a Handler on the thread that
						// handled the click.
						new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {
								AppUtil.enableClickDelayed(v, 1000);

								// Unlike setChildViewAttribute, this path goes through onAction,
								// so a registered actionDelegate receives "move".
								onAction(fun,args,id,v);
							}
						}, 300);

					}
				});

				data.optString("image", "");

				// Same pressed/normal swap on the header's first child as in
				// setChildViewAttribute.
				if (mIsParentTouchEffect > 0) {
					child.setOnTouchListener(new View.OnTouchListener() {

						@Override
						public boolean onTouch(View v, MotionEvent event) {
							View background = getChildAt(0);

							switch (event.getAction()) {
								case MotionEvent.ACTION_DOWN: {
									if (mIsParentTouchEffect == 1) {
										DrawableUtil.setBackgroundDrawableCompat(getContext(), background, CachingUtil.getDrawable(getContext(), mBgImgPressed));
									} else if (mIsParentTouchEffect == 2) {
										DrawableUtil.setBackgroundDrawableCompat(getContext(), background, new ColorDrawable(Color.parseColor(mBgColorPressed)));
									} else {
										return false;
									}
									break;
								}

								case MotionEvent.ACTION_UP: {
									if (mIsParentTouchEffect == 1) {
										DrawableUtil.setBackgroundDrawableCompat(getContext(), background, CachingUtil.getDrawable(getContext(), mBgImgNormal));
									} else if (mIsParentTouchEffect == 2) {
										DrawableUtil.setBackgroundDrawableCompat(getContext(), background, new ColorDrawable(Color.parseColor(mBgColorNormal)));
									} else {
										return false;
									}
									break;
								}
							}

							return false;
						}
					});
				}
			}
		} else {
			// The TextViews and ImageViews built here are none of these types, so entries without
			// a function stay enabled.
			if (child instanceof Button || child instanceof ImageButton || child instanceof LinearLayout) {
				child.setEnabled(false);
				child.setClickable(false);
				child.setBackgroundColor(0xCCF2F2F2);
			}
		}

		if (child instanceof ImageButton) {
			child.setPadding(child.getPaddingLeft(), 0, child.getPaddingRight(), 0);
		}

		// Same rule as in setChildViewAttribute: a matching page id makes the view unclickable.
		if (data.has("disable")) {
			JSONArray arr = data.optJSONArray("disable");
			for (int i = 0; i < arr.length(); i++) {
				if (arr.optString(i, "").equals(mParentPageID)) {
					child.setClickable(false);
				}
			}
		}

		return true;
	}

	/**
	 * LayoutParams 생성한다.
	 * 
	 * @param childIndex
	 * @param childCount
	 * @return
	 */
	protected LinearLayout.LayoutParams getLayoutParams(int childIndex, int childCount) {
		// Ignores both arguments and always returns wrap-width, full-height params; the arguments
		// are there for subclasses that override it.
		return new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
	}

	/**
	 * search버튼 뷰를 리턴해주는 메소드.
	 *
	 * @return
	 */
	public View getSearchView() {
		return mSearchView;
	}

	/**
	 * setting버튼 뷰를 리턴해주는 메소드.
	 *
	 * @return
	 */
	public View getSettingView() {
		return mSettingView;
	}


	/**
	 * 바인딩하고, 데이터를 초기화하는 메소드
	 *
	 * @param pageID
	 * @param pageTabID
	 * @param data
	 */
	public void initialize(String pageID, String pageTabID, JSONObject data, String titleText, String title_text_color) {
		// Only child views are removed; touch effect values, the search and setting views and the
		// flags carry over from any earlier build.
		removeAllViews();

		mKey = pageTabID;
		mParentPageID = pageID;
		this.title_text_color = title_text_color;

		mChildViewMap = createChildViewMap();

		try {
			Bundle bundle = new Bundle();
			// If data is null, toString throws inside the try block, and the exception is only
			// logged.
			bundle.putString("generate_layout_root_data", data.toString());

			createView(bundle);
		} catch (Exception e) {
			DebugLog.logException(e);
		}

		// removeAllViews discarded the old title view, so the title stored by an earlier
		// updateTitleText is applied again here.
		updateTitleText(this.titleText);
	}

	/**
	 * 데이터를 파싱하여 view를 구성한다.
	 * 
	 * @param bundle
	 * @throws Exception
	 */
	protected void createView(Bundle bundle) throws Exception {
		String code = bundle.getString("generate_layout_root_data");
		if (StringFormatUtils.isBlankOrUnmatched(code)) {
			return;
		}

		JSONObject data = new JSONObject(code);

		// 이미지 처리.
		String image = data.optString("image");
		// The whole string is applied first, then split. For example "bg_n,bg_p" stores bg_n as
		// normal, bg_p as pressed and sets the effect to 1; a single value sets no effect.
		if (!isCustomBG && !StringFormatUtils.isBlankOrUnmatched(image)) {
			DrawableUtil.setBackgroundFromString(getContext(), this, image);
			String[] arrImage = image.split(",");

			if (arrImage != null && arrImage.length >= 2) {
				mBgImgNormal = arrImage[0];
				mBgImgPressed = arrImage[1];
				mIsParentTouchEffect = 1;
			}
		}

		String color = data.optString("color");
		// For example "#ffffff,#eeeeee" gives normal #ffffff, pressed #eeeeee and effect 2; each
		// half is later parsed by Color.parseColor on touch, so both must be valid colors.
		if (!isCustomBG && !StringFormatUtils.isBlankOrUnmatched(color)) {
			DrawableUtil.setBackgroundColorSpec(getContext(), this, color);
			String[] arrColor = color.split(",");

			if (arrColor != null && arrColor.length >= 2) {
				mBgColorNormal = arrColor[0];
				mBgColorPressed = arrColor[1];
				mIsParentTouchEffect = 2;
			}
		}

		// With no usable child array the method stops here, after the root background has already
		// been applied.
		JSONArray child = AppUtil.removeDuplicateEntries(getContext(), data.optJSONArray("child"));
		if (child == null) {
			return;
		}

		LinearLayout centerLayout = createPartLayout(true);
		LinearLayout leftLayout = createPartLayout(false);
		LinearLayout rightLayout = createPartLayout(false);

		int childCount = child.length();
		for (int i = 0; i < childCount; i++) {

			// getJSONObject throws if an entry is not an object, and that aborts the whole build.
			JSONObject partData = child.getJSONObject(i);

			if (partData != null) {
				LinearLayout targetPart = null;
				String position = partData.optString("position", "");
				if ("left".equals(position)) {
					targetPart = leftLayout;

				} else if ("right".equals(position)) {
					targetPart = rightLayout;

				} else {
					// "etc" positions get a null target, so they are neither built by
					// createTalkView nor by the fallback.
					targetPart = position != null && position.startsWith("etc") ? null : centerLayout;
				}

				boolean result = createTalkView(targetPart, partData, position);
				// The fallback runs only when createTalkView declined and a target exists.
				if (!result && targetPart != null) {
					View child_view = null;
					child_view = createChildView(partData);
					if (child_view != null) {
						LinearLayout.LayoutParams params = getLayoutParams(i, childCount);
						targetPart.addView(child_view, params);
					}
				}
			}
		}

		// Added in left, center, right order, which also decides which part index 0 refers to in
		// the touch listeners.
		addPartLayout(this, leftLayout);
		addPartLayout(this, centerLayout);
		addPartLayout(this, rightLayout);
	}

	/**
	 * 해더 리스너를 등록한다.
	 * 
	 * @param listener
	 */
	public void setHeaderListener(INativeHeaderListener listener) {
		this.headerListener = listener;
	}

	/**
	 * 액션 딜리게이터를 설정한다.
	 * 
	 * @param actionDelegate
	 */
	public void setActionDelegate(INativeHeaderActionDelegate actionDelegate) {
		this.actionDelegate = actionDelegate;
	}

	/**
	 * The flag makes later createView calls ignore the JSON background. On API 23 and up, 500 ms
	 * later the same resource is read with getColor for the status bar, so it must be a color
	 * resource; otherwise the exception is swallowed. Setting the light status bar flag replaces
	 * any other system UI flags already set.
	 */
	public void setCustomBackgroundResource(int res_id, final Window window, final CommonActivity act)
	{
		isCustomBG = true;
		setBackgroundResource(res_id);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
		{
			new Handler().postDelayed(new Runnable()
			{
				@Override
				public void run()
				{
					act.runOnUiThread(new Runnable()
					{
						@Override
						public void run()
						{
							try
							{
								CommonApplication.isCustomStatusBarColor = true;
								window.setStatusBarColor(act.getColor(res_id));
								window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
							}
							catch (Exception e)
							{
							}
						}
					});
				}
			},500);
		}
	}

	/**
	 * 왼쪽 버튼을 숨김처리 여부를 결정
	 * 
	 * @param hiddenLeftButton
	 */
	public void setHiddenLeftButton(boolean hiddenLeftButton) {
		// Takes effect only if called before initialize builds the views.
		this.mHiddenLeftButton = hiddenLeftButton;
	}

	/**
	 * 오른쪽 버튼을 숨김처리 여부를 결정 파라미터가 true 이면 버튼을 숨기도록 한다.
	 * 
	 * @param hiddenRightButton
	 */
	public void setHiddenRightButton(boolean hiddenRightButton) {
		this.mHiddenRightButton = hiddenRightButton;
	}

	/**
	 * 오른쪽 버튼을 숨김처리 여부를 결정 파라미터가 true이면 args의 두 번째 값이 C049408일 때만 버튼을 숨기도록 한다.
	 * 
	 * @param hiddenRightButtonLogout
	 */
	public void setHiddenRightButtonLogout(boolean hiddenRightButtonLogout) {
		this.mHiddenRightButtonLogout = hiddenRightButtonLogout;
	}

	/**
	 * 프라이버시 상태를 세팅한다.
	 *
	 * @param isPrivacyRoom
	 */
	public void setPrivacyRoom(boolean isPrivacyRoom)
	{
		// Applied right away to any existing title view and kept for later updateTitleText calls.
		isPrivacy = isPrivacyRoom;

		View child = findViewWithTag("title");
		if (child != null && child instanceof TextView)
		{
			TextView textView = (TextView) child;

			if (isPrivacyRoom)
			{
				textView.setCompoundDrawables(privacyDrawable, null, null, null);
			}
			else
			{
				textView.setCompoundDrawables(null, null, null, null);
			}
		}
	}

	/**
	 * search버튼 뷰를 등록해주는 메소드.
	 *
	 * @param view
	 */
	public void setSearchView(View view) { mSearchView = view; }

	/**
	 * setting버튼 뷰를 등록해주는 메소드.
	 *
	 * @param view
	 */
	public void setSettingView(View view) { mSettingView = view; }

	/**
	 * 수직으로 자식뷰를 배치하는 메소드
	 */
	public void setVerticalOrientation() {
		// Affects only the part layouts created afterwards; nothing in this class switches back to
		// horizontal.
		mOrientation = LinearLayout.VERTICAL;
	}

	/**
	 * 멤버 카운트를 업데이트 해준다.
	 *
	 * @param isVisible
	 * @param count
	 */
	@SuppressLint("DefaultLocale")
	public void updateMemberCount(boolean isVisible, int count)
	{
		// The badge exists only if createTalkView built a center text entry. A count of zero or
		// less leaves the previous number in place, but visibility still follows isVisible.
		View child = findViewWithTag("member_count");
		if (child != null && child instanceof TextView)
		{
			TextView textView = (TextView) child;

			if (count > 0)
			{
				textView.setText(String.format("%d", count));
			}
			textView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
		}
	}

	/**
	 * 텍스트를 업데이트 해준다. 사용되는 곳에서 update가 필요함.
	 * 
	 * @param text
	 */
	public void updateTitleText(String text) {
		this.titleText = text;
		// Empty or blank text is still stored but leaves the view unchanged.
		if (text == null || text.trim().length() == 0) {
			return;
		}

		View child = findViewWithTag("title");
		if (child != null && child instanceof TextView) {
			TextView textView = (TextView) child;
			if (title_text_color != null && title_text_color.length() > 0) {
				// title_text_color must be a string that Color.parseColor accepts, such as
				// "#2c2c2c".
				textView.setTextColor(Color.parseColor(title_text_color));
			}
			textView.setTextAppearance(getContext(), R.style.common_header_text);
			textView.setText(text);

			// The activity title is updated as well as the view.
			if (getContext() instanceof Activity) {
				((Activity) getContext()).setTitle(text);
			}

			if (isPrivacy)
			{
				textView.setCompoundDrawables(privacyDrawable, null, null, null);
			}
			else
			{
				textView.setCompoundDrawables(null, null, null, null);
			}

			// The padding is set every time, whether or not the privacy drawable is shown.
			textView.setCompoundDrawablePadding(getContext().getResources().getDimensionPixelSize(R.dimen.px_27));
		}
	}
}
