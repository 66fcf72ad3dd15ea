package app.device;

/**
 * Told by IntentUtils when a fresh read finds the network type changed (codes as in
 * NetworkUtils2: 0 none, 1 other, 2 2g, 3 3g, 4 wifi, 5 4g, 6 5g).
 */
public interface DeviceConnectListener {

    void onNetworkChanged(int networkType);
}
