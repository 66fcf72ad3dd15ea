package app.tracking;

/** An AppLogClient's config manager. */
public interface ConfigManager {
}
