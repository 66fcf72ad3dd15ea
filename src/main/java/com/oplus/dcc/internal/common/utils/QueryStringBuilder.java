/*
 * Builds a canonical query string with keys sorted ascending, multi-valued entries sorted and
 * comma-joined, and pairs joined with '&'. For example, {b=[2,1], sign=[s], a=[x]} yields
 * "a=x&b=1,2".
 */
package com.oplus.dcc.internal.common.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

public class QueryStringBuilder {

    private static final String EMPTY = "";

    public static String build(final Map<String, List<String>> queryMap) {
        if (queryMap == null || queryMap.isEmpty()) {
            return EMPTY;
        }
        // 参数排序
        SortedMap<String, List<String>> params = new TreeMap<>(queryMap);

        // 拼接参数
        StringBuilder stringBuilder = new StringBuilder();
        // Iterating the TreeMap copy visits keys in natural String order; a null key would already
        // have thrown NullPointerException when the copy was made.
        Iterator<Map.Entry<String, List<String>>> iterable = params.entrySet().iterator();

        while (iterable.hasNext()) {
            Map.Entry<String, List<String>> entry = iterable.next();
            // Entries with null or empty lists, and any key equal to sign ignoring case, are left
            // out entirely.
            if (entry.getValue() != null && !entry.getValue().isEmpty() && !"sign".equalsIgnoreCase(entry.getKey())) {
                stringBuilder.append(entry.getKey())
                        .append("=");
                if (entry.getValue().size() == 1) {
                    stringBuilder.append(entry.getValue().get(0));
                } else {
                    // Sorted on a copy so the caller's list keeps its order.
                    List<String> values = new ArrayList<>(entry.getValue());
                    Collections.sort(values);
                    for (String value : values) {
                        stringBuilder.append(value)
                                .append(",");
                    }
                    // Drops the comma after the last value.
                    stringBuilder.deleteCharAt(stringBuilder.lastIndexOf(","));
                }
                stringBuilder.append("&");
            }
        }
        // Removes the trailing separator, which is absent when every entry was skipped, giving an
        // empty string.
        int lastSeparator = stringBuilder.lastIndexOf("&");
        if (lastSeparator >= 0) {
            stringBuilder.deleteCharAt(lastSeparator);
        }
        return stringBuilder.toString();
    }
}
