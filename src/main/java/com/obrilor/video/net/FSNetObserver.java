package com.obrilor.video.net;

/**
 * Told by {@link FSNetMonitor} of each change of the device's network.
 */
public interface FSNetObserver {

    void notify(NetAction action);

    /** The network's state after a change. */
    class NetAction {
        private final boolean available;
        private final boolean wifi;

        public NetAction(boolean available, boolean wifi) {
            this.available = available;
            this.wifi = wifi;
        }

        public boolean isAvailable() {
            return available;
        }

        public boolean isWifi() {
            return wifi;
        }
    }
}
