// Stand-in for com.oplus.wrapper.os.ServiceManager, the device maker's framework wrapper around
// the hidden android.os.ServiceManager (shipped on its phones, served by no registry). It looks
// the named system service up through the platform class by reflection and answers null where
// that class or service is not reachable.
package com.oplus.wrapper.os;

import android.os.IBinder;

public final class ServiceManager {
    private static final String PLATFORM_CLASS = "android.os.ServiceManager";

    private ServiceManager() {
    }

    public static IBinder getService(String name) {
        try {
            Class<?> c = Class.forName(PLATFORM_CLASS);
            return (IBinder) c.getMethod("getService", String.class).invoke(null, name);
        } catch (Throwable e) {
            return null;
        }
    }
}
