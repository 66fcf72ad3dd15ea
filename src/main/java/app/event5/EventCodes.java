package app.event5;

/** Listener of a player's audio events (focus and track changes); players that have none ignore it. */
public interface EventCodes {
}
