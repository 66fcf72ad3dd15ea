package app.callback;

/** An AppLogClient's event interceptor, set and read back through the client. */
public interface EventInterceptor {
}
