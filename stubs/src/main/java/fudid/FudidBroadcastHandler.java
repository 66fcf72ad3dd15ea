// Stands in for fudid.FudidBroadcastHandler of the outside device-id (fudid) SDK, which no
// registry serves and of which the first commit holds no file. FudidReceiver hands it each
// broadcast it gets. No fudid SDK runs here, so no broadcast is one of its own: handle() does
// nothing, isOwnBroadcast() answers false and there is no result.
package fudid;

import android.content.Context;
import android.content.Intent;

public class FudidBroadcastHandler {
    private final Context context;
    private final Intent intent;

    public FudidBroadcastHandler(Context context, Intent intent) {
        this.context = context;
        this.intent = intent;
    }

    public void handle() {
    }

    public boolean isOwnBroadcast() {
        return false;
    }

    public String getResult() {
        return null;
    }
}
