/*
 * Sets up the imported Log library, then points AppLog2 at one shared LogPrinterImpl with
 * forwarding enabled, whichever init variant is called. initWithConfig picks a Log.init overload
 * from a LogConfigBuilder. It uses the file settings and optional rotation only when both a
 * directory and a file name are given.
 */
package app.log5;

import android.content.Context;
import android.text.TextUtils;

import com.heytap.browser.common.log.AdditionalConfig;
import com.heytap.browser.common.log.Log;

public class LogInitializer {

    /**
     * One printer instance serves every init call; it holds no state and only forwards to Log.
     */
    private static final LogPrinterImpl printer = new LogPrinterImpl();

    public static void init(final Context context, final boolean debug) {
        Log.init(context, debug);
        AppLog2.setLogPrinter(true, printer);
    }

    public static void initWithFiles(
            final Context context,final boolean debug,
            final String dir, final String fileName) {
        Log.init(context, debug, dir, fileName);
        AppLog2.setLogPrinter(true, printer);
    }

    public static void initWithFileOptions(final Context context,
            final boolean debug,
            final String dir, final String fileName,
            final boolean enableFileLog) {
        Log.init(context, debug, dir, fileName, enableFileLog);
        AppLog2.setLogPrinter(true, printer);
    }

    public static void initWithConfig(final LogConfigBuilder config) {
        final Context context = config.context;
        final String dir = config.logDir;
        final String fileName = config.fileName;
        // The directory and the file name must both be non-empty; otherwise the call falls back to
        // init, and fileEnabled and the rotation settings are ignored.
        if (!TextUtils.isEmpty(dir) && !TextUtils.isEmpty(fileName)) {
            final int rotateSize = config.rotateSize;
            final int rotateCount = config.rotateCount;
            AdditionalConfig ac = null;
            if (rotateCount > 0) {
                // Rotation needs a positive count and a size no smaller than the count. Size 5
                // with count 3 builds the extra config, while size 2 with count 3, or any count of
                // 0, does not.
                if (rotateSize >= rotateCount) {
                    // AdditionalConfig takes the count before the size, unlike setRotation.
                    ac = new AdditionalConfig(rotateCount,
                            rotateSize,
                            true,
                            true);
                }
            }
            if (ac != null) {
                Log.init(context, config.debug, dir, fileName, config.fileEnabled,
                        ac);
            } else {
                Log.init(context, config.debug, dir, fileName, config.fileEnabled);
            }
            AppLog2.setLogPrinter(true, printer);
        } else {
            init(config.context, config.debug);
        }
    }

    public static void disableConsoleLog() {
        Log.disableConsoleLog();
    }

    public static LogConfigBuilder newConfig(
            final Context context,
            final boolean debug) {
        return (new LogConfigBuilder(context)).setDebug(debug);
    }
}
