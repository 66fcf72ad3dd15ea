/*
 * A FrameLayout that tracks a night-mode value and a visited flag and passes both to
 * onModeChanged, an empty hook for subclasses. Separately, it applies the app-wide night mode from
 * Providers through NightModeHelper after construction (posted), after inflation and on
 * configuration changes. Once an overlay other than UNDEFINED is set, it replaces every value
 * given to setNightMode. shouldPostModeChanged decides whether onModeChanged runs at once or is
 * posted to the view's queue.
 */
package com.ixtavio.feed.api.view;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtavio.ca.core.innerapi.provider.Providers;
import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.feed.api.NightModeHelper;

/**
 * This view is used to show the info of native view.
 */
public class TemplateNativeAdView extends FrameLayout {
    private static final String TAG = "TemplateNativeAdView";

    public static final int NIGHT_MODE_UNDEFINED = 0;
    public static final int NIGHT_MODE_YES = 1;
    public static final int NIGHT_MODE_NO = 2;

    /**
     * The value passed to onModeChanged; it is expected to be one of the NIGHT_MODE constants but
     * is not checked.
     */
    private int mNightMode;
    private int mNightModeOverlay;
    /**
     * Reported as visited only while mVisitedEnabled is also true.
     */
    private boolean mIsVisited;
    private boolean mVisitedEnabled;

    /**
     * A single shared instance is posted, both for delayed and for immediate reports.
     */
    private final Runnable mModeChangedRunnable = new Runnable() {
        @Override
        public void run() {
            performModeChanged();
        }
    };
    private final Runnable mUpdateNightModeRunnable = new Runnable() {
        @Override
        public void run() {
            updateNightMode();
        }
    };

    public TemplateNativeAdView(@NonNull Context context) {
        super(context);
        mNightMode = NIGHT_MODE_UNDEFINED;
        mNightModeOverlay = NIGHT_MODE_UNDEFINED;
        mVisitedEnabled = true;
        init(context);
    }

    public TemplateNativeAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mNightMode = NIGHT_MODE_UNDEFINED;
        mNightModeOverlay = NIGHT_MODE_UNDEFINED;
        mVisitedEnabled = true;
        init(context);
    }

    public TemplateNativeAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mNightMode = NIGHT_MODE_UNDEFINED;
        mNightModeOverlay = NIGHT_MODE_UNDEFINED;
        mVisitedEnabled = true;
        init(context);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        updateNightMode();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateNightMode();
    }

    public void onVisited() {
        LogTool.i(TAG, "onVisited: ");
        // Only the first call after the flag is cleared has an effect; setVisited(false) clears it
        // again.
        if (mIsVisited) {
            return;
        }

        mIsVisited = true;
        // The report is delayed by 500 ms, unlike setVisited.
        postDelayed(mModeChangedRunnable, 500L);
    }

    public void performModeChanged() {
        int nightMode = mNightMode;
        boolean isVisited = mVisitedEnabled && mIsVisited;
        LogTool.i(TAG, "performModeChanged: nightMode = " + nightMode + ", isVisited = " + isVisited);
        onModeChanged(nightMode, isVisited);
    }

    public void setNightMode(int nightMode) {
        setNightMode(nightMode, false);
    }

    public void setNightModeOverlay(int nightMode) {
        LogTool.d(TAG, "setNightModeOverlay: " + nightMode);
        mNightModeOverlay = nightMode;
        // Forced, so onModeChanged fires even when the mode is unchanged.
        setNightMode(nightMode, true);
    }

    public void setVisited(boolean visited) {
        LogTool.i(TAG, "setVisited: " + visited);
        if (mIsVisited == visited) {
            return;
        }
        mIsVisited = visited;
        if (shouldPostModeChanged()) {
            post(mModeChangedRunnable);
        } else {
            performModeChanged();
        }
    }

    public void setVisitedEnabled(boolean visitedEnabled) {
        LogTool.i(TAG, "setVisitedEnabled: " + visitedEnabled);
        // This triggers no report; the new value only shows up in the next performModeChanged.
        mVisitedEnabled = visitedEnabled;
    }

    public void updateNightMode() {
        // Reads the app-level night mode, independent of mNightMode and the overlay.
        boolean isNightMode = Providers.getInstance(getContext()).getAppNightMode().isNightMode();
        NightModeHelper.setViewNightMode(this, isNightMode);
    }

    private void init(Context context) {
        // Posted so that it runs later on the UI thread, outside the constructor.
        post(mUpdateNightModeRunnable);
    }

    private void setNightMode(int nightMode, boolean forced) {
        LogTool.i(TAG, "setNightMode: " + nightMode);
        int newNightMode = nightMode;
        // With overlay YES, setNightMode(NO) resolves to YES; if mNightMode is already YES and the
        // call is not forced, nothing is reported.
        if (hasNightModeOverlay()) {
            // Use overlay if exists.
            newNightMode = mNightModeOverlay;
        }
        if (mNightMode != newNightMode || forced) {
            mNightMode = newNightMode;
            if (shouldPostModeChanged()) {
                post(mModeChangedRunnable);
            } else {
                performModeChanged();
            }
        }
    }

    public int getNightMode() {
        return mNightMode;
    }

    public int getNightModeOverlay() {
        return mNightModeOverlay;
    }

    public boolean hasNightModeOverlay() {
        return mNightModeOverlay != NIGHT_MODE_UNDEFINED;
    }

    public boolean isVisited() {
        return mVisitedEnabled && mIsVisited;
    }

    /**
     * Called with the resolved night mode and the combined visited state; it does nothing by
     * default.
     */
    public void onModeChanged(int nightMode, boolean visited) {}

    /**
     * To clarify whether the view does not require the press feedback.
     *
     * @return true if not need the press feedback.
     */
    public boolean shouldDisallowPressFeedback() {
        return false;
    }

    public boolean shouldPostModeChanged() {
        // When true, mode changes are posted instead of reported synchronously.
        return false;
    }
}
