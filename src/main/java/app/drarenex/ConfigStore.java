package app.drarenex;

import org.json.JSONObject;

/** TrackKit's loaded config: its version and base settings (ConfigLoadTask fills them). */
public final class ConfigStore {
    public static volatile JSONObject base = new JSONObject();
    public static volatile String version = "";

    private ConfigStore() {
    }
}
