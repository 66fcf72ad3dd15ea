/*
 * Rates connection quality from traffic and ping measurements and combines the ratings into a
 * 0-to-10 score and a letter rank. Traffic samples arrive through onTrafficSample, are converted
 * to kbps and smoothed by an EwmaFilter. A hysteresis state machine moves currentQuality between
 * bands only after repeated agreeing samples, then notifies listeners. Output from ping is parsed
 * by parsePingStats, parseRttSamples and computeOutlierPercent into fields that the RTT, loss,
 * jitter and outlier ratings read, while the signal rating uses the static type and strength
 * pushed in by NetworkUtils. getScore needs parsePingStats to have run first, because pingStats
 * starts null.
 */
package net.obmebex;

import androidx.annotation.NonNull;

import com.heytap.kernel.log.UnifiedLogKit;
import com.heytap.yoli.networkoptimisation.ConnectionQuality;
import com.heytap.yoli.networkoptimisation.FinalRank;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

public class NetworkQualityMonitor {

    //采样间隔
    public static final long SAMPLE_INTERVAL_MS = 10L;
    //迟滞算法(HYSTERESIS_LOW/HIGH=0.8/1.25)
    private static final double HYSTERESIS_LOW = 0.8;
    private static final double HYSTERESIS_HIGH = 1.25;
    //双阈值(THRESHOLD=5)
    public static final double STABLE_COUNT_THRESHOLD = 5.0;
    /**
     * 平滑因子
     */
    private static final double EWMA_ALPHA = 0.05;
    //转换系数
    private static final int BITS_PER_BYTE = 8;
    /**
     * Network type code as stored by NetworkUtils.getNetworkType2: 0 none, 1 Wi-Fi, other codes
     * cellular. It is read by getSignalQuality.
     */
    private static int networkType = 0;
    /**
     * Strength in dBm, or a positive value such as the 100 NetworkUtils stores when unknown, which
     * getSignalQuality rates UNKNOWN.
     */
    private static int signalStrength = 0;
    /**
     * Alpha 0.05 gives a 20-sample window. The filter holds kbps values and reads -1 until its
     * first sample.
     */
    private EwmaFilter bandwidthFilter = new EwmaFilter(0.05);
    /**
     * switchPending, pendingQuality and stableCount form the hysteresis state, and only the
     * synchronized onTrafficSample changes them.
     */
    private volatile boolean switchPending = false;
    private AtomicReference<ConnectionQuality> pendingQuality;
    /**
     * Starts at 0, so the first switch needs five pending samples. It is left at 1 after a commit
     * or cancel, so later switches need four.
     */
    private int stableCount;
    private AtomicReference<ConnectionQuality> currentQuality;
    /**
     * Band limits in kbps: below 2400 is POOR, below 4800 MODERATE, below 40960 GOOD, and anything
     * higher EXCELLENT.
     */
    public static final int POOR_BANDWIDTH_LIMIT = 2400;
    public static final int MODERATE_BANDWIDTH_LIMIT = 4800;
    public static final int GOOD_BANDWIDTH_LIMIT = 40960;
    public static final long PING_TIMEOUT_MS = 20L;
    /**
     * Guarded by synchronizing on the list itself, not on the monitor.
     */
    private ArrayList<QualityListener> listeners;
    /**
     * Percentage of ping RTTs more than 10 ms from the mode, written by computeOutlierPercent. It
     * stays 0.0, which rates EXCELLENT, until that method runs.
     */
    private double lossPercent;
    private final int pingCount;
    private final int pingDeadline;
    private final int replyBytes;
    private final int modeTolerance;
    private final int statsLength;
    /**
     * The six weights sum to 1.0.
     */
    private final double bandwidthWeight;
    private final double rttWeight;
    private final double packetLossWeight;
    private final double jitterWeight;
    private final double outlierWeight;
    private final double signalWeight;
    public interface QualityListener {
        void onQualityChanged(ConnectionQuality quality);
    }

