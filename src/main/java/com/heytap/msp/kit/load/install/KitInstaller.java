/*
 * Loads a versioned kit APK from the app's private files area into a class loader, a Resources
 * object and a Kit object, and reports digests of the APK and its native libraries in the
 * background. Every path comes from getKitRootDir: files/Kit/<name>/<version> holds
 * KitFile/<name>_<version>.apk, the KitODex folder and a KitLib64 or KitLib32 folder chosen by
 * isArch64. loadKit checks permission through KitSyncSdk and then schedules the report before it
 * builds anything. scheduleKitReport and reportKitInfo share the lastReportTime value in the
 * Kit_Load_SDK preferences to limit reports to one a day. copyFile, copyStream and fileMd5 turn
 * I/O failures into false or null.
 */
package com.heytap.msp.kit.load.install;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Build;

import com.heytap.msp.kit.load.loader.DexFallbackClassLoader;
import com.heytap.msp.kit.load.sdk.Kit;
import com.heytap.msp.kit.load.sdk.KitContext;
import com.heytap.msp.kit.load.util.KitRecord;
import com.heytap.msp.syncload.KitSyncSdk;
import com.heytap.msp.syncload.base.FileDigest;
import com.heytap.msp.syncload.base.KitInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class KitInstaller {

    /**
     * Result codes: 7001 when the permission check fails, 7000 when the archive cannot be parsed
     * as a package, 7002 with the thrown message for any Throwable, and 0 with the Kit on success.
     */
    public static KitRecord<Integer, String, Kit> loadKit(Context context, String kitName, int kitVersionCode) {
        if (!KitSyncSdk.checkPerm(context, kitName)) {
            return new KitRecord<>(7001, "load kit check permission fail", null);
        }

        String apkPath = getKitApkPath(context, kitName, kitVersionCode);
        String dexPath = getKitDir(context, kitName, kitVersionCode) + File.separatorChar + "KitODex";
        String libPath;
        if (isArch64(context)) {
            libPath = getKitDir(context, kitName, kitVersionCode) + File.separatorChar + "KitLib64";
        } else {
            libPath = getKitDir(context, kitName, kitVersionCode) + File.separatorChar + "KitLib32";
        }

        // The report is scheduled before the loader is built, so it runs even when loading later
        // fails with 7000 or 7002.
        scheduleKitReport(context, kitName, kitVersionCode, apkPath, libPath);

        try {
            DexFallbackClassLoader kitDexClassLoader = new DexFallbackClassLoader(apkPath, dexPath, libPath, context.getClassLoader());
            PackageManager pm = context.getPackageManager();
            // getPackageArchiveInfo returns null when the file is missing or cannot be parsed,
            // which gives code 7000.
            PackageInfo pkgInfo = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_META_DATA);
            if (pkgInfo == null) {
                return new KitRecord<>(7000, "get kit package info fail", null);
            } else {
                ApplicationInfo kitInfo = pkgInfo.applicationInfo;
                // Pointing sourceDir and publicSourceDir at the APK lets
                // getResourcesForApplication build Resources from the kit archive, which is not an
                // installed package.
                kitInfo.sourceDir = apkPath;
                kitInfo.publicSourceDir = apkPath;
                Resources kitRes = pm.getResourcesForApplication(kitInfo);
                AssetManager kitAssetManager = kitRes.getAssets();
                KitContext kitContext = new KitContext(context, kitDexClassLoader, kitRes, kitAssetManager);
                Kit kit = new Kit(context, kitDexClassLoader, kitContext, kitName, kitVersionCode);
                return new KitRecord<>(0, "load success", kit);
            }
        } catch (Throwable e) {
            // Catching Throwable also turns Errors raised while creating the loader or the
            // resources into code 7002; the message in the record may be null.
            e.printStackTrace();
            return new KitRecord<>(7002, e.getMessage(), null);
        }
    }

    /**
     * Replaces the target with a byte copy of the source, creating missing parent folders. Returns
     * false if the source is missing, the old target can't be deleted, the parents can't be made,
     * createNewFile fails, or the copy fails. A failed copy can leave a partial target behind.
     */
    public static boolean copyFile(String sourceFile, String targetfile) {
        File source = new File(sourceFile);
        File target = new File(targetfile);
        if (!source.exists()) {
            return false;
        } else if (target.exists() && !target.delete()) {
            return false;
        } else {
            try {
                if (target.getParentFile() != null && !target.getParentFile().exists() && !target.getParentFile().mkdirs()) {
                    return false;
                } else if (target.createNewFile()) {
                    FileOutputStream fos = new FileOutputStream(target);
                    Throwable outputError = null;

                    // The nested finally blocks close fis and then fos, and add any close failure
                    // as suppressed to an error already in flight, the way try-with-resources
                    // does.
                    try {
                        FileInputStream fis = new FileInputStream(source);
                        Throwable inputError = null;

                        try {
                            boolean copyResult = copyStream(fis, fos);
                            return copyResult;
                        } catch (Throwable copyError) {
                            inputError = copyError;
                            throw copyError;
                        } finally {
                            if (fis != null) {
                                if (inputError != null) {
                                    try {
                                        fis.close();
                                    } catch (Throwable closeError) {
                                        inputError.addSuppressed(closeError);
                                    }
                                } else {
                                    fis.close();
                                }
                            }

                        }
                    } catch (Throwable streamError) {
                        outputError = streamError;
                        throw streamError;
                    } finally {
                        if (fos != null) {
                            if (outputError != null) {
                                try {
                                    fos.close();
                                } catch (Throwable closeError) {
                                    outputError.addSuppressed(closeError);
                                }
                            } else {
                                fos.close();
                            }
                        }

                    }
                } else {
                    return false;
                }
            } catch (Exception e) {
                return false;
            }
        }
    }

    /**
     * Copies in 48 KB chunks (49152 = 48 × 1024) until read returns -1, then flushes once. Neither
     * stream is closed; the caller owns both. Any exception gives false, and data already written
     * stays written.
     */
    public static boolean copyStream(InputStream is, OutputStream os) {
        boolean vaild = true;

        try {
            byte[] buf = new byte[49152];

            while(true) {
                int n;
                if ((n = is.read(buf)) <= 0) {
                    os.flush();
                    break;
                }

                os.write(buf, 0, n);
            }
        } catch (Exception e) {
            vaild = false;
        }

        return vaild;
    }

    /**
     * File.mkdirs also returns false when the folder already exists.
     */
    public static boolean makeDirs(String path) {
        return new File(path).mkdirs();
    }

    /**
     * Checks only that the folder and the APK exist, not their contents or digest.
     */
    public static boolean isKitInstalled(Context context, String kitName, int kitVersionCode) {
        String kitDir = getKitDir(context, kitName, kitVersionCode);
        String apkPath = getKitApkPath(context, kitName, kitVersionCode);
        return fileExists(kitDir) && fileExists(apkPath);
    }

    public static boolean fileExists(String filePath) {
        return (new File(filePath)).exists();
    }

    /**
     * Deletes depth-first and stops at the first failure, leaving the rest in place. A path that
     * does not exist counts as success.
     */
    public static boolean deleteRecursively(File file) {
        if (!file.exists()) {
            return true;
        } else {
            // listFiles returns null for a plain file or an I/O error, so a plain file goes
            // straight to the final delete.
            if (file.listFiles() != null) {
                File[] children = file.listFiles();
                int count = children.length;

                for(int index = 0; index < count; ++index) {
                    File f = children[index];
                    if (f.isDirectory()) {
                        if (!deleteRecursively(f)) {
                            return false;
                        }
                    } else if (f.isFile() && !f.delete()) {
                        return false;
                    }
                }
            }

            return file.delete();
        }
    }

    public static String getKitRootDir(Context context) {
        return context.getFilesDir().getAbsolutePath() + File.separatorChar + "Kit";
    }

    /**
     * For example, kit "push" at version 3 maps to <filesDir>/Kit/push/3.
     */
    public static String getKitDir(Context context, String kitName, int kitVersionCode) {
        return getKitRootDir(context) + File.separatorChar + kitName + File.separatorChar + kitVersionCode;
    }

    public static String getKitApkPath(Context context, String kitName, int kitVersionCode) {
        String kitDir = getKitDir(context, kitName, kitVersionCode);
        // For example, <filesDir>/Kit/push/3/KitFile/push_3.apk.
        return kitDir + File.separatorChar + "KitFile" + File.separatorChar + kitName + "_" + kitVersionCode + ".apk";
    }

    // The host app's native library folder name tells whether it runs as a 64-bit process.
    public static boolean isArch64(Context context) {
        String libDir = context.getApplicationInfo().nativeLibraryDir;
        // Takes the segment after the last separator, so ".../lib/arm64" gives "arm64". Any other
        // name, "arm" included, counts as 32-bit.
        String libName = libDir.substring(libDir.lastIndexOf(File.separator) + 1);
        return "arm64".equals(libName) || "x86_64".equals(libName) || "mips64".equals(libName);
    }

    /**
     * Returns the lowercase 32-character hex MD5 of a regular file. Returns null for a missing
     * path, a folder, or a read failure.
     */
    public static String fileMd5(File file) {
        if (!file.exists() || !file.isFile()) {
            return null;
        } else {
            byte[] buffer = new byte[1024];

            String md5Value;
            try {
                FileInputStream in = new FileInputStream(file);
                Throwable readError = null;

                try {
                    MessageDigest digest = MessageDigest.getInstance("MD5");

                    int read;
                    while ((read = in.read(buffer, 0, 1024)) != -1) {
                        digest.update(buffer, 0, read);
                    }

                    // Signum 1 keeps the number positive. toString(16) drops leading zeros, so a
                    // digest starting with byte 0x0a yields 31 characters, and the loop pads it
                    // with one '0'.
                    BigInteger bigInt = new BigInteger(1, digest.digest());
                    StringBuilder sb = new StringBuilder(bigInt.toString(16));

                    while (sb.length() < 32) {
                        sb.insert(0, '0');
                    }

                    md5Value = sb.toString();
                } catch (Throwable digestError) {
                    readError = digestError;
                    throw digestError;
                } finally {
                    if (in != null) {
                        if (readError != null) {
                            try {
                                in.close();
                            } catch (Throwable closeError) {
                                readError.addSuppressed(closeError);
                            }
                        } else {
                            in.close();
                        }
                    }

                }

                return md5Value;
            } catch (Exception e) {
                return null;
            }
        }
    }

    /**
     * lastReportTime is written by reportKitInfo on the worker thread, not here, so a call made
     * before that write still sees the old time. The default of 0 makes the first call report.
     */
    public static void scheduleKitReport(Context context, final String kitName, final int kitVersionCode, final String apkPath, final String libDir) {
        SharedPreferences preferences = context.getSharedPreferences("Kit_Load_SDK", Context.MODE_PRIVATE);
        long lastReportTime = preferences.getLong("lastReportTime", 0L);
        long currentTime = System.currentTimeMillis();
        // Report at most once a day.
        if (currentTime - lastReportTime > 86400L * 1000L) {
            // Each report gets its own single-thread executor. shutdown lets the submitted task
            // finish and then ends the thread.
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(() -> {
                reportKitInfo(kitName, kitVersionCode, apkPath, libDir, context, preferences);
            });
            executor.shutdown();
        }

    }

    /**
     * Builds a KitInfo holding the APK's MD5 plus one FileDigest per entry of the library folder.
     * If that folder is missing or unreadable, the digest list is never set. The report time is
     * saved before the SDK call, so a failed report still blocks another for a day.
     */
    public static void reportKitInfo(String kitName, int kitVersionCode, String apkPath, String libDir, Context context, SharedPreferences preferences) {
        KitInfo info = new KitInfo();
        info.setKitName(kitName);
        info.setKitVersionCode(kitVersionCode);
        info.setKitMD5(fileMd5(new File(apkPath)));
        ArrayList<FileDigest> list = new ArrayList<>();
        File libKitDir = new File(libDir);
        // Element 0 of the supported-ABI list for the word size chosen by isArch64 names the
        // lib/<abi> prefix.
        String abi = isArch64(context) ? Build.SUPPORTED_64_BIT_ABIS[0] : Build.SUPPORTED_32_BIT_ABIS[0];
        String prefix = "lib" + File.separator + abi;
        File[] libFiles;
        int count;
        int index;
        File file;
        FileDigest digest;
        if (libKitDir.listFiles() != null) {
            libFiles = libKitDir.listFiles();
            count = libFiles.length;

            for(index = 0; index < count; ++index) {
                file = libFiles[index];
                digest = new FileDigest();
                // For example, libfoo.so on an arm64-v8a device is reported as
                // lib/arm64-v8a/libfoo.so. A subfolder entry gets a null MD5 because fileMd5
                // returns null for non-files.
                digest.setFilePath(prefix + File.separator + file.getName());
                digest.setFileMD5(fileMd5(file));
                list.add(digest);
            }

            info.setFileDigest(list);
        }

        preferences.edit().putLong("lastReportTime", System.currentTimeMillis()).apply();
        KitSyncSdk.reportKitInfo(context, info);
    }
}
