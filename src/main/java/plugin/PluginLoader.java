/*
 * Builds the class loader that a plugin's classes come from and hands out classes through
 * loadClass, which returns null when no loader was built or the class is missing. The two-argument
 * constructor finds dex files under the library path and then builds one of three loaders. It uses
 * a fast loader, a dex loader built synchronously for a DelegatingClassLoader parent, or a dex
 * loader built on a worker thread with a ten second limit. The three-argument constructor builds a
 * PathClassLoader straight from a given dex list. Both unwrap a DelegatingClassLoader to its
 * delegate before using it as parent, and report elapsed milliseconds through StatsReporter.
 */
package plugin;

import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import dalvik.system.BaseDexClassLoader;
import dalvik.system.DexClassLoader;
import dalvik.system.PathClassLoader;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import stats.StatsReporter;
import tbl.DexFiles;
import tbl.DexPathUtil;
import tbl.LogUtil2;

/**
 * 插件加载器，负责创建 ClassLoader 并加载插件类
 */
public class PluginLoader {

    /**
     * 插件的 ClassLoader
     */
    private ClassLoader loader = null;

    /**
     * @param librarySearchPath 插件依赖库存放路径
     * @param parentLoader      父 ClassLoader
     */
    public PluginLoader(String librarySearchPath, ClassLoader parentLoader) throws FileNotFoundException {
        // TextUtils.isEmpty also covers null, and the check runs before timing starts, so a
        // rejected path reports no stats.
        if (TextUtils.isEmpty(librarySearchPath)) {
            throw new FileNotFoundException("librarySearchPath is empty");
        }
        long createDexLoaderStartTime = SystemClock.elapsedRealtime();
        String dexFiles = "";
        // The dex search depends on the parent type: a DelegatingClassLoader parent uses the
        // delegating variant of the file search.
        if (parentLoader instanceof DelegatingClassLoader) {
            dexFiles = DexPathUtil.findDexFilesForDelegating(librarySearchPath);
        } else {
            dexFiles = DexPathUtil.findDexFiles(librarySearchPath);
        }
        if (TextUtils.isEmpty(dexFiles)) {
            throw new FileNotFoundException("dexFileList is empty");
        }

        LogUtil2.info("TBLSdk.DexLoader", "Create DexClassLoader, dexPath is: " + dexFiles);
        boolean timeout = tryCreateLoader(dexFiles, librarySearchPath, parentLoader);
        // On timeout, loader is still null and the timeout is reported with code 8. The build-time
        // report is skipped, and loadClass will return null.
        if (timeout) {
            LogUtil2.error("TBLSdk.DexLoader", "Create ClassLoader timeout");
            StatsReporter.report(8, String.valueOf(29));
            return;
        }

        long cost = SystemClock.elapsedRealtime() - createDexLoaderStartTime;
        LogUtil2.info("TBLSdk.DexLoader", "Time of createDexClassLoader: " + cost + " ms");
        StatsReporter.report(3, String.valueOf(cost));
    }

    private static BaseDexClassLoader createDexLoader(String dexFileList, String dexOptDir,
                                                      String librarySearchPath, ClassLoader parent) {
        // On API level 29 a PatchDexClassLoader is returned and the chmod step is skipped. Its
        // superclass parent is the system loader, and parent serves only as its fallback.
        if (Build.VERSION.SDK_INT == 29) {
            return new PatchDexClassLoader(
                    dexFileList,
                    new File(dexOptDir),
                    librarySearchPath,
                    parent);
        }

        // Each dex file is made owner read-only before loading; a failed chmod is only logged, and
        // each command is waited on before its process is released.
        for (File file : splitPaths(dexFileList)) {
            chmodFile("400", file.getAbsolutePath());
        }

        return new DexClassLoader(
                dexFileList,
                dexOptDir,
                librarySearchPath,
                parent);
    }

