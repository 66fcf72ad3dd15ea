/*
 * RecyclerView that calls a load-more listener when scrolling gets within restSize items of the
 * end, and a front listener when the first visible item is at position 0 or 1. The scroll listener
 * added in each constructor checks this on every scroll event. Once a call fires, the loading flag
 * blocks further calls until the owner calls setLoading(false) after its data is in.
 */
package com.cyvenor.ssp.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class LoadMoreRecycleView extends RecyclerView {

    private boolean loading;//是否正在加载
    private LoadMoreListener loadMoreListener;
    private LoadMoreFrontListener loadMoreFrontListener;

    /**
     * Default distance from the end; setLoadMoreRestSize stores the given size plus one.
     */
    private int restSize = 4;// 表示即将滑动到倒数第几个

    public LoadMoreRecycleView(Context context) {
        super(context);
        loading = false;
        addOnScrollListener(new LoadMoreScrollListener());
    }

    public LoadMoreRecycleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        loading = false;
        addOnScrollListener(new LoadMoreScrollListener());
    }

    public void setOnLoadMoreFrontListener(LoadMoreFrontListener frontListener) {
        loadMoreFrontListener = frontListener;
    }

    public void setOnLoadMoreListener(LoadMoreListener moreListener) {
        loadMoreListener = moreListener;
    }

    public void setLoadMoreRestSize(int size) {
        // E.g. size 3 stores 4; a size of -1 or below ends at 1 through the clamp below.
        restSize = size + 1;
        if (restSize < 1) {
            restSize = 1;
        }
    }

    public class LoadMoreScrollListener extends OnScrollListener {

        private LoadMoreScrollListener() {
        }

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            // 正在加载数据时，不再加载
            if (loading) {
                return;
            }
            // 根据不同的布局采用不同的方式来获得数据加载的条件
            RecyclerView.LayoutManager layoutManager = getLayoutManager();
            if (null == layoutManager) {
                return;
            }
            int lastVisibleItemPosition = 0;
            int firstVisibleItemPosition = 0;
            // GridLayoutManager extends LinearLayoutManager, so grids take this branch too.
            if (layoutManager instanceof LinearLayoutManager) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                int spanCount = staggeredGridLayoutManager.getSpanCount();
                //因为StaggeredGridLayoutManager的特殊性可能导致最后显示的item存在多个，所以这里取到的是一个数组
                //得到最后显示的item的下标
                int[] lastItemPositions = new int[spanCount];
                staggeredGridLayoutManager.findLastVisibleItemPositions(lastItemPositions);
                // Passing null lets the layout manager allocate the array.
                int[] firstItemPositions = staggeredGridLayoutManager.findFirstVisibleItemPositions(null);
                if (spanCount > 0) {
                    // Uses the last span's last position and the first span's first position; with
                    // zero spans both stay 0.
                    lastVisibleItemPosition = lastItemPositions[spanCount - 1];
                    firstVisibleItemPosition = firstItemPositions[0];
                }
            }
            // E.g. 20 items with last visible position 16 gives 4, which fires at the default
            // restSize of 4.
            if (null != loadMoreListener && (layoutManager.getItemCount() - lastVisibleItemPosition <= restSize)) {
                loading = true;
                loadMoreListener.onLoadMore();
            }
            // Checked separately from the end condition, so both listeners can fire on one scroll
            // event; either one sets loading.
            if (null != loadMoreFrontListener) {
                if (firstVisibleItemPosition <= 1) {
                    loading = true;
                    loadMoreFrontListener.onLoadMoreFront();
                }
            }
        }
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    /**
     * 加载更多的监听
     */
    public interface LoadMoreListener {
        void onLoadMore();
    }

    /**
     * 加载更多的监听
     */
    public interface LoadMoreFrontListener {
        void onLoadMoreFront();
    }
}
