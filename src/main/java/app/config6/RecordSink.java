/*
 * Two methods through which LogEvent records are handed to an implementation.
 */
package app.config6;

import app.core.LogEvent;

public interface RecordSink {
    void submit(LogEvent logEvent);

    void submitImmediately(LogEvent logEvent);
}
