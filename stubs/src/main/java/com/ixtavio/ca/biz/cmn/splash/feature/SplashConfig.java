// Stand-in for the splash ad SDK's feature module (its configuration), which the tree does not
// hold. Nothing here switches the SDK to its test environment, so isTestEnv stays false.
package com.ixtavio.ca.biz.cmn.splash.feature;

public class SplashConfig {
    public static volatile boolean isTestEnv;
}
