// Stand-in for the vendor build of ExoPlayer 2 bundled with the TBL player SDK
// (com.oplus.tbl.exoplayer2), which no registry serves: the members this project calls.
package com.oplus.tbl.exoplayer2;

/** The audio fields of a track's format that the BCAP audio processor reads. */
public final class Format {
    public final int sampleRate;
    public final int channelCount;
    /** The vendor build's offset of the first sample, in microseconds. */
    public final long firstSampleOffsetUs;

    public Format(int sampleRate, int channelCount, long firstSampleOffsetUs) {
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
        this.firstSampleOffsetUs = firstSampleOffsetUs;
    }
}
