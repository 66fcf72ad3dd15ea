/*
 * Stand-in for the mobad ad SDK's privacy module (com.ixtavio.mobad.core.privacy), which the tree does not hold. Ad servers are not
 * reached: its event recorder keeps nothing.
 */
package com.ixtavio.mobad.core.privacy;

import android.content.Context;

import com.ixtavio.mobad.core.ServiceComponents;

public class PrivacyManager {
    private final EventRecorder recorder = new EventRecorder();

    public PrivacyManager(ServiceComponents components) {
    }

    public void init(Context context, String appId, String sdkVersion, int sdkBuild) {
    }

    public EventRecorder getEventRecorder() {
        return recorder;
    }

    public static class EventRecorder {
        public void record(String event, int style) {
        }
    }
}
