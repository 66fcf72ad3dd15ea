/*
 * Contract for a logger that records plain messages and errors with throwables.
 */
package logging2;

public interface LogSink {
    void error(String message, Throwable throwable);

    void log(String message);
}
