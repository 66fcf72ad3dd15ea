/*
 * Lays out items one page at a time with snapping and turns RecyclerView callbacks into page
 * events for an optional ImmersionScrollListener. Both scroll overrides record the sign of the
 * last delta, which tells detach events the direction of travel. Scroll-state changes report the
 * snapped page once the list settles, and they pause Glide requests while the list moves. Listener
 * events are dropped while no listener is set.
 */
package com.cyvenor.ssp.immersion.ui;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cyvenor.ssp.immersion.listener.ImmersionScrollListener;

public class ViewPagerLayoutManager extends LinearLayoutManager implements RecyclerView.OnChildAttachStateChangeListener {

    private PagerSnapHelper snapHelper;
    private Context context;
    private int lastScrollDy;
    private ImmersionScrollListener listener;

    public ViewPagerLayoutManager(Context context, int orientation) {
        this(context, orientation, false);
    }

    public ViewPagerLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        this.snapHelper = new PagerSnapHelper();
        this.context = context;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);

        snapHelper.attachToRecyclerView(view);
        // Removing before adding keeps one registration when the manager is attached to a window
        // more than once.
        view.removeOnChildAttachStateChangeListener(this);
        view.addOnChildAttachStateChangeListener(this);
    }

    @Override
    public void onChildViewDetachedFromWindow(@NonNull View view) {
        // A zero or positive last delta passes true and a negative one passes false; for example,
        // dy = -30 reports the detached page with false.
        if (lastScrollDy >= 0) {
            if (listener != null) {
                listener.onPageDetached(true, getPosition(view));
            }
        } else {
            if (listener != null) {
                listener.onPageDetached(false, getPosition(view));
            }
        }
    }

    @Override
    public void onChildViewAttachedToWindow(@NonNull View view) {
        // Reports only when exactly one child is attached at the time of the callback.
        if (listener != null && getChildCount() == 1) {
            listener.onFirstChildAttached();
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        // The snap view is the page nearest the snap point; with no such view there is nothing to
        // report.
        View view = snapHelper.findSnapView(ViewPagerLayoutManager.this);
        if (view == null) {
            return;
        }
        // Any Throwable raised by getPosition, the listener or Glide is swallowed.
        try {
            int position = getPosition(view);
            if (state == RecyclerView.SCROLL_STATE_IDLE) {
                // On idle, the page is reported only with one or two children attached, along with
                // whether it is last; for example, position 9 of 10 items passes true.
                if (listener != null && (getChildCount() == 1 || getChildCount() == 2)) {
                    listener.onPageSelected(position, position == getItemCount() - 1);
                }
                Glide.with(context).resumeRequests();
            } else {
                // While moving, scrolling is reported only with a single child attached and never
                // for the last item.
                if (listener != null && getChildCount() == 1 && (position != getItemCount() - 1)) {
                    listener.onPageScrolling(position);
                }
                // Image requests pause in every non-idle state and resume once the list is idle.
                Glide.with(context).pauseRequests();
            }
        } catch (Throwable e) {
        }
    }


    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Horizontal and vertical deltas share one field, and only its sign is read, when a child
        // detaches.
        lastScrollDy = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        lastScrollDy = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    public void setPageListener(ImmersionScrollListener listener) {
        this.listener = listener;
    }
}
