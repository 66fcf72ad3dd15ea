/*
 * Holds a page index and the time of the latest loading as plain fields with no synchronization.
 * The index starts at 0, but reset sets it to FIRST_PAGE (1) and clears the timestamp.
 */
package com.heytap.yoli.plugin.searchvideo.findfilm.viewmodel;

/**
 * 页面索引计数器
 */
public class PageIndexCounter {

    public static final int FIRST_PAGE = 1;

    private int mPageIndex = 0;
    /**
     * 最近一次 loading 的时间戳
     */
    private long mLoadingTimeStamp = 0L;

    public void reset() {
        mPageIndex = FIRST_PAGE;
        mLoadingTimeStamp = 0L;
    }

    public long getLoadingTimeStamp() {
        return mLoadingTimeStamp;
    }

    public int getPageIndex() {
        return mPageIndex;
    }

    public void setLoadingTimeStamp(long loadingTimeStamp) {
        mLoadingTimeStamp = loadingTimeStamp;
    }

    public void setPageIndex(int pageIndex) {
        mPageIndex = pageIndex;
    }
}
