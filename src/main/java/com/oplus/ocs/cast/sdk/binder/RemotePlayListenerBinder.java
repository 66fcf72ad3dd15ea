/*
 * Receives playback callbacks from the remote cast service over Binder and forwards each to the
 * app's RemotePlayListener, converting parcel types into SDK config types on the way. Each
 * callback takes this object's lock, logs and drops the event when no listener is set, and
 * otherwise calls the listener while still holding the lock. CrossScreenClientManager registers
 * this stub with the service on connect only if a listener is already set, and sendStreamPlay
 * refuses to send without one.
 */
package com.oplus.ocs.cast.sdk.binder;

import android.os.RemoteException;
import android.util.Log;

import com.oplus.ocs.cast.sdk.DeviceContentInfo;
import com.oplus.ocs.cast.sdk.IRemotePlayListener;
import com.oplus.ocs.cast.sdk.PlayContentInfo;
import com.oplus.ocs.cast.sdk.api.RemotePlayListener;
import com.oplus.ocs.cast.sdk.config.DeviceInfo;
import com.oplus.ocs.cast.sdk.config.PlayState;
import com.oplus.ocs.cast.sdk.convert.PlayInfoConverter;

public final class RemotePlayListenerBinder extends IRemotePlayListener.RemotePlayListenerStub {
  /**
   * Guarded by this object's lock; null means incoming events are logged and discarded.
   */
  private RemotePlayListener remotePlayListener = null;

  /**
   * Blocks while a callback is running, so a replaced listener gets no further events once this
   * returns; a null listener turns later events into log lines.
   */
  public final void setRemotePlayListener(RemotePlayListener listener) {
    synchronized (this) {
      remotePlayListener = listener;
    }
  }

  /**
   * Read under the same lock, so the manager sees the value of the last completed set.
   */
  public final RemotePlayListener getRemotePlayListener() {
    synchronized (this) {
      return remotePlayListener;
    }
  }

  @Override
  public final void onCurrentPlayInfo(PlayContentInfo playInfo) throws RemoteException {
    synchronized (this) {
      if (remotePlayListener == null) {
        Log.e("OCRemotePlayListener", "mRemotePlayListener is NULL");
        return;
      }
      // PlayInfoConverter turns the parcel type into the SDK's PlayInfo before the listener sees
      // it.
      remotePlayListener.onCurrentPlayInfo(PlayInfoConverter.toPlayInfo(playInfo));
    }
  }

  @Override
  public final void onCurrentPlayer(String packageName, long requestId) throws RemoteException {
    synchronized (this) {
      if (remotePlayListener == null) {
        Log.e("OCRemotePlayListener", "mRemotePlayListener is NULL");
        return;
      }
      remotePlayListener.onCurrentPlayer(packageName, requestId);
    }
  }

  @Override
  public final void onCustomResult(String resultJson, long requestId) throws RemoteException {
    synchronized (this) {
      if (remotePlayListener == null) {
        Log.e("OCRemotePlayListener", "mRemotePlayListener is NULL");
        return;
      }
      remotePlayListener.onCustomResult(resultJson, requestId);
    }
  }

  @Override
  public final void onError(String errorInfo, long requestId) throws RemoteException {
    synchronized (this) {
      if (remotePlayListener == null) {
        Log.e("OCRemotePlayListener", "mRemotePlayListener is NULL");
        return;
      }
      remotePlayListener.onError(errorInfo, requestId);
    }
  }

  @Override
  public final void onGetDeviceInfo(DeviceContentInfo deviceInfo, long requestId) throws RemoteException {
    synchronized (this) {
      if (remotePlayListener == null) {
        Log.e("OCRemotePlayListener", "mRemotePlayListener is NULL");
        return;
      }
      // Stays null when the service sent no device info, and the listener is still called with
      // null.
      DeviceInfo deviceParamsInfo = null;
      if (null != deviceInfo) {
        deviceParamsInfo = new DeviceInfo();
        deviceParamsInfo.setManufacturer(deviceInfo.manufacturer);
        deviceParamsInfo.setModel(deviceInfo.model);
        deviceParamsInfo.setHwVersion(deviceInfo.hwVersion);
        deviceParamsInfo.setSwVersion(deviceInfo.swVersion);
        deviceParamsInfo.setUuid(deviceInfo.uuid);
        deviceParamsInfo.setDeviceName(deviceInfo.deviceName);
        deviceParamsInfo.setLocalAddress(deviceInfo.localAddress);
        deviceParamsInfo.setSupportProprietary(deviceInfo.supportProprietary);
        deviceParamsInfo.setCanInstallCustomizedVer(deviceInfo.canInstallCustomizedVer);
      }
      remotePlayListener.onGetDeviceInfo(deviceParamsInfo, requestId);
    }
  }

