/*
 * Holds a single process-wide PreloadManager that stores the HTTP client, a request interceptor, a
 * preload resource interceptor and a parallel interceptor. A Builder collects these values, and
 * build() applies them to that one shared instance instead of creating a new object. Null values
 * never replace existing settings. The HTTP client defaults to a DefaultHttpFactory until one is
 * configured.
 */
package preload4;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import http.HttpClient;
import http.RequestInterceptor;
import httpimpl.DefaultHttpFactory;

import java.util.Objects;

public class PreloadManager implements PreloadManager2 {
    /**
     * 完成外部参数或者内部成员变量的组装配置
     *
     * @param builder
     */
    private void applyBuilder(PreloadManager.Builder builder) {
        // Each setter ignores null, so a builder with unset fields keeps earlier settings and
        // repeated builds merge.
        setListener(Builder.getListener(builder));
        setHttpFactory(Builder.getHttpFactory(builder));
        setPreloadResInterceptor(Builder.getPreloadResInterceptor(builder));
        // Each non-null array element overwrites the single stored interceptor, so only the last
        // non-null element is kept.
        if (Builder.getParallelInterceptors(builder) != null) {
            ParallelInterceptor[] list = Builder.getParallelInterceptors(builder);
            for (ParallelInterceptor parallelInterceptor : list) {
                setParallelInterceptor(parallelInterceptor);
            }
        }
    }

    /** Get an implement of Http. */
    @Override
    @NonNull
    public HttpClient getHttpFactory() {
        // Guards the contract of a non-null client; the setter never stores null and the field
        // starts non-null.
        Objects.requireNonNull(httpFactory, "http factory must be not null!");
        return httpFactory;
    }

    /** 默认构造变成私有，进行单例模式. */
    private PreloadManager() {}

    /**
     * 完成外部参数或者内部成员变量的组装配置
     *
     * @param instance
     * @param builder
     */
    public static void configure(PreloadManager instance, PreloadManager.Builder builder) {
        // Applies any builder to any instance; Builder.build uses it on the shared instance.
        instance.applyBuilder(builder);
    }

    /** 获取类的实例. */
    public static PreloadManager getInstance() {
        // The instance is created when InstanceHolder is first initialized, which the JVM does
        // once.
        return InstanceHolder.getInstance();
    }

    /** Http method getting from the Factory. */
    private HttpClient httpFactory = new DefaultHttpFactory();

    /**
     * Stays null until a builder with a non-null value is applied, so getters may return null.
     */
    private RequestInterceptor listener;
    private ParallelInterceptor parallelInterceptor;
    private PreloadInterceptor preloadResInterceptor;
    /**
     * 配置项
     *
     * @param httpFactory
     */
    private void setHttpFactory(HttpClient httpFactory) {
        // Null is ignored, so the default or earlier client stays in place.
        if (null != httpFactory) {
            this.httpFactory = httpFactory;
        }
    }

    private void setListener(RequestInterceptor listener) {
        if (null != listener) {
            this.listener = listener;
        }
    }
    private void setParallelInterceptor(ParallelInterceptor parallelInterceptor) {
        if (null != parallelInterceptor) {
            this.parallelInterceptor = parallelInterceptor;
        }
    }

    private void setPreloadResInterceptor(PreloadInterceptor preloadResInterceptor) {
        if (null != preloadResInterceptor) {
            this.preloadResInterceptor = preloadResInterceptor;
        }
    }

    /** 内部类，单例模式的实例. */
    public static final class InstanceHolder {
        /** 单例模式的属性. */
        public static final PreloadManager INSTANCE = new PreloadManager();

        /**
         * 获取实例
         *
         * @return
         */
        public static PreloadManager getInstance() {
            // Always the same object for the whole process.
            return INSTANCE;
        }
    }

    /**
     * 内部组装的Builder
     *
     */
    public static class Builder {




        /** Http method getting from the Factory. */
        private HttpClient httpFactory;

        private RequestInterceptor listener;
        private PreloadInterceptor preloadResInterceptor;
        private ParallelInterceptor[] parallelInterceptors;

        public Builder setParallelInterceptors(
                ParallelInterceptor[] parallelInterceptors) {
            // A null or empty array is ignored, keeping any array set earlier on this builder.
            if (null != parallelInterceptors && parallelInterceptors.length > 0) {
                this.parallelInterceptors = parallelInterceptors;
            }
            return this;
        }

        /**
         * Read by applyBuilder; these static accessors return the raw field, which may be null.
         */
        public static RequestInterceptor getListener(PreloadManager.Builder builder) {
            return builder.listener;
        }

        public static HttpClient getHttpFactory(PreloadManager.Builder builder) {
            return builder.httpFactory;
        }

        public static PreloadInterceptor getPreloadResInterceptor(PreloadManager.Builder builder) {
            return builder.preloadResInterceptor;
        }

        public static ParallelInterceptor[] getParallelInterceptors(PreloadManager.Builder builder) {
            return builder.parallelInterceptors;
        }

        /** 构造函数. */
        public Builder() {
        }

        /**
         * 设置http工厂
         *
         * @param httpFactory
         */
        public Builder setHttpFactory(@NonNull HttpClient httpFactory) {
            // Despite @NonNull, a null passed here is stored, and applyBuilder then ignores it.
            this.httpFactory = httpFactory;
            return this;
        }

        /**
         * 设置网络请求的listener对象
         *
         * @param listener
         */
        public Builder setListener(RequestInterceptor listener) {
            this.listener = listener;
            return this;
        }

        public Builder setPreloadResInterceptor(PreloadInterceptor preloadResInterceptor) {
            this.preloadResInterceptor = preloadResInterceptor;
            return this;
        }

        /**
         * Returns the shared singleton, so two builds with different builders both change the one
         * instance that every caller holds.
         */
        public PreloadManager build() {
            PreloadManager preloadManager = PreloadManager.getInstance();
            PreloadManager.configure(preloadManager, this);
            return preloadManager;
        }
    }

    @Override
    @Nullable
    public RequestInterceptor getListener() {
        // Null until a builder with a listener has been applied.
        return listener;
    }

    @Override
    public PreloadInterceptor getPreloadResInterceptor() {
        return preloadResInterceptor;
    }

    @Override
    public ParallelInterceptor getParallelInterceptor() {
        // Returns the last non-null interceptor from the most recently applied array, or null if
        // none was given.
        return parallelInterceptor;
    }
}
