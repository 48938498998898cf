/*
 * Shows event banners in an endlessly swiping pager, one image per menu item. The constructor
 * joins each item's image list into one string, kept in a list that runs in step with the menus.
 * getCount reports a huge count once there are two or more banners, and instantiateItem maps each
 * position back onto a real banner by modulo. A tap on a banner image runs bannerAction, which
 * picks a page launch on the host activity by the banner name's prefix.
 */
package com.solnoren.liivtalk.messenger.adapter.totalmenu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.base.activity.CommonActivity;
import com.solnoren.liivtalk.messenger.model.totalmenu.MenuItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.DrawableUtil;
import unnamed.LogHelper;
import unnamed.StringFormatUtils;
import unnamed.UrlParamUtil;

public class EventBannerAdapter extends PagerAdapter {
    private static final String TAG = EventBannerAdapter.class.getSimpleName();

    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * Keyed by pager position, not real banner index, and holds the banner ImageView rather than
     * the inflated root view.
     */
    private Map<Integer,View> viewMap = new HashMap<>();

    /**
     * One comma-joined image string per menu item, at the same index as menus; its size is the
     * real banner count.
     */
    private ArrayList<String> mStrImage;
    private ArrayList<MenuItem> menus;



    public EventBannerAdapter(Context mContext,ArrayList<MenuItem> menus) {
        this.mContext = mContext;

        mStrImage = new ArrayList<>();

        mInflater = LayoutInflater.from(mContext);

        this.menus = menus;
        for (int i = 0, l = menus.size(); i < l; ++i) {
            mStrImage.add(getImageList(this.menus.get(i).image));
        }
    }

    private void bannerAction(String bannerName, String bannerParams) {
        LogHelper.logDebugWithTag(TAG, "bannerAction() - bannerName : " + bannerName + ", bannerParams : " +bannerParams);
        if (bannerName.startsWith("C")) {
            ((CommonActivity) mContext).startPageForHistoryClear(bannerName, null, UrlParamUtil.replacePlaceholders(mContext, bannerParams), null);
        } else if (bannerName.startsWith("http://") || bannerName.startsWith("https://")) {
            String fixedUrl = UrlParamUtil.extractValue(bannerName);
            if (!StringFormatUtils.isBlankOrUnmatched(bannerName)) {
                ((CommonActivity) mContext).openPage(fixedUrl, null);
            }
        }
    }

    /**
     * Joins the strings with commas and no trailing separator, so ["a","b"] gives "a,b" and an
     * empty list gives "".
     */
    private String getImageList(ArrayList<String> strImgs) {
        StringBuffer sb = new StringBuffer();
        for (String str : strImgs) {
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append(str);
        }

        return sb.toString();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View)object);
    }

    @Override
    public int getCount() {
        // With 0 or 1 banner the count is exact, so a single banner does not swipe. With 2 or more
        // it returns Integer.MAX_VALUE, which makes the pager look endless.
        return realSize() == 0 ? 0 : realSize() == 1 ? 1 : Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }


    public View getViewMap(int index){
        return viewMap.get(index);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = mInflater.inflate(R.layout.list_item_main_event_banner, null);

        // With no banners, the blank view is returned without being added to the container.
        if (getCount() == 0 || realSize() == 0)
            return view;

        ImageView iv_bnImg = (ImageView) view.findViewById(R.id.iv_banner_img);

        // Wraps a virtual position onto a real banner; with 3 banners, position 7 gives index 1.
        int index = position % realSize();
        final String bannerImage = mStrImage.get(index);
        final String bannerName = menus.get(index).name;
        final String bannerTitle = menus.get(index).title;
        final String bannerParams = menus.get(index).params;

        // A blank image string leaves the item without a picture, description or click handler,
        // but the view is still added below.
        if (!StringFormatUtils.isBlankOrUnmatched(bannerImage)) {
            iv_bnImg.setContentDescription(bannerTitle);
            LogHelper.logDebugWithTag(TAG, "bannerImage: " + bannerImage);
            DrawableUtil.applyDrawableSpec(mContext, iv_bnImg, bannerImage);

            iv_bnImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // BannerAction
                    bannerAction(bannerName, bannerParams);
                }
            });
        }

        container.addView(view);
        // The ImageView is stored even when no image was applied.
        viewMap.put(position,iv_bnImg);

        return view;
    }

    public int realSize() {
        return mStrImage == null ? 0 : mStrImage.size();
    }
}
