package com.solnoren.liivtalk.messenger.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sendbird.android.BaseMessage;
import com.sendbird.android.FileMessage;
import com.sendbird.android.FileMessageParams;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.SendBird;
import com.sendbird.android.SendBirdException;
import com.sendbird.android.SendBirdServer;
import com.sendbird.android.UserMessage;
import com.sendbird.android.UserMessageParams;
import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.adapter.base.IOnLoadMoreCallBack;
import com.solnoren.liivtalk.messenger.fragment.ChatUserFragment;
import com.solnoren.liivtalk.messenger.manager.SignedIn;
import com.solnoren.liivtalk.messenger.view.SmoothScrollLinearLayoutManager;
import com.solnoren.liivtalk.view.HandMainActivity;
import com.solnoren.liivtalk.view.MainScreen;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import unnamed.AdminJoinViewHolder;
import unnamed.AdminLeaveViewHolder;
import unnamed.ChatDividerViewHolder;
import unnamed.ChatOtherFileViewHolder;
import unnamed.ChatOtherMessageHolder;
import unnamed.MyFileViewHolder;
import unnamed.MyselfMessageViewHolder;
import unnamed.VoteChatViewHolder;

/**
 * The chat room's message list. The room is opened as ChatUserFragmentTest opens it; its setup stops in
 * ChatBaseFragment.initProcess (hidden string) before setChatAdapter, so each test builds the adapter as setChatAdapter
 * does, with the room as context provider and listener, on the room's list. Messages are posted before the room opens,
 * with no one signed in: an arrival seen by the manager's handler stops in CommonUtil.wakeScreen (hidden service name).
 */
@RunWith(RobolectricTestRunner.class)
public class ChatMessageAdapterTest {

    private String pairUrl;
    private ChatUserFragment room;
    private RecyclerView list;

    @Before
    public void signIn() throws Exception {
        SignedIn.freshUser("alice", null);
        pairUrl = SignedIn.createdBy(true, null, "bob", "alice").getUrl();
    }

    /** The channel as the user, signed in, gets it. */
    static GroupChannel signedIn(String user, String url) {
        AtomicReference<GroupChannel> found = new AtomicReference<>();
        SendBird.connect(user, null, (u, e) -> { });
        GroupChannel.getChannel(url, (channel, e) -> found.set(channel));
        ShadowLooper.idleMainLooper();
        return found.get();
    }

    /** Opens the one-to-one room, then builds the adapter as ChatUserFragment.setChatAdapter does, for the channel. */
    private ChatMessageAdapter openRoomWith(GroupChannel channel) {
        SendBird.disconnect(null);
        ActivityController<HandMainActivity> controller = MainScreen.create();
        room = MainScreen.showRoom(controller, pairUrl);
        MainScreen.startRoom(controller);
        for (int i = 0; i < 5; i++) {
            if (MainScreen.idle()) {
                break;
            }
        }
        list = room.getView().findViewById(R.id.recyclerView);
        return messageList(room, list, channel);
    }

    /** The room's message list as ChatUserFragment.setChatAdapter builds it, on the room's own list, for the channel. */
    static ChatMessageAdapter messageList(ChatUserFragment room, RecyclerView list, GroupChannel channel) {
        ChatMessageAdapter adapter = new ChatMessageAdapter(room.getActivity(), room);
        adapter.setStickerAnim(false);
        adapter.setHasStableIds(true);
        adapter.setOnLoadMoreFooter(false);
        adapter.activatationLoadMore();
        adapter.setOnLoadMoreCallBack((IOnLoadMoreCallBack) position -> { });
        adapter.setChatMessageClickListener(room);
        list.setItemAnimator(null);
        list.setLayoutManager(new SmoothScrollLinearLayoutManager(room.getActivity()));
        list.setAdapter(adapter);
        adapter.setGroupChannel(channel);
        return adapter;
    }

    private RecyclerView.ViewHolder row(ChatMessageAdapter adapter, int position) {
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder;
    }

    private static BaseMessage notice(String url, String type, String inviter, String... users) throws Exception {
        JSONObject data = new JSONObject().put("type", type).put("users", new org.json.JSONArray());
        if (inviter != null) {
            data.put("inviter", new JSONObject().put("user_id", inviter).put("nickname", inviter.toUpperCase()));
        }
        for (String user : users) {
            data.getJSONArray("users").put(new JSONObject().put("user_id", user).put("nickname", user.toUpperCase()));
        }
        return SendBirdServer.get().postAdminMessage(url, "", data.toString());
    }

