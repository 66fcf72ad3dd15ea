/*
 * Keeps per-window counters of ad clicks and ad shows, held in memory and saved to the shared
 * settings SharedPreferences. Each counter is a lazily created singleton with its own pair of
 * preference keys and its own write interval: 10 for clicks and 15 for shows. The constructor
 * computes the current time window, then initialize restores the saved count only if it was saved
 * inside that same window. increment adds to the count, starts again at 1 when the clock has left
 * the window, and writes to preferences only every mRealUpdateCount increments or at once on a
 * window change.
 */
package com.heytap.common.ad.log.utils;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;

import com.heytap.common.ad.sp.AdSpUtils;
import com.heytap.common.ad.utils.Utils;

import java.util.GregorianCalendar;

public class AdStatCountObject {
    private int mCount;
    private final SharedPreferences mPrefs;
    private final GregorianCalendar mTime = new GregorianCalendar();
    /**
     * Bounds of the current counting window as filled by Utils.getDayTimeMillisRanges; the code
     * tests index 0 as inclusive and index 1 as exclusive, and persists index 0 under mKeyTime.
     */
    private final long[] mTimeRange = new long[2];
    private final String mKeyTime;
    private final String mKeyCount;
    /**
     * mRealUpdateCount is the number of increments between preference writes, and mCurrUpdateCount
     * counts the increments since the last write.
     */
    private int mRealUpdateCount;
    private int mCurrUpdateCount;
    private static final String KEY_AD_CLICK_TIME = "key.news.ad.click.time";
    private static final String KEY_AD_CLICK_COUNT = "key.news.ad.click.count";
    private static final String KEY_AD_SHOWN_TIME = "key.news.ad.shown.time";
    private static final String KEY_AD_SHOWN_COUNT = "key.news.ad.shown.count";
    @SuppressLint("StaticFieldLeak")
    private static volatile AdStatCountObject gAdClickCounter;
    @SuppressLint("StaticFieldLeak")
    private static volatile AdStatCountObject gAdShownCounter;

    /**
     * Saves the count together with the window start, using apply so the write happens
     * asynchronously; initialize later reads that start back to decide whether the saved count
     * still belongs to the current window.
     */
    private void doUpdate() {
        SharedPreferences.Editor editor = mPrefs.edit();
        editor.putInt(mKeyCount, mCount);
        editor.putLong(mKeyTime, mTimeRange[0]);
        editor.apply();
    }

    private AdStatCountObject(String keyTime, String keyCount) {
        mPrefs = AdSpUtils.INSTANCE.getSettingConfig();
        mKeyTime = keyTime;
        mKeyCount = keyCount;
        mCount = 0;
        mTime.setTimeInMillis(System.currentTimeMillis());
        mRealUpdateCount = 10; // 默认值给10
        mCurrUpdateCount = 0;
        // Must run before initialize, which checks the stored start against this window.
        Utils.getDayTimeMillisRanges(mTime, mTimeRange);
        initialize();
    }

    public static AdStatCountObject getAdClickCounter() {
        if (gAdClickCounter == null) {
            synchronized (AdStatCountObject.class) {
                if (gAdClickCounter == null) {
                    gAdClickCounter = new AdStatCountObject(KEY_AD_CLICK_TIME, KEY_AD_CLICK_COUNT);
                    gAdClickCounter.setRealUpdateCount(10);
                }
            }
        }
        return gAdClickCounter;
    }

    public static AdStatCountObject getAdShownCounter() {
        if (gAdShownCounter == null) {
            synchronized (AdStatCountObject.class) {
                if (gAdShownCounter == null) {
                    gAdShownCounter = new AdStatCountObject(KEY_AD_SHOWN_TIME, KEY_AD_SHOWN_COUNT);
                    gAdShownCounter.setRealUpdateCount(15);
                }
            }
        }
        return gAdShownCounter;
    }

    /**
     * A stored start of 0 means nothing was ever saved, so the count stays 0; negative saved
     * counts are clamped to 0. Whenever the result is 0, the zero count and the current window
     * start are written immediately.
     */
    private void initialize() {
        mCount = 0;
        long date = mPrefs.getLong(mKeyTime, 0L);
        if (date != 0L) {
            mCount = mPrefs.getInt(mKeyCount, 0);
        }
        if (mCount < 0) {
            mCount = 0;
        }

        // check if loaded date is today.
        if ((!(mTimeRange[0] <= date && date < mTimeRange[1]))) {
            mCount = 0;
        }

        if (mCount == 0) {
            doUpdate();
        }
    }

    /**
     * Example with interval 10: increments 1 to 9 inside the window only change memory, and the
     * 10th writes count 10 and resets the pending tally. A call outside the window moves to the
     * window containing now, restarts at 1 and sets the pending tally to the interval, so the new
     * window is written at once.
     */
    public int increment() {
        final long nowTimeMillis = System.currentTimeMillis();
        boolean shouldUpdate = false;

        if (mTimeRange[0] <= nowTimeMillis && nowTimeMillis < mTimeRange[1]) {
            mCount++;
            mCurrUpdateCount += 1;
        } else {
            mTime.setTimeInMillis(nowTimeMillis);
            Utils.getDayTimeMillisRanges(mTime, mTimeRange);
            mCount = 1;
            mCurrUpdateCount = mRealUpdateCount;
        }
        shouldUpdate = mCurrUpdateCount >= mRealUpdateCount;
        if (shouldUpdate) {
            mCurrUpdateCount = 0;
            doUpdate();
        }
        return mCount;
    }

    /**
     * In-memory value; the saved value can lag behind it by up to one less than the interval.
     */
    public int getCurrentCount() {
        return mCount;
    }

    /**
     * 暂时每增加n次才写一次SP。
     * @param count 写入SP的间隔次数
     */
    public void setRealUpdateCount(int count) {
        mRealUpdateCount = count;
    }
}
