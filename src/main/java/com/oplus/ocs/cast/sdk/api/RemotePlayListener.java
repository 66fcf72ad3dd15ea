/*
 * Callbacks an app implements to receive playback events from the cast service, each delivered
 * through RemotePlayListenerBinder. Most methods take a trailing long that the binder forwards
 * unchanged.
 */
package com.oplus.ocs.cast.sdk.api;

import com.oplus.ocs.cast.sdk.config.DeviceInfo;
import com.oplus.ocs.cast.sdk.config.PlayInfo;
import com.oplus.ocs.cast.sdk.config.PlayState;

public interface RemotePlayListener {
  void onCurrentPlayInfo(PlayInfo paramPlayInfo);

  void onCurrentPlayer(String paramString, long paramLong);

  void onCustomResult(String paramString, long paramLong);

  void onError(String paramString, long paramLong);

  /**
   * The device info is null when the service sent none.
   */
  void onGetDeviceInfo(DeviceInfo paramDeviceInfo, long paramLong);

  void onGetTriggerType(int paramInt, long paramLong);

  void onGetUri(String paramString, long paramLong);

  void onPause(long paramLong);

  void onPlay(long paramLong);

  /**
   * The binder passes position, duration and request id in that order.
   */
  void onPositionUpdate(long paramLong1, long paramLong2, long paramLong3);

  void onQueryResult(PlayInfo paramPlayInfo, long paramLong);

  /**
   * Only this callback carries no long argument.
   */
  void onRemoteAppMessage(String paramString);

  void onRemoteConnectStatus(int paramInt, long paramLong);

  void onRemoteCustomMsg(String paramString, long paramLong);

  /**
   * The state arrives wrapped in a PlayState built from the service's int.
   */
  void onRemotePlayState(PlayState paramPlayState, long paramLong);

  void onSeek(long paramLong);

  void onSetUri(long paramLong);

  void onStop(long paramLong);

  void onVolumeChanged(int paramInt, long paramLong);

  void onVolumeMuted(boolean paramBoolean, long paramLong);
}
