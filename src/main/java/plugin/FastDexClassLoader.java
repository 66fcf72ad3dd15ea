package plugin;

import dalvik.system.BaseDexClassLoader;

import java.io.File;

/**
 * Loads the core's dex files without an optimised-dex folder (fast load).
 */
public class FastDexClassLoader extends BaseDexClassLoader {

    public FastDexClassLoader(String dexPath, File optimizedDirectory, String librarySearchPath, ClassLoader parent) {
        super(dexPath, optimizedDirectory, librarySearchPath, parent);
    }
}
