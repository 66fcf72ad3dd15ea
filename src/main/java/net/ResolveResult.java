package net;

import java.util.Map;

/**
 * What an IpResolver gives back for a ResolveRequest: the answer's status code and message,
 * headers and body (HeyCenterFactory's request handler turns it into an IResponse).
 */
public class ResolveResult {

    public final int code;

    public final String message;

    public final Map<String, String> header;

    public final byte[] body;

    public ResolveResult(int code, String message, Map<String, String> header, byte[] body) {
        this.code = code;
        this.message = message;
        this.header = header;
        this.body = body;
    }
}
