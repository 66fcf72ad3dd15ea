/*
 * Finds the app's primary CPU ABI by reading the hidden primaryCpuAbi field of ApplicationInfo
 * through reflection. A null context, any reflection failure, a non-string value or a blank value
 * falls back to Build.CPU_ABI.
 */
package app.nativeload;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import java.lang.reflect.Field;

public class CpuAbiHelper {

    public static String getPrimaryAbi(final Context context) {
        try {
            if (context == null) {
                return Build.CPU_ABI;
            }
            final ApplicationInfo applicationInfo = context.getApplicationInfo();
            final Field declaredField = applicationInfo.getClass().getDeclaredField("primaryCpuAbi");
            declaredField.setAccessible(true);
            final Object obj = declaredField.get(applicationInfo);
            if (obj instanceof String) {
                // A blank string would produce a bad library path, so only a non-blank value is
                // returned.
                if (!"".equals(((String) obj).trim())) {
                    return (String) obj;
                }
            }
        } catch (final Exception ex) {
            // Missing fields or blocked access land here, and the method then falls through to
            // Build.CPU_ABI.
            ex.printStackTrace();
        }

        return Build.CPU_ABI;
    }
}
