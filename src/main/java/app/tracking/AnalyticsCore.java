package app.tracking;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.analytics2.AppLogClient;

/** The analytics clients by app key: each client registers itself under its key, and getInstance finds it (null when none has). */
public final class AnalyticsCore {
    private static final Map<String, AppLogClient> CLIENTS = new ConcurrentHashMap<>();

    private AnalyticsCore() {
    }

    public static void register(String appKey, AppLogClient client) {
        CLIENTS.put(appKey, client);
    }

    public static AppLogClient getInstance(String appKey) {
        return CLIENTS.get(appKey);
    }
}
