/*
 * Chooses which reporter to return: the shared DataReporter or one from ReporterProvider, or null
 * whenever context is null.
 */
package app.report2;

import android.content.Context;

import fallback.FallbackReporter;
import fallback.ReporterProvider;

public class ReporterFactory {

    /**
     * Create reporter
     */
    public static Reporter createReporter(Context context, String host) {
        Reporter reporter = null;

        if (context != null) {
            // Returns the DataReporter singleton, so host only takes effect on the first call, the
            // one that creates it.
            return DataReporter.getInstance(context, host);
        }
        return reporter;
    }

    /**
     * Create reporter via ReporterProvider
     */
    public static FallbackReporter createFallbackReporter(Context context, String host) {
        if (context != null) {
            return ReporterProvider.getReporter(context, host);
        } else {
            return null;
        }
    }

    public static String defaultKey() {
        return null;
    }
}
