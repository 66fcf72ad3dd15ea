package com.teltenix.ads.api;

import com.teltenix.ads.api.render.AdWidgetInfo;

/**
 * Copies an ad's logo switch and its origin (advertiser) name into the info handed to the page.
 */
public final class AdLogoHelper {

    private AdLogoHelper() {
    }

    public static void applyAdLogo(AdWidgetInfo info, boolean showLogo, String origin) {
        if (info == null) {
            return;
        }
        info.setAdLogEnnable(showLogo);
        info.setAdOrigin(origin);
    }

    /**
     * For an info that keeps no logo of its own (the boot click's CustomBootAdBean answers "no
     * logo" and a null origin): only an AdWidgetInfo takes them.
     */
    public static void applyAdLogo(com.teltenix.ads.api.AdWidgetInfoImp info, boolean showLogo, String origin) {
        if (info instanceof AdWidgetInfo) {
            applyAdLogo((AdWidgetInfo) info, showLogo, origin);
        }
    }
}
