package com.solnoren.liivtalk.messenger.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sendbird.android.BaseMessage;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.SendBird;
import com.sendbird.android.SendBirdException;
import com.sendbird.android.UserMessage;
import com.sendbird.android.UserMessageParams;
import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.fragment.ChatUserFragment;
import com.solnoren.liivtalk.messenger.manager.SignedIn;
import com.solnoren.liivtalk.view.HandMainActivity;
import com.solnoren.liivtalk.view.MainScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The partners' cards (main array type 17) of a bot notice in a broadcast room. The room is opened and its list built
 * as ChatMessageAdapterTest does (the room's setup stops on a hidden string before setChatAdapter); the notice's row
 * (ChatMessageAdapter.DreamiViewHolder) hands its cards to ChatPartnersType17Adapter.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatPartnersType17AdapterTest {

    /**
     * Two cards: the first with a plain button, a PDF and a link to my own room (hidden: it would open the room I am
     * in), the second with text only. The PDF gets an attachment line behind the warning, which a tap opens.
     */
    @Test
    @SuppressWarnings("unchecked")
    public void cardsShowTheirButtonsAndAttachedPdfs() throws Exception {
        SignedIn.freshUser("alice", null);
        String url = SignedIn.createdBy(true, "I", "kbbot", "alice").getUrl();
        AtomicReference<BaseMessage> notice = new AtomicReference<>();
        ChatMessageAdapterTest.signedIn("kbbot", url).sendUserMessage(new UserMessageParams("").setCustomType("LIIVTALK")
                .setData("{\"msgCtnt\":\"partner news\",\"bWideFg\":\"0\",\"mainArrayType\":\"17\",\"mainArray\":["
                        + "{\"msgCtnt\":\"spring offer\",\"mainBtnArray\":["
                        + "{\"mainBtnDispText\":\"details\",\"mainBtnActType\":\"1\",\"mainBtnCtnt\":\"C049442\"},"
                        + "{\"mainBtnDispText\":\"terms\",\"mainBtnActType\":\"2\",\"mainBtnCtnt\":\"https://example.test/terms.pdf\"},"
                        + "{\"mainBtnDispText\":\"my room\",\"mainBtnActType\":\"5\",\"mainBtnCtnt\":\"talk://room?id=alice\"}]},"
                        + "{\"msgCtnt\":\"see you\"}]}"),
                (UserMessage m, SendBirdException e) -> notice.set(m));
        ShadowLooper.idleMainLooper();
        SendBird.disconnect(null);
        GroupChannel channel = ChatMessageAdapterTest.signedIn("alice", url);
        SendBird.disconnect(null);

        ActivityController<HandMainActivity> controller = MainScreen.create();
        ChatUserFragment room = MainScreen.showRoom(controller, url);
        MainScreen.startRoom(controller);
        for (int i = 0; i < 5 && !MainScreen.idle(); i++) {
            // the screen's resume check stops on a hidden name; run the looper again
        }
        RecyclerView list = room.getView().findViewById(R.id.recyclerView);
        ChatMessageAdapter adapter = ChatMessageAdapterTest.messageList(room, list, channel);
        adapter.appendMessage(notice.get());

        MainScreen.layout(list, 1080, 8000);
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        RecyclerView cards = row.findViewById(R.id.arrayContents);
        assertTrue(cards.getAdapter() instanceof ChatPartnersType17Adapter);
        assertEquals(2, cards.getAdapter().getItemCount());
        MainScreen.layout(cards, 1080, 4000);
        View first = cards.getChildAt(0);
        LinearLayout buttons = first.findViewById(R.id.wrapperButton);
        assertEquals("details", ((Button) buttons.getChildAt(0).findViewById(R.id.btnButton)).getText().toString());
        assertEquals(View.GONE, buttons.getChildAt(2).findViewById(R.id.btnButton).getVisibility());
        LinearLayout files = first.findViewById(R.id.Wrap_DownloadFiles);
        assertEquals(1, files.getChildCount());
        assertEquals(room.getString(R.string.dreami_pdf_attached_file, 1),
                ((TextView) files.getChildAt(0).findViewById(R.id.tvDownFileName)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.Wrap_PdfDownload).getVisibility());
        first.findViewById(R.id.Wrap_Warning).performClick();
        assertEquals(View.VISIBLE, first.findViewById(R.id.Wrap_Download).getVisibility());
        // the second card (off screen in the horizontal list), bound as the list would bind it
        RecyclerView.Adapter<RecyclerView.ViewHolder> items = (RecyclerView.Adapter<RecyclerView.ViewHolder>) cards.getAdapter();
        RecyclerView.ViewHolder second = items.createViewHolder(cards, items.getItemViewType(1));
        items.bindViewHolder(second, 1);
        assertEquals("see you", ((TextView) second.itemView.findViewById(R.id.tvArray1Summary)).getText().toString());
        assertEquals(View.GONE, second.itemView.findViewById(R.id.wrapperButton).getVisibility());
    }

    /**
     * A card's holder bound again (as the list rebinds it) keeps one attachment line per PDF; the same holder then
     * takes the last card and shows the message's date under it.
     */
    @Test
    @SuppressWarnings("unchecked")
    public void reboundCardKeepsOneLinePerPdfAndTheLastShowsTheDate() throws Exception {
        SignedIn.freshUser("alice", null);
        String url = SignedIn.createdBy(true, "I", "kbbot", "alice").getUrl();
        AtomicReference<BaseMessage> notice = new AtomicReference<>();
        ChatMessageAdapterTest.signedIn("kbbot", url).sendUserMessage(new UserMessageParams("").setCustomType("LIIVTALK")
                .setData("{\"bWideFg\":\"0\",\"rspTime\":\"20240102093000\",\"mainArrayType\":\"17\","
                        + "\"mainArray\":[{\"msgCtnt\":\"spring offer\",\"mainBtnArray\":[{\"mainBtnDispText\":\"terms\","
                        + "\"mainBtnActType\":\"2\",\"mainBtnCtnt\":\"https://example.test/terms.pdf\"}]},{\"msgCtnt\":\"see you\"}]}"),
                (UserMessage m, SendBirdException e) -> notice.set(m));
        ShadowLooper.idleMainLooper();
        SendBird.disconnect(null);
        GroupChannel channel = ChatMessageAdapterTest.signedIn("alice", url);
        SendBird.disconnect(null);
        ActivityController<HandMainActivity> controller = MainScreen.create();
        ChatUserFragment room = MainScreen.showRoom(controller, url);
        MainScreen.startRoom(controller);
        for (int i = 0; i < 5 && !MainScreen.idle(); i++) {
            // the screen's resume check stops on a hidden name; run the looper again
        }
        RecyclerView list = room.getView().findViewById(R.id.recyclerView);
        ChatMessageAdapterTest.messageList(room, list, channel).appendMessage(notice.get());
        MainScreen.layout(list, 1080, 8000);
        RecyclerView cards = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.arrayContents);

        RecyclerView.Adapter<RecyclerView.ViewHolder> items = (RecyclerView.Adapter<RecyclerView.ViewHolder>) cards.getAdapter();
        RecyclerView.ViewHolder holder = items.createViewHolder(cards, items.getItemViewType(0));
        items.bindViewHolder(holder, 0);
        items.bindViewHolder(holder, 0);
        assertEquals(1, ((LinearLayout) holder.itemView.findViewById(R.id.Wrap_DownloadFiles)).getChildCount());
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.tvDate).getVisibility());

        items.bindViewHolder(holder, 1);
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.tvDate).getVisibility());
    }
}
