// Stands in for com.heytap.epona.Response of the older (heytap) Epona IPC SDK (not in the first
// commit, served by no registry): a call's result, a bundle when successful, else a message and
// possibly the throwable that failed it.
package com.heytap.epona;

import android.os.Bundle;

public class Response {
    private final boolean successful;
    private final Bundle bundle;
    private final String message;
    private final Throwable throwable;

    Response(boolean successful, Bundle bundle, String message, Throwable throwable) {
        this.successful = successful;
        this.bundle = bundle;
        this.message = message;
        this.throwable = throwable;
    }

    public boolean isSuccessful() {
        return successful;
    }

    public Bundle getBundle() {
        return bundle;
    }

    public String getMessage() {
        return message;
    }

    /** Rethrows the stored throwable when it is of the given type. */
    public <T extends Throwable> void checkThrowable(Class<T> type) throws T {
        if (type.isInstance(throwable)) {
            throw type.cast(throwable);
        }
    }
}
