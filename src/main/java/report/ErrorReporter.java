package report;

import android.text.TextUtils;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's error reporter: keeps the common parameters of the page being played (source,
 * business type, video id, vip type) and reports error codes and caught exceptions with them.
 * The same class is reached as {@code report.ErrorReporter} from the detail, pay-history and
 * account code.
 */
public final class ErrorReporter {

    private static final String TAG = "ErrorReporter";
    private static final ErrorReporter INSTANCE = new ErrorReporter();

    /** Modules the reporter knows, by module name. */
    public final HashMap<String, String> moduleMap = new HashMap<>();

    private final Map<String, String> commonParams = new HashMap<>();
    private String currentModule;

    private ErrorReporter() {
    }

    public static ErrorReporter getInstance() {
        return INSTANCE;
    }

    /** Reports a caught exception. */
    public static void report(Throwable t) {
        if (t != null) {
            Log.w(TAG, "report", t);
        }
    }

    public String getCurrentModule() {
        return currentModule;
    }

    /**
     * Sets the common parameters sent with each report: {@code clear} first drops the previous
     * ones, otherwise the new values are added over them.
     */
    public synchronized void setCommonParams(Map<String, String> params, boolean clear) {
        if (clear) {
            commonParams.clear();
        }
        if (params != null) {
            commonParams.putAll(params);
        }
    }

    /** Reports an error code (a response status) with the current common parameters. */
    public synchronized void reportError(String errorCode) {
        if (TextUtils.isEmpty(errorCode)) {
            return;
        }
        Log.w(TAG, "reportError code=" + errorCode + " module=" + currentModule + " params=" + commonParams);
    }
}
