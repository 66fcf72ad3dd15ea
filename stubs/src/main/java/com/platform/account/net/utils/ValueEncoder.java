// Stand-in for the account SDK's network library (com.platform.account.net, not in the tree,
// served by no registry).
// Makes a header value fit for OkHttp, which refuses characters outside printable ASCII: such a
// value is sent URL-encoded (UTF-8); any other value as it is.
package com.platform.account.net.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class ValueEncoder {

    public static String encode(String value) {
        if (value == null) {
            return null;
        }
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if ((c <= '\u001f' && c != '\t') || c >= '\u007f') {
                try {
                    return URLEncoder.encode(value, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    return value;
                }
            }
        }
        return value;
    }
}
