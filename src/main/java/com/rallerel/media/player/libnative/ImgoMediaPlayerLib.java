package com.rallerel.media.player.libnative;

import android.content.Context;
import android.media.MediaCrypto;
import android.os.Bundle;
import android.view.Surface;
import android.view.SurfaceHolder;

import app.player.core.MediaInfo;
import app.player.core.MediaPlayerBase;

/**
 * Stands in for the partner's native media engine (FFmpeg and MediaCodec player), whose libraries
 * this build does not ship (see {@code ImgoLibLoader}). Creating one fails the way a missing
 * library does, with an {@link UnsatisfiedLinkError}, so the player core falls back to the system
 * player; the static entry points fail the same way. No instance exists, so nothing below plays.
 */
public class ImgoMediaPlayerLib extends MediaPlayerBase {
    private static final String NOT_SHIPPED = "native media engine (ImgoMediaPlayer) is not part of this build";

    public ImgoMediaPlayerLib(Context context, Bundle extras) {
        super(extras);
        throw new UnsatisfiedLinkError(NOT_SHIPPED);
    }

    public static int getTinkerNumber() {
        throw new UnsatisfiedLinkError(NOT_SHIPPED);
    }

    public static String getDlopenStatus() {
        throw new UnsatisfiedLinkError(NOT_SHIPPED);
    }

    public MediaInfo getMediaInfo() {
        throw unavailable();
    }

    public float getAVDiff() {
        throw unavailable();
    }

    /** Commits the options set so far to the engine. */
    public void applyOptions() {
        throw unavailable();
    }

    private static UnsatisfiedLinkError unavailable() {
        return new UnsatisfiedLinkError(NOT_SHIPPED);
    }

    // PlayerBackend

    @Override
    public void setDataSource(String path) {
        throw unavailable();
    }

    @Override
    public void setDataSource(IMediaDataSource mediaDataSource) {
        throw unavailable();
    }

    public void setDataSource(IMGTVMediaDataSource mediaDataSource) {
        throw unavailable();
    }

    public void setDataSource(IMGTVMediaDataSource mediaDataSource, int type) {
        throw unavailable();
    }

    @Override
    public void prepareAsync() {
        throw unavailable();
    }

    @Override
    public void start() {
        throw unavailable();
    }

    @Override
    public void stop() {
        throw unavailable();
    }

    @Override
    public void pause() {
        throw unavailable();
    }

    @Override
    public void setScreenOnWhilePlaying(boolean screenOn) {
        throw unavailable();
    }

    @Override
    public int getVideoWidth() {
        throw unavailable();
    }

    @Override
    public int getVideoHeight() {
        throw unavailable();
    }

    @Override
    public boolean isPlaying() {
        throw unavailable();
    }

    @Override
    public void seekTo(long msec) {
        throw unavailable();
    }

    public void seekTo(int msec, int accurate) {
        throw unavailable();
    }

    @Override
    public long getCurrentPosition() {
        throw unavailable();
    }

    @Override
    public long getDuration() {
        throw unavailable();
    }

    @Override
    public long getBufferedPositionMs() {
        throw unavailable();
    }

    @Override
    public void release() {
        throw unavailable();
    }

    @Override
    public void reset() {
        throw unavailable();
    }

    @Override
    public void setAudioStreamType(int streamtype) {
        throw unavailable();
    }

    @Override
    public void setPlaybackSpeed(float speed) {
        throw unavailable();
    }

    @Override
    public float getPlaybackSpeed() {
        throw unavailable();
    }

    @Override
    public void setDisplay(SurfaceHolder sh) {
        throw unavailable();
    }

    @Override
    public void setDisplay(SurfaceHolder sh, int bgColor) {
        throw unavailable();
    }

    @Override
    public void setSurface(Surface surface) {
        throw unavailable();
    }

    @Override
    public void setSurface(Surface surface, int format) {
        throw unavailable();
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        throw unavailable();
    }

    @Override
    public int getVideoSarNum() {
        throw unavailable();
    }

    @Override
    public int getVideoSarDen() {
        throw unavailable();
    }

    @Override
    public int getBufferingPercent() {
        throw unavailable();
    }

    @Override
    public int getBufferedPercentage() {
        throw unavailable();
    }

    @Override
    public void switchVideoSource(String url, int episodeIndex, int fromPosition, int flag) {
        throw unavailable();
    }

    public void switchVideoSource(IMGTVMediaDataSource dataSource, String url, int backupType, int flag, int retry) {
        throw unavailable();
    }

    @Override
    public int loopSwitchVideoSource(String url, int switchFlag, int episodeIndex, int fromPosition) {
        throw unavailable();
    }

    public int loopSwitchVideoSource(IMGTVMediaDataSource dataSource, String url, int backupType, int playerType, int flag) {
        throw unavailable();
    }

