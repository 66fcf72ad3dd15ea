package retain;

public final class RetainStrategyContext {

    private String playSource;
    private int watchType;
    private long currentPlayPositionMs;
    private long timeThresholdMs = 0L;
    private boolean adPlaying = false;
    private int vipType;
    private int playingStatus = 7;

    public long getCurrentPlayPositionMs() {
        return currentPlayPositionMs;
    }

    public String getPlaySource() {
        return playSource;
    }

    public int getPlayingStatus() {
        return playingStatus;
    }

    public long getTimeThresholdMs() {
        return timeThresholdMs;
    }

    public int getVipType() {
        return vipType;
    }

    public int getWatchType() {
        return watchType;
    }

    public boolean isAdPlaying() {
        return adPlaying;
    }

    public void setAdPlaying(boolean isAdPlaying) {
        this.adPlaying = isAdPlaying;
    }

    public void setCurrentPlayPositionMs(long currentPlayPostionMs) {
        this.currentPlayPositionMs = currentPlayPostionMs;
    }

    public void setPlaySource(String playSource) {
        this.playSource = playSource;
    }

    public void setPlayingStatus(int playingStatus) {
        this.playingStatus = playingStatus;
    }

    public void setTimeThresholdMs(int timeThresholdMs) {
        this.timeThresholdMs = timeThresholdMs;
    }

    public void setTimeThresholdMs(long timeThresholdMs) {
        this.timeThresholdMs = timeThresholdMs;
    }

    public void setVipType(int vipType) {
        this.vipType = vipType;
    }

    public void setWatchType(int watchType) {
        this.watchType = watchType;
    }

    @Override
    public String toString() {
        return "RetainStrategyContext{" +
                "playSource='" + playSource + '\'' +
                ", watchType=" + watchType +
                ", currentPlayPositionMs=" + currentPlayPositionMs +
                ", timeThresholdMs=" + timeThresholdMs +
                ", adPlaying=" + adPlaying +
                ", vipType=" + vipType +
                ", playingStatus=" + playingStatus +
                '}';
    }
}
