/*
 * Horizontal list-row container that fills its parent, gets id ITEM_LAYOUT and centers its
 * children vertically.
 */
package kr.co.sellefen.wisemobile.common;

import android.content.Context;
import android.view.Gravity;
import android.widget.AbsListView;
import android.widget.LinearLayout;

public class ItemDefaultLayout extends LinearLayout {
    /**
     * Id 0 lets code that receives the row look it up with findViewById.
     */
    public static final int ITEM_LAYOUT = 0;

    public ItemDefaultLayout(Context context) {
        super(context);
        init(context);
    }

    /** 내부 레이아웃 설정 */
    private void init(Context context) {
        this.setOrientation(LinearLayout.HORIZONTAL);
        this.setLayoutParams(
                new AbsListView.LayoutParams(
                        AbsListView.LayoutParams.MATCH_PARENT,
                        AbsListView.LayoutParams.MATCH_PARENT));
        this.setId(ITEM_LAYOUT);
        this.setGravity(Gravity.CENTER_VERTICAL);
    }

}
