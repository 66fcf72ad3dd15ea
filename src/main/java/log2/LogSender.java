/*
 * Sends log bytes under a method string and returns a LogRecord.
 */
package log2;

public interface LogSender {
    LogRecord sendLog(String method, byte[] logData);
}
