package com.oplus.relayservicesdk.bean;

/** The two kinds of callbacks RelayProxy keeps per calling package. */
public enum CallbackType {
    receiveDataCallback,
    sendDataCallback
}
