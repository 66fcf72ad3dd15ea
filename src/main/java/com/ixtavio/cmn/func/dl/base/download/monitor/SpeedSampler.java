/*
 * Declares one operation that derives a download speed from byte counts and timing, with
 * thresholds that control when a sample is taken.
 */
package com.ixtavio.cmn.func.dl.base.download.monitor;

public interface SpeedSampler {

    long sampleSpeed(
            final long contentLength,
            final long savedBytes,
            final long startTime,
            final long loadedBytes,
            final float speedPercentage,
            final int minIntervalMs,
            final float maxSizeSpeedSamplingThreshold);

}
