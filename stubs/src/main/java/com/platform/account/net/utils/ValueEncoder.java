// Stand-in for the account SDK's network library (com.platform.account.net, not in the tree,
// served by no registry): makes a header value fit for OkHttp, as EncodeUtils.encodeHeaderValue
// does (printable ASCII as it is, anything else URL-encoded).
package com.platform.account.net.utils;

public class ValueEncoder {

    public static String encode(String value) {
        return EncodeUtils.encodeHeaderValue(value);
    }
}
