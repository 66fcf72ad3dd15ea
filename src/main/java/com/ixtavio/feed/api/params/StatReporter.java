package com.ixtavio.feed.api.params;

import androidx.annotation.Nullable;

import java.util.Map;

/**
 * Receives the SDK's stat reports (exposure, click, ...) so the host can forward them.
 */
public abstract class StatReporter {
    /**
     * @param type           the kind of report (1 exposure, 2 click, ...)
     * @param data           the stat fields
     * @param transparentMap values passed through from the ad request, may be null
     */
    public abstract void report(int type, Map<String, String> data, @Nullable Map<String, String> transparentMap);
}
