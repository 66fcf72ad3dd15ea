package app.analytics2;

/**
 * What AppLog is started with: the app id and channel it reports under, the report domain, and
 * whether it starts reporting at once.
 */
public class AppLogConfig {
    private final String appId;
    private final String channel;
    private AppLogHelper.DomainConfig domainConfig;
    private boolean autoStart;

    public AppLogConfig(String appId, String channel) {
        this.appId = appId;
        this.channel = channel;
    }

    public AppLogHelper.DomainConfig getDomainConfig() {
        return domainConfig;
    }

    public void setDomainConfig(AppLogHelper.DomainConfig domainConfig) {
        this.domainConfig = domainConfig;
    }

    public boolean isAutoStart() {
        return autoStart;
    }

    public void setAutoStart(boolean autoStart) {
        this.autoStart = autoStart;
    }
}
