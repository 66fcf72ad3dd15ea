package preload4;

import java.util.Map;

/** The callback of multiMedia preload intercept result listeners. **/
public interface PreloadListener {
    /**
     * Interceptor succeeded
     *
     * @param type The type of the resource.
     */
    void preloadResInterceptorSuccess(String type);

    /**
     * Interceptor failed
     *
     * @param url The type of the resource.
     */
    void preloadResInterceptorFailed(String url);

    /**
     * Reports statistic elements.
     *
     * @param obReports statistic elements
     */
    void upload(Map<String, String> obReports);
}
