// Stand-in for the vendor ExoPlayer fork (tbl player library), which this build does not carry: only the members the app calls.
package com.oplus.tbl.exoplayer2;

/** Player-wide constants. */
public final class C {
    /** A time or duration that is not known or not set. */
    public static final long TIME_UNSET = Long.MIN_VALUE + 1;
    /** The end of the media source has been reached. */
    public static final long TIME_END_OF_SOURCE = Long.MIN_VALUE;

    private C() {
    }
}
