package com.ixtavio.ca.core.api;

import androidx.annotation.NonNull;

import com.ixtavio.feed.api.params.StatReporter;

/**
 * Hooks the host registers for the whole SDK.
 */
public interface GlobalListener {
    /** Adds a reporter that gets every stat event the SDK fires. */
    void addStatReporter(@NonNull StatReporter reporter);
}