    /**
     * The single instance comes from MonitorHolder, which the JVM initializes on the first call to
     * getInstance.
     */
    private NetworkQualityMonitor() {
        this.currentQuality = new AtomicReference(ConnectionQuality.UNKNOWN);
        this.listeners = new ArrayList();
        this.pingCount = 15;
        this.pingDeadline = 100;
        this.replyBytes = 100;
        this.modeTolerance = 10;
        this.statsLength = 5;
        this.bandwidthWeight = 0.25;
        this.rttWeight = 0.15;
        this.packetLossWeight = 0.15;
        this.jitterWeight = 0.1;
        this.outlierWeight = 0.15;
        this.signalWeight = 0.2;
    }

    @NonNull
    public static NetworkQualityMonitor getInstance() {
        return NetworkQualityMonitor.MonitorHolder.instance;
    }

    public static int getNetworkType() {
        return networkType;
    }

    public static void setNetworkType(int networkType) {
        NetworkQualityMonitor.networkType = networkType;
    }

    public static int getSignalStrength() {
        return signalStrength;
    }

    public static void setSignalStrength(int signalStrength) {
        NetworkQualityMonitor.signalStrength = signalStrength;
    }

    public static class MonitorHolder {
        public static final NetworkQualityMonitor instance = new NetworkQualityMonitor();

        public MonitorHolder() {
        }
    }

    /**
     * Clears the bandwidth average and returns the rating to UNKNOWN. A pending switch and its
     * counter are kept as they are.
     */
    public void reset() {
        if (this.bandwidthFilter != null) {
            this.bandwidthFilter.reset();
        }
        this.currentQuality.set(ConnectionQuality.UNKNOWN);
    }

    /**
     * Returns the current band so a new listener can start from it instead of waiting for the next
     * change.
     */
    public ConnectionQuality addListener(QualityListener listener) {
        if (listener != null) {
            synchronized (this.listeners) {
                this.listeners.add(listener);
            }
        }
        return (ConnectionQuality)this.currentQuality.get();
    }

    public void removeListener(QualityListener listener) {
        if (listener != null) {
            synchronized (this.listeners) {
                this.listeners.remove(listener);
            }
        }
    }

    /**
     * 根据最终评分直接对应到对应的分级
     */
    public FinalRank getRank() {
        // Example: a score of 7.7 fails the 9 and 8 checks and passes 7, giving C. Anything under
        // 0.1, such as all ratings UNKNOWN or POOR, gives N.
        double score = getScore();
        if (score >= 9.0) {
            return FinalRank.A;
        } else if (score >= 8.0) {
            return FinalRank.B;
        } else if (score >= 7.0) {
            return FinalRank.C;
        } else if (score >= 6.0) {
            return FinalRank.D;
        } else {
            return score >= 0.1 ? FinalRank.E : FinalRank.N;
        }
    }

    //获取网络质量分数
    public double getScore() {
        // Ratings map to 0, 5, 7 or 10 and the weights sum to 1.0, so the total lies between 0 and
        // 10. Example: RTT EXCELLENT 1.5, loss GOOD 1.05, jitter MODERATE 0.5, outlier EXCELLENT
        // 1.5, signal GOOD 1.4 and bandwidth GOOD 1.75 add up to 7.7.
        return this.qualityToScore(this.getRttQuality()) * 0.15
                + this.qualityToScore(this.getPacketLossQuality()) * 0.15
                + this.qualityToScore(this.getJitterQuality()) * 0.1
                + this.qualityToScore(this.getOutlierQuality()) * 0.15
                + this.qualityToScore(this.getSignalQuality()) * 0.2
                + this.qualityToScore(this.currentQuality.get()) * 0.25;
    }

    /**
     * UNKNOWN scores the same as POOR, so a missing measurement pulls the total down instead of
     * being left out.
     */
    public int qualityToScore(ConnectionQuality quality) {
        switch (quality) {
            case POOR:
            case UNKNOWN:
                return 0;
            case MODERATE:
                return 5;
            case GOOD:
                return 7;
            case EXCELLENT:
                return 10;
            default:
                return -1;
        }
    }

