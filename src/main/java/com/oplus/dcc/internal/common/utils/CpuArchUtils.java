/*
 * Determines whether the device is 32- or 64-bit and caches the answer in a public static field.
 * getArchType first tries a non-empty 64-bit ABI list property, then the first line of
 * /proc/cpuinfo, then the ELF class byte of the system libc files. It defaults to 32-bit when all
 * three fail. Once set, the result is never ARCH_UNKNOWN, so later calls return at once without
 * touching properties or files.
 */
package com.oplus.dcc.internal.common.utils;

import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Locale;

public class CpuArchUtils {
    private static final String CPU_ABI_LIST_64_PROP = "ro.product.cpu.abilist64";
    private static final String LIBC_32_PATH = "/system/lib/libc.so";
    private static final String LIBC_64_PATH = "/system/lib64/libc.so";
    private static final String CPU_INFO_PATH = "/proc/cpuinfo";

    /**
     * Callers receive only ARCH_32_BIT or ARCH_64_BIT; ARCH_UNKNOWN marks a value not yet
     * computed.
     */
    public static final int ARCH_32_BIT = 1;
    public static final int ARCH_64_BIT = 2;
    public static final int ARCH_UNKNOWN = 3;
    private static final int ARCH_INVALID = 4;

    /**
     * ELF header class values.
     */
    private static final int ELF_CLASS_32 = 1;
    private static final int ELF_CLASS_64 = 2;

    /**
     * Public and writable, so setting it to anything other than ARCH_UNKNOWN makes getArchType
     * return that value without probing.
     */
    public static int archType = ARCH_UNKNOWN;

    /**
     * get CPU type
     */
    public static int getArchType(final Context context) {
        // return the cached type once it has been determined
        if (archType != ARCH_UNKNOWN) {
            return archType;
        }

        // Any non-empty value counts as 64-bit; its content is not inspected.
        String cpuAbilist64Prop = getSystemProperty(CPU_ABI_LIST_64_PROP, "");
        if (cpuAbilist64Prop.length() > 0) {
            AppLogger.debug("###############getSystemProperty", "CPU arch is 64bit");
            archType = ARCH_64_BIT;
        } else if (isCpuInfo64Bit()) {
            archType = ARCH_64_BIT;
        } else if (hasLibc64()) {
            archType = ARCH_64_BIT;
        } else {
            AppLogger.debug("###############getArchType()", "return cpu DEFAULT 32bit!");
            archType = ARCH_32_BIT;
        }

        return archType;
    }

    /**
     * Read a system property, falling back to the default value when it is empty.
     */
    private static String getSystemProperty(final String name,
                                            final String defaultValue) {
        // SystemPropertyUtils.get returns null when reflection fails, and TextUtils.isEmpty treats
        // null and empty alike. This method therefore returns null only if defaultValue is null.
        final String value = SystemPropertyUtils.get(name, defaultValue);
        if (!TextUtils.isEmpty(value)) {
            return value;
        }
        return defaultValue;
    }

    /**
     * Checks whether the /proc/cpuinfo contains a 64 bit CPU.
     */
    private static boolean isCpuInfo64Bit() {
        boolean is64bGoogleCpu = false;
        File cpuInfoFile = new File(CPU_INFO_PATH);
        if (cpuInfoFile.exists()) {
            InputStream is = null;
            BufferedReader bufferedReader = null;
            try {
                is = new FileInputStream(cpuInfoFile);
                bufferedReader = new BufferedReader(new InputStreamReader(is), 512);
                // Only the first line is examined; for example a first line containing "AArch64"
                // lower-cases to text containing "arch64" and sets the flag.
                String str = bufferedReader.readLine();
                if (str != null && str.length() > 0) {
                    str = str.toLowerCase(Locale.US);
                    if (str.contains("arch64")) {
                        is64bGoogleCpu = true;
                    }
                }
            } catch (Throwable e) {
                // Read errors leave the result false, so detection falls through to the libc
                // check; catching Throwable includes Errors as well.
                AppLogger.logWarning("###############isCPUInfo64()", "read /proc/cpuinfo error = " + e.toString());
            } finally {
                // Closes the reader first, then the stream directly, in case the reader was never
                // created.
                if (bufferedReader != null) {
                    try {
                        bufferedReader.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (is != null) {
                    try {
                        is.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return is64bGoogleCpu;
    }

    private static boolean hasLibc64() {
        int archValue = ARCH_INVALID;
        File file32 = new File(LIBC_32_PATH);
        if (file32.exists()) {
            byte[] elfHeader = readElfHeader(file32);
            if (elfHeader != null) {
                // Byte 4 of the ELF identification is the class: 1 for 32-bit objects and 2 for
                // 64-bit ones, matching ELF_CLASS_32 and ELF_CLASS_64.
                archValue = elfHeader[4];
                if (archValue == ELF_CLASS_64) {
                    return true;
                }
            }
        }
        // Reached when the 32-bit path is missing, unreadable or holds a 32-bit object; the 64-bit
        // path is checked the same way.
        File file64 = new File(LIBC_64_PATH);
        if (file64.exists()) {
            byte[] elfHeader = readElfHeader(file64);
            if (elfHeader != null) {
                archValue = elfHeader[4];
                if (archValue == ELF_CLASS_64) {
                    return true;
                }
            }
        }
        return false;
    }

    private static byte[] readElfHeader(final File file) {
        if (file == null) {
            return null;
        }
        byte[] elfHeader = null;
        FileInputStream is = null;
        try {
            if (file != null && file.exists()) {
                is = new FileInputStream(file);
                // 16 bytes is the size of the ELF identification block, which holds the class byte
                // read by hasLibc64.
                elfHeader = new byte[16];
                int bytesRead = is.read(elfHeader, 0, elfHeader.length);
                // A single read may return fewer bytes, or -1 at end of file; either way the
                // header is discarded and null is returned.
                if (bytesRead != elfHeader.length) {
                    elfHeader = null;
                }
            }
        } catch (Throwable e) {
            AppLogger.warn("readELFHeadrIndentArray", "Error:" + e.toString());
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return elfHeader;
    }
}
