/*
 * Mutable playback position and duration. The percentage is recomputed only when updatePercent is
 * called, because the setters never refresh it.
 */
package model;

/**
 * 播放位置信息
 */
public class PositionInfo {
    private long position;// 播放位置
    private long duration;// 时长
    private int percent;// 百分比

    public PositionInfo() {
    }

    /**
     * Leaves percent unchanged when position or duration is zero. Example: position 30000 and
     * duration 120000 give 3000000 / 120000 = 25. intValue truncates, so 45.9 becomes 45.
     */
    public void updatePercent() {
        if (position != 0 && duration != 0) {
            Double percent = (double) (position * 100) / duration;
            this.percent = percent.intValue();
        }
    }

    /**
     * Stores percent as given, without checking it against position and duration.
     */
    public PositionInfo(long position, long duration, int percent) {
        this.position = position;
        this.duration = duration;
        this.percent = percent;
    }

    public long getDuration() {
        return duration;
    }

    public int getPercent() {
        return percent;
    }

    public long getPosition() {
        return position;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }

    public void setPosition(long position) {
        this.position = position;
    }

    @Override
    public String toString() {
        return "HMPositionInfo{" +
                "position=" + position +
                ", duration=" + duration +
                ", percent=" + percent +
                '}';
    }
}
