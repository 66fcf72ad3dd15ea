/*
 * Chooses, downloads, installs and loads versioned kit packages for a named kit, and reports each
 * outcome through ResultCallback. loadKit first looks for a usable version recorded in the
 * "KitInfo" shared preferences. If none fits, syncAndInstallKit fetches kit info through
 * KitSyncSdk and downloads the APK into a "_Download" folder. installDownloadedKit then checks the
 * APK, copies it read-only into the version's kit directory, extracts native libraries and creates
 * an odex folder. It then records the version, its api host range and a refresh time, deletes
 * other versions and loads the result. The preference keys written during install
 * ("KitVersions_<name>", "<name>_<ver>_min/maxApiHostVersion", "<name>_lastRefreshTimestamp") are
 * the same ones getTargetKit and the find methods read later.
 */
package com.heytap.msp.kit.load.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Pair;

import com.heytap.msp.kit.load.install.KitInstaller;
import com.heytap.msp.kit.load.install.SafeZipFile;
import com.heytap.msp.kit.load.sdk.Kit;
import com.heytap.msp.kit.load.sdk.LoadParams;
import com.heytap.msp.syncload.KitSyncSdk;
import com.heytap.msp.syncload.base.KitInfo;
import com.heytap.msp.syncload.base.KitRequestInfo;
import com.heytap.mspsdk.log.MspLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Holds only static methods and keeps no fields; all state that persists between calls lives in
 * the "KitInfo" preferences and the kit directories managed by KitInstaller.
 */
public class KitHelper {

