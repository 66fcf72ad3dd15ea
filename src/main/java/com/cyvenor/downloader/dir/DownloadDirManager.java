/*
 * Finds candidate download directories on the device's storage volumes, measures their space, and
 * keeps one as the current download directory. init runs initDirList, which picks an enumeration
 * route by API level through listCacheDirs, fills in each entry's total and available size, stores
 * the entries in the shared dirInfoList, and then calls checkCurDir to keep or reselect
 * curDirInfo. The enumerators test writability by creating and deleting a temporary entry. The
 * StorageManager route reaches volume methods by reflection and falls back to the files-dir route
 * when it yields nothing. Callers should run init before reading the list or switching directories
 * with setCurDirInfo.
 */
package com.cyvenor.downloader.dir;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.os.storage.StorageManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyvenor.downloader.util.DownloadLog;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 下载文件夹管理器，负责遍历和切换下载目录
 */
public class DownloadDirManager {

    /**
     * Created lazily by getInstance; volatile, so a thread that sees it non-null also sees a fully
     * constructed manager.
     */
    private static volatile DownloadDirManager instance = null; // 下载路径管理器实例
    private static int sdkVersion = Build.VERSION.SDK_INT; // sdk版本号

    private DownloadDirInfo curDirInfo; // 当前下载路径
    private String customPath = ""; // 自定义下载路径，非空时替代StorageManager方式拼出的默认路径

    /**
     * 下载文件目录名称，为空时使用Download-plugin9
     */
    private String dirName = "";

    /**
     * Shared result of the last successful initDirList; getDirInfoList hands out this same list,
     * so callers see later clears and refills.
     */
    private List<DownloadDirInfo> dirInfoList = new ArrayList<DownloadDirInfo>();
    private boolean initing = false; // 避免重复初始化和创建下载目录

    private DownloadDirManager() {
    }

    /**
     * 获取下载路径管理器实例，单例
     *
     * @return 下载路径管理器实例
     */
    public static DownloadDirManager getInstance() {
        // This is double-checked locking on a volatile field.
        if (instance == null) {
            synchronized (DownloadDirManager.class) {
                if (instance == null) {
                    instance = new DownloadDirManager();
                }
            }
        }

        return instance;
    }

    /**
     * 检查当前目录信息是否仍在目录列表中，如果不在，选取可用空间最大的目录设为当前目录
     */
    private void checkCurDir() {
        logDebug("checkCurDir");

        if (curDirInfo != null) {
            logDebug("matching cur dir");
            DownloadDirInfo info = null;
            // Matching is by path through DownloadDirInfo.equals; the loop has no break, so if two
            // entries share a path the last one wins, and the current value becomes the list's
            // instance with fresh sizes.
            for (int i = 0; i < dirInfoList.size(); i++) {
                DownloadDirInfo item = dirInfoList.get(i);
                if (item != null && item.equals(curDirInfo)) {
                    info = item;
                }
            }

            curDirInfo = info; // 如果未找到匹配项会设为null
        }

        if (curDirInfo == null) {
            logDebug("not matched, setting to default");

            // The first entry seeds the choice and later ones replace it only when their available
            // space is strictly larger, so for sizes 5G, 8G, 8G the second entry is chosen.
            for (int i = 0; i < dirInfoList.size(); i++) {
                DownloadDirInfo info = dirInfoList.get(i);
                if (info == null) {
                    continue;
                }

                if (i == 0) { // 初始化为第一项
                    curDirInfo = info;
                } else if (info.availableSize > curDirInfo.availableSize) {
                    // 选取目前可用空间最大的目录
                    curDirInfo = info;
                }
            }
        }

        if (curDirInfo == null) {
            logDebug("check failed, no current dir info initialized");
        } else {
            logDebug("check succeed, current dir info : " + curDirInfo.toString());
        }
    }

