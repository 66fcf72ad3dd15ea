/*
 * Contract for requesting an ad with a context and cast device.
 */
package dorralin;

import android.content.Context;

import androidx.annotation.NonNull;

import com.oplus.video.cast.CastDevice;

public interface AdLoader {
    void requestAd(@NonNull Context context, @NonNull CastDevice castDevice);
}
