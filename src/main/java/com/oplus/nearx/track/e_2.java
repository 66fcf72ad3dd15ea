package com.oplus.nearx.track;

import java.util.Locale;

/**
 * Device facts the tracking SDK reads when it is set up.
 */
public final class e_2 {
    private e_2() {
    }

    /** The device region. */
    public static final class b {
        private static final String DEFAULT_REGION = "CN";

        private b() {
        }

        /** The region code of the device (upper case, e.g. "CN"), from its default locale. */
        public static String b() {
            String country = Locale.getDefault().getCountry();
            if (country == null || country.isEmpty()) {
                return DEFAULT_REGION;
            }
            return country.toUpperCase(Locale.US);
        }
    }
}
