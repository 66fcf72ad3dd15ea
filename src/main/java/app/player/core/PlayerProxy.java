package app.player.core;

/**
 * A backend that stands in front of another one, the engine that does the work.
 */
public interface PlayerProxy {
    /** The backend this one hands its calls to, or null when it has none. */
    PlayerBackend getDelegate();
}
