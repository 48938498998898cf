package com.solnoren.liivtalk.fab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import androidx.test.core.app.ApplicationProvider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The quick menu that HandMainActivity.createQuickMenu fills from the page layout. */
@RunWith(RobolectricTestRunner.class)
public class FloatingActionMenuTest {

    private final Context context = ApplicationProvider.getApplicationContext();

    private FloatingActionButton button(String label) {
        FloatingActionButton button = new FloatingActionButton(context);
        button.setLabelText(label);
        return button;
    }

    @Test
    public void menuButtonsShowOnlyWhileOpen() {
        FloatingActionMenu menu = new FloatingActionMenu(context);
        FloatingActionButton send = button("send");
        menu.addMenuButton(button("chat"));
        menu.addMenuButton(send);
        View row = (View) send.getParent();
        assertEquals(View.GONE, row.getVisibility());

        menu.toggle(false);
        assertTrue(menu.isOpened());
        assertEquals(View.VISIBLE, row.getVisibility());
        assertEquals(View.VISIBLE, send.getLabelTextView().getVisibility());

        menu.toggle(false);
        assertFalse(menu.isOpened());
        assertEquals(View.GONE, row.getVisibility());

        // A new layout replaces the buttons rather than stacking them.
        menu.removeAllMenuButtons();
        assertEquals(0, menu.getMenuButtons().size());
        assertEquals(1, menu.getChildCount());
    }

    @Test
    public void touchOutsideClosesOnlyWhenAsked() {
        FloatingActionMenu menu = new FloatingActionMenu(context);
        menu.addMenuButton(button("chat"));
        menu.open(false);
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0);

        menu.onTouchEvent(down);
        assertTrue(menu.isOpened());

        menu.setClosedOnTouchOutside(true);
        menu.onTouchEvent(down);
        assertFalse(menu.isOpened());
    }
}
