package logmodel;

/**
 * One log entry that npth.logdb.LogDatabase records: its id (what exists looks up) and when it
 * was recorded.
 */
public class LogRecord {
    public String id;
    public long time;

    public LogRecord(String id, long time) {
        this.id = id;
        this.time = time;
    }
}
