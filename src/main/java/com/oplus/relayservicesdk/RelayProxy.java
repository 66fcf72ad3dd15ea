package com.oplus.relayservicesdk;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import app.relay2.RelayBundleListener;
import relay.RelayCallback;
import app.relay2.RelayDataListener;
import app.relay2.RelayPayloadListener;
import app.synergy.callback.ReceiveCallbackWrapper;
import app.synergy.callback.SendCallbackWrapper;

import com.oplus.relayservicesdk.bean.CallbackType;
import com.oplus.synergy.engine.IReceivePayloadCallback;
import com.oplus.synergy.engine.IRelayService;
import com.oplus.synergy.engine.ISendDataCallback;

import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

/**
 * description: Synergy proxy, the provider of the interface
 */
public class RelayProxy {

    private static final String TAG = "Synergy_sdk_RelayProxy";
    private static final String LINKER_PACKAGE_NAME = "com.oplus.linker";
    private volatile static RelayProxy sInstance;

    private Context mContext;
    private boolean mIsBound;
    private boolean mIsBindRequested;
    private IRelayService mRelayEngineService;
    private RelayBundleListener mStatusCallback;

    // Data receive callbacks containing SDK user package, filled and removed when SDK user inits and deInits
    private final ConcurrentHashMap<String, ReceiveCallbackWrapper> mReceiveDataCallbacks = new ConcurrentHashMap<>();

    // Data send callbacks containing SDK user package, filled on the first send and removed when SDK user deInits
    private final ConcurrentHashMap<String, SendCallbackWrapper> mSendDataCallbacks = new ConcurrentHashMap<>();

    private final ServiceConnection mServiceConnection = new ServiceConnection() {
        /**
         * Called when a connection to the Service has been established, with
         * the {@link android.os.IBinder} of the communication channel to the
         * Service.
         *
         * <p>Note: If the system has started to bind your
         * client app to a service, it's possible that your app will never receive
         * this callback. Your app won't receive a callback if there's an issue with
         * the service, such as the service crashing while being created.
         *
         * @param className The concrete component name of the service that has
         *                  been connected.
         * @param service   The IBinder of the Service's communication channel,
         */
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            // asInterface returns null only for a null binder, so a non-null result marks the
            // proxy bound and tells the user the relay is ready.
            mRelayEngineService = IRelayService.Stub.asInterface(service);
            if (null != mRelayEngineService) {
                mIsBound = true;
                mStatusCallback.onRelayAbilityInitializeSucceed();
            } else {
                // On a null interface the user gets -1002 with an empty bundle, and mIsBound stays
                // false so the next init binds again.
                mStatusCallback.onRelayAbilityInitializeFailed(-1002, new Bundle());
                Log.e(TAG, "onServiceConnected() mRelayEngineService == null");
            }
            // Registration runs even when the interface is null, so it must run after
            // mRelayEngineService is assigned; a failure reports -1005 on top of any earlier
            // status.
            boolean isRegisterCallbackSuc = registerCallback(CallbackType.receiveDataCallback);
            if (!isRegisterCallbackSuc) {
                mStatusCallback.onRelayAbilityInitializeFailed(-1005, new Bundle());
            }
        }

