/*
 * Connects a RecyclerView to an ExposureSlideWindowNew, forwarding the dedupe and debounce flags
 * to it and sending it the visible range on each scroll-state change or refresh. An optional
 * visibleRatio trims the range first: an edge item whose on-screen height is not more than that
 * fraction of its own height is left out. Two static providers supply default filters. The
 * ratio-based provider exposes every non-negative position, so the trimmed range alone decides
 * what counts as seen.
 */
package com.heytap.yoli.component.exposure;

import android.graphics.Rect;
import android.util.Pair;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.exposure.ExposureFilter;
import app.list.expose.ExposeFilter;

/**
 * Recycler用的具体曝光
 */
public class RecyclerExposureHelperNew {

    /**
     * A fraction of the item height; the shorter constructor passes -1, and any value not above 0
     * turns trimming off.
     */
    private double visibleRatio;
    public RecyclerView recyclerView;
    public ExposureSlideWindowNew slideWindowNew;

    public RecyclerExposureHelperNew(
            RecyclerView recyclerView,
            ExposureSlideWindowNew.ExposureListenerNew exposureListener,
            ExposureSlideWindowNew.ViewProviderNew viewProvider,
            boolean dedupeEnabled,
            boolean debounce
    ) {
        this(recyclerView, exposureListener, viewProvider, dedupeEnabled, debounce, -1);
    }

    public RecyclerExposureHelperNew(
            RecyclerView recyclerView,
            ExposureSlideWindowNew.ExposureListenerNew exposureListener,
            ExposureSlideWindowNew.ViewProviderNew viewProvider,
            boolean dedupeEnabled,
            boolean debounce,
            double visibleRatio
    ) {
        this.recyclerView = recyclerView;
        this.slideWindowNew = new ExposureSlideWindowNew(exposureListener,
            viewProvider,
            recyclerView,
            dedupeEnabled,
            debounce);
        this.visibleRatio = visibleRatio;
        addScrollListener();
    }

    /**
     * Returns false for a position with no laid-out view; otherwise it compares the visible height
     * with the ratio, so a 200 px item at ratio 0.5 needs more than 100 px on screen.
     */
    private boolean isItemVisible(int position) {
        View theView = recyclerView.getLayoutManager().findViewByPosition(position);
        if (null == theView){
            return false;
        }
        Rect rect = new Rect();
        theView.getGlobalVisibleRect(rect);
        return rect.height() > theView.getHeight() * visibleRatio;
    }

    private void reportVisibleRange() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int firstPosition = layoutManager.findFirstVisibleItemPosition();
        int lastPosition = layoutManager.findLastVisibleItemPosition();
        // Only the two edge items are checked, and each moves inward by at most one; for an empty
        // list both positions are -1, giving first 0 and last -2, a range that queues nothing.
        if (visibleRatio > 0){
            if (!isItemVisible(firstPosition)){
                firstPosition++;
            }

            if (!isItemVisible(lastPosition)){
                lastPosition--;
            }
        }
        slideWindowNew.onRangeChanged(firstPosition, lastPosition);
    }

    /**
     * Null views, POLICY_TYPE_1 and a new ExposureFilter for every position, the same shape as the
     * older helper's provider.
     */
    public static ExposureSlideWindowNew.ViewProviderNew createDefaultViewProvider() {
        return new ExposureSlideWindowNew.ViewProviderNew() {

            @Override
            public View getView(int position) {
                return null;
            }

            @Override
            public int getViewType(int position) {
                return ExposureSlideWindowNew.POLICY_TYPE_1;
            }

            @Override
            public ExposeFilter getExposePolicy(int position) {
                return new ExposureFilter();
            }
        };
    }

    /**
     * @return 创建的ViewProviderNew
     */
    public static ExposureSlideWindowNew.ViewProviderNew createVisibleRatioProvider() {
        // Meant for use with a positive visibleRatio: DefaultExposurePolicy ignores the view, so
        // it passes every queued non-negative position.
        return new ExposureSlideWindowNew.ViewProviderNew() {

            @Override
            public View getView(int position) {
                return null;
            }

            @Override
            public int getViewType(int position) {
                return ExposureSlideWindowNew.POLICY_TYPE_1;
            }

            @Override
            public ExposeFilter getExposePolicy(int position) {
                return new DefaultExposurePolicy();
            }
        };
    }

    private void addScrollListener() {
        // Reports the range on each state change, such as drag start, settling and idle; the
        // listener is anonymous and not kept in a field.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                reportVisibleRange();
            }
        });
    }

    public void refresh() {
        reportVisibleRange();
    }

    public void reset() {
        slideWindowNew.reset();
    }

    /**
     * Exposes any item with a non-negative position and ignores both the view and the scroll
     * container.
     */
    public static class DefaultExposurePolicy implements ExposeFilter {
        public DefaultExposurePolicy() {
        }

        @Override
        public boolean shouldExpose(Pair<Integer, Long> item, View view, View scrollContainer) {
            return item.first >= 0;
        }
    }
}
