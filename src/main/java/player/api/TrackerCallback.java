/*
 * Receives tracking events as an int code plus string key-value pairs.
 */
package player.api;

import java.util.Map;

public interface TrackerCallback {
    void onTrackerEvent(int i, Map<String, String> map);
}
