package com.rallerel.media.player.loader;

/**
 * Loader of the native media engine's libraries. This build ships none of them, so this stand-in
 * reports every library as not loaded; callers then fall back to the system player or report that
 * they cannot play.
 */
public class ImgoLibLoader {
    private static final String NOT_SHIPPED = "native media engine libraries are not part of this build";

    private static volatile ImgoLibLoader sInstance;

    public static ImgoLibLoader getInstance() {
        if (sInstance == null) {
            synchronized (ImgoLibLoader.class) {
                if (sInstance == null) {
                    sInstance = new ImgoLibLoader();
                }
            }
        }
        return sInstance;
    }

    private ImgoLibLoader() {
    }

    public boolean isAllPlayerLibLoaded() {
        return false;
    }

    public boolean isDsLibLoaded() {
        return false;
    }

    public boolean isMgtvDrmLibLoaded() {
        return false;
    }

    public String getDrmLibLoadErrorMsg() {
        return NOT_SHIPPED;
    }
}
