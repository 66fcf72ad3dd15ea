/*
 * Mutable pair of a timestamp and a count with plain getters and setters; any long and int values
 * are accepted without checks.
 */
package counter;

public class CountStamp {
    //时间戳
    private long timestamp;

    private int count;

    public CountStamp(long timestamp, int count) {
        this.timestamp = timestamp;
        this.count = count;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public int getCount() {
        return count;
    }
}
