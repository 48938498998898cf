/*
 * Shows a horizontally paged carousel of menu-item banners, with one indicator dot per banner and
 * previous and next buttons that wrap around. The constructors build the view tree through
 * initView, and loadData must be called afterward to supply items. loadData creates a
 * BannerPagerAdapter, whose constructor writes the outer menus and mStrImage fields that the rest
 * of the class reads. When a page is selected, indicatorChangeListener lights the matching dot.
 * Tapping a banner calls bannerAction, which opens a page code or a web address through the host,
 * which must be a CommonActivity.
 */
package com.solnoren.liivtalk.messenger.fragment.totalmenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.base.activity.CommonActivity;
import com.solnoren.liivtalk.messenger.model.totalmenu.MenuItem;

import java.util.ArrayList;

import unnamed.DrawableUtil;
import unnamed.LogHelper;
import unnamed.StringFormatUtils;
import unnamed.UrlParamUtil;

public class EventBannerView extends LinearLayout {
	private static final String TAG = EventBannerView.class.getSimpleName();

	private Context mContext;

	private BannerPagerAdapter mBannerPagerAdapter;
	private ViewPager mViewPager;
	private Button mPrevBannerPage;
	private Button mNextBannerPage;
	private LinearLayout mBannerIndicatorLayout;
	/**
	 * Holds one dot per banner, in the same order as the pages, so index i is the dot for page i;
	 * initIndicatorView rebuilds it on each load.
	 */
	private ArrayList<ImageView> bannerIndicators = new ArrayList<ImageView>();
	private ArrayList<MenuItem> menus;
	/**
	 * Holds one comma-joined image string per menu item, parallel to menus; it is null until the
	 * first adapter is built, and realSize treats null as zero pages.
	 */
	private ArrayList<String> mStrImage;
	ViewPager.OnPageChangeListener indicatorChangeListener = new ViewPager.OnPageChangeListener() {
		@Override
		public void onPageScrollStateChanged(int state) {}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

		@Override
		public void onPageSelected(int pos) {
			if(mBannerPagerAdapter == null) return;
			// Maps the pager position onto an item index; with 3 banners, position 2 stays 2 and
			// position 4 would become 1.
			pos = pos % mBannerPagerAdapter.realSize();
			moveBannerIndicator(pos);
		}
	};

	public class BannerPagerAdapter extends PagerAdapter {

		private LayoutInflater mInflater;

		/**
		 * Replaces the outer menus and mStrImage, so data from any earlier adapter is discarded;
		 * menus must be non-null because size() is called on it.
		 */
		public BannerPagerAdapter(Context context, ArrayList<MenuItem> menus) {
			mStrImage = new ArrayList<String>();
			mInflater = LayoutInflater.from(context);
			EventBannerView.this.menus = menus;
			int len = menus.size();
			for(int i=0; i<len; i++) {
				mStrImage.add(getImageList(EventBannerView.this.menus.get(i).image));
			}
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public int getCount() {
			if(realSize() == 0) {
				return 0;
			} else if(realSize() == 1) {
				return 1;
			} else {
				return realSize();
			}
		}

		@Override
		public Object instantiateItem(ViewGroup parent, final int position) {

			// Inflated without a parent and added by hand below, so the pager only holds a page
			// when there is data to show.
			View view = mInflater.inflate(R.layout.list_item_main_event_banner, null);

			if (getCount() != 0 && realSize() != 0) {

				final ImageView imgBanner = (ImageView) view.findViewById(R.id.iv_banner_img);
				// Wraps the position into the item range, for example position 5 with 3 items
				// reads item 2.
				int tmpPostion = position % realSize();
				final String strImage = mStrImage.get(tmpPostion);
				final String bannerName = EventBannerView.this.menus.get(tmpPostion).name;
				final String bannertitle = EventBannerView.this.menus.get(tmpPostion).title;
				final String bannerParams = EventBannerView.this.menus.get(tmpPostion).params;
				// The image, the description and the click handler are set only when
				// isBlankOrUnmatched returns false; otherwise the page stays blank and does
				// nothing on tap.
				if (!StringFormatUtils.isBlankOrUnmatched(strImage)) {

					imgBanner.setContentDescription(bannertitle);
					DrawableUtil.applyDrawableSpec(mContext, imgBanner, strImage);
					imgBanner.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							bannerAction(bannerName, bannerParams);
						}
					});
				}

				// This is the view that destroyItem removes again when the pager releases the
				// page.
				parent.addView(view);
			}

