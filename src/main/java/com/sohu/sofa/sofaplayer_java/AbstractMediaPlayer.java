/*
 * Holds one optional callback per player event and gives concrete players one way to deliver
 * engine events to them. Clients register through the setters, each of which overwrites a single
 * stored reference, so only the latest listener for an event is kept and passing null removes it.
 * Subclasses call the final notify methods when an event happens. Each of those checks its field
 * and, if a listener is set, calls it with this player as the source. resetListeners drops every
 * registration at once.
 */
package com.sohu.sofa.sofaplayer_java;

import android.os.Bundle;

public abstract class AbstractMediaPlayer implements IMediaPlayer {
    /**
     * One slot per listener type, each null until its setter runs. Several notify methods can
     * share a slot, as the three buffering callbacks share mOnBufferingUpdateListener.
     */
    private OnAudioCodecCreatedListener mOnAudioCodecCreatedListener;
    private OnBufferingUpdateListener mOnBufferingUpdateListener;
    private OnChangeResolutionListener mOnChangeResolutionListener;
    private OnCompletionListener mOnCompletionListener;
    private OnDidNetworkListener mOnDidNetworkListener;
    private OnDidCronetNetworkListener mOnDidCronetNetworkListener;
    private OnErrorListener mOnErrorListener;
    private OnFirstAudioFrameRenderedListener mOnFirstAudioFrameRenderedListener;
    private OnFirstVideoFrameRenderedListener mOnFirstVideoFrameRenderedListener;
    private OnInfoListener mOnInfoListener;
    private OnMediaRecoveryListener mOnMediaRecoveryListener;
    private OnPlayableDurationUpdateListener mOnPlayableDurationUpdateListener;
    private OnPlayerStateChangedListener mOnPlayerStateChangedListener;
    private OnPreparedListener mOnPreparedListener;
    private OnRecordListener mOnRecordListener;
    private OnScreenshotListener mOnScreenshotListener;
    private OnSeekCompleteListener mOnSeekCompleteListener;
    private OnStoppedListener mOnStoppedListener;
    private OnVideoCodecCreatedListener mOnVideoCodecCreatedListener;
    private OnVideoDropFrameListener mOnVideoDropFrameListener;
    private OnVideoSizeChangedListener mOnVideoSizeChangedListener;
    private OnLoopOnceCompletionListener mOnLoopOnceCompletionListener;
    private OnPlaySummayReportListener mOnPlaySummayReportListener;
    private OnUrlWillOpenListener mOnUrlWillOpenListener;
    private OnAdaptiveBitrateCanChangeListener mOnAdaptiveBitrateCanChangeListener;

    /**
     * Clears every listener. mOnVideoDropFrameListener is cleared here too, so it stops firing
     * after a reset until it is set again.
     */
    @Override
    public void resetListeners() {
        mOnPlayerStateChangedListener = null;
        mOnPreparedListener = null;
        mOnFirstVideoFrameRenderedListener = null;
        mOnFirstAudioFrameRenderedListener = null;
        mOnVideoCodecCreatedListener = null;
        mOnAudioCodecCreatedListener = null;
        mOnStoppedListener = null;
        mOnCompletionListener = null;
        mOnBufferingUpdateListener = null;
        mOnPlayableDurationUpdateListener = null;
        mOnSeekCompleteListener = null;
        mOnVideoSizeChangedListener = null;
        mOnMediaRecoveryListener = null;
        mOnRecordListener = null;
        mOnErrorListener = null;
        mOnInfoListener = null;
        mOnDidNetworkListener = null;
        mOnDidCronetNetworkListener=null;
        mOnScreenshotListener = null;
        mOnLoopOnceCompletionListener = null;
        mOnPlaySummayReportListener = null;
        mOnUrlWillOpenListener = null;
        mOnChangeResolutionListener = null;
        mOnAdaptiveBitrateCanChangeListener = null;
        mOnVideoDropFrameListener = null;
    }

    /**
     * Final, like most setters here, so subclasses cannot change how registration works. The
     * first-frame, codec-created, screenshot, loop, resolution, report, drop-frame, url and
     * bitrate setters are not final.
     */
    @Override
    public final void setOnPreparedListener(OnPreparedListener listener) {
        mOnPreparedListener = listener;
    }

    /**
     * Not final, so a subclass may override it. This version only stores the reference, replacing
     * any earlier one.
     */
    @Override
    public void setOnFirstVideoFrameRenderedListener(OnFirstVideoFrameRenderedListener listener) {
        mOnFirstVideoFrameRenderedListener = listener;
    }

