package app.player.core;

import android.view.Surface;
import android.view.SurfaceHolder;

import com.rallerel.media.player.libnative.IMGTVMediaDataSource;
import com.rallerel.media.player.libnative.IMediaDataSource;

import java.io.IOException;

/**
 * Wraps the backend of a player core created for a Java (non-native) engine: every call goes to
 * the wrapped backend. The core unwraps it through {@link PlayerProxy#getDelegate()} where it
 * needs the engine itself, and tells a wrapped backend apart when it releases the surface.
 */
public class PlayerEngineWrapper implements PlayerBackend, PlayerProxy {
    private final PlayerBackend delegate;

    public PlayerEngineWrapper(PlayerBackend delegate) {
        this.delegate = delegate;
    }

    @Override
    public PlayerBackend getDelegate() {
        return delegate;
    }

    @Override
    public void setDataSource(String path) throws IOException, IllegalArgumentException, SecurityException, IllegalStateException {
        delegate.setDataSource(path);
    }

    @Override
    public void setDataSource(IMediaDataSource mediaDataSource) {
        delegate.setDataSource(mediaDataSource);
    }

    @Override
    public void prepareAsync() throws IllegalStateException {
        delegate.prepareAsync();
    }

    @Override
    public void start() throws IllegalStateException {
        delegate.start();
    }

    @Override
    public void stop() throws IllegalStateException {
        delegate.stop();
    }

    @Override
    public void pause() throws IllegalStateException {
        delegate.pause();
    }

    @Override
    public void setScreenOnWhilePlaying(boolean screenOn) {
        delegate.setScreenOnWhilePlaying(screenOn);
    }

    @Override
    public int getVideoWidth() {
        return delegate.getVideoWidth();
    }

    @Override
    public int getVideoHeight() {
        return delegate.getVideoHeight();
    }

    @Override
    public boolean isPlaying() {
        return delegate.isPlaying();
    }

    @Override
    public void seekTo(long msec) throws IllegalStateException {
        delegate.seekTo(msec);
    }

    @Override
    public long getCurrentPosition() {
        return delegate.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        return delegate.getDuration();
    }

    @Override
    public long getBufferedPositionMs() {
        return delegate.getBufferedPositionMs();
    }

    @Override
    public void release() {
        delegate.release();
    }

    @Override
    public void reset() {
        delegate.reset();
    }

    @Override
    public void setAudioStreamType(int streamtype) {
        delegate.setAudioStreamType(streamtype);
    }

    @Override
    public void setPlaybackSpeed(float speed) {
        delegate.setPlaybackSpeed(speed);
    }

    @Override
    public float getPlaybackSpeed() {
        return delegate.getPlaybackSpeed();
    }

    @Override
    public void setDisplay(SurfaceHolder sh) {
        delegate.setDisplay(sh);
    }

    @Override
    public void setDisplay(SurfaceHolder sh, int bgColor) {
        delegate.setDisplay(sh, bgColor);
    }

    @Override
    public void setSurface(Surface surface) {
        delegate.setSurface(surface);
    }

    @Override
    public void setSurface(Surface surface, int format) {
        delegate.setSurface(surface, format);
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        delegate.setVolume(leftVolume, rightVolume);
    }

    @Override
    public int getVideoSarNum() {
        return delegate.getVideoSarNum();
    }

    @Override
    public int getVideoSarDen() {
        return delegate.getVideoSarDen();
    }

    @Override
    public int getBufferingPercent() {
        return delegate.getBufferingPercent();
    }

    @Override
    public int getBufferedPercentage() {
        return delegate.getBufferedPercentage();
    }

    @Override
    public void setOnPreparedListener(PreparedCallback listener) {
        delegate.setOnPreparedListener(listener);
    }

    @Override
    public void setOnCompletionListener(CompletionCallback listener) {
        delegate.setOnCompletionListener(listener);
    }

