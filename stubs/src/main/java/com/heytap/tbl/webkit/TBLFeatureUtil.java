// Stand-in for TBLFeatureUtil of the TBL SDK (com.heytap.tbl.webkit, the maker's WebView engine SDK,
// which no registry serves). No engine is loaded: no core method is supported.
package com.heytap.tbl.webkit;

public class TBLFeatureUtil {

    /** Whether the loaded TBL core has the named method; without a core, none. */
    public static boolean isMethodSupportted(String methodName) {
        return false;
    }
}
