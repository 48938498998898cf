package com.solnoren.liivtalk.messenger.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.view.HandMainActivity;
import com.solnoren.liivtalk.view.MainScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/**
 * The calendar-export target list: HandMainActivity.exportEvents (called by the web bridge NBManager and by the note
 * list's export) opens it through AccountManagerActivity.showExportTargetDialog as an ItemListDialogBuilder dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class ItemListDialogBuilderTest {

    private static HandMainActivity openList() {
        HandMainActivity screen = MainScreen.create().get();
        screen.exportEvents(null, null, "cb1");
        ShadowLooper.idleMainLooper();
        return screen;
    }

    private static void tap(Dialog dialog, int row) {
        ListView list = dialog.findViewById(R.id.lvItemList);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1500, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        list.performItemClick(list.getChildAt(row), row, row);
        ShadowLooper.idleMainLooper();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void listShowsBothCalendarKindsAndTheGoogleRowOpensTheAccountChooser() {
        HandMainActivity screen = openList();
        Dialog dialog = screen.getDialog();
        assertEquals(screen.getString(R.string.export_event_caluser_title), text(dialog.getWindow().getDecorView(), R.id.text_dialog_title));
        assertEquals(screen.getString(R.string.cancel), text(dialog.getWindow().getDecorView(), R.id.btn_cancel));
        ListView list = dialog.findViewById(R.id.lvItemList);
        assertEquals(2, list.getCount());
        tap(dialog, 1);
        assertEquals(screen.getString(R.string.export_event_caluser_local), text(list.getChildAt(0), android.R.id.text1));
        assertEquals(screen.getString(R.string.export_event_caluser_google), text(list.getChildAt(1), android.R.id.text1));

        assertFalse(dialog.isShowing());
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertTrue(chooser.getComponent().getClassName().endsWith("ChooseTypeAndAccountActivity"));
    }

    @Test
    public void phoneCalendarsWithoutPermissionSayThereIsNoneAndCancelStartsNothing() {
        HandMainActivity screen = openList();
        Dialog dialog = screen.getDialog();
        tap(dialog, 0);
        assertFalse(dialog.isShowing());
        Dialog message = ShadowDialog.getLatestDialog();
        assertEquals(screen.getString(R.string.export_event_not_exist_calendar), text(message.getWindow().getDecorView(), R.id.dialog_message));
        message.dismiss();

        screen.exportEvents(null, null, "cb2");
        screen.getDialog().findViewById(R.id.btn_cancel).performClick();
        assertNull(screen.getDialog());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
