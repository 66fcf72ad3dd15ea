package com.heytap.struct.webservice.opb;

import java.io.IOException;

/**
 * The server answered with a nonzero ret in its OPbResponse envelope; the message carries the ret
 * and the server's errmsg.
 */
public class OPbException extends IOException {
    public OPbException(String message) {
        super(message);
    }
}
