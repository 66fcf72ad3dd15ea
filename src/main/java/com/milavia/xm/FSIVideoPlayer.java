package com.milavia.xm;

import android.app.Activity;
import android.widget.FrameLayout;

import com.milavia.xm.ad.FunAdLoadListener;
import com.obrilor.video.mobile.entity.FSMediaPlayInfo;

import java.util.List;

/**
 * Player contract returned by FSPlayer.create.
 */
public interface FSIVideoPlayer {

    /**
     * pre request play url
     *
     * @param fsReqData
     * @param callback
     */
    void preRequestPlayUrl(FSVideoReqData fsReqData, FSPreloadCallback callback);

    /**
     * preload play data for the given requests
     *
     * @param dataList
     */
    void preload(List<FSVideoReqData> dataList);

    /**
     * request play url and prepare play
     *
     * @param reqData
     */
    void requestAndPrepare(FSVideoReqData reqData);

    /**
     * request play url and prepare play
     *
     * @param container {@link FrameLayout}
     */
    void requestAndPrepare(FSVideoReqData reqData, FrameLayout container);

    /**
     * request play url and prepare play with ad
     *
     * @param container {@link FrameLayout}
     * @param listener
     */
    void requestAndPrepare(FSVideoReqData reqData, FrameLayout container, FunAdLoadListener listener);

    /**
     * onPause
     */
    void onActivityPause();

    /**
     * onResume
     */
    void onActivityResume();

    /**
     * release mediaplayer
     */
    void release();

    /**
     * fileHash info
     */
    String getInfoHash();

    /**
     * debug output
     *
     * @param debug
     */
    void setDebug(boolean debug);

    /**
     * get Play info
     */
    FSMediaPlayInfo.FSPlayDetail getPlayInfo();

    /**
     * change Definition
     *
     * @param ceCode
     * @param definition
     */
    void changeDefinition(String ceCode, Definition definition);

    /**
     * mediaPlayer error callback
     *
     * @param framework_err
     * @param impl_err
     */
    void onMediaPlayerError(int framework_err, int impl_err);

    /**
     * pause ad close
     */
    void closePlayPauseAd();

    /**
     * pause ad show video
     */
    void showPlayPauseAd(Activity activity);

    /**
     * Same as the single-argument form, with a listener for ad load events.
     */
    void showPlayPauseAd(Activity activity, FunAdLoadListener listener);

    /**
     * pause ad show layout
     *
     * @param container
     * @param listener
     */
    void showPlayPauseAd(Activity activity, FrameLayout container, FunAdLoadListener listener);

    /**
     * ad interface
     *
     * @param activity
     */
    void showPlayMiddleAd(Activity activity, int second, FunAdLoadListener listener);


    /**
     * ad interface
     *
     * @param activity
     */
    void showPlayPreparedAd(Activity activity, FunAdLoadListener listener);

    /**
     * ad interface
     *
     * @param activity
     */
    void showPlayCompleteAd(Activity activity, FunAdLoadListener listener);

    /**
     * ad interface
     *
     * @param activity
     */
    void showPlayTryEndAd(Activity activity, FunAdLoadListener listener);

    /**
     * Reports whether the current source is a try source.
     */
    boolean isTrySource();

    /**
     * onMediaPlayer prepared
     */
    void onMediaPlayerPrepared();

    /**
     * onActivityDestroy,clear resource
     */
    void onActivityDestroy();

    /**
     * @param enabled
     */
    void enableH265_ts(boolean enabled);

    /**
     * @param activity
     */
    void setHostActivityContext(Activity activity);
}
