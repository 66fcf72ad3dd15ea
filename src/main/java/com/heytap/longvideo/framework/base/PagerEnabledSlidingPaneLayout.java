package com.heytap.longvideo.framework.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.core.view.MotionEventCompat;
import androidx.slidingpanelayout.widget.SlidingPaneLayout;

/**
 * @Description : 可滑动的SlidingPaneLayout
 */
public class PagerEnabledSlidingPaneLayout extends SlidingPaneLayout {
    /**
     * Gesture start X, in the view's own coordinates, recorded on each ACTION_DOWN and read on
     * every later ACTION_MOVE.
     */
    private float downX;
    /**
     * Framework edge slop in pixels, scaled for screen density; a gesture starting at or left of
     * this X is treated as an edge swipe.
     */
    private float edgeSlop;

    public PagerEnabledSlidingPaneLayout(Context context) {
        this(context, null);
    }

    /**
     * Hands a horizontal drag to scrollable children when the gesture starts away from the edge
     * and the pane is closed. Edge swipes and open panes keep the default handling.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = MotionEventCompat.getActionMasked(ev);
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                // Capture the event X position that initiated the gesture
                downX = ev.getX();
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // The gesture started away from the edge and the panel is closed
                if ((downX > edgeSlop) && !isOpen()) {
                    // The dx sign follows the drag direction, so children are asked whether they
                    // can scroll that way at the current touch point.
                    if (canScroll(this, false,
                            Math.round(ev.getX() - downX), Math.round(ev.getX()), Math.round(ev.getY()))) {
                        // The children can scroll internally, so the pane gets a cancelled event
                        // and leaves the swipe to them
                        MotionEvent cancelEvent = MotionEvent.obtain(ev);
                        cancelEvent.setAction(MotionEvent.ACTION_CANCEL);
                        // The copied event is never recycled here, so one extra MotionEvent is
                        // allocated each time a move is handed to the children.
                        return super.onInterceptTouchEvent(cancelEvent);
                    }
                }
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    public PagerEnabledSlidingPaneLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Constructor.
     *
     * @param context Context object used to access system-level services.
     * @param attrs An AttributeSet object used to access current XML attributes.
     * @param defStyle A reference to a style resource that holds defaults values for common
     *            attributes.
     */
    public PagerEnabledSlidingPaneLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Using ViewConfiguration to get the framework-correct value for the edge slop
        ViewConfiguration configuration = ViewConfiguration.get(context);
        edgeSlop = configuration.getScaledEdgeSlop();
    }
}
