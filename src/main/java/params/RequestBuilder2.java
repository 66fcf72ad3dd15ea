/*
 * Collects request parameters as strings in a map through chained setters, along with a target and
 * a priority, and leaves the actual sending to subclasses via send. Every put method returns this,
 * so calls can be chained before send is invoked.
 */
package params;

import android.util.ArrayMap;

import java.util.Map;

public abstract class RequestBuilder2 {
    public final String type;
    public final String tag;
    public Map<String, String> params = new ArrayMap<>();
    public String target;
    /**
     * Defaults to MODE_ONE; setPriority accepts any int without checking it against MODE_ONE or
     * MODE_TWO.
     */
    public int priority = MODE_ONE;

    public static final int MODE_ONE = 1;
    public static final int MODE_TWO = 2;

    public RequestBuilder2(String type, String tag) {
        this.type = type;
        this.tag = tag;
    }

    public RequestBuilder2 putInt(String key, int value) {
        params.put(key, String.valueOf(value));
        return this;
    }

    public RequestBuilder2 putLong(String key, long value) {
        params.put(key, String.valueOf(value));
        return this;
    }

    public RequestBuilder2 putString(String key, String value) {
        // String.valueOf turns a null value into the four-character text "null" rather than
        // storing null.
        params.put(key, String.valueOf(value));
        return this;
    }

    public RequestBuilder2 putBoolean(String key, boolean value) {
        params.put(key, String.valueOf(value));
        return this;
    }

    /**
     * Entries from map replace any existing entries with the same key, so later puts win.
     */
    public RequestBuilder2 putAll(Map<String, String> map) {
        params.putAll(map);
        return this;
    }

    public abstract void send();

    public RequestBuilder2 setTarget(String target) {
        this.target = target;
        return this;
    }

    public RequestBuilder2 setPriority(int priority) {
        this.priority = priority;
        return this;
    }
}
