package app.provider;

import java.util.Collections;
import java.util.List;

/** Holds the merged SDK entries that SdkConfigManager applies, in their order. */
public final class BrandUtils {
    private static volatile List<CastDevice> providers = Collections.emptyList();

    private BrandUtils() {
    }

    public static void applyProviders(List<CastDevice> merged) {
        providers = Collections.unmodifiableList(merged);
    }

    public static List<CastDevice> getProviders() {
        return providers;
    }
}
