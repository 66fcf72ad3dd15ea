package com.renvivel.Imagework;

import android.content.Context;

/**
 * Holds the image loader of the SDK (the Glide one unless the host sets another) and sets it up
 * once with the app context.
 */
public class ImageLoaderProvider {
    private static volatile ImageLoaderProvider sInstance;
    private static volatile ImageLoader2 sLoader;
    private volatile boolean initialized;

    public static ImageLoaderProvider getInstance() {
        if (sInstance == null) {
            synchronized (ImageLoaderProvider.class) {
                if (sInstance == null) {
                    sInstance = new ImageLoaderProvider();
                }
            }
        }
        return sInstance;
    }

    /** Sets the loader up with the app context; later calls do nothing. */
    public synchronized void init(Context context) {
        if (initialized || context == null) {
            return;
        }
        initialized = true;
        getImageLoader().initialize(context.getApplicationContext());
    }

    public static ImageLoader2 getImageLoader() {
        if (sLoader == null) {
            synchronized (ImageLoaderProvider.class) {
                if (sLoader == null) {
                    sLoader = new GlideImageLoader();
                }
            }
        }
        return sLoader;
    }

    /** Lets the host draw the SDK's pictures with its own loader. */
    public static void setImageLoader(ImageLoader2 loader) {
        if (loader != null) {
            sLoader = loader;
        }
    }
}
