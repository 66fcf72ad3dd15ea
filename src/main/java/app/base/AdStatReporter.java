package app.base;

import java.util.Map;

/**
 * View over a launch request's parameter map that holds how often the host app may retry the
 * request ("retry").
 */
public class AdStatReporter extends BaseParams {

    public static final String KEY_RETRY = "retry";

    public AdStatReporter(Map<String, Object> map) {
        super(map);
    }

    public static AdStatReporter of(Map<String, Object> map) {
        return new AdStatReporter(map);
    }

    public AdStatReporter setRetry(int retry) {
        return (AdStatReporter) put(KEY_RETRY, retry);
    }

    public int getRetry() {
        return getIntOr(KEY_RETRY, 0);
    }
}
