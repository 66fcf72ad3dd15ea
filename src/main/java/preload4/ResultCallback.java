/*
 * Single-method callback that delivers one result of type T; PreloadManager2 uses it with
 * JSONObject when requesting parallel config.
 */
package preload4;

public interface ResultCallback<T> {
    void onResult(T result);
}