    private static void chmodFile(String cmod, String path) {
        Process process = null;
        try {
            String command = "chmod " + cmod + " " + path;
            Runtime runtime = Runtime.getRuntime();
            process = runtime.exec(command);
            process.waitFor();
        } catch (IOException e) {
            LogUtil2.warn("TBLSdk.DexLoader", "chmod file failed: " + e.getLocalizedMessage());
        } catch (InterruptedException e) {
            // Restores the interrupt status that the exception cleared, so a cancellation of the
            // worker thread stays visible to the code after this call.
            Thread.currentThread().interrupt();
            LogUtil2.warn("TBLSdk.DexLoader", "chmod file interrupted: " + e.getLocalizedMessage());
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
    }

    private static BaseDexClassLoader createFastLoader(String dexFileList, String librarySearchPath,
                                                       String libraryPath, ClassLoader parentLoader) {
        LogUtil2.info("TBLSdk.DexLoader", "Create FastDexClassLoader");

        // Fast-load files are prepared before the loader exists; the loader gets a null optimized
        // directory and libraryPath as its native library path.
        DexFiles.prepareFastLoad(librarySearchPath);
        if (parentLoader instanceof DelegatingClassLoader) {
            parentLoader = ((DelegatingClassLoader) parentLoader).getDelegate();
        }
        return new FastDexClassLoader(
                dexFileList,
                null,
                libraryPath,
                parentLoader);
    }

    /**
     * Splits on File.pathSeparator; a null list gives an empty result, while an empty string gives
     * one entry for the empty path.
     */
    private static List<File> splitPaths(String searchPath) {
        final List<File> result = new ArrayList<File>();
        if (searchPath != null) {
            for (String path : searchPath.split(File.pathSeparator)) {
                result.add(new File(path));
            }
        }
        return result;
    }

    /**
     * Returns true only when the worker-thread build times out. The fast and delegating branches
     * always return false. A worker failure other than a timeout also returns false, with loader
     * left null.
     */
    private boolean tryCreateLoader(String dexFiles, String librarySearchPath, ClassLoader parentLoader) {
        if (DexFiles.useFastLoad(librarySearchPath)) {
            loader = createFastLoader(dexFiles, librarySearchPath, librarySearchPath, parentLoader);
            return false;
        }

        boolean isTimeout = false;
        if (parentLoader instanceof DelegatingClassLoader) {
            // The plugin library directory doubles as the dex optimization directory, and this
            // loader is built on the calling thread with no time limit.
            loader = createDexLoader(dexFiles, librarySearchPath, librarySearchPath,
                    ((DelegatingClassLoader) parentLoader).getDelegate());
        } else {
            // 在独立线程中创建 DexClassLoader，最多等待 10 秒
            final ClassLoader parent = parentLoader;
            // A new single-thread executor is made on each call; shutdown in finally lets its
            // thread end once the task finishes or reacts to cancellation.
            ExecutorService mExecutor = Executors.newSingleThreadExecutor();
            Future<ClassLoader> loaderFuture = null;
            try {
                loaderFuture = mExecutor.submit(() -> createDexLoaderUnchecked(dexFiles, librarySearchPath, parent));
                loader = loaderFuture.get(10, TimeUnit.SECONDS);
            } catch (TimeoutException e) { // 超时告警
                if (loaderFuture != null) {
                    // cancel(true) interrupts the worker; any loader it still builds afterwards is
                    // never read, because loader was not assigned.
                    loaderFuture.cancel(true);
                }
                LogUtil2.warn("TBLSdk.DexLoader", "createDexClassLoader timeout: " + e);
                isTimeout = true;
            } catch (InterruptedException | RejectedExecutionException | ExecutionException e) {
                if (loaderFuture != null) {
                    loaderFuture.cancel(true);
                }
                LogUtil2.warn("TBLSdk.DexLoader", "tryCreatingClassLoader task exception: " + e);
            } finally {
                mExecutor.shutdown();
            }
        }
        return isTimeout;
    }

    /**
     * Wraps createDexLoader for the worker task, passing the plugin path as both the optimization
     * directory and the native library path.
     */
    private static ClassLoader createDexLoaderUnchecked(String dexFiles, String librarySearchPath, ClassLoader parentLoader) throws Exception {
        BaseDexClassLoader classLoader = createDexLoader(dexFiles, librarySearchPath, librarySearchPath, parentLoader);
        return classLoader;
    }

    /**
     * 加载类
     */
    public Class<?> loadClass(String className) {
        Class<?> cls = null;
        try {
            cls = loader != null ? loader.loadClass(className) : null;
        } catch (ClassNotFoundException e) {
            LogUtil2.error("TBLSdk.DexLoader", "loadClass class failed: " + e.getLocalizedMessage());
        }
        return cls;
    }

    /**
     * @param dexFileList       需要加载的插件列表
     * @param librarySearchPath 插件依赖库存放路径
     * @param parentLoader      父 ClassLoader
     */
    public PluginLoader(String dexFileList, String librarySearchPath, ClassLoader parentLoader) throws FileNotFoundException {
        // With either argument null, the object keeps no loader and loadClass returns null for
        // every name.
        if (dexFileList == null || librarySearchPath == null) {
            return;
        }

        long createPathLoaderStartTime = SystemClock.elapsedRealtime();

        ClassLoader parent = parentLoader;
        if (parentLoader instanceof DelegatingClassLoader) {
            parent = ((DelegatingClassLoader) parentLoader).getDelegate();
        }

        LogUtil2.info("TBLSdk.DexLoader", "Create PathClassLoader, dexPath is: " + dexFileList + ", nativeLibDir is: " + librarySearchPath);
        // Native libraries are searched in librarySearchPath; the dex list is passed on as given,
        // with no existence check at this point.
        loader = createPathLoader(dexFileList, librarySearchPath, parent);

        long cost = SystemClock.elapsedRealtime() - createPathLoaderStartTime;
        LogUtil2.info("TBLSdk.DexLoader", "Time of createPathClassLoader: " + cost + " ms");
        StatsReporter.report(5, String.valueOf(cost));
    }

    private static BaseDexClassLoader createPathLoader(String dexFileList, String librarySearchPath, ClassLoader parentLoader) {
        PathClassLoader loader = new PathClassLoader(
                dexFileList,
                librarySearchPath,
                parentLoader);
        return loader;
    }
}
