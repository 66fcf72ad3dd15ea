package app.netconfig;

import java.util.Map;

/** The dynamic host config of one host: its default URL and its URL per region. */
public class HostConfig {
    private final String defaultUrl;
    private final Map<String, String> regionUrls;

    public HostConfig(String defaultUrl, Map<String, String> regionUrls) {
        this.defaultUrl = defaultUrl;
        this.regionUrls = regionUrls;
    }

    public String getDefaultUrl() {
        return defaultUrl;
    }

    /** The region's URL, or the default URL where the region has none. */
    public String getRegionUrl(String region) {
        String url = regionUrls != null ? regionUrls.get(region) : null;
        return url != null ? url : defaultUrl;
    }
}
