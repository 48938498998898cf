package unnamed;

/** AppTracker (the session tracker that Intro starts and clears) under the name Intro reaches it by. */
public final class EventBus2Helper {

    private EventBus2Helper() {}

    public static AppTracker getInstance() {
        return AppTracker.getInstance();
    }
}
