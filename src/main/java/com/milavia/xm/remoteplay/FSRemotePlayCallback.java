package com.milavia.xm.remoteplay;

import com.obrilor.playsdk.constant.FSError;

/**
 * Result of an {@link FSRemotePlayer#remotePlay} request: the URL the remote (projection) device
 * plays, or the error that stopped the request.
 */
public interface FSRemotePlayCallback {

    void onReceiveUrl(String url);

    void onFailed(FSError error);
}
