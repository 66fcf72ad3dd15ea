package app.analytics4;

/** The engine behind an event context: its send state, and the send step that a flush runs. */
public class EventEngine {

    public volatile SendState sendState;
    private final Runnable sender;

    public EventEngine(SendState sendState, Runnable sender) {
        this.sendState = sendState;
        this.sender = sender;
    }

    public void flush() {
        sender.run();
    }
}
