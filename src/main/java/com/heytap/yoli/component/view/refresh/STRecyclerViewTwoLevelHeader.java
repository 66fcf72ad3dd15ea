/*
 * Two-level pull-down header built on SmartRefreshLayout's TwoLevelHeader: a short pull refreshes
 * through an inner STRecyclerViewTextHeader, and a longer pull opens a second floor with a cloud
 * image and a fading overlay. initView creates the text header, installs it with setRefreshHeader
 * and sets the pull rates as ratios of its height. onStateChanged records each new state, drives
 * the transition views and a 600 fade animator, and notifies this header's own
 * RefreshFinishListeners. Getters hand out the transition views and sizes.
 */
package com.heytap.yoli.component.view.refresh;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.heytap.common.utils.DimenExtendsKt;
import com.heytap.common.viewdsl.LayoutBuilderKt;
import com.heytap.yoli.component.utils.DarkModeUtils;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.header.TwoLevelHeader;

import header.NightModeHeader;
import app.log4.YoliLog;

import java.util.ArrayList;
import java.util.List;

public class STRecyclerViewTwoLevelHeader extends TwoLevelHeader implements NightModeHeader {

    private static final String TAG = "TwoLevelHeader";
    /**
     * The same 48 that headerHeight is built from before conversion; returned by
     * getHeaderHeightDp.
     */
    private final float defaultHeaderHeightDp = 48f;
    /**
     * headerHeight, refreshHeight and maxHeight are pixel values from getPx, and configureRates
     * divides each by headerHeight.
     */
    private final float headerHeight = DimenExtendsKt.getPx(48f);
    private final float refreshHeight = DimenExtendsKt.getPx(56f);
    private final float maxHeight = DimenExtendsKt.getPx(410f);
    private ImageView transitionCoverView;
    private ImageView transitionView;
    private ImageView transitionAlphaView;
    private STRecyclerViewTextHeader textHeader;
    private final List<RefreshFinishListenerHost.RefreshFinishListener> refreshFinishListeners = new ArrayList<>();
    /**
     * Despite the name, holds the newest state passed to onStateChanged, or null before the first
     * call.
     */
    private RefreshState preRefreshState = null;

    public static final float FLOOR_HEIGHT = DimenExtendsKt.getPx(72f);

    public static final float SECOND_FLOOR_HEIGHT = DimenExtendsKt.getPx(96f);

    public static final float SMALL_OFFSET = DimenExtendsKt.getPx(27f);

    /**
     * Reused across releases; each TwoLevelReleased replaces its update listener and starts it
     * again.
     */
    private final ValueAnimator transitionAnimator = ValueAnimator.ofFloat(0, 1.0f);


    public STRecyclerViewTwoLevelHeader(Context context) {
        this(context, null);
    }

