package common;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The request parameters that the player SDK sends with every request to its servers (app id,
 * SDK version, device id, token, ...), gathered as the SDK starts and registers.
 */
public class CommonParams {

    private static final CommonParams INSTANCE = new CommonParams();

    private final Map<String, String> params = new LinkedHashMap<>();

    public static CommonParams getInstance() {
        return INSTANCE;
    }

    /** Starts a fresh set, as a new SDK init does. */
    public synchronized void init() {
        params.clear();
    }

    /** Adds or replaces the given parameters. */
    public synchronized void addParams(Map<String, String> extra) {
        if (extra != null) {
            params.putAll(extra);
        }
    }

    public void putCommonParams(Map<String, String> extra) {
        addParams(extra);
    }

    /** A copy of the parameters gathered so far. */
    public synchronized Map<String, String> getCommonParams() {
        return new LinkedHashMap<>(params);
    }

    public Map<String, String> getParams() {
        return getCommonParams();
    }

    public Map<String, String> toParams() {
        return getCommonParams();
    }
}
