package app.stats.setting;

/**
 * Which statistics queues the channel dispatcher keeps. All are on unless switched off before the
 * dispatcher is made.
 */
public final class QueueSwitches {
    public static volatile boolean highAd = true;
    public static volatile boolean adV3 = true;
    public static volatile boolean adEvent = true;
    public static volatile boolean stats = true;
    public static volatile boolean batch = true;
    public static volatile boolean otherEvent = true;

    private QueueSwitches() {
    }

    public static boolean isHighAdEnabled() {
        return highAd;
    }

    public static boolean isAdV3Enabled() {
        return adV3;
    }

    public static boolean isAdEventEnabled() {
        return adEvent;
    }

    public static boolean isStatsEnabled() {
        return stats;
    }

    public static boolean isBatchEnabled() {
        return batch;
    }

    public static boolean isOtherEventEnabled() {
        return otherEvent;
    }
}
