/*
 * A JSONObject that also keeps, in insertion order, each value passed through putValue, so they
 * can be joined into one tab-separated line.
 */
package app.drarenex;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class TrackedJsonObject extends JSONObject {

    private List<String> values = new ArrayList<>();

    /**
     * Puts a tab between values with none trailing; a and b give a, tab, b, and no values give an
     * empty string. Values set through the inherited put are not included.
     */
    public final String joinValues() {
        StringBuilder recordStr = new StringBuilder();

        if (values != null) {
            for (int i = 0; i < values.size(); i++) {
                String tmp = values.get(i);
                recordStr.append(tmp);
                if (i != values.size() - 1) {
                    recordStr.append("\t");
                }
            }
        }
        return recordStr.toString();

    }

    // puts the value and remembers it for joinValues()
    public final JSONObject putValue(String name, String value) throws JSONException {
        // Added before super.put, so the value stays listed even if put throws; a repeated name
        // adds a second entry.
        values.add(value);
        return super.put(name, value);
    }

}
