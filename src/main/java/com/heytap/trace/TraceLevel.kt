package com.heytap.trace

/**
 * How much of a request an end-to-end trace records: NONE traces nothing, DEFAULT records the
 * segment alone, HOST adds the host and path, URI the url without its query, FULL the whole url.
 */
enum class TraceLevel {
    NONE,
    DEFAULT,
    HOST,
    URI,
    FULL
}
