// Stand-in for com.oplus.os.OplusBuild, the device maker's framework class that reports the
// version of its OS and of its SDK add-on (shipped on its phones, served by no registry). Off
// those phones there is no such OS, so every version reads 0: callers treat 0 as "not the
// maker's OS" and take their plain Android path.
package com.oplus.os;

public final class OplusBuild {

    private OplusBuild() {
    }

    /** The maker's OS version code; 0 when not running on the maker's OS. */
    public static int getOplusOSVERSION() {
        return 0;
    }

    /** Version of the maker's SDK add-on. */
    public static final class VERSION {
        public static final int SDK_VERSION = 0;
        public static final int SDK_SUB_VERSION = 0;

        private VERSION() {
        }
    }
}
