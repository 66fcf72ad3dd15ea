package app.analytics4;

/** The event engine's hooks: listeners told of an event, and filters that decide whether a context may send. */
public final class LoginStateHolder {

    private LoginStateHolder() {
    }

    public interface EventListener {
        void onEvent(EventContext context);
    }

    public interface SendFilter {
        boolean accept(EventContext context);
    }
}
