// Stand-in for the account SDK's network library (com.platform.account.net, not in the tree,
// served by no registry).
package com.platform.account.net.utils;

public class StringUtils {

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
