package com.heytap.longvideo.protocols.cast;

/**
 * The one-touch (Onet) cast: a page registers its receiver under a tag while it shows.
 */
public interface IEvlaVel {

    void registerEvlaVelReceiver(String tag);

    void unregisterEvlaVelReceiver(String tag);
}
