// Stands in for com.oplus.epona.Response of the Epona IPC SDK (not in the first commit, served by no
// registry): a call's result, a bundle when successful, else an error.
package com.oplus.epona;

import android.os.Bundle;

public class Response {
    private final boolean successful;
    private final Bundle bundle;
    private final String message;

    private Response(boolean successful, Bundle bundle, String message) {
        this.successful = successful;
        this.bundle = bundle;
        this.message = message;
    }

    public static Response newResponse(Bundle bundle) {
        return new Response(true, bundle, null);
    }

    public static Response errorResponse(String message) {
        return new Response(false, new Bundle(), message);
    }

    public static Response errorResponse(Throwable throwable) {
        return new Response(false, new Bundle(), throwable == null ? null : throwable.getMessage());
    }

    public boolean isSuccessful() {
        return successful;
    }

    public Bundle getBundle() {
        return bundle;
    }
}
