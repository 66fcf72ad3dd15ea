/*
 * Computes the average download speed since a resume point, but only when enough time or enough
 * bytes have passed since the previous sample; otherwise it returns 0. The byte count and time of
 * the last sample are kept on the instance, so one instance follows the calls for one download in
 * order.
 */
package com.ixtavio.cmn.func.dl.base.download.monitor;

import android.os.SystemClock;

public class ThrottledSpeedSampler implements SpeedSampler {

    private long lastSampleBytes;
    private long lastSampleTime;

    @Override
    public long sampleSpeed(final long contentLength, final long savedBytes, final long startTime, final long loadedBytes, final float speedPercentage, final int minIntervalMs, final float maxSizeSpeedSamplingThreshold) {
        long speed = 0;
        // Byte threshold example: contentLength 10,000,000 at speedPercentage 0.01 gives 100,000,
        // capped by maxSizeSpeedSamplingThreshold 65,536, so a sample is due once more than 65,536
        // bytes have arrived since the last one.
        if (SystemClock.uptimeMillis() - lastSampleTime > minIntervalMs
                ||
                loadedBytes - lastSampleBytes > Math.max(0, Math.min(speedPercentage * contentLength, maxSizeSpeedSamplingThreshold))) {
            // Even when a threshold is met, samples closer than 50 ms apart are skipped and return
            // 0.
            if (SystemClock.uptimeMillis() - lastSampleTime > 50) {
                // 从断点位置到现在的总耗时
                long speedTime = SystemClock.uptimeMillis() - startTime;
                lastSampleBytes = loadedBytes;
                lastSampleTime = SystemClock.uptimeMillis();

                // 平均下载速度
                speed = 0 != speedTime ? (loadedBytes - savedBytes) / speedTime : 0;
                if (speed < 0) {
                    speed = 0;
                }
            }
        }
        return speed;
    }

}
