/*
 * Chooses SupportedAdLoader or DefaultAdLoader on the first request, based on
 * AdSupportUtils.isSupported, caches that choice, and forwards every request to it through the
 * shared instance.
 */
package dorralin;

import android.content.Context;

import androidx.annotation.NonNull;

import com.oplus.video.cast.CastDevice;

import util.AdSupportUtils;

public class AdLoaderRouter implements AdLoader {

    private AdLoader loader;

    private void ensureLoader(Context context) {
        // The choice is made once; later calls keep the first loader even if the support check
        // would now answer differently.
        if (null != loader) {
            return;
        }

        if (AdSupportUtils.isSupported(context)) {
            loader = new SupportedAdLoader();
        } else {
            loader = new DefaultAdLoader();
        }
    }

    @Override
    public void requestAd(@NonNull Context context, @NonNull CastDevice castDevice) {
        ensureLoader(context);
        loader.requestAd(context, castDevice);
    }

    public static class InstanceHolder {
        public static AdLoaderRouter INSTANCE = new AdLoaderRouter();

        public static AdLoaderRouter getInstance() {
            return INSTANCE;
        }
    }

    private AdLoaderRouter() {
    }

    public static AdLoaderRouter getInstance() {
        return InstanceHolder.getInstance();
    }
}
