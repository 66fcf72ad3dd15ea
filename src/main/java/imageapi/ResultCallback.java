package imageapi;

/** Callback a request can carry for its result (held by the request; nothing is called on it yet). */
public interface ResultCallback {
}
