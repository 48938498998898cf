/*
 * Base for event buses built on an Rx Subject, which each subclass must assign in its constructor
 * before any other call. post logs every event's code and pushes the event into the subject. The
 * other methods give views of that one stream, filtered by code and, in observeEventOfType, by the
 * class of the event data.
 */
package unnamed;

import com.solnoren.liivtalk.messenger.reactive.bus.Event;
import com.stealien.const_;

import io.reactivex.Observable;
import io.reactivex.subjects.Subject;

import timber.log.Timber;

public abstract class RxEventBus {

    /**
     * Stays null until a subclass constructor sets it.
     */
    Subject<Event<?>> subject;

    RxEventBus() {}

    public void post(Event<?> event) {
        Timber.d(const_.S1(139) + event.getCode());
        subject.onNext(event);
    }

    public Observable<Event<?>> getEvents() {
        return subject;
    }

    public boolean hasSubscribers() {
        return subject.hasObservers();
    }

    public Observable<Event<?>> filterByCode(EventCodes.Code code) {
        return subject.filter((event) -> matchesCode(code, event));
    }

    public Observable<Event<?>> filterByCodes(EventCodes.Code... codes) {
        return subject.filter((event) -> matchesAnyCode(codes, event));
    }

    public <T> Observable<T> observeEventOfType(EventCodes.Code code, Class<T> type) {
        // The cast is unchecked, so ofType is what drops events whose data is not an instance of
        // type.
        return filterByCode(code).map((event) -> (T) event.getData()).ofType(type);
    }

    private static boolean matchesCode(EventCodes.Code code, Event event) throws Exception {
        return event.getCode().equals(code);
    }

    /**
     * An empty codes array matches no event.
     */
    private static boolean matchesAnyCode(EventCodes.Code[] codes, Event event) throws Exception {
        for (EventCodes.Code code : codes) {
            if (event.getCode().equals(code)) {
                return true;
            }
        }
        return false;
    }


}
