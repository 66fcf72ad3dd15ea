package app.net;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface ResultCallback {
    /**
     * Called when run is done (failed or success)
     *
     * @param token Indicates that whether it succeeds or not
     */
    @AnyThread
    void onResult(@NonNull Token token);

    /**
     * The error message is accepted by the constructor but is not stored.
     */
    final class Token {
        public Token(@Nullable String errorMessage) {
        }
    }
}
