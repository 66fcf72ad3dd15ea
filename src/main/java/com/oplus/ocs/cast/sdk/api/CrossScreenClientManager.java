/*
 * Binds an app to the cast service in the com.oplus.cast package and sends stream-play commands to
 * it. isSupportCastService filters by device brand and installed package, then probes a bind once
 * and caches the answer. The callbacks in serviceConnection store the service proxy, set bound,
 * tell the delegate and register the listener binders that already hold a listener. close
 * unregisters them and releases the binding. State is shared through public fields, so the
 * delegate and play listener must be set before the connection completes, because registration
 * happens only at connect time.
 */
package com.oplus.ocs.cast.sdk.api;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.google.gson.Gson;
import com.oplus.ocs.cast.sdk.CrossScreenService;
import com.oplus.ocs.cast.sdk.binder.CastListenerBinder;
import com.oplus.ocs.cast.sdk.binder.RemotePlayListenerBinder;
import com.oplus.ocs.cast.sdk.cmd.StreamPlay;

import org.json.JSONException;
import org.json.JSONObject;

public final class CrossScreenClientManager {
  /**
   * Used for package lookup, binding and unbinding; isCastInstalled reports false while it is
   * null.
   */
  public Context context;

  /**
   * Gates sendStreamPlay and close; set on connect and cleared only by close.
   */
  public boolean bound;

  /**
   * Proxy for the remote service; null before connect, after a disconnect and after close, and
   * sendStreamPlay refuses to send while it is null.
   */
  public CrossScreenService remoteService;

  /**
   * Gets onOpen on connect, and onClose on disconnect and on every close; while it is null,
   * connect skips listener registration entirely.
   */
  public CrossScreenClientManagerDelegate delegate = null;

  /**
   * Handed to the service for play callbacks; registered on connect only if it already holds a
   * RemotePlayListener, and sendStreamPlay requires one.
   */
  public RemotePlayListenerBinder playListenerBinder;

  /**
   * Cached answer of isSupportCastService, meaningful only once supportChecked is true.
   */
  private boolean supportCastService = false;

  /**
   * Set on every exit path of the first full check, so later calls return the cached answer even
   * if the package or binding state changes.
   */
  private boolean supportChecked = false;

  private ServiceConnection bindConnection = null;

  public IBinder serviceBinder;

  /**
   * The proxy and bound are set before onOpen, so the delegate can already send from onOpen;
   * listener registration follows it.
   */
  public ServiceConnection serviceConnection = new ServiceConnection() {
    @Override
    public final void onServiceConnected(ComponentName param1ComponentName, IBinder param1IBinder) {
      remoteService = CrossScreenService.CrossScreenServiceStub.asInterface(param1IBinder);
      serviceBinder = param1IBinder;
      bound = true;
      if (delegate != null) {
        delegate.onOpen();
        // Registration failures are only logged, so the binding stays open without callbacks when
        // they throw.
        try {
          if (playListenerBinder.getRemotePlayListener() != null)
            remoteService.registerPlayListener(playListenerBinder);
          if (castListenerBinder.getCastListener() != null)
            remoteService.registerCmdListener(castListenerBinder);
        } catch (Exception e) {
          Log.e("CSClientManager", "catch register RemotePlayListener" + e.getMessage());
        }
      } else {
        Log.e("CSClientManager", "CrossScreenClientManagerDelegate not register");
      }
    }

    @Override
    public final void onServiceDisconnected(ComponentName param1ComponentName) {
      // serviceBinder is not cleared, so it may still hold the old binder after a disconnect.
      // bound stays true: the binding is still registered and must be released by close().
      remoteService = null;
      if (delegate != null) {
        delegate.onClose();
      } else {
        Log.e("CSClientManager", "CastClientManagerDelegate not register");
      }
    }
  };

  public CastListenerBinder castListenerBinder;

  /**
   * Each manager owns fresh listener binders that start with no listener set.
   */
  public CrossScreenClientManager(Context context) {
    this.context = context;
    this.playListenerBinder = new RemotePlayListenerBinder();
    this.castListenerBinder = new CastListenerBinder();
  }

  /**
   * Treats the package as installed when its uid is non-zero; a missing package leaves the uid at
   * 0 and yields false.
   */
  private boolean isCastInstalled() {
    if (this.context == null) {
      Log.e("CSClientManager", "isCastInstalled: mContext == null");
      return false;
    } 
    PackageManager packageManager = this.context.getPackageManager();
    if (packageManager == null) {
      Log.e("CSClientManager", "isCastInstalled: manager == null");
      return false;
    } 
    int i = 0;
    try {
      // Flag 128 is PackageManager.GET_META_DATA; only the uid of the result is used.
      i = (packageManager.getApplicationInfo("com.oplus.cast", 128)).uid;
    } catch (PackageManager.NameNotFoundException e) {
      Log.e("CSClientManager", String.format("%s not found", new Object[] { "com.oplus.cast" }));
    } 
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append("isCastInstalled: ");
    stringBuilder.append(i);
    return (i != 0);
  }

