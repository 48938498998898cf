package com.solnoren.liivtalk.messenger.view;

import static org.junit.Assert.assertEquals;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.fragment.ChatVoteRegisterFragment;
import com.solnoren.liivtalk.view.HandMainActivity;
import com.solnoren.liivtalk.view.MainScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The vote register screen (ChatVoteRegisterFragment, page Local5003 of the room's menu) as the main screen shows it:
 * its title bar (TitleBarView) and one VoteItemInputLayout row per vote item.
 */
@RunWith(RobolectricTestRunner.class)
public class VoteItemInputLayoutTest {

    private static View open() {
        ActivityController<HandMainActivity> controller = MainScreen.create();
        ChatVoteRegisterFragment page = new ChatVoteRegisterFragment();
        page.setArguments(ChatVoteRegisterFragment.makeRequestDatas(null));
        MainScreen.show(controller.get(), page, "Local5003", "vote");
        controller.start().resume();
        MainScreen.idle();
        return page.getView();
    }

    private static TitleBarView titleBar(View page) {
        return page.findViewById(R.id.layout_title_bar);
    }

    private static VoteItemInputLayout row(View page, int index) {
        return (VoteItemInputLayout) ((LinearLayout) page.findViewById(R.id.layout_vote_item_list)).getChildAt(index);
    }

    /**
     * The screen starts with 3 rows and adds one a tap. Registering wants a title and two items, else it only toasts;
     * with two or more items it goes on to StringFormatUtils.hasDuplicates, which stops on its hidden method names.
     */
    @Test
    public void registerScreenAddsItemRowsAndAsksForATitleAndTwoItems() {
        View page = open();
        LinearLayout rows = page.findViewById(R.id.layout_vote_item_list);
        assertEquals(3, rows.getChildCount());
        assertEquals("투표", ((TextView) titleBar(page).findViewById(R.id.tv_title_bar_title)).getText().toString());
        page.findViewById(R.id.layout_vote_item_add).performClick();
        page.findViewById(R.id.layout_vote_item_add).performClick();
        assertEquals(5, rows.getChildCount());

        row(page, 4).setItemText("noodles");
        titleBar(page).findViewById(R.id.tv_title_bar_right).performClick();
        assertEquals("투표 제목을 입력해주세요", ShadowToast.getTextOfLatestToast());

        ((EditText) page.findViewById(R.id.et_vote_title)).setText("lunch");
        titleBar(page).findViewById(R.id.tv_title_bar_right).performClick();
        assertEquals("최소 2 개 항목을 입력해주세요.", ShadowToast.getTextOfLatestToast());
    }

    /** Date items: switching to dates clears the rows, and a tap on a row picks its date. */
    @Test
    public void dateModeClearsTheRowsAndATapPicksTheRowsDate() {
        View page = open();
        row(page, 0).setItemText("noodles");
        page.findViewById(R.id.rb_date).performClick();
        assertEquals("", row(page, 0).getItemText());

        row(page, 1).findViewById(R.id.tv_item_text).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2026, 11, 24);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("2026.12.24", row(page, 1).getItemText());
        assertEquals("", row(page, 0).getItemText());
    }

    @Test
    public void eraseButtonShowsWhileARowHasText() {
        VoteItemInputLayout row = row(open(), 0);
        View erase = row.findViewById(R.id.ib_item_text_erase);
        row.setItemText("rice");
        assertEquals(View.VISIBLE, erase.getVisibility());
        erase.performClick();
        assertEquals("", row.getItemText());
        assertEquals(View.GONE, erase.getVisibility());
    }
}
