package com.solnoren.liivtalk.messenger.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.adapter.base.IOnLoadMoreCallBack;
import com.solnoren.liivtalk.messenger.fragment.ChatBotFragment;
import com.solnoren.liivtalk.messenger.manager.SignedIn;
import com.solnoren.liivtalk.messenger.model.messenger.ChatBotResMessage;
import com.solnoren.liivtalk.view.HandMainActivity;
import com.solnoren.liivtalk.view.MainScreen;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The bot room's list. The room is opened as ChatUserFragment opens it (page C062006 with a sharp command); its setup
 * stops in ChatBaseFragment.initProcess (hidden keyboard-height key) before ChatBotFragment.setChatAdapter, so each
 * test builds the adapter as setChatAdapter does and gives it to the room. Answers go in as updateContents hands them
 * on (restoreState stops first on MessengerNavigator.showErrorDialog's hidden key): parsed, skipped when empty, and
 * appended through the room.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatBotMessageAdapterTest {

    private ChatBotFragment room;
    private ChatBotMessageAdapter adapter;
    private RecyclerView list;

    @Before
    public void openRoom() throws Exception {
        SignedIn.freshUser("alice", null);
        ActivityController<HandMainActivity> controller = MainScreen.create();
        room = new ChatBotFragment();
        room.setArguments(ChatBotFragment.makeRequestDataSharpCommand("#잔액"));
        MainScreen.show(controller.get(), room, "C062006", "bot");
        MainScreen.startRoom(controller);
        for (int i = 0; i < 5 && !MainScreen.idle(); i++) {
            // the screen's resume check stops on a hidden name; run the looper again
        }
        list = room.getView().findViewById(R.id.recyclerView);
        adapter = new ChatBotMessageAdapter(room.getActivity(), room, room.getString(R.string.bot_name));
        adapter.setDateInVisible(true);
        adapter.setOnLoadMoreFooter(false);
        adapter.setOnLoadMoreCallBack((IOnLoadMoreCallBack) position -> { });
        adapter.setChatMessageClickListener(room);
        list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(room.getActivity()));
        list.setAdapter(adapter);
        Field field = ChatBotFragment.class.getDeclaredField("adapter");
        field.setAccessible(true);
        field.set(room, adapter);
    }

    /** One server answer as updateContents takes it: parsed, and listed unless it has nothing to show. */
    private void answer(String contentLoop, String serviceData) throws Exception {
        Thread.sleep(3); // a message's id is its creation time in ms, and a repeat of the last id is dropped
        JSONObject json = new JSONObject().put("msg", new JSONObject().put("servicedata", new JSONObject(serviceData)));
        if (contentLoop != null) {
            json.put("contentLoop", contentLoop);
        }
        ChatBotResMessage message = new ChatBotResMessage(json);
        if (!adapter.isEmptyContents(message)) {
            room.appendMessage(message);
        }
    }

    private View row(int position) {
        MainScreen.layout(list, 1080, 8000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void tap(View view) {
        try {
            view.performClick();
        } catch (Exception stop) {
            // the room's request to the bot server (MessengerNavigator.openUrlWithParams -> CommonActivity.updatePage)
            // stops in NavigationController.updateNativePage at LogHelper.logTiming (hidden method name)
        }
    }

    private static String text(View bubble) {
        return ((TextView) bubble.findViewById(R.id.tvText)).getText().toString();
    }

    /**
     * The bot's answer shows its text in bubbles, its cards and its good/bad buttons; an empty answer adds no row.
     * Tapping "good" turns the buttons into the good icon and the room lists my answer, then waits for the bot's
     * (loading row); a second tap on the same button does nothing.
     */
    @Test
    public void answerShowsBubblesCardsAndButtonsAndAGoodTapIsAnswered() throws Exception {
        answer(null, "{\"msgCtnt\":\"balance 5,000///anything else?\",\"mainArrayType\":\"1\",\"mainArray\":"
                + "[{\"title\":\"savings\",\"msgCtnt\":\"5,000\"},{\"title\":\"card\",\"msgCtnt\":\"0\"}],\"btnArray\":"
                + "[{\"btnDispText\":\"good\",\"btnActType\":\"I\",\"btnCtnt\":\"great\",\"btnBoldYn\":\"N\"},"
                + "{\"btnDispText\":\"bad\",\"btnActType\":\"J\",\"btnCtnt\":\"poor\",\"btnBoldYn\":\"N\"}]}");
        answer(null, "{}");
        assertEquals(1, adapter.getItemCount());

        View bot = row(0);
        assertEquals("balance 5,000", text(bot.findViewById(R.id.icText1)));
        assertEquals("anything else?", text(bot.findViewById(R.id.icText2)));
        assertEquals(View.GONE, bot.findViewById(R.id.icText3).getVisibility());
        RecyclerView cards = bot.findViewById(R.id.arrayContents);
        assertTrue(cards.getAdapter() instanceof ChatBotArrayType1Adapter);
        assertEquals(2, cards.getAdapter().getItemCount());
        assertEquals("5,000", ((TextView) cards.getChildAt(0).findViewById(R.id.tvArray1Summary)).getText().toString());
        RecyclerView buttons = bot.findViewById(R.id.arrayBtnContents);
        assertEquals(2, buttons.getAdapter().getItemCount());

        View good = buttons.getChildAt(0).findViewById(R.id.wrapperBtnArrayTypeContents);
        tap(good);
        assertEquals(3, adapter.getItemCount());
        bot = row(0);
        assertEquals(View.VISIBLE, bot.findViewById(R.id.wrapperIvGoodBad).getVisibility());
        assertEquals(View.GONE, bot.findViewById(R.id.arrayBtnContents).getVisibility());
        assertEquals("great", text(row(1)));
        assertEquals(ChatBotMessageAdapter.CHAT_TYPE_LOADING, adapter.getItemViewType(2));

        tap(good);
        assertEquals(3, adapter.getItemCount());
    }

    /** An answer hides the keyword buttons of earlier answers that ask for it, unless it continues the last one. */
    @Test
    public void newAnswerHidesEarlierKeywordButtonsButAContinuationKeepsThem() throws Exception {
        answer(null, "{\"msgCtnt\":\"no hiding\",\"btnArray\":"
                + "[{\"btnDispText\":\"limit\",\"btnActType\":\"3\",\"btnCtnt\":\"#한도\",\"btnBoldYn\":\"N\"}]}");
        answer(null, "{\"msgCtnt\":\"pick one\",\"btnArrayHideYn\":\"Y\",\"btnArray\":"
                + "[{\"btnDispText\":\"balance\",\"btnActType\":\"3\",\"btnCtnt\":\"#잔액\",\"btnBoldYn\":\"N\"}]}");
        answer("Y", "{\"msgCtnt\":\"or ask me\"}");
        assertEquals(View.VISIBLE, row(1).findViewById(R.id.arrayBtnContents).getVisibility());

        answer(null, "{\"msgCtnt\":\"done\"}");
        assertEquals(4, adapter.getItemCount());
        assertEquals(View.GONE, row(1).findViewById(R.id.arrayBtnContents).getVisibility());
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.arrayBtnContents).getVisibility());
    }

    /**
     * Each answer is told to the list as one inserted row, the first into the empty list at 0; only the earlier answer
     * whose keyword buttons it hides is told as changed.
     */
    @Test
    public void answersAreToldToTheListAsInsertedRows() throws Exception {
        List<String> told = new ArrayList<>();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                told.add("inserted " + start + " " + count);
            }

            @Override
            public void onItemRangeChanged(int start, int count) {
                if (count > 0) { // (an empty range is nothing to the list)
                    told.add("changed " + start + " " + count);
                }
            }
        });
        answer(null, "{\"msgCtnt\":\"pick one\",\"btnArrayHideYn\":\"Y\",\"btnArray\":"
                + "[{\"btnDispText\":\"balance\",\"btnActType\":\"3\",\"btnCtnt\":\"#잔액\",\"btnBoldYn\":\"N\"}]}");
        answer(null, "{\"msgCtnt\":\"done\"}");
        answer(null, "{\"msgCtnt\":\"more\"}");
        assertEquals(Arrays.asList("inserted 0 1", "changed 0 1", "inserted 1 1", "inserted 2 1"), told);
    }

    private View firstButton(int position) {
        return ((RecyclerView) row(position).findViewById(R.id.arrayBtnContents)).getChildAt(0)
                .findViewById(R.id.wrapperBtnArrayTypeContents);
    }

    /**
     * After an answer that takes only its own buttons, a tap on an older answer's button adds nothing (the room asks
     * the bot again for the last rule); its own button is sent, and my bubble shows the label, not the command.
     */
    @Test
    public void actionOnlyAnswerTakesOnlyItsOwnButtons() throws Exception {
        answer(null, "{\"msgCtnt\":\"menu\",\"btnArray\":"
                + "[{\"btnDispText\":\"balance\",\"btnActType\":\"3\",\"btnCtnt\":\"#잔액\",\"btnBoldYn\":\"N\"}]}");
        answer(null, "{\"msgCtnt\":\"send it?\",\"btnActOnlyYn\":\"Y\",\"btnExceRule\":\"#송금확인\",\"btnArray\":"
                + "[{\"btnDispText\":\"yes\",\"btnActType\":\"3\",\"btnCtnt\":\"#예\",\"btnBoldYn\":\"N\"}]}");

        tap(firstButton(0));
        assertEquals(2, adapter.getItemCount());

        tap(firstButton(1));
        assertEquals(4, adapter.getItemCount());
        assertEquals("yes", text(row(2)));
    }

    /** The answer's image cards: a tap sends the card's command, and my bubble shows it without the '#' mark. */
    @Test
    public void imageCardTapSendsItsCommand() throws Exception {
        answer(null, "{\"imgArray\":[{\"imgTitle\":\"cards\",\"imgText\":\"benefits\",\"imgURL\":\"\","
                + "\"imgActType\":\"3\",\"imgActCtnt\":\"#카드혜택\"},{\"imgURL\":\"\",\"imgActType\":\"3\",\"imgActCtnt\":\"#대출\"}]}");
        View bot = row(0);
        assertEquals(View.GONE, bot.findViewById(R.id.itemview_text_Layout).getVisibility());
        RecyclerView images = bot.findViewById(R.id.arrayImgContents);
        assertTrue(images.getAdapter() instanceof ChatBotImageArrayTypeAdapter);
        assertEquals(2, images.getAdapter().getItemCount());
        View first = images.getChildAt(0);
        assertEquals("cards", ((TextView) first.findViewById(R.id.tvArray1Title)).getText().toString());

        tap(first.findViewById(R.id.wrapperImgArrayTypeContents));
        assertEquals(3, adapter.getItemCount());
        assertEquals("카드혜택", text(row(1)));
    }

    /** Binds a card of the answer's list into holder (a new one if null), as the list binds a recycled holder. */
    @SuppressWarnings("unchecked")
    private static RecyclerView.ViewHolder bind(RecyclerView cards, RecyclerView.ViewHolder holder, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> items = (RecyclerView.Adapter<RecyclerView.ViewHolder>) cards.getAdapter();
        if (holder == null) {
            holder = items.createViewHolder(cards, items.getItemViewType(position));
        }
        items.bindViewHolder(holder, position);
        return holder;
    }

    /**
     * A type-7 card's holder bound again keeps one row of buttons and its divider; the same holder then takes a card
     * with stacked buttons.
     */
    @Test
    public void recycledType7CardKeepsItsButtons() throws Exception {
        answer(null, "{\"mainArrayType\":\"7\",\"mainArray\":[{\"title\":\"notice\",\"mainBtnArrayDir\":\"hor\","
                + "\"mainBtnArray\":[{\"mainBtnDispText\":\"yes\"},{\"mainBtnDispText\":\"no\"}]},"
                + "{\"title\":\"more\",\"mainBtnArray\":[{\"mainBtnDispText\":\"open\"}]}]}");
        RecyclerView cards = row(0).findViewById(R.id.arrayContents);
        RecyclerView.ViewHolder holder = bind(cards, null, 0);
        bind(cards, holder, 0);
        LinearLayout buttons = holder.itemView.findViewById(R.id.wrapperButton);
        assertEquals(3, buttons.getChildCount());
        assertEquals("no", ((Button) buttons.getChildAt(2)).getText().toString());

        bind(cards, holder, 1);
        assertEquals("open", ((Button) buttons.getChildAt(0).findViewById(R.id.btnButton)).getText().toString());
    }

    /** A type-10 card with neither a left title nor a category shows its buttons. */
    @Test
    public void type10CardWithoutCategoryShows() throws Exception {
        answer(null, "{\"mainArrayType\":\"10\",\"mainArray\":[{\"title1\":\"notice\","
                + "\"mainBtnArray\":[{\"mainBtnDispText\":\"open\"}]}]}");
        View card = ((RecyclerView) row(0).findViewById(R.id.arrayContents)).getChildAt(0);
        assertEquals("open", ((Button) card.findViewById(R.id.wrapperButton).findViewById(R.id.btnButton)).getText().toString());
    }

    /** A checked type-3 card's holder, rebound to the other card, shows that one unchecked; the first stays checked. */
    @Test
    public void recycledType3CheckboxShowsItsOwnCard() throws Exception {
        answer(null, "{\"mainArrayType\":\"3\",\"mainArray\":[{\"title\":\"rent\",\"checkUscYn\":\"Y\",\"checkText\":\"all\"},"
                + "{\"title\":\"gas\",\"checkUscYn\":\"Y\",\"checkText\":\"all\"}]}");
        RecyclerView cards = row(0).findViewById(R.id.arrayContents);
        RecyclerView.ViewHolder first = bind(cards, null, 0);
        RecyclerView.ViewHolder second = bind(cards, null, 1);
        first.itemView.findViewById(R.id.chSendCheck).performClick();

        bind(cards, second, 0);
        bind(cards, first, 1);
        assertTrue(((CheckBox) second.itemView.findViewById(R.id.chSendCheck)).isChecked());
        assertFalse(((CheckBox) first.itemView.findViewById(R.id.chSendCheck)).isChecked());
    }
}
