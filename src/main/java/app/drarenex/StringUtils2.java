package app.drarenex;

import org.json.JSONException;
import org.json.JSONObject;

/** Text checks for TrackKit's config. */
public final class StringUtils2 {
    private StringUtils2() {
    }

    public static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }

    /** The text as a JSON object, or null when it is not one. */
    public static JSONObject parseJson(String text) {
        try {
            return new JSONObject(text);
        } catch (JSONException e) {
            return null;
        }
    }
}
