/*
 * Turns the Xlog console output on or off by calling its static setConsoleLogOpen through
 * reflection.
 */
package app.log4;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class XlogUtil {
    public static void setConsoleLogOpen(boolean enabled) {
        try {
            Class<?> clazz = Class.forName("com.heytap.browser.common.log.Xlog");
            Method method = clazz.getMethod("setConsoleLogOpen", boolean.class);
            method.setAccessible(true);
            method.invoke(clazz, enabled);
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            // A missing class or method is only logged; the caller gets no error.
            YoliLog.error("XLogUtil", "" + e);
        }
    }
}
