package com.solnoren.liivtalk.messenger.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sendbird.android.GroupChannel;
import com.sendbird.android.SendBirdServer;
import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.base.application.CommonApplication;
import com.solnoren.liivtalk.messenger.fragment.ChatVoteVoteFragment;
import com.solnoren.liivtalk.messenger.manager.SignedIn;
import com.solnoren.liivtalk.messenger.model.chatmessagedata.VoteData;
import com.solnoren.liivtalk.view.HandMainActivity;
import com.solnoren.liivtalk.view.MainScreen;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/**
 * The vote screen (ChatVoteVoteFragment, page Local5001) as the main screen shows it: one VoteItemViewLayout row per
 * item of the vote. The register screen opens it as a preview (makeRequestDatas(channel, null, vote, true)).
 */
@RunWith(RobolectricTestRunner.class)
public class VoteItemViewLayoutTest {

    private static VoteData lunchVote() throws Exception {
        VoteData vote = new VoteData();
        vote.setTitle("lunch today");
        JSONArray items = new JSONArray(Arrays.asList("noodles", "rice", "soup"));
        vote.setItems(items);
        vote.setCustomType("VOTE");
        vote.setData(new JSONObject().put("isAnonymous", true).put("voteMaker", "alice").put("vote_items", items)
                .toString());
        return vote;
    }

    private static View open(boolean preview) throws Exception {
        return open(lunchVote(), preview);
    }

    private static View open(VoteData vote, boolean preview) {
        ActivityController<HandMainActivity> controller = MainScreen.create();
        ChatVoteVoteFragment page = new ChatVoteVoteFragment();
        page.setArguments(ChatVoteVoteFragment.makeRequestDatas(null, null, vote, preview));
        MainScreen.show(controller.get(), page, "Local5001", "vote");
        controller.start().resume();
        MainScreen.idle();
        return page.getView();
    }

    @Test
    public void previewListsTheItemsAndOffersOnlyRegistering() throws Exception {
        View page = open(true);
        LinearLayout rows = page.findViewById(R.id.layout_vote_item_list);
        assertEquals(3, rows.getChildCount());
        assertEquals("noodles", ((VoteItemViewLayout) rows.getChildAt(0)).getItemText());
        assertEquals("soup", ((VoteItemViewLayout) rows.getChildAt(2)).getItemText());
        assertEquals("[익명]\u00a0lunch\u00a0today", ((TextView) page.findViewById(R.id.tv_vote_title)).getText().toString());
        // the register button's row shows; the vote buttons' and the delete button's rows do not
        assertEquals(View.VISIBLE, page.findViewById(R.id.layout_vote_register).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.layout_vote_button).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.layout_vote_delete).getVisibility());
    }

    /** A posted vote is read with its chat message (the app's current chat); without one the screen asks again. */
    @Test
    public void postedVoteWithoutItsMessageAsksToTryAgain() throws Exception {
        View page = open(false);
        assertEquals("다시 시도해주세요.", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((LinearLayout) page.findViewById(R.id.layout_vote_item_list)).getChildCount());
    }

    /**
     * A posted vote, opened from the room's vote message (onVoteClicked keeps the message as the app's current chat):
     * "vote" with nothing marked only asks for a choice; a tap marks one item and clears the other. (Voting itself
     * stops: see the notes.)
     */
    @Test
    public void postedVoteTakesOneChoice() throws Exception {
        SendBirdServer.get().reset();
        SignedIn.saveMyUser("alice", "Alice");
        GroupChannel pair = SignedIn.createdBy(true, null, "bob", "alice");
        VoteData vote = lunchVote();
        CommonApplication.getInstance().setSelectedMessage(SendBirdServer.get().postUserMessage(pair.getUrl(), "alice",
                vote.getTitle())); // as ChatUserFragment.onVoteClicked does

        View page = open(vote, false);
        LinearLayout rows = page.findViewById(R.id.layout_vote_item_list);
        assertEquals(3, rows.getChildCount());
        assertEquals("0", ((VoteItemViewLayout) rows.getChildAt(0)).getText()); // no votes yet
        page.findViewById(R.id.layout_btn_vote).performClick();
        assertEquals("투표할 항목을 선택해 주세요.", ShadowToast.getTextOfLatestToast());

        rows.getChildAt(0).performClick();
        rows.getChildAt(1).performClick();
        assertFalse(rows.getChildAt(0).isSelected());
        assertTrue(rows.getChildAt(1).isSelected());
    }
}