    /**
     * 判断平均带宽是否已越出当前等级的迟滞区间
     */
    private boolean shouldSwitchQuality() {
        if (this.bandwidthFilter == null) {
            return false;
        } else {
            // topLimit holds the lower edge of the current band and bottomLimit the upper edge.
            ConnectionQuality curQuality = this.currentQuality.get();

            double topLimit;
            double bottomLimit;
            switch (curQuality) {
                case POOR:
                    topLimit = 0.0;
                    bottomLimit = 2400.0;
                    break;
                case MODERATE:
                    topLimit = 2400.0;
                    bottomLimit = 4800.0;
                    break;
                case GOOD:
                    topLimit = 4800.0;
                    bottomLimit = 40960.0;
                    break;
                case EXCELLENT:
                    topLimit = 40960.0;
                    bottomLimit = 3.4028234663852886E38;
                    break;
                default:
                    // With UNKNOWN there is no band to hold, so a pending switch commits as soon
                    // as it is stable.
                    return true;
            }

            double curBandwidth = this.bandwidthFilter.getAverage();
            boolean belowStable;
            // Leaving the band needs the average 25% above its upper edge or 20% below its lower
            // edge. Example in MODERATE (2400 to 4800): a switch happens only above 6000 or below
            // 1920 kbps. POOR can only move up, because 0 × 0.8 is 0, and EXCELLENT can only move
            // down.
            if (curBandwidth > bottomLimit) {
                belowStable = curBandwidth > bottomLimit * 1.25;
            } else {
                belowStable = curBandwidth < topLimit * 0.8;
            }

            return belowStable;
        }
    }

    private ConnectionQuality bandwidthToQuality(double bandwidth) {
        // The empty filter's -1 lands here, so having no samples means UNKNOWN.
        if (bandwidth < 0.0) {
            return ConnectionQuality.UNKNOWN;
        } else if (bandwidth < 2400.0) {
            return ConnectionQuality.POOR;
        } else if (bandwidth < 4800.0) {
            return ConnectionQuality.MODERATE;
        } else {
            return bandwidth < 40960.0 ? ConnectionQuality.GOOD : ConnectionQuality.EXCELLENT;
        }
    }

    public synchronized void onTrafficSample(long bytesTransferred, long timeElapsed) {
        if (timeElapsed != 0L) {
            // Bytes per millisecond equals kilobytes (1000 bytes) per second, and multiplying by 8
            // gives kbps. Example: 50,000 bytes in 1000 ms is 50 kB/s, which is 400 kbps.
            double kBps = (double)bytesTransferred * 1.0 / (double)timeElapsed; //计算最末次采样-上次采样带宽
            double kbps = kBps * 8.0;
            // Samples under 10 kbps are dropped and touch neither the filter nor the switch state.
            if (!(kbps < 10.0)) {
                this.bandwidthFilter.addSample(kbps); //计算流量平均值
                // A switch opens when the smoothed band differs from the current one, and the
                // target band is recorded.
                if (!this.switchPending) { //转换状态：判断是否切换评分
                    if (this.currentQuality.get() != this.getBandwidthQuality()) {
                        this.switchPending = true;
                        this.pendingQuality = new AtomicReference(this.getBandwidthQuality());
                    }
                } else {
                    this.stableCount++;
                    // If the smoothed band moves away from the target, the pending switch is
                    // dropped; a later sample may open a new one.
                    if (this.getBandwidthQuality() != (ConnectionQuality)this.pendingQuality.get()) {
                        this.switchPending = false;
                        this.stableCount = 1;
                    }
                    // Committing also needs the average to clear the hysteresis margin. If it does
                    // not, the switch stays pending and keeps counting.
                    if (this.stableCount >= 5 && this.shouldSwitchQuality()) {
                        this.switchPending = false;
                        this.stableCount = 1;
                        this.currentQuality.set(this.pendingQuality.get());
                        this.notifyListeners();
                    }
                }
            }
        }
    }

