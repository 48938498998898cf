/*
 * Builds a side index bar of first letters for a list of users and shows it for a few seconds.
 * setKeywordList reads each UserModel's first name character, converts it when it is a jamo, and
 * adds one RecyclerViewIndexItemLayout for each new key, recording the list position where that
 * key first appears. All letter views share one indexItems list, which their touch handling uses
 * to turn a finger position into a letter.
 */
package com.solnoren.liivtalk.messenger.view;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import com.solnoren.liivtalk.messenger.model.base.ItemInterface;
import com.solnoren.liivtalk.messenger.model.messenger.UserModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import unnamed.ItemClickListener;
import unnamed.JamoConverter;
import unnamed.NameSorter;

public class RecyclerViewIndex {
    private LinkedHashMap<String, Integer> mapIndex = null;
    private ItemClickListener listener = null;

    /**
     * Milliseconds the bar stays visible after showLayout starts its timer.
     */
    private int ilayoutShowDelayMills = 3000;
    private LinearLayout layoutBg = null;
    private ArrayList list = null;
    private ArrayList<RecyclerViewIndexItemLayout.IndexLayoutItem> indexItems = new ArrayList<>();

    private String[] sections = null;
    private Context context = null;

    private boolean isShow = false;

    public RecyclerViewIndex(Context context,
                             LinearLayout layoutBg,
                             ArrayList listItem,
                             ItemClickListener listener) {

        this.layoutBg = layoutBg;
        this.list = listItem;
        this.context = context;
        this.listener = listener;

        setKeywordList(listItem);
    }

    private void addIndexTextView(String sIndex, int iIndex, ItemInterface item) {
        RecyclerViewIndexItemLayout layoutItem = new RecyclerViewIndexItemLayout(context);
        // Each letter gets its place in the bar and the bar's entries, which its touch handling reads.
        RecyclerViewIndexItemLayout.IndexLayoutItem entry = new RecyclerViewIndexItemLayout.IndexLayoutItem();
        entry.text = sIndex;
        entry.idx = iIndex;
        indexItems.add(entry);
        // Passes the entry's slot in indexItems (size - 1 right after the add), so the first
        // letter gets 0, the second gets 1, and so on.
        layoutItem.setData(sIndex, iIndex, item, indexItems.size() - 1, indexItems, listener);
        layoutBg.addView(layoutItem);
    }

    public void setKeywordList(ArrayList listItem) {
        if(layoutBg != null)
            layoutBg.removeAllViews();

        // A new list is created rather than cleared, so letter views built by an earlier call keep
        // their own list.
        indexItems = new ArrayList<>();
        if(mapIndex == null)
            mapIndex = new LinkedHashMap<String, Integer>();
        else
            mapIndex.clear();

        for (int i = 0; i < listItem.size(); i++) {
            ItemInterface interfaceItem = (ItemInterface)listItem.get(i);

            // Items that are not UserModel are skipped but still advance i, so the recorded
            // positions are positions in the full list.
            if(interfaceItem instanceof UserModel){
                UserModel item = (UserModel)interfaceItem;
                String key = item.getCustFname().substring(0,1);
                char charKey = key.charAt(0);
                if(NameSorter.isJamo(charKey)){
                    key = String.valueOf(JamoConverter.convert(charKey));
                }

                // Only the first occurrence of a key adds a letter. For example, names starting A,
                // A, B record A at 0 and B at 2, and only the first and third users get
                // setSelectedIdx.
                if(mapIndex.get(key) == null){
                    mapIndex.put(key, i);

                    item.setSelectedIdx(i);
                    addIndexTextView(key, i, item);
                }
            }
        }

        ArrayList<String> indexList = new ArrayList<String>(mapIndex.keySet());

        sections = new String[indexList.size()];
        indexList.toArray(sections);

        indexList.clear();
        indexList.trimToSize();

        showLayout();

        // After 100 ms, gives every letter view weight 1 so they share the bar's length evenly;
        // the cast requires the children to carry LinearLayout params.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < layoutBg.getChildCount(); i++) {
                    LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) layoutBg.getChildAt(i).getLayoutParams();
                    param.weight = 1;
                    layoutBg.getChildAt(i).setLayoutParams(param);
                }
            }
        }, 100);
    }

    /**
     * While a hide timer is pending, isShow makes further calls return at once, so the bar hides
     * ilayoutShowDelayMills after the first call and later calls do not extend that time.
     */
    public void showLayout() {
        if (isShow) {
            return;
        }

        isShow = true;
        layoutBg.setVisibility(View.VISIBLE);

        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                isShow = false;
                layoutBg.setVisibility(View.GONE);
            }
        }, ilayoutShowDelayMills);
    }
}
