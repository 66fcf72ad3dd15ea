/*
 * Holds the outcome of one asynchronous SDK load and lets a consumer wait for it. The first call
 * to setFeedAd, setRewardVideoAd or setInvalidReason marks the state parsed and counts down the
 * latch that awaitParse waits on. A parse-time stat is sent once both the parse has ended and
 * setFeedNativeAd2 has supplied the feed ad, whichever comes second. The stat carries sequence
 * numbers that order creations and parse completions across all states in the process.
 */
package com.ixtavio.ca.ttad;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.ixtavio.ca.core.innerapi.utils.AppContext;
import com.ixtavio.ca.core.innerapi.utils.FeedUtilities;
import com.ixtavio.ca.core.innerapi.utils.PreferenceUtilities;
import com.ixtavio.ca.core.innerapi.utils.Stat;
import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.feed.nativead.impl.FeedNativeAdImpl;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class TTAdState {
    private final CountDownLatch latch;
    private final long createTime = System.currentTimeMillis();
    /**
     * Ensures the parse-time stat fires at most once, even when finishParse and setFeedNativeAd2
     * both reach reportParseTime.
     */
    private final AtomicBoolean reported = new AtomicBoolean(false);
    private int parseState = 0;
    private String invalidReason;
    @Nullable
    private TTFeedAd feedAd;
    @Nullable
    private TTRewardVideoAd rewardVideoAd;
    private volatile FeedNativeAdImpl feedNativeAd;
    private volatile long parseEndTime;
    private String statType;
    /**
     * Process-wide ordinals drawn from createSeq and parseSeq; parseCount stays -1 until the parse
     * ends.
     */
    private long createCount = -1;
    private long parseCount = -1;
    private static volatile long createSeq;
    private static volatile long parseSeq;

    public TTAdState(@NonNull CountDownLatch latch) {
        this.latch = latch;
        createCount = nextCreateSeq();
    }

    /**
     * 完成解析
     */
    private void finishParse() {
        // The check-and-set is synchronized so the latch is counted down only once per state,
        // even if several SDK callbacks race.
        synchronized (this) {
            if (!isParsed()) {
                parseState = 1;
            } else {
                return;
            }
        }
        // These steps run outside the lock, and only the first caller reaches them.
        parseCount = nextParseSeq();
        parseEndTime = System.currentTimeMillis();
        latch.countDown();
        reportParseTime();
    }

    /**
     * 上报解析时间
     */
    private void reportParseTime() {
        // Both preconditions must hold, so whichever call supplies the second one sends the
        // report.
        if (feedNativeAd == null) {
            return;
        }
        if (parseEndTime > 0) {
            if (!reported.compareAndSet(false, true)) {
                return;
            }
            // The switch is stored by TTAdLoader.parseMaxAdmParseTime and defaults to on.
            if (!PreferenceUtilities.getBoolean(AppContext.get(), "adm_parse_time_report", true)) {
                return;
            }
            // Measured from construction, which happens just before the SDK load starts, to the
            // first completion callback.
            long parseTime = parseEndTime - createTime;
            LogTool.d("TTAdState", "reportParseTime: " + parseTime + ", mStatType = " + statType + ", mTTFeedAd = " + feedAd);
            Stat.newStat(null, 130).
                    putStatCode(String.valueOf(parseTime)).
                    putStatType(String.valueOf(statType)).
                    putStatMsg(
                            Stat.newStatMsgObject().
                                    put("parseTime", parseTime).
                                    put("createCount", createCount).
                                    put("parseCount", parseCount).
                                    put("invalidReason", invalidReason).
                                    getStatMsg()
                    ).
                    setFeedNativeAd(feedNativeAd).
                    fire();
        }
    }

    /**
     * 设置无效原因
     *
     * @param invalidReason 无效原因
     */
    public void setInvalidReason(String invalidReason) {
        // An error also counts as completion, so waiters wake at once instead of running out their
        // timeout.
        this.invalidReason = invalidReason;
        //广告解析失败那么就完成解析
        finishParse();
    }

    public void setStatType(String statType) {
        this.statType = statType;
    }

    public long getCreateTime() {
        return createTime;
    }

    /**
     * 设置信息流广告
     *
     * @param feedAd 信息流广告
     */
    public void setFeedAd(@Nullable TTFeedAd feedAd) {
        // A null ad still completes the parse; the caller then sees a parsed state without an ad.
        this.feedAd = feedAd;
        finishParse();
    }

    /**
     * 设置激励视频广告
     *
     * @param rewardVideoAd 激励视频广告
     */
    public void setRewardVideoAd(@Nullable TTRewardVideoAd rewardVideoAd) {
        this.rewardVideoAd = rewardVideoAd;
        finishParse();
    }

    /**
     * 设置信息流广告
     *
     * @param feedNativeAd {@link FeedNativeAdImpl}
     */
    public void setFeedNativeAd2(@NonNull FeedNativeAdImpl feedNativeAd) {
        this.feedNativeAd = feedNativeAd;
        reportParseTime();
    }

    /**
     * 获取无效原因
     *
     * @return 无效原因
     */
    public String getInvalidReason() {
        return invalidReason;
    }

    /**
     * 等待解析完成
     *
     * @param maxParseTime 最大等待时间
     */
    public void awaitParse(long maxParseTime) {
        // Returns at once if already parsed, skipping the log lines; the latch would also return
        // immediately in that case.
        if (isParsed()) {
            return;
        }
        try {
            LogTool.d("TTAdState", "lock: start");
            // The latch belongs to this ad alone, so the wait ends as soon as it has parsed. A
            // timeout leaves invalidReason unset for the caller to classify.
            boolean noTimeout = latch.await(maxParseTime, TimeUnit.MILLISECONDS);
            LogTool.d("TTAdState", "lock: " + noTimeout);
        } catch (Exception e) {
            LogTool.d("TTAdState", "lock: " + e);
            if (TextUtils.isEmpty(invalidReason)) {
                // An interrupted wait records the exception message as the reason, unless an SDK
                // error was already stored.
                invalidReason = FeedUtilities.getExceptionMessage(e);
            }
        }
    }

    /**
     * Synchronized on the class, so two states created at the same moment never share an ordinal.
     */
    private static synchronized long nextCreateSeq() {
        return createSeq++;
    }

    private static synchronized long nextParseSeq() {
        return parseSeq++;
    }

    @Nullable
    public TTRewardVideoAd getRewardVideoAd() {
        return rewardVideoAd;
    }

    @Nullable
    public TTFeedAd getFeedAd() {
        return feedAd;
    }

    public boolean isParsed() {
        return parseState == 1;
    }
}
