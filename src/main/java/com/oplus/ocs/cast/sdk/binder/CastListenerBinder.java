/*
 * Binder stub the manager registers for service commands when it holds a CastClientListener.
 */
package com.oplus.ocs.cast.sdk.binder;

import android.os.RemoteException;

import com.oplus.ocs.cast.sdk.SynergyCmdListener;
import com.oplus.ocs.cast.sdk.api.CastClientListener;

public final class CastListenerBinder extends SynergyCmdListener.SynergyCmdListenerStub {
  private CastClientListener castListener = null;

  @Override
  public final void onCommand(String cmdName, String value) throws RemoteException {
    synchronized (this) {
      if (this.castListener == null) {
        return;
      }
    }
  }

  /**
   * The manager checks this on connect to decide whether to register this stub.
   */
  public final CastClientListener getCastListener() {
    synchronized (this) {
      return this.castListener;
    }
  }
}
