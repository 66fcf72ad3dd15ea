/*
 * Contract for turning a tag, message and byte level into one log string.
 */
package app.jsonlog;

public interface LogEntryFormatter {
    String format(String tag, String msg, byte level);
}
