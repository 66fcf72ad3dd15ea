/*
 * Pull-to-refresh header that slides down with the user's drag, turns a Lottie spinner in
 * proportion to the pull distance and changes its title with each refresh state. onMoving follows
 * the drag only while no refresh is running and before a finish. onStateChanged sets the
 * refreshing and refreshFinished flags that gate it, and tells registered RefreshFinishListeners
 * when a pull starts and when a refresh ends. PullDownToRefresh is the only state that clears
 * refreshFinished, so each new pull re-enables dragging.
 */
package com.heytap.yoli.component.view.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.heytap.common.utils.DimenExtendsKt;
import com.heytap.yoli.component.utils.DarkModeUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;

import header.NightModeHeader;

import java.util.ArrayList;
import java.util.List;

public class STRecyclerViewHeader extends InternalAbstract implements NightModeHeader {

    /**
     * Cap on the header's translation, passed through getPx in initView.
     */
    private static final int DEFAULT_HEIGHT = 160;
    private float startDistance;
    private float triggerDistance;
    private float maxDistance;
    private final float rotation = 270.0f;
    private float rotationRange = 90.0f;
    private int maxTranslation;
    private LottieAnimationView animationView;
    private TextView titleView;
    /**
     * refreshing holds from Refreshing until RefreshFinish. refreshFinished holds from
     * RefreshFinish or PullUpCanceled until the next PullDownToRefresh. Either one stops onMoving
     * from moving the header.
     */
    private boolean refreshing = false;
    private boolean refreshFinished = false;
    private final List<RefreshFinishListenerHost.RefreshFinishListener> refreshFinishListeners = new ArrayList<>();

    public STRecyclerViewHeader(Context context) {
        this(context, null);
    }

    public STRecyclerViewHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public STRecyclerViewHeader(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        maxTranslation = DimenExtendsKt.getPx(DEFAULT_HEIGHT);
        inflate(getContext(), R.layout.st_recycler_view_header, this);
        animationView = findViewById(R.id.firstRefreshAnimationView);
        titleView = findViewById(R.id.firstRefreshTitle);
        setHeaderNightMode(false, false);
        animationView.setRotation(rotation);
        // All three distances come from one dimension: start and trigger equal the offset and max
        // is twice it, so maxDistance - startDistance equals the offset and is the divisor in
        // onMoving.
        startDistance = triggerDistance = getContext().getResources().getDimension(R.dimen.st_recycler_view_header_offset);
        maxDistance = triggerDistance * 2.0f;
    }

    @Override
    public void setHeaderNightMode(boolean isImmersive, boolean isDarkImmersive) {
        if (animationView != null) {
            if (DarkModeUtils.isNightMode(getContext(), isImmersive, isDarkImmersive)) {
                animationView.setAnimation(R.raw.loading_daymode);
            } else {
                animationView.setAnimation(R.raw.loading);
            }
        }
    }

    /**
     * Unlike setHeaderNightMode, this follows only the system night setting and ignores the
     * immersive flags.
     */
    public void updateAnimation() {
        if (null != animationView) {
            animationView.setAnimation(DarkModeUtils.isSystemNightMode(getContext()) ? R.raw.loading_daymode : R.raw.loading);
        }
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        if (!refreshing) {
            // Only finger drags move the header; rebounds, and any move after a finish, leave it
            // where it is.
            if (!isDragging || refreshFinished) {
                return;
            }
            // Clamped so the header never slides further than maxTranslation.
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

            // With offset d, a pull of d gives 270 degrees, 1.5d gives 315 and 2d gives 360; pulls
            // below d give less than 270, so offset 0 gives 180.
            float rotation = (((offset - startDistance) / (maxDistance - startDistance)) * rotationRange) + this.rotation;
            this.animationView.setRotation(rotation);
        }
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // The superclass handler runs first; the title and spinner then follow the new state.
        super.onStateChanged(refreshLayout, oldState, newState);
        switch (newState) {
            case PullDownToRefresh:
                refreshFinished = false;
                titleView.setText(R.string.loading_pull_down_to_refresh);
                if (animationView.isAnimating()) {
                    animationView.pauseAnimation();
                }
                // Listeners receive this header. The list is iterated directly, so a callback must
                // not add or remove listeners, or the iteration throws
                // ConcurrentModificationException.
                for (RefreshFinishListenerHost.RefreshFinishListener l : refreshFinishListeners) {
                    l.onPrepareRefresh(STRecyclerViewHeader.this);
                }
                break;
            case ReleaseToRefresh:
                titleView.setText(R.string.loading_finger_up_to_refresh);
                break;
            case RefreshReleased:
                if (!animationView.isAnimating()) {
                    animationView.resumeAnimation();
                }
                break;
            case Refreshing:
                refreshing = true;
                titleView.setText(R.string.loading_refreshing);
                break;
            case RefreshFinish:
                refreshing = false;
                refreshFinished = true;
                titleView.setText(R.string.loading_refresh_finish);
                if (animationView.isAnimating()) {
                    animationView.pauseAnimation();
                }
                for (RefreshFinishListenerHost.RefreshFinishListener l : refreshFinishListeners) {
                    l.onRefreshFinish(STRecyclerViewHeader.this);
                }
                break;
            case PullUpCanceled:
                refreshFinished = true;
                titleView.setText(R.string.loading_pull_down_to_refresh);
                animationView.pauseAnimation();
                break;
            default:
                break;
        }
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
        // Returns the live list rather than a copy, so edits made through it change who is
        // notified.
        return refreshFinishListeners;
    }
}