			return view;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// Remove view
			((ViewPager) container).removeView((View) object);
		}

		public int realSize() {
			return mStrImage == null ? 0 : mStrImage.size();
		}
	}

	public EventBannerView(Context context) {
		super(context);
		initView(context);
	}

	public EventBannerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	/**
	 * Turns on exactly the dot at position and turns all the others off; a position outside the
	 * list leaves every dot off.
	 */
	private void moveBannerIndicator(int position) {
		int size = bannerIndicators.size();
		for(int i=0;i<size;i++) {
			bannerIndicators.get(i).setImageResource(i==position?R.drawable.ico_menu_page_on:R.drawable.ico_menu_page_off);
		}
	}

	private void bannerAction(String bannerName, String bannerParam) {
		LogHelper.logDebugWithTag(TAG, "bannerAction() - bannerName : " + bannerName + ", bannerParams : " + bannerParam);

		// A name starting with "C" is treated as a page code; the params go through
		// replacePlaceholders first, and the context cast fails unless the host is a
		// CommonActivity.
		if (bannerName.startsWith("C")) {
			((CommonActivity) mContext).startPageForHistoryClear(bannerName, null,
					UrlParamUtil.replacePlaceholders(mContext, bannerParam), null);
		} else if (bannerName.startsWith("http://") || bannerName.startsWith("https://")) {
			// For a web name, the address passed to openPage is the value extracted from the name,
			// not the raw name.
			String url = UrlParamUtil.extractValue(bannerName);
			if(!StringFormatUtils.isBlankOrUnmatched(bannerName)) {
				((CommonActivity)mContext).openPage(url, null);
			}
		}
	}

	/**
	 * Rebuilds the dots from the current adapter so their count equals realSize(); the first dot
	 * starts on, matching page 0 after setAdapter.
	 */
	private void initIndicatorView() {
		int count = mBannerPagerAdapter.realSize();
		int margin = (int)getResources().getDimension(R.dimen.px_16);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		bannerIndicators.clear();
		mBannerIndicatorLayout.removeAllViews();

		ImageView imageView = null;

		for(int i=0;i<count;i++) {
			imageView = new ImageView(mContext);

			int resId;
			if(i == 0) {
				imageView.setLayoutParams(params);
				resId = R.drawable.ico_menu_page_on;
			} else {
				params.setMargins(margin,0,0,0);
				imageView.setLayoutParams(params);
				resId = R.drawable.ico_menu_page_off;
			}
			imageView.setImageResource(resId);
			bannerIndicators.add(imageView);
			mBannerIndicatorLayout.addView(imageView);
		}
		// 배너가 1개 이하일 때는 indicator와 이동 버튼 미노출
		if(count <= 1) {
			mBannerIndicatorLayout.setVisibility(GONE);
			mPrevBannerPage.setVisibility(GONE);
			mNextBannerPage.setVisibility(GONE);
		} else {
			// Only the dot row is shown again here; the previous and next buttons are not set back
			// to VISIBLE, so after a load of one banner or none they stay hidden for later loads.
			mBannerIndicatorLayout.setVisibility(VISIBLE);
		}
	}

	/**
	 * Joins the image names with commas, for example ["a","b"] becomes "a,b" and an empty list
	 * becomes "".
	 */
	private String getImageList(ArrayList<String> imageList) {
		StringBuffer imageStr = new StringBuffer();
		for(String im : imageList) {
			if(imageStr.length() > 0) imageStr.append(",");
			imageStr.append(im);
		}
		return imageStr.toString();
	}

	private void initView(Context context) {
		mContext = context;

		LayoutInflater inflater =
				(LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated without attaching and then added, so the findViewById calls below find the
		// children through this layout.
		View view = inflater.inflate(R.layout.layout_banner_view, this, false);

		addView(view);

		mViewPager = (ViewPager)findViewById(R.id.view_pager);
		mViewPager.addOnPageChangeListener(indicatorChangeListener);

		mPrevBannerPage = (Button)findViewById(R.id.prev_banner_page);
		mPrevBannerPage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mBannerPagerAdapter.getCount() > 0) {
					// Steps back one page and wraps from the first page to the last: with 4 pages,
					// page 0 moves to page 3.
					int moveTo = mViewPager.getCurrentItem() - 1;
					if(moveTo < 0) {
						moveTo = mBannerPagerAdapter.getCount() - 1;
					}

					mViewPager.setCurrentItem(moveTo, true);
				}
			}
		});

		mNextBannerPage = (Button)findViewById(R.id.next_banner_page);
		mNextBannerPage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mBannerPagerAdapter.getCount() > 0) {
					// Steps forward and wraps with a modulo: with 4 pages, page 3 moves to (3+1)%4
					// = 0.
					int moveTo = (mViewPager.getCurrentItem() + 1) % mBannerPagerAdapter.getCount();

					mViewPager.setCurrentItem(moveTo, true);
				}
			}
		});

		mBannerIndicatorLayout = (LinearLayout)findViewById(R.id.bannerIndicatorLayout);
	}

	/**
	 * Each call replaces the adapter and rebuilds the dots; the view must already be built by a
	 * constructor.
	 */
	public void loadData(ArrayList<MenuItem> menus) {
		mBannerPagerAdapter = new BannerPagerAdapter(mContext, menus);
		mViewPager.setAdapter(mBannerPagerAdapter);

		initIndicatorView();
	}
}
