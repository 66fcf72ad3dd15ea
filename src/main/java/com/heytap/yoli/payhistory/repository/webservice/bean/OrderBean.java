/*
 * Holds a decoded asset journal reply: a return code, an error message, a timestamp and a list of
 * entries. Each entry is a DataBean of plain fields with getters and setters. Apart from
 * linkType's default, nothing is checked or derived, so any field the reply lacks keeps Java's
 * default value.
 */
package com.heytap.yoli.payhistory.repository.webservice.bean;

import java.util.List;

public class OrderBean {

    private String errmsg;
    private long timestamp;
    /**
     * Stays null if the reply has no list, so callers must check it before iterating.
     */
    private List<DataBean> result;
    /**
     * Defaults to 0 when absent, which a caller cannot tell apart from a real 0.
     */
    private int ret;

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public List<DataBean> getResult() {
        return result;
    }

    public void setResult(List<DataBean> result) {
        this.result = result;
    }

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * A single journal entry. startTime and endTime are plain longs whose unit is not fixed here.
     */
    public static class DataBean {


        /**
         * Backs isExpire() and setExpire(), whose names drop the field's "is" prefix.
         */
        private boolean isExpire;
        private String coverImage;
        private long startTime;
        private long endTime;
        private String orderId;
        private String mark;
        private String payChannel;
        /**
         * Boxed, unlike the other times, so it can be null; it has the same type as the service's
         * timeline query parameter.
         */
        private Long timeline;
        private String title;
        private String sid;
        /**
         * Whole int only, with no currency or scale fixed here.
         */
        private int price;
        /**
         * Starts at 95 and stays there unless setLinkType or decoding overwrites it.
         */
        private int linkType = 95;

        public boolean isExpire() {
            return isExpire;
        }

        public void setExpire(boolean expire) {
            isExpire = expire;
        }

        public String getCoverImage() {
            return coverImage;
        }

        public void setCoverImage(String coverImage) {
            this.coverImage = coverImage;
        }

        public long getStartTime() {
            return startTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getMark() {
            return mark;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

        public String getPayChannel() {
            return payChannel;
        }

        public void setPayChannel(String payChannel) {
            this.payChannel = payChannel;
        }

        public Long getTimeline() {
            return timeline;
        }

        public void setTimeline(Long timeline) {
            this.timeline = timeline;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSid() {
            return sid;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public int getLinkType() {
            return linkType;
        }

        public void setLinkType(int linkType) {
            this.linkType = linkType;
        }
    }
}
