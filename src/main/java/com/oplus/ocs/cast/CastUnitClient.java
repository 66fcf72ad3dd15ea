/*
 * Shared cast client gate. initialize builds one instance, and on that first call it also creates
 * the static CrossScreenClientManager and records whether the cast service is supported.
 * checkAuthResult then sets an authorization flag. Every cast operation here does nothing
 * (sendStreamPlay returns -1) until that flag is true and the manager exists. When they run, the
 * operations read and write the manager's fields directly: delegate, bound, remoteService,
 * serviceBinder and playListenerBinder. Callers should initialize, receive a successful auth
 * result, and register a delegate before calling open.
 */
package com.oplus.ocs.cast;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.oplus.ocs.base.common.CapabilityInfo;
import com.oplus.ocs.base.common.Feature;
import com.oplus.ocs.base.common.api.Api;
import com.oplus.ocs.base.common.api.OplusApi;
import com.oplus.ocs.base.internal.ClientSettings;
import com.oplus.ocs.cast.sdk.CrossScreenService;
import com.oplus.ocs.cast.sdk.api.CrossScreenClientManager;
import com.oplus.ocs.cast.sdk.api.CrossScreenClientManagerDelegate;
import com.oplus.ocs.cast.sdk.api.RemotePlayListener;
import com.oplus.ocs.cast.sdk.cmd.StreamPlay;

import java.util.ArrayList;
import java.util.List;

public class CastUnitClient extends OplusApi<Api.ApiOptions.NoOptions, CastUnitClient>  {
    @SuppressLint({"StaticFieldLeak"})
    private static final String TAG = "CastUnitClient";
    /**
     * Singleton, null until the first initialize. Every later initialize call returns this same
     * object.
     */
    private static CastUnitClient sCastUnitClient;
    /**
     * Manager shared by all instances. It is created once in checkRuntimeEnvironment and read by
     * each cast operation.
     */
    private static CrossScreenClientManager sCrossScreenClientManager;

    /**
     * Per-instance authorization gate. It only becomes true when checkAuthResult sees error code
     * 1001.
     */
    private boolean mAuthCheckFlag = false;
    private static boolean sSupportCast = false;
    /**
     * Feature list passed to ClientSettings. Nothing in this class adds to it.
     */
    private static final List<Feature> mFeatures = new ArrayList();
    private static final Api.ClientKey<CastClient> CLIENT_KEY = new Api.ClientKey();
    private static final Api.AbstractClientBuilder<CastClient, Api.ApiOptions.NoOptions> CLIENT_BUILDER = new CastClientBuilder();
    /**
     * Java runs static initializers in textual order, so CLIENT_KEY and CLIENT_BUILDER must stay
     * declared above API, which captures both.
     */
    private static final Api<Api.ApiOptions.NoOptions> API = new Api<>("CastClient.API", CLIENT_BUILDER, CLIENT_KEY);

    @Override
    public int getVersion() {
        // Matches the version passed to ClientSettings in the constructor.
        return 10000;
    }

    @Override
    public void init() {
    }

    @RequiresApi(api = 23)
    private CastUnitClient(@NonNull Context context) {
        // The superclass receives sSupportCast at construction, so it must already be set when
        // this runs.
        super(context, API, null, new ClientSettings(context.getPackageName(), 10000, mFeatures), sSupportCast);
    }

    @Override
    public boolean hasFeature(String str) {
        // Ignores the feature name and reports whether the cast service was found.
        return sSupportCast;
    }

    @RequiresApi(api = 23)
    private static void checkRuntimeEnvironment(@NonNull Context context) {
        sCrossScreenClientManager = new CrossScreenClientManager(context);
        boolean isSupportCastService = sCrossScreenClientManager.isSupportCastService();
        // Assigned before the constructor below runs, because the constructor passes sSupportCast
        // to the superclass.
        sSupportCast = isSupportCastService;
        new StringBuilder("sSupportCast: ").append(sSupportCast);
        sCastUnitClient = new CastUnitClient(context);
    }

    @RequiresApi(api = 23)
    public static synchronized CastUnitClient initialize(@NonNull Context context) {
        CastUnitClient castUnitClient;
        synchronized (CastUnitClient.class) {
            CastUnitClient castUnitClient2 = sCastUnitClient;
            if (castUnitClient2 != null) {
                castUnitClient2.addThis2Cache();
            } else {
                checkRuntimeEnvironment(context);
            }
            castUnitClient = sCastUnitClient;
        }
        return castUnitClient;
    }

    @Override
    public void checkAuthResult(CapabilityInfo capabilityInfo) {
        // Any other code, including a later failing result, resets the flag to false and disables
        // the cast operations again.
        boolean z = capabilityInfo.getAuthResult().getErrrorCode() == 1001;
        this.mAuthCheckFlag = z;
        new StringBuilder("mAuthCheckFlag: ").append(this.mAuthCheckFlag);
    }

    public void registerDelegate(CrossScreenClientManagerDelegate crossScreenClientManagerDelegate) {
        if (this.mAuthCheckFlag) {
            CrossScreenClientManager crossScreenClientManager = sCrossScreenClientManager;
            if (crossScreenClientManager != null) {
                // The manager holds a single delegate, so this replaces any earlier one.
                crossScreenClientManager.delegate = crossScreenClientManagerDelegate;
            }
        }
    }

    public void unregisterDelegate(CrossScreenClientManagerDelegate crossScreenClientManagerDelegate) {
        if (this.mAuthCheckFlag) {
            CrossScreenClientManager crossScreenClientManager = sCrossScreenClientManager;
            if (crossScreenClientManager != null) {
                // Clears the delegate whatever instance is passed in.
                crossScreenClientManager.delegate = null;
            }
        }
    }

