// Stand-in for the user feedback SDK's HeaderInfoHelper (not in this tree, served by no
// registry), which gives the SDK's request headers for a context. No feedback server is reached in
// this build, so it gives no headers: an empty map the caller may add to.
package com.customer.feedback.sdk.util;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class HeaderInfoHelper {

    public static Map<String, String> getHeader(Context context, boolean withIp) {
        return new HashMap<>();
    }
}
