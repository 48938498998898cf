package com.solnoren.liivtalk.messenger.search.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.fragment.SearchChatListFragment;
import com.solnoren.liivtalk.messenger.model.messenger.FriendModel;
import com.solnoren.liivtalk.messenger.model.messenger.ItemModel;
import com.solnoren.liivtalk.messenger.search.room.CompanyUser;
import com.solnoren.liivtalk.view.HandMainActivity;
import com.solnoren.liivtalk.view.MainScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The company search results as SearchChatListFragment builds them. The page (handed to the main screen as
 * navigateNativePage does) builds its friend, company and department lists (CompanyFriendListAdapter of search
 * types 0, 1, 2) in initProcess. Whether the company sections show (isCompanyShow) rests on hidden values (the
 * company code FriendListManager.isCompanyUser compares with, const_.S1(1498), and MessengerPrefs.isNotiPolicyB's
 * keys), so the page's typing never reaches its company stream here. The test runs the stream's own steps of the
 * page for a name search (mapCompanies, flattenList, onPairResult) on the users the directory query returns, and
 * shows the lists as the page's company branch does (one ConcatAdapter of the three).
 */
@RunWith(RobolectricTestRunner.class)
public class CompanyFriendListAdapterTest {

    private SearchChatListFragment page;

    private Object field(String name) throws Exception {
        return MainScreen.field(page, name);
    }

    /** Sets the page's private field of that name. */
    private void set(String name, Object value) throws Exception {
        Field f = SearchChatListFragment.class.getDeclaredField(name);
        f.setAccessible(true);
        f.set(page, value);
    }

    /** Calls the page's private method (a static one too). */
    private Object call(String name, Class<?>[] types, Object... args) throws Exception {
        Method m = SearchChatListFragment.class.getDeclaredMethod(name, types);
        m.setAccessible(true);
        return m.invoke(page, args);
    }

    private static CompanyUser user(String name, String dpmt, String dept, String code, int order) {
        CompanyUser u = new CompanyUser();
        u.name = name;
        u.dpmtName = dpmt;
        u.deptName = dept;
        u.deptCode = code;
        u.sortOrder = order;
        u.talkId = name + "@co";
        return u;
    }

    private void open() {
        ActivityController<HandMainActivity> controller = MainScreen.create();
        page = new SearchChatListFragment();
        page.setArguments(SearchChatListFragment.makeDeliveryData(0));
        MainScreen.show(controller.get(), page, "Local8010", "search");
        controller.start().resume();
    }

    /** The three lists in one, as the page's company branch of setFriendListAdapter sets them, laid out. */
    private RecyclerView show() throws Exception {
        ConcatAdapter.Config.Builder config = new ConcatAdapter.Config.Builder();
        config.setIsolateViewTypes(false);
        RecyclerView list = (RecyclerView) field("recyclerView");
        list.setAdapter(new ConcatAdapter(config.build(), (CompanyFriendListAdapter) field("friendListAdapter"),
                (CompanyFriendListAdapter) field("cofriendListAdapter"), (CompanyFriendListAdapter) field("deptListAdapter")));
        MainScreen.layout(list, 1080, 3000);
        return list;
    }

