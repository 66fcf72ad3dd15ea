package com.cyvenor.ssp.bean;

import java.util.List;

/**
 * The whole response of an SSP content list page (BaseVideoListView.loadPage): its data holds the
 * page info and the rows.
 */
public class ContentListEntity {
    public int code;
    public String msg;
    public Data data;

    public static class Data {
        public PageBean page;
        public List<VideoBean> items;
    }
}
