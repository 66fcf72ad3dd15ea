// Stand-in for the account SDK's network library (com.platform.account.net, not in the tree,
// served by no registry).
// Header value encoding, as ValueEncoder does it.
package com.platform.account.net.utils;

public class EncodeUtils {

    public static String encodeHeaderValue(String value) {
        return ValueEncoder.encode(value);
    }
}
