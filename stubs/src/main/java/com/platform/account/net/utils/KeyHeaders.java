// Stand-in for com.platform.account.net.utils.KeyHeaders, of the account SDK's network library
// (not in the tree, served by no registry): the library's key headers. Their names and values are
// the library's and appear nowhere in the tree, so the stand-in adds none.
package com.platform.account.net.utils;

import java.util.HashMap;
import java.util.Map;

import netconfig.RequestConfig;

public final class KeyHeaders {

    private KeyHeaders() {
    }

    public static Map<String, String> getHeaders(RequestConfig config) {
        return new HashMap<>();
    }
}
