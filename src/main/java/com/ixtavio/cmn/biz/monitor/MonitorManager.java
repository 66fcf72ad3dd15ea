/*
 * Exposes monitoring as a process-wide singleton. Every MonitorApi call is forwarded unchanged to
 * one MonitorManagerImpl, which holds the initialized flag, the custom request resolver and the
 * link to the retry cache. Callers should call init with a context before reporting, although the
 * implementation initializes on demand in its report, replaceUrl and context-taking
 * reportCacheIfNeed paths.
 */
package com.ixtavio.cmn.biz.monitor;

import android.content.Context;

import com.ixtavio.cmn.biz.monitor.impl.MonitorApi;
import com.ixtavio.cmn.biz.monitor.impl.MonitorManagerImpl;
import com.ixtavio.cmn.biz.monitor.net.IRequestResolver;

/**
 * 监测管理类
 */
public class MonitorManager implements MonitorApi {

    /**
     * 单例实现
     */
    public static MonitorManager getInstance() {
        // Fast path without locking once the instance exists; the volatile field makes the fully
        // constructed object visible here.
        if (instance != null) {
            return instance;
        }
        synchronized (MonitorManager.class) {
            // Rechecked under the class lock because another thread may have created the instance
            // between the first check and taking the lock.
            if (instance != null) {
                return instance;
            }
            instance = new MonitorManager();
        }
        return instance;
    }

    private static volatile MonitorManager instance = null;

    /**
     * There is one delegate per singleton, so the init state and the resolver set through
     * setRequestHandler are shared by all callers.
     */
    private MonitorApi delegate = new MonitorManagerImpl();

    private MonitorManager() {

    }

    /**
     * 初始化监测, 尽早在调用report前调用
     * 注意：这是同步方法
     *
     * @param context 上下文
     */
    @Override
    public void init(Context context) {
        delegate.init(context);
    }

    /**
     * 初始化监测, 尽早在调用report前调用
     * 注意：这是同步方法
     *
     * @param context    上下文
     * @param initParams 暂无使用场景
     */
    @Override
    public void init(Context context, InitParams initParams) {
        delegate.init(context, initParams);
    }

    /**
     * 上报监测
     * 注意：这是异步方法
     *
     * @param context      上下文
     * @param url          需要上报的url
     * @param monitorEvent 监测事件
     */
    @Override
    public void report(Context context, String url, MonitorEvent monitorEvent) {
        delegate.report(context, url, monitorEvent);
    }

    /**
     * 上报监测
     * 注意：这是异步方法
     *
     * @param context       上下文
     * @param url           需要上报的url
     * @param monitorEvent  监测事件
     * @param monitorParams 监测参数，可为null
     */
    @Override
    public void report(Context context, String url, MonitorEvent monitorEvent, MonitorParams monitorParams) {
        delegate.report(context, url, monitorEvent, monitorParams);

    }

    /**
     * 处理缓存，必要时会先初始化。
     */
    @Override
    public void reportCacheIfNeed(Context context) {
        delegate.reportCacheIfNeed(context);
    }

    @Override
    public IRequestResolver getRequestHandler() {
        return delegate.getRequestHandler();
    }

    @Override
    public boolean hasResendCache() {
        return delegate.hasResendCache();
    }

    @Override
    public String macroReplaceUrl(Context context, String url) {
        return delegate.macroReplaceUrl(context, url);
    }

    /**
     * Unlike the context overload, this does not initialize; before init it only logs a warning.
     */
    @Deprecated
    @Override
    public void reportCacheIfNeed() {
        delegate.reportCacheIfNeed();
    }

    @Override
    public String replaceUrl(Context context, String url, MonitorEvent monitorEvent) {
        return delegate.replaceUrl(context, url, monitorEvent);
    }

    @Override
    public void setRequestHandler(IRequestResolver resolver) {
        delegate.setRequestHandler(resolver);
    }
}
