/*
 * Text-style pull-to-refresh header, also wrapped by the two-level header. While pulling it shows
 * a drag guide, a secondary looping animation and a title built from a state string plus a
 * configurable suffix; while refreshing it shows a rotating Lottie spinner. onMoving follows the
 * drag like the plain header, gated by the refreshing and refreshFinished flags that
 * onStateChanged keeps. onStateChanged also picks which of the three visuals shows in each state,
 * including the two-level states, and notifies RefreshFinishListeners when a pull starts and when
 * a refresh ends.
 */
package com.heytap.yoli.component.view.refresh;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.airbnb.lottie.LottieAnimationView;
import com.heytap.common.utils.DimenExtendsKt;
import com.heytap.yoli.component.utils.DarkModeUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;

import header.NightModeHeader;
import app.log4.YoliLog;

import java.util.ArrayList;
import java.util.List;

public class STRecyclerViewTextHeader extends InternalAbstract implements NightModeHeader {

    private static final String TAG = "TextHeader";
    /**
     * Upper bound on the translation, passed through getPx in initView.
     */
    private static final int DEFAULT_HEIGHT = 160;
    private float startDistance;
    private float triggerDistance;
    private float maxDistance;
    private final float rotation = 270.0f;
    private float rotationRange = 90.0f;
    private int maxTranslation;
    private LottieAnimationView animationView;
    private LottieAnimationView secondaryAnimationView;
    private TextView titleView;
    private View indicatorView;
    private boolean refreshing = false;
    private boolean refreshFinished = false;
    private final List<RefreshFinishListenerHost.RefreshFinishListener> refreshFinishListeners = new ArrayList<>();
    /**
     * Appended after every state string in the title; initView loads the default and
     * setOnlineConfigText replaces it.
     */
    private String suffixText = "";

    public STRecyclerViewTextHeader(Context context) {
        this(context, null);
    }

    public STRecyclerViewTextHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public STRecyclerViewTextHeader(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        maxTranslation = DimenExtendsKt.getPx(DEFAULT_HEIGHT);
        inflate(getContext(), R.layout.st_recycler_view_header_text, this);
        animationView = findViewById(R.id.firstRefreshAnimationView);
        secondaryAnimationView = findViewById(R.id.secondaryRefreshAnimationView);
        titleView = findViewById(R.id.firstRefreshTitle);
        indicatorView = findViewById(R.id.text_header_drag_guide);
        // Runs after the lookups so the views it styles are already assigned.
        setHeaderNightMode(false, false);
        animationView.setRotation(rotation);
        // Start and trigger share one dimension and max is twice it, so the rotation in onMoving
        // spans exactly one offset of pull.
        startDistance = triggerDistance = getContext().getResources().getDimension(R.dimen.st_recycler_view_header_offset);
        maxDistance = triggerDistance * 2.0f;
        suffixText = getResources().getString(R.string.recycler_view_header_default);
    }

