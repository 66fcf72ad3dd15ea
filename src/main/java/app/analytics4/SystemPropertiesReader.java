/*
 * Reads Android system properties by key, calling SystemProperties directly first. If that throws,
 * it logs the error and retries through a reflectively invoked get on a lazily created,
 * process-wide SystemProperties instance.
 */
package app.analytics4;

import android.os.SystemProperties;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;

import app.logging.AppLogger;

public class SystemPropertiesReader {

    public static volatile Object proxyInstance;
    public final List<String> logTag = Collections.singletonList("SystemPropertiesProxy");

    public final Object getProxy() {
        // Double-checked locking on the volatile field lets at most one thread create the
        // instance; if creation fails the field stays null and later calls try again.
        if (proxyInstance == null) {
            synchronized (SystemPropertiesReader.class) {
                if (proxyInstance == null) {
                    try {
                        int maxNameLength = SystemProperties.PROP_NAME_MAX;
                        proxyInstance = SystemProperties.class.newInstance();
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                }
            }
        }
        return proxyInstance;
    };

    public String getProperty(String k) {
        try {
            return SystemProperties.get(k);
        } catch (Throwable t) {
            AppLogger.getInstance().error(logTag, "Get key:{} value failed", t, k);
            // Direct access failed; retry through reflection on a SystemProperties instance.
            try {
                Object instance = getProxy();
                Method get = instance.getClass().getMethod("get", String.class);
                String result = (String) get.invoke(instance, k);
                return result;
            } catch (Throwable tt) {
                AppLogger.getInstance().error(logTag, "Get key:{} value by reflection failed", tt, k);
                // Returns an empty string when both paths fail, including when getProxy returned
                // null.
                return "";
            }
        }
    }

}
