// Stand-in for the track SDK's limits (com.oplus.nearx.track.internal.common.a_2.n_2, an outside SDK
// no registry serves). No file tells the SDK's values, so none is invented: every upper bound is its
// type's MAX and every lower bound its MIN, and clamping a config against them leaves it unchanged.
package com.oplus.nearx.track.internal.common.a_2;

public final class n_2 {
    public static final n_2 A = new n_2();

    private n_2() {
    }

    /** Upload interval count: upper, lower. */
    public int v() { return Integer.MAX_VALUE; }
    public int w() { return Integer.MIN_VALUE; }

    /** Upload interval time: upper, lower. */
    public long y() { return Long.MAX_VALUE; }
    public long z() { return Long.MIN_VALUE; }

    /** Hash time (from and until): upper, lower. */
    public long r() { return Long.MAX_VALUE; }
    public long s() { return Long.MIN_VALUE; }

    /** Hash upload interval count: upper, lower. */
    public int o() { return Integer.MAX_VALUE; }
    public int p() { return Integer.MIN_VALUE; }

    /** Balance interval time: upper, lower. */
    public long f() { return Long.MAX_VALUE; }
    public long g() { return Long.MIN_VALUE; }

    /** Balance flush interval time: upper, lower. */
    public long b() { return Long.MAX_VALUE; }
    public long c() { return Long.MIN_VALUE; }
}
