package net;

import java.util.Map;

/**
 * A request handed to an IpResolver: the DNS server request's url, headers and query parameters
 * (HeyCenterFactory's request handler builds one from each IRequest).
 */
public class ResolveRequest {

    public final String url;

    public final Map<String, String> header;

    public final Map<String, String> params;

    public ResolveRequest(String url, Map<String, String> header, Map<String, String> params) {
        this.url = url;
        this.header = header;
        this.params = params;
    }
}
