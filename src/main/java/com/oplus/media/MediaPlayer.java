/*
 * Offers the method and listener signatures of a media player while doing no work: every body is
 * empty or returns a fixed value, so callers compile and run but nothing is decoded or played.
 * Position, duration, size and session id getters return 0, isPlaying and isLooping return true,
 * and getTrackInfo and getLanguage return null. Listeners are accepted and dropped, so no callback
 * ever fires, including after prepareAsync. TrackInfo is Parcelable but writes and reads no data.
 */
package com.oplus.media;

import android.content.Context;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.SurfaceHolder;

import java.io.FileDescriptor;
import java.io.IOException;
import java.util.Map;

public class MediaPlayer {

    /**
     * Ignores the context and mode; no wake lock is taken.
     */
    public void setWakeMode(Context context, int mode) {
        //stab
    }

    public void setAudioStreamType(int type) throws IllegalStateException {
        //stab
    }

    public void setVideoScalingMode(int mode) throws IllegalStateException {
        //stab
    }

    /**
     * Always 0, whatever seekTo or start were called with.
     */
    public int getCurrentPosition() {
        //stab
        return 0;
    }

    public int getDuration() {
        //stab
        return 0;
    }

    /**
     * Returns true unconditionally, even before start or after stop and release.
     */
    public boolean isPlaying() {
        //stab
        return true;
    }

    /**
     * Returns at once with no state change, so getDuration and the video size stay 0 afterwards.
     */
    public void prepare() throws IllegalStateException {
        //stab
    }

    public void start() throws IllegalStateException {
        //stab
    }

    public void pause() throws IllegalStateException {
        //stab
    }

    public void stop() throws IllegalStateException {
        //stab
    }

    public void reset() {
        //stab
    }

    public void setScreenOnWhilePlaying(boolean screenOn) {
        //stab
    }

    private void release_() {
        //stab
    }

    /**
     * Returns null, not an empty array, so callers must check before iterating.
     */
    public TrackInfo[] getTrackInfo() throws IllegalStateException {
        //stab
        return null;
    }

    public void setVolume(float leftVolume, float rightVolume) {
        //stab
    }

    public void setAudioSessionId(int sessionId) {
        //stab
    }

    public void setDisplay(SurfaceHolder sh) {
        //stab
    }

    public int getVideoWidth() {
        //stab
        return 0;
    }

    public int getVideoHeight() {
        //stab
        return 0;
    }

    public int getAudioSessionId() {
        //stab
        return 0;
    }

    public boolean isLooping() {
        //stab
        return true;
    }

    /**
     * None of the setDataSource overloads read their arguments or open the source, so an invalid
     * Uri, path or descriptor raises nothing.
     */
    public void setDataSource(Context context, Uri uri) throws IOException, IllegalArgumentException, SecurityException, IllegalStateException {
        //stab
    }

    public void setDataSource(Context context, Uri uri, Map<String, String> map) throws IllegalArgumentException, SecurityException, IllegalStateException, IOException {
        //stab
    }

    public void setDataSource(String path) throws IllegalArgumentException, SecurityException, IllegalStateException, IOException {
        //stab
    }

    public void setDataSource(FileDescriptor fd) throws IllegalArgumentException, IllegalStateException, IOException {
        //stab
    }

    public void setDataSource(FileDescriptor fd, long offset, long length) throws IllegalArgumentException, IllegalStateException, IOException {
    }

    public void seekTo(int msec) throws IllegalStateException {
        // stab
    }

    public void prepareAsync() throws IllegalStateException {
        // stab
    }

    public void setLooping(boolean looping) {
        // stab
    }

    /**
     * The listener is not stored; onPrepared will never be called on it.
     */
    public void setOnPreparedListener(OnPreparedListener listener) {
        // stab
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        // stab
    }

    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        // stab
    }

    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        // stab
    }

    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        // stab
    }

    public void setOnErrorListener(OnErrorListener listener) {
        // stab
    }

    public void setOnInfoListener(OnInfoListener listener) {
        // stab
    }

    /**
     * Releases nothing; the object keeps answering the getters with the same fixed values.
     */
    public void release() {
        // stab
    }

    private void clearState() {
        //stab
    }

    public interface OnPreparedListener {
        //stab
        void onPrepared(MediaPlayer mp);
    }

    public interface OnCompletionListener {
        //stab
        void onCompletion(MediaPlayer mp);
    }

    public interface OnSeekCompleteListener {
        //stab
        void onSeekComplete(MediaPlayer mp);
    }

    public interface OnBufferingUpdateListener {
        //stab
        void onBufferingUpdate(MediaPlayer mp, int percent);
    }

    public interface OnVideoSizeChangedListener {
        //stab
        void onVideoSizeChanged(MediaPlayer mp, int width, int height);
    }

    public interface OnErrorListener {
        //stab
        boolean onError(MediaPlayer mp, int what, int extra);
    }

    public interface OnInfoListener {
        //stab
        boolean onInfo(MediaPlayer mp, int what, int extra);
    }

    /**
     * Carries no fields: the constructor reads nothing from the Parcel and writeToParcel writes
     * nothing, so a round trip moves zero bytes and stays in step.
     */
    public static class TrackInfo implements Parcelable {
        // stab
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * createFromParcel builds a TrackInfo without consuming data, and newArray returns an
         * array of nulls of the given size.
         */
        public static final Parcelable.Creator<TrackInfo> CREATOR = new Creator<TrackInfo>() {
            @Override
            public TrackInfo createFromParcel(Parcel p) {
                return new TrackInfo(p);
            }

            @Override
            public TrackInfo[] newArray(int size) {
                return new TrackInfo[size];
            }
        };

        public TrackInfo(Parcel in) {
            //stab
        }
        public int getTrackType() {
            //stab
            return 0;
        }
        public String getLanguage() {
            //stab
            return null;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
        }
    }

    /**
     * Ignores the index, so no range check is made and no track changes.
     */
    public void selectTrack(int index) throws IllegalArgumentException, IllegalStateException {
    }
}
