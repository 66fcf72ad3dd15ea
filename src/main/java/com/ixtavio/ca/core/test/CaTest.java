package com.ixtavio.ca.core.test;

/**
 * Public entry of the test switches; see {@link CaTestImpl}.
 */
public final class CaTest {
    private CaTest() {
    }

    public static void setTestEnvType(int testEnvType) {
        CaTestImpl.setTestEnvType(testEnvType);
    }
}
