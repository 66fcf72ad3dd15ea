package app.analytics4;

/** One event engine's context: whether it is enabled, its config, and the engine it flushes. */
public class EventContext {

    public final EventEngine engine;
    private final EventConfig config;
    private final boolean enabled;
    private volatile boolean released;

    public EventContext(EventEngine engine, EventConfig config, boolean enabled) {
        this.engine = engine;
        this.config = config;
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public EventConfig getConfig() {
        return config;
    }

    public boolean isReleased() {
        return released;
    }

    public void release() {
        released = true;
    }

    /** Sends what the engine holds now. */
    public void flush() {
        engine.flush();
    }
}
