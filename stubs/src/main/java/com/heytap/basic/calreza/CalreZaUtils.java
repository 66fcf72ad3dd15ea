// Stand-in for the maker's binary patch library (com.heytap.basic.calreza, a native bsdiff-style
// patcher that no registry serves and the tree does not hold): no patch engine, so a patch is
// never applied and the preload module falls back to the full package download.
package com.heytap.basic.calreza;

import java.io.File;

public final class CalreZaUtils {

    private CalreZaUtils() {
    }

    public static boolean patch(File oldFile, File patchFile, File newFile) {
        return false;
    }
}