    public STRecyclerViewTwoLevelHeader(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Does nothing when the view has no layout params yet.
     */
    private void setViewHeight(View view, final int height) {
        if (view.getLayoutParams() != null) {
            view.getLayoutParams().height = height;
            view.requestLayout();
        }
    }

    private void initView(Context context) {
        YoliLog.debug(TAG, "init");
        inflate(getContext(), R.layout.st_recycler_view_two_level_header, this);
        textHeader = new STRecyclerViewTextHeader(context);
        transitionView = findViewById(R.id.twoLevelTransitionView);
        transitionAlphaView = findViewById(R.id.twoLevelTransitionAlphaView);
        transitionCoverView = findViewById(R.id.twoLevelTransitionCoverView);
        setRefreshHeader(textHeader);
        // Comes after setRefreshHeader, since setViewHeight changes nothing for a view without
        // layout params.
        setViewHeight(textHeader, (int) headerHeight);
        transitionView.setVisibility(GONE);
        transitionAlphaView.setVisibility(GONE);
        // Applies day styling first; the null checks in setHeaderNightMode cover calls made before
        // the views are assigned.
        setHeaderNightMode(false, false);
        configureRates();
    }

    private void configureRates() {
        // Each rate is a height expressed as a multiple of headerHeight: floor 72 over 48 is 1.5,
        // refresh 56 over 48 is about 1.17 and max 410 over 48 is about 8.54, as long as getPx
        // scales all inputs alike.
        setRefreshRage(refreshHeight / headerHeight);
        setFloorRage(FLOOR_HEIGHT / headerHeight);
        setMaxRage(maxHeight / headerHeight);
        setFloorDuration(500);
    }

    private void updateTransitionAlpha(ValueAnimator animator) {
        YoliLog.debug(TAG, "onAnimationUpdate " + animator.getAnimatedFraction());
        // Fades the overlay up to 0.8: halfway through the 600 ms run, fraction 0.5 gives alpha
        // 0.4.
        transitionAlphaView.setAlpha(0.8f * animator.getAnimatedFraction());
    }

    @Override
    public void setHeaderNightMode(boolean isImmersive, boolean isDarkImmersive) {
        // Forwards the flags to the inner text header so its colours match the cloud image chosen
        // below.
        if (textHeader != null) {
            textHeader.setHeaderNightMode(isImmersive, isDarkImmersive);
        }
        if (transitionView != null) {
            if (DarkModeUtils.isNightMode(getContext(), isImmersive, isDarkImmersive)) {
                transitionView.setImageResource(R.drawable.second_floor_cloud);
            } else {
                transitionView.setImageResource(R.drawable.second_floor_cloud_day);
            }
        }
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {
        super.onInitialized(kernel, height, maxDragHeight);
        YoliLog.debug(TAG, "onInitialized kernel:" + kernel + " mRefreshHeader:" + mRefreshHeader);
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        // Moves that arrive before a kernel is present are logged and dropped instead of reaching
        // TwoLevelHeader.onMoving.
        if (mRefreshKernel == null) {
            YoliLog.debug(TAG, "onMoving mRefreshKernel == null");
            return;
        }
        super.onMoving(isDragging, percent, offset, height, maxDragHeight);
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        super.onStateChanged(refreshLayout, oldState, newState);
        YoliLog.debug(TAG, "onStateChanged newState:" + newState);
        // Written before the switch, so a listener called below already sees the new state through
        // getPreRefreshState.
        preRefreshState = newState;
        switch (newState) {
            case PullDownToRefresh:
                // Only listeners added to this header are called; the inner text header keeps a
                // separate list.
                for (RefreshFinishListenerHost.RefreshFinishListener l : refreshFinishListeners) {
                    l.onPrepareRefresh(STRecyclerViewTwoLevelHeader.this);
                }
                transitionView.setVisibility(VISIBLE);
                transitionAlphaView.setVisibility(GONE);
                // Alpha is reset so the next TwoLevelReleased fade starts from transparent.
                transitionAlphaView.setAlpha(0.0f);
                break;
            case TwoLevel:
                // Entering the second floor stops any running fade at its current alpha.
                transitionAnimator.cancel();
                break;
            case TwoLevelReleased:
                transitionAlphaView.setVisibility(VISIBLE);
                //设置过渡动画的时间
                transitionAnimator.setDuration(600);
                // Clears earlier listeners so repeated releases do not stack several alpha
                // updates.
                transitionAnimator.removeAllUpdateListeners();
                transitionAnimator.addUpdateListener(animator -> updateTransitionAlpha(animator));
                transitionAnimator.start();
                break;
            case RefreshFinish:
                for (RefreshFinishListenerHost.RefreshFinishListener l : refreshFinishListeners) {
                    l.onRefreshFinish(STRecyclerViewTwoLevelHeader.this);
                }
                break;
            case None:
                transitionAnimator.cancel();
                // INVISIBLE keeps the cloud's space in the layout, and alpha 0 hides the overlay
                // without changing its visibility.
                transitionView.setVisibility(INVISIBLE);
                transitionAlphaView.setAlpha(0.0f);
                break;
            default:
                break;
        }
    }

    public void setOnlineConfigText(String text) {
        YoliLog.debug(TAG, "setOnlineConfigText: " + text);
        if (textHeader == null) {
            return;
        }

        textHeader.setOnlineConfigText(text);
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
        return refreshFinishListeners;
    }

    public ImageView getTwoLevelTransitionAlphaView() {
        return transitionAlphaView;
    }

    public ImageView getTwoLevelTransitionView() {
        return transitionView;
    }

    public ImageView getTwoLevelTransitionCoverView() {
        return transitionCoverView;
    }

    public float getHeaderHeight() {
        return headerHeight;
    }

    public RefreshState getPreRefreshState() {
        return preRefreshState;
    }

    public float getHeaderHeightDp() {
        return defaultHeaderHeightDp ;
    }

    public void setViewTopMargin(int margin) {
        // Moves the inner text header only, not this whole header.
        LayoutBuilderKt.changeTopMargin(textHeader, margin);
    }

    public float getRefreshDragRate() {
        return 1.0f;
    }
}
