/*
 * Pages through a header strip of chat list items: setItem stores the list and its size, getCount
 * reports three times that size (or exactly one for a single item), and instantiateItem maps each
 * pager position back onto the list with a modulo. Each page inflates a header view with a
 * screen-size-specific image and the title, and a tap calls movePage with the real list index.
 * movePage either opens an http link through the URL helper or starts an in-app page, turning
 * "key=value&..." parameters into a Bundle through setCommendInfo. ChatMainChildItem wraps the
 * JSON of one entry and reads its link, text and image fields, returning null when a field is
 * missing.
 */
package com.solnoren.liivtalk.messenger.adapter;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.base.activity.CommonActivity;
import com.solnoren.liivtalk.base.application.CommonApplication;
import com.solnoren.liivtalk.messenger.fragment.ChatBotFragment;
import com.solnoren.liivtalk.messenger.view.RoundedImageView;
import com.solnoren.liivtalk.view.HandMainActivity;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.LogHelper;
import unnamed.DrawableUtil;
import unnamed.IntentUtils;

public class VHChatListHeaderAdapter extends PagerAdapter {
    private Context mContext = null;
    private ArrayList<ChatMainChildItem> adapterArrayList = null;
    /**
     * Size of the list last passed to setItem; zero until then, which makes getCount return zero.
     */
    private int iCount = 0;
    /**
     * Key/value pairs from the latest setCommendInfo call; cleared on each parse and set to null
     * when no pair was found.
     */
    private ArrayList<ChatBotFragment.CommendInfo> mCommendInfos = null;

    public VHChatListHeaderAdapter(Context context){
        mContext = context;
    }

