package app.base;

import java.util.Map;

/**
 * View over a launch request's parameter map that holds the log key of the request ("log_key")
 * and whether logging is on for it ("log_enabled").
 */
public class CommentLocalStore extends BaseParams {

    public static final String KEY_LOG_KEY = "log_key";
    public static final String KEY_ENABLED = "log_enabled";

    public CommentLocalStore(Map<String, Object> map) {
        super(map);
    }

    public static CommentLocalStore of(Map<String, Object> map) {
        return new CommentLocalStore(map);
    }

    public CommentLocalStore setLogKey(String logKey) {
        return (CommentLocalStore) put(KEY_LOG_KEY, logKey);
    }

    public String getLogKey() {
        return getStringOr(KEY_LOG_KEY, "");
    }

    public CommentLocalStore setEnabled(boolean enabled) {
        return (CommentLocalStore) put(KEY_ENABLED, enabled);
    }

    public boolean isEnabled() {
        return getBooleanOr(KEY_ENABLED, false);
    }
}
