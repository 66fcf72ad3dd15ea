/*
 * Measures received traffic once a second on a dedicated HandlerThread and feeds each byte delta
 * and elapsed time to NetworkQualityMonitor.onTrafficSample. start and stop are reference counted:
 * only the first start begins sampling, and only the matching last stop cancels it and records the
 * bytes received since start. The static lastTotalBytes holds the previous counter reading, with
 * UNSUPPORTED meaning there is none yet.
 */
package net.obmebex;

import android.net.TrafficStats;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import androidx.annotation.NonNull;

import java.util.concurrent.atomic.AtomicInteger;

public class TrafficMonitor {
    private AtomicInteger activeCount;
    private long startBytes;
    private long totalBytes = 0L;
    private long lastElapsedMs;
    private final NetworkQualityMonitor qualityMonitor;
    private TrafficHandler handler;
    private HandlerThread workerThread;
    /**
     * While this is negative, sampleTraffic only stores the new reading, so the first sample after
     * start just primes it.
     */
    private static long lastTotalBytes = TrafficStats.UNSUPPORTED;
    private TrafficMonitor(NetworkQualityMonitor qualityMonitor) {
        this.qualityMonitor = qualityMonitor;
        this.activeCount = new AtomicInteger();
        this.workerThread = new HandlerThread("ParseThread");
        this.workerThread.start();
        this.handler = new TrafficHandler(this.workerThread.getLooper());
    }

    @NonNull
    public static TrafficMonitor getInstance() {
        return TrafficMonitor.TrafficMonitorHolder.instance;
    }

    private static void setLastTotalBytes(long lastTotalBytes) {
        TrafficMonitor.lastTotalBytes = lastTotalBytes;
    }

    public void start() {
        // Only the 0-to-1 transition starts sampling; nested starts just raise the count.
        if (this.activeCount.getAndIncrement() == 0) {
            this.handler.scheduleSampling();
            this.startBytes = TrafficStats.getTotalRxBytes();
            this.lastElapsedMs = SystemClock.elapsedRealtime();
        }

    }

    public void stop() {
        // Only the call that brings the count back to 0 stops sampling and fixes totalBytes.
        if (this.activeCount.decrementAndGet() == 0) {
            this.handler.cancelSampling();
            this.finishSampling();
        }

    }

    //统计从开始采样到结束期间接收的总字节数
    public void finishSampling() {
        this.sampleTraffic();
        // Takes one last reading and subtracts the reading at start. Resetting to UNSUPPORTED
        // makes the next start prime afresh.
        this.totalBytes = lastTotalBytes - this.startBytes;
        setLastTotalBytes(TrafficStats.UNSUPPORTED);
    }

    public void sampleTraffic() {
        //只计算接收流量（字节）
        long newBytes = TrafficStats.getTotalRxBytes();
        // Deltas come from TrafficStats.getTotalRxBytes, the device-wide counter of received
        // bytes.
        long bytesTransferred = newBytes - lastTotalBytes;
        System.out.println("newBytes: " + newBytes);
        System.out.println("sPreviousBytes: " + lastTotalBytes);
        if (lastTotalBytes >= 0L) {
            synchronized(this) {
                long currentElapsedMs = SystemClock.elapsedRealtime();
                // Elapsed time comes from elapsedRealtime and is about 1000 ms between handler
                // runs.
                this.qualityMonitor.onTrafficSample(bytesTransferred, currentElapsedMs - this.lastElapsedMs);
                this.lastElapsedMs = currentElapsedMs;
            }
        }
        setLastTotalBytes(newBytes);
    }

    public long getTotalBytes() {
        return this.totalBytes;
    }

    public double getTotalMegabytes() {
        // Binary megabytes: 1,048,576 bytes gives 1.0.
        return (double)this.totalBytes / 1024.0 / 1024.0;
    }

    public boolean isActive() {
        return this.activeCount.get() != 0;
    }

    public void resetTotal() {
        this.totalBytes = 0L;
    }

    public class TrafficHandler extends Handler {

        public TrafficHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            switch(msg.what) {
                case 1:
                    TrafficMonitor.this.sampleTraffic();
                    // Each run reposts itself 1000 ms later, so the loop continues until
                    // cancelSampling removes the pending message.
                    this.sendEmptyMessageDelayed(1, 1000L);
                    break;
                default:
                    throw new IllegalArgumentException("Unknown what=" + msg.what);
            }
        }

        public void scheduleSampling() {
            this.sendEmptyMessage(1);
        }

        public void cancelSampling() {
            this.removeMessages(1);
        }
    }

    public static class TrafficMonitorHolder {
        public static final TrafficMonitor instance = new TrafficMonitor(NetworkQualityMonitor.getInstance());

        public TrafficMonitorHolder() {
        }
    }
}
