/*
 * Stand-in for the mobad ad SDK's event centre (com.ixtavio.mobad.service.event), which the tree does not hold. Ad servers are not
 * reached: no event is sent.
 */
package com.ixtavio.mobad.service.event;

public final class EventCenter {
    private EventCenter() {
    }

    public interface ExposureCallback {
        void onEvent(String event, int style);
    }
}