    public void open() {
        if (this.mAuthCheckFlag) {
            CrossScreenClientManager crossScreenClientManager = sCrossScreenClientManager;
            if (crossScreenClientManager != null) {
                // A delegate is required because onOpen is delivered through it. Without one, open
                // only logs an error.
                if (crossScreenClientManager.delegate == null) {
                    Log.e("CSClientManager", "not register CrossScreenClientManagerDelegate");
                    return;
                }
                // When not yet bound or not connected, this only starts binding and returns; onOpen
                // is called directly only when connected. Flag 1 is Context.BIND_AUTO_CREATE.
                if (!crossScreenClientManager.bound || crossScreenClientManager.remoteService == null) {
                    Intent intent = new Intent();
                    intent.setAction("com.oplus.cast.service.crossscreen");
                    intent.setPackage("com.oplus.cast");
                    crossScreenClientManager.context.bindService(intent, crossScreenClientManager.serviceConnection, 1);
                    return;
                }
                crossScreenClientManager.delegate.onOpen();
            }
        }
    }

    public void close() {
        if (this.mAuthCheckFlag) {
            CrossScreenClientManager crossScreenClientManager = sCrossScreenClientManager;
            if (crossScreenClientManager != null) {
                // Closing is left entirely to the manager.
                crossScreenClientManager.close();
            }
        }
    }

    public void linkToDeath(IBinder.DeathRecipient deathRecipient) {
        if (this.mAuthCheckFlag) {
            CrossScreenClientManager crossScreenClientManager = sCrossScreenClientManager;
            // Only acts once connected, meaning remoteService and serviceBinder are both non-null.
            // Otherwise it silently does nothing.
            if (crossScreenClientManager != null && crossScreenClientManager.remoteService != null && crossScreenClientManager.serviceBinder != null) {
                try {
                    // Flag 0 is the standard value for IBinder.linkToDeath.
                    crossScreenClientManager.serviceBinder.linkToDeath(deathRecipient, 0);
                } catch (RemoteException e) {
                    Log.e("CSClientManager", "catch linkToDeath exception:" + e.getMessage());
                }
            }
        }
    }

    public void unlinkToDeath(IBinder.DeathRecipient deathRecipient) {
        if (this.mAuthCheckFlag) {
            CrossScreenClientManager crossScreenClientManager = sCrossScreenClientManager;
            if (crossScreenClientManager != null && crossScreenClientManager.remoteService != null && crossScreenClientManager.serviceBinder != null) {
                // Unlike linkToDeath this has no RemoteException handler, and it discards the
                // boolean result of unlinkToDeath.
                crossScreenClientManager.serviceBinder.unlinkToDeath(deathRecipient, 0);
            }
        }
    }

    public void registerRemotePlayListener(RemotePlayListener remotePlayListener) {
        if (this.mAuthCheckFlag) {
            CrossScreenClientManager crossScreenClientManager = sCrossScreenClientManager;
            if (crossScreenClientManager != null) {
                // The listener is stored locally even when not yet bound. Only the remote
                // registration below depends on the connection.
                crossScreenClientManager.playListenerBinder.setRemotePlayListener(remotePlayListener);
                if (crossScreenClientManager.bound) {
                    try {
                        if (crossScreenClientManager.remoteService != null) {
                            crossScreenClientManager.remoteService.registerPlayListener(crossScreenClientManager.playListenerBinder);
                        }
                    } catch (RemoteException e) {
                        Log.e("CSClientManager", "registerRemotePlayListener exception:" + e.getMessage());
                    }
                }
            }
        }
    }

    public void unregisterRemotePlayListener(RemotePlayListener remotePlayListener) {
        if (this.mAuthCheckFlag) {
            CrossScreenClientManager crossScreenClientManager = sCrossScreenClientManager;
            if (crossScreenClientManager != null) {
                // Remote unregistration happens first. The local listener is cleared afterwards
                // even if the service is unbound or the call throws.
                if (crossScreenClientManager.bound && crossScreenClientManager.remoteService != null) {
                    try {
                        crossScreenClientManager.remoteService.unregisterPlayListener(crossScreenClientManager.playListenerBinder);
                    } catch (RemoteException e) {
                        Log.e("CSClientManager", "unregisterRemotePlayListener exception:" + e.getMessage());
                    }
                }
                crossScreenClientManager.playListenerBinder.setRemotePlayListener((RemotePlayListener) null);
            }
        }
    }

    public long sendStreamPlay(StreamPlay streamPlay, Bundle bundle) {
        if (this.mAuthCheckFlag) {
            CrossScreenClientManager crossScreenClientManager = sCrossScreenClientManager;
            if (crossScreenClientManager != null) {
                // Returns whatever value the manager produces for this stream command.
                return crossScreenClientManager.sendStreamPlay(streamPlay, bundle);
            }
        }
        // -1 means the client is not authorized or the manager was never created.
        return -1L;
    }

    public void notifyRemoteCustomResult(String str, long j) {
        if (this.mAuthCheckFlag) {
            CrossScreenClientManager crossScreenClientManager = sCrossScreenClientManager;
            if (crossScreenClientManager != null) {
                CrossScreenService crossScreenService = crossScreenClientManager.remoteService;
                // The value is sent as a long option under the given key. It needs both a live
                // service and bound to be true.
                if (crossScreenService != null && crossScreenClientManager.bound) {
                    try {
                        crossScreenService.setLongOption(str, j);
                        return;
                    } catch (RemoteException e) {
                        Log.e("CSClientManager", "catch notifyRemoteCustomResult exception:" + e.getMessage());
                        return;
                    }
                }
                // Reached when the service is missing or unbound. When unauthorized, the method
                // returns without logging.
                Log.e("CSClientManager", "notifyRemoteCustomResult failed: service unbind");
            }
        }
    }
}
