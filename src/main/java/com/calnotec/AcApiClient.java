package com.calnotec;

/** The ID account API's client state: whether an account manager has initialised it. */
public final class AcApiClient {

    public static volatile boolean initialized = false;

    private AcApiClient() {
    }
}
