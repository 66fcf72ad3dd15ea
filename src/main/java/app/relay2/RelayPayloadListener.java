package app.relay2;

import relay.RelayCallback;

/** Receives the payloads another device relays. */
public interface RelayPayloadListener extends RelayCallback {
    void onRelayPayloadReceived(String data, int payloadType);
}
