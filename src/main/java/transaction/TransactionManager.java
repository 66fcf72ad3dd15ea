package transaction;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The server side's table of Binder transaction names, one lookup per interface descriptor. */
public final class TransactionManager {
    private static final Map<String, TransactionLookup> LOOKUPS = new ConcurrentHashMap<>();

    private TransactionManager() {
    }

    /** Starts the table empty. */
    public static void init() {
        LOOKUPS.clear();
    }

    public static TransactionLookup lookup(String descriptor) {
        return LOOKUPS.computeIfAbsent(descriptor, ReflectTransactionLookup::new);
    }
}
