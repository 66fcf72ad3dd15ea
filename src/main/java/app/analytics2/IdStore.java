/*
 * Holds one string ID: getId may return null, and setId requires non-null.
 */
package app.analytics2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * ID 存储器
 */
public interface IdStore {
    @Nullable
    String getId();

    void setId(@NonNull String id);
}
