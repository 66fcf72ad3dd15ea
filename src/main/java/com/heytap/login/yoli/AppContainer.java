package com.heytap.login.yoli;

/**
 * Short entry to the service domains of {@link YoliEnvironment}: the main (ivideo pb) domain and
 * the short-drama domain.
 */
public final class AppContainer {

    private AppContainer() {
    }

    public static YoliLoginDomain getInstance() {
        return YoliEnvironment.getIvideoPbService();
    }

    public static YoliLoginDomain getServiceFactory() {
        return YoliEnvironment.getIvideoPbService();
    }

    public static YoliLoginDomain getDuanjuService() {
        return YoliEnvironment.getDuanjuService();
    }
}
