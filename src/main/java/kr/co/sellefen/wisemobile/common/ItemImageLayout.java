/*
 * Fixed-height list row holding a single ImageView, centered horizontally. The row gets id ITEM
 * and the image gets id ICON, so a list adapter can find the image with findViewById(ICON) and set
 * its picture.
 */
package kr.co.sellefen.wisemobile.common;

import android.content.Context;
import android.view.Gravity;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import kr.co.sellefen.wiseportal.library.common.DisplayUtil;

/***
 * 이미지 전용 아이템
 *
 */
public class ItemImageLayout extends LinearLayout {

    public final static int ITEM = 0;
    public final static int ICON = 1;

    public ItemImageLayout(Context context) {
        super(context);
        init(context);
    }

    /** 내부 레이아웃 설정 */
    private void init(Context context) {
        this.setOrientation(LinearLayout.HORIZONTAL);
        this.setGravity(Gravity.CENTER_HORIZONTAL);
        // Sizes are given in dp and converted to pixels, so the row stays 60 dp tall on every
        // screen density.
        int itemLayoutHeight = (int) DisplayUtil.dipToPx(context, 60.0F);
        this.setLayoutParams(
                new AbsListView.LayoutParams(
                        AbsListView.LayoutParams.MATCH_PARENT,
                        itemLayoutHeight));
        this.setId(ITEM);
        // The image is 293 dp wide and as tall as the row, so it fills the row's height and sits
        // centered by the row's CENTER_HORIZONTAL gravity.
        int imageLayoutWidth = (int) DisplayUtil.dipToPx(context, 293.0F);
        int imageLayoutHeight = (int) DisplayUtil.dipToPx(context, 60.0F);
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(
                new FrameLayout.LayoutParams(
                        imageLayoutWidth,
                        imageLayoutHeight,
                        Gravity.CENTER_VERTICAL));
        imageView.setId(ICON);
        addView(imageView);
    }
}
