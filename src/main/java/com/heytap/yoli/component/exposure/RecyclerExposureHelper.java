/*
 * Connects a RecyclerView to an ExposureSlideWindow: a scroll listener reads the first and last
 * visible positions on each scroll-state change and passes them to the window, which does the
 * exposure reporting. refresh pushes the current range on demand, and reset has the window report
 * and forget. destroy does the same as reset and also detaches the listener.
 */
package com.heytap.yoli.component.exposure;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.exposure.ExposureFilter;
import app.list.expose.ExposeFilter;

/**
 * Recycler用的具体曝光
 */
public class RecyclerExposureHelper {
    public RecyclerView recyclerView;
    public ExposureSlideWindow slideWindow;

    public RecyclerExposureHelper(
        RecyclerView recyclerView,
        ExposureSlideWindow.ExposureListener exposureListener,
        ExposureSlideWindow.ViewProvider viewProvider
        ) {
        this.recyclerView = recyclerView;
        this.slideWindow = new ExposureSlideWindow(exposureListener,
            viewProvider,
            recyclerView);
        addScrollListener();
    }

    private void reportVisibleRange() {
        // Assumes a LinearLayoutManager, since any other layout manager makes this cast throw;
        // with no visible items both positions come back as -1.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int firstPosition = layoutManager.findFirstVisibleItemPosition();
        int lastPosition = layoutManager.findLastVisibleItemPosition();
        slideWindow.onRangeChanged(firstPosition, lastPosition);
    }

    /**
     * Maps every position to POLICY_TYPE_1 and a new ExposureFilter, and getView returns null, so
     * the filter receives no view.
     */
    public static ExposureSlideWindow.ViewProvider createDefaultViewProvider() {
        return new ExposureSlideWindow.ViewProvider() {

            @Override
            public View getView(int position) {
                return null;
            }

            @Override
            public int getViewType(int position) {
                return ExposureSlideWindow.POLICY_TYPE_1;
            }

            @Override
            public ExposeFilter getExposePolicy(int position) {
                return new ExposureFilter();
            }
        };
    }

    /**
     * Kept so that destroy can remove the same listener instance.
     */
    private RecyclerView.OnScrollListener scrollListener;

    private void addScrollListener() {
        recyclerView.addOnScrollListener(scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Fires on each state change, such as drag start, settling and idle, rather than
                // on every scroll offset.
                reportVisibleRange();
            }
        });
    }

    public void refresh() {
        reportVisibleRange();
    }

    public void reset() {
        slideWindow.reset();
    }

    /**
     * When the list goes away: it stops reporting scrolled ranges, and the window forgets what it
     * counted.
     */
    public void destroy() {
        recyclerView.removeOnScrollListener(scrollListener);
        slideWindow.reset();
    }
}
