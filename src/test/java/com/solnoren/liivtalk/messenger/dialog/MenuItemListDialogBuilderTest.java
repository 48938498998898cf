package com.solnoren.liivtalk.messenger.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.fragment.ChatNotiFragment;
import com.solnoren.liivtalk.view.HandMainActivity;
import com.solnoren.liivtalk.view.MainScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The send-to menus. Whether a company row is listed hangs on hidden preference keys (MessengerPrefs.isNotiPolicyB), so
 * only the rows around it are checked. A tapped row stops on hidden strings: in the notice room at
 * NavigationController.updateNativePage (LogHelper.logTiming), on the main screen in HandMainActivitySelectMenuCallback (StringDecoder).
 */
@RunWith(RobolectricTestRunner.class)
public class MenuItemListDialogBuilderTest {

    private static String row(Dialog menu, int index) {
        ListView list = menu.findViewById(R.id.lvItemList);
        View row = list.getAdapter().getView(index < 0 ? list.getCount() + index : index, null, list);
        return ((TextView) row.findViewById(R.id.ivMenuTitle)).getText().toString();
    }

    private static String text(Dialog menu, int id) {
        return ((TextView) menu.findViewById(id)).getText().toString();
    }

    /** The notice room, opened as ChatUserFragmentTest opens a room; its setup stops in ChatBaseFragment.initProcess. */
    @Test
    public void noticeRoomSendMenuListsTheTargetsAndCloseReportsNoRowAndCloses() {
        ActivityController<HandMainActivity> controller = MainScreen.create();
        ChatNotiFragment room = new ChatNotiFragment();
        room.setArguments(new Bundle());
        MainScreen.show(controller.get(), room, "C061998", "notice");
        MainScreen.startRoom(controller);
        // as a notice's button of action type D opens it
        room.showSendNotificationMenuDialog("https://bank.test/mquics?page=C100&rcvLiivID=bob", true);
        Dialog menu = controller.get().getDialog();
        HandMainActivity screen = controller.get();
        assertEquals(screen.getString(R.string.send_notification_summary_to_member), text(menu, R.id.text_dialog_subtitle));
        assertEquals(screen.getString(R.string.close), text(menu, R.id.btn_dialog_right));
        assertEquals(View.GONE, menu.findViewById(R.id.btn_dialog_left).getVisibility());
        assertEquals(screen.getString(R.string.select_in_chat_room), row(menu, 0));
        assertEquals(screen.getString(R.string.select_in_friends), row(menu, 1));
        assertEquals(screen.getString(R.string.send_to_kakatalk), row(menu, -2));
        assertEquals(screen.getString(R.string.send_to_sms), row(menu, -1));

        menu.findViewById(R.id.btn_dialog_right).performClick();
        assertNull(screen.getDialog());
    }

    /** ShareSNS's "select the receivers" menu (ShareSNS itself stops on hidden strings before it calls this). */
    @Test
    public void mainScreenSelectMenuForANonMemberHasNoButtonBar() {
        HandMainActivity screen = MainScreen.create().get();
        screen.sendLiivNotification("/files/a.jpg", false, "cb1");
        Dialog menu = screen.getDialog();
        assertEquals(View.GONE, menu.findViewById(R.id.wrapperDialogButton).getVisibility());
        assertEquals(View.GONE, menu.findViewById(R.id.btn_dialog_left).getVisibility());
        assertEquals(screen.getString(R.string.send_notification_summary_to_not_member), text(menu, R.id.text_dialog_subtitle));
        assertEquals(screen.getString(R.string.select_in_chat_room), row(menu, 0));
        assertEquals(screen.getString(R.string.select_in_friends), row(menu, 1));
    }
}
