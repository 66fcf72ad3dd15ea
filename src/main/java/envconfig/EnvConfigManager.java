package envconfig;

import android.content.Context;

/** Holds the MSP kits' environment provider; without one the environment is the release one. */
public final class EnvConfigManager {

    public static final String ENV_RELEASE = "release";

    private static final EnvConfigManager INSTANCE = new EnvConfigManager();

    private volatile EnvProvider envProvider;

    private EnvConfigManager() {
    }

    public static EnvConfigManager getInstance() {
        return INSTANCE;
    }

    public void setEnvProvider(EnvProvider provider) {
        this.envProvider = provider;
    }

    public String getEnv(Context context) {
        EnvProvider provider = envProvider;
        String env = provider == null ? null : provider.getEnv(context);
        return env == null ? ENV_RELEASE : env;
    }
}
