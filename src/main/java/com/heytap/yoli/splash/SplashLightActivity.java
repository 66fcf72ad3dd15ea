package com.heytap.yoli.splash;

/**
 * Light splash entry for push and deep links: the same handling as {@link SplashMcsActivity}, but
 * without the transparent push layout and with no entry transition, so the target page opens
 * straight away.
 */
public class SplashLightActivity extends SplashMcsActivity {

    @Override
    public boolean shouldUseCustomLayout() {
        return false;
    }

    @Override
    public boolean isTransitionEnabled() {
        return false;
    }
}