    /** A batch as CH_RECEIVE_NEXT appends it: the other's file and text, mine, a leave notice, and mine again. */
    @Test
    public void textsAFileAndALeaveNoticeGetTheirRows() throws Exception {
        File report = File.createTempFile("report", ".pdf");
        Files.write(report.toPath(), new byte[2048]);
        AtomicReference<BaseMessage> file = new AtomicReference<>();
        AtomicReference<BaseMessage> theirs = new AtomicReference<>();
        AtomicReference<BaseMessage> mine = new AtomicReference<>();
        GroupChannel asBob = signedIn("bob", pairUrl);
        asBob.sendFileMessage(new FileMessageParams().setFile(report).setFileName("report.pdf").setCustomType("FILE")
                .setData("{\"size\":2048}"), (FileMessage m, SendBirdException e) -> file.set(m));
        asBob.sendUserMessage(new UserMessageParams("see you").setCustomType("TEXT"), (UserMessage m, SendBirdException e) -> theirs.set(m));
        ShadowLooper.idleMainLooper();
        GroupChannel asAlice = signedIn("alice", pairUrl);
        asAlice.sendUserMessage(new UserMessageParams("at noon").setCustomType("TEXT"), (UserMessage m, SendBirdException e) -> mine.set(m));
        ShadowLooper.idleMainLooper();
        SendBird.disconnect(null);
        BaseMessage leave = notice(pairUrl, "USER_LEAVE", null, "bob");

        ChatMessageAdapter adapter = openRoomWith(asAlice);
        for (BaseMessage m : Arrays.asList(file.get(), theirs.get(), mine.get(), leave, mine.get())) {
            adapter.appendMessage(m);
        }
        adapter.notifyDataSetChanged();

        // the day's divider, then each message once (the repeated one is dropped), each on its own row type
        assertEquals(5, adapter.getItemCount());
        assertTrue(row(adapter, 0) instanceof ChatDividerViewHolder);
        ChatOtherFileViewHolder fileRow = (ChatOtherFileViewHolder) row(adapter, 1);
        assertEquals("report.pdf", fileRow.fileTitleText.getText().toString());
        // a tap on the file goes to the room, which has the main screen ask for storage before the download
        fileRow.contactWrapper.performClick();
        assertEquals(259, shadowOf(room.getActivity()).getLastRequestedPermission().requestCode);
        assertTrue(((AdminLeaveViewHolder) row(adapter, 4)).messageText.getText().toString().contains("BOB"));
        // Binding a text bubble measures it in StringFormatUtils.textFitsView, whose TextView calls go by hidden
        // names: the text rows are only created here.
        assertTrue(adapter.createViewHolder(list, adapter.getItemViewType(2)) instanceof ChatOtherMessageHolder);
        assertTrue(adapter.createViewHolder(list, adapter.getItemViewType(3)) instanceof MyselfMessageViewHolder);
    }

    /**
     * A group room shows a join notice naming the invited but not the inviter; a one-to-one room shows no join notice
     * (its leave notice it does), and a notice of a type this version does not know gets no row.
     */
    @Test
    public void joinNoticesShowInGroupRoomsOnly() throws Exception {
        String groupUrl = SignedIn.createdBy(false, null, "bob", "alice", "carol").getUrl();
        BaseMessage groupJoin = notice(groupUrl, "USER_JOIN", "bob", "bob", "carol");
        List<BaseMessage> pairNotices = Arrays.asList(notice(pairUrl, "USER_JOIN", "bob", "alice"),
                notice(pairUrl, "USER_PINNED", null, "bob"), notice(pairUrl, "USER_LEAVE", null, "bob"));
        GroupChannel pair = signedIn("alice", pairUrl);

        ChatMessageAdapter adapter = openRoomWith(signedIn("alice", groupUrl));
        adapter.appendMessage(groupJoin);
        String text = ((AdminJoinViewHolder) row(adapter, 1)).textView.getText().toString();
        assertTrue(text, text.contains("\"CAROL\"") && !text.contains("\"BOB\""));

        adapter = openRoomWith(pair);
        for (BaseMessage m : pairNotices) {
            adapter.appendMessage(m);
        }
        assertEquals(2, adapter.getItemCount());
        assertTrue(row(adapter, 1) instanceof AdminLeaveViewHolder);
    }