    /**
     * 下载完成
     *
     * @param callback callback
     * @param code     code
     * @param file     file
     * @param kitInfo  kit info
     */
    public static void installDownloadedKit(Context context,
                                            String kitName,
                                            Kit currentKit,
                                            ResultCallback callback,
                                            int code, File file, KitInfo kitInfo) {
        // Runs as the download callback. Each install step sets pair to a failure code and
        // message, or to (0, "install success"), and later steps run only if earlier ones passed.
        // The pair decides whether the preferences are updated and the kit loaded.
        MspLog.d("KitHelper", "downloadFile result:" + code + "\n" + (file != null ? file.getAbsolutePath() : "") + "\n" + (kitInfo != null ? kitInfo.toString() : ""));
        Pair<Integer, String> pair;
        // Any nonzero download code, or a missing kitInfo, skips installing; the else branch at
        // the end passes the download code on with "download kit fail".
        if (code == 0 && kitInfo != null) {
            int kitVersionCode = kitInfo.getKitVersionCode();
            final String kitFilePath = file.getAbsolutePath();

            //第一步校验一下file文件是否存在
            if (!KitInstaller.fileExists(kitFilePath)) {
                pair = Pair.create(6000, "file not exist");
            } else {
                //第二步取一下文件的versionCode，看看和kitVersionCode是否一致
                PackageInfo packageInfo = context.getPackageManager().getPackageArchiveInfo(kitFilePath, PackageManager.GET_META_DATA);
                if (packageInfo == null) {
                    pair = Pair.create(6001, "get package info fail");
                } else if (kitVersionCode != packageInfo.versionCode) {
                    pair = Pair.create(6002, "kitVerName not equals kitFile versionName");
                } else {
                    //第三步清空目标目录，重新创建kit目录
                    if (!KitInstaller.deleteRecursively(new File(KitInstaller.getKitDir(context, kitName, kitVersionCode)))) {
                        //删除旧kit目录失败
                        pair = Pair.create(6003, "delete kit dir fail");
                    } else if (!KitInstaller.makeDirs(KitInstaller.getKitDir(context, kitName, kitVersionCode))) {
                        pair = Pair.create(6004, "create kit dir fail");
                    } else {
                        //第四步拷贝文件并设置拷贝的文件为只读
                        final String filePath = KitInstaller.getKitApkPath(context, kitName, kitVersionCode);
                        // Before copying, any file already at the target APK path must be removed;
                        // if that delete fails the install stops with 6003.
                        if (KitInstaller.fileExists(filePath) && !new File(filePath).delete()) {
                            //删除旧kit文件失败
                            pair = Pair.create(6003, "delete old kit file fail");
                        } else if (!KitInstaller.copyFile(kitFilePath, filePath)) {
                            pair = Pair.create(6004, "copy kit file fail");
                        } else if (!new File(filePath).setReadOnly()) {
                            pair = Pair.create(6008, "kit set readOnly fail");
                        } else {
                            //第五步解压so到KitLib32/KitLib64目录
                            String soDir32 = KitInstaller.getKitDir(context, kitName, kitVersionCode) + File.separatorChar + "KitLib32";
                            String soDir64 = KitInstaller.getKitDir(context, kitName, kitVersionCode) + File.separatorChar + "KitLib64";
                            if (!KitInstaller.makeDirs(soDir32) || !KitInstaller.makeDirs(soDir64)) {
                                pair = Pair.create(6004, "create kit so dir fail");
                            } else {
                                // The zip is opened on the downloaded source file, not the copy.
                                // Try-with-resources closes it, and any exception while listing or
                                // extracting ends as 6005.
                                try (ZipFile zipFile = new SafeZipFile(kitFilePath)) {
                                    // Only the first, preferred ABI of each bitness is searched.
                                    // On a device listing armeabi-v7a before armeabi, an APK that
                                    // ships only armeabi libraries yields no 32-bit entries.
                                    List<ZipEntry> entries32 = Build.SUPPORTED_32_BIT_ABIS.length > 0 ?
                                            findEntries(zipFile, Build.SUPPORTED_32_BIT_ABIS[0])
                                            : Collections.emptyList();
                                    List<ZipEntry> entries64 = Build.SUPPORTED_64_BIT_ABIS.length > 0 ?
                                            findEntries(zipFile, Build.SUPPORTED_64_BIT_ABIS[0])
                                            : Collections.emptyList();
                                    // It is enough for one bitness to match; only when both lists
                                    // are empty does the install fail with 6006.
                                    if (entries32.isEmpty() && entries64.isEmpty()) {
                                        pair = Pair.create(6006, "kit so not match");
                                    } else {
                                        //拷贝apk包中的so文件
                                        boolean sucCopy = true;
                                        for (ZipEntry entry : entries32) {
                                            // Everything up to the last separator is stripped, so
                                            // "lib/arm64-v8a/libfoo.so" is written as "libfoo.so"
                                            // in the target folder.
                                            String outName = entry.getName().substring(entry.getName().lastIndexOf(File.separator) + 1);
                                            if (!extractEntry(zipFile, entry, soDir32, outName)) {
                                                //复制so文件失败
                                                sucCopy = false;
                                                // Extraction stops at the first failing entry; files
                                                // already written stay in the folder.
                                                break;
                                            }
                                        }
                                        if (!sucCopy) {
                                            pair = Pair.create(6004, "copy so fail");
                                        } else {
                                            sucCopy = true;
                                            for (ZipEntry entry : entries64) {
                                                String outName = entry.getName().substring(entry.getName().lastIndexOf(File.separator) + 1);
                                                if (!extractEntry(zipFile, entry, soDir64, outName)) {
                                                    //复制so文件失败
                                                    sucCopy = false;
                                                    break;
                                                }
                                            }
                                            if (!sucCopy) {
                                                pair = Pair.create(6004, "copy so fail");
                                            } else {
                                                //创建odex目录
                                                String odexDir = KitInstaller.getKitDir(context, kitName, kitVersionCode) + File.separatorChar + "KitODex";
                                                if (!KitInstaller.makeDirs(odexDir)) {
                                                    pair = Pair.create(6004, "create kit odex dir fail");
                                                } else {
                                                    pair = Pair.create(0, "install success");
                                                }
                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                    MspLog.e(e);
                                    pair = Pair.create(6005, "unzip kit file fail");
                                }
                            }
                        }
                    }
                }
            }
            MspLog.d("KitHelper", "installKit result:" + pair.first);
            if (pair.first == 0) {
                //安装成功
                boolean isKitInstalled = KitInstaller.isKitInstalled(context, kitName, kitInfo.getKitVersionCode());
                if (isKitInstalled) {
                    //更新shared prefs
                    SharedPreferences kitInfoSp = context.getSharedPreferences("KitInfo", Context.MODE_PRIVATE);
                    // The set returned by getStringSet must not be modified, so the new version is
                    // added to a copy and the copy is stored. commit writes synchronously, so the
                    // cleanup below reads the updated set.
                    Set<String> kitVersions = kitInfoSp.getStringSet("KitVersions_" + kitInfo.getKitName(), Collections.emptySet());
                    if (!kitVersions.contains(kitInfo.getKitVersionCode() + "")) {
                        Set<String> newKitVersions = new HashSet<>(kitVersions);
                        newKitVersions.add(kitInfo.getKitVersionCode() + "");
                        kitInfoSp.edit().putStringSet("KitVersions_" + kitInfo.getKitName(), newKitVersions).commit();
                        kitVersions = newKitVersions;
                        MspLog.d("KitHelper", "saveKitInfo, newKitVersion:" + kitInfo.getKitVersionCode() + ", kitVersions:" + kitVersions);
                    }
                    // The key combines name and version, e.g. kit "pay" version 12 gives
                    // "pay_12_minApiHostVersion". The refresh timestamp is keyed by name only, so
                    // all versions of a kit share it.
                    String kitInfoBaseKey = kitInfo.getKitName() + "_" + kitInfo.getKitVersionCode();
                    kitInfoSp.edit().putInt(kitInfoBaseKey + "_" + "minApiHostVersion", kitInfo.getMinApiHostVersion())
                            .putInt(kitInfoBaseKey + "_" + "maxApiHostVersion", kitInfo.getMaxApiHostVersion())
                            .putLong(kitInfo.getKitName() + "_" + "lastRefreshTimestamp", System.currentTimeMillis())
                            .commit();

                    MspLog.d("KitHelper", "saveKitInfo, kitInfo:" + kitInfo);
                    // Versions to keep are the one just installed plus, in a background update,
                    // the kit already handed to the caller, so its files are not deleted while in
                    // use.
                    List<String> newKeepKitVersions = new ArrayList<>(Arrays.asList(String.valueOf(kitInfo.getKitVersionCode())));
                    if (currentKit != null) {
                        newKeepKitVersions.add(String.valueOf(currentKit.getKitVersionCode()));
                    }

                    //移除不用的
                    SharedPreferences sharedPreferences = context.getSharedPreferences("KitInfo", Context.MODE_PRIVATE);
                    // This set already contains the new version, and the keep list protects it.
                    // Every other recorded version becomes a candidate for deletion.
                    Set<String> srcKitVersions = new HashSet<>(sharedPreferences.getStringSet("KitVersions_" + kitName, Collections.emptySet()));

                    Set<String> needRemovedKitVersions = new HashSet<>(srcKitVersions);

                    Set<String> sucRemovedKitVersions = new HashSet<>();
                    if (newKeepKitVersions != null) {
                        for (String newKitVersion : newKeepKitVersions) {
                            needRemovedKitVersions.remove(newKitVersion);
                        }
                    }
                    // A version is dropped from the record only if its directory was deleted.
                    // Unparseable entries and failed deletes stay recorded and are tried again on
                    // the next install.
                    for (String needRemovedKitVersion : needRemovedKitVersions) {
                        try {
                            String needRemovedKitPath = KitInstaller.getKitDir(context, kitName, Integer.parseInt(needRemovedKitVersion));

                            if (KitInstaller.deleteRecursively(new File(needRemovedKitPath))) {
                                sucRemovedKitVersions.add(needRemovedKitVersion);
                            }
                        } catch (NumberFormatException e) {
                            MspLog.e("KitHelper", "Invalid kit version: " + needRemovedKitVersion, e);
                        } catch (Exception e) {
                            MspLog.e("KitHelper", "Error while uninstalling kit version: " + needRemovedKitVersion, e);
                        }
                    }
                    srcKitVersions.removeAll(sucRemovedKitVersions);
                    sharedPreferences.edit()
                            .putStringSet("KitVersions_" + kitName, srcKitVersions)
                            .commit();
                    MspLog.d("KitHelper", "removeUnUsedKit, kitName:" + kitName
                            + ", srcKitVersions:" + srcKitVersions
                            + ", needRemovedKitVersions:" + needRemovedKitVersions
                            + ", sucRemovedKitVersions:" + sucRemovedKitVersions);


                    // The three slots of the returned record carry the result code, message and
                    // Kit, matching the arguments of notifyResult.
                    KitRecord<Integer, String, Kit> result
                            = KitInstaller.loadKit(context, kitName, kitInfo.getKitVersionCode());
                    MspLog.d("KitHelper", "after downloadFile installed kit result, " + result.kitName
                            + "," + result.versionCode + "," + result.refreshTimestamp);
                    notifyResult(callback, result.kitName, result.versionCode, result.refreshTimestamp);
                } else {
                    //安装失败
                    notifyResult(callback, 6007, "install fail", null);
                }
            } else {
                notifyResult(callback, pair.first, pair.second, null);
            }
        } else {
            notifyResult(callback, code, "download kit fail", null);
        }
    }

    public static void syncAndInstallKit(Context context, String kitName, LoadParams loadParams, Kit currentKit, ResultCallback callback) {
        // Without loadParams the request carries only the kit name, so the server chooses the
        // version.
        MspLog.d("KitHelper", "syncAndInstallKit");
        KitRequestInfo requestInfo = new KitRequestInfo();
        requestInfo.setKitName(kitName);
        if (loadParams != null) {
            requestInfo.setKitVersionCode(loadParams.getKitVersionCode());
            requestInfo.setApiHostVersion(loadParams.getKitApiHostVersion());
        }
        MspLog.d("KitHelper", "fetchKitInfo:" + requestInfo);
        //sync check for update..
        KitSyncSdk.fetchKitInfo(context, requestInfo, (code, kitInfo) -> {
            MspLog.d("KitHelper", "fetchKitInfo result:" + code + "\n" + (kitInfo != null ? kitInfo.toString() : ""));
            if (code == 0 && kitInfo != null) {
                //判断本地是否已经存在对应版本的Kit
                if (loadParams != null && loadParams.getKitVersionCode() < 0 && !loadParams.isReInstall()) {
                    Pair<String, Integer> installedVersion = KitHelper.findInstalledKitVersion(context, kitName, kitInfo.getKitVersionCode());
                    if (installedVersion != null && KitInstaller.isKitInstalled(context, installedVersion.first, installedVersion.second)) {
                        //local has installed (target version) kit..
                        KitRecord<Integer, String, Kit> result1 =
                                KitInstaller.loadKit(context, kitName, installedVersion.second);
                        long refreshTimeStamp = System.currentTimeMillis();
                        // Only the refresh time is updated, using apply (written in the
                        // background), so later freshness checks in getTargetKit treat this kit as
                        // just synced.
                        context.getSharedPreferences("KitInfo", Context.MODE_PRIVATE).edit()
                                .putLong(kitInfo.getKitName() + "_" + "lastRefreshTimestamp", refreshTimeStamp)
                                .apply();
                        MspLog.d("KitHelper", "saveKitInfoRefreshTimeOnly, kitName:" + kitInfo.getKitName() + ", kitVersion:" + kitInfo.getKitVersionCode() + ", timestamp:" + refreshTimeStamp);
                        MspLog.d("KitHelper", "load from installed kit after fetchKitInfo, " + result1.kitName
                                + "," + result1.versionCode + "," + result1.refreshTimestamp);
                        notifyResult(callback, result1.kitName, result1.versionCode, result1.refreshTimestamp);
                        return;
                    }
                }

                //创建download缓存路径
                String downloadDir = KitInstaller.getKitRootDir(context) + File.separatorChar + "_Download";
                if (!KitInstaller.fileExists(downloadDir) &&
                        !KitInstaller.makeDirs(downloadDir)) {
                    //创建目录失败
                    notifyResult(callback, 6004, "create kit dir fail", null);
                    return;
                }
                int kitVersionCode = kitInfo.getKitVersionCode();
                String downloadFileDir = KitInstaller.getKitRootDir(context) + File.separatorChar + "_Download";
                // The file name joins kit name and version, e.g. "pay_12.apk".
                String downloadFileName = kitName + "_" + kitVersionCode + ".apk";
                String downloadFilePath = downloadFileDir + File.separatorChar + downloadFileName;
                MspLog.d("KitHelper", "downloadFile to:" + downloadFilePath);
                File file = new File(downloadFilePath);
                // A leftover file from an earlier download of the same version is deleted first;
                // the result of delete is not checked.
                if (file.exists()) {
                    file.delete();
                }

                // The download result goes straight to installDownloadedKit. currentKit goes with
                // it so cleanup keeps that version.
                KitSyncSdk.downloadFile(context, kitInfo, file, (downloadCode, file1, kitInfo1) -> {
                    installDownloadedKit(context, kitName, currentKit, callback, downloadCode, file1, kitInfo1);
                });
            } else {
                notifyResult(callback, code, "sync kit fail", null);
            }
        });
    }

    /**
     * Returns null when loadParams is null or nothing suitable is recorded. With ignoreSyncTime
     * true, a found kit is returned only if its last refresh is no older than the update interval.
     * Example: interval 3600000 ms; a refresh 10 minutes ago gives 600000, not greater, so the kit
     * is returned; a refresh 2 hours ago gives null, which makes loadKit sync. With false, the
     * found kit is returned whatever its age.
     */
    public static Pair<String, Integer> getTargetKit(Context context, String kitName, boolean ignoreSyncTime, LoadParams loadParams) {
        /*
         * kit选择：
         * 如果指定了version, 选择该version
         * 如果指定了apiHostVersion，从已安装的kit版本中寻找兼容该版本的，并选择最新版本的
         * 如果未指定，从已安装的版本中寻找版本号最高的kit
         */
        Pair<String, Integer> targetKit = null;
        if (loadParams != null) {
            // An exact version is only looked up in the record; no freshness check applies to it.
            if (loadParams.getKitVersionCode() >= 0) {
                targetKit = KitHelper.findInstalledKitVersion(context, kitName, loadParams.getKitVersionCode());
            } else if (loadParams.getKitApiHostVersion() >= 0) {
                KitRecord<String , Integer, Long> result = KitHelper.findCompatibleInstalledKit(context, kitName, loadParams.getKitApiHostVersion());
                if (result != null) {
                    if (ignoreSyncTime) {
                        long spaceTime = System.currentTimeMillis() - result.refreshTimestamp;
                        // A missing timestamp reads as -1, so spaceTime is roughly the current
                        // time and exceeds any ordinary interval; such a kit counts as stale.
                        boolean canSync = spaceTime > loadParams.getCheckForApiUpdateInterval();
                        if (!canSync) {
                            targetKit = Pair.create(result.kitName, result.versionCode);
                        }
                    } else {
                        targetKit = Pair.create(result.kitName, result.versionCode);
                    }
                } else {
                    MspLog.d("KitHelper", "getTargetKit result = " + result);
                }
            } else {
                SharedPreferences kitInfoSp = context.getSharedPreferences("KitInfo", Context.MODE_PRIVATE);
                Set<String> kitVersions = kitInfoSp.getStringSet("KitVersions_" + kitName, Collections.emptySet());
                KitRecord<String, Integer, Long> kitVersionResult = null;
                // Check if kitName is valid and there are kit versions available
                if (!TextUtils.isEmpty(kitName) && !kitVersions.isEmpty()) {
                    // Parse and find the latest version code from the set of versions
                    List<Integer> versions = new ArrayList<>();
                    // Versions are parsed to integers so the order is numeric; entries that fail
                    // to parse are logged and skipped.
                    for (String version : kitVersions) {
                        try {
                            versions.add(Integer.parseInt(version));
                        } catch (Throwable e) {
                            MspLog.e("KitHelper", "queryLastKitVersionCode error", e);
                        }
                    }
                    // Collections.sort(List) arranges elements in ascending order
                    Collections.sort(versions);
                    // Check if there are any versions left and pick the latest one
                    if (!versions.isEmpty()) {
                        // After the ascending sort the last element is the highest. For
                        // {"9","12","10"} this gives 12, whereas sorting the strings would have
                        // picked "9".
                        int latestVersion = versions.get(versions.size() - 1);
                        long refreshTimestamp = kitInfoSp.getLong(kitName + "_lastRefreshTimestamp", -1);
                        kitVersionResult = new KitRecord<>(kitName, latestVersion,
                                refreshTimestamp);
                    }
                }
                if (kitVersionResult != null) {
                    if (ignoreSyncTime) {
                        long spaceTime = System.currentTimeMillis() - kitVersionResult.refreshTimestamp;
                        boolean canSync = spaceTime > loadParams.getCheckForApiUpdateInterval();
                        if (!canSync) {
                            targetKit = Pair.create(kitVersionResult.kitName, kitVersionResult.versionCode);
                        }
                    } else {
                        targetKit = Pair.create(kitVersionResult.kitName, kitVersionResult.versionCode);
                    }
                }
            }
        }
        MspLog.d("KitHelper", "getTargetKit result = " + targetKit);
        return targetKit;
    }

    /**
     * With a null callback nothing happens, not even logging; the background update in loadKit
     * relies on this to stay silent.
     */
    public static void notifyResult(ResultCallback callback, int errorCode, String msg, Kit kit) {
        if (callback != null) {
            MspLog.d("KitHelper", "notifyResult, code:" + errorCode + ", message:" + msg + ", kit:" + kit);
            callback.onResult(errorCode, msg, kit);
        }
    }

    /**
     * Creates or overwrites toDir/soName with the entry's bytes. Returns copyStream's result, or
     * false on any exception, after printing the stack trace; both streams are closed either way.
     */
    public static boolean extractEntry(ZipFile zip, ZipEntry entry, String toDir, String soName) {
        boolean result = false;
        try (InputStream is = zip.getInputStream(entry);
             OutputStream os = new FileOutputStream(new File(toDir, soName))) {
            result = KitInstaller.copyStream(is, os);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Matches by substring, so an entry qualifies when "/<abi>/" appears anywhere in its name.
     * "lib/armeabi-v7a/libx.so" matches "armeabi-v7a"; "armeabi-v7a/libx.so" at the archive root
     * does not, because no slash precedes the ABI.
     */
    public static List<ZipEntry> findEntries(ZipFile zip, String abi) {
        List<ZipEntry> result = new ArrayList<>();
        Enumeration<? extends ZipEntry> entries = zip.entries();
        while (entries.hasMoreElements()) {
            ZipEntry entry = entries.nextElement();
            if (entry.getName().contains("/" + abi + "/")) {
                result.add(entry);
            }
        }
        return result;
    }

    public static void loadKit(Context context, String kitName, LoadParams loadParams, ResultCallback callback) {
        // A null loadParams is rejected with 7002 before any lookup.
        if (loadParams == null) {
            notifyResult(callback, 7002, "loadParams is null", null);
            return;
        }
        // First choice: unless a reinstall was requested, a recorded, installed kit that is still
        // fresh is loaded and reported, and no sync happens.
        if (!loadParams.isReInstall()) {
            Pair<String, Integer> localKitVersion = getTargetKit(context, kitName, true, loadParams);
            if (localKitVersion != null) {
                boolean isKitInstalled = KitInstaller.isKitInstalled(context, localKitVersion.first, localKitVersion.second);
                if (isKitInstalled) {
                    //local has kit installed and not expired
                    KitRecord<Integer, String, Kit> result =
                            KitInstaller.loadKit(context, kitName, localKitVersion.second);
                    MspLog.d("KitHelper", "oad from installed kit, " + result.kitName
                            + "," + result.versionCode + "," + result.refreshTimestamp);
                    notifyResult(callback, result.kitName, result.versionCode, result.refreshTimestamp);
                    return;
                }
            }
        }
        // In async mode a recorded, installed kit of any age is reported to the caller at once.
        // The sync then runs on a background thread with a null callback, so the caller gets no
        // second notification.
        if (loadParams.checkAndInstallKitAsync()) {
            Pair<String, Integer> localKitVersion = getTargetKit(context, kitName, false, loadParams);
            if (localKitVersion != null) {
                boolean isKitInstalled = KitInstaller.isKitInstalled(context, localKitVersion.first, localKitVersion.second);
                if (isKitInstalled) {
                    //local has kit installed, load it and update in background
                    KitRecord<Integer, String, Kit> result =
                            KitInstaller.loadKit(context, kitName, localKitVersion.second);
                    notifyResult(callback, result.kitName, result.versionCode, result.refreshTimestamp);
                    // The third slot of the record holds the loaded Kit; passing it on keeps its
                    // version from being deleted by the background install.
                    Kit currentKit = result.refreshTimestamp;
                    MspLog.d("KitHelper", "start async syncAndInstallKit");
                    ExecutorService executor = Executors.newSingleThreadExecutor();
                    executor.execute(() -> syncAndInstallKit(context, kitName, loadParams, currentKit, null));
                    // shutdown only stops new tasks; the queued sync still runs to completion, and
                    // the thread ends afterwards.
                    executor.shutdown();
                    return;
                }
            }
        }
        MspLog.d("KitHelper", "start sync syncAndInstallKit");
        // Fallback path: sync and install in the calling flow with no current kit, so cleanup
        // keeps only the newly installed version.
        syncAndInstallKit(context, kitName, loadParams, null, callback);
    }

    /**
     * Receives a code, message and Kit. The failure paths in this class pass a null Kit with
     * either one of their own codes (6000–6008, 7002) or the code from sync or download.
     */
    public interface ResultCallback {
        void onResult(int code, String message, Kit kit);
    }

    /**
     * 查找 kit 对应的本地已安装版本
     *
     * @param context    context
     * @param kitName    kit name
     * @param kitVersion kit version
     * @return <KitName, KitVersion>，该版本未记录时返回 null
     */
    public static Pair<String, Integer> findInstalledKitVersion(Context context, String kitName, int kitVersion) {
        // Consults only the recorded version set, not the files on disk; callers confirm with
        // KitInstaller.isKitInstalled before loading.
        SharedPreferences sharedPreferences = context.getSharedPreferences("KitInfo", Context.MODE_PRIVATE);
        Set<String> kitVersions = sharedPreferences.getStringSet("KitVersions_" + kitName, Collections.emptySet());
        if (kitVersions.contains(kitVersion + "")) {
            return new Pair<>(kitName, kitVersion);
        }
        return null;
    }

    /**
     * 按版本号从高到低查找兼容 apiHostVersion 的已安装 kit
     */
    public static KitRecord<String, Integer, Long> findCompatibleInstalledKit(Context context, String kitName, int kitApiHostVersion) {
        // Walks recorded versions from highest to lowest and returns the first whose stored [min,
        // max] api host range includes the request, both ends inclusive. Example: 10 with [1,3]
        // and 12 with [2,5]; a request for 1 skips 12 and returns 10. Missing bounds read as -1,
        // so a version with no stored range never matches a request of 0 or more.
        SharedPreferences sharedPreferences = context.getSharedPreferences("KitInfo", Context.MODE_PRIVATE);
        Set<String> kitVersions = sharedPreferences.getStringSet("KitVersions_" + kitName, Collections.emptySet());
        if (!kitVersions.isEmpty()) {
            List<String> kitVersionList = new ArrayList<>(kitVersions);
            Collections.sort(kitVersionList, (o1, o2) -> {
                try {
                    // Entries that fail to parse compare as equal and are not moved by the sort.
                    return Integer.parseInt(o2) - Integer.parseInt(o1);
                } catch (Exception e) {
                    return 0;
                }
            });
            for (int i = 0; i < kitVersionList.size(); i++) {
                String kitVersion = kitVersionList.get(i);
                String kitInfoBaseKey = kitName + "_" + kitVersion;
                int minApiHostVersion = sharedPreferences.getInt(kitInfoBaseKey + "_" + "minApiHostVersion", -1);
                int maxApiHostVersion = sharedPreferences.getInt(kitInfoBaseKey + "_" + "maxApiHostVersion", -1);
                if (minApiHostVersion <= kitApiHostVersion && maxApiHostVersion >= kitApiHostVersion) {
                    // The timestamp returned is shared by all versions of the kit, not specific to
                    // the matched one.
                    long refreshTimeStamp = sharedPreferences.getLong(kitName + "_" + "lastRefreshTimestamp", -1);
                    return new KitRecord<>(kitName, Integer.parseInt(kitVersion), refreshTimeStamp);
                }
            }
        }
        return null;
    }

}
