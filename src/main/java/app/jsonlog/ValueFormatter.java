/*
 * Contract for rendering a whole LogEvent as a single string.
 */
package app.jsonlog;

import app.core.LogEvent;

public interface ValueFormatter {
    String format(LogEvent event);
}
