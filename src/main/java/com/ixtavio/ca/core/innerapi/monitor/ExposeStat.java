/*
 * Tracks why a feed ad was never exposed. Lifecycle callbacks store their wall-clock time in
 * mStatJson under the event name. The terminal callbacks (closed, freed, filtered, invalid)
 * schedule this Runnable on AsyncHandler at once, and onValid schedules it after mMaxDelayTime.
 * Once onExposeStart is recorded, the pending run is cancelled and report() schedules nothing
 * more. run() derives a text reason and a numeric code from which events are present, rewrites
 * timestamps as offsets from construction, and fires one stat plus one track event, after which
 * mReported blocks further reports. setFeedNativeAd must be called first, since report() returns
 * at once while the ad is null.
 */
package com.ixtavio.ca.core.innerapi.monitor;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtavio.ca.core.innerapi.provider.Providers;
import com.ixtavio.ca.core.innerapi.utils.AppContext;
import com.ixtavio.ca.core.innerapi.utils.OBusTrackUtils;
import com.ixtavio.ca.core.innerapi.utils.Stat;
import com.ixtavio.ca.core.utils.AsyncHandler;
import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.feed.nativead.ExtraInfo;
import com.ixtavio.feed.nativead.FeedNativeAd;
import com.ixtavio.feed.nativead.impl.FeedNativeAdImpl;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public class ExposeStat implements Runnable {
    private static final String TAG = "ExposeStat";

    private static final String BASE_TIME = "baseTime";
    private static final String ON_GET_ITEM_VIEW_TYPE = "onGetItemViewType";
    private static final String ON_BIND_HOLDER_VIEW = "onBindHolderView";
    private static final String ON_ATTACH_TO_WINDOW = "onAttachToWindow";
    private static final String ON_VISIBLE_AREA = "onVisibleArea";
    private static final String ON_VISIBLE_DURATION = "onVisibleDuration";
    private static final String ON_CLICKED = "onClicked";
    private static final String ON_VALID = "onValid";
    private static final String ON_EXPOSE_START = "onExposeStart";
    private static final String ON_SET_ADVANCE_AD = "onSetAdvanceAd";

    /**
     * Default wait in milliseconds between onValid and the report run: 50000 ms, or 50 s. If
     * onExposeStart arrives inside that window, the run is cancelled.
     */
    private static final long MAX_DELAY_TIME = 50000L;
    /**
     * Cap on no-expose reports per ad request, counted in the request's shared data. run() skips
     * the report once the stored count has reached 5.
     */
    private static final long REPORT_MAX_COUNT_SAME_REQUEST = 5L;
    /**
     * Per-instance delay used by onValid; setMaxDelayTime replaces the default.
     */
    private long mMaxDelayTime = MAX_DELAY_TIME;

    private static final String ON_CLOSED = "onClosed";
    private static final String ON_FREED = "onFreed";
    private static final String ON_FILTERED = "onFiltered";
    private static final String ON_DETACH_FROM_WINDOW = "onDetachFromWindow";
    private static final String ON_INVALID = "onInvalid";
    private static final String REPORT_TIME = "reportTime";

    /**
     * Wall-clock time at construction; getStatMsgObject reports recorded timestamps as offsets
     * from it.
     */
    private final long mBaseTime;
    /**
     * Maps each event name to the System.currentTimeMillis() of its latest occurrence; writes go
     * through put() under a lock on this object.
     */
    private final JSONObject mStatJson;
    /**
     * First non-empty reason passed to report(). When set, getReason returns it instead of
     * deriving one from the recorded events.
     */
    private String mReason;
    /**
     * Set only at the end of a run() that completes. The early returns there leave it false, so a
     * later report() can still schedule another run.
     */
    private boolean mReported;
    private FeedNativeAd mFeedNativeAd;

    public ExposeStat() {
        mBaseTime = System.currentTimeMillis();

        mStatJson = new JSONObject();
        mReported = false;
    }

    private String getLogMsg(String message) {
        if (mFeedNativeAd instanceof FeedNativeAdImpl) {
            message = message + ", feedNativeAd = " + ((FeedNativeAdImpl) mFeedNativeAd).toSimpleString();
        }

        return message;
    }

    /**
     * Checks terminal events first and then the valid-ad steps in pipeline order; the first match
     * wins. Example: with onValid, onGetItemViewType, onBindHolderView and onAttachToWindow
     * recorded but no onVisibleArea, the result is "!onVisibleArea".
     */
    private String getReason() {
        String reason = mReason;

        if(TextUtils.isEmpty(reason)) {
            if(contains(ON_CLOSED)) {
                reason = ON_CLOSED;
            } else if(contains(ON_FREED)) {
                reason = ON_FREED;
            } else if(contains(ON_FILTERED)) {
                reason = ON_FILTERED;
            } else if(contains(ON_INVALID)) {
                reason = ON_INVALID;
            } else if(contains(ON_VALID)) {
                // onSetAdvanceAd stands in for both the item-view-type step and the bind step, so
                // an ad set that way skips both checks.
                if(!(contains(ON_GET_ITEM_VIEW_TYPE) || contains(ON_SET_ADVANCE_AD))) {
                    reason = "!" + ON_GET_ITEM_VIEW_TYPE;
                } else if(!(contains(ON_BIND_HOLDER_VIEW) || contains(ON_SET_ADVANCE_AD))) {
                    reason = "!" + ON_BIND_HOLDER_VIEW;
                } else if(!contains(ON_ATTACH_TO_WINDOW)) {
                    reason = "!" + ON_ATTACH_TO_WINDOW;
                } else if(!contains(ON_VISIBLE_AREA)) {
                    reason = "!" + ON_VISIBLE_AREA;
                } else if(!contains(ON_VISIBLE_DURATION)) {
                    reason = "!" + ON_VISIBLE_DURATION;
                }
            } else {
                reason = "!" + ON_VALID;
            }
        }

        // Also reached when onValid and every step are recorded, because no branch then assigns a
        // reason.
        if(TextUtils.isEmpty(reason)) {
            reason = "unknown";
        }

        return reason;
    }

    /**
     * Uses the same priority order as getReason but looks only at recorded events, never at
     * mReason, so a caller-given reason text can sit beside a derived code. A valid ad with every
     * step recorded yields 1000. Example: onValid and onSetAdvanceAd without onAttachToWindow
     * gives 2009.
     */
    private int getReasonCode() {
        if(contains(ON_CLOSED)) {
            return 2002;
        } else if(contains(ON_FREED)) {
            return 2003;
        } else if(contains(ON_FILTERED)) {
            return 2004;
        } else if(contains(ON_INVALID)) {
            return 2005;
        } else if(contains(ON_VALID)) {
            if(!(contains(ON_GET_ITEM_VIEW_TYPE) || contains(ON_SET_ADVANCE_AD))) {
                return 2007;
            }

            if(!(contains(ON_BIND_HOLDER_VIEW) || contains(ON_SET_ADVANCE_AD))) {
                return 2008;
            }

            if(!contains(ON_ATTACH_TO_WINDOW)) {
                return 2009;
            }

            if(!contains(ON_VISIBLE_AREA)) {
                return 2010;
            }

            if(!contains(ON_VISIBLE_DURATION)) {
                return 2011;
            }

            return 1000;
        } else {
            return 2006;
        }
    }

    private void report(@Nullable String reason, long delayMillis) {
        logDebug("report: reason = " + reason + ", delayMillis = " + delayMillis);

        // A missing ad or an earlier completed report stops scheduling here.
        if(mReported || mFeedNativeAd == null) {
            logDebug("report: fail, mReported = " + mReported + ", mFeedNativeAd = " + mFeedNativeAd);
            return;
        }

        // Exposure has already begun, so there is nothing to report.
        if(contains(ON_EXPOSE_START)) {
            logDebug("report: " + ON_EXPOSE_START);
            return;
        }

        // Keeps the first non-empty reason. onValid passes null, which leaves room for a later
        // terminal event's reason.
        if(TextUtils.isEmpty(mReason)) {
            mReason = reason;
        }

        // Removing before posting keeps at most one pending run. For example, onClosed after
        // onValid replaces the 50 s timer with an immediate run.
        AsyncHandler.getHandler().removeCallbacks(this);
        AsyncHandler.getHandler().postDelayed(this, delayMillis);
    }

    /**
     * Copies the recorded events into a new stat object and turns absolute times into offsets. A
     * failure part-way is swallowed, so the result may lack later keys and baseTime.
     */
    @NonNull
    public Stat.StatMsgObject getStatMsgObject() {
        Stat.StatMsgObject statMsgObject = Stat.newStatMsgObject();

        try {
            synchronized (mStatJson) {
            Iterator<String> it = mStatJson.keys();

            while (it.hasNext()) {
                String key = it.next();

                if (key == null) {
                    continue;
                }

                Object value = mStatJson.opt(key);

                if (value instanceof Long) {
                    long longVal = (Long) value;

                    // Only values at or after mBaseTime are shifted. Example: base 1,000,000 and
                    // an event at 1,000,250 give 250; smaller numbers pass through as they are.
                    if (longVal >= mBaseTime) {
                        value = longVal - mBaseTime;
                    }
                } else if (value instanceof JSONArray) {
                    JSONArray jsonArray = (JSONArray) value;

                    for(int i = 0; i < jsonArray.length(); ++i) {
                        Object val = jsonArray.opt(i);

                        if(val instanceof Long) {
                            long longVal = (Long) val;

                            if (longVal >= mBaseTime) {
                                val = longVal - mBaseTime;
                            }

                            // Writes the shifted value back into the array held by mStatJson
                            // itself, not into a copy.
                            jsonArray.put(i, val);
                        }
                    }
                }

                statMsgObject.put(key, value);
            }

            }
            // Added after the loop as the absolute time, so a reader can rebuild the real times
            // from the offsets.
            statMsgObject.put(BASE_TIME, mBaseTime);
        } catch (Exception exception) {
            ;
        }

        return statMsgObject;
    }

    public void onAttachToWindow() {
        putTimeMillis(ON_ATTACH_TO_WINDOW);
    }

    public void onBindHolderView() {
        putTimeMillis(ON_BIND_HOLDER_VIEW);
    }

    public void onClicked() {
        putTimeMillis(ON_CLICKED);
    }

    /**
     * Records the event and schedules an immediate report with the caller's reason.
     */
    public void onClosed(String reason) {
        putTimeMillis(ON_CLOSED);
        report(reason, 0);
    }

    public void onDetachFromWindow() {
        putTimeMillis(ON_DETACH_FROM_WINDOW);
    }

    /**
     * Cancels any pending run. Together with the check in report(), this stops any later no-expose
     * report.
     */
    public void onExposeStart() {
        putTimeMillis(ON_EXPOSE_START);

        AsyncHandler.getHandler().removeCallbacks(this);
    }

    public void onFiltered(String reason) {
        putTimeMillis(ON_FILTERED);
        report(reason, 0);
    }

    public void onFreed() {
        putTimeMillis(ON_FREED);
        // Freed events pass their own event name as the reason.
        report(ON_FREED, 0);
    }

    public void onGetItemViewType() {
        putTimeMillis(ON_GET_ITEM_VIEW_TYPE);
    }

    public void onInvalid(String reason) {
        putTimeMillis(ON_INVALID);
        report(reason, 0);
    }

    public void onSetAdvanceAd() {
        putTimeMillis(ON_SET_ADVANCE_AD);
    }

    public void onValid() {
        putTimeMillis(ON_VALID);
        // Waits mMaxDelayTime instead of reporting at once, so exposure still has a chance to
        // start.
        report(null, mMaxDelayTime);
    }

    /**
     * Each flag is recorded separately and only when true. Repeated calls overwrite the earlier
     * timestamp.
     */
    public void onVisibleChanged(boolean visibleArea, boolean visibleDuration) {
        if(visibleArea) {
            putTimeMillis(ON_VISIBLE_AREA);
        }

        if(visibleDuration) {
            putTimeMillis(ON_VISIBLE_DURATION);
        }
    }

    @Override
    public void run() {
        Context context = null;

        // Needs an application context and no earlier report. mReported is checked again here
        // because the run was posted before.
        if(!(
                (context = AppContext.get()) != null
                && !mReported)) {
            return;
        }

        Providers providers = Providers.getInstance(context);

        // Returning here consumes the posted run without setting mReported, so only a later
        // report() call can retry.
        if(!providers.isForeground()) {
            logDebug("report: !isForeground");
            return;
        }

        FeedNativeAd feedNativeAd = mFeedNativeAd;
        int reportCountSameRequest = 0;
        String exposeTrackStrategy = "";

        if(feedNativeAd != null) {
            JSONObject jsonObject = feedNativeAd.getMutableInfo().getRequestSharedData();

            try {
                // optInt gives 0 when the key is absent. Example: a stored 4 is raised to 5 and
                // this report fires; the next ad in the same request reads 5 and skips.
                reportCountSameRequest = jsonObject.optInt("no_expose_report_count_same_request");

                if(reportCountSameRequest >= REPORT_MAX_COUNT_SAME_REQUEST) {
                    logDebug("report: reportCountSameRequest = " + reportCountSameRequest);
                    return;
                } else {
                    ++reportCountSameRequest;
                    jsonObject.put("no_expose_report_count_same_request", reportCountSameRequest);
                }

                // Serializes the ad's expose trigger settings; the strategy stays an empty string
                // when no condition exists.
                ExtraInfo.TriggerCondition triggerCondition = feedNativeAd.getExtraInfo().getExposeTriggerCondition();

                if(triggerCondition != null) {
                    JSONObject jo = new JSONObject();
                    jo.put("interval", triggerCondition.getReportInterval());
                    jo.put("pix", triggerCondition.getVisibleAreaRatio());
                    jo.put("ts", triggerCondition.getVisibleDuration());
                    exposeTrackStrategy = jo.toString();
                }

                feedNativeAd.getMonitors().getExposeStart();
            } catch (Throwable throwable) {
                ;
            }
        }

        // Recorded before getStatMsgObject so the report time appears among the offsets.
        putTimeMillis(REPORT_TIME);
        logDebug("report: ");

        String reason = getReason();
        Stat.StatMsgObject statMsgObject = getStatMsgObject();
        statMsgObject.put("noExposeReason", reason);
        statMsgObject.put("reportCountSameRequest", reportCountSameRequest);
        statMsgObject.put("exposeTrackStrategy", exposeTrackStrategy);

        Stat.newStat(context, 205).putStatCode(reason)
                .putStatMsg(statMsgObject.getStatMsg())
                .setFeedNativeAd(feedNativeAd)
                .fire();

        // Fires a track event with the derived code beside the stat, which carries only the reason
        // text.
        OBusTrackUtils.trackExposeEvent("ad_no_expose", getReasonCode(), reason, new OBusTrackUtils.OBusFieldBuilder(), feedNativeAd, null, null);

        // Set last, so any of the early returns above leaves the instance able to report again.
        mReported = true;
    }

    private boolean contains(String key) {
        return mStatJson.has(key);
    }

    private void logDebug(String message) {
        LogTool.d(TAG, getLogMsg(message));
    }

    private void put(String key, Object val) {
        try {
            synchronized (mStatJson) {
                mStatJson.put(key, val);
            }
        } catch (Exception exception) {
            ;
        }
    }

    /**
     * put() replaces an existing key, so each event keeps only its most recent time.
     */
    private void putTimeMillis(String key) {
        put(key, System.currentTimeMillis());
    }

    public void setFeedNativeAd(FeedNativeAd feedNativeAd) {
        mFeedNativeAd = feedNativeAd;
    }

    public void setMaxDelayTime(long maxDelayTime) {
        mMaxDelayTime = maxDelayTime;
    }
}
