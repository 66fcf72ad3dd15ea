package app.netconfig;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Loads the dynamic host config of a base url (which host serves it, per region) from the cloud
 * config. The tree holds no cloud host config source, so no config is loaded: a load reports
 * failure and requests keep their hosts.
 */
public class HostConfigManager2 {

    private static final Map<String, HostConfig> HOST_CONFIGS = new ConcurrentHashMap<>();

    public static boolean loadHostConfig(String baseUrl) {
        return false;
    }

    /** The loaded config of a host, or null when none is loaded. */
    public static HostConfig getHostConfig(String host) {
        return host == null ? null : HOST_CONFIGS.get(host);
    }
}