    @Override
    public int smoothSwitchVideoSource(String url, int fromPosition, int episodeId, int hdId, int directFlag,
            String dataSourceInfo) {
        throw unavailable();
    }

    @Override
    public int smoothSwitchVideoSource(IMGTVMediaDataSource mgtvMediaDataSource, String url, int fromPosition,
            int episodeId, int hdId, int directFlag, String dataSourceInfo) {
        throw unavailable();
    }

    @Override
    public boolean isMediaCodecSWRender() {
        throw unavailable();
    }

    // engine options and statistics

    public void setOption(int category, String name, long value) {
        throw unavailable();
    }

    public void setOption(int category, String name, String value) {
        throw unavailable();
    }

    public void setLogReport(int reportLevel, int logLevel) {
        throw unavailable();
    }

    public void setCrashRecordPath(String path) {
        throw unavailable();
    }

    public void nativeCrashTest(int type) {
        throw unavailable();
    }

    public long getPropertyLong(int key, long defaultValue) {
        throw unavailable();
    }

    public void setPropertyLong(int key, long value) {
        throw unavailable();
    }

    public float getPropertyFloat(int key, float defaultValue) {
        throw unavailable();
    }

    public long getBitRate() {
        throw unavailable();
    }

    public long getTcpDownloadSpeed() {
        throw unavailable();
    }

    public long getAVCachedBytes() {
        throw unavailable();
    }

    @Override
    public long getAVCachedTimeMs() {
        throw unavailable();
    }

    public float getFileStartTime() {
        throw unavailable();
    }

    public float getVideoDecodeFramesPerSecond() {
        throw unavailable();
    }

    public float getVideoOutputFramesPerSecond() {
        throw unavailable();
    }

    public long getVVTimeStatisticVVT() {
        throw unavailable();
    }

    public long getVVTimeStatisticVVBT() {
        throw unavailable();
    }

    public long getVVTimeStatisticT1() {
        throw unavailable();
    }

    public long getVVTimeStatisticT2() {
        throw unavailable();
    }

    public long getVVTimeStatisticT3() {
        throw unavailable();
    }

    public long getVVTimeStatisticT4() {
        throw unavailable();
    }

    public long getVVTimeStatisticT5() {
        throw unavailable();
    }

    public long getVVTimeStatisticT6() {
        throw unavailable();
    }

    public long getVVTimeStatisticDLPT() {
        throw unavailable();
    }

    public int getDrmPreparedStatus() {
        throw unavailable();
    }

    public long getPImgoVsrExeInfo(int key, long defaultValue) {
        throw unavailable();
    }

    // playback controls only the native engine has

    public void pauseLoadData(boolean pause) {
        throw unavailable();
    }

    public void setNETIsBroken(boolean broken) {
        throw unavailable();
    }

    public void setPlaybackStep(int step) {
        throw unavailable();
    }

    public void enableSmoothAccSeek(boolean enable) {
        throw unavailable();
    }

    public void enableP2PSmoothFailMode(boolean failMode) {
        throw unavailable();
    }

    public void enableOppoFunc(int type, boolean enable) {
        throw unavailable();
    }

    public void enableFramePTSNotify(boolean enable) {
        throw unavailable();
    }

    public void setVideoFrameTimeClockNotify(long ptsStartUs, long systemStartUs) {
        throw unavailable();
    }

    public void setVideoFrameTimeMsClockNotify(int intervalMs) {
        throw unavailable();
    }

    public void setLoopSeekPlay(boolean enable, int positionMs) {
        throw unavailable();
    }

    public void setLoopABPlay(boolean enable, long startTime, long endTime) {
        throw unavailable();
    }

    public int setKeyFrameInfoFileBuf(byte[] sidxBuffer) {
        throw unavailable();
    }

    public void setDrmLicensePrepared(int status) {
        throw unavailable();
    }

    public void setDrmLicensePrepared(MediaCrypto crypto) {
        throw unavailable();
    }

    public void maybeUpdateAudioTimestamp() {
        throw unavailable();
    }

    public int getWanosAudioEffectChoice() {
        throw unavailable();
    }

    public void setWanosAudioEffectChoice(int choice) {
        throw unavailable();
    }

    public int setWanosAudioEffectConfig(byte[] config) {
        throw unavailable();
    }

    public boolean isSupportedSnapshot() {
        throw unavailable();
    }

    public int getPicture32(int width, int height, int[] pixels) {
        throw unavailable();
    }

    public void setFrameImageAtTime(String path, long startTime, long endTime, int width, int height, int flags) {
        throw unavailable();
    }

    public void startRecordVideo(String path) {
        throw unavailable();
    }

    public void stopRecordVideo() {
        throw unavailable();
    }

    public boolean isVideoRecording() {
        throw unavailable();
    }
}