    @Override
    public void setOnBufferingUpdateListener(BufferingUpdateCallback listener) {
        delegate.setOnBufferingUpdateListener(listener);
    }

    @Override
    public void setOnErrorListener(ErrorListener listener) {
        delegate.setOnErrorListener(listener);
    }

    @Override
    public void setOnInfoListener(InfoListener listener) {
        delegate.setOnInfoListener(listener);
    }

    @Override
    public void setOnInfoStringListener(InfoStringListener listener) {
        delegate.setOnInfoStringListener(listener);
    }

    @Override
    public void setOnBufferingTimeoutListener(BufferingTimeoutCallback listener) {
        delegate.setOnBufferingTimeoutListener(listener);
    }

    @Override
    public void setOnSeekCompleteListener(SeekCompleteCallback listener) {
        delegate.setOnSeekCompleteListener(listener);
    }

    @Override
    public void setOnVideoSizeChangedListener(VideoSizeCallback listener) {
        delegate.setOnVideoSizeChangedListener(listener);
    }

    @Override
    public void setOnDrmListener(DrmListener listener) {
        delegate.setOnDrmListener(listener);
    }

    @Override
    public void setOnPlayerEventListener(PlayerEventListener listener) {
        delegate.setOnPlayerEventListener(listener);
    }

    @Override
    public void setOnSourceNetHandledListener(SourceNetListener listener) {
        delegate.setOnSourceNetHandledListener(listener);
    }

    @Override
    public void setOnSourceFlowHandledListener(SourceFlowListener listener) {
        delegate.setOnSourceFlowHandledListener(listener);
    }

    @Override
    public void setOnRecordVideoListener(RecordVideoCallback listener) {
        delegate.setOnRecordVideoListener(listener);
    }

    @Override
    public void setOnGetFrameImageListener(FrameImageListener listener) {
        delegate.setOnGetFrameImageListener(listener);
    }

    @Override
    public void setOnSwitchSourceListener(SwitchSourceCallback listener) {
        delegate.setOnSwitchSourceListener(listener);
    }

    @Override
    public void setOnLoopSwitchSourceListener(LoopSwitchListener listener) {
        delegate.setOnLoopSwitchSourceListener(listener);
    }

    @Override
    public void setOnSmoothSwitchSourceListener(SmoothSwitchListener listener) {
        delegate.setOnSmoothSwitchSourceListener(listener);
    }

    @Override
    public void setOnStreamInfoListener(MediaInfoListener listener) {
        delegate.setOnStreamInfoListener(listener);
    }

    @Override
    public void switchVideoSource(String url, int episodeIndex, int fromPosition, int flag) throws IOException, IllegalArgumentException, IllegalStateException {
        delegate.switchVideoSource(url, episodeIndex, fromPosition, flag);
    }

    @Override
    public int loopSwitchVideoSource(String url, int switchFlag, int episodeIndex, int fromPosition) throws IllegalStateException, OutOfMemoryError {
        return delegate.loopSwitchVideoSource(url, switchFlag, episodeIndex, fromPosition);
    }

    @Override
    public int smoothSwitchVideoSource(String url, int fromPosition, int episodeId, int hdId, int directFlag, String dataSourceInfo) throws IllegalStateException, OutOfMemoryError {
        return delegate.smoothSwitchVideoSource(url, fromPosition, episodeId, hdId, directFlag, dataSourceInfo);
    }

    @Override
    public int smoothSwitchVideoSource(IMGTVMediaDataSource mgtvMediaDataSource, String url, int fromPosition, int episodeId, int hdId, int directFlag, String dataSourceInfo) throws IllegalStateException, OutOfMemoryError {
        return delegate.smoothSwitchVideoSource(mgtvMediaDataSource, url, fromPosition, episodeId, hdId, directFlag, dataSourceInfo);
    }

    @Override
    public boolean isMediaCodecSWRender() {
        return delegate.isMediaCodecSWRender();
    }

    @Override
    public String getLogTag() {
        return delegate.getLogTag();
    }
}