  /**
   * Synchronized, so of two concurrent calls only the first sees bound true and unbinds; the other
   * goes straight to onClose.
   */
  public final synchronized void close() {
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append("close mIsBind:");
    stringBuilder.append(this.bound);
    if (this.bound) {
      try {
        // After a disconnect the proxy is null, so unregistering is skipped but the binding is
        // still released below.
        if (this.remoteService != null) {
          this.remoteService.unregisterPlayListener(this.playListenerBinder);
          this.remoteService.unregisterCmdListener(this.castListenerBinder);
        }
      } catch (RemoteException remoteException) {
        Log.e("CSClientManager", "catch unregisterRemotePlayListener exception:" + remoteException.getMessage());
      } 
      this.bound = false;
      // Must get the same connection object the binding was made with.
      this.context.unbindService(this.serviceConnection);
      this.remoteService = null;
    } 
    // Runs whether or not anything was bound, so after a service disconnect the delegate sees
    // onClose a second time.
    if (this.delegate != null) {
      this.delegate.onClose();
    } else {
      Log.e("CSClientManager", "CastClientManagerDelegate not register");
    } 
  }

  /**
   * Checks in order: cached answer, brand, installed package, existing live binding, then a probe
   * bind.
   */
  public final boolean isSupportCastService() {
    if (this.supportChecked) {
      StringBuilder stringBuilder = new StringBuilder();
      stringBuilder.append("isSupportCastService: ");
      stringBuilder.append(this.supportCastService);
      return this.supportCastService;
    }
    String brand = Build.BRAND;
    boolean supportedBrand = "OPPO".equalsIgnoreCase(brand) || "realme".equalsIgnoreCase(brand)
        || "oneplus".equalsIgnoreCase(brand) || "oplus".equalsIgnoreCase(brand)
        || "MAXWELL".equalsIgnoreCase(brand);
    if (!supportedBrand) {
      Log.e("CSClientManager", "isSupportCastService false brand: " + brand);
      this.supportCastService = false;
      this.supportChecked = true;
      return false;
    }
    if (!isCastInstalled()) {
      Log.e("CSClientManager", "isSupportCastService false cast not installed");
      this.supportCastService = false;
      this.supportChecked = true;
      return false;
    }
    // A live binding already proves support, so no probe is made.
    if (this.bound && this.remoteService != null) {
      this.supportCastService = true;
      this.supportChecked = true;
      return true;
    }
    if (this.bindConnection == null) {
      // Probe connection: only checks that the service can be bound, then unbinds at once.
      this.bindConnection = new ServiceConnection() {
        @Override
        public final void onServiceConnected(ComponentName name, IBinder binder) {
          if (context != null) {
            context.unbindService(this);
          }
        }

        @Override
        public final void onServiceDisconnected(ComponentName name) {}
      };
    }
    // Reset before the attempt, so a SecurityException leaves the answer false.
    this.supportCastService = false;
    try {
      Intent intent = new Intent();
      intent.setAction("com.oplus.cast.service.crossscreen");
      intent.setPackage("com.oplus.cast");
      // Flag 1 is Context.BIND_AUTO_CREATE; the result says the bind request was accepted, not
      // that the service has connected.
      this.supportCastService = this.context.bindService(intent, this.bindConnection, 1);
    } catch (SecurityException e) {
      Log.e("CSClientManager", "isSupportCastService exception: " + e.getMessage());
    }
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append("isSupportCastService bindService: ");
    stringBuilder.append(this.supportCastService);
    this.supportChecked = true;
    return this.supportCastService;
  }

  /**
   * Checks a non-null command, then a live binding, then a play listener; each failure returns -1
   * before any remote call.
   */
  public final long sendStreamPlay(StreamPlay paramStreamPlay, Bundle paramBundle) {
    // -1 means failure. It is also returned when the service call or JSON building throws.
    long l = -1L;
    if (paramStreamPlay == null) {
      Log.e("CSClientManager", "sendStreamPlay failed: cmd is null");
      return -1L;
    } 
    if (this.remoteService != null && this.bound) {
      if (this.playListenerBinder.getRemotePlayListener() == null) {
        Log.e("CSClientManager", "sendStreamPlay failed: listener is null");
        return -1L;
      } 
      try {
        String str = paramStreamPlay.getCallerAppName();
        // The service issues the request id from the caller app name; it is both returned to the
        // caller and written into the JSON.
        l = this.remoteService.getLongValue(str);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("sendStreamPlay cpName:");
        stringBuilder.append(str);
        stringBuilder.append(", requestId:");
        stringBuilder.append(l);
        Gson gson = new Gson();
        // Serializes the command with Gson and reparses it so requestId can be added; if
        // getLongValue returns 42, the JSON sent carries requestId 42 and 42 is returned.
        JSONObject jsonObject = new JSONObject(gson.toJson(paramStreamPlay));
        jsonObject.put("requestId", l);
        this.remoteService.sendExtras(jsonObject.toString(), paramBundle);
      } catch (RemoteException | JSONException e) {
        Log.e("CSClientManager", "catch sendStreamPlay exception:" + e.getMessage());
        l = -1L;
      } 
      return l;
    } 
    Log.e("CSClientManager", "sendStreamPlay failed: service unbind");
    return -1L;
  }
}
