/*
 * Runnable that passes the string given at construction to an AuthCallback's onSuccess when it
 * runs.
 */
package app.net2;

import com.heytap.mspsdk.auth.api.inter.AuthCallback;

    public final class StringSuccessRunnable implements Runnable {
        public final AuthCallback<Object> callback;
        public final String value;

        public StringSuccessRunnable(AuthCallback<Object> callback, String str) {
            this.callback = callback;
            this.value = str;
        }

        @Override
        public final void run() {
            this.callback.onSuccess(this.value);
        }
    }
