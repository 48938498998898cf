package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.solnoren.liivtalk.messenger.reactive.bus.Event;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.reactivex.observers.TestObserver;

/** Events posted under a sender's name reach the receivers that wait under theirs. */
@RunWith(RobolectricTestRunner.class)
public class EventCodesTest {

    @Test
    public void postedEventsReachTheirReceivers() {
        TestObserver<Event<?>> connected = PublishEventBus.getInstance().filterByCode(EventCodes.Code.SENDBIRD_CONNECTED).test();
        TestObserver<Event<?>> files = PublishEventBus.getInstance()
                .filterByCodes(EventCodes.EventCode.FILE_SEND_FAILED, EventCodes.EventCode.FILE_SEND_ERROR).test();

        // As SendbirdManager and SendbirdFileManager post them.
        PublishEventBus.getInstance().post(new Event<>(EventCodes.EventType.CONNECTED, new EventCodes.ConnectInfo(null, null, "first")));
        PublishEventBus.getInstance().post(new Event<>(EventCodes.FileEventType.SENT, new EventCodes.FileSendResult("url-1", null, null)));
        PublishEventBus.getInstance().post(new Event<>(EventCodes.FileEventType.RESENT, new EventCodes.FileSendResult("url-2", null, null)));

        connected.assertValueCount(1);
        assertSame(EventCodes.EventCode.SENDBIRD_CONNECT, connected.values().get(0).getCode());
        assertEquals("first", ((EventCodes.EventData) connected.values().get(0).getData()).getReason());

        files.assertValueCount(2);
        // ChatUserFragment hands the code on as a Kind, the adapter compares it as an EventType.
        EventCodes.Kind sent = files.values().get(0).getCode();
        EventCodes.EventType resent = files.values().get(1).getCode();
        assertSame(EventCodes.Kind.UPDATE, sent);
        assertSame(EventCodes.EventType.RETRY, resent);
        assertEquals("url-2", ((EventCodes.FileTransferData) files.values().get(1).getData()).getChannelUrl());
    }

    @Test
    public void aPayloadOfAnotherTypeIsNotHandedOn() {
        TestObserver<String> reasons = PublishEventBus.getInstance()
                .observeEventOfType(EventCodes.Code.SENDBIRD_CONNECTED, String.class).test();
        TestObserver<EventCodes.EventData> infos = PublishEventBus.getInstance()
                .observeEventOfType(EventCodes.Code.SENDBIRD_CONNECTED, EventCodes.EventData.class).test();

        PublishEventBus.getInstance().post(new Event<>(EventCodes.Code.CONNECTED, new EventCodes.ConnectInfo(null, null)));

        reasons.assertNoValues();
        infos.assertValueCount(1);
    }
}
