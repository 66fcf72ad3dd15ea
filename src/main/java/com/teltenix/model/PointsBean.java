/*
 * Holds one point as a float confVal and two ints, playTime and time, each with a plain getter and
 * setter.
 */
package com.teltenix.model;

import com.renvivel.netlib.json.JsonBean;

import java.io.Serializable;

public class PointsBean implements JsonBean, Serializable {
    /**
     * StarsBean.compareTo reads this value to order stars, placing higher confVal first.
     */
    private float confVal;
    private int playTime;
    private int time;

    public float getConfVal() {
        return this.confVal;
    }

    public int getPlayTime() {
        return this.playTime;
    }

    public int getTime() {
        return this.time;
    }

    public void setConfVal(float confVal) {
        this.confVal = confVal;
    }

    public void setPlayTime(int playTime) {
        this.playTime = playTime;
    }

    public void setTime(int time) {
        this.time = time;
    }
}