    @Test
    public void aNameSearchListsMatchesUnderTheirDepartmentsWithTheMatchMarked() throws Exception {
        open();

        // what CompanyUserDao.searchNameLike gives for "%김민%", grouped by department code (mapList)
        Map<String, Collection<CompanyUser>> groups = new LinkedHashMap<>();
        groups.put("D2", Arrays.asList(user("박김민", "본부", "인사팀", "D2", 7)));
        groups.put("D1", Arrays.asList(user("김민수", "본부", "영업팀", "D1", 3), user("김민지", "본부", "영업팀", "D1", 5)));
        groups.put("D3", Arrays.asList(user("이철수", "지점", "여신팀", "D3", 1))); // matched the LIKE only loosely
        set("mSearchKeyword", "김민"); // searchCompanies keeps it
        Object sorted = call("mapCompanies", new Class<?>[]{Map.class}, groups);
        ArrayList rows = (ArrayList) call("flattenList", new Class<?>[]{List.class}, sorted);
        call("onPairResult", new Class<?>[]{Pair.class}, new Pair<>(0, rows));

        RecyclerView list = show();

        // no friend rows (their SQL is hidden); the company section: its group with the lowest sortOrder first,
        // the department with no real match left out
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals("본부 - 영업팀 (2)", name(list, 0).toString());
        assertEquals("김민수", name(list, 1).toString());
        assertEquals("김민지", name(list, 2).toString());
        assertEquals("본부 - 인사팀 (1)", name(list, 3).toString());
        Spanned marked = (Spanned) name(list, 4);
        ForegroundColorSpan span = marked.getSpans(0, marked.length(), ForegroundColorSpan.class)[0];
        assertEquals("박김민", marked.toString());
        assertEquals(1, marked.getSpanStart(span));
        assertEquals(3, marked.getSpanEnd(span));
        assertTrue(name(list, 1) instanceof Spanned);
    }

    /**
     * A name matches where the whole query stands in it, also after an earlier start of the query; a syllable
     * without a final consonant takes the syllables of its own initial and vowel.
     */
    @Test
    public void aNameSearchFindsTheQueryAfterAFalseStartAndByAnOpenSyllable() throws Exception {
        open();
        Map<String, Collection<CompanyUser>> groups = new LinkedHashMap<>();
        groups.put("D1", Arrays.asList(user("김철김민", "본부", "영업팀", "D1", 3), user("이민수", "본부", "영업팀", "D1", 4),
                user("이민구", "본부", "영업팀", "D1", 5)));
        set("mSearchKeyword", "김민");
        ArrayList rows = (ArrayList) call("flattenList", new Class<?>[]{List.class}, call("mapCompanies", new Class<?>[]{Map.class}, groups));
        assertEquals("본부 - 영업팀 (1)", rows.get(0).toString());
        assertEquals(2, ((ItemModel) rows.get(0)).getStart());

        set("mSearchKeyword", "민수");
        rows = (ArrayList) call("flattenList", new Class<?>[]{List.class}, call("mapCompanies", new Class<?>[]{Map.class}, groups));
        assertEquals(2, rows.size());
        assertEquals("이민수", ((FriendModel) rows.get(1)).getName());
    }

    /**
     * A department search marks the match in the section title: the range found in the department name moves right
     * by the "division - " prefix of the title; the people under it are not marked.
     */
    @Test
    public void aDepartmentSearchMarksTheMatchInsideTheSectionTitle() throws Exception {
        open();
        Map<String, Collection<CompanyUser>> groups = new LinkedHashMap<>();
        groups.put("D1", Arrays.asList(user("김민수", "본부", "인사기획팀", "D1", 3), user("최영", "본부", "인사기획팀", "D1", 4)));
        set("mDeptSearchKeyword", "기획"); // searchQuery keeps it
        Object sorted = call("mapSearchResults", new Class<?>[]{Map.class}, groups);
        call("onPairResult", new Class<?>[]{Pair.class}, new Pair<>(1, call("sortItems", new Class<?>[]{List.class}, sorted)));
        RecyclerView list = show();

        assertEquals(3, list.getAdapter().getItemCount());
        Spanned title = (Spanned) name(list, 0);
        assertEquals("본부 - 인사기획팀 (2)", title.toString());
        ForegroundColorSpan span = title.getSpans(0, title.length(), ForegroundColorSpan.class)[0];
        assertEquals("기획", title.subSequence(title.getSpanStart(span), title.getSpanEnd(span)).toString());
        assertFalse(name(list, 1) instanceof Spanned);
    }

    private static CharSequence name(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tvName)).getText();
    }
}
