package extra;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extra parameters the video SDK's statistics carry in one field, as a JSON object.
 */
public class ExtraParams {

    public static class ParamsBuilder {
        private final JSONObject values = new JSONObject();

        /** Adds one entry; a null value is left out. */
        public ParamsBuilder add(String key, String value) {
            if (key != null && value != null) {
                try {
                    values.put(key, value);
                } catch (JSONException ignored) {
                    // a non-null key never fails
                }
            }
            return this;
        }

        public String build() {
            return values.toString();
        }
    }
}
