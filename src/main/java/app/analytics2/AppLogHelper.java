package app.analytics2;

/**
 * Builds AppLog's report domain for a server environment. The first commit names no report host
 * for any environment, so the domain carries the environment and no host: AppLog has nowhere to
 * send to.
 */
public final class AppLogHelper {

    private AppLogHelper() {
    }

    public static DomainConfig createDomainConfig(int env) {
        return new DomainConfig(env, null);
    }

    /** The report domain of one environment. */
    public static final class DomainConfig {
        private final int env;
        private final String host;

        DomainConfig(int env, String host) {
            this.env = env;
            this.host = host;
        }
    }
}
