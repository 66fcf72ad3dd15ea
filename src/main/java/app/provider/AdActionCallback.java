package app.provider;

import java.util.ArrayList;
import java.util.List;

/** The built-in SDK entries, which SdkConfigManager puts first. The app registers none of its own. */
public class AdActionCallback implements PreloadStrategy {
    @Override
    public List<CastDevice> getProviders() {
        return new ArrayList<>();
    }
}
