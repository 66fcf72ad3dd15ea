/*
 * Snaps a RecyclerView to a page only on fast flings: onFling starts a snap scroll when either
 * velocity exceeds 800, and otherwise returns false so the normal fling proceeds. When attached to
 * a RecyclerViewWithGestureDetector, it also records the gesture displacement reported by that
 * view, which isSlowFling compares.
 */
package com.heytap.yoli.component.view.pager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 限定fling也执行页面滚动逻辑的snapHelper
 */
public class FlingPagerSnapHelper extends PagerSnapHelper {
    /**最近一次滚动的x速度*/
    private int lastVelocityX = Integer.MIN_VALUE;
    /**最近一次滚动的y速度*/
    private int lastVelocityY = Integer.MIN_VALUE;

    private RecyclerView recyclerView;

    /**
     * 判断本次动作是否为slow_fling：
     * lastVelocityX或lastVelocityY为默认值，或 |lastVelocityX| <= |lastVelocityY|
     */
    private boolean isSlowFling() {
        // Example: recorded values 30 and -120 give |30| <= |120|, so the result is true; either
        // value still at Integer.MIN_VALUE also gives true.
        return lastVelocityX == Integer.MIN_VALUE || lastVelocityY == Integer.MIN_VALUE || Math.abs(lastVelocityX) <= Math.abs(lastVelocityY);
    }

    /**
     * 更新x速度和y速度
     */
    private void setLastVelocity(int velocityX, int velocityY) {
        lastVelocityX = velocityX;
        lastVelocityY = velocityY;
    }

    @Override
    public void attachToRecyclerView(@Nullable RecyclerView recyclerView) throws IllegalStateException {
        super.attachToRecyclerView(recyclerView);
        //监听滑动事件
        this.recyclerView = recyclerView;
        // Replaces any listener already set on that view. Other RecyclerView types record nothing,
        // so the stored values stay at Integer.MIN_VALUE.
        if (recyclerView != null && recyclerView instanceof RecyclerViewWithGestureDetector) {
            ((RecyclerViewWithGestureDetector)recyclerView).setMotionEventListener((velocityX, velocityY) -> setLastVelocity(velocityX, velocityY));
        }
    }

    @Override
    public boolean onFling(int velocityX, int velocityY) {
        // Uses the view stored by attachToRecyclerView.
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return false;
        }
        if (recyclerView.getAdapter() == null) {
            return false;
        }

        boolean hasSnapped = false;
        // Example: velocities (0, 600) return false and RecyclerView runs its own fling;
        // velocities (0, -1200) try the snap.
        if (Math.abs(velocityY) > 800 || Math.abs(velocityX) > 800) {
            hasSnapped = snapFromFling(layoutManager, velocityX, velocityY);
        }
        return hasSnapped;
    }

    /**
     * Returning true tells RecyclerView the fling was handled; any false result here leaves the
     * fling to RecyclerView.
     */
    private boolean snapFromFling(@NonNull RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        if (!(layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider)) {
            return false;
        }

        RecyclerView.SmoothScroller smoothScroller = createScroller(layoutManager);
        if (smoothScroller == null) {
            return false;
        }

        // The target comes from PagerSnapHelper's own position search for these velocities.
        int targetPosition = findTargetSnapPosition(layoutManager, velocityX, velocityY);
        if (targetPosition == RecyclerView.NO_POSITION) {
            return false;
        }

        smoothScroller.setTargetPosition(targetPosition);
        layoutManager.startSmoothScroll(smoothScroller);

        return true;
    }
}
