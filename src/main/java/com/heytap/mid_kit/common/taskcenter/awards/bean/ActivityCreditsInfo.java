/*
 * Serializable holder for one count, the number of consecutive sign-ins, with a plain getter and
 * setter.
 */
package com.heytap.mid_kit.common.taskcenter.awards.bean;

import java.io.Serializable;

public class ActivityCreditsInfo implements Serializable {

    private int continuousSignTimes;

    public int getContinuousSignTimes() {
        return continuousSignTimes;
    }
    public void setContinuousSignTimes(int continuousSignTimes) {
        this.continuousSignTimes = continuousSignTimes;
    }
}
