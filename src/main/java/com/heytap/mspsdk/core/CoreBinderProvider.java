package com.heytap.mspsdk.core;

import android.os.IBinder;

import com.ixtavio.process.bridge.provider.BridgeDispatchException;
import com.ixtavio.process.bridge.provider.BridgeExecuteException;

/**
 * Supplies the core binder; both bridge exceptions pass through to the caller, so callers must
 * handle them.
 */
public interface CoreBinderProvider {

  /**
   * get the MSP CORE BINDER
   *
   * @return IBinder
   */
  IBinder getCoreBinder() throws BridgeExecuteException, BridgeDispatchException;
}
