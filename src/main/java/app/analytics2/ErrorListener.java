/*
 * Callback that reports an error under a non-null key, with an optional Throwable.
 */
package app.analytics2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface ErrorListener {
    void onError(@NonNull String key, @Nullable Throwable throwable);
}
