package com.solnoren.liivtalk.fab;

import android.animation.AnimatorSet;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import java.util.ArrayList;
import java.util.List;

/**
 * Quick menu: a menu button that opens and closes a column of {@link FloatingActionButton}s, each
 * shown with its label to the left. The menu button shows an icon view that callers swap.
 */
public class FloatingActionMenu extends LinearLayout {

    private final FloatingActionButton menuButton;
    private final ImageView menuIconView;
    private final List<View> menuRows = new ArrayList<>();
    private final List<FloatingActionButton> menuButtons = new ArrayList<>();
    private boolean opened;
    private boolean closedOnTouchOutside;
    private AnimatorSet iconToggleSet;

    public FloatingActionMenu(Context context) {
        this(context, null);
    }

    public FloatingActionMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.END | Gravity.BOTTOM);
        menuButton = new FloatingActionButton(context);
        menuIconView = menuButton;
        addView(menuButton);
    }

    /** Adds the button (with its label) above the menu button; it shows while the menu is open. */
    public void addMenuButton(FloatingActionButton button) {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL | Gravity.END);
        View label = button.getLabelTextView();
        if (label.getParent() == null) {
            row.addView(label);
        }
        row.addView(button);
        row.setVisibility(opened ? VISIBLE : GONE);
        addView(row, indexOfChild(menuButton));
        menuRows.add(row);
        menuButtons.add(button);
    }

    public void removeAllMenuButtons() {
        for (View row : menuRows) {
            ((LinearLayout) row).removeAllViews();
            removeView(row);
        }
        menuRows.clear();
        menuButtons.clear();
    }

    public List<FloatingActionButton> getMenuButtons() {
        return menuButtons;
    }

    public boolean isOpened() {
        return opened;
    }

    public void open(boolean animate) {
        setOpened(true, animate);
    }

    public void close(boolean animate) {
        setOpened(false, animate);
    }

    public void toggle(boolean animate) {
        setOpened(!opened, animate);
    }

    private void setOpened(boolean open, boolean animate) {
        if (opened == open) {
            return;
        }
        opened = open;
        for (View row : menuRows) {
            row.setVisibility(open ? VISIBLE : GONE);
        }
        if (animate && iconToggleSet != null) {
            iconToggleSet.start();
        }
    }

    public ImageView getMenuIconView() {
        return menuIconView;
    }

    public void setIconToggleAnimatorSet(AnimatorSet set) {
        iconToggleSet = set;
    }

    public void setMenuButtonContentDescription(CharSequence description) {
        menuButton.setContentDescription(description);
    }

    public void setMenuButtonColorNormal(int color) {
        menuButton.setColorNormal(color);
    }

    public void setMenuButtonColorPressed(int color) {
        menuButton.setColorPressed(color);
    }

    public void setOnMenuButtonClickListener(View.OnClickListener listener) {
        menuButton.setOnClickListener(listener);
    }

    public void setClosedOnTouchOutside(boolean close) {
        closedOnTouchOutside = close;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A touch that reaches the menu itself fell outside its buttons.
        if (closedOnTouchOutside && opened && event.getAction() == MotionEvent.ACTION_DOWN) {
            close(true);
            return true;
        }
        return super.onTouchEvent(event);
    }
}
