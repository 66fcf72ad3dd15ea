/*
 * Collects key-value properties and an optional screen properties object for one item, using
 * chainable setters that return the same instance.
 */
package app.visualization;

import java.util.HashMap;
import java.util.Map;

public class ItemInfo2 {
    private final Map<String, Object> properties = new HashMap<>();
    private ScreenProperties screenProperties = null;

    public ItemInfo2 withProperty(String key, Object value) {
        // A repeated key replaces the earlier value, and a HashMap accepts null keys and values.
        properties.put(key, value);
        return this;
    }

    public Map<String, Object> getProperties() {
        // Returns the live internal map, so changes the caller makes show up in this item.
        return properties;
    }

    public ScreenProperties getScreenProperties() {
        return screenProperties;
    }

    public ItemInfo2 setScreenProperties(ScreenProperties screenProperties) {
        this.screenProperties = screenProperties;
        return this;
    }
}
