/*
 * Loads the mghttpdns native library, first through the system library path and, if that fails, by
 * scanning a given directory; a static flag keeps the last outcome.
 */
package com.cyvenor.irouting.utils;

import java.io.File;

public class LibLoader {
    private static boolean loaded = false;

    // 加载libmghttpdns.so
    public static boolean loadLibrary(String soDir) {
        try {
            System.loadLibrary("mghttpdns");
            loaded = true;
        } catch (UnsatisfiedLinkError e) {
            loaded = loadLibraryFromDir(soDir);
            e.printStackTrace();
        }
        return loaded;
    }

    private static boolean loadLibraryFromDir(String soDir) {
        try {
            File dir = new File(soDir);

            if (dir.isDirectory() && dir.exists()) {
                File[] files = dir.listFiles();
                if (files != null) {
                    for (File file : files) {
                        String fileName = file.getName();
                        // Every file matching libmghttpdns*.so is loaded, not just the first. If
                        // one load throws, the flag drops to false and the remaining files are
                        // skipped.
                        if (fileName.startsWith("libmghttpdns") && fileName.endsWith(".so")) {
                            System.load(file.getAbsolutePath());
                            loaded = true;
                        }
                    }
                }
            }
        } catch (UnsatisfiedLinkError e) {
            loaded = false;
        } catch (Throwable e) {
            loaded = false;
        }
        return loaded;
    }

}
