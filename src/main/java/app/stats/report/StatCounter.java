package app.stats.report;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Counts statistics events by key (for instance each batch a queue hands out).
 */
public final class StatCounter {
    private static final ConcurrentHashMap<String, AtomicLong> COUNTS = new ConcurrentHashMap<>();

    private StatCounter() {
    }

    public static void add(String key, int count) {
        if (key == null) return;
        COUNTS.computeIfAbsent(key, k -> new AtomicLong()).addAndGet(count);
    }
}
