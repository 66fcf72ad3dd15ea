/*
 * Keeps one eagerly created shared instance holding the chosen video and its folder's video list,
 * so one caller can store them and another read them later; both are null until set.
 */
package com.oplus.localvideo.utils;

import com.oplus.localvideo.bean.LocalVideoInfoBean;

import java.util.ArrayList;

public class LocalVideoDataManager {
    private LocalVideoInfoBean mSelectedVideo;//记录点击跳转到选中的视频
    private ArrayList<LocalVideoInfoBean> mVideoList;//记录文件夹下的视频列表

    private static final LocalVideoDataManager INSTANCE = new LocalVideoDataManager();

    public static LocalVideoDataManager getInstance() {
        return INSTANCE;
    }

    public LocalVideoInfoBean getSelectedVideo() {
        return mSelectedVideo;
    }

    public ArrayList<LocalVideoInfoBean> getVideoList() {
        return mVideoList;
    }

    public void setSelectedVideo(LocalVideoInfoBean selectedVideo) {
        this.mSelectedVideo = selectedVideo;
    }

    /**
     * Keeps the caller's list itself, so later changes to it show through getVideoList.
     */
    public void setVideoList(ArrayList<LocalVideoInfoBean> videoList) {
        this.mVideoList = videoList;
    }
}
