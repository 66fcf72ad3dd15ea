package com.cyvenor.ssp.bean;

/**
 * The paging part of the content list response: the page's number and size, and isMore, how many
 * rows before the end the list view starts loading the next page (0: no more pages).
 */
public class PageBean {
    private int pageNum;
    private int pageSize;
    private int isMore;

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getIsMore() {
        return isMore;
    }
}
