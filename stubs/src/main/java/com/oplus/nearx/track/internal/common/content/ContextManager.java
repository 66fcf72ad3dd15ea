// Stand-in for the track SDK's context manager (com.oplus.nearx.track.internal.common.content, an
// outside SDK no registry serves): d() is the app ids of the trackers that TrackApi holds.
package com.oplus.nearx.track.internal.common.content;

import com.oplus.nearx.track.TrackApi;

import java.util.List;

public final class ContextManager {
    public static final ContextManager b = new ContextManager();

    private ContextManager() {
    }

    public List<Long> d() {
        return TrackApi.appIds();
    }
}
