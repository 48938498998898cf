package com.solnoren.liivtalk.messenger.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.solnoren.liivtalk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.SearchCallback;

/**
 * The chat room's search bar (ChatSearchView, R.id.chatSearchView in the room's layout). The room's own callback
 * (ChatUserFragmentSearchCallback) works on the message list, which the room never builds here (it stops in
 * ChatBaseFragment.initProcess), so a recording callback takes its place: Enter sends the query, the arrows step through
 * the hits the room hands back (setPositionArray) and stop at either end.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatSearchViewTest {

    private final List<String> calls = new ArrayList<>();

    private final SearchCallback room = new SearchCallback() {
        public void onPageChanged(int position) { calls.add("page " + position); }
        public void onQueryChanged(CharSequence query) { calls.add("query " + query); }
        public void onSearchCleared() { calls.add("cleared"); }
        public void onItemSelected(int position) { calls.add("item " + position); }
    };

    @Test
    public void queryThenArrowsStepThroughTheHitsAndStopAtTheEnds() {
        ChatSearchView bar = new ChatSearchView(RuntimeEnvironment.getApplication());
        bar.setSearchViewCallback(room);
        EditText field = bar.findViewById(R.id.etSearch);
        View up = bar.findViewById(R.id.btnUp);
        View down = bar.findViewById(R.id.btnDown);
        assertFalse(up.isEnabled());

        field.setText("lunch");
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        assertEquals(List.of("query lunch"), calls);

        bar.setPositionArray(new ArrayList<>(Arrays.asList(12, 7))); // two hits
        up.performClick();
        up.performClick(); // past the last hit: reported, then Up turns off
        assertFalse(up.isEnabled());
        down.performClick();
        down.performClick(); // past the first hit: reported, then Down turns off
        assertFalse(down.isEnabled());
        assertTrue(up.isEnabled());
        assertEquals(List.of("query lunch", "item 1", "item 2", "page 0", "page -1"), calls);
    }

    /** Back on an empty field ends the search; with text it does nothing. */
    @Test
    public void backEndsTheSearchOnlyWhenTheFieldIsEmpty() {
        ChatSearchView bar = new ChatSearchView(RuntimeEnvironment.getApplication());
        bar.setSearchViewCallback(room);
        EditText field = bar.findViewById(R.id.etSearch);
        field.setText("x");
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(calls.isEmpty());
        bar.findViewById(R.id.btnDelete).performClick();
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(List.of("cleared"), calls);
    }
}
