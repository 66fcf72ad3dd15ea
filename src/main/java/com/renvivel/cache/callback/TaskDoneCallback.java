/*
 * Signals that a task has finished, carrying no result or error data.
 */
package com.renvivel.cache.callback;

public interface TaskDoneCallback {
    void onDone();
}
