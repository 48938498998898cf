package com.solnoren.liivtalk.messenger.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.model.messenger.TimerInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;
import unnamed.PublishEventBus;
import unnamed.EventCodes;

/**
 * The message-deletion timer of a secret room: the dialog lists the timer choices with the room's
 * current one checked, and a tap posts the chosen minutes on the event bus and closes the dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class DeleteSetTimeDialogTest {

    private static RecyclerView open(FragmentActivity activity, TimerInfo current) {
        DeleteSetTimeDialog dialog = DeleteSetTimeDialog.newInstance(current);
        dialog.show(activity.getSupportFragmentManager(), null);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = dialog.getDialog().findViewById(R.id.d_selectable_list_rv_list);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        return list;
    }

    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, position);
        return holder;
    }

    @Test
    public void pickingATimerPostsItsMinutesAndCloses() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TimerInfo current = new TimerInfo("GS");
        current.setTime(60);
        RecyclerView list = open(activity, current);

        assertEquals(8, list.getAdapter().getItemCount());
        // the room's current timer (60 minutes, the fourth choice) is the checked one
        assertTrue(((RadioButton) row(list, 3).itemView.findViewById(R.id.i_selectable_list_rb_check)).isChecked());
        assertFalse(((RadioButton) row(list, 0).itemView.findViewById(R.id.i_selectable_list_rb_check)).isChecked());
        assertEquals("1 day", ((TextView) row(list, 4).itemView.findViewById(R.id.i_selectable_list_tv_name)).getText().toString());

        List<Object> posted = new ArrayList<>();
        Disposable subscription = PublishEventBus.getInstance().getEvents()
                .filter(event -> event.getCode() == EventCodes.TimerEvents.TIMER_SET)
                .subscribe(event -> posted.add(event.getData()));
        try {
            row(list, 4).itemView.findViewById(R.id.i_selectable_list_ll_root).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            subscription.dispose();
        }

        assertEquals(1, posted.size());
        assertEquals(1440, posted.get(0));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(null));
    }

    @Test
    public void withoutACurrentTimerTheFirstChoiceIsChecked() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RecyclerView list = open(activity, null);

        assertTrue(((RadioButton) row(list, 0).itemView.findViewById(R.id.i_selectable_list_rb_check)).isChecked());
        assertFalse(((RadioButton) row(list, 7).itemView.findViewById(R.id.i_selectable_list_rb_check)).isChecked());
    }
}
