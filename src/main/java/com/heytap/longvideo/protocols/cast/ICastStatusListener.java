package com.heytap.longvideo.protocols.cast;

import java.util.List;

/**
 * What a cast SDK wrapper (ICast) reports to the cast service. Positions are in seconds;
 * connectStatus 0 is connected.
 */
public interface ICastStatusListener {

    void onCastPlayStatusChange(int screenCastType, int playStatus);

    void onPositionUpdate(long positionSec, long durationSec);

    void onConnectStateChange(int screenCastType, int connectStatus);

    void onDeviceNameChange(ICastService.DeviceBean deviceBean);

    void navigationFilmCastFragment(boolean isVertical);

    void onONetRequestCastScreen();

    void onSearchDevice(List<ICastService.DeviceBean> deviceBeans);

    void onSeekCallback(boolean success);

    void onSdkConnectChange(int screenCastType, boolean connect);
}
