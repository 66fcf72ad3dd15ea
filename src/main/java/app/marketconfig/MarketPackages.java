package app.marketconfig;

import util.PackageNames;

/**
 * The two app-market packages that a store page opens in: the primary market first, the other as
 * fallback (the same pair that util.PackageNames gives the download API).
 */
public final class MarketPackages {
    public static final String PRIMARY = PackageNames.getPrimaryPackage();
    public static final String SECONDARY = PackageNames.getFallbackPackage();

    private MarketPackages() {
    }
}
