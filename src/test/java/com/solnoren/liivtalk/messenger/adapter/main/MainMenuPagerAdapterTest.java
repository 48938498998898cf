package com.solnoren.liivtalk.messenger.adapter.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.manager.SignedIn;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The main menu's pager as MainMenuFragment builds it (see MainMenu): page 0 the friend view at 80% width, page 1
 * the list of the menu entries (MainMenuListAdapter); the page shown collapses or expands the entries.
 */
@RunWith(RobolectricTestRunner.class)
public class MainMenuPagerAdapterTest {

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheEntriesOnTheSecondPageAndTurnsBetweenThePages() throws Exception {
        SignedIn.freshUser("alice", "Alice");
        // the last entry lacks its "name": the layout data is read up to it
        JSONObject broken = MainMenu.entry("Broken", "menu1");
        broken.remove("name");
        MainMenu screen = MainMenu.open(MainMenu.entry("Tags", "menu1"), MainMenu.entry("Friends", "menu2"),
                MainMenu.entry("Chats", "menu3"), broken);
        List<Integer> states = new ArrayList<>();
        screen.menu.setMainMenuDrawerListener(states::add);

        assertEquals(2, screen.pager.getAdapter().getCount());
        assertEquals(0.8f, screen.pager.getAdapter().getPageWidth(0), 0f);
        RecyclerView list = screen.list();
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Tags", text(screen.row(0), R.id.titleTx));
        assertEquals("Friends", text(screen.row(1), R.id.titleTx));
        assertEquals("Chats", text(screen.row(2), R.id.titleTx));
        View topView = screen.listPage().findViewById(R.id.topView);
        assertEquals(View.VISIBLE, topView.getVisibility());
        assertEquals(View.VISIBLE, screen.row(0).findViewById(R.id.itemTopLayout).getVisibility());

        // a tap on the (covered) list page turns to it through the main screen (movePager): the entries expand
        topView.performClick();
        assertEquals(1, screen.pager.getCurrentItem());
        assertEquals(Arrays.asList(1), states);
        assertEquals(View.GONE, topView.getVisibility());
        assertEquals(View.GONE, screen.row(0).findViewById(R.id.itemTopLayout).getVisibility());

        // a tap on the list area goes back to the first page, where they collapse again
        screen.listPage().findViewById(R.id.itemLayout).performClick();
        assertEquals(0, screen.pager.getCurrentItem());
        assertEquals(Arrays.asList(1, 0), states);
        assertEquals(View.VISIBLE, topView.getVisibility());
        assertEquals(View.VISIBLE, screen.row(0).findViewById(R.id.itemTopLayout).getVisibility());
    }

    /** MainMenuViewPager reports a tap (up within 800 ms of the down) as not handled; an up with no recent down as handled. */
    @Test
    public void aQuickTapIsNotHandledByThePager() throws Exception {
        SignedIn.freshUser("alice", "Alice");
        MainMenu screen = MainMenu.open(MainMenu.entry("Chats", "menu3"));
        long now = SystemClock.uptimeMillis();
        assertFalse(screen.pager.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0)));
        assertFalse(screen.pager.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0)));
        assertTrue(screen.pager.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0)));
    }

    /** A touch on the empty first page, then at once a fast swipe from the covered list page: the pager turns to it. */
    @Test
    public void aFastSwipeSoonAfterATouchTurnsThePage() throws Exception {
        SignedIn.freshUser("alice", "Alice");
        MainMenu screen = MainMenu.open(MainMenu.entry("Chats", "menu3"));
        long now = SystemClock.uptimeMillis();
        assertFalse(screen.pager.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 400, 500, 0)));
        int[][] swipe = {{MotionEvent.ACTION_DOWN, 1000}, {MotionEvent.ACTION_MOVE, 900}, {MotionEvent.ACTION_MOVE, 700},
                {MotionEvent.ACTION_MOVE, 400}, {MotionEvent.ACTION_UP, 400}};
        for (int i = 0; i < swipe.length; i++) {
            screen.pager.dispatchTouchEvent(MotionEvent.obtain(now + 100, now + 100 + 10 * i, swipe[i][0], swipe[i][1], 500, 0));
        }
        assertEquals(1, screen.pager.getCurrentItem());
    }
}
