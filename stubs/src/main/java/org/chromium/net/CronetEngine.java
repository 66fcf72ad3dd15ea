// Stand-in for Chromium's Cronet network engine, which no reachable registry serves. No native
// network stack loads here: an engine is built, holds nothing and shuts down.
package org.chromium.net;

import android.content.Context;

public class CronetEngine {
    private boolean shutdown;

    protected CronetEngine() {
    }

    public void shutdown() {
        shutdown = true;
    }

    public boolean isShutdown() {
        return shutdown;
    }

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public CronetEngine build() {
            return new CronetEngine();
        }
    }
}
