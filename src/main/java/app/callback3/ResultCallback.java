package app.callback3;

/**
 * 操作结果回调
 */
public interface ResultCallback {
    /**
     * A single operation reports either a result string or an exception.
     */
    void onSuccess(String result);
    void onError(Exception e);
}
