package logging;

/**
 * Receives a numeric level and a preformatted message; Logger uses 0 to 4, with 4 meaning error.
 */
public interface LogSink {
    void print(int level, String content);
}
