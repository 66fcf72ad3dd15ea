/*
 * Keeps one process-wide cache of loaded kits keyed by name and version code, and loads missing
 * kits in the background. loadKit first asks KitHelper which kit version applies. On a cache hit
 * it answers the listener at once on the calling thread. Otherwise it runs KitHelper.loadKit on a
 * new worker thread and caches only successful results.
 */
package com.heytap.msp.kit.load.sdk;

import android.content.Context;
import android.util.Pair;

import com.heytap.msp.kit.load.util.KitHelper;
import com.heytap.mspsdk.log.MspLog;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 加载控制层
 */
public class KitLoadManager {

    private static final String TAG = "KitLoadManager";
    /**
     * Keys have the form name_version; for example, kit "push" at version 3 becomes "push_3".
     */
    private final Map<String, Kit> cachedKits = new ConcurrentHashMap<>();

    private KitLoadManager() {

    }

    public static KitLoadManager getInstance() {
        return KitLoadManagerHolder.instance;
    }

    public static class KitLoadManagerHolder {
        public static KitLoadManager instance = new KitLoadManager();
    }

    /**
     * Returns null when no kit with that name and version has been loaded successfully.
     */
    public Kit getKit(String kitName, int versionCode) {
        return cachedKits.get(kitName+ "_" + versionCode);
    }


    /**
     * 异步加载功能组件
     *
     * @param context    上下文对象
     * @param kitName    功能组件名称
     * @param loadParams 加载参数
     * @param listener   加载结果的监听
     */
    public void loadKit(Context context, String kitName, LoadParams loadParams, LoadListener listener) {
        MspLog.d(TAG, "loadKit, kitName:" + kitName + ", loadParams:" + loadParams);
        Pair<String, Integer> info = KitHelper.getTargetKit(context, kitName, true, loadParams);
        if (info != null) {
            String targetKey = info.first + "_" + info.second;
            if (cachedKits.containsKey(targetKey) && cachedKits.get(targetKey) != null) {
                Kit loadedKit = cachedKits.get(targetKey);
                MspLog.d(TAG, "loadKit, load from cached kit, 0" + targetKey + "load from cached kit," + loadedKit);
                listener.onLoadResult(0, "load from cached kit", loadedKit);
                return;
            }
        }

        // Each call gets its own single-thread executor; calling shutdown right after execute lets
        // the queued task finish and then frees the thread.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            KitHelper.loadKit(context, kitName, loadParams, (ret, msg, kit) -> {
                // Failures are passed to the listener but never cached, so a later call tries the
                // load again.
                if (ret==0&&kit!=null){
                    String targetKey = kit.getKitName() + "_" + kit.getKitVersionCode();
                    cachedKits.put(targetKey, kit);
                }
                MspLog.d(TAG, "loadKit, ret: " + ret + ", " + msg + ", kit:" + kit);
                listener.onLoadResult(ret, msg, kit);
            });
        });
        executor.shutdown();
    }

    public interface LoadListener {
        void onLoadResult(int ret, String msg, Kit kit);
    }
}
