/*
 * Callbacks for remote media control and status. They cover playback commands, volume and mute,
 * transforms, sync, connection state, errors, custom and app messages, and position updates. Most
 * carry sinceEpochMs as a trailing timestamp; onMediaStatusUpdate, onRemotePreparedResult and
 * onRemoteAppMessage carry none.
 */
package app.cast2;

import app.cast4.MediaSyncInfo;
import app.cast4.PlayInfo2;
import app.cast4.RemoteDeviceInfo;

public interface RemoteMediaListener {
  void onSetUri(long sinceEpochMs);

  void onPlay(long sinceEpochMs);

  void onPause(long sinceEpochMs);

  void onStop(long sinceEpochMs);

  void onSeek(long sinceEpochMs);

  void onVolumeChanged(int volume, long sinceEpochMs);

  void onVolumeMuted(boolean muted, long sinceEpochMs);

  void onMediaTransform(long sinceEpochMs);

  void onMediaScale(long sinceEpochMs);

  void onMediaRotate(long sinceEpochMs);

  void onMediaTranslate(long sinceEpochMs);

  void onMediaPrevious(long sinceEpochMs);

  void onMediaNext(long sinceEpochMs);

  void onMediaSyncCache(long sinceEpochMs);

  void onGetTriggerType(int status, long sinceEpochMs);

  void onCurrentPlayer(String packageName, long sinceEpochMs);

  void onGetUri(String uri, long sinceEpochMs);

  void onRemoteConnectStatus(int status, long sinceEpochMs);

  void onError(String error, long sinceEpochMs);

  void onCustomResult(String result, long sinceEpochMs);

  void onSyncComplete(MediaSyncInfo syncInfo, long sinceEpochMs);

  void onDataReceived(RemoteDeviceInfo deviceInfo, long sinceEpochMs);

  void onMediaChanged(PlayInfo2 playInfo, long sinceEpochMs);

  void onMediaStatusUpdate(PlayInfo2 playInfo);

  /**
   * Positions are in milliseconds, current before total, followed by the event timestamp.
   */
  void onPositionUpdate(long currentTimeMs, long totalTimeMs, long sinceEpochMs);

  void onRemoteMediaPreviousCtrl(long sinceEpochMs);

  void onRemoteMediaNextCtrl(long sinceEpochMs);

  /**
   * The seek target is in whole seconds, unlike the millisecond positions of onPositionUpdate.
   */
  void onRemoteMediaSeekCtrl(int positionSeconds, long sinceEpochMs);

  void onRemoteCustomMsg(String payload, long sinceEpochMs);

  void onRemotePreparedResult(int resultCode);

  void onRemoteAppMessage(String message);
}
