// Stands in for s2.BaseEntry, a config entry (key, region, time span) of the outside account SDK
// behind s2.BaseStore; no registry serves it.
package s2;

public class BaseEntry {
    private final String key;
    private final String region;
    private final long timeSpan;

    public BaseEntry(String key, String region, long timeSpan) {
        this.key = key;
        this.region = region;
        this.timeSpan = timeSpan;
    }

    public String getKey() {
        return key;
    }

    public String getRegion() {
        return region;
    }

    public long getTimeSpan() {
        return timeSpan;
    }
}
