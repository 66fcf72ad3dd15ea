/*
 * Keeps a small pool of WebViews built on a MutableContextWrapper, so a view can be lent to one
 * Context, handed back, rebased onto the Application and lent out again. Builder.apply configures
 * the single shared instance and queues one preload on the main thread's idle queue. obtainWebView
 * then polls soft references from idleViews, skips any the garbage collector cleared, and creates
 * a fresh view on a miss. recycleWebView resets and detaches a view, then destroys it, caps the
 * pool at poolSize, or replaces every pooled view with it, according to the cache policy. Pool
 * state is unsynchronized and annotated for the UI thread.
 */
package com.heytap.webpro.tbl;

import android.app.Application;
import android.content.Context;
import android.content.MutableContextWrapper;
import android.os.Looper;
import android.os.MessageQueue;
import android.view.ViewGroup;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

import com.heytap.tbl.webkit.WebView;
import com.heytap.webpro.tbl.core.CheckWebView;
import app.AppContextHolder;
import app.log3.Logs;

import java.lang.ref.Reference;
import java.lang.ref.SoftReference;
import java.util.LinkedList;
import java.util.Queue;

/**
 * 复用WebView
 */
public class WebViewPool {
    private static final String TAG = "WebViewPool";
    public static final String ABOUT_BLANK = "about:blank";

    /**
     * Only recycleWebView and obtainWebView compare these values. Any number other than -1 or 1
     * behaves as NORMAL, since NORMAL is the plain else branch of recycleWebView.
     */
    public @interface CachePolicy {
        /**
         * 从不缓存 everytime new where used
         */
        int CONSERVATIVE = -1;
        /**
         * total = poolSize(default 1)
         */
        int NORMAL = 0;
        /**
         * keep only the last recycled view, preload a new one whenever one is taken
         */
        int AGGRESSIVE = 1;
    }

    /**
     * Soft references let the garbage collector drop idle views under memory pressure. Cleared
     * entries stay queued until obtainWebView polls past them.
     */
    private final Queue<Reference<WebView>> idleViews = new LinkedList<>();
    private Application application;
    /**
     * Caps idle views only under NORMAL; AGGRESSIVE keeps one recycled view and CONSERVATIVE keeps
     * none.
     */
    private int poolSize = 1;

    /**
     * Stays NORMAL until apply runs, after which it holds whatever the Builder held.
     */
    private @CachePolicy
    int cachePolicy = CachePolicy.NORMAL;
    private ViewFactory viewFactory;

    @UiThread
    private void scheduleIdlePreload() {
        // Because preloadWebView returns false, the handler is removed after one run, so each call
        // preloads one view when the main queue next goes idle.
        MessageQueue.IdleHandler idleHandler = this::preloadWebView;
        Looper.getMainLooper().getQueue().addIdleHandler(idleHandler);
    }

    @UiThread
    private void applyBuilder(Builder builder) {
        application = builder.getApplication(builder);
        poolSize = builder.getPoolSize(builder);
        cachePolicy = builder.getCachePolicy(builder);
        viewFactory = builder.getViewFactory(builder);
        // Every apply queues a preload, even under CONSERVATIVE, so that policy still starts with
        // one idle view.
        scheduleIdlePreload();
    }

    private boolean preloadWebView() {
        long deltaTime = System.currentTimeMillis();
        // Preloaded views are built on the Application context, not an Activity; obtainWebView
        // rebases them onto the caller's context later.
        Context context = application;
        if (null == context) {
            context = AppContextHolder.getInstance().getAppContext();
        }

        WebView webView = createWebView(context);
        deltaTime = System.currentTimeMillis() - deltaTime;
        Logs.debug(TAG, "init webView deltaTime=" + deltaTime);
        idleViews.add(new SoftReference<>(webView));
        return false;
    }

    private WebView createWebView(Context context) {
        // Every new view gets a wrapper so its base context can be swapped later. A custom factory
        // receives this wrapper and must build on it, or recycleWebView destroys the view instead
        // of pooling it.
        MutableContextWrapper mutableContextWrapper = new MutableContextWrapper(context);
        if (null == viewFactory) {
            return new CheckWebView(mutableContextWrapper);
        }
        return viewFactory.create(mutableContextWrapper);
    }

    @UiThread
    public WebView obtainWebView(Context context) {
        long deltaTime = System.currentTimeMillis();
        try {
            while (true) {
                // 当 idleViews 为空，则创建新的
                Reference<WebView> viewRef = null;
                // Drains cleared references. With a queue of [cleared, live], the first poll's get
                // returns null and is discarded, and the second is kept.
                while (viewRef == null && !idleViews.isEmpty()) {
                    viewRef = idleViews.poll();
                    // 避免软应用释放
                    if (viewRef != null && null == viewRef.get()) {
                        viewRef = null;
                    }
                }
                // 未命中的情况
                if (viewRef == null) {
                    return createWebView(context);
                }

                WebView webView = viewRef.get();
                // 落入的场景，viewRef 存在的情况，但是 webView 为空，也不大可能
                if (webView == null) {
                    return createWebView(context);
                }
                // 命中软引用
                MutableContextWrapper mutableContext = (MutableContextWrapper) webView.getContext();
                mutableContext.setBaseContext(context);
                webView.clearHistory();
                webView.onResume();
                return webView;
            }
        } finally {
            // The finally block runs on both the pooled and the fresh path, so under AGGRESSIVE
            // each take queues one replacement preload.
            if (cachePolicy == CachePolicy.AGGRESSIVE) {
                scheduleIdlePreload();
            }
            deltaTime = System.currentTimeMillis() - deltaTime;
            Logs.debug(TAG, "getCacheWebView deltaTime=" + deltaTime);
        }
    }