    /**
     * Runs under onTrafficSample's lock on the sampling thread; iterates over a copy of the list
     * taken before the loop.
     */
    private void notifyListeners() {
        ArrayList<QualityListener> snapshot;
        synchronized (this.listeners) {
            snapshot = new ArrayList<>(this.listeners);
        }
        // Working from the copy lets a listener add or remove listeners during its callback
        // without disturbing this loop.
        int x = snapshot.size();
        for(int i = 0; i < x; ++i) {
            // Each listener gets currentQuality as read at the moment of its own call.
            snapshot.get(i).onQualityChanged(this.currentQuality.get());
        }
    }

    public synchronized ConnectionQuality getBandwidthQuality() {
        if (this.bandwidthFilter == null)
            return ConnectionQuality.UNKNOWN;
        else
            return this.bandwidthToQuality(this.bandwidthFilter.getAverage());
    }

    public synchronized double getBandwidth() {
        // Average in kbps, or -1 before any sample.
        return this.bandwidthFilter == null ? -1.0 : this.bandwidthFilter.getAverage();
    }

    public synchronized double getBytesPerSecond() {
        // Divides the kbps average by 8 and rounds up, so the result is in kilobytes per second.
        // Example: 400 kbps gives 50.
        return this.bandwidthFilter == null ? -1.0 : Math.ceil(this.bandwidthFilter.getAverage() / 8.0);
    }

    public String ping(String ip) {
        String result;
        Process p = null;
        try {
            // Sends 15 packets with a 100-second deadline and 92-byte payloads. With the 8-byte
            // ICMP header, replies are reported as "100 bytes from", the marker parseRttSamples
            // searches for.
            String order = "ping -c 15 -w 100 -s 92 " + ip;
            p = Runtime.getRuntime().exec(order);
            int status = p.waitFor();
            UnifiedLogKit.logDebug("Korvel-PingStatus: ", "状态码为: " + status);
            String text = readStream(p.getInputStream());
            String errText = readStream(p.getErrorStream());
            // The exit status decides which stream's text is returned: standard output on 0, error
            // output otherwise.
            if (status == 0) {
                result = "Ping Success! Ping Information: " + text;
            } else {
                result = "Ping Failed! Ping Information: " + errText;
            }
        } catch (IOException | InterruptedException e) {
            e.printStackTrace();
            if (e instanceof InterruptedException) {
                Thread.currentThread().interrupt();
            }
            // parsePingStats turns an empty result into all-zero stats.
            result = "";
        } finally {
            if (p != null) {
                p.destroy();
            }
        }
        UnifiedLogKit.logDebug("Korvel-PingResult_1: ", result);
        return result;
    }

