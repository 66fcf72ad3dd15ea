package app.image2;

import android.content.Context;

import imageapi.BytesCache;
import imageapi.LoaderConfig;
import imageapi.StreamLoader;

import java.util.Collection;
import java.util.concurrent.ExecutorService;

/** Holds what the loader's requests run on, as its config gives them. */
public class ImageEngine {
    private final LoaderConfig config;

    public ImageEngine(Context context, LoaderConfig config) {
        this.config = config;
    }

    public ExecutorService getExecutorService() {
        return config.getExecutorService();
    }

    public Collection<BytesCache> getBytesCaches() {
        return config.getBytesCaches();
    }

    public Collection<StreamLoader> getStreamLoaders() {
        return config.getStreamLoaders();
    }
}
