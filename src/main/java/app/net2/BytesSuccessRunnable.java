/*
 * Runnable that delivers the contents of a ByteArrayOutputStream to an AuthCallback's onSuccess.
 */
package app.net2;

import com.heytap.mspsdk.auth.api.inter.AuthCallback;

import java.io.ByteArrayOutputStream;

    public final class BytesSuccessRunnable implements Runnable {
        public final AuthCallback<Object> callback;
        public final ByteArrayOutputStream stream;

        public BytesSuccessRunnable(AuthCallback<Object> callback, ByteArrayOutputStream byteArrayOutputStream) {
            this.callback = callback;
            this.stream = byteArrayOutputStream;
        }

        @Override
        public final void run() {
            // The array is copied when run is called, so bytes written to the stream after
            // construction but before run are included.
            this.callback.onSuccess(this.stream.toByteArray());
        }
    }
