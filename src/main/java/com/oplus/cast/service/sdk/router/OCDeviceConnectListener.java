/*
 * Receives connection-state events over Binder as an IConnectStateListener stub and forwards each
 * one to every registered TalkbackListener. Device events are converted with
 * ConvertUtil.toDeviceData before delivery. alterDeviceInfo and onConnect both map to
 * onDeviceUpdated, and onDisconnect maps to onDeviceRemoved. Errors are copied with
 * ErrorInfo.copyFromErrorInfo and passed to addPermissionObserver, and the talkback status is
 * passed on unchanged. The listener list is copy-on-write, so dispatch reads a snapshot while
 * registration changes it.
 */
package com.oplus.cast.service.sdk.router;

import android.os.RemoteException;
import android.util.Log;

import com.oplus.cast.service.sdk.DeviceInfo;
import com.oplus.cast.service.sdk.ErrorInfo;
import com.oplus.cast.service.sdk.IConnectStateListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.cast2.TalkbackListener;

import app.cast.util.ConvertUtil;

public class OCDeviceConnectListener extends IConnectStateListener.Stub {

  private static final String TAG = "OCDeviceConnectListener";
  /**
   * Listeners are kept in registration order, the order in which each one receives events.
   */
  private List<TalkbackListener> mDeviceConnectListener = new CopyOnWriteArrayList<>();

  @Override
  public void alterDeviceInfo(DeviceInfo deviceInfo) throws RemoteException {
    Log.d(TAG, "alterDeviceInfo" + mDeviceConnectListener + "/" + this);
    if (mDeviceConnectListener != null) {
      // Iterates a snapshot of the list, so a listener may register or unregister during this
      // loop. The change takes effect from the next event.
      for (TalkbackListener listener : mDeviceConnectListener) {
        // toDeviceData runs once per listener, not once per event.
        listener.onDeviceUpdated(ConvertUtil.toDeviceData(deviceInfo));
      }
    } else {
      Log.e(TAG, "mDeviceConnectListener is NULL");
    }
  }

  @Override
  public void onConnect(DeviceInfo deviceInfo) throws RemoteException {
    Log.d(TAG, "onConnect " + mDeviceConnectListener + "/" + this);
    if (mDeviceConnectListener != null) {
      for (TalkbackListener listener : mDeviceConnectListener) {
        // A connect reaches listeners through onDeviceUpdated, the same call used for info
        // changes, so listeners cannot tell the two apart by method.
        listener.onDeviceUpdated(ConvertUtil.toDeviceData(deviceInfo));
      }
    } else {
      Log.e(TAG, "mDeviceConnectListener is NULL");
    }
  }

  @Override
  public void onDisconnect(DeviceInfo deviceInfo) throws RemoteException {
    Log.d(TAG, "onDisconnect " + mDeviceConnectListener + "/" + this);
    if (mDeviceConnectListener != null) {
      for (TalkbackListener listener : mDeviceConnectListener) {
        listener.onDeviceRemoved(ConvertUtil.toDeviceData(deviceInfo));
      }
    } else {
      Log.e(TAG, "mDeviceConnectListener is NULL");
    }
  }

  @Override
  public void onError(ErrorInfo error) throws RemoteException {
    Log.d(TAG, "onError" + mDeviceConnectListener + "/" + this);
    if (mDeviceConnectListener != null) {
      // The error code is read before dispatch, so a null error throws here and no listener is
      // called.
      Log.d(TAG, "onError, info :" + error.getErrorCode());
      for (TalkbackListener listener : mDeviceConnectListener) {
        listener.addPermissionObserver(ErrorInfo.copyFromErrorInfo(error));
      }
    } else {
      Log.e(TAG, "mDeviceConnectListener is NULL");
    }
  }

  @Override
  public void onTalkbackStatus(int iStatus) {
    Log.d(TAG, "onTalkbackStatus " + mDeviceConnectListener + "/" + this);
    if (mDeviceConnectListener != null) {
      Log.d(TAG, "onTalkbackStatus, iStatus=" + iStatus);
      for (TalkbackListener listener : mDeviceConnectListener) {
        listener.onTalkbackStatus(iStatus);
      }
    } else {
      Log.e(TAG, "mDeviceConnectListener is NULL");
    }
  }

  /**
   * 注册
   *
   * @param stateListener 连接状态回调
   */
  public void registerListener(TalkbackListener stateListener) {
    Log.d(TAG, "registerListener " + stateListener);

    // Duplicates are found through the listener's equals; a repeat registration is only logged.
    if (mDeviceConnectListener.contains(stateListener)) {
      Log.d(TAG, "DeviceConnectListener: " + stateListener.toString() + " is already register.");
    } else {
      mDeviceConnectListener.add(stateListener);
    }
  }

  /**
   * 注销
   *
   * @param stateListener 连接状态回调
   */
  public void unregisterListener(TalkbackListener stateListener) {
    Log.d(TAG, "unregisterListener " + stateListener);
    // Removing an unregistered listener leaves the list unchanged.
    mDeviceConnectListener.remove(stateListener);
  }

  /**
   * 获取mDeviceConnectListener大小
   *
   * @return mDeviceConnectListener的大小
   */
  public int getListenerCount() {
    // Counts distinct registrations, e.g. one listener registered twice gives 1.
    return mDeviceConnectListener.size();
  }
}
