/*
 * Typed copy of a BaseEntry holding key, region and time span; copyOf maps null to null and
 * otherwise builds a fresh ConfigEntry from those three getters.
 */
package app.settings;

import s2.BaseEntry;

public class ConfigEntry extends BaseEntry {
    public ConfigEntry(String key, String region, long timeSpan) {
        super(key, region, timeSpan);
    }

    public static ConfigEntry copyOf(BaseEntry baseEntry) {
        if (baseEntry == null) {
            return null;
        } else {
            return new ConfigEntry(
                    baseEntry.getKey(),
                    baseEntry.getRegion(),
                    baseEntry.getTimeSpan());
        }
    }
}
