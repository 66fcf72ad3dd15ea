// Stands in for fallback.ReporterProvider of the device-fingerprint report SDK's fallback module (no
// file of the package is in the first commit, served by no registry). The module is not here, so it
// has no reporter to give: getReporter answers null.
package fallback;

import android.content.Context;

public final class ReporterProvider {
    private ReporterProvider() {
    }

    public static FallbackReporter getReporter(Context context, String host) {
        return null;
    }
}
