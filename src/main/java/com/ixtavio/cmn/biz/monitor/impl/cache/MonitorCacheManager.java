package com.ixtavio.cmn.biz.monitor.impl.cache;

import android.content.Context;

import com.ixtavio.cmn.an.logan.LogTool;

import java.util.HashMap;
import java.util.Map;

/**
 * 监测缓存管理：上报失败、需要重试的监测存入数据库（CacheDbManager），
 * 过期的缓存被清掉；重试间隔随重试次数增长。
 */
public class MonitorCacheManager {
    private static final String TAG = "MonitorCacheManager";

    /** 第一次重试前的等待时间 */
    private static final long BASE_RETRY_DELAY_MS = 60 * 1000L;
    /** 重试等待时间的上限 */
    private static final long MAX_RETRY_DELAY_MS = 24 * 60 * 60 * 1000L;

    private static volatile MonitorCacheManager instance = null;

    private volatile Context context;

    private MonitorCacheManager() {
    }

    public static MonitorCacheManager getInstance() {
        if (instance == null) {
            synchronized (MonitorCacheManager.class) {
                if (instance == null) {
                    instance = new MonitorCacheManager();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化缓存，保存应用上下文并打开缓存库
     */
    public void init(Context context) {
        if (context == null) {
            return;
        }
        if (this.context != null) {
            return;
        }
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        CacheDbManager.getInstance(this.context);
        LogTool.i(TAG, "init monitor cache");
    }

    private CacheDbManager db() {
        return context == null ? null : CacheDbManager.getInstance(context);
    }

    /**
     * 存入一条需要重试的监测
     */
    public void insertEntity(MonitorEntity monitorEntity) {
        CacheDbManager db = db();
        if (db == null) {
            LogTool.w(TAG, "insertEntity before init");
            return;
        }
        db.insertEntity(monitorEntity);
    }

    /**
     * 清除已过有效期的缓存
     */
    public void deleteExpired() {
        CacheDbManager db = db();
        if (db == null) {
            LogTool.w(TAG, "deleteExpired before init");
            return;
        }
        db.deleteExpired();
    }

    /**
     * 是否还有待重试的缓存
     */
    public boolean hasCache() {
        CacheDbManager db = db();
        return db != null && db.countEntities() > 0;
    }

    /**
     * 第retryCount次重试的时间点：等待时间从一分钟起，每多一次翻倍，最长一天。
     *
     * @return 下一次重试的时间（毫秒时间戳）
     */
    public long getRetryDelay(int retryCount) {
        long delay = BASE_RETRY_DELAY_MS;
        for (int i = 0; i < retryCount && delay < MAX_RETRY_DELAY_MS; i++) {
            delay *= 2;
        }
        return System.currentTimeMillis() + Math.min(delay, MAX_RETRY_DELAY_MS);
    }

    /**
     * 重试请求带上的额外信息（请求头）：第几次重试
     */
    public Map<String, String> buildExtras(int retryCount) {
        Map<String, String> extras = new HashMap<String, String>();
        extras.put("retryCount", String.valueOf(retryCount));
        return extras;
    }
}
