package com.heytap.msp.kit.load.sdk;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.content.res.Resources;

/**
 * The context a loaded kit runs in: the host context, with the kit's own class loader, resources and
 * assets in place of the host's.
 */
public class KitContext extends ContextWrapper {
    private final ClassLoader kitClassLoader;
    private final Resources kitResources;
    private final AssetManager kitAssets;

    public KitContext(Context hostContext, ClassLoader kitClassLoader, Resources kitResources, AssetManager kitAssets) {
        super(hostContext);
        this.kitClassLoader = kitClassLoader;
        this.kitResources = kitResources;
        this.kitAssets = kitAssets;
    }

    @Override
    public ClassLoader getClassLoader() {
        return kitClassLoader;
    }

    @Override
    public Resources getResources() {
        return kitResources;
    }

    @Override
    public AssetManager getAssets() {
        return kitAssets;
    }
}
