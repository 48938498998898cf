/*
 * Shows a list of tag models as tappable chips in a wrapping flow layout and reports taps to one
 * listener. Either fill method clears the flow layout, keeps the passed list as the data source,
 * and inflates one chip per entry whose tag holds its index. A tap toggles that chip's selected
 * state and passes the model at that index to whatever listener is set at tap time, so the
 * callback may be set before or after filling.
 */
package com.solnoren.liivtalk.messenger.view;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.model.messenger.MainMenuTagModel;

import java.util.ArrayList;

import org.apmem.tools.layouts.FlowLayout;

import unnamed.MainMenuTagListener;

public class SharpTagView extends LinearLayout {

    private Context mContext;
    private View rootView;
    /**
     * The list last passed to either fill method, held by reference rather than copied; null until
     * one of them runs.
     */
    private ArrayList<MainMenuTagModel> dataSource;
    private FlowLayout flowlayout;
    private MainMenuTagListener listener;

    public SharpTagView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    private void initView() {
        // Inflated without a parent, so the layout root's layout_ attributes are not applied;
        // addView then attaches it with this LinearLayout's default params.
        rootView = inflate(mContext, R.layout.view_sharp_tag, null);
        addView(rootView);
        flowlayout = rootView.findViewById(R.id.flowlayout);
    }

    public ArrayList<MainMenuTagModel> getDataSource() {
        return dataSource;
    }

    /**
     * Each chip shows the plain rule name and gets a spoken description made by wrapping the name
     * in two string resources. A null list throws on the size call; an empty list leaves the flow
     * layout empty.
     */
    public void setMainMenuList(ArrayList<MainMenuTagModel> list) {
        flowlayout.removeAllViews();
        dataSource = list;
        for (int i = 0; i < list.size(); i++) {
            String ruleName = dataSource.get(i).getRuleName();

            View view = LayoutInflater.from(mContext).inflate(R.layout.itemview_sharp_main_menu_tag, null);
            final TextView tvTag = view.findViewById(R.id.tvTag);
            // The click handler parses this index back, e.g. the third chip stores 2 and reports
            // list.get(2).
            tvTag.setTag(i);
            tvTag.setContentDescription(mContext.getString(R.string.msg_main_bot_1_dst)
                    + ruleName
                    + mContext.getString(R.string.msg_main_bot_2_dst));

            tvTag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only this chip's state flips; other selected chips are not cleared, so
                    // several can be selected at once.
                    view.setSelected(!view.isSelected());
                    int position = Integer.parseInt(view.getTag().toString());
                    // With no listener set, a tap only toggles selection.
                    if (null != listener) {
                        listener.onMainMenuTagSelected(list.get(position));
                    }
                }
            });
            tvTag.setText(ruleName);
            flowlayout.addView(view);
            // Requested after every added chip so the flow layout rewraps its rows.
            flowlayout.requestLayout();
        }
    }

    /**
     * Writes top and bottom margins from the px_18 dimension onto the flow layout's existing
     * LayoutParams object, and sets the left and right margins to zero.
     */
    public void setOnChat() {
        LayoutParams lp = (LayoutParams) flowlayout.getLayoutParams();
        lp.setMargins(0, (int)getResources().getDimension(R.dimen.px_18), 0, (int)getResources().getDimension(R.dimen.px_18));
    }


    /**
     * Builds chips the same way as setMainMenuList, but with a fixed Korean spoken description and
     * an optional highlighted substring. The model's width and height2 values give the start and
     * end character offsets of that substring.
     */
    public void setSharpView(ArrayList<MainMenuTagModel> list) {
        flowlayout.removeAllViews();
        dataSource = list;
        for (int i = 0; i < list.size(); i++) {
            MainMenuTagModel model = list.get(i);
            String ruleName = dataSource.get(i).getRuleName();

            View view = LayoutInflater.from(mContext).inflate(R.layout.itemview_sharp_main_menu_tag, null);
            final TextView tvTag = (TextView) view.findViewById(R.id.tvTag);
            tvTag.setContentDescription("똑똑이 방에서 " + ruleName + " 검색 버튼");
            tvTag.setTag(i);
            tvTag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    view.setSelected(!view.isSelected());
                    int position = Integer.parseInt(view.getTag().toString());
                    if (null != listener) {
                        listener.onMainMenuTagSelected(list.get(position));
                    }
                }
            });

            // 검색어 적용
            if(model.getWidth() >= 0 && model.getHeight2() > model.getWidth() ){
                // Colors characters from getWidth() up to but not including getHeight2(). For a
                // rule name "balance" with 2 and 5, "lan" is colored. The end must not exceed the
                // name's length for setSpan to accept it.
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(ruleName);
                spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_ff0000)), model.getWidth(), model.getHeight2(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvTag.setText( spannableStringBuilder);
            }else
            tvTag.setText(ruleName);
            flowlayout.addView(view);
            flowlayout.requestLayout();
        }
    }

    /**
     * Replaces any earlier listener; passing null stops tap reports while chips still toggle.
     */
    public void setTagChooseCallback(MainMenuTagListener listener) {
        this.listener = listener;
    }
}
