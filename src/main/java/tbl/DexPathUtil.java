package tbl;

import java.io.File;

/**
 * Finds the core's dex files in its folder, joined with the path separator as a class loader's
 * dex path takes them; empty when none is there.
 */
public class DexPathUtil {

    public static String findDexFiles(String dir) {
        return join(dir, TblFiles.dexJars);
    }

    /** Under the patched (delegating) app class loader the core's resource apk is loaded too. */
    public static String findDexFilesForDelegating(String dir) {
        return join(dir, TblFiles.dexWebviewApkPaths);
    }

    private static String join(String dir, String[] names) {
        StringBuilder paths = new StringBuilder();
        for (String name : names) {
            File file = new File(dir, name);
            if (file.isFile()) {
                if (paths.length() > 0) {
                    paths.append(File.pathSeparator);
                }
                paths.append(file.getAbsolutePath());
            }
        }
        return paths.toString();
    }
}
