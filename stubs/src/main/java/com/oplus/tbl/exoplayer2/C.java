// Stand-in for the vendor build of ExoPlayer 2 bundled with the TBL player SDK
// (com.oplus.tbl.exoplayer2), which no registry serves: the members this project calls.
package com.oplus.tbl.exoplayer2;

public final class C {
    /** A time or duration that is not set or not known. */
    public static final long TIME_UNSET = Long.MIN_VALUE + 1;
    public static final long TIME_END_OF_SOURCE = Long.MIN_VALUE;
    public static final int LENGTH_UNSET = -1;
    public static final int INDEX_UNSET = -1;

    private C() {
    }
}
