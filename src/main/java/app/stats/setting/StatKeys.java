package app.stats.setting;

/**
 * The counter keys of the statistics queues, one per queue, named after its label.
 */
public final class StatKeys {
    public static final StatKeys instance = new StatKeys();

    private StatKeys() {
    }

    public String highAdKey() {
        return "HighAd";
    }

    public String adEventKey() {
        return "AdEventMemory";
    }

    public String statsKey() {
        return "Stats";
    }

    public String batchKey() {
        return "Batch";
    }
}
