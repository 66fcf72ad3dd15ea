/*
 * Answers questions about the device environment: whether the VM's leading version digit is at
 * least 2, whether a system property marks a QEMU kernel, and whether a specific ARM libc file
 * exists. The emulator and libc checks cache their answer in static ints (-1 unknown, 0 false, 1
 * true). Both are synchronized, so the first call computes the answer and later calls return the
 * cached value. System properties are read by reflection on SystemProperties.get.
 */
package device;

import android.os.SystemProperties;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class DeviceEnv {
    public static final String VM_VERSION = System.getProperty("java.vm.version", "");
    public static int nbLibCache = -1;
    public static int qemuCache = -1;

    public static synchronized String getSystemProperty(String key) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException{
        int len = SystemProperties.PROP_NAME_MAX;
        Method method = SystemProperties.class.getDeclaredMethod("get",String.class);
        String value = (String) method.invoke(SystemProperties.class, key);
        return value;
    }

    public static boolean isModernVm() {
        try {
            String vmVer = VM_VERSION;
            // Only the first character is parsed: "1.6" gives 1 and returns false, while "2.1.0"
            // returns true; an empty version, or a non-digit first character that makes parsing
            // throw, counts as modern.
            if (vmVer != null && vmVer.length() >= 1 && Integer.parseInt(String.valueOf(vmVer.charAt(0))) < 2) {
                return false;
            } else {
                return true;
            }
        } catch (Exception e) {
            return true;
        }
    }

    public static synchronized boolean isEmulator() {
        if (qemuCache != -1) {
            return qemuCache > 0;
        }

        try {
            // Set before the lookup, so any failure, such as a reflection error or a null property
            // value, leaves a cached false that is never retried.
            qemuCache = 0;

            String qemu = getSystemProperty("ro.kernel.qemu");
            if (qemu.equals("1")) {
                qemuCache = 1;
            } else {
                qemuCache = 0;
            }

        } catch (Throwable localThrowable) {
        }

        return qemuCache > 0;
    }

    public static synchronized boolean hasNbLibc() {
        if (nbLibCache != -1) {
            return nbLibCache > 0;
        }

        File file = new File("/system/lib/arm/nb/libc.so");
        boolean isExist = file.exists();
        if (isExist) {
            nbLibCache = 1;
        } else {
            nbLibCache = 0;
        }

        return nbLibCache > 0;
    }

}
