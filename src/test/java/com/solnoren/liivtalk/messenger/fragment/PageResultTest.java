package com.solnoren.liivtalk.messenger.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.sendbird.android.GroupChannel;
import com.sendbird.android.SendBird;
import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.adapter.ChooseFriendListAdapter;
import com.solnoren.liivtalk.messenger.manager.SendbirdManager;
import com.solnoren.liivtalk.messenger.manager.SignedIn;
import com.solnoren.liivtalk.messenger.model.messenger.FavoriteModel;
import com.solnoren.liivtalk.messenger.model.messenger.GroupModel;
import com.solnoren.liivtalk.messenger.model.messenger.ItemModel;
import com.solnoren.liivtalk.messenger.model.messenger.UserModel;
import com.solnoren.liivtalk.view.HandMainActivity;
import com.solnoren.liivtalk.view.MainScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import unnamed.FriendListManager;

/**
 * A page's result reaches the page below it that asked for it (CommonActivity.sendJsonRequest -> its
 * onServerResponse). The asking page opens the result page through onBundleUpdate, whose route stops on hidden names
 * (ScreenRouter), so the test hands the result page to the main screen's page hook as navigateNativePage would.
 */
@RunWith(RobolectricTestRunner.class)
public class PageResultTest {

    /** The signed-in user's one channel on the chat stand-in. */
    private static GroupChannel onlyChannel() {
        AtomicReference<List<GroupChannel>> found = new AtomicReference<>();
        GroupChannel.createMyGroupChannelListQuery().next((channels, e) -> found.set(channels));
        MainScreen.settle();
        assertEquals(1, found.get().size());
        return found.get().get(0);
    }

