package com.milavia.xm;

import com.obrilor.playsdk.constant.FSError;

import java.util.List;

/**
 * Receives definitions, play urls and errors from the player.
 */
public interface FSCallback {

    /**
     * video clarity callback 1080p, 超清, 高清, 流畅
     *
     * @param resets
     * @param definition
     */
    void onDefinition(List<Definition> resets, Definition definition);

    /**
     * play url callback
     *
     * @param url
     * @param locationParams
     */
    void onReceiveUrl(String url, ExtraInfo locationParams);

    /**
     * get data error callback
     *
     * @param errorCode {@link FSError}
     */
    void onFailed(FSError errorCode);
}
