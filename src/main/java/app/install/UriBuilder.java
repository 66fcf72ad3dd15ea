/*
 * Builds content URIs from request parameters. buildUri checks scheme, host and path, writes the
 * path and a timestamp into the parameter map, and passes it to buildQuery. buildQuery URL-encodes
 * each non-empty value, keeps a fixed set of routing keys readable in a trailing query string, and
 * joins the other pairs into a plaintext string that CipherUtil2 encrypts to hex using the
 * "secret" parameter.
 */
package app.install;

import android.content.Context;
import android.text.TextUtils;

import app.base.BaseParams;
import app.base.SourceParams;
import app.deeplink.Logger2;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

public class UriBuilder {
    public static String buildQuery(Context context, String appPkg, Map<String, Object> params) {
        StringBuffer query = new StringBuffer("");
        StringBuffer plaintextQuery = new StringBuffer("");
        StringBuffer query2 = new StringBuffer("");
        if (params != null && params.size() > 0) {
            String secret = null;
            for (Map.Entry<String, Object> p : params.entrySet()) {
                String key = p.getKey();
                Object value = p.getValue();
                String valueString = value == null ? null : value.toString();
                // Null values and values whose text is empty are skipped entirely, the secret
                // included.
                if (TextUtils.isEmpty(valueString)) {
                    continue;
                }
                // The secret is captured for the cipher and, not being a routing key, also joins
                // the plaintext pairs.
                if ("secret".equals(key)) {
                    secret = valueString;
                }
                // These keys bypass encryption and form a readable query that starts with '?' and
                // is joined by '&'; for example, path "/a" and tp "x" give "?path=%2Fa&tp=x".
                if ("enterId".equals(key) || "sgtp".equals(key)
                        || "base_pkg".equals(key) || "path".equals(key)
                        || "tp".equals(key) || "oaps_version_name".equals(key)
                        || "oaps_version_code".equals(key)) {
                    if (TextUtils.isEmpty(query2)) {
                        query2.append("?");
                    } else {
                        query2.append("&");
                    }
                    query2.append(key + "=" + urlEncode(valueString));
                    continue;
                }
                if (!TextUtils.isEmpty(plaintextQuery)) {
                    if (plaintextQuery.charAt(plaintextQuery.length() - 1) != '?') {
                        plaintextQuery.append("&");
                    }
                }
                plaintextQuery.append(key + "=" + urlEncode(valueString));
            }

            // Output is the hex ciphertext followed directly by the readable routing query; if no
            // pair needs encrypting, the routing query is dropped as well and an empty string is
            // returned.
            if (!TextUtils.isEmpty(plaintextQuery)) {
                // The secret is null when no non-empty "secret" parameter was given.
                String ciphertext = CipherUtil2.encryptToHex(CipherUtil2.isOapsVersionSupported(context, appPkg), secret, plaintextQuery.toString());
                query.append(ciphertext);
                query.append(query2);
            }
        }
        return query.toString();
    }

    public static String buildUri(Context context, Map<String, Object> params) {
        OapsRequest oapsRequest = OapsRequest.from(params);
        // An empty string is returned unless scheme, host and path are all non-empty.
        if (TextUtils.isEmpty(oapsRequest.getScheme()) ||
                TextUtils.isEmpty(oapsRequest.getHost()) ||
                TextUtils.isEmpty(oapsRequest.getPath())) {
            return "";
        }
        String head = oapsRequest.getScheme() + "_" + oapsRequest.getHost();
        Map<String, Object> params2 = oapsRequest.toMap();
        // The path is written back into the parameter map before the query is built.
        BaseParams.fromParams(params2).setPath(oapsRequest.getPath());
        appendTimestamp(params2);
        // The host is passed as the package name used for the cipher's version check.
        String query = buildQuery(context, oapsRequest.getHost(), params2);
        String uri = "content://" + head + "/" + query;
        return uri;
    }

    public static String urlEncode(Object value) {
        if (value != null) {
            try {
                // UTF-8 is a charset every Java platform must support, so the catch branch is not
                // reached in practice.
                return URLEncoder.encode(value.toString(), "utf-8");
            } catch (UnsupportedEncodingException e) {
                Logger2.logException(e);
                return "";
            }
        }
        return "";
    }

    public static Map<String, Object> appendTimestamp(Map<String, Object> params) {
        // Current epoch milliseconds as decimal text, written into the given map in place; that
        // same map is returned.
        String timestamp = String.valueOf(System.currentTimeMillis());
        SourceParams.create(params).setTimestamp(timestamp);
        return params;
    }
}
