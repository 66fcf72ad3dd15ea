package com.heytap.yoli.longvideo.datalist.viewmodel;

/**
 * Paging state of a card list: the index of the last page loaded (its "status"; the first page
 * is {@link #FIRST_PAGE}), how many times the list's waterfall flow was refreshed, and the code
 * of the flow's source. {@link #reset()} goes back to the first page of a new list.
 */
public class DataListStateHolder {

    public static final int FIRST_PAGE = 1;

    private int status = FIRST_PAGE;
    private int refreshCount;
    private String sourceId = "";
    private long refreshTime;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /** Same as {@link #getStatus()}: the index of the last page loaded. */
    public int getPageIndex() {
        return status;
    }

    public void setPageIndex(int pageIndex) {
        this.status = pageIndex;
    }

    public int getRefreshCount() {
        return refreshCount;
    }

    public void incrementRefreshCount() {
        refreshCount++;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId == null ? "" : sourceId;
    }

    /** When the list was last refreshed from the top (System.currentTimeMillis()). */
    public void setRefreshTime(long refreshTime) {
        this.refreshTime = refreshTime;
    }

    public void reset() {
        status = FIRST_PAGE;
        refreshCount = 0;
        sourceId = "";
    }
}