        /**
         * Called when a connection to the Service has been lost.  This typically
         * happens when the process hosting the service has crashed or been killed.
         * This does <em>not</em> remove the ServiceConnection itself -- this
         * binding to the service will remain active, and you will receive a call
         * to {@link #onServiceConnected} when the Service is next running.
         *
         * @param className The concrete component name of the service whose
         *                  connection has been lost.
         */
        @Override
        public void onServiceDisconnected(ComponentName className) {
            // Clearing both fields makes the send and trigger calls fail fast until
            // onServiceConnected runs again.
            mIsBound = false;
            mRelayEngineService = null;
        }
    };

    // single instance
    private RelayProxy() {
    }

    /**
     * @return instance of the Synergy SDK proxy class.
     */
    public static RelayProxy getInstance() {
        // Double-checked locking; sInstance is volatile so no thread sees a partly built proxy.
        if (sInstance == null) {
            synchronized (RelayProxy.class) {
                if (sInstance == null) {
                    sInstance = new RelayProxy();
                }
            }
        }
        return sInstance;
    }

    /**
     * Function to set up the binding to the Synergy ability
     *
     * @param context                   The context object from which the Synergy ability will execute
     * @param statusCallback            Callback interface to send the status to the SDK user
     * @param payloadCallback           Callback interface for Payload data received from another device
     * @return success: true         fail: false
     */
    public boolean init(Context context, RelayBundleListener statusCallback, RelayPayloadListener payloadCallback) {
        if (context == null || statusCallback == null || payloadCallback == null) {
            Log.e(TAG, "initRelayAbility  some params is null");
            return false;
        }

        // The application context is kept so the binding does not hold on to a short-lived
        // activity or service.
        mContext = context.getApplicationContext();
        mStatusCallback = statusCallback;

        // Callbacks are keyed by the package of the binder caller; outside a binder call this
        // resolves to this process's own uid.
        String callingPkgName = getCallingPackageName();
        saveCallback(callingPkgName, payloadCallback, CallbackType.receiveDataCallback);

        // when the linker app carries the merge flag, bind through the linker
        if (isMergeFlagEnabled(mContext)) {
            // Binding happens only once; a repeat init while bound registers the new payload
            // callback and reports completion.
            if (!mIsBound) {
                Intent intent = new Intent();
                intent.setAction("com.oplus.synergy.ocs.bind");
                intent.setPackage(LINKER_PACKAGE_NAME);
                mContext.bindService(intent, mServiceConnection, Context.BIND_AUTO_CREATE);
                mIsBindRequested = true;
            } else {
                registerCallback(CallbackType.receiveDataCallback);
                mStatusCallback.onRelayAbilityInitializeSucceed();
            }
        } else {
            if (!mIsBound) {
                Intent intent = new Intent();
                intent.setAction("com.oplus.synergy.action.bind_reylay");
                intent.setPackage("com.oplus.synergy");
                mContext.bindService(intent, mServiceConnection, Context.BIND_AUTO_CREATE);
                mIsBindRequested = true;
            } else {
                registerCallback(CallbackType.receiveDataCallback);
                mStatusCallback.onRelayAbilityInitializeSucceed();
            }
        }

        return true;
    }

    /**
     * Any failure, such as the linker package being absent or having no metadata (a null metaData
     * throws here), falls back to false and the direct synergy binding.
     */
    private boolean isMergeFlagEnabled(Context context) {
        boolean isMerge = false;
        try {
            PackageManager pm = context.getPackageManager();
            if (pm != null) {
                ApplicationInfo ai = pm.getApplicationInfo(LINKER_PACKAGE_NAME, PackageManager.GET_META_DATA);
                isMerge = ai.metaData.getBoolean("heysynergy_op_merge");
            }
        } catch (Exception e) {
            Log.e(TAG, "get package error" + e);
        }
        return isMerge;
    }

    private void saveCallback(String name, RelayCallback callback, CallbackType callbackType) {
        if (callbackType == CallbackType.receiveDataCallback) {
            // A package keeps at most one wrapper per kind; the new wrapper replaces the old one
            // and starts unregistered.
            if (mReceiveDataCallbacks.containsKey(name)) {
                mReceiveDataCallbacks.remove(name);
            }
            IReceivePayloadCallback.Stub iReceivePayloadCallback = new IReceivePayloadCallback.Stub() {
                @Override
                public void onRelayPayloadReceived(String data, int payloadType) {
                    ((RelayPayloadListener) callback).onRelayPayloadReceived(data, payloadType);
                }
            };
            // The wrapper starts unregistered so registerCallback picks it up on the next
            // connection.
            ReceiveCallbackWrapper callbackWrapper = new ReceiveCallbackWrapper();
            callbackWrapper.setCallback(iReceivePayloadCallback);
            callbackWrapper.setRegistered(false);
            mReceiveDataCallbacks.put(name, callbackWrapper);
        } else if (callbackType == CallbackType.sendDataCallback) {
            if (mSendDataCallbacks.containsKey(name)) {
                mSendDataCallbacks.remove(name);
            }
            ISendDataCallback.Stub iSendDataCallback = new ISendDataCallback.Stub() {
                @Override
                public void onRelayDataSent() {
                    ((RelayDataListener) callback).onRelayDataSent();
                }

                @Override
                public void onSendRelayDataFailed(int errorCode) {
                    Log.e(TAG, "convertAndSaveCallback  onSendRelayDataFailed   errorCode: " + errorCode);
                    ((RelayDataListener) callback).onSendRelayDataFailed(errorCode);
                }
            };
            SendCallbackWrapper callbackWrapper = new SendCallbackWrapper();
            callbackWrapper.setCallback(iSendDataCallback);
            callbackWrapper.setRegistered(false);
            mSendDataCallbacks.put(name, callbackWrapper);
        }
    }

    private String getCallingPackageName() {
        int callingUid = Binder.getCallingUid();
        String callingPackageName = mContext.getPackageManager().getNameForUid(callingUid);
        return callingPackageName;
    }

    private boolean registerCallback(CallbackType callbackType) {
        boolean isRegisterCallbackSuc = false;
        if (callbackType == null) {
            Log.e(TAG, "registerCallback callbackType is null");
            return false;
        }
        if (callbackType.equals(CallbackType.receiveDataCallback)) {
            // Only wrappers not yet registered are sent to the service, so a reconnect does not
            // register the same callback twice.
            for (String key : mReceiveDataCallbacks.keySet()) {
                boolean keyStatus = Objects.requireNonNull(mReceiveDataCallbacks.get(key)).isRegistered();
                if (keyStatus) continue;
                try {
                    mRelayEngineService.registerReceiveDataCallback(Objects.requireNonNull(mReceiveDataCallbacks.get(key)).getCallback());
                    // The holder keeps only the last callback registered, so with several packages
                    // it points at the final one in key order.
                    PayloadCallbackHolder.getInstance().setPayloadCallback(Objects.requireNonNull(mReceiveDataCallbacks.get(key)).getCallback());
                    Objects.requireNonNull(mReceiveDataCallbacks.get(key)).setRegistered(true);
                    // The result follows the last attempt: a success after a failure makes it
                    // true, and with nothing to register it stays false.
                    isRegisterCallbackSuc = true;
                } catch (RemoteException e) {
                    e.printStackTrace();
                    // a failed registration resets the result until a later one succeeds
                    isRegisterCallbackSuc = false;
                }
            }
            return isRegisterCallbackSuc;
        }
        Log.e(TAG, "registerCallback unsupported callback type");
        return false;
    }

    private void removeCallbacks(String name) {
        if (mReceiveDataCallbacks.containsKey(name)) {
            mReceiveDataCallbacks.remove(name);
        }

        if (mSendDataCallbacks.containsKey(name)) {
            mSendDataCallbacks.remove(name);
        }
    }

    /**
     * Function to shut down the binding to the Synergy ability
     *
     * @return success: true         fail: false
     */
    public boolean deInit() {
        // The caller's entries are removed first, though both maps are cleared below anyway.
        String callingPkgName = getCallingPackageName();
        removeCallbacks(callingPkgName);
        // mIsBound is cleared before unbinding because onServiceDisconnected is not called for an
        // unbind made by the client.
        if (mIsBound || mIsBindRequested) {
            mIsBound = false;
            mIsBindRequested = false;
            mRelayEngineService = null;
            mContext.unbindService(mServiceConnection);
        } else {
            Log.e(TAG, "already closed or closing");
        }
        // Clearing every package's callbacks means all users must call init again after any
        // deInit.
        mSendDataCallbacks.clear();
        mReceiveDataCallbacks.clear();
        return true;
    }

    /**
     * @return connect or disconnect
     */
    public boolean isChannelConnected() {
        if (mRelayEngineService == null) {
            Log.e(TAG, "");
            return false;
        }
        try {
            int status = mRelayEngineService.checkChannelStatus();
            // Only a status of exactly 1 counts as connected; any other value or a remote failure
            // counts as disconnected.
            return (1 == status);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The API is used to send data to synergy(SendCallback). Synergy send data to another device, and return the result.
     * @param payload data to send to another device
     * @param callback callback function to deliver data
     */
    public void sendRelayData(String payload, RelayDataListener callback) {
        // Plain sends always go on channel type 1.
        sendRelayDataOnChannel(1, payload, callback);
    }

    /**
     *
     * @param channelType channel to send on
     * @param data  data to send to another device
     * @param callback   callback function to deliver data
     */

    public void sendRelayDataOnChannel(int channelType, String data, RelayDataListener callback) {
        String callingPkgName = getCallingPackageName();
        // Code -1001 means no engine binder; the callback must be non-null here, since it is
        // called without a check.
        if (mRelayEngineService == null) {
            callback.onSendRelayDataFailed(-1001);
            Log.e(TAG, "Engine binder is empty");
            return;
        }
        // The first listener passed by a package is kept, and later sends reuse it even when a
        // different listener is passed.
        if (!mSendDataCallbacks.containsKey(callingPkgName)) {
            saveCallback(callingPkgName, callback, CallbackType.sendDataCallback);
            Objects.requireNonNull(mSendDataCallbacks.get(callingPkgName)).setRegistered(true);
        }


        ISendDataCallback callbackIBinder = Objects.requireNonNull(mSendDataCallbacks.get(callingPkgName)).getCallback();

        try {
            mRelayEngineService.sendRelayData(channelType, callbackIBinder, data);
        } catch (RemoteException e) {
            // A remote failure reports -1002 to the listener passed in this call, which may not be
            // the stored one.
            callback.onSendRelayDataFailed(-1002);
            e.printStackTrace();
        }
    }

    /**
     * set relay trigger status
     *
     * @param type package name
     * @param status action
     */
    public void triggerRelay(String type, boolean status) {
        if (mRelayEngineService == null) {
            Log.e(TAG, "trigger relay, ability not ready.");
            return;
        }

        // The trigger is dropped without any callback when the binder is missing or the channel is
        // not connected.
        if (!isChannelConnected()) return;
        try {
            mRelayEngineService.triggerRelay(type, status);
        } catch (RemoteException e) {
            e.printStackTrace();
        }


    }

}
