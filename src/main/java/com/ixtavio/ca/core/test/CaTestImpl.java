package com.ixtavio.ca.core.test;

import com.ixtavio.cmn.jsapi.safe.api.JsApiSafeCtrlEnv;

/**
 * Test-environment switches of the ad SDK. Type 1 is the default environment (no js api
 * environment forced, so a dev build uses TEST); type 2, the automated test environment, forces
 * the TEST js api environment.
 */
public final class CaTestImpl {
    private static volatile int sTestEnvType = 1;

    private CaTestImpl() {
    }

    public static void setTestEnvType(int testEnvType) {
        sTestEnvType = testEnvType;
    }

    public static int getTestEnvType() {
        return sTestEnvType;
    }

    /** The js api environment the test switch forces, or null when none is forced. */
    public static JsApiSafeCtrlEnv getJsApiEnv() {
        return sTestEnvType == 2 ? JsApiSafeCtrlEnv.TEST : null;
    }
}