    /** A vote shows as open until its maker closes it (meta key isFinished); the room's update then shows it closed. */
    @Test
    public void voteShowsClosedOnceItsMakerClosesIt() throws Exception {
        AtomicReference<BaseMessage> vote = new AtomicReference<>();
        AtomicReference<BaseMessage> closed = new AtomicReference<>();
        GroupChannel asBob = signedIn("bob", pairUrl);
        asBob.sendUserMessage(new UserMessageParams("lunch?").setCustomType("VOTE").setMetaArrayKeys(Arrays.asList("noodles", "rice"))
                .setData("{\"vote_items\":[\"noodles\",\"rice\"]}"), (UserMessage m, SendBirdException e) -> vote.set(m));
        ShadowLooper.idleMainLooper();
        asBob.addMessageMetaArrayValues(vote.get(), java.util.Collections.singletonMap("isFinished", Arrays.asList("true")),
                (m, e) -> closed.set(m));
        ShadowLooper.idleMainLooper();
        ChatMessageAdapter adapter = openRoomWith(signedIn("alice", pairUrl));
        adapter.appendMessage(vote.get());
        VoteChatViewHolder open = (VoteChatViewHolder) row(adapter, 1);
        assertEquals("lunch?", open.tvVoteTitle.getText().toString());
        assertEquals("진행중인 투표", open.tvVoteInfo.getText().toString());

        adapter.updateMessage(closed.get()); // as the room's onMessageUpdated does
        assertEquals(2, adapter.getItemCount());
        assertEquals("마감된 투표", ((VoteChatViewHolder) row(adapter, 1)).tvVoteInfo.getText().toString());
    }

    /**
     * A broadcast room: the bot's notice (LIIVTALK) shows its text split into bubbles at "///", and each message of
     * mine is followed by the bot's automatic answer row (the bot's own messages get none).
     */
    @Test
    public void broadcastRoomShowsTheBotsBubblesAndAnswersMine() throws Exception {
        String url = SignedIn.createdBy(true, "I", "kbbot", "alice").getUrl();
        AtomicReference<BaseMessage> notice = new AtomicReference<>();
        signedIn("kbbot", url).sendUserMessage(new UserMessageParams("").setCustomType("LIIVTALK")
                .setData("{\"msgCtnt\":\"paid 5,000///thank you\",\"bWideFg\":\"0\",\"mainArrayType\":\"1\","
                        + "\"mainArray\":[{\"msgCtnt\":\"card A\"},{\"msgCtnt\":\"card B\"}]}"),
                (UserMessage m, SendBirdException e) -> notice.set(m));
        ShadowLooper.idleMainLooper();
        SendBird.disconnect(null);
        BaseMessage mine = SendBirdServer.get().postUserMessage(url, "alice", "balance?");
        ChatMessageAdapter adapter = openRoomWith(signedIn("alice", url));
        signedIn("alice", url); // as the open room is: the answer follows messages of the signed-in user
        adapter.appendMessage(notice.get());
        adapter.appendMessage(mine);

        assertEquals(4, adapter.getItemCount());
        View bubbles = row(adapter, 1).itemView;
        assertEquals("paid 5,000", ((TextView) bubbles.findViewById(R.id.icText1).findViewById(R.id.tvText)).getText().toString());
        assertEquals("thank you", ((TextView) bubbles.findViewById(R.id.icText2).findViewById(R.id.tvText)).getText().toString());
        assertEquals(View.GONE, bubbles.findViewById(R.id.icText3).getVisibility());
        // and its items in the row's own list
        bubbles.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        bubbles.layout(0, 0, 1080, bubbles.getMeasuredHeight());
        RecyclerView items = bubbles.findViewById(R.id.arrayContents);
        assertEquals(2, items.getAdapter().getItemCount());
        assertEquals("card A", ((TextView) items.getChildAt(0).findViewById(R.id.tvArray1Summary)).getText().toString());
        assertEquals(2, adapter.findPosition(mine.getMessageId()));
        ChatOtherMessageHolder answer = (ChatOtherMessageHolder) row(adapter, 3);
        assertEquals(room.getString(R.string.msg_auto_message), answer.messageText.getText().toString());
    }