    /**
     * 【4.4及其以上版本方法】
     *
     * @param context 上下文
     * @return 下载目录列表
     */
    @TargetApi(19)
    private List<DownloadDirInfo> listDirsAboveKitKat(Context context) {
        logDebug("getAboveKitKat");

        List<DownloadDirInfo> dirInfoList = new ArrayList<DownloadDirInfo>();
        // A returned directory whose path contains the primary external storage path is classed as
        // internal; every other one counts as external.
        String firstPartition = Environment.getExternalStorageDirectory().getPath();

        String name = !TextUtils.isEmpty(getDirName()) ? getDirName() : "Download-plugin9";
        // Returns one app-specific directory per storage volume, with null slots for unavailable
        // volumes, which the loop skips along with non-directories.
        File[] fileList = context.getExternalFilesDirs(name); // 请求默认文件夹路径
        if (fileList != null && fileList.length > 0) {
            int externalIdx = 0;
            int internalIdx = 0;

            for (int i = 0; i < fileList.length; i++) {
                File dir = fileList[i];

                if (dir == null || !dir.isDirectory()) {
                    continue;
                }

                String dirPath = dir.getPath();
                DownloadDirInfo info = new DownloadDirInfo();

                if (dirPath.contains(firstPartition)) {
                    info.internal = true;
                    // Numbering is per kind: the first internal entry keeps serialNo 0 and the
                    // next get 1, 2 and so on, which getDisplayName turns into a bare name
                    // followed by numbered ones.
                    if (internalIdx > 0) {
                        info.serialNo = internalIdx;
                    }
                    internalIdx++;
                } else {
                    info.internal = false;
                    if (externalIdx > 0) {
                        info.serialNo = externalIdx;
                    }
                    externalIdx++;
                }

                info.path = this.appendSeparator(dirPath);

                dirInfoList.add(info);
            }
        }

        // That method falls back to listDirsUnderIcs when reflection finds nothing, so listBySM
        // can hold files-dir entries rather than volume entries.
        List<DownloadDirInfo> listBySM = listDirsUnderKitKat(context); // 同时尝试通过Storage Manager获取

        // 两种方式都有结果时，StorageManager方式条目更多才使用它，否则使用getExternalFilesDirs的结果
        if (listBySM != null && !listBySM.isEmpty()) {
            if (dirInfoList.isEmpty()) {
                logDebug("listByApi is empty, listBySM size: " + listBySM.size());
                return listBySM;
            }

            logDebug("listByApi size: " + dirInfoList.size() + ", listBySM size: " + listBySM.size());

            // Together the two conditions mean the API list is strictly shorter: with 1 API entry
            // and 2 StorageManager entries the latter is returned, while with 2 and 2, or 3 and 2,
            // the API list is kept.
            if (dirInfoList.size() != listBySM.size() && dirInfoList.size() <= listBySM.size()) {
                return listBySM; // 两种遍历的结果都可以用，优先使用条目多的做为下载目录
            } else {
                return dirInfoList;
            }
        } else {
            logDebug("listBySM is empty, listByApi size: " + dirInfoList.size());
            return dirInfoList;
        }
    }

    public String getCustomPath() {
        return customPath;
    }

    public String getDirName() {
        return dirName;
    }

    /**
     * 获取比较详细的下载目录列表，在 init 方法调用后才有数据
     *
     * @return 下载目录列表
     */

    public List<DownloadDirInfo> getDirInfoList() {
        return dirInfoList;
    }

    /**
     * 获取当前下载目录
     *
     * @return 当前下载目录信息
     */

    public DownloadDirInfo getCurDirInfo() {
        return curDirInfo;
    }

    /**
     * 枚举所有缓存目录，方便比较和筛选最优路径
     *
     * @return 缓存目录
     */
    private List<DownloadDirInfo> listCacheDirs(Context context) {
        logDebug("enumCacheDir");

        List<DownloadDirInfo> dirList = null;

        // Below 14 the files-dir route is used, 14 to 18 the reflective StorageManager route, and
        // 19 and above combine getExternalFilesDirs with StorageManager.
        if (sdkVersion < 14) {
            dirList = listDirsUnderIcs(context);
        } else if (sdkVersion < 19) {
            dirList = listDirsUnderKitKat(context);
        } else {
            dirList = listDirsAboveKitKat(context);
        }

        return dirList;
    }

