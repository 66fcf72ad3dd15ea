/*
 * Holds one track: an int type and an optional array of URLs, with string constants for a
 * separator and the urls and type keys.
 */
package com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean;

import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.Arrays;

public final class Track implements Serializable {
    public static final String SPILIT_TRACKS = "##";
    public static final String KEY_URLS = "urls";
    public static final String KEY_TYPE = "type";

    public int type;
    @Nullable
    public String[] urls;

    @Override
    public String toString() {
        // Arrays.toString prints the array contents, or null when urls is null.
        return "Track{" +
                "type=" + type +
                ", urls=" + Arrays.toString(urls) +
                '}';
    }
}
