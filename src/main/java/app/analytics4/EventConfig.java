package app.analytics4;

/** An event context's config: its flag bits. */
public class EventConfig {

    private final int flags;

    public EventConfig(int flags) {
        this.flags = flags;
    }

    public int getFlags() {
        return flags;
    }
}
