/*
 * Callback pair for parallel interception: success reports the url and an extra string, failure
 * reports the url and an error code.
 */
package preload4;

public interface ParallelInterceptListener {
    void parallelInterceptSuccess(String url, String extra);
    void parallelInterceptorFailed(String url, String errorCode);
}
