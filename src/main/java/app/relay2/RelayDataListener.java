package app.relay2;

import relay.RelayCallback;

/** Hears how a relay send went. */
public interface RelayDataListener extends RelayCallback {
    void onRelayDataSent();

    void onSendRelayDataFailed(int errorCode);
}
