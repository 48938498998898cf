package com.solnoren.liivtalk.messenger.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.sendbird.android.GroupChannel;
import com.sendbird.android.SendBirdServer;
import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.base.util.caching.CachingUtil;
import com.solnoren.liivtalk.messenger.fragment.ChatUserFragment;
import com.solnoren.liivtalk.messenger.manager.SignedIn;
import com.solnoren.liivtalk.view.HandMainActivity;
import com.solnoren.liivtalk.view.MainScreen;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;

import unnamed.EmojiManager;

/**
 * The chat room's emoji panel: the packs of emoticon.json (a content-server resource, installed here as the server's
 * answer installs it) in the pack list, the emoji of a pack in pages of 2 x columns. The room opens as in
 * ChatUserFragmentTest; the main screen's layout pass stops in KBRelativeLayout.onMeasure (DeviceInfo reads a hidden
 * value), so the panel is laid out by itself once the window is attached. Sending the picked sticker needs the channel
 * that initProcess never loads here.
 */
@RunWith(RobolectricTestRunner.class)
public class EmojiViewTest {

    private ActivityController<HandMainActivity> controller;

    @After
    public void forgetTheEmoticons() throws Exception {
        for (String name : new String[]{"menus", "menuItems", "itemMap"}) {
            Field field = EmojiManager.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
        CachingUtil.m_rcMap.clear();
    }

    private static JSONObject pack(String name, String columns, int emoji) throws Exception {
        JSONArray contents = new JSONArray();
        for (int i = 1; i <= emoji; i++) {
            contents.put(new JSONObject().put("name", name + i).put("type", "pic").put("value", new JSONArray().put(name + i + ".png")));
        }
        return new JSONObject().put("name", name).put("column_count", columns).put("contents", contents)
                .put("image", new JSONArray().put("menu_" + name + "_off.png").put("menu_" + name + "_on.png"));
    }

    /** Installs emoticon.json (favorites first, then the packs) and each image it names but those starting with leftOut. */
    private void install(String leftOut, JSONObject... packs) throws Exception {
        JSONArray menus = new JSONArray().put(new JSONObject().put("name", "fav").put("column_count", "4")
                .put("image", new JSONArray().put("fav_off.png").put("fav_on.png")));
        JSONObject manifest = new JSONObject().put("emoticon.json", new JSONObject().put("version", "1"));
        JSONObject files = new JSONObject();
        for (JSONObject pack : packs) {
            menus.put(pack);
        }
        for (String name : (menus + "").split("\"")) {
            if (name.endsWith(".png")) {
                manifest.put(name, new JSONObject().put("version", "1"));
                if (!name.startsWith(leftOut)) {
                    files.put(name, "image");
                }
            }
        }
        byte[] answer = new JSONObject().put("manifest", manifest).put("resources", files.put("emoticon.json", menus + ""))
                .toString().getBytes(StandardCharsets.UTF_8);
        CachingUtil.InstallContents(controller.get(), answer, 0, answer.length);
    }

    private static void idle() {
        try {
            ShadowLooper.idleMainLooper();
        } catch (Throwable stop) {
            // the main screen's layout pass: KBRelativeLayout.onMeasure -> DeviceInfo (hidden value)
        }
    }

    /** Opens the room with the given emoticons installed, taps the emoji button and returns the panel, laid out. */
    private EmojiView openPanel(String leftOut, JSONObject... packs) throws Exception {
        SendBirdServer.get().reset();
        GroupChannel pair = SignedIn.createdBy(true, null, "bob", "alice");
        controller = MainScreen.create();
        install(leftOut, packs);
        MainScreen.showRoom(controller, pair.getUrl());
        MainScreen.startRoom(controller);
        room().findViewById(R.id.btnEmoji).performClick();
        try {
            controller.visible();
        } catch (Throwable stop) {
            // the window is attached; its layout pass stops as idle() says
        }
        idle();
        ViewGroup others = room().findViewById(R.id.wrapperOtherContainer);
        for (int i = 0; i < others.getChildCount(); i++) {
            if (others.getChildAt(i) instanceof EmojiView) {
                return layout((EmojiView) others.getChildAt(i));
            }
        }
        throw new AssertionError("no emoji panel");
    }

    private View room() {
        return controller.get().getSupportFragmentManager().findFragmentByTag(ChatUserFragment.class.getSimpleName()).getView();
    }

    private static EmojiView layout(EmojiView panel) {
        MainScreen.layout(panel, 1080, 900);
        idle();
        return panel;
    }

    /** The cell of the emoji named so, or the first empty cell for null. */
    private static View cell(View view, String name) {
        if (!(view instanceof ViewGroup)) {
            boolean empty = view.getContentDescription() == null && !view.hasOnClickListeners();
            return (name == null ? empty : name.contentEquals(String.valueOf(view.getContentDescription()))) ? view : null;
        }
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            View found = cell(((ViewGroup) view).getChildAt(i), name);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void panelPagesThePackAndATappedEmojiIsPreviewedInTheRoom() throws Exception {
        EmojiView panel = openPanel("-", pack("smile", "4", 10));
        assertEquals(View.VISIBLE, panel.getVisibility());
        ViewPager pager = panel.findViewById(R.id.viewPager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(View.GONE, panel.findViewById(R.id.btnDownload).getVisibility());

        pager.setCurrentItem(1, false);
        layout(panel);
        View preview = room().findViewById(R.id.wrapperEmojiPreview);
        cell(pager, null).performClick();
        assertEquals(View.GONE, preview.getVisibility());

        cell(pager, "smile10").performClick();
        assertEquals(View.VISIBLE, preview.getVisibility());
        assertEquals(View.VISIBLE, room().findViewById(R.id.ivEmoji_square).getVisibility());
        preview.findViewById(R.id.btnClose).performClick();
        assertEquals(View.GONE, preview.getVisibility());
    }

    @Test
    public void emptyFavoritesSayNoEmojiAndAThreeColumnPackPagesBySixAndPreviewsWide() throws Exception {
        EmojiView panel = openPanel("-", pack("smile", "4", 7), pack("wide", "3", 7));
        ViewPager pager = panel.findViewById(R.id.viewPager);
        RecyclerView packs = panel.findViewById(R.id.recyclerView);
        assertEquals(1, pager.getAdapter().getCount());

        packs.getChildAt(0).performClick();
        layout(panel);
        assertEquals(0, pager.getAdapter().getCount());
        assertEquals(View.VISIBLE, panel.findViewById(R.id.tvNoEmoji).getVisibility());

        packs.getChildAt(2).performClick();
        idle();
        layout(panel);
        assertEquals(View.GONE, panel.findViewById(R.id.tvNoEmoji).getVisibility());
        assertEquals(2, pager.getAdapter().getCount());
        cell(pager, "wide1").performClick();
        assertEquals(View.VISIBLE, room().findViewById(R.id.ivEmoji_rectangle).getVisibility());
        assertEquals(View.GONE, room().findViewById(R.id.ivEmoji_square).getVisibility());
    }

    @Test
    public void packWhoseEmojiAreNotDownloadedOffersTheDownloadInsteadOfPages() throws Exception {
        EmojiView panel = openPanel("smile", pack("smile", "4", 3));
        assertEquals(View.VISIBLE, panel.findViewById(R.id.btnDownload).getVisibility());
        assertEquals(0, ((ViewPager) panel.findViewById(R.id.viewPager)).getAdapter().getCount());
        assertNull(cell(panel.findViewById(R.id.viewPager), "smile1"));
    }
}
