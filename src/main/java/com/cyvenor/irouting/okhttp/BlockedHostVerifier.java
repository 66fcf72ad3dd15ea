/*
 * Supplies a hostname verifier that rejects empty hosts and any host in the static blocked list,
 * and passes every other host to the platform's default HTTPS hostname verifier.
 */
package com.cyvenor.irouting.okhttp;

import android.text.TextUtils;

import java.util.Arrays;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public class BlockedHostVerifier {

    private static String[] blockedHosts = new String[0];
    public static HostnameVerifier createVerifier() {
        return new HostnameVerifier() {
            @Override
            public boolean verify(String host, SSLSession session) {
                if(TextUtils.isEmpty(host)){
                    return false;
                }
                // The array is wrapped as a list on each check, so matching is an exact,
                // case-sensitive string comparison.
                if (Arrays.asList(BlockedHostVerifier.getBlockedHosts()).contains(host)) {
                    return false;
                }
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(host, session);
            }
        };
    }

    public static String[] getBlockedHosts() {
        return blockedHosts;
    }

}
