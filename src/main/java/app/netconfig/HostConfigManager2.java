package app.netconfig;

/**
 * Loads the dynamic host config of a base url (which host serves it, per region) from the cloud
 * config. The tree holds no cloud host config source, so no config is loaded: a load reports
 * failure and requests keep their hosts.
 */
public class HostConfigManager2 {

    public static boolean loadHostConfig(String baseUrl) {
        return false;
    }
}
