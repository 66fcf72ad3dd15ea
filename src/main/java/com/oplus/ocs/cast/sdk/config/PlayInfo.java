/*
 * A mutable snapshot of playback status: player name, play state, item id, position, duration,
 * volume, mute, speed and an extra string. Defaults are null strings, zero ints, speed 1.0 and a
 * fresh PlayState. The play state is kept as one PlayState object that is never replaced, so
 * setPlayState writes into it. No setter checks ranges.
 */
package com.oplus.ocs.cast.sdk.config;

public class PlayInfo {

    private String mCurrentPlayer = null;
    /**
     * getPlayState returns this same object. A caller holding it sees later setPlayState changes,
     * and can also change it directly.
     */
    private PlayState mPlayState = new PlayState();
    private String mCurrentPlayUniqueId = null;
    private int mPosition = 0;
    private int mDuration = 0;
    private int mVolume = 0;
    /**
     * An int, not a boolean, exposed through getMute and setMute; its values are not defined here.
     */
    private int mMuted = 0;
    /**
     * The float literal 1.0f widens exactly to the double 1.0.
     */
    private double mPlaySpeed = 1.0f;
    private String mCustomExtra = null;

    public String getCurrentPlayUniqueId() {
        return mCurrentPlayUniqueId;
    }

    public void setCurrentPlayUniqueId(String mCurrentPlayUniqueId) {
        this.mCurrentPlayUniqueId = mCurrentPlayUniqueId;
    }

    public String getCustomExtra() {
        return mCustomExtra;
    }

    public void setCustomExtra(String mCustomExtra) {
        this.mCustomExtra = mCustomExtra;
    }

    public int getDuration() {
        return mDuration;
    }

    public void setDuration(int value) {
        this.mDuration = value;
    }

    public int getMute() {
        return mMuted;
    }

    public void setMute(int value) {
        this.mMuted = value;
    }

    public double getPlaySpeed() {
        return mPlaySpeed;
    }

    public void setPlaySpeed(double value) {
        this.mPlaySpeed = value;
    }

    public PlayState getPlayState() {
        return mPlayState;
    }

    /**
     * Any int is stored, not only the PlayState constants.
     */
    public void setPlayState(int state) {
        mPlayState.setPlayState(state);
    }

    /**
     * Reads and writes mCurrentPlayer despite the different name.
     */
    public String getPlayerName() {
        return mCurrentPlayer;
    }

    public void setPlayerName(String value) {
        this.mCurrentPlayer = value;
    }

    public int getPosition() {
        return mPosition;
    }

    public void setPosition(int value) {
        this.mPosition = value;
    }

    public int getVolume() {
        return mVolume;
    }

    public void setVolume(int value) {
        this.mVolume = value;
    }

    @Override
    public String toString() {
        // The play state is printed as its int code, for example '2' rather than PLAYING.
        return "PlayInfo {" + "mCurrentPlayer='" + mCurrentPlayer + '\'' + ", mPlayState='"
                + mPlayState.getPlayState() + '\'' + ", mCurrentPlayUniqueId='"
                + mCurrentPlayUniqueId + '\'' + ", mPosition='" + mPosition + '\''
                + ", mDuration='" + mDuration + '\'' + ", mVolume='" + mVolume + '\''
                + ", mMuted='" + mMuted + '\'' + ", mPlaySpeed='" + mPlaySpeed + '\''
                + ", mCustomExtra='" + mCustomExtra + '\'' + '}';
    }
}
