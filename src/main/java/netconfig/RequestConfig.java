package netconfig;

import java.util.Map;

/**
 * A request setup that the header interceptors read: the extra headers to send with every
 * request (null for none).
 */
public class RequestConfig {

    private final Map<String, String> extraHeaders;

    public RequestConfig(Map<String, String> extraHeaders) {
        this.extraHeaders = extraHeaders;
    }

    public Map<String, String> getExtraHeaders() {
        return extraHeaders;
    }
}
