package player;

import model.ErrorInfo2;

/**
 * Told the outcome of one cast player call: its error info (code 200 on success) and result.
 */
public interface ResultCallback<T> {
    void onResult(ErrorInfo2 errorInfo, T result);
}
