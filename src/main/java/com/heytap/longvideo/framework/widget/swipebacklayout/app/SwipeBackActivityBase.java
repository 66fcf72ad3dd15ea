package com.heytap.longvideo.framework.widget.swipebacklayout.app;

import com.heytap.longvideo.framework.widget.swipebacklayout.SwipeBackLayout;

public interface SwipeBackActivityBase {
    /**
     * @return the SwipeBackLayout associated with this activity.
     */
    public abstract SwipeBackLayout getSwipeBackLayout();

    /**
     * Passing false turns the swipe-to-finish gesture off; passing true turns it back on.
     */
    public abstract void setSwipeBackEnable(boolean enable);

    /**
     * Scroll out contentView and finish the activity
     */
    public abstract void scrollToFinishActivity();

}
