/*
 * Assembles a PreferenceStore in layers through a Builder. build first picks a backing store: when
 * cacheMode is 2 it tries the cached factory and falls back to the local or default store;
 * otherwise it uses the local or default store directly. It then wraps that store in a Base64
 * encoding layer when preload is set, and in a further layer when a custom codec is present.
 * setContext also seeds ContextHolder with the application context.
 */
package proxy;

import android.content.Context;

import cachedstore.CachedStoreFactory;
import defaultstore.DefaultStoreFactory;
import localstore.LocalStoreFactory;
import app.codec.Base64Codec;
import app.codec.EncodedSharedPreferences;
import app.codec.ValueCodec;

public class HttpProxy {

    /**
     * 创建缓存实例的构建器。
     */
    public static class Builder {

        private volatile int cacheMode;
        private volatile String cacheName;
        private volatile Context context;

        private volatile boolean preload;
        private volatile boolean ready;

        private volatile ValueCodec transformer;
        private volatile boolean useLocalProxy;

        private PreferenceStore createCachedProxy() {
            PreferenceStore proxy = CachedStoreFactory.create(context, cacheName, useLocalProxy);
            // ready is set only on this path, which runs only when cacheMode is 2; it turns false
            // again on the fallback, so isReady stays false by default.
            ready = true;
            if (proxy == null) {
                ready = false;
                proxy = createDefaultProxy();
            }
            return proxy;
        }

        private PreferenceStore createDefaultProxy() {
            PreferenceStore proxy;
            // useLocalProxy chooses between a store built from the name alone and one that also
            // takes the saved context, which is null if setContext was never called or was given
            // null.
            if (useLocalProxy) {
                proxy = LocalStoreFactory.create(cacheName);
            } else {
                proxy = DefaultStoreFactory.create(cacheName, context);
            }
            return proxy;
        }

        /**
         * 设置 Context，保存的是其 ApplicationContext。
         */
        public Builder setContext(Context context) {
            if (context == null) {
                return this;
            }
            this.context = context.getApplicationContext();
            ContextHolder.initContext(this.context);
            return this;
        }

        public PreferenceStore build() {
            PreferenceStore proxy;
            if (cacheMode == 2) {
                proxy = createCachedProxy();
            } else {
                proxy = createDefaultProxy();
            }
            // 使用默认的编解码器包装
            if (preload) {
                EncodedSharedPreferences encoder = new EncodedSharedPreferences(proxy);
                encoder.setCodec(new Base64Codec());
                proxy = encoder;
            }
            // 自定义的转换器。
            if (transformer != null) {
                EncodedSharedPreferences encoder = new EncodedSharedPreferences(proxy);
                encoder.setCodec(transformer);
                proxy = encoder;
            }
            return proxy;
        }

        public Builder setCacheMode(int mode) {
            this.cacheMode = mode;
            return this;
        }

        public Builder setCacheName(String name) {
            this.cacheName = name;
            return this;
        }

        public Builder setPreload(boolean preLoad) {
            this.preload = preLoad;
            return this;
        }

        /**
         * 是否成功创建了缓存实现
         */
        public boolean isReady() {
            return ready;
        }

        public Builder setUseLocalProxy(boolean b) {
            this.useLocalProxy = b;
            return this;
        }
    }

}
