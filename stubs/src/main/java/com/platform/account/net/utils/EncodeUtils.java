// Stand-in for com.platform.account.net.utils.EncodeUtils, of the account SDK's network library
// (not in the tree, served by no registry): makes a header value safe to send (OkHttp takes only
// printable ASCII in header values, so anything else is URL-encoded).
package com.platform.account.net.utils;

import java.net.URLEncoder;

public final class EncodeUtils {

    private EncodeUtils() {
    }

    public static String encodeHeaderValue(String value) {
        if (value == null) {
            return "";
        }
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if ((c <= '\u001f' && c != '\t') || c >= '\u007f') {
                try {
                    return URLEncoder.encode(value, "UTF-8");
                } catch (Exception e) {
                    return "";
                }
            }
        }
        return value;
    }
}
