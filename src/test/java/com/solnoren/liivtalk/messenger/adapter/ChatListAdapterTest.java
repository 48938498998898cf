package com.solnoren.liivtalk.messenger.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sendbird.android.GroupChannel;
import com.sendbird.android.GroupChannelParams;
import com.sendbird.android.SendBird;
import com.sendbird.android.SendBirdServer;
import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.fragment.ChatListFragment;
import com.solnoren.liivtalk.messenger.fragment.SearchChatListFragment;
import com.solnoren.liivtalk.messenger.manager.SignedIn;
import com.solnoren.liivtalk.messenger.model.base.ItemInterface;
import com.solnoren.liivtalk.messenger.model.messenger.ChannelModel;
import com.solnoren.liivtalk.messenger.model.messenger.ItemModel;
import com.solnoren.liivtalk.messenger.receiver.FirebaseMessagingService;
import com.solnoren.liivtalk.view.HandMainActivity;
import com.solnoren.liivtalk.view.MainScreen;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import unnamed.ChatListHeaderViewHolder;
import unnamed.ItemSearcher;
import unnamed.SizedLabel;

/**
 * The chat room list as ChatListFragment builds it. The page, handed to the main screen as navigateNativePage does,
 * builds its list in setAdapter (the adapter with the page as its screen context and item listener, the header row,
 * the row layouts, set on its RecyclerView) and then stops in notifyChatListAdapter (ChatListFragment.java:379,
 * LogHelper.logTiming looks up a hidden method name) before it hands the list its rooms. The test hands the page's
 * own list the rooms as notifyChatListAdapter does (setList + notifyDataSetChanged) and lays it out.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatListAdapterTest {

    private ChatListFragment page;
    private RecyclerView list;
    private ChatListAdapter adapter;

    @Before
    public void setUp() throws Exception {
        SignedIn.freshUser("alice", "Alice");
        ActivityController<HandMainActivity> controller = MainScreen.create();
        page = new ChatListFragment();
        MainScreen.show(controller.get(), page, "C061985", "chats");
        try {
            controller.start();
        } catch (Exception stop) {
            // onCreateView -> setAdapter -> notifyChatListAdapter (ChatListFragment.java:379): hidden method name
        }
        list = (RecyclerView) field("recyclerView");
        adapter = (ChatListAdapter) field("chatListAdapter");
    }

    private Object field(String name) throws Exception {
        return MainScreen.field(page, name);
    }

    private static GroupChannel channelWith(String other, String name, String lastText) throws Exception {
        return roomWith(other, name, null, lastText);
    }

    /** A room of the named member with alice (distinct unless it has a custom type), with one message of theirs. */
    public static GroupChannel roomWith(String other, String name, String customType, String lastText) throws Exception {
        AtomicReference<GroupChannel> created = new AtomicReference<>();
        SendBird.connect(other, null, (user, e) -> { });
        SendBird.updateCurrentUserInfo(name, null, e -> { });
        GroupChannel.createChannelWithUserIds(Arrays.asList(other, "alice"), customType == null, "", null, null, customType,
                (channel, e) -> created.set(channel));
        ShadowLooper.idleMainLooper();
        SendBirdServer.get().postUserMessage(created.get().getUrl(), other, lastText);
        AtomicReference<GroupChannel> fresh = new AtomicReference<>();
        GroupChannel.getChannel(created.get().getUrl(), (channel, e) -> fresh.set(channel));
        ShadowLooper.idleMainLooper();
        return fresh.get();
    }

    private void show(ChannelModel... rooms) {
        adapter.setList(new ArrayList<>(Arrays.asList(rooms)));
        adapter.notifyDataSetChanged();
    }

    private View row(int position) {
        MainScreen.layout(list, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Opens a row's room as its tap would; the page's route stops on hidden strings after the room is chosen. */
    private static void tap(View row) {
        try {
            row.performClick();
        } catch (Throwable stop) {
            // MsgNativePageFragmentBase.onBundleEvent -> HandMainActivity.startPage: DeviceInfo's hidden values
        }
    }

    @Test
    public void listsTheRoomsBelowTheHeaderAndATapOpensTheRoom() throws Exception {
        GroupChannel withBob = channelWith("bob", "Bob", "see you at 7");
        GroupChannel withCarol = channelWith("carol", "Carol", "lunch?");
        SendBird.connect("alice", null, (user, e) -> { });
        show(new ChannelModel(withBob), new ChannelModel(withCarol));

        assertEquals(3, adapter.getItemCount());
        assertEquals("Bob", text(row(1), R.id.tvName));
        assertTrue(list.findViewHolderForAdapterPosition(0) instanceof ChatListHeaderViewHolder);
        assertEquals("Carol", text(row(2), R.id.tvName));
        assertEquals(View.GONE, row(1).findViewById(R.id.ivDelete).getVisibility());
        assertEquals("1", text(row(1), R.id.tvUnReadCount)); // Bob's message, unread by alice
        assertEquals(View.VISIBLE, row(1).findViewById(R.id.tvUnReadCount).getVisibility());

        // the page's listener asks for Carol's room (ChatUserFragment.makeRequestData marks it the current room)
        tap(row(2));
        assertEquals(withCarol.getUrl(), FirebaseMessagingService.currentChannelUrl);
    }

    /**
     * Exit mode (what the toolbar's edit button switches on; funcitonSelf itself stops first on the toolbar that
     * bindViews never set): a tap selects a room for leaving instead of opening it, a second tap unselects it, and the
     * operator of a group room with others is warned to hand the room over first and the room is not selected.
     */
    @Test
    public void exitModeSelectsRoomsAndWarnsTheOperatorOfAGroupRoom() throws Exception {
        GroupChannel withBob = channelWith("bob", "Bob", "hi");
        SendBird.connect("alice", null, (user, e) -> { });
        ShadowLooper.idleMainLooper();
        AtomicReference<GroupChannel> group = new AtomicReference<>();
        GroupChannel.createChannel(new GroupChannelParams().addUserIds(Arrays.asList("alice", "bob", "carol"))
                .setDistinct(false).setName("team").setOperators(Arrays.asList(SendBird.getCurrentUser())),
                (channel, e) -> group.set(channel));
        ShadowLooper.idleMainLooper();
        ChannelModel bobRoom = new ChannelModel(withBob);
        ChannelModel teamRoom = new ChannelModel(group.get());
        FirebaseMessagingService.currentChannelUrl = null;
        show(bobRoom, teamRoom);

        adapter.setExitVisible(!adapter.getExitVisible());
        adapter.notifyDataSetChanged();
        assertEquals(View.VISIBLE, row(1).findViewById(R.id.ivDelete).getVisibility());
        assertEquals(View.GONE, row(1).findViewById(R.id.tvUnReadCount).getVisibility());

        tap(row(1));
        assertTrue(bobRoom.isSelected());
        assertEquals(null, FirebaseMessagingService.currentChannelUrl);
        tap(row(1));
        assertFalse(bobRoom.isSelected());

        assertFalse(row(1).performLongClick());

        tap(row(2));
        assertFalse(teamRoom.isSelected());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // the main screen's exit confirm: the chat list leaves (hides, one-to-one) the picked room only (the page subscribes to the
        // screen's events as its onViewCreated does, which the stop in onCreateView skips)
        tap(row(1));
        java.lang.reflect.Method subscribe = com.solnoren.liivtalk.messenger.fragment.base.MsgNativePageFragmentBase.class
                .getDeclaredMethod("setEvents");
        subscribe.setAccessible(true);
        subscribe.invoke(page);
        java.lang.reflect.Method confirm = HandMainActivity.class.getDeclaredMethod("onExitChannelConfirm",
                android.content.DialogInterface.class, int.class);
        confirm.setAccessible(true);
        confirm.invoke(null, ShadowDialog.getLatestDialog(), 0);
        settle(() -> hidden(withBob.getUrl()), 5000);
        assertTrue(hidden(withBob.getUrl()));
        assertFalse(hidden(group.get().getUrl()));
    }

    /**
     * The header row shows the banners the main screen hands the visible chat list (makeChatMainObject ->
     * updateChatListFragments -> setAdapterHeaderInfo): a pager that loops over them (three copies) with one mark each;
     * with no banner (null, as after an unreadable answer) it shows its bottom part instead.
     */
    @Test
    public void headerPagesTheBannersAndShowsItsBottomPartWithoutThem() throws Exception {
        ArrayList<VHChatListHeaderAdapter.ChatMainChildItem> banners = new ArrayList<>();
        banners.add(new VHChatListHeaderAdapter.ChatMainChildItem("1", "Event", "event.png", new JSONArray(), null));
        banners.add(new VHChatListHeaderAdapter.ChatMainChildItem("2", "Notice", "notice.png", new JSONArray(), null));
        page.setAdapterHeaderInfo(banners);
        show();
        ChatListHeaderViewHolder header = (ChatListHeaderViewHolder) list.getChildViewHolder(row(0));
        ViewGroup marks = header.itemView.findViewById(R.id.llBannerMark);
        assertEquals(6, header.bannerPager.getAdapter().getCount());
        assertEquals(View.VISIBLE, marks.getVisibility());
        assertEquals(2, marks.getChildCount());
        assertEquals(View.GONE, header.bottomLayout.getVisibility());

        page.setAdapterHeaderInfo(null);
        assertEquals(View.VISIBLE, header.bottomLayout.getVisibility());
        assertEquals(View.GONE, marks.getVisibility());
    }

    /**
     * A long press asks the page for the room menu (ChatListFragment.showPopupMenu, an ItemListDialogBuilder): a 1:1
     * room with someone who is not in the friend table offers remit, pin, exit and cancel; exit asks first. Its
     * confirm button stops there: AccountInfoNegativeClickListener/AccountInfoPositiveClickListener.onClick reflect the listener's method through hidden names.
     */
    @Test
    public void longPressOffersTheRoomMenuAndExitAsksFirst() throws Exception {
        GroupChannel withBob = channelWith("bob", "Bob", "bye");
        SendBird.connect("alice", null, (user, e) -> { });
        show(new ChannelModel(withBob));
        assertTrue(row(1).performLongClick());

        ListView items = ShadowDialog.getLatestDialog().findViewById(R.id.lvItemList);
        List<String> keys = new ArrayList<>();
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            keys.add(((ItemModel) items.getAdapter().getItem(i)).getItemKey());
        }
        assertEquals(Arrays.asList("remit", "pin", "exit", "cancel"), keys);
        items.performItemClick(items.getAdapter().getView(2, null, items), 2, 2);
        TextView title = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_title);
        assertEquals(page.getString(R.string.exit_chat_room), title.getText().toString());
    }

    /**
     * The search page's open-chat tab (SearchChatListFragment builds its own ChatListAdapter in setChatListAdapter):
     * two typed characters or more page through the server's open rooms ("OC") whose name holds the text, and the
     * page's searcher lists the matches with the match marked; with one character the rooms are dropped.
     */
    @Test
    public void openChatSearchListsTheMatchingOpenRoomsMarked() throws Exception {
        SendBird.connect("dave", null, (user, e) -> { });
        for (String name : new String[]{"주말 스터디", "영어 스터디", "등산 모임"}) {
            GroupChannel.createChannel(new GroupChannelParams().addUserIds(Arrays.asList("dave")).setPublic(true)
                    .setCustomType("OC").setName(name), (c, e) -> { });
        }
        SendBird.connect("alice", null, (user, e) -> { });
        ShadowLooper.idleMainLooper();
        ActivityController<HandMainActivity> controller = MainScreen.create();
        SearchChatListFragment search = new SearchChatListFragment();
        search.setArguments(SearchChatListFragment.makeDeliveryData(2));
        MainScreen.show(controller.get(), search, "Local8010", "search");
        controller.start().resume();
        EditText input = search.getView().findViewById(R.id.etSearch);
        list = search.getView().findViewById(R.id.recyclerView);

        input.setText("스터디");
        settle(() -> list.getAdapter().getItemCount() == 2, 5000);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, list.getVisibility());
        assertTrue(list.getAdapter() instanceof ChatListAdapter);
        Spanned first = (Spanned) ((TextView) row(0).findViewById(R.id.tvName)).getText();
        assertEquals("영어 스터디", first.toString());
        ForegroundColorSpan mark = first.getSpans(0, first.length(), ForegroundColorSpan.class)[0];
        assertEquals(3, first.getSpanStart(mark));
        assertEquals(6, first.getSpanEnd(mark));
        assertEquals("주말 스터디", text(row(1), R.id.tvName));

        // back to one character: the rooms are dropped, nothing matches and the list gives way to the hint
        input.setText("스");
        settle(() -> list.getVisibility() == View.GONE, 5000);
        assertEquals(View.GONE, list.getVisibility());
    }

    /** Matches on every page of the server's answer are listed: 31 open rooms come in pages of 30 and 1. */
    @Test
    public void openChatSearchListsTheMatchesOfEveryPage() throws Exception {
        SendBird.connect("dave", null, (user, e) -> { });
        for (int i = 0; i < 31; i++) {
            GroupChannel.createChannel(new GroupChannelParams().addUserIds(Arrays.asList("dave")).setPublic(true)
                    .setCustomType("OC").setName("스터디 " + i), (c, e) -> { });
        }
        SendBird.connect("alice", null, (user, e) -> { });
        ShadowLooper.idleMainLooper();
        ActivityController<HandMainActivity> controller = MainScreen.create();
        SearchChatListFragment search = new SearchChatListFragment();
        search.setArguments(SearchChatListFragment.makeDeliveryData(2));
        MainScreen.show(controller.get(), search, "Local8010", "search");
        controller.start().resume();
        list = search.getView().findViewById(R.id.recyclerView);

        ((EditText) search.getView().findViewById(R.id.etSearch)).setText("스터디");
        settle(() -> list.getAdapter().getItemCount() == 31, 5000);
        assertEquals(31, list.getAdapter().getItemCount());
    }

    /**
     * A character typed while the page's searcher still goes through its items (ItemSearcher.searchAsync, as the
     * search pages call it on each keystroke): the superseded search adds nothing to the new search's results.
     * The first item holds the first search until the second has been asked for (at most 300 ms).
     */
    @Test
    public void aSearchTypedOverARunningOneListsEachMatchOnce() throws Exception {
        CountDownLatch started = new CountDownLatch(1);
        CountDownLatch typed = new CountDownLatch(1);
        AtomicReference<List<SizedLabel>> found = new AtomicReference<>();
        ItemSearcher<Label> searcher = new ItemSearcher<>(results -> found.set(new ArrayList<>(results)));
        searcher.setItems(new ArrayList<>(Arrays.asList(new Label("주말 스터디") {
            @Override
            public String getLabel() {
                started.countDown();
                try {
                    typed.await(300, TimeUnit.MILLISECONDS);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return super.getLabel();
            }
        }, new Label("영어 스터디"), new Label("등산 모임"))));

        searcher.searchAsync("스터디");
        assertTrue(started.await(5, TimeUnit.SECONDS));
        searcher.searchAsync("등산");
        typed.countDown();
        settle(() -> found.get() != null, 5000);
        assertEquals(1, found.get().size());
        assertEquals("등산 모임", found.get().get(0).getLabel());
    }

    /** What is typed is lowercased, and a name written in capitals is found by it all the same. */
    @Test
    public void aSearchFindsANameWrittenInCapitals() throws Exception {
        AtomicReference<List<SizedLabel>> found = new AtomicReference<>();
        ItemSearcher<Label> searcher = new ItemSearcher<>(results -> found.set(new ArrayList<>(results)));
        searcher.setItems(new ArrayList<>(Arrays.asList(new Label("Weekend Study"), new Label("등산 모임"))));

        searcher.searchAsync("Study");
        settle(() -> found.get() != null, 5000);
        assertEquals(1, found.get().size());
        assertEquals("Weekend Study", found.get().get(0).getLabel());
    }

    /** A searchable row: its label is its text. */
    private static class Label implements ItemInterface, SizedLabel {
        private final String text;

        Label(String text) {
            this.text = text;
        }

        public int getItemContentType() { return 0; }
        public int getWidth() { return 0; }
        public int getHeight2() { return 0; }
        public void setSize(int width, int height) { }
        public String getSubtitle() { return text; }
        public String getLabel() { return text; }
    }

    /** Runs the main looper (the page's searches report through it) until done holds, at most ms milliseconds. */
    private static void settle(BooleanSupplier done, long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            MainScreen.idle();
            Thread.sleep(20);
        }
    }

    private static boolean hidden(String url) {
        AtomicReference<GroupChannel> got = new AtomicReference<>();
        GroupChannel.getChannel(url, (channel, e) -> got.set(channel));
        try {
            ShadowLooper.idleMainLooper();
        } catch (Exception stop) {
            // the messenger's channel handler stops on a hidden preference key when it hears of the hide
        }
        return got.get() != null && got.get().isHidden();
    }
}
