package com.teltenix.ssp;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.rallerel.media.widget.IVideoView;

/**
 * Callback contract between the ad player and the host's content player; the host supplies sizes,
 * time, snapshot and play state.
 */
public interface MediaListener extends BasicADListener {

    /**
     * 视频尺寸变化
     * @param height
     * @param with
     */
    void onVideoSizeChanged(int height, int with);

    /**
     * @param currentTime 广告累计时长
     */
    void onUpdateAdTime(int currentTime);

    int getVideoWith();

    int getVideoHeight();

    int getCurrentTime();

    void resumePlay();

    /**
     *  播放器暂停、广告暂停
     * @param isPause
     * @param isAdPause
     * @param isContentPause
     */
    void onUpdateStatus(boolean isPause, boolean isAdPause, boolean isContentPause);

    /**
     * 是否全屏
     * @return
     */
    boolean isFullScreen();


    /**
     *  全屏按钮点击事件
     */
    void onClickFullScreenButton();


    /**
     *  广告返回按钮点击事件
     */
    void onClickBackButton();

    /**
     * @param videoWidth
     * @param videoHeight
     * @return
     */
    Bitmap getSnapshot(int videoWidth, int videoHeight);

    IVideoView getPositiveView();

    /**
     * Lets the ad side decide whether the content video is currently playing.
     */
    boolean isContentPlaying();

    public void onAdStart();

    /**
     * 广告播放完成
     */
    public void onAdComplete();


    public void onAdCountClicked();

    /**
     * 广告点击
     */
    public void onAdClick();

    /**
     * 广告点击
     * @param url
     */
    public void onAdClick(String url);

    /**
     * 广告出错
     * @param error
     */
    public void onAdError(@NonNull AdError error);

    /**
     * 广告数据加载成功
     */
    public void onAdRequestSuccess();

    /**
     *  视频广告prepare状态
     */
    public void onAdPrepared();
}
