package cache;

/**
 * One stored statistics record: its id and value, the time it was made, and the module and
 * category that the channel dispatcher routes it by.
 */
public class CacheRecord {
    private final String id;
    private final String value;
    private final byte module;
    private final byte category;
    private final long genTime;

    public CacheRecord(String id, String value, byte module, byte category) {
        this.id = id;
        this.value = value;
        this.module = module;
        this.category = category;
        this.genTime = System.currentTimeMillis();
    }

    public String getId() {
        return id;
    }

    public String getValue() {
        return value;
    }

    public byte getModule() {
        return module;
    }

    public byte getCategory() {
        return category;
    }

    public long getGenTime() {
        return genTime;
    }
}
