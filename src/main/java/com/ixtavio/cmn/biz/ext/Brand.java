package com.ixtavio.cmn.biz.ext;

/**
 * The device brands the SDK tells apart, as Build.BRAND gives them.
 */
public final class Brand {
    public static final String O = "OPPO";
    public static final String P = "OnePlus";
    public static final String R = "realme";

    private Brand() {
    }
}
