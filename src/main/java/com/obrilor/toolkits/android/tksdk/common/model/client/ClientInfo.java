/*
 * Static helpers join a package name and a string with '_' or re-key a name by the text after its
 * last '_'. Instance fields hold client identity strings and optional SDK descriptors, which
 * toString renders in one line. prefixWithPackage leaves a string alone when isSuffixed already
 * accepts it, namePrefixed adds a leading 'n', and prefixed builds a new name from the part after
 * the last '_'.
 */
package com.obrilor.toolkits.android.tksdk.common.model.client;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.regex.Pattern;

/**
 * 提供关于Client的信息
 * */
public final class ClientInfo {

    /**
     * With package "x.y", "key" becomes "x.y_key", while "a_b" is returned unchanged; a null
     * context returns the input as is.
     */
    public static String prefixWithPackage(@Nullable Context context, String string) {
        if (context == null) {
            return string;
        }

        if (isSuffixed(string)) {
            return string;
        }

        return context.getPackageName() + '_' + string;
    }

    public static String namePrefixed(@Nullable Context context, String string) {
        String prefixed = prefixWithPackage(context, string);
        // The char and String operands concatenate as text, so "x.y_key" becomes "nx.y_key".
        return 'n' + prefixed;
    }

    private static boolean isSuffixed(String string) {
        // Either test accepts a string; together they return true when the last '_' is neither the
        // first nor the last character, so "key_1" and "-a_b" are true, and "_key" and "key_" are
        // false.
        if (Pattern.matches("[a-zA-Z_][a-zA-Z0-9_]*(\\.[a-zA-Z_][a-zA-Z0-9_]*)*_[a-zA-Z0-9]+", string)) {
            return true;
        }
        int index = string.lastIndexOf('_');

        return index > 0 && index < string.length() - 1;
    }

    private static String stripPrefix(@NonNull String name) {
        // Returns the text after the last '_', so "x.y_key" gives "key"; a name that isSuffixed
        // rejects comes back whole.
        if (!isSuffixed(name)) {
            return name;
        }
        int index = name.lastIndexOf("_");
        if (index == -1 || index == name.length() - 1) {
            return name;
        }

        name = name.substring(index + 1);
        return name;
    }

    public static String prefixed(@NonNull String suffix, @NonNull String base) {
        // For example, prefixed("v2", "x.y_key") gives "key_v2", and prefixed("v2", "key") gives
        // "key_v2".
        String prefix = stripPrefix(base);

        return prefix + "_" + suffix;
    }

    @NonNull
    public String version;
    @NonNull
    public String source;

    @NonNull
    public String client;
    @NonNull
    public String originChannelId;

    @NonNull
    public String channelId;
    @NonNull
    public String originUdid;

    @NonNull
    public String fudid;

    @Nullable
    public ClientInfo.SdkInfo mainSdk;

    @Nullable
    public ClientInfo.SdkInfo callerSdk;

    public static class SdkInfo {
        @NonNull
        public final String version;
        @NonNull
        public final String name;

        public SdkInfo(String name, String version) {
            this.name = name;
            this.version = version;
        }

        @NonNull
        @Override
        public String toString() {
            // Renders the descriptor as "name-version".
            return String.format("%s-%s", name, version);
        }
    }

    @NonNull
    @Override
    public String toString() {
        // Each field is printed with %s, so a null field shows as "null" and an absent SDK is
        // written the same way.
        return String.format("version: %s, source: %s, client: %s, origin-channelId: %s, channelId: %s, origin-udid: %s, fudid: %s, main-sdk: %s, caller-sdk: %s",
                version, source,
                client,
                originChannelId, channelId,
                originUdid, fudid,
                mainSdk == null ? "null" : mainSdk.toString(), callerSdk == null ? "null" : callerSdk.toString()
        );
    }
}