    @Override
    public void setOnFirstAudioFrameRenderedListener(OnFirstAudioFrameRenderedListener listener) {
        mOnFirstAudioFrameRenderedListener = listener;
    }

    @Override
    public void setOnVideoCodecCreatedListener(OnVideoCodecCreatedListener listener) {
        mOnVideoCodecCreatedListener = listener;
    }

    @Override
    public void setOnAudioCodecCreatedListener(OnAudioCodecCreatedListener listener) {
        mOnAudioCodecCreatedListener = listener;
    }

    @Override
    public final void setOnStoppedListener(OnStoppedListener listener) {
        mOnStoppedListener = listener;
    }

    @Override
    public final void setOnCompletionListener(OnCompletionListener listener) {
        mOnCompletionListener = listener;
    }

    /**
     * The one listener stored here receives start, end and progress events from
     * notifyOnBufferingStart, notifyOnBufferingEnd and notifyOnBufferingUpdate.
     */
    @Override
    public final void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        mOnBufferingUpdateListener = listener;
    }

    @Override
    public final void setOnPlayableDurationUpdateListener(OnPlayableDurationUpdateListener listener) {
        mOnPlayableDurationUpdateListener = listener;
    }

    /**
     * The stored listener gets both onSeekComplete and onSeekRealComplete, from two separate
     * notify methods.
     */
    @Override
    public final void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        mOnSeekCompleteListener = listener;
    }

    @Override
    public final void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        mOnVideoSizeChangedListener = listener;
    }

    @Override
    public final void setOnMediaRecoveryListener(OnMediaRecoveryListener listener) {
        mOnMediaRecoveryListener = listener;
    }

    @Override
    public final void setOnErrorListener(OnErrorListener listener) {
        mOnErrorListener = listener;
    }

    @Override
    public final void setOnInfoListener(OnInfoListener listener) {
        mOnInfoListener = listener;
    }

    /**
     * The parameter name differs from the field, but it is stored in
     * mOnPlayerStateChangedListener.
     */
    @Override
    public final void setOnPlayerStateChangedListener(IMediaPlayer.OnPlayerStateChangedListener mOnStateChangedListener) {
        mOnPlayerStateChangedListener = mOnStateChangedListener;
    }

    /**
     * One listener serves four record callbacks: start, complete, error and cancel.
     */
    @Override
    public final void setOnRecordListener(OnRecordListener listener) {
        mOnRecordListener = listener;
    }

    @Override
    public final void setOnDidNetworkListener(OnDidNetworkListener listener) {
        mOnDidNetworkListener = listener;
    }

    /**
     * Kept apart from mOnDidNetworkListener. Each has its own notify method, and resetListeners
     * clears both.
     */
    @Override
    public final void setOnDidCronetNetworkListener(IMediaPlayer.OnDidCronetNetworkListener mOnDidCronetNetworkStateListener) {
        mOnDidCronetNetworkListener = mOnDidCronetNetworkStateListener;
    }

    @Override
    public void setOnScreenshotListener(OnScreenshotListener listener) {
        mOnScreenshotListener = listener;
    }

    @Override
    public void setOnLoopOnceCompletionListener(OnLoopOnceCompletionListener listener) {
        mOnLoopOnceCompletionListener = listener;
    }

    /**
     * This listener receives three callbacks: resolution start, completion and the key-frame video
     * flush.
     */
    @Override
    public void setOnChangeResolutionListener(OnChangeResolutionListener listener) {
        mOnChangeResolutionListener = listener;
    }

    @Override
    public void setmOnPlaySummayReportListener(OnPlaySummayReportListener listener) {
        mOnPlaySummayReportListener = listener;
    }

    @Override
    public void setOnVideoDropFrameListener(OnVideoDropFrameListener listener) {
        mOnVideoDropFrameListener = listener;
    }

    @Override
    public void setmOnUrlWillOpenListener(OnUrlWillOpenListener listener) {
        mOnUrlWillOpenListener = listener;
    }

    @Override
    public void setmOnAdaptiveBitrateCanChangeListener(OnAdaptiveBitrateCanChangeListener listener){
        mOnAdaptiveBitrateCanChangeListener = listener;
    }


    /**
     * Like the other notify methods, it does nothing when no listener is set. It passes this so
     * that a listener shared by several players can tell which one fired.
     */
    public final void notifyOnPrepared() {
        if (mOnPreparedListener != null)
            mOnPreparedListener.onPrepared(this);
    }

    /**
     * Both states are forwarded as given. Nothing checks that they differ, so a subclass reporting
     * the same state twice produces two callbacks.
     */
    public final void notifyOnPlayerStateChanged(final int oldState, final int newState) {
        if (mOnPlayerStateChangedListener != null) {
            mOnPlayerStateChangedListener.onPlayerStateChanged(this, oldState, newState);
        }
    }

    /**
     * durationMs is forwarded unchanged. No unit conversion or ordering check is made here.
     */
    public final void notifyPlayableDurationUpdate(long durationMs){
        if(mOnPlayableDurationUpdateListener != null){
            mOnPlayableDurationUpdateListener.onPlayableDurationUpdate(this,durationMs);
        }
    }

    public final void notifyOnFirstVideoFrameRendered() {
        if (mOnFirstVideoFrameRenderedListener != null)
            mOnFirstVideoFrameRenderedListener.onFirstVideoFrameRendered(this);
    }

    public final void notifyOnFirstAudioFrameRendered() {
        if (mOnFirstAudioFrameRenderedListener != null)
            mOnFirstAudioFrameRenderedListener.onFirstAudioFrameRendered(this);
    }

    public final void notifyOnVideoCodecCreated() {
        if (mOnVideoCodecCreatedListener != null)
            mOnVideoCodecCreatedListener.onVideoCodecCreated(this);
    }

    public final void notifyOnAudioCodecCreated() {
        if (mOnAudioCodecCreatedListener != null)
            mOnAudioCodecCreatedListener.onAudioCodecCreated(this);
    }

    public final void notifyOnStoped() {
        if (mOnStoppedListener != null)
            mOnStoppedListener.onStopped(this);
    }

    public final void notifyOnCompletion() {
        if (mOnCompletionListener != null)
            mOnCompletionListener.onCompletion(this);
    }

    /**
     * type and position go through unchanged. The matching end callback takes only the player.
     */
    public final void notifyOnBufferingStart(int type,long position) {
        if (mOnBufferingUpdateListener != null)
            mOnBufferingUpdateListener.onBufferingStart(this,type,position);
    }

    public final void notifyOnBufferingEnd() {
        if (mOnBufferingUpdateListener != null)
            mOnBufferingUpdateListener.onBufferingEnd(this);
    }

    /**
     * percent is forwarded as-is, with no clamping to 0..100 here.
     */
    public final void notifyOnBufferingUpdate(int percent,long position) {
        if (mOnBufferingUpdateListener != null)
            mOnBufferingUpdateListener.onBufferingUpdate(this, percent,position);
    }

    public final void notifyOnSeekComplete() {
        if (mOnSeekCompleteListener != null)
            mOnSeekCompleteListener.onSeekComplete(this);
    }

    /**
     * This is a second callback on the same seek listener. The subclass decides its order relative
     * to notifyOnSeekComplete.
     */
    public final void notifyOnSeekRealComplete() {
        if (mOnSeekCompleteListener != null)
            mOnSeekCompleteListener.onSeekRealComplete(this);
    }

    /**
     * All six values are passed through unchanged. aspectRatio is not recomputed from width,
     * height, sarNum and sarDen, so the listener sees whatever the subclass supplies.
     */
    public final void notifyOnVideoSizeChanged(int width, int height, int sarNum, int sarDen, float aspectRatio,int rotate) {
        if (mOnVideoSizeChangedListener != null)
            mOnVideoSizeChangedListener.onVideoSizeChanged(this, width, height, sarNum, sarDen, aspectRatio,rotate);
    }


    /**
     * The start callback carries a type, while the end callback in notifyOnMediaRecoveryEnd
     * carries none.
     */
    public final void notifyOnMediaRecoveryStart(int type) {
        if (mOnMediaRecoveryListener != null)
            mOnMediaRecoveryListener.onMediaRecoveryStart(this, type);
    }

    public final void notifyOnMediaRecoveryEnd() {
        if (mOnMediaRecoveryListener != null)
            mOnMediaRecoveryListener.onMediaRecoveryEnd(this);
    }

    /**
     * This only reports the two codes. It changes no player state and leaves the listeners
     * registered.
     */
    public final void notifyOnError(int errorCode, int extraCode) {
        if (mOnErrorListener != null)
            mOnErrorListener.onError(this, errorCode, extraCode);
    }

    public final void notifyOnInfo(int type, int extra, String message) {
        if (mOnInfoListener != null)
            mOnInfoListener.onInfo(this, type, extra, message);
    }

    public final void notifyOnRecordStart() {
        if (mOnRecordListener != null) {
            mOnRecordListener.onRecordStart(this);
        }
    }

    public final void notifyOnRecordComplete() {
        if (mOnRecordListener != null) {
            mOnRecordListener.onRecordComplete(this);
        }
    }

    /**
     * err is forwarded unchanged to onRecordError on the same listener used for start, complete
     * and cancel.
     */
    public final void notifyOnRecordError(int err) {
        if (mOnRecordListener != null) {
            mOnRecordListener.onRecordError(this, err);
        }
    }

    public final void notifyOnRecordCancel() {
        if (mOnRecordListener != null) {
            mOnRecordListener.onRecordCancel(this);
        }
    }

    /**
     * The monitor object itself is handed on, so changes the listener makes to it are seen by the
     * caller.
     */
    public final void notifyOnDidNetwork(SofaMediaPlayerMonitor monitor) {
        if (mOnDidNetworkListener != null) {
            mOnDidNetworkListener.onDidNetwork(this, monitor);
        }
    }

    /**
     * This delivers a String to the cronet listener, not a SofaMediaPlayerMonitor. It is
     * independent of notifyOnDidNetwork.
     */
    public final void notifyOnDidCornetNetwork(String monitor) {
        if (mOnDidCronetNetworkListener != null) {
            mOnDidCronetNetworkListener.onDidCronetNetwork(this, monitor);
        }
    }

    public final void notifyOnScreenshotStart() {
    }

    /**
     * ret picks the callback. A zero or positive value reports path through onScreenshotComplete,
     * and a negative value calls onScreenshotError with path and ret. So ret 0 counts as success,
     * while ret -3 reaches the error callback with -3. Neither fires when no listener is set.
     */
    public final void notifyOnScreenshotComplete(String path, int ret) {
        if (mOnScreenshotListener != null) {
            if (ret >= 0) {
                mOnScreenshotListener.onScreenshotComplete(this, path);
            } else {
                mOnScreenshotListener.onScreenshotError(this, path,ret);
            }
        }
    }

    /**
     * This is the loop-once listener's only callback, called with just the player.
     */
    public final void notifyOnLoopOnceCompletion() {
        if (mOnLoopOnceCompletionListener != null) {
            mOnLoopOnceCompletionListener.onLoopOnceCompletion(this);
        }
    }

    /**
     * reason is forwarded unchanged to the start callback of the resolution listener.
     */
    public final void notifyOnChangeResolutionStart(int reason) {
        if (mOnChangeResolutionListener != null) {
            mOnChangeResolutionListener.onChangeResolutionStart(this,reason);
        }
    }

    /**
     * resultCode and msec are forwarded unchanged. The same listener also received the start call.
     */
    public final void notifyOnChangeResolutionCompletion(int resultCode, int msec) {
        if (mOnChangeResolutionListener != null) {
            mOnChangeResolutionListener.onChangeResolutionCompletion(this,resultCode,msec);
        }
    }

    /**
     * This is the third resolution callback, carrying only msec alongside the player.
     */
    public final void notifyonChangeResolutionVideoFlushFromKeyFrame(int msec) {
        if (mOnChangeResolutionListener != null) {
            mOnChangeResolutionListener.onChangeResolutionVideoFlushFromKeyFrame(this,msec);
        }
    }

    /**
     * The statistics string is forwarded as given, with no parsing here.
     */
    public final void notifyOnPlaySummaryReport(String videoStatistics){
        if(mOnPlaySummayReportListener != null){
            mOnPlaySummayReportListener.onPlaySummayReport(this,videoStatistics);
        }
    }

    /**
     * errorPos is forwarded as given. The listener is cleared by resetListeners like the others,
     * so a reset silences this callback too.
     */
    public final void notifyOnVideoDropFrame(String errorPos){
        if(mOnVideoDropFrameListener != null){
            mOnVideoDropFrameListener.onVideoDropFrame(this,errorPos);
        }
    }

    /**
     * The same Bundle instance reaches the listener, so changes made to it by the listener are
     * visible to the caller.
     */
    public final void notifyOnUrlWillOpen(int type, Bundle urlInfo){
        if(mOnUrlWillOpenListener != null){
            mOnUrlWillOpenListener.onUrlWillOpen(this,type,urlInfo);
        }
    }

    /**
     * type is forwarded unchanged. Nothing fires until setmOnAdaptiveBitrateCanChangeListener has
     * stored a listener.
     */
    public final void notifyOnAdaptiveBitrateCanChange(int type){
        if(mOnAdaptiveBitrateCanChangeListener != null){
            mOnAdaptiveBitrateCanChangeListener.onAdaptiveBitrateCanChange(this,type);
        }
    }
}
