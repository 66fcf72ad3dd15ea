package com.rallerel.media.utils;

/** Time unit conversions for the engine's timings, which come in microseconds. */
public class TimeUtil {

    public static long us2ms(long us) {
        return us / 1000L;
    }
}
