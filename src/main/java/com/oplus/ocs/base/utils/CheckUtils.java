package com.oplus.ocs.base.utils;

/** Argument checks of the OCS base: {@link #checkNotNull} gives its argument back, or throws on null. */
public final class CheckUtils {

    private CheckUtils() {
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }
}
