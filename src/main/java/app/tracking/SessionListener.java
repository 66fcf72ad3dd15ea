package app.tracking;

/** Told of an AppLogClient's sessions. */
public interface SessionListener {
}
