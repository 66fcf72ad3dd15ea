/*
 * Keeps a process-wide list of non-empty strings and checks membership by exact comparison. The
 * shared instance is reached through INSTANCE or getInstance().
 */
package com.heytap.webpro.preload.parallel;

import android.text.TextUtils;

import java.util.ArrayList;

public class StringList {

    public static final StringList INSTANCE = new StringList();

    public final ArrayList<String> items = new ArrayList<>();

    public void add(String item) {
        if (!TextUtils.isEmpty(item)) {
            items.add(item);
        }
    }

    /**
     * Scans every entry in order; a null or empty url returns false at once, and add refuses such
     * values too.
     */
    public boolean contains(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        for (String s : items) {
            if (TextUtils.equals(url, s)) {
                return true;
            }
        }
        return false;
    }

    public static StringList getInstance() {
        return INSTANCE;
    }
}
