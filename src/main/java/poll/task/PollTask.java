/*
 * Base class for a named poll task whose state lives in SharedPreferences, under keys built from
 * the task name plus a suffix. The executor calls onPollTime on each tick. The task runs doPoll
 * only when it is not pending and either an app upgrade forces it or the request gap since the
 * last success has passed. A task built with isDelayOnInit first runs onInit on the disk IO
 * thread. Subclasses record results through saveSuccessTime, saveCache, saveMd5, saveReqGap and
 * saveReqTime, which the next gap and MD5 checks read.
 */
package poll.task;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.log4.YoliLog;
import app.network3.VersionUtils;
import app.task3.NamedTask;
import com.heytap.struct.webservice.executor.AppExecutors;
import com.heytap.yoli.component.sp.SpManager;

/**
 * 轮询任务基类：按请求间隔或版本变化触发 doPoll
 */
public abstract class PollTask implements PollTaskExecutor.PollCallback {

    public static final String PREF_NAME = "pref_poll_task";
    public static final String SUFFIX_LAST_MD5 = ".last.md5";
    public static final String SUFFIX_LAST_SUCCESS_TIME = ".last.success.time";

    public static final String SUFFIX_APP_VERSION = ".app.version";
    public static final String SUFFIX_LAST_REQ_TIME = ".last.req.time";
    public static final String SUFFIX_REQ_GAP = ".reqGap";
    public static final long SHORT_DELAY_MS = 20 * 1000L;
    public static final long MIN_REQ_GAP_MS = 5 * 60 * 1000L;
    public static final long MAX_REQ_GAP_MS = 24 * 60 * 60 * 1000L;
    private static final String TAG = "b";
    private static final long DEFAULT_REQ_GAP_MS = 2 * 60 * 60 * 1000L;

    /**
     * Shared by every task given no prefs of its own; created on the first construction.
     */
    public static SharedPreferences defaultPrefs;
    public final String taskName;
    public final SharedPreferences prefs;
    public final Context appContext;
    private final String reqGapKey, lastReqTimeKey;
    private String cachedMd5;
    private long lastUpdateTime;
    private boolean inited = false;
    /**
     * 是否正在取数据
     */
    public boolean pending = false;
    /**
     * When false, request time, MD5 and gap are read from the in-memory fields instead of prefs;
     * success time and the stored app version still use prefs.
     */
    private boolean persistEnabled = true;
    private final String lastSuccessKey;
    private final String md5Key;
    private final String appVersionKey;
    private long reqGapMs = DEFAULT_REQ_GAP_MS;

    /**
     * The first uninited call sets inited and pending together, so neither a second init nor a
     * poll can start until onInit finishes on the disk IO thread. markInited then clears pending,
     * and the recursive call takes the normal path. After doPoll, only the request time and app
     * version are saved; pending is left as the subclass set it.
     */
    @Override
    public final void onPollTime() {
        if (!inited) {
            inited = true;
            pending = true;
            AppExecutors.runOnDiskIO(new NamedTask("PollTaskInit:" + taskName) {
                @Override
                public void execute() {
                    onInit();
                    markInited();
                    onPollTime();
                }
            });
            return;
        }

        if (!pending && (shouldForcePoll() || isReqGapElapsed())) {
            doPoll();
            persistState(true, false);
        }
    }

    public PollTask(Context context, String taskName) {
        this(context, taskName, null, false, DEFAULT_REQ_GAP_MS);
    }

    public PollTask(Context context, String taskName, long reqGapMs) {
        this(context, taskName, null, false, reqGapMs);
    }

    public PollTask(Context context, String taskName, SharedPreferences prefs) {
        this(context, taskName, prefs, false, DEFAULT_REQ_GAP_MS);
    }

    public PollTask(Context context, String taskName, SharedPreferences prefs, boolean isDelayOnInit) {
        this(context, taskName, prefs, isDelayOnInit, DEFAULT_REQ_GAP_MS);
    }

    /**
     * Keys are the task name plus a suffix, so tasks sharing one preferences file need distinct
     * names. inited starts true unless isDelayOnInit is set, so onInit is called only for delayed
     * tasks.
     */
    public PollTask(Context context, String taskName, SharedPreferences prefs, boolean isDelayOnInit, long reqGapMs) {
        this.appContext = context.getApplicationContext();
        if (TextUtils.isEmpty(taskName)) {
            throw new IllegalArgumentException("You cannot give an empty name!");
        }
        this.taskName = taskName;
        if (defaultPrefs == null) {
            defaultPrefs = SpManager.getPreferences(PREF_NAME);
        }
        if (prefs != null) {
            this.prefs = prefs;
        } else {
            this.prefs = defaultPrefs;
        }
        this.reqGapKey = this.taskName + SUFFIX_REQ_GAP;
        this.lastReqTimeKey = this.taskName + SUFFIX_LAST_REQ_TIME;
        this.lastSuccessKey = this.taskName + SUFFIX_LAST_SUCCESS_TIME;
        this.md5Key = this.taskName + SUFFIX_LAST_MD5;
        this.appVersionKey = this.taskName + SUFFIX_APP_VERSION;
        this.inited = !isDelayOnInit;
        this.reqGapMs = reqGapMs;
    }

    public void markInited() {
        inited = true;
        pending = false;
    }

