/*
 * Receives playback events over Binder as an IDeviceControlListener stub and relays each one to
 * every registered PlayerListener2. onCompletion, onLoading, onPause, onStart, onStop,
 * onPlayMediaTypeChange, onPositionUpdate and onSeekComplete go to the listener method of the same
 * name with their arguments unchanged. onError and onInfo are mapped differently: onError delivers
 * a copy of the ErrorInfo through onMediaInfo, and onInfo calls onPlayError. The list is
 * copy-on-write, so dispatch reads a snapshot while registration changes it.
 */
package com.oplus.cast.service.sdk.router;

import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import com.oplus.cast.service.sdk.ErrorInfo;
import com.oplus.cast.service.sdk.IDeviceControlListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.cast2.PlayerListener2;

public class OCDeviceControlListener extends IDeviceControlListener.Stub {
  private static final String TAG = "OCDeviceControlListener";
  /**
   * Listeners are kept in registration order, and each event reaches them in that order. A runtime
   * exception from one listener stops delivery to the rest.
   */
  private List<PlayerListener2> mDeviceControlListener = new CopyOnWriteArrayList<>();

  @Override
  public void onCompletion() throws RemoteException {
    // The log line prints the whole listener list, which calls each listener's toString.
    Log.d(TAG, "onCompletion " + mDeviceControlListener);
    if (mDeviceControlListener == null) {
      Log.e(TAG, "mDeviceControlListener is NULL");
    } else {
      // Iterates a snapshot of the list, so a listener may register or unregister from inside any
      // callback in this class. The change takes effect from the next event.
      for (PlayerListener2 listener : mDeviceControlListener) {
        listener.onCompletion();
      }
    }
  }

  @Override
  public void onError(ErrorInfo error) throws RemoteException {
    Log.d(TAG, "onError " + mDeviceControlListener);
    if (mDeviceControlListener == null) {
      Log.e(TAG, "mDeviceControlListener is NULL");
    } else {
      for (PlayerListener2 listener : mDeviceControlListener) {
        // ErrorInfo.copyFromErrorInfo is called once per listener, and the copy is delivered
        // through onMediaInfo.
        listener.onMediaInfo(ErrorInfo.copyFromErrorInfo(error));
      }
    }
  }

  @Override
  public void onInfo(Bundle bundleInfo) throws RemoteException {
    Log.d(TAG, "onInfo " + mDeviceControlListener);
    if (mDeviceControlListener == null) {
      Log.e(TAG, "mDeviceControlListener is NULL");
    } else {
      for (PlayerListener2 listener : mDeviceControlListener) {
        // Every onInfo call becomes onPlayError with an empty string, whatever bundleInfo holds.
        listener.onPlayError("");
      }
    }
  }

  @Override
  public void onLoading() throws RemoteException {
    Log.d(TAG, "onLoading " + mDeviceControlListener);
    if (mDeviceControlListener == null) {
      Log.e(TAG, "mDeviceControlListener is NULL");
    } else {
      for (PlayerListener2 listener : mDeviceControlListener) {
        listener.onLoading();
      }
    }
  }

  @Override
  public void onPause() throws RemoteException {
    Log.d(TAG, "onPause " + mDeviceControlListener);
    if (mDeviceControlListener == null) {
      Log.e(TAG, "mDeviceControlListener is NULL");
    } else {
      for (PlayerListener2 listener : mDeviceControlListener) {
        listener.onPause();
      }
    }
  }

  @Override
  public void onPlayMediaTypeChange(int type) throws RemoteException {
    Log.d(TAG, "onPlayMediaTypeChange " + mDeviceControlListener);
    if (mDeviceControlListener == null) {
      Log.e(TAG, "mDeviceControlListener is NULL");
    } else {
      for (PlayerListener2 listener : mDeviceControlListener) {
        // type is passed through as received; this class does not check its range.
        listener.onPlayMediaTypeChange(type);
      }
    }
  }

  @Override
  public void onPositionUpdate(long curPos, long duration) throws RemoteException {
    Log.d(TAG, "onPositionUpdate " + mDeviceControlListener);
    if (mDeviceControlListener == null) {
      Log.e(TAG, "mDeviceControlListener is NULL");
    } else {
      for (PlayerListener2 listener : mDeviceControlListener) {
        listener.onPositionUpdate(curPos, duration);
      }
    }
  }

  @Override
  public void onSeekComplete(int seekPos) throws RemoteException {
    Log.d(TAG, "onSeekComplete " + mDeviceControlListener);
    if (mDeviceControlListener == null) {
      Log.e(TAG, "mDeviceControlListener is NULL");
    } else {
      for (PlayerListener2 listener : mDeviceControlListener) {
        // seekPos is an int while onPositionUpdate carries longs; each is forwarded without
        // conversion.
        listener.onSeekComplete(seekPos);
      }
    }
  }

  @Override
  public void onStart() throws RemoteException {
    Log.d(TAG, "onStart " + mDeviceControlListener);
    if (mDeviceControlListener == null) {
      Log.e(TAG, "mDeviceControlListener is NULL");
    } else {
      for (PlayerListener2 listener : mDeviceControlListener) {
        listener.onStart();
      }
    }
  }

  @Override
  public void onStop() throws RemoteException {
    Log.d(TAG, "onStop " + mDeviceControlListener);
    if (mDeviceControlListener == null) {
      Log.e(TAG, "mDeviceControlListener is NULL");
    } else {
      for (PlayerListener2 listener : mDeviceControlListener) {
        listener.onStop();
      }
    }
  }

  /**
   * 注册
   *
   * @param Listener 要注册的监听器
   */
  public void registerListener(PlayerListener2 Listener) {
    Log.d(TAG, "registerListener " + Listener);
    // Duplicates are found through equals; a repeat registration is only logged, not added again.
    if (mDeviceControlListener.contains(Listener)) {
      Log.d(TAG,
          "DeviceControlListener: " + Listener.toString() + " is already register.");
    } else {
      mDeviceControlListener.add(Listener);
    }
  }

  /**
   * 注销
   *
   * @param Listener 要注销的监听器
   */
  public void unregisterListener(PlayerListener2 Listener) {
    Log.d(TAG, "unregisterListener " + Listener);
    // Removing a listener that is not registered leaves the list unchanged.
    mDeviceControlListener.remove(Listener);
  }

  /**
   * 获取mDeviceControlListener大小
   *
   * @return mDeviceControlListener的大小
   */
  public int getListenerCount() {
    // Counts distinct registrations, e.g. one listener registered twice gives 1.
    return mDeviceControlListener.size();
  }
}
