// Stands in for fudid.FudidManager of the outside device-id (fudid) SDK, which no registry serves
// and of which the first commit holds no file. FudidReceiver reports a handled broadcast's result
// through it. No fudid server is known here (no host), so report() sends nothing.
package fudid;

import android.content.Context;

public class FudidManager {
    private static volatile FudidManager instance;

    private FudidManager() {
    }

    public static FudidManager getInstance(Context context) {
        if (instance == null) {
            synchronized (FudidManager.class) {
                if (instance == null) {
                    instance = new FudidManager();
                }
            }
        }
        return instance;
    }

    public void report(String result) {
    }
}
