/*
 * Reads the OPPO/OnePlus open ID under key "OUID" from the HeyTap identity service. The
 * constructor binds the service at once, and onServiceConnected wraps the binder in OAIDReader.
 * getOaid hashes the app's first signing certificate with SHA-1 into lowercase hex and sends it
 * with the package name. Binding is asynchronous, so a getOaid call before connection finds reader
 * null; the NullPointerException is caught and "" is returned. isVersionValid only checks that the
 * service package is installed.
 */
package com.obrilor.toolkits.android.tksdk.common.oaid;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obrilor.toolkits.android.tksdk.common.oaid.util.FSLogcat;

import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class OaidOppoOnePlus implements OaidBaseLine {
    private static final String TAG = "oaid";


    private Context _context = null;
    private OAIDReader reader = null;
    private boolean isBound = false;


    @Override
    public String getOaid() {
        String openId = "";
        String packageName = _context.getPackageName();
        PackageInfo packageInfo = null;
        try {
            // If the package lookup fails, signature stays "" and the open-ID request is still
            // sent.
            packageInfo = _context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            FSLogcat.i(TAG, "PackageManager.NameNotFoundExceptio");
        }

        String signature = "";
        if (packageInfo != null && packageInfo.signatures != null && packageInfo.signatures.length > 0) {
            byte[] hexDigits = packageInfo.signatures[0].toByteArray();
            byte[] md5Bytes = null;
            try {
                // The algorithm is SHA-1, whatever the variable name says. Its 20-byte digest
                // becomes 40 hex characters.
                MessageDigest md5 = MessageDigest.getInstance("SHA1");
                if (md5 != null) {
                    md5Bytes = md5.digest(hexDigits);

                    StringBuilder sb = new StringBuilder();
                    for (byte md5Byte : md5Bytes) {
                        // OR-ing 0x100 forces three hex digits, and substring(1, 3) keeps the last
                        // two. For byte 0x0A: 0x10A gives "10a", which becomes "0a". For byte -1:
                        // 0xFF | 0x100 = 0x1FF gives "1ff", which becomes "ff".
                        sb.append(Integer.toHexString((0x000000FF & md5Byte) | 0x100).substring(1, 3));
                    }
                    signature = sb.toString();
                }

            } catch (NoSuchAlgorithmException e) {
                FSLogcat.i(TAG, "NoSuchAlgorithmException");
                e.printStackTrace();
            }

        }
        try {
            String id = reader.getOpenId(packageName, signature, "OUID");
            // A null or empty id leaves openId as "".
            if (!TextUtils.isEmpty(id)) {
                openId = id;
            }
            FSLogcat.i(TAG, "id is " + openId);
        } catch (Exception e) {
            e.printStackTrace();
            FSLogcat.i(TAG, "proxyIOpenID.getOpenId fail");
        }
        return openId;
    }

    @Override
    public void initialize() {
        // The explicit component means only that package's IdentifyService is bound, and
        // BIND_AUTO_CREATE starts it if needed. bindService returning true only means the request
        // was accepted; reader is set later in the callback.
        Intent intent = new Intent("action.com.heytap.openid.OPEN_ID_SERVICE");
        intent.setComponent(new ComponentName("com.heytap.openid", "com.heytap.openid.IdentifyService"));
        boolean isSuccess = _context.bindService(intent, oaidService, Context.BIND_AUTO_CREATE);
        if (isSuccess) {
            try {
                FSLogcat.i(TAG, "success to call bindService");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            FSLogcat.i(TAG, "fail to bind server");
        }
    }

    private ServiceConnection oaidService = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {

            isBound = true;

            reader = new OAIDReader(service);
            FSLogcat.i(TAG, "call onServiceConnected SUCCESS");
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            isBound = false;
        }
    };
    private static final String DESCRIPTOR = "com.heytap.openid.IOpenID";


    @Override
    public boolean isVersionValid() {
        try {
            PackageInfo pi = _context.getPackageManager().getPackageInfo("com.heytap.openid", 0);
            // Any installed version counts as valid, since versionCode is at least 1 for normal
            // packages. A missing package gives false.
            if (pi != null && pi.versionCode >= 1) {
                return true;
            } else {
                return false;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }


    public OaidOppoOnePlus(Context _context) {
        this._context = _context;
        // Calling initialize here starts binding as soon as OaidMgr creates this reader, so the
        // connection may be ready by the time getOaid is called.
        initialize();
    }

    public static class OAIDReader {
        @NonNull
        private final IBinder remote;

        public OAIDReader(IBinder remote) {
            this.remote = remote;
        }

        /**
         * queryLocalInterface returns an object only when the service lives in the same process.
         * getOpenId is then called on it by reflection, and any failure gives null, so the caller
         * falls back to a raw transaction.
         */
        @Nullable
        private String getOaidFromInterface(String packageName, String signature, String key) {
            try {
                IInterface iInterface = remote.queryLocalInterface(DESCRIPTOR);
                if (iInterface == null)
                    return null;
                Method method = iInterface.getClass().getMethod("getOpenId", String.class, String.class, String.class);
                return (String) method.invoke(iInterface, packageName, signature, key);
            } catch (Throwable throwable) {
                return null;
            }
        }

        @Nullable
        public String getOpenId(String packageName, String signature, String key) {
            // Both parcels come from the pool and are recycled in finally on every return path.
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                String oaidFromInterface = getOaidFromInterface(packageName, signature, key);
                if (!TextUtils.isEmpty(oaidFromInterface)) {
                    return oaidFromInterface;
                }

                // The request carries the interface token, then packageName, signature and key in
                // that order, and the service must read them in the same order. readException
                // rethrows an error reported by the service, which is caught and returned as null.
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeString(packageName);
                data.writeString(signature);
                data.writeString(key);

                remote.transact(IBinder.FIRST_CALL_TRANSACTION, data, reply, 0);
                reply.readException();
                return reply.readString();
            } catch (Throwable e) {
                return null;
            } finally {
                data.recycle();
                reply.recycle();
            }
        }
    }
}