    private static void type(View page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    /**
     * An open chat made in ChatOpenCreateFragment above the chat list: the chat list gets "Local111111" and creates
     * the open channel with the title, access code, intro and cover; then its start of the new room stops on hidden
     * names. The screen stays.
     */
    @Test
    public void openChatMadeAboveTheChatListIsOnTheServer() throws Exception {
        SignedIn.alice();
        HandMainActivity activity = MainScreen.shown();
        ChatListFragment chats = new ChatListFragment();
        MainScreen.show(activity, chats, "C061985", null); // its list stops in notifyChatListAdapter (logTiming)
        try {
            chats.onBundleUpdate("Local111111", null);
        } catch (Throwable stop) {
            // CommonActivity.replacePage -> HandMainActivity.startPage: DeviceInfo's hidden values
        }
        ChatOpenCreateFragment create = new ChatOpenCreateFragment();
        MainScreen.show(activity, create, "Local111111", null);
        MainScreen.settle();
        View page = create.getView();
        type(page, R.id.et_title, "Book club");
        page.findViewById(R.id.ll_pwd).performClick();
        type(page, R.id.et_pwd, "2580");
        type(page, R.id.et_introduce, "One book a month");
        page.findViewById(R.id.iv_flower).performClick();
        page.findViewById(R.id.btn_open_chat_room_create).performClick();
        // the chat list is shown again (its view stops in notifyChatListAdapter again) and its handler opens the new
        // room (HandMainActivity.startPage stops on DeviceInfo's hidden values)
        MainScreen.settle();

        assertFalse(create.isAdded());
        assertFalse(activity.isFinishing());
        GroupChannel open = onlyChannel();
        assertEquals("Book club", open.getName());
        assertEquals("OC", open.getCustomType());
        assertEquals("preset://type7", open.getCoverUrl());
        assertTrue(open.getData().contains("One book a month"));
        assertTrue(open.isAccessCodeRequired());
        SendBird.connect("bob", null, (user, e) -> { });
        List<Object> joined = new ArrayList<>();
        open.join("2580", e -> joined.add(e == null ? "joined" : e.getCode()));
        MainScreen.settle();
        assertEquals(List.of("joined"), joined);
    }

    /** A password typed and then switched off again is no access code of the new open chat. */
    @Test
    public void openChatWithThePasswordSwitchedOffNeedsNoCode() throws Exception {
        SignedIn.alice();
        HandMainActivity activity = MainScreen.shown();
        ChatListFragment chats = new ChatListFragment();
        MainScreen.show(activity, chats, "C061985", null);
        try {
            chats.onBundleUpdate("Local111111", null);
        } catch (Throwable stop) {
            // the route stops on hidden names, as in the test above
        }
        ChatOpenCreateFragment create = new ChatOpenCreateFragment();
        MainScreen.show(activity, create, "Local111111", null);
        MainScreen.settle();
        View page = create.getView();
        type(page, R.id.et_title, "Book club");
        page.findViewById(R.id.ll_pwd).performClick();
        type(page, R.id.et_pwd, "2580");
        page.findViewById(R.id.ll_pwd).performClick();
        page.findViewById(R.id.btn_open_chat_room_create).performClick();
        MainScreen.settle();

        assertFalse(onlyChannel().isAccessCodeRequired());
    }

    private static UserModel friend(String name, String talkId) {
        UserModel user = new UserModel();
        user.setName(name);
        user.setTalkId(talkId);
        return user;
    }

    private static void tap(RecyclerView list, int position) {
        MainScreen.layout(list, 1080, 3000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /**
     * A group made in the friend picker: with two friends picked it opens the group settings ("Local2309"); the name
     * saved there comes back to the picker, which creates the channel under that name. Its start of the new room then
     * stops on hidden names (HandMainActivity.startPage: DeviceInfo). The picker's rows come from a hidden SQL table, so the test hands its list the rows as
     * setFriendList does (as ChooseFriendListAdapterTest).
     */
    @Test
    public void nameSavedInGroupSettingsIsTheNewChannelsName() throws Exception {
        SignedIn.freshUser("alice", "Alice");
        SendBird.disconnect(null); // the picker builds its lists once its friend sync fails (not signed in)
        HandMainActivity activity = MainScreen.shown();
        ChooseFriendFragment picker = new ChooseFriendFragment();
        picker.setArguments(new Bundle());
        MainScreen.show(activity, picker, "C049601", null);
        long end = System.currentTimeMillis() + 5000;
        while (MainScreen.field(picker, "adapter") == null && System.currentTimeMillis() < end) {
            MainScreen.settle();
            Thread.sleep(10);
        }
        ChooseFriendListAdapter adapter = (ChooseFriendListAdapter) MainScreen.field(picker, "adapter");
        adapter.setList(new ArrayList<>(List.of(new ItemModel("friends (2)"), friend("Kim", "kim1"), friend("Lee", "lee1"))));
        adapter.notifyDataSetChanged();
        SendbirdManager.getInstance().connectUser(FriendListManager.getInstance().getMyUser(), null);
        while (!SendbirdManager.getInstance().isConnected() && System.currentTimeMillis() < end + 5000) {
            MainScreen.settle();
            Thread.sleep(10);
        }
        RecyclerView list = (RecyclerView) MainScreen.field(picker, "recyclerView");
        tap(list, 1);
        tap(list, 2);
        try {
            picker.getView().findViewById(R.id.btnDialogConfirm).performClick();
        } catch (Throwable stop) {
            // userCheckIds (ChooseFriendFragment.java:1279): ByteConverter.bytesToHex reads hidden values, after the
            // picked ids are kept and before createChannel opens the group settings
        }
        ChatGroupSettingFragment settings = new ChatGroupSettingFragment();
        settings.setArguments(ChatGroupSettingFragment.makeRequestData(true, "Kim, Lee"));
        MainScreen.show(activity, settings, "Local2309", null);
        MainScreen.settle();
        type(settings.getView(), R.id.etText, "Weekend hikers");
        settings.getView().findViewById(R.id.tvSubText).performClick();
        MainScreen.settle();

        assertFalse(settings.isAdded());
        assertTrue(picker.isVisible());
        GroupChannel group = onlyChannel();
        assertEquals("Weekend hikers", group.getName());
        assertEquals(3, group.getMemberCount());
    }

    /**
     * A favourite group picked in the friend picker (its favourites row hands onSelected the FavoriteModel of the
     * group): the picker's confirm takes the group's members, and the group made from the settings page holds them.
     */
    @Test
    public void favoriteGroupsMembersAreInTheNewGroup() throws Exception {
        SignedIn.freshUser("alice", "Alice");
        GroupChannel hikers = SignedIn.createdBy(false, null, "alice", "kim1", "lee1");
        HandMainActivity activity = MainScreen.shown();
        ChooseFriendFragment picker = new ChooseFriendFragment();
        picker.setArguments(new Bundle());
        MainScreen.show(activity, picker, "C049601", null);
        long end = System.currentTimeMillis() + 5000;
        while (MainScreen.field(picker, "adapter") == null && System.currentTimeMillis() < end) {
            MainScreen.settle();
            Thread.sleep(10);
        }
        SendbirdManager.getInstance().connectUser(FriendListManager.getInstance().getMyUser(), null);
        while (!SendbirdManager.getInstance().isConnected() && System.currentTimeMillis() < end + 5000) {
            MainScreen.settle();
            Thread.sleep(10);
        }
        FavoriteModel favorite = new FavoriteModel(new GroupModel(hikers));
        favorite.setSelected(true);
        picker.onSelected(favorite, 0);
        try {
            picker.getView().findViewById(R.id.btnDialogConfirm).performClick();
        } catch (Throwable stop) {
            // createChannel opens the group settings: the route stops on hidden names
            assertFalse(stop instanceof ClassCastException);
        }
        ChatGroupSettingFragment settings = new ChatGroupSettingFragment();
        settings.setArguments(ChatGroupSettingFragment.makeRequestData(true, "Kim, Lee"));
        MainScreen.show(activity, settings, "Local2309", null);
        MainScreen.settle();
        type(settings.getView(), R.id.etText, "Weekend hikers");
        settings.getView().findViewById(R.id.tvSubText).performClick();
        MainScreen.settle();

        AtomicReference<List<GroupChannel>> mine = new AtomicReference<>();
        GroupChannel.createMyGroupChannelListQuery().next((channels, e) -> mine.set(channels));
        MainScreen.settle();
        GroupChannel made = mine.get().stream().filter(c -> "Weekend hikers".equals(c.getName())).findFirst().get();
        assertEquals(3, made.getMemberCount());
    }
}
