/*
 * Holds two test-environment type constants and forwards setTestEnvType to CaTest without checking
 * the value.
 */
package com.ixtavio.ca.core.api;

import com.ixtavio.ca.core.test.CaTest;

public class CaTestHelper {
    public static final int TEST_ENV_TYPE_DEFAULT = 1;
    public static final int TEST_ENV_TYPE_AUTO_TEST = 2;

    public static void setTestEnvType(int testEnvType) {
        CaTest.setTestEnvType(testEnvType);
    }
}