    /** The bot's notice with a list of buttons, bound again in its holder (a recycled row), shows its buttons once. */
    @Test
    public void reboundBotNoticeShowsItsButtonsOnce() throws Exception {
        String url = SignedIn.createdBy(true, "I", "kbbot", "alice").getUrl();
        AtomicReference<BaseMessage> notice = new AtomicReference<>();
        signedIn("kbbot", url).sendUserMessage(new UserMessageParams("").setCustomType("LIIVTALK")
                .setData("{\"msgCtnt\":\"pick one\",\"msgBtnArray\":[{\"msgBtnDispText\":\"balance\"},"
                        + "{\"msgBtnDispText\":\"limit\"}]}"),
                (UserMessage m, SendBirdException e) -> notice.set(m));
        ShadowLooper.idleMainLooper();
        ChatMessageAdapter adapter = openRoomWith(signedIn("alice", url));
        adapter.appendMessage(notice.get());

        RecyclerView.ViewHolder holder = row(adapter, 1);
        adapter.bindViewHolder(holder, 1);
        LinearLayout buttons = holder.itemView.findViewById(R.id.linTxtBtnButton);
        assertEquals(2, buttons.getChildCount());
        assertEquals("limit", ((TextView) buttons.getChildAt(1)).getText().toString());
    }

    /**
     * A file of mine whose upload failed shows the failed state; a tap on its retry sends it again from the local
     * path kept in its data, and the row shows the upload under way.
     */
    @Test
    public void failedFileIsSentAgainFromItsRetry() throws Exception {
        File memo = new File(File.createTempFile("chat", "").getParentFile(), "memo-" + System.nanoTime() + ".txt");
        AtomicReference<FileMessage> failed = new AtomicReference<>();
        GroupChannel channel = signedIn("alice", pairUrl);
        channel.sendFileMessage(new FileMessageParams().setFile(memo).setFileName("memo.txt").setCustomType("FILE")
                .setData(new JSONObject().put("filename", "memo.txt").put("localpath", memo.getPath()).toString()),
                (FileMessage m, SendBirdException e) -> failed.set(m));
        ShadowLooper.idleMainLooper();
        ChatMessageAdapter adapter = openRoomWith(channel);
        adapter.addBaseMessage(failed.get(), null);

        MyFileViewHolder row = (MyFileViewHolder) row(adapter, 1);
        assertEquals(View.VISIBLE, row.failLayout.getVisibility());
        assertEquals(room.getString(R.string.file_upload_fail), row.contactNameText.getText().toString());

        Files.write(memo.toPath(), "notes".getBytes());
        SendBird.connect("alice", null, (u, e) -> { });
        row.sendStateText.performClick();
        assertEquals(room.getString(R.string.file_uploading), row.contactNameText.getText().toString());
        ShadowLooper.idleMainLooper();
        assertEquals("memo.txt", ((FileMessage) signedIn("alice", pairUrl).getLastMessage()).getName());
    }

    /**
     * Messages fetched for the room (CH_RECEIVE_PREV) go in through insertMessage, which reports where its rows went
     * for notifyItemRangeInserted; a message already shown reports index -1 and no rows.
     */
    @Test
    public void insertReportsTheRowsItAddsAndSkipsAMessageShownAlready() throws Exception {
        BaseMessage first = SendBirdServer.get().postUserMessage(pairUrl, "bob", "one");
        BaseMessage second = SendBirdServer.get().postUserMessage(pairUrl, "bob", "two");
        ChatMessageAdapter adapter = openRoomWith(signedIn("alice", pairUrl));

        Map<String, Integer> info = adapter.insertMessage(first);
        assertEquals(Arrays.asList(0, 2), Arrays.asList(info.get("index"), info.get("length")));
        info = adapter.insertMessage(second);
        assertEquals(Arrays.asList(2, 1), Arrays.asList(info.get("index"), info.get("length")));
        info = adapter.insertMessage(first);
        assertEquals(Arrays.asList(-1, 0), Arrays.asList(info.get("index"), info.get("length")));
        assertEquals(3, adapter.getItemCount());
    }
}
