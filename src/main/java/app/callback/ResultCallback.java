package app.callback;

/**
 * Answer of an asynchronous request: the result, or the error it failed with.
 *
 * @param <R> the result type
 * @param <E> the error type
 */
public interface ResultCallback<R, E extends Throwable> {
    void onResult(R result);

    void onError(E error);
}
