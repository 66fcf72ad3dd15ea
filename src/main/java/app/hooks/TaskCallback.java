/*
 * Single-method callback with no arguments or result, run through execute.
 */
package app.hooks;

public interface TaskCallback {
    void execute();
}
