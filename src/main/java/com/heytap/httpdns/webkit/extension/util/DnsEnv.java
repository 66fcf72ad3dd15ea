package com.heytap.httpdns.webkit.extension.util;

/**
 * The DNS environment a {@link com.heytap.httpdns.webkit.extension.api.DnsConfig} is built for.
 * Its callers only pass it along (set on the builder, read back from the config); none names a
 * value, so none is declared.
 */
public enum DnsEnv {
}
