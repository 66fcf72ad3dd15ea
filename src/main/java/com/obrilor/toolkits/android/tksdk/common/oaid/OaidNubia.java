/*
 * Asks the Nubia identity content provider for the OAID and for a support flag. Each method
 * acquires an unstable provider client, calls one provider method, closes the client in a finally
 * block, and treats a "code" value of 0 in the returned bundle as success. initialize does
 * nothing, and OaidMgr's switch never creates this class.
 */
package com.obrilor.toolkits.android.tksdk.common.oaid;

import android.content.ContentProviderClient;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.obrilor.toolkits.android.tksdk.common.oaid.util.FSLogcat;

public class OaidNubia implements OaidBaseLine {
    private static final String TAG = "oaid-nubia";
    private static Uri providerUri = Uri.parse("content://cn.nubia.identity/identity");

    private Context _context = null;

    public OaidNubia(Context cxt) {
        _context = cxt;
    }

    /**
     * A null provider client or bundle throws inside the try and leaves "". A non-zero or missing
     * code (default -1) logs the provider's "message" value and leaves "".
     */
    @Override
    public String getOaid() {
        String result = "";
        try {
            ContentProviderClient providerClient = _context.getContentResolver().acquireUnstableContentProviderClient(providerUri);
            Bundle queryResultBundle;
            try {
                queryResultBundle = providerClient.call("getOAID", null, null);
            } finally {
                providerClient.close();
            }
            if (queryResultBundle.getInt("code", -1) == 0) {
                // getString returns null when "id" is absent, so a success code without an id
                // makes this method return null rather than "".
                result = queryResultBundle.getString("id");
                FSLogcat.i("TAG", "succeed:" + result);
            } else {
                String message = queryResultBundle.getString("message");
                try {
                    FSLogcat.i("TAG", "failed:" + message);
                } catch (Exception e) {
                    FSLogcat.i("TAG", "exception");
                }
            }

        } catch (Exception e) {
            FSLogcat.i(TAG, "exception!");
        }

        return result;
    }

    @Override
    public void initialize() {

    }

    @Override
    public boolean isVersionValid() {
        try {
            ContentProviderClient providerClient = _context.getContentResolver().acquireUnstableContentProviderClient(providerUri);
            Bundle queryResultBundle;
            try {
                queryResultBundle = providerClient.call("isSupport", null, null);
            } finally {
                providerClient.close();
            }
            // A success code with no "issupport" entry counts as supported, because the default is
            // true. Any other code, or an exception, gives false.
            if (queryResultBundle.getInt("code", -1) == 0) {
                FSLogcat.i(TAG, "succeed");
                return queryResultBundle.getBoolean("issupport", true);

            } else {
                FSLogcat.i(TAG, "failed:" + queryResultBundle.getString("message"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
