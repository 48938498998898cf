// Stand-in for the Trustonic TEE agent's install outcome (outside SDK, not served by any registry).
package com.trustonic.components.thpagent.event;

public class Outcome {

    public enum EventType {
        SUCCESSFUL,
        ERROR
    }

    private final EventType eventType;
    private final Throwable exception;

    public Outcome(EventType eventType, Throwable exception) {
        this.eventType = eventType;
        this.exception = exception;
    }

    public EventType getEventType() {
        return eventType;
    }

    public Throwable getException() {
        return exception;
    }
}
