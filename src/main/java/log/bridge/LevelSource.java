package log.bridge;

/**
 * Supplies a log level.
 */

public interface LevelSource {
    int getLevel();
}
