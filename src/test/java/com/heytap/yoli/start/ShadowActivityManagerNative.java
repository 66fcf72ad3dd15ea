package com.heytap.yoli.start;

import android.app.IActivityManager;
import android.content.res.Configuration;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Proxy;

/**
 * The host's activity manager: on a device ActivityManagerNative.getDefault().getConfiguration()
 * gives the system configuration, which the app's font scale helper reads by reflection;
 * Robolectric's stand-in answers null. Here it answers the application's configuration, and
 * every other call answers the type's default, as Robolectric's does.
 */
@Implements(className = "android.app.ActivityManagerNative", isInAndroidSdk = false)
public class ShadowActivityManagerNative {

    @Implementation
    protected static IActivityManager getDefault() {
        return (IActivityManager) Proxy.newProxyInstance(IActivityManager.class.getClassLoader(),
                new Class<?>[] {IActivityManager.class}, (proxy, method, args) -> {
                    if (method.getName().equals("getConfiguration")) {
                        return new Configuration(RuntimeEnvironment.getApplication().getResources().getConfiguration());
                    }
                    Class<?> type = method.getReturnType();
                    if (type == boolean.class) {
                        return false;
                    }
                    if (type.isPrimitive() && type != void.class) {
                        return type == long.class ? 0L : type == float.class ? 0f : type == double.class ? 0d
                                : type == char.class ? (char) 0 : type == byte.class ? (byte) 0 : type == short.class ? (short) 0 : 0;
                    }
                    return null;
                });
    }
}
