package dorralin;

import android.content.Context;

import androidx.annotation.NonNull;

import com.oplus.video.cast.CastDevice;

/**
 * The loader for devices without ad support: it requests no ad.
 */
public class DefaultAdLoader implements AdLoader {

    @Override
    public void requestAd(@NonNull Context context, @NonNull CastDevice castDevice) {
    }
}
