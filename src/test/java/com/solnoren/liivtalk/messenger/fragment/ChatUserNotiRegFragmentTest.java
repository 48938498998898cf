package com.solnoren.liivtalk.messenger.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sendbird.android.GroupChannel;
import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.fragment.base.MsgNativePageFragmentBase;
import com.solnoren.liivtalk.messenger.manager.SignedIn;
import com.solnoren.liivtalk.view.HandMainActivity;
import com.solnoren.liivtalk.view.MainScreen;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A room's notices, each page handed to the main screen's page hook (handleServiceResult) as
 * CommonActivity.navigateNativePage hands it; the screen is on a window, so each page gets a back-stack entry. A
 * page's own link to the next (onBundleEvent) sets that page's data, then stops in the router (DeviceInfo's class
 * init, a hidden string). SendbirdManager's own channel handler stops in updateUnreadCount (MessengerPrefs hashes
 * its key with a hidden hex digit), so a list already open hears of no change; the room opens the list anew.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatUserNotiRegFragmentTest {

    private static final String FIRST = "Weekly meeting Thursday 7pm";
    private static final String SECOND = "No meeting on the 25th";

    private static <T extends MsgNativePageFragmentBase> T show(HandMainActivity screen, T page, Bundle args, String pageId) {
        page.setArguments(args);
        MainScreen.show(screen, page, pageId, null);
        MainScreen.settle();
        return page;
    }

    private static void click(View view) {
        try {
            view.performClick();
        } catch (RuntimeException | LinkageError stop) {
            // onBundleEvent -> HandMainActivity.startPage -> DeviceInfo
        }
    }

    private static Map<String, String> shownNotice(GroupChannel channel) {
        AtomicReference<Map<String, String>> shown = new AtomicReference<>();
        channel.getMetaData(Arrays.asList("notice", "notice_info"), (map, e) -> shown.set(map));
        MainScreen.settle();
        return shown.get();
    }

    @Test
    public void registeredNoticeIsAListRowThatOpensAndShowsOnTop() throws Exception {
        SignedIn.alice();
        GroupChannel channel = SignedIn.aliceWithBob();
        HandMainActivity screen = MainScreen.shown();

        ChatUserNotiListFragment list = show(screen, new ChatUserNotiListFragment(), ChatUserNotiListFragment.makeRequestData(null, channel), "Local099999");
        assertEquals(View.VISIBLE, list.getView().findViewById(R.id.wrapperNoNotiDescription).getVisibility());
        for (String text : new String[]{FIRST, SECOND}) {
            click(list.getView().findViewById(R.id.btnRight));
            ChatUserNotiRegFragment reg = show(screen, new ChatUserNotiRegFragment(), new Bundle(), "Local099998");
            ((EditText) reg.getView().findViewById(R.id.content)).setText(text);
            click(reg.getView().findViewById(R.id.btnRight));
            MainScreen.settle();
            assertFalse(reg.isAdded()); // back on the list
        }
        assertFalse(screen.isFinishing());
        JSONArray notices = new JSONObject(channel.getData()).getJSONArray("noti_list");
        assertEquals(2, notices.length());
        assertEquals(FIRST, notices.getJSONObject(0).getString("noti_info"));
        assertEquals("alice", notices.getJSONObject(0).getString("talk_id"));
        String firstId = notices.getJSONObject(0).getString("notice_id");
        assertEquals(SECOND, shownNotice(channel).get("notice")); // the latest one registered is shown

        list = show(screen, new ChatUserNotiListFragment(), ChatUserNotiListFragment.makeRequestData(null, channel), "Local099999");
        RecyclerView rows = list.getView().findViewById(R.id.recyclerView);
        MainScreen.layout(rows, 1080, 1920);
        assertEquals(2, rows.getAdapter().getItemCount());
        View first = rows.getChildAt(1); // newest first
        assertEquals(FIRST, ((TextView) first.findViewById(R.id.tvContent)).getText().toString());
        click(first.findViewById(R.id.wrapperNotiRoom));
        ChatUserNotiDetailFragment detail = show(screen, new ChatUserNotiDetailFragment(), new Bundle(), "Local099997");
        assertEquals(FIRST, ((TextView) detail.getView().findViewById(R.id.tvContent)).getText().toString());

        click(detail.getView().findViewById(R.id.ivMenu));
        ListView menu = screen.getDialog().findViewById(R.id.lvItemList);
        MainScreen.layout(menu, 1080, 1500);
        try {
            menu.performItemClick(menu.getChildAt(0), 0, 0); // "Show on top", the author's menu
        } catch (NumberFormatException stop) {
            // the list below takes the page's result and stops in BaseFragment.onServerResponse (hidden string)
        }
        MainScreen.settle();
        Map<String, String> shown = shownNotice(channel);
        assertEquals(FIRST, shown.get("notice"));
        assertEquals(firstId, new JSONObject(shown.get("notice_info")).getString("notice_id"));
        assertEquals(2, new JSONObject(channel.getData()).getJSONArray("noti_list").length());
        assertTrue(list.isVisible());
    }
}
