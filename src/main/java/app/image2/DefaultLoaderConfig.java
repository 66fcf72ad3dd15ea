package app.image2;

import android.content.Context;

import imageapi.BytesCache;
import imageapi.LoaderConfig;
import imageapi.StreamLoader;

import java.util.Collection;
import java.util.Collections;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The config used when none is given: a small worker pool, and no byte caches or stream loaders. */
public class DefaultLoaderConfig implements LoaderConfig {
    private final ExecutorService executor = Executors.newFixedThreadPool(2);

    public static LoaderConfig defaultConfig(Context context) {
        return new DefaultLoaderConfig();
    }

    @Override
    public ExecutorService getExecutorService() {
        return executor;
    }

    @Override
    public Collection<BytesCache> getBytesCaches() {
        return Collections.emptyList();
    }

    @Override
    public Collection<StreamLoader> getStreamLoaders() {
        return Collections.emptyList();
    }
}
