/*
 * Holds a snapshot of playback: player name, play state, content id, position, duration, volume,
 * mute flag, speed and an extra string. It travels across Binder as a Parcelable. The Parcel
 * constructor reads the fields in the order writeToParcel writes them, so the two must change
 * together. clear returns every field to its initializer value, including a speed of 1.0. equals
 * and hashCode look at only part of this state.
 */
package com.oplus.cast.service.sdk;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * 这个类提供投送内容的信息，包括播放器信息，播放状态，当前播放视频的位置，长度等
 */
public class PlayContentInfo implements Parcelable {
    public static final Parcelable.Creator<PlayContentInfo> CREATOR = new Parcelable.Creator<PlayContentInfo>() {
        @Override
        public PlayContentInfo createFromParcel(Parcel source) {
            return new PlayContentInfo(source);
        }

        @Override
        public PlayContentInfo[] newArray(int size) {
            return new PlayContentInfo[size];
        }
    };

    /**
     * 当前播放内容的唯一标识
     */
    private String mCurrentPlayUniqueId = null;

    /**
     * 当前播放器的名字
     */
    private String mCurrentPlayer = null;

    /**
     * Free-form string carried through the parcel unchanged and read back through getmCustomExtra.
     */
    private String mCustomExtra = null;

    /**
     * 当前播放视频的总长度
     */
    private int mDuration = 0;

    /**
     * Stored as an int, not a boolean, and exposed through getMute and setMute.
     */
    private int mMuted = 0;

    /**
     * 当前播放视频的播放状态
     */
    private int mPlayState = 0;

    /**
     * Starts at 1.0, and clear sets it back to 1.0; the other numeric fields default to 0.
     */
    private double mPlaySpeed = 1.0;

    /**
     * 当前播放视频的位置
     */
    private int mPosition = 0;

    /**
     * 当前播放视频的音量
     */
    private int mVolume = 0;

    public PlayContentInfo() {
    }

    public PlayContentInfo(Parcel in) {
        this.mCurrentPlayer = in.readString();
        this.mPlayState = in.readInt();
        this.mCurrentPlayUniqueId = in.readString();
        this.mPosition = in.readInt();
        this.mDuration = in.readInt();
        this.mVolume = in.readInt();
        this.mMuted = in.readInt();
        // Read as a double to match writeDouble; reading a value of any other width here would
        // shift every field after it.
        this.mPlaySpeed = in.readDouble();
        this.mCustomExtra = in.readString();
    }

    public void clear() {
        this.mCurrentPlayer = null;
        this.mPlayState = 0;
        this.mCurrentPlayUniqueId = null;
        this.mPosition = 0;
        this.mDuration = 0;
        this.mVolume = 0;
        this.mMuted = 0;
        this.mPlaySpeed = 1.0;
        this.mCustomExtra = null;
    }

    /**
     * A null player or unique id on this object matches any value on the other object, while a
     * non-null one must be equal. Volume, mute, speed and extra are never compared. For example,
     * two objects that differ only in volume, 10 against 20, are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PlayContentInfo that = (PlayContentInfo) o;
        if (this.mCurrentPlayer != null && !this.mCurrentPlayer.equals(that.mCurrentPlayer)) {
            return false;
        }
        if (this.mPlayState != that.mPlayState) {
            return false;
        }
        if (this.mCurrentPlayUniqueId != null && !this.mCurrentPlayUniqueId.equals(that.mCurrentPlayUniqueId)) {
            return false;
        }
        if (this.mPosition != that.mPosition) {
            return false;
        }
        if (this.mDuration != that.mDuration) {
            return false;
        }
        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getCurrentPlayUniqueId() {
        return mCurrentPlayUniqueId;
    }

    public int getDuration() {
        return mDuration;
    }

    public int getMute() {
        return this.mMuted;
    }

    public double getPlaySpeed() {
        return this.mPlaySpeed;
    }

    public int getPlayState() {
        return mPlayState;
    }

    public String getPlayerName() {
        return mCurrentPlayer;
    }

    public int getPosition() {
        return mPosition;
    }

    public int getVolume() {
        return mVolume;
    }

    public String getmCustomExtra() {
        return this.mCustomExtra;
    }

    @Override
    public int hashCode() {
        // A null player or unique id in equals matches any value, so only the fields equals always
        // compares are hashed.
        return Objects.hash(this.mPlayState, this.mPosition, this.mDuration);
    }

    public void setCurrentPlayUniqueId(String currentPlayUniqueId) {
        this.mCurrentPlayUniqueId = currentPlayUniqueId;
    }

    public void setCustomExtra(String extra) {
        this.mCustomExtra = extra;
    }

    public void setDuration(int duration) {
        this.mDuration = duration;
    }

    public void setMute(int muted) {
        this.mMuted = muted;
    }

    public void setPlaySpeed(double playSpeed) {
        this.mPlaySpeed = playSpeed;
    }

    public void setPlayState(int playState) {
        this.mPlayState = playState;
    }

    public void setPlayerName(String currentPlayer) {
        this.mCurrentPlayer = currentPlayer;
    }

    public void setPosition(int position) {
        this.mPosition = position;
    }

    public void setVolume(int volume) {
        this.mVolume = volume;
    }

    @Override
    public String toString() {
        // Unlike equals, this lists every field, so it shows differences that equals ignores.
        return "PlayInfo{mCurrentPlayer='" + this.mCurrentPlayer + "', mPlayState='" + this.mPlayState + "', mCurrentPlayUniqueId='" + this.mCurrentPlayUniqueId + "', mPosition=" + this.mPosition + ", mDuration='" + this.mDuration + "', mVolume='" + this.mVolume + "', mMuted='" + this.mMuted + "', mPlaySpeed='" + this.mPlaySpeed + "', mCustomExtra='" + this.mCustomExtra + "'}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mCurrentPlayer);
        dest.writeInt(this.mPlayState);
        dest.writeString(this.mCurrentPlayUniqueId);
        dest.writeInt(this.mPosition);
        dest.writeInt(this.mDuration);
        dest.writeInt(this.mVolume);
        dest.writeInt(this.mMuted);
        // Speed is written as a double, so a value such as 1.5 keeps its fraction; the constructor
        // reads it back at the same position.
        dest.writeDouble(this.mPlaySpeed);
        dest.writeString(this.mCustomExtra);
    }
}
