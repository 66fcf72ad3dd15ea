// Stands in for com.oplus.shield.utils.StringUtils of the OPLUS shield (caller verification) SDK,
// which no registry serves: only split, which PackageWhitelist uses to read its package list.
package com.oplus.shield.utils;

import java.util.ArrayList;
import java.util.List;

public class StringUtils {
    public static List<String> split(String text, String separator) {
        List<String> parts = new ArrayList<>();
        if (text == null || text.isEmpty()) {
            return parts;
        }
        int start = 0;
        int at;
        while ((at = text.indexOf(separator, start)) >= 0) {
            parts.add(text.substring(start, at));
            start = at + separator.length();
        }
        parts.add(text.substring(start));
        return parts;
    }
}
