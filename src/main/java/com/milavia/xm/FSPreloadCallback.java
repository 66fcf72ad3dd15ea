package com.milavia.xm;

import com.obrilor.playsdk.constant.FSError;

/**
 * Result of preRequestPlayUrl.
 */
public interface FSPreloadCallback {

    /**
     * get preload url success callback
     */
    void onSuccess();

    /**
     * get data error callback
     *
     * @param resault {@link FSError}
     */
    void onFailed(FSError resault);

}
