package app.provider;

import java.util.List;

/** A source of SDK entries that SdkConfigManager merges into its configuration. */
public interface PreloadStrategy {
    List<CastDevice> getProviders();
}
