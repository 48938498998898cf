package com.solnoren.liivtalk.messenger.fragment;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sendbird.android.BaseMessage;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.SendBird;
import com.sendbird.android.SendBirdServer;
import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.manager.SignedIn;
import com.solnoren.liivtalk.messenger.model.messenger.ChannelModel;
import com.solnoren.liivtalk.messenger.model.messenger.ChatModel;
import com.solnoren.liivtalk.view.HandMainActivity;
import com.solnoren.liivtalk.view.MainScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The voters of a vote item, as the vote page opens them (ChatVoteMemberFragment.makeRequestDatas with the room's
 * channel, the vote message and the item), handed to the main screen's page hook (handleServiceResult) as
 * CommonActivity.navigateNativePage hands it. A member who sets a nickname after joining is listed under it.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatVoteMemberFragmentTest {

    @Test
    public void votersPageShowsAVotersCurrentNickname() throws Exception {
        SignedIn.freshUser("alice", "Alice");
        String url = SignedIn.createdBy(false, null, "alice", "bob", "carol").getUrl();
        BaseMessage vote = SendBirdServer.get().postUserMessage(url, "alice", "Lunch on Friday?");

        // bob, on his phone: votes "Sushi", then sets his nickname
        AtomicReference<BaseMessage> voted = new AtomicReference<>();
        SendBird.connect("bob", null, (user, e) -> { });
        GroupChannel.getChannel(url, (channel, e) -> channel.addMessageMetaArrayValues(vote,
                Map.of("Sushi", List.of("bob")), (message, e2) -> voted.set(message)));
        SendBird.updateCurrentUserInfo("Bobby", "", null);
        ShadowLooper.idleMainLooper();
        SendBird.disconnect(null);

        AtomicReference<GroupChannel> seen = new AtomicReference<>();
        SendBird.connect("alice", null, (user, e) -> { });
        GroupChannel.getChannel(url, (channel, e) -> seen.set(channel));
        ShadowLooper.idleMainLooper();

        ActivityController<HandMainActivity> controller = MainScreen.create();
        ChatVoteMemberFragment voters = new ChatVoteMemberFragment();
        voters.setArguments(ChatVoteMemberFragment.makeRequestDatas(new ChannelModel(seen.get()), new ChatModel(voted.get()), "Sushi"));
        MainScreen.show(controller.get(), voters, "Local5003", "voters");
        controller.start().resume();
        MainScreen.idle();

        RecyclerView rows = voters.getView().findViewById(R.id.recyclerView);
        MainScreen.layout(rows, 1080, 1920);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("Bobby", ((TextView) rows.getChildAt(0).findViewById(R.id.tvName)).getText().toString());
    }
}