    /**
     * 枚举14以下版本适用的下载文件夹路径，基本就是内置存储一个路径和外置存储一个路径（如果存在的话）
     */
    private List<DownloadDirInfo> listDirsUnderIcs(Context context) {
        logDebug("getUnderICS");

        List<DownloadDirInfo> dirInfoList = new ArrayList<DownloadDirInfo>();

        File file = null;
        DownloadDirInfo info = null;

        // The internal files directory is added without a write test, while the external one below
        // needs a mounted state and a successful test; neither gets a serialNo, so both stay 0.
        file = context.getFilesDir(); // 获取本应用程序在内部存储器中的文件目录
        if (file != null && file.isDirectory()) {
            info = new DownloadDirInfo();
            info.internal = true;
            info.path = appendSeparator(file.getPath());
            dirInfoList.add(info);
        }

        String state = Environment.getExternalStorageState(); // 获取外部存储器的状态
        if (Environment.MEDIA_MOUNTED.equals(state)) { // 当外部存储器正常挂载时，获取外部存储器的文件目录
            String name = !TextUtils.isEmpty(getDirName()) ? getDirName() : "Download-plugin9";
            file = context.getExternalFilesDir(name);
            if (file != null && file.isDirectory()) {
                String path = file.getPath();
                if (canWritePath(path)) {
                    info = new DownloadDirInfo();
                    info.internal = false;
                    info.path = appendSeparator(path);
                    dirInfoList.add(info);
                }
            }
        }

        return dirInfoList;
    }

    /**
     * 设置自定义下载路径
     */
    public void setCustomPath(String customPath) {
        this.customPath = customPath;
    }

    /**
     * 清空已经获取的路径列表
     *
     * @param context 上下文
     */
    public void clearDirInfoList(Context context) {
        if (context == null) {
            return;
        }

        // Only the list is emptied; curDirInfo keeps its object, and the next init rematches it by
        // path in checkCurDir.
        dirInfoList.clear();
    }

    public void init(Context context) {
        initDirList(context);
    }

    /**
     * 检查给定路径是否可写，至于是否存在则不管
     *
     * @param path 硬盘路径
     * @return 该路径可写文件?
     */
    public boolean isWritablePath(String path) {
        // A null path is rejected here before any test; an empty one is rejected inside
        // checkPathWritable.
        return path != null && canWritePath(path);
    }

    /**
     * 将当前下载目录切换为列表中与给定目录匹配的项
     *
     * @param info 目标目录信息
     * @return 切换后的当前下载目录信息，未切换时为null
     */
    private DownloadDirInfo changeCurDir(DownloadDirInfo info) {
        // Returns null when info is null, is already the current directory by path, the list is
        // empty, or no entry matches; in the already-current case curDirInfo is left as it was.
        if (info != null && !info.equals(curDirInfo) && !dirInfoList.isEmpty()) {
            for (int i = 0; i < dirInfoList.size(); i++) {
                DownloadDirInfo item = dirInfoList.get(i);
                if (item != null && item.equals(info)) {
                    // The list's own instance becomes current rather than the argument, so the
                    // sizes filled in by initDirList stay attached.
                    curDirInfo = item;
                    logDebug("changeDir to : " + curDirInfo.toString());
                    return curDirInfo;
                }
            }

            logDebug("changeDir to null");
            return null;
        }

        logDebug("changeDir to nowhere");
        return null;
    }

    /**
     * 设置当前下载目录
     *
     * @param info 目录信息
     */
    public DownloadDirInfo setCurDirInfo(DownloadDirInfo info) {
        logDebug("setCurDownloadDir - dir: " + info.toString());
        // The result is the entry that is now current, or null when nothing was switched.
        return changeCurDir(info);
    }

