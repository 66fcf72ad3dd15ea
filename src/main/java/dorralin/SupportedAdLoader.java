package dorralin;

import android.content.Context;

import androidx.annotation.NonNull;

import com.oplus.video.cast.CastDevice;

/**
 * The loader for devices with ad support. This build has no ad service: no ad is requested.
 */
public class SupportedAdLoader implements AdLoader {

    @Override
    public void requestAd(@NonNull Context context, @NonNull CastDevice castDevice) {
    }
}