    public String readStream(InputStream in) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(in));
        StringBuilder output = new StringBuilder();
        String temp;
        while ((temp = reader.readLine()) != null) {
            // Lines are joined without separators, so callers search the whole output as one
            // string for markers.
            output.append(temp);
        }
        return output.toString();
    }

    /**
     * ping统计：min/avg/max/mdev/丢包率
     */
    private double[] pingStats;

    public double[] parsePingStats(String string) {
        String[] pingStr;
        double[] features;
        if (string.contains("Ping Failed!") || string.isEmpty()) {
            // A failed ping or empty result gives all zeros, which getRttQuality rates UNKNOWN.
            this.pingStats = new double[5];
            return this.pingStats;
        } else {
            // Skips "min/avg/max/mdev = " (19 characters). The end drops the last three
            // characters, or stops five characters before "pipe" when that word appears. Example:
            // "min/avg/max/mdev = 10.1/20.2/30.3/4.4 ms" leaves "10.1/20.2/30.3/4.4".
            int start = string.indexOf("min/avg/max/mdev") + 19;
            int end = string.contains("pipe") ? string.indexOf("pipe") - 5 : string.length() - 3;
            pingStr = string.substring(start, end).split("/");
            features = new double[5];
            // The layout is min, avg, max, mdev, then loss percent. If the slice does not split
            // into exactly four numbers, every slot stays 0, loss included.
            if (pingStr.length == 4) {
                for (int i = 0; i < pingStr.length; i++) {
                    features[i] = Double.parseDouble(pingStr[i]);
                }
                features[4] = this.parsePacketLoss(string);
            }
        }
        this.pingStats = features;
        return features;
        }

    public double parsePacketLoss(String string) {
        // "received, " has 10 characters, so start lands on the space before the number, which
        // parseDouble trims. Example: "15 received, 0% packet loss" gives " 0", which is 0.0. Text
        // that does not parse returns -1.
        int start = string.indexOf("received, ") + 9;
        int end = string.indexOf("%");
        double packetLoss = -1.0;
        String lossText = string.substring(start, end);
        try {
            packetLoss = Double.parseDouble(lossText);
        } catch (NumberFormatException e) {
            UnifiedLogKit.logError("Korvel: ", e, "getPacketLoss error");
        }
        return packetLoss;
    }

    public ConnectionQuality getPacketLossQuality() {
        // A -1 from parsePacketLoss rates UNKNOWN. The all-zero stats from a failed or empty ping
        // give loss 0, which rates EXCELLENT here.
        double packetLoss = this.pingStats[4];
        if (packetLoss < 0.0 || packetLoss > 100.0)
            return ConnectionQuality.UNKNOWN;
        else if (packetLoss <= 0.1 && packetLoss >= 0.0)
            return ConnectionQuality.EXCELLENT;
        else if (packetLoss <= 2.0)
            return ConnectionQuality.GOOD;
        else if (packetLoss <= 5.0)
            return ConnectionQuality.MODERATE;
        else
            return ConnectionQuality.POOR;
    }

    public ConnectionQuality getOutlierQuality() {
        // The thresholds apply to lossPercent from computeOutlierPercent, not to a round-trip
        // time. Example: 40% passes none of the bounds and is POOR.
        double rtt = this.lossPercent;
        if (!(rtt < 0.0) && !(rtt > 100.0)) {
            if (rtt < 10.0) {
                return ConnectionQuality.EXCELLENT;
            } else if (rtt < 25.0) {
                return ConnectionQuality.GOOD;
            } else if (rtt < 40.0) {
                return ConnectionQuality.MODERATE;
            } else {
                return ConnectionQuality.POOR;
            }
        } else {
            return ConnectionQuality.UNKNOWN;
        }
    }

    public double computeOutlierPercent(int[] times) {
        if (times == null)
            return -1.0;
        // Sorts the caller's array in place so equal values sit together. The array needs at least
        // one element.
        Arrays.sort(times);
        int mode = times[0];
        int maxCount = 1;
        int currentCount = 1;
        for (int i = 1; i < times.length; i++) {
            // Runs are compared with strict greater-than, so on a tie the smaller value stays the
            // mode.
            if (times[i - 1] != times[i]) {
                if (currentCount > maxCount) {
                    mode = times[i - 1];
                    maxCount = currentCount;
                }
                currentCount = 1;
            } else {
                currentCount++;
            }
        }
        // 末尾的一段相同值也要参与比较
        if (currentCount > maxCount) {
            mode = times[times.length - 1];
        }
        UnifiedLogKit.logDebug("Korvel: ", "RRT的众数为: " + mode);
        int nonModalCount = 0;
        for (int time : times) {
            // Example: [20, 20, 20, 35, 50] has mode 20. The values 35 and 50 lie outside 10..30,
            // giving 2/5 = 40%.
            if (time > mode + 10 || time < mode - 10) {
                nonModalCount++;
            }
        }
        this.lossPercent = ((double) nonModalCount / times.length) * 100.0;
        UnifiedLogKit.logDebug("Korvel: ", "非众数的个数为: " + nonModalCount);
        UnifiedLogKit.logDebug("Korvel: ", "比例为: " + (double) nonModalCount / times.length);
        return this.lossPercent;
    }

    // 从ping输出中提取每个包的往返时延(ms)
    public int[] parseRttSamples(String string) {
        // The marker matches the reply size produced by ping's -s 92; if it is missing, the result
        // is null.
        int start = string.indexOf(100 + " bytes from");
        if (start == -1)
            return null;
        // Replies end where the statistics block starts with "--- ".
        int end = string.indexOf("--- ");
        String packetBlock = string.substring(start, end);
        UnifiedLogKit.logDebug("Korvel-allPackets", packetBlock);
        if (packetBlock.length() <= 15)
            return null;
        // Splitting leaves an empty first piece before the first marker, and pieces shorter than
        // 25 characters are skipped.
        String[] packets = packetBlock.split(100 + " bytes from ");
        // Sized for ping's 15 packets. Slots without a reply stay 0, and those zeros count as
        // outliers when the mode is above 10.
        int[] rttSamples = new int[15];
        int i = 0;
        for (String packet : packets) {
            if (packet.length() < 25)
                continue;
            // Example: "icmp_seq=1 ttl=57 time=23.4 ms" yields "23.4", taken between "time=" and
            // the space before "ms", which rounds to 23.
            int startOfTime = packet.indexOf("time=") + 5;
            int endOfTime = packet.indexOf("ms") - 1;
            int time = (int) Math.round(Double.parseDouble(packet.substring(startOfTime, endOfTime)));
            rttSamples[i++] = time;
        }
        return rttSamples;
    }

    /**
     * 根据平均往返时延获取相应的网络状况评分
     */
    public ConnectionQuality getRttQuality() {
        // The average RTT is truncated to whole milliseconds. The 0 left by a failed ping rates
        // UNKNOWN.
        int rtt = (int) this.pingStats[1];
        if (rtt <= 0) {
            return ConnectionQuality.UNKNOWN;
        } else if (rtt <= 70 && rtt > 0) {
            return ConnectionQuality.EXCELLENT;
        } else if (rtt <= 150) {
            return ConnectionQuality.GOOD;
        } else {
            return rtt <= 350 ? ConnectionQuality.MODERATE : ConnectionQuality.POOR;
        }
    }

    public ConnectionQuality getJitterQuality() {
        // Jitter here is the max RTT minus the min RTT, truncated.
        int jitter = (int)(this.pingStats[2] - this.pingStats[0]);
        if (jitter < 0) {
            return ConnectionQuality.UNKNOWN;
        } else if (this.currentQuality.get() != ConnectionQuality.MODERATE && this.currentQuality.get() != ConnectionQuality.POOR) {
            if (this.currentQuality.get() != ConnectionQuality.GOOD && this.currentQuality.get() != ConnectionQuality.EXCELLENT) {
                return ConnectionQuality.UNKNOWN;
            } else if (jitter < 60) {
                return ConnectionQuality.EXCELLENT;
            } else if (jitter < 120) {
                return ConnectionQuality.GOOD;
            } else {
                return jitter < 200 ? ConnectionQuality.MODERATE : ConnectionQuality.POOR;
            }
        } else if (jitter < 20) {
            return ConnectionQuality.EXCELLENT;
        } else if (jitter < 50) {
            return ConnectionQuality.GOOD;
        } else {
            return jitter < 100 ? ConnectionQuality.MODERATE : ConnectionQuality.POOR;
        }
    }

    public ConnectionQuality getSignalQuality() {
        // Wi-Fi (code 1) uses limits of -70/-80/-90 dBm; any other non-zero code counts as
        // cellular with -75/-95/-110 dBm. A positive strength rates UNKNOWN.
        if (networkType == 0) {
            return ConnectionQuality.UNKNOWN;
        } else {
            int strength;
            if (networkType == 1) {
                strength = signalStrength;
                if (strength > 0) {
                    return ConnectionQuality.UNKNOWN;
                }
                if (strength > -70) {
                    return ConnectionQuality.EXCELLENT;
                }
                if (strength > -80) {
                    return ConnectionQuality.GOOD;
                }
                return strength > -90 ? ConnectionQuality.MODERATE : ConnectionQuality.POOR;
            } else {
                strength = signalStrength;
                if (strength > 0) {
                    return ConnectionQuality.UNKNOWN;
                } else if (strength > -75) {
                    return ConnectionQuality.EXCELLENT;
                } else if (strength > -95) {
                    return ConnectionQuality.GOOD;
                } else {
                    return strength > -110 ? ConnectionQuality.MODERATE : ConnectionQuality.POOR;
                }
            }
        }
    }
}
