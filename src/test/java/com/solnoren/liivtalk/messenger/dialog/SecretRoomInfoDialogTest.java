package com.solnoren.liivtalk.messenger.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.model.messenger.TimerInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;
import unnamed.PublishEventBus;
import unnamed.EventCodes;

/**
 * The secret room's info dialog: it shows the room's deletion timer; the creator opening a new room
 * picks a timer from the popup and it is sent only with Start, while a later change is sent at once.
 */
@RunWith(RobolectricTestRunner.class)
public class SecretRoomInfoDialogTest {

    private final List<Object> posted = new ArrayList<>();

    private View open(FragmentActivity activity, int minutes, boolean first, boolean makeMe) {
        // the chat screens' host runs on an AppCompat theme, which the popup's item layout needs
        activity.setTheme(R.style.Theme_AppCompat_Light_NoActionBar);
        TimerInfo timer = new TimerInfo("GS");
        timer.setTime(minutes);
        SecretRoomInfoDialog dialog = SecretRoomInfoDialog.newInstance(timer, first, makeMe);
        dialog.show(activity.getSupportFragmentManager(), "secret");
        shadowOf(Looper.getMainLooper()).idle();
        return dialog.getView();
    }

    /** Opens the timer popup from anchor and taps its row at position (the menu's order). */
    private void pick(View anchor, int position) throws Exception {
        anchor.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Field views = Class.forName("android.view.WindowManagerGlobal").getDeclaredField("mViews");
        views.setAccessible(true);
        Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
        List<?> roots = (List<?>) views.get(global);
        ListView list = find((View) roots.get(roots.size() - 1));
        list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getAdapter().getItemId(position));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ListView find(View view) {
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void theCreatorsPickIsSentWithStart() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Disposable subscription = PublishEventBus.getInstance().getEvents()
                .filter(event -> event.getCode() == EventCodes.SECRET_ROOM.SET_TIMER)
                .subscribe(event -> posted.add(event.getData()));
        try {
            View view = open(activity, -1, true, true);
            TextView timer = view.findViewById(R.id.tv_timer);
            assertEquals("Not set", timer.getText().toString());
            assertEquals(View.VISIBLE, view.findViewById(R.id.btn_set_timer).getVisibility());
            assertEquals(View.GONE, view.findViewById(R.id.ll_change_timer).getVisibility());

            pick(view.findViewById(R.id.btn_set_timer), 5);
            assertEquals("3 days", timer.getText().toString());
            assertEquals(View.VISIBLE, view.findViewById(R.id.ll_change_timer).getVisibility());
            assertTrue(posted.isEmpty());

            view.findViewById(R.id.btn_start).performClick();
            assertEquals(List.of(4320), posted);
        } finally {
            subscription.dispose();
        }
    }

    @Test
    public void aLaterChangeIsSentAtOnce() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Disposable subscription = PublishEventBus.getInstance().getEvents()
                .filter(event -> event.getCode() == EventCodes.SECRET_ROOM.SET_TIMER)
                .subscribe(event -> posted.add(event.getData()));
        try {
            View view = open(activity, 60, false, false);
            TextView timer = view.findViewById(R.id.tv_timer);
            assertEquals("1 hour", timer.getText().toString());
            assertEquals(View.GONE, view.findViewById(R.id.btn_start).getVisibility());

            pick(view.findViewById(R.id.btn_change_timer), 0);
            assertEquals("5 minutes", timer.getText().toString());
            assertEquals(List.of(5), posted);
        } finally {
            subscription.dispose();
        }
    }
}
