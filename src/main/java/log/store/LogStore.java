package log.store;

/**
 * Where formatted log records are kept: DeviceInfoReporter appends each record under its name,
 * as one formatted line, with the record's level and the reporter's own level.
 */
public interface LogStore {
    void append(String name, String text, int level, int sinkLevel);
}
