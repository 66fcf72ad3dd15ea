package com.platform.usercenter.credits.sdk;

/**
 * Constants of the credits SDK: the app code the credits pages are opened with, the page types
 * of the credits market and the server environment (0 release, 1 pre-release, 2 and 3 test).
 */
public final class CreditConstant {

    /** The app code sent with the credits pages. */
    public static final String appCode = "3012";

    /** Argument key of the credits market fragment's page type. */
    public static final String CREDIT_TAB_PAGE_TYPE_KEY = "credit_tab_page_type";
    public static final String PAGE_TYPE_DEFAULT = "default";
    public static final String PAGE_TYPE_VIP_TAB = "vip_tab";

    public static final int ENV_RELEASE = 0;

    private static volatile int creditEnv = ENV_RELEASE;

    private CreditConstant() {
    }

    /** The credits server environment; release (0) unless set otherwise. */
    public static int getCreditEnv() {
        return creditEnv;
    }

    public static void setCreditEnv(int env) {
        creditEnv = env;
    }
}
