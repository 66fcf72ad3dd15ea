package app.cast4;

/** State of the remote player synced back from a cast receiver: its play state. */
public class MediaSyncInfo {
    private int playState;

    public int getPlayState() {
        return playState;
    }

    public void setPlayState(int playState) {
        this.playState = playState;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{playState=" + playState + "}";
    }
}
