/*
 * Builds RecyclerView layout managers on demand. Each public factory method captures its settings
 * in a LayoutManagerFactory lambda, and the lambda builds the manager from the RecyclerView's
 * context only when create is called. Private helpers do the construction. createGridLayout and
 * createGridLayoutWithLookup build a grid factory and invoke it at once. No state is kept between
 * calls, and each helper constructs with new, so every create returns a fresh manager.
 */
package com.heytap.longvideo.framework.utils.recyclerview;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.heytap.longvideo.framework.widget.CenterLayoutManager;
import com.heytap.longvideo.framework.widget.GridLayoutManagerWithoutAutoScroll;
import com.heytap.longvideo.framework.widget.StaggeredGridLayoutManagerWithoutAutoScroll;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 创建RecyclerView的LayoutManager工厂
 */
public class RecyclerViewLayoutManagers {
    /**
     * Deferred constructor: the caller passes the RecyclerView at create time so the manager can
     * be built from its context.
     */
    public interface LayoutManagerFactory {
        RecyclerView.LayoutManager create(RecyclerView recyclerView);
    }

    public static LayoutManagerFactory linearFactory() {
        return RecyclerViewLayoutManagers::createLinearLayout;
    }

    public static LayoutManagerFactory orientedLinearFactory(@Orientation int orientation, boolean reverseLayout) {
        return recyclerView -> createOrientedLinearLayout(orientation, reverseLayout, recyclerView);
    }

    public static LayoutManagerFactory gridFactoryWithLookup(final int spanCount, final GridLayoutManager.SpanSizeLookup spanSizeLookup) {
        // Goes through the no-auto-scroll grid subclass, unlike gridFactory, which builds a plain
        // GridLayoutManager with no lookup.
        return (recyclerView)->  createNoAutoScrollGrid(spanCount, spanSizeLookup, recyclerView);
    }

    public static LayoutManagerFactory gridFactory(final int spanCount) {
        return (recyclerView)-> createGridLayoutManager(spanCount, recyclerView);
    }

    /**
     * Grid variant that also takes orientation and reverse order, built as a plain
     * GridLayoutManager.
     */
    public static LayoutManagerFactory spannedGridFactory(int spanCount, @Orientation int orientation, boolean reverseLayout) {
        return recyclerView -> createSpannedGridLayout(spanCount, orientation, reverseLayout, recyclerView);
    }

    /**
     * Lays items out vertically by default, but reports no scrolling on either axis.
     */
    public static LayoutManagerFactory nonScrollingLinearFactory() {
        return RecyclerViewLayoutManagers::createNonScrollingLinearLayout;
    }

    public static LayoutManagerFactory centerLayoutFactory(int orientation, boolean reverseLayout) {
        return recyclerView -> createCenterLayout(orientation, reverseLayout, recyclerView);
    }

    /**
     * Builds a staggered grid that uses the no-auto-scroll subclass and turns gap handling off.
     */
    public static LayoutManagerFactory staggeredGridFactory(int spanCount, int orientation) {
        return recyclerView -> createNoAutoScrollStaggeredGrid(spanCount, orientation, recyclerView);
    }

    /**
     * Every position takes one span, so with spanCount 3 the items fill rows of three; the result
     * matches a default grid but is built through the no-auto-scroll subclass.
     */
    public static RecyclerView.LayoutManager createGridLayout(RecyclerView recyclerView, int spanCount) {
        return gridFactoryWithLookup(spanCount, new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        }).create(recyclerView);
    }

    private static RecyclerView.LayoutManager createNoAutoScrollGrid(int spanCount, GridLayoutManager.SpanSizeLookup spanSizeLookup, RecyclerView recyclerView) {
        GridLayoutManager layoutManager = new GridLayoutManagerWithoutAutoScroll(recyclerView.getContext(), spanCount);
        layoutManager.setSpanSizeLookup(spanSizeLookup);
        return layoutManager;
    }

    private static RecyclerView.LayoutManager createNoAutoScrollStaggeredGrid(int spanCount, int orientation, RecyclerView recyclerView) {
        final StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManagerWithoutAutoScroll(spanCount, orientation);
        // GAP_HANDLING_NONE tells the staggered grid not to move items between spans to close gaps
        // that appear while scrolling.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        return layoutManager;
    }

    public static RecyclerView.LayoutManager createGridLayoutWithLookup(RecyclerView recyclerView, int spanCount, GridLayoutManager.SpanSizeLookup spanSizeLookup) {
        return gridFactoryWithLookup(spanCount, spanSizeLookup).create(recyclerView);
    }

    private static RecyclerView.LayoutManager createGridLayoutManager(int spanCount, RecyclerView recyclerView) {
        return new GridLayoutManager(recyclerView.getContext(), spanCount);
    }

    private static RecyclerView.LayoutManager createSpannedGridLayout(int spanCount, @Orientation int orientation, boolean reverseLayout, RecyclerView recyclerView) {
        return new GridLayoutManager(recyclerView.getContext(), spanCount, orientation, reverseLayout);
    }

    private static RecyclerView.LayoutManager createNonScrollingLinearLayout(RecyclerView recyclerView) {
        // Anonymous subclass returning false from both canScroll methods, so the list does not
        // scroll itself in either direction.
        return new LinearLayoutManager(recyclerView.getContext()) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
    }

    private static RecyclerView.LayoutManager createLinearLayout(RecyclerView recyclerView) {
        return new LinearLayoutManager(recyclerView.getContext());
    }

    private static RecyclerView.LayoutManager createOrientedLinearLayout(@Orientation int orientation, boolean reverseLayout, RecyclerView recyclerView) {
        return new LinearLayoutManager(recyclerView.getContext(), orientation, reverseLayout);
    }

    /**
     * CenterLayoutManager smooth-scrolls its target item to the middle of the list.
     */
    private static RecyclerView.LayoutManager createCenterLayout(int orientation, boolean reverseLayout, RecyclerView recyclerView){
        return new CenterLayoutManager(recyclerView.getContext(),orientation,reverseLayout);
    }

    /**
     * Source-retention marker with no value constraints; it only documents which int parameters
     * hold an orientation and is dropped from bytecode.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Orientation {}

}
