package app.config;

/** The settings a DCC client (recommendation, custom audience) is made with: the region it serves. */
public final class AppConfig2 {

    private final String region;

    public AppConfig2(String region) {
        this.region = region;
    }

    public String getRegion() {
        return region;
    }
}
