/*
 * Records the wall-clock time, in milliseconds, at which each instance is constructed, and exposes
 * that value through a getter.
 */
package app.telephony.compat;

import android.os.Build;
import android.telephony.PhoneStateListener;

import androidx.annotation.RequiresApi;

import com.oplus.compat.utils.util.UnSupportedApiVersionException;
import com.oplus.dcc.internal.common.utils.DccLog;

public class PhoneStateCompat {
    private long createdTime;

    {
        // An instance initializer runs for every constructor before its body, so no constructor
        // can skip setting the timestamp.
        this.createdTime = System.currentTimeMillis();
    }

    public long getCreatedTime() {
        return this.createdTime;
    }

    @RequiresApi(api = Build.VERSION_CODES.Q)
    public void listenWithSubscriberId(PhoneStateListener phoneStateListener,
            int events, String subscriberId) throws UnSupportedApiVersionException {
    }

    @RequiresApi(api = Build.VERSION_CODES.Q)
    public void listen(PhoneStateListener phoneStateListener, int events)
            throws UnSupportedApiVersionException {
    }

    @RequiresApi(api = Build.VERSION_CODES.Q)
    public void notifyStateChange(DccLog dccLog) {
    }
}
