// Stands in for statsagent.ExceptionAgent of the outside statistics SDK (no registry serves it),
// which stores an exception event for upload. The stand-in uploads nothing: it writes the event
// to the log.
package statsagent;

import android.content.Context;
import android.util.Log;

import statsbean.ExceptionBean;

public class ExceptionAgent {
    private static final String TAG = "ExceptionAgent";

    public static void recordException(Context context, ExceptionBean bean) {
        Log.w(TAG, "exception x" + bean.getCount() + " at " + bean.getEventTime() + ": " + bean.getException());
    }
}
