/*
 * Carries the state handed to a playback screen, such as resource ids, the video entity, play mode
 * and list settings, and keeps a static list for passing a video list across. setDatas replaces
 * that list with clones of the given entities; getDatas moves them into the caller's list and
 * empties the store, so each stored batch can be read only once.
 */
package com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean;

import android.os.Bundle;

import com.heytap.video.unified.biz.entity.DrareVanContentEntity;
import com.heytap.yoli.component.constants.ComeFromType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import media.playback.PlaybackState2;

public class ToPlaybackInfoWithUnifiedVideoArticleEntity implements Serializable {

    public String mResType;

    public String mResID;

    public String mFromGid;

    public String mSpageID;

    public String mSpageDetail;

    public String mRootGid;

    @NotNull
    public DrareVanContentEntity mVideoInfo;

    public boolean mReverse;

    public String mCategory;

    /**
     * mPlayInfo and mProfileData are transient, so Java serialization skips them and they are null
     * after deserialization.
     */
    public transient PlaybackState2 mPlayInfo;

    public int mConsumLevel;

    public int mPlayModeWhenBack;

    public int mCoverVideoInfoPosition;
    public boolean mCoverVideoInfoWhenBack;
    public boolean mIsEnableLandscapeDraw;

    public boolean mCarryVideoListDataComeAndBack;

    public ComeFromType mComeFromType;

    public int mVideoListPullMode;

    public transient Bundle mProfileData;

    /**
     * 暂存返回视频列表的信息
     */
    private static final List<DrareVanContentEntity> mDatas = new ArrayList<>();


    /**
     * Appends the stored entities to datas and then clears the store, so a second call before
     * another setDatas adds nothing.
     */
    public static void getDatas(@NotNull List<DrareVanContentEntity> datas) {
        datas.addAll(mDatas);
        mDatas.clear();
    }

    /**
     * Clears the store first, so each call replaces the stored batch rather than adding to it; it
     * stores the result of clone() for each entry instead of the entry passed in.
     */
    public static void setDatas(@NotNull List<? extends DrareVanContentEntity> datas) {
        mDatas.clear();
        for (DrareVanContentEntity data : datas) {
            mDatas.add(data.clone());
        }
    }
}
