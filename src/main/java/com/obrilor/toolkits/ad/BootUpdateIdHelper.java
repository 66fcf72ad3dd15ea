package com.obrilor.toolkits.ad;

import android.os.Build;
import android.system.Os;
import android.system.StructStat;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Reads the kernel boot id and a device update id; every public method returns "" rather than null
 * or an exception.
 */
public class BootUpdateIdHelper {

    private static final AtomicBoolean isSoLoaded = new AtomicBoolean(false);
    private static boolean loadSoSuccess = false;

    //boot id
    @NonNull
    public static String bootId() {
        BufferedReader br = null;
        try {
            // The kernel gives a fresh value on each boot, so the id changes after every restart.
            File bootId = new File("/proc/sys/kernel/random/boot_id");
            if (!bootId.isFile()) {
                return "";
            }

            br = new BufferedReader(new InputStreamReader(new FileInputStream(bootId)));
            String id = br.readLine();
            // Only the first line is kept; an empty or missing line becomes "".
            return TextUtils.isEmpty(id) ? "" : id;
        } catch (Throwable e) {
        } finally {
            if (null != br) {
                try {
                    br.close();
                } catch (IOException e) {
                }
            }
        }
        return "";
    }


    @Nullable
    private static String getUpdateIdFromJava() {
        try {
            // On older SDK levels the Java path yields null and updateId falls back to the native
            // library.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                StructStat stat = Os.stat("/data/data");
                // Seconds and nanoseconds of the last access time, e.g. "1700000000.123456789".
                return String.format("%d.%d", stat.st_atim.tv_sec, stat.st_atim.tv_nsec);
            }

        } catch (Throwable e) {
        }
        return null;
    }


    private static native String updateString();

    @Nullable
    private static String getUpdateIdFromNative() {
        // Only the first caller tries to load the library; a failed load is never retried.
        synchronized (isSoLoaded) {
            if (isSoLoaded.compareAndSet(false, true)) {
                try {
                    System.loadLibrary("bootupdateid-lib");
                    loadSoSuccess = true;
                } catch (Throwable e) {
                    loadSoSuccess = false;
                }
            }
        }
        // Other callers wait on the lock until the first load has finished, so they see its result.
        if (loadSoSuccess) {
            return updateString();
        }
        return null;
    }


    @NonNull
    public static String updateId() {
        try {
            String id = getUpdateIdFromJava();
            if (TextUtils.isEmpty(id)) {
                id = getUpdateIdFromNative();
            }
            // A null id from both sources is returned as "".
            return id == null ? "" : id;
        } catch (Throwable e) {
        }
        return "";
    }
}
