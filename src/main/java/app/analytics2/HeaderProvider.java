/*
 * Supplies a string header map for a given Level; the result may be null.
 */
package app.analytics2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.applog.Level;

import java.util.HashMap;

public interface  HeaderProvider {
    @Nullable
    HashMap<String, String> getHeaders(@NonNull Level level);
}
