/*
 * Loads the "opos_ca_cmn" kit once per process and hands the loaded Kit to callers, blocking them
 * until a load result is known. loadKit2 starts the load and also schedules a timeout task.
 * Whichever of the load listener, the timeout task or a thrown exception reaches onLoadResult2
 * first decides the outcome; later results are ignored. That first result wakes any thread parked
 * in waitForKitLoad and reports load statistics. getKit, getKitContext and getKitClassInstance all
 * go through this path, so the first of them can trigger the load itself.
 */
package com.heytap.msp.opos.cmn.kitloader;

import android.content.Context;
import android.text.TextUtils;

import com.heytap.msp.kit.load.sdk.Kit;
import com.heytap.msp.kit.load.sdk.KitContext;
import com.heytap.msp.kit.load.sdk.KitLoadManager;
import com.heytap.msp.kit.load.sdk.LoadParams;
import com.heytap.msp.opos.cmn.impl.stat.StatsReporter;
import com.heytap.msp.opos.cmn.api.params.LoadKitParams;
import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.cmn.an.tp.ThreadPoolTool;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class KitLoaderManager {
    /**
     * Set only by a result with code 0, and only if it is the first result to arrive.
     */
    private volatile Kit kit;
    private volatile boolean paramsApplied = false;
    /**
     * Set in a finally block, so a load attempt that threw is never retried.
     */
    private volatile boolean loadStarted = false;
    /**
     * Guards onLoadResult2 so only the first result is processed. Once it is true, getKit no
     * longer triggers or waits for a load, even when kit is null.
     */
    private volatile boolean loadCompleted = false;
    private final Object kitLoadLock = new Object();
    private final Object loadLock = new Object();
    private final Object resultLock = new Object();
    private final Object paramsLock = new Object();
    /**
     * Wait condition for waitForKitLoad, read and written only under kitLoadLock; kept separate
     * from loadCompleted, which is guarded by resultLock.
     */
    private volatile boolean kitLoaded = false;
    /**
     * Defaults apply unless setLoadKitParams runs before loadKit2 reads timeOut.
     */
    private LoadKitParams loadKitParams = new LoadKitParams.Builder().build();

    private static volatile KitLoaderManager instance;

    private KitLoaderManager() {

    }

    /**
     * Blocks the calling thread until the first load result arrives. It returns null after a
     * failure or timeout, or if the wait is interrupted.
     */
    public Kit getKit(Context context) {
        if (kit == null && !loadCompleted) {
            loadKit2(context);
            waitForKitLoad();
        }
        return kit;
    }

    public KitContext getKitContext(Context context) {
        Kit kit = getKit(context);
        return kit != null ? kit.getKitContext() : null;
    }


    /**
     * Double-checked locking; the volatile field makes the fully built instance visible to other
     * threads.
     */
    public static KitLoaderManager getInstance() {
        if (instance == null) {
            synchronized (KitLoaderManager.class) {
                if (instance == null) {
                    instance = new KitLoaderManager();
                }
            }
        }
        return instance;
    }

    private void notifyKitLoaded() {
        synchronized (kitLoadLock) {
            kitLoaded = true;
            kitLoadLock.notifyAll();
        }
    }

    /**
     * On interrupt, this restores the thread's interrupt flag and returns without a result, so
     * getKit may return null.
     */
    private void waitForKitLoad() {
        try {
            synchronized (kitLoadLock) {
                while (!kitLoaded) {
                    kitLoadLock.wait();
                }
            }
        } catch (InterruptedException e) {
            LogTool.w("KitLoaderManager", "waitKitLoad failed", e);
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Only the first call is stored; later calls are ignored even if they carry different values.
     * The stat reporter is installed at the same moment.
     */
    public void setLoadKitParams(LoadKitParams loadKitParams) {
        synchronized (paramsLock) {
            if (!paramsApplied) {
                paramsApplied = true;
                this.loadKitParams = loadKitParams;
                StatsReporter.getInstance().setStatReporter(loadKitParams.statReporter);
            }
        }
    }

    public void loadKit2(Context context) {
        synchronized (loadLock) {
            if (!loadStarted) {
                // 记录开始时间
                final long startTime = System.currentTimeMillis();
                try {
                    LogTool.i("KitLoaderManager", "loadKit start hostApiCode:1001000");
                    final Context applicationContext = context.getApplicationContext();
                    // Timeout path: after loadKitParams.timeOut ms, this posts code 100000. If the
                    // real result comes first, this call is dropped, and vice versa, so a success
                    // that arrives late leaves kit null.
                    ThreadPoolTool.schedule().schedule(new Runnable() {
                        @Override
                        public void run() {
                            onLoadResult2(100000, "kit load timeout", null, startTime);
                        }
                    }, loadKitParams.timeOut, TimeUnit.MILLISECONDS);
                    KitLoadManager.getInstance().loadKit(applicationContext, "opos_ca_cmn", new LoadParams.Builder()
                            .apiHostVersion(1001000)
                            .reInstall(false)
                            .checkAndInstallKitAsync(true).build(), new KitLoadManager.LoadListener() {
                        @Override
                        public void onLoadResult(int code, String msg, Kit kit) {
                            onLoadResult2(code, msg, kit, startTime);
                            LogTool.i("KitLoaderManager", "msp onLoadResult code:" + code + " msg:" + msg);
                        }
                    });
                } catch (Throwable e) {
                    LogTool.w("KitLoaderManager", "loadKit", e);
                    // A synchronous failure is reported as code 100001, so waiters are still
                    // released.
                    onLoadResult2(100001, e.getMessage(), null, startTime);
                } finally {
                    loadStarted = true;
                }
            }
        }
    }

    /**
     * kit加载结果回调
     *
     * @param code      0表示成功
     * @param msg       错误信息
     * @param kit       kit
     * @param startTime 开始时间
     */
    private void onLoadResult2(int code, String msg, Kit kit, long startTime) {
        synchronized (resultLock) {
            if (loadCompleted) {
                // 已经加载结束，不再处理
                return;
            }

            try {
                // 计算加载耗时
                long loadTime = System.currentTimeMillis() - startTime;
                LogTool.i("KitLoaderManager", "onLoadResult code:" + code + " msg:" + msg + " loadTime:" + loadTime);

                // 加载成功
                if (code == 0) {
                    this.kit = kit;
                }

                // Waiters are released before loadCompleted is set, but both happen while
                // resultLock is held, so no second result can interleave.
                notifyKitLoaded();
                // 标记为加载已完成
                loadCompleted = true;

                // 上报统计数据
                Map<String, String> params = new HashMap<>();

                // Type is 0 when a kit is held and 1 otherwise. For example, a timeout reports
                // type 1 with code 100000 and no kitVersionCode.
                int type = this.kit == null ? 1 : 0;
                params.put("type", String.valueOf(type));
                params.put("code", String.valueOf(code));
                params.put("msg", msg);

                if (this.kit != null) {
                    params.put("kitVersionCode", String.valueOf(this.kit.getKitVersionCode()));
                }

                params.put("loadTime", String.valueOf(loadTime));

                // 上报统计数据
                StatsReporter.getInstance().reportKitLoad(type, params);
            } catch (Throwable e) {
                LogTool.w("KitLoaderManager", "dealOnLoadResult", e);
            }
        }
    }

    /**
     * 获取kit中的类实例
     *
     * @param context 上下文
     * @param cls     类路径
     */
    public Object getKitClassInstance(Context context, String cls) {
        // This may block on the first kit load.
        Kit kit = getKit(context);
        Object object = null;
        Throwable ex = null;
        if (kit != null) {
            // An empty cls skips the lookup but still reports a failure, with a null throwable.
            if (!TextUtils.isEmpty(cls)) {
                try {
                    object = kit.getKitClassInstance(cls);
                } catch (Throwable e) {
                    ex = e;
                    LogTool.w("KitLoaderManager", "getKitClassInstance", ex);
                }
            }
            // Failures are reported only when a kit exists; a missing kit is just logged.
            if (object == null) {
                StatsReporter.getInstance().reportClassInstanceFail(cls, ex);
            }
        } else {
            LogTool.i("KitLoaderManager", "kit is null");
        }
        LogTool.i("KitLoaderManager", "getKitClassInstance className:" + cls + " result:" + (object != null));
        return object;
    }
}
