/*
 * Asks a feature-config manager, found by class name through reflection, whether a named feature
 * is present: it gets the singleton through getInstance and calls hasFeature on it. Any Throwable,
 * such as the class being absent, is logged and yields false.
 */
package com.heytap.yoli.component.utils;

import app.log5.AppLog2;

import java.lang.reflect.Method;

public class FeatureUtils {
    public static boolean hasOplusFeature(String feature) {
        try {
            Class<?> oplusFeatureConfigManagerClass = Class.forName("com.oplus.content.OplusFeatureConfigManager");
            Method methodGetInstance = oplusFeatureConfigManagerClass.getDeclaredMethod("getInstance");
            Object objInstance = methodGetInstance.invoke(null);
            Method methodHasFeature = oplusFeatureConfigManagerClass.getDeclaredMethod("hasFeature", String.class);
            return (boolean) methodHasFeature.invoke(objInstance, feature);
        } catch (Throwable e) {
            AppLog2.warnWithThrowable("SystemFeature", e, "hasFeatureOnR");
        }
        return false;
    }
}
