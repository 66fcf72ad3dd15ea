/*
 * Keeps two static registries keyed by version string, one for LogSender instances and one for
 * Base64Utils helpers, in concurrent maps shared across threads. send looks up the helper for a
 * version and passes it the log JSON. Registering a version again replaces its earlier entry.
 */
package log2;

import android.text.TextUtils;

import java.util.concurrent.ConcurrentHashMap;

public class LogManager2 {
    private static final ConcurrentHashMap<String, LogSender> senders = new ConcurrentHashMap<>();
    private static final ConcurrentHashMap<String, Base64Utils> helpers = new ConcurrentHashMap<>();

    public static boolean send(String version, String logJson) {
        if (TextUtils.isEmpty(logJson)) {
            return false;
        }
        // A helper must already be registered for this version; otherwise get returns null and the
        // next line throws a NullPointerException, and a null version also throws here.
        Base64Utils helper = helpers.get(version);
        return helper.send(logJson);
    }

    public static LogSender getSender(String version) {
        return senders.get(version);
    }

    public static void registerHelper(String version, Base64Utils helper) {
        helpers.put(version, helper);
    }

    public static void registerSender(String version, LogSender sender) {
        senders.put(version, sender);
    }

    public static Base64Utils getHelper(String version) {
        return helpers.get(version);
    }
}