    @UiThread
    public void recycleWebView(WebView webView) {
        long deltaTime = System.currentTimeMillis();
        // The clients are dropped before about:blank loads, so the outgoing clients receive no
        // callbacks for the reset load.
        webView.setWebViewClient(null);
        webView.setWebChromeClient(null);
        webView.stopLoading();
        webView.clearHistory();
        webView.loadUrl(ABOUT_BLANK);
        // Pauses this view's processing while it sits idle; obtainWebView resumes it on reuse.
        webView.onPause();

        // A pooled view must have no parent; otherwise the next borrower's addView would throw.
        if (webView.getParent() != null) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }

        // A view not built on a MutableContextWrapper can't be rebased, so it is destroyed instead
        // of pooled.
        if (!(webView.getContext() instanceof MutableContextWrapper)) {
            webView.destroy();
            return;
        }
        MutableContextWrapper mutableContext = (MutableContextWrapper) webView.getContext();
        // After rebasing onto the Application, an idle view no longer holds the borrower's
        // context.
        if (application == null) {
            mutableContext.setBaseContext(AppContextHolder.getInstance().getAppContext());
        } else {
            mutableContext.setBaseContext(application);
        }
        if (cachePolicy == CachePolicy.CONSERVATIVE) {
            webView.destroy();
        } else if (cachePolicy == CachePolicy.AGGRESSIVE) {
            // Every pooled view is destroyed, live or preloaded, so the queue ends up holding only
            // the view just returned.
            for (Reference<WebView> tRef : idleViews) {
                if (tRef != null) {
                    WebView t = tRef.get();
                    if (t != null) {
                        t.removeAllViews();
                        t.destroy();
                        tRef.clear();
                    }
                }
            }
            idleViews.clear();
            idleViews.add(new SoftReference<>(webView));
        } else {
            // With poolSize 2 and two entries already queued, a third returned view is destroyed.
            // Cleared references still count toward the size.
            if (idleViews.size() < poolSize) {
                idleViews.add(new SoftReference<>(webView));
            } else {
                webView.destroy();
            }
        }
        deltaTime = System.currentTimeMillis() - deltaTime;
        Logs.warn(TAG, "recycleWebView deltaTime=" + deltaTime);
    }

    // region Singleton

    private static final class SingletonHolder {
        /**
         * Created on the first getInstance call through holder-class initialization, which the JVM
         * makes thread-safe.
         */
        private final static WebViewPool INSTANCE = new WebViewPool();

        private static WebViewPool get() {
            return INSTANCE;
        }
    }

    /**
     * Static bridge that lets Builder.apply reach the private applyBuilder.
     */
    private static void configure(WebViewPool p, WebViewPool.Builder builder) {
        p.applyBuilder(builder);
    }

    public static WebViewPool getInstance() {
        return SingletonHolder.get();
    }
    // endregion

    public interface ViewFactory {
        @NonNull
        WebView create(MutableContextWrapper mutableContext);
    }

    public static Builder builder(@NonNull Application application) {
        return new Builder(application);
    }

    public static class Builder {
        /**
         * IntRange is only a lint hint; setPoolSize stores any value, and zero or less makes
         * NORMAL destroy every recycled view.
         */
        @IntRange(from = 1)
        private int poolSize = 1;
        /**
         * Defaults to AGGRESSIVE, unlike the pool's own NORMAL default.
         */
        private @CachePolicy
        int cachePolicy = CachePolicy.AGGRESSIVE;
        private ViewFactory viewFactory;
        private final Application application;

        private Builder(@NonNull Application application) {
            this.application = application;
        }

        private static Application getApplication(Builder builder) {
            return builder.application;
        }

        private static int getPoolSize(Builder builder) {
            return builder.poolSize;
        }

        private static int getCachePolicy(Builder builder) {
            return builder.cachePolicy;
        }

        private static ViewFactory getViewFactory(Builder builder) {
            return builder.viewFactory;
        }

        /**
         * Reconfigures the shared singleton in place. Views already in idleViews are kept and are
         * not checked against the new size or policy.
         */
        public void apply() {
            WebViewPool.configure(WebViewPool.getInstance(), this);
        }

        public Builder setCachePolicy(@CachePolicy int cachePolicy) {
            this.cachePolicy = cachePolicy;
            return this;
        }

        public Builder setViewFactory(ViewFactory viewFactory) {
            this.viewFactory = viewFactory;
            return this;
        }

        public Builder setPoolSize(@IntRange(from = 1) int poolSize) {
            this.poolSize = poolSize;
            return this;
        }
    }
}