    @Override
    public void setHeaderNightMode(boolean isImmersive, boolean isDarkImmersive) {
        YoliLog.debug(TAG, "setHeaderNightMode isImmersive:" + isImmersive
                + " isDarkImmersive:" + isDarkImmersive);
        boolean isDarkMode = DarkModeUtils.isNightMode(getContext(), isImmersive, isDarkImmersive);
        // 沉浸模式下不允许强制深色，文字颜色不跟随
        if (Build.VERSION.SDK_INT >= 29) {
            titleView.setForceDarkAllowed(!isImmersive);
        }
        // One check sets all three views, so the animations and the title colour always belong to
        // the same mode.
        if (isDarkMode) {
            if (animationView != null) {
                animationView.setAnimation(R.raw.loading_daymode);
            }
            if (titleView != null) {
                titleView.setTextColor(getResources().getColor(R.color.recycler_view_header_default_color_night));
            }
            if (secondaryAnimationView != null) {
                secondaryAnimationView.setAnimation(R.raw.second_floor_night);
            }
        } else {
            if (animationView != null) {
                animationView.setAnimation(R.raw.loading);
            }
            if (titleView != null) {
                titleView.setTextColor(getResources().getColor(R.color.recycler_view_header_default_color_day));
            }
            if (secondaryAnimationView != null) {
                secondaryAnimationView.setAnimation(R.raw.second_floor_day);
            }
        }
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        if (!refreshing) {
            // Ignores rebounds and any move after a finish or a cancelled pull, until
            // PullDownToRefresh clears refreshFinished.
            if (!isDragging || refreshFinished) {
                return;
            }
            // Clamped so the header follows the finger only up to maxTranslation.
            offset = offset > maxTranslation ? maxTranslation : offset;
            if (getTranslationY() != offset) {
                setTranslationY(offset);
            }

            if (offset <= 0) {
                animationView.setRotation(rotation);
                animationView.setProgress(0.0f);
                if (animationView.isAnimating()) {
                    animationView.pauseAnimation();
                }
            }

            // Same mapping as the plain header: with offset d, a pull of d gives 270 degrees, 2d
            // gives 360 and 0 gives 180.
            float rotation = (((offset - startDistance) / (maxDistance - startDistance)) * rotationRange) + this.rotation;
            this.animationView.setRotation(rotation);
        }
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        super.onStateChanged(refreshLayout, oldState, newState);
        YoliLog.debug(TAG, "onStateChanged oldState:" + oldState + " newState:" + newState);
        switch (newState) {
            // A cancelled pull blocks dragging as a finish does; the guide stays visible and the
            // spinner is hidden and stopped.
            case PullUpCanceled:
                refreshFinished = true;
                indicatorView.setVisibility(VISIBLE);
                animationView.setVisibility(GONE);
                animationView.pauseAnimation();
                break;
            // Start of a pull: dragging is re-enabled, the guide and secondary animation replace
            // the spinner, and listeners are told a refresh may follow.
            case PullDownToRefresh:
                refreshFinished = false;
                indicatorView.setVisibility(VISIBLE);
                setRefreshText(R.string.text_header_pull_down_to_refresh);
                animationView.setVisibility(GONE);
                if (animationView.isAnimating()) {
                    animationView.pauseAnimation();
                }
                secondaryAnimationView.setVisibility(VISIBLE);
                // Resumes only when idle, so repeated PullDownToRefresh events do not restart it.
                if (!secondaryAnimationView.isAnimating()) {
                    secondaryAnimationView.resumeAnimation();
                }
                // Iterated directly, so a callback must not add or remove listeners during this
                // loop.
                for (RefreshFinishListenerHost.RefreshFinishListener l : refreshFinishListeners) {
                    l.onPrepareRefresh(STRecyclerViewTextHeader.this);
                }
                break;
            case ReleaseToRefresh:
                indicatorView.setVisibility(VISIBLE);
                secondaryAnimationView.setVisibility(VISIBLE);
                setRefreshText(R.string.text_header_release_to_refresh);
                animationView.setVisibility(GONE);
                break;
            // After release the guide gives way to the spinner, which resumes if it was paused.
            case RefreshReleased:
                indicatorView.setVisibility(GONE);
                animationView.setVisibility(VISIBLE);
                if (!animationView.isAnimating()) {
                    animationView.resumeAnimation();
                }
                break;
            case Refreshing:
                refreshing = true;
                indicatorView.setVisibility(GONE);
                animationView.setVisibility(VISIBLE);
                break;
            // refreshing is cleared so onMoving no longer skips for it, while refreshFinished
            // keeps blocking drags until the next pull.
            case RefreshFinish:
                refreshFinished = true;
                refreshing = false;
                indicatorView.setVisibility(View.GONE);
                animationView.setVisibility(GONE);
                if (animationView.isAnimating()) {
                    animationView.pauseAnimation();
                }
                for (RefreshFinishListenerHost.RefreshFinishListener l : refreshFinishListeners) {
                    l.onRefreshFinish(STRecyclerViewTextHeader.this);
                }
                break;
            // Pulled past the second-floor point: only the guide and the two-level text stay
            // visible.
            case ReleaseToTwoLevel:
                indicatorView.setVisibility(VISIBLE);
                setRefreshText(R.string.text_header_release_to_two_level);
                secondaryAnimationView.setVisibility(GONE);
                animationView.setVisibility(GONE);
                break;
            // Idle and second-floor states hide the guide and spinner. The secondary animation is
            // paused and rewound only if it was playing, so an already paused one keeps its frame.
            case None:
            case TwoLevel:
            case TwoLevelReleased:
                indicatorView.setVisibility(View.GONE);
                animationView.setVisibility(GONE);
                if (secondaryAnimationView.isAnimating()) {
                    secondaryAnimationView.pauseAnimation();
                    secondaryAnimationView.setProgress(0.0f);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 文字刷新 设置文字
     *
     * @param resource string resource shown before the suffix text
     */
    @SuppressLint("SetTextI18n")
    private void setRefreshText(@StringRes int resource) {
        // A new suffix shows only at the next state change that calls this; a null suffix would be
        // appended as the text null.
        titleView.setText(getResources().getString(resource) + suffixText);
    }

    @Override
    public void addRefreshFinishListener(RefreshFinishListenerHost.RefreshFinishListener l) {
        refreshFinishListeners.add(l);
    }

    @Override
    public void removeRefreshFinishListener(RefreshFinishListenerHost.RefreshFinishListener l) {
        refreshFinishListeners.remove(l);
    }

    @Override
    public List<RefreshFinishListenerHost.RefreshFinishListener> getRefreshFinishListener() {
        // Returns the live list rather than a copy.
        return refreshFinishListeners;
    }

    /**
     * Only stores the suffix; the title keeps its current text until a later state sets it.
     */
    public void setOnlineConfigText(String suffixText) {
        this.suffixText = suffixText;
    }
}
