package app.analytics2;

/** Told by an AppLogClient when its config changes (the client keeps it; it has no callbacks of its own here). */
public interface ConfigUpdateListener {
}
