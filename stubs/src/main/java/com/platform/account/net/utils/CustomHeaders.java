// Stand-in for the account SDK's network library (com.platform.account.net, not in the tree,
// served by no registry).
// The library's custom header set for a request config; the library is absent, so it adds none
// (an empty map the caller may add to).
package com.platform.account.net.utils;

import java.util.HashMap;
import java.util.Map;

import netconfig.RequestConfig;

public class CustomHeaders {

    public static Map<String, String> build(RequestConfig config) {
        return new HashMap<>();
    }
}
