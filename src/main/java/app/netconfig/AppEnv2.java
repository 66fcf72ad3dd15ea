package app.netconfig;

import android.content.Context;

import app.AppContextHolder;

/**
 * The network layer's view of the app environment: the application context it was set up with,
 * its network config (the default one, as nothing sets another) and the loaded host configs.
 */
public final class AppEnv2 {

    private static final NetConfig CONFIG = new NetConfig();

    private AppEnv2() {
    }

    public static Context getContext() {
        return AppContextHolder.getInstance().getAppContext();
    }

    public static NetConfig getConfig() {
        return CONFIG;
    }

    public static HostConfig getHostConfig(String host) {
        return HostConfigManager2.getHostConfig(host);
    }
}