    /**
     * Example: with 4 items the pager gets 12 positions, three copies of the list; a single item
     * gives one page with no copies.
     */
    @Override
    public int getCount() {
        if (iCount==1)
            return iCount;
        else
            return iCount *3;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Folds the pager position back onto the list: with 4 items, position 9 becomes 1.
        position = (position%iCount);
        View view = null;
        // Drawable resources for the default and pressed states of the profile image.
        int[] stateDrawables = {R.drawable.talktalk_bg, R.drawable.talktalk_bg_press};
        if (mContext != null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.itemview_chat_list_header_adpter, container, false);
            RoundedImageView imageView = (RoundedImageView) view.findViewById(R.id.ivProfile);
            FrameLayout ll_knock_knock = (FrameLayout) view.findViewById(R.id.ll_knock_knock);
            TextView tvTitle = (TextView) view.findViewById(R.id.tvTitle);
            if(adapterArrayList!=null){
                position = position % adapterArrayList.size();
                String strImageURL = adapterArrayList.get(position).getDisplayImage();
                DrawableUtil.applyDrawableSpecWithStates(mContext, imageView, strImageURL, stateDrawables);
            }else{
                imageView.setImageResource(R.drawable.talktalk_bg);
            }
            tvTitle.setText(adapterArrayList.get(position).title);
            // The tag holds the real list index as a boxed Integer, which the click handler casts
            // back to int and passes to movePage.
            ll_knock_knock.setTag((position % adapterArrayList.size()));
            ll_knock_knock.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    movePage((int)view.getTag());
                }
            });
        }
        // The inflated view is both added to the pager and returned as the key object, which is
        // why isViewFromObject can compare them by identity.
        container.addView(view);
        return view;
    }

    /**
     * Removes the view that instantiateItem returned; the container must be the ViewPager itself
     * because it is cast to one.
     */
    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager)container).removeView((View)object);
    }

    /**
     * Hides the tooltip with no delay before any check, so the context must be a HandMainActivity
     * even when the list is empty. Only the first content entry's link of the chosen item is used.
     */
    public void movePage(int idx){
        ((HandMainActivity)mContext).hideTooltipAfter(0L);
        ChatMainChildItem item = null;
        if(adapterArrayList==null || adapterArrayList.size()==0)
            return;
        item = adapterArrayList.get(idx);
        // A missing link, or a contents array without entry 0, yields null here and ends
        // navigation.
        if (TextUtils.isEmpty(item.getLinkUrl(0))) {
            return;
        }
        // Links starting with "http", which includes "https", open on the current activity through
        // the URL helper; any other value is treated as an in-app page id.
        if (item.getLinkUrl(0).indexOf("http") == 0) {
            // 외부 URL - 인터넷
            IntentUtils.openUrl(CommonApplication.getCurrentActivity(), item.getLinkUrl(0));
        } else {
            String strLinkPageId = item.getLinkUrl(0);
            String strPageParams = item.getLinkParams(0);
            if (TextUtils.isEmpty(strLinkPageId))
                return;
            Bundle pageInfo = null;
            // Example: params "a=1&b=2" become a Bundle with a→1 and b→2; if no pair parses,
            // mCommendInfos is null and pageInfo stays null while the raw params string is still
            // passed on.
            if (!TextUtils.isEmpty(strPageParams)) {
                // 변경할 내용이 있음
                setCommendInfo(strPageParams);
                if (mCommendInfos != null) {
                    pageInfo = new Bundle();
                    for (int idx1 = 0; idx1 < mCommendInfos.size(); idx1++)
                        pageInfo.putString(mCommendInfos.get(idx1).getKey(), mCommendInfos.get(idx1).getValue());
                    if(strLinkPageId.equals("C062006")){
                        // C062006 클릭 시 BK_FirstYn(N)
                        pageInfo.putString("BK_FirstYn", "N");
                    }
                }
            }
            ((CommonActivity)mContext).startPageWithAuthCheck(strLinkPageId, null, strPageParams, pageInfo);
        }
    }

    /**
     * A null list is ignored so the previous items stay; the list is kept by reference, so
     * getCount keeps the old size until setItem is called again even if the list changes.
     */
    public void setItem(ArrayList<ChatMainChildItem> arrayList){
        if(arrayList==null){
            return;
        }
        adapterArrayList = arrayList;
        iCount = adapterArrayList.size();
        notifyDataSetChanged();
    }

    /**
     * One header entry: a sort key, a title, a default image URL, a contents array of text/link
     * objects and an optional object that maps screen-size keys to image entries.
     */
    public static class ChatMainChildItem implements Comparable{
        public String key = null;
        public String title = null;
        public String image = null;
        public JSONArray contents = null;
        public JSONObject item = null;

        public ChatMainChildItem(String key, String title, String image, JSONArray contents, JSONObject item){
            this.key = key;
            this.title = title;
            this.image = image;
            this.contents = contents;
            this.item = item;
        }

        @Override
        public int compareTo(Object other) {
            // Orders entries by key string; a null key or an argument of another type throws.
            return this.key.compareTo(((ChatMainChildItem)other).key);
        }

        /**
         * Reads contents[idx].link.url; any JSON, index or null error is swallowed and null is
         * returned.
         */
        public String getLinkUrl(int idx){
            String linkUrl = null;
            try {
                JSONObject contentsObj = contents.getJSONObject(idx);
                JSONObject linkObj = contentsObj.getJSONObject("link");
                linkUrl = linkObj.getString("url");
            } catch (Exception e) {
            }
            return linkUrl;
        }

        /**
         * Reads contents[idx].link.params the same way, returning null on any error.
         */
        public String getLinkParams(int idx){
            String linkUrl = null;
            try {
                JSONObject contentsObj = contents.getJSONObject(idx);
                JSONObject linkObj = contentsObj.getJSONObject("link");
                linkUrl = linkObj.getString("params");
            } catch (Exception e) {
            }
            return linkUrl;
        }

        public String getLinkName(int idx){
            String linkUrl = null;
            try {
                JSONObject contentsObj = contents.getJSONObject(idx);
                JSONObject linkObj = contentsObj.getJSONObject("link");
                linkUrl = linkObj.getString("name");
            } catch (Exception e) {
            }
            return linkUrl;
        }

        /**
         * Reads contents[idx].text directly, without the link object, returning null on any error.
         */
        public String getText(int idx){
            String strText = null;
            try {
                JSONObject contentsObj = contents.getJSONObject(idx);
                strText = contentsObj.getString("text");
            } catch (Exception e) {
            }
            return strText;
        }

        /**
         * Builds a key such as "1080x1920" from the current display's pixel size and returns
         * item[key].image, falling back to the default image when item is null, the size can't be
         * read, no key matches, or the image is empty.
         */
        public String getDisplayImage(){
            if(item==null){
                return image;
            }
            String sizeKey = null;
            try {
                Display display = ((CommonActivity)CommonApplication.getCurrentActivity()).getWindowManager().getDefaultDisplay();
                Point size = new Point();
                display.getSize(size);
                sizeKey = String.valueOf(size.x)+"x"+String.valueOf(size.y);
            } catch (Exception e) {
            }
            if(TextUtils.isEmpty(sizeKey)){
                return image;
            }
            String value = null;

            LogHelper.logDebugWithTag("VHChatListHeaderAdapter","___ getValue key : "+sizeKey);
            // Only an exact match of the size string counts; every other key is skipped.
            Iterator<String> iterator = item.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                if(!key.equals(sizeKey))
                    continue;

                try {
                    JSONObject jsonObject = item.getJSONObject(sizeKey);
                    value = jsonObject.getString("image");
                } catch (Exception e) {
                    // A matching entry without an image field also falls back to the default
                    // image.
                    value = image;
                }
                break;
            }
            if(TextUtils.isEmpty(value)){
                value = image;
            }
            LogHelper.logDebugWithTag("VHChatListHeaderAdapter","___ getValue value : "+value+", defultImage : "+image);
            return value;
        }
    }

    /**
     * Splits on "&" and then on "="; parts with fewer than two pieces are dropped and only the
     * first two pieces are kept, so "a=b=c" yields a→b. The list is reused across calls and set to
     * null when empty, which movePage tests for.
     */
    private void setCommendInfo(String strCommend) {
        String strInfo[] = strCommend.split("&");
        if (mCommendInfos == null)
            mCommendInfos = new ArrayList<ChatBotFragment.CommendInfo>();
        else
            mCommendInfos.clear();

        for (int idx = 0; idx < strInfo.length; idx++) {
            String str1[] = strInfo[idx].split("=");
            if (str1 != null && str1.length >= 2) {
                ChatBotFragment.CommendInfo commendInfo = new ChatBotFragment.CommendInfo(str1[0], str1[1]);
                mCommendInfos.add(commendInfo);
            }
        }
        if (mCommendInfos.size() <= 0)
            mCommendInfos = null;
    }
}
