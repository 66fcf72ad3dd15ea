/*
 * Receives cast-mode window events over Binder as an ICastModeFlagChangeListener stub and relays
 * each one to every registered MirageWindowCallback. Each event method hands its argument
 * unchanged to the callback method of the same name. Callbacks are added and removed through
 * registerListener and unregisterListener, and the copy-on-write list lets dispatch run without
 * locking.
 */
package com.oplus.cast.service.sdk.router;

import android.os.RemoteException;
import android.util.Log;

import com.oplus.cast.service.sdk.CastModeFlagInfo;
import com.oplus.cast.service.sdk.ICastModeFlagChangeListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.cast2.MirageWindowCallback;

/**
 * 将投屏模式变化回调转发给已注册的监听器
 */
public class OCCastModeFlagListener extends ICastModeFlagChangeListener.Stub {

  private static final String TAG = "OCCastModeFlagListener";
  /**
   * Callbacks are kept in registration order, which is the order in which they receive each event.
   */
  private List<MirageWindowCallback> mCastModeFlagChangeListener = new CopyOnWriteArrayList<>();

  @Override
  public void onMirageWindConfigChanged(CastModeFlagInfo mirageWindowConfig)
      throws RemoteException {
    Log.d(TAG, "onMirageWindConfigChanged " + mCastModeFlagChangeListener + "/" + this);
    if (mCastModeFlagChangeListener != null) {
      // Iterates a snapshot of the list, so a callback may register or unregister from inside
      // this loop. The change takes effect from the next event.
      for (MirageWindowCallback listener : mCastModeFlagChangeListener) {
        // A runtime exception thrown by one callback leaves this loop, so later callbacks miss
        // that event.
        listener.onMirageWindConfigChanged(mirageWindowConfig);
      }
    } else {
      Log.e(TAG, "listener is null");
    }
  }

  @Override
  public void onMirageWindowDied(String clientKey) throws RemoteException {
    Log.d(TAG, "onMirageWindowDied " + mCastModeFlagChangeListener + "/" + this);
    if (mCastModeFlagChangeListener != null) {
      for (MirageWindowCallback listener : mCastModeFlagChangeListener) {
        listener.onMirageWindowDied(clientKey);
      }
    } else {
      Log.e(TAG, "listener is null");
    }
  }

  @Override
  public void onMirageWindowExit(CastModeFlagInfo mirageWindowConfig) throws RemoteException {
    Log.d(TAG, "onMirageWindowExit " + mCastModeFlagChangeListener + "/" + this);
    if (mCastModeFlagChangeListener != null) {
      for (MirageWindowCallback listener : mCastModeFlagChangeListener) {
        listener.onMirageWindowExit(mirageWindowConfig);
      }
    } else {
      Log.e(TAG, "listener is null");
    }
  }

  @Override
  public void onMirageWindowShow(CastModeFlagInfo mirageWindowConfig) throws RemoteException {
    Log.d(TAG, "onMirageWindowShow " + mCastModeFlagChangeListener + "/" + this);
    if (mCastModeFlagChangeListener != null) {
      for (MirageWindowCallback listener : mCastModeFlagChangeListener) {
        listener.onMirageWindowShow(mirageWindowConfig);
      }
    } else {
      Log.e(TAG, "listener is null");
    }
  }

  /**
   * 注册
   *
   * @param listener 要注册的监听器
   */
  public void registerListener(MirageWindowCallback listener) {
    Log.d(TAG, "registerListener " + listener);
    // Locking the list makes the contains check and the add one step, so two concurrent
    // registrations of the same callback cannot both add it.
    synchronized (mCastModeFlagChangeListener) {
      // Duplicates are found through the callback's equals; a repeat registration is only logged.
      if (mCastModeFlagChangeListener.contains(listener)) {
        Log.d(TAG,
            "DeviceControlListener: " + listener.toString() + " is already register.");
      } else {
        mCastModeFlagChangeListener.add(listener);
      }
    }
  }

  /**
   * 注销
   *
   * @param listener 要注销的监听器
   */
  public void unregisterListener(MirageWindowCallback listener) {
    Log.d(TAG, "unregisterListener " + listener);
    // Removing a callback that was never registered leaves the list unchanged.
    mCastModeFlagChangeListener.remove(listener);
  }

  /**
   * 获取mCastModeFlagChangeListener大小
   *
   * @return mCastModeFlagChangeListener的大小
   */
  public int getListenerCount() {
    // Counts distinct registrations, e.g. registering one callback twice gives 1.
    return mCastModeFlagChangeListener.size();
  }
}