    /**
     * 检查给定路径是否可以写入
     *
     * @param path 硬盘路径
     * @return 判断该路径可写
     */
    private boolean checkPathWritable(String path, boolean saveLog) {
        if (saveLog) {
            logDebug("pathCanWrite - " + path);
        }

        if (TextUtils.isEmpty(path)) {
            if (saveLog) {
                logDebug("pathCanWrite : invalid path!");
            }
            return false;
        }

        // The timestamp suffix makes the test name unlikely to match an existing entry, which
        // would let exists() succeed without any write.
        String data = ".testwrite";
        data += String.valueOf(System.currentTimeMillis());

        try {
            File dir = new File(path);
            File f = new File(dir, data);
            // mkdirs creates the test path itself as a directory, along with any missing parents;
            // createNewFile then finds it present, so exists() reports whether that creation
            // worked.
            f.mkdirs();
            f.createNewFile();

            if (f.exists()) {
                f.delete();
                if (saveLog) {
                    logDebug("pathCanWrite : yes! write success");
                }
                return true;
            } else {
                if (saveLog) {
                    logDebug("pathCanWrite : no! write failed");
                }
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (saveLog) {
                logDebug("pathCanWrite : no! write exception");
            }
            return false;
        }
    }

    /**
     * 初始化下载目录列表，计算各目录的空间大小并选定当前下载目录
     */
    private void initDirList(Context context) {
        logDebug("initCacheDirList");

        // Guards against a nested or repeated call while a run is in progress; every exit path
        // below resets it.
        if (initing) { // 避免重复进入
            return;
        }

        initing = true;

        List<DownloadDirInfo> dirs = listCacheDirs(context); // 初始化下载目录列表

        // On an empty result the previous dirInfoList and curDirInfo are kept, since the clear
        // comes after this return.
        if (dirs == null || dirs.isEmpty()) {
            logDebug("No download dir found!");
            initing = false;

            return;
        }

        dirInfoList.clear();

        for (int i = 0; i < dirs.size(); i++) {
            DownloadDirInfo info = dirs.get(i);
            if (info == null) {
                continue;
            }

            // Sizes are measured here rather than in the enumerators, so entries from every route
            // get them; a path StatFs cannot read yields 0 and "0B".
            info.totalSize = getTotalSize(info.path);
            info.totalSizeDesc = formatSize(info.totalSize);
            info.availableSize = getAvailableSize(info.path);
            info.availableSizeDesc = formatSize(info.availableSize);

            dirInfoList.add(info);

            logDebug(info.toString());
        }

        checkCurDir(); // 选定当前下载目录

        initing = false;
    }

    /**
     * 获取指定路径所在空间的可用大小
     */
    @SuppressLint("NewApi")
    public long getAvailableSize(String filePath) {
        if (filePath == null) {
            return 0;
        }

        long size = 0;

        try {
            StatFs sf = new StatFs(filePath);
            // From API 18 the long getters are used; below that the int values are widened before
            // multiplying, since 4096-byte blocks times 1,000,000 blocks gives 4,096,000,000,
            // beyond the int range.
            if (sdkVersion >= 18) {
                long blockSize = sf.getBlockSizeLong();
                long availCount = sf.getAvailableBlocksLong();

                size = blockSize * availCount;
            } else {
                int blockSize = sf.getBlockSize();
                int availCount = sf.getAvailableBlocks();

                size = (long) blockSize * availCount;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return size;
    }

    /**
     * 获取指定路径所在空间的总大小
     *
     * @param filePath 文件路径
     */
    @SuppressLint("NewApi")
    public long getTotalSize(String filePath) {
        if (filePath == null) {
            return 0;
        }

        long size = 0;

        try {
            StatFs sf = new StatFs(filePath);
            if (sdkVersion >= 18) {
                long blockSize = sf.getBlockSizeLong();
                long blockCount = sf.getBlockCountLong();

                // Same arithmetic as getAvailableSize but with the total block count; a null path
                // or a StatFs failure gives 0.
                size = blockSize * blockCount;
            } else {
                int blockSize = sf.getBlockSize();
                int blockCount = sf.getBlockCount();

                size = (long) blockSize * blockCount;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return size;
    }

    /**
     * 格式化文件大小，B、K、M、G
     */
    public String formatSize(long size) {
        // Uses binary units in steps of 1024 with two decimals: 512 gives "512.00B", 1536 gives
        // "1.50K" and 3221225472 gives "3.00G"; zero or negative gives "0B".
        DecimalFormat format = new DecimalFormat("#.00");

        String fileSizeString = "";
        if (size < 1024) {
            if (size <= 0) {
                fileSizeString = "0B";
            } else {
                fileSizeString = format.format((double) size) + "B";
            }
        } else if (size < 1024 * 1024) {
            fileSizeString = format.format((double) size / 1024) + "K";
        } else if (size < 1024 * 1024 * 1024) {
            fileSizeString = format.format((double) size / 1048576) + "M"; // 1024 * 1024 = 1048576
        } else {
            fileSizeString = format.format((double) size / 1073741824) + "G"; // 1024 * 1024 * 1024 = 1073741824
        }

        // The "#.00" pattern prints no integer digit for values under one, so a leading '.' gets a
        // "0" in front.
        if (fileSizeString.charAt(0) == '.') {
            fileSizeString = "0" + fileSizeString;
        }

        return fileSizeString;
    }

    /**
     * 通过StorageManager反射枚举已挂载存储卷上的下载目录，用于14到18版本，也用于4.4及以上版本的补充
     *
     * @return 下载目录列表
     */
    private List<DownloadDirInfo> listDirsUnderKitKat(Context context) {
        logDebug("getUnderKitKat");

        List<DownloadDirInfo> dirInfoList = new ArrayList<DownloadDirInfo>();
        StorageManager sm = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
        if (sm != null) {
            try {
                // If a method is absent, the NoSuchMethodException is caught below and ends the
                // scan with whatever was collected so far.
                Method getVolumeStateMethod = sm.getClass().getMethod("getVolumeState", new Class[]{String.class}); // 得到getVolumeState方法句柄
                Method getVolumeListMethod = sm.getClass().getMethod("getVolumeList", new Class[]{}); // 得到getVolumeList方法句柄
                if (getVolumeListMethod != null) {
                    int internalIndex = 0;
                    int externalIndex = 0;
                    Object[] temp = (Object[]) (getVolumeListMethod.invoke(sm, new Object[]{}));
                    if (temp != null && temp.length > 0) {
                        for (int i = 0; i < temp.length; i++) { // 遍历所有存储卷
                            Object volume = temp[i];
                            Method isRemovable = volume.getClass().getMethod("isRemovable", new Class[]{});
                            String path = (String) volume.getClass().getMethod("getPath", new Class[]{}).invoke(volume);
                            if (path != null && !path.isEmpty()) {
                                String state = (String) getVolumeStateMethod.invoke(sm, new Object[]{path});
                                if (Environment.MEDIA_MOUNTED.equals(state)) {
                                    // Every mounted volume gets the same app-specific layout under
                                    // its root, ending in the default folder name; dirName is not
                                    // applied on this route.
                                    String newPath = String.format("%sAndroid/data/%s/files/Download-plugin9/", appendSeparator(path),
                                            context.getPackageName()); // 拼出一个默认路径

                                    // 如果是需要自己指定目录，那么使用自己指定的目录
                                    if (!TextUtils.isEmpty(getCustomPath())) {
                                        // With a custom path only one entry is produced: later
                                        // volumes are skipped once the list holds an entry, but if
                                        // the test fails on one volume, the next volume tries the
                                        // custom path again.
                                        if (!dirInfoList.isEmpty()) {
                                            continue;
                                        }
                                        newPath = getCustomPath();
                                    }

                                    File file = new File(newPath);
                                    // Creates the directory when it is missing; an entry is added
                                    // only if the directory exists afterwards and a test write
                                    // succeeds.
                                    if (file.exists() || file.mkdirs()) {
                                        if (canWritePath(newPath)) {
                                            // Removable volumes count as external and the rest as
                                            // internal, numbered per kind in the same way as
                                            // listDirsAboveKitKat.
                                            boolean removable = ((Boolean) isRemovable.invoke(volume)).booleanValue();
                                            DownloadDirInfo info = new DownloadDirInfo();
                                            info.path = appendSeparator(newPath);

                                            if (removable) {
                                                info.internal = false;
                                                if (externalIndex > 0) {
                                                    info.serialNo = externalIndex;
                                                }
                                                externalIndex++;
                                            } else {
                                                info.internal = true;
                                                if (internalIndex > 0) {
                                                    info.serialNo = internalIndex;
                                                }
                                                internalIndex++;
                                            }

                                            dirInfoList.add(info);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (NoSuchMethodException e) {
                logDebug("getUnderKitKat - exception: " + e.getMessage());
            } catch (InvocationTargetException e) {
                logDebug("getUnderKitKat - exception: " + e.getMessage());
            } catch (IllegalAccessException e) {
                logDebug("getUnderKitKat - exception: " + e.getMessage());
            }
        }

        if (dirInfoList.isEmpty()) { // StorageManager方式没有结果时，改用14以下版本的方式
            logDebug("getUnderKitKat got nothing, try underICS way");
            dirInfoList = listDirsUnderIcs(context);
        }

        return dirInfoList;
    }

    /**
     * 检查路径是否可写，并记录日志
     */
    private boolean canWritePath(String path) {
        return checkPathWritable(path, true);
    }

    private void logDebug(String msg) {
        // Every message gets a fixed tag and class prefix so it can be filtered in the DownloadLog
        // output.
        DownloadLog.log("DownloadSDK_1.8.5 DownloadDirManager: " + msg);
    }

    @NonNull
    private String appendSeparator(@Nullable String path) {
        // Null or empty yields "" rather than a lone separator, so a missing path never becomes
        // the filesystem root.
        if (TextUtils.isEmpty(path)) {
            return "";
        }

        if (!path.endsWith(File.separator)) {
            path += File.separator;
        }

        return path;
    }
}
