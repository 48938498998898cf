/*
 * Process-wide event bus whose BehaviorSubject replays the most recent posted event to each new
 * subscriber before passing on later ones.
 */
package unnamed;

import io.reactivex.subjects.BehaviorSubject;

public class MessengerEventBus extends RxEventBus {

    private MessengerEventBus() {
        subject = BehaviorSubject.create();
    }

    /**
     * The holder class is loaded on the first getInstance call, so the single instance is created
     * lazily and only once.
     */
    private static class SingletonHolder {

        private static final MessengerEventBus INSTANCE = new MessengerEventBus();
    }

    public static MessengerEventBus getInstance() {
        return SingletonHolder.INSTANCE;
    }

}
