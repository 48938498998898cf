package com.solnoren.liivtalk.messenger.network.sendbirdcalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.android.volley.VolleyError;
import com.solnoren.liivtalk.messenger.network.sendbirdcalendar.req.EventGetRequest;
import com.solnoren.liivtalk.messenger.network.sendbirdcalendar.req.EventPostRequest;
import com.solnoren.liivtalk.messenger.network.sendbirdcalendar.req.NoticePostRequect;
import com.solnoren.liivtalk.messenger.network.sendbirdcalendar.res.BaseResponse;
import com.solnoren.liivtalk.messenger.network.sendbirdcalendar.res.EventDeleteResponse;
import com.solnoren.liivtalk.messenger.network.sendbirdcalendar.res.EventGetResponse;
import com.solnoren.liivtalk.messenger.network.sendbirdcalendar.res.EventGetUnitResponse;
import com.solnoren.liivtalk.messenger.network.sendbirdcalendar.res.EventPostResponse;
import com.solnoren.liivtalk.messenger.network.sendbirdcalendar.res.NoticePostResponse;
import com.solnoren.liivtalk.messenger.network.sendbirdcalendar.res.RequestCallBack;

import calendarserver.CalendarServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import unnamed.AppPaths;
import unnamed.FriendListManager;

/** Calendar events and notices: create, list, delete through NetworkManager against the calendar server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class NetworkManagerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private CalendarServer server;

    @Before
    public void startServer() throws Exception {
        server = CalendarServer.start();
        server.trustInThisProcess();
        AppPaths.tempDirectory = server.host();
        try {
            // As the main screen does on login: saveMyUser takes the user, then caches it through MessengerPrefs,
            // whose cipher (ChatCacheEncoder -> Sha256.init) reads hidden strings and stops on this host.
            FriendListManager.getInstance().saveMyUser(context, new JSONObject().put("talkID", "alice"));
        } catch (Exception stopsAtAHiddenString) {
            // the user is taken before that stop
        }
        NetworkManager.initQueue(context);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Waits (10 s at most, real time) for Volley's answer, which arrives on the main looper. */
    private static Object waitFor(AtomicReference<Object> box) {
        long end = System.currentTimeMillis() + 10_000;
        while (box.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
        return box.get();
    }

    @SuppressWarnings("unchecked")
    private static <T extends BaseResponse> T await(AtomicReference<Object> box) {
        Object answer = waitFor(box);
        if (answer instanceof VolleyError) throw new AssertionError((VolleyError) answer);
        return (T) answer;
    }

    private static <T extends BaseResponse> RequestCallBack<T> into(AtomicReference<Object> box, Class<T> type) {
        return new RequestCallBack<T>(type) {
            @Override public void onSuccessResponse(T response) { box.set(response); }
            @Override public void onErrorResponse(VolleyError error) { box.set(error); }
        };
    }

    @Test
    public void createsListsAndDeletesEvents() {
        AtomicReference<Object> first = new AtomicReference<>(), second = new AtomicReference<>();
        NetworkManager.requestEventPost(context, EventPostRequest.makeNotAllDay("2026-12-20 10:00:00", "2026-12-20 11:00:00",
                "Standup", "daily", "room 1", "", "alice", List.of("bob"), List.of(10)), into(first, EventPostResponse.class));
        EventPostResponse standup = await(first);
        NetworkManager.requestEventPost(context, EventPostRequest.makeAllDay("2026-12-24", "2026-12-25",
                "Holiday", "", "", "", "alice", List.of(), List.of()), into(second, EventPostResponse.class));
        EventPostResponse holiday = await(second);

        AtomicReference<Object> list = new AtomicReference<>();
        NetworkManager.requestEventGet(context, new EventGetRequest(), into(list, EventGetResponse.class));
        EventGetResponse events = await(list);
        assertEquals(2, events.events.size());
        assertEquals("Standup", events.events.get(0).title);
        assertEquals(List.of("bob"), events.events.get(0).attendees);

        AtomicReference<Object> deleted = new AtomicReference<>();
        NetworkManager.requestEventDelete(context, String.valueOf(standup.id), into(deleted, EventDeleteResponse.class));
        assertNotNull(await(deleted));
        AtomicReference<Object> after = new AtomicReference<>();
        NetworkManager.requestEventGet(context, new EventGetRequest(), into(after, EventGetResponse.class));
        EventGetResponse left = await(after);
        assertEquals(1, left.events.size());
        assertEquals(holiday.id, left.events.get(0).id);
    }

    @Test
    public void createsANoticeAndAMissingEventIsAnError() {
        NoticePostRequect notice = new NoticePostRequect();
        notice.date = "2026-12-21";
        notice.title = "Fire drill";
        notice.organizer = "alice";
        AtomicReference<Object> created = new AtomicReference<>();
        NetworkManager.requestNoticePost(context, notice, into(created, NoticePostResponse.class));
        NoticePostResponse response = await(created);
        assertEquals("Fire drill", response.title);

        AtomicReference<Object> missing = new AtomicReference<>();
        NetworkManager.requestEventGetUnit(context, "999", into(missing, EventGetUnitResponse.class));
        assertEquals(404, ((VolleyError) waitFor(missing)).networkResponse.statusCode);
    }
}
