/*
 * Holds three separate lists of local videos, named first, second and third, with plain getters
 * and setters. Each field is null until its setter is called, and each getter returns the stored
 * list itself, so changes a caller makes to it are seen by every other holder of the bean.
 */
package com.oplus.localvideo.bean;

import java.util.ArrayList;

public class LocalVideoGroupBean {
    /**
     * No default list; callers must check for null before reading.
     */
    private ArrayList<LocalVideoInfoBean> firstVideos;
    private ArrayList<LocalVideoInfoBean> secondVideos;
    private ArrayList<LocalVideoInfoBean> thirdVideos;

    public ArrayList<LocalVideoInfoBean> getThirdVideos() {
        return thirdVideos;
    }

    public ArrayList<LocalVideoInfoBean> getFirstVideos() {
        return firstVideos;
    }

    public ArrayList<LocalVideoInfoBean> getSecondVideos() {
        return secondVideos;
    }

    public void setThirdVideos(ArrayList<LocalVideoInfoBean> thirdVideos) {
        this.thirdVideos = thirdVideos;
    }

    public void setFirstVideos(ArrayList<LocalVideoInfoBean> firstVideos) {
        this.firstVideos = firstVideos;
    }

    public void setSecondVideos(ArrayList<LocalVideoInfoBean> secondVideos) {
        this.secondVideos = secondVideos;
    }
}
