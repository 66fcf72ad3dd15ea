package com.teltenix.ads.api;

/**
 * Kinds that go with the ad's requests to its host; the events themselves are
 * {@link AdListener.AdEventType}.
 */
public final class AdEventTypes {

    private AdEventTypes() {
    }

    /** What a mini-program jump opens. */
    public enum MiniProgramType {
        TYPE_MINIPROGRAM
    }
}