  @Override
  public final void onGetTriggerType(int type, long requestId) throws RemoteException {
    synchronized (this) {
      if (remotePlayListener == null) {
        Log.e("OCRemotePlayListener", "mRemotePlayListener is NULL");
        return;
      }
      remotePlayListener.onGetTriggerType(type, requestId);
    }
  }

  @Override
  public final void onGetUri(String uri, long requestId) throws RemoteException {
    synchronized (this) {
      if (remotePlayListener == null) {
        Log.e("OCRemotePlayListener", "mRemotePlayListener is NULL");
        return;
      }
      remotePlayListener.onGetUri(uri, requestId);
    }
  }

  @Override
  public final void onPause(long requestId) throws RemoteException {
    synchronized (this) {
      if (remotePlayListener == null) {
        Log.e("OCRemotePlayListener", "mRemotePlayListener is NULL");
        return;
      }
      remotePlayListener.onPause(requestId);
    }
  }

  @Override
  public final void onPlay(long requestId) throws RemoteException {
    synchronized (this) {
      if (remotePlayListener == null) {
        Log.e("OCRemotePlayListener", "mRemotePlayListener is NULL");
        return;
      }
      remotePlayListener.onPlay(requestId);
    }
  }

  @Override
  public final void onPositionUpdate(long position, long duration, long requestId)
      throws RemoteException {
    synchronized (this) {
      if (remotePlayListener == null) {
        Log.e("OCRemotePlayListener", "mRemotePlayListener is NULL");
        return;
      }
      remotePlayListener.onPositionUpdate(position, duration, requestId);
    }
  }

  @Override
  public final void onQueryResult(PlayContentInfo resultJson, long requestId)
      throws RemoteException {
    synchronized (this) {
      if (remotePlayListener == null) {
        Log.e("OCRemotePlayListener", "mRemotePlayListener is NULL");
        return;
      }
      remotePlayListener.onQueryResult(PlayInfoConverter.toPlayInfo(resultJson), requestId);
    }
  }

  @Override
  public final void onRemoteAppMessage(String message) throws RemoteException {
    synchronized (this) {
      if (remotePlayListener == null) {
        Log.e("OCRemotePlayListener", "mRemotePlayListener is NULL");
        return;
      }
      remotePlayListener.onRemoteAppMessage(message);
    }
  }

  @Override
  public final void onRemoteConnectStatus(int status, long requestId) throws RemoteException {
    synchronized (this) {
      if (remotePlayListener == null) {
        Log.e("OCRemotePlayListener", "mRemotePlayListener is NULL");
        return;
      }
      remotePlayListener.onRemoteConnectStatus(status, requestId);
    }
  }

  @Override
  public final void onRemoteCustomMsg(String json, long requestId) throws RemoteException {
    synchronized (this) {
      if (remotePlayListener == null) {
        Log.e("OCRemotePlayListener", "mRemotePlayListener is NULL");
        return;
      }
      remotePlayListener.onRemoteCustomMsg(json, requestId);
    }
  }

  @Override
  public final void onRemotePlayState(int state, long requestId) throws RemoteException {
    synchronized (this) {
      if (remotePlayListener == null) {
        Log.e("OCRemotePlayListener", "mRemotePlayListener is NULL");
        return;
      }
      // A fresh object per event, so the listener may keep it without later events changing it.
      PlayState playState = new PlayState();
      playState.setPlayState(state);
      remotePlayListener.onRemotePlayState(playState, requestId);
    }
  }

  @Override
  public final void onSeek(long requestId) throws RemoteException {
    synchronized (this) {
      if (remotePlayListener == null) {
        Log.e("OCRemotePlayListener", "mRemotePlayListener is NULL");
        return;
      }
      remotePlayListener.onSeek(requestId);
    }
  }

  @Override
  public final void onSetUri(long requestId) throws RemoteException {
    synchronized (this) {
      if (remotePlayListener == null) {
        Log.e("OCRemotePlayListener", "mRemotePlayListener is NULL");
        return;
      }
      remotePlayListener.onSetUri(requestId);
    }
  }

  @Override
  public final void onStop(long requestId) throws RemoteException {
    synchronized (this) {
      if (remotePlayListener == null) {
        Log.e("OCRemotePlayListener", "mRemotePlayListener is NULL");
        return;
      }
      remotePlayListener.onStop(requestId);
    }
  }

  @Override
  public final void onVolumeChanged(int volume, long requestId) throws RemoteException {
    synchronized (this) {
      if (remotePlayListener == null) {
        Log.e("OCRemotePlayListener", "mRemotePlayListener is NULL");
        return;
      }
      remotePlayListener.onVolumeChanged(volume, requestId);
    }
  }

  @Override
  public final void onVolumeMuted(boolean mute, long requestId) throws RemoteException {
    synchronized (this) {
      if (remotePlayListener == null) {
        Log.e("OCRemotePlayListener", "mRemotePlayListener is NULL");
        return;
      }
      remotePlayListener.onVolumeMuted(mute, requestId);
    }
  }
}
