/*
 * Lazily created process-wide facade that forwards each CacheController call to one
 * WebViewCacheImpl built in its constructor. getInstance uses double-checked locking on a private
 * lock with a volatile field, so concurrent first calls still create a single instance. init
 * rejects a null context or null params before it delegates, and rethrows any failure to the
 * caller without wrapping, including checked exceptions.
 */
package com.ixtavio.cmn.biz.web.cache.api;

import android.content.Context;
import android.webkit.WebResourceResponse;

import com.ixtavio.cmn.biz.web.cache.a.CacheController;
import com.ixtavio.cmn.biz.web.cache.a.WebViewCacheImpl;

import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * WebViewCache 功能的统一入口。
 */
public class WebViewCacheManager implements CacheController {
    /**
     * The empty array serves only as the monitor for the singleton lock.
     */
    private static final byte[] LOCK = new byte[0];

    /**
     * Being volatile, the field lets a thread that sees a non-null reference also see the fully
     * constructed instance.
     */
    private static volatile WebViewCacheManager sWebViewCacheManager;

    private CacheController mIWebViewCache;

    private WebViewCacheManager() {
        mIWebViewCache = new WebViewCacheImpl();
    }

    /**
     * 获取 WebViewCacheManager 的单例
     *
     * @return the {@link WebViewCacheManager} instance.
     */
    public static WebViewCacheManager getInstance() {
        // The first check skips the lock once the instance exists; the second check inside the
        // lock stops two racing threads from both constructing one.
        if (sWebViewCacheManager == null) {
            synchronized (LOCK) {
                if (sWebViewCacheManager == null) {
                    sWebViewCacheManager = new WebViewCacheManager();
                }
            }
        }
        return sWebViewCacheManager;
    }

    @Override
    public void init(Context context, InitParams initParams) {
        try {
            if (context == null || initParams == null) {
                // This exception is caught just below and rethrown by sneakyThrow, so the caller
                // receives a plain Exception with this message even though init declares none.
                throw new Exception("init params error");
            }
            mIWebViewCache.init(context, initParams);
        } catch (Throwable throwable) {
            // sneakyThrow never returns normally; the throw keyword only tells the compiler that
            // this path ends here.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * 预加载资源列表中的资源文件。
     */
    @Override
    public void startCacheResource(final List<CacheResourceRequest> resources) {
        mIWebViewCache.startCacheResource(resources);
    }

    /**
     * 预加载单个网页资源文件
     */
    @Override
    public void startCacheResource(final String resource, final String md5file) {
        mIWebViewCache.startCacheResource(resource,md5file);
    }

    /**
     * 获取单例的线程池。
     *
     * @return the {@link ThreadPoolExecutor} instance.
     */
    @Override
    public ThreadPoolExecutor getExecutor() {
        return mIWebViewCache.getExecutor();
    }

    /**
     * 从缓存中加载网页资源文件。
     * @param resource 网页资源
     * @return 加载成功返回 WebResourceResponse, 否则返回 null.
     */
    @Override
    public WebResourceResponse loadResourceFormLocalCache(final String resource) {
        return mIWebViewCache.loadResourceFormLocalCache(resource);
    }

    /**
     * 暂停缓存线程池
     */
    @Override
    public void pauseAll(){
        mIWebViewCache.pauseAll();
    }

    /**
     * 恢复缓存线程池
     */
    @Override
    public void startAll(){
        mIWebViewCache.startAll();
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // Erasure makes the cast to T unchecked at runtime, so the original throwable propagates
        // as it is.
        throw (T) throwable;
    }

}
