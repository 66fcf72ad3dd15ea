package app.cast4;

/** Play state of the content on a cast receiver. */
public class PlayInfo2 {
    private String currentPlayer;
    private String currentPlayUniqueId;
    private int playState;
    private int position;
    private int duration;
    private int volume;
    private int muted;
    private double playSpeed;
    private String customExtra;

    public String getCurrentPlayer() {
        return currentPlayer;
    }

    public void setCurrentPlayer(String currentPlayer) {
        this.currentPlayer = currentPlayer;
    }

    public String getCurrentPlayUniqueId() {
        return currentPlayUniqueId;
    }

    public void setCurrentPlayUniqueId(String currentPlayUniqueId) {
        this.currentPlayUniqueId = currentPlayUniqueId;
    }

    public int getPlayState() {
        return playState;
    }

    public void setPlayState(int playState) {
        this.playState = playState;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public int getMuted() {
        return muted;
    }

    public void setMuted(int muted) {
        this.muted = muted;
    }

    public double getPlaySpeed() {
        return playSpeed;
    }

    public void setPlaySpeed(double playSpeed) {
        this.playSpeed = playSpeed;
    }

    public String getCustomExtra() {
        return customExtra;
    }

    public void setCustomExtra(String customExtra) {
        this.customExtra = customExtra;
    }

    @Override
    public String toString() {
        return "PlayInfo2{currentPlayer=" + currentPlayer + ", currentPlayUniqueId=" + currentPlayUniqueId + ", playState=" + playState + ", position=" + position + ", duration=" + duration + ", volume=" + volume + ", muted=" + muted + ", playSpeed=" + playSpeed + ", customExtra=" + customExtra + "}";
    }
}
