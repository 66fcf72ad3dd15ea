// Stands in for statsutil.StatsLog of the outside statistics SDK (no registry serves it): its log,
// whose messages are built only when they are written.
package statsutil;

import android.util.Log;

import java.util.function.Supplier;

public class StatsLog {
    public static void debug(String tag, Supplier<String> message) {
        Log.d(tag, message.get());
    }

    public static void error(String tag, Supplier<String> message) {
        Log.e(tag, message.get());
    }
}
