package com.nearme.instant.androidx.card;

import dalvik.system.DexClassLoader;

/** Loads the card engine's dex (optimised into the given directory) with its native library path. */
public class AndroidXHapDexClassLoader extends DexClassLoader {

    public AndroidXHapDexClassLoader(String dexPath, String optimizedDirectory, String librarySearchPath,
                                     ClassLoader parent) {
        super(dexPath, optimizedDirectory, librarySearchPath, parent);
    }
}
