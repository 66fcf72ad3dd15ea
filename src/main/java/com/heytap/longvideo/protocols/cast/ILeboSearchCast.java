package com.heytap.longvideo.protocols.cast;

/**
 * Device search of the lebo cast; results come through ICastStatusListener.onSearchDevice.
 */
public interface ILeboSearchCast {

    void startSearchCastDevice();

    void stopSearchCastDevice();

    void selectCastDevice(ICastService.DeviceBean deviceBean);
}