    @Override
    public void onPollPaused() {

    }

    public abstract void doPoll();

    public void onInit() {

    }

    @Override
    public void onNetworkChanged(boolean isConnected, int type) {
        if (isConnected) {
            onPollTime();
        }
    }

    /**
     * Forcing applies only to subclasses that override isForcePoll. With no stored version, the
     * default 0 is below any positive version code, so the first run forces a poll. Because each
     * doPoll then stores the current version (when persisting), an upgrade forces one poll.
     */
    public boolean shouldForcePoll() {
        if (!isForcePoll()) {
            YoliLog.info(TAG, "task %s do not need force poll", taskName);
            return false;
        }

        int prevVersion = prefs.getInt(appVersionKey, 0);
        int currentVersion = Integer.parseInt(VersionUtils.currentVersionCode());
        YoliLog.info(TAG, "task %s store app version is %d, current app viersion is %d", taskName, prevVersion, currentVersion);
        return currentVersion > prevVersion;
    }

    /**
     * Measures from the last success time, which only saveSuccessTime writes, so a task that never
     * calls it polls on every tick when not pending. abs() makes a success time in the future
     * count too: with the default 2 h gap (7 200 000 ms), a success 3 h away in either direction
     * gives 10 800 000 > 7 200 000, so it polls.
     */
    public boolean isReqGapElapsed() {
        long delta = Math.abs(System.currentTimeMillis() - getLastSuccessTime());
        long reqGap = getReqGap();
        YoliLog.info(TAG, "task %s now req gap is %ds, req gap is %ds", taskName, delta / 1000L, reqGap / 1000L);
        return delta > reqGap;
    }

    final public long getLastReqTime() {
        return persistEnabled ? prefs.getLong(lastReqTimeKey, 0) : lastUpdateTime;
    }

    /**
     * When persisting, always stamps the current app version, which is what ends a forced poll.
     */
    private void persistState(boolean reqTime, boolean resetPending) {
        if (reqTime) {
            lastUpdateTime = System.currentTimeMillis();
        }
        if (persistEnabled) {
            SharedPreferences.Editor editor = prefs.edit();
            if (reqTime) {
                editor.putLong(lastReqTimeKey, lastUpdateTime);
            }
            editor.putInt(appVersionKey, Integer.parseInt(VersionUtils.currentVersionCode()));
            editor.apply();
        }
        if (resetPending) {
            pending = false;
        }
    }

    /**
     * A stored gap wins over the reqGapMs field, which is only its default. The result is clamped
     * to 5 min and 24 h: a stored 60 000 becomes 300 000, and 172 800 000 becomes 86 400 000.
     */
    final public long getReqGap() {
        long interval = persistEnabled ? prefs.getLong(reqGapKey, reqGapMs) : reqGapMs;
        if (interval < MIN_REQ_GAP_MS) {
            interval = MIN_REQ_GAP_MS;
        } else if (interval > MAX_REQ_GAP_MS) {
            interval = MAX_REQ_GAP_MS;
        }
        return interval;
    }

    public final String getCachedMd5() {
        return persistEnabled ? prefs.getString(md5Key, "") : cachedMd5;
    }

    /**
     * Returns with no change when there is nothing to save (interval ≤ 0 and md5 null). Otherwise
     * it also stamps the request time, so saving only an MD5 still counts as a request.
     */
    public final void saveCache(long interval, String md5) {
        if (interval <= 0 && md5 == null) {
            return;
        }
        if (interval > 0) {
            reqGapMs = interval;
        }
        if (md5 != null) {
            cachedMd5 = md5;
        }
        lastUpdateTime = System.currentTimeMillis();
        if (persistEnabled) {
            SharedPreferences.Editor editor = prefs.edit();
            if (interval > 0) {
                editor.putLong(reqGapKey, interval);
            }
            if (md5 != null) {
                editor.putString(md5Key, md5);
            }
            editor.putLong(lastReqTimeKey, System.currentTimeMillis());
            editor.apply();
        }
    }

    /**
     * 清除缓存任务
     */
    public void clearState() {
        // Clears only the request and success times; MD5, gap and app version stay. With no
        // success time stored, the next tick finds the gap elapsed.
        prefs.edit().remove(lastReqTimeKey).apply();
        prefs.edit().remove(lastSuccessKey).apply();
        lastUpdateTime = 0;
    }

    public final long getLastSuccessTime() {
        return prefs.getLong(lastSuccessKey, 0);
    }

    final public void saveSuccessTime() {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(lastSuccessKey, System.currentTimeMillis());
        editor.apply();
    }

    public final void saveReqTime(boolean resetPending) {
        persistState(true, resetPending);
    }

    public final void saveMd5(String md5) {
        saveCache(0, md5);
    }

    public final void saveReqGap(long intervalMs) {
        saveCache(intervalMs, null);
    }

    public boolean isForcePoll() {
        return false;
    }

    public final void setPending() {
        this.pending = true;
    }

    /**
     * Changes only the default; while persisting, a gap stored by saveReqGap still takes
     * precedence in getReqGap.
     */
    public PollTask setReqGap(long reqGapMs) {
        this.reqGapMs = reqGapMs;
        return this;
    }

    public void setPersistEnabled(boolean enabled) {
        this.persistEnabled = enabled;
    }
}
