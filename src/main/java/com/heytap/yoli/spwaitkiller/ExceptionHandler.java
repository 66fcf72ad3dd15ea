package com.heytap.yoli.spwaitkiller;

/**
 * Use to handle an exception.
 */
public interface ExceptionHandler {
    /**
     * Receives any Throwable, including Errors, not only Exceptions.
     */
    void onError(Throwable e);
}
