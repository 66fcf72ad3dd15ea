// Stand-in for com.platform.account.net.utils.StringUtils, of the account SDK's network library
// (not in the tree, served by no registry): empty-string checks.
package com.platform.account.net.utils;

public final class StringUtils {

    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
