/*
 * Counts the refreshes of a feed, keeping separate totals for pull-down and pull-up. Each pull
 * adds one to the total and to its own counter, and reset zeroes all three.
 */
package com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean;

import java.io.Serializable;

public class ChannelRefreshTimes implements Serializable {

    public ChannelRefreshTimes(){
        // Calls reset so a new instance starts from zero. The field defaults would also be zero,
        // but this keeps construction and reset the same.
        reset();
    }

    /**
     * Raises the total together with the matching counter. After two pullDown calls and one
     * pullUp, the counts are total 3, down 2 and up 1. The setters can break total = down + up.
     */
    public void pullDown(){
        totalRefreshTimes++;
        subPullDownRefreshTimes++;
    }

    public void pullUp(){
        totalRefreshTimes++;
        subPullUpRefreshTimes++;
    }

    public void reset(){
        totalRefreshTimes = 0;
        subPullDownRefreshTimes = 0;
        subPullUpRefreshTimes = 0;
    }

    private int totalRefreshTimes;
    private int subPullDownRefreshTimes;
    private int subPullUpRefreshTimes;

    public int getSubPullDownRefreshTimes() {
        return subPullDownRefreshTimes;
    }

    public int getSubPullUpRefreshTimes() {
        return subPullUpRefreshTimes;
    }

    public int getTotalRefreshTimes() {
        return totalRefreshTimes;
    }

    public void setSubPullDownRefreshTimes(int subPullDownRefreshTimes) {
        this.subPullDownRefreshTimes = subPullDownRefreshTimes;
    }

    public void setSubPullUpRefreshTimes(int subPullUpRefreshTimes) {
        this.subPullUpRefreshTimes = subPullUpRefreshTimes;
    }

    public void setTotalRefreshTimes(int totalRefreshTimes) {
        this.totalRefreshTimes = totalRefreshTimes;
    }
}
