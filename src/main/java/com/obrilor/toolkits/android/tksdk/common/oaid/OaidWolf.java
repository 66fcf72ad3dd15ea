/*
 * Reads the OAID first from the Settings.Global key "pps_oaid". If that is empty, it binds an
 * open-device-identifier service from a worker thread, waits for the thread, sleeps one second so
 * the connection callback can set proxy, reads through a binder transaction and unbinds. getOaid
 * is synchronized so concurrent calls do not overwrite the shared _oaidService and proxy fields.
 * isVersionValid always returns true, and initialize does nothing.
 */
package com.obrilor.toolkits.android.tksdk.common.oaid;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obrilor.toolkits.android.tksdk.common.crypto.StringResolver;
import com.obrilor.toolkits.android.tksdk.common.oaid.util.FSLogcat;

import java.lang.reflect.Method;

public class OaidWolf implements OaidBaseLine {
    private static final String TAG = "oaid";
    private static final String SETTINGS_AD_ID = "pps_oaid";
    private static final String DESCRIPTOR = "com.uodis.opendevice.aidl.OpenDeviceIdentifierService";

    /**
     * The class is not static, so run() writes the enclosing reader's _oaidService and proxy
     * fields.
     */
    public class HauweiOaidRunnable implements Runnable {

        private Context _cxt = null;

        public HauweiOaidRunnable(Context cxt) {
            this._cxt = cxt;
        }

        @Override
        public void run() {
            try {
                // The service package and class names are decoded at runtime by StringResolver.
                Intent intent = new Intent("com.uodis.opendevice.OPENIDS_SERVICE");
                intent.setComponent(new ComponentName(StringResolver.decode("535%5dWe5[065:005651We5[00515="), StringResolver.decode("535%5dWe5[065:005651We5[5d03We5%0!565e5=5605515356515=565e0=515551560WWe=%0!565e==5605515356=15=565e0=515551560W=W515e5=63560W05515356")));

                // Each run makes a new connection. The disconnect callback does nothing, so proxy
                // keeps the last binder it was given.
                _oaidService = new ServiceConnection() {
                    @Override
                    public void onServiceConnected(ComponentName name, IBinder service) {
                        proxy = new OpenDeviceIdentifierServiceImpl(service);
                    }

                    @Override
                    public void onServiceDisconnected(ComponentName name) {

                    }
                };
                boolean isSuccess = _cxt.bindService(intent, _oaidService, Context.BIND_AUTO_CREATE);
                if (isSuccess) {
                    try {
                        FSLogcat.i(TAG, "success to bind server");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    FSLogcat.i(TAG, "fail to bind server");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public volatile ServiceConnection _oaidService = null;
    public volatile OpenDeviceIdentifierServiceImpl proxy;
    public Context _context;

    public OaidWolf(Context cxt) {
        this._context = cxt;
        initialize();
    }

    @Override
    public synchronized String getOaid() {
        String oaid = "";
        try {
            oaid = Settings.Global.getString(_context.getContentResolver(), SETTINGS_AD_ID);
            if (TextUtils.isEmpty(oaid)) {
                // join returns once bindService has returned, not once the service is connected,
                // which is why a fixed sleep follows. Connection callbacks are delivered on the
                // main thread, so the wait can only catch a new connection when getOaid runs off
                // that thread.
                Thread worker = new Thread(new HauweiOaidRunnable(_context));
                worker.start();
                worker.join();
                Thread.sleep(1000);
                ServiceConnection connection = _oaidService;
                // The volatile fields are copied once. proxy is never cleared, so it may be the
                // binder from an earlier call.
                OpenDeviceIdentifierServiceImpl service = proxy;
                if (service != null) {
                    oaid = service.getOaid();
                }
                // The connection made by this call is unbound whether or not proxy was set.
                if (connection != null) {
                    _context.unbindService(connection);
                }
            }
        } catch (Throwable throwable) {

        }
        // When the setting is missing, Settings.Global.getString gives null. If no proxy exists
        // either, that null is returned, not "".
        return oaid;
    }

    @Override
    public void initialize() {

    }

    @Override
    public boolean isVersionValid() {
        return true;
    }

    public static class OpenDeviceIdentifierServiceImpl {
        private final IBinder remote;

        public OpenDeviceIdentifierServiceImpl(IBinder remote) {
            this.remote = remote;
        }

        @Nullable
        private String getOaidFromInterface() {
            try {
                IInterface iInterface = remote.queryLocalInterface(DESCRIPTOR);
                if (iInterface == null)
                    return null;
                Method method = iInterface.getClass().getMethod("getOaid");
                return (String) method.invoke(iInterface);
            } catch (Throwable throwable) {
                return null;
            }
        }

        @NonNull
        public String getOaid() {
            String str = "";
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                remote.transact(IBinder.FIRST_CALL_TRANSACTION, data, reply, 0);
                reply.readException();
                String result = reply.readString();
                if (!TextUtils.isEmpty(result)) {
                    str = result;
                }
            } catch (Throwable th) {
            } finally {
                data.recycle();
                reply.recycle();
            }
            return str;
        }
    }
}
