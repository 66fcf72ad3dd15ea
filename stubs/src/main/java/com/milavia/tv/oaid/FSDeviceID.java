/*
 * Stand-in for the partner video SDK's OAID library (com.milavia.tv.oaid), which is not part of
 * this tree. Like the other device identifier SDK stand-ins, it reports OAID as unsupported and
 * gives no id: a lookup answers with an error.
 */
package com.milavia.tv.oaid;

import android.content.Context;

public class FSDeviceID {

    private static final FSDeviceID INSTANCE = new FSDeviceID();

    public static FSDeviceID getInstance() {
        return INSTANCE;
    }

    public boolean supportedOAID(Context context) {
        return false;
    }

    public void getOAID(Context context, FSIGetter getter) {
        if (getter != null) {
            getter.onOAIDGetError(new UnsupportedOperationException("OAID is not supported"));
        }
    }
}
